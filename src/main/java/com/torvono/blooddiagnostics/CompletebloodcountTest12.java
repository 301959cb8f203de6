/*
 * Lays out one screen, loads a banner ad only when a stored flag is false, and sets density-based
 * margins on the content and scroll views. It then places a randomly chosen clip image and
 * possibly one random decoration. Touches are routed through a gesture detector, whose listener
 * closes the activity on a rightward horizontal fling.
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

public class CompletebloodcountTest12 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Indexed by randomClip.nextInt(paperclips.length), so any of the thirteen entries can appear
     * and the array must not be empty.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completebloodcount_test12);
        SharedPreferences sharedPreferences = getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean kupione = sharedPreferences.getBoolean("kupione", false);

        AdView Reklama = findViewById(R.id.adView);
        AdRequest Request = new AdRequest.Builder().build();
        // The AdRequest is built in every case, but loadAd runs only when kupione is false.
        // Otherwise the AdView is left without content.
        if(!kupione) {
            Reklama.loadAd(Request);
        }

        float scale = getResources().getDisplayMetrics().density;
        //przesuwanie ekranu test
        View completebloodcountView = findViewById(R.id.completebloodcountView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // At density 2.0 these margins become 24, 62, 24 and 104 px. The new params carry no
        // relative rules, so they replace whatever the layout gave this view.
        params.setMargins((int)(12*scale), (int)(31*scale), (int)(12*scale), (int)(52*scale)); // Marginesy
        completebloodcountView.setLayoutParams(params);
        //dół
        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // At density 2.0 this gives 0, 160, 0 and 110 px.
        params1.setMargins((int)(0*scale), (int)(80*scale), (int)(0*scale), (int)(55*scale)); // Marginesy
        scrollView.setLayoutParams(params1);

        this.gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        Random randomClip = new Random();
        int numberClip = randomClip.nextInt(paperclips.length);
        Drawable image = getResources().getDrawable(paperclips[numberClip]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(image);

        Random random = new Random();
        // Only cases 0, 1 and 2 change anything, so values 3 to 5 leave all three views untouched.
        // The stain needs both number == 2 and number1 == 2, which happens with probability 1/6 ×
        // 1/3 = 1/18.
        int number = random.nextInt(6);
        int number1 = random.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch (number) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (number1 == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    /**
     * The gesture detector sees each event before views do, so a swipe still registers over the
     * scroll view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        this.onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.gestureObject.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float distanceX = event2.getX() - event1.getX();
            float distanceY = event2.getY() - event1.getY();
            // Horizontal travel must beat vertical travel, and both the distance and velocityX
            // must exceed 100. For example, a move of dx=150, dy=60 at 400 px/s qualifies.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > 100 && Math.abs(velocityX) > 100) {
                if (distanceX > 0)
                    onSwipeRight();
            }
            // Always returns false, including after the activity has been finished.
            return false;
        }
        private void onSwipeRight() {
            finish();
        }
    }
}
