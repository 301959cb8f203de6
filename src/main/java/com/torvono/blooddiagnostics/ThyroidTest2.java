/*
 * Sets up a detail screen: a banner ad loads unless the stored "kupione" flag is true, the diagram
 * and scroll views get margins given in dp, and a random clip image plus at most one random extra
 * image are shown. Every touch goes through dispatchTouchEvent into a gesture detector. Its
 * listener finishes the activity on a fast, long, mainly horizontal fling to the right.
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

public class ThyroidTest2 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * One index in 0..12 is drawn per onCreate, so adding a drawable here widens the draw with no
     * other change.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thyroid_test2);

        SharedPreferences prefs = getSharedPreferences("status", MODE_PRIVATE);
        // A missing key reads as false, so ads load until something writes true under "kupione" in
        // the "status" preferences.
        boolean zakupAplikacji = prefs.getBoolean("kupione",false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!zakupAplikacji)
            mAdView.loadAd(adRequest);

        float density = this.getResources().getDisplayMetrics().density;

        View thyroidView = findViewById(R.id.thyroidView);
        RelativeLayout.LayoutParams diagramParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Each margin is dp times density, truncated: at density 1.5 the top margin is 31 × 1.5 =
        // 46.5, applied as 46 px.
        diagramParams.setMargins((int) (12 * density), (int) (31 * density), (int) (12 * density), (int) (52 * density));
        thyroidView.setLayoutParams(diagramParams);

        ScrollView scrollView =  findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.setMargins((int) (0 * density), (int) (80 * density), (int) (0 * density), (int) (55 * density));
        scrollView.setLayoutParams(scrollParams);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random losuj_kartke = new Random();
        int losuj = losuj_kartke.nextInt(paperclips.length);
        Drawable kartka = getResources().getDrawable(paperclips[losuj]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(kartka);

        Random losuj1 = new Random();
        // A value of 0 shows the wrench and 1 the syringe. A value of 2 shows the stain only if
        // losowa_plama is also 2, and 3 to 5 change nothing. So the stain is made visible in 1/18
        // of starts, and nothing is made visible in 11/18.
        int losowy_element = losuj1.nextInt(6);
        Random losuj2 = new Random();
        int losowa_plama = losuj2.nextInt(3);

        ImageView klucz = findViewById(R.id.wrench);
        ImageView strzykawka = findViewById(R.id.syringe);
        ImageView plama = findViewById(R.id.stain);

        switch(losowy_element)
        {
            case 0:
                klucz.setVisibility(View.VISIBLE);
                break;

            case 1:
                strzykawka.setVisibility(View.VISIBLE);
                break;

            case 2:
                if(losowa_plama == 2)
                    plama.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    // Swiping right closes this screen

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Pass every touch to the gesture detector first
        this.onTouchEvent(e);
        // Normal dispatch still follows, so the scroll view and other children keep receiving the
        // touch; the earlier call lets flings over them reach the detector.
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        gestureObject.onTouchEvent(e);

        return super.onTouchEvent(e);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Thresholds are raw pixels and px/s, not dp. A 300 px move to the right with no
            // vertical drift passes every check and finishes. An 80 px move fails the 100 px
            // minimum, and a −300 px move fails diffX > 0.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

}
