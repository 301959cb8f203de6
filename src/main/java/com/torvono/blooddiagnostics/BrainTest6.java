/*
 * Sets up a screen from its layout and closes it when the user swipes right. onCreate loads a
 * banner ad unless a stored flag is set, sizes the background and scroll view margins by screen
 * density, shows one of thirteen paperclip images at random, and may reveal one of three ruler
 * images. Touches that reach the activity go first to a gesture detector, whose listener ends the
 * activity on a rightward horizontal fling. The detector is created in onCreate, so touch handling
 * relies on onCreate having run.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

public class BrainTest6 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * Holds thirteen entries.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test6);

        // check if user didn't buy "no ads" version - if not, then load ads
        SharedPreferences sharedPref = getSharedPreferences("status", Context.MODE_PRIVATE);
        // A missing key reads as false, so ads load until the flag has been stored as true.
        boolean kupione = sharedPref.getBoolean("kupione", false);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false) {
            mAdView.loadAd(adRequest);
        }

        float scale = getResources().getDisplayMetrics().density;

        // ----- background view -----
        View brainView = findViewById(R.id.brainView);

        RelativeLayout.LayoutParams brainViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Density converts dp to pixels and the cast truncates: at density 1.5 the top margin 31
        // gives 46.5, stored as 46.
        int leftDp = (int) (12 * scale);
        int topDp = (int) (31 * scale);
        int rightDp = (int) (12 * scale);
        int bottomDp = (int) (52 * scale);
        brainViewParams.setMargins(leftDp, topDp, rightDp, bottomDp);

        brainView.setLayoutParams(brainViewParams);

        // ----- ScrollView below ImageView -----
        ScrollView scrollView = findViewById(R.id.scrollView);

        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int scrollViewLeftDp = (int) (0 * scale);
        int scrollViewTopDp = (int) (80 * scale);
        int scrollViewRightDp = (int) (0 * scale);
        int scrollViewBottomDp = (int) (55 * scale);
        scrollViewParams.setMargins(scrollViewLeftDp, scrollViewTopDp, scrollViewRightDp, scrollViewBottomDp);

        scrollView.setLayoutParams(scrollViewParams);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //------- random paperclip -------
        int paperclipnumb = new Random().nextInt(paperclips.length);
        Resources res = getResources();
        Drawable drawable = res.getDrawable(paperclips[paperclipnumb]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        //------- random objects on ruler -------
        int number = new Random().nextInt(6);
        int number2 = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // number is 0 to 5 but only 0 to 2 have cases, and the stain also needs number2 == 2. So
        // the wrench and the syringe each get 1/6, the stain gets 1/18, and the remaining 11/18
        // change nothing.
        switch (number) {
            case 0: // wrench
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1: // syringe
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2: // stain
                if (number2 == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Hands every event to the gesture detector before normal dispatch, so a swipe is seen
        // even when the scroll view consumes the touch.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){
            float distanceY = event2.getY() - event1.getY();
            float distanceX = event2.getX() - event1.getX();
            // A fling counts only if horizontal travel beats vertical travel, exceeds 100 px and
            // moves faster than 100 px/s. For example, x going from 50 to 250 with 40 px of drift
            // at 500 px/s passes and finishes the activity, while the same move leftwards gives
            // -200 and is ignored.
            if(Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
                if(distanceX > 0.f){ onSwipeRight();}
            }
            // Returns false even after finishing, so the fling is reported as unconsumed.
            return false;
        }

        private void onSwipeRight(){
            finish();
        }
    }
}
