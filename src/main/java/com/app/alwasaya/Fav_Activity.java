/*
 * Lists saved favorites as buttons and reopens a page when one is tapped. The "id" extra selects
 * which stored list to show: 1 reads "Fav", which Activity_text writes, 2 to 4 read "Fav2" to
 * "Fav4", and any other value reads an empty key. Tapping a button stores that entry's ID under
 * "Buttonmainclicked", and for group 1 it starts Activity_text, which reads that preference as its
 * page. The list is rebuilt in onCreate, onResume and onRestart, so changes made in Activity_text
 * appear on return.
 */
package com.app.alwasaya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.alwasaya.model.model_fav;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fav_Activity extends AppCompatActivity {
    public SharedPreferences prefs;
    LinearLayout ll_InflateFave;
    ImageView img_back;
    ScrollView sv_inf;
    TextView txt_noFavAdded;
    int id;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        prefs = PreferenceManager.getDefaultSharedPreferences(Fav_Activity.this);

        img_back = (ImageView) findViewById(R.id.img_back);
        txt_noFavAdded = (TextView) findViewById(R.id.txt_noFavAdded);
        ll_InflateFave = (LinearLayout) findViewById(R.id.ll_InflateFave);
        sv_inf = (ScrollView) findViewById(R.id.sv_inf);

        txt_noFavAdded.setVisibility(View.GONE);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        Intent intent = getIntent();
        // A missing extra gives 0, which matches none of the named keys in InflateButtons.
        id = intent.getIntExtra("id", 0);

        InflateButtons(id + "");


    }

    public void saveArrayList(ArrayList<model_fav> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Fav_Activity.this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.commit();

    }

    /**
     * Same decoding as in Activity_text: an absent key yields an empty list.
     */
    public ArrayList<model_fav> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Fav_Activity.this);
        Gson gson = new Gson();
        String json = prefs.getString(key, gson.toJson(new ArrayList()));
        Type type = new TypeToken<ArrayList<model_fav>>() {
        }.getType();
        ArrayList<model_fav> arrayList = gson.fromJson(json, type);
        return arrayList;
    }

    /**
     * Clears and rebuilds the button list for the group in pageid. It shows the empty-list notice
     * instead when the selected list has no entries.
     */
    public void InflateButtons(final String pageid) {


        final String FavKey;

        switch (pageid) {
            case "1":
                FavKey = "Fav";

                break;
            case "2":
                FavKey = "Fav2";

                break;
            case "3":
                FavKey = "Fav3";

                break;
            case "4":
                FavKey = "Fav4";

                break;
            default:
                FavKey = "";
                break;
        }
        final List<model_fav> allfav = new ArrayList<>(getArrayList(FavKey));
        if (allfav.size() == 0) {
            txt_noFavAdded.setVisibility(View.VISIBLE);
            sv_inf.setVisibility(View.GONE);
        } else {
            txt_noFavAdded.setVisibility(View.GONE);
            sv_inf.setVisibility(View.VISIBLE);

            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // making sure the parent linear layout is empty every time we load
            ll_InflateFave.removeAllViews();


            View myView;

            // An exception while building ends the loop, and the buttons already added stay in
            // place.
            try {
                for (int i = 0; i < allfav.size(); i++) {
                    if (inflater != null) {
                        // Inflated without a parent, so the layout params are supplied at addView
                        // below.
                        myView = inflater.inflate(R.layout.layout_inflate_buttons, null, false);
                        Button InflaterButton = (Button) myView.findViewById(R.id.InflaterButton);

                        InflaterButton.setText(allfav.get(i).getName());
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");
                        InflaterButton.setTypeface(typeface);
                        final int position = i;
                        InflaterButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // commit writes synchronously, so Activity_text's onCreate already
                                // reads this ID as its page when it starts without extras.
                                prefs.edit().putInt("Buttonmainclicked", allfav.get(position).getID()).commit();
                                Intent intent;
                                switch (pageid) {
                                    case "1":
                                        intent = new Intent(getApplicationContext(), Activity_text.class);
                                        startActivity(intent);
                                        break;
                                    // Other groups only store the ID and open nothing.
                                    default:

                                        break;
                                }
                            }
                        });
                        // Converts a height of 80 dp to pixels with rounding. At density 2.0, 80 *
                        // 2 + 0.5 = 160.5, which becomes 160.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (80 * this.getResources().getDisplayMetrics().density + 0.5f)
                        );
                        params.setMargins(0, 0, 0, 0);
                        ll_InflateFave.addView(myView, params);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds on every return, so entries added or removed in Activity_text appear. At first
        // start this runs right after onCreate's build, and removeAllViews keeps the buttons from
        // doubling.
        InflateButtons(id + "");


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume follows onRestart, so returning to this screen builds the list twice.
        InflateButtons(id + "");

    }
}
