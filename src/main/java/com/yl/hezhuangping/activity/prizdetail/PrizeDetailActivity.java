/*
 * Activity that only inflates the prize detail layout; it keeps no state and reads no intent
 * extras.
 */
package com.yl.hezhuangping.activity.prizdetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yl.hezhuangping.R;

public class PrizeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_detail);
    }
}
