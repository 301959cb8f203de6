/*
 * Sets up a scrolling screen with a button that opens the Table11 activity. It also loads a banner
 * ad unless the saved 'kupione' flag is true, resizes the liver view and the scroll view with
 * density-scaled margins, and shows a random paperclip plus possibly a wrench, syringe or stain.
 * Touches pass from dispatchTouchEvent to onTouchEvent and on to the gesture detector made in
 * onCreate, whose LearnGesture listener finishes the activity on a rightward, mostly horizontal
 * fling.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class LiverTest39 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Holds thirteen drawables. The index is drawn with nextInt(paperclips.length).
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,
            R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test39);

        ImageButton table11 = findViewById(R.id.table11);

        // Each tap starts a new Table11 activity on top of this one, even if one was opened
        // before.
        table11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Table11.class);
                startActivity(intent);
            }

        });

        SharedPreferences settings = getSharedPreferences("status", Context.MODE_PRIVATE);
        // With no saved value this is false, so the ad request below is sent.
        boolean kupione = settings.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!kupione) {
            mAdView.loadAd(adRequest);
        }

        // The casts truncate dp × density: at density 1.5, 12 dp becomes 18 px and 31 dp becomes
        // 46 px.
        final float scale = this.getResources().getDisplayMetrics().density;
        View liverView = findViewById(R.id.liverView);
        RelativeLayout.LayoutParams parlayout1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parlayout1.setMargins((int) (12 * scale), (int) (31 * scale), (int) (12 * scale), (int) (52 * scale));
        // The fresh params replace those from the layout, so only the size and margins set here
        // take effect.
        liverView.setLayoutParams(parlayout1);

        ScrollView sv = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins((int) (0 * scale), (int) (80 * scale), (int) (0 * scale), (int) (55 * scale));
        sv.setLayoutParams(params2);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());
        Random r = new Random();
        // The bound comes from the array length, so the index always falls between 0 and 12.
        int index1 = r.nextInt(paperclips.length);
        Drawable clip = getResources().getDrawable(paperclips[index1]);
        ImageView paperclip = findViewById(R.id.clip);
        paperclip.setImageDrawable(clip);

        // The two draws are independent: tool is 0 to 5 and paint is 0 to 2.
        int tool = new Random().nextInt(6);
        int paint = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView strzykawka = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // Values 3, 4 and 5 reveal nothing. The wrench and the syringe each have chance 1/6.
        switch (tool) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                strzykawka.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Needs both tool 2 and paint 2, giving a chance of 1/18.
                if (paint == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Passing the event to the detector before super lets gestures be seen even when a child
        // view consumes the touch.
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

            // Example: a fling from x 400 to x 150 passes the checks with xDistance −250, but the
            // sign test below ignores it because it moves left.
            if (Math.abs(xDistance) > Math.abs(yDistance)
                    && Math.abs(xDistance) > 100 && Math.abs(velocityX) > 100) {
                if (xDistance > 0 ) {
                    this.onSwipeRight();
                }
            }

            // Always reports the fling as unhandled.
            return false;
        }

        private void onSwipeRight() {
            LiverTest39.this.finish();
        }
    }
}
