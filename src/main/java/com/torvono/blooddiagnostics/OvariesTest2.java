/*
 * Shows the screen inflated from activity_ovaries_test2. onCreate loads a banner ad unless a
 * stored flag is set, gives two views new density-scaled margins, and picks at random a clip image
 * and at most one of three extra images. Every touch first goes to a gesture detector whose
 * LearnGesture listener closes the activity on a fast left-to-right fling. The detector is created
 * in onCreate and then read on each touch.
 */
package com.torvono.blooddiagnostics;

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

public class OvariesTest2 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    /**
     * Drawable ids for the clip image. The pick uses nextInt(paperclips.length), so adding ids
     * widens the range, and an empty array would make nextInt throw.
     */
    int paperclips [] = {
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
            R.drawable.clip13,
    };

    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovaries_test2);

        // TUTAJ WCHODZI ADS
        // select Whether or not to show the Ad on the device
        boolean to_remove_ads;

        // Mode 0 is MODE_PRIVATE. getBoolean falls back to false when the key is absent, so ads
        // load until true is stored under that key.
        SharedPreferences settings = getSharedPreferences("status", 0);
        boolean dataSaved = settings.getBoolean("kupione", false);
        to_remove_ads = dataSaved;

        // reference to AdView component
        AdView adView = findViewById(R.id.adView);
        // build an Ad Request --> which basically tells the system to start loading
        // Ads --> from Google
        AdRequest adRequest = new AdRequest.Builder().build();
        // check to remove Ads or not
        if (!to_remove_ads){
            // load the adView by passing the Ad Request
            adView.loadAd(adRequest);
        }

        // Margins are dp times density, truncated by the int cast. At 1.5 the top 31 gives 46.5,
        // so 46 px; at 2.0 the four margins are 24, 62, 24 and 104.
        float scale = getResources().getDisplayMetrics().density;

        View ovariesView = findViewById(R.id.ovariesView);
        // New RelativeLayout params hold no layout rules, so any XML alignment rules on these
        // views are dropped. Only the size and margins set here apply.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llp.setMargins((int) (12 * scale ), (int) (31 * scale ), (int) (12 * scale ), (int) (52*scale)); // left, top, right, bottom
        ovariesView.setLayoutParams(llp);

        final RelativeLayout.LayoutParams menu = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ScrollView scrollView = findViewById(R.id.scrollView);

        menu.setMargins((int) (0 * scale ), (int) (80 * scale ), (int) (0 * scale ), (int) (55 * scale ));

        scrollView.setLayoutParams(menu);




        gestureObject = new GestureDetectorCompat(this,new OvariesTest2.LearnGesture());

        Random r = new Random();
        // nextInt(paperclips.length) gives 0 to 12, one value per paperclips entry.
        int i1 = r.nextInt(paperclips.length);

        Drawable draw = getResources().getDrawable(paperclips[i1]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(draw);


        // The wrench shows with chance 1/6 and the syringe with 1/6. The stain shows only when x1
        // and y1 are both 2, which is 1/6 x 1/3 = 1/18. In the other 11/18 nothing changes, and at
        // most one image is made visible.
        Random x = new Random();
        int x1 = x.nextInt(6);
        Random y = new Random();
        int y1 = y.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        switch (x1) {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;

            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;

            case 2:
                switch (y1) {
                    case 2:
                        stain.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }

    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Feeding the detector before normal dispatch lets it see touches that a child such as the
        // ScrollView consumes, which would otherwise never reach onTouchEvent.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }



    class LearnGesture extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            final int SWIPE_MIN_DISTANCE = 100;
            final int SWIPE_THRESHOLD_VELOCITY = 100;

            // Positions are in pixels and velocity in pixels per second. From (50, 300) to (220,
            // 340), deltaX is 170 and deltaY is 40, so horizontal wins and 170 > 100; with
            // velocityX 800 the activity finishes. A move from x 300 to 130 gives -170 and is
            // ignored.
            float deltaY = event2.getY() - event1.getY();
            float deltaX = event2.getX() - event1.getX();
            if (Math.abs(deltaX) > Math.abs(deltaY)) {

                if(Math.abs(deltaX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    if (deltaX > 0) {
                        this.onSwipeRight();
                    }
                }
            }

            return false;

        }


        private void onSwipeRight() {
                finish();
        }



    }

}
