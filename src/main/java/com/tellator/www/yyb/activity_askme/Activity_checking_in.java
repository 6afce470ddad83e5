/*
 * Attendance screen that swaps one of several fragments into a single content frame, with a title
 * bar whose text also records which view is current. On start, and whenever back is pressed away
 * from the default title, it shows the "all" attendance fragment, or a no-network fragment if the
 * device is offline. A popup opened from the title row lets the user pick one of three attendance
 * views; each choice updates the title, closes the popup, re-checks connectivity and replaces the
 * frame's fragment. Back handling reads the title text: at "我的考勤" it finishes the activity,
 * otherwise it returns to the start state.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.fragment_askme.fragment_checking_in_all;
import com.tellator.www.yyb.fragment_askme.fragment_checking_in_detail;
import com.tellator.www.yyb.fragment_askme.fragment_checking_in_my;
import com.tellator.www.yyb.fragment_askme.fragment_no_wifi;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;

/**
 * 我的考勤
 */

public class Activity_checking_in extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    ImageView mPName;
    @Bind(R.id.rl_checking)
    RelativeLayout mRlChecking;
    @Bind(R.id.frame_content)
    FrameLayout mFrameContent;
    @Bind(R.id.ll_p_name)
    LinearLayout mLlPName;
    /**
     * Passed to the matching init_fragment_all overload, which reuses it when non-null and
     * otherwise builds a new fragment.
     */
    private fragment_checking_in_my mfragment_checking_in_my;
    private PopupWindow mPopWindow;
    /**
     * Flipped by each of the three popup choices.
     */
    boolean isShow = false;
    private fragment_checking_in_detail mfragment_checking_in_detail;
    private fragment_checking_in_all mfragment_checking_in_all;
    /**
     * Created on the first offline check and reused on later ones.
     */
    private fragment_no_wifi mFragment_no_wifi;//无网页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_in_askme);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Resets the screen to its start state: the title goes back to "我的考勤", which the back handlers
     * treat as the top level. The "all" fragment is shown when online, otherwise the no-network
     * fragment.
     */
    private void initUI() {
        mTvTitlename.setText("我的考勤");
        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
        if (!networkConnected) {
            initNoWifi();
        } else {
            init_fragment_all(mfragment_checking_in_all);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.ll_p_name, R.id.p_name})
    public void onClick(View view) {
        // Both back views share one branch, and the image and its row share the other; any other
        // id falls through with no effect.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                //返回
                if (mTvTitlename.getText().toString().equals("我的考勤")) {
                    finish();
                } else {
                    initUI();
                }
                break;
            case R.id.ll_p_name:
            case R.id.p_name:
                showPopupWindow();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open popup takes priority: the first back press only closes it, and the title-based
        // finish/reset logic runs on the next press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键退出
            if (mPopWindow != null && mPopWindow.isShowing()) {
                mPopWindow.dismiss();
            } else {
                if (mTvTitlename.getText().toString().equals("我的考勤")) {
                    finish();
                } else {
                    initUI();
                }
            }
            // super.onKeyDown is skipped for the back key, so the default back handling in
            // onKeyDown does not run here; finish is reached only through the title check above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inflates a new popup layout on each call, but the PopupWindow itself is built only the first
     * time, from the layout inflated on that call. Its size is set to fill the parent.
     */
    private void showPopupWindow() {
        //加载PopupWindow的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
        //判断是否存在,没有就创建它
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView);
        }
        mPopWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //点击外部不关闭PopupWindow
        mPopWindow.setOutsideTouchable(false);
        TextView tv1 = (TextView) contentView.findViewById(R.id.my_checking_in);
        TextView tv2 = (TextView) contentView.findViewById(R.id.detail_checking_in);
        TextView tv3 = (TextView) contentView.findViewById(R.id.all_checking_in);
        //显示在这个View的底部
        mPopWindow.showAsDropDown(mRlChecking);
        //为viewgroup中的控件设置监听器
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                // Choosing this entry sets the top-level title, so a later back press finishes
                // instead of resetting.
                mTvTitlename.setText("我的考勤");
                mPopWindow.dismiss();
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_checking_in.this);
                if (!networkConnected) {
                    initNoWifi();
                } else {
                    init_fragment_all(mfragment_checking_in_my);
                }
            }
        });
        //为viewgroup中的控件设置监听器
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                mTvTitlename.setText("考勤总汇");
                mPopWindow.dismiss();
                // Connectivity is checked again at each choice, so going offline after start still
                // leads to the no-network fragment.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_checking_in.this);
                if (!networkConnected) {
                    initNoWifi();
                } else {
                    init_fragment_all(mfragment_checking_in_detail);
                }
            }
        });
        //为viewgroup中的控件设置监听器
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow) {
                    isShow = false;
                } else {
                    isShow = true;
                }
                mTvTitlename.setText("考勤明细");
                mPopWindow.dismiss();
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_checking_in.this);
                if (!networkConnected) {
                    initNoWifi();
                } else {
                    init_fragment_all(mfragment_checking_in_all);
                }
            }
        });
    }

    /**
     * Three overloads differ only in fragment type; Java picks one from the declared type of the
     * field passed in. Each calls replace on frame_content, which removes whatever fragment is
     * there now, including the no-network one, and then commit schedules the change to run
     * asynchronously.
     */
    private void init_fragment_all(fragment_checking_in_all mfragment) {
        fragment_checking_in_all fragempty = null;
        if (mfragment == null) {
            fragempty = new fragment_checking_in_all();
        } else {
            fragempty = mfragment;
        }
        //5.1 获得FragmentManager 管理类
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        //5.2 获得事务管理
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //5.3 添加(或替换)
        fragmentTransaction.replace(R.id.frame_content, fragempty);
        //5.4 提交
        fragmentTransaction.commit();
    }

    private void init_fragment_all(fragment_checking_in_my mfragment) {
        fragment_checking_in_my fragempty = null;
        if (mfragment == null) {
            fragempty = new fragment_checking_in_my();
        } else {
            fragempty = mfragment;
        }
        //5.1 获得FragmentManager 管理类
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        //5.2 获得事务管理
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //5.3 添加(或替换)
        fragmentTransaction.replace(R.id.frame_content, fragempty);
        //5.4 提交
        fragmentTransaction.commit();
    }

    private void init_fragment_all(fragment_checking_in_detail mfragment) {
        fragment_checking_in_detail fragempty = null;
        if (mfragment == null) {
            fragempty = new fragment_checking_in_detail();
        } else {
            fragempty = mfragment;
        }
        //5.1 获得FragmentManager 管理类
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        //5.2 获得事务管理
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //5.3 添加(或替换)
        fragmentTransaction.replace(R.id.frame_content, fragempty);
        //5.4 提交
        fragmentTransaction.commit();
    }

    /**
     * Shows a toast on each call, then puts the shared no-network fragment into the same frame the
     * attendance fragments use, so only one of them is visible at a time.
     */
    private void initNoWifi() {
        ToastUtil.showToast(this, "网络断开连接!");
        if (mFragment_no_wifi == null) {
            mFragment_no_wifi = new fragment_no_wifi();
        }

        //1 获得FragmentManager 管理类
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        //2 获得事务管理
        FragmentTransaction fragmentTransaction2 = fragmentManager.beginTransaction();
        //3 替换
        fragmentTransaction2.replace(R.id.frame_content, mFragment_no_wifi);
        //4 提交
        fragmentTransaction2.commit();
    }
}
