/*
 * Displays a web page in a WebView that shares the app's HTTP login session. onCreate binds the
 * views, reads url, name and mUid from the launching intent and sets the title. initWebUI then
 * copies the first cookie held by the OkHttp client into the WebView cookie store and loads the
 * page; if no cookie exists, it opens the login screen and finishes instead. Links to the starting
 * host stay in the WebView and others go to external apps, while page script can open a reply
 * screen through ButtonClick. Back clears cache, history and form data before finishing.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Cookie;

public class Activity_product_comment_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.wv_web)
    WebView mWvWeb;
    @Bind(R.id.tv_left_text)
    TextView mTvLeftText;
    @Bind(R.id.tv_title_synopsis)
    TextView mTvTitleSynopsis;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    @Bind(R.id.tv_right_text)
    TextView mTvRightText;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.rl_head)
    LinearLayout mRlHead;
    private List<String> mList;
    /**
     * Only the first cookie in the store is taken, with no check of its domain against the url.
     */
    private Cookie mCookie;
    /**
     * User id from the launching intent, appended as the userid query parameter in
     * ButtonClick.skipTo; it is null if the extra was absent.
     */
    String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_comment_yyb);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        String url=intent.getStringExtra("url");
        String name=intent.getStringExtra("name");
        mUid=intent.getStringExtra("mUid");
        mTvTitleSynopsis.setText(name);
        initWebUI(url);
    }


    @SuppressLint("JavascriptInterface")
    private void initWebUI(String url) {
        // Reads every cookie the shared OkHttp client has collected, so this screen depends on an
        // earlier login request having gone through that client.
        List<Cookie> list = OkHttpUtils.getInstance().getCookieJar().getCookieStore().getAllCookie();
        if (list != null && !list.isEmpty()) {
            mCookie = list.get(0);
            // The cookie is written before loadUrl below so that the first page request already
            // carries the session.
            synCookies(this,url,mCookie);
        }else {
            ToastUtil.showToast(this,"获取登陆信息失败,请重新登陆!");
            Intent intent=new Intent(Activity_product_comment_yyb.this,Activity_login_yyb.class);
            intent.putExtra("mFragmentNo","2");
            startActivity(intent);
            finish();
            return;
        }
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
        ButtonClick click = new ButtonClick();
        // toString returns "button", so page script reaches these methods through a global object
        // named button.
        mWvWeb.addJavascriptInterface(click,click.toString());
        mWvWeb.requestFocusFromTouch();
        // Host of the starting url, captured once. A null url gives a null host, which sends every
        // later link to an external app.
        final String host = url == null ? null : Uri.parse(url).getHost();
        mWvWeb.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Example: starting on host A, a link on host A loads here, while a link to
                    // host B, or a mailto link with no host, goes to ACTION_VIEW.
                    if (host != null && host.equals(Uri.parse(url).getHost())) {
                        view.loadUrl(url);
                    } else {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning true in both branches means the WebView never navigates by itself;
                    // every link passes through this check.
                    return true;
                }
            });
    }
    /**
     * Clears every session cookie in the WebView store before adding the given one, so an earlier
     * session does not linger.
     */
    public static void  synCookies(Context context,String url,Cookie cookie){
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();//移除
        // String.valueOf uses okhttp3.Cookie.toString, which renders the Set-Cookie form
        // (name=value plus attributes) that setCookie accepts.
        cookieManager.setCookie(url, String.valueOf(cookie));
        CookieSyncManager.getInstance().sync();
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
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            clearWebview();
            finish();
            return false;
        }
        return super.onKeyDown(keyCoder, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_back, R.id.ll_head_right})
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

    /**
     * Exposed to the page's JavaScript under the name returned by toString().
     */
    class ButtonClick {
        /**
         * Base URL; skipTo drops its final character before appending a path from the page.
         */
        String url="http://shop.example/";
        @JavascriptInterface
        public void click0() {
            show("title", "");
        }
        @JavascriptInterface
        public void skipTo(String str) {
            // Example: with str "/reply?id=7" and mUid "42", the result is the base without its
            // trailing slash plus "/reply?id=7&userid=42". So str must begin with a slash and
            // already contain a query, since userid is appended with "&".
            String yuming=url.substring(0,url.length()-1);
            Intent intent=new Intent(Activity_product_comment_yyb.this,Activity_comment_to_yyb.class);
            intent.putExtra("url",yuming+str+"&userid="+mUid);
            intent.putExtra("name","评价回复");
            startActivity(intent);
        }
        @Override
        @JavascriptInterface
        public String toString() {
            return "button";
        }
        private void show(String title, String data) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getWindow().getContext());
            builder.setTitle(title)
                    .setMessage(data).setPositiveButton("确定", null)
                    .create().show();
        }
    }
}
