/*
 * Menu screen for viewing the order data of all staff. It binds the layout and sets the title,
 * then acts only on clicks: it finishes on either back view, or opens one of three detail
 * activities depending on the button pressed. The activity holds no data of its own, and each
 * target screen is started with an empty intent.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

/*
查看所有人订单数据
 */
public class Activity_all_saleroom extends AppCompatActivity {


    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.person)
    Button mPerson;
    @Bind(R.id.subsidiary)
    Button mSubsidiary;
    @Bind(R.id.centre)
    Button mCentre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_saleroom_askme);
        ButterKnife.bind(this);
        mTvTitlename.setText("查看所有人订单数据");

    }

    @OnClick({R.id.tv_back, R.id.person, R.id.subsidiary, R.id.centre,R.id.tv_back_text})
    public void onClick(View view) {
        // Each case starts a new screen on top of this one without finishing it, so pressing back
        // on a detail screen returns here.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.centre:
                Intent intent_c = new Intent(this, Activity_centre_saleroom.class);
                startActivity(intent_c);
                break;
            case R.id.person:
                Intent intent_p = new Intent(this, Activity_person_saleroom.class);
                startActivity(intent_p);
                break;
            case R.id.subsidiary:
                Intent intent_s = new Intent(this, Activity_subsidiary_saleroom.class);
                startActivity(intent_s);
                break;
        }
    }
}
