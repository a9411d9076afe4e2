/*
 * Lists thirteen French advice titles and opens Advice_Detail for the tapped one. onCreate builds
 * the items list, hands it to AdaptorAdvice for display, and registers a click listener that looks
 * the tapped row up in that same list by position. The listener maps each title to a number passed
 * under the key daysnumebr, so the rows and the title checks in the listener must be kept in step.
 * A row whose title matches no check does nothing when tapped.
 */
package com.daldatia.commentmaigrir;

import adapter.AdaptorAdvice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class conseil_Activity extends AppCompatActivity  {

    /**
     * Filled once in onCreate and read by both the adapter and the click listener, so a position
     * means the same row in both.
     */
    List<ListViewItem> items;

    /**
     * Row model read by AdaptorAdvice. As a non-static inner class, each instance holds a
     * reference to the enclosing activity.
     */
    public class ListViewItem{
        public String Title;
        public String SubTitle;
        /**
         * Drawable resource id; every row built here leaves it at 0.
         */
        public int thumbnailResources;
        /**
         * Drawable resource id for the row's arrow image; every row sets R.drawable.next.
         */
        public int next;
    }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_conseil_);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // getSupportActionBar returns the toolbar just installed by setSupportActionBar; this
            // shows its up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            ListView listView = findViewById(R.id.listView);




            // Rows appear in the order they are added. That order sets each row's list position,
            // which is not always the number its tap sends.
            items = new ArrayList<ListViewItem>();

            // Each row is an anonymous subclass whose initializer block sets only Title and next.
            // SubTitle stays null and thumbnailResources stays 0.
            items.add(new ListViewItem(){
                {
                    Title = "On mange au bon moment";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "On prend le temps";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "On remplace";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "Le grignotage intelligent";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "Se faire plaisir";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "On privilégie le home-made";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "Miser gros sur les plantes";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "Dormir sur ses deux oreilles";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "On contrôle ses émotions";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "On se bouge";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "Une fois mais pas deux";

                    next = R.drawable.next;
                }});
            items.add(new ListViewItem(){
                {
                    Title = "Buvez un verre d'eau";

                    next = R.drawable.next;
                }});

            items.add(new ListViewItem(){
                {
                    Title = "Mangez lentement";

                    next = R.drawable.next;
                }});

            // The adapter gets the same list object the listener reads, so a tapped position
            // indexes the row that was drawn there.
            AdaptorAdvice adaptor = new AdaptorAdvice(conseil_Activity.this, items);
            listView.setAdapter(adaptor);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Open the advice detail matching the tapped title
                    if(items.get(position).Title == ("Mangez lentement"))
                    {
                        // The detail screen is started from the activity, so it joins the current
                        // task; only the Intent is built with the application context.
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        // Row 12, the last row, sends 12 under the key daysnumebr.
                        mBundle.putInt("daysnumebr",12);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    // Each check is a separate if rather than else-if. Because all thirteen titles
                    // differ, at most one check starts an activity per tap.
                    if(items.get(position).Title == ("Buvez un verre d'eau"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",11);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("Une fois mais pas deux"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",10);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("Se faire plaisir"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",4);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("On privilégie le home-made"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",5);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("Miser gros sur les plantes"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",6);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("Dormir sur ses deux oreilles"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",7);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("On contrôle ses émotions"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",8);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("On se bouge"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",9);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("On mange au bon moment"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        // The first row sends 0, so the numbers are zero-based; every row sends
                        // its own position except rows 2 and 3.
                        mBundle.putInt("daysnumebr",0);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }
                    if(items.get(position).Title == ("On prend le temps"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",1);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }

                    if(items.get(position).Title == ("On remplace"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        // Row 2, "On remplace", sends 3, while row 3, "Le grignotage intelligent",
                        // sends 2 below, so these two are swapped relative to their positions.
                        mBundle.putInt("daysnumebr",3);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }

                    if(items.get(position).Title == ("Le grignotage intelligent"))
                    {
                        Intent secondActivity= new Intent(getApplicationContext(),Advice_Detail.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("daysnumebr",2);
                        secondActivity.putExtras(mBundle);
                        startActivity(secondActivity);
                    }



                }
            });
        }
    }
