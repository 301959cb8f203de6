/*
 * Shows a liver test screen. onCreate sets its layout and requests a banner ad only when the
 * stored kupione flag is false or absent. It then sets density-scaled margins and randomly shows a
 * paperclip and at most one of three extra images. Every touch is routed from dispatchTouchEvent
 * through onTouchEvent into a gesture detector. That detector's LearnGesture listener finishes the
 * activity on a rightward fling.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.SharedPreferences;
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

public class LiverTest28 extends AppCompatActivity {

    /**
     * Built in onCreate and used by onTouchEvent for each touch after that.
     */
    private GestureDetectorCompat gestureObject;

    /**
     * There are thirteen drawable ids, and any of them may be chosen in onCreate.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,
            R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test28);

        // The default false means ads load whenever nothing has been saved under this key.
        SharedPreferences settings = getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean kupione = settings.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!kupione) {
            mAdView.loadAd(adRequest);
        }

        // Margins are dp times density, truncated to int. At density 3.0 the scroll view gets 240
        // px above and 165 px below.
        final float scale = this.getResources().getDisplayMetrics().density;
        View liverView = findViewById(R.id.liverView);
        RelativeLayout.LayoutParams parlayout1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parlayout1.setMargins((int) (12 * scale), (int) (31 * scale), (int) (12 * scale), (int) (52 * scale));
        liverView.setLayoutParams(parlayout1);

        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins((int) (0 * scale), (int) (80 * scale), (int) (0 * scale), (int) (55 * scale));
        sv.setLayoutParams(params2);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
        Random r = new Random();
        int index1 = r.nextInt(paperclips.length);
        Drawable clip = getResources().getDrawable(paperclips[index1]);
        ImageView paperclip = findViewById(R.id.clip);
        paperclip.setImageDrawable(clip);

        // Of the six tool values, 0 shows the wrench, 1 the syringe and 2 the stain only when
        // paint is 2, a 1/18 chance. Values 3 to 5 leave the screen plain.
        int tool = new Random().nextInt(6);
        int paint = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView strzykawka = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        switch (tool) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                strzykawka.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (paint == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Feeding onTouchEvent here first means the detector still sees touches that child views
        // consume.
        this.onTouchEvent(me);
        return super.dispatchTouchEvent(me);
    }

    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            final float yDistance = event2.getY() - event1.getY();
            final float xDistance = event2.getX() - event1.getX();

            // For a move from (60, 400) to (300, 450) with velocityX 700, xDistance 240 beats
            // yDistance 50 and clears both 100 thresholds, so the screen closes.
            if (Math.abs(xDistance) > Math.abs(yDistance)
                    && Math.abs(xDistance) > 100 && Math.abs(velocityX) > 100) {
                // Leftward flings pass the checks above but are ignored.
                if (xDistance > 0 ) {
                    this.onSwipeRight();
                }
            }

            // This always returns false, and onTouchEvent ignores the value.
            return false;
        }

        private void onSwipeRight() {
            // Finishes this activity, setting no result first.
            LiverTest28.this.finish();
        }
    }
}
