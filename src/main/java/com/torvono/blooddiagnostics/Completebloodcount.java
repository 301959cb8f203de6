/*
 * Shows a list of blood test names and, when one is tapped, starts the activity for that test and
 * then may show a full-screen interstitial ad. A boolean read from the "status" preferences
 * decides whether the banner is requested and whether interstitials are offered at all. The
 * interstitial is loaded in onCreate and again in each onResume into the shared mInterstitialAd
 * field. A show attempt succeeds only on a coin flip while that field holds a loaded ad, and
 * showing clears it. A rightward horizontal fling anywhere on the screen, seen through
 * dispatchTouchEvent, closes the screen.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class Completebloodcount extends AppCompatActivity {
    /**
     * Every touch reaches this through dispatchTouchEvent, so LearnGesture can detect the closing
     * fling even when it starts over the list.
     */
    private GestureDetectorCompat gestureObject;
    SharedPreferences sp;
    /**
     * Set only in onCreate from the stored preference, so a later change to the stored value is
     * seen only when the activity is recreated. While it is false, the banner is requested and
     * every list tap may show an interstitial.
     */
    boolean kupione;
    /**
     * Null until a load succeeds, and set back to null after a failed load or once the ad has been
     * shown. A non-null value therefore means a loaded ad that has not yet been shown.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completebloodcount);

        // A missing key gives false, so ads are on when nothing has been stored.
        sp = getSharedPreferences("status",MODE_PRIVATE);
        kupione = sp.getBoolean("kupione", false);

        // Loading starts here so an ad may be ready by the first tap. onResume also calls this, so
        // two loads run on first launch. Each callback overwrites mInterstitialAd, so the last
        // load to finish decides its value.
        zaladujinterstitial();

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The AdView stays in the layout either way; only the request is skipped when kupione is
        // true.
        if(!kupione){
            mAdView.loadAd(adRequest);
        }

        // With density 2.0 the container margins below become 24, 62, 24 and 104 pixels. The int
        // cast truncates, so at density 1.5 the 31 dp top margin becomes 46 pixels, not 47.
        float scale = getResources().getDisplayMetrics().density;  //skalowanie miary dp na piksele

        View completebloodcountView = findViewById(R.id.completebloodcountView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins((int)(12*scale), (int)(31*scale), (int)(12*scale), (int)(52*scale));
        completebloodcountView.setLayoutParams(params);

        ListView listView = findViewById(R.id.listview);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list sits 80 dp from the top and 55 dp from the bottom, further in than the 31 dp
        // and 52 dp given to the container view above.
        params1.setMargins((int)(12*scale), (int)(80*scale), (int)(12*scale), (int)(55*scale));
        listView.setLayoutParams(params1);

        // Must exist before the first touch, because onTouchEvent calls it without a null check.
        // onCreate runs before any touch is dispatched, so this holds.
        this.gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        //listview

        ArrayList<String> tests;

        // Entries are shown in the order they are added. Each string is also the key for the
        // switch in the click handler, so renaming an entry means changing its case label to
        // match.
        tests = new ArrayList<>();

        tests.add("Basophils");

        tests.add("Coombs (direct)");

        tests.add("Coombs (indirect)");

        tests.add("Eosinophils");

        tests.add("Erythrocyte sedimentation rate (ESR)");

        tests.add("Ferritin");

        tests.add("Fetal hemoglobin (hemoglobin F or HbF)");

        tests.add("Heinz bodies");

        tests.add("Hematocrit (HCT)");

        tests.add("Hemoglobin (Hb)");

        tests.add("Hemoglobin Bart’s (Hb Bart‘s)");

        tests.add("Iron");

        tests.add("Lymphocytes");

        tests.add("Mean cell volume (MCV)");

        tests.add("Mean corpuscular hemoglobin (MCH)");

        tests.add("Mean corpuscular hemoglobin concentration (MCHC)");

        tests.add("Monocytes");

        tests.add("Neutrophils");

        tests.add("Platelets (thrombocytes)");

        tests.add("Red blood cell distribution Width (RDW)");

        tests.add("Red blood cells (erythrocytes)");

        tests.add("Red cell survival");

        tests.add("Reticulocytes");

        tests.add("Total iron-binding capacity (TIBC)");

        tests.add("Transferrin");

        tests.add("Transferrin saturation");

        tests.add("White blood cells (leucocytes)");

        // When only a layout resource is given, ArrayAdapter expects that layout's root to be a
        // TextView and puts each string's toString() into it.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.customlist, tests);
        listView.setAdapter(adapter);

        // The listener reads kupione and calls pokazinterstitial on the enclosing activity, so it
        // shares the ad state set up in onCreate and onResume.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                Context context = view.getContext();
                Intent intent;

                // The match is on the tapped label, not its position, so reordering the list keeps
                // every mapping intact. A label with no identical case starts nothing, and that
                // includes any character difference such as the curly apostrophes in the Hb Bart’s
                // entry. Example: position 0 holds "Basophils", which starts
                // CompletebloodcountTest15.
                switch (tests.get(i)){
                    case "Basophils":
                        intent = new Intent(context, CompletebloodcountTest15.class);
                        // The detail screen is started first and the ad attempt follows. Every
                        // case below repeats this pattern with its own target class.
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Coombs (direct)":
                        // Not every entry opens a CompletebloodcountTest screen: both Coombs
                        // entries and Heinz bodies go to OtherTest classes.
                        intent = new Intent(context, OtherTest19.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Coombs (indirect)":
                        intent = new Intent(context, OtherTest20.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Eosinophils":
                        intent = new Intent(context, CompletebloodcountTest14.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Erythrocyte sedimentation rate (ESR)":
                        intent = new Intent(context, CompletebloodcountTest16.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Ferritin":
                        intent = new Intent(context, CompletebloodcountTest21.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Fetal hemoglobin (hemoglobin F or HbF)":
                        intent = new Intent(context, CompletebloodcountTest3.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Heinz bodies":
                        intent = new Intent(context, OtherTest28.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Hematocrit (HCT)":
                        intent = new Intent(context, CompletebloodcountTest7.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Hemoglobin (Hb)":
                        intent = new Intent(context, CompletebloodcountTest1.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Hemoglobin Bart’s (Hb Bart‘s)":
                        intent = new Intent(context, CompletebloodcountTest2.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Iron":
                        intent = new Intent(context, CompletebloodcountTest20.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Lymphocytes":
                        intent = new Intent(context, CompletebloodcountTest12.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Mean cell volume (MCV)":
                        intent = new Intent(context, CompletebloodcountTest8.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Mean corpuscular hemoglobin (MCH)":
                        intent = new Intent(context, CompletebloodcountTest10.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Mean corpuscular hemoglobin concentration (MCHC)":
                        intent = new Intent(context, CompletebloodcountTest9.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Monocytes":
                        intent = new Intent(context, CompletebloodcountTest13.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Neutrophils":
                        intent = new Intent(context, CompletebloodcountTest11.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Platelets (thrombocytes)":
                        intent = new Intent(context, CompletebloodcountTest5.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Red blood cell distribution Width (RDW)":
                        intent = new Intent(context, CompletebloodcountTest18.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Red blood cells (erythrocytes)":
                        intent = new Intent(context, CompletebloodcountTest6.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Red cell survival":
                        intent = new Intent(context, CompletebloodcountTest19.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Reticulocytes":
                        intent = new Intent(context, CompletebloodcountTest17.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Total iron-binding capacity (TIBC)":
                        intent = new Intent(context, CompletebloodcountTest23.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Transferrin":
                        intent = new Intent(context, CompletebloodcountTest22.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Transferrin saturation":
                        intent = new Intent(context, CompletebloodcountTest24.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "White blood cells (leucocytes)":
                        intent = new Intent(context, CompletebloodcountTest4.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;
                }




            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Handing each event to onTouchEvent before normal dispatch lets the gesture detector see
        // touches that the list would otherwise consume, so the swipe also works over the list.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both limits are compared with raw pixel distance and pixels-per-second velocity, not dp.
         * On a denser screen the swipe therefore needs less physical distance.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Only flings that are mostly horizontal count. Example: moving from x=50 to x=200
            // with 30 pixels of vertical drift gives diffX 150, which is above both 30 and 100, so
            // a velocityX over 100 closes the screen. The same distance leftward (diffX -150)
            // passes these checks but is ignored below.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }

            // onTouchEvent ignores the detector's result, so returning false changes nothing here
            // even when the screen is closing.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

    /**
     * Runs whether or not kupione is set; only showing the ad depends on it. Each call starts a
     * new asynchronous load, and its callback stores the ad and attaches the full-screen callback.
     */
    public void zaladujinterstitial() {

        InterstitialAd.load(Completebloodcount.this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // This method is called when the ad finishes loading.
                        mInterstitialAd = interstitialAd;
                        // The content callback is attached before the ad can be shown, so the
                        // showed event is always able to clear the field.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Toast.makeText(Completebloodcount.this, "Ad closed", Toast.LENGTH_SHORT).show();
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when the ad is shown; it can't be shown twice.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // This also discards an ad stored by an earlier successful load, so
                        // pokazinterstitial does nothing until a later load succeeds.
                        mInterstitialAd = null;
                    }
                });
    }

    public void pokazinterstitial() {
        final Random random = new Random();

        //losowanie
        int a;
        // nextInt(2) gives 0 or 1 with equal odds, so a ready ad is shown on about half of the
        // list taps.
        a = random.nextInt(2);

        if(a==1){
            // Nothing is shown for a tap made before any load has finished, or after the last ad
            // was shown and before the next load completes.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Completebloodcount.this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back to this screen, for example from a detail screen, starts a fresh load. That
        // load replaces the ad that was cleared when the previous one was shown.
        zaladujinterstitial();
    }

}
