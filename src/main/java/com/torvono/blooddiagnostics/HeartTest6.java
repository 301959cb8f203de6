/*
 * Builds one screen from its layout, with a button that opens a Table4 screen on top of it and a
 * banner ad loaded depending on a stored flag. Two views get margins converted from dp to pixels,
 * one of thirteen clip drawables is shown at random, and one of three extra images may be
 * revealed. Touches go through a gesture detector whose listener closes the screen on a rightward
 * fling.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class HeartTest6 extends AppCompatActivity {

    /**
     * Indexed by a random value bounded by this array's length, so its size sets the pick range.
     */
    int[] paperclips = {R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,R.drawable.clip11,
            R.drawable.clip12,R.drawable.clip13};
    private GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_test6);

        ImageButton dialogButton = (ImageButton) this.findViewById(R.id.table4);
        // Each tap starts a new Table4 activity above this one; the application context only names
        // the target class, and startActivity runs on this activity.
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Table4.class);
                startActivity(intent);
            }
        });
        // ads are shown only when the full version has not been bought
        SharedPreferences status = getSharedPreferences("status", Context.MODE_PRIVATE);
        // A missing key yields the default false, so the ad loads until the flag is stored as
        // true.
        boolean wersjapełna=status.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(wersjapełna==false)
        {
            mAdView.loadAd(adRequest);
        }

        final float scale = getResources().getDisplayMetrics().density;
        View heartView= findViewById(R.id.heartView);
        RelativeLayout.LayoutParams SVparamsHeart = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Values are dp times density, cut to int: at density 2.0 the margins are 24, 62, 24 and
        // 104 px for left, top, right and bottom.
        SVparamsHeart.setMargins((int)(12*scale), (int)(31*scale), (int)(12*scale), (int)(52*scale));
        heartView.setLayoutParams(SVparamsHeart);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams SVparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        SVparams.setMargins((int)(0*scale), (int)(80*scale), (int)(0*scale), (int)(55*scale));
        scrollView.setLayoutParams(SVparams);
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
        // The bound is the length of paperclips, giving indices 0–12.
        int indexClip = (new Random().nextInt(paperclips.length));
        Drawable clip= getResources().getDrawable(paperclips[indexClip]);
        ImageView paperclip= findViewById(R.id.clip);
        paperclip.setImageDrawable(clip);
        // num is 0–5 and myType 0–2: wrench and syringe each appear with chance 1/6, the stain
        // with 1/18, and nothing in 11/18 of cases. Nothing here hides a view, so unpicked ones
        // keep their layout visibility.
        int num= new Random().nextInt(6);
        int myType= new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch (num){
            case 0: wrench.setVisibility(View.VISIBLE);
                break;
            case 1: syringe.setVisibility(View.VISIBLE);
                break;
            case 2: if(myType==2) stain.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            final int SWIPE_MIN_DISTANCE = 100;
            final int SWIPE_THRESHOLD_VELOCITY = 100;
            float trigger1X = event1.getX();
            float trigger1Y = event1.getY();
            float trigger2X = event2.getX();
            float trigger2Y = event2.getY();

            float deltaX = trigger2X - trigger1X;
            float deltaY = trigger2Y - trigger1Y;

            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                if (Math.abs(deltaX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (deltaX > 0) {
                        this.onSwipeRight();
                    }
                }
            }
            // The fling is never reported as consumed, even after finish.
            return false;
        }
        private void onSwipeRight() {
            finish();
        }
    }
}
