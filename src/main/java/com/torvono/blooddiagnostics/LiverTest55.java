/*
 * Builds one liver-test page and dismisses it when the user swipes right. The "status" preferences
 * flag "kupione" suppresses the banner ad. Fixed dp margins are converted to pixels with the
 * screen density, and two independent Random draws pick the clip image and an optional decoration.
 * Touches flow from dispatchTouchEvent into onTouchEvent and on to gestureObject, which calls
 * LearnGesture.onFling. That callback finishes the activity once the movement passes its
 * direction, distance and speed thresholds.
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

public class LiverTest55 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * Holds 13 entries.
     */
    int paperclips[] = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liver_test55);

        SharedPreferences settings = getSharedPreferences("status",0);

        // If the flag was never written, false is returned and the ad is requested.
        boolean bought = settings.getBoolean("kupione", false);

        ///---------- Advert banner -------------------------------------------------
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(bought==false)
            adView.loadAd(adRequest);

        // Margins in dp
        final float scale = this.getResources().getDisplayMetrics().density;
        //info bar
        final View liverView =  findViewById(R.id.liverView);
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Conversion example: at density 1.0 the margins are 12, 31, 12 and 52 px, and at 3.0 they
        // are 36, 93, 36 and 156 px.
        int left_marg = (int) (12*scale);
        int upper_marg = (int) (31*scale);
        int right_marg = (int) (12*scale);
        int lower_marg = (int) (52*scale);
        lp.setMargins(left_marg, upper_marg, right_marg, lower_marg);
        liverView.setLayoutParams(lp);

        // scroll view
        final ScrollView scroll =  findViewById(R.id.scrollView);
        // New wrap-content params replace the scroll view's layout params, so it takes these
        // margins and no other RelativeLayout rules.
        final RelativeLayout.LayoutParams sp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        left_marg = (int) (0*scale);
        upper_marg = (int) (80*scale);
        right_marg = (int) (0*scale);
        lower_marg = (int) (55*scale);
        sp.setMargins(left_marg, upper_marg, right_marg, lower_marg);
        scroll.setLayoutParams(sp);


        // Assigned here so that onTouchEvent has a detector; a touch arriving earlier would fail
        // on null.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // Taking random clip
        Random las_clip = new Random();
        // nextInt with the array length yields a valid index from 0 to 12, so each of the 13 clips
        // is equally likely.
        int random_clip_number = las_clip.nextInt(paperclips.length);
        Drawable IMG;
        IMG = getResources().getDrawable(paperclips[random_clip_number]);
        ImageView any_clip = findViewById(R.id.clip);
        any_clip.setImageDrawable(IMG);

        // Drawing additional things
        Random licznik = new Random();
        // Half of all launches (rand_num 3, 4 or 5) show no extra picture. rand_char matters only
        // in case 2.
        int rand_num = licznik.nextInt(6);
        int rand_char = licznik.nextInt(3);
        ImageView wrench = findViewById(R.id.wrench);
        ImageView injection = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);
        switch (rand_num)
        {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                injection.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(rand_char==2)
                    stain.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch reaches this detector through dispatchTouchEvent, including touches that a
        // child view consumes.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float sensitvity = 100;
            float distance = event2.getY() - event1.getY();
            float distance_horizontal = event2.getX() - event1.getX();

            // With a start at (300, 400) and an end at (80, 420), dx is -220. The test passes, but
            // the sign check below ignores the swipe, because only dx > 0 closes the screen.
            if ((Math.abs(distance_horizontal) > Math.abs(distance)) && (Math.abs(distance_horizontal) > sensitvity) && (Math.abs(velocityX) > sensitvity)) {
                if( distance_horizontal > 0) onSwipeRight();
            }
            return false;
        }

        private void onSwipeRight() {
            // Uses the outer instance because finish belongs to the activity, not to the listener.
            LiverTest55.this.finish();
        }
    }
}
