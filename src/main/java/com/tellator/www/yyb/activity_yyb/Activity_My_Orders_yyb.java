/*
 * Hosts the order list screen: five tabs over a ViewPager, with each page a fragment_orders. Each
 * fragment gets its title, its tab index as the "statu" string and the user id. onCreate reads the
 * starting tab and the user id from the Intent, builds the titles and fragments in step, and gives
 * both lists to FragmentAdapter_yyb. It then links the tabs to the pager and selects the requested
 * tab. The static instance field exposes the live activity, and onDestroy clears it.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.adapter_yyb.FragmentAdapter_yyb;
import com.tellator.www.yyb.fragment_yyb.fragment_orders;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class Activity_My_Orders_yyb extends AppCompatActivity {

    //实例
    public static Activity_My_Orders_yyb instance = null;

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    private FragmentAdapter_yyb mMFragmentAdapteradapterYyb;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private String mOrderPages;

    /**
     * Index of the tab to open, parsed from the "OrderPages" extra.
     */
    private int mTabIndex;
    private String mUserId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_yyb);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The static field points to the most recently created instance until it is destroyed. It
        // is set before the tabs and fragments are built.
        instance = this;
        mOrderPages = intent.getStringExtra("OrderPages");
        mUserId = intent.getStringExtra("UserId");
        // The extra must be decimal text for a tab index from 0 to 4. parseInt throws
        // NumberFormatException on null or non-numeric text.
        mTabIndex = Integer.parseInt(mOrderPages);
        initUI();
    }

    private void initUI() {
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待采样");
        mTitles.add("检验中");
        mTitles.add("已完成");

        //创建FragMent的对象
        mFragments = new ArrayList<>();
        // Tab i and fragment i are created together, so pager position i matches the status sent
        // to its fragment. For example, "待付款" is index 1 and gets statu "1".
        for (int i = 0; i < mTitles.size(); i++) {
            //添加一个tab
            mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));
            Bundle bundle = new Bundle();
            fragment_orders mfragment_orders = new fragment_orders();
            bundle.putString("name", mTitles.get(i));
            bundle.putString("statu", i + "");
            bundle.putString("mUserId", mUserId);
            mfragment_orders.setArguments(bundle);
            mFragments.add(mfragment_orders);
        }

        //设置TabLayout的模式
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        mMFragmentAdapteradapterYyb = new FragmentAdapter_yyb(getSupportFragmentManager(), mFragments, mTitles);
        //给ViewPager设置适配器
        mViewpager.setAdapter(mMFragmentAdapteradapterYyb);
        //将TabLayout和ViewPager关联起来。
        mTabs.setupWithViewPager(mViewpager);
        //根据适配器设置Tabs
        mTabs.setTabsFromPagerAdapter(mMFragmentAdapteradapterYyb);
        // The tabs are already linked to the pager at this point, so selecting the tab also moves
        // the pager to that page.
        mTabs.getTabAt(mTabIndex).select();
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // The back key closes the screen directly and returns true, so the default back
            // handling does not run as well.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this activity, so destroying an older
        // instance does not wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
