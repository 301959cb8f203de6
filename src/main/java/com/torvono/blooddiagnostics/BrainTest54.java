/*
 * Builds a screen from activity_brain_test54. A banner ad loads unless the "kupione" flag in the
 * "status" preferences is true, and the main view and the scroll view get fixed dp margins. One
 * random paperclip image is shown, plus at most one wrench, syringe or stain image. Every touch
 * goes to a gesture detector whose listener closes the screen on a fast rightward fling.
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

public class BrainTest54 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    int paperclips[] = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,
            R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test54);
        // A missing "kupione" key reads as false, so ads load until the flag is stored as true.
        SharedPreferences sp = getSharedPreferences("status", MODE_PRIVATE);
        boolean kupione = sp.getBoolean("kupione", false);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false) {adView.loadAd(adRequest);}

        // Pixels per dp. Each margin below is dp times this, truncated by the int cast, so at
        // density 1.5 the 31 dp margin becomes 46 px.
        final float scale = getResources().getDisplayMetrics().density;
        View brainView = findViewById(R.id.brainView);
        RelativeLayout.LayoutParams parametry = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int a, b, c, d;
        a = (int) (12 * scale);
        b = (int) (31 * scale);
        c = (int) (12 * scale);
        d = (int) (52 * scale);
        // The order is left, top, right, bottom, which at density 2.0 gives 24, 62, 24 and 104 px.
        parametry.setMargins(a, b, c, d);
        brainView.setLayoutParams(parametry);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams parametry2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int a2, b2, c2, d2;
        a2 = (int) (0 * scale);
        b2 = (int) (80 * scale);
        c2 = (int) (0 * scale);
        d2 = (int) (55 * scale);
        parametry2.setMargins(a2, b2, c2, d2);
        scrollView.setLayoutParams(parametry2);

        this.gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        Random random = new Random();
        // The bound is the array length, so the index into the 13 entries is never out of range.
        int s = random.nextInt(paperclips.length);
        Drawable clipdrawable = getResources().getDrawable(paperclips[s]);
        final ImageView clipimage = findViewById(R.id.clip);
        clipimage.setImageDrawable(clipdrawable);

        Random randomthing = new Random();
        int t = randomthing.nextInt(6);
        int u = randomthing.nextInt(3);
        final ImageView wrenchimage = findViewById(R.id.wrench);
        final ImageView syringimage = findViewById(R.id.syringe);
        final ImageView stainimage = findViewById(R.id.stain);
        // t has six values but only 0 to 2 have cases. The odds are wrench 1/6, syringe 1/6, stain
        // 1/18 (t and u both 2), and nothing extra 11/18.
        switch (t) {
            case 0:
                wrenchimage.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringimage.setVisibility(View.VISIBLE);
                break;
            case 2:
                switch (u) {
                    case 2:
                        stainimage.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Feeds the detector before child views such as the scroll view see the event, so flings
        // over them still count. The detector's result is ignored.
        onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.gestureObject.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // Only mostly horizontal flings count: 200 px right with 40 px down passes, while 60
            // px right with 150 px down does not.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Needs more than 100 px of travel and more than 100 px per second of horizontal
                // speed.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    // Leftward flings, with a negative diffX, do nothing.
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returns false in every case, so the fling is never reported as consumed.
            return false;
        }
        private void onSwipeRight() {
            finish();
        }
    }
}
