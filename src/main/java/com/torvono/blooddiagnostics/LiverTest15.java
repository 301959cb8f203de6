/*
 * Displays one screen from its layout: it requests an ad depending on a stored flag, applies
 * density-scaled margins to two views, shows a random paperclip and sometimes one of three extra
 * images, and closes on a rightward fling. All setup is in onCreate, which also creates the
 * gesture detector shared with the touch methods. Every touch runs from dispatchTouchEvent to
 * onTouchEvent to the detector, whose LearnGesture listener may call finish.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.content.res.Resources;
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

public class LiverTest15 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen drawable ids. onCreate picks index 0 to 12 via nextInt(paperclips.length), a 1 in
     * 13 chance each, and extra entries need no further change.
     */
    int [] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,
            R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test15);
        SharedPreferences preferences = getSharedPreferences("status", MODE_PRIVATE);
        // Without the key the value is false, and the ad is then requested.
        boolean wersjaPelna = preferences.getBoolean("kupione", false);

        //reklama
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!wersjaPelna) {
            mAdView.loadAd(adRequest);
        }

        //ustawianie wygladu i rozmiaru view
        Resources r = getResources();
        float density = r.getDisplayMetrics().density;


        //ustawianie samego view
        View liverView = findViewById(R.id.liverView);
        RelativeLayout.LayoutParams relativeParams15 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each margin is dp times density, truncated to int. At density 2.0 this gives 24, 62 and
        // 104 px; at 1.5 the top 46.5 becomes 46.
        int marginSide15=(int) (12*density);
        int marginTop15= (int) (31*density);
        int marginBottom15= (int) (52*density);
        relativeParams15.setMargins(marginSide15,marginTop15, marginSide15,marginBottom15);
        liverView.setLayoutParams(relativeParams15);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins stay 0. At density 2.0 the top and bottom are 160 and 110 px.
        int marginSide=(int) (0*density);
        int marginTop= (int) (80*density);
        int marginBottom= (int) (55*density);
        scrollViewParams.setMargins(marginSide,marginTop, marginSide,marginBottom);
        scrollView.setLayoutParams(scrollViewParams);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());


        int rnd = new Random().nextInt(paperclips.length);
        Drawable drawable = getResources().getDrawable(paperclips[rnd]);
        ImageView clipView = findViewById(R.id.clip);
        clipView.setImageDrawable(drawable);


        int rndDecide = new Random().nextInt(6);
        int rndStain = new Random().nextInt(3);

        ImageView wrenchView = findViewById(R.id.wrench);
        ImageView syringeView = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);


        // Odds per opening are wrench 1/6, syringe 1/6 and stain 1/18 (1/6 × 1/3). In the
        // remaining 11/18 nothing changes, since only VISIBLE is ever set here.
        switch (rndDecide) {
            case 0:
                //Inne Tools - Wrench beda pojawialy sie z wieksza czestoscia
                wrenchView.setVisibility(View.VISIBLE);
                break;
            case 1:
                //Inne Tools - Syringe beda pojawialy sie z wieksza czestoscia
                syringeView.setVisibility(View.VISIBLE);
                break;
            case 2:
                //Plamy beda pojawiac sie z mniejsza czestoscia
                if (rndStain == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // This call lets the detector see events that a child such as the ScrollView consumes.
        // Activity's onTouchEvent is otherwise reached only when no view handles the event.
        onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        this.gestureObject.onTouchEvent(e);

        return super.onTouchEvent(e);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


            // distanceX is the vertical travel and distanceY the horizontal travel.
            float distanceX = e2.getY() - e1.getY();
            float distanceY = e2.getX() - e1.getX();
            // Requires horizontal travel greater than vertical, over 100 px, and horizontal speed
            // over 100 px/s. From (50, 300) to (260, 340) at velocityX 800, distanceY is 210 and
            // distanceX is 40, which passes.
            if (Math.abs(distanceY) > Math.abs(distanceX) && Math.abs(distanceY) > 100 && Math.abs(velocityX) > 100) {
                // Only positive horizontal travel (left to right) finishes; a leftward fling that
                // passes does nothing.
                if(distanceY > 0) {
                    onSwipeRight();
                }
            }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
