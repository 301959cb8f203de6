/*
 * Sets up one test's detail screen once, in onCreate: it loads the banner unless the kupione
 * preference is true, shows a paperclip picked at random from paperclips, and may make one of
 * three decorative images visible. There is no button here. Every touch is copied to a gesture
 * detector, whose fling handler closes the screen when the swipe goes rightward.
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

public class ThyroidTest11 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    /**
     * Thirteen drawable ids; onCreate picks one with nextInt(paperclips.length), so the range
     * follows the array length.
     */
    int[] paperclips = new int[]{
            R.drawable.clip1,
            R.drawable.clip2,
            R.drawable.clip3,
            R.drawable.clip4,
            R.drawable.clip5,
            R.drawable.clip6,
            R.drawable.clip7,
            R.drawable.clip8,
            R.drawable.clip9,
            R.drawable.clip10,
            R.drawable.clip11,
            R.drawable.clip12,
            R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thyroid_test11);

        //wczytywanie danych o zakupioenej ulepszce
        SharedPreferences sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        // Read a single time; with a default of false, a missing key means the banner is
        // requested.
        boolean kupione = sp.getBoolean("kupione", false);

        //bannery - jeśli nie kupiono ulepszenia
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) {
            mAdView.loadAd(adRequest);
        }

        // Pixels are dp times density, truncated by the cast: at density 2.0 the 12 dp side
        // margins of thyroidView are 24 px and its 52 dp bottom margin is 104 px.
        float density = getResources().getDisplayMetrics().density;
        View thyroidView = findViewById(R.id.thyroidView);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setMargins((int)(12 * density), (int)(31 * density), (int)(12 * density), (int)(52 * density));
        thyroidView.setLayoutParams(layout);

        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollViewLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The scroll view has no side margins and is inset 80 dp from the top and 55 dp from the
        // bottom.
        scrollViewLayout.setMargins((int)(0 * density), (int)(80 * density), (int)(0 * density), (int)(55 * density));
        scrollView.setLayoutParams(scrollViewLayout);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        Random r2 = new Random();
        // nextInt(paperclips.length) returns 0 to 12, one index per clip.
        int wartosc2 = r2.nextInt(paperclips.length);
        Drawable drawable = getResources().getDrawable(paperclips[wartosc2]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        Random r3 = new Random();
        // wartosc3 covers 0 to 5 and wartosc4 covers 0 to 2, giving odds of 1 in 6 for the wrench,
        // 1 in 6 for the syringe and 1 in 18 for the stain (both draws equal to 2). The other
        // draws leave visibility untouched, and only one case runs.
        int wartosc3 = r3.nextInt(6);
        Random r4 = new Random();
        int wartosc4 = r4.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch(wartosc3){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(wartosc4 == 2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event goes to the gesture detector first, then through normal dispatch, so views
        // that consume touches do not hide swipes from it.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Only onFling is overridden; other gestures keep their default do-nothing behavior.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // A swipe closes the screen only if it is mostly horizontal, travels more than 100 px
            // at over 100 px per second, and ends to the right of its start. For example, 110 px
            // right and 20 px up at 400 px/s qualifies, but a leftward swipe never does.
            if(Math.abs(diffX) > Math.abs(diffY)){
                if(Math.abs(diffX) > 100 && Math.abs(velocityX) > 100){
                    if(diffX > 0){
                        onSwipeRight();
                    }
                }
            }
            // false is returned on every path, so the fling is never reported as consumed.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
