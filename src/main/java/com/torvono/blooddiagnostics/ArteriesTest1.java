package com.torvono.blooddiagnostics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Test screen with buttons leading to Table5 and Table6. It shows a banner unless "kupione" is
 * true, random decoration images, and closes on a right swipe.
 */
public class ArteriesTest1 extends AppCompatActivity {

      /**
       * This array holds 13 entries, and nextInt(paperclips.length) below yields 0 to 12.
       */
      int[] paperclips = new int[]{R.drawable.clip1, R.drawable.clip2, R.drawable.clip3, R.drawable.clip4, //zmienna struktura, sposób trzymania danych, int to typ danych tablica jednowymiarowa [] ,zmienna paperclips zawiera tablicę elementów
              R.drawable.clip5, R.drawable.clip6, R.drawable.clip7, R.drawable.clip8,
              R.drawable.clip9, R.drawable.clip10, R.drawable.clip11, R.drawable.clip12,
              R.drawable.clip13};

      private GestureDetectorCompat gestureObject;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState); // wywołanie onCreate z metody, która jest nadrzędna (dziedziczona), więc bez zmian
            setContentView(R.layout.activity_arteries_test1);


            ImageButton table5 = findViewById(R.id.table5);
            ImageButton table6 = findViewById(R.id.table6);
            table5.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        // startActivity is called on the activity itself, so starting it with the
                        // application context needs no extra flag.
                        final Intent intent1 = new Intent(ArteriesTest1.this.getApplicationContext(), Table5.class);
                        ArteriesTest1.this.startActivity(intent1);
                  }
            });
            table6.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        final Intent intent1 = new Intent(ArteriesTest1.this.getApplicationContext(), Table6.class);
                        ArteriesTest1.this.startActivity(intent1);
                  }
            });

            SharedPreferences prefs = getSharedPreferences("status", MODE_PRIVATE);
            boolean purchased = prefs.getBoolean("kupione", false);

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            if(purchased==false) {
                  mAdView.loadAd(adRequest);
            }

            float scale = getResources().getDisplayMetrics().density;

            View arteriesView = findViewById(R.id.arteriesView);
            RelativeLayout.LayoutParams paramsArteries = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            paramsArteries.setMargins((int) (12 * scale), (int) (31 * scale), (int) (12 * scale), (int) (52 * scale)); //left, top, right, bottom
            arteriesView.setLayoutParams(paramsArteries);

            ScrollView scrollView = findViewById(R.id.scrollView);
            RelativeLayout.LayoutParams paramsList = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The scroll view gets zero side margins, unlike the 12 dp frame around arteriesView.
            paramsList.setMargins((int) (0 * scale), (int) (80 * scale), (int) (0 * scale), (int) (55 * scale)); //left, top, right, bottom
            scrollView.setLayoutParams(paramsList);

            this.gestureObject = new GestureDetectorCompat(this, new LearnGesture()); // reprezentuje gest

            Drawable drawable;

            // Each of the three draws uses its own Random, so the picks are independent.
            Random rand1 = new Random();
            int loss = rand1.nextInt(paperclips.length);
            drawable = getResources().getDrawable(paperclips[loss]);

            ImageView clipImg = findViewById(R.id.clip);
            clipImg.setImageDrawable(drawable);

            Random rand2 = new Random();
            // With loss2 from 0 to 5: 0 shows the wrench, 1 the syringe, and 2 the stain only when
            // loss3 is 2. Odds are 1/6 wrench, 1/6 syringe, 1/18 stain and 11/18 nothing.
            int loss2 = rand2.nextInt(6);

            Random rand3 = new Random();
            int loss3 = rand3.nextInt(3);

            ImageView wrenchImg = findViewById(R.id.wrench);
            ImageView syringeImg = findViewById(R.id.syringe);
            ImageView stainImg = findViewById(R.id.stain);

            // Views are only ever made visible here and never hidden, so the layout decides their
            // starting state. Case 2 has no break, but it is the last case, so nothing falls
            // through.
            switch (loss2) {
                  case 0:
                        wrenchImg.setVisibility(View.VISIBLE);
                        break;
                  case 1:
                        syringeImg.setVisibility(View.VISIBLE);
                        break;
                  case 2:
                        switch (loss3) {
                              case 2:
                                    stainImg.setVisibility(View.VISIBLE);
                                    break;
                        }
            }

      }

      /**
       * Touches go to the gesture detector before the scroll view gets them. The children still
       * receive every event.
       */
      @Override
      public boolean dispatchTouchEvent(MotionEvent motionEvent) { // dispatchTouchEvent() - zwracane wartości true przerywa dalszą propagację zdarzeń do innych widoków, false wartość zdarzeń i przekazuje go do innych widoków
            // (klasa MotionEvent przechowuje informacje o zdarzeniach, o kształcie, o zdarzeniach cyklu życia itp np. getAction()- zdarzenie, getPointerCount() - iloma palcami itp)
            onTouchEvent(motionEvent); // wykorzystanie custom reaction touchEvent
            return super.dispatchTouchEvent(motionEvent);
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
            this.gestureObject.onTouchEvent(event);
            return super.onTouchEvent(event);
      }

      class LearnGesture extends GestureDetector.SimpleOnGestureListener { // klasa wykorzystywana do kustomizacji obslugi zdarzeń typu touch screen (tylko gdy jest trigger event np. onTouchEvent(MotionEvent event))
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { //velocityX i velocityY- szybkość poruszania się w osi X i Y
                  float diffY = e2.getY() - e1.getY();
                  float diffX = e2.getX() - e1.getX();
                  // Horizontal distance must beat vertical distance, and both the distance and the
                  // speed must exceed 100 raw pixels. Only a rightward move closes the screen.
                  if (Math.abs(diffX) > Math.abs(diffY)) { //reakcja na bardziej poziome przesunięcie
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) { // sprawdza drogę w X i prędkość w X
                              if (diffX > 0) {
                                    onSwipeRight();
                              }
                        }
                  }

                  return false;
            }

            private void onSwipeRight() {
                  ArteriesTest1.this.finish(); // wyjście z aktywności
            }
      }

}
