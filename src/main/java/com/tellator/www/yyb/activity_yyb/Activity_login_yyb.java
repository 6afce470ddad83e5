/*
 * Login screen with two paths that both end in mHandler on the main thread. For phone and
 * password, onClick checks the fields, RSA-encrypts the password and posts it to CheckLogin on a
 * worker thread. On success the handler saves the credentials, binds any WeChat unionid, and opens
 * the main screen or the product screen depending on whether a product id arrived. For WeChat, the
 * UMeng platform-info callback stores the unionid and avatar and posts to WxLogin. The result
 * either enters the main screen or offers to bind or register an account.
 */
package com.tellator.www.yyb.activity_yyb;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetCheckLogin;
import com.tellator.www.yyb.bean_yyb.GetWeixinLogin;
import com.tellator.www.yyb.bean_yyb.GetWxBind;
import com.tellator.www.yyb.utils.RSAncrypt;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

public class Activity_login_yyb extends Activity {
    @Bind(R.id.bt_log_in)
    Button mBtLogIn;
    @Bind(R.id.tv_register)
    TextView mTvRegister;
    @Bind(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @Bind(R.id.et_tel)
    EditText mEtTel;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.ll_use_wechat)
    LinearLayout mLlUseWechat;
    /**
     * Written in onClick before the worker thread starts and read again by the handler when saving
     * and binding, so they hold the last login attempt.
     */
    private String mUserTel;
    private String mUserPwd;
    /**
     * Values of msg.what for mHandler: 1 for password login, 2 for WeChat login and OK_WXBIND (3)
     * below for account binding.
     */
    private static final int OK_CHECKLOGIN = 1;
    private static final int OK_WXLOGIN = 2;
    private String mPhone;
    private String mProductid;
    private String mName;
    private String mAlias;
    private String mProductid_like;
    private String mUid;
    private String mIsError;
    /**
     * Time of the last back press in error mode. Starting at 0 means the first press always shows
     * the toast, since the current millis minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    private UMShareAPI mShareAPI;
    /**
     * Set by the WeChat callback. While non-empty, a successful password login also sends WxBind,
     * and the register option of the bind dialog passes it on.
     */
    private String mUnionid;
    private String mIconurl;
    private String mFragmentNo;
    private String img_app;
    private String price;
    private String mProductType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_yyb);
        // Must follow setContentView so the bound views exist; the fields stay null until then.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras come back null. mPhone pre-fills the phone field, IsError changes the
        // back key to double-press exit, and mProductid chooses the screen opened after login.
        mPhone = intent.getStringExtra("mPhone");
        mIsError = intent.getStringExtra("IsError");
        mFragmentNo = intent.getStringExtra("mFragmentNo");
        mProductid = intent.getStringExtra("mProductid");
        mName = intent.getStringExtra("name");
        mAlias = intent.getStringExtra("alias");
        mProductid_like = intent.getStringExtra("productid_like");
        mUid = intent.getStringExtra("userId");
        img_app=intent.getStringExtra("img_app");
        price=intent.getStringExtra("price");
        mProductType = intent.getStringExtra("productType");
        initUI();
        // Only builds the listener; authorization starts when the WeChat row is clicked.
        initWeChat();

    }

    private void initWeChat() {
        mUmAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            // Reads unionid and profile_image_url from the returned map and saves the avatar
            // address. It then calls WxLogin on a new thread, because execute() blocks and Android
            // forbids network calls on the main thread.
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mUnionid = map.get("unionid");
                mIconurl = map.get("profile_image_url");
                // A failure writing the avatar file is caught, so the login request below is still
                // sent.
                try {
                    //保存头像地址
                    saveToRomIconURL(Activity_login_yyb.this, mIconurl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a unionid no request is sent and nothing is shown.
                if (!TextUtils.isEmpty(mUnionid)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToWxLogin("http://mall.shop.example/app/Login/WxLogin", mUnionid);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        };
    }

    private UMAuthListener mUmAuthListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so that the authorization started by getPlatformInfo can
        // report back to mUmAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initUI() {
        if (!TextUtils.isEmpty(mPhone)) {
            mEtTel.setText(mPhone);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the default back handling never runs here. This
        // screen chooses between exit() and finish() itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mIsError != null && mIsError.contains("error")) {
                exit();
            } else {
                finish();
            }
            return false;

        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    public void exit() {
        // For example, a first press at 10000 ms stores 10000 and shows the toast. A press at
        // 11500 gives 1500, which is not above 2000, so the activity finishes and System.exit(0)
        // ends the process. A press at 12500 would show the toast again and reset the time.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @OnClick({R.id.bt_log_in, R.id.tv_register, R.id.tv_forget_pwd, R.id.ll_use_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_log_in:
                // Both fields are trimmed. Phone is checked before password, so at most one toast
                // appears.
                mUserTel = mEtTel.getText().toString().trim();
                mUserPwd = mEtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(mUserTel)) {
                    ToastUtil.showToast(this, "手机号不能为空");
                } else if (TextUtils.isEmpty(mUserPwd)) {
                    ToastUtil.showToast(this, "密码不能为空");
                } else {
                    String mEncryptWithRSA;
                    try {
                        // Encryption runs before the thread starts. If it throws, the catch below
                        // shows a failure toast and no request is sent. The variable is assigned
                        // once, so the Runnable can capture it.
                        mEncryptWithRSA = RSAncrypt.encryptByPublic(mUserPwd);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    requestToCheckLogin("http://mall.shop.example/app/Login/CheckLogin", mUserTel, mEncryptWithRSA);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // "false" is the marker that OK_CHECKLOGIN turns into a
                                    // login-failed toast.
                                    mHandler.obtainMessage(OK_CHECKLOGIN, "false").sendToTarget();
                                }
                            }
                        }).start();


                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(this, "操作失败,请重试!");
                    }


                }
                break;
            case R.id.tv_register:
                //去注册
                Intent intent = new Intent(this, Activity_zhuce_yyb.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                Intent intent1 = new Intent(this, Activity_ForgetPwd_yyb.class);
                startActivity(intent1);

                break;
            case R.id.ll_use_wechat:
                //微信登陆
                mShareAPI = UMShareAPI.get(this);
                mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mUmAuthListener);
                break;
        }

    }

    private static final int OK_WXBIND = 3;
    /**
     * Built during construction on the main thread, so the no-argument Handler uses the main
     * Looper. Worker results can therefore show toasts and start activities here.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case OK_CHECKLOGIN:
                    // "false" is the value posted when the CheckLogin request threw.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        ToastUtil.showToast(Activity_login_yyb.this, "登陆失败");
                    } else {

                        try {
                            Gson gson = new Gson();
                            GetCheckLogin loginJson = gson
                                    .fromJson(msg.obj.toString(),
                                            GetCheckLogin.class);
                            String data = loginJson.getData();


                            // Any result containing "true" counts as success; otherwise the
                            // server's msg is shown as a toast.
                            if (!TextUtils.isEmpty(loginJson.getResult()) && loginJson.getResult().contains("true")) {
                                //保存数据
                                saveToRom(Activity_login_yyb.this, mUserTel + "@" + mUserPwd);
                                // 微信登陆绑定
                                if (!TextUtils.isEmpty(mUnionid)) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                requestToWxBind("http://mall.shop.example/app/Login/WxBind", mUserTel, mUnionid);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                                // With no product id the main screen opens with the response's
                                // data as dataId. With a product id the product screen opens with
                                // the product extras, and data goes in as userId.
                                if (TextUtils.isEmpty(mProductid)) {
                                    //进入app首页
                                    if (MainActivity_yyb.instance != null) {
                                        MainActivity_yyb.instance.finish();
                                    }
                                    Intent intent = new Intent(Activity_login_yyb.this,
                                            MainActivity_yyb.class);
                                    intent.putExtra("dataId", data);
                                    intent.putExtra("mFragmentNo", mFragmentNo);
                                    startActivity(intent);
                                    Activity_login_yyb.this.finish();
                                } else {

                                    //去到商品详情
                                    if (Activity_commodity_yyb.instance != null) {
                                        Activity_commodity_yyb.instance.finish();
                                    }
                                    Intent intent = new Intent(Activity_login_yyb.this, Activity_commodity_yyb.class);
                                    intent.putExtra("productid", mProductid);
                                    intent.putExtra("name", mName);
                                    intent.putExtra("alias", mAlias);
                                    intent.putExtra("userId", data);
                                    intent.putExtra("img_app", img_app);
                                    intent.putExtra("price", price);
                                    intent.putExtra("productType",mProductType);
                                    startActivity(intent);
                                    Activity_login_yyb.this.finish();

                                }

                            } else {
                                ToastUtil.showToast(Activity_login_yyb.this, loginJson.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case OK_WXLOGIN:
                    // 微信登陆
                    try {
                        if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                            ToastUtil.showToast(Activity_login_yyb.this, "登陆失败");

                        } else {
                            Gson gson = new Gson();
                            GetWeixinLogin getWeixinLogin = gson
                                    .fromJson(msg.obj.toString(),
                                            GetWeixinLogin.class);
                            String getWeixinLoginResult = getWeixinLogin.getResult();
                            // Both a missing data object and a result without "true" lead to the
                            // same bind dialog.
                            if (getWeixinLogin.getData() != null) {
                                GetWeixinLogin.Data data1 = getWeixinLogin.getData();
                                String data1Userid = data1.getUserid();
                                String data1Account = data1.getAccount();
                                if (!TextUtils.isEmpty(getWeixinLoginResult) && getWeixinLoginResult.contains("true")) {
                                    //进入app首页
                                    if (MainActivity_yyb.instance != null) {
                                        MainActivity_yyb.instance.finish();
                                    }
                                    Intent intent = new Intent(Activity_login_yyb.this,
                                            MainActivity_yyb.class);
                                    // Only the WeChat path passes the account as tel along with
                                    // the user id.
                                    intent.putExtra("dataId", data1Userid);
                                    intent.putExtra("tel", data1Account);
                                    intent.putExtra("mFragmentNo", mFragmentNo);
                                    startActivity(intent);
                                    Activity_login_yyb.this.finish();

                                } else {
                                    //返回false，弹出绑定提示
                                    showChoosePicDialog();

                                }

                            } else {
                                showChoosePicDialog();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case OK_WXBIND:
                    try {
                        // 微信登陆绑定
                        Gson gson = new Gson();
                        GetWxBind getWxBind = gson
                                .fromJson(msg.obj.toString(),
                                        GetWxBind.class);
                        String getWxBindMsg = getWxBind.getMsg();
                        if (!TextUtils.isEmpty(getWxBindMsg) && getWxBindMsg.contains("成功")) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
            }
        }
    };

    /**
     * which is the index of the tapped item. Index 1 opens registration carrying mUnionid, and the
     * cancel button just closes the dialog.
     */
    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("绑定提示");
        final String[] items = {"绑定账号", "注册账号"};
        //取消按钮
        builder.setNegativeButton("取消", null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 1:

                        //去到注册页面
                        Intent intent = new Intent(Activity_login_yyb.this, Activity_zhuce_yyb.class);
                        intent.putExtra("mUnionid", mUnionid);
                        startActivity(intent);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * 登陆请求
     *
     * @param url
     */
    private void requestToCheckLogin(String url, String username, String password) throws IOException {
        // execute() is synchronous, so every caller runs this on its own worker thread. tag(this)
        // groups the request under this activity, and cacheKey with CacheMode.DEFAULT names its
        // cache entry.
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("CheckLogin")//
                .params("username", username)
                .params("password", password)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        // Only an HTTP success posts a message. Other statuses close the body and leave the screen
        // unchanged.
        if (response.isSuccessful()) {
            String result = response.body().string();        //这个就是返回来的结果
            mHandler.obtainMessage(OK_CHECKLOGIN, result).sendToTarget();
        } else {
            response.body().close();
        }


    }

    /**
     * 微信登陆请求
     */
    private void requestToWxLogin(String url, String openId) throws IOException {
        // The openId parameter carries the WeChat unionid.
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("WxLogin")//
                .params("openId", openId)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();        //这个就是返回来的结果
            mHandler.obtainMessage(OK_WXLOGIN, result).sendToTarget();

        }

    }

    /**
     * 绑定手机帐号
     */
    private void requestToWxBind(String url, String mobile, String openId) throws IOException {
        // Sends the phone number with the unionid so the two accounts are linked on the server.
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("WxBind")//
                .params("mobile", mobile)
                .params("openId", openId)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();        //这个就是返回来的结果
            mHandler.obtainMessage(OK_WXBIND, result).sendToTarget();

        }

    }

    /**
     * new FileOutputStream truncates the file in the app's files directory, so it holds only the
     * latest value. Bytes use the platform default charset.
     */
    private void saveToRom(Context context, String jsonText) throws Exception {
        // data/data/包名/files目录下
        File file = new File(context.getFilesDir(), "login_yyb.txt");
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(jsonText.getBytes()); // 文档操作
        fos.flush();
        fos.close();
    }

    /**
     * Same pattern as saveToRom, writing iconurl_yyb.txt; its exceptions are caught in onComplete.
     */
    private void saveToRomIconURL(Context context, String jsonText) throws Exception {
        // data/data/包名/files目录下
        File file = new File(context.getFilesDir(), "iconurl_yyb.txt");
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(jsonText.getBytes()); // 文档操作
        fos.flush();
        fos.close();
    }

}
