/*
 * Builds the main screen as a vertical column of forty buttons created in code from the
 * buttons_main string array. Tapping a button saves its one-based number in the default shared
 * preferences under "Buttonmainclicked" and then opens Activity_text. The same preferences file
 * holds the "Search" flag, which is read at start and set to true when the search menu item is
 * chosen just before SearchActivity opens. The options menu also opens Fav_Activity and
 * About_Activity, shares a text message, or views two store URLs, and the back key closes the
 * activity.
 */
package com.app.alwasaya;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {



    public static int Buttonclicked=1;
    /**
     * Set in onCreate from the default shared preferences and used again by onOptionsItemSelected,
     * so it must not be touched before onCreate has run.
     */
    public SharedPreferences prefs ;
    /**
     * Number of buttons built in onCreate. The buttons_main array must hold at least this many
     * labels, and the click handler only has branches for indices 0 to 39.
     */
    public int maxbuttons = 40;
    /**
     * In-memory copy of the "Search" preference. The search menu item sets it to true and commits
     * it before SearchActivity starts.
     */
    public boolean Searchclicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or the container lookup would not find
        // linearlayoutmain.
        setContentView(R.layout.activity_main);
        // The desired height is in density-independent units. It is converted to pixels once, and
        // that one value is shared by every button.
        final int min_buttonHeight=80,min_buttonHeightPx;
        final float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels and adds 0.5 before the int cast so the result rounds to the
        // nearest pixel. At density 2.0, 80*2+0.5 = 160.5 becomes 160; at density 1.5, 120.5
        // becomes 120.
        min_buttonHeightPx = (int) (min_buttonHeight * scale + 0.5f);


// the number of the last clicked main button is kept in the preferences.
       prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Held in a one-element array so the anonymous click listeners, which may only capture
        // effectively final locals, can still write to it. The value defaults to 1 when the key
        // has never been saved.
        final int[] Buttonmainclicked = {prefs.getInt("Buttonmainclicked", 1)};
        Searchclicked = prefs.getBoolean("Search", false);
        // Labels are taken by the loop index, so the order of this array decides which label sits
        // at each position and which number a tap on it stores.
        String[] buttonmainLabels = this.getResources().getStringArray(R.array.buttons_main);

        // Buttons are appended to this container in creation order, so index 0 is the first button
        // on screen.
        final LinearLayout linearlayoutmain = (LinearLayout) findViewById(R.id.linearlayoutmain);

        // The font is loaded once from assets and shared by all the buttons, rather than being
        // loaded once per button.
        final Typeface adobe = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");

        // Lets each new button be addressed by index while it is being set up. The click listeners
        // do not read this list.
        final List<Button> buttons = new ArrayList<>();

        // Creates, styles, adds and wires one button for each index from 0 to maxbuttons-1. The
        // loop throws ArrayIndexOutOfBoundsException if buttons_main has fewer than maxbuttons
        // entries.
        for (int i = 0; i < maxbuttons; i++) {
            buttons.add(new Button(this));
            buttons.get(i).setText(buttonmainLabels[i]);
            buttons.get(i).setTypeface(adobe);
            // setTextSize(float) treats 22 as scaled pixels, so the text follows the user's
            // font-size setting.
            buttons.get(i).setTextSize(22);
            buttons.get(i).setBackgroundResource(R.drawable.button_background_selector);
            // These padding values are raw pixels and are not scaled by density, unlike the button
            // height.
            buttons.get(i).setPadding(140,0,140,0);
            // Each button fills the width of the layout and has a fixed height of
            // min_buttonHeightPx pixels.
            buttons.get(i).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, min_buttonHeightPx));
            // Each button is added inside the loop, so the on-screen order matches the order of
            // the labels.
            linearlayoutmain.addView(buttons.get(i));

            //item clicked, listener after creating all main buttons with the specified text.
            final int finalI = i;
            // finalI copies the loop index because an anonymous listener can only capture an
            // effectively final variable. Each listener therefore keeps its own index.
            buttons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every branch does the same thing with the value finalI+1: it stores the
                    // value in Buttonmainclicked[0], commits it to the preferences, then starts
                    // Activity_text. For example, tapping the fifth button (finalI 4) stores 5.
                    if (finalI == 0) {
                      Buttonmainclicked[0] =1;
                        // commit() writes synchronously, so the number is already saved when
                        // startActivity is called on the next lines.
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);
                    } else if (finalI == 1) {
                        // Index 1 stores 2; the stored number is always one more than the button
                        // index.
                        Buttonmainclicked[0]=2;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();

                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);


                    } else if (finalI == 2) {
                        Buttonmainclicked[0]=3;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();

                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI == 3) {
                       Buttonmainclicked[0]=4;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI == 4) {
                        Buttonmainclicked[0]=5;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI == 5) {
                        Buttonmainclicked[0]=6;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI == 6) {
                        Buttonmainclicked[0]=7;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI == 7) {
                        Buttonmainclicked[0]=8;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI == 8) {
                        Buttonmainclicked[0]=9;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }
                    else if (finalI==9)
                    {
                        // From index 9 onward the pattern continues unchanged, so index 9 stores
                        // 10.
                        Buttonmainclicked[0]=10;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();

                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }
                    else if (finalI==10)
                    {
                        Buttonmainclicked[0]=11;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);



                    } else if (finalI==11)
                    {
                        Buttonmainclicked[0]=12;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI==12)
                    {
                        Buttonmainclicked[0]=13;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI==13)
                    {
                        Buttonmainclicked[0]=14;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    } else if (finalI==14)
                    {
                        Buttonmainclicked[0]=15;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==15)
                    {
                        Buttonmainclicked[0]=16;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==16)
                    {
                        Buttonmainclicked[0]=17;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);
                    }else if (finalI==17)
                    {
                        Buttonmainclicked[0]=18;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);


                    }else if (finalI==18)
                    {
                        Buttonmainclicked[0]=19;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }
                    else if (finalI==19)
                    {
                        Buttonmainclicked[0]=20;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==20)
                    {
                        Buttonmainclicked[0]=21;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==21)
                    {
                        Buttonmainclicked[0]=22;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==22)
                    {
                        Buttonmainclicked[0]=23;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==23)
                    {
                        Buttonmainclicked[0]=24;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==24)
                    {
                        Buttonmainclicked[0]=25;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==25)
                    {
                        Buttonmainclicked[0]=26;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==26)
                    {
                        Buttonmainclicked[0]=27;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==27)
                    {
                        Buttonmainclicked[0]=28;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==28)
                    {
                        Buttonmainclicked[0]=29;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==29)
                    {
                        Buttonmainclicked[0]=30;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==30)
                    {
                        Buttonmainclicked[0]=31;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==31)
                    {
                        Buttonmainclicked[0]=32;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==32)
                    {
                        Buttonmainclicked[0]=33;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==33)
                    {
                        Buttonmainclicked[0]=34;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==34)
                    {
                        Buttonmainclicked[0]=35;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==35)
                    {
                        Buttonmainclicked[0]=36;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==36)
                    {
                        Buttonmainclicked[0]=37;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==37)
                    {
                        Buttonmainclicked[0]=38;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==38)
                    {
                        Buttonmainclicked[0]=39;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }else if (finalI==39)
                    {
                        // This is the last branch: index 39 stores 40, which equals maxbuttons. An
                        // index outside 0 to 39 would pass every test and do nothing.
                        Buttonmainclicked[0]=40;
                        prefs.edit().putInt("Buttonmainclicked", Buttonmainclicked[0]).commit();
                        Intent viewIntent = new Intent(getApplicationContext(), Activity_text.class);
                        startActivity(viewIntent);

                    }





                }
            });

        }


    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly, so the back key closes this activity instead of going through
        // the default back handling.
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle item selection
        int id = item.getItemId();



        // These are separate if statements rather than else-if. Generated menu ids are distinct,
        // so at most one branch runs, and every path then reaches the super call at the end.
        if(id==R.id.favs) {
            Intent pIntent = new Intent(this,Fav_Activity.class);
            // Fav_Activity receives the extra "id" with the value 1.
            pIntent.putExtra("id",1);
            startActivity(pIntent);
        }

        if(id==R.id.share) {

        // ACTION_SEND with EXTRA_TEXT and the text/plain type offers the message to any app that
        // accepts plain text. createChooser shows the picker with the given title every time,
        // instead of reusing a saved default app.
        Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "يمكنك تحميل هذا التطبيق: الوصايا الأربعون\n" +
                            "https://play.google.com/store/apps/details?id=com.app.alwasaya");


            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "مشاركة \"الوصايا الأربعون\" بواسطة\n"));
        }
        if(id==R.id.search) {



            // The flag is set and committed before SearchActivity starts, and that activity reads
            // the same "Search" key in its onCreate.
            Searchclicked=true;
            prefs.edit().putBoolean("Search",Searchclicked).commit();
            Intent searchintent = new Intent(getApplicationContext(), SearchActivity.class);
            startActivity(searchintent);
        }
        if(id==R.id.about) {


            Intent aboutintent = new Intent(getApplicationContext(), About_Activity.class);
            startActivity(aboutintent);
        }
        if(id==R.id.rateapp) {
            // ACTION_VIEW on this URL hands it to whichever installed app handles such links.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.app.alwasaya");

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        if(id==R.id.otherapps) {

            // Uses the same approach as rateapp, but for a developer listing URL.
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en");

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }






        // Every item, including the ones handled above, is also passed to the default handling,
        // whose return value is returned.
        return super.onOptionsItemSelected(item);
    }
}
