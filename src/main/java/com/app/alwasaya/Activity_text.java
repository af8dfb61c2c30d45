/*
 * Shows one of forty numbered text pages from the app's assets in a WebView, and lets the user
 * scale its text and mark it as a favorite. onCreate picks the page number in two steps. It starts
 * from the "Buttonmainclicked" preference, then lets the title of an ItemsModel passed as the
 * "items" extra override it, and maps the number to a title and an HTML asset. The static
 * Buttonclicked and the field ButtonName then drive the menu. onCreateOptionsMenu fills the heart
 * icon when the page is already saved, and onOptionsItemSelected changes the text zoom or adds or
 * removes the page in a Gson-encoded list kept in default SharedPreferences under "Fav".
 */
package com.app.alwasaya;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.alwasaya.model.model_fav;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Activity_text extends AppCompatActivity {
    ProgressBar progressBar1;
    TextView textView;
    /**
     * Current page number, 1 to 40. It is static, so it keeps its last value across instances, and
     * the menu callbacks read it after onCreate has set it.
     */
    public static int Buttonclicked = 1;
    WebView webView;
    ImageView imageView;
    public TextView one;
    public static int Lang;
    /**
     * Title of the current page, taken from the buttons_main array and stored as the favorite's
     * name. It stays empty when Buttonclicked is outside 1 to 40.
     */
    String ButtonName = "";
    /**
     * Text zoom in percent applied to the WebView and persisted under "SIZE". The menu keeps it
     * between 100 and 300 in steps of 20.
     */
    public static int size = 200;
    public String storedtext;
    public SharedPreferences prefs;
    private Menu menuu;
    private model_fav fav_model;
    /**
     * Stored favorites loaded by onCreateOptionsMenu only to choose the heart icon. The toggle in
     * onOptionsItemSelected reads storage again instead of using this list.
     */
    List<model_fav> FavArray = new ArrayList<>();

    ItemsModel itemsModel;

    /**
     * Restores the zoom and the last page from preferences, lets the intent's item title override
     * the page, then loads the matching asset page.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        prefs = PreferenceManager.getDefaultSharedPreferences(Activity_text.this);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The default of 200 means a first launch shows text at twice normal size until the user
        // changes it.
        size = prefs.getInt("SIZE", 200);
        // The saved page number is the fallback when the intent carries no extras. Fav_Activity
        // relies on this: it writes this preference and then opens this screen without extras.
        Buttonclicked = prefs.getInt("Buttonmainclicked", 1);

        // Titles are indexed from zero, so page n uses element n - 1. The array needs at least
        // forty entries to cover page 40.
        String [] botton_array=getResources().getStringArray (R.array.buttons_main);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");

        Intent intent = getIntent();
        // The item title is matched only when extras exist. A title that matches none of the forty
        // cases leaves the preference value in place.
        if (intent.getExtras() != null) {
            itemsModel = (ItemsModel) intent.getSerializableExtra("items");
            storedtext = itemsModel.getName();
            // Each case compares the full title, including its numbered prefix, so page n is
            // chosen only when the string exactly equals the text in case n.
            switch (storedtext) {
                case "(1) إخلاص النية":
                    Buttonclicked = 1;
                    break;
                case "(2) وضوح الخطة والجادة":
                    Buttonclicked = 2;
                    break;
                case "(3) لزوم التحلي بالصبر":
                    Buttonclicked = 3;
                    break;
                case "(4) التدبير والتقدير":
                    Buttonclicked = 4;
                    break;
                case "(5) الشمولية والموازنة":
                    Buttonclicked = 5;
                    break;
                case "(6) الكذب في التقرب":
                    Buttonclicked = 6;
                    break;
                case "(7) الأنس بالقرآن":
                    Buttonclicked = 7;
                    break;
                case "(8) عدم الإحساس بالتميز":
                    Buttonclicked = 8;
                    break;
                case "(9) الكدح والمجاهدة":
                    Buttonclicked = 9;
                    break;
                case "(10) تقوية البنية العلمية":
                    Buttonclicked = 10;
                    break;
                case "(11) المزاجية في التعامل":
                    Buttonclicked = 11;
                    break;
                case "(12) لزوم المشورة":
                    Buttonclicked = 12;
                    break;
                case "(13) حالات التذبذب":
                    Buttonclicked = 13;
                    break;
                case "(14) دور الصلاة":
                    Buttonclicked = 14;
                    break;
                case "(15) المراقبة الشديدة":
                    Buttonclicked = 15;
                    break;
                case "(16) الشكورية مع الحق والخلق":
                    Buttonclicked = 16;
                    break;
                case "(17) الاستغفار الدائم":
                    Buttonclicked = 17;
                    break;
                case "(18) التثاقل من الخلق":
                    Buttonclicked = 18;
                    break;
                case "(19) الانشغال مع الغافلين":
                    Buttonclicked = 19;
                    break;
                case "(20) الابتلاء من السنن":
                    Buttonclicked = 20;
                    break;
                case "(21) لحظات الخلوة":
                    Buttonclicked = 21;
                    break;
                case "(22) الرفق بالنفس":
                    Buttonclicked = 22;
                    break;
                case "(23) حلية المكسب والمأكل":
                    Buttonclicked = 23;
                    break;
                case "(24) رعاية الولي الأعظم":
                    Buttonclicked = 24;
                    break;
                case "(25) التأثر الشعوري":
                    Buttonclicked = 25;
                    break;
                case "(26) المحطات العبادية":
                    Buttonclicked = 26;
                    break;
                case "(27) كتمان الحالات":
                    Buttonclicked = 27;
                    break;
                case "(28) سير الصالحين":
                    Buttonclicked = 28;
                    break;
                case "(29) موجبات الالتهاء":
                    Buttonclicked = 29;
                    break;
                case "(30) الإكثار من القول":
                    Buttonclicked = 30;
                    break;
                case "(31) البرمجة الدقيقة":
                    Buttonclicked = 31;
                    break;
                case "(32) الثمار المعجلة":
                    Buttonclicked = 32;
                    break;
                case "(33) خبرة الشيطان":
                    Buttonclicked = 33;
                    break;
                case "(34) النوافل والجماعة":
                    Buttonclicked = 34;
                    break;
                case "(35) طول الأمل":
                    Buttonclicked = 35;
                    break;
                case "(36) التكامل للجميع":
                    Buttonclicked = 36;
                    break;
                case "(37) توزيع الاهتمام":
                    Buttonclicked = 37;
                    break;
                case "(38) مرور الفرص":
                    Buttonclicked = 38;
                    break;
                case "(39) قضاء الحوائج":
                    Buttonclicked = 39;
                    break;
                case "(40) هداية الآخرين":
                    Buttonclicked = 40;
                    break;
            }
        }

        typeface = Typeface.createFromAsset(getAssets(), "fonts/tradbdo.ttf");

        webView = (WebView) findViewById(R.id.webview);
        // The zoom is set before loading, so the page first renders at the stored size.
        webView.getSettings().setTextZoom(size);
        webView.setBackgroundColor(Color.parseColor("#f0e7ca"));
        // Each case n sets the title to botton_array[n - 1] and loads pagen.html from the assets
        // folder. For example, 7 gives botton_array[6] and page7.html. A value outside 1 to 40
        // loads nothing and leaves the WebView blank.
        switch (Buttonclicked) {
            case 1:

                ButtonName = botton_array[0];

                webView.loadUrl("file:///android_asset/page1.html");

                break;
            case 2:
                ButtonName = botton_array[1];

                webView.loadUrl("file:///android_asset/page2.html");


                break;
            case 3:
                ButtonName = botton_array[2];

                webView.loadUrl("file:///android_asset/page3.html");


                break;
            case 4:
                ButtonName = botton_array[3];

                webView.loadUrl("file:///android_asset/page4.html");

                break;
            case 5:
                ButtonName = botton_array[4];

                webView.loadUrl("file:///android_asset/page5.html");

                break;
            case 6:
                ButtonName = botton_array[5];


                webView.loadUrl("file:///android_asset/page6.html");

                break;
            case 7:

                ButtonName = botton_array[6];
                webView.loadUrl("file:///android_asset/page7.html");

                break;
            case 8:
                ButtonName = botton_array[7];

                webView.loadUrl("file:///android_asset/page8.html");

                break;
            case 9:
                ButtonName = botton_array[8];

                webView.loadUrl("file:///android_asset/page9.html");

                break;
            case 10:
                ButtonName = botton_array[9];

                webView.loadUrl("file:///android_asset/page10.html");

                break;
            case 11:
                ButtonName = botton_array[10];

                webView.loadUrl("file:///android_asset/page11.html");

                break;
            case 12:
                ButtonName = botton_array[11];

                webView.loadUrl("file:///android_asset/page12.html");

                break;
            case 13:
                ButtonName = botton_array[12];

                webView.loadUrl("file:///android_asset/page13.html");

                break;
            case 14:
                ButtonName = botton_array[13];

                webView.loadUrl("file:///android_asset/page14.html");

                break;
            case 15:
                ButtonName = botton_array[14];

                webView.loadUrl("file:///android_asset/page15.html");

                break;
            case 16:
                ButtonName = botton_array[15];

                webView.loadUrl("file:///android_asset/page16.html");

                break;
            case 17:
                ButtonName = botton_array[16];

                webView.loadUrl("file:///android_asset/page17.html");

                break;
            case 18:
                ButtonName = botton_array[17];

                webView.loadUrl("file:///android_asset/page18.html");

                break;
            case 19:
                ButtonName = botton_array[18];

                webView.loadUrl("file:///android_asset/page19.html");

                break;
            case 20:
                ButtonName = botton_array[19];

                webView.loadUrl("file:///android_asset/page20.html");

                break;
            case 21:
                ButtonName = botton_array[20];

                webView.loadUrl("file:///android_asset/page21.html");

                break;
            case 22:
                ButtonName = botton_array[21];

                webView.loadUrl("file:///android_asset/page22.html");

                break;
            case 23:
                ButtonName = botton_array[22];

                webView.loadUrl("file:///android_asset/page23.html");

                break;
            case 24:
                ButtonName = botton_array[23];

                webView.loadUrl("file:///android_asset/page24.html");

                break;
            case 25:
                ButtonName = botton_array[24];

                webView.loadUrl("file:///android_asset/page25.html");

                break;
            case 26:
                ButtonName = botton_array[25];

                webView.loadUrl("file:///android_asset/page26.html");

                break;
            case 27:
                ButtonName = botton_array[26];

                webView.loadUrl("file:///android_asset/page27.html");

                break;
            case 28:
                ButtonName = botton_array[27];

                webView.loadUrl("file:///android_asset/page28.html");

                break;
            case 29:
                ButtonName = botton_array[28];

                webView.loadUrl("file:///android_asset/page29.html");

                break;
            case 30:
                ButtonName = botton_array[29];

                webView.loadUrl("file:///android_asset/page30.html");

                break;
            case 31:
                ButtonName = botton_array[30];

                webView.loadUrl("file:///android_asset/page31.html");

                break;
            case 32:
                ButtonName = botton_array[31];

                webView.loadUrl("file:///android_asset/page32.html");

                break;
            case 33:
                ButtonName = botton_array[32];

                webView.loadUrl("file:///android_asset/page33.html");

                break;

            case 34:
                ButtonName = botton_array[33];

                webView.loadUrl("file:///android_asset/page34.html");

                break;
            case 35:
                ButtonName = botton_array[34];

                webView.loadUrl("file:///android_asset/page35.html");

                break;
            case 36:
                ButtonName = botton_array[35];

                webView.loadUrl("file:///android_asset/page36.html");

                break;
            case 37:
                ButtonName = botton_array[36];

                webView.loadUrl("file:///android_asset/page37.html");

                break;
            case 38:
                ButtonName = botton_array[37];

                webView.loadUrl("file:///android_asset/page38.html");

                break;
            case 39:
                ButtonName = botton_array[38];

                webView.loadUrl("file:///android_asset/page39.html");

                break;
            case 40:
                ButtonName = botton_array[39];

                webView.loadUrl("file:///android_asset/page40.html");

                break;


        }


    }


    /**
     * Inflates the menu with a blank heart on its first item. It switches to a filled heart when
     * any saved favorite has the current page number as its ID.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuu = menu;
        getMenuInflater().inflate(R.menu.menu_activitytext, menuu);
        menuu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_blank));
        // add becomes true on any match, so duplicate entries in the stored list still give one
        // filled heart.
        boolean add = false;

        if (!

                getArrayList("Fav").

                        isEmpty()

                )

        {
            // Copies the stored entries into FavArray for the ID scan that follows.
            FavArray.addAll(getArrayList("Fav"));
            for (int i = 0; i < FavArray.size(); i++) {
                if (Buttonclicked == FavArray.get(i).getID()) {

                    add = true;
                }
            }
        }

        if (add) {
            menuu.getItem(0).setIcon(ContextCompat.getDrawable(Activity_text.this, R.drawable.ic_heart_filled));
        }
        return true;

    }

    /**
     * Decodes the JSON list stored under key with Gson. When the key is absent, the default is the
     * JSON of an empty list, so the result is an empty list.
     */
    public ArrayList<model_fav> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Activity_text.this);
        Gson gson = new Gson();
        String json = prefs.getString(key, gson.toJson(new ArrayList()));
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds model_fav
        // objects rather than plain maps.
        Type type = new TypeToken<ArrayList<model_fav>>() {
        }.getType();
        ArrayList<model_fav> arrayList = gson.fromJson(json, type);

        return arrayList;
    }

    /**
     * Encodes list as JSON under key. commit writes synchronously, so a following getArrayList
     * sees the new list. It then hides the progress bar that the favorite toggle showed.
     */
    public void saveArrayList(List<model_fav> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Activity_text.this);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);

        editor.putString(key, json);
        editor.commit();
        progressBar1.setVisibility(View.GONE);


    }

    /**
     * Handles up navigation, the home shortcut, the text size steps and the favorite toggle. Only
     * the up item returns early.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up just closes this screen and returns to whatever started it.
            finish();
            return true;
        }
        if (id == R.id.homebutton) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the
            // task rather than stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // There is no return here, so control continues to the size save below and then to the
            // superclass.
            finish();

        }
        if (id == R.id.sizeup) {
            // Steps up by 20 with a cap at 300. For example, 290 becomes 310 and is clamped to
            // 300.
            size = size + 20;
            if (size >= 300) {
                size = 300;
            }
            webView.getSettings().setTextZoom(size);
        }
        if (id == R.id.sizedown) {
            // Steps down by 20 with a floor at 100. For example, 110 becomes 90 and is clamped to
            // 100, so text never drops below normal size.
            size = size - 20;
            if (size <= 100) {
                size = 100;
            }
            webView.getSettings().setTextZoom(size);
        }
        // Runs for every item except up, so the current size is written even when this press did
        // not change it.
        prefs.edit().putInt("SIZE", size).commit();

        // Toggles the current page in the "Fav" list by building a whole new list and saving it.
        if (id == R.id.bt_fav) {
            // Shown here and hidden again in saveArrayList once the list has been written.
            progressBar1.setVisibility(View.VISIBLE);
            boolean add = false;
            List<model_fav> myFav = new ArrayList<>();


            List<model_fav> FavArrayfinal = new ArrayList<>();

            FavArrayfinal.addAll(getArrayList("Fav"));

            // This first pass only decides whether the page is already saved.
            for (int i = 0; i < FavArrayfinal.size(); i++) {
                if (Buttonclicked == FavArrayfinal.get(i).getID()) {

                    add = true;
                }
            }

            // Removal keeps every entry whose ID differs from the page, so all copies with this ID
            // are dropped. Each kept entry is copied into a new model_fav with the same name and
            // ID.
            if (add) {
                menuu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_blank));

                for (int i = 0; i < FavArrayfinal.size(); i++) {
                    if (Buttonclicked != FavArrayfinal.get(i).getID()) {
                        model_fav fav_model = new model_fav(FavArrayfinal.get(i).getName(), FavArrayfinal.get(i).getID());

                        myFav.add(fav_model);
                    }
                }
                Toast.makeText(getApplicationContext(), "تمت الإزاله", Toast.LENGTH_SHORT).show();

            } else {
                // Addition appends the page after the existing entries, with ButtonName as its
                // label. For example, a list with IDs 3 and 5, toggled on page 7, becomes 3, 5, 7.
                menuu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_heart_filled));

                model_fav fav_model = new model_fav(ButtonName, Buttonclicked);
                myFav.addAll(FavArrayfinal);
                myFav.add(fav_model);

                Toast.makeText(getApplicationContext(), "تمت الإضافة", Toast.LENGTH_SHORT).show();
            }
            // myFav is a local list, so clearing it after the save affects nothing outside this
            // method.
            saveArrayList(myFav, "Fav");
            myFav.clear();
        }

        // The superclass result is returned for every item that reaches this line, including the
        // ones handled above.
        return super.onOptionsItemSelected(item);

    }

}
