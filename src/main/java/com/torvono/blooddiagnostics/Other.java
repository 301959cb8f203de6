/*
 * Shows a list of 28 test names and opens a separate detail activity for the one tapped, choosing
 * it by matching the tapped label in a switch. On creation it reads the kupione flag from the
 * "status" preferences. While that flag is false, a banner is loaded, and after each tap a
 * background-loaded interstitial is shown with a one-in-two chance. An interstitial load starts on
 * creation and again on every resume, and the loaded ad is kept in a field that is cleared once
 * shown or when loading fails. Content margins are set in code from density-scaled dp values, and
 * a gesture detector fed from every touch closes the screen on a rightward swipe.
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

public class Other extends AppCompatActivity {
    ListView listView;
    SharedPreferences sp;
    /**
     * Read once in onCreate and checked again on every tap, so a change to the stored preference
     * only takes effect when the activity is created anew.
     */
    boolean kupione;
    /**
     * Built in onCreate and fed by both touch methods below, which rely on it being set before the
     * first touch arrives.
     */
    private GestureDetectorCompat gestureObject;
    /**
     * Holds the last interstitial that finished loading; it is null before any load completes,
     * after a failed load and once the ad has been shown, and pokazinterstitial checks for null
     * before showing.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        // A missing key defaults to false, so until the flag is stored as true the banner is
        // requested and interstitials may appear.
        sp=getSharedPreferences("status",MODE_PRIVATE);
        kupione=sp.getBoolean("kupione",false);
        // The load runs asynchronously and is started whatever the flag says; only showing the ad
        // is gated on kupione.
        zaladujinterstitial();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built in all cases, but the banner only loads it when the flag is false,
        // leaving the AdView empty otherwise.
        if(kupione==false)
        {
            mAdView.loadAd(adRequest);
        }

        //budowanie listView
        final float sc = getResources().getDisplayMetrics().density;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The container fills the parent minus 12 dp at each side, 31 dp at the top and 52 dp at
        // the bottom.
        params.setMargins((int) (12 * sc), (int) (31 * sc), (int) (12 * sc), (int) (52 * sc));
        View otherView = findViewById(R.id.otherView);
        otherView.setLayoutParams(params);


        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The list is inset 80 dp from the top and 55 dp from the bottom, further in than the
        // container above.
        params2.setMargins((int) (12 * sc), (int) (80 * sc), (int) (12 * sc), (int) (55 * sc));
        ListView listView = findViewById(R.id.listview);
        listView.setLayoutParams(params2);

        // Must exist before any touch reaches dispatchTouchEvent, which is why it is created
        // inside onCreate.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // Order here is the display order, and each string is both the row text and the key
        // matched by the click switch below.
        final ArrayList list = new ArrayList();

        // Each trailing number is the number of the OtherTest class that the same label opens, so
        // the list is sorted by name rather than by that number.
        list.add("Amphetamine test");//17
        list.add("Anti-cardiolipin antibodies");//12
        list.add("Anti-centromere antibodies");//10
        list.add("Anti-cyclic citrullinated peptide antibodies (anti-CCP)");//9
        list.add("Anti-double stranded DNA antibodies (anti-dsDNA)");//8
        list.add("Anti-histone antibodies");//7
        list.add("Anti-Jo-1");//6
        list.add("Anti-neutrophil cytoplasmic antibodies (ANCA)");//5
        list.add("Antinuclear antibodies (ANA)");//4
        list.add("Anti-ribonuclear protein antibodies (anti-RNP or U1RNP)");//15
        list.add("Anti-ribosomal P antibodies");//13
        list.add("Anti-RNA polymerase antibodies (anti-RNAP)");//16
        list.add("Anti-Smith antibodies");//3
        list.add("Anti-SS-A/Ro and SS-B/La antibodies");//2
        list.add("Anti-streptolysin-O (ASO)");//1
        list.add("Anti-topoisomerase I antibodies (anti-Scl-70)");//14
        list.add("Cholinesterase");//22
        list.add("Chromogranin A (CgA)");//21
        list.add("Epstein-Barr virus antibodies test");//36
        list.add("Immunoglobulin A (IgA)");//39
        list.add("Immunoglobulin E (IgE)");//37
        list.add("Immunoglobulin G (IgG)");//38
        list.add("Immunoglobulin M (IgM)");//40
        list.add("Lysozyme");//41
        list.add("Phenylalanine");//44
        list.add("Rheumatoid factor (RF)");//45
        list.add("Synovial fluid analysis");//48
        list.add("Uric acid");//49


        // Each row is inflated from the customlist layout; with no text view id given,
        // ArrayAdapter needs that layout's root to be a TextView and fills it with the string.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.customlist, list);


        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Context context = view.getContext();

                // Position i indexes the same list the adapter shows, so it yields the tapped
                // label. A label with no matching case falls through the switch and the tap does
                // nothing, so any text change in the list must be mirrored in the case labels.
                switch ((String) list.get(i)) {
                    // Every case follows the same steps: start the matching OtherTest activity,
                    // then offer an interstitial if the kupione flag is false.
                    case "Amphetamine test":
                        Intent intent17 = new Intent(context, OtherTest17.class);
                        context.startActivity(intent17);
                        // The ad is offered only after the detail activity has been started, so
                        // the tap always navigates whether or not an ad appears.
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-cardiolipin antibodies":
                        Intent intent12 = new Intent(context, OtherTest12.class);
                        context.startActivity(intent12);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-centromere antibodies":
                        Intent intent10 = new Intent(context, OtherTest10.class);
                        context.startActivity(intent10);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-cyclic citrullinated peptide antibodies (anti-CCP)":
                        Intent intent9 = new Intent(context, OtherTest9.class);
                        context.startActivity(intent9);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-double stranded DNA antibodies (anti-dsDNA)":
                        Intent intent8 = new Intent(context, OtherTest8.class);
                        context.startActivity(intent8);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-histone antibodies":
                        Intent intent7 = new Intent(context, OtherTest7.class);
                        context.startActivity(intent7);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-Jo-1":
                        Intent intent6 = new Intent(context, OtherTest6.class);
                        context.startActivity(intent6);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-neutrophil cytoplasmic antibodies (ANCA)":
                        Intent intent5 = new Intent(context, OtherTest5.class);
                        context.startActivity(intent5);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Antinuclear antibodies (ANA)":
                        Intent intent4 = new Intent(context, OtherTest4.class);
                        context.startActivity(intent4);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-ribonuclear protein antibodies (anti-RNP or U1RNP)":
                        Intent intent15 = new Intent(context, OtherTest15.class);
                        context.startActivity(intent15);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-ribosomal P antibodies":
                        Intent intent13 = new Intent(context, OtherTest13.class);
                        context.startActivity(intent13);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-RNA polymerase antibodies (anti-RNAP)":
                        Intent intent16 = new Intent(context, OtherTest16.class);
                        context.startActivity(intent16);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-Smith antibodies":
                        Intent intent3 = new Intent(context, OtherTest3.class);
                        context.startActivity(intent3);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-SS-A/Ro and SS-B/La antibodies":
                        Intent intent2 = new Intent(context, OtherTest2.class);
                        context.startActivity(intent2);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-streptolysin-O (ASO)":
                        Intent intent1 = new Intent(context, OtherTest1.class);
                        context.startActivity(intent1);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-topoisomerase I antibodies (anti-Scl-70)":
                        Intent intent14 = new Intent(context, OtherTest14.class);
                        context.startActivity(intent14);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Cholinesterase":
                        Intent intent22 = new Intent(context, OtherTest22.class);
                        context.startActivity(intent22);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Chromogranin A (CgA)":
                        Intent intent21 = new Intent(context, OtherTest21.class);
                        context.startActivity(intent21);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Epstein-Barr virus antibodies test":
                        Intent intent36 = new Intent(context, OtherTest36.class);
                        context.startActivity(intent36);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Immunoglobulin A (IgA)":
                        Intent intent39 = new Intent(context, OtherTest39.class);
                        context.startActivity(intent39);
                        if(kupione==false)
                        {
                        pokazinterstitial();
                        }
                        break;
                    case "Immunoglobulin E (IgE)":
                        Intent intent37 = new Intent(context, OtherTest37.class);
                        context.startActivity(intent37);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Immunoglobulin G (IgG)":
                        Intent intent38 = new Intent(context, OtherTest38.class);
                        context.startActivity(intent38);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;

                    case "Immunoglobulin M (IgM)":
                        Intent intent40 = new Intent(context, OtherTest40.class);
                        context.startActivity(intent40);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Lysozyme":
                        Intent intent41 = new Intent(context, OtherTest41.class);
                        context.startActivity(intent41);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Phenylalanine":
                        Intent intent44 = new Intent(context, OtherTest44.class);
                        context.startActivity(intent44);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Rheumatoid factor (RF)":
                        Intent intent45 = new Intent(context, OtherTest45.class);
                        context.startActivity(intent45);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Synovial fluid analysis":
                        Intent intent48 = new Intent(context, OtherTest48.class);
                        context.startActivity(intent48);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                    case "Uric acid":
                        Intent intent49 = new Intent(context, OtherTest49.class);
                        context.startActivity(intent49);
                        if(kupione==false)
                        {
                            pokazinterstitial();
                        }
                        break;
                }
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every event is handed to onTouchEvent, and so to the gesture detector, before normal
        // dispatch. A swipe that starts over the list therefore still reaches the detector even
        // though the list would otherwise consume it.
        this.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector's own result is not used; the base implementation decides the return value.
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Recognises one gesture, a rightward fling, and closes the activity on it; all other gestures
     * keep the default do-nothing behaviour.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        /**
         * Distance is in pixels and velocity in pixels per second, as GestureDetector reports
         * them, so these thresholds are not scaled by density.
         */
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent startPoint, MotionEvent endPoint, float velocityX, float velocityY) {

            // distanceX holds the vertical movement and distanceY the horizontal movement, and the
            // test below uses them in that sense.
            float distanceX = endPoint.getY() - startPoint.getY();
            float distanceY = endPoint.getX() - startPoint.getX();
            // Fires when horizontal movement exceeds vertical movement, exceeds 100 px, and
            // horizontal speed exceeds 100 px/s. For example, x from 50 to 300 and y from 400 to
            // 440 gives 250 against 40, which passes if velocityX is 900.
            if (Math.abs(distanceY) > Math.abs(distanceX) && Math.abs(distanceY) > SWIPE_MIN_DISTANCE &&
                    Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // Only a positive horizontal change, a finger moving right, closes the screen; a
                // leftward fling of the same size is ignored.
                if (distanceY > 0) onSwipeRight();

            }

            // Returning false reports the fling as not handled, and onTouchEvent discards the
            // detector's result anyway.
            return false;
        }

        private void onSwipeRight() {
            // finish() closes this list and returns to whichever activity started it.
            finish();
        }
    }
    /**
     * Starts an asynchronous interstitial load whose result arrives later on the callbacks, which
     * store or clear mInterstitialAd. A call to pokazinterstitial made before loading finishes
     * finds null and shows nothing.
     */
    public void zaladujinterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is passed as a fixed string, and each call builds a fresh request.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd=interstitialAd;
                // The content callback is attached to each newly loaded ad before it can be shown,
                // so every shown ad reports its lifecycle back here.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A short toast is the only visible effect when the user closes the ad.
                        Toast.makeText(Other.this, "Ad closed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field as soon as the ad appears keeps the same ad from
                        // being shown twice; the next one comes from the reload in onResume.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, so later taps skip showing until a reload in
                // onResume succeeds.
                mInterstitialAd = null;
            }
        });
    }
    /**
     * Shows the stored interstitial on about half of the calls, and only when one is loaded;
     * callers check the kupione flag before calling.
     */
    public void pokazinterstitial()
    {
        Random rand = new Random();
        // nextInt(2) returns 0 or 1 with equal odds, so only a 1 shows the ad; a fresh Random is
        // created on each call.
        int numerreklamy=rand.nextInt(2);
        if(numerreklamy==1 && mInterstitialAd != null)
        mInterstitialAd.show(Other.this);
    }

    @Override
    public void onResume() {
        super.onResume();

        zaladujinterstitial();
    }

}
