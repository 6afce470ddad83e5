/*
 * Shows a three-tab OA screen and can launch an external app installed on the device. onCreate
 * inflates the layout, binds the views and reads the optional "status" extra before building the
 * pager, so mStatus is set by the time initViewPager runs. Tab titles and fragments are parallel
 * lists handed to one adapter, and the status picks which tab is selected at start. A bu_oa click
 * asks the system to kill the external package's background processes, then starts its launcher
 * activity, or shows a toast if the package is not installed.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.fragment_home_askme.FragmentAdapter;
import com.tellator.www.yyb.fragment_home_askme.ListFragment_oa;
import com.tellator.www.yyb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Activity_oa_demo extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.bu_oa)
    Button mBuOa;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * mTitles and mFragments must keep the same length and order, because index i of each makes up
     * one page.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private FragmentAdapter mMFragmentAdapteradapter;
    private String mStatus ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_demo_askme);
        ButterKnife.bind(this);
        // This is null when the caller passes no status, and initViewPager checks for that.
        mStatus = getIntent().getStringExtra("status");
        mTvTitlename.setText("OA信息");
        initViewPager();
    }

    @OnClick({R.id.bu_oa, R.id.tv_back, R.id.tv_back_text,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_oa:
                // Killing background processes requires the KILL_BACKGROUND_PROCESSES permission;
                // the launch below runs whether or not any process was killed.
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                am.killBackgroundProcesses("com.ecology.view");
                doStartApplicationWithPackageName("com.ecology.view");
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

    private void initViewPager() {
        mTitles = new ArrayList<>();
        mTitles.add("待处理任务");
        mTitles.add("未完成流程");
        mTitles.add("已完成流程");
        for (int i = 0; i < mTitles.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));
        }
        
        mFragments = new ArrayList<>();
        // All three pages use the same fragment class and differ only in their two string
        // arguments.
        mFragments.add(new ListFragment_oa("",""));
        mFragments.add(new ListFragment_oa("","1"));
        mFragments.add(new ListFragment_oa("1",""));
        mMFragmentAdapteradapter = new FragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewpager.setAdapter(mMFragmentAdapteradapter);
        mTabs.setupWithViewPager(mViewpager);
        // Each status maps to a tab index; for example "run" selects index 1, the second tab. A
        // status that matches none of the three checks selects no tab explicitly.
        if (!TextUtils.isEmpty(mStatus)){
            if (mStatus.equals("end")){
                mTabs.getTabAt(2).select();
            }
            if (mStatus.equals("run")){
                mTabs.getTabAt(1).select();
            }
            if (mStatus.equals("todo")){
                mTabs.getTabAt(0).select();
            }
            // This repopulates the tabs from the adapter's page titles, and it runs only when a
            // non-empty status was supplied.
            mTabs.setTabsFromPagerAdapter(mMFragmentAdapteradapter);

        }
    }

    /**
     * Looks up the package and, if it is installed, resolves its launcher activity and starts it
     * through an explicit component. A missing package produces a toast, while an installed
     * package with no launcher activity returns without any message.
     */
    private void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves packageinfo null so the check below reports it.
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            ToastUtil.showToast(this,"未检测到OA的APP存在!请自行下载或登陆网页端OA系统!");
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first matching launcher activity is used, in the order the package manager
        // returns them.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);
            // The explicit component makes the intent start exactly this activity instead of being
            // resolved again.
            intent.setComponent(cn);
            startActivity(intent);
        }
    }

}
