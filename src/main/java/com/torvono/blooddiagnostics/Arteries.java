/*
 * Shows a screen listing two arterial blood tests, each opening its own detail activity, with a
 * banner ad and interstitial ads shown only while the "kupione" flag in the "status" preferences
 * is false. onCreate sizes the views, fills the list and starts the first interstitial load. Item
 * clicks launch the matching test activity and may then show the loaded interstitial. Every touch
 * is also passed to a gesture detector, so a rightward fling anywhere closes the screen. The
 * interstitial is reloaded on each resume, and mInterstitialAd is the state shared by the load
 * callback and the show method.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

public class Arteries extends AppCompatActivity{

      ListView sampleList;
      /**
       * Read only once in onCreate, so a change to the stored flag takes effect the next time this
       * activity is created, not on resume.
       */
      boolean purchased;
      SharedPreferences prefs;

      private GestureDetectorCompat gestureObject;
      /**
       * Null until a load succeeds, and set back to null once the ad is shown or a load fails, so
       * a non-null value means an unused ad is ready.
       */
      private InterstitialAd mInterstitialAd;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState); // wywołanie onCreate z metody, która jest nadrzędna (dziedziczona), więc bez zmian
            setContentView(R.layout.activity_arteries);

            // A missing key reads as false, so on a fresh install both the banner and the
            // interstitials are active.
            prefs = getSharedPreferences("status", MODE_PRIVATE);
            purchased = prefs.getBoolean("kupione", false);

            // A second load also starts in onResume right after this, and whichever callback
            // finishes last leaves its ad in the field.
            zaladujinterstitial();

            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            if(purchased==false) {
                  mAdView.loadAd(adRequest);
            }

            float scale = getResources().getDisplayMetrics().density;

            View arteriesView = findViewById(R.id.arteriesView);
            RelativeLayout.LayoutParams paramsArteries = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Margins are in dp and are scaled to pixels, with the cast cutting off fractions; at
            // density 1.5 the top margin of 31 gives 46.5, stored as 46 px.
            paramsArteries.setMargins((int) (12 * scale), (int) (31 * scale), (int) (12 * scale), (int) (52 * scale)); //left, top, right, bottom
            arteriesView.setLayoutParams(paramsArteries);

            ListView listView = findViewById(R.id.listview);
            RelativeLayout.LayoutParams paramsList = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsList.setMargins((int) (12 * scale), (int) (80 * scale), (int) (12 * scale), (int) (55 * scale)); //left, top, right, bottom
            listView.setLayoutParams(paramsList);

            this.gestureObject = new GestureDetectorCompat(this, new LearnGesture()); // reprezentuje gest

            // The click handler switches on these exact strings, so a renamed or added entry opens
            // nothing until a matching case is added.
            final ArrayList<String> sampleArrayList = new ArrayList<>();
            sampleArrayList.add("Anion gap");
            sampleArrayList.add("Arterial blood gases (ABG)");

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.customlist, sampleArrayList);
            listView.setAdapter(arrayAdapter);


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  public void onItemClick(AdapterView<?> parent, View v, int position, long id) //parent: adapter, v: ViewCell wybrana, position: pozycja wybrana
                  {
                        Context context = v.getContext();
                        // "Anion gap" opens ArteriesTest2 and "Arterial blood gases (ABG)" opens
                        // ArteriesTest1, so the list order does not match the class numbering.
                        switch(sampleArrayList.get(position)){ // wybór badania według pozycji na liście
                              case "Anion gap":
                                    context.startActivity(new Intent(context, ArteriesTest2.class));
                                    if (purchased == false) {
                                          // Runs after startActivity, so any interstitial is shown
                                          // on top of the test screen that is opening.
                                          pokazinterstitial();
                                    }
                                    break;

                              case "Arterial blood gases (ABG)":
                                    context.startActivity(new Intent(context, ArteriesTest1.class));
                                    if (purchased == false) {
                                          pokazinterstitial();
                                    }
                                    break;
                        }
                  }
            });
      }

      /**
       * Every event goes to the gesture detector before normal dispatch, so a fling that starts
       * over the list can still be seen, even when the list consumes the touch.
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
                  // Only a mostly horizontal fling counts; diffX 150 and diffY 40 passes, while
                  // diffX 80 and diffY 120 is ignored.
                  if (Math.abs(diffX) > Math.abs(diffY)) { //reakcja na bardziej poziome przesunięcie
                        // Both limits are raw pixels and pixels per second, not dp, so the needed
                        // swipe length shrinks on dense screens.
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) { // sprawdza drogę w X i prędkość w X
                              // Only a left-to-right move closes the screen; diffX -150 does
                              // nothing.
                              if (diffX > 0) {
                                    onSwipeRight();
                              }
                        }
                  }

                  // Returning false marks the fling as not consumed, whether or not the activity
                  // was finished.
                  return false;
            }

            private void onSwipeRight() {
                  Arteries.this.finish(); // wyjście z aktywności
            }
      }

      public void zaladujinterstitial() {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    new InterstitialAdLoadCallback() {
                          @Override
                          public void onAdLoaded(InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                // The content callback is attached to each newly loaded ad, so it
                                // stays tied to the ad it was set on.
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() { //operacje na wyświetlaniu reklamy
                                      @Override
                                      public void onAdDismissedFullScreenContent() {
                                            Toast.makeText(Arteries.this, "Ad closed",
                                                    Toast.LENGTH_SHORT).show();
                                      }

                                      @Override
                                      public void onAdFailedToShowFullScreenContent(AdError adError) {

                                      }

                                      @Override
                                      public void onAdShowedFullScreenContent() {
                                            // The reference is cleared once the ad appears, so a
                                            // second click cannot show the same ad again; onResume
                                            // then loads a new one when the user comes back.
                                            mInterstitialAd = null;
                                      }
                                });
                          }

                          @Override
                          public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // After a failed load, pokazinterstitial skips showing until a
                                // later load succeeds.
                                mInterstitialAd = null;
                          }
                    });
      }

      public void pokazinterstitial() {
            Random rand = new Random();
            // nextInt(2) gives 0 or 1, so a loaded ad is shown on about half of the clicks.
            int odds = rand.nextInt(2);
            if(odds == 1 && mInterstitialAd != null){
                  mInterstitialAd.show(this);
            }

      }

      @Override
      public void onResume(){
            super.onResume();
            // Requests a fresh interstitial each time the activity comes back to the foreground,
            // since a shown ad leaves the field null.
            zaladujinterstitial();
      }

}
