/*
 * Robolectric tests of detail, table and no-ads screens: each starts a screen through Screens,
 * drives it with synthetic flings or clicks, and checks whether it finished or which screen it
 * started. Table checks start the opened screen themselves, since the runner only records started
 * intents.
 */
package com.torvono.blooddiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Test
    public void detailScreenShowsAClipAndClosesOnlyOnAFastLongRightFling() {
        HeartTest1 detail = Screens.start(HeartTest1.class);
        assertNotNull(((ImageView) detail.findViewById(R.id.clip)).getDrawable());

        // Each fling is a 50 ms sweep of dx pixels. −300 goes left, and 80 is under the 100 px
        // distance minimum. Only 300 passes every check, so isFinishing flips on the last call
        // alone.
        Screens.fling(detail, -300);
        assertFalse("left fling", detail.isFinishing());
        Screens.fling(detail, 80);
        assertFalse("short fling", detail.isFinishing());
        Screens.fling(detail, 300);
        assertTrue("right fling", detail.isFinishing());
    }

    @Test
    public void tableCriteriaAndCascadeButtonsOpenTablesThatASwipeCloses() throws Exception {
        // Each row is caller screen, button id and expected target; a caller may appear twice with
        // different buttons.
        Object[][] buttons = {
                {LiverTest1.class, R.id.table0, Table0.class},
                {LiverTest2.class, R.id.cascade, Table0.class},
                {LiverTest7.class, R.id.cascade, Table0.class},
                {ThyroidTest1.class, R.id.criteria, Table3.class},
                {ThyroidTest4.class, R.id.criteria, Table3.class},
                {ThyroidTest5.class, R.id.criteria, Table3.class},
                {HeartTest6.class, R.id.table4, Table4.class},
                {HeartTest7.class, R.id.table4, Table4.class},
                {ArteriesTest1.class, R.id.table5, Table5.class},
                {ArteriesTest1.class, R.id.table6, Table6.class},
                {CompletebloodcountTest20.class, R.id.criteria, Table7.class},
                {OvariesTest4.class, R.id.table9, Table9.class},
                {LungsTest4.class, R.id.table10, Table10.class},
                {LiverTest39.class, R.id.table11, Table11.class},
                {LiverTest41.class, R.id.table12, Table12.class},
        };
        for (Object[] button : buttons) {
            Activity caller = Screens.start(((Class<?>) button[0]).asSubclass(Activity.class));
            caller.findViewById((Integer) button[1]).performClick();
            // Takes the oldest recorded start, so each click must start exactly one screen or
            // later rows read a stale intent.
            Class<?> opened = Screens.nextStarted();
            assertEquals(caller.getLocalClassName(), button[2], opened);

            Activity table = Screens.start(opened.asSubclass(Activity.class));
            Screens.fling(table, 300);
            assertTrue(opened.getSimpleName(), table.isFinishing());
            // The fling reaches only the table activity, so its caller must stay open.
            assertFalse(caller.isFinishing());
        }
    }

    @Test
    public void noAdsShowsItsBuyButtonAndClosesOnARightFling() {
        NoAds noAds = Screens.start(NoAds.class);
        Button buy = noAds.findViewById(R.id.btnBuy);
        assertTrue(buy.isShown());
        // Compares against the string resource, so the check holds in any locale.
        assertEquals(noAds.getString(R.string.buy), buy.getText().toString());
        Screens.fling(noAds, 300);
        assertTrue(noAds.isFinishing());
    }
}
