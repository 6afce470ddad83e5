/*
 * Payment success screen. It keeps the "dataId" extra it was started with and offers two exits:
 * the back bar just closes it, while the home button finishes the open MainActivity_yyb, starts a
 * new one with the same dataId, and closes itself.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;

/**
 * 支付成功
 */
public class Activity_payment_success extends AppCompatActivity {

    private LinearLayout mLlBack;
    private TextView mTvTitleName;
    private Button mBtBackHome;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        // Stored only so it can be handed on to the new home screen when the user taps the home
        // button.
        mUserId = getIntent().getStringExtra("dataId");
        mLlBack = (LinearLayout) findViewById(R.id.ll_back);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mBtBackHome = (Button) findViewById(R.id.bt_back_home);
        mTvTitleName.setText("支付成功");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回首页
                if (MainActivity_yyb.instance != null) {
                    MainActivity_yyb.instance.finish();
                }
                Intent intent = new Intent(Activity_payment_success.this, MainActivity_yyb.class);
                // The new home screen gets the same dataId this screen received, under the same
                // key "dataId".
                intent.putExtra("dataId", mUserId);
                startActivity(intent);
                finish();
            }
        });
    }
}
