/*
 * Shows counts of orders not yet checked and not yet finished, and opens the matching list
 * screens. initUI sets the title, creates a main-thread Handler and starts a thread that makes a
 * blocking POST. A successful body is posted to the Handler, which writes the two counts into
 * labels with a unit suffix. Button clicks then compare that label text with the zero value to
 * choose between a toast and starting a list activity, so the labels carry state from the request
 * to the clicks.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_trace_order extends AppCompatActivity {
    /**
     * This is the what code for messages posted to mHandler; handleMessage does not check it.
     */
    private static final int OK_NOCF = 1;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_no_check)
    TextView mTvNoCheck;
    @Bind(R.id.tv_no_finish)
    TextView mTvNoFinish;
    @Bind(R.id.no_check)
    Button mNoCheck;
    @Bind(R.id.no_finish)
    Button mNoFinish;
    /**
     * Created in initUI before the request thread starts, so requestToallnoCF always has a handler
     * to post to.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_order);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("订单跟踪");
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An empty body or the literal text false sets both labels to the zero text, which
                // makes both buttons show a toast instead of opening a list.
                if (TextUtils.isEmpty(msg.obj.toString())||msg.obj.toString().equals("false")){
                    mTvNoCheck.setText("0" + "个");
                    mTvNoFinish.setText("0" + "个");
                }else {
                    // Response is "<not checked>,<not finished>"
                    String[] split = msg.obj.toString().split(",");
                    // Only a body with exactly two parts updates the labels. For example, "3,5"
                    // gives 3 and 5; "3" or "3,5,7" leaves both labels as they were.
                    if (split.length == 2) {
                        mTvNoCheck.setText(split[0] + "个");
                        mTvNoFinish.setText(split[1] + "个");
                    }

                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToallnoCF("https://api.example:8444/AjaxSellOrder/GetSummary.cspx");
                } catch (IOException e) {
                    // On an I/O failure only the stack trace is printed, and the labels keep
                    // whatever text they had.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.no_check, R.id.no_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.no_check:
                // The check matches only the exact zero text that handleMessage writes; any other
                // label text starts the list screen.
                if (mTvNoCheck.getText().toString().equals("0" + "个")) {
                    ToastUtil.showToast(this, "暂无未进实验室订单");
                } else {
                    Intent intent = new Intent(this, Activity_order_nocheck.class);
                    startActivity(intent);
                }
                break;
            case R.id.no_finish:
                if (mTvNoFinish.getText().toString().equals("0" + "个")) {
                    ToastUtil.showToast(this, "暂无未出报告订单");
                } else {
                    Intent intent = new Intent(this, Activity_order_nofinish.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Runs a synchronous POST through OkHttpUtils on the caller's thread, with no parameters added
     * here, cached under key "noCF" with the default cache mode. A non-success status just closes
     * the body, so nothing reaches the Handler and the labels stay unchanged.
     */
    private void requestToallnoCF(String url) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("noCF")
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            // body().string() reads the body to the end and closes it, so only the other branch
            // closes it explicitly.
            String result = response.body().string();
            mHandler.obtainMessage(OK_NOCF, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly without passing through the superclass;
        // every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按返回键
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
