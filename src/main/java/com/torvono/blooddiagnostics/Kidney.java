/*
 * Shows a list of thirty lab test names and, on a tap, opens the screen mapped to that name; users
 * without the stored "kupione" flag get a banner and, on some taps, a full-screen interstitial ad.
 * onCreate reads the flag from the "status" preferences, starts an interstitial load, loads the
 * banner, resets the margins of two views in density-scaled pixels and wires the list.
 * mInterstitialAd is shared by three pieces of code: the load callback sets it, the show callback
 * clears it, and pokazinterstitial reads it. onResume requests a new ad. Every touch also reaches
 * a gesture detector, so a rightward fling anywhere closes the screen.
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

public class Kidney extends AppCompatActivity {
    ListView listView;
    private GestureDetectorCompat gestureObject;

    /**
     * Holds the last loaded interstitial, or null when none has loaded yet, the load failed or the
     * ad was already shown; pokazinterstitial checks for null, so a tap with no ad ready just
     * opens the test screen.
     */
    private InterstitialAd mInterstitialAd;
    SharedPreferences sp;
    /**
     * True once the "kupione" flag is stored in the "status" preferences; when true neither the
     * banner nor the interstitial is shown, though an interstitial is still loaded. It is read
     * only in onCreate, so a change while this screen is alive takes effect only when the screen
     * is created again.
     */
    boolean kupione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidney);

        //Reklamy
        sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        kupione = sp.getBoolean("kupione", false);
        // Starts the asynchronous load early so an ad can be ready by the first tap; the loaded ad
        // arrives later in the callback, not as a result of this call.
        zaladujinterstitial();
        //BANNER
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        if (kupione==false) {
            adView.loadAd(adRequest1);
        }
        //Poprawianie wymiarów kidney param

        float px = getResources().getDisplayMetrics().density;
        // Margins are written in dp and turned into pixels by multiplying by the display density,
        // and the int cast truncates; at density 1.5, 12, 31 and 52 dp become 18, 46 (from 46.5)
        // and 78 px.
        int ikona1 = (int)(12 * px);
        int ikona2 = (int)(31 * px);
        int ikona3 = (int)(52 * px);

        View kidneysView = findViewById(R.id.kidneysView);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // These new params replace the ones inflated from the layout, so kidneysView fills its
        // parent minus the margins, with left and right both using the 12 dp value; RelativeLayout
        // rules set in the XML no longer apply to it.
        layoutParams.setMargins(ikona1,ikona2,ikona1,ikona3);
        kidneysView.setLayoutParams(layoutParams);

        //Poprawianie wymiarów List param
        int ikona1L = (int)(12 * px);
        int ikona2L = (int)(80 * px);
        int ikona3L = (int)(55 * px);

        // This local variable, not the listView field, is the list that receives the adapter and
        // the click listener below.
        ListView listView = findViewById(R.id.listview);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // The list wraps its content inside these margins; at density 2.0 they are 24, 160, 24 and
        // 110 px for left, top, right and bottom.
        layoutParams2.setMargins(ikona1L,ikona2L,ikona1L,ikona3L);
        listView.setLayoutParams(layoutParams2);

        //UTWORZENIE DETEKTORA GESTÓW
        this.gestureObject = new GestureDetectorCompat(this, new Kidney.LearnGesture());
        //LISTA


        ArrayList tests = new ArrayList();
        // The display order can change freely because onItemClick dispatches on the label text,
        // not the position; each label must match a case string in the switch character for
        // character.
        tests.add("11-deoxycortisol (Compound S)");
        tests.add("17-hydroxycorticosteroid (17-OHCS)");
        tests.add("17-hydroxyprogesterone (17-OHP)");
        tests.add("17-ketosteroid (17-KS)");
        tests.add("Adrenocorticotropic hormone (ACTH)");
        tests.add("Adrenocorticotropic hormone (ACTH) stimulation");
        tests.add("Albumin to creatine ratio (ACR)");
        tests.add("Aldosterone");
        tests.add("Aldosterone to renin ratio (ARR)");
        tests.add("Aldosterone (urine)");
        tests.add("Anion gap (urine)");
        tests.add("Anti-deoxyribonuclease-B antibodies (anti-DNase-B)");
        tests.add("Anti-glomerular basement membrane antibodies (anti-GBM)");
        tests.add("Beta-2-microlglobulin (β2M)");
        tests.add("Catecholamines (epinephrine and norepinephrine)");
        tests.add("Corticotropin-releasing hormone (CRH) stimulation");
        tests.add("Cortisol");
        tests.add("Cortisol (salivary)");
        tests.add("Creatinine clearance (CrCl)");
        tests.add("Creatinine (serum)");
        tests.add("Dehydroepiandrosterone-sulfate (DHEA-S)");
        tests.add("Dexamethasone suppression test (DST)");
        tests.add("Homovanilic acid (HVA)");
        tests.add("Metyrapone test");
        tests.add("Protein to creatinine ratio (PCR)");
        tests.add("Protein urine analysis");
        tests.add("Renin");
        tests.add("Retinol-binding protein (RBP)");
        tests.add("Retinol-binding protein 4 (RBP4)");
        tests.add("Urinary free cortisol (UFC)");


        // Each string is shown as the text of one row built from the customlist row layout.
        ArrayAdapter adapter = new ArrayAdapter(this,R.layout.customlist, tests);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Context context = view.getContext();
                Intent intent;

                // Reads the tapped label by position and switches on its text; a label with no
                // matching case falls out of the switch without opening anything or showing an ad.
                // Every case takes the same two steps: start the mapped screen, then call
                // pokazinterstitial unless kupione is set.
                switch ((String)tests.get(position)) {
                    case "Creatinine (serum)":
                        intent  = new Intent(context, BasicmetabolicpanelTest5.class);
                        context.startActivity(intent);
                        // The ad call comes after startActivity, so the test screen is launched
                        // whatever pokazinterstitial decides.
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Creatinine clearance (CrCl)":
                        intent  = new Intent(context, BasicmetabolicpanelTest6.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-deoxyribonuclease-B antibodies (anti-DNase-B)":
                        intent  = new Intent(context, KidneyTest20.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anion gap (urine)":
                        intent  = new Intent(context, KidneyTest21.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Beta-2-microlglobulin (β2M)":
                        intent  = new Intent(context, KidneyTest22.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Homovanilic acid (HVA)":
                        intent  = new Intent(context, KidneyTest23.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Protein urine analysis":
                        intent  = new Intent(context, KidneyTest24.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Catecholamines (epinephrine and norepinephrine)":
                        intent  = new Intent(context, OtherTest24.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Protein to creatinine ratio (PCR)":
                        intent  = new Intent(context, KidneyTest25.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Albumin to creatine ratio (ACR)":
                        intent  = new Intent(context, KidneyTest26.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Retinol-binding protein (RBP)":
                        intent  = new Intent(context, KidneyTest27.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Retinol-binding protein 4 (RBP4)":
                        intent  = new Intent(context, KidneyTest28.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Aldosterone":
                        intent  = new Intent(context, KidneyTest7.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Aldosterone (urine)":
                        intent  = new Intent(context, KidneyTest8.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Aldosterone to renin ratio (ARR)":
                        intent  = new Intent(context, KidneyTest9.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Renin":
                        intent  = new Intent(context, KidneyTest10.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Dehydroepiandrosterone-sulfate (DHEA-S)":
                        intent  = new Intent(context, KidneyTest11.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "11-deoxycortisol (Compound S)":
                        intent  = new Intent(context, KidneyTest12.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "17-hydroxycorticosteroid (17-OHCS)":
                        intent  = new Intent(context, KidneyTest15.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "17-hydroxyprogesterone (17-OHP)":
                        intent  = new Intent(context, KidneyTest16.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "17-ketosteroid (17-KS)":
                        intent  = new Intent(context, KidneyTest17.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Metyrapone test":
                        intent  = new Intent(context, KidneyTest18.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Anti-glomerular basement membrane antibodies (anti-GBM)":
                        intent  = new Intent(context, KidneyTest19.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Adrenocorticotropic hormone (ACTH)":
                        intent  = new Intent(context, KidneyTest1.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Adrenocorticotropic hormone (ACTH) stimulation":
                        intent  = new Intent(context, KidneyTest2.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Cortisol":
                        intent  = new Intent(context, KidneyTest3.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Cortisol (salivary)":
                        intent  = new Intent(context, KidneyTest4.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Urinary free cortisol (UFC)":
                        intent  = new Intent(context, KidneyTest5.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Corticotropin-releasing hormone (CRH) stimulation":
                        intent  = new Intent(context, KidneyTest6.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                    case "Dexamethasone suppression test (DST)":
                        intent  = new Intent(context, KidneyTest14.class);
                        context.startActivity(intent);
                        if (kupione==false) {
                            pokazinterstitial();
                        }
                        break;
                }
            }
        });

    }

    //OBSŁUGA DOTYKU
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives the event to the detector first so fling detection sees it, then returns the
        // default Activity result; the detector's own return value is not used.
        this.gestureObject.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    //DO ZBIERANIA WSZYSTKICH ZDARZEŃ
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sends every event through onTouchEvent before normal dispatch, because the list consumes
        // touches over its area and the Activity's onTouchEvent would otherwise only get events no
        // view handled; this lets a fling over the list still close the screen.
        onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    //KLASA OBSŁUGUJĄCA GESTY
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Both limits are compared with raw MotionEvent values, so distance is in pixels and
            // velocity in pixels per second, not dp.
            float SWIPE_THRESHOLD = 100;
            float SWIPE_VELOCITY_THRESHOLD = 100;

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Only a mostly horizontal, long and fast enough move counts; for example, diffX 150
            // and diffY 40 with velocityX 800 passes, while diffX 150 and diffY 200 counts as
            // vertical and is ignored.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A positive diffX means the finger moved right; leftward flings of any size
                    // do nothing.
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returning false reports the fling as unhandled, which changes nothing here because
            // onTouchEvent ignores the detector's result.
            return false;
        }

        private void onSwipeRight() {
            // Closes this screen, so the activity below it in the back stack shows again.
            finish();
        }

    }

    //INTERSTITIALA
    public void zaladujinterstitial() {

        // Requests a new interstitial for the given ad unit; the outcome arrives in the callback
        // below, which is the only place mInterstitialAd is set to a loaded ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The content callback is attached before the ad can be shown, so showing the ad
                // clears the field and dismissing it shows a short toast.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Toast.makeText(Kidney.this, "Ad closed",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen so pokazinterstitial cannot show
                        // the same object again; another ad needs a new load, which onResume
                        // requests when this screen comes back.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // A failed load leaves no ad, so pokazinterstitial skips showing until a later
                // load succeeds.
                mInterstitialAd = null;
            }
        });
    }

    public void pokazinterstitial() {
        Random random = new Random();
        // nextInt(2) returns 0 or 1 with equal chance, so an ad that is loaded and ready is shown
        // on about half of the taps.
        int los = random.nextInt(2);
        if (los == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Kidney.this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and whenever the user comes back from a test
        // screen, so each return starts a fresh load to replace an ad that was shown and cleared.
        zaladujinterstitial();
    }
}
