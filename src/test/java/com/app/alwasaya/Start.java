package com.app.alwasaya;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test): Robolectric, the app's host here, launches MainActivity through its
 * lifecycle and this prints the titles that its screen shows. Run it with mvn -q test-compile exec:exec.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // setup() drives create through resume, the same path a launch takes, so the buttons are
        // already added.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.linearlayoutmain);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Prints one title per line in button order; nothing is printed if the layout holds no
            // buttons.
            System.out.println(((Button) buttons.getChildAt(i)).getText());
        }
    }
}
