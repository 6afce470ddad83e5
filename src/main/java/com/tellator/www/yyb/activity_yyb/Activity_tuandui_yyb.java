/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, DOM storage and
 * zoom turned on. Links on the start page's host load in place, and links to other hosts go to an
 * outside app. Unlike the other web screen here, the back key first steps back through page
 * history, and only clears the WebView and finishes when no history is left. Page scripts can also
 * close the screen through the "button" object.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;

public class Activity_tuandui_yyb extends AppCompatActivity {
    private String mTitle;
    private String mUrl;

    @Bind(R.id.wv_web)
    WebView mWvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuandui_yyb);
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        // Runs after the extras are read but before initWebUI, because initWebUI needs mWvWeb.
        ButterKnife.bind(this);
        initWebUI(mUrl);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebUI(String url) {
        mWvWeb.loadUrl(url);
        WebSettings settings = mWvWeb.getSettings();
        settings.setAllowFileAccess(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置默认编码格式
        settings.setDefaultTextEncodingName("utf-8");
        // 设置是否使用宽视口
        settings.setUseWideViewPort(true);
        // 设置是否在加载后缩放屏幕以适合内容
        settings.setLoadWithOverviewMode(true);
        // 设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置是否支持存储
        settings.setDomStorageEnabled(true);
        // 设置是否允许数据库
        settings.setDatabaseEnabled(true);
        // 设置是否支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(false);

        // 注册JS接口，名称取自toString()
        ButtonClick buttonClick = new ButtonClick();

        // Pages reach this object as window.button; changing what toString returns changes that
        // name and breaks existing page calls.
        mWvWeb.addJavascriptInterface(buttonClick, buttonClick.toString());

        mWvWeb.requestFocusFromTouch();

        // With a null address, or one with no host, host stays null and every link is sent outside
        // the app.
        final String host = url == null ? null : Uri.parse(url).getHost();
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // With a start page on host h, a link on host h loads here, while any other host,
                // or a scheme with no host such as tel:, goes through ACTION_VIEW; when no app can
                // handle it, the exception is only logged.
                if (host != null && host.equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // true stops the WebView from loading the address itself, because each branch has
                // already handled it.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 覆盖默认的后退键功能
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果有上一个网页则返回上一个网页
            if (mWvWeb.canGoBack()) {
                mWvWeb.goBack();
            } else {
                // 否则退出当前Activity
                clearWebview();
                finish();

            }

            // Returning false without calling super keeps the default back handling from also
            // closing the screen after goBack.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    // JS交互接口，接收H5页面的返回信息
    class ButtonClick {
        @JavascriptInterface
        public void back(String data) {
            // Called on the WebView's bridge thread, so closing is posted to the UI thread; only
            // an argument containing "back", e.g. "goback", acts.
            if (data.contains("back")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearWebview();
                        finish();
                    }
                });

            }

        }

        @JavascriptInterface
        public void skipTo(String data) {
            // Same behaviour as back: any argument containing "back" clears and closes, and
            // anything else is ignored.
            if (data.contains("back")) {
                runOnUiThread(new Runnable() {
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

    /**
     * Drops cached resources, history and form data; the null check covers calls made after
     * onDestroy's unbind.
     */
    private void clearWebview() {
        if (mWvWeb != null) {
            mWvWeb.clearCache(true);
            mWvWeb.clearHistory();
            mWvWeb.clearFormData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before ButterKnife.unbind sets the field to null.
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }



}
