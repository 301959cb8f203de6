/*
 * Checks the search screen three ways: typing in the action bar's search field narrows the list, a
 * row tapped too soon after a query opens nothing, and every searchable name opens a detail screen
 * that shows a clip. The tests start screens and read the next started one through Screens. The
 * list's rows are read through the adapter rather than from laid-out views, so the whole filtered
 * list is compared and not just the rows on screen.
 */
package com.torvono.blooddiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typingFiltersCaseInsensitivelyInOrderAndEmptyQueryShowsAll() {
        SearchActivity search = Screens.start(SearchActivity.class);
        SearchView field = find(search.getWindow().getDecorView());
        assertNotNull("search field in the action bar", field);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // With no query, all 308 names are listed.
        assertEquals(308, list.getAdapter().getItemCount());

        // Mixed case checks that the match ignores case.
        field.setQuery("cHoLeStErOl", false);
        List<String> expected = new ArrayList<>();
        for (String name : search.testsList) {
            // Builds the expected result straight from testsList, which keeps its order; the next
            // assertion pins it to exactly four names, so a changed list fails here and not in the
            // filter check.
            if (name.toLowerCase().contains("cholesterol")) {
                expected.add(name);
            }
        }
        assertEquals(List.of("Cholesterol (HDL)", "Cholesterol (LDL)", "Cholesterol (non-HDL)",
                "Cholesterol (total)"), expected);
        assertEquals(expected, shown(list));

        // Clearing the query must bring back every name in the original order.
        field.setQuery("", false);
        assertEquals(search.testsList, shown(list));
    }

    @Test
    public void rowTappedBeforeTheFilteredListIsLaidOutOpensNothing() throws Exception {
        SearchActivity search = Screens.start(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The row is taken before the query, so it still belongs to the unfiltered list when
        // clicked.
        View firstRow = list.getChildAt(0);
        find(search.getWindow().getDecorView()).setQuery("Ferritin", false);
        firstRow.performClick();
        assertNull(Screens.nextStarted());

        // Once the main looper has run, the list holds the filtered rows, and its first row opens
        // the Ferritin entry's screen.
        Screens.idle();
        list.getChildAt(0).performClick();
        assertEquals(CompletebloodcountTest21.class, Screens.nextStarted());
    }

    @Test
    public void everyNameOpensADetailScreenWithItsClip() throws Exception {
        Map<String, Class<?>> targets = Screens.searchTargets();
        assertEquals(308, targets.size());
        for (Map.Entry<String, Class<?>> target : targets.entrySet()) {
            // The entry's name is the failure message, so a bad class points at the name that maps
            // to it.
            assertTrue(target.getKey(), target.getValue().getSimpleName().matches("[A-Za-z]+Test\\d+"));
            // setup() takes each detail screen through create, start, resume and visible before
            // its clip is checked.
            Activity detail = Robolectric.buildActivity(target.getValue().asSubclass(Activity.class)).setup().get();
            ImageView clip = detail.findViewById(R.id.clip);
            assertNotNull(target.getKey(), clip.getDrawable());
        }
    }

    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<RecyclerAdapter.ViewHolder> adapter = (RecyclerAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 for each position, bound in place, gives every item's
            // text without layout.
            RecyclerAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            names.add(row.textView.getText().toString());
        }
        return names;
    }

    /**
     * Depth-first over the view tree: returns the first SearchView found, or null if there is
     * none.
     */
    private static SearchView find(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
