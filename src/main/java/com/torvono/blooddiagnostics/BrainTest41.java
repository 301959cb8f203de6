package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
 * Screen with one random clip image and at most one random extra item. A right swipe anywhere on
 * it closes it.
 */
public class BrainTest41 extends AppCompatActivity {
    private GestureDetectorCompat gestureObject;
    /**
     * Holds 13 entries.
     */
    int[] paperclips = {R.drawable.clip1, R.drawable.clip2, R.drawable.clip3,  R.drawable.clip4, R.drawable.clip5,
            R.drawable.clip6, R.drawable.clip7, R.drawable.clip8, R.drawable.clip9, R.drawable.clip10,
            R.drawable.clip11, R.drawable.clip12, R.drawable.clip13};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_test41);

        SharedPreferences sharedPreferencesA = getSharedPreferences("status", Context.MODE_PRIVATE);

        // A missing key reads as false, so ads load until the flag has been stored as true.
        boolean purchased = sharedPreferencesA.getBoolean("kupione", false);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!purchased) {
            mAdView.loadAd(adRequest);
        }

        float dpr = getResources().getDisplayMetrics().density; // pobieranie aktualnej gęstości kropek na cal ekranu (gęstości pikseli) do skalowania punktów niezależnych od gęstości na piksele, w zależności od urządzenia

        View brainView = findViewById(R.id.brainView); // przypisanie do obiektu View widoku z pliku xml
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // dp are scaled to px and then truncated. At density 1.5, a top margin of 31 gives 46.5,
        // so 46 px.
        params0.setMargins((int) (12 * dpr), (int) (31 * dpr), (int) (12 * dpr), (int) (52 * dpr)); // px = dp * gęstość
        brainView.setLayoutParams(params0); // umieszczanie widoku na ekranie wg podanych parametrów (zmiana wielkości i położenia elementu)

        ScrollView scrollView = findViewById(R.id.scrollView); // przypisanie do obiektu (scrollowalnej) listy z pliku xml
        RelativeLayout.LayoutParams paramsList0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsList0.setMargins((int) (0 * dpr), (int) (80 * dpr), (int) (0 * dpr), (int) (55 * dpr)); // px = dp * gęstość
        scrollView.setLayoutParams(paramsList0); // umieszczanie widoku na ekranie wg podanych parametrów (zmiana wielkości i położenia elementu)

        // Set before any touch arrives, because onTouchEvent uses it on every event.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture()); // aktywacja stworzonego do wykrywania gestów obiektu klasy LearnGesture

        Random random = new Random(); // losowanie obrazka spinacza
        int losowy = random.nextInt(paperclips.length); // 0 - 12

        Resources res = getResources();
        Drawable drawable = res.getDrawable(paperclips[losowy]);
        ImageView clip = findViewById(R.id.clip);
        clip.setImageDrawable(drawable);

        Random randomA = new Random(); // losowanie przedmiotu
        // Values 3 to 5 match no case. Odds are wrench 1 in 6, syringe 1 in 6, stain 1 in 18 (case
        // 2 and then a 2 from 0-2), and nothing 11 in 18.
        int losowyA = randomA.nextInt(6); // 0 - 5
        Random randomB = new Random(); // losowanie zabrudzenia
        int losowyB = randomB.nextInt(3); // 0 - 2

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stain = findViewById(R.id.stain);

        switch (losowyA)
        {
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;

            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;

            case 2:
                if (losowyB == 2)
                    stain.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Every touch goes to the detector first, so a swipe is caught even over the scroll view that
     * would otherwise consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Wszystkie wciśnięcia ekranu
        this.onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Wykrywanie gestów przesunięcia używając obiektu stworzonego w klasie LearnGesture
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float deltaY = event2.getY() - event1.getY(); // pionowe przesunięcie
            float deltaX = event2.getX() - event1.getX(); // poziome przesunięcie

            // Limits are raw px and px/s, not scaled by density. Horizontal travel must exceed
            // vertical, so mostly vertical flings never close the screen.
            if (Math.abs(deltaX) > Math.abs(deltaY)  && Math.abs(deltaX) > 100 && Math.abs(velocityX) > 100) // jeśli przesunięcie poziome jest większe niż pionowe oraz przekracza 100 px i 100 px/s..
            {
                if (deltaX > 0)
                {
                    this.onSwipeRight(); // ...i jest to przesunięcie w prawo
                }
            }
            // onTouchEvent discards this result, so returning false changes nothing.
            return false;
        }

        private void onSwipeRight() {
            // Only right swipes get here, and left swipes do nothing.
            BrainTest41.this.finish(); // przesunięcie w prawo zamyka bieżące activity
        }
    }
}
