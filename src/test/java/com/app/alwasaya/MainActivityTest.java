/*
 * Tests the main screen and its share, rate, other-apps and about menu items, and supplies the
 * launch, next and find helpers the other test classes import. launch builds MainActivity through
 * its whole lifecycle; next takes the intent an activity last started, checks its target class and
 * builds that activity from it, so a test walks from screen to screen as a user would.
 */
package com.app.alwasaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        // setup runs create, start, post-create, resume and visible, so views and menus exist on
        // return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that {@code from} last asked for, as Android would. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each start can be followed once; if
        // nothing was started the next line fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The first view of that type on the activity's screen, action bar included. */
    static <T> T find(View view, Class<T> type) {
        // Depth-first in child order, checking a view before its children; a leaf that does not
        // match, or a tree with no match, gives null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheFortyTitlesAndBackClosesIt() {
        MainActivity main = launch();
        String[] titles = main.getResources().getStringArray(R.array.buttons_main);
        ViewGroup buttons = (ViewGroup) main.findViewById(R.id.linearlayoutmain);
        // Exactly forty buttons, labelled in order from the buttons_main array.
        assertEquals(40, buttons.getChildCount());
        for (int i = 0; i < 40; i++) {
            assertEquals(titles[i], ((Button) buttons.getChildAt(i)).getText().toString());
        }
        assertEquals(R.drawable.button_background_selector,
                shadowOf(buttons.getChildAt(0).getBackground()).getCreatedFromResId());

        // Back on the main screen finishes it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareOffersTheAppLinkThroughAChooser() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the plain-text share is read
        // from there; only the end of its text is fixed.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.app.alwasaya"));
    }

    @Test
    public void rateAndOtherAppsViewTheStoreLinks() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.rateapp);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.app.alwasaya", rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.otherapps);
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en", other.getDataString());
    }

    @Test
    public void aboutShowsItsText() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.about);
        About_Activity about = next(main, About_Activity.class).get();
        ViewGroup content = (ViewGroup) about.findViewById(android.R.id.content);
        // The about text is the first child of the content frame; only its opening words are
        // checked.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("الوصايا الأربعون"));
    }
}
