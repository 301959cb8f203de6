/*
 * Sets up a screen that inflates activity_kidney_test24, loads a banner ad unless the "kupione"
 * flag in the "status" preferences is true, and converts the kidney view and scroll view margins
 * from dp to pixels. It then shows one of thirteen paper-clip images at random, plus at most one
 * of a wrench, syringe or stain. Every touch goes from dispatchTouchEvent through onTouchEvent
 * into the gesture detector built in onCreate. That detector's LearnGesture listener finishes the
 * activity on a rightward fling.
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

public class KidneyTest24 extends AppCompatActivity {

    /**
     * Indexes 0..12 match the bound passed to nextInt below.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    /**
     * Built in onCreate and fed each MotionEvent by onTouchEvent; it reports flings to
     * LearnGesture.
     */
    private GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidney_test24);

        //jezeli kupiono reklamy
        SharedPreferences settings = getSharedPreferences("status", MODE_PRIVATE);
        // A missing key reads as false, so the banner loads unless true was stored; the AdView
        // itself is never hidden here.
        boolean ads= settings.getBoolean("kupione", false);


        //reklama flagowa
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        //pokaz reklame gdy ads==false
        if (ads==false) {
            mAdView.loadAd(adRequest);
        }

        // Density is pixels per dp and the int casts truncate, so at density 1.5 the kidney view
        // gets margins 18, 46, 18, 78 px and the scroll view 0, 120, 0, 82 px.
        final float scale = getResources().getDisplayMetrics().density;

        View kidneyView = findViewById(R.id.kidneyView);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int left = (int) (12 * scale);
        int top = (int) (31 * scale);
        int right = (int) (12 * scale);
        int bottom = (int) (52 * scale);
        params1.setMargins(left, top, right, bottom);
        kidneyView.setLayoutParams(params1);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        left = (int) (0 * scale);
        top = (int) (80 * scale);
        right = (int) (0 * scale);
        bottom = (int) (55 * scale);
        params2.setMargins(left, top, right, bottom);
        scrollView.setLayoutParams(params2);

        // Instantiate the gesture detector with this activity
        // and the swipe listener
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //paper clip error
        Random r = new Random();
        // The result is 0..12, so the lookup stays in bounds, and each onCreate picks a clip anew.
        int numberClip = r.nextInt(paperclips.length);
        Drawable newClip = getResources().getDrawable(paperclips[numberClip]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(newClip);

        //other errors
        Random r2 = new Random();
        // The two draws are independent. A value of 0 shows the wrench and 1 the syringe, each
        // with chance 1/6. A value of 2 shows the stain only if Draw is also 2, which is 1/6 × 1/3
        // = 1/18. Otherwise nothing extra appears, with chance 11/18.
        int numberChild = r2.nextInt(6);

        Random r3 = new Random();
        int Draw = r3.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = (ImageView)  findViewById(R.id.stain);

        switch (numberChild) {
            case 0: {
                //wrench
                wrench.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                //syringe
                syringe.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                //stain
                if(Draw==2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                //normal
                break;
            }
            case 4: {
                //normal
                break;
            }
            case 5: {
                //normal
                break;
            }
            default:
                break;
        }

    }

    // Feed every touch event to the gesture detector
    // before the normal dispatch
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Calling onTouchEvent first lets the detector see events that a child such as the
        // ScrollView would consume, so the swipe also works over scrolling content.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // pass the event to the gesture detector
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    // Inner class to implement custom gesture detection
    // by extending GestureDetector.SimpleOnGestureListener
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        // A mostly horizontal, fast enough left-to-right swipe
        // closes the screen
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // The fling needs |diffX| > |diffY|, more than 100 px of travel, more than 100 px/s
            // horizontal speed, and a positive diffX. For example, diffX 150, diffY 40, velocityX
            // 300 finishes the activity, while diffX −150 or 80 does nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }

                }
            }
            // onTouchEvent discards the detector's result, so returning false here has no effect
            // on dispatch.
            return false;
        }


        private void onSwipeRight() {
            KidneyTest24.this.finish();
        }

    }
}
