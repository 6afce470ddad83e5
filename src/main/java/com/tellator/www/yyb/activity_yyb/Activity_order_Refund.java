/*
 * Collects a refund request for an order and sends it to the server. onCreate stores the order and
 * user identifiers from the launching intent and preselects rb_alipay. The submit button reads the
 * form through getData, checks phone, contact name, reason and account in that order, then posts
 * the form on a background thread. The reply goes to mHandler on the main thread, which parses it
 * with Gson. On success it closes any open order-details screen and reopens it with the same
 * identifiers before finishing.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetCanRefund;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_order_Refund extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.et_p_name)
    EditText mEtPName;
    @Bind(R.id.tv_p_name_clear)
    ImageView mTvPNameClear;
    @Bind(R.id.et_p_phone)
    EditText mEtPPhone;
    @Bind(R.id.et_p_phone_clear)
    ImageView mEtPPhoneClear;
    @Bind(R.id.rb_alipay)
    ImageView mRbAlipay;
    @Bind(R.id.tv_alipay)
    TextView mTvAlipay;
    @Bind(R.id.rb_wechat)
    ImageView mRbWechat;
    @Bind(R.id.tv_wechat)
    TextView mTvWechat;
    @Bind(R.id.et_p_account)
    EditText mEtPAccount;
    @Bind(R.id.et_p_address_clear)
    ImageView mEtPAddressClear;
    @Bind(R.id.et_p_reason)
    EditText mEtPReason;
    @Bind(R.id.tv_p_illnessDiagnose_clear)
    ImageView mTvPIllnessDiagnoseClear;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;

    /**
     * Message code that ties the worker thread's reply to its case in mHandler.
     */
    private static final int OK_APPLYFORREFUND = 5;//申请退款
    private String mDataOrderNo;
    private String mOrderPages;
    private String mF_id;
    private String mUserId;
    private String mTelRegex_tel;
    private String mName;
    private String mPhone;
    /**
     * The selected payment option; getData turns it into mType "0" when true and "1" when false.
     */
    private boolean mIsAliPay;
    private String mAccount;
    private String mReason;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mDataOrderNo = intent.getStringExtra("mDataOrderNo");
        mOrderPages = intent.getStringExtra("OrderPages");
        mF_id = intent.getStringExtra("mF_id");
        mUserId = intent.getStringExtra("mUserId");
        // Eleven digits: a 1, then one of 3 to 9, then nine more, so "13000000000" passes while
        // "12000000000" or a ten-digit entry fails.
        mTelRegex_tel = "[1][3456789]\\d{9}";
        // This default agrees with the icon highlighted on the next line, so the form starts with
        // rb_alipay selected and mType "0".
        mIsAliPay = true;
        mRbAlipay.setBackgroundResource(R.mipmap.address_selected);
    }

    @OnClick({R.id.ll_back, R.id.rb_alipay, R.id.tv_alipay, R.id.rb_wechat, R.id.tv_wechat, R.id.bt_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_alipay:
            case R.id.tv_alipay:
                setPayState(0);
                break;
            case R.id.rb_wechat:
            case R.id.tv_wechat:
                setPayState(1);
                break;
            case R.id.bt_log_out:
                //申请退款
                getData();
                // The phone is checked first, so an empty form shows the phone message. matches
                // needs the whole string to fit the pattern, so any spaces or a country prefix
                // fail.
                if (TextUtils.isEmpty(mPhone) || !mPhone.matches(mTelRegex_tel)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    return;
                }
                // The nested checks report only the first missing value, in the order name,
                // reason, account; the request is sent only when all four fields pass.
                if (!TextUtils.isEmpty(mName)) {
                    if (!TextUtils.isEmpty(mReason)) {
                        if (TextUtils.isEmpty(mAccount)) {
                            ToastUtil.showToast(this, "请输入退款账号!");
                        } else {
                            // The request uses the blocking execute, so it runs off the main
                            // thread; it reads the values getData set just above, and its reply
                            // comes back through mHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        requestToApplyForRefund("https://shop.example/CommonPF/Refund/ApplyForRefund",
                                                mName, mF_id, mPhone, mReason, mType, mAccount);
                                    } catch (IOException e) {
                                        // An IOException is only printed; the user sees no message
                                        // and the form stays open.
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        ToastUtil.showToast(this, "请输入退款原因!");
                    }
                } else {
                    ToastUtil.showToast(this, "请输入联系人");
                }

                break;
        }
    }

    /**
     * Both icons are cleared first and then one is highlighted, so only one option shows as
     * selected; any value other than 0 picks rb_wechat.
     */
    private void setPayState(int value) {
        mRbAlipay.setBackgroundResource(R.mipmap.address_noselect);
        mRbWechat.setBackgroundResource(R.mipmap.address_noselect);
        if (value == 0) {
            mIsAliPay = true;
            mRbAlipay.setBackgroundResource(R.mipmap.address_selected);
        } else {
            mIsAliPay = false;
            mRbWechat.setBackgroundResource(R.mipmap.address_selected);
        }
    }

    /**
     * Takes a snapshot of the form on each submit; the text is not trimmed, so a name made only of
     * spaces passes the isEmpty check.
     */
    private void getData() {
        mName = mEtPName.getText().toString();
        mPhone = mEtPPhone.getText().toString();
        mAccount = mEtPAccount.getText().toString();
        mReason = mEtPReason.getText().toString();
        if (mIsAliPay) {
            mType = "0";
        } else {
            mType = "1";
        }
    }

    /**
     * The handler is created on the main thread with no explicit Looper, so handleMessage runs
     * there and can show toasts and start activities.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An empty reply body leads only to the "暂无数据!" toast.
            if (TextUtils.isEmpty(msg.obj.toString())) {
                ToastUtil.showToast(Activity_order_Refund.this, "暂无数据!");
            } else {
                switch (msg.what) {
                    case OK_APPLYFORREFUND:
                        try {
                            Gson gson = new Gson();
                            GetCanRefund getRefund = gson.fromJson(msg.obj.toString(), GetCanRefund.class);
                            String results = getRefund.getResults();
                            String success = getRefund.getSuccess();
                            String errorMsg = getRefund.getErrorMsg();
                            if (!TextUtils.isEmpty(results)) {
                                // Success needs results and success both equal to "true" and no
                                // error message; any other reply is dropped without a message, and
                                // the form stays open.
                                if (results.equals("true") && success.equals("true") && TextUtils.isEmpty(errorMsg)) {
                                    ToastUtil.showToast(Activity_order_Refund.this, "退款申请成功");
                                    //退款成功，关闭订单详情界面，然后重新进入
                                    if (Activity_My_Orders_Details_yyb.instance != null) {
                                        Activity_My_Orders_Details_yyb.instance.finish();
                                    }
                                    //重新打开订单详情界面
                                    Intent intent=new Intent(Activity_order_Refund.this, Activity_My_Orders_Details_yyb.class);

                                    intent.putExtra("dataOrderNo", mDataOrderNo);
                                    intent.putExtra("OrderPages", mOrderPages);
                                    intent.putExtra("mF_id", mF_id);
                                    intent.putExtra("mUserId", mUserId);
                                    startActivity(intent);
                                    // Closing this screen last returns the user to the new details
                                    // screen.
                                    Activity_order_Refund.this.finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        }
    };

    private void requestToApplyForRefund(String url, String Name, String OrderId,
                                         String Phone, String Reason, String Type, String Account) throws IOException {
        // Each form field is sent under a "refund." prefix; OrderId carries mF_id, and Type is the
        // "0" or "1" set in getData.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("ApplyForRefund")
                .params("refund.Name", Name)
                .params("refund.OrderId", OrderId)
                .params("refund.Phone", Phone)
                .params("refund.Reason", Reason)
                .params("refund.Type", Type)
                .params("refund.Account", Account)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Only a successful status passes the body to mHandler; otherwise the body is closed to
        // free the connection, and the user gets no feedback.
        if (response.isSuccessful()) {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // a second time.
            String result = response.body().string();
            mHandler.obtainMessage(OK_APPLYFORREFUND, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
