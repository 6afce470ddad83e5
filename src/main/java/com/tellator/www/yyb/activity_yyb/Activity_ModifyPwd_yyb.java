/*
 * Lets a user change their password. Pressing finish validates the old, new and repeated password
 * fields in order, encrypts the old and new passwords with RSAncrypt.encryptByPublic, and sends
 * the mobile number and both ciphertexts as parameters of a GET request from a worker thread.
 * Every request outcome posts a string to mHandler: the JSON body, or "false" on a failed status
 * or I/O error. On the main thread, the handler parses it into GetModifyPwd and opens the login
 * screen when the server message contains the Chinese word for success. The mobile number comes
 * from the "mF_mobilePhone" intent extra read in onCreate.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetModifyPwd;
import com.tellator.www.yyb.utils.RSAncrypt;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.GetRequest;

import java.io.IOException;

import okhttp3.Response;

public class Activity_ModifyPwd_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.et_re_new_pwd)
    EditText mEtReNewPwd;
    @Bind(R.id.bt_finish)
    Button mBtFinish;
    private static final int OK_MODIFYPWD = 1;
    /**
     * These three are filled as side effects of the validation methods, and the encryption step
     * reads them, so validation must run first.
     */
    private String mOldPwd;
    private String mNewPwd;
    private String mReNewPwd;
    /**
     * getStringExtra returns null when the extra is absent, and the value is sent unchanged as the
     * mobile parameter.
     */
    private String mF_mobilePhone;
    /**
     * RSA加密后的旧密码
     */
    private String mOldPwdEncode;
    /**
     * RSA加密后的新密码
     */
    private String mNewPwdEncode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd_yyb);
        ButterKnife.bind(this);

        mF_mobilePhone = getIntent().getStringExtra("mF_mobilePhone");

    }

    @OnClick({R.id.ll_back, R.id.bt_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_finish:

                //1.判断输入值是否符合规定
                if (getOldPwd() || getNewPwd() || getReNewPwd()) {
                    return;
                }
                try {
                    //2.RSA加密旧密码
                    mOldPwdEncode = RSAncrypt.encryptByPublic(mOldPwd);
                    //3.RSA加密新密码
                    mNewPwdEncode = RSAncrypt.encryptByPublic(mNewPwd);

                    //4.向后台发送数据，进行修改
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // The runnable reads the encrypted fields when it runs, not when
                                // it is created.
                                requestToModifyPwd("https://mall.example/app/Login/ModifyPwd", mF_mobilePhone,mOldPwdEncode,mNewPwdEncode);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An I/O error is reported as the "false" marker, so the handler
                                // shows the generic failure toast.
                                mHandler.obtainMessage(OK_MODIFYPWD, "false").sendToTarget();
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    // Covers both encryption and thread start; the user is asked to retry.
                    e.printStackTrace();
                    ToastUtil.showToast(this, "操作失败,请重试!");
                }
                break;
        }
    }

    /**
     * 获取旧密码，简单的判断是否为空
     *
     * @return 为空时返回true
     */
    private boolean getOldPwd() {
        boolean oldpwdIsNull = false;
        //获取旧密码，并简单的判断是否为空
        mOldPwd = mEtOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mOldPwd)) {
            oldpwdIsNull = true;
            ToastUtil.showToast(this, "旧密码不能为空");
        }
        return oldpwdIsNull;
    }

    /**
     * 检查新密码是否合法
     *
     * @return 不合法时返回true
     */
    private boolean getNewPwd() {
        boolean isInvalid = false;
        //至少6位
        mNewPwd = mEtNewPwd.getText().toString().trim();
        // Length is checked after trimming, so " 12345 " is 5 characters and rejected. A new
        // password equal to the old one is also rejected.
        if (TextUtils.isEmpty(mNewPwd) || mNewPwd.length() < 6) {
            ToastUtil.showToast(this, "密码长度至少为六位");
            isInvalid = true;
        } else if (mNewPwd.equals(mOldPwd)) {
            isInvalid = true;
            ToastUtil.showToast(this, "新密码与旧密码相同");
        }

        return isInvalid;
    }

    /**
     * 判断重新输入的密码和新密码是否相同
     *
     * @return 不合法或不相同时返回true
     */
    private boolean getReNewPwd() {
        boolean isInvalid = false;
        mReNewPwd = mEtReNewPwd.getText().toString().trim();
        // The repeated entry gets its own length check, so a short confirmation shows the length
        // toast rather than the mismatch toast.
        if (TextUtils.isEmpty(mReNewPwd) || mReNewPwd.length() < 6) {
            ToastUtil.showToast(this, "密码长度至少为六位");
            isInvalid = true;
        } else if (!mNewPwd.equals(mReNewPwd)) {
            isInvalid = true;
            ToastUtil.showToast(this, "新密码不一致");
        }
        return isInvalid;
    }

    /**
     * execute blocks, so this is called only from the worker thread started in onClick.
     */
    private void requestToModifyPwd(String url, String mobile, String oldpwd, String newpwd) throws IOException {
        GetRequest request = OkHttpUtils.get(url)

                .tag(this)
                .cacheKey("ModifyPwd")
                .params("mobile", mobile)
                .params("oldpwd", oldpwd)
                .params("newpwd", newpwd)
                .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();

        //判断请求是否成功
        if (response.isSuccessful()) {
            //请求成功,则获取返回数据,此条数据很关键,是返回的json数据,
            String result = response.body().string();
            mHandler.obtainMessage(OK_MODIFYPWD, result).sendToTarget();
        } else {
            response.body().close();
            // Sending "false" on a non-success status makes every completed request produce
            // exactly one message for the handler.
            mHandler.obtainMessage(OK_MODIFYPWD, "false").sendToTarget();
        }
    }


    /**
     * Created without a Looper during activity construction, so messages are handled on the main
     * thread where toasts and activity starts are allowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_MODIFYPWD:

                    try {
                        // "" + msg.obj turns a null into the text "null", so isEmpty only catches
                        // an empty body; "false" is the failure marker sent by the request code.
                        if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {

                            Gson gson = new Gson();
                            // A body that is not valid JSON for GetModifyPwd throws here and is
                            // caught below as a generic failure.
                            GetModifyPwd getModifyPwd = gson.fromJson(msg.obj.toString(), GetModifyPwd.class);

                            getModifyPwd.getResult();
                            String getModifyPwdMsg = getModifyPwd.getMsg();

                            // Success is decided only by whether the server message text contains
                            // the word for success; any other message is shown after the failure
                            // prefix.
                            if (!TextUtils.isEmpty(getModifyPwdMsg) && getModifyPwdMsg.contains("成功")) {
                                ToastUtil.showToast(Activity_ModifyPwd_yyb.this, "修改成功!");
                                //跳到登录界面
                                Intent intent3 = new Intent(Activity_ModifyPwd_yyb.this, Activity_login_yyb.class);
                                // The login screen is started without calling finish, so this
                                // activity remains on the back stack.
                                startActivity(intent3);
                            } else {
                                //修改失败
                                ToastUtil.showToast(Activity_ModifyPwd_yyb.this, "修改失败 : "+getModifyPwd.getMsg());
                            }
                        } else {
                            ToastUtil.showToast(Activity_ModifyPwd_yyb.this, "修改失败");
                        }
                    } catch (Exception e) {
                        // Parsing or mapping errors show the same failure toast as the "false"
                        // marker.
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_ModifyPwd_yyb.this, "修改失败");
                    }

                    break;
                default:
                    break;
            }
        }
    };


}
