/*
 * Shows a list of twenty blood test names and opens a matching detail activity when a row is
 * tapped. A purchase flag is read once from preferences in onCreate, and that one read decides
 * whether the banner loads and whether taps may trigger a full-screen ad. Every touch goes through
 * a gesture detector before normal dispatch, so a rightward fling anywhere on the screen finishes
 * the activity. An interstitial is requested in onCreate and again in every onResume. The load
 * callback fills the field that holds it, the field is cleared once the ad shows or a load fails,
 * and pokazinterstitial only shows an ad while that field is set.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class Basicmetabolicpanel extends AppCompatActivity {

    /**
     * Built in onCreate and fed every touch by onTouchEvent; onCreate runs before any touch
     * arrives, so it is always set by then.
     */
    private GestureDetectorCompat gestureObject;
    ListView listView;
    SharedPreferences sp;
    /**
     * Copy of the stored purchase flag, taken only in onCreate; the banner, the click listener and
     * the ad calls all read this copy, so a flag changed while the activity is alive takes effect
     * only after the activity is recreated.
     */
    boolean kupione;
    /**
     * Null until a load succeeds, and set back to null after the ad shows or a load fails;
     * pokazinterstitial checks it, so a tap made before any load finishes shows no ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below look up views in this layout, so it must be set first.
        setContentView(R.layout.activity_basicmetabolicpanel);

        //wykrywanie w sharead pref czy zakupiono wersje premium
        sp = getSharedPreferences("status", MODE_PRIVATE);
        // The default false means that a device with no stored flag counts as not purchased, so
        // ads are requested.
        kupione = sp.getBoolean("kupione", false);

        //ładowanie interstitiala
        zaladujinterstitial();


        //ładowanie banera
        AdView mAdView = findViewById(R.id.adView);
        // The request is always built, but it is only sent when the flag is false; when the flag
        // is true the AdView gets no ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        //baner tylko gdy nie kupiono wersji premium
        if (kupione == false) mAdView.loadAd(adRequest);

        //dodawanie paddingow
        Resources r = getResources();
        // Density turns dp into pixels; at density 2.0 the margins below become 24, 62, 24 and 104
        // px, and at 1.5 the int cast truncates 31*1.5=46.5 to 46.
        float sc = r.getDisplayMetrics().density; //przelicznik do dpi
        //wcięcia robiac myk z layoutem
        //wcięcie podlogi
        int l = (int) (12 * sc); //dla lewego i prawego
        int t = (int) (31 * sc);
        int r2 = l;
        int b = (int) (52 * sc);
        View basicmetabolicpanelView = findViewById(R.id.basicmetabolicpanelView);
        // New MATCH_PARENT params replace the ones from the layout, so only these margins apply to
        // the panel view: 12 dp at each side, 31 dp on top and 52 dp at the bottom.
        RelativeLayout.LayoutParams tablerowlayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        tablerowlayout.setMargins(l, t, r2, b);
        basicmetabolicpanelView.setLayoutParams(tablerowlayout);

        //wcinanie listview
        int l2 = (int) (12 * sc); //dla lewego i prawego
        int t2 = (int) (80 * sc);
        int r3 = l2;
        int b2 = (int) (55 * sc);
        // The list gets its own WRAP_CONTENT params with 12 dp at the sides, 80 dp on top and 55
        // dp at the bottom.
        ListView listView = findViewById(R.id.listview);
        RelativeLayout.LayoutParams tablerowlayout2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tablerowlayout2.setMargins(l2, t2, r3, b2);
        listView.setLayoutParams(tablerowlayout2);

        //ustawianie GestureDetectorCompat i wysylanie do Gestureobject
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //laczenie listviev

        //tworzenie listy i dodawanie elementow
        final ArrayList<String> tests = new ArrayList<>();
        tests.add("Blood urea nitrogen (BUN)");
        tests.add("Calcium (ionized)");
        tests.add("Calcium (total)");
        tests.add("Calcium (urine)");
        tests.add("Calcium extraction test");
        tests.add("Ceruloplasmin");
        tests.add("Chloride (serum)");
        tests.add("Chloride (urine)");
        tests.add("C-reactive protein (CRP)");
        tests.add("Estimated glomerular filtration rate (eGFR)");
        tests.add("Lactate dehydrogenase (LDH)");
        tests.add("Magnesium");
        tests.add("Osmolal gap (serum)");
        tests.add("Osmolality (serum)");
        tests.add("Osmolality (urine)");
        tests.add("Phosphate");
        tests.add("Potassium");
        tests.add("Sodium (serum)");
        tests.add("Sodium (urine)");
        tests.add("Zinc");

        //przypisanie mojego customowego xml listy do arraylisty
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.customlist, tests);
        listView.setAdapter(adapter);

        //aktywowanie nasluchiwania w listviev
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long l) {
                //chwytanie nazwy klikambego elementu za kontekst
                Context context = view.getContext();
                // The position maps to a name, and the name maps to a class; position 0 gives
                // "Blood urea nitrogen (BUN)", which opens BasicmetabolicpanelTest4, and the class
                // numbers do not follow list order.
                String nazwa_pkt = tests.get(position);
                //przejscie do innej aktywnosci dopasowanej do nazwy przekazaniej z kontekstem
                switch (nazwa_pkt) {
                    case "Blood urea nitrogen (BUN)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest4.class));
                        // The detail activity is started before the ad call, and the ad is only
                        // tried when the purchase flag is false.
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Calcium (ionized)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest16.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Calcium (total)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest15.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Calcium (urine)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest18.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Calcium extraction test": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest17.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Ceruloplasmin": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest23.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Chloride (serum)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest13.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Chloride (urine)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest14.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "C-reactive protein (CRP)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest9.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Estimated glomerular filtration rate (eGFR)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest7.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Lactate dehydrogenase (LDH)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest8.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Magnesium": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest24.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Osmolal gap (serum)":{
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest11.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Osmolality (serum)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest10.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Osmolality (urine)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest12.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Phosphate": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest19.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Potassium": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest3.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Sodium (serum)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest1.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Sodium (urine)": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest2.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                    case "Zinc": {
                        context.startActivity(new Intent(context, BasicmetabolicpanelTest20.class));
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Every event is handed to onTouchEvent, and so to the detector, before normal dispatch; this
     * lets a fling over the ListView count even when the list consumes the touch. The result of
     * that call is discarded, and the return value comes from normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The detector's result is ignored; calling super keeps the default activity handling.
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * These are raw pixels and pixels per second, not scaled by density, so on a denser screen
         * the same 100 is a shorter physical swipe.
         */
        private static final int SWIPE_MIN_DISTANCE = 100;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY){

            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // Motion must be mainly horizontal, travel more than 100 px and move faster than 100
            // px/s; from x=40,y=300 to x=200,y=340 at 900 px/s, diffX=160 beats both diffY=40 and
            // 100, so the fling passes.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs (diffX) > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // Only a rightward fling, with a positive diffX, acts; a leftward fling passes the
                // check above and then does nothing.
                if (diffX > 0) {
                    onSwipeRight();
                }
            }
            // false is returned whether or not the activity was finished, and onTouchEvent ignores
            // the detector's result anyway.
            return false;
        }

        private void onSwipeRight(){
            // Closes this list and returns to the activity below it in the back stack.
            finish();
        }
    }

    //Funkcje interstitiala
    public void zaladujinterstitial() {
        // Loading is asynchronous: the method returns at once and the ad arrives through the
        // callback. Each call sends a new request, so on first start both onCreate and onResume
        // request one, and whichever callback completes last sets the field.
        AdRequest adRequest = new AdRequest.Builder().build();
        //id interstitiala
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Each loaded ad is a new object, so its content callback has to be
                        // attached here, for every load.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            // A short "Ad closed" toast appears when the user dismisses the ad.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Toast.makeText(Basicmetabolicpanel.this, "Ad closed", Toast.LENGTH_SHORT).show();
                            }

                            // A failed show leaves the reference as it is, so a later tap may try
                            // the same ad again.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            // Clearing the reference on show means each loaded ad appears at most
                            // once; the reload in onResume provides a fresh ad after the user
                            // returns.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    // With the field null, pokazinterstitial skips showing until a later load
                    // succeeds.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    //pokazywanie interstitiala (jesli zaladowany) losowo co drugi raz
    public void pokazinterstitial() {
        // nextInt(2) returns 0 or 1 with equal odds, so about half of the eligible taps try to
        // show an ad, and even those show nothing if no ad is loaded.
        Random r = new Random();
        int los = (r.nextInt(2)); //ograniczenie zasiegu
        if (los==1){
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Basicmetabolicpanel.this);
            }
        }
    }

    @Override
    public void onResume(){
        // Runs after onCreate on first start and each time the user comes back from a test screen,
        // so an ad used up on the way out is replaced by a new request.
        super.onResume();
        //interstitial
        zaladujinterstitial();
    }
}
