/*
 * Sets up a screen that loads a banner ad unless the stored "kupione" flag is true, sizes two
 * views with dp margins converted to pixels, and shows a random clip image plus at most one random
 * instrument image. Touches pass from dispatchTouchEvent to onTouchEvent and into gestureObject,
 * whose LearnGesture listener finishes the activity on a rightward fling. gestureObject is set in
 * onCreate and is the only state the touch methods share with it.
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

public class OtherTest11 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Holds 13 entries.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3,
            R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7,
            R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11,
            R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_test11);

        // A missing key reads as false, so the ad loads by default.
        SharedPreferences prefs = getSharedPreferences("status",0);
        boolean kupione = prefs.getBoolean("kupione", false);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        if(!kupione) {
            adView.loadAd(adRequest);
        }

        // This is pixels per dp. Each margin is its dp value times this, truncated by the int
        // cast, so at density 1.5 the 31 dp top margin becomes 46 px.
        float scale = this.getResources().getDisplayMetrics().density;

        View otherView = findViewById(R.id.otherView);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        params1.setMargins(
                (int) (12.0f * scale),
                (int) (31.0f * scale),
                (int) (12.0f * scale),
                (int) (52.0f * scale)
        );
        otherView.setLayoutParams(params1);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(
                (int) (0.0f * scale),
                (int) (80.0f * scale),
                (int) (0.0f * scale),
                (int) (55.0f * scale)
        );
        scrollView.setLayoutParams(params);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random draw = new Random();
        // nextInt(13) yields 0 to 12, one index per drawable, each equally likely.
        int paperclip_picker = draw.nextInt(paperclips.length);

        Drawable clip = getResources().getDrawable(paperclips[paperclip_picker]);
        ImageView clipImage = findViewById(R.id.clip);
        clipImage.setImageDrawable(clip);

        Random instrument = new Random();
        int top = instrument.nextInt(6);

        Random leaf = new Random();
        int spotlight = leaf.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe  = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // top is 0 to 5: 0 shows the wrench, 1 the syringe, 2 possibly the stain, and 3 to 5
        // nothing. The stain also needs spotlight to be 2, so it appears 1 time in 18. This code
        // only ever sets VISIBLE and never hides a view.
        switch (top){
            case 0: {
                wrench.setVisibility(View.VISIBLE);
                break;}
            case 1: {
                syringe.setVisibility(View.VISIBLE);
                break;}
            case 2: {
                if(spotlight == 2){
                    stain.setVisibility(View.VISIBLE);
                }
                break;}
            default: break;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Feeds every touch to the detector before normal dispatch, so swipes that start over
        // child views such as the ScrollView still reach it.
        onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float differenceUD = event2.getY() - event1.getY();
            float differenceRL = event2.getX() - event1.getX();
            if (Math.abs(differenceRL) > Math.abs(differenceUD)) {
                // For example, x moving from 50 to 260 while y moves 40, at velocityX 800, passes
                // (210 > 40, 210 > 100, 800 > 100) and finishes the activity. The same fling made
                // leftward fails the sign test.
                if (Math.abs(differenceRL) > 100 && Math.abs(velocityX) > 100) {
                    if (differenceRL > 0) {
                        onSwipeRight();
                    }
                }
            }
            // The fling is never reported as consumed.
            return false;
        }
        private void onSwipeRight() {
            finish();

        }
    }
}
