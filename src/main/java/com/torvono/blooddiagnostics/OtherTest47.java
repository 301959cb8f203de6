/*
 * Creates a screen that loads its layout, requests a banner ad unless a stored purchase flag is
 * set, and positions two containers using dp margins scaled by the screen density. It also
 * randomises its look: one paperclip drawable out of thirteen, plus at most one of a wrench, a
 * syringe or a stain. All of this runs once per onCreate, so a recreated activity draws new random
 * choices. A gesture detector fed from dispatchTouchEvent closes the screen on a rightward fling.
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

public class OtherTest47 extends AppCompatActivity{

    private GestureDetectorCompat gestureObject;
    /**
     * The length of this array bounds the random index, so the array must stay non-empty or
     * nextInt throws.
     */
    int[] paperclips={R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13 };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_test47);

        //usuwanie reklam
        SharedPreferences pref = getSharedPreferences("status", MODE_PRIVATE);
        // Read from the private "status" preferences file; a missing key counts as not purchased.
        Boolean kupione = pref.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!kupione) {
            mAdView.loadAd(adRequest);
        }


        // Device density factor used for the dp-to-pixel conversions that follow.
        float scale = getResources().getDisplayMetrics().density;

        //interfejs
        //przesunięcie bocznych obrazków i zróbmy je ponownie proporcjonalnymi
        View otherView = findViewById(R.id.otherView);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        // At density 1.5: 18 px left and right, 46 px top (46.5 truncated) and 78 px bottom.
        final int leftMargins = (int) (12 * scale);
        final int topMargins = (int) (31 * scale);
        final int rightMargins = (int) (12 * scale);
        final int bottomMargins = (int) (52 * scale);

        param.setMargins(leftMargins, topMargins, rightMargins, bottomMargins);
        otherView.setLayoutParams(param);

        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        final int leftMargins2 = (int) (0 * scale);
        // Zero left and right margins stay 0 px at any density; only the top (80 dp) and bottom
        // (55 dp) shift the ScrollView.
        final int topMargins2 = (int) (80 * scale);
        final int rightMargins2 = (int) (0 * scale);
        final int bottomMargins2 = (int) (55 * scale);

        param2.setMargins(leftMargins2, topMargins2, rightMargins2, bottomMargins2);
        sv.setLayoutParams(param2);


        // detects the swipe that closes this screen
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //randomuj spinacze
        Random coin=new Random();
        int indexx=coin.nextInt(paperclips.length);
        Drawable zdjecie = getResources().getDrawable(paperclips[indexx]);
        ImageView clip=findViewById(R.id.clip);
        clip.setImageDrawable(zdjecie);


        //randomizuj  wyglad plamki z krwia
        Random coin2 = new Random();
        // Two separate draws: toss picks the overlay branch, and toss2 adds a 1 in 3 gate for the
        // stain.
        int toss = coin2.nextInt(6);
        Random coin3 = new Random();
        int toss2 = coin3.nextInt(3);


        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // wrench shows on 0 and syringe on 1; the stain needs toss 2 and toss2 2, so it appears in
        // 1 of 18 launches. Values 3–5 call nothing.
        switch (toss) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                switch (toss2) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        stain.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs the detector on every event before the normal dispatch path, so it sees touches
        // that a ScrollView child would consume.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    // A mostly horizontal fling to the right closes the activity.
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Pixel distance and pixels-per-second velocity that a fling must exceed along the x axis.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both conditions are strict: exactly 100 px of travel does not count, nor does a
                // velocityX of exactly 100.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            return false;
        }

        /**
         * Closes the activity and returns to the previous screen on the back stack.
         */
        private void onSwipeRight() {
            finish();
        }

    }
}
