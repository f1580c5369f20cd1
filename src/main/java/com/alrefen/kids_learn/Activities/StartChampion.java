/*
 * Activity that only sets its championship layout; it binds no views or listeners.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.R;

public class StartChampion extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_chaimpionship);


    }
}
