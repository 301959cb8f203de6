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
 * Detail screen for one test. It shows a random paperclip and sometimes one extra prop image. The
 * banner loads only without the "kupione" flag. A fast right swipe closes the screen.
 */
public class HeartTest1 extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;

    //spinacze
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
            R.drawable.clip13
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_test1);

        //SharedPreferences do sprawdzenia, czy aplikacja została zakupiona
        SharedPreferences sp =
                getSharedPreferences("status", MODE_PRIVATE);
        boolean kupione = sp.getBoolean("kupione", false);

        //banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false) {
            mAdView.loadAd(adRequest);
        }

        //pozycjonowanie heartView w zależności od rozdzielczości i density ekranu
        float density = getResources().getDisplayMetrics().density;
        View heartView = findViewById(R.id.heartView);
        RelativeLayout.LayoutParams boyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        boyParams.setMargins((int) (12 * density), (int) (31 * density), (int) (12 * density), (int) (52 * density));
        heartView.setLayoutParams(boyParams);


        ScrollView scrollView = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The scroll view spans the full width, sitting 80 dp below the top and 55 dp above the
        // bottom. At density 3.0 that is 240 and 165 px.
        listParams.setMargins((int) (0 * density), (int) (80 * density), (int) (0 * density), (int) (55 * density));
        scrollView.setLayoutParams(listParams);

        // Gesture detection
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //obrazki do losowej karty:

        Random rand3 = new Random();
        // This gives 0 to 12, matching the 13 entries in paperclips.
        int paperclip = rand3.nextInt(paperclips.length);
        Drawable paperclipdrawable = getResources().getDrawable(paperclips[paperclip]);
        ImageView clip_imageview = findViewById(R.id.clip);
        clip_imageview.setImageDrawable(paperclipdrawable);



        Random rand = new Random();//0-5
        Random rand2 = new Random();//0-2
        // The odds are: wrench when stain is 0 (1/6), syringe when 1 (1/6), stain image only when
        // stain is 2 and dye is 2 (1/18). Otherwise nothing is shown (11/18).
        int stain = rand.nextInt(6);
        int dye = rand2.nextInt(3);

        ImageView wrench_imageview = findViewById(R.id.wrench);
        ImageView syringe_imageview = findViewById(R.id.syringe);
        ImageView stain_imageview = findViewById(R.id.stain);

        // Views are only ever made visible here. Values 3 to 5 fall through with no case.
        switch (stain) {
            case 1:
                syringe_imageview.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (dye == 2) {
                    stain_imageview.setVisibility(View.VISIBLE);
                }
                break;
            case 0:
                wrench_imageview.setVisibility(View.VISIBLE);
                break;
        }
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // pass every touch to the gesture detector before normal dispatch
        this.onTouchEvent(ev);
        // Feeding the detector here catches swipes even when the ScrollView consumes the touch
        // itself.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    /**
     * The swipe must be mainly horizontal, with both distance and horizontal speed above 100.
     * Leftward swipes are ignored.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            float swipeOffVertical = Math.abs(event2.getY() - event1.getY());
            float swipeOffHorizontal = Math.abs(event2.getX() - event1.getX());

            // a fast, mostly horizontal swipe to the right closes the screen
            if (swipeOffHorizontal > swipeOffVertical)
                if (swipeOffHorizontal > 100 && Math.abs(velocityX) > 100)

                    if (event2.getX() - event1.getX() > 0) {

                        onSwipeRight();
                    }
            // False leaves the fling unconsumed, so scrolling still works.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }
}
