/*
 * Sets up one test's detail screen once, in onCreate, with no button: it loads the banner unless
 * the kupione preference is true, sets a paperclip image picked at random from paperclips, and may
 * make one decorative image visible. Touches are forwarded to a gesture detector, whose fling
 * handler closes the screen on a left-to-right swipe.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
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

public class ThyroidTest10 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen drawable ids, indexed with nextInt(paperclips.length), so the random index always
     * stays in range as entries change.
     */
    int[] paperclips = new int[]{
            R.drawable.clip1,
            R.drawable.clip2,
            R.drawable.clip3,
            R.drawable.clip4,
            R.drawable.clip5,
            R.drawable.clip6,
            R.drawable.clip7,
            R.drawable.clip8,
            R.drawable.clip9,
            R.drawable.clip10,
            R.drawable.clip11,
            R.drawable.clip12,
            R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thyroid_test10);

        //wczytywanie danych o zakupioenej ulepszce
        SharedPreferences sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        // Read once here, with a default of false, so an absent key still lets the banner load.
        boolean kupione = sp.getBoolean("kupione", false);

        //bannery - jeśli nie kupiono ulepszenia
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) {
            mAdView.loadAd(adRequest);
        }

        // The int casts truncate the dp-to-pixel products: at density 1.5 the 31 dp top margin is
        // 46.5, cut to 46 px.
        float density = getResources().getDisplayMetrics().density;
        View thyroidView = findViewById(R.id.thyroidView);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setMargins((int)(12 * density), (int)(31 * density), (int)(12 * density), (int)(52 * density));
        thyroidView.setLayoutParams(layout);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollViewLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero side margins let the scroll view span the width, placed 80 dp below the top and 55
        // dp above the bottom.
        scrollViewLayout.setMargins((int)(0 * density), (int)(80 * density), (int)(0 * density), (int)(55 * density));
        scrollView.setLayoutParams(scrollViewLayout);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random r2 = new Random();
        // Index 0 to 12 picks one clip.
        int wartosc2 = r2.nextInt(paperclips.length);
        Drawable drawable = getResources().getDrawable(paperclips[wartosc2]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        Random r3 = new Random();
        // A draw of 0 makes the wrench visible and 1 the syringe, while 2 makes the stain visible
        // only if wartosc4 is also 2, 1 chance in 18 overall. Draws of 3 to 5 change nothing, so
        // at most one image is made visible.
        int wartosc3 = r3.nextInt(6);
        Random r4 = new Random();
        int wartosc4 = r4.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch(wartosc3){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(wartosc4 == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event reaches the gesture detector before views handle it, so a fling over the
        // scroll view still closes the screen.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Only onFling is overridden; other gestures do nothing here.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // The horizontal movement must exceed the vertical, and both the distance and the
            // horizontal speed must exceed 100 px (per second for speed). For example, 200 px
            // right and 50 px down at 300 px/s closes the screen, while 80 px right does not.
            if(Math.abs(diffX) > Math.abs(diffY)){
                if(Math.abs(diffX) > 100 && Math.abs(velocityX) > 100){
                    if(diffX > 0){
                        onSwipeRight();
                    }
                }
            }
            // The fling is reported as not consumed in every case.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
