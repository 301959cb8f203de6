/*
 * Shows a screen that loads a banner ad only when the "kupione" flag in the "status" preferences
 * is false, overrides the margins of two views with density-scaled pixel values, and rolls random
 * decorations: one of thirteen clip drawables and at most one of a wrench, syringe or stain image.
 * onCreate performs all setup once. Afterwards every touch passes through dispatchTouchEvent and
 * onTouchEvent to a gesture detector, and its listener finishes the activity on a fast rightward
 * fling.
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

public class HeartTest4 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    //spinacze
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
            R.drawable.clip13
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_test4);

        SharedPreferences sp =
                getSharedPreferences("status", MODE_PRIVATE);
        // A key that was never stored reads as false, which leads to loading the ad.
        boolean kupione = sp.getBoolean("kupione", false);

        //banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false) {
            mAdView.loadAd(adRequest);
        }

        // The dp values below become pixels by multiplying with this factor and truncating: at
        // density 1.5, 31 dp is 46.5 and ends as 46 px.
        float density = getResources().getDisplayMetrics().density;
        View heartView = findViewById(R.id.heartView);
        // Starting from new params means any alignment rules the layout file set for this view no
        // longer apply.
        RelativeLayout.LayoutParams boyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Margins in left, top, right, bottom order; at density 2.0 they are 24, 62, 24 and 104
        // px.
        boyParams.setMargins((int) (12 * density), (int) (31 * density), (int) (12 * density), (int) (52 * density));
        heartView.setLayoutParams(boyParams);


        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        listParams.setMargins((int) (0 * density), (int) (80 * density), (int) (0 * density), (int) (55 * density));
        scrollView.setLayoutParams(listParams);

        // Gesture detection
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //obrazki do losowej karty:

        Random rand3 = new Random();
        // With thirteen entries the index is 0 to 12 and always in range.
        int paperclip = rand3.nextInt(paperclips.length);
        Drawable paperclipdrawable = getResources().getDrawable(paperclips[paperclip]);
        ImageView clip_imageview = findViewById(R.id.clip);
        clip_imageview.setImageDrawable(paperclipdrawable);


        Random rand = new Random();//0-5
        Random rand2 = new Random();//0-2
        int stain = rand.nextInt(6);
        int dye = rand2.nextInt(3);

        ImageView wrench_imageview = findViewById(R.id.wrench);
        ImageView syringe_imageview = findViewById(R.id.syringe);
        ImageView stain_imageview = findViewById(R.id.stain);

        // The wrench (0) and syringe (1) each appear with chance 1/6; the stain needs 2 and dye
        // equal to 2, chance 1/18; 3 to 5 show nothing. No more than one image is made visible,
        // and none is hidden.
        switch (stain) {
            case 1:
                syringe_imageview.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (dye == 2) {
                    stain_imageview.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                wrench_imageview.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // Handing every event to the detector first means it also sees touches that the ScrollView
        // or other children would consume.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float swipeOffVertical = Math.abs(event2.getY() - event1.getY());
            float swipeOffHorizontal = Math.abs(event2.getX() - event1.getX());

            // Only a mostly horizontal move of over 100 px with horizontal speed over 100 px per
            // second, going right, finishes the screen: dx 150, dy 40, vx 800 qualifies, dx -150
            // does not.
            if (swipeOffHorizontal > swipeOffVertical)
                if (swipeOffHorizontal > 100 && Math.abs(velocityX) > 100)

                    if (event2.getX() - event1.getX() > 0) {

                        onSwipeRight();
                    }
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
