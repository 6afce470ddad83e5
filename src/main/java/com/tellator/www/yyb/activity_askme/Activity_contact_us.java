/*
 * Shows the installed version name and checks it against the server's version when iv_nowifi is
 * tapped. initUI calls getVersion, which fills both mVersion and mVersionCode for later
 * comparison. A tap creates mHandler on the main thread and then starts a worker thread that posts
 * to the server and sends the reply body to that handler. The handler parses the JSON and shows an
 * update dialog that opens a download link, or a toast saying the app is current. The handler must
 * exist before requestToVer runs, because the worker thread posts through it.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.VersionBean;
import com.tellator.www.yyb.bean_askme.VersionJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * About screen that shows the installed version name; tapping iv_nowifi asks the server for its
 * version and compares the reply with the installed version.
 */
public class Activity_contact_us extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    /**
     * Replaced on every tap of iv_nowifi. It is read from the worker thread in requestToVer.
     */
    private Handler mHandler;
    /**
     * Message code that marks a server reply carrying the version JSON.
     */
    private static final int OK_VER = 1;
    private String mVersion;
    /**
     * Filled as a side effect of getVersion. It stays 0 if the package lookup fails.
     */
    private int mVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        TextView tv_banben = (TextView) findViewById(R.id.tv_banben);
        ImageView iv_nowifi = (ImageView) findViewById(R.id.iv_nowifi);

        // Must run before any check, since it also sets mVersionCode.
        mVersion = getVersion();
        mTvTitlename.setText("关于");
        tv_banben.setText("版本号 : V" + mVersion);
        iv_nowifi.setClickable(true);
        // iv_nowifi has no ButterKnife binding, so it is wired here with this activity as its
        // listener. That is how its case in onClick is reached.
        iv_nowifi.setOnClickListener(this);
    }

    /**
     * Serves two paths: ButterKnife calls it for the back views, and iv_nowifi reaches it as a
     * plain OnClickListener.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nowifi:
                // A Handler built without a Looper attaches to the current thread's looper.
                // onClick runs on the main thread, so replies are handled where dialogs and toasts
                // may be shown.
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // A reply that arrives after the screen is closed is dropped.
                        if (isFinishing()) return;
                        switch (msg.what) {
                            case OK_VER:
                                // A reply whose text is "false" counts as no data and shows
                                // nothing.
                                if (msg.obj.equals(false) || msg.obj.toString().equals("false"))
                                    return;
                                Gson gson = new Gson();
                                VersionJson versionJson;
                                try {
                                    versionJson = gson.fromJson(msg.obj.toString(), VersionJson.class);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // Only the first row is read; an empty reply or one without
                                // rows shows nothing.
                                if (versionJson == null || versionJson.getRows() == null || versionJson.getRows().isEmpty()) {
                                    return;
                                }
                                ArrayList<VersionBean> rows = versionJson.getRows();
                                String detail = rows.get(0).getDetail();
                                // Server line breaks become real newlines in the dialog text. For
                                // example "fix A<br/>fix B" becomes two lines.
                                if (!TextUtils.isEmpty(detail) && detail.contains("<br/>")) {
                                    detail = detail.replace("<br/>", "\n");
                                }
                                String verandcode = rows.get(0).getVer();
                                // "name@code" form, e.g. "1.2.0@15" gives ver "1.2.0" and code 15.
                                // The prompt appears only when 15 is greater than mVersionCode and
                                // the names differ. A non-numeric code shows nothing.
                                if (verandcode.contains("@")) {
                                    String[] split = verandcode.split("@");
                                    // String.split drops trailing empty parts. So "1.2.0@" gives
                                    // one element, and the handler breaks without any dialog or
                                    // toast.
                                    if (split.length > 1) {
                                        String ver = split[0];
                                        int code;
                                        try {
                                            code = Integer.parseInt(split[1]);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // The server's url field is appended to the fixed download
                                        // base.
                                        final String url = "https://app.example:8444/download/" + rows.get(0).getUrl();
                                        if (code > mVersionCode) {
                                            if (!mVersion.equals(ver)) {
                                                // The dialog cannot be cancelled, so the user must
                                                // choose. "下次" only closes it.
                                                new android.support.v7.app.AlertDialog.Builder(Activity_contact_us.this).setTitle("新版本提示").setCancelable(false).setMessage("发现新版本,是否现在进行更新?\n" + detail).setNegativeButton("下次", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // A VIEW intent hands the link to whatever app
                                                        // handles it, such as a browser.
                                                        Intent intent = new Intent();
                                                        intent.setAction("android.intent.action.VIEW");
                                                        intent.setData(Uri.parse(url));
                                                        startActivity(intent);
                                                    }
                                                }).show();
                                            }
                                        } else {
                                            ToastUtil.showToast(Activity_contact_us.this, "已是最新版本!");
                                        }
                                    }
                                    // Ends handling for every "@" reply, so the plain-name branch
                                    // below never sees one.
                                    break;
                                }
                                // With no "@", only the names are compared. Any difference, older
                                // or newer, shows the prompt. For example, a server "1.1.0"
                                // against installed "1.2.0" still shows it.
                                final String url = "https://app.example:8444/download/" + rows.get(0).getUrl();
                                if (!mVersion.equals(verandcode)) {
                                    new android.support.v7.app.AlertDialog.Builder(Activity_contact_us.this).setTitle("新版本提示").setCancelable(false).setMessage("发现新版本,是否现在进行更新?\n" + detail)
                                            .setNegativeButton("下次", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.setData(Uri.parse(url));
                                            startActivity(intent);
                                        }
                                    }).show();
                                } else {
                                    ToastUtil.showToast(Activity_contact_us.this, "已是最新版本!");
                                }
                                break;
                        }
                        super.handleMessage(msg);
                    }
                };
                // execute() in requestToVer blocks, so it runs off the main thread. An IOException
                // is only printed, and the user sees nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToVer("https://app.example:8444/AjaxApp/Android.cspx");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            // Both back views close the screen.
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

    /**
     * 获取当前版本的版本号
     */
    public String getVersion() {
        // Returned unchanged if the lookup throws, so the label then reads "版本号 : V".
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager manager = this.getPackageManager();
            PackageInfo info = null;
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
            mVersionCode = info.versionCode;//做版本对比
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 请求服务器的版本号
     *
     * @param url
     * @throws IOException
     */
    private void requestToVer(String url) throws IOException {
        // A blocking POST tagged with this activity, so onDestroy can cancel it. It uses the cache
        // key "ver".
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("ver")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // On success the body is read fully as text. Otherwise the body is closed and no message
        // is sent, so nothing is shown.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // Called from the worker thread. The message is queued to the main-thread handler with
            // the body as obj.
            mHandler.obtainMessage(OK_VER, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, such as a version check in flight.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
