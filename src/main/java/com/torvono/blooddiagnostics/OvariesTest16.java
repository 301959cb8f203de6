/*
 * Shows one screen from its layout and requests a banner ad only if the "kupione" flag in the
 * "status" preferences is false. onCreate reads the flag, inflates the layout, sets density-scaled
 * margins on two views, draws a random clip image, may show one of three extra images, and creates
 * the gesture detector. dispatchTouchEvent routes each touch through onTouchEvent to the detector,
 * and LearnGesture closes the activity on a rightward fling.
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

public class OvariesTest16 extends AppCompatActivity {


    /**
     * Built in onCreate and fed by onTouchEvent, so it is null before onCreate. It passes flings
     * to LearnGesture.
     */
    private GestureDetectorCompat gestureObject;

    /**
     * 13 entries.
     */
    int[] paperclips={R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6,
            R.drawable.clip7,R.drawable.clip8,R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        boolean kupione;
        // An unset key yields false, so ads load until true is written under "kupione".
        SharedPreferences mSettings = getSharedPreferences("status", Context.MODE_PRIVATE);
        kupione = mSettings.getBoolean("kupione",false);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovaries_test16);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) {
            mAdView.loadAd(adRequest);
        }

        // Turns dp into pixels: at density 3.0 the 55 dp bottom margin of the scroll view is 165
        // px, and a value like 46.5 is truncated to 46 by the cast.
        float scale = getResources().getDisplayMetrics().density;

        View ovariesView = findViewById(R.id.ovariesView);
        // New params replace the view's XML layout rules, leaving only the fill size and these
        // margins.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins((int)(12*scale),(int)(31*scale),(int)(12*scale),(int)(52*scale));
        ovariesView.setLayoutParams(lp);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollViewParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollViewParam.setMargins((int)(0*scale),(int)(80*scale),(int)(0*scale),(int)(55*scale));
        scrollView.setLayoutParams(scrollViewParam);

        // Being inner, LearnGesture can call finish on this activity.
        this.gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Drawable paperclip;
        Random rand=new Random();
        // nextInt over the array length gives 0 to 12, always in range, so adding drawables needs
        // no change here.
        int clip =rand.nextInt(paperclips.length);
        paperclip = getResources().getDrawable(paperclips[clip]);
        ImageView clipImageView = findViewById(R.id.clip);
        clipImageView.setImageDrawable(paperclip);

        Random rand1 = new Random();
        // object 0 gives the wrench and 1 the syringe. 2 gives the stain only with value 2. 3 to 5
        // give nothing. The odds are 1/6, 1/6, 1/18 and 11/18.
        int object = rand1.nextInt(6);
        Random rand2 = new Random();
        int value = rand2.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        if(object==0) {
            wrench.setVisibility(View.VISIBLE);
        }else if(object==1) {
            syringe.setVisibility(View.VISIBLE);
        }
        else if(object==2 && value==2) {
            stain.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The detector receives every touch here, including those a child view would consume.
        // Normal dispatch follows through super.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);

        return super.onTouchEvent(event);
    }



    class LearnGesture extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY ){

            // Pixel offsets from the down event e1 to the current e2. For example, (120,250) to
            // (280,270) gives diffX 160 and diffY 20, which finishes the screen at velocityX above
            // 100.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // mostly horizontal, long and fast enough, to the right
            if(Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100 && diffX > 0){
                onSwipeRight();
            }

            // false is returned regardless of the result.
            return false;
        }

        /**
         * Ends the outer activity and returns to the screen beneath it on the back stack.
         */
        private void onSwipeRight() {
            OvariesTest16.this.finish();


        }
    }



}
