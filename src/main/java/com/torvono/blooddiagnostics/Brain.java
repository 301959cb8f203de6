/*
 * Shows a fixed list of named laboratory tests and opens a separate detail screen for whichever
 * entry is tapped, while also managing banner and interstitial ads and a swipe-right-to-close
 * gesture. A preference flag read once in onCreate decides whether any ads are requested or shown.
 * Every touch reaching the activity is passed to a gesture detector before normal dispatch, so the
 * swipe works even over the list. The interstitial is loaded in onCreate and again in each
 * onResume, held in mInterstitialAd, and shown at random after a list tap only while that
 * reference is non-null.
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

public class Brain extends AppCompatActivity {

    /**
     * Created in onCreate and fed every touch from dispatchTouchEvent; it must exist before the
     * first touch, or onTouchEvent would throw on the null reference.
     */
    private GestureDetectorCompat gestureObject;
    /**
     * Holds a loaded interstitial that has not been shown yet; it is null before the first load
     * finishes, after a failed load and once the ad has been displayed, and pokazinterstitial
     * checks for null before using it.
     */
    private InterstitialAd mInterstitialAd;
    SharedPreferences sp;
    /**
     * Read only in onCreate, so a change to the stored flag while this activity is alive is not
     * seen until the activity is created again; false means ads are requested and shown.
     */
    boolean kupione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain);

        // The key is missing on a fresh install, so the default false applies and the ad path is
        // taken.
        sp = getSharedPreferences("status", MODE_PRIVATE);
        kupione = sp.getBoolean("kupione", false);

        // Starts the asynchronous load early so an ad may already be ready by the first tap;
        // onResume will request another one.
        zaladujinterstitial();

        AdView adView = findViewById(R.id.adView);
        // The request is built in every case, but the banner only receives it when the flag is
        // false; otherwise the AdView gets no ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (kupione == false) {
            adView.loadAd(adRequest);
        }

        // Converts dp-style constants to pixels by multiplying by the screen density and
        // truncating; with density 2.0 the margins 12, 31, 12, 52 become 24, 62, 24, 104 px, and
        // with density 1.5 the top margin 31 gives 46.5, cast to 46.
        final float scale = getResources().getDisplayMetrics().density;
        View brainView = findViewById(R.id.brainView);
        // The background view fills the parent minus these margins; the new LayoutParams replace
        // whatever the layout file set, so any rules defined there for this view are dropped.
        RelativeLayout.LayoutParams parametry = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int a, b, c, d;
        a = (int) (12 * scale);
        b = (int) (31 * scale);
        c = (int) (12 * scale);
        d = (int) (52 * scale);
        parametry.setMargins(a, b, c, d);
        brainView.setLayoutParams(parametry);

        ListView listView = findViewById(R.id.listview);
        // The list sizes to its content but sits 80 units below the top and keeps 55 units clear
        // at the bottom, just above where the banner goes; the same density conversion applies.
        RelativeLayout.LayoutParams parametry2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int a2, b2, c2, d2;
        a2 = (int) (12 * scale);
        b2 = (int) (80 * scale);
        c2 = (int) (12 * scale);
        d2 = (int) (55 * scale);
        parametry2.setMargins(a2, b2, c2, d2);
        listView.setLayoutParams(parametry2);


        this.gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        // The order here is the on-screen order and defines the positions passed to onItemClick;
        // each string must also appear, character for character, as a case label below.
        ArrayList<String> cos = new ArrayList<>();
        cos.add("Acetylcholine receptor antibodies");
        cos.add("Amino acid analysis");
        cos.add("Anti-basal ganglia antibodies (ABGA)");
        cos.add("Anti-glutamic acid decarboxylase antibodies (GAD ab’s)");
        cos.add("Anti-Hu antibodies");
        cos.add("Anti-muscle-specific tyrosine kinase (anti-MuSK) antibodies");
        cos.add("Anti-myelin associated glycoprotein (MAG) antibodies");
        cos.add("Anti-Ri antibodies");
        cos.add("Anti-Yo antibodies");
        cos.add("Aquaporin 4 antibodies (anti-AQP4)");
        cos.add("Arsenic (blood)");
        cos.add("Arsenic (hair or toenails)");
        cos.add("Arsenic (urine)");
        cos.add("Bence-Jones proteins");
        cos.add("Beta interferon antibodies");
        cos.add("Beta-2-transferrin (TAU protein)");
        cos.add("Carbamazepine level");
        cos.add("Cyclosporine level");
        cos.add("Ganglioside antibodies");
        cos.add("Glycine receptor antibodies");
        cos.add("Growth hormone");
        cos.add("Growth hormone stimulation test");
        cos.add("Growth hormone suppression test");
        cos.add("JC virus antibodies");
        cos.add("Lamotrigine level");
        cos.add("Lead (blood)");
        cos.add("Lead (urine)");
        cos.add("Leucocytes enzymes (lysosomal enzymes)");
        cos.add("Levetiracetam level");
        cos.add("Manganese");
        cos.add("Mercury");
        cos.add("Methylmalonic acid (MMA)");
        cos.add("Muscle-specific tyrosine kinase (MuSK) antibodies");
        cos.add("Myelin oligodendrocyte glycoprotein (MOG) antibodies");
        cos.add("Natalizumab antibodies");
        cos.add("N-methyl D-aspartate receptor (NMDAR) antibodies");
        cos.add("Oligoclonal bands");
        cos.add("Phenobarbital level");
        cos.add("Phenytoin level");
        cos.add("Primidone level");
        cos.add("Prolactin");
        cos.add("Protein electrophoresis (CSF)");
        cos.add("Protein electrophoresis (serum)");
        cos.add("Pyruvate");
        cos.add("Striated muscle antibodies");
        cos.add("Tacrolimus level");
        cos.add("Thiopurine methyltransferase (TPMT)");
        cos.add("Very long chain fatty acids (VLCFA)");
        cos.add("Voltage-gated calcium channel (VGCC) antibodies");
        cos.add("Voltage-gated potassium channel (VGKC) antibodies");

        // Each row is inflated from the customlist layout; with this adapter constructor that
        // layout's root has to be a TextView, which receives the string.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.customlist, cos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapter, View v, int position, long arg3)
            {
                Context context = v.getContext();
                // Dispatch goes by the row's text, not its index, so reordering the list is
                // harmless, but editing a label without editing its case makes that row do
                // nothing: no screen opens and no ad is shown. This includes the curly apostrophe
                // in the GAD entry.
                switch (cos.get(position)) {
                    case "Acetylcholine receptor antibodies":
                        // Each case opens its detail screen first and only then may show an
                        // interstitial, so the ad appears on top of the newly started screen.
                        Intent myIntent1 = new Intent(context, BrainTest1.class);
                        context.startActivity(myIntent1);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Amino acid analysis":
                        Intent myIntent2 = new Intent(context, BrainTest2.class);
                        context.startActivity(myIntent2);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-basal ganglia antibodies (ABGA)":
                        Intent myIntent7 = new Intent(context, BrainTest7.class);
                        context.startActivity(myIntent7);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-glutamic acid decarboxylase antibodies (GAD ab’s)":
                        // The detail class numbers do not follow the list order (this entry opens
                        // BrainTest15), so the pairing of label and screen exists only in these
                        // cases.
                        Intent myIntent13 = new Intent(context, BrainTest15.class);
                        context.startActivity(myIntent13);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-Hu antibodies":
                        Intent myIntent14 = new Intent(context, BrainTest36.class);
                        context.startActivity(myIntent14);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;

                    case "Anti-muscle-specific tyrosine kinase (anti-MuSK) antibodies":
                        Intent myIntent12 = new Intent(context, BrainTest51.class);
                        context.startActivity(myIntent12);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-myelin associated glycoprotein (MAG) antibodies":
                        Intent myIntent11 = new Intent(context, BrainTest27.class);
                        context.startActivity(myIntent11);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-Ri antibodies":
                        Intent myIntent3 = new Intent(context, BrainTest38.class);
                        context.startActivity(myIntent3);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-Yo antibodies":
                        Intent myIntent4 = new Intent(context, BrainTest37.class);
                        context.startActivity(myIntent4);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Aquaporin 4 antibodies (anti-AQP4)":
                        Intent myIntent5 = new Intent(context, BrainTest3.class);
                        context.startActivity(myIntent5);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Arsenic (blood)":
                        Intent myIntent6 = new Intent(context, BrainTest4.class);
                        context.startActivity(myIntent6);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Arsenic (hair or toenails)":
                        Intent myIntent9 = new Intent(context, BrainTest5.class);
                        context.startActivity(myIntent9);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Arsenic (urine)":
                        Intent myIntent10 = new Intent(context, BrainTest6.class);
                        context.startActivity(myIntent10);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    // Case order here differs from the list order; it does not matter because
                    // matching is by string equality.
                    case "Beta-2-transferrin (TAU protein)":
                        Intent myIntent15 = new Intent(context, BrainTest8.class);
                        context.startActivity(myIntent15);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Beta interferon antibodies":
                        Intent myIntent16 = new Intent(context, BrainTest9.class);
                        context.startActivity(myIntent16);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Bence-Jones proteins":
                        Intent myIntent17 = new Intent(context, BrainTest52.class);
                        context.startActivity(myIntent17);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Carbamazepine level":
                        Intent myIntent18 = new Intent(context, BrainTest10.class);
                        context.startActivity(myIntent18);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Cyclosporine level":
                        Intent myIntent19 = new Intent(context, BrainTest14.class);
                        context.startActivity(myIntent19);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Ganglioside antibodies":
                        Intent myIntent20 = new Intent(context, BrainTest16.class);
                        context.startActivity(myIntent20);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Glycine receptor antibodies":
                        Intent myIntent8 = new Intent(context, BrainTest18.class);
                        context.startActivity(myIntent8);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;

                    case "Growth hormone":
                        Intent myIntent21 = new Intent(context, BrainTest53.class);
                        context.startActivity(myIntent21);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Growth hormone stimulation test":
                        Intent myIntent22 = new Intent(context, BrainTest55.class);
                        context.startActivity(myIntent22);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Growth hormone suppression test":
                        Intent myIntent23 = new Intent(context, BrainTest56.class);
                        context.startActivity(myIntent23);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "JC virus antibodies":
                        Intent myIntent24 = new Intent(context, BrainTest21.class);
                        context.startActivity(myIntent24);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Lamotrigine level":
                        Intent myIntent25 = new Intent(context, BrainTest22.class);
                        context.startActivity(myIntent25);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Lead (blood)":
                        Intent myIntent26 = new Intent(context, BrainTest23.class);
                        context.startActivity(myIntent26);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Lead (urine)":
                        Intent myIntent27 = new Intent(context, BrainTest24.class);
                        context.startActivity(myIntent27);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Leucocytes enzymes (lysosomal enzymes)":
                        Intent myIntent28 = new Intent(context, BrainTest25.class);
                        context.startActivity(myIntent28);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;

                    case "Levetiracetam level":
                        Intent myIntent29 = new Intent(context, BrainTest26.class);
                        context.startActivity(myIntent29);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Manganese":
                        Intent myIntent30 = new Intent(context, BrainTest28.class);
                        context.startActivity(myIntent30);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Mercury":
                        Intent myIntent31 = new Intent(context, BrainTest29.class);
                        context.startActivity(myIntent31);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Methylmalonic acid (MMA)":
                        Intent myIntent32 = new Intent(context, BrainTest30.class);
                        context.startActivity(myIntent32);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    // Two list entries for the same antibody under different labels open different
                    // screens: this one goes to BrainTest32 and the anti-MuSK entry goes to
                    // BrainTest51.
                    case "Muscle-specific tyrosine kinase (MuSK) antibodies":
                        Intent myIntent33 = new Intent(context, BrainTest32.class);
                        context.startActivity(myIntent33);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Myelin oligodendrocyte glycoprotein (MOG) antibodies":
                        Intent myIntent34 = new Intent(context, BrainTest31.class);
                        context.startActivity(myIntent34);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Natalizumab antibodies":
                        Intent myIntent35 = new Intent(context, BrainTest33.class);
                        context.startActivity(myIntent35);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "N-methyl D-aspartate receptor (NMDAR) antibodies":
                        Intent myIntent36 = new Intent(context, BrainTest34.class);
                        context.startActivity(myIntent36);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Oligoclonal bands":
                        Intent myIntent37 = new Intent(context, BrainTest35.class);
                        context.startActivity(myIntent37);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Phenobarbital level":
                        Intent myIntent38 = new Intent(context, BrainTest40.class);
                        context.startActivity(myIntent38);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Phenytoin level":
                        Intent myIntent39 = new Intent(context, BrainTest39.class);
                        context.startActivity(myIntent39);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Primidone level":
                        Intent myIntent40 = new Intent(context, BrainTest41.class);
                        context.startActivity(myIntent40);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Prolactin":
                        Intent myIntent41 = new Intent(context, BrainTest54.class);
                        context.startActivity(myIntent41);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Protein electrophoresis (CSF)":
                        Intent myIntent42 = new Intent(context, BrainTest43.class);
                        context.startActivity(myIntent42);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Protein electrophoresis (serum)":
                        Intent myIntent43 = new Intent(context, BrainTest42.class);
                        context.startActivity(myIntent43);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Pyruvate":
                        Intent myIntent44 = new Intent(context, BrainTest44.class);
                        context.startActivity(myIntent44);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Striated muscle antibodies":
                        Intent myIntent45 = new Intent(context, BrainTest45.class);
                        context.startActivity(myIntent45);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Tacrolimus level":
                        Intent myIntent46 = new Intent(context, BrainTest46.class);
                        context.startActivity(myIntent46);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Thiopurine methyltransferase (TPMT)":
                        Intent myIntent47 = new Intent(context, BrainTest47.class);
                        context.startActivity(myIntent47);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Very long chain fatty acids (VLCFA)":
                        Intent myIntent48 = new Intent(context, BrainTest48.class);
                        context.startActivity(myIntent48);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Voltage-gated calcium channel (VGCC) antibodies":
                        Intent myIntent49 = new Intent(context, BrainTest49.class);
                        context.startActivity(myIntent49);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Voltage-gated potassium channel (VGKC) antibodies":
                        Intent myIntent50 = new Intent(context, BrainTest50.class);
                        context.startActivity(myIntent50);
                        if (kupione == false) {
                            pokazinterstitial();
                        }
                        break;
                }
            }
        });

    }
    /**
     * Overridden so the gesture detector sees every event before child views such as the list
     * consume it; without this, a fling that starts on the list would never reach onTouchEvent.
     * The normal dispatch result is still returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // This runs both when called from dispatchTouchEvent and when the framework calls it for
        // touches no child handled.
        this.gestureObject.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
    /**
     * Handles only fling gestures; the other SimpleOnGestureListener callbacks keep their default
     * behaviour.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // The deltas are measured from the down event to the final move; for example, a drag
            // from (100, 300) to (260, 340) gives diffX 160 and diffY 40, which counts as
            // horizontal.
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // a mostly horizontal, fast swipe to the right closes the screen
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // Both limits are in raw pixels and pixels per second with no density scaling, so
                // the same physical swipe crosses the 100 threshold more easily on denser screens.
                // With diffX 160 and velocityX 450 the right-swipe branch runs, and a leftward
                // swipe with diffX −160 is ignored.
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returning false reports the fling as not consumed; the detector's result is ignored
            // by onTouchEvent anyway.
            return false;
        }
        private void onSwipeRight() {
            // Closes this screen and returns to whatever activity started it.
            finish();
        }
    }

    /**
     * Requests one interstitial and stores it through the callbacks; the call returns at once and
     * mInterstitialAd stays as it was until a callback fires. It is called from both onCreate and
     * onResume and runs even when the flag is true; the flag only blocks showing.
     */
    public void zaladujinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit ID passed here selects which interstitial is requested, and the activity
        // itself serves as the context.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // A later load from onResume overwrites this reference, so only the most recent
                // loaded ad can be shown.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Toast.makeText(Brain.this, "Ad closed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        mInterstitialAd = null;
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves nothing to show, so later taps skip the interstitial until
                // a load succeeds.
                mInterstitialAd = null;
            }
        });

    }
    /**
     * Called only when the flag is false; it shows the stored interstitial on roughly half of the
     * calls and does nothing if no ad is loaded.
     */
    public void pokazinterstitial() {
        Random random = new Random();
        // nextInt(2) returns 0 or 1 with equal chance; only 1 leads to showing, so a tap shows an
        // ad about 50% of the time, provided one is loaded.
        int x = random.nextInt(2);
        if (x==1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a detail screen triggers onResume, so each return requests a fresh
        // interstitial to replace the one cleared when it was shown.
        zaladujinterstitial();
    }

}
