/*
 * Shows a screen that sets up its layout and loads a banner ad only when a stored flag is false.
 * It then applies density-scaled margins to two views and chooses random decorations: a clip image
 * out of 13, and possibly a wrench, syringe or stain. onCreate builds the gesture detector that
 * the touch overrides feed on every event. A rightward horizontal fling finishes the activity.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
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

public class TestisTest3 extends AppCompatActivity {
    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen clip drawables. One is shown per launch, each with a 1 in 13 chance.
     */
    int paperclips[]={R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testis_test3);

        SharedPreferences preferences = getSharedPreferences("status", MODE_PRIVATE);
        // The default of false means a fresh install loads the ad until true is stored under
        // kupione in "status".
        boolean kupione=preferences.getBoolean("kupione",false);

        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) {
            mAdView.loadAd(adRequest);
        }

        // Multiplying dp by this gives pixels, and the cast drops fractions. At density 2.75, 12
        // dp gives 33 px and 52 dp gives 143 px.
        final float scale = getResources().getDisplayMetrics().density;

        View testisView = findViewById(R.id.testisView);
        RelativeLayout.LayoutParams testislp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int testisL = (int)( 12 * scale);
        int testisT = (int)( 31 * scale);
        int testisR = (int)( 12 * scale);
        int testisB = (int)( 52 * scale);
        testislp.setMargins(testisL, testisT, testisR, testisB);
        testisView.setLayoutParams(testislp);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams swlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int swL = (int)( 0 * scale);
        int swT = (int)( 80 * scale);
        int swR = (int)( 0 * scale);
        int swB = (int)( 55 * scale);
        swlp.setMargins(swL, swT, swR, swB);
        // The scroll view keeps 80 dp clear at the top, 55 dp at the bottom and none at the sides.
        scrollView.setLayoutParams(swlp);

        gestureObject = new GestureDetectorCompat(this, new TestisTest3.LearnGesture());

        Random r = new Random();
        int Low = 0;
        int High = paperclips.length;
        // With Low 0 and High 13, Result lies in 0..12.
        int Result = r.nextInt(High-Low) + Low;


        Drawable drawableR=getResources().getDrawable(paperclips[Result]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawableR);

        r = new Random();
        Low = 0;
        High = 6;
        // Only 0, 1 and 2 change anything: the wrench at 1/6, the syringe at 1/6, and the stain at
        // 1/6 times 1/3, which is 1/18. Values 3..5 leave all three as the layout sets them.
        Result = r.nextInt(High-Low) + Low;
        Random s = new Random();
        int rand = s.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch(Result){
            case 0: wrench.setVisibility(View.VISIBLE); break;
            case 1: syringe.setVisibility(View.VISIBLE); break;
            case 2: if(rand==2){stain.setVisibility(View.VISIBLE);} break;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Feeds the detector ahead of normal dispatch so that swipes over child views still
        // register.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Treats a fling as a right swipe when the horizontal distance exceeds the vertical, both
     * distance and speed exceed 100 (pixels and pixels per second), and x grows. For example, dx
     * 200, dy 50 and vx 600 finish the screen, while dx 80 is too short.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            if (Math.abs(diffX) > Math.abs(diffY))
            {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100)
                {
                    if (diffX > 0)
                    {
                        onSwipeRight();
                    }
                }
            }
            // The return value is always false, so the fling is never marked consumed.
            return false;
        }

        private void onSwipeRight()
        {
            finish();
        }
    }
}
