/*
 * Displays the activity_completebloodcount_test1 layout inside a scroll view and requests a banner
 * ad unless the stored "kupione" flag is true. On each creation it decorates the page at random:
 * it sets one of thirteen paperclip images and may make one of the wrench, syringe or stain views
 * visible. A rightward horizontal fling anywhere on the screen closes it.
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

public class CompletebloodcountTest1 extends AppCompatActivity {
    /**
     * Every touch reaches this through dispatchTouchEvent, so the closing swipe also works over
     * the scroll view.
     */
    private GestureDetectorCompat gestureObject;

    /**
     * The index comes from nextInt(paperclips.length), which gives 0 to 12.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completebloodcount_test1);

        SharedPreferences sp = getSharedPreferences("status", MODE_PRIVATE);
        // Read once here. A missing key gives false, so the banner is requested when nothing has
        // been stored.
        boolean kupione = sp.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        if (!kupione) {
            mAdView.loadAd(adRequest);
        }

        float scale = getResources().getDisplayMetrics().density;  //skalowanie miary dp na piksele

        View completebloodcountView = findViewById(R.id.completebloodcountView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins((int) (12 * scale), (int) (31 * scale), (int) (12 * scale), (int) (52 * scale));
        completebloodcountView.setLayoutParams(params);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the container, the scroll view gets no side margins, only 80 dp at the top and 55
        // dp at the bottom. With density 2.0 that is 160 and 110 pixels.
        params1.setMargins((int) (0 * scale), (int) (80 * scale), (int) (0 * scale), (int) (55 * scale));
        scrollView.setLayoutParams(params1);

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
        // c and d are drawn from the same Random right after the clip index, each with uniform
        // odds over its range.
        c = top.nextInt(6);
        d = top.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView strzykawka = findViewById(R.id.syringe);
        ImageView plama = findViewById(R.id.stain);

        // Only c values 0, 1 or 2 can show anything, and for 2 the stain also needs d to be 2. The
        // wrench and the syringe each appear with chance 1/6 and the stain with chance 1/18. For c
        // from 3 to 5 all three views keep the visibility set by the layout. Example: c=2 with d=1
        // shows nothing extra.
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
        // Forwarding each event before normal dispatch lets the detector see touches that the
        // scroll view would otherwise consume.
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
            // Example: a fling that moves 150 pixels right and 40 down passes every check if
            // velocityX exceeds 100, and it closes the page. A 150-pixel fling to the left is
            // ignored.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // onTouchEvent ignores this result, so returning false has no effect here.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
