/*
 * Looks up an order's processing status by order number and shows it as a four-step timeline.
 * Pressing an editor action key, the search icon or the name label first clears the step texts
 * through setGone. A background thread then posts the number to a server and sends the raw
 * response body to mHandler. On the main thread, the handler parses the body with Gson and greys
 * every step. It then falls through a switch from the reported status down to the first step, so
 * each reached step is shown and only the most advanced one is highlighted. orderNo and mIsShow
 * are shared between these paths.
 */
package com.tellator.www.yyb.activity_askme;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetOrderState;
import com.tellator.www.yyb.bean_askme.GetOrderStateJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

public class Activity_search_status extends AppCompatActivity {

    @Bind(R.id.tv_back)
    LinearLayout mTvBack;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.iv_search)
    LinearLayout mIvSearch;
    @Bind(R.id.iv_01)
    ImageView mIv01;
    @Bind(R.id.iv_02)
    ImageView mIv02;
    @Bind(R.id.iv_03)
    ImageView mIv03;
    @Bind(R.id.iv_04)
    ImageView mIv04;
    @Bind(R.id.tv_name_01)
    TextView mTvName01;
    @Bind(R.id.tv_time_01)
    TextView mTvTime01;
    @Bind(R.id.tv_name_02)
    TextView mTvName02;
    @Bind(R.id.tv_time_02)
    TextView mTvTime02;
    @Bind(R.id.tv_name_03)
    TextView mTvName03;
    @Bind(R.id.tv_time_03)
    TextView mTvTime03;
    @Bind(R.id.tv_name_04)
    TextView mTvName04;
    @Bind(R.id.tv_time_04)
    TextView mTvTime04;
    @Bind(R.id.ll_detail)
    LinearLayout mLlDetail;
    @Bind(R.id.ll_01)
    LinearLayout mLl01;
    @Bind(R.id.ll_02)
    LinearLayout mLl02;
    @Bind(R.id.ll_03)
    LinearLayout mLl03;
    @Bind(R.id.ll_04)
    LinearLayout mLl04;
    @Bind(R.id.line_02)
    View mLine02;
    @Bind(R.id.line_03)
    View mLine03;
    @Bind(R.id.line_04)
    View mLine04;

    /**
     * Overwritten from the search field before every request. The background thread reads it when
     * it starts.
     */
    private String orderNo = "paa5";
    /**
     * Marks that the highlighted row has already been chosen. It must be false when the status
     * switch starts, which handleMessage ensures before the switch.
     */
    private boolean mIsShow = false;
    /**
     * Used as the message code for status responses, though handleMessage does not check it.
     */
    private static final int OK_ORDERSTATUS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_status);
        // Binding must happen before initUI, which uses mEtSearch.
        ButterKnife.bind(this);
        initUI();
    }


    /**
     * Makes the search field focusable, then opens the soft keyboard for it once, after a 200 ms
     * delay on a Timer thread.
     */
    private void initUI() {
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    //获取InputMethodManager，并显示软键盘
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mEtSearch, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cancelling inside the task ends the Timer's thread after this single run.
                timer.cancel();
            }
        }, 200);

        //--默认显示软键盘 并处理搜索
        mEtSearch.setOnEditorActionListener(
                //--这个接口是在您单击软键盘上的动作按钮时调用的。
                new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        boolean handled = false;
                        // Any of these six actions starts a search, so the outcome does not depend
                        // on which action key the keyboard shows.
                        if (actionId == EditorInfo.IME_ACTION_GO
                                || actionId == EditorInfo.IME_ACTION_NONE
                                || actionId == EditorInfo.IME_ACTION_NEXT
                                || actionId == EditorInfo.IME_ACTION_DONE
                                || actionId == EditorInfo.IME_ACTION_SEARCH
                                || actionId == EditorInfo.IME_ACTION_SEND) {
                            setGone();
                            orderNo = mEtSearch.getText().toString();
                            // The request runs synchronously, so it is kept off the main thread.
                            // Its result reaches the UI only through mHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        requestforOrderStatus("https://orders.example:8444/AjaxSellOrder/GetOrderState.cspx", orderNo);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            InputMethodManager imm =
                                    (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            //--隐藏软键盘
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                            }
                            // Returning true marks the action as consumed, so the keyboard's own
                            // default handling for it does not also run. Other action ids return
                            // false.
                            handled = true;
                        }
                        return handled;
                    }
                });
    }

    /**
     * Created with no looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there and may touch views.
     */
    Handler mHandler = new Handler() {
        private GetOrderState mGetOrderState;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response body that is empty or exactly "false" counts as no order. It shows a
            // toast without touching the timeline.
            if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                ToastUtil.showToast(Activity_search_status.this, "暂无此订单信息");
                return;
            }
            Gson gson = new Gson();
            GetOrderStateJson getOrderStateJson = gson.fromJson(msg.obj.toString(), GetOrderStateJson.class);
            // An unsuccessful result or an empty rows list also counts as no order. Otherwise only
            // the first row is used.
            if (getOrderStateJson.getSuccess().equals(false)||getOrderStateJson.getRows().size()==0) {
                ToastUtil.showToast(Activity_search_status.this, "暂无此订单信息");
            } else {
                mGetOrderState = getOrderStateJson.getRows().get(0);
                String statusNo = mGetOrderState.getStatusNo();
                // Every dot and name is reset to the grey style first, so a previous search's
                // highlight does not carry over.
                mIv01.setImageResource(R.mipmap.dot_blue_g);
                mIv02.setImageResource(R.mipmap.dot_blue_g);
                mIv03.setImageResource(R.mipmap.dot_blue_g);
                mIv04.setImageResource(R.mipmap.dot_blue_g);

                mTvName01.setTextColor(Color.parseColor("#999999"));
                mTvName02.setTextColor(Color.parseColor("#999999"));
                mTvName03.setTextColor(Color.parseColor("#999999"));
                mTvName04.setTextColor(Color.parseColor("#999999"));
                mIsShow = false;

                // The cases have no break until "1", so a status enters at its own step and runs
                // through every lower step. Example: status "2" enters at the third row, which
                // gets the blue dot and colour and sets mIsShow. It then falls into "1", where
                // mIsShow is already true, so the fourth row is shown with its time but stays
                // grey. Status "4" fills all four rows and highlights only the first.
                switch (statusNo) {
                    case "4":
                        String finishTime = mGetOrderState.getFinishTime();
                        String finishTime_bt = mGetOrderState.getFinishTime_BT();
                        // The _BT finish time is used when present, with the plain finish time as
                        // the fallback.
                        if (TextUtils.isEmpty(finishTime_bt)) {
                            mTvTime01.setText(finishTime);
                        } else {
                            mTvTime01.setText(finishTime_bt);
                        }
                        mTvName01.setText("已出报告");
                        mIv01.setImageResource(R.mipmap.dot_blue);
                        mIv01.setVisibility(View.VISIBLE);
                        mTvName01.setTextColor(Color.parseColor("#02aeff"));
                        mLl01.setVisibility(View.VISIBLE);
                        mIsShow = true;
                    case "3":
                        String checkTime_bt = mGetOrderState.getCheckTime_BT();
                        mTvName02.setText("已进实验室");
                        mTvTime02.setText(checkTime_bt);
                        // Only the first step reached is highlighted. mIsShow is still false on
                        // entry only when the status starts at this case.
                        if (!mIsShow) {
                            mIv02.setImageResource(R.mipmap.dot_blue);
                            mTvName02.setTextColor(Color.parseColor("#02aeff"));
                            mIsShow = true;
                        }
                        mLine02.setVisibility(View.VISIBLE);
                        mIv02.setVisibility(View.VISIBLE);
                        mLl02.setVisibility(View.VISIBLE);
                    case "2":
                        String checkTime = mGetOrderState.getCheckTime();
                        mTvName03.setText("已收样");
                        mTvTime03.setText(checkTime);
                        if (!mIsShow) {
                            mIv03.setImageResource(R.mipmap.dot_blue);
                            mTvName03.setTextColor(Color.parseColor("#02aeff"));
                            mIsShow = true;
                        }
                        mLine03.setVisibility(View.VISIBLE);
                        mIv03.setVisibility(View.VISIBLE);
                        mLl03.setVisibility(View.VISIBLE);
                    case "1":
                        String submitTime = mGetOrderState.getSubmitTime();
                        mTvName04.setText("已提交");
                        mTvTime04.setText(submitTime);
                        if (!mIsShow) {
                            mIv04.setImageResource(R.mipmap.dot_blue);
                            mTvName04.setTextColor(Color.parseColor("#02aeff"));
                            mIsShow = true;
                        }
                        mLine04.setVisibility(View.VISIBLE);
                        mIv04.setVisibility(View.VISIBLE);
                        mLl04.setVisibility(View.VISIBLE);
                        break;
                }
                // A status outside "1" to "4" matches no case, so only the grey styles are applied
                // before the detail area is shown.
                mLlDetail.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Back closes the screen. The name label and the search icon both start the same search as the
     * keyboard action.
     */
    @OnClick({R.id.tv_back, R.id.p_name, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.p_name:
            case R.id.iv_search:
                setGone();
                orderNo = mEtSearch.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestforOrderStatus("https://orders.example:8444/AjaxSellOrder/GetOrderState.cspx", orderNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Resets only the step texts and the highlight flag. Styles and visibility are changed by
     * handleMessage.
     */
    private void setGone() {
        mIsShow = false;
        mTvName01.setText("未出报告");
        mTvTime01.setText("暂无信息");
        mTvName02.setText("未进实验室");
        mTvTime02.setText("暂无信息");
        mTvName03.setText("未收样");
        mTvTime03.setText("暂无信息");
        mTvName04.setText("未提交");
        mTvTime04.setText("暂无信息");
    }

    /**
     * Posts orderNo as a form parameter and blocks until the response arrives, so it must be
     * called off the main thread. The request is tagged with this activity and a fixed cache key
     * under the library's default cache mode. An IOException from execute propagates to the
     * caller's catch.
     */
    private void requestforOrderStatus(String url, String orderNo) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .params("orderNo", orderNo)
                .tag(this)
                .cacheKey("ORDERSTATUS")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            //获取服务器返回来的数据
            String result = response.body().string();
            // The raw body text is passed as the message object, and all parsing happens on the
            // main thread in handleMessage.
            mHandler.obtainMessage(OK_ORDERSTATUS, result).sendToTarget();
        } else {
            // On a non-success status the body is closed and no message is sent, so the screen
            // keeps the texts set by setGone.
            response.body().close();
        }
    }
}
