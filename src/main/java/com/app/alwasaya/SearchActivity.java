/*
 * Lists every label from the buttons_main array and narrows that list as the user types into a
 * SearchView in the action bar. onCreate wraps each label in an ItemsModel and hands the full list
 * to CustomAdapter. onCreateOptionsMenu wires the SearchView so each text change runs the
 * adapter's Filter, which replaces the list the adapter shows. Tapping a row opens Activity_text
 * with the matching ItemsModel passed as the "items" extra.
 */
package com.app.alwasaya;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    /**
     * Created in onCreate. The query listener set up in onCreateOptionsMenu uses it, and Android
     * builds the options menu only after onCreate.
     */
    CustomAdapter customAdapter ;
    ListView listView;
    public SharedPreferences prefs ;
    public boolean Searchclicked;
    /**
     * This is the full, unfiltered list, and the adapter keeps this same list object as its source
     * for every query.
     */
    List<ItemsModel> itemsModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        // Turns on the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected
        // by finishing the activity.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Searchclicked = prefs.getBoolean("Search", false);
         listView = (ListView) findViewById(R.id.listview);
        String[] buttonmainLabels = this.getResources().getStringArray(R.array.buttons_main);

        //create items
        for (int i=0; i<buttonmainLabels.length; i++){

            // Creates one model per label in array order, so before any filtering the list
            // positions match the label indices.
            ItemsModel itemsModel = new ItemsModel(buttonmainLabels[i]);
            itemsModelList.add(itemsModel);

        }


        //create an adapter for the listview and add the items
         customAdapter = new CustomAdapter(itemsModelList, this);


        //specify the listview to use the adapter
        listView.setAdapter(customAdapter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the main menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // The action view is used without a null check, so this item in menu_search must declare a
        // SearchView action view.
        SearchView searchView= (SearchView) menu.findItem(R.id.searchView).getActionView();
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        // setIconified(false) expands the field at once, and requestFocusFromTouch gives it focus
        // so the user can type straight away.
        searchView.setIconified(false);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("بحث");


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on every change.
                return false;
            }
            public boolean onQueryTextChange(String newText) {
                Log.e("Main"," data search" + newText);
                // Every edit runs the filter, including clearing the field, which passes an empty
                // string and brings back the full list.
                customAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            // Consumes taps on the search item itself, so they are not passed on to the default
            // handling.
            case R.id.searchView:
                return true;
        }


        return super.onOptionsItemSelected(item);
    }




    public class CustomAdapter extends BaseAdapter implements Filterable {
        /**
         * The source list, which filtering never changes.
         */
        private List<ItemsModel> itemsModelsl;
        /**
         * The list currently shown. It starts as the same object as the source and is replaced
         * only in publishResults.
         */
        private List<ItemsModel> itemsModelListFiltered;
        private Context context;
        private Filter filter;


        public CustomAdapter(List<ItemsModel> itemsModelsl, Context context) {
            this.itemsModelsl = itemsModelsl;
            this.itemsModelListFiltered = itemsModelsl;
            this.context = context;

        }



        @Override
        public int getCount() {
            return itemsModelListFiltered.size();
        }

        @Override
        public Object getItem(int position) {
            return itemsModelListFiltered.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions in the filtered list, so they shift as the query narrows it. For
            // example, if only source items 3 and 7 match, they get ids 0 and 1.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            convertView = getLayoutInflater().inflate(R.layout.row_items, null);


            //get the textview for item name
            TextView textView = (TextView) convertView.findViewById(R.id.name);


            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");
            textView.setTypeface(typeface);

            //sets the text for item name
            textView.setText(itemsModelListFiltered.get(position).getName());



            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("main activity","item clicked");
                    // position is looked up in the filtered list when the row is tapped, so the
                    // model sent is the one at that position in the current results.
                    startActivity(new Intent(SearchActivity.this, Activity_text.class)
                            .putExtra("items", itemsModelListFiltered.get(position)));

                }
            });





            return convertView;
        }

        @Override
        public Filter getFilter() {

            // One Filter serves every query, so a newer query cancels a pending one and the
            // results are published in the order typed.
            if (filter == null) filter = new Filter() {
                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // The Filter runs performFiltering on a worker thread and publishResults on
                    // the UI thread, so the shown list is swapped only here. notifyDataSetChanged
                    // then redraws the rows.
                    itemsModelListFiltered = (List<ItemsModel>) results.values;
                    notifyDataSetChanged();

                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ItemsModel> FilteredArrayNames = new ArrayList<ItemsModel>();
                    // A null or empty query returns the source list itself, which undoes any
                    // earlier narrowing.
                    if (constraint == null || constraint.length() == 0) {

                        results.count = itemsModelsl.size();
                        results.values = itemsModelsl;
                    } else {
                        // Both the query and the item names are lowercased, so the match
                        // ignores case.
                        constraint = constraint.toString().toLowerCase();

                        //search through main list and determine if search query is in any of the ItemModels.
                        //If true, add to filtered list. Otherwise, list will be empty.
                        for (ItemsModel p : itemsModelsl) {
                            // Matches a substring anywhere in the name: the query "ab" keeps "Xab"
                            // and "abc" but not "ba".
                            if (p.getName().toLowerCase().contains(constraint)) {
                                FilteredArrayNames.add(p);
                            }
                            results.count = FilteredArrayNames.size();
                            results.values = FilteredArrayNames;


                        }
                    }// end of first else statement.
                    return results;
                }
            };
            return filter;
        }
    }
}
