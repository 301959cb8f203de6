/*
 * Shows a list of ten test names. Tapping a name opens that test's screen and, when the purchase
 * flag is false, may also show a full-screen interstitial ad. onCreate reads the flag from shared
 * preferences, starts loading an interstitial, loads the banner unless the flag is set, converts
 * dp margins to pixels and fills the list. The reference mInterstitialAd is set by the load
 * callback, cleared by the show callback and read by pokazinterstitial, and onResume starts
 * another load. A rightward fling anywhere on screen closes the activity.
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

public class Testis extends AppCompatActivity {
    /*Przesunięcie palcem w prawo zamyka bieżące okno*/
    private GestureDetectorCompat gestureObject;

    /*Status zakupu i reklama interstitial*/
    boolean kupione;
    SharedPreferences sp;
    /**
     * Null until a load succeeds, after a load fails, and once an ad has been shown;
     * pokazinterstitial checks it first, so a tap made before any ad arrives shows nothing.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testis);

        /*Odczyt statusu zakupu i wczytanie interstitiala*/
        sp = getSharedPreferences("status", MODE_PRIVATE);
        // The banner check and every list tap read this field rather than the preferences again.
        kupione = sp.getBoolean("kupione", false);
        // Loading is asynchronous; until onAdLoaded runs, list taps cannot show an interstitial.
        zaladujinterstitial();

        /*Baner reklamowy*/
        AdView banner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!kupione) banner.loadAd(adRequest);

        /*Niezależność od rozdzielczości ekranu*/
        float dp=getResources().getDisplayMetrics().density;

        /*Dopasowanie marginesów głównego kontenera - wartości w dp przeliczone na piksele*/
        View testesView=findViewById(R.id.testesView);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // At a density of 2.0 these margins become 24, 62, 24 and 104 pixels; the int cast drops
        // fractions, so 31dp at density 1.5 gives 46.5 and is stored as 46.
        layoutParams.setMargins((int)(12*dp),(int)(31*dp),(int)(12*dp),(int)(52*dp));
        testesView.setLayoutParams(layoutParams);

        /*Dopasowanie marginesów listy - wartości w dp przeliczone na piksele*/
        ListView listView=findViewById(R.id.listview);

        RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // At density 3.0 this gives 36, 240, 36 and 165 pixels.
        layoutParams1.setMargins((int)(12*dp),(int)(80*dp),(int)(12*dp),(int)(55*dp));
        listView.setLayoutParams(layoutParams1);

        /*Przesunięcie palcem w prawo zamyka bieżące okno*/
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // Final so the anonymous click listener can read it; the order of these adds sets the row
        // positions that the adapter shows and the listener looks up.
        final ArrayList<String> testy=new ArrayList<String>();
        testy.add("Acid phosphatases (AcP)");
        testy.add("Alpha-fetoprotein (AFP) tumor marker");
        testy.add("FTA-ABS");
        testy.add("Human chorionic gonadotropin (hCG) stimulation test");
        testy.add("Prostate specific antigen (PSA)");
        testy.add("Rapid plasma regain (RPR)");
        testy.add("Semen analysis");
        testy.add("Testosterone (free) males");
        testy.add("Testosterone (total) males");
        testy.add("Veneral disease research laboratory (VDRL)");

        // This ArrayAdapter constructor needs the customlist layout to be a TextView, since it
        // sets each row's text on that view.
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this, R.layout.customlist,testy);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Context cont=view.getContext();
                // The position is mapped back to the title, and the switch dispatches on that
                // text, so each case label must match an added title exactly; a title with no
                // matching case opens nothing.
                String nr=testy.get(position);

                switch (nr)
                {
                    // Row order and target classes don't line up: the first row opens TestisTest5,
                    // and some rows open screens from other groups, such as OtherTest29 for
                    // FTA-ABS.
                    case "Acid phosphatases (AcP)":
                        cont.startActivity(new Intent(cont, TestisTest5.class));
                        // The test screen is requested first and the ad is attempted right after,
                        // within the same tap.
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Alpha-fetoprotein (AFP) tumor marker":
                        cont.startActivity(new Intent(cont, TestisTest1.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "FTA-ABS":
                        cont.startActivity(new Intent(cont, OtherTest29.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Human chorionic gonadotropin (hCG) stimulation test":
                        cont.startActivity(new Intent(cont, OvariesTest11.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Prostate specific antigen (PSA)":
                        cont.startActivity(new Intent(cont, TestisTest4.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Rapid plasma regain (RPR)":
                        cont.startActivity(new Intent(cont, OtherTest46.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Semen analysis":
                        cont.startActivity(new Intent(cont, TestisTest6.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Testosterone (free) males":
                        cont.startActivity(new Intent(cont, TestisTest2.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Testosterone (total) males":
                        cont.startActivity(new Intent(cont, TestisTest3.class));
                        if(!kupione) pokazinterstitial();
                        break;
                    case "Veneral disease research laboratory (VDRL)":
                        cont.startActivity(new Intent(cont, OtherTest50.class));
                        if(!kupione) pokazinterstitial();
                        break;
                }
            }
        });
    }

    /*Przesunięcie palcem w prawo zamyka bieżące okno*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event goes to the gesture detector before normal dispatch, so a fling is seen even
        // when the list consumes the touch; the result still comes from normal dispatch, so
        // scrolling and taps keep working.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /*Interstitiale*/
    public void zaladujinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call starts a new asynchronous load whose callbacks replace or clear
        // mInterstitialAd when they run.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Registered on each loaded ad, so that showing it clears the shared
                        // reference and closing it shows a short toast.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Toast.makeText(Testis.this,"Ad closed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is on screen, so a later tap cannot
                                // show the same ad again; a new one is available only after the
                                // next load, such as the one in onResume.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
    /*Pokazuje interstitial z prawdopodobieństwem 1/2, jeśli jest wczytany*/
    public void pokazinterstitial(){
        Random r=new Random();
        // nextInt(2) gives 0 or 1; only 1 passes, and only while an ad is loaded.
        int los=r.nextInt(2);

        if(los==1&&mInterstitialAd!=null){
            mInterstitialAd.show(Testis.this);
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // Coming back from a test screen resumes this activity, which starts a load to replace the
        // ad cleared after it was shown.
        zaladujinterstitial();
    }
    class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // Only mostly horizontal flings count: diffX 150 with diffY 40 at velocityX 300 closes
            // the activity, while diffX 90 or diffX -150 does nothing. Distances are raw pixels
            // and velocity is pixels per second, not dp.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returning false reports the fling as unhandled, even after finish has been called.
            return false;
        }
        private void onSwipeRight() {
            Testis.this.finish();
        }
    }
}
