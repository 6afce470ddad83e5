/*
 * Settings screen that reads the phone number and user id passed by its caller and reacts to four
 * clickable views. Back closes it, change password opens the password screen with the phone
 * number, clear cache shows a toast, and log out shows a dialog and posts the user id on a worker
 * thread. The request result, either the response body or the text "false", reaches mHandler on
 * the main thread and is parsed as GetOutLogin. A message containing "成功" deletes the saved login
 * file and, when a main-screen instance exists, replaces it with a fresh one; any other message
 * opens the login screen, and a parse failure shows an error toast.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetOutLogin;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

public class Activity_Setting_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_modifypwd)
    LinearLayout mLlModifypwd;
    @Bind(R.id.clear_cache)
    Button mClearCache;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;
    private String mF_mobilePhone;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_yyb);
        Intent intent = getIntent();
        mF_mobilePhone = intent.getStringExtra("mF_mobilePhone");
        mUserId = intent.getStringExtra("UserId");
        // Binding runs after setContentView, because the views it looks up must already be
        // inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_modifypwd, R.id.clear_cache, R.id.bt_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_modifypwd:
                Intent intent = new Intent(this,Activity_ModifyPwd_yyb.class);
                intent.putExtra("mF_mobilePhone",mF_mobilePhone);
                startActivity(intent);
                break;
            case R.id.clear_cache:
                ToastUtil.showToast(this,"缓存清理完成");
                break;
            case R.id.bt_log_out:
                DialogUtils.initDialog(Activity_Setting_yyb.this);
                // execute() in requestToOutLogin blocks until the server answers, so the call runs
                // on a new thread rather than on the main thread that delivered the click.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToOutLogin("http://mall.shop.example/app/Login/OutLogin",mUserId);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Sending "false" on failure still reaches the handler, where Gson
                            // cannot parse it as an object and throws, so the catch block
                            // dismisses the dialog and shows the error toast.
                            mHandler.obtainMessage(OK_OUTLOGIN, "false").sendToTarget();
                        }

                    }
                }).start();

                break;
            default:
                break;
        }
    }

    private static final int OK_OUTLOGIN=1;//退出登录请求返回
    /**
     * Created on the main thread with no looper argument, so handleMessage runs there and may
     * touch views and start activities.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case OK_OUTLOGIN:
                    try {
                        Gson gson = new Gson();
                        GetOutLogin getOutLogin = gson.fromJson(msg.obj.toString(),GetOutLogin.class);
                        String getOutLoginMsg = getOutLogin.getMsg();
                        // For example, a msg of "退出成功" takes this branch, while a null or empty
                        // msg goes to the else branch.
                        if (!TextUtils.isEmpty(getOutLoginMsg) && getOutLoginMsg.contains("成功")){
                            DialogUtils.dismissDialog();
                            // 清除记住的登录信息(启动页不再自动登录)
                            new File(getFilesDir(), "login_yyb.txt").delete();
                            // With no main-screen instance the branch ends here and this screen
                            // stays open.
                            if (MainActivity_yyb.instance!=null){
                                MainActivity_yyb.instance.finish();
                                Intent intent = new Intent(Activity_Setting_yyb.this,MainActivity_yyb.class);
                                intent.putExtra("mFragmentNo","1");
                                Activity_Setting_yyb.this.startActivity(intent);
                                Activity_Setting_yyb.this.finish();
                            }
                        }else {
                            DialogUtils.dismissDialog();
                            Intent intent = new Intent(Activity_Setting_yyb.this,Activity_login_yyb.class);
                            intent.putExtra("IsError","error");
                            Activity_Setting_yyb.this.startActivity(intent);
                        }
                    }catch (Exception e){
                        DialogUtils.dismissDialog();
                        ToastUtil.showToast(Activity_Setting_yyb.this,"退出异常");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Blocking POST of the user id, so callers must be off the main thread; either outcome posts
     * exactly one OK_OUTLOGIN message to mHandler.
     */
    private void requestToOutLogin(String Url, String userID) throws IOException {
        Response response = OkHttpUtils.post(Url)
                .tag(this)
                .cacheKey("OutLogin")
                .params("userID", userID)
                .cacheMode(CacheMode.DEFAULT)//使用默认缓存模式
                .execute();
        if(response.isSuccessful()){
            // string() reads the whole body and closes it, so the body can be read only once.
            String result = response.body().string();
            mHandler.obtainMessage(OK_OUTLOGIN, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_OUTLOGIN, "false").sendToTarget();
        }
    }
}
