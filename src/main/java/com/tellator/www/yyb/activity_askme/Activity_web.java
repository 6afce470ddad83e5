/*
 * Shows a web page passed in through the launching intent inside a WebView, with a header label
 * and a loading progress bar. onCreate reads the intent extras and picks the header label from the
 * typeNo and isManual extras. It then hands the url to initUI, which loads it and configures the
 * WebView and its clients. Back navigation walks the WebView's own history first and finishes the
 * activity only when none is left. This holds for both the hardware back key and the two back
 * views, and every finish also strips the window's views.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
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

public class Activity_web extends AppCompatActivity {

    @Bind(R.id.wb_web)
    WebView mWbWeb;
    @Bind(R.id.progressBar1)
    ProgressBar mProgressBar1;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;

    /**
     * Set once in onCreate from the typeNo extra and read there to choose the header label.
     */
    private String mTypeNo;
    private String mCategory;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mTypeNo = intent.getStringExtra("typeNo");
        String url = intent.getStringExtra("url");
        mCategory = intent.getStringExtra("category");
        String text = intent.getStringExtra("text");
        String title = intent.getStringExtra("title");
        String time = intent.getStringExtra("time");
        String aShow = intent.getStringExtra("isShow");
        String isManual = intent.getStringExtra("isManual");
        // The title extra goes to the secondary title view; a null title leaves that view showing
        // nothing.
        mTvTitleName1.setText(title);
        // A header label is chosen only when typeNo is non-empty; otherwise mTvTitlename keeps the
        // text the layout gives it.
        if (!TextUtils.isEmpty(mTypeNo)) {
            // The help value is checked on its own: it hides the secondary title and sets the
            // header. It matches none of the numeric codes below, so no later branch overwrites
            // it.
            if (mTypeNo.equals("帮助与支持")) {
                mTvTitleName1.setVisibility(View.GONE);
                mTvTitlename.setText("帮助与支持");
            }
            // isManual must be exactly "yes" to use the first code table, and the same code means
            // different things in the two tables. For example, typeNo "11" with isManual "yes"
            // takes the first label below, while "11" without it falls to the last test in the
            // else branch.
            if (!TextUtils.isEmpty(isManual) && isManual.equals("yes")) {
                if (mTypeNo.equals("11")) {
                    mTvTitlename.setText("图片");
                }
                if (mTypeNo.equals("12")) {
                    mTvTitlename.setText("视频");
                }
                if (mTypeNo.equals("13")) {
                    mTvTitlename.setText("语音");
                }
                if (mTypeNo.equals("10")) {
                    mTvTitlename.setText("文档");
                }
            } else {
                if (mTypeNo.equals("1")) {
                    mTvTitlename.setText("动态");
                }
                if (mTypeNo.equals("2")) {
                    mTvTitlename.setText("期刊");
                }
                if (mTypeNo.equals("3")) {
                    mTvTitlename.setText("产品");
                }
                if (mTypeNo.equals("8")) {
                    mTvTitlename.setText("文献");
                }
                if (mTypeNo.equals("11")) {
                    mTvTitlename.setText("OA通知");
                }
            }
        }
        // initUI gets the url extra exactly as received, after the header has been set.
        initUI(url);
    }

    private void initUI(String url) {
        mWbWeb.loadUrl(url);
        WebSettings webSettings = mWbWeb.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        webSettings.setUseWideViewPort(true);    //wap在这里加这一个属性
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript, DOM storage and the database API are all enabled so that script-driven pages
        // can run in the view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //设置适应Html5的一些方法
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // File access stays off, and pages loaded from file URLs may not reach other file content
        // or content from other origins.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        mWbWeb.requestFocusFromTouch();
        // The WebView does not save downloads itself; MyWebViewDownLoadListener passes them on to
        // another app.
        mWbWeb.setDownloadListener(new MyWebViewDownLoadListener());
        //设置Web视图
        mWbWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded back into this same WebView, so navigation stays inside the
                // activity and builds the history that canGoBack later walks.
                view.loadUrl(url);
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                return true;
            }
        });
        mWbWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress在0~100范围
                if (newProgress == 100) {
                    // At 100 the bar is hidden; any lower value shows it at that level, e.g. 40
                    // shows the bar at 40.
                    mProgressBar1.setVisibility(View.GONE);
                } else {
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mProgressBar1.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with WebView history steps back one page and consumes the key by returning true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWbWeb.canGoBack()) {
            mWbWeb.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With no history left, back finishes the activity directly instead of passing the key
            // to the superclass.
            finish();
            return false;
        }
        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every path that ends this activity goes through here. All views, the WebView among them, are
     * removed from the window's decor view before the normal finish runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    /**
     * Passes each download URL to whichever app handles ACTION_VIEW for it. When none is
     * installed, the ActivityNotFoundException is printed and the download goes nowhere, with no
     * message to the user.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause and resumed after its resume, so
        // it is active only while the activity is.
        mWbWeb.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWbWeb.onResume();
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        // Both back views act like the hardware back key: they go one step back in WebView history
        // when there is any, and otherwise finish.
        switch (view.getId()) {
            case R.id.tv_back:
                if (mWbWeb.canGoBack()) {
                    mWbWeb.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_back_text:
                if (mWbWeb.canGoBack()) {
                    mWbWeb.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

}
