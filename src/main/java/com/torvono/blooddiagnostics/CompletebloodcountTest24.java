/*
 * Shows one complete blood count card: onCreate inflates the layout, loads a banner ad unless the
 * "kupione" preference is true, insets the card and scroll view by fixed dp margins, and decorates
 * the card with a random clip and at most one random prop. Every touch is routed from
 * dispatchTouchEvent into a gesture detector, whose listener finishes the activity on a rightward
 * horizontal fling.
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

public class CompletebloodcountTest24 extends AppCompatActivity {
    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen clip drawables; onCreate picks one by uniform random index over the array length,
     * so entries can be added here without other changes.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completebloodcount_test24);

        SharedPreferences sp = getSharedPreferences("status", MODE_PRIVATE);
        // Defaults to false when the key is absent, so ads load until true is stored under
        // "kupione" in the "status" preferences.
        boolean kupione = sp.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        if (!kupione) {
            mAdView.loadAd(adRequest);
        }

        // Pixels per dp; the int casts truncate, e.g. at density 1.5 the card margins become 18,
        // 46, 18 and 78 px and the scroll view's 0, 120, 0 and 82 px.
        float scale = getResources().getDisplayMetrics().density;  //skalowanie miary dp na piksele

        View completebloodcountView = findViewById(R.id.completebloodcountView);
        // New params replace the ones inflated from the layout, so only this size and these
        // margins apply to the view afterwards.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins((int) (12 * scale), (int) (31 * scale), (int) (12 * scale), (int) (52 * scale));
        completebloodcountView.setLayoutParams(params);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins((int) (0 * scale), (int) (80 * scale), (int) (0 * scale), (int) (55 * scale));
        scrollView.setLayoutParams(params1);

        // Created here, before any touch can reach onTouchEvent, which uses it.
        this.gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //spinacz
        final Random top = new Random();

        //losowanie
        int a;
        a = top.nextInt(paperclips.length);

        Resources res = getResources();

        Drawable drawable = res.getDrawable(paperclips[a]);

        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        int c, d;
        // c picks the prop and d gates the stain: c=0 shows the wrench and c=1 the syringe (1 in 6
        // each), the stain needs c=2 and d=2 (1 in 18), and any other pair changes no view.
        c = top.nextInt(6);
        d = top.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView strzykawka = findViewById(R.id.syringe);
        ImageView plama = findViewById(R.id.stain);

        switch (c) {
            case 0: //szczypce
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1: //strzykawka
                strzykawka.setVisibility(View.VISIBLE);
                break;
            case 2: //plama
                switch (d) {
                    case 2: //plama3
                        plama.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Feeds the detector before normal dispatch, so flings are caught even when a child such
        // as the scroll view consumes the touch and the activity's onTouchEvent would not
        // otherwise be called.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Horizontal travel must dominate, then distance (px) and speed (px/s) must both
            // exceed 100; e.g. dx=150, dy=40, vx=800 finishes the activity, while dx=-150 does
            // nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // False leaves the fling unconsumed in every case.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
