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

/**
 * List of heart-related tests. Each label opens its own detail screen. A fast right swipe closes
 * the list. The banner and interstitials run only while the "kupione" flag is false.
 */
public class Heart extends AppCompatActivity {


    private GestureDetectorCompat gestureObject;

    boolean kupione;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart);

        sp =
                getSharedPreferences("status", MODE_PRIVATE);
        // Read once here. A purchase saved while this screen stays open is not seen until the
        // activity is recreated.
        kupione = sp.getBoolean("kupione", false);

        zaladujinterstitial();

        //banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // With the flag set, no request is made and the AdView stays empty.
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
        // Margins are given in dp and truncated to whole pixels. At density 2.625, 12/31/12/52 dp
        // become 31/81/31/136 px.
        boyParams.setMargins((int) (12 * density), (int) (31 * density), (int) (12 * density), (int) (52 * density));
        heartView.setLayoutParams(boyParams);

        ListView listView = findViewById(R.id.listview);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The list starts 80 dp from the top and ends 55 dp above the bottom. At density 2.0 that
        // is 160 and 110 px.
        listParams.setMargins((int) (12 * density), (int) (80 * density), (int) (12 * density), (int) (55 * density));
        listView.setLayoutParams(listParams);

        // Gesture detection
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());


        // The order here is the display order. Every label must match a case string in onItemClick
        // character for character. A label with no matching case does nothing when tapped.
        final ArrayList<String> testsList = new ArrayList<>();
        testsList.add("Apolipoprotein A-1 (Apo A-1)");
        testsList.add("Apolipoprotein B (Apo B)");
        testsList.add("Cholesterol (HDL)");
        testsList.add("Cholesterol (LDL)");
        testsList.add("Cholesterol (non-HDL)");
        testsList.add("Cholesterol (total)");
        testsList.add("CK-MB (creatine kinase myocardial band)");
        testsList.add("Homocysteine");
        testsList.add("Myoglobin");
        testsList.add("Natriuretic peptide, B-type (BNP)");
        testsList.add("Pericardial effusion analysis");
        testsList.add("Triglycerides (fasting)");
        testsList.add("Triglycerides (non-fasting)");
        testsList.add("Troponins");

        final ArrayAdapter adapter=new ArrayAdapter(this,R.layout.customlist,testsList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Context context = view.getContext();
                Intent intent;
                // Dispatch uses the label text, not the position, so reordering the list keeps
                // each mapping. The class numbers don't follow list order, and Myoglobin and BNP
                // open OtherTest screens.
                switch (testsList.get(position))
                {
                    case "Apolipoprotein A-1 (Apo A-1)":
                        intent = new Intent(context, HeartTest11.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Apolipoprotein B (Apo B)":
                        intent = new Intent(context, HeartTest10.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Cholesterol (HDL)":
                        intent = new Intent(context, HeartTest3.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Cholesterol (LDL)":
                        intent = new Intent(context, HeartTest2.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Cholesterol (non-HDL)":
                        intent = new Intent(context, HeartTest13.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Cholesterol (total)":
                        intent = new Intent(context, HeartTest1.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "CK-MB (creatine kinase myocardial band)":
                        intent = new Intent(context, HeartTest7.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Homocysteine":
                        intent = new Intent(context, HeartTest9.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Myoglobin":
                        intent = new Intent(context, OtherTest42.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Natriuretic peptide, B-type (BNP)":
                        intent = new Intent(context, OtherTest43.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Pericardial effusion analysis":
                        intent = new Intent(context, HeartTest12.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Triglycerides (fasting)":
                        intent = new Intent(context, HeartTest4.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Triglycerides (non-fasting)":
                        intent = new Intent(context, HeartTest5.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Troponins":
                        intent = new Intent(context, HeartTest6.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                }

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // pass every touch to the gesture detector before normal dispatch
        this.onTouchEvent(ev);
        // Every touch reaches the gesture detector first. Without this, swipes that start on the
        // ListView would be consumed by the list and never close the screen.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    /**
     * The swipe must be mainly horizontal, longer than 100 px and faster than 100 px/s. For
     * example, 150 px right with 40 px of vertical drift closes the screen, but the same swipe to
     * the left does nothing.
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
            // Returning false leaves the fling unconsumed, so the list still scrolls normally.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

    //INTERSTITIAL

    private InterstitialAd mInterstitialAd;

    /**
     * Starts an async load. The field stays null until an ad arrives, and is reset on load failure
     * or once the ad has been shown.
     */
    public void zaladujinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/2222222222", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Toast.makeText(Heart.this, "Ad closed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on show so one ad is never displayed twice. The next one
                                // is loaded in onResume.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * nextInt(2) returns 0 or 1, so about half the taps try to show an ad. Even then it appears
     * only if one is loaded.
     */
    public void pokazinterstitial() {
        Random r = new Random();
        int billboard = r.nextInt(2);

        if (billboard == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Heart.this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume means that returning from a test screen has a fresh ad ready for the
        // next tap.
        zaladujinterstitial();

    }
}
