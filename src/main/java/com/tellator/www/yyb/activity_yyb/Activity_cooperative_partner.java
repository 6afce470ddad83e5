/*
 * Shows a partner page in a WebView. onCreate reads the title and url extras, binds the views,
 * sets the title and passes the address to initWebUI, which loads the page, configures the
 * WebView, registers a JavaScript bridge and routes links by host. The page can close the screen
 * through the bridge's back or skipTo calls, and the user can close it through the back container
 * or the back key. Each of these paths clears the WebView's cache, history and form data, then
 * finishes. onDestroy destroys the WebView and unbinds the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

/**
 *  最新合作商
 */
public class Activity_cooperative_partner extends AppCompatActivity {

    @Bind(R.id.wv_web) WebView mWvWeb;
    @Bind(R.id.ll_back) LinearLayout mLlBack;
    @Bind(R.id.tv_title_name) TextView mTvTitleName;
    @Bind(R.id.tv_head_right) TextView mTvHeadRight;
    @Bind(R.id.ll_head_right) LinearLayout mLlHeadRight;
    /**
     * The extras are copied into these fields before the views are bound, and both are null when
     * the launching Intent lacks them.
     */
    private String mTitle;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperative_partner);
        Intent intent=getIntent();
        mTitle=intent.getStringExtra("title");
        mUrl=intent.getStringExtra("url");
        // Binding must come before the setText below, which would otherwise dereference a null
        // field.
        ButterKnife.bind(this);//初始化注解控件
        mTvTitleName.setText(mTitle);
        initWebUI(mUrl);
    }

    @SuppressLint("JavascriptInterface")
    private void  initWebUI(String Url) {
        //加载需要显示的网页
        mWvWeb.loadUrl(Url);

        WebSettings webSettings=mWvWeb.getSettings();
        // 将图片以及加载好网页 进行缩放适屏
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); // 设定编码格式
        webSettings.setUseWideViewPort(true); // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setBuiltInZoomControls(true); // 设置原生的缩放控件
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setDomStorageEnabled(true); // DomStorage缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false); // 不许网页读取本机文件

        ButtonClick click=new ButtonClick();
        mWvWeb.addJavascriptInterface(click, click.toString());

        mWvWeb.requestFocusFromTouch();
        // A null url leaves host null, so every link followed from the page is handed to an
        // external activity rather than loaded here.
        final String host = Url == null ? null : Uri.parse(Url).getHost();
        //webView载体 覆盖shouldOverrideUrlLoading（）" 同站链接用webView打开，其他站点用系统浏览器打开"
        mWvWeb.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String Url)
            {
                // Same-host links, such as another page on the start page's host, reload in this
                // view. A different host or a hostless link goes to ACTION_VIEW, and a failure to
                // find a handler is only logged.
                if (host != null && host.equals(Uri.parse(Url).getHost())) {
                    view.loadUrl(Url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
    }



    /**
     * The bridge is registered under the name "button", so page scripts call these methods as
     * members of that global object.
     */
    class ButtonClick  {
        @JavascriptInterface
        public String toString() {
            return "button";
        }

        @JavascriptInterface
        public void back(String data)
        {
            // Any string containing back closes the screen, for example goback or back=1. Other
            // strings do nothing, and data must be non-null.
            if (data.contains("back"))
            {
                // Bridge methods are not called on the UI thread, so the WebView calls and finish
                // are posted to it.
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
        public void skipTo(String data){

            // This behaves exactly like back, despite its name.
            if (data.contains("back"))
            {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearWebview();
                        finish();
                    }
                });
            }
        }
    }

    //清理webview历史记录  cache
    private void clearWebview() {
        // The check matters when a posted bridge call runs after onDestroy has unbound the fields
        // to null.
        if (mWvWeb != null)
        {
            mWvWeb.clearCache(true);
            mWvWeb.clearHistory();
            mWvWeb.clearFormData();
        }
    }

    @OnClick({R.id.ll_back}) public void onClick() {
        clearWebview(); // 清理缓存
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode== KeyEvent.KEYCODE_BACK)
        {
            clearWebview();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }

}
