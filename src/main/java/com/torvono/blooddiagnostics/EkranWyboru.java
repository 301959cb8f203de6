/*
 * Builds an organ-selection screen, runs a consent check, and shows one interstitial ad after
 * consent is given. onCreate reads the screen size in dp and picks one of two sizing branches by
 * width and aspect ratio. It then sizes and offsets every button and image from fractions of the
 * width, shows a randomly chosen pin image, and wires each button to open its own activity. The
 * activity is also the touch listener, playing a press and release bounce on each button. In
 * parallel, a consent-info request may lead to loadForm, whose dismissal calls pokazinterstitial
 * to show the ad that zaladujinterstitial loaded into mInterstitialAd. onResume reads a stored
 * purchase flag and hides or shows the no-ads button held in a field.
 */
package com.torvono.blooddiagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Random;

/**
 * Also serves as the one touch listener for every button; onTouch dispatches on the view id, so a
 * new button needs a case there as well as a setOnTouchListener call in onCreate.
 */
public class EkranWyboru extends AppCompatActivity implements View.OnTouchListener{

    //do przekazywania danych, czy została kupiona wersja bez reklam: "kupione"
    //       	przyjmuje wartość false (jest darmowa wersja) albo wartość true (kupiono wersję premium)
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Holds the interstitial once the asynchronous load succeeds. It is null before that, after a
     * load failure, and again once the ad is shown; pokazinterstitial checks this before showing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set in onCreate before the consent request is sent; the callbacks here and in loadForm read
     * it, so loadForm must not run before onCreate has assigned it.
     */
    private ConsentInformation consentInformation;
    /**
     * Replaced on each successful load in loadForm; the form that is shown and dismissed is the
     * one last stored here.
     */
    private ConsentForm consentForm;
    private InterstitialAd brainInterstitialAd,thyroidInterstitialAd,heartInterstitialAd,liverInterstitialAd,kidneysInterstitialAd,lungsInterstitialAd,
            ovariesInterstitialAd, stomachInterstitialAd,spineInterstitialAd, veinsInterstitialAd,pancreasInterstitialAd, testesInterstitialAd,searchInterstitialAd;
    /**
     * Kept as a field rather than a local because onResume hides or shows it according to the
     * purchase flag.
     */
    ImageButton noadsbutton;
    /**
     * Pin images; onCreate picks one at random by index into this array, so a drawable added here
     * joins the choice with no other change.
     */
    int[] pins={R.drawable.pin1,R.drawable.pin2,R.drawable.pin3,R.drawable.pin4};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; otherwise every lookup
        // returns null and the sizing code fails at its first getLayoutParams call.
        setContentView(R.layout.activity_ekran_wyboru);


        // Consent is requested with the under-age tag set to false; the request is asynchronous,
        // and only its success callback leads on to loading a form.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Fetched before the request so the success callback and loadForm can query the updated
        // state through the field.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            // loadForm fetches the form and shows it only while the consent status
                            // is REQUIRED.
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    // A failed update is ignored: no form is loaded, so in that case the consent
                    // path never reaches pokazinterstitial, although the ad below still loads.
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });

        // The ad load starts at once, without waiting for the consent callbacks; if the form is
        // dismissed before the ad has loaded, mInterstitialAd is still null and nothing is shown.
        zaladujinterstitial();
        // All views are looked up once here; the listeners below capture these locals, while the
        // touch handler looks them up again by the same ids.
        ImageView SecondScreen = findViewById(R.id.imageView3);
        ImageView FirstScreen = findViewById(R.id.imageView2);
        ImageButton heartButton = findViewById(R.id.heartbutton);
        ImageButton brainButton = findViewById(R.id.brainbutton);
        ImageButton thyroidButton = findViewById(R.id.thyroidbutton);
        ImageButton liverButton = findViewById(R.id.liverbutton);
        ImageButton pancreasButton = findViewById(R.id.pancreasbutton);
        ImageButton stomachButton = findViewById(R.id.stomachbutton);
        ImageButton kidneyButton = findViewById(R.id.kidneybutton);
        ImageButton ovariesButton = findViewById(R.id.ovariesbutton);
        ImageButton testisButton = findViewById(R.id.testisbutton);
        ImageButton veinsButton = findViewById(R.id.veinsbutton);
        ImageButton lungsButton = findViewById(R.id.lungsbutton);
        ImageButton spineButton = findViewById(R.id.spinebutton);
        ImageButton searchButton = findViewById(R.id.searchButton);
        ImageView spineimage = findViewById(R.id.spine1button);
        ImageView bloodDiagnostics2 = findViewById(R.id.BloodDiagnostics2);
        // Stored in the field so onResume can reach it; onCreate always runs before onResume, so
        // it is set by then.
        noadsbutton =findViewById(R.id.noadsbutton);
        // Pixel size comes from the default display, density from the resources; dividing and
        // rounding gives dp. Example: 1080 by 2340 pixels at density 2.75 gives dpWidth 393 and
        // dpHeight 851.
        Display disp = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        disp.getMetrics(dm);
        float scale = getResources().getDisplayMetrics().density;
        float dpHeight = Math.round(dm.heightPixels / scale);
        float dpWidth = Math.round(dm.widthPixels / scale);

        // Set full screen view
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Height-to-width ratio of the rounded dp values; in the example 851 / 393 is about 2.17,
        // which with a width under 600 dp selects the first branch below.
        double ratio = (dpHeight/dpWidth);

        // rozmiary i przesunięcia elementów liczone jako ułamek szerokości ekranu (w dp) przeliczony na piksele
        if (dpWidth < 600 && ratio>= 1.4){
            // First branch: narrow, tall screens under 600 dp wide with ratio at least 1.4. A
            // screen 600 dp or wider matches neither branch and keeps the sizes from the layout
            // file.
            double pix = (dpWidth*0.873)*scale;
            int pix0 =(int) Math.ceil( pix  );
            // Height comes from the rounded width, not the raw product: 393 * 0.873 * 2.75 =
            // 943.5, ceil 944, then 944 * 1.618 = 1527.4, ceil 1528 pixels.
            int pix000=(int) Math.ceil(pix0 *1.618);
            // The fields of the existing layout params are written directly; the views have not
            // been laid out yet, so the first layout pass picks these values up.
            SecondScreen.getLayoutParams().width= pix0;
            SecondScreen.getLayoutParams().height =pix000 ;
            int pix00=(int) Math.ceil((dpWidth*0.87)*scale);
            int pix0000=(int) Math.ceil(pix00 *1.629);
            FirstScreen.getLayoutParams().width = pix00;
            FirstScreen.getLayoutParams().height = pix0000;
            int pix10 = (int) Math.ceil(( dpWidth * 0.168)*scale);
            brainButton.getLayoutParams().width = pix10;
            // Widths round up with Math.ceil while heights are truncated by the int cast. Brain in
            // the example: 393 * 0.168 * 2.75 = 181.6, width 182, height 182 * 0.701 = 127.6, cast
            // to 127.
            brainButton.getLayoutParams().height =(int)(pix10*0.701);
            int pix9 = (int) Math.ceil((dpWidth * 0.100)*scale);
            thyroidButton.getLayoutParams().width = pix9;
            thyroidButton.getLayoutParams().height = (int)(pix9*0.818);
            double pix111 = (dpWidth * 0.400)*scale;
            int pix114=(int) Math.ceil(pix111);
            lungsButton.getLayoutParams().width = pix114;
            lungsButton.getLayoutParams().height = (int)(pix114*0.741);
            int pix3 = (int) Math.ceil((dpWidth *0.145)*scale);
            heartButton.getLayoutParams().width = pix3;
            heartButton.getLayoutParams().height =(int)(pix3* 1.415);
            int pixy = (int) Math.ceil((dpWidth * 0.360)*scale);
            kidneyButton.getLayoutParams().width = pixy;
            kidneyButton.getLayoutParams().height= (int)(pixy*0.328);
            double pixxx = dpWidth*0.008*scale;
            int pixyy = (int) Math.ceil(pixxx);
            // setX and setY run before the first layout, while the view's left and top are still
            // zero, so each value becomes a translation from the laid-out spot. Here the kidney
            // moves right by ceil(393 * 0.008 * 2.75) = ceil(8.6) = 9 pixels.
            kidneyButton.setX(pixyy);
            double pix5 = (dpWidth*0.260)*scale;
            int pix6=(int)Math.ceil(pix5);
            liverButton.getLayoutParams().width = pix6;
            liverButton.getLayoutParams().height = (int)(pix6*0.568);
            double pixoff1= (dpWidth*0.19)*scale;
            int pix2 = (int) Math.ceil(pixoff1);
            stomachButton.getLayoutParams().width =pix2;
            stomachButton.getLayoutParams().height =(int) (pix2*0.852);
            double pix7=(dpWidth*0.140)*scale;
            int pix8=(int)Math.ceil(pix7);
            pancreasButton.getLayoutParams().width = pix8;
            pancreasButton.getLayoutParams().height = (int)(pix8*0.852);
            double pixs =(dpWidth*0.235)*scale;
            int pixs2=(int)Math.ceil(pixs);
            spineButton.getLayoutParams().width = pixs2;
            spineButton.getLayoutParams().height = (int)(pixs2*0.852);
            // Negative fractions shift a view left or up, and Math.ceil rounds them toward zero:
            // 393 * -0.020 * 2.75 = -21.6 becomes -21.
            double pix113 =(dpWidth*-0.020)*scale;
            int pix115= (int)Math.ceil(pix113);
            spineButton.setX(pix115);
            // pix5 and pix6 are reused for the spine image; the liver's layout params already hold
            // their own copies, so reassigning the locals leaves the liver unchanged.
            pix5 = (dpWidth*0.470)*scale;
            pix6=(int)Math.ceil(pix5);
            spineimage.getLayoutParams().width = pix6;
            spineimage.getLayoutParams().height = (int)(pix6 *0.425);
            double pix20 = (dpWidth*0.020)*scale;
            int pix100=(int)Math.ceil(pix20);
            int pixxxx= (int)Math.ceil((dpWidth*-0.01275)*scale);
            spineimage.setY(pix100);
            spineimage.setX(pixxxx);
            double pix90 =(dpWidth*0.320)*scale;
            pix10=(int)Math.ceil(pix90);
            ovariesButton.getLayoutParams().width = pix10;
            ovariesButton.getLayoutParams().height = (int)(pix10*0.504);
            // Ovaries shift down by 0.012 of the width, about 13 pixels in the example (393 *
            // 0.012 * 2.75 = 12.97, ceil 13).
            int pix112=(int) Math.ceil((dpWidth*0.012)*scale);
            ovariesButton.setY(pix112);
            double pix1 =(dpWidth*0.125)*scale;
            pix2= (int)Math.ceil(pix1);
            testisButton.getLayoutParams().width = pix2;
            testisButton.getLayoutParams().height = (int)(pix2*1.325);
            // pix20 still holds 0.020 of the width from the spine image step, so the testis button
            // gets the same downward shift as the spine image.
            int pix4 = (int)Math.ceil(pix20);
            testisButton.setY(pix4);
            pix7 =(dpWidth*0.390)*scale;
            pix8=(int)Math.ceil(pix7);
            veinsButton.getLayoutParams().width = pix8;
            veinsButton.getLayoutParams().height = (int)(pix8*1.847);
            double pix116 = (dpWidth*0.025)*scale;
            int pix117=(int)Math.ceil(pix116);
            veinsButton.setX(pix117);
            double pix900 = (dpWidth*0.136)*scale;
            int pix901=(int)Math.ceil(pix900);
            searchButton.getLayoutParams().width = pix901;
            searchButton.getLayoutParams().height = (int)(pix901*1.673);
            // pix6 and pix0 are reused for the pin: a square side of 0.13 of the width and a small
            // upward shift of 0.017 of it.
            pix6 = (int)Math.ceil((dpWidth*0.13)*scale);
            pix0= (int)Math.ceil((dpWidth*-0.017)*scale);
            ImageView pin = findViewById(R.id.imageViewPin);
            pin.getLayoutParams().width = pix6;
            pin.getLayoutParams().height = pix6;
            pin.setY(pix0);
            int pix906 = (int)Math.ceil((dpWidth*0.250)*scale);
            bloodDiagnostics2.getLayoutParams().width = pix906;
            bloodDiagnostics2.getLayoutParams().height =(int)(pix906*2.368);
            // Moves this image up by 0.185 of the width: -0.185 * 393 * 2.75 = -199.9, ceil -199
            // pixels.
            bloodDiagnostics2.setY(((int)Math.ceil(-0.185*dpWidth*scale)));
            // The no-ads button becomes a square of 1% of the width, 393 * 0.01 * 2.75 = 10.8,
            // ceil 11 pixels.
            int pix999= (int)Math.ceil(((dpWidth*0.01)*scale));
            noadsbutton.getLayoutParams().width = pix999;
            noadsbutton.getLayoutParams().height = pix999;
            // It is then shifted left and up by twice the screen width in pixels: -2 * 393 * 2.75
            // = -2161.5, ceil -2161. From any spot inside the screen, that puts it past the left
            // and top edges.
            double pix998=-2.0f*dpWidth*scale;
            int pix997=(int)Math.ceil(pix998);
            int pix996=(int)Math.ceil(pix998);
            noadsbutton.setY(pix997);
            noadsbutton.setX(pix996);


        } else if (dpWidth < 600 && ratio < 1.4) {
            // Second branch: narrow screens with ratio below 1.4, such as 1440 by 1800 pixels at
            // density 3, which is 480 by 600 dp and a ratio of 1.25. The same views get smaller
            // fractions.
            double pix = (dpWidth*0.603)*scale;
            int pix0 = (int) Math.ceil(pix);
            int pix000=(int) Math.ceil(pix0 * 1.618);
            SecondScreen.getLayoutParams().width=pix0;
            SecondScreen.getLayoutParams().height=pix000;

            int pix00 = (int) Math.ceil((dpWidth*0.600)*scale);
            int pix0000 =(int) Math.ceil(pix00 *1.629);
            FirstScreen.getLayoutParams().width = pix00;
            FirstScreen.getLayoutParams().height = pix0000;
            pix = (dpWidth * 0.115)*scale;
            int pix10 = (int)Math.ceil(pix);
            brainButton.getLayoutParams().width = pix10;
            brainButton.getLayoutParams().height = (int)(pix10*0.701);
            double pix001=(dpWidth * 0.07)*scale;
            int pix9 = (int)Math.ceil(pix001);
            thyroidButton.getLayoutParams().width = pix9;
            thyroidButton.getLayoutParams().height = (int)(pix9*0.818);
            double pix111 = (dpWidth * 0.285)*scale;
            int pix114 =(int) Math.ceil(pix111);
            lungsButton.getLayoutParams().width =pix114;
            lungsButton.getLayoutParams().height =(int)(pix114*0.741);
            // pix111 and pix114 are reused for the lungs' horizontal shift after its width is
            // stored: 480 * -0.003 * 3 = -4.32, ceil -4 pixels.
            pix111 = (dpWidth * -0.003)*scale;
            pix114 =(int) Math.ceil(pix111);
            lungsButton.setX(pix114);
            double pix3 = (dpWidth *0.105)*scale;
            int pix4 =(int) Math.ceil(pix3);
            heartButton.getLayoutParams().width = pix4;
            heartButton.getLayoutParams().height =(int)(pix4*1.415);
            pix3 = (dpWidth *-0.002)*scale;
            pix4 =(int) Math.ceil(pix3);
            heartButton.setX(pix4);
            double pix1 = (dpWidth*0.245)*scale;
            int pix2 = (int) Math.ceil(pix1);
            kidneyButton.getLayoutParams().width = pix2;
            kidneyButton.getLayoutParams().height=(int)(pix2*0.328);
            // The kidney's shift is 480 * 0.007 * 3 = 10.08, ceil 11 pixels; pix3 keeps this
            // product for the liver step below.
            pix3 = (dpWidth*0.007)*scale;
            pix4=(int)Math.ceil(pix3);
            kidneyButton.setX(pix4);
            double pix5 = (dpWidth*0.170)*scale;
            int pix6= (int)Math.ceil(pix5);
            liverButton.getLayoutParams().width = pix6;
            liverButton.getLayoutParams().height =(int)(pix6*0.568);
            // Order matters: pix3 still holds 0.007 of the width when pix4 is taken, so the liver
            // moves down by the kidney's shift. Only then is pix3 set to 0.003 for the liver's
            // horizontal shift, 4.32 rounded up to 5.
            pix4 = (int)Math.ceil(pix3);
            pix3 = (dpWidth*0.003)*scale;
            int pix51 =(int)Math.ceil(pix3);
            liverButton.setY(pix4);
            liverButton.setX(pix51);
            double pix7 = (dpWidth*0.120)*scale;
            int pix8 = (int)Math.ceil(pix7);
            stomachButton.getLayoutParams().width =pix8;
            stomachButton.getLayoutParams().height = (int)(pix8*0.852);
            // Reuses pix51, so the stomach gets the same horizontal shift as the liver.
            stomachButton.setX(pix51);
            pix7 =(dpWidth*0.100)*scale;
            pix9 = (int)Math.ceil(pix7);
            pancreasButton.getLayoutParams().width = pix9;
            pancreasButton.getLayoutParams().height = (int)(pix9*0.852);
            pix111 =(dpWidth*0.165)*scale;
            pix10= (int)Math.ceil(pix111);
            spineButton.getLayoutParams().width = pix10;
            spineButton.getLayoutParams().height =(int)(pix10*0.852);
            // The spine shifts left by 0.016 of the width and down by 0.0025 of it; in the example
            // these are -23.04 ceil -23, and 3.6 ceil 4.
            double pix11=(dpWidth*-0.016)*scale;
            int pix115= (int)Math.ceil(pix11);
            double pixoff1=(dpWidth*0.0025)*scale;
            int pixoff=(int)Math.ceil(pixoff1);
            spineButton.setX(pix115);
            spineButton.setY(pixoff);
            double pix112 =(dpWidth*0.320)*scale;
            pix114 = (int)Math.ceil(pix112);
            spineimage.getLayoutParams().width =pix114;
            spineimage.getLayoutParams().height =(int)(pix114*0.425);
            // pix2 is reused for the spine image's downward shift, 0.015 of the width; the
            // kidney's width was stored from it earlier and is not affected.
            pix2 = (int)Math.ceil((dpWidth*0.015)*scale);
            int pix30=(int) Math.ceil(-0.01*dpWidth*scale);
            spineimage.setY(pix2);
            spineimage.setX(pix30);
            pix4 = (int)Math.ceil((dpWidth*0.220)*scale);
            ovariesButton.getLayoutParams().width =pix4;
            ovariesButton.getLayoutParams().height=(int)(pix4*0.504);
            pix6 = (int)Math.ceil((dpWidth*0.012)*scale);
            ovariesButton.setY(pix6);
            pix7 =(dpWidth*0.075)*scale;
            pix8= (int)Math.ceil(pix7);
            testisButton.getLayoutParams().width = pix8;
            testisButton.getLayoutParams().height =(int)(pix8*1.325);
            // pix9 is reused for the testis shift, 0.01 of the width, 480 * 0.01 * 3 = 14.4, ceil
            // 15 pixels.
            pix9 =(int)Math.ceil((dpWidth*0.01)*scale);
            testisButton.setY(pix9);
            pix112=(dpWidth*0.272)*scale;
            int pix113 = (int)Math.ceil(pix112);
            veinsButton.getLayoutParams().width = pix113;
            veinsButton.getLayoutParams().height = (int)(pix113*1.820);
            pix114 =(int)Math.ceil((dpWidth*0.018)*scale);
            veinsButton.setX(pix114);
            pix11 =(dpWidth*0.090)*scale;
            pix115= (int)Math.ceil(pix11);
            searchButton.getLayoutParams().width = pix115;
            searchButton.getLayoutParams().height = (int)(pix115*1.673);
            int pix116= (int)Math.ceil((dpWidth*0.009)*scale);
            // pix113 is reused after the veins' width was stored, now as the search button's
            // upward shift of 0.008 of the width.
            pix113=(int)Math.ceil(-0.008*dpWidth*scale);
            searchButton.setX(pix116);
            searchButton.setY(pix113);
            pix114 = (int)Math.ceil((dpWidth*0.09)*scale);
            ImageView pin = findViewById(R.id.imageViewPin);
            pin.getLayoutParams().width =pix114;
            pin.getLayoutParams().height = pix114;
            // pix100 first holds the pin's upward shift and is then reused for the width of the
            // second title image.
            int pix100=(int)Math.ceil(-0.01*dpWidth*scale);
            pin.setY(pix100);
            pix100=(int)Math.ceil((dpWidth*0.160)*scale);
            bloodDiagnostics2.getLayoutParams().width =pix100;
            bloodDiagnostics2.getLayoutParams().height = (int)(pix100*2.368);
            pixoff1=(dpWidth*-0.125)*scale;
            pixoff= (int)Math.ceil(pixoff1);
            bloodDiagnostics2.setY(pixoff);
            pixoff1= ((dpWidth*0.01)*scale);
            pixoff=(int)Math.ceil(pixoff1);
            noadsbutton.getLayoutParams().width = pixoff;
            noadsbutton.getLayoutParams().height = pixoff;
            // The same off-screen shift as in the first branch, twice the width: -2 * 480 * 3 =
            // -2880 pixels on both axes.
            pixoff1=-2.0f*dpWidth*scale;
            pixoff=(int)Math.ceil(pixoff1);
            int pixy=(int)Math.ceil(pixoff1);
            noadsbutton.setY(pixoff);
            noadsbutton.setX(pixy);
        }
        // Random.nextInt gives an index from 0 to pins.length - 1, so the pin image can differ
        // each time the activity is created, for example after a configuration change.
        Random ran = new Random();
        int pinIndex=ran.nextInt(pins.length);
        Drawable draw = getResources().getDrawable(pins[pinIndex]);
        // This is the same view that was resized as pin above, looked up again. It exists whether
        // or not a sizing branch ran.
        ImageView pin = findViewById(R.id.imageViewPin);
        pin.setImageDrawable(draw);


        // Each click starts its activity on top of this one without finishing it, so returning
        // lands here and onResume checks the purchase flag again.
        heartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Heart.class));
            }
        });

        brainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Brain.class));
            }
        });
        thyroidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Thyroid.class));
            }
        });
        lungsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Lungs.class));
            }
        });
        liverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Liver.class));
            }
        });
        stomachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Stomach.class));
            }
        });
        pancreasButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Pancreas.class));
            }
        });
        kidneyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Kidney.class));
            }
        });
        spineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Spine.class));
            }
        });
        ovariesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Ovaries.class));
            }
        });
        testisButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Testis.class));
            }
        });
        veinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, Veinsarteries.class));
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, SearchActivity.class));
            }
        });
        // When the user comes back from NoAds, onResume reads the flag again; if it has meanwhile
        // been set to true, this button is hidden without recreating the screen.
        noadsbutton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EkranWyboru.this, NoAds.class));
            }});
        // The activity handles touches for the fourteen views listed here; onTouch returns false,
        // so the click listeners above still fire.
        searchButton.setOnTouchListener(this);
        brainButton.setOnTouchListener(this);
        thyroidButton.setOnTouchListener(this);
        heartButton.setOnTouchListener(this);
        lungsButton.setOnTouchListener(this);
        stomachButton.setOnTouchListener(this);
        liverButton.setOnTouchListener(this);
        pancreasButton.setOnTouchListener(this);
        kidneyButton.setOnTouchListener(this);
        testisButton.setOnTouchListener(this);
        ovariesButton.setOnTouchListener(this);
        veinsButton.setOnTouchListener(this);
        spineButton.setOnTouchListener(this);
        noadsbutton.setOnTouchListener(this);

        // animate successive
        Animation animationbounceBtnsearch = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        // Each view gets its own Animation instance from R.anim.bounce; one instance carries one
        // start offset, so a shared one could not stagger several views.
        searchButton.startAnimation(animationbounceBtnsearch);
        animationbounceBtnsearch.setStartOffset(10);

        // Offsets stagger the entry bounce in milliseconds: search 10, brain 20, thyroid 30, heart
        // 40, pancreas 50, stomach 60, liver 70, lungs 80, testis 90, kidney 100, spine 110, veins
        // 120, ovaries 130.
        Animation animationbounceBtnbrain = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        brainButton.startAnimation(animationbounceBtnbrain);
        animationbounceBtnbrain.setStartOffset(20);

        Animation animationbounceBtnthyroid = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        thyroidButton.startAnimation(animationbounceBtnthyroid);
        animationbounceBtnthyroid.setStartOffset(30);
        Animation animationbounceBtnheart = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        heartButton.startAnimation(animationbounceBtnheart);
        animationbounceBtnheart.setStartOffset(40);
        Animation animationbounceBtnlungs = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        lungsButton.startAnimation(animationbounceBtnlungs);
        animationbounceBtnlungs.setStartOffset(80);
        Animation animationbounceBtnstomach = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnstomach.setStartOffset(60);
        stomachButton.startAnimation(animationbounceBtnstomach);
        Animation animationbounceBtnliver = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnliver.setStartOffset(70);
        liverButton.startAnimation(animationbounceBtnliver);
        Animation animationbounceBtnpancreas = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnpancreas.setStartOffset(50);
        pancreasButton.startAnimation(animationbounceBtnpancreas);
        Animation animationbounceBtnkidney = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnkidney.setStartOffset(100);
        kidneyButton.startAnimation(animationbounceBtnkidney);
        Animation animationbounceBtntestis = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtntestis.setStartOffset(90);
        testisButton.startAnimation(animationbounceBtntestis);
        Animation animationbounceBtnovaries = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnovaries.setStartOffset(130);
        ovariesButton.startAnimation(animationbounceBtnovaries);
        Animation animationbounceBtnveins = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnveins.setStartOffset(120);
        veinsButton.startAnimation(animationbounceBtnveins);
        Animation animationbounceBtnspine= AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnspine.setStartOffset(110);
        spineButton.startAnimation(animationbounceBtnspine);

        // The no-ads button bounces first with offset 0; onResume clears this animation when the
        // button is hidden.
        Animation animationbounceBtnemebutton= AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
        animationbounceBtnemebutton.setStartOffset(0);
        noadsbutton.startAnimation(animationbounceBtnemebutton);


    }

    /**
     * Returns false for every event, so the touch is never consumed and the view's own handling
     * still turns a press and release into a click. ACTION_DOWN starts R.anim.bounce3, ACTION_UP
     * starts R.anim.bounce, and any other action, such as ACTION_MOVE or ACTION_CANCEL, starts
     * nothing new.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The switch is this if's single statement, which is why the else if below pairs with this
        // if. Each case looks the view up again by its id, which finds the touched view.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            switch(v.getId()){

                case R.id.kidneybutton:
                    ImageButton kidneybutton=findViewById(R.id.kidneybutton);
                    Animation animationBounceBtnkidney = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    kidneybutton.startAnimation(animationBounceBtnkidney);
                    break;
                case R.id.liverbutton:
                    ImageButton liverbutton=findViewById(R.id.liverbutton);
                    Animation animationBounceBtnliver = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    liverbutton.startAnimation(animationBounceBtnliver);
                    break;
                case R.id.brainbutton:
                    ImageButton brainbutton=findViewById(R.id.brainbutton);
                    Animation animationBounceBtnbrain = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    brainbutton.startAnimation(animationBounceBtnbrain);
                    break;
                case R.id.heartbutton:
                    ImageButton heartbutton=findViewById(R.id.heartbutton);
                    Animation animationBounceBtnheart = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    heartbutton.startAnimation(animationBounceBtnheart);
                    break;
                case R.id.lungsbutton:
                    ImageButton lungsbutton=findViewById(R.id.lungsbutton);
                    Animation animationBounceBtnlungs= AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    lungsbutton.startAnimation(animationBounceBtnlungs);
                    break;
                case R.id.pancreasbutton:
                    ImageButton pancreasbutton=findViewById(R.id.pancreasbutton);
                    Animation animationBounceBtnpancreas = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    pancreasbutton.startAnimation(animationBounceBtnpancreas);
                    break;
                case R.id.stomachbutton:
                    ImageButton stomachbutton=findViewById(R.id.stomachbutton);
                    Animation animationBounceBtnstomach = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    stomachbutton.startAnimation(animationBounceBtnstomach);
                    break;
                case R.id.thyroidbutton:
                    ImageButton thyroidbutton=findViewById(R.id.thyroidbutton);
                    Animation animationBounceBtnthyroid = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    thyroidbutton.startAnimation(animationBounceBtnthyroid);
                    // The search case starts on the same line as the thyroid break but is a
                    // separate case label.
                    break;case R.id.searchButton:
                    ImageButton searchButton=findViewById(R.id.searchButton);
                    Animation animationbounceBtnsearch = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    searchButton.startAnimation(animationbounceBtnsearch);

                    break;
                case R.id.veinsbutton:
                    ImageButton veinsbutton=findViewById(R.id.veinsbutton);
                    Animation animationBounceBtnveins = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    veinsbutton.startAnimation(animationBounceBtnveins);
                    break;
                case R.id.testisbutton:
                    ImageButton testisbutton=findViewById(R.id.testisbutton);
                    Animation animationBounceBtntestis = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    testisbutton.startAnimation(animationBounceBtntestis);
                    break;
                case R.id.ovariesbutton:
                    ImageButton ovariesbutton=findViewById(R.id.ovariesbutton);
                    Animation animationBounceBtnovaries = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    ovariesbutton.startAnimation(animationBounceBtnovaries);
                    break;
                case R.id.spinebutton:
                    ImageButton spinebutton=findViewById(R.id.spinebutton);
                    Animation animationBounceBtnspine = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    spinebutton.startAnimation(animationBounceBtnspine);
                    break;
                // The last case needs no break, because the switch ends after it.
                case R.id.noadsbutton:
                    ImageButton noadsbutton=findViewById(R.id.noadsbutton);
                    Animation animationBounceNoadsbutton = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce3);
                    noadsbutton.startAnimation(animationBounceNoadsbutton);

            }
        else if (event.getAction() == MotionEvent.ACTION_UP)
  {
            // On release, the same ids get the normal bounce again, case for case with the press
            // handling above.
            switch (v.getId()) {

                case R.id.kidneybutton:
                    ImageButton kidneybutton=findViewById(R.id.kidneybutton);
                    Animation animationBounceBtnkidney = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    kidneybutton.startAnimation(animationBounceBtnkidney);
                    break;
                case R.id.liverbutton:
                    ImageButton liverbutton=findViewById(R.id.liverbutton);
                    Animation animationBounceBtnliver = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    liverbutton.startAnimation(animationBounceBtnliver);
                    break;
                case R.id.brainbutton:
                    ImageButton brainbutton=findViewById(R.id.brainbutton);
                    Animation animationBounceBtnbrain = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    brainbutton.startAnimation(animationBounceBtnbrain);
                    break;
                case R.id.heartbutton:
                    ImageButton heartbutton=findViewById(R.id.heartbutton);
                    Animation animationBounceBtnheart = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    heartbutton.startAnimation(animationBounceBtnheart);
                    break;
                case R.id.lungsbutton:
                    ImageButton lungsbutton=findViewById(R.id.lungsbutton);
                    Animation animationBounceBtnlungs= AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    lungsbutton.startAnimation(animationBounceBtnlungs);
                    break;
                case R.id.pancreasbutton:
                    ImageButton pancreasbutton=findViewById(R.id.pancreasbutton);
                    Animation animationBounceBtnpancreas = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    pancreasbutton.startAnimation(animationBounceBtnpancreas);
                    break;
                case R.id.stomachbutton:
                    ImageButton stomachbutton=findViewById(R.id.stomachbutton);
                    Animation animationBounceBtnstomach = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    stomachbutton.startAnimation(animationBounceBtnstomach);
                    break;
                case R.id.thyroidbutton:
                    ImageButton thyroidbutton=findViewById(R.id.thyroidbutton);
                    Animation animationBounceBtnthyroid = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    thyroidbutton.startAnimation(animationBounceBtnthyroid);
                    break;case R.id.searchButton:
                    ImageButton searchButton=findViewById(R.id.searchButton);
                    Animation animationbounceBtnsearch = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    searchButton.startAnimation(animationbounceBtnsearch);

                    break;
                case R.id.veinsbutton:
                    ImageButton veinsbutton=findViewById(R.id.veinsbutton);
                    Animation animationBounceBtnveins = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    veinsbutton.startAnimation(animationBounceBtnveins);
                    break;
                case R.id.testisbutton:
                    ImageButton testisbutton=findViewById(R.id.testisbutton);
                    Animation animationBounceBtntestis = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    testisbutton.startAnimation(animationBounceBtntestis);
                    break;
                case R.id.ovariesbutton:
                    ImageButton ovariesbutton=findViewById(R.id.ovariesbutton);
                    Animation animationBounceBtnovaries = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    ovariesbutton.startAnimation(animationBounceBtnovaries);
                    break;
                case R.id.spinebutton:
                    ImageButton spinebutton=findViewById(R.id.spinebutton);
                    Animation animationBounceBtnspine = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    spinebutton.startAnimation(animationBounceBtnspine);
                    break;
                case R.id.noadsbutton:
                    ImageButton noadsbutton=findViewById(R.id.noadsbutton);
                    Animation animationBounceNoadsbutton = AnimationUtils.loadAnimation(EkranWyboru.this, R.anim.bounce);
                    noadsbutton.startAnimation(animationBounceNoadsbutton);
            }

            // Both this return and the final one give false, so press, release and all other
            // actions leave the event unconsumed.
            return false;
        }return false;
    }

    /**
     * Runs after onCreate and each time the screen comes back to the foreground, so the no-ads
     * button follows the latest stored flag.
     */
    @Override // tutaj dla sprawdzenia czy jest kupiona wersja z brakiem reklam
    protected void onResume() {
        super.onResume();
        // Opens the private preference file named status; the flag is read under the key kupione.
        sp = getSharedPreferences("status",Context.MODE_PRIVATE);

        // getBoolean returns a primitive, so the boxed value is never null and the comparison
        // below cannot throw.
        Boolean kupione = sp.getBoolean("kupione",false); // domyślnie false, gdy brak zapisanej wartości

        if (kupione == true) {
            // The running bounce is stopped before the view is set to GONE, which also removes its
            // space from the layout.
            noadsbutton.clearAnimation();
            noadsbutton.setVisibility(View.GONE); //ukrywanie przycisku
        } else {
            // VISIBLE restores the button if an earlier resume hid it and the flag now reads
            // false.
            noadsbutton.setVisibility(View.VISIBLE); //pokazywanie przycisku
        }
    }

    /**
     * Starts one asynchronous interstitial load with a default request; the result arrives in the
     * callbacks below, and nothing here blocks or retries. Only onCreate calls it, so each
     * creation of the screen loads at most one ad.
     */
    public void zaladujinterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stored before the full-screen callback is attached, so the callback
                        // belongs to the same ad that pokazinterstitial will show.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                                                         @Override
                                                                         public void onAdShowedFullScreenContent() {
                                                                             // Cleared as soon as the ad appears, so a later
                                                                             // pokazinterstitial call finds null and does
                                                                             // nothing; nothing here loads another ad, so those
                                                                             // calls stay without effect until onCreate runs
                                                                             // again.
                                                                             mInterstitialAd = null;

                                                                         }

                                                                         // Dismissal needs no action here; on a failed show
                                                                         // the callback below does nothing either, and
                                                                         // mInterstitialAd keeps the ad that failed.
                                                                         @Override
                                                                         public void onAdDismissedFullScreenContent() {

                                                                         }

                                                                         @Override
                                                                         public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                         }

                                                                     }

                        );
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failed load the field is null, so pokazinterstitial returns
                        // without showing anything.
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Shows the ad only if one has loaded and has not yet been shown; otherwise it returns with no
     * effect. In this class its only caller is the consent dismissal with status OBTAINED.
     */
    public void pokazinterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);}
    }
    /**
     * Loads a consent form and shows it while the status is REQUIRED. Each dismissal loads a fresh
     * form through this method again; that form is shown only if the status is still REQUIRED, so
     * the cycle ends once the status changes. The repeat runs through asynchronous callbacks, not
     * nested calls on the stack.
     */
    public void loadForm()
    {
        UserMessagingPlatform.loadConsentForm(this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm loadedConsentForm) {
                        consentForm = loadedConsentForm;
                        // A loaded form is kept in consentForm even when the status is not
                        // REQUIRED; in that case nothing is shown.
                        if(consentInformation.getConsentStatus()== ConsentInformation.ConsentStatus.REQUIRED)
                        {
                            consentForm.show(EkranWyboru.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            // The status is read again after dismissal because the
                                            // user's choice in the form updates it; only OBTAINED
                                            // leads to the interstitial.
                                            if(consentInformation.getConsentStatus()== ConsentInformation.ConsentStatus.OBTAINED)
                                            {
                                                pokazinterstitial();
                                            }
                                            // The reload runs after every dismissal, whatever the
                                            // status, so a fresh form object replaces the one just
                                            // used.
                                            loadForm();

                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    // A failed form load is ignored: no form appears, and the interstitial is not
                    // reached through this path.
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }


}
