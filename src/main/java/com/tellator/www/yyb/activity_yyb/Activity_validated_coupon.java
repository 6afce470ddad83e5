/*
 * Shows the activity_validated_coupon layout and nothing more; it keeps no state and handles no
 * input.
 */
package com.tellator.www.yyb.activity_yyb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tellator.www.yyb.R;

public class Activity_validated_coupon extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validated_coupon);
    }
}
