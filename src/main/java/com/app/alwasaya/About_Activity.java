/*
 * Shows the about screen by inflating the activity_about layout when created, with no other
 * behaviour.
 */
package com.app.alwasaya;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A plain screen about the app.
 */
public class About_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
