/*
 * Shows one lungs test screen and closes it when the user swipes to the right. Ads load only if
 * the "kupione" flag in the "status" preferences is not set. onCreate loads the layout, converts
 * fixed dp margins to pixels and picks at random which of the clip, wrench, syringe and stain
 * images appear. Every touch goes through dispatchTouchEvent to the gesture detector built in
 * onCreate. That detector's LearnGesture listener finishes the activity on a qualifying fling.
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

public class LungsTest6 extends AppCompatActivity {

    //2. deklaracja Detector GestureDetector
    private GestureDetectorCompat gestureObject;
    /**
     * 13 drawables.
     */
    int[] paperclips = {R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ustawienie layoutu
        setContentView(R.layout.activity_lungs_test6);



        // A missing "kupione" key reads as false, so ads load until NoAds stores true in this same
        // "status" file.
        SharedPreferences sharedPreferences = getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean status = sharedPreferences.getBoolean("kupione",false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        if (status==false) {
            mAdView.loadAd(adRequest);
        }

        // Density turns dp into pixels, and the int cast truncates: at 2.0 the margins 12, 31, 12,
        // 52 become 24, 62, 24, 104 px, and 31 at density 1.5 gives 46.
        float scale = this.getResources().getDisplayMetrics().density;

        final View lungsView = findViewById(R.id.lungsView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int)(12*scale),(int)(31*scale),(int)(12*scale),(int)(52*scale));
        lungsView.setLayoutParams(params);

        final ScrollView scroll = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Leaves 80 dp above the scroll view and 55 dp below it; the side margins are 0 at any
        // density.
        scrollParams.setMargins((int)(0*scale),(int)(80*scale),(int)(0*scale),(int)(55*scale));
        scroll.setLayoutParams(scrollParams);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        int x = new Random().nextInt(paperclips.length);

        Drawable res = getResources().getDrawable(paperclips[x]);
        ImageView paperclip = findViewById(R.id.clip);
        paperclip.setImageDrawable(res);

        // tool runs from 0 to 5 but only 0, 1 and 2 have cases. The wrench and the syringe each
        // show with chance 1/6, and the stain only when tool and y are both 2 (1/6 × 1/3 = 1/18).
        // For 3, 4 or 5 these images keep their layout visibility.
        int tool = new Random().nextInt(6);
        int y = new Random().nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stainLung = findViewById(R.id.stain);

        switch(tool){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(y==2){
                    stainLung.setVisibility(View.VISIBLE);
                }
                break;

        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // An activity's onTouchEvent normally runs only for touches that no child view consumes.
        // Calling it here first lets the detector also see swipes that start on the scroll view.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    //3. wyloapnie detektora
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        this.gestureObject.onTouchEvent(e);
        return super.onTouchEvent(e);
    }


    //1. utworzenie nowej klasy ktora bedzie wykrywana jako dzialanie
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Both differences are in pixels, measured from the gesture's first down event to its
            // final event.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            // Horizontal movement must dominate. A drag from (50,100) to (300,140) gives diffX 250
            // and diffY 40, so it passes; with velocityX above 100 px/s and a positive diffX, the
            // screen closes. A leftward swipe does nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        }


                }
            }

            // The result is discarded by onTouchEvent, so returning false changes nothing in how
            // the touch is dispatched.
            return false;
        }

        private void onSwipeRight() {

            // Closes this activity, so the screen that started it shows again.
            finish();
        }


    }
}
