/*
 * Shows a static explanation page whose only logic is setting the title and closing when either
 * back view is tapped. onCreate must inflate the layout before ButterKnife.bind, and bind must run
 * before initUI writes the title.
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

public class Activity_explain extends AppCompatActivity {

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
        setContentView(R.layout.activity_explain_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("说明文档");
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        // Only the two back ids reach this handler, and both simply finish the activity.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }
}
