/*
 * Activity that only shows the activity_dialogduyuru layout and adds no behavior of its own.
 */
package com.talbetec.likers;

import android.app.Activity;
import android.os.Bundle;

public class dialogduyuru extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogduyuru);
    }
}
