/*
 * Builds one static screen in onCreate: it loads a banner ad unless the stored flag kupione is
 * true, sets density-scaled margins on two views, shows a random paperclip and may reveal one of
 * three extra images. dispatchTouchEvent feeds every touch to the gesture detector, whose listener
 * closes the activity on a rightward fling. onCreate must assign the detector before any touch
 * arrives.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class OtherTest42 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * The random index from nextInt(paperclips.length) always falls in this thirteen-entry array,
     * whatever its size.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_test42);
        SharedPreferences settings = getSharedPreferences("status", MODE_PRIVATE);
        // With no stored kupione value this is false, so the banner request below is made.
        boolean kupione = settings.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if(!kupione){
            mAdView.loadAd(adRequest);}

        // Density scales the dp margins: at 2.0 the top margin of 31 dp becomes 62 px and the
        // bottom margin of 52 dp becomes 104 px. Fractions are dropped by the cast, so 31 at 1.5
        // gives 46.
        float t1 = getResources().getDisplayMetrics().density;
        View otherView = findViewById(R.id.otherView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int)(12*t1), (int)(31*t1), (int)(12*t1), (int)(52*t1));
        otherView.setLayoutParams(params);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollViewParams.setMargins((int)(0*t1), (int)(80*t1), (int)(0*t1), (int)(55*t1));
        scrollView.setLayoutParams(scrollViewParams);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random generator1 = new Random();
        int number1 = generator1.nextInt(paperclips.length);
        Resources res1 = getResources();
        Drawable drawable1 = res1.getDrawable(paperclips[number1]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawable1);


        Random generator = new Random();
        // Of six outcomes only 0, 1 and 2 act: wrench 1/6, syringe 1/6, and stain 1/18 because it
        // also needs number3 to be 2; outcomes 3 to 5 leave everything unchanged.
        int number2 = generator.nextInt(6);
        Random generator2 = new Random();
        int number3 = generator2.nextInt(3);
        ImageView wrench = null;
        ImageView syringe = null;
        ImageView stain = null;
        wrench = findViewById(R.id.wrench);
        syringe = findViewById(R.id.syringe);
        stain = findViewById(R.id.stain);

        //tools
        switch(number2){
            case 0:   wrench.setVisibility(View.VISIBLE);
                break;
            case 1:   syringe.setVisibility(View.VISIBLE);
                break;
            case 2:   if(number3 == 2) {
                stain.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Routing the event here first lets the detector see moves that child views such as the
        // scroll view would otherwise consume.
        onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float distance_y = e2.getY() - e1.getY();
            float distance_x = e2.getX() - e1.getX();

            // The swipe must be mostly horizontal, longer than 100 px and faster than 100 px/s in
            // x. For example, x from 50 to 300 with y moving 40 qualifies, and its positive dx
            // finishes the activity; leftward swipes are ignored.
            if (Math.abs(distance_x) > Math.abs(distance_y)
                    && Math.abs(distance_x) > SWIPE_MIN_DISTANCE
                    && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (distance_x > 0)
                    onSwipeRight();
            }

            // False means the fling is not treated as consumed.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
