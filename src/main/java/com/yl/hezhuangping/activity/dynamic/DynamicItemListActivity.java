/*
 * Displays the dynamic item list layout; creating the activity inflates
 * activity_dynamic_item_list, and it keeps no fields, listeners or other logic.
 */
package com.yl.hezhuangping.activity.dynamic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yl.hezhuangping.R;

public class DynamicItemListActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_item_list);
    }

}
