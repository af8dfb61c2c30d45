/*
 * Drives the favourites screen from its empty state, through a page hearted in a reader, to a tap
 * on the saved entry and the back image, all under Robolectric.
 */
package com.app.alwasaya;

import static com.app.alwasaya.MainActivityTest.launch;
import static com.app.alwasaya.MainActivityTest.next;
import static com.app.alwasaya.ReaderTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

    @Test
    public void listsTheSavedPagesAndATapOpensOne() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.favs);
        // Opening favourites from the main menu must pass 1 as the "id" extra.
        assertEquals(1, shadowOf(main).peekNextStartedActivity().getIntExtra("id", 0));
        ActivityController<Fav_Activity> controller = next(main, Fav_Activity.class);
        Fav_Activity favs = controller.get();
        assertEquals(View.VISIBLE, favs.findViewById(R.id.txt_noFavAdded).getVisibility());
        assertEquals(View.GONE, favs.findViewById(R.id.sv_inf).getVisibility());

        // The screen is stopped while page 9 is hearted and page 2 is only opened, so after the
        // restart the list must come from stored favourites and hold page 9 alone.
        controller.pause().stop();
        Activity_text reader = openPage(9);
        shadowOf(reader).clickMenuItem(R.id.bt_fav);
        openPage(2);
        controller.restart().resume();

        assertEquals(View.GONE, favs.findViewById(R.id.txt_noFavAdded).getVisibility());
        ViewGroup list = (ViewGroup) favs.findViewById(R.id.ll_InflateFave);
        assertEquals(1, list.getChildCount());
        Button button = (Button) list.getChildAt(0);
        // The single button carries the title the reader showed for page 9.
        assertEquals(reader.ButtonName, button.getText().toString());

        button.performClick();
        reader = next(favs, Activity_text.class).get();
        // Tapping it must reopen page 9, the number stored with the favourite.
        assertEquals("file:///android_asset/page9.html", shadowOf(reader.webView).getLastLoadedUrl());

        favs.findViewById(R.id.img_back).performClick();
        assertTrue(favs.isFinishing());
    }
}
