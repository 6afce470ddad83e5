/*
 * Shows the statistics layout and nothing else. It has no fields, listeners or data loading.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tellator.www.yyb.R;

public class Activity_data_statistics extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_statistics_askme);

    }
}
