/*
 * Runs the change-password screen. It shows the incoming username, lets the user show or hide each
 * of the three password fields, and checks the input on confirm before sending a change request.
 * To pass, all four fields must be non-empty, the two new entries must match, the new password
 * must differ from the old one, and it must have at least eight characters with letters, digits
 * and symbols. Each password is hashed together with the username and posted from a worker thread
 * by requestfor. The server reply comes back to the UI thread through mHandler, which on "true"
 * saves the new credentials to a file and opens MainActivity.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.MD5Utils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Response;

/**
 * 此类: 修改密码布局
 * 传递: "mUsername"
 */
public class Activity_ChangePsw extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_psw)
    EditText mEtPsw;
    @Bind(R.id.iv_oldeye)
    ImageView mIvOldeye;
    @Bind(R.id.et_newpsw)
    EditText mEtNewpsw;
    @Bind(R.id.iv_eye1)
    ImageView mIvEye1;
    @Bind(R.id.et_repsw)
    EditText mEtRepsw;
    @Bind(R.id.iv_eye2)
    ImageView mIvEye2;


    /**
     * Each flag records whether its password field is currently shown in plain text; a click on
     * the matching eye icon flips it.
     */
    private boolean eye1isCheck = false;
    private boolean eye2isCheck = false;
    private boolean oldeyeisCheck = false;
    /**
     * The message code used for every reply. The reply text travels in msg.obj, and an empty
     * string marks a failed request or network error.
     */
    private static final int OK_P = 1;

    /**
     * Set from the intent in onCreate and replaced with the trimmed name field when confirm is
     * pressed. Both the hashing and the saved file use that later value.
     */
    private String mUsername;
    private Handler mHandler;
    private String mOldPsw;
    private String mNewPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw_askme_askme);
        ButterKnife.bind(this);
        mTvTitlename.setText("修改密码");
        // Null when the extra is absent, which leaves the name field empty.
        mUsername = getIntent().getStringExtra("mUsername");
        if (Constant_askme.isToast) {
            ToastUtil.showToast(this, mUsername);
        }
        mEtName.setText(mUsername);
        // Long-press is turned off on the three password fields, so holding a finger on them does
        // not trigger long-click actions.
        mEtNewpsw.setLongClickable(false);
        mEtRepsw.setLongClickable(false);
        mEtPsw.setLongClickable(false);
    }

    /**
     * okhttp 同步网络请求,在子线程中调用
     */
    private void requestfor(String url, String username, String old, String psw) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("changepsw")//
                .params("username", username)
                .params("oldPassword", old)
                .params("password", psw)
                .cacheMode(CacheMode.NO_CACHE)
                .execute();

        // A successful HTTP status hands the whole body text to the handler. Any other status
        // closes the body unread and sends an empty string, which the handler treats as a network
        // problem.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_P, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_P, "").sendToTarget();
        }
    }

    @OnClick({R.id.iv_oldeye, R.id.iv_eye1, R.id.iv_eye2, R.id.logon, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_oldeye:
                // PasswordTransformationMethod masks the characters,
                // HideReturnsTransformationMethod shows them as typed, and the icon switches to
                // match.
                if (oldeyeisCheck) {//不选中,隐藏密码
                    oldeyeisCheck = false;
                    mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvOldeye.setBackgroundResource(R.mipmap.normal_eye);
                } else {//选中,显示密码
                    oldeyeisCheck = true;
                    mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvOldeye.setBackgroundResource(R.mipmap.selected_eye);
                }
                break;
            case R.id.iv_eye1:
                if (eye1isCheck) {//不选中,隐藏密码
                    eye1isCheck = false;
                    mIvEye1.setBackgroundResource(R.mipmap.normal_eye);
                    mEtNewpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {//选中,显示密码
                    eye1isCheck = true;
                    mEtNewpsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEye1.setBackgroundResource(R.mipmap.selected_eye);
                }
                break;
            case R.id.iv_eye2:
                if (eye2isCheck) {//不选中,隐藏密码
                    eye2isCheck = false;
                    mEtRepsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEye2.setBackgroundResource(R.mipmap.normal_eye);
                } else {//选中,显示密码
                    eye2isCheck = true;
                    mEtRepsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEye2.setBackgroundResource(R.mipmap.selected_eye);
                }
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.logon:
                // Fields are trimmed first, so input made only of spaces counts as empty, and
                // leading or trailing spaces are not part of the password.
                mUsername = mEtName.getText().toString().trim();
                String oPsw = mEtPsw.getText().toString().trim();
                String npsw1 = mEtNewpsw.getText().toString().trim();
                String npsw2 = mEtRepsw.getText().toString().trim();
                if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(oPsw) && !TextUtils.isEmpty(npsw1) && !TextUtils.isEmpty(npsw2)) {
                    if (npsw1.equals(npsw2)) {
                        if (oPsw.equals(npsw1)) {
                            ToastUtil.showToast(this, "新密码与原密码相同,请重新输入!");
                        } else {
                            //判断密码长度和强度
                            int regularLevel = initRegular(npsw1);
                            // Example: "abcd1234" has eight characters but only letters and
                            // digits, so the level is 2 and the low-strength toast shows.
                            // "abcd123!" reaches 3 and goes on to changepsw. Any seven-character
                            // entry gives 0.
                            if (regularLevel == 0) {
                                ToastUtil.showToast(this, "新密码的长度必须大于等于8位,请重新输入");
                            } else if (regularLevel < 3) {
                                ToastUtil.showToast(this, "您输入的密码强度过低,请重新输入");
                            } else {
                                changepsw(oPsw, npsw1);
                            }
                        }
                    } else {
                        ToastUtil.showToast(this, "两次新密码不相同,请重新输入!");
                    }
                } else {
                    ToastUtil.showToast(this, "请完善所有信息!");
                }
                break;
        }
    }

    private void changepsw(String oPsw, final String npsw1) {
        // The no-argument Handler attaches to the thread that creates it. That is the UI thread
        // here, because changepsw runs from onClick, so handleMessage can touch views and start
        // activities.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The reply is compared as the exact text "false" or "true". Any other body,
                // including the empty string from an error, gives the network toast.
                if (msg.obj.toString().equals("false")) {     //修改失败
                    ToastUtil.showToast(Activity_ChangePsw.this, "修改失败,请重新修改!");
                } else if (msg.obj.toString().equals("true")) {        //修改成功
                    Activity_ChangePsw.this.finish();
                    Intent intent1 = new Intent(Activity_ChangePsw.this, MainActivity.class);
                    ToastUtil.showToast(Activity_ChangePsw.this, "修改成功,将返回主页重新登录!");
                    try {//保存修改的密码
                        // The password as typed, not its hash, is what goes into the file, along
                        // with the username and "true".
                        saveToRom(Activity_ChangePsw.this, mUsername, npsw1, "true");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(intent1);
                    super.handleMessage(msg);
                } else {
                    ToastUtil.showToast(Activity_ChangePsw.this, "请检查网络");
                }
            }
        };

        //MD5加密  oldpsw/newpsw
        String source = mUsername + oPsw;
        // Example: username "amy" with old password "p1" hashes the string "amyp1". The new
        // password is combined with the username the same way.
        mOldPsw = MD5Utils.encode(source);
        String source2 = mUsername + npsw1;
        mNewPsw = MD5Utils.encode(source2);
        // mHandler is assigned above before this thread starts, because requestfor posts its
        // result to it from the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestfor("https://iam.genelab.example:8444/AjaxUser/ChangePwd.cspx", mUsername, mOldPsw, mNewPsw);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An I/O failure is reported the same way as a failed status, so the UI still
                    // gets a reply and shows the network toast.
                    mHandler.obtainMessage(OK_P, "").sendToTarget();
                }
            }
        }).start();
    }

    //保存用户名和密码到手机中
    private void saveToRom(Context context, String name, String password, String check) throws Exception {
        // Overwrites info.txt in the app's internal files directory on each save. The content is
        // "check:name:password", for example "true:amy:abcd123!".
        File file = new File(context.getFilesDir(), "info.txt");
        FileOutputStream fos = new FileOutputStream(file);
        String txt = check + ":" + name + ":" + password;
        fos.write(txt.getBytes());
        fos.flush();
        fos.close();
    }

    //判断密码格式要求
    private int initRegular(String npsw1) {
        int bint = 0;//满足的要求种类数,长度不足8位时为0
        // Matches any printable ASCII character from '!' to '~' that is not a letter or digit.
        // That covers punctuation and symbols, but not spaces or non-ASCII characters.
        String regTe = ".*[\\x21-\\x7e&&[^A-Za-z0-9]].*";//特殊字符
        String regNum = ".*[0-9].*";//数字
        String regAbc = ".*[a-zA-Z].*";//英文字母
        // Length is counted in chars, so non-ASCII characters count toward the eight but add to no
        // category.
        if (npsw1.length() < 8) {
            bint = 0;
        } else {
            //判断输入密码是否满足三种要求
            if (npsw1.matches(regTe)) {
                bint++;
            }
            if (npsw1.matches(regAbc)) {
                bint++;
            }

            if (npsw1.matches(regNum)) {
                bint++;
            }
        }
        // The result runs from 0 to 3; the caller treats 0 as too short and 1 or 2 as too weak.
        return bint;
    }

    /**
     * 取消网络请求  onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, matching the tag set in requestfor.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
