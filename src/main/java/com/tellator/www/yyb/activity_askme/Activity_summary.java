/*
 * Shows summary totals for the display name passed in the intent. On creation it reads the name
 * from the intent, sets both titles and checks connectivity. When offline it hides the content and
 * shows a no-network image that reruns the check when tapped. When online it opens a progress
 * dialog and starts a background thread that runs a blocking GET. The response text is handed to a
 * main-thread Handler, which parses it as JSON and fills fifteen text views; mHandler must exist
 * before that thread starts, because requestToSum posts to it.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.Summary;
import com.tellator.www.yyb.bean_askme.SummaryJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_summary extends AppCompatActivity {
    /**
     * This is the what code of the message posted to mHandler; handleMessage does not check it.
     */
    private static final int OK_SUM = 1;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.sumYear)
    TextView mSumYear;
    @Bind(R.id.countItemY)
    TextView mCountItemY;
    @Bind(R.id.countOrderY)
    TextView mCountOrderY;
    @Bind(R.id.sumMonth)
    TextView mSumMonth;
    @Bind(R.id.countItemM)
    TextView mCountItemM;
    @Bind(R.id.countOrderM)
    TextView mCountOrderM;
    @Bind(R.id.sumSubmit)
    TextView mSumSubmit;
    @Bind(R.id.countItemS)
    TextView mCountItemS;
    @Bind(R.id.countOrderS)
    TextView mCountOrderS;
    @Bind(R.id.sumCheck)
    TextView mSumCheck;
    @Bind(R.id.countItemC)
    TextView mCountItemC;
    @Bind(R.id.countOrderC)
    TextView mCountOrderC;
    @Bind(R.id.sumFinish)
    TextView mSumFinish;
    @Bind(R.id.countItemF)
    TextView mCountItemF;
    @Bind(R.id.countOrderF)
    TextView mCountOrderF;
    @Bind(R.id.tv_sum_name)
    TextView mTvSumName;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.ll_visi)
    LinearLayout mLlVisi;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;
    private String mUsername;
    private String mUsername_cos;
    /**
     * This Handler is created on the main thread in initData, so its handleMessage runs there and
     * can touch views while the worker thread only passes it text.
     */
    private Handler mHandler;
    /**
     * Holds the most recently parsed response and is replaced on each message.
     */
    private SummaryJson mSummaryJson;
    private MySelfDialog mMySelfDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        // Binding has to follow setContentView, because every lookup is required and the views are
        // used in the next lines.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUsername = intent.getStringExtra("mUsername");
        mUsername_cos = intent.getStringExtra("mUsername_cos");
        // The extra is concatenated as it is, so if it is absent the text shows "null" inside the
        // parentheses.
        mTvSumName.setText("订单数据汇总(" + mUsername_cos+")");
        mTvTitlename.setText("个人订单数据汇总");
        hasWifi();

    }

    private void initDialog() {
        DialogUtils.initDialog(Activity_summary.this);
    }

    /**
     * Called at creation and again from the no-network image's click, so it both shows and hides
     * the three views. Each call made while online opens a dialog through DialogUtils and starts a
     * new request thread.
     */
    private void hasWifi() {
        boolean isCon = NetWorkUtil.isNetworkConnected(this);
        if (!isCon) {
            ToastUtil.showToast(this, "网络断开连接!");
            mLlVisi.setVisibility(View.GONE);
            mIvNowifi.setVisibility(View.VISIBLE);
            mLlShowNowifi.setVisibility(View.VISIBLE);
        } else {
            mLlVisi.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            mLlShowNowifi.setVisibility(View.GONE);
            // The dialog opens before the request starts. The success, empty, offline, I/O error
            // and non-success paths all call closeDialog.
            initDialog();
            initData();
        }
    }

    private void initData() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Gson gson = new Gson();
                // msg.obj is the raw response string from requestToSum.
                mSummaryJson = gson.fromJson(msg.obj.toString(), SummaryJson.class);
                // With zero rows it hides the content and shows only the no-network image, not its
                // layout, so the tap-to-retry image also serves as the empty state.
                if (mSummaryJson.getRows().size() == 0) {
                    mLlVisi.setVisibility(View.GONE);
                    mIvNowifi.setVisibility(View.VISIBLE);
                    closeDialog();
                } else {
                    // Only a response with exactly one row fills the views. For example, with
                    // three rows initUi is skipped but the dialog still closes.
                    if (mSummaryJson.getRows().size() == 1) {
                        initUi(mSummaryJson.getRows().get(0));
                    }
                    closeDialog();
                    super.handleMessage(msg);
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked again on the worker thread because it may have dropped
                // since hasWifi ran; UI work is sent back through runOnUiThread.
                boolean iscon = NetWorkUtil.isNetworkConnected(Activity_summary.this);
                if (!iscon) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_summary.this, "网络断开连接!");
                        }
                    });
                } else {
                    try {
                        // requestToSum blocks this thread until the response arrives; an
                        // IOException from the call is reported with a toast.
                        requestToSum("https://api.example:8444/AjaxSummary/Get.cspx");
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_summary.this, "网络断开连接!");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void closeDialog() {
       DialogUtils.dismissDialog();
    }

    /**
     * Copies each getter's value into its text view. The five sums and ten item and order counts
     * match one to one by their suffix: Y, M, S, C, F.
     */
    private void initUi(Summary summary) {
        mSumYear.setText(summary.getSumYear());
        mSumMonth.setText(summary.getSumMonth());
        mSumSubmit.setText(summary.getSumSubmit());
        mSumCheck.setText(summary.getSumCheck());
        mSumFinish.setText(summary.getSumFinish());
        mCountItemY.setText(summary.getCountItemY());
        mCountOrderY.setText(summary.getCountOrderY());
        mCountItemM.setText(summary.getCountItemM());
        mCountOrderM.setText(summary.getCountOrderM());
        mCountItemS.setText(summary.getCountItemS());
        mCountOrderS.setText(summary.getCountOrderS());
        mCountItemC.setText(summary.getCountItemC());
        mCountOrderC.setText(summary.getCountOrderC());
        mCountItemF.setText(summary.getCountItemF());
        mCountOrderF.setText(summary.getCountOrderF());
    }

    /**
     * Runs a synchronous GET through OkHttpUtils on the caller's thread, tagged with this activity
     * and cached under key "hos" with the library's default cache mode. A successful body is read
     * in full and posted to mHandler. Any other status closes the body, closes the dialog and
     * shows a toast on the UI thread.
     */
    private void requestToSum(String url) throws IOException {
        Response response = OkHttpUtils
                .get(url)
                .tag(this)
                .cacheKey("hos")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            // body().string() reads the body to the end and closes it, so only the failure branch
            // has to close it explicitly.
            String result = response.body().string();
            mHandler.obtainMessage(OK_SUM, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_summary.this, "当前无数据");
                }
            });
        }
    }


    @OnClick({R.id.iv_nowifi, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nowifi:
                // Rerunning the check loads the data if the network has come back; otherwise it
                // keeps the no-network views.
                hasWifi();
                break;
            case R.id.tv_back://返回
            case R.id.tv_back_text:
                // Offline, the check only shows its toast. The screen closes either way.
                isWifiDisconnected();
                finish();
                break;
        }
    }

    // Returns true when the network is disconnected.
    private boolean isWifiDisconnected() {
        boolean isCon = NetWorkUtil.isNetworkConnected(this);
        if (!isCon) {
            ToastUtil.showToast(this, "网络断开连接!");
            return true;
        }
        return false;
    }
}
