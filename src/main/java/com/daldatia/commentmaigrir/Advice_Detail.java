/*
 * Opens one advice in full, putting its title in the action bar and its text in the body, with Up
 * enabled on the toolbar.
 */
package com.daldatia.commentmaigrir;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

/**
 * Shows one advice. Its index comes from the "daysnumebr" extra that conseil_Activity sends and
 * selects from the advice_titles and advice_texts arrays.
 */
public class Advice_Detail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the extras lack the key, getInt gives 0, the first advice; both arrays are read at
        // the same index, so they must keep the same order and length.
        int index = getIntent().getExtras().getInt("daysnumebr");
        setTitle(getResources().getStringArray(R.array.advice_titles)[index]);
        TextView text = findViewById(R.id.advice_text);
        text.setText(getResources().getStringArray(R.array.advice_texts)[index]);
    }
}
