/*
 * Sets up a screen from layout activity_other_test17, decorates it at random, and closes it on a
 * rightward swipe. onCreate does the setup: a stored purchase flag decides whether the banner ad
 * loads, fixed dp margins are turned into pixels for two views, one of thirteen paperclip images
 * is picked, and at most one of three extra images is shown. The gesture detector made in onCreate
 * is the state the touch code shares. dispatchTouchEvent sends each touch through onTouchEvent
 * into that detector, and the inner listener calls finish() on a long, fast, mostly horizontal
 * fling to the right.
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

/**
 * The paperclips array holds 13 drawable ids, and its index is drawn from its length, so entries
 * can be added or removed without changing onCreate.
 */
public class OtherTest17 extends AppCompatActivity {

    //ZMIENNE GLOBALNE
    private GestureDetectorCompat gestureObject;

    //Tworze tablicę ze spinaczkami
    int paperclips[] = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,
            R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every findViewById below searches this layout and finds nothing
        // before it is inflated.
        setContentView(R.layout.activity_other_test17);

        //Pobranie informacji o kupnie z pamięci telefonu
        SharedPreferences settings = getSharedPreferences("status", 0);
        // A missing key reads as false, so the ad loads until true is stored under "kupione" in
        // the private "status" file.
        boolean kupione = settings.getBoolean("kupione", false);

        //Reklama
        AdView ogloszenie = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if (kupione == false) {
            // When the flag is true the AdView stays in the layout but is never asked to load, and
            // the built request goes unused.
            ogloszenie.loadAd(adRequest);
        }

        //Dopasowanie wielkości pustego obszaru (tła) względem wielkości ekranu telefonu
        float density  = getResources().getDisplayMetrics().density;

        View otherView = findViewById(R.id.otherView);
        RelativeLayout.LayoutParams marginesy = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT , RelativeLayout.LayoutParams.MATCH_PARENT);
        // The margins are dp scaled to pixels and cut short by the int cast: at density 1.5 they
        // become 18, 46, 18 and 78 px (31 × 1.5 = 46.5 drops to 46).
        marginesy.setMargins((int)(12*density), (int)(31*density), (int)(12*density), (int)(52*density));
        // New params carry no RelativeLayout rules, so any alignment set in the XML for this view
        // is replaced.
        otherView.setLayoutParams(marginesy);

        //Dopasowanie wielkości scrollView względem wielkości ekranu telefonu
        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams wymiary = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT );
        wymiary.setMargins((int)(0*density), (int)(80*density), (int)(0*density), (int)(55*density));
        scrollView.setLayoutParams(wymiary);

        //GESTURE DETECTOR
        this.gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        //LOSOWANIE SPINACZKÓW

        //I losuję spinaczek

        Random random = new Random();
        // Yields 0 to 12, one per entry of paperclips.
        int rand = random.nextInt(paperclips.length);
        Drawable spinaczek = getResources().getDrawable(paperclips[rand]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(spinaczek);

        //LOSOWANIE ŚMIECI DO WYRZUCENIA
        //Losuję szanse na pojawienie się grafiki
        Random random2 = new Random();
        // Values 3, 4 and 5 fall to the default branch and show nothing.
        int rand2 = random2.nextInt(6);

        //Losuję śmiecie
        Random random3 = new Random();
        int rand3 = random3.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        // This code only ever sets the three images to VISIBLE, so at most one appears: wrench
        // 1/6, syringe 1/6, stain 1/6 × 1/3 = 1/18, none 11/18.
        switch (rand2){
            case 0: wrench.setVisibility(View.VISIBLE);
                break;
            case 1: syringe.setVisibility(View.VISIBLE);
                break;
            case 2:  if (rand3==2) {
                stain.setVisibility(View.VISIBLE);
            }
                break;
            default: break;
        }
    }


    //GESTURE DETECTOR

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector is fed here first so it also sees touches that a child such as the
        // ScrollView consumes, which would never reach Activity.onTouchEvent.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * An inner class, so onSwipeRight can call finish() on the enclosing activity.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // Horizontal must dominate: going from (50, 200) to (300, 240) gives diffX 250 against
            // diffY 40, which passes, then 250 > 100 and |velocityX| > 100 are also needed.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A leftward fling passes the checks above but does nothing.
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // The result is always false, and onTouchEvent drops what the detector returns anyway.
            return false;
        }

        private void onSwipeRight(){
            finish();

        }


    }



}
