/*
 * Tests the search screen opened from the main menu: the list starts with all forty titles, the
 * action bar's SearchView filters it, and a tapped result opens the reader on that title's page.
 * openSearch must run before type, which uses the search and list fields it sets.
 */
package com.app.alwasaya;

import static com.app.alwasaya.MainActivityTest.find;
import static com.app.alwasaya.MainActivityTest.launch;
import static com.app.alwasaya.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;
    private ListView list;

    private void openSearch() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.search);
        // Opening search must first store true under Search.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("Search", false));
        search = next(main, SearchActivity.class).get();
        list = (ListView) search.findViewById(R.id.listview);
    }

    /** Types the query into the action bar's SearchView and waits for the filter's result. */
    private void type(String query) {
        find(search.getWindow().getDecorView(), SearchView.class).setQuery(query, false);
        // Filtering runs off the main thread, so every looper is idled and then the main one again
        // to deliver the result; populateItems then builds the rows so getChildAt works.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).populateItems();
    }

    @Test
    public void typingFiltersTheTitlesAndATapOpensThatPage() {
        openSearch();
        assertEquals(40, list.getAdapter().getCount());

        type("الصبر");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("(3) لزوم التحلي بالصبر", ((ItemsModel) list.getAdapter().getItem(0)).getName());

        // The single match is the third title, so its row opens page3 and passes the full title to
        // the reader.
        list.getChildAt(0).performClick();
        Activity_text reader = next(search, Activity_text.class).get();
        ShadowWebView page = shadowOf(reader.webView);
        assertEquals("file:///android_asset/page3.html", page.getLastLoadedUrl());
        assertEquals("(3) لزوم التحلي بالصبر", reader.ButtonName);
    }

    @Test
    public void aWordThatMatchesNothingEmptiesTheListAndAnEmptyQueryShowsAll() {
        openSearch();
        type("غير موجود");
        assertEquals(0, list.getAdapter().getCount());
        // Clearing the query restores all forty titles.
        type("");
        assertEquals(40, list.getAdapter().getCount());
    }
}
