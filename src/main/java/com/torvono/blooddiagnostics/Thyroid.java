/*
 * Shows a fixed list of thirteen thyroid test names and, on a tap, starts the matching detail
 * screen, chosen by the tapped text rather than by the row's position. The kupione flag is read
 * once from the "status" preferences in onCreate. When it is false, the banner loads and each
 * launch may be followed by a full-screen ad from pokazinterstitial. zaladujinterstitial fills
 * mInterstitialAd asynchronously, first in onCreate and again on every onResume, and the show
 * callback clears it so one loaded ad is shown at most once. Every dispatched touch is also fed to
 * a gesture detector, whose fling handler closes the screen on a rightward swipe.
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

public class Thyroid extends AppCompatActivity {

    /**
     * Read only in onCreate and checked in every click handler, so a preference change made while
     * this screen is alive is not seen until the screen is recreated.
     */
    boolean kupione;
    SharedPreferences sp;

    /**
     * Null until a load succeeds, and set back to null when a load fails or as soon as the ad
     * starts showing, so pokazinterstitial only shows an ad that is loaded and not yet shown.
     */
    private InterstitialAd mInterstitialAd;

    ListView listView;
    /**
     * Created in onCreate; onTouchEvent forwards each event to it.
     */
    private GestureDetectorCompat gestureObject;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thyroid);

        //wczytywanie danych o zakupioenej ulepszce
        sp = getSharedPreferences("status", Context.MODE_PRIVATE);
        // The default of false means a missing key is treated like an unset flag, so ads are
        // loaded and may be shown.
        kupione = sp.getBoolean("kupione", false);

        //load interstitial
        zaladujinterstitial();

        //bannery - jeśli nie kupiono ulepszenia
        AdView mAdView = findViewById(R.id.adView);
        // The request is built every time, but it is sent only when kupione is false; otherwise
        // the AdView is left without an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        if(!kupione) {
            mAdView.loadAd(adRequest);
        }

        // density converts dp to pixels, and the int cast truncates: at density 2.0 the 12 dp side
        // margins become 24 px and the 52 dp bottom margin 104 px, while at 1.5 the 31 dp top
        // margin gives 46.5, cut to 46.
        float density = getResources().getDisplayMetrics().density;
        View thyroidView = findViewById(R.id.thyroidView);
        // New params replace whatever the view had before, so its final size and margins are set
        // here.
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setMargins((int)(12 * density), (int)(31 * density), (int)(12 * density), (int)(52 * density));
        thyroidView.setLayoutParams(layout);

        // The list is placed 80 dp from the top and 55 dp from the bottom, inside the area left by
        // thyroidView's 31 dp and 52 dp margins.
        ListView listView = findViewById(R.id.thyroidListView);
        RelativeLayout.LayoutParams listViewLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listViewLayout.setMargins((int)(12 * density), (int)(80 * density), (int)(12 * density), (int)(55 * density));
        listView.setLayoutParams(listViewLayout);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());



        // The insertion order is the display order. Each string must also match a case label below
        // exactly, because the click handler switches on the text: an entry renamed without its
        // case makes that row open nothing.
        final ArrayList<String> values = new ArrayList<String>();
        values.add("Antithyroid peroxidase antibodies (TPO Ab)");
        values.add("Calcitonin");
        values.add("Free triiodothyronine (FT3)");
        values.add("Parathyroid hormone (PTH)");
        values.add("Radioactive iodine uptake (RAIU)");
        values.add("Thyroglobulin (Tg)");
        values.add("Thyroglobulin antibodies (TgAb)");
        values.add("Thyroid stimulating hormone (TSH)");
        values.add("Thyroid stimulating hormone (TSH) in pregnancy");
        values.add("Thyroxine (free T4)");
        values.add("Thyroxine (total T4)");
        values.add("Thyroxine-binding globulin (TBG)");
        values.add("TSH receptor antibodies (TRAb)");

        // With this constructor, ArrayAdapter needs customlist to be a layout whose root is a
        // TextView, and it shows each string's toString in it.
        final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.customlist, values);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                Context context = view.getContext();
                // position indexes values directly, which matches because the adapter shows values
                // unchanged. For example, tapping the third row gives position 2, "Free
                // triiodothyronine (FT3)", which opens ThyroidTest5.
                String item = values.get(position);
                // The screen numbers do not follow the list order, so this switch is the only
                // place that maps text to screen; a string with no case runs nothing.
                switch (item){

                    case "Antithyroid peroxidase antibodies (TPO Ab)":
                        Intent intent6 = new Intent(context, ThyroidTest13.class);
                        context.startActivity(intent6);
                        // The detail screen is started first, and then the interstitial may be
                        // shown; pokazinterstitial still chooses at random and needs a loaded ad.
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Calcitonin":
                        Intent intent9 = new Intent(context, ThyroidTest10.class);
                        context.startActivity(intent9);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Free triiodothyronine (FT3)":
                        Intent intent1 = new Intent(context, ThyroidTest5.class);
                        context.startActivity(intent1);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Parathyroid hormone (PTH)":
                        Intent intent5 = new Intent(context, ThyroidTest11.class);
                        context.startActivity(intent5);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Radioactive iodine uptake (RAIU)":
                        Intent intent8 = new Intent(context, ThyroidTest9.class);
                        context.startActivity(intent8);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroglobulin (Tg)":
                        Intent intent7 = new Intent(context, ThyroidTest12.class);
                        context.startActivity(intent7);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroglobulin antibodies (TgAb)":
                        Intent intent3 = new Intent(context, ThyroidTest7.class);
                        context.startActivity(intent3);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroid stimulating hormone (TSH)":
                        Intent intent = new Intent(context, ThyroidTest1.class);
                        context.startActivity(intent);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroid stimulating hormone (TSH) in pregnancy":
                        Intent intent2 = new Intent(context, ThyroidTest2.class);
                        context.startActivity(intent2);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroxine (free T4)":
                        Intent intent4 = new Intent(context, ThyroidTest4.class);
                        context.startActivity(intent4);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroxine (total T4)":
                        Intent intent12 = new Intent(context, ThyroidTest3.class);
                        context.startActivity(intent12);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "Thyroxine-binding globulin (TBG)":
                        Intent intent10 = new Intent(context, ThyroidTest6.class);
                        context.startActivity(intent10);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                    case "TSH receptor antibodies (TRAb)":
                        Intent intent11 = new Intent(context, ThyroidTest14.class);
                        context.startActivity(intent11);
                        if(!kupione) {
                            pokazinterstitial();
                        }
                        break;

                }
            }
        });
    }

    //gesty
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event goes to onTouchEvent, and so to the gesture detector, before normal
        // dispatch, so a swipe over the ListView still reaches the detector even when the list
        // consumes the touch.
        this.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Only onFling is overridden; taps, scrolls and other gestures keep SimpleOnGestureListener's
     * default of doing nothing.
     */
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // The differences are end minus start, so a positive diffX means the finger moved left
            // to right.
            float diffY = event2.getY() - event1.getY();
            float diffX = event2.getX() - event1.getX();

            // A fling counts only when it is more horizontal than vertical, covers more than 100
            // px and moves faster than 100 px per second. For example, 150 px right and 40 px down
            // at 800 px/s closes the screen, but 150 px right and 200 px down does not.
            if(Math.abs(diffX) > Math.abs(diffY)){
                if(Math.abs(diffX) > 100 && Math.abs(velocityX) > 100){
                    if(diffX > 0){
                        onSwipeRight();
                    }
                }
            }
            // Returning false reports the fling as not handled, whether or not the screen was
            // finished.
            return false;
        }

        private void onSwipeRight() {
            finish();
        }
    }

    public void zaladujinterstitial()
    {
        // Each call starts a new asynchronous load whose result arrives later, so when
        // pokazinterstitial runs, mInterstitialAd may still be null or may hold an earlier unshown
        // ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(Thyroid.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd){
                // The content callback is attached when the ad arrives, before it can be shown, so
                // the reset on show always applies.
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent(){
                        // Dismissal only shows a toast and loads nothing; the next ad comes from
                        // the load in onResume.
                        Toast.makeText(Thyroid.this,"Ad closed", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError){

                    }

                    @Override
                    public void onAdShowedFullScreenContent(){
                        // Cleared as soon as the ad is on screen, so a later tap cannot show the
                        // same ad again.
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError){
                // With no ad, pokazinterstitial shows nothing until a later load in onResume
                // succeeds.
                mInterstitialAd = null;
            }
        });
    }

    public void pokazinterstitial(){
        Random r = new Random();
        // nextInt(2) returns 0 or 1, so about half of the eligible taps try to show an ad. A 1
        // with a loaded ad shows it; a 0, or a 1 with mInterstitialAd null, shows nothing.
        int wartosc = r.nextInt(2);
        if(wartosc == 1) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(Thyroid.this);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On first start, onCreate and onResume each start a load. Later resumes start a new load,
        // which replaces an ad that was shown or failed while a detail screen was in front.
        zaladujinterstitial();
    }
}
