/*
 * Loads the page named by the launching intent in a WebView with JavaScript and DOM storage on,
 * pages scaled to fit the screen and file access off. Back walks the WebView history before the
 * activity handles it. The WebView is paused, resumed and destroyed together with the activity.
 */
package com.tellator.www.yyb.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellator.www.yyb.R;

/**
 * 在WebView中播放视频资料，地址由extra "url"传入。
 */
public class PlayVideoWebViewActivity extends Activity {

    private WebView mWvPlayVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_play_video_web_view);
        mWvPlayVideo = (WebView) findViewById(R.id.ui_wv_play_video);

        WebSettings webSettings = mWvPlayVideo.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own width and zooms
        // it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        // 页面内的链接仍在本WebView中打开；WebChromeClient用于HTML5视频播放
        mWvPlayVideo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWvPlayVideo.setWebChromeClient(new WebChromeClient());

        // The activity that starts this one must put the address under the "url" key.
        mWvPlayVideo.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; only when none is left does the activity
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWvPlayVideo.canGoBack()) {
            mWvPlayVideo.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // 离开页面时暂停播放
        mWvPlayVideo.onPause();
        // The WebView is paused before super.onPause, and onResume resumes it after
        // super.onResume, mirroring that order.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWvPlayVideo.onResume();
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; the view must not be used after this.
        mWvPlayVideo.destroy();
        super.onDestroy();
    }
}
