/*
 * Shows a score detail page in a WebView. onCreate binds the views, reads the data extra and loads
 * the fixed base URL with that extra appended. Every followed link stays inside the WebView. The
 * header back button clears cache, history and form data before finishing. onDestroy clears again
 * and destroys the WebView before unbinding.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

public class Activity_score_detail_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.wv_web)
    WebView mWvWeb;
    /**
     * Path suffix from the launching intent. If the extra is absent, getStringExtra returns null
     * and string concatenation appends the text "null" to the base URL.
     */
    String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail_yyb);
        ButterKnife.bind(this);
        data=getIntent().getStringExtra("data");
        initUI();
    }

    private void initUI() {
        mTvTitleName.setText("查看月积分");
        // Example: data "m/3" yields the base URL followed by "m/3"; the base already ends with a
        // slash, so data should not start with one.
        initWebUI("http://shop.example/"+data);
    }

    @OnClick({R.id.ll_back, R.id.tv_title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                clearWebview();
                finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebUI(String url) {
        mWvWeb.loadUrl(url);
        WebSettings webSettings =  mWvWeb.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        mWvWeb.requestFocusFromTouch();
        mWvWeb.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // There is no host check here, so any link, including one to another site, loads
                // in this WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }
    /**
     * 清理缓存
     */
    private void clearWebview() {
        mWvWeb.clearCache(true);
        mWvWeb.clearHistory();
        mWvWeb.clearFormData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing has to come before destroy, because the WebView cannot be used once it is
        // destroyed.
        clearWebview();
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }
}
