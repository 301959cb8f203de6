/*
 * Builds a liver-test screen from its own layout. It loads a banner ad unless a stored preference
 * flag is true, and resets margins on two views in pixels derived from screen density. It then
 * decorates the page at random with one of thirteen clip images and at most one of three extra
 * images. A button opens Table12. Every touch is passed through dispatchTouchEvent to a gesture
 * detector, whose listener finishes the activity on a long, fast, mostly horizontal fling to the
 * right.
 */
package com.torvono.blooddiagnostics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class LiverTest41 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Holds 13 ids.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8,
            R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test41);

        ImageButton table12 = findViewById(R.id.table12);
        table12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), Table12.class);
                startActivity(intent1);
            }
        });

        SharedPreferences prefs = this.getSharedPreferences(
                "status", MODE_PRIVATE);
        // A missing key reads as false, so ads load until something stores true under "kupione" in
        // the private "status" preferences.
        boolean kupione = prefs.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(kupione == false) {
            mAdView.loadAd(adRequest);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;

        View liverView = findViewById(R.id.liverView);
        // These fresh params carry no RelativeLayout rules, so any placement rules set in the
        // layout XML for liverView are dropped and only size and margins remain.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // dp values become pixels by multiplying and truncating. At density 2.0 the margins are
        // 24, 62 and 104 px, and at density 1.5 the top margin 31 gives 46.5, cut to 46.
        int m1 = (int)(12*density);
        int t1 = (int)(31*density);
        int b1 = (int)(52*density);
        params1.setMargins(m1, t1, m1, b1);
        liverView.setLayoutParams(params1);

        ScrollView mScrollView = findViewById(R.id.scrollView);
        // The scroll view gets no side margin, 80 dp on top and 55 dp below, and it too loses any
        // rules from the XML.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int m2 = (int)(0*density);
        int t2 = (int)(80*density);
        int b2 = (int)(55*density);
        params2.setMargins(m2, t2, m2, b2);
        mScrollView.setLayoutParams(params2);

        // Created here, before any touch can arrive, because both touch methods below call into it
        // directly.
        this.gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        Random ran = new Random();
        // nextInt(13) yields 0 to 12, so every index is valid and each clip is equally likely.
        int x = ran.nextInt(paperclips.length);
        Drawable clip = getResources().getDrawable(paperclips[x]);
        ImageView clipView = findViewById(R.id.clip);
        clipView.setImageDrawable(clip);

        Random ran2 = new Random();
        // y spans 0 to 5 but only 0, 1 and 2 have cases. The wrench and the syringe each show with
        // chance 1/6, and values 3 to 5 show nothing.
        int y = ran2.nextInt(6);
        Random ran3 = new Random();
        int z = ran3.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch (y){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                // The stain needs both y == 2 and z == 2, a chance of 1/6 × 1/3 = 1/18. Views are
                // only ever made visible here, so their starting state comes from the layout.
                if(z == 2){
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Runs for every touch before the view hierarchy sees it, so a fling that starts over the
     * scroll view still reaches the detector. Returning super's result leaves normal dispatch
     * unchanged.
     */
    public boolean dispatchTouchEvent(MotionEvent motionEvent){
        onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public boolean onTouchEvent(MotionEvent event){
        // The detector's return value is ignored, so the default handling alone decides the
        // result.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            // Differences are in raw pixels between the down event and the last event, so the 100
            // thresholds do not scale with density. diffX 150, diffY 40 and velocityX 800 closes
            // the screen, while diffX -150 or diffY 200 does nothing.
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // A mainly horizontal, long and fast enough fling to the right closes the screen
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX)>100.0 && Math.abs(velocityX)>100.0) {
                if (diffX > 0) {
                    onSwipeRight();
                }
            }
            // The fling is reported as unconsumed in every case.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

}
