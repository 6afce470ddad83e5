/*
 * Shows an order page in a WebView whose address is a fixed base plus the data1 extra. initWebUI
 * copies the first cookie from the OkHttpUtils cookie store into the WebView, or sends the user to
 * login and finishes when the store is empty. Navigation keeps only http and https links in the
 * view and hands alipays: links to another app. Page script calls skipTo on the object registered
 * as "button" to offer a download dialog or close the page.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Cookie;

/**
 * 订单详情
 */
public class Activity_order_detail_yyb extends AppCompatActivity {


    @Bind(R.id.wv_web)
    WebView mWvWeb;
    private Cookie mCookie;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_yyb);
        ButterKnife.bind(this);
        String data1 = getIntent().getStringExtra("data1");
        initWebUI("http://mall.shop.example/" + data1);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebUI(String url) {
        List<Cookie> allCookie = OkHttpUtils.getInstance().getCookieJar().getCookieStore().getAllCookie();
        //webview设置用户信息
        if (allCookie != null && !allCookie.isEmpty()) {
            // Only index 0 is copied; with two stored cookies, the second never reaches the
            // WebView.
            mCookie = allCookie.get(0);
            synCookies(this, url, mCookie);
        } else {
            // With no stored cookie there is no session to hand over, so the login screen opens
            // with mFragmentNo "2", and the return keeps the rest of setup from running on the
            // finishing activity.
            ToastUtil.showToast(this, "获取登陆信息失败,请重新登陆!");
            Intent intent = new Intent(this, Activity_login_yyb.class);
            intent.putExtra("mFragmentNo", "2");
            startActivity(intent);
            finish();
            return;
        }
        mWvWeb.loadUrl(url);

        WebSettings webSettings = mWvWeb.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Needed for page script to reach skipTo through the interface added below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);

        ButtonClick clickListner = new ButtonClick();
        // Script sees the object under clickListner.toString(), which ButtonClick overrides to
        // return "button", so the page calls window.button.skipTo(...).
        mWvWeb.addJavascriptInterface(clickListner, clickListner.toString());
        mWvWeb.requestFocusFromTouch();
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ACTION_VIEW passes the alipays: link to whatever app handles that scheme; with
                // none installed, startActivity throws and the catch shows a toast instead of
                // crashing.
                if (url.startsWith("alipays:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_order_detail_yyb.this, "为检测到支付宝APP");
                    }
                    return false;
                } else {
                    // Other links load in this view only for http or https; returning true marks
                    // each one as handled, so a link such as tel:123 is dropped.
                    if (isWebUrl(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            }
        });

    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }



    /**
     * 给webview设置cookie
     *
     * @param context   context
     * @param url       String 路径
     * @param dataSaver Cookie
     */
    public static void synCookies(Context context, String url, Cookie dataSaver) {
        // Must come before CookieSyncManager.getInstance below, which throws if no instance was
        // created.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        cookieManager.removeSessionCookie();
        // The stored value is the OkHttp Cookie's toString text, name=value followed by its
        // attributes, set for this URL.
        cookieManager.setCookie(url, String.valueOf(dataSaver)); //domain 表示是哪个域名下面
        CookieSyncManager.getInstance().sync();//低版本
    }


    /**
     * 生命周期
     */
    @Override
    protected void onDestroy() {
        // The view is cleared and destroyed before unbind sets mWvWeb to null, which these calls
        // would otherwise hit.
        super.onDestroy();
        clearWebview();
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }

    /**
     * 清除WebView缓存
     */
    private void clearWebview() {
        mWvWeb.clearCache(true);
        mWvWeb.clearHistory();
        mWvWeb.clearFormData();
    }

    /**
     * JS调用android的方法
     */

    class ButtonClick {
        /**
         * The WebView calls this on a background thread, so UI work is posted with runOnUiThread.
         * The two checks are separate: a string with both "report.bsm" and "back=back" runs both.
         */
        @JavascriptInterface
        public void skipTo(final String data1) {
            if (data1.contains("report.bsm")) {
                Activity_order_detail_yyb.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the last character to get the address to open: "a/report.bsm?"
                        // becomes "a/report.bsm".
                        final String substring = data1.substring(0, data1.length() - 1);
                        final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_order_detail_yyb.this , true);
                        myDialogForWarning.setVisibilit(true);
                        myDialogForWarning.setmTvchange("是否现在下载?");
                        myDialogForWarning.setYesOnclickListener("现在", new MyDialogForWarning.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                if (isWebUrl(substring)) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(substring);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1.0f;
                                getWindow().setAttributes(lp);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                myDialogForWarning.dismiss();
                            }
                        });
                        myDialogForWarning.setNoOnclickListener("下次", new MyDialogForWarning.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1.0f;
                                getWindow().setAttributes(lp);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                myDialogForWarning.dismiss();
                            }
                        });
                        myDialogForWarning.show();
                        // The window fades to alpha 0.4 behind the dialog; each button sets it
                        // back to 1.0 before dismissing.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 0.4f;
                        getWindow().setAttributes(lp);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        // Not cancelable, so back or an outside tap cannot close the dialog and
                        // leave the window faded.
                        myDialogForWarning.setCancelable(false);
                    }
                });
            }

            // Any string holding "back=back" clears the WebView and finishes the activity, and
            // onDestroy then destroys the view.
            if(data1.contains("back=back")){
                Activity_order_detail_yyb.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearWebview();
                        finish();
                    }
                });
            }

        }

        @Override
        @JavascriptInterface
        public String toString() {
            return "button";
        }
    }


}
