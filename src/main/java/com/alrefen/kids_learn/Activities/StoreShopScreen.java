/*
 * Shop activity that inflates its layout and looks up the list and close-button views. It wires
 * the close button to CloseDialogListener, which finishes the activity.
 */
package com.alrefen.kids_learn.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrefen.kids_learn.R;

import java.util.ArrayList;

public class StoreShopScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_shop_screen);
        RecyclerView recycleView = (RecyclerView)findViewById(R.id.recycler_view);
        ImageView closeButton = (ImageView)findViewById(R.id.close_dialog);
        closeButton.setOnClickListener(new CloseDialogListener(this));
        ArrayList<Object> data = new ArrayList<Object>();




    }

}
