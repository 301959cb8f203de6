/*
 * Shows a list of pancreas-related blood tests and opens a separate activity for the chosen entry.
 * Banner and interstitial ads are skipped when the stored kupione flag is true. onCreate reads the
 * flag, starts an interstitial load, sizes the views in density-scaled pixels and wires up the
 * list, so that a tap launches a test screen and may then call pokazinterstitial. The interstitial
 * reference is shared: the load callbacks set or clear it, and pokazinterstitial reads it, while
 * every touch also passes through a gesture detector that closes the screen on a rightward fling.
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

public class Pancreas extends AppCompatActivity {

    private GestureDetectorCompat gestureObject;
    ListView listView;
    /**
     * kupione is read once in onCreate and is false when the key is missing. It gates both the
     * banner and the interstitial after a list tap, and a later change to the stored flag is only
     * seen on the next onCreate.
     */
    SharedPreferences sp; boolean kupione;
    /**
     * Holds a loaded interstitial, or null while none has loaded, after a failed load, or once the
     * ad has been shown.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pancreas);

        sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        kupione = sp.getBoolean("kupione", false);

        // Loading is asynchronous and runs whatever kupione says; only showing the ad is gated by
        // the flag.
        zaladujinterstitial();

        //reklamy
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        //jesli uzytkownik nie ma wersji premium, wyswietl reklamy
        if(!kupione)
            adView.loadAd(adRequest);


        // Converts dp to pixels: at density 2.0 the 12 dp side margin is 24 px and the 31/52 dp
        // top and bottom margins are 62/104 px. The int casts truncate, so at density 1.5 the 31
        // dp top becomes 46 px.
        float scale = getResources().getDisplayMetrics().density;

        //layout dla pancreas view
        RelativeLayout.LayoutParams parameter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int galeczka = (int) (12 * scale); parameter.setMargins(galeczka,(int)(31*scale),galeczka,(int)(52*scale));
        View pancreasView = findViewById(R.id.pancreasView); pancreasView.setLayoutParams(parameter);

        //layout dla listview
        RelativeLayout.LayoutParams parameter2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list reuses the galeczka side margin but sits 80 dp from the top and 55 dp from the
        // bottom, further in than the pancreas view's 31/52 dp.
        parameter2.setMargins(galeczka,(int)(80*scale),galeczka,(int)(55*scale));
        ListView listView = findViewById(R.id.listview); listView.setLayoutParams(parameter2);


        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // Labels shown in the list, in this order; each must match a case string in the click
        // listener exactly, or tapping it does nothing.
        final ArrayList<String> testsList = new ArrayList<>();

        testsList.add("Amylase");
        testsList.add("Cancer antigen (CA 19-9)");
        testsList.add("C-peptide (connecting peptide)");
        testsList.add("Faecal elastase test");
        testsList.add("Glucose (fasting test)");
        testsList.add("Glucose (random plasma test)");
        testsList.add("Glucose tolerance test (GTT)");
        testsList.add("Hemoglobin A1c (HbA1c)");
        testsList.add("Insulin");
        testsList.add("Insulin-like growth factor 1 (IGF-1)");
        testsList.add("Islet cell autoantibodies");
        testsList.add("Lipase");
        testsList.add("Proinsulin");


        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(this, R.layout.customlist, testsList);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Context context = view.getContext();

                // Dispatches on the label text, not the position, so reordering testsList keeps
                // each label's screen. The targets do not follow list order: Amylase opens
                // PancreasTest2 and Lipase opens PancreasTest1.
                switch(testsList.get(position)) {
                    // Each case starts the screen first and then, for non-premium users, calls
                    // pokazinterstitial, which may or may not show an ad.
                    case "Amylase": context.startActivity(new Intent(context, PancreasTest2.class)); if(!kupione) pokazinterstitial(); break;
                    case "Lipase": context.startActivity(new Intent(context, PancreasTest1.class)); if(!kupione) pokazinterstitial(); break;
                    case "Insulin": context.startActivity(new Intent(context, PancreasTest9.class)); if(!kupione) pokazinterstitial(); break;
                    case "C-peptide (connecting peptide)" : context.startActivity(new Intent(context, OtherTest18.class)); if(!kupione) pokazinterstitial(); break;
                    case "Glucose (random plasma test)" : context.startActivity(new Intent(context, PancreasTest5.class)); if(!kupione) pokazinterstitial(); break;
                    case "Glucose (fasting test)": context.startActivity(new Intent(context, PancreasTest4.class)); if(!kupione) pokazinterstitial(); break;
                    case "Hemoglobin A1c (HbA1c)": context.startActivity(new Intent(context, PancreasTest6.class)); if(!kupione) pokazinterstitial(); break;
                    case "Glucose tolerance test (GTT)": context.startActivity(new Intent(context, PancreasTest7.class)); if(!kupione) pokazinterstitial(); break;
                    case "Cancer antigen (CA 19-9)": context.startActivity(new Intent(context, PancreasTest8.class)); if(!kupione) pokazinterstitial(); break;
                    case "Insulin-like growth factor 1 (IGF-1)": context.startActivity(new Intent(context, PancreasTest10.class)); if(!kupione) pokazinterstitial(); break;
                    case "Islet cell autoantibodies": context.startActivity(new Intent(context, PancreasTest11.class)); if(!kupione) pokazinterstitial(); break;
                    case "Proinsulin": context.startActivity(new Intent(context, PancreasTest12.class)); if(!kupione) pokazinterstitial(); break;
                    case "Faecal elastase test": context.startActivity(new Intent(context, OtherTest34.class)); if(!kupione) pokazinterstitial(); break;
                }
            }
        });

    }

    //metoda przechwytuje zdarzenia dotyku ekranu
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Feeds the detector before the list handles the event, so a fling that starts over the
        // list still closes the screen; the super call keeps normal delivery to the list.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class LearnGesture extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
        {
            // Worked case: a fling from (50, 400) to (300, 440) gives diffX 250 and diffY 40. It
            // is horizontal, passes the 100 px distance check and, with velocityX above 100 px/s,
            // counts as a right swipe.
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();
            // Flings that move more vertically than horizontally, such as list scrolls, are
            // ignored, and leftward ones do nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        onSwipeRight();
                    }
                }
            }
            // Returns false so the fling is not reported as consumed.
            return false;
        }
        private void onSwipeRight() {
            finish();
        }
    }

    /**
     * Requests a new interstitial, and the result arrives later through the callbacks, so
     * mInterstitialAd keeps its old value until then. Called from both onCreate and onResume, so a
     * fresh request is made each time the screen returns.
     */
    public void zaladujinterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-3940256099942544/1033173712", adRequest,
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
                                Toast.makeText(Pancreas.this, "Ad closed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }

                            // Clearing the reference on show means each loaded ad appears at most
                            // once; another must come from a later zaladujinterstitial call, such
                            // as the one in onResume.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad stored, pokazinterstitial skips showing until a later load
                        // succeeds.
                        mInterstitialAd = null;
                    }
                });
    }

    public void pokazinterstitial()
    {
        // nextInt(2) yields 0 or 1, so an ad shows only on 1 and only if one has loaded: about
        // half of taps while an ad is ready.
        int loswartosc = new Random().nextInt(2);
        if(loswartosc == 1)
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        zaladujinterstitial();
    }

}
