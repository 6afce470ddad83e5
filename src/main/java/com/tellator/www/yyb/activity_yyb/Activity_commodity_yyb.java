/*
 * Shows one product's detail page in a WebView and drives the native bar around it: collect or
 * uncollect, add to cart or buy a card, open the cart, and share. onCreate reads the product and
 * user from the Intent, binds views and loads the page, then initData starts worker threads that
 * call the shop endpoints through OkHttpUtils. Each request method posts the raw JSON to mHandler
 * under its OK_* code. handleMessage parses that JSON with Gson on the main thread and updates
 * mIsConcerned, mCardIsSell, mAlias and the views. The click handlers read those fields, so what a
 * tap does depends on which replies have already arrived.
 */
package com.tellator.www.yyb.activity_yyb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetAddToConcerned;
import com.tellator.www.yyb.bean_yyb.GetAddToShoppingCart;
import com.tellator.www.yyb.bean_yyb.GetCancelConcerned;
import com.tellator.www.yyb.bean_yyb.GetCardMenuStatusJson;
import com.tellator.www.yyb.bean_yyb.GetIsConcerned;
import com.tellator.www.yyb.bean_yyb.GetProductShortDescriptionJson;
import com.tellator.www.yyb.bean_yyb.GetShoppingCartInfo;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.IOException;

import okhttp3.Response;

public class Activity_commodity_yyb extends Activity {
    /**
     * Points at the most recently created instance so other code can reach it; onDestroy clears it
     * only while it still points at the activity being destroyed.
     */
    public static Activity_commodity_yyb instance = null;

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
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
    @Bind(R.id.wv_web)
    WebView mWvWeb;
    @Bind(R.id.iv_collect)
    ImageView mIvCollect;
    @Bind(R.id.ll_collect)
    LinearLayout mLlCollect;
    @Bind(R.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    @Bind(R.id.ll_shopping_cart)
    LinearLayout mLlShoppingCart;
    @Bind(R.id.add_shopping_cart)
    Button mAddShoppingCart;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    @Bind(R.id.sp_count)
    TextView mSpCount;
    //-------------------------------------------------------------------
    private String mProductid;//产品编号
    private String mUid;//用户ID
    private String mName;
    /**
     * Starts from the Intent, may be replaced by the description reply, and becomes the share
     * description and a skipTo extra.
     */
    private String mAlias;
    /**
     * When the Intent carries this id, onCreate copies it into mProductid, so every later request
     * uses it instead.
     */
    private String mProductid_like;
    /**
     * Any value containing 卡 switches the page into card mode: the cart entry is hidden and the
     * button buys directly, gated by mCardIsSell.
     */
    private String mProductType;
    /**
     * Passed through unchanged to the card order screen and, via skipTo, to the login screen.
     */
    private String price;
    private String img_app;
    /**
     * Set only by the IsConcerned, AddToConcerned and CancelConcerned replies; the collect click
     * picks cancel or add from its current value.
     */
    private boolean mIsConcerned;//是否收藏  true为已经收藏 false为没有收藏

    /**
     * Starts false and becomes true only after a GetCardMenuStatus reply whose result is "true".
     */
    private boolean mCardIsSell;//卡是否销售标识

    //-------------------------------------------------------------------
    private static final int OK_ADDTOCONCERNED = 1;//收藏
    private static final int OK_ISCONCERNED = 2;//判断是否已经收藏
    private static final int OK_ADDTOSHOPPINGCART = 3;//添加到购物车
    private static final int OK_GETSHOPPINGCARTINFO = 5;//获取购物车数量
    private static final int OK_CANCELCONCERNED = 6;//取消收藏
    private static final int REQUEST_PHONE_STATE = 7;
    private static final int OK_GETPRODUCTSHORTDESCRIPTION = 8;//获取产品描述
    private static final int OK_GETCARDMENUSTATUS = 9;

    /**
     * Created in initData; shareListener shows and closes it around each share, so it must exist
     * before a share starts.
     */
    private ProgressDialog dialog;

    /**
     * 创建handler 处理线程
     */
    Handler mHandler = new Handler() {
        // The Handler is created in a field initializer with no looper argument, so it belongs to
        // the main looper and every case here may touch views. Each case parses inside try/catch,
        // so a malformed reply only prints a stack trace. Except for the card-status case, a
        // failed parse leaves the fields and views unchanged.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_ADDTOCONCERNED:
                    try {
                        Gson gson = new Gson();
                        GetAddToConcerned mBean = gson.fromJson(msg.obj.toString(), GetAddToConcerned.class);
                        String mResult = mBean.getResult();
                        // Only the literal "true" counts as success; empty, null or any other
                        // result shows the retry toast and leaves mIsConcerned as it was.
                        if (!TextUtils.isEmpty(mResult) && mResult.equals("true")) {
                            ToastUtil.showToast(Activity_commodity_yyb.this, "已收藏!");
                            mIsConcerned = true;
                            mIvCollect.setImageResource(R.mipmap.collected_yyb);
                        } else {
                            ToastUtil.showToast(Activity_commodity_yyb.this, "收藏失败 稍后重试!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case OK_ISCONCERNED:
                    try {
                        Gson gson = new Gson();
                        GetIsConcerned mBean = gson.fromJson(msg.obj.toString(), GetIsConcerned.class);
                        String data = mBean.getData();
                        // Data "1" means collected. Anything else, including empty, resets the
                        // flag and icon to not collected, so this reply overrides whatever state
                        // was shown.
                        if (!TextUtils.isEmpty(data) && data.equals("1")) {
                            mIsConcerned = true;
                            mIvCollect.setImageResource(R.mipmap.collected_yyb);
                        } else {
                            mIsConcerned = false;
                            mIvCollect.setImageResource(R.mipmap.tocollect_yyb);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case OK_ADDTOSHOPPINGCART:
                    try {
                        Gson gson = new Gson();
                        GetAddToShoppingCart mBean = gson.fromJson(msg.obj.toString(), GetAddToShoppingCart.class);
                        String result = mBean.getResult();
                        if (!TextUtils.isEmpty(result) && result.equals("true")) {
                            // On success the badge is refreshed by a new count request rather than
                            // being incremented locally.
                            Getsp_count();
                            ToastUtil.showToast(Activity_commodity_yyb.this, "加入购物车成功!");
                        } else {
                            ToastUtil.showToast(Activity_commodity_yyb.this, "加入购物车失败 稍后重试!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case OK_GETSHOPPINGCARTINFO:
                    try {
                        Gson gson = new Gson();
                        GetShoppingCartInfo mBean = gson.fromJson(msg.obj.toString(), GetShoppingCartInfo.class);
                        String total = mBean.getData();
                        // A zero count hides the badge but keeps its space (INVISIBLE rather than
                        // GONE). A null data value throws here, and the catch leaves the badge
                        // unchanged.
                        if (total.equals("0")) {
                            mSpCount.setVisibility(View.INVISIBLE);
                        } else {
                            mSpCount.setVisibility(View.VISIBLE);
                        }
                        // Non-numeric data throws NumberFormatException, so setText is skipped.
                        // Larger counts are capped: 150 shows as 99, while 42 shows as 42.
                        int i = Integer.parseInt(total);
                        if (i > 99) {
                            i = 99;
                        }
                        mSpCount.setText(i + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case OK_CANCELCONCERNED:
                    try {
                        Gson gson = new Gson();
                        GetCancelConcerned mBean = gson.fromJson(msg.obj.toString(), GetCancelConcerned.class);
                        String result = mBean.getResult();
                        if (!TextUtils.isEmpty(result) && result.equals("true")) {
                            ToastUtil.showToast(Activity_commodity_yyb.this, "已取消收藏!");
                            mIsConcerned = false;
                            mIvCollect.setImageResource(R.mipmap.tocollect_yyb);
                        } else {
                            ToastUtil.showToast(Activity_commodity_yyb.this, "消收藏失败 稍后重试!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case OK_GETPRODUCTSHORTDESCRIPTION:
                    try {
                        Gson gson = new Gson();
                        GetProductShortDescriptionJson mBean = gson.fromJson(msg.obj.toString(), GetProductShortDescriptionJson.class);
                        String result = mBean.getResult();
                        String data = mBean.getData();
                        // Only a "true" result with non-null data replaces the Intent alias;
                        // otherwise the alias becomes a fixed default message, which then serves
                        // as the share description.
                        if ("true".equals(result) && data != null) {
                            mAlias = data;
                        } else {
                            mAlias = "您有一份健康短消息未查收!";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case OK_GETCARDMENUSTATUS:
                    try {
                        Gson gson = new Gson();
                        GetCardMenuStatusJson mBean = gson.fromJson(msg.obj.toString(), GetCardMenuStatusJson.class);
                        String result = mBean.getResult();
                        // The button gets the active color only for card products; for other
                        // products the status is recorded but the look is unchanged. Any parse
                        // failure counts as not on sale.
                        if (!TextUtils.isEmpty(result) && result.equals("true")) {
                            mCardIsSell = true;
                            if (!TextUtils.isEmpty(mProductType) && mProductType.contains("卡")) {
                                mAddShoppingCart.setBackgroundColor(Color.parseColor("#4cc5b1"));
                            }
                        } else {
                            mCardIsSell = false;
                        }
                    } catch (Exception e) {
                        mCardIsSell = false;
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };


    /**
     * The extras must be read before initWebUI and initData because both build requests from
     * mProductid and mUid. ButterKnife.bind must precede initWebUI because that method uses
     * mWvWeb.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_yyb);
        Intent intent = getIntent();
        this.instance = this;
        this.mProductid = intent.getStringExtra("productid");
        this.mName = intent.getStringExtra("name");
        this.mAlias = intent.getStringExtra("alias");
        this.mProductid_like = intent.getStringExtra("productid_like");
        this.mUid = intent.getStringExtra("userId");
        this.img_app = intent.getStringExtra("img_app");
        this.price = intent.getStringExtra("price");
        this.mProductType = intent.getStringExtra("productType");
        ButterKnife.bind(this);
        // Example: productid "A" with an empty productid_like loads A. With productid_like "B",
        // mProductid is overwritten with B, so the page, collect status, description and cart
        // calls all use B.
        if (TextUtils.isEmpty(mProductid_like)) {
            initWebUI("http://shop.example/App/ProductDetails/Index?productid=" + mProductid + "&userid=" + mUid);
        } else {
            mProductid = mProductid_like;
            initWebUI("http://shop.example/App/ProductDetails/Index?productid=" + mProductid_like + "&userid=" + mUid);
        }

        // Card mode shows the buy button in a neutral color at first; the background status
        // request decides whether it turns active.
        if (!TextUtils.isEmpty(mProductType) && mProductType.contains("卡")) {

            mLlShoppingCart.setVisibility(View.GONE);
            mAddShoppingCart.setText("立即购买");
            mAddShoppingCart.setBackgroundColor(Color.parseColor("#666666"));

            // OkHttpUtils execute blocks until the reply arrives, so the request runs on its own
            // thread and hands its result back through mHandler.
            new Thread(new Runnable() {//获取卡的售卖状态
                @Override
                public void run() {
                    try {
                        requestToGetCardMenuStatus("http://shop.example/app/Card/GetCardMenuStatus");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        System.out.println("mUid" + mUid);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Comparing first stops an older instance's teardown from clearing a newer instance that
        // has already registered itself.
        if (instance == this) {
            instance = null;
        }
        // The WebView is destroyed while the field is still bound; unbind then nulls it.
        mWvWeb.destroy();
        ButterKnife.unbind(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        dialog = new ProgressDialog(this);
        // Collect status and the cart count need a user id, but the product description is fetched
        // even when no user is present.
        if (mUid != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToIsConcerned("http://shop.example/app/index/IsConcerned", mProductid, mUid);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            //---------------------------------------------------------------------------
            //更新购物车数量
            Getsp_count();
        }
        // The description reply may replace mAlias, which the share action later reads.
        new Thread(new Runnable() {
            @Override//获取产品描述
            public void run() {
                try {
                    requestToGetProductShortDescription("http://shop.example/App/ProductDetails/GetProductShortDescription", mProductid);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 更新购物车数量
     * 用户ID不为空时才发线程
     */
    private void Getsp_count() {
        // Called from initData, onResume and after a successful add, so several count requests can
        // be in flight at once; whichever reply is handled last sets the badge.
        if (!TextUtils.isEmpty(mUid)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetShoppingCartInfo("http://shop.example/App/Shoppingcart/GetShoppingCartInfo", mUid);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * 初始化webview页面
     */
    @SuppressLint("JavascriptInterface")
    private void initWebUI(String url) {
        this.mWvWeb.loadUrl(url);
        WebSettings webSettings = mWvWeb.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);                  // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);   //设置WebView属性，运行执行js脚本
        webSettings.setBuiltInZoomControls(true);   //设置是否支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        ButtonClick mButtonClick = new ButtonClick();
        // The bridge is registered under the name returned by ButtonClick.toString(), "button", so
        // page script calls button.click0() and button.skipTo(...).
        mWvWeb.addJavascriptInterface(mButtonClick, mButtonClick.toString());//添加js监听
        mWvWeb.requestFocusFromTouch();
        // Every navigation is intercepted. Shop pages stay in this WebView, and other links go to
        // an external app through ACTION_VIEW. If no app can open a link, it is dropped. Returning
        // true stops the WebView from loading the URL itself.
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isShopUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 判断链接是否属于商城站点（只有商城页面在本页内打开）
     */
    private boolean isShopUrl(String url) {
        // Null is rejected before Uri.parse. Example: an http or https URL on the shop host
        // returns true, while the same host under another scheme, another host, or a URL without a
        // scheme returns false.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "shop.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Reached through the binder's debounced listeners; the switch dispatches on view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_head_right, R.id.ll_collect, R.id.add_shopping_cart, R.id.ll_shopping_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Leaves the same way as the hardware back key: clear the WebView, then finish.
                clearWebview();
                finish();
                break;
            case R.id.ll_head_right:
                //添加分享功能
                final UMImage thumb = new UMImage(this, R.mipmap.ebuyicon_yyb);
                final UMWeb web = new UMWeb("http://shop.example/ProductDetails/index?isCategory=0&itemId=" + mProductid);
                web.setTitle(mName);//标题
                web.setThumb(thumb);  //缩略图
                web.setDescription(mAlias);
                ShareAction mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Each board choice starts a fresh ShareAction aimed at that single
                        // platform, and all of them report to shareListener.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            //对网址进行分享
                            new ShareAction(Activity_commodity_yyb.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(shareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            //对网址进行分享
                            new ShareAction(Activity_commodity_yyb.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .setCallback(shareListener).share();

                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            //对网址进行分享
                            new ShareAction(Activity_commodity_yyb.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)
                                    .setCallback(shareListener).share();
                        }

                    }
                });
                mShareAction.open();
                break;
            case R.id.ll_collect://收藏
                //判断登录状态
                if (isLoggedOut()) {//表示没有登录
                    return;
                }
                // The branch follows mIsConcerned at tap time. The flag changes only when the
                // reply is handled, so two quick taps before then both send the same request.
                if (mIsConcerned) {//等于true 说明已经收藏了，但再次点击为取消收藏
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetCancelConcerned("http://shop.example/app/index/CancelConcerned", mProductid, mUid);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    //到这里了  就可以额进行网络数据请求  从而得到数据
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetAddToConcerned("http://shop.example/app/index/AddToConcerned", mProductid, mUid);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
                break;
            case R.id.ll_shopping_cart://购物车
                //判断登录状态
                if (isLoggedOut()) {//表示没有登录
                    return;
                }
                //这里就要返回碎片3了
                Intent intent = new Intent(Activity_commodity_yyb.this, Activity_shopping_yyb.class);
                // The user id and fragment number are passed as string extras.
                intent.putExtra("mUserId", mUid);
                intent.putExtra("mFragmentNo", "3");
                startActivity(intent);
                break;
            case R.id.add_shopping_cart://加入购物车

                //判断登录状态
                if (isLoggedOut()) {//表示没有登录
                    return;
                }


                // Card products never reach the cart request: they open order confirmation when on
                // sale, show a toast otherwise, and return.
                if (!TextUtils.isEmpty(mProductType) && mProductType.contains("卡")) {
                    if (mCardIsSell) {
                        //表示可以购买
                        Intent intent_card = new Intent(Activity_commodity_yyb.this, Activity_order_confirmation_card.class);
                        intent_card.putExtra("mUserId", mUid);
                        intent_card.putExtra("mProductid", mProductid);
                        intent_card.putExtra("img_app", img_app);
                        intent_card.putExtra("price", price);

                        startActivity(intent_card);
                    } else {
                        ToastUtil.showToast(Activity_commodity_yyb.this, "暂未开始售卖!");
                    }
                    return;
                }

                // The quantity is always "1". A network IOException posts the failure toast to the
                // main thread through mHandler; a non-success status only closes the body and
                // shows nothing.
                new Thread(new Runnable() {//发送添加商品网络连接
                    @Override
                    public void run() {
                        try {
                            requestToAddToShoppingCart("http://shop.example/app/index/AddToShoppingCart", mProductid, "1", mUid);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(Activity_commodity_yyb.this, "加入购物车失败 稍后重试!");
                                }
                            });
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * 清理缓存
     */
    private void clearWebview() {
        // clearCache(true) removes disk files as well as the memory cache.
        mWvWeb.clearCache(true);
        mWvWeb.clearHistory();
        mWvWeb.clearFormData();
    }

    //--------------------------------------------------------------------------
    //UMSHare分享方法
    private UMShareListener shareListener = new UMShareListener() {
        // Shows the progress dialog when a share starts; onResult, onError and onCancel each close
        // it, so each share attempt ends with the dialog closed.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(Activity_commodity_yyb.this, "分享成功", Toast.LENGTH_SHORT).show();
            SocializeUtils.safeCloseDialog(dialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(Activity_commodity_yyb.this, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(Activity_commodity_yyb.this, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 判断用户是否登录
     *
     * @return 没有登录返回true 登录返回false
     */
    private boolean isLoggedOut() {
        //判断登录状态
        boolean mBoolean = false;
        // Only a null mUid counts as logged out here, whereas Getsp_count tests for an empty id.
        if (mUid == null) {
            //表示还没登陆 要求登陆
            ToastUtil.showToast(Activity_commodity_yyb.this, "没有登录!");
            Intent intent = new Intent(this, Activity_login_yyb.class);
            intent.putExtra("mFragmentNo", "1");
            startActivity(intent);
            mBoolean = true;
        }
        return mBoolean;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge whenever the page returns to the foreground, for example after
        // coming back from the cart or login screens.
        Getsp_count();
    }


    //-----------------------------------------------------------------
    //以下为网络请求方法


    private void requestToGetAddToConcerned(String url, String pid, String uid) throws IOException {
        // Runs synchronously on the caller's worker thread. Only a successful status passes the
        // body to the handler; any other status just closes the body and leaves the UI as it was.
        // An IOException propagates to the calling thread, which prints it. Every request method
        // below follows this pattern.
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("AddToConcerned")//
                .params("pid", pid)
                .params("uid", uid)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            // The JSON string travels in msg.obj, and handleMessage parses it under the matching
            // code.
            this.mHandler.obtainMessage(OK_ADDTOCONCERNED, json).sendToTarget();
        } else {
            response.body().close();
        }
    }

    private void requestToGetCancelConcerned(String url, String pid, String uid) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("CancelConcerned")//
                .params("pid", pid)
                .params("uid", uid)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            this.mHandler.obtainMessage(OK_CANCELCONCERNED, json).sendToTarget();
        } else {
            response.body().close();
        }
    }

    private void requestToIsConcerned(String url, String pid, String uid) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("IsConcerned")//
                .params("pid", pid)
                .params("uid", uid)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            this.mHandler.obtainMessage(OK_ISCONCERNED, json).sendToTarget();
        } else {
            response.body().close();
        }
    }

    private void requestToAddToShoppingCart(String url, String pid, String qty, String uid) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("AddToShoppingCart")//
                .params("pid", pid)
                .params("qty", qty)
                .params("uid", uid)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            this.mHandler.obtainMessage(OK_ADDTOSHOPPINGCART, json).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * The user id goes out under the key userid, unlike the uid key used by the collect and cart
     * calls.
     */
    private void requestToGetShoppingCartInfo(String url, String eid) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("GetShoppingCartInfo")//
                .params("userid", eid)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            this.mHandler.obtainMessage(OK_GETSHOPPINGCARTINFO, json).sendToTarget();
        } else {
            response.body().close();
        }
    }

    private void requestToGetProductShortDescription(String url, String productid) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("GetProductShortDescription")//
                .params("productid", productid)
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            this.mHandler.obtainMessage(OK_GETPRODUCTSHORTDESCRIPTION, json).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * No parameters are sent; the reply alone sets mCardIsSell and the button color.
     */
    private void requestToGetCardMenuStatus(String url) throws IOException {
        Response response = OkHttpUtils.post(url)//
                .tag(this)//
                .cacheKey("GetCardMenuStatus")//
                .cacheMode(CacheMode.DEFAULT)//
                .execute();
        if (response.isSuccessful()) {//如果请求成功
            String json = response.body().string();
            this.mHandler.obtainMessage(OK_GETCARDMENUSTATUS, json).sendToTarget();
        } else {
            response.body().close();
        }
    }


    /**
     * Button事件监听
     *
     */
    class ButtonClick {

        /**
         * Called from page script; shows a dialog titled "title" with an empty message.
         */
        @JavascriptInterface
        public void click0() {
            show("title", "");
        }
        @JavascriptInterface
        public void skipTo(String data) {
            // Data containing *123 opens the login screen with this page's product extras. Any
            // other string is appended to the shop root with &userid= and mUid, then opened as the
            // comment page. For example, "x?id=5" becomes the shop root plus x?id=5&userid= and
            // the user id.
            if(data.contains("*123")){
                Intent intent = new Intent(Activity_commodity_yyb.this, Activity_login_yyb.class);
                intent.putExtra("mProductid",mProductid);
                intent.putExtra("name",mName);
                intent.putExtra("alias",mAlias);
                intent.putExtra("productid_like",mProductid_like);
                intent.putExtra("userId",mUid);
                intent.putExtra("img_app",img_app);
                intent.putExtra("price",price);
                intent.putExtra("productType",mProductType);
                startActivity(intent);
            }else {
                Intent intent = new Intent(Activity_commodity_yyb.this, Activity_product_comment_yyb.class);
                intent.putExtra("url",  "http://shop.example/"+data+"&userid="+mUid);
                intent.putExtra("name","用户评价");
                intent.putExtra("mUid",mUid);
                startActivity(intent);
            }

        }

        @Override
        @JavascriptInterface
        public String toString() {
            return "button";
        }

        /**
         * The builder uses the window's context, and the single button only dismisses the dialog.
         */
        private void show(String title, String data) {
            new AlertDialog.Builder(Activity_commodity_yyb.this.getWindow().getContext()).setTitle(title)
                    .setMessage(data).setPositiveButton("确定", null).create().show();
        }
    }

    /**
     * 重写返回按钮 清理webview
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always clears the WebView and finishes, so it never steps back through page
        // history; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearWebview();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
