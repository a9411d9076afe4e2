/*
 * Builds the home screen: it lists the home_rows strings, sends a tap to the workout, the advice
 * list or one meal-plan day according to the row's position, and adds TwoFragment into
 * fragment_container below.
 */
package com.daldatia.commentmaigrir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Home. The rows lead to the workout, the advice list and the seven meal-plan days; the diet tips
 * (TwoFragment) show below them.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ListView listView = findViewById(R.id.listView);
        // Rows are matched by position, not text, so the order of home_rows must follow the
        // branches below.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.home_rows)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the workout and 1 the advice list; neither passes extras.
                if (position == 0) {
                    startActivity(new Intent(MainActivity.this, StartActivity.class));
                } else if (position == 1) {
                    startActivity(new Intent(MainActivity.this, conseil_Activity.class));
                } else {
                    // Rows 2 to 8 are "JOUR 1" to "JOUR 7", days 0 to 6.
                    Intent dayActivity = new Intent(MainActivity.this, diet_detail.class);
                    Bundle mBundle = new Bundle();
                    // Every position past 1 falls here, so a tenth row in home_rows would send day
                    // 7.
                    mBundle.putInt("daysnumebr", position - 2);
                    dayActivity.putExtras(mBundle);
                    startActivity(dayActivity);
                }
            }
        });

        // The fragment manager restores the fragment when the activity is re-created.
        if (savedInstanceState == null) {
            // commit() only schedules the add, so TwoFragment's views exist after onCreate
            // returns, not inside it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new TwoFragment())
                    .commit();
        }
    }
}
