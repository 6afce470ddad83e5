/*
 * Resets a forgotten password with a phone number and an SMS verification code. The get-code tap
 * checks the phone and starts two threads: a 60-second countdown and the code request. The finish
 * tap checks phone, code and new password, encrypts the password with RSAncrypt.encryptByPublic,
 * and sends all three to the reset endpoint. Worker threads touch no views; they post to mHandler
 * with OK_TIME, OK_GETDYNAMICCODE or OK_FORGETPWD, and the handler updates the button and shows
 * toasts on the main thread. The validators store the field text in mPhone, mYanzheng and mNewPwd,
 * which the request threads read later.
 */
package com.tellator.www.yyb.activity_yyb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetDynamicCode;
import com.tellator.www.yyb.bean_yyb.GetForgetPwd;
import com.tellator.www.yyb.utils.RSAncrypt;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_ForgetPwd_yyb extends AppCompatActivity {
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_yanzheng)
    EditText mEtYanzheng;
    @Bind(R.id.tv_get_yanzheng)
    TextView mTvGetYanzheng;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.bt_finish)
    Button mBtFinish;

    private String mTelRegex_tel;
    private String mTelRegex_email;
    private String mPhone;
    private String mYanzheng;
    private static final int OK_GETDYNAMICCODE = 2;
    private static final int OK_FORGETPWD = 3;
    private String mNewPwd;
    private static final int OK_TIME = 1;
    /**
     * Runs on the main thread, so the countdown and the server results can update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
//                获取动态密码计时显示
                case OK_TIME:
                    try {
                        // msg.obj is the boxed tick count 0 to 60 from the countdown thread.
                        int msgWhat = (int) msg.obj;
                        // Ticks 0 to 59 show the remaining seconds, for example tick 0 gives 60S
                        // and tick 59 gives 1S. Tick 60 restores the label and makes the button
                        // tappable again.
                        if (msgWhat >= 0 && msgWhat < 60) {
                            mTvGetYanzheng.setText("再次获取(" + (60 - msgWhat) + "S)");
                            mTvGetYanzheng.setTextColor(0xff2caa95);
                            mTvGetYanzheng.setClickable(false);
                        }else if (msgWhat == 60){
                            mTvGetYanzheng.setText("获取验证码");
                            mTvGetYanzheng.setTextColor(0xffc4c4c4);
                            mTvGetYanzheng.setClickable(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
//                获取动态密码
                case OK_GETDYNAMICCODE:
                    try {
                        // "" + msg.obj turns null into "null", so only an empty body fails the
                        // isEmpty check. "false" is the marker posted after IO errors or
                        // non-success responses.
                        if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {
                            Gson gson = new Gson();
                            GetDynamicCode getDynamicCode = gson.fromJson(msg.obj.toString(), GetDynamicCode.class);
                            // A missing result field makes getResult return null, and the
                            // NullPointerException is caught below.
                            if (getDynamicCode.getResult().equals("true")){
                                ToastUtil.showToast(Activity_ForgetPwd_yyb.this, "验证码发送成功!请注意查收!");
                            }else {
                                ToastUtil.showToast(Activity_ForgetPwd_yyb.this, "发送失败 : " + getDynamicCode.getMsg());
                            }
                        }else {
                            ToastUtil.showToast(Activity_ForgetPwd_yyb.this, "发送失败");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
//                忘记密码修改
                case OK_FORGETPWD:
                    try {
                        if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {
                            Gson gson = new Gson();
                            GetForgetPwd getForgetPwd = gson.fromJson(msg.obj.toString(), GetForgetPwd.class);
                            if (getForgetPwd.getResult().equals("true")){
                                ToastUtil.showToast(Activity_ForgetPwd_yyb.this, "修改成功,请重新登陆!");
                                // The screen closes only when the server answers "true".
                                finish();
                            }else {
                                ToastUtil.showToast(Activity_ForgetPwd_yyb.this, "修改失败 : " + getForgetPwd.getMsg());
                            }
                        }else {
                            ToastUtil.showToast(Activity_ForgetPwd_yyb.this, "修改失败");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    private String mEncryptWithRSA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_yyb);
        ButterKnife.bind(this);
        initUI();
    }

//    初始化数据
    private void initUI() {
//        设置手机、邮箱正则表达式
        mTelRegex_tel = "[1][3456789]\\d{9}";
        mTelRegex_email = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    }


    @OnClick({R.id.ll_back, R.id.tv_get_yanzheng, R.id.bt_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_get_yanzheng:
//                获取验证码
                if (!getPhone()){
//                    验证码按钮
                    mTvGetYanzheng.setClickable(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // i runs 0 to 60, one tick per second, so the button comes back after
                            // about 61 seconds.
                            for (int i = 0; i < 61; i++) {
                                try {
                                    Thread.sleep(1000);
                                    mHandler.obtainMessage(OK_TIME, i).sendToTarget();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // An interrupt ends the countdown, and the label keeps its
                                    // last value.
                                    break;
                                }
                            }
                        }
                    }).start();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetDynamicCode("http://shop.example/app/Login/GetDynamicCode", mPhone);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An IO error posts "false", so the handler still shows the
                                // send-failure toast.
                                mHandler.obtainMessage(OK_GETDYNAMICCODE, "false").sendToTarget();
                            }
                        }
                    }).start();
                }
                break;
            case R.id.bt_finish:
//                确定重置密码
                if (!getPhone() && !getDynamicCode() && !getNewPwd()){
                    try {
                        // Encryption runs on the main thread before the request. Any exception
                        // from it lands in the catch below with the "operation failed" toast.
                        mEncryptWithRSA = RSAncrypt.encryptByPublic(mNewPwd);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The pwd parameter carries the RSA ciphertext, not the typed
                                    // password.
                                    requestToForgetPwd("https://shop.example/app/Login/ForgetPwd", mPhone, mEncryptWithRSA, mYanzheng);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mHandler.obtainMessage(OK_FORGETPWD, "false").sendToTarget();
                                }
                            }
                        }).start();
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.showToast(this, "操作失败,请重试!");
                    }
                }
                break;
        }
    }

    //    验证   手机号 (true 失败   false 成功)
    private boolean getPhone() {
        mPhone = mEtPhone.getText().toString();
        boolean Flag = false;
        // matches needs the whole text to fit: 1, a digit 3 to 9, then nine digits, 11 digits in
        // all. 13000000000 passes; 12000000000 and 10-digit numbers fail.
        if (!mPhone.matches(mTelRegex_tel)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            Flag = true;
        }
        return Flag;
    }
    //    验证   dynamicCode (true 失败   false 成功)
    private boolean getDynamicCode() {
        mYanzheng = mEtYanzheng.getText().toString();
        boolean Flag = false;
        // Codes shorter than 4 characters are rejected.
        if (TextUtils.isEmpty(mYanzheng) || mYanzheng.length()<4) {
            ToastUtil.showToast(this, "请输入验证码");
            Flag = true;
        }
        return Flag;
    }
    //    验证   newPwd (true 失败   false 成功)
    private boolean getNewPwd() {
        mNewPwd = mEtNewPwd.getText().toString();
        boolean Flag = false;
        // For example "12345" is rejected and "123456" is accepted.
        if (TextUtils.isEmpty(mNewPwd) || mNewPwd.length()<6) {
            ToastUtil.showToast(this, "密码长度至少为六位");
            Flag = true;
        }
        return Flag;
    }



    private void requestToGetDynamicCode(String url,String mobile) throws IOException {
        // Blocking call, made only from the worker thread started in onClick.
        Response response = OkHttpUtils.get(url).tag(this).cacheKey("GetDynamicCode")
                .params("mobile",mobile).cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETDYNAMICCODE, result).sendToTarget();
        }else {
            response.body().close();
            // Unlike the drug list, a failed status still posts "false", so the user sees a
            // failure toast.
            mHandler.obtainMessage(OK_GETDYNAMICCODE, "false").sendToTarget();
        }
    }
    private void requestToForgetPwd(String url,String mobile,String newPwd,String dynamicCode) throws IOException {
        // Phone, encrypted password and code go out as the mobile, pwd and code parameters of a
        // blocking GET.
        Response response = OkHttpUtils.get(url).tag(this).cacheKey("ForgetPwd")
                .params("mobile",mobile).params("pwd",newPwd).params("code",dynamicCode).cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_FORGETPWD, result).sendToTarget();
        }else {
            response.body().close();
            mHandler.obtainMessage(OK_FORGETPWD, "false").sendToTarget();
        }
    }
}
