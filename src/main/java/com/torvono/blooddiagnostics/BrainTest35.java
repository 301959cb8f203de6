/*
 * Displays one brain test picture screen, with a banner ad that is requested only while the
 * "kupione" preference is false. onCreate sizes the picture and scroll areas with dp-based pixel
 * margins, shows one of thirteen clip drawables at random, and may reveal a wrench, syringe or
 * stain image. Touches reach a gesture detector before normal dispatch, and a rightward fling ends
 * the activity.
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

public class BrainTest35 extends AppCompatActivity {

    /**
     * Built once in onCreate; onTouchEvent gives it every event so it can recognise flings.
     */
    private GestureDetectorCompat gestureObject;
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6,
            R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12,
            R.drawable.clip13};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test35);

        SharedPreferences sharedPref = getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean kupione = sharedPref.getBoolean("kupione", false);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // When kupione is true the AdView stays in the layout, and only the request is skipped.
        if (!kupione) mAdView.loadAd(adRequest);

        float scale = getResources().getDisplayMetrics().density;
        View brainView = findViewById(R.id.brainView);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // At density 2.0 brainView gets 24, 62, 24 and 104 px for left, top, right and bottom.
        int left = (int) (1 * 12 * scale);
        int top = (int) (31 * scale);
        int right = (int) (1 * 12 * scale);
        int bottom = (int) (52 * scale);
        rl.setMargins(left, top, right, bottom);
        brainView.setLayoutParams(rl);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams rv = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The same locals are reused for the scroll view; at density 2.0 this gives 0, 160, 0 and
        // 110 px.
        left = (int) (1 * 0 * scale);
        bottom = (int) (1 * 55 * scale);
        right = (int) (1 * 0 * scale);
        top = (int) (1 * 80 * scale);
        rv.setMargins(left, top, right, bottom);
        scrollView.setLayoutParams(rv);

        this.gestureObject = new GestureDetectorCompat(this, new BrainTest35.LearnGesture());

        Random rand = new Random();
        // The result runs from 0 to 12, one index for each of the 13 ids, so it always stays
        // inside the array.
        int clipImage = rand.nextInt(paperclips.length);
        Drawable d = getResources().getDrawable((paperclips[clipImage]));
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(d);

        int diagnosisRand = new Random().nextInt(6);
        // This draw only matters when diagnosisRand is 2, where a value of 2 here (1 in 3) reveals
        // the stain.
        int diagnosisRandStain = new Random().nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // Only 0, 1 and 2 have cases, so half of all draws leave every extra image as the layout
        // set it.
        switch (diagnosisRand){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(diagnosisRandStain == 2) stain.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The gesture detector sees the event before child views do, so a fling over the scroll
        // view still counts.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector's return value is ignored; the result comes from the default handler.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both limits are raw pixels and pixels per second, so on a denser screen a
                // shorter physical swipe passes.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) onSwipeRight();
                }
            }

            return false;
        }

        /**
         * Closing the activity is the only effect of a qualifying swipe.
         */
        private void onSwipeRight() {
            finish();
        }
    }

}
