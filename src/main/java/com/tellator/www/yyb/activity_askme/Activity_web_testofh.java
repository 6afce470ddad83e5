/*
 * Opens a web page inside the app for the username passed as the "mUsername" extra. The page
 * address is Constant_askme.ZHENGFUURL with the username appended. JavaScript and DOM storage are
 * enabled, and links open in the same WebView. Both the on-screen back text and the hardware back
 * key step back through the page history first and close the activity only when there is no page
 * to go back to.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.utils.Constant_askme;

/**
 * 诊服(采样)网页,按用户名打开
 */
public class Activity_web_testofh extends AppCompatActivity {

    private TextView mTvBack;
    private TextView mTvTitlename;
    private WebView mWbWeb;
    private String mUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_testofh);
        // The username is appended to the URL as it is, with no encoding, so with a username u1
        // the loaded address is ZHENGFUURL followed by "u1".
        mUsername = getIntent().getStringExtra("mUsername");
        initUI();
    }

    private void initUI() {
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvTitlename = (TextView) findViewById(R.id.tv_titlename);
        mWbWeb = (WebView) findViewById(R.id.wb_web);
        mTvTitlename.setText("诊服");
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back in the WebView history comes first, so a user several pages in
                // returns page by page before the activity closes.
                if (mWbWeb.canGoBack()) {
                    mWbWeb.goBack();
                } else {
                    finish();
                }
            }
        });

        WebSettings webSettings = mWbWeb.getSettings();
        // The page needs JavaScript and DOM storage turned on here, before the first loadUrl, so
        // that the settings apply to that load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWbWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this WebView and returning true keeps link clicks inside the
                // app instead of passing them to an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        mWbWeb.loadUrl(Constant_askme.ZHENGFUURL + mUsername);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key when there is history. Other keys, and back on the first page,
        // go to the default handling, which for back finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWbWeb.canGoBack()) {
            mWbWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
