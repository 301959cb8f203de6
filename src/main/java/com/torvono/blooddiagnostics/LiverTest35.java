/*
 * Sets up a screen from its own layout, loads a banner ad unless a stored flag is set, and pushes
 * the main view and the scroll view in by density-scaled margins. It then decorates the page with
 * a randomly chosen clip image and at most one random extra picture. Touches pass from
 * dispatchTouchEvent to onTouchEvent and into a gesture detector, whose listener ends the activity
 * on a fast rightward horizontal fling.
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

public class LiverTest35 extends AppCompatActivity {
    /**
     * Assigned in onCreate; onTouchEvent calls it for every touch, so it must be set before
     * touches arrive.
     */
    private GestureDetectorCompat lessonGestureObject;
    /**
     * Thirteen entries; the random index below is drawn from 0 to 12.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test35);
        // Private "status" preferences; a missing "kupione" key reads as false, so ads load until
        // the flag is stored as true.
        SharedPreferences sharedPreferences = getSharedPreferences("status", MODE_PRIVATE);
        boolean kupione = sharedPreferences.getBoolean("kupione",false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adREQUEST = new AdRequest.Builder().build();
        // The request is built every time but only sent when the flag is false; otherwise the ad
        // view gets no ad.
        if(kupione == false)   mAdView.loadAd(adREQUEST);

        // Density turns dp into pixels and the int casts truncate: at 2.0 the margins below are
        // 24, 62, 24 and 104 px, and at 1.5 the top one is 46.5 and becomes 46.
        float scale = getResources().getDisplayMetrics().density;
        View liverView = findViewById(R.id.liverView);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int left1 = (int) (12 * scale);                       // zmiana jednostek
        int top1 = (int) (31 * scale);
        int right1 = (int) (12 * scale);
        int bottom1 = (int) (52 * scale);
        layoutParams1.setMargins(left1,top1,right1,bottom1);
        liverView.setLayoutParams(layoutParams1);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams layoutParamsSV = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int left = (int) (0 * scale);                      // zmiana jednostek
        int top = (int) (80 * scale);
        int right = (int) (0 * scale);
        int bottom = (int) (55 * scale);
        layoutParamsSV.setMargins(left,top,right,bottom);
        scrollView.setLayoutParams(layoutParamsSV);

        lessonGestureObject = new GestureDetectorCompat(this, new LearnGesture());


        Random rand = new Random();
        // The bound is the array length, so each clip is equally likely and any added entry is
        // picked up.
        int paperclipNumber = rand.nextInt(paperclips.length); // losowanie zdjecia

        Resources res = getResources();
        Drawable generatedPaperclip = res.getDrawable(paperclips[paperclipNumber]);
        ImageView paperclipImageView = findViewById(R.id.clip);
        paperclipImageView.setImageDrawable(generatedPaperclip);


        // Independent draws; first values 3 to 5 add nothing, so half of the time no extra picture
        // is shown.
        int randomObjectGenerator = new Random().nextInt(6); // losowanie dodania przedmiotu
        int randomObjectGenerator2 = new Random().nextInt(3);

        ImageView wrenchImageView = findViewById(R.id.wrench);
        ImageView canulaImageView = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // At most one extra view is made visible: wrench on 0, syringe on 1, and on 2 the stain
        // only when the second draw is also 2, for chances of 1/6, 1/6 and 1/18.
        switch(randomObjectGenerator)
        {
            case 0:
            {
                wrenchImageView.setVisibility(View.VISIBLE);
                break;
            }

            case 1:
            {
                canulaImageView.setVisibility(View.VISIBLE);
                break;
            }

            case 2:
            {
                switch(randomObjectGenerator2)
                {
                    case 2:
                    {
                        stain.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the gesture handling before normal dispatch, so a swipe is noticed
        // even when a child such as the scroll view consumes it and the activity's onTouchEvent
        // would not otherwise be reached.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        lessonGestureObject.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both limits are raw pixels and pixels per second, so on denser screens a shorter
         * physical swipe passes.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Only mostly sideways flings count: dx 200 with dy 30 passes, while dx 120 with dy
            // 150 is treated as vertical and ignored.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both values must be strictly above 100, so a swipe of exactly 100 px does not
                // count.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            return false;
        }
        private void onSwipeRight() {
            // Reached only when dx is positive; a leftward fling of the same size leaves the
            // screen open.
            finish();
        }
    }
}
