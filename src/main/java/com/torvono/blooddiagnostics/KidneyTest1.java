/*
 * Sets up the activity_kidney_test1 screen with a banner ad for users without the stored "kupione"
 * flag, a randomly chosen clip image and, sometimes, one extra random image. onCreate does the
 * setup in order: banner, density-scaled margins for two views, the gesture detector, then the
 * random images. dispatchTouchEvent passes each touch to the detector, whose listener closes the
 * screen on a rightward fling.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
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

public class KidneyTest1 extends AppCompatActivity {
    private GestureDetectorCompat gestureObject;

    /**
     * Holds 13 entries.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidney_test1);

        //Reklamy
        SharedPreferences sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        // When the stored flag is true the banner gets no request, so no ad is loaded into it.
        boolean kupione = sp.getBoolean("kupione", false);
        //BANNER
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        if (kupione==false) {
            adView.loadAd(adRequest1);
        }
        //Poprawianie wymiarów kidneyView param

        float px = getResources().getDisplayMetrics().density;
        int kidneyView1 = (int)(12 * px);
        int kidneyView2 = (int)(31 * px);
        int kidneyView3 = (int)(52 * px);

        View kidneyView = findViewById(R.id.kidneyView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(kidneyView1,kidneyView2,kidneyView1,kidneyView3);
        kidneyView.setLayoutParams(layoutParams);

        //Poprawianie wymiarów ScrollView param
        int scrollView1 = (int)(0 * px);
        // The scroll view gets 0 dp side margins, 80 dp at the top and 55 dp at the bottom; these
        // params replace the inflated ones, so XML layout rules for it are dropped.
        int scrollView2 = (int)(80 * px);
        int scrollView3 = (int)(55 * px);

        ScrollView scroller = findViewById(R.id.scrollView);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams2.setMargins(scrollView1,scrollView2,scrollView1,scrollView3);
        scroller.setLayoutParams(layoutParams2);

        //UTWORZENIE DETEKTORA GESTÓW
        this.gestureObject = new GestureDetectorCompat(this, new KidneyTest1.LearnGesture());
        //KLIP

        Random generator = new Random();
        // nextInt(13) yields 0 to 12, always a valid index, so each clip is equally likely and a
        // new one is picked each time the screen is created.
        int i = generator.nextInt(paperclips.length);
        Drawable drawable = getResources().getDrawable(paperclips[i]);
        ImageView clip=findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        //POZOSTAŁE ELEMENTY
        Random random = new Random();
        // With j in 0 to 5 and d in 0 to 2, the wrench shows with chance 1/6, the syringe 1/6 and
        // the stain 1/18 (j 2 and d 2), and nothing extra appears 11/18 of the time; at most one
        // image is made visible and none is hidden here.
        int j = random.nextInt(6);
        int d = random.nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        switch (j){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (d==2) {
                    stain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //OBSŁUGA DOTYKU
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        this.gestureObject.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    //DO ZBIERANIA WSZYSTKICH ZDARZEŃ
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Feeds every touch to the detector before normal dispatch, so a fling over the scroll
        // view, which consumes touches, still closes the screen.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    //KLASA OBSŁUGUJĄCA GESTY
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float SWIPE_THRESHOLD = 100;
            float SWIPE_VELOCITY_THRESHOLD = 100;

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Fires only for a mostly horizontal move of over 100 px at over 100 px/s; diffX
                // 150, diffY 40 and velocityX 800 calls finish, while diffX -150 does nothing.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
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
