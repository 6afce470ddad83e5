/*
 * Opens a fixed web address in a WebView and reacts to two kinds of URL as the WebView starts
 * loading them. A URL containing exit.html wipes the WebView's cache, history and form data and
 * closes the screen. A URL containing type=0 has its code and name query values paired up, and the
 * pairs go to Activity_PDinfo_JZYX along with the data this screen was started with. The intent
 * extras read in onCreate are held only to be forwarded in that second case.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.zhinanName;
import com.tellator.www.yyb.ui.SerializableMap;

import java.util.ArrayList;
import java.util.List;

public class Activity_web_zhinan extends AppCompatActivity {

    @Bind(R.id.wb_web)
    WebView mWbWeb;
    @Bind(R.id.progressBar1)
    ProgressBar mProgressBar1;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;

    /**
     * mTreeMap, mList and the three user strings are taken from the launch intent and forwarded
     * unchanged to Activity_PDinfo_JZYX.
     */
    private SerializableMap mTreeMap;
    private List mList;
    private String mUserxinxi;
    private String mIsAgency;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_zhinan);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras() is read without a check, so the launching intent must carry extras. mTreeMap
        // must be a SerializableMap and list an ArrayList, or the casts fail.
        mTreeMap = (SerializableMap) intent.getExtras().get("mTreeMap");
        mList = (ArrayList) intent.getSerializableExtra("list");
        mUserxinxi = intent.getStringExtra("mUserxinxi");
        mIsAgency = intent.getStringExtra("mIsAgency");
        mUserId = intent.getStringExtra("mUserId");

        // The page is fixed here and is not taken from the intent.
        String url = "http://shop.example/";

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
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //设置适应Html5的一些方法
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);

        mWbWeb.requestFocusFromTouch();
        //设置视图
        mWbWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // onPageStarted sees every URL the WebView begins loading, including links routed
                // through shouldOverrideUrlLoading below. exit.html is tested first, so a URL that
                // matches both tests takes only this branch.
                if (url.contains("exit.html")) {
                    mWbWeb.clearCache(true);
                    mWbWeb.clearHistory();
                    mWbWeb.clearFormData();
                    finish();
                } else if (url.contains("type=0")) {
                    Uri parse = Uri.parse(url);
                    String Code = parse.getQueryParameter("code");
                    String Name = parse.getQueryParameter("name");
                    // Without both code and name there is nothing to pass on, so the page just
                    // keeps loading.
                    if (Code == null || Name == null) {
                        return;
                    }

                    String[] splitzhinanCode = Code.split(",");
                    String[] splitzhinanName = Name.split(",");
                    ArrayList<zhinanName> zhinanNamelist = new ArrayList<>();
                    // Pairs entries by position, name first and code second: code=a,b and name=x,y
                    // give (x,a) and (y,b). The name list needs at least as many entries as the
                    // code list, and extra names are ignored.
                    for (int i = 0; i < splitzhinanCode.length; i++) {
                        zhinanNamelist.add(new zhinanName(splitzhinanName[i], splitzhinanCode[i]));
                    }

                    Intent intent = new Intent(Activity_web_zhinan.this, Activity_PDinfo_JZYX.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mTreeMap);
                    intent.putExtras(bundle);
                    intent.putExtra("zhinan", "zhinan");
                    intent.putExtra("zhinanNamelist", zhinanNamelist);
                    intent.putExtra("splitzhinanCode", splitzhinanCode);
                    intent.putExtra("splitzhinanName", splitzhinanName);
                    intent.putExtra("zhinanCode", Code);
                    // mList is sent as a string list, so its elements are expected to be strings.
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mList);
                    intent.putExtra("mUserxinxi", mUserxinxi);
                    // Concatenation turns a null mIsAgency into the text "null".
                    intent.putExtra("mIsAgency", "" + mIsAgency);
                    intent.putExtra("mUserId", mUserId);
                    // This activity stays open underneath, and the WebView goes on loading the
                    // type=0 page.
                    startActivity(intent);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this WebView, so each one reaches onPageStarted above.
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
                    // The bar is hidden at 100 and otherwise shown at the reported level.
                    mProgressBar1.setVisibility(View.GONE);
                } else {
                    mProgressBar1.setVisibility(View.VISIBLE);
                    mProgressBar1.setProgress(newProgress);
                }
            }
        });

    }

}
