/*
 * Shows the user's coupons in three tabs: usable, used and expired. Each tab is backed by its own
 * `fragment_coupon`, which receives the tab title, a status string "0" to "2" and the user id as
 * arguments. `onCreate` reads the user id from the intent and builds the tabs and pager. The back
 * area finishes the activity. The class also holds a background POST that sends the user id and
 * passes the response body to `mHandler` on the main thread.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.adapter_yyb.FragmentAdapter_yyb;
import com.tellator.www.yyb.fragment_yyb.fragment_coupon;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_my_coupon extends AppCompatActivity {

    /**
     * Message code that tags the coupon response for `mHandler`.
     */
    private static final int OK_GETMYCOUPON = 1;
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
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private FragmentAdapter_yyb mFragmentAdapter;
    /**
     * Never assigned in this class, so it keeps its default of 0, and the tab selection below
     * picks the first tab.
     */
    private int mTabIndex;
    private String mOrderPages;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("mUserId");
        initUI();
    }

    private void initData() {
        // The request blocks in `execute()`, so it runs on a new thread, and its result returns
        // through `mHandler`.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyCoupon("http://shop.example/App/AppCoupon/GetMyCoupon", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initUI() {

        mTvTitleName.setText("我的优惠券");
        mTitles = new ArrayList<>();
        mTitles.add("可用优惠券");
        mTitles.add("已用优惠券");
        mTitles.add("过期优惠券");
        mFragments = new ArrayList<Fragment>();
        // Each pass adds one tab and one fragment with matching arguments. For example, i = 2
        // gives the tab "过期优惠券" and the status "2".
        for (int i = 0; i < mTitles.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));
            Bundle bundle=new Bundle();
            fragment_coupon mfragment_coupon = new fragment_coupon();
            bundle.putString("name",mTitles.get(i));
            bundle.putString("statu",i+"");
            bundle.putString("mUserId",mUserId);
            mfragment_coupon.setArguments(bundle);
            mFragments.add(mfragment_coupon);
        }
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // Fragments and titles are given to the adapter in the same order, so page i matches tab
        // i.
        mFragmentAdapter = new FragmentAdapter_yyb(getSupportFragmentManager(), mFragments, mTitles);
        mViewpager.setAdapter(mFragmentAdapter);
        mTabs.setupWithViewPager(mViewpager);
        //给TabLayout设置适配器
        mTabs.setTabsFromPagerAdapter(mFragmentAdapter);
        // `getTabAt` returns null for an index outside 0 to 2, so `mTabIndex` must stay in that
        // range or `select()` would throw.
        TabLayout.Tab tabAt = mTabs.getTabAt(mTabIndex);
        tabAt.select();

    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty body shows a "no data" toast and returns before the message code is
            // checked.
            if (msg.obj == null || TextUtils.isEmpty(msg.obj + "")) {
                ToastUtil.showToast(Activity_my_coupon.this, "当前无数据");
                return;
            }
            switch (msg.what) {
                case OK_GETMYCOUPON:
                    Gson gson = new Gson();

            }

        }
    };

    /**
     * 网络请求，获取网络返回Json
     */
    private void requestToGetMyCoupon(String url, String userId) throws IOException {
        // Synchronous POST of the user id under a fixed cache key. It must run off the main
        // thread, as `initData` does.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetMyCoupon")
                .params("userId", userId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        // On success the body is read as a string and posted to the handler. On failure it is
        // closed and nothing is posted.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYCOUPON, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
