package com.torvono.blooddiagnostics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Start screen showing the disclaimer text. The button opens EkranWyboru and, unless the "kupione"
 * flag is set, also tries to show the interstitial loaded in the background.
 */
public class Disclaimer extends AppCompatActivity {
    SharedPreferences.Editor editor;
    SharedPreferences sp;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        zaladujinterstitial();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


//pobieranie szerokości ekranu
        Display display = getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = getResources().getDisplayMetrics().density;
        // Width in dp, rounded. For example, 1080 px at density 2.625 gives 411 dp, while 1600 px
        // at density 2.0 gives 800 dp.
        float dpWidth = Math.round(outMetrics.widthPixels / density);

        final ImageButton disclaimerbutton = findViewById(R.id.disclaimerbutton);
        TextView disclaimerText = findViewById(R.id.textView2);
        disclaimerText.setMovementMethod(new ScrollingMovementMethod());

        // Only screens 600 dp or wider get 24 sp text. Narrower ones keep the size from the
        // layout.
        if (dpWidth >= 600) {
            disclaimerText.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        }


        //przejscie do menu po kliknietej grafice guzika disclaimerbutton
        disclaimerbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(), EkranWyboru.class);
                startActivity(i);

                // The flag is read on each click, so a purchase saved after onCreate still
                // suppresses the ad. A missing key reads as false, so ads show by default.
                sp = getSharedPreferences("status", MODE_PRIVATE);
                boolean kupione = sp.getBoolean("kupione", false);
                if (kupione == false) {
                    // This does nothing if no ad has loaded yet or the last one was already shown.
                    pokazinterstitial();
                    }


                }
        });

        //blokowanie klikalności disclaimerbutton zanim zdążą się wykonać animacje
        disclaimerbutton.setEnabled(false);

        //animacje
        final Animation animFadeIn = new AlphaAnimation(0, 1);
        // The button was disabled just above and stays disabled for this 1000 ms fade-in.
        animFadeIn.setDuration(1000);

        disclaimerbutton.startAnimation(animFadeIn); //to start animation

        // The fade runs on later frames, so a listener attached right after startAnimation still
        // gets onAnimationEnd.
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animBounce = AnimationUtils.loadAnimation(Disclaimer.this, R.anim.bounce2);
                disclaimerbutton.startAnimation(animBounce);

                // The button is enabled as soon as the fade ends, while the bounce is still
                // playing.
                disclaimerbutton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }); //to execute code when the animation is over
    }


    //INTERSTITIAL

    private InterstitialAd mInterstitialAd;

    /**
     * Starts an async load. mInterstitialAd stays null until onAdLoaded. It goes back to null on
     * load failure or once the ad is shown, so each loaded ad appears at most once.
     */
    public void zaladujinterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/1111111111", adRequest,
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

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared on show so the same ad can't be shown twice. onResume
                                // requests the next one.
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

    public void pokazinterstitial() {

            if (mInterstitialAd != null) {
                mInterstitialAd.show(Disclaimer.this);
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate, so opening the screen
        // issues two load requests.
        zaladujinterstitial();

    }


}
