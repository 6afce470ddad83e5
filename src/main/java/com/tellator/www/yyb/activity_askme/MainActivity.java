/*
 * Runs the login screen: it restores remembered credentials from a private file, posts the entered
 * credentials to a login endpoint on a background thread, and routes the reply to the next screen.
 * onCreate reads the intent extras and calls getUserInfo to fill the fields, and only then calls
 * initData to attach listeners, so restoring the checkbox does not rewrite the file. The login
 * button calls loading, which creates mHandler on the main thread before starting the thread that
 * runs postrequest. postrequest turns the server reply into a message code that handleMessage acts
 * on. A static instance field lets other screens reach this activity, and back either returns to
 * the fragment screen or needs a second press within two seconds to quit.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_yyb.MainActivity_yyb;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.MD5Utils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    static String name;
    static String password;
    static String YES = "yes";
    static String NO = "no";
    /**
     * Set in onCreate and cleared in onDestroy, so other classes can reach this screen while it is
     * alive.
     */
    public static MainActivity instance = null;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_psw)
    EditText mEtPsw;
    @Bind(R.id.logon)
    Button mLogon;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.forget)
    TextView mForget;
    private Handler mHandler;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.isRem)
    CheckBox mIsRem;
    @Bind(R.id.et_name_clear)
    ImageView mEtNameClear;
    @Bind(R.id.et_psw_clear)
    ImageView mEtPswClear;
    /**
     * MD5 digest of mUsername followed by mPassword, computed in loading and sent as the password
     * parameter.
     */
    private String mEncode;
    /**
     * Time of the last back press that showed the quit hint; the starting value of 0 means the
     * first press always shows the hint.
     */
    private long exitTime = 0;

    private String FILE = "saveUserNamePwd";
    private SharedPreferences sp = null;

    private String isMemory = "";
    private String mPassword;
    private String mUsername;

    /**
     * loading界面传递过来的参数
     */
    private boolean isloading = false;

    /**
     * 传递过来的参数"one"
     */
    private String mOne;
    /**
     * 传递过来的参数"fragmentNum"
     */
    private String fragmentNum;
    /**
     * 是否选中记住密码
     */
    private boolean mCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_askme);
        instance = this;
        ButterKnife.bind(this);
        //获取传递过来的值
        Intent intent = getIntent();
        isloading = intent.getBooleanExtra("isloading", false);
        mOne = intent.getStringExtra("one");
        fragmentNum = intent.getStringExtra("fragmentNum");
        //设置checkbox不选中
        mIsRem.setChecked(false);
        //从本地读取用户信息并填充到相应位置
        getUserInfo(this);
        mTvBackText.setVisibility(View.GONE);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this object, so a newer instance
        // created before this one is destroyed keeps its entry.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 检测网络
     */
    private void initwifi() {
        // A network counts as available when either the Wi-Fi or the mobile NetworkInfo exists and
        // is connected or connecting; otherwise a long toast asks the user to check the
        // connection.
        ConnectivityManager con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        boolean internet = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        if (wifi | internet) {

        } else {
            Toast.makeText(this, "亲，网络连了么？", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 保存用户信息到本地
     *
     * @param context
     * @param name
     * @param password
     * @param check
     * @throws Exception
     */
    private void saveToRom(Context context, String name, String password, String check) throws Exception {
        File file = new File(context.getFilesDir(), "info.txt");
        // The file is opened without append, so each save replaces the previous record.
        FileOutputStream fos = new FileOutputStream(file);
        // Stored as one line of the form check:name:password, e.g. true:user1:pa:ss; getUserInfo
        // splits with limit 3, so colons in the password survive and "pa:ss" stays whole.
        String txt = check + ":" + name + ":" + password;
        fos.write(txt.getBytes());
        fos.flush();
        fos.close();
    }

    /**
     * 从本地找到用户信息
     *
     * @param context
     */
    private void getUserInfo(Context context) {

        // A missing file makes FileInputStream throw, and an empty file makes readLine return null
        // so split throws; both cases land in the catch and leave the fields as they were.
        File file = new File(context.getFilesDir(), "info.txt");
        if (file != null) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String[] infos;
                try {
                    infos = br.readLine().split(":", 3);
                } finally {
                    br.close();
                }
                // Only the literal first fields "true" and "false" act. For "false::" the limit-3
                // split keeps the trailing empties, giving ["false","",""].
                if (infos[0].equals("true")) {
                    mEtName.setText(infos[1]);
                    mEtPsw.setText(infos[2]);
                    mIsRem.setChecked(true);
                    // The icons are shown directly here because the text watcher reveals them only
                    // while a field has focus.
                    mEtPswClear.setVisibility(View.VISIBLE);
                    mEtNameClear.setVisibility(View.VISIBLE);
                } else if (infos[0].equals("false")) {
                    mEtName.setText("");
                    mEtPsw.setText("");
                    mIsRem.setChecked(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        mEtPsw.setLongClickable(false);
        mTvBack.setVisibility(View.GONE);
        //点击登陆按钮后触发事件
        mLogon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login proceeds only when NetWorkUtil reports a connection; the fields are then
                // copied into mUsername and mPassword for loading and the background request.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(MainActivity.this);
                if (!networkConnected) {
                    ToastUtil.showToast(MainActivity.this, "网络断开连接!");
                } else {
                    mUsername = mEtName.getText().toString();
                    mPassword = mEtPsw.getText().toString();

                    try {
                        // The record is rewritten on every login: with the box checked it holds
                        // the typed name and password, and unchecked it becomes "false::", so the
                        // next launch shows empty fields.
                        if (mIsRem.isChecked()) {
                            saveToRom(MainActivity.this, mUsername, mPassword, mIsRem.isChecked() + "");
                        } else if (!mIsRem.isChecked()) {
                            saveToRom(MainActivity.this, "", "", mIsRem.isChecked() + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loading();
                }
            }
        });

        //点击复选框后触发事件
        mIsRem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box saves whatever is typed at that moment; unchecking overwrites
                // the file with an empty record. Either way, the flag written is the new checked
                // state.
                if (isChecked) {
                    try {
                        saveToRom(MainActivity.this, mEtName.getText().toString(), mEtPsw.getText().toString(), mIsRem.isChecked() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        saveToRom(MainActivity.this, "", "", mIsRem.isChecked() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //当有输入的时候设置清除按钮是可见状态
        EditListenerWhitClear(mEtName, mEtNameClear);
        EditListenerWhitClear(mEtPsw, mEtPswClear);
    }

    private void EditListenerWhitClear(final EditText etPName, final ImageView tvPNameClear) {
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String PName = etPName.getText().toString();
                // The clear icon appears once the focused field holds two or more characters, e.g.
                // after typing "ab" but not "a". Nothing here hides it again; only the clear click
                // in onClick does.
                if (PName.length() >= 2 && etPName.hasFocus()) {
                    tvPNameClear.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    /**
     * 如果用户名或密码为空弹出Toast，否则发起登陆请求
     */
    public void loading() {
        // An empty name or password stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPassword)) {
            ToastUtil.showToast(MainActivity.this, "用户名和者密码不能为空!");
        } else {
            //将用户名加密码MD5加密
            mEncode = MD5Utils.encode(mUsername + mPassword);

            // Created here on the thread running the click listener, which binds it to the main
            // thread's looper. It is assigned before the worker starts so the worker can post to
            // it, and each case then runs on the main thread where finish and startActivity are
            // called.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Codes come from postrequest: 0 is wrong credentials; 1 is a first login,
                    // which opens the change-password screen with the name; 2 is a returning user,
                    // who goes to the fragment screen with fragmentNum; 3 is a request failure.
                    switch (msg.what) {
                        case 0:
                            ToastUtil.showToast(MainActivity.this, "用户名或者密码不正确,请重新输入!");

                            break;
                        case 1:
                            finish();
                            Intent intent = new Intent(MainActivity.this, Activity_ChangePsw.class);
                            intent.putExtra("mUsername", mUsername);
                            startActivity(intent);
                            ToastUtil.showToast(MainActivity.this, "用户名第一次登陆!");
                            break;

                        case 2:
                            finish();
                            Intent intentFromMain = new Intent(MainActivity.this, MainActivity_fragment_demo_view.class);
                            intentFromMain.putExtra("mUsername", mUsername);
                            intentFromMain.putExtra("fragmentNum", fragmentNum);

                            startActivity(intentFromMain);

                            // The returning-user toast shows only when the shared
                            // Constant_askme.isToast flag is set.
                            if (Constant_askme.isToast) {
                                ToastUtil.showToast(MainActivity.this, "用户名非第一次登陆!");
                            }
                            break;

                        case 3:
                            ToastUtil.showToast(MainActivity.this, "登陆失败,请重新启动APP");
                            break;
                    }

                    super.handleMessage(msg);
                }
            };

            // The blocking request runs off the main thread; an IOException is reported as code 3
            // so the user still sees a failure toast.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String LoginUrl = "https://iam.login.example:8444/AjaxUser/Login.cspx";
                        postrequest(LoginUrl, mUsername, mEncode, mPassword);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mHandler.obtainMessage(3).sendToTarget();
                    }
                }
            }).start();
        }
    }


    /**
     * 网络请求
     */
    private void request(String URL) throws IOException {
        // Uses the same reply-to-code mapping as postrequest, but posts to the given URL with no
        // form parameters.
        Response response = OkHttpUtils.post(URL)//
                .tag(this)//
                .cacheKey("index")//
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            if (result.equals("1")) {
                mHandler.obtainMessage(1, result).sendToTarget();
            }
            if (result.equals("2")) {
                mHandler.obtainMessage(2, result).sendToTarget();
            }
            if (result.equals("false")) {
                mHandler.obtainMessage(0, result).sendToTarget();
            }
        } else {

            mHandler.obtainMessage(3, response.body().string()).sendToTarget();
        }
    }

    /**
     * 登陆网络请求
     */
    private void postrequest(String loginurl, String username, String encode, String pws) throws IOException {

        // Sends the name, the MD5 digest as password and the typed password as pwd in one blocking
        // POST. A successful reply body of "1", "2" or "false" maps to codes 1, 2 and 0, and any
        // other body posts no message at all. A non-success status posts code 3 with the body.
        Response response = OkHttpUtils//
                .post(loginurl)
                .tag(this)
                .cacheKey("index")
                .params("username", username)
                .params("password", encode)
                .params("pwd", pws)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            if (result.equals("1")) {
                mHandler.obtainMessage(1, result).sendToTarget();
            }
            if (result.equals("2")) {
                mHandler.obtainMessage(2, result).sendToTarget();
            }
            if (result.equals("false")) {
                mHandler.obtainMessage(0, result).sendToTarget();
            }
        } else {

            mHandler.obtainMessage(3, response.body().string()).sendToTarget();
        }
    }

    public String getURL(String username, String encode) {

        // Builds the login address with the name and digest appended as query parameters.
        return "https://iam.login.example:8444/AjaxUser/Login.cspx?username=" + username + "&password=" + encode;
    }

    //俩次点击back键退出应用程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is handled entirely here and returns false; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the screen was opened with extra one equal to "one", back returns to the
            // fragment screen with fragmentNum instead of quitting. mOne is then changed so a
            // later back press takes the quit path.
            if ((!TextUtils.isEmpty(mOne)) && (mOne.equals("one"))) {
                finish();
                mOne = "xxx";
                Intent intenttest = new Intent(MainActivity.this, MainActivity_fragment_demo_view.class);
                intenttest.putExtra("fragmentNum", fragmentNum);
                startActivity(intenttest);
            } else {
                exit();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public void exit() {
        // Two presses within 2000 ms quit: a press at time t shows the hint and stores t, a press
        // at t+1500 quits, and a press at t+2500 only shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Before ending the process, this finishes the other screens that publish a static
            // instance and writes "ASKME" to activates.txt.
            if (MainActivity_yyb.instance != null) {
                MainActivity_yyb.instance.finish();
            }
            if (MainActivity_fragment_demo_view.instance != null) {
                MainActivity_fragment_demo_view.instance.finish();
            }

            try {
                saveToRom(this, "ASKME");
            } catch (
                    Exception e
                    )

            {
                e.printStackTrace();
            }

            finish();
            System.exit(0);
        }
    }

    /**
     * 保存用户登录哪一个应用的信息到本地
     *
     * @param context
     * @param appname
     * @throws Exception
     */
    private void saveToRom(Context context, String appname) throws Exception {
        File file = new File(context.getFilesDir(), "activates.txt");
        // Overwrites activates.txt with just the app name and no newline.
        FileOutputStream fos = new FileOutputStream(file);

        fos.write(appname.getBytes());
        fos.flush();
        fos.close();
    }

    @Override
    @OnClick({R.id.et_name_clear, R.id.et_psw_clear, R.id.forget})
    public void onClick(View view) {
        // The clear icons empty their field and hide themselves; the forgotten-password link opens
        // its screen only when a network is connected.
        switch (view.getId()) {
            case R.id.et_name_clear:
                mEtName.setText("");
                mEtNameClear.setVisibility(View.GONE);
                break;
            case R.id.et_psw_clear:
                mEtPsw.setText("");
                mEtPswClear.setVisibility(View.GONE);
                break;
            case R.id.forget:
                boolean networkConnected = NetWorkUtil.isNetworkConnected(MainActivity.this);
                if (!networkConnected) {
                    ToastUtil.showToast(MainActivity.this, "网络断开连接!");
                } else {
                    Intent intent = new Intent(MainActivity.this, Activity_forgetPsw.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
