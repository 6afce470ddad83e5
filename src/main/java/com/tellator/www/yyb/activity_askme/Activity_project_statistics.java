/*
 * Shows a titled screen with a back control. onCreate inflates the layout, fills the bound views
 * through ButterKnife, sets the title text and shows a toast when no network is connected. Clicks
 * on either back view close the screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;

public class Activity_project_statistics extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_statistics_askme);
        // Binding must run after setContentView and before mTvTitlename is used; until then the
        // field is still null.
        ButterKnife.bind(this);
        mTvTitlename.setText("查看所有订单");
        boolean netWorkConnected = NetWorkUtil.isNetworkConnected(this);
        if (!netWorkConnected) {
            ToastUtil.showToast(this, "网络断开连接!");
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        // Both back ids fall through to the same finish call.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }
}
