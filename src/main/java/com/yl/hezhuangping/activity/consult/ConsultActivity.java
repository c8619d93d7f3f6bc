/*
 * Shows the consult screen: the activity only inflates activity_consult when created and holds no
 * state or behavior of its own.
 */
package com.yl.hezhuangping.activity.consult;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yl.hezhuangping.R;

public class ConsultActivity extends AppCompatActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
    }

}
