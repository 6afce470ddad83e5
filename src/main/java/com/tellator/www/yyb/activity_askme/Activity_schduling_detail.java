/*
 * Screen for adding a schedule entry: it sets the shared title bar's title, shows the right-hand
 * p_name view labelled for saving, and closes on any of its three clickable views. initUI must run
 * before initData, because initData uses the views that initUI looks up.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.tellator.www.yyb.R;

public class Activity_schduling_detail extends AppCompatActivity implements View.OnClickListener{
    private TextView mTv_back;
    private TextView mTvbacktext;
    private TextView mTv_titlename;
    private TextView mP_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schduling_detail_askme);
        initUI();
        initData();
    }

    private void initData() {

        mTv_titlename.setText("新增日程");
        mP_name.setVisibility(View.VISIBLE);
        mP_name.setText("保存");

        mTv_back.setOnClickListener(this);
        mTvbacktext.setOnClickListener(this);
        mP_name.setOnClickListener(this);

    }

    private void initUI() {
        mTv_back = (TextView) findViewById(R.id.tv_back);
        mTvbacktext = (TextView) findViewById(R.id.tv_back_text);
        mTv_titlename = (TextView) findViewById(R.id.tv_titlename);
        mP_name = (TextView) findViewById(R.id.p_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;

            // The save view only closes the screen, the same as the back views.
            case R.id.p_name:
                finish();
                break;
        }
    }
}
