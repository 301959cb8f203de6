/*
 * Shows one static picture screen: it inflates its layout, requests a banner ad unless a stored
 * flag is true, sets density-scaled margins on two views, and shows a random paperclip image plus
 * at most one random extra image. Every touch is passed to a gesture detector whose listener
 * closes the screen on a rightward horizontal fling. The detector is created in onCreate, so touch
 * handling depends on onCreate having run.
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

public class BrainTest14 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * 13 drawables; the pick in onCreate uses nextInt(paperclips.length).
     */
    int paperclips [] = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11,
            R.drawable.clip12, R.drawable.clip13};


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test14);

        // Mode 0 is private mode; if the flag was never stored, getBoolean returns false and the
        // ad is loaded.
        SharedPreferences preferences = getSharedPreferences("status", 0);
        boolean kupione = preferences.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione){
            mAdView.loadAd(adRequest);
        }

        // Density is pixels per dp, so each margin is a dp value in pixels, truncated by the cast:
        // at density 1.5 the top margin 31 gives 46.5, then 46.
        float scale = getResources().getDisplayMetrics().density;
        View brainView = findViewById(R.id.brainView);

        RelativeLayout.LayoutParams brainParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        int left = (int)(12*scale);
        int top = (int)(31*scale);
        int right = (int)(12*scale);
        int bottom = (int)(52*scale);

        brainParam.setMargins(left, top, right, bottom);
        brainView.setLayoutParams(brainParam);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams zoomParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int left_ = (int)(0*scale);
        int top_ = (int)(80*scale);
        int right_ = (int)(0*scale);
        int bottom_ = (int)(55*scale);
        zoomParam.setMargins(left_, top_, right_, bottom_);
        scrollView.setLayoutParams(zoomParam);

        gestureObject = new GestureDetectorCompat(this, new BrainTest14.LearnGesture());

        //Paperclip
        Random rand = new Random();
        // The index runs from 0 to length minus one, so it stays valid if entries are added or
        // removed.
        int number = rand.nextInt(paperclips.length);
        Drawable drawableClip = this.getResources().getDrawable(this.paperclips[number]);

        ImageView mimageClip = findViewById(R.id.clip);

        mimageClip.setImageDrawable(drawableClip);

        //Random extra object
        Random random = new Random();
        // rObject spans 0 to 5 and rdod 0 to 2, so the wrench shows 1 time in 6, the syringe 1 in
        // 6, the stain 1 in 18, and otherwise nothing.
        int rObject = random.nextInt(3 + 3);
        int rdod = random.nextInt(3);

        ImageView mimageWrench = findViewById(R.id.wrench);
        ImageView mimageSyringe = findViewById(R.id.syringe);
        ImageView mimageStain = findViewById(R.id.stain);

        switch (rObject){
            case 0: mimageWrench.setVisibility(View.VISIBLE); break;
            case 1: mimageSyringe.setVisibility(View.VISIBLE); break;
            case 2: if(rdod == 2) mimageStain.setVisibility(View.VISIBLE); break;
            default: break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e)
    {
        // Feeding the detector before normal dispatch lets a swipe be seen even when a child view,
        // such as the ScrollView, consumes the events.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }



    class LearnGesture extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
        {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // Only mostly horizontal flings count: a move of 150 px across and 40 down passes, 60
            // across and 200 down does not.
            if (Math.abs(diffX) > Math.abs(diffY)){
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100){
                    if (diffX > 0){
                        onSwipeRight();
                    }
                }
            }
            // False on every path, so the fling is never reported as consumed.
            return false;
        }

        /**
         * Calling finish ends this activity; nothing is saved first.
         */
        private void onSwipeRight()
        {
            finish();
        }
    }
}
