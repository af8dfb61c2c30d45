/*
 * Tests the reader screen opened from the main list: the stored button number, the loaded asset
 * page and title, text zoom saved to preferences and held within bounds, the heart that toggles
 * the page in the JSON favourites list, and the home and up items. Each test reads default shared
 * preferences directly under the keys Buttonmainclicked, SIZE and Fav to see what the reader
 * wrote, and a new reader opened afterwards shows that stored values are read back.
 */
package com.app.alwasaya;

import static com.app.alwasaya.MainActivityTest.find;
import static com.app.alwasaya.MainActivityTest.launch;
import static com.app.alwasaya.MainActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.ViewGroup;

import com.app.alwasaya.model.model_fav;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Taps main button {@code page} and opens the reader that it starts. */
    static Activity_text openPage(int page) {
        MainActivity main = launch();
        ((ViewGroup) main.findViewById(R.id.linearlayoutmain)).getChildAt(page - 1).performClick();
        return next(main, Activity_text.class).get();
    }

    /** The drawable that the action bar's heart shows. */
    private static int heart(Activity_text reader) {
        // The first ActionMenuItemView in the window is taken as the heart; the id check fails the
        // test if another action comes before it.
        ActionMenuItemView heart = find(reader.getWindow().getDecorView(), ActionMenuItemView.class);
        assertEquals(R.id.bt_fav, heart.getItemData().getItemId());
        return shadowOf(heart.getItemData().getIcon()).getCreatedFromResId();
    }

    private String fav() {
        // null when nothing was ever saved under Fav.
        return prefs.getString("Fav", null);
    }

    @Test
    public void aMainButtonStoresItsNumberAndOpensItsPageUnderItsTitle() {
        Activity_text reader = openPage(12);
        assertEquals(12, prefs.getInt("Buttonmainclicked", 0));
        assertEquals("file:///android_asset/page12.html", shadowOf(reader.webView).getLastLoadedUrl());
        assertEquals(reader.getResources().getStringArray(R.array.buttons_main)[11], reader.ButtonName);
    }

    @Test
    public void resizingIsSavedAndUsedByTheNextPage() {
        Activity_text reader = openPage(1);
        // With no SIZE stored the reader starts at 200; one sizeup gives 220, stored at once, so
        // the next page opens at 220.
        assertEquals(200, reader.webView.getSettings().getTextZoom());
        shadowOf(reader).clickMenuItem(R.id.sizeup);
        assertEquals(220, reader.webView.getSettings().getTextZoom());
        assertEquals(220, prefs.getInt("SIZE", 0));
        assertEquals(220, openPage(2).webView.getSettings().getTextZoom());
    }

    @Test
    public void zoomStaysWithin100And300() {
        // From 290 one sizeup stops at 300 instead of 310; then eleven sizedown taps must end at
        // 100, not below, on screen and in SIZE.
        prefs.edit().putInt("SIZE", 290).commit();
        Activity_text reader = openPage(1);
        shadowOf(reader).clickMenuItem(R.id.sizeup);
        assertEquals(300, reader.webView.getSettings().getTextZoom());
        for (int i = 0; i < 11; i++) {
            shadowOf(reader).clickMenuItem(R.id.sizedown);
        }
        assertEquals(100, reader.webView.getSettings().getTextZoom());
        assertEquals(100, prefs.getInt("SIZE", 0));
    }

    @Test
    public void theHeartAddsAndRemovesThePage() {
        Activity_text reader = openPage(5);
        String title = reader.ButtonName;
        assertEquals(R.drawable.ic_heart_blank, heart(reader));

        shadowOf(reader).clickMenuItem(R.id.bt_fav);
        // The first tap stores a one-entry list of the title and page 5, serialised exactly as
        // Gson serialises it here, fills the heart and shows the added toast.
        assertEquals(new Gson().toJson(Arrays.asList(new model_fav(title, 5))), fav());
        assertEquals(R.drawable.ic_heart_filled, heart(reader));
        assertEquals("تمت الإضافة", ShadowToast.getTextOfLatestToast());

        // A fresh reader for the same page must read the filled state from storage; a second tap
        // leaves an empty JSON array, not a missing key.
        reader = openPage(5);
        assertEquals(R.drawable.ic_heart_filled, heart(reader));
        shadowOf(reader).clickMenuItem(R.id.bt_fav);
        assertEquals("[]", fav());
        assertEquals(R.drawable.ic_heart_blank, heart(reader));
        assertEquals("تمت الإزاله", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingDropsEveryEntryOfThatPage() {
        Gson gson = new Gson();
        // Both duplicate entries for page 5 go on one tap, while the entry for page 7 stays.
        prefs.edit().putString("Fav", gson.toJson(Arrays.asList(
                new model_fav("a", 5), new model_fav("b", 7), new model_fav("a", 5)))).commit();
        Activity_text reader = openPage(5);
        shadowOf(reader).clickMenuItem(R.id.bt_fav);
        assertEquals(gson.toJson(Arrays.asList(new model_fav("b", 7))), fav());
    }

    @Test
    public void homeReturnsToTheMainScreenAndUpClosesTheReader() {
        Activity_text reader = openPage(3);
        // Home starts MainActivity with CLEAR_TOP and finishes the reader; the up item only
        // finishes it.
        shadowOf(reader).clickMenuItem(R.id.homebutton);
        Intent home = shadowOf(reader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(reader.isFinishing());

        reader = openPage(3);
        shadowOf(reader).clickMenuItem(android.R.id.home);
        assertTrue(reader.isFinishing());
    }
}
