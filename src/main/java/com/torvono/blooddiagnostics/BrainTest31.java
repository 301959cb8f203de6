/*
 * Sets up one screen from its layout and loads a banner ad unless the "kupione" flag in the
 * "status" preferences is true. It then sets density-scaled margins on two views and displays a
 * random clip image, plus at most one of three random extra images. dispatchTouchEvent routes each
 * touch into the gesture detector created in onCreate, which must run first. A mainly rightward
 * fling ends the activity.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class BrainTest31 extends AppCompatActivity {
    private GestureDetectorCompat gestureObject;
    /**
     * There are thirteen entries.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test31);

        // Mode 0 is Context.MODE_PRIVATE. If the key was never written, the default false applies
        // and the ad is loaded.
        SharedPreferences settings = getSharedPreferences("status", 0);
        boolean kupiono = settings.getBoolean("kupione", false);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupiono)
            mAdView.loadAd(adRequest);

        // Margins in dp are scaled by density and truncated to pixels. At density 2.0 the brain
        // view gets 24, 62, 24 and 104 px; at 1.5 the top 31 dp is 46.5, which becomes 46.
        float scale = getResources().getDisplayMetrics().density;
        View brainView = findViewById(R.id.brainView);
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lps.setMargins((int)(12 * scale), (int) (31 * scale), (int)(12 * scale), (int)(52*scale));
        brainView.setLayoutParams(lps);

        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams lps2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps2.setMargins((int)(0 * scale), (int) (80 * scale), (int)(0 * scale), (int)(55*scale));
        sv.setLayoutParams(lps2);
        int x;
        // Get the gesture detector.
        this.gestureObject      =     new GestureDetectorCompat(this, new LearnGesture());
        // Using the array length as the bound keeps the index inside the array, 0 to 12 with the
        // current entries.
        Random random = new Random();
        x = random.nextInt(paperclips.length);
        Drawable paperclip = getResources().getDrawable(paperclips[x]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(paperclip);

        // The draws are independent. Choice 0 shows the wrench and 1 the syringe, each 1 in 6.
        // Choice 2 reveals the stain only if choice2 is 2 too, 1 in 18 overall. Choices 3 to 5
        // change nothing, and nothing is hidden.
        int choice = new Random().nextInt(6);
        int choice2 = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        switch(choice) {
            case 0: wrench.setVisibility(View.VISIBLE); break;
            case 1: syringe.setVisibility(View.VISIBLE); break;
            case 2: if(choice2 == 2) stain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends each event to the detector ahead of normal dispatch, so swipes register even when a
     * child such as the scroll view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * Values are raw pixels. For example, going from (100, 300) to (350, 340) at velocityX 900
         * gives differenceX 250 versus differenceY 40. Both exceed 100 and X is positive, meaning
         * rightward, so the activity finishes; other directions are ignored.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float differenceY           =   event2.getY() - event1.getY();
            float differenceX           =   event2.getX() - event1.getX();

            if (Math.abs(differenceX) > Math.abs(differenceY) && Math.abs(differenceX) > 100 && Math.abs(velocityX) > 100){
                if (differenceX > 0){
                    onSwipeRight();
                }
            }

            // The fling is left unhandled, and the detector's result goes unused in onTouchEvent
            // anyway.
            return false;
        }

        private void onSwipeRight() {
            BrainTest31.this.finish();
        }


    }

}
