/*
 * Robolectric tests of the main menu screen. They check which screen each button opens and that
 * the buttons fit on screen without overlap at a narrow and a wide size. They also check that the
 * no-ads button works at the wide size and that the consent flow runs once and controls the
 * interstitial.
 */
package com.torvono.blooddiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Parallel to OPENS: index i of each array pairs a button with the screen it must open, so
     * both arrays need the same length and order.
     */
    private static final int[] BUTTONS = {R.id.heartbutton, R.id.brainbutton, R.id.thyroidbutton,
            R.id.lungsbutton, R.id.liverbutton, R.id.stomachbutton, R.id.pancreasbutton,
            R.id.kidneybutton, R.id.spinebutton, R.id.ovariesbutton, R.id.testisbutton,
            R.id.veinsbutton, R.id.searchButton};
    private static final Class<?>[] OPENS = {Heart.class, Brain.class, Thyroid.class, Lungs.class,
            Liver.class, Stomach.class, Pancreas.class, Kidney.class, Spine.class, Ovaries.class,
            Testis.class, Veinsarteries.class, SearchActivity.class};

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void organAndSearchButtonsOpenTheirScreens() throws Exception {
        EkranWyboru menu = Screens.start(EkranWyboru.class);
        for (int i = 0; i < BUTTONS.length; i++) {
            menu.findViewById(BUTTONS[i]).performClick();
            // Recorded starts are taken in order, so a button that starts nothing makes this
            // assertion read a later button's start or null.
            assertEquals(OPENS[i], Screens.nextStarted());
        }
    }

    @Test
    public void buttonsLieOnNarrowAndWideScreensWithoutCoveringEachOther() {
        // Qualifiers are set per pass, so each start in the loop lays out the menu at that size.
        for (String screen : new String[] {"w393dp-h851dp", "w800dp-h1280dp"}) {
            RuntimeEnvironment.setQualifiers(screen);
            EkranWyboru menu = Screens.start(EkranWyboru.class);
            View root = menu.getWindow().getDecorView();
            Rect[] rects = new Rect[BUTTONS.length];
            for (int i = 0; i < BUTTONS.length; i++) {
                View button = menu.findViewById(BUTTONS[i]);
                int[] at = new int[2];
                button.getLocationOnScreen(at);
                rects[i] = new Rect(at[0], at[1], at[0] + button.getWidth(), at[1] + button.getHeight());
                // A button must have nonzero size and lie wholly inside the decor view, whose
                // rectangle is taken as starting at the screen origin.
                assertTrue(screen + " " + rects[i], !rects[i].isEmpty()
                        && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(rects[i]));
                // Comparing each button only with earlier ones checks every pair once; with 13
                // buttons that is 78 checks per size.
                for (int j = 0; j < i; j++) {
                    assertFalse(screen + " " + i + "/" + j, Rect.intersects(rects[i], rects[j]));
                }
            }
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void wideScreenShowsNoAdsButtonThatOpensNoAds() throws Exception {
        EkranWyboru menu = Screens.start(EkranWyboru.class);
        View noAds = menu.findViewById(R.id.noadsbutton);
        assertTrue(noAds.isShown());
        noAds.performClick();
        assertEquals(NoAds.class, Screens.nextStarted());
    }

    @Test
    public void consentFormShowsOnceAndLeadsToTheInterstitial() throws Exception {
        EkranWyboru first = Screens.start(EkranWyboru.class);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(first).getConsentStatus());
        // On the first start the consent form is answered and the interstitial is shown
        // afterwards, leaving the field null.
        assertNull("shown after consent", Screens.interstitial(first));

        // consent is kept: no form on the next start, so its interstitial stays unshown
        EkranWyboru second = Screens.start(EkranWyboru.class);
        assertNotNull(Screens.interstitial(second));
    }
}
