/*
 * Lists twenty ovary-related test names. Tapping one starts the matching detail activity and may
 * show a full-screen interstitial ad. The "kupione" flag from the "status" preferences is read
 * once in onCreate into a field, and it decides both whether the banner loads and whether
 * interstitials are offered. An interstitial is requested in onCreate and again on each onResume
 * and stored in mInterstitialAd. pokazinterstitial shows it only if one has loaded, and the ad's
 * callbacks clear the field once the ad is shown or fails to load. Touches also pass through a
 * gesture detector that closes the screen on a fast rightward swipe.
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

/** List of ovary-related tests; each label opens its own detail screen. */
public class Ovaries extends AppCompatActivity {


    private GestureDetectorCompat gestureObject;

    /**
     * Set once in onCreate and read by the click listener on every tap. A change to the stored
     * flag while this screen exists is not seen until onCreate runs again.
     */
    boolean kupione;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovaries);

        sp =
                getSharedPreferences("status", MODE_PRIVATE);
        kupione = sp.getBoolean("kupione", false);

        // Begins loading early so an ad may be ready by the first tap. onResume, which runs right
        // after onCreate on start, requests another.
        zaladujinterstitial();

        //banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false) {
        mAdView.loadAd(adRequest);
        }

        float density = getResources().getDisplayMetrics().density;
        View ovariesView = findViewById(R.id.ovariesView);
        RelativeLayout.LayoutParams boyParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // Margins are given in dp and scaled by density, then truncated. At density 3.0 they
        // become 36, 93, 36 and 156 px.
        boyParams.setMargins((int) (12 * density), (int) (31 * density), (int) (12 * density), (int) (52 * density));
        ovariesView.setLayoutParams(boyParams);

        ListView listView = findViewById(R.id.listview);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        listParams.setMargins((int) (12 * density), (int) (80 * density), (int) (12 * density), (int) (55 * density));
        listView.setLayoutParams(listParams);

        // Gesture detection
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());


        // Insertion order is the on-screen order. Each label is also a case string in the click
        // switch, so renaming a label without changing its case makes a tap on it do nothing.
        final ArrayList<String> testsList = new ArrayList<>();
        testsList.add("Alpha-fetoprotein (maternal)");
        testsList.add("Alpha-fetoprotein (pediatric)");
        testsList.add("Amniotic fluid analysis");
        testsList.add("Cancer antigen (CA 125)");
        testsList.add("Chorionic villus sampling (CVS)");
        testsList.add("Estradiol (E2)");
        testsList.add("Estriol (E3)");
        testsList.add("Estrone (E1)");
        testsList.add("Follicle stimulating hormone (FSH)");
        testsList.add("Human chorionic gonadotropin (hCG)");
        testsList.add("Human chorionic gonadotropin (hCG) stimulation test");
        testsList.add("Human chorionic gonadotropin (hCG) urine test");
        testsList.add("Human epididymis protein 4 (HE4)");
        testsList.add("Inhibin A");
        testsList.add("Inhibin B");
        testsList.add("Luteinizing hormone (LH)");
        testsList.add("Progesterone");
        testsList.add("ROMA score");
        testsList.add("Testosterone (free) females");
        testsList.add("Testosterone (total) females");

        // ArrayAdapter with only a layout resource expects that layout's root to be a TextView,
        // which it fills with each string.
        final ArrayAdapter adapter=new ArrayAdapter(this,R.layout.customlist,testsList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Context context = view.getContext();
                Intent intent;
                // The match is on label text, not on position, and the target classes are not
                // numbered in list order. For example, "Estrone (E1)" opens OvariesTest1 and
                // "Amniotic fluid analysis" opens OvariesTest17. A label with no case starts
                // nothing.
                switch (testsList.get(position))
                {
                    case "Alpha-fetoprotein (maternal)":
                        intent = new Intent(context, OvariesTest4.class);
                        context.startActivity(intent);
                        // The detail screen is always started first. Only users without the flag
                        // then reach pokazinterstitial, which may still show nothing.
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Alpha-fetoprotein (pediatric)":
                        intent = new Intent(context, OvariesTest5.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Amniotic fluid analysis":
                        intent = new Intent(context, OvariesTest17.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Cancer antigen (CA 125)":
                        intent = new Intent(context, OvariesTest6.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Chorionic villus sampling (CVS)":
                        intent = new Intent(context, OvariesTest18.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Estradiol (E2)":
                        intent = new Intent(context, OvariesTest2.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Estriol (E3)":
                        intent = new Intent(context, OvariesTest3.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Estrone (E1)":
                        intent = new Intent(context, OvariesTest1.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Follicle stimulating hormone (FSH)":
                        intent = new Intent(context, OvariesTest13.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Human chorionic gonadotropin (hCG)":
                        intent = new Intent(context, OvariesTest9.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Human chorionic gonadotropin (hCG) stimulation test":
                        intent = new Intent(context, OvariesTest11.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Human chorionic gonadotropin (hCG) urine test":
                        intent = new Intent(context, OvariesTest10.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Human epididymis protein 4 (HE4)":
                        intent = new Intent(context, OvariesTest7.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Inhibin A":
                        intent = new Intent(context, OvariesTest19.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Inhibin B":
                        intent = new Intent(context, OvariesTest20.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Luteinizing hormone (LH)":
                        intent = new Intent(context, OvariesTest12.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Progesterone":
                        intent = new Intent(context, OvariesTest14.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "ROMA score":
                        intent = new Intent(context, OvariesTest8.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Testosterone (free) females":
                        intent = new Intent(context, OvariesTest15.class);
                        context.startActivity(intent);
                        if (kupione == false) {
                        pokazinterstitial();
                        }
                        break;
                    case "Testosterone (total) females":
                        intent = new Intent(context, OvariesTest16.class);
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
        // Sends each touch to the detector before normal dispatch, so swipes over the list are
        // seen even when the ListView consumes them.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            // Both offsets are absolute values, so the swipe direction is checked separately, from
            // the signed difference below.
            float swipeOffVertical = Math.abs(event2.getY() - event1.getY());
            float swipeOffHorizontal = Math.abs(event2.getX() - event1.getX());

            // fast right swipe closes the screen
            if (swipeOffHorizontal > swipeOffVertical)
                if (swipeOffHorizontal > 100 && Math.abs(velocityX) > 100)

                    if (event2.getX() - event1.getX() > 0) {

                        onSwipeRight();
                    }
            // Returns false in every case; onTouchEvent ignores the detector's result anyway.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

    //INTERSTITIAL

    private InterstitialAd mInterstitialAd;

    /**
     * Each call builds a new request. mInterstitialAd changes only when the load finishes, to the
     * new ad on success or to null on failure, so pokazinterstitial skips showing until a load has
     * succeeded.
     */
    public void zaladujinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/2222222222", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The callback is attached as soon as the ad loads, before
                        // pokazinterstitial can show it, so showing and dismissal are always
                        // tracked.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Toast.makeText(Ovaries.this, "Ad closed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field as soon as the ad appears keeps the same ad
                                // object from being shown twice. A fresh ad comes only from the
                                // next zaladujinterstitial call, such as the one in onResume.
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
     * Shows an ad with chance one half: nextInt(2) returns 0 or 1, and only 1 goes on. Even then,
     * nothing happens if no ad is loaded or the last one was already shown.
     */
    public void pokazinterstitial() {
        Random r = new Random();
        int billboard = r.nextInt(2);

        if (billboard == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Ovaries.this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example when returning from a detail screen, so a slot cleared
        // after a shown ad is filled again.
        zaladujinterstitial();

    }
}
