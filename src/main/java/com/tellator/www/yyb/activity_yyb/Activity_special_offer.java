/*
 * Shows a fixed page whose header title is set to "博士讲堂"; tapping the back container finishes the
 * activity. Its three header views are filled by ButterKnife.bind, which has to run after
 * setContentView.
 */
package com.tellator.www.yyb.activity_yyb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

public class Activity_special_offer extends AppCompatActivity {


    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer);
        ButterKnife.bind(this);
        // Relies on mTvTitleName having been set by the bind call just above; before that call the
        // field is null.
        mTvTitleName.setText("博士讲堂");
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }
}
