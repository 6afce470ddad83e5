/*
 * Shows the user's reports as four tabbed pages, where each page is a fragment_report told which
 * time range it covers. onCreate inflates the layout, binds the views and reads the user id from
 * the launching intent, then builds the tabs and pages in initUI. The ViewPager adapter and the
 * TabLayout share one title list, so tab i and page i always match.
 */
package com.tellator.www.yyb.activity_yyb;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.adapter_yyb.FragmentAdapter_yyb;
import com.tellator.www.yyb.fragment_yyb.fragment_report;

import java.util.ArrayList;
import java.util.List;

public class Activity_my_report extends AppCompatActivity {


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

    private static final int OK_GETMYREPORTURL = 1;//获得报告url
    private static final int OK_GETREPORTBYORDERNO = 2;
    private String mOrderPages;
    private int mParseInt;
    private String mUserId;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private FragmentAdapter_yyb mMFragmentAdapteradapterYyb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report);
        ButterKnife.bind(this);
        // Read before initUI because every page's arguments copy this value; it is null if the
        // launcher supplied no such extra.
        mUserId = getIntent().getStringExtra("mUserId");
        initUI();
    }

    private void initUI() {
        mTvTitleName.setText("我的报告");
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("最近一个月");
        mTitles.add("最近半年");
        mTitles.add("最近一年");
        mFragments = new ArrayList<>();
        // Each pass adds a tab and a page whose "statu" argument is its index as text, e.g. "最近半年"
        // at index 2 gets "2".
        for (int i = 0; i < mTitles.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));
            Bundle bundle=new Bundle();
            fragment_report mfragment_orders=new fragment_report();
            bundle.putString("name",mTitles.get(i));
            bundle.putString("statu",""+i);
            bundle.putString("mUserId",mUserId);
            mfragment_orders.setArguments(bundle);
            mFragments.add(mfragment_orders);
        }
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // mFragments and mTitles are built in the same loop, so they hold the same count in the
        // same order.
        mMFragmentAdapteradapterYyb = new FragmentAdapter_yyb(getSupportFragmentManager(), mFragments, mTitles);
        mViewpager.setAdapter(mMFragmentAdapteradapterYyb);
        // Linking after setAdapter lets the TabLayout take its tabs and titles from the adapter.
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabsFromPagerAdapter(mMFragmentAdapteradapterYyb);
        // mParseInt is never assigned in this class, so it stays 0 and the first tab, "全部", starts
        // selected.
        mTabs.getTabAt(mParseInt).select();
    }
    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }
}
