/*
 * Shows the manual detail layout and does nothing else; it has no fields or click handling.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tellator.www.yyb.R;

public class Activity_ManualDetail extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__manual_detail_askme);



    }

}
