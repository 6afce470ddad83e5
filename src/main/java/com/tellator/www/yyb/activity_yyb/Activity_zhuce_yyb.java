/*
 * Runs a phone sign-up screen that asks for a number, an SMS code, a password and an optional
 * referral code, then registers the user either normally or through a WeChat-linked path. Clicks
 * from the bound views all arrive in onClick. Network calls and the resend countdown run on their
 * own threads and only post messages. mHandler then updates the views on the main thread. The
 * choice of endpoint depends on mUnionid from the launching intent: empty means the plain register
 * call, otherwise the unionid is sent as openId. When the server reports success, the login screen
 * is started with the phone number and this screen is finished.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.tellator.www.yyb.bean_yyb.GetDynamicCode;
import com.tellator.www.yyb.bean_yyb.GetZhuCe;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.RSAncrypt;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Cookie;
import okhttp3.Response;

public class Activity_zhuce_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_phone_clear)
    ImageView mEtPhoneClear;
    @Bind(R.id.ll_phone_clear)
    LinearLayout mLlPhoneClear;
    @Bind(R.id.tv_get_yanzheng)
    TextView mTvGetYanzheng;
    @Bind(R.id.et_yanzheng)
    EditText mEtYanzheng;
    @Bind(R.id.et_yanzheng_clear)
    ImageView mEtYanzhengClear;
    @Bind(R.id.ll_yanzheng_clear)
    LinearLayout mLlYanzhengClear;
    @Bind(R.id.et_psd)
    EditText mEtPsd;
    @Bind(R.id.iv_oldeye)
    ImageView mIvOldeye;
    @Bind(R.id.et_recommend)
    EditText mEtRecommend;
    @Bind(R.id.et_recommend_clear)
    ImageView mEtRecommendClear;
    @Bind(R.id.ll_recommend_clear)
    LinearLayout mLlRecommendClear;
    @Bind(R.id.bt_log_in)
    Button mBtLogIn;
    @Bind(R.id.ll_call_tel)
    LinearLayout mLlCallTel;
    private Cookie mCookie;
    private MySelfDialog mMySelfDialog;
    /**
     * True while the password is shown as plain text. It starts false, matching the masked input.
     */
    private boolean oldeyeisCheck = false;
    private String mEncryptWithRSA;
    /**
     * WeChat unionid passed in by the caller. It is null when the extra is absent, and that
     * selects the plain registration request.
     */
    private String mUnionid;
    private String mMeta_description;
    private String mF_id;
    private String mWhere;
    private String mPhone;
    private String mRecommend;
    private String mPsd;
    private String mYanzheng;
    /**
     * Set in initUI and used with String.matches, which must match the whole input, not just a
     * part of it.
     */
    private String mTelRegex;
    /**
     * Set to true when a code is requested and set back to false at countdown tick 60. While it is
     * true, the phone watcher does not re-enable the get-code view.
     */
    private boolean mCounting = false;  //倒计时进行中
    private static final int OK_TIME = 1;  //倒计时的标识
    private static final int OK_LOGIN = 3;
    private static final int OK_GETDYNAMICCODE = 4;  //发送验证码返回的标识
    private static final int OK_REGISTER = 5;  //注册返回的标识
    private static final int OK_WXREGISTER = 6;  //微信注册返回的标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce_yyb);
        ButterKnife.bind(this);
        mUnionid = getIntent().getStringExtra("mUnionid");
        initUI();
    }


    private void initUI() {
        // Exactly 11 digits, starting with 1 and then a digit from 3 to 9: 13812345678 matches,
        // 12812345678 and 1381234567 do not.
        mTelRegex = "[1][3456789]\\d{9}";
        mTvTitleName.setText("免注册登录");
        mLlBack.setVisibility(View.VISIBLE);
        mLlHeadRight.setVisibility(View.GONE);

        mEtPhone.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String phtext = mEtPhone.getText().toString();

                // The clear icon appears once the field holds two or more characters while
                // focused. This watcher never hides it; only the clear click does.
                if (phtext.length() >= 2 && mEtPhone.hasFocus()) {
                    mLlPhoneClear.setVisibility(View.VISIBLE);
                }
                // Eleven characters enable the get-code view unless a countdown is still running,
                // which keeps the user from requesting a second code mid-countdown.
                if (phtext.length() >= 11 && !mCounting) {
                    mTvGetYanzheng.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtYanzheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phtext = mEtYanzheng.getText().toString();
                if (phtext.length() >= 2 && mEtYanzheng.hasFocus()) {
                    mLlYanzhengClear.setVisibility(View.VISIBLE);
                }
                // The submit button becomes clickable only when the code has at least 4 characters
                // and the phone field holds exactly 11.
                if (phtext.length() >= 4 && mEtPhone.getText().toString().length() == 11) {
                    mBtLogIn.setClickable(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.iv_oldeye, R.id.tv_get_yanzheng, R.id.ll_yanzheng_clear, R.id.bt_log_in,
            R.id.ll_recommend_clear, R.id.ll_phone_clear, R.id.ll_call_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回
                finish();
                break;
            // Flips between the masking transformation and plain text, and swaps the eye icon so
            // it matches the new state.
            case R.id.iv_oldeye:
                if (oldeyeisCheck) {
                    oldeyeisCheck = false;
                    mEtPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvOldeye.setBackgroundResource(R.mipmap.normal_eye_yyb);
                } else {
                    oldeyeisCheck = true;
                    mEtPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvOldeye.setBackgroundResource(R.mipmap.selected_eye_yyb);
                }
                break;


            case R.id.tv_get_yanzheng:

                mPhone = mEtPhone.getText().toString();
                // An invalid number only shows a toast and breaks out, so neither the countdown
                // nor the request starts.
                if (!mPhone.matches(mTelRegex)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    break;
                }

                // Set before the threads start, so a phone edit during the request cannot make the
                // view clickable again.
                mCounting = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int i = 0;
                        // The thread sleeps first and then posts i, so the first tick arrives
                        // after one second. It sends 0 to 80 over about 81 seconds, and the
                        // handler acts only on 0 to 60.
                        while (i < 81) {
                            try {
                                Thread.sleep(1000);
                                mHandler.obtainMessage(OK_TIME, i).sendToTarget();
                                i++;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                }).start();
                // The request runs apart from the countdown. An IOException is reported to the
                // handler as the string "false", which shows the send-failed toast.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToGetDynamicCode("http://mall.shop.example/app/Login/GetDynamicCode", mPhone);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.obtainMessage(OK_GETDYNAMICCODE, "false").sendToTarget();
                        }
                    }
                }).start();


                break;
            case R.id.ll_yanzheng_clear:
                mLlYanzhengClear.setVisibility(View.GONE);
                mEtYanzheng.setText("");

                break;
            case R.id.ll_phone_clear:
                mLlPhoneClear.setVisibility(View.GONE);
                mEtPhone.setText("");

                break;
            case R.id.ll_recommend_clear:
                mLlRecommendClear.setVisibility(View.GONE);
                mEtRecommend.setText("");

                break;
            case R.id.bt_log_in: //注册
                mPhone = mEtPhone.getText().toString();
                mYanzheng = mEtYanzheng.getText().toString();
                mPsd = mEtPsd.getText().toString();
                // Only the referral code is trimmed, so leading or trailing spaces in the phone
                // number make the regex check fail.
                mRecommend = mEtRecommend.getText().toString().trim();
                // Checks run in this order and the first failure stops the click: referral code
                // (empty, or at least 6), SMS code (at least 4), phone regex, then password (not
                // empty, at least 6).
                if (!TextUtils.isEmpty(mRecommend) && mRecommend.length() < 6) {
                    ToastUtil.showToast(this, "请输入正确的推荐码");
                    break;
                }
                if (TextUtils.isEmpty(mYanzheng) || mYanzheng.length() < 4) {
                    ToastUtil.showToast(this, "请输入验证码");
                    break;
                }
                if (!mPhone.matches(mTelRegex) || TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(mPsd)) {
                    ToastUtil.showToast(this, "密码不能为空");
                    break;
                }
                if (mPsd.length() < 6) {
                    ToastUtil.showToast(this, "密码长度至少为6位");
                    break;
                }
                // The progress dialog opens only after all checks pass. It is closed in the
                // OK_REGISTER and OK_WXREGISTER handler branches.
                initDialog();
                String mEncryptWithRSA;
                try {
                    // The password goes through RSAncrypt.encryptByPublic, and that result is what
                    // gets sent as pwd. Any exception here skips both requests and shows the retry
                    // toast.
                    mEncryptWithRSA = RSAncrypt.encryptByPublic(mPsd);
                    if (TextUtils.isEmpty(mUnionid)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The phone number is sent twice, as mobile and as the name
                                    // field.
                                    requestToRegister("http://mall.shop.example/app/Login/Register", mPhone
                                            , mEncryptWithRSA, mPhone, mRecommend, mYanzheng);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mHandler.obtainMessage(OK_REGISTER, "false").sendToTarget();
                                }
                            }
                        }).start();
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The unionid read from the intent is sent as the openId
                                    // parameter.
                                    requestToWXRegister("http://mall.shop.example/app/Login/WxRegister", mPhone,
                                            mUnionid, mEncryptWithRSA, mPhone, mRecommend, mYanzheng);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mHandler.obtainMessage(OK_WXREGISTER, "false").sendToTarget();
                                }
                            }
                        }).start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(this, "操作失败,请重试!");
                }

                break;

            case R.id.ll_call_tel:
                try {
                    Intent intent = new Intent();

                    // The dial action only opens the dialer with the number filled in, without
                    // placing the call. Any exception becomes the permission toast.
                    intent.setAction("android.intent.action.DIAL");

                    intent.setData(Uri.parse("tel:" + "400-000-0000"));

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(this, "权限不足,请长按号码进行操作");
                }
                break;

        }
    }

    /**
     * 开启线程获取短信验证码
     *
     * @param url
     * @param phone
     */
    private void requestToGetDynamicCode(String url, String phone) throws IOException {

        // execute runs the post synchronously, so this method may only be called from a worker
        // thread; both callers start one.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetDynamicCode")
                .params("mobile", phone)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        // A non-success status closes the body and posts nothing, so in that case no toast about
        // the code appears.
        if (response.isSuccessful()) {
            String ok_getDynamic = response.body().string();
            mHandler.obtainMessage(OK_GETDYNAMICCODE, ok_getDynamic).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * 开启线程请求注册
     *
     * @param url
     * @param phone
     * @param password
     * @param nickname
     * @param rcode
     * @param code
     * @throws IOException
     */
    private void requestToRegister(String url, String phone, String password, String nickname, String rcode,
                                   String code) throws IOException {

        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("Register")
                .params("mobile", phone)
                .params("pwd", password)
                .params("name", nickname)
                .params("rcode", rcode)
                .params("dynamicCode", code)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        // Unlike the code request, a failed status is reported as "false". Parsing that in the
        // handler throws, which leads to the retry toast.
        if (response.isSuccessful()) {
            String mPhoneRegister = response.body().string();
            mHandler.obtainMessage(OK_REGISTER, mPhoneRegister).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_REGISTER, "false").sendToTarget();
        }
    }

    /**
     * 开启线程请求微信注册
     *
     * @param url
     * @param phone
     * @param openId
     * @param password
     * @param nickname
     * @param rcode
     * @param code
     * @throws IOException
     */
    private void requestToWXRegister(String url, String phone, String openId, String password, String nickname,
                                     String rcode, String code) throws IOException {

        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("WXRegister")
                .params("mobile", phone)
                .params("openId", openId)
                .params("pwd", password)
                .params("name", nickname)
                .params("rcode", rcode)
                .params("dynamicCode", code)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String mPhoneRegister = response.body().string();
            mHandler.obtainMessage(OK_WXREGISTER, mPhoneRegister).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_WXREGISTER, "false").sendToTarget();
        }
    }


    /**
     * Created as a field while the activity is being built on the main thread, so handleMessage
     * runs on the main thread and may touch the views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String time1;
            Gson gson;
            switch (msg.what) {
                case OK_TIME:
                    // Tick i shows 60 - i seconds: 0 shows 60S, 59 shows 1S, and 60 restores the
                    // green button and clears mCounting. Ticks 61 to 80 match neither branch.
                    int time = (int) msg.obj;
                    if (time >= 0 && time < 60) {
                        time1 = "重新发送" + "(" + (60 - time) + "S)";
                        mTvGetYanzheng.setBackgroundResource(R.drawable.wireframe_gray_yyb);
                        mTvGetYanzheng.setTextColor(getResources().getColor(R.color.TextColor));
                        mTvGetYanzheng.setText(time1);
                        mTvGetYanzheng.setClickable(false);

                    } else if (time == 60) {
                        time1 = "重新发送";
                        mTvGetYanzheng.setBackgroundResource(R.drawable.wireframe_green_yyb);
                        mTvGetYanzheng.setTextColor(getResources().getColor(R.color.kuangreen));
                        mTvGetYanzheng.setText(time1);
                        mTvGetYanzheng.setClickable(true);
                        mCounting = false;
                    }

                    break;

                case OK_GETDYNAMICCODE:
                    // Empty bodies and the "false" marker skip parsing and show the plain
                    // send-failed toast.
                    if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {
                        try {
                            Gson gson1 = new Gson();
                            GetDynamicCode getDynamicCode = gson1.fromJson(msg.obj.toString(), GetDynamicCode.class);
                            // Success is the result field being the string "true". Otherwise the
                            // server's message is appended to the failure toast.
                            if (getDynamicCode.getResult().equals("true")) {
                                ToastUtil.showToast(Activity_zhuce_yyb.this, "验证码发送成功!请注意查收!");
                                // A sent code also enables the submit button, whatever the text
                                // watcher decided earlier.
                                mBtLogIn.setClickable(true);
                            } else {
                                ToastUtil.showToast(Activity_zhuce_yyb.this, "发送失败 : " + getDynamicCode.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_zhuce_yyb.this, "发送失败 : ");
                        }

                    } else {
                        ToastUtil.showToast(Activity_zhuce_yyb.this, "发送失败");
                    }


                    break;
                case OK_REGISTER:
                    gson = new Gson();
                    try {
                        // Malformed JSON, including the "false" marker, throws here, and the catch
                        // closes the dialog and shows the retry toast.
                        GetZhuCe loginJson = gson.fromJson(msg.obj.toString(), GetZhuCe.class);
                        String GetZhuCeJsonMsg = loginJson.getMsg();
                        // The dialog is closed before branching, so it goes away whichever outcome
                        // the message reports.
                        closeDialog();
                        // The plain path treats any message containing 成功 as success, and the
                        // message itself is shown as the toast otherwise.
                        if (!TextUtils.isEmpty(GetZhuCeJsonMsg) && GetZhuCeJsonMsg.contains("成功")) {
                            ToastUtil.showToast(Activity_zhuce_yyb.this, "注册成功");
                            Intent intent = new Intent(Activity_zhuce_yyb.this, Activity_login_yyb.class);
                            intent.putExtra("mPhone", mPhone);
                            startActivity(intent);
                            finish();

                        } else {
                            ToastUtil.showToast(Activity_zhuce_yyb.this, GetZhuCeJsonMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeDialog();
                        ToastUtil.showToast(Activity_zhuce_yyb.this, "操作失败,请重试!");
                    }
                    break;
                case OK_WXREGISTER:
                    gson = new Gson();
                    try {
                        GetZhuCe GetZhuCeJson = gson.fromJson(msg.obj.toString(), GetZhuCe.class);
                        String GetZhuCeJsonMsg = GetZhuCeJson.getMsg();
                        closeDialog();
                        // This path requires the longer text 注册成功 in the message, not just 成功.
                        if (!TextUtils.isEmpty(GetZhuCeJsonMsg) && GetZhuCeJsonMsg.contains("注册成功")) {
                            ToastUtil.showToast(Activity_zhuce_yyb.this, "注册成功");
                            Intent intent = new Intent(Activity_zhuce_yyb.this, Activity_login_yyb.class);
                            intent.putExtra("mPhone", mPhone);
                            // The unionid is forwarded so the login screen can continue the
                            // WeChat-linked flow.
                            intent.putExtra("mUnionid", mUnionid);
                            startActivity(intent);
                            finish();

                        } else {
                            ToastUtil.showToast(Activity_zhuce_yyb.this, GetZhuCeJsonMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeDialog();
                        ToastUtil.showToast(Activity_zhuce_yyb.this, "操作失败,请重试!");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * A single dialog instance is created on first use and shown again on later submits.
     */
    private void initDialog() {
        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(this);
        }
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * Does nothing if no dialog was ever created, so it is harmless when a response arrives
     * without a prior initDialog.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();

        }
    }


}
