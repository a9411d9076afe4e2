/*
 * Displays the activity_finish_exercice layout and nothing more; it reads no extras and keeps no
 * state, so any intent opens it.
 */
package com.daldatia.commentmaigrir;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown when the workout is done. StartActivity has finished, so Back returns to the home.
 */
public class FinishExerciceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_exercice);
    }
}
