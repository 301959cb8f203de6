/*
 * Robolectric tests that tap every row of the organ and panel list screens and check which screen
 * each tap starts. A row's expected target comes from tapping the same label on the search screen,
 * so the lists and search must agree label for label.
 */
package com.torvono.blooddiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    private static final Class<?>[] TEST_LISTS = {Arteries.class, Basicmetabolicpanel.class,
            Brain.class, Completebloodcount.class, Heart.class, Kidney.class, Liver.class,
            Lungs.class, Other.class, Ovaries.class, Pancreas.class, Spine.class, Stomach.class,
            Testis.class, Thyroid.class};

    @Test
    public void everyRowOpensTheScreenThatSearchOpensForTheSameTest() throws Exception {
        Map<String, Class<?>> search = Screens.searchTargets();
        for (Class<?> screen : TEST_LISTS) {
            ListView list = list(Screens.start(screen.asSubclass(Activity.class)));
            // An empty list would pass the row loop vacuously, so at least one row is required.
            assertTrue(screen.getSimpleName(), list.getCount() > 0);
            for (int row = 0; row < list.getCount(); row++) {
                String label = (String) list.getItemAtPosition(row);
                click(list, row);
                Class<?> opened = Screens.nextStarted();
                assertNotNull(screen.getSimpleName() + ": " + label, opened);
                // A label missing from the search map yields null here and fails against the
                // non-null opened screen.
                assertEquals(screen.getSimpleName() + ": " + label, search.get(label), opened);
            }
        }
    }

    @Test
    public void bloodVesselListOpensTheFourPanelLists() throws Exception {
        ListView list = list(Screens.start(Veinsarteries.class));
        Class<?>[] opens = {Arteries.class, Basicmetabolicpanel.class, Completebloodcount.class, Other.class};
        assertEquals(opens.length, list.getCount());
        for (int row = 0; row < opens.length; row++) {
            click(list, row);
            assertEquals(opens[row], Screens.nextStarted());
        }
    }

    private static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        // Some layouts use thyroidListView instead of listview; the first id found wins.
        return list != null ? list : (ListView) screen.findViewById(R.id.thyroidListView);
    }

    private static void click(ListView list, int row) {
        ListAdapter adapter = list.getAdapter();
        // The row view comes from the adapter and is the view passed to onItemClick, whose context
        // Veinsarteries uses to start the next screen.
        list.performItemClick(adapter.getView(row, null, list), row, adapter.getItemId(row));
    }
}
