/*
 * Shows a fixed activities web page in a WebView with JavaScript, DOM storage and zoom enabled.
 * Page scripts can close the screen through a bridge object, and links are split by host:
 * same-host links load inside the view, and others go to whatever app handles them. The back key
 * first walks the WebView's history; once none remains, it clears the cache, history and form data
 * and finishes.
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

public class Activity_activity_lists extends AppCompatActivity {

    @Bind(R.id.wv_web)
    WebView mWvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_lists);
        ButterKnife.bind(this);
        String url = "http://mall.shop.example/App/Active/index";
        initWebUI(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebUI(String url) {
        mWvWeb.loadUrl(url);
        WebSettings webSettings = mWvWeb.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);  //支持 javascript
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);  // 支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        ButtonClick buttonClick = new ButtonClick();
        // The bridge is registered under its toString() value, which is "button", so page scripts
        // reach it as window.button.
        mWvWeb.addJavascriptInterface(buttonClick, buttonClick.toString());
        mWvWeb.requestFocusFromTouch();
        // Captured once from the starting address. For example, a link on the same host loads in
        // place, while a mailto: link has a null host, fails the equals check and goes to
        // ACTION_VIEW.
        final String host = Uri.parse(url).getHost();
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (host.equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // With no app to open the link, the exception is printed and the page
                        // stays where it is.
                        e.printStackTrace();
                    }
                }
                // Returning true means the WebView itself does not continue this navigation; the
                // branch above decides where it goes.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWvWeb.canGoBack() == true) {
                mWvWeb.goBack();
            } else {
                clearWebview();
                finish();
            }
            // The super call is skipped for the back key, so the default back handling never runs;
            // closing happens only through finish above.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clearWebview() {
        //清除WebView的缓存
        if (mWvWeb != null) {
            mWvWeb.clearCache(true);
            mWvWeb.clearHistory();
            mWvWeb.clearFormData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before the bindings are cleared, since unbind nulls mWvWeb.
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }

    class ButtonClick {
        @JavascriptInterface
        public void back(String type) {
            // Bridge methods are called on a WebView worker thread rather than the main thread, so
            // closing is posted with runOnUiThread; any argument containing "back", such as
            // "goback", closes the screen.
            if (type.contains("back")) {
                Activity_activity_lists.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearWebview();
                        finish();
                    }
                });
            }
        }

        /**
         * Behaves exactly like back; any other argument is ignored.
         */
        @JavascriptInterface
        public void skipTo(String type) {
            if (type.contains("back")) {
                Activity_activity_lists.this.runOnUiThread(new Runnable() {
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
