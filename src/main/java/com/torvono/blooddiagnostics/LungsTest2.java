/*
 * Shows the detail screen for one lung test from its layout and requests a banner ad only while
 * the "kupione" flag in the "status" preferences is false. onCreate sets dp margins on two views,
 * shows a randomly chosen paperclip drawable out of thirteen and may reveal one decorative image.
 * A gesture detector receives every touch, and a rightward fling finishes the activity.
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

public class LungsTest2 extends AppCompatActivity {

    //2. deklaracja Detector GestureDetector
    private GestureDetectorCompat gestureObject;
    /**
     * The index drawn in onCreate is bounded by this array's length, so its size alone sets how
     * many images can be picked.
     */
    int[] paperclips = {R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ustawienie layoutu
        setContentView(R.layout.activity_lungs_test2);


        SharedPreferences sharedPreferences = getSharedPreferences("status", Context.MODE_PRIVATE);
        // The flag defaults to false when absent, so ads are requested until it is stored as true.
        boolean status = sharedPreferences.getBoolean("kupione",false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        if (status==false) {
            mAdView.loadAd(adRequest);
        }

        // Pixel margin = (int)(dp × density): at density 1.5, 52 dp becomes (int) 78.0 = 78 px and
        // 31 dp becomes (int) 46.5 = 46 px.
        float scale = this.getResources().getDisplayMetrics().density;

        final View lungsView = findViewById(R.id.lungsView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int)(12*scale),(int)(31*scale),(int)(12*scale),(int)(52*scale));
        lungsView.setLayoutParams(params);

        final ScrollView scroll = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Zero side margins, with 80 dp on top and 55 dp at the bottom; at density 2.0 that is 160
        // px and 110 px.
        scrollParams.setMargins((int)(0*scale),(int)(80*scale),(int)(0*scale),(int)(55*scale));
        scroll.setLayoutParams(scrollParams);

        // Must exist before the first touch, since onTouchEvent dereferences it directly.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        int x = new Random().nextInt(paperclips.length);

        Drawable res = getResources().getDrawable(paperclips[x]);
        ImageView paperclip = findViewById(R.id.clip);
        paperclip.setImageDrawable(res);

        // Two separate Random objects give tool in 0..5 and y in 0..2, and only tool values 0, 1
        // and 2 lead anywhere.
        int tool = new Random().nextInt(6);
        int y = new Random().nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stainLung = findViewById(R.id.stain);

        // Wrench and syringe each appear 1 time in 6. The stain needs tool 2 and y 2, so it
        // appears 1 time in 18. The other views are left as the layout sets them.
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
        // Feeds the detector first so a swipe over the scroll view is still seen.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    //3. wyloapnie detektora
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        this.gestureObject.onTouchEvent(e);
        return super.onTouchEvent(e);
    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            if (Math.abs(diffX) > Math.abs(diffY)) {
                // The fling must be mostly horizontal, longer than 100 px and faster than 100 px/s
                // horizontally. For example, 120 px right and 30 px up passes if it is fast
                // enough, while 120 px left is ignored below.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        }


                }
            }

            // The fling is never reported as consumed; the caller discards this value.
            return false;
        }

        private void onSwipeRight() {

            finish();
        }


    }
}
