/*
 * Shows a web report page inside a WebView with a progress bar and a back control. onCreate binds
 * the views and hands the page address to initUI. initUI loads the page, configures the settings,
 * keeps links on the same host inside the view and sends other links to an outside app. The
 * on-screen back controls and the hardware back key both step back through the page history first,
 * and close the screen only when no history is left.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

/**
 *数据分析
 */
public class Activity_Data_Analysis extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.progressBar1)
    ProgressBar mProgressBar1;
    @Bind(R.id.wb_web)
    WebView mWbWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_analysis_askme);
        ButterKnife.bind(this);
        // Views must be bound before initUI runs, because it uses mWbWeb and mProgressBar1.
        initUI("http://test.genelab.example/TableShow/drowIndex.aspx");
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                if (mWbWeb.canGoBack()) {//可以返回
                    mWbWeb.goBack();// 返回前一个页面
                } else {
                    finish();
                }
                break;
        }
    }
    private void initUI(String url) {
        mWbWeb.loadUrl(url);
        WebSettings webSettings=mWbWeb.getSettings();
        webSettings.setAllowFileAccess( false );

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口

        webSettings.setLoadsImagesAutomatically( true);//加载图片

        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webSettings.setUseWideViewPort(true);      //将图片调整到适合webview大小

        webSettings.setLoadWithOverviewMode(true);   // 缩放至屏幕大小

        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(true);        //设置出现缩放工具

        webSettings.setSupportZoom(true);    //设置支持缩放

        webSettings.setDomStorageEnabled(true);    //设置可以在网页本地存储信息

        webSettings.setDatabaseEnabled(true);     //设置可以进行数据库操作
        webSettings.setAllowFileAccess(false);
        mWbWeb.requestFocusFromTouch();

        // Host of the first page, captured once. A page address without a host leaves it null, and
        // then every link is opened outside the app.
        final String host = Uri.parse(url).getHost();
        mWbWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages of the report site stay here; links to other sites open in the browser.
                if (host != null && host.equals(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in both branches tells the WebView not to load the link itself,
                // since the branch has already handled it.
                return true;
            }
        });
        mWbWeb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears with the new value for any lower progress,
                // such as when the next page starts loading.
                if(newProgress==100){
                    mProgressBar1.setVisibility(View.GONE);
                }else{
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mProgressBar1.setProgress(newProgress);

                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWbWeb.canGoBack()) {
            mWbWeb.goBack();//返回上一页面的方法
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
