/*
 * Sets up one kidney-test screen. It loads a banner ad unless a saved purchase flag is true, lays
 * out the main view and scroll view with density-scaled margins, and shows a random clip plus
 * possibly one prop. Each touch passes from dispatchTouchEvent into onTouchEvent and the gesture
 * detector, and its LearnGesture listener finishes the activity when the fling goes right. The
 * detector comes from onCreate, which must run before any touch is processed.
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

public class KidneyTest22 extends AppCompatActivity{

    /**
     * The clip index is nextInt(paperclips.length), so editing this array changes the choices with
     * no other code change.
     */
    int[] paperclips = { R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};
    private GestureDetectorCompat gestureObject ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidney_test22);
        // With no "kupione" entry stored, false is read and the ad is requested.
        SharedPreferences sharedPref = getSharedPreferences("status", Context.MODE_PRIVATE);
        boolean pobierz = sharedPref.getBoolean("kupione", false);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(pobierz==false)
            mAdView.loadAd(adRequest);

        // Margins are dp times density, truncated by (int); at density 1.5 the 12 dp side margins
        // become 18 px and the 52 dp bottom margin becomes 78 px.
        float scale = getResources().getDisplayMetrics().density;

        View kidneyView = findViewById(R.id.kidneyView);
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parms.setMargins((int)(int)(12 * scale), (int)(31 * scale), (int)(12 * scale), (int)(52 * scale)); // substitute parameters for left, top, right, bottom
        kidneyView.setLayoutParams(parms);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parms2.setMargins((int)(int)(0 * scale), (int)(80 * scale), (int)(0 * scale), (int)(55 * scale)); // substitute parameters for left, top, right, bottom
        scrollView.setLayoutParams(parms2);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        int random = new Random().nextInt(paperclips.length);
        Drawable png = getResources().getDrawable(paperclips[random]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(png);

        // Each of wrench and syringe has chance 1/6. The stain needs random2 == 2 and random3 ==
        // 2, a 1/18 chance. In the other 11/18 of launches nothing is made visible, and this code
        // never hides anything.
        int random2 = new Random().nextInt(6);
        int random3 = new Random().nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch (random2){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(random3==2)
                    stain.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sending the event to onTouchEvent before dispatching it lets the gesture detector see
        // swipes over child views, such as the scroll view, that would otherwise absorb them.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    // Override onTouchEvent() to forward the event to the GestureDetector.
// Pass the onTouchEvent to the gesture detector with a
// nonnull argument.
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    // Override the onFling() method to perform the required action in case of a swipe event.
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){
            float deltaY = event2.getY() - event1.getY();
            float deltaX = event2.getX() - event1.getX();
            // Thresholds are raw pixels and pixels per second, independent of density. Moving from
            // x 80 to x 260 with a y change of 70 and an x velocity of 600 finishes the screen;
            // the same path leftward fails deltaX > 0.
            if (Math.abs(deltaX) > Math.abs(deltaY))
                if (Math.abs(deltaX) > 100 && Math.abs(velocityX) > 100)
                    if (deltaX > 0)
                        this.onSwipeRight();
            // False is returned on every path, even after finish(), so the fling is never reported
            // as consumed.
            return false;
        }
        private void onSwipeRight(){
            finish();
        }
    }
}
