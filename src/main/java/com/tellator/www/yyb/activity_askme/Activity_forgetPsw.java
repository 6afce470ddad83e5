/*
 * Lets a user recover a password in two steps against a remote account service. The first step
 * asks for a code to be sent by email; the second submits that code together with a new password.
 * onClick reads every input field and dispatches on the clicked view's id. The send and confirm
 * branches validate input, place a fresh UI-thread Handler in mHandler and start a worker thread
 * that calls requestfor, which posts the request and hands the reply string back to that handler.
 * The send branch's handler also runs a countdown that locks the send button between requests, and
 * onDestroy cancels any request still tagged with the activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Response;

public class Activity_forgetPsw extends AppCompatActivity {


    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.bt_send)
    Button mBtSend;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_newpsw)
    EditText mEtNewpsw;
    @Bind(R.id.et_repsw)
    EditText mEtRepsw;
    @Bind(R.id.ensure)
    Button mEnsure;
    @Bind(R.id.iv_eye1)
    ImageView mIvEye1;
    @Bind(R.id.iv_eye2)
    ImageView mIvEye2;
    /**
     * OK_EMAIL carries a reply string from requestfor and is also used for the reset reply;
     * OK_TIME carries the countdown step as an Integer.
     */
    private static final int OK_EMAIL = 0X01;
    private static final int OK_TIME = 0X02;
    /**
     * Reassigned on every send or confirm click; worker threads use a captured local copy instead,
     * so a later click cannot redirect a reply meant for an earlier request.
     */
    private Handler mHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw_askme);
        ButterKnife.bind(this);
        mTvTitlename.setText("密码找回");
        // Turns off long press on both new-password fields, which removes the text selection and
        // paste menu from them.
        mEtNewpsw.setLongClickable(false);
        mEtRepsw.setLongClickable(false);
        initData();
    }

    private void initData() {
    }

    @OnClick({R.id.tv_back_text,R.id.iv_eye1,R.id.iv_eye2,R.id.bt_send,R.id.ensure,R.id.tv_back})
    public void onClick(View view){
        // All five fields are read before the switch, whatever view was clicked; only the send and
        // confirm branches use them.
        final String name = mEtName.getText().toString();
        final String email = mEtEmail.getText().toString();
        final String code = mEtCode.getText().toString();
        final String npsw1 = mEtNewpsw.getText().toString();
        final String npsw2 = mEtRepsw.getText().toString();

        switch (view.getId()){
            case R.id.tv_back_text:
            case R.id.tv_back:
                finish();
                break;
            // eye1isCheck true means the new password is shown as plain text. Each tap flips the
            // flag and swaps both the transformation method and the icon; for example, false → tap
            // → plain text with selected_eye.
            case R.id.iv_eye1:
                 if(eye1isCheck){
                     eye1isCheck=false;
                     mIvEye1.setBackgroundResource(R.mipmap.normal_eye);
                     mEtNewpsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                 }else {
                     eye1isCheck=true;
                     mEtNewpsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                     mIvEye1.setBackgroundResource(R.mipmap.selected_eye);
                 }
                break;
            // Same toggle as iv_eye1, applied to the repeat-password field and eye2isCheck.
            case R.id.iv_eye2:
                if(eye2isCheck){
                    eye2isCheck=false;
                    mEtRepsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEye2.setBackgroundResource(R.mipmap.normal_eye);
                }else {
                    eye2isCheck=true;
                    mEtRepsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEye2.setBackgroundResource(R.mipmap.selected_eye);
                }
                break;
            case R.id.bt_send:
                // Both name and email must be non-empty; when either is empty, a toast appears and
                // the button stays clickable.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
                    ToastUtil.showToast(this, "请填写用户名和邮箱!");
                    return;
                }
                // Disabled at once so the button can't start a second request while the first is
                // in flight; the reply handler decides whether it comes back.
                mBtSend.setClickable(false);
                mHandler=new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what){
                            case OK_EMAIL:
                                // Only the reply "true" keeps the button disabled for the
                                // countdown; "0", "false" or any other string re-enables it at
                                // once.
                                mBtSend.setClickable(!msg.obj.equals("true"));
                                if(msg.obj.equals("0")){
                                    ToastUtil.showToast(Activity_forgetPsw.this,"输入的邮箱不存在!");
                                }else if(msg.obj.equals("false")){
                                    ToastUtil.showToast(Activity_forgetPsw.this,"发送失败!");
                                }else if(msg.obj.equals("true")){
                                    ToastUtil.showToast(Activity_forgetPsw.this,"验证码已经发送至邮箱,请在10分钟内填写验证码!");

                                    // Sends OK_TIME with i = 0..80, one per second, through this
                                    // same handler (obtainMessage here is the handler's own), so
                                    // the count keeps going even if mHandler is replaced. Values
                                    // past 60 match neither branch below and change nothing.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                for (int i = 0; i < 81; i++) {
                                                    Thread.sleep(1000);
                                                    obtainMessage(OK_TIME,i).sendToTarget();
                                                }
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                        }
                                break;
                            case OK_TIME:
                                int time = (int) msg.obj;
                                    // Worked example: i = 0 shows 60 seconds, i = 59 shows 1
                                    // second, and i = 60 restores the label and re-enables the
                                    // button about a minute after the code was sent.
                                    if(0<=time&&time<60){
                                        mBtSend.setText((60-time)+"秒后可再次获取");
                                        mBtSend.setClickable(false);
                                    }else if(time==60){
                                        mBtSend.setText("点击获取验证码(10分钟内有效)");
                                        mBtSend.setClickable(true);
                                    }
                                break;
                        }
                        super.handleMessage(msg);
                    }
                };
               // Captured here because a later click may replace the field before the worker
               // finishes.
               final Handler emailHandler = mHandler;
               final String urLforEmail=getURLforEmail(name,email);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestfor(urLforEmail, emailHandler);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A network failure reaches the handler as "false", the same as a
                            // non-success HTTP status, so the send button is re-enabled.
                            emailHandler.obtainMessage(OK_EMAIL,"false").sendToTarget();
                        }
                    }
                }).start();
                break;
            case R.id.ensure:
                // Email is not needed to confirm. npsw2 is not checked for emptiness on its own,
                // because a blank repeat fails the equality check below whenever npsw1 is filled.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)|| TextUtils.isEmpty(npsw1)){
                    ToastUtil.showToast(this,"请填写所有内容!");
                    return;
                }
                if(!npsw1.equals(npsw2)){
                    ToastUtil.showToast(this,"两次输入的密码不相同!");
                    return;
                }
                // initRegular returns 0 for fewer than 8 characters and otherwise counts the
                // character classes found; the first toast fires on 0 and the second on 1 or 2.
                // For example, "abcdefg1" scores 2 and is refused, while "abcdef1!" scores 3 and
                // passes.
                int regularPd = initRegular(npsw1);
                if (regularPd==0){
                    ToastUtil.showToast(this,"密码长度要大于等于8位");
                    return;
                }else if(regularPd<3){
                    ToastUtil.showToast(this,"密码强度过低,请重新输入");
                    return;
                }
                // Any reply other than "true", including "false" from a failed request, shows a
                // generic error toast; "true" opens MainActivity.
                mHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        // the response body arrives as a String
                        if(msg.obj.equals("true")){
                            ToastUtil.showToast(Activity_forgetPsw.this,"修改成功");
                            Intent intent=new Intent(Activity_forgetPsw.this,MainActivity.class);
                            startActivity(intent);
                            super.handleMessage(msg);
                        }else {
                            ToastUtil.showToast(Activity_forgetPsw.this,"未知错误,请重新操作");
                        }
                    }
                };



                final Handler resetHandler = mHandler;
                final String url=getURL(name,npsw1,code);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestfor(url, resetHandler);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // OK_EMAIL is only a carrier here, because this handler reads msg.obj
                            // and never checks what.
                            resetHandler.obtainMessage(OK_EMAIL,"false").sendToTarget();
                        }

                    }
                }).start();
                break;
        }
    }

    /**
     * Visibility flags for the two password fields, false (masked) when the screen opens.
     */
    private boolean eye1isCheck = false;
    private boolean eye2isCheck = false;

    /**
     * 检测密码强度
     */
    private int initRegular(String npsw1) {
        // Each of three classes adds one if it appears anywhere: a symbol from ~!@#$%^&*?_, a
        // digit, or an ASCII letter. The result is therefore 0..3, and a letter outside a-z/A-Z,
        // such as an accented one, counts for nothing.
        int cuont=0;
        String regTe = ".*[~!@#$%^&*?_].*";
        String regNum = ".*[0-9].*";
        String regAbc = ".*[a-zA-Z].*";
        if (npsw1.length()<8){
            return 0;
        }else {
            if (npsw1.matches(regTe)){
                cuont++;
            }
            if (npsw1.matches(regNum)){
                cuont++;
            }
            if (npsw1.matches(regAbc)){
                cuont++;
            }
        }
        return cuont;
    }

    public String getURLforEmail(String name,String email){
        // Values are percent-encoded so that characters such as & or = in a name or email can't
        // break the query; requestfor later splits this query back into form fields.
        String url = "https://account.example:8444/AjaxUser/SendResetCode.cspx?" + "username=" + encodeParam(name) + "&email=" + encodeParam(email);
        return url;
    }

    public String getURL(String name,String password,String code) {
        // Same layout as getURLforEmail, with the new password and the code as parameters.
        String url = "https://account.example:8444/AjaxUser/ResetPwd.cspx?" + "username=" + encodeParam(name) + "&password=" + encodeParam(password) + "&code=" + encodeParam(code);
        return url;
    }

    /** Encodes a query parameter value; null is passed through unchanged. */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this fallback to the raw value is not
            // expected to run.
            return value;
        }
    }

    private void requestfor(String url, Handler target) throws IOException {
        // The query's values go in the form body, so no password or code stands in the address.
        Uri uri = Uri.parse(url);
        // url must contain '?', as both builders ensure, or indexOf returns -1 and substring
        // throws. tag(this) links the call to the cancelTag in onDestroy.
        PostRequest request = OkHttpUtils.post(url.substring(0, url.indexOf('?'))).tag(this)
                .cacheKey("resetpsw")
                .cacheMode(CacheMode.DEFAULT);
        // getQueryParameter decodes the percent-encoding added by encodeParam, so each form field
        // carries the original text; for example, "a&b" becomes a%26b in the URL and "a&b" again
        // here.
        for (String key : uri.getQueryParameterNames()) {
            request.params(key, uri.getQueryParameter(key));
        }
        // execute() blocks the calling thread, which is why both callers run this on a worker
        // thread.
        Response response = request.execute();
        if (response.isSuccessful()){
            String result = response.body().string();
            target.obtainMessage(OK_EMAIL,result).sendToTarget();
        } else {
            // On a non-success status the body is closed to release the connection, and the
            // handler gets "false".
            response.body().close();
            target.obtainMessage(OK_EMAIL,"false").sendToTarget();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request started by requestfor that is still running, since each was tagged
        // with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
