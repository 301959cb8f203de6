/*
 * Prepares a single screen. Loading the layout comes first, then a banner ad request that is
 * skipped when "kupione" is true. Density-based margins are then set on ovariesView and the
 * ScrollView, and random draws choose a clip image and possibly one extra image. All touches are
 * passed through a gesture detector whose listener calls finish() on a strong left-to-right fling.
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

public class OvariesTest7 extends AppCompatActivity {

    /**
     * Holds 13 entries.
     */
    int[] paperclips =new int[]{R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6,
            R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13 };

    /**
     * onCreate sets this; onTouchEvent passes each touch event to it.
     */
    private GestureDetectorCompat gestureObject;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovaries_test7);
        SharedPreferences preferences = getSharedPreferences("status", Context.MODE_PRIVATE);
        // An absent key counts as false, which leads to the ad request below.
        boolean kupione = preferences.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        if(!kupione){
            mAdView.loadAd(adRequest);
        }

        // The margins are written in dp; this factor converts them to pixels, so at density 3.0
        // the ScrollView gets 240 px on top and 165 px at the bottom.
        float density  = getResources().getDisplayMetrics().density;
        View ovariesView = findViewById(R.id.ovariesView);

        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rp.setMargins((int) (12 * density), (int)(31 * density), (int) (12 * density), (int)(52 * density));
        ovariesView.setLayoutParams(rp);

        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sp.setMargins((int) (0 * density), (int)(80 * density), (int) (0 * density), (int)(55 * density));
        sv.setLayoutParams(sp);

        // instantiate the gesture detector with this activity
        // and an implementation of
        // GestureDetector.OnGestureListener
        gestureObject = new GestureDetectorCompat(this, new OvariesTest7.LearnGesture());

        // The bound is the array length, so any of the 13 clips can be chosen, each equally often.
        int random = new Random().nextInt(paperclips.length);
        Drawable image  = this.getResources().getDrawable(paperclips[random]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(image);

        // Only 0, 1 and 2 have cases; the stain needs both randomTools 2 and randomStain 2, a 1 in
        // 18 chance.
        int randomTools = new Random().nextInt(6);
        int randomStain = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        switch(randomTools){
            case 0:  wrench.setVisibility(View.VISIBLE);
                break;
            case 1: syringe.setVisibility(View.VISIBLE);
                break;
            case 2: if(randomStain == 2) stain.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Forwarding here, ahead of normal dispatch, keeps child views such as the ScrollView from
        // hiding touches from the detector.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){

        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {

            float swipedDistanceY = event2.getY() - event1.getY();
            float swipedDistanceX = event2.getX() - event1.getX();

            // Flings must move further horizontally than vertically to count.
            if (Math.abs(swipedDistanceX) > Math.abs(swipedDistanceY)){

                // Both the distance and the speed must exceed 100 (pixels and pixels per second);
                // a 90 px fling fails even if it is fast.
                if (Math.abs(swipedDistanceX) > 100 && Math.abs(velocityX) > 100) {

                    if (swipedDistanceX > 0) {
                        onSwipeRight();
                    }
                }
            }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }

    }
}
