/*
 * Lets the user pick an order category for browsing all orders, then opens
 * Activity_check_all_order_demo with the matching viewRoleId. onCreate splits the showorder extra
 * into four flags before initUI, because initUI reads them to choose which of the four category
 * buttons become visible. initData then sets the title and routes the four buttons and both back
 * controls to one onClick.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tellator.www.yyb.R;

/**
 * 查看所有订单--按分类查询（私人，分中心，代理商，所有订单）
 */
public class Activity_check_all_order_select extends AppCompatActivity implements View.OnClickListener {
    private TextView mTv_titlename,tv_back,mTv_back_text;
    private Button mPerson, mCentre, mAgency, mAll;
    /**
     * Flags taken from the showorder extra in this order: person, centre, agency, all. Only the
     * exact string "true" makes a button visible.
     */
    private String mShowPerson, mShowCentre, mShowAgency, mShowALLorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_check__all_order_select_askme);
        Intent intent = getIntent();
        String showorder = intent.getStringExtra("showorder");
        // showorder must be non-null and split into at least four comma-separated parts. For
        // example, "false,true,false,true" shows the centre and all buttons, while fewer parts
        // throws ArrayIndexOutOfBoundsException.
        String[] split = showorder.split(",");
        mShowPerson = split[0];
        mShowCentre = split[1];
        mShowAgency = split[2];
        mShowALLorder = split[3];

        // initUI must run first, since initData uses the views it looks up.
        initUI();
        initData();

    }

    private void initData() {
        mTv_titlename.setText("查看所有订单");

        tv_back.setOnClickListener(this);
        mTv_back_text.setOnClickListener(this);
        mPerson.setOnClickListener(this);
        mCentre.setOnClickListener(this);
        mAgency.setOnClickListener(this);
        mAll.setOnClickListener(this);
    }

    private void initUI() {
        mPerson = (Button) findViewById(R.id.person);
        mCentre = (Button) findViewById(R.id.centre);
        mAgency = (Button) findViewById(R.id.agency);
        mAll = (Button) findViewById(R.id.all);

        tv_back = (TextView) findViewById(R.id.tv_back);
        mTv_back_text = (TextView) findViewById(R.id.tv_back_text);
        mTv_titlename = (TextView) findViewById(R.id.tv_titlename);

        // Visibility is only ever raised to VISIBLE, so a flag other than "true" keeps the
        // layout's own setting.
        if (mShowPerson.equals("true")) {
            mPerson.setVisibility(View.VISIBLE);
        }
        if (mShowAgency.equals("true")) {
            mAgency.setVisibility(View.VISIBLE);
        }
        if (mShowCentre.equals("true")) {
            mCentre.setVisibility(View.VISIBLE);
        }
        if (mShowALLorder.equals("true")) {
            mAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Every category button opens the same order screen with a different viewRoleId: person 2,
        // centre 4, agency 7, all 1. Both back controls finish this screen.
        switch (view.getId()) {
            case R.id.person://私人
                Intent intent = new Intent(Activity_check_all_order_select.this, Activity_check_all_order_demo.class);
                intent.putExtra("viewRoleId", "2");
                startActivity(intent);
                break;
            case R.id.centre://分中心
                Intent intent2 = new Intent(Activity_check_all_order_select.this, Activity_check_all_order_demo.class);
                intent2.putExtra("viewRoleId", "4");
                startActivity(intent2);
                break;
            case R.id.agency://代理商
                Intent intent3 = new Intent(Activity_check_all_order_select.this, Activity_check_all_order_demo.class);
                intent3.putExtra("viewRoleId", "7");
                startActivity(intent3);
                break;
            case R.id.all://所有订单
                Intent intent4 = new Intent(Activity_check_all_order_select.this, Activity_check_all_order_demo.class);
                intent4.putExtra("viewRoleId", "1");
                startActivity(intent4);
                break;
            case R.id.tv_back://返回
            case R.id.tv_back_text:
                finish();
                break;
            default:
                break;
        }
    }
}
