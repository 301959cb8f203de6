/*
 * Shows the test18 complete-blood-count screen, which the user closes by swiping right. onCreate
 * loads a banner ad unless the "kupione" preference is true, then sets margins in dp on the
 * coloured background and the scroll view. It then shows one random clip image and at most one of
 * the wrench, syringe or stain images. Every touch goes through dispatchTouchEvent into the shared
 * GestureDetectorCompat, and its LearnGesture listener ends the activity on a long, fast, mostly
 * horizontal fling to the right.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class CompletebloodcountTest18 extends AppCompatActivity {


    /**
     * Thirteen drawables.
     */
    int[] paperclips = new int[] {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7,R.drawable.clip8, R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13};
    private GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completebloodcount_test18);
        //ZMIENNA
        SharedPreferences shared = getSharedPreferences("status", MODE_PRIVATE);
        // The default is false, so the ad loads whenever "kupione" is absent or false.
        boolean kupione = shared.getBoolean("kupione", false);
        //RECLAMA
        AdView mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione){
            mAdView.loadAd(adRequest);
        }
        //DANE EKRANU
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        //KOLOROWE TŁO
        View completebloodcountView = findViewById(R.id.completebloodcountView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Margins are converted from dp to px and truncated by the cast. For example, at density 2
        // this gives 24, 62, 24 and 104 px.
        params.setMargins((int)(12*density), (int)(31*density),(int)(12*density),(int)(52*density));
        completebloodcountView.setLayoutParams(params);
        //SCROLL
        ScrollView myscroll = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams myparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        myparams.setMargins((int)(0*density),(int)(80*density),(int)(0*density),(int)(55*density));
        myscroll.setLayoutParams(myparams);
        //SWIPE
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
        //RYSOWANIE ELEMENTÓW
        Random r = new Random();
        // The index runs from 0 to length−1, so any of the thirteen entries can be picked without
        // going out of bounds.
        int rand_int1 = r.nextInt(paperclips.length);
        Drawable paperclip = getResources().getDrawable(paperclips[rand_int1]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(paperclip);
        Random x = new Random();
        // This gives 0 to 5, and only 0, 1 and 2 have cases, so values 3 to 5 leave every extra
        // image as the layout set it.
        int x_int1 = x.nextInt(6);
        Random y = new Random();
        int y_int1 = y.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        // The chances are wrench 1/6, syringe 1/6, stain 1/18 (it needs x_int1 = 2 and y_int1 = 2)
        // and none 11/18. Nothing here hides a view; only VISIBLE is ever set.
        switch(x_int1) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(y_int1 == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector gets every event first, even those that a child view such as the ScrollView
        // then consumes. Without this, swipes that start over the scroll area would not be
        // detected.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            // When vertical movement is equal to or larger than horizontal movement, the fling is
            // ignored, so scrolling up or down never ends the screen.
            if(Math.abs(event2.getY() - event1.getY()) >= Math.abs(event2.getX() - event1.getX())) {
                return false;
            }
            else {
                // A fling with dx 150, dy 40 and velocityX 800 px/s passes. One with dx 80 fails,
                // however fast it is.
                if(Math.abs(event2.getX() - event1.getX()) > 100 && Math.abs(velocityX) > 100) {
                    // A negative dx (right-to-left) falls through without any effect.
                    if(event2.getX() - event1.getX() > 0){ this.onSwipeRight(); }
                }
            }
            // The method returns false on every path, so the fling is never reported as handled.
            return false;
        }

        private void onSwipeRight() { finish(); }

    }


}
