/*
 * Activity that only inflates its layout in onCreate; it sets up no listeners, fields or data
 * loading of its own.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alrefen.kids_learn.R;

public class OnlineGameRequestAccept extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_game_request_accept);



    }



}
