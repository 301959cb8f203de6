/*
 * Sells an in-app product whose purchase turns off the ads that the lungs test screens load, on a
 * screen that closes on a rightward swipe. onCreate lays out the screen and picks random images as
 * those screens do. It then builds a billing client with this activity as its purchase listener
 * and connects it. The buy button queries details for the single sku and launches a purchase flow
 * for each result. Results arrive in onPurchasesUpdated, which writes true under "kupione" in the
 * "status" preferences that the test screens read before loading ads.
 */
package com.torvono.blooddiagnostics;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NoAds extends AppCompatActivity implements PurchasesUpdatedListener {

    //2. deklaracja Detector GestureDetector
    private GestureDetectorCompat gestureObject;
    /**
     * 13 drawables.
     */
    int[] paperclips = {R.drawable.clip1,R.drawable.clip2,R.drawable.clip3,R.drawable.clip4,R.drawable.clip5,R.drawable.clip6,R.drawable.clip7,R.drawable.clip8,R.drawable.clip9,R.drawable.clip10,R.drawable.clip11,R.drawable.clip12,R.drawable.clip13};
    private Button buttonBuyProduct;
    /**
     * Built with this activity as its listener, so results from every purchase flow it launches
     * come back to onPurchasesUpdated.
     */
    private BillingClient billingClient;
    /**
     * Assigned in onCreate before the billing client is built, so it is set by the time any
     * purchase result can reach onPurchasesUpdated.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Gets sku added once in onCreate; every details query on a button click passes this list as
     * its product list.
     */
    private List skuList = new ArrayList<>();
    private String sku = "mycoins";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ustawienie layoutu
        setContentView(R.layout.activity_no_ads);


        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen's decor bounds, so content
        // can run under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        //Ustawienia geslow dla Swipe
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        int x = new Random().nextInt(paperclips.length);

        Drawable res = getResources().getDrawable(paperclips[x]);
        ImageView paperclip = findViewById(R.id.clip);
        paperclip.setImageDrawable(res);

        // tool runs from 0 to 5 and only 0, 1 and 2 have cases. The wrench and the syringe each
        // show with chance 1/6, and the stain with 1/6 × 1/3 = 1/18. For 3 to 5 nothing is
        // changed.
        int tool = new Random().nextInt(6);
        int y = new Random().nextInt(3);

        ImageView wrench = findViewById(R.id.wrench);
        ImageView syringe = findViewById(R.id.syringe);
        ImageView stainLung = findViewById(R.id.stain);

        switch(tool){
            case 0:
                wrench.setVisibility(View.VISIBLE);
                break;
            case 1:
                syringe.setVisibility(View.VISIBLE);
                break;
            case 2:
                if(y==2){
                    stainLung.setVisibility(View.VISIBLE);
                }
                break;

        }


        // Density turns dp into pixels with a truncating cast: at 2.0 the liverView margins 12,
        // 31, 12, 52 become 24, 62, 24, 104 px, and the scroll view gets 160 px above and 110 px
        // below.
        float scale = this.getResources().getDisplayMetrics().density;

        final View liverView = findViewById(R.id.liverView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins((int)(12*scale),(int)(31*scale),(int)(12*scale),(int)(52*scale));
        liverView.setLayoutParams(params);

        final ScrollView scroll = findViewById(R.id.scrollView);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.setMargins((int)(0*scale),(int)(80*scale),(int)(0*scale),(int)(55*scale));
        scroll.setLayoutParams(scrollParams);


        buttonBuyProduct = findViewById(R.id.btnBuy);
        skuList.add(sku);

        sp = getSharedPreferences("status", MODE_PRIVATE);
        // enablePendingPurchases lets the library report purchases that are not yet paid. They
        // arrive with a state other than PURCHASED, and onPurchasesUpdated skips them, so they
        // never set the flag there.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // Both callbacks are empty, so nothing is done when setup finishes or the service
        // disconnects; no connection state is recorded for the button handler to consult.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        buttonBuyProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a fresh query for the in-app product named in skuList. The
                // answer comes back asynchronously in the listener below, not on this call.
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // A non-OK code or a null list ends the click with nothing shown.
                        // Otherwise a purchase flow is launched for every SkuDetails returned;
                        // with one sku requested, that is normally one flow.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                                billingClient.launchBillingFlow(NoAds.this, flowParams);
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancel or error code, or a null list, leaves the stored flag as it was. Each PURCHASED
        // entry writes the same true value, so several matching entries give the same end state.
        // apply() saves the value in the background.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    editor = sp.edit();
                    editor.putBoolean("kupione", true);
                    editor.apply();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // An activity's onTouchEvent normally runs only for touches no child consumes. Calling it
        // here lets the detector also see swipes that start on the buy button or the scroll view.
        this.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    //3. wyloapnie detektora
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        this.gestureObject.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //1. utworzenie nowej klasy ktora bedzie wykrywana jako dzialanie
    class LearnGesture extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // Both differences are in pixels, measured from the gesture's first down event to its
            // final event.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            // Horizontal movement must dominate. A drag from (50,100) to (300,140) gives diffX 250
            // and diffY 40; with velocityX above 100 px/s the screen closes. Leftward or mostly
            // vertical drags do nothing.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        }


                }
            }

            // The value is discarded by onTouchEvent, so false has no effect on dispatch.
            return false;
        }

        private void onSwipeRight() {

            // Closes this screen without touching the billing client or the stored flag, so a
            // purchase already recorded stays in effect.
            finish();
        }


    }
}
