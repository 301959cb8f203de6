/*
 * Shows one test-result layout, loads a banner ad while the stored purchase flag is false, and
 * sizes the panel and scroll view with margins converted from dp by screen density. A random
 * paper-clip image is displayed, and by chance one of three decorative images is revealed. Each
 * touch is handed to a gesture detector before usual dispatch, and a rightward horizontal fling
 * above fixed thresholds closes the activity.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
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

public class BasicmetabolicpanelTest5 extends AppCompatActivity { //TEST 5

    /**
     * nextInt(paperclips.length) in onCreate returns 0 to 12, so each entry can be chosen and none
     * is out of range.
     */
    int [] paperclips = new int [] {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3,
            R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8,
            R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    private GestureDetectorCompat gestureObject; //this is the variable that we are going to use to detect gestures

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicmetabolicpanel_test5);

        // The ad loads unless "kupione" is true. An absent key reads as false.
        SharedPreferences prefs = this.getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean kupione = prefs.getBoolean("kupione", false);
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) adView.loadAd(adRequest);

        // Screen density scales the dp margins into pixels, and the int cast truncates. At density
        // 2.625, 31 dp gives 81.375, so 81 px.
        float ekranDensity=this.getResources().getDisplayMetrics().density;

        View basicmetabolicpanelView = findViewById(R.id.basicmetabolicpanelView);
        RelativeLayout.LayoutParams layoutParamsk = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParamsk.setMargins((int) (12 * ekranDensity), (int) (31 * ekranDensity), (int) (12 * ekranDensity), (int) (52 * ekranDensity));
        basicmetabolicpanelView.setLayoutParams(layoutParamsk);

        final ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams layoutParamsx = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Gives the scroll view 80 dp above and 55 dp below. At density 2.0 that is 160 and 110
        // px.
        layoutParamsx.setMargins((int) (0 * ekranDensity), (int) (80 * ekranDensity), (int) (0 * ekranDensity), (int) (55 * ekranDensity));
        scrollView.setLayoutParams(layoutParamsx);

        // Must be set before the first touch event, since onTouchEvent dereferences it directly.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random rand = new Random();
        int los = rand.nextInt(paperclips.length);
        Drawable drawable= getResources().getDrawable(paperclips[los]);
        ImageView clip=findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        // wybor ranges over 0 to 5 and wybor2 over 0 to 2. That gives the wrench 1/6, the syringe
        // 1/6 and the stain 1/18 (wybor 2 and wybor2 2), with no image revealed for 3 to 5.
        int wybor = new Random().nextInt(6);
        int wybor2 = new Random().nextInt(3);
        ImageView wrench=findViewById(R.id.wrench);
        ImageView syringe=findViewById(R.id.syringe);
        ImageView stain=findViewById(R.id.stain);

        switch (wybor) {


            case 0: wrench.setVisibility(View.VISIBLE);  break;
            case 1: syringe.setVisibility(View.VISIBLE); break;
            case 2: if (wybor2 == 2) stain.setVisibility(View.VISIBLE);  break;

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        this.onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        this.gestureObject.onTouchEvent(me);
        return super.onTouchEvent(me);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            /* Identifies swipe direction */

            float deltaY = event2.getY() - event1.getY();
            float deltaX = event2.getX() - event1.getX();

            if (Math.abs(deltaX) > Math.abs(deltaY)) {   // Horizontal swipe
                // Both distance and speed must exceed 100 (pixels and pixels per second). A move
                // with deltaX 80 fails even at high speed, while deltaX 150 with velocityX 400
                // passes and, being rightward, finishes.
                if ((Math.abs(deltaX) > 100) && (Math.abs(velocityX)) > 100)  {

                    if (deltaX > 0) {
                        onSwipeRight();
                    }

                }
            }
            // No fling is reported as consumed, whether or not the screen closed.
            return false;
        }

        private void onSwipeRight() {

            finish();

        }
    }
}
