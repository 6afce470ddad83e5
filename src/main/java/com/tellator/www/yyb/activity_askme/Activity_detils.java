/*
 * Shows a detail screen titled "详细说明". After ButterKnife binds the views, initUI makes the back
 * view visible and registers this activity as its click listener. onClick then finishes the
 * screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_detils extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.tv_need)
    TextView mTvNeed;
    @Bind(R.id.tv_data)
    TextView mTvData;
    @Bind(R.id.tv_back)
    TextView mTvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detils_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // The back view is made visible and wired here, since the binder sets no listener.
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setOnClickListener(this);
        mTvTitlename.setText("详细说明");
    }

    /**
     * The clicked view is ignored. tv_back is the only view registered, so any call closes the
     * screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
