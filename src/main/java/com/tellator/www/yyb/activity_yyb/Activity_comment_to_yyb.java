/*
 * Shows a web page in a WebView under a title bar, taking the page address and title from the
 * launching Intent's url and name extras. onCreate binds the views, sets the title and hands the
 * address to initWebUI. initWebUI loads the page, configures the WebView, exposes a JavaScript
 * bridge object and installs a client that keeps same-host links in the view and sends others to
 * an external activity. Leaving by the back key or the back container clears the WebView's cache,
 * history and form data before finishing, and onDestroy destroys the WebView and releases the
 * bound views.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

/**
 * 品牌简介界面--评论
 */
public class Activity_comment_to_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back) LinearLayout mLlBack;
    @Bind(R.id.tv_left_text) TextView mTvLeftText;
    @Bind(R.id.tv_title_synopsis) TextView mTvTitleSynopsis;
    @Bind(R.id.tv_today_line) TextView mTvTodayLine;
    @Bind(R.id.tv_month_line) TextView mTvMonthLine;
    @Bind(R.id.tv_year_line) TextView mTvYearLine;
    @Bind(R.id.tv_right_text) TextView mTvRightText;
    @Bind(R.id.iv_head_right) ImageView mIvHeadRight;
    @Bind(R.id.ll_head_right) LinearLayout mLlHeadRight;
    @Bind(R.id.rl_head) LinearLayout mRlHead;
    @Bind(R.id.wv_web) WebView mWvWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_to_yyb);
        // This must run after setContentView and before any field is used, since the fields stay
        // null until the layout's views are looked up.
        ButterKnife.bind(this);//初始化注解控件
        Intent intent=getIntent();
        String url=intent.getStringExtra("url");//url
        String name=intent.getStringExtra("name"); //标题
        // A missing name extra arrives as null, and the title then shows empty.
        mTvTitleSynopsis.setText(name);

        initWebUI(url);
    }

    @SuppressLint("JavascriptInterface")
    private  void initWebUI(String Url) {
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
        // The bridge is exposed to page scripts under the name its toString returns.
        mWvWeb.addJavascriptInterface(click, click.toString());

        mWvWeb.requestFocusFromTouch();
        // The host is computed once from the start address. When url is missing, host is null and
        // every followed link leaves the view.
        final String host = Url == null ? null : Uri.parse(Url).getHost();
        //webView载体 覆盖shouldOverrideUrlLoading（）" 同站链接用webView打开，其他站点用系统浏览器打开"
       mWvWeb.setWebViewClient(new WebViewClient()
        {
            public boolean shouldOverrideUrlLoading(WebView view, String Url)
            {
                // For example, with a start page on host A, a clicked link on A loads in place. A
                // link on host B, or one with no host such as a mailto link, opens through
                // ACTION_VIEW.
                if (host != null && host.equals(Uri.parse(Url).getHost())) {
                    view.loadUrl(Url);
                } else {
                    try {
                        // If no installed app can handle the link, the exception is only logged
                        // and the page stays as it is.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in both branches tells the WebView the navigation was handled
                // here.
                return true;
            }
        });
    }

    class ButtonClick {
        @JavascriptInterface
        public String toString() {
            return "button";
        }

        @JavascriptInterface
        public void click0() {

        }

        @JavascriptInterface
        public void skipTo(String data) {

        }
    }

    //清理webview历史记录  cache
    private void clearWebview() {
        // Passing true also removes cached files on disk, not only the in-memory cache.
        mWvWeb.clearCache(true);
        mWvWeb.clearHistory();
        mWvWeb.clearFormData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode==KeyEvent.KEYCODE_BACK)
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

    @OnClick({R.id.ll_back, R.id.ll_head_right}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                clearWebview();
                finish();
                break;

        }
    }

}
