package com.torvono.blooddiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class PurchaseFlagTest {

    @Test
    public void withoutPurchaseBannerAndInterstitialShow() throws Exception {
        assertEquals(1, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());
        assertEquals(1, ((AdView) Screens.start(Heart.class).findViewById(R.id.adView)).getChildCount());

        Disclaimer disclaimer = Screens.start(Disclaimer.class);
        assertNotNull("loaded", Screens.interstitial(disclaimer));
        disclaimer.findViewById(R.id.disclaimerbutton).performClick();
        Screens.idle();
        assertNull("shown", Screens.interstitial(disclaimer));

        assertNull("a list shows it on about every second tap", afterTaps(Screens.start(Heart.class), 64));

        assertEquals(View.VISIBLE, Screens.start(EkranWyboru.class).findViewById(R.id.noadsbutton).getVisibility());
    }

    @Test
    public void afterPurchaseNeitherBannerNorInterstitialShows() throws Exception {
        Screens.setPurchased();
        assertEquals(0, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());
        assertEquals(0, ((AdView) Screens.start(Heart.class).findViewById(R.id.adView)).getChildCount());

        Disclaimer disclaimer = Screens.start(Disclaimer.class);
        disclaimer.findViewById(R.id.disclaimerbutton).performClick();
        Screens.idle();
        assertNotNull("not shown", Screens.interstitial(disclaimer));

        assertNotNull(afterTaps(Screens.start(Heart.class), 64));

        assertEquals(View.GONE, Screens.start(EkranWyboru.class).findViewById(R.id.noadsbutton).getVisibility());
    }

    @Test
    public void buyLeavesAdsOnUntilBillingAnswersPurchased() throws Exception {
        NoAds noAds = Screens.start(NoAds.class);
        noAds.findViewById(R.id.btnBuy).performClick();
        Screens.idle();
        assertNull("no store here, so no purchase flow", Screens.nextStarted());
        assertEquals(1, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());

        noAds.onPurchasesUpdated(answer(BillingClient.BillingResponseCode.USER_CANCELED), null);
        noAds.onPurchasesUpdated(answer(BillingClient.BillingResponseCode.OK), purchase(4));
        assertEquals("cancelled or pending", 1, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());

        noAds.onPurchasesUpdated(answer(BillingClient.BillingResponseCode.OK), purchase(1));
        assertEquals(0, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());
    }

    private static BillingResult answer(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    /** A purchase of the no-ads product as the store reports it, in the given store state. */
    private static java.util.List<Purchase> purchase(int storeState) throws Exception {
        return Collections.singletonList(new Purchase(
                "{\"productId\":\"mycoins\",\"purchaseState\":" + storeState + "}", ""));
    }

    /** Taps the list's first row up to the given times, until the interstitial has been shown. */
    private static Object afterTaps(Heart list, int taps) throws Exception {
        ListView rows = list.findViewById(R.id.listview);
        for (int i = 0; i < taps && Screens.interstitial(list) != null; i++) {
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            Screens.idle();
        }
        return Screens.interstitial(list);
    }
}
