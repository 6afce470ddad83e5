/*
 * Lets an administrator look up one user account and set a new password for it, using two HTTP
 * POST calls. onClick sends the search button to search(), which needs at least one of username,
 * full name or email. It posts them on a background thread, and the response text comes back to
 * mHandler as an OK_SEARCH message. The handler parses that text with Gson, copies the first
 * matching row into the read-only reset fields and shows the reset panel. reset() then reads those
 * fields and the new password, asks for confirmation and posts them on another thread, and an
 * OK_RESET reply of "true" shows a success toast.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.SearchInfoforReset;
import com.tellator.www.yyb.bean_askme.SearchInfoforResetJson;
import com.tellator.www.yyb.utils.MD5Utils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_Reset_Pwd_Admin extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.bt_search)
    Button mBtSearch;
    @Bind(R.id.et_username)
    EditText mEtUsername;
    @Bind(R.id.et_fullname)
    EditText mEtFullname;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.et_userid_reset)
    TextView mEtUseridReset;
    @Bind(R.id.et_username_reset)
    TextView mEtUsernameReset;
    @Bind(R.id.et_fullname_reset)
    TextView mEtFullnameReset;
    @Bind(R.id.et_email_reset)
    TextView mEtEmailReset;
    @Bind(R.id.et_reset_psw)
    EditText mEtResetPsw;
    @Bind(R.id.bt_reset)
    Button mBtReset;
    @Bind(R.id.ll_reset_show)
    LinearLayout mLlResetShow;
    /**
     * Message "what" codes that tell mHandler which request a response string belongs to; the
     * response string itself travels in msg.obj.
     */
    private static final int OK_SEARCH = 0x01;
    private static final int OK_RESET = 0x02;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_admin_askme);
        // Keeps the soft keyboard hidden when the screen opens, even though the first EditText
        // could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Binding must come before initUI, since initUI writes to mTvTitlename.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("重置密码");
        // Created in onCreate on the main thread, so handleMessage runs on the UI thread even
        // though the worker threads post to it; that is why the views can be changed safely inside
        // it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // This check comes before the switch, so an empty body or the literal "false"
                // shows the same "check your input" toast for both search and reset, and the
                // message is then dropped.
                if (TextUtils.isEmpty(msg.obj.toString()) || msg.obj.toString().equals("false")) {
                    ToastUtil.showToast(Activity_Reset_Pwd_Admin.this, "请核对查询信息是否填写无误");
                    return;
                }
                switch (msg.what) {
                    case OK_SEARCH:
                        Gson gson = new Gson();
                        SearchInfoforResetJson searchInfoforResetJson1 = gson.fromJson(msg.obj.toString(), SearchInfoforResetJson.class);
                        // Success is accepted only when the success flag is true and rows is
                        // non-null and non-empty. If several accounts match, only rows.get(0) is
                        // shown and can be reset.
                        if (searchInfoforResetJson1.getSuccess() && searchInfoforResetJson1.getRows() != null
                                && !searchInfoforResetJson1.getRows().isEmpty()) {
                            ArrayList <SearchInfoforReset> searchInfoforResets = searchInfoforResetJson1.getRows();
                            mEtUseridReset.setText(getString(searchInfoforResets.get(0).getId()));
                            mEtUsernameReset.setText(getString(searchInfoforResets.get(0).getUsername()));
                            mEtFullnameReset.setText(getString(searchInfoforResets.get(0).getFullname()));
                            mEtEmailReset.setText(getString(searchInfoforResets.get(0).getEmail()));
                            // The reset panel appears only at this point, so the fields that
                            // reset() reads are normally filled by a successful search.
                            mLlResetShow.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showToast(Activity_Reset_Pwd_Admin.this, "请核对查询信息是否填写无误");
                        }
                        break;
                    case OK_RESET:
                        // Only the exact text "true" gives success feedback; any other non-empty
                        // reply that is not "false" ends without a message.
                        if (msg.obj.toString().equals("true")) {
                            ToastUtil.showToast(Activity_Reset_Pwd_Admin.this, "密码重置成功!");
                        }
                        break;
                }
            }
        };
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text,  R.id.bt_reset, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search://搜索
                // The keyboard is hidden before searching so the result panel and toasts are not
                // covered.
                close();
                search();

                break;
            case R.id.bt_reset://重置密码
                reset();
                break;

            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

    private void close() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void reset() {
        // The id, username, full name and email come from the TextViews filled by the last search,
        // not from the search inputs, so changing a search field afterwards has no effect on the
        // reset.
        final String UseridReset = getString(mEtUseridReset);
        final String UsernameReset = getString(mEtUsernameReset);
        final String FullnameReset = getString(mEtFullnameReset);
        final String EmailReset = getString(mEtEmailReset);
        final String ResetPsw = getString(mEtResetPsw);
        // Only the new password is checked for emptiness; the user id is not checked here.
        if (ResetPsw.equals("")) {
            ToastUtil.showToast(this, "请填写密码");
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setCancelable(false)
                    .setMessage("是否将:" + FullnameReset + "的密码改为:" + ResetPsw)
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OkHttpUtils execute() blocks until the reply arrives, and Android
                            // does not allow network access on the main thread, so the request
                            // runs on a new thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The password sent is MD5Utils.encode of the username
                                        // followed directly by the new password; for example,
                                        // username "li" and password "123" are encoded as "li123".
                                        RequestforReset("https://iam.example:8444/AjaxUser/ResetPwdAdmin.cspx", UseridReset, FullnameReset, EmailReset, MD5Utils.encode(UsernameReset+ResetPsw));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }).show();
        }
    }

    private void search() {
        final String Username = getString(mEtUsername);
        final String Fullname = getString(mEtFullname);
        final String Email = getString(mEtEmail);
        // The search is refused only when all three inputs are empty, so any single filled field
        // is enough.
        if (Username.equals("") && Fullname.equals("") && Email.equals("")) {
            ToastUtil.showToast(this, "请至少填写一项信息");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        RequestforSearch("https://iam.example:8444/AjaxUser/Search.cspx", Username, Fullname, Email);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @NonNull
    private String getString(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }


    @NonNull
    private String getString(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString()) ? "" : textView.getText().toString();
    }

    private void RequestforSearch(String url, String username, String fullname, String email) throws IOException {
        // This call runs on the worker thread and blocks it. tag(this) links the request to this
        // activity, and the request is stored under the cache key "search" with the library's
        // default cache mode.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("search")
                .params("username", username)
                .params("fullname", fullname)
                .params("email", email)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // When the status is not successful, the body is closed and no message is posted, so the
        // user gets no feedback.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // obtainMessage puts the code and the raw body into a Message, and sendToTarget queues
            // it on mHandler's main-thread queue.
            mHandler.obtainMessage(OK_SEARCH, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    private void RequestforReset(String url, String id, String fullname, String email, String password) throws IOException {
        // Uses the same cache key, "search", as the lookup request, and sends id, full name, email
        // and the encoded password.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("search")
                .params("id", id)
                .params("fullname", fullname)
                .params("email", email)
                .params("password", password)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The raw body goes to the handler, which treats "true" as success, and an empty body
            // or "false" as a failed check.
            mHandler.obtainMessage(OK_RESET, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
