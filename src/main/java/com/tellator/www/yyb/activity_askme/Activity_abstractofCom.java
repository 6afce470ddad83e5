/*
 * Shows the company profile screen. onCreate inflates the layout, binds views through ButterKnife
 * and sets the title; after that, clicks either close the screen or open the web activity. Binding
 * must come after setContentView, because the views are looked up in the content just set.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

/*
公司简介
 */
public class Activity_abstractofCom extends AppCompatActivity {

    @Bind(R.id.tv_abs)
    TextView mTvAbs;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abstractof_com_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("公司简介");
    }

    @OnClick({R.id.tv_back, R.id.bt_web})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_web:
                Intent intent = new Intent(this, Activity_web.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true, so the back key is consumed here after finishing; any other key falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听手机返回键
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
