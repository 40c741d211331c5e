package com.talbetec.likers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main menu: hosts the order screen (app.boost.OrderFragment), which reads the user's and the
 * server's extras from this activity's intent.
 */
public class anamenu extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tests look up the order fragment in this layout by R.id.order_fragment.
        setContentView(R.layout.activity_anamenu);
    }
}
