/*
 * Robolectric tests of how the stored purchase flag gates ads. Unpaid screens load a banner and
 * show interstitials, paid ones do neither, and the no-ads screen sets the flag only when billing
 * reports a purchased state. A loaded banner is read as one child in the AdView and no banner as
 * zero. Screens.interstitial tells whether a screen's interstitial is still waiting to be shown.
 */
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every test runs at the wide size, where the menu test expects the no-ads button to be shown.
 */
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
        // The disclaimer button leads to the interstitial being shown, which clears the screen's
        // field.
        assertNull("shown", Screens.interstitial(disclaimer));

        // With a show chance of one half per tap, as the message says, all 64 taps missing has
        // chance 2^-64.
        assertNull("a list shows it on about every second tap", afterTaps(Screens.start(Heart.class), 64));

        assertEquals(View.VISIBLE, Screens.start(EkranWyboru.class).findViewById(R.id.noadsbutton).getVisibility());
    }

    @Test
    public void afterPurchaseNeitherBannerNorInterstitialShows() throws Exception {
        // Writes the flag before any screen starts, since screens read it in onCreate.
        Screens.setPurchased();
        assertEquals(0, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());
        assertEquals(0, ((AdView) Screens.start(Heart.class).findViewById(R.id.adView)).getChildCount());

        Disclaimer disclaimer = Screens.start(Disclaimer.class);
        disclaimer.findViewById(R.id.disclaimerbutton).performClick();
        Screens.idle();
        // When paid, the ad is still loaded but never shown, so the field stays set.
        assertNotNull("not shown", Screens.interstitial(disclaimer));

        assertNotNull(afterTaps(Screens.start(Heart.class), 64));

        assertEquals(View.GONE, Screens.start(EkranWyboru.class).findViewById(R.id.noadsbutton).getVisibility());
    }

    @Test
    public void buyEndsUnpaidUntilBillingAnswersPurchased() {
        Buying noAds = Screens.start(Buying.class);
        noAds.findViewById(R.id.btnBuy).performClick();
        Screens.idle();
        // Under the test runner the purchase flow answers USER_CANCELED and the banner still
        // loads, so a cancelled flow leaves the flag unset.
        assertEquals("the purchase flow answered", Collections.singletonList(
                BillingClient.BillingResponseCode.USER_CANCELED), noAds.answers);
        assertEquals(1, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());

        // State 2, labelled pending in the assertion, must not unlock; only PURCHASED does,
        // dropping the banner to zero children.
        noAds.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), purchase(2));
        assertEquals("pending", 1, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());

        noAds.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                purchase(Purchase.PurchaseState.PURCHASED));
        assertEquals(0, ((AdView) Screens.start(HeartTest1.class).findViewById(R.id.adView)).getChildCount());
    }

    /** The no-ads screen, noting each answer its billing client gives it. */
    public static class Buying extends NoAds {
        /**
         * Response codes in arrival order, recorded before the base handler runs.
         */
        final List<Integer> answers = new ArrayList<>();

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            answers.add(billingResult.getResponseCode());
            super.onPurchasesUpdated(billingResult, purchases);
        }
    }

    /** A purchase in the given state, as only a test can make one. */
    private static List<Purchase> purchase(final int state) {
        return Collections.<Purchase>singletonList(new Purchase() {
            @Override
            public int getPurchaseState() {
                return state;
            }
        });
    }

    /** Taps the list's first row up to the given times, until the interstitial has been shown. */
    private static Object afterTaps(Heart list, int taps) throws Exception {
        ListView rows = list.findViewById(R.id.listview);
        // Stops as soon as the interstitial field is null; if no ad was loaded at the start, no
        // tap is made at all.
        for (int i = 0; i < taps && Screens.interstitial(list) != null; i++) {
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            Screens.idle();
        }
        return Screens.interstitial(list);
    }
}
