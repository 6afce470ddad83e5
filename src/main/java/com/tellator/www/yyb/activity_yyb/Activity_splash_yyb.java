/*
 * Splash screen that shows a full-screen image for two seconds, or until tapped, and then picks
 * the next screen from files in internal storage. If activates.txt holds "ASKME", credentials from
 * info.txt go to one login service, and its reply code chooses a login, password-change or main
 * screen. Otherwise a phone and password from login_yyb.txt are checked against another service
 * before MainActivity_yyb opens. Network calls run on plain threads and report back as messages to
 * mHandler, which runs on the main thread and does every toast, screen start and finish.
 */
package com.tellator.www.yyb.activity_yyb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.Activity_ChangePsw;
import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_yyb.GetCheckLogin;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.MD5Utils;
import com.tellator.www.yyb.utils.RSAncrypt;
import com.tellator.www.yyb.utils.SpUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Response;

public class Activity_splash_yyb extends Activity {



    private ImageView mIvSplash;
    private Handler handler = new Handler();
    /**
     * Message codes for mHandler: the ASKME values carry outcomes of the info.txt login, and
     * OK_CHECKLOGIN carries the raw body of the phone login check, which is an empty string on
     * failure.
     */
    private static final int ASKMEZERO = 0;
    private static final int ASKMEFIRST = 1;
    private static final int ASKMESECOND = 2;
    private static final int ASKMETHREE = 3;
    private static final int OK_VER = 5;
    private static final int OK_CHECKLOGIN = 6;
    /**
     * Filled by gotonext from info.txt, then read by loading to build the request, and by the
     * handler, which passes the user name on to the next screen.
     */
    private String mUsername_askme;
    private String mPassword_askme;
    private String mEncode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_yyb);
        mIvSplash = ((ImageView) findViewById(R.id.iv_splash));
        // 判断是否是第一次开启应用
        boolean isFirstOpen = SpUtils.getBoolean(this, "first_open");

        // Decodes and scales the splash image before the timer is started.
        initData();
        //判断网络状态
        initwifi();
    }

    //判断网络状态
    private void initwifi() {
        // 首先判断网络状态
        ConnectivityManager con = (ConnectivityManager) getSystemService(Activity_splash_yyb.CONNECTIVITY_SERVICE);
        // 没有对应网卡的设备上 getNetworkInfo 返回 null
        NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean wifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        boolean internet = mobileInfo != null && mobileInfo.isConnectedOrConnecting();

        // Both branches start the same two-second timer; without a connection the user only sees a
        // toast first, and the flow then goes on as usual.
        if (wifi | internet) {

            DelayLoading();
        } else {
            Toast.makeText(this, "亲，网络连了么？", Toast.LENGTH_LONG).show();
            DelayLoading();

        }
    }

    private Runnable runnable;

    /**
     * Schedules getActivate on the main-thread handler after 2000 ms. The runnable field also
     * serves as the "still pending" flag that onTouchEvent checks, and the handle that onDestroy
     * cancels.
     */
    private void DelayLoading() {
        // 延时后跳转

        runnable = new Runnable() {
            @Override
            public void run() {
                // Once run, a later tap has nothing left to skip.
                runnable = null;
                getActivate(Activity_splash_yyb.this);

            }
        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * Stretches the splash bitmap to the display's width and height so that it fills the whole
     * screen.
     */
    private void initData() {

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        Bitmap decodeResource_bg = BitmapFactory.decodeResource(
                getResources(), R.mipmap.splash_yyb);
        Bitmap bitmap_bg = FitTheScreenSizeImage(decodeResource_bg, width,
                height);
        mIvSplash.setImageBitmap(bitmap_bg);

    }

    /**
     * Phone number and password read from login_yyb.txt by getUserInfo; the background check
     * thread reads mUserTel from here.
     */
    String mUserTel;
    String mUserPwd;

    // 添加触屏事件跳过加载页面,只跳过一次。
    public boolean onTouchEvent(MotionEvent event) {

        // Acts only on the finger lift and only while the timed run is still pending, so the timer
        // and the tap can open the next screen at most once between them.
        if (event.getAction() == MotionEvent.ACTION_UP && runnable != null) {

            getActivate(Activity_splash_yyb.this);

            if (runnable != null) {

                // Removing the pending run after navigating keeps the timer from calling
                // getActivate a second time.
                handler.removeCallbacks(runnable);
                runnable = null;
            }
        }
        return super.onTouchEvent(event);
    }

    // 返回键关闭后,延时不再跳转。
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    /**
     * 适合屏幕大小
     *
     */
    public static Bitmap FitTheScreenSizeImage(Bitmap bitmap, int ScreenWidth,
                                               int ScreenHeight) {
        // Each axis is scaled on its own, so the aspect ratio is not kept: a 1000x1000 image on a
        // 1080x1920 screen gets factors 1.08 and 1.92 and comes out 1080x1920.
        float scaleWidth = (float) ScreenWidth / bitmap.getWidth();
        float scaleHeight = (float) ScreenHeight / bitmap.getHeight();
        android.graphics.Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        return resizeBmp;
    }


    // 读取激活标志，决定走哪条登录流程。
    private void getActivate(Context context) {
        // 内部存储
        File file = new File(context.getFilesDir(), "activates.txt");
        if (file != null) {

            try {
                // A missing activates.txt throws here and lands in the catch below, which falls
                // back to the login_yyb.txt check.
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                try {
                    // Only the first line is read, and the finally block closes the reader even if
                    // reading throws.
                    line = br.readLine();
                } finally {
                    br.close();
                }
                // An empty file gives a null line; then neither branch runs and no next screen is
                // opened.
                if (line != null) {
                    // Any first line containing "ASKME" selects the info.txt login, and every
                    // other line selects the login_yyb.txt check.
                    if (line.contains("ASKME")) {
                        gotonext(context);
                    } else {
                        getUserInfo(context);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                getUserInfo(context);
            }
        }
    }


    /**
     * Reads info.txt, expected to hold one line of the form flag:username:password. When the flag
     * is "true" it starts the login request. When the flag is anything else, or the file cannot be
     * read or parsed, it opens MainActivity directly.
     */
    private void gotonext(Context context) {
        File file = new File(context.getFilesDir(), "info.txt");
        if (file != null) {

            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String[] infos;
                try {
                    // The limit of 3 keeps colons inside the password, so "true:u1:a:b" splits
                    // into "true", "u1" and "a:b". An empty file makes readLine return null, and
                    // the exception that follows sends the user to MainActivity.
                    infos = br.readLine().split(":", 3);
                } finally {
                    br.close();
                }
                // A line with fewer than three parts, e.g. "true:u1", throws on infos[2] and ends
                // in the catch below, which opens MainActivity.
                if (infos[0].equals("true")) {
                    mUsername_askme = infos[1];
                    mPassword_askme = infos[2];
                    loading(context);

                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }


            } catch (Exception e) {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads login_yyb.txt, expected to hold one line of the form phone@password. It passes the
     * password through RSAncrypt.encryptByPublic and starts requestToCheckLogin on a new thread. A
     * file that is missing, unreadable or malformed opens MainActivity_yyb instead.
     */
    private void getUserInfo(Context context) {
        // 内部存储
        File file = new File(context.getFilesDir(), "login_yyb.txt");
        if (file != null) {

            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String[] split;
                try {
                    // "p1@pw" splits into phone "p1" and password "pw"; a line with no "@" gives
                    // one element, so split[1] throws and the outer catch opens MainActivity_yyb.
                    split = br.readLine().split("@");
                } finally {
                    br.close();
                }
                // String.split drops trailing empty strings, so only a line made entirely of "@"
                // characters gives length 0 and takes the else branch.
                if (split.length != 0) {
                    mUserTel = split[0];
                    mUserPwd = split[1];
                    try {
                        final String mEncryptWithRSA = RSAncrypt.encryptByPublic(mUserPwd);
                        // OkHttpUtils execute() blocks until the reply arrives, so the request
                        // cannot run on the main thread; its result comes back through mHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    requestToCheckLogin("https://mall.example/app/Login/CheckLogin", mUserTel
                                            , mEncryptWithRSA);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // An I/O failure is reported as an empty body, which the
                                    // handler treats as a failed check.
                                    mHandler.obtainMessage(OK_CHECKLOGIN, "").sendToTarget();
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If encryption throws, only a toast is shown, and the splash stays open
                        // with no further navigation.
                        ToastUtil.showToast(this, "操作失败,请重试!");
                    }


                } else {
                    Intent intent = new Intent(this, MainActivity_yyb.class);
                    startActivity(intent);
                    finish();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(this, MainActivity_yyb.class);
                startActivity(intent);
                finish();
            }
        }
    }


    public void loading(final Context context) {

        // The hash input is the user name and password joined with nothing between them: "u1" and
        // "pw" give MD5Utils.encode("u1pw").
        String username = mUsername_askme + mPassword_askme;
        mEncode = MD5Utils.encode(username);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    postrequest("https://iam.example:8444/AjaxUser/Login.cspx", mUsername_askme,
                            mEncode, mPassword_askme);

                } catch (IOException e) {
                    e.printStackTrace();
                    // A network failure maps to ASKMETHREE, so the user still lands on
                    // MainActivity.
                    mHandler.obtainMessage(ASKMETHREE, "").sendToTarget();
                }
            }
        }).start();


    }

    private void postrequest(String loginurl, String username, String encode,
                             String pws) throws IOException {
        // Blocking post that sends the user name, the hash as "password" and the password read
        // from info.txt as "pwd"; it must be called off the main thread.
        Response response = OkHttpUtils
                .post(loginurl)
                .tag(this)
                .cacheKey("index")
                .params("username", username)
                .params("password", encode)
                .params("pwd", pws)
                .cacheMode(CacheMode.DEFAULT).execute();

        if (response.isSuccessful()) {
            String result = response.body().string();
            // The checks give exactly one message per body: "1" gives ASKMEFIRST, "2" gives
            // ASKMESECOND, "false" gives ASKMEZERO, and anything else, e.g. an empty body, gives
            // ASKMETHREE.
            if (result.equals("1")) {
                mHandler.obtainMessage(ASKMEFIRST, result).sendToTarget();

            }
            if (result.equals("2")) {
                mHandler.obtainMessage(ASKMESECOND, result).sendToTarget();

            }
            if (result.equals("false")) {
                mHandler.obtainMessage(ASKMEZERO, result).sendToTarget();

            } else if (!result.equals("1") && !result.equals("2")) {
                mHandler.obtainMessage(ASKMETHREE, result).sendToTarget();
            }
        } else {
            // A status outside 2xx also gives ASKMETHREE, carrying the error body.
            mHandler.obtainMessage(ASKMETHREE, response.body().string())
                    .sendToTarget();

        }


    }

    /**
     * Created on the main thread while the activity is constructed, so with the no-argument
     * constructor handleMessage runs on the main looper; that is what lets results from worker
     * threads show toasts and start activities.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ASKMEZERO:
                    ToastUtil.showToast(Activity_splash_yyb.this,
                            "用户名或者密码不正确,请重新输入!");
                    Intent intent0 = new Intent(Activity_splash_yyb.this, MainActivity.class);
                    startActivity(intent0);
                    finish();

                    break;
                case ASKMEFIRST:
                    finish();
                    Intent intent1 = new Intent(Activity_splash_yyb.this,
                            Activity_ChangePsw.class);
                    // Passes the user name from info.txt to the password-change screen under the
                    // "mUsername" key.
                    intent1.putExtra("mUsername", mUsername_askme);
                    startActivity(intent1);
                    ToastUtil.showToast(Activity_splash_yyb.this, "用户名第一次登陆!");

                    break;
                case ASKMESECOND:
                    finish();
                    Intent intent = new Intent(Activity_splash_yyb.this,
                            MainActivity_fragment_demo_view.class);
                    intent.putExtra("mUsername", mUsername_askme);
                    startActivity(intent);

                    // The repeat-login toast appears only when the shared flag
                    // Constant_askme.isToast is set.
                    if (Constant_askme.isToast) {
                        ToastUtil.showToast(Activity_splash_yyb.this,
                                "用户名非第一次登陆!");
                    }
                    break;
                case ASKMETHREE:
                    Intent intent3 = new Intent(Activity_splash_yyb.this, MainActivity.class);
                    startActivity(intent3);
                    finish();

                    break;

                case OK_CHECKLOGIN:
                    // An empty body, which requestToCheckLogin sends on errors, or the text
                    // "false" counts as a failed check and shows a toast; any other text is parsed
                    // as JSON.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        ToastUtil.showToast(Activity_splash_yyb.this, "登陆失败");
                        Intent intent7 = new Intent(Activity_splash_yyb.this, MainActivity_yyb.class);
                        intent7.putExtra("mFragmentNo", "0");
                        startActivity(intent7);
                        finish();
                    } else {
                        try {
                            Gson gson = new Gson();
                            GetCheckLogin getCheckLogin = gson.fromJson(msg.obj.toString(), GetCheckLogin.class);
                            String data = getCheckLogin.getData();
                            // Only a result field equal to "true" passes the data field on as
                            // "dataId"; a missing or different result, or a parse error below,
                            // opens the same screen without it and shows no toast.
                            if (TextUtils.isEmpty(getCheckLogin.getResult()) || !getCheckLogin.getResult().equals("true")) {
                                Intent intent5 = new Intent(Activity_splash_yyb.this, MainActivity_yyb.class);
                                intent5.putExtra("mFragmentNo", "0");
                                startActivity(intent5);
                                finish();
                            } else {
                                Intent intent6 = new Intent(Activity_splash_yyb.this, MainActivity_yyb.class);
                                intent6.putExtra("dataId", data);
                                intent6.putExtra("mFragmentNo", "0");
                                startActivity(intent6);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent8 = new Intent(Activity_splash_yyb.this, MainActivity_yyb.class);
                            intent8.putExtra("mFragmentNo", "0");
                            startActivity(intent8);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Blocking post of the phone number and the encrypted password. A 2xx reply forwards its body
     * as OK_CHECKLOGIN; any other status closes the body and forwards an empty string.
     */
    private void requestToCheckLogin(String url, String username, String password) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("CheckLogin")
                .params("username", username)
                .params("password", password)
                .cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_CHECKLOGIN, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_CHECKLOGIN, "").sendToTarget();
        }
    }

}
