/*
 * Sets up the screen from its layout at startup: loads a banner ad unless the stored purchase flag
 * is true, sets density-scaled margins on the content and scroll views, and shows a random
 * paperclip and maybe one tool image. Each touch goes to a gesture detector before normal
 * dispatch, and a rightward horizontal fling closes the activity.
 */
package com.torvono.blooddiagnostics;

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

public class BasicmetabolicpanelTest13 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * Thirteen drawable ids; onCreate draws an index in 0..12 with nextInt(length), so the list
     * can grow or shrink with no other change.
     */
    int[] paperclips ={R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicmetabolicpanel_test13);

        //sprawdzanie czy kupil wersje premium (z sharea)
        SharedPreferences sp;
        sp = getSharedPreferences("status", MODE_PRIVATE);
        // This is false when the key was never saved, so ads load until true is stored; it is read
        // only here, so a later change takes effect on the next onCreate.
        boolean kupione = sp.getBoolean("kupione", false);

        //baner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione==false) mAdView.loadAd(adRequest);

        //dodawanie paddingow
        Resources r = getResources();
        float sc = r.getDisplayMetrics().density; //przelicznik do dpi

        // Each value is dp times density, truncated; with density 1.5, left and right are 18 px,
        // top is 46 px (46.5 cut) and bottom is 78 px.
        int l = (int) (12 * sc); //dla lewego i prawego
        int t = (int) (31 * sc);
        int r2 = l;
        int b = (int) (52 * sc);
        View basicmetabolicpanelView = findViewById(R.id.basicmetabolicpanelView);
        RelativeLayout.LayoutParams porcjalayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        porcjalayout.setMargins(l, t, r2, b);
        basicmetabolicpanelView.setLayoutParams(porcjalayout);

        //wcinanie scrollviena
        int l2 = (int) (0 * sc); //dla lewego i prawego
        // With density 1.5 this gives 120 px at the top and 82 px at the bottom (82.5 cut); the
        // sides stay 0.
        int t2 = (int) (80 * sc);
        int r3 = l2;
        int b2 = (int) (55 * sc);
        ScrollView scrollviews = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scorllviewlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scorllviewlayout.setMargins(l2, t2, r3, b2);
        scrollviews.setLayoutParams(scorllviewlayout);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //randomowe spinacze
        Random rand = new Random();

        int num = rand.nextInt(paperclips.length);
        Drawable wylosowanyspinacz = getResources().getDrawable(paperclips[num]);

        ImageView clipview = findViewById(R.id.clip);
        clipview.setImageDrawable(wylosowanyspinacz);

        Random r0 = new Random(); //randomowe narzedzia
        // The value is in 0..5; only 0 to 2 are handled below, so 3 to 5 show no tool.
        int los0 = (r0.nextInt(6));

        Random rand1 = new Random();
        int num1 = rand1.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // Per launch the chances are wrench 1/6, syringe 1/6 and stain 1/6 times 1/3 = 1/18; at
        // most one image is set visible.
        switch (los0) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (num1 == 2) stain.setVisibility(View.VISIBLE);
                break;
        }
    }

    //roszerzanie funkcji dispatchtouchevent
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // This feeds the detector before any child view sees the event, so a fling over the
        // ScrollView still counts; Activity.onTouchEvent alone only gets events that no view
        // consumed.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    //wykrywanie gestu
    public boolean onTouchEvent(MotionEvent event){
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both limits are raw pixels and pixels per second, not scaled by density.
         */
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        //konkretne gesty
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){

            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // The horizontal move must beat the vertical one; for example, down at (50, 300) and
            // up at (200, 340) gives diffX 150 and diffY 40, which passes when velocityX exceeds
            // 100. A leftward fling passes here but is dropped by the next check.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs (diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                if (diffX > 0) {
                    onSwipeRight();
                }
            }
            return false;
        }

        private void onSwipeRight(){
            // This ends the activity and returns to the screen below it in the back stack.
            finish();
        }
    }
}
