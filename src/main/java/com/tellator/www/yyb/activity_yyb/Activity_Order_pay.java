/*
 * Shows a saved order's shipping details and price, then lets the user pay it through Alipay or
 * WeChat Pay. onCreate reads the order and address extras, and initUI fills the views, hiding the
 * payment choices when the price is zero. A payment click posts the order number to the server on
 * a background thread, and the reply comes back through mHandler on the main thread. There it
 * either starts Alipay's PayTask on another thread or hands the signed fields to the WeChat API.
 * Alipay's outcome returns to mHandler as SDK_PAY_FLAG.
 */
package com.tellator.www.yyb.activity_yyb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMyOrdersJson;
import com.tellator.www.yyb.bean_yyb.GetOrderStringJson;
import com.tellator.www.yyb.bean_yyb.GetSaveOrderInfoJson;
import com.tellator.www.yyb.bean_yyb.GetWeiXinOrderStringJson;
import com.tellator.www.yyb.utils.PayResult;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

/**
 * 客户端生成商品订单，由服务端生成交易单，并返回给客户端相关交易内容
 */

public class Activity_Order_pay extends AppCompatActivity {

    /**
     * 1, 2, 4 and 5 are mHandler what codes, each posted by exactly one request method or by the
     * Alipay thread. 3 is the permission request code, matched in onRequestPermissionsResult.
     */
    private static final int OK_GETORDERSBYORDERNO = 1;
    private static final int OK_GETORDERSTRINGURL = 2;
    private static final int REQUEST_READ_PHONE_STATE = 3;
    private static final int SDK_PAY_FLAG = 4;
    private static final int OK_GETWEIXINORDERSTRINGURL = 5;
    /**
     * Filled by ButterKnife.bind in onCreate. They stay package-private because the binder class
     * assigns them directly.
     */
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @Bind(R.id.ll_address_detail)
    LinearLayout mLlAddressDetail;
    @Bind(R.id.tv_kuaidi_detail)
    TextView mTvKuaidiDetail;
    @Bind(R.id.rb_alipay)
    ImageView mRbAlipay;
    @Bind(R.id.tv_alipay)
    TextView mTvAlipay;
    @Bind(R.id.rb_wechat)
    ImageView mRbWechat;
    @Bind(R.id.tv_wechat)
    TextView mTvWechat;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.ll_show_pay)
    LinearLayout mLlShowPay;

    /**
     * Copied from the launching Intent in onCreate and only displayed, except mUserId, which is
     * passed on as the dataId extra to the success screen.
     */
    private String mShipTo;
    private String mPhone;
    private String mEmail;
    private String mUserId;
    private String mAddressDetail;
    private String mExpressName;
    /**
     * Order number taken from the saved-order message in initUI. Every server request sends it as
     * the orderNo parameter.
     */
    private String mOrderNo;
    private boolean mIsAliPay;


    private IWXAPI iwxapi; //微信支付api
    /**
     * Saved-order result passed in by the caller. Its message holds the order number and its data
     * holds the price as a decimal string.
     */
    private GetSaveOrderInfoJson mGetSaveOrderInfoJson;


    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views, while the worker threads below only post messages to it. msg.what decides how obj is
     * read: server replies arrive as JSON strings, and SDK_PAY_FLAG carries Alipay's result map.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (TextUtils.isEmpty(msg.obj.toString())) {
                ToastUtil.showToast(Activity_Order_pay.this, "暂无数据!");
            } else {
                switch (msg.what) {
                    // Reply from requestToGetOrdersByOrderNo. Parse failures are only printed.
                    case OK_GETORDERSBYORDERNO:
                        try {
                            Gson gson = new Gson();
                            GetMyOrdersJson getMyOrdersJson = gson.fromJson(msg.obj.toString(), GetMyOrdersJson.class);
                            getMyOrdersJson.getData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case OK_GETORDERSTRINGURL:
                        try {
                            Gson gson = new Gson();

                            GetOrderStringJson getOrderStringJson = gson.fromJson(msg.obj.toString(), GetOrderStringJson.class);
                            String result = getOrderStringJson.getResult();
                            final String data = getOrderStringJson.getData();
                            // The Alipay order string is used only when result contains "true" and
                            // data is non-empty. Otherwise this case ends without any message to
                            // the user.
                            if (!TextUtils.isEmpty(result) && result.contains("true")) {
                                if (!TextUtils.isEmpty(data)) {
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // payV2 blocks until the user finishes or leaves the
                                            // Alipay flow, and true asks the SDK to show its
                                            // loading indicator. The result map is posted back
                                            // rather than handled here because this thread must
                                            // not touch views.
                                            PayTask alipay = new PayTask(Activity_Order_pay.this);
                                            Map<String, String> result = alipay.payV2(data, true);
                                            Log.i("msp", result.toString());
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_GETWEIXINORDERSTRINGURL:
                        try {
                            Gson gson = new Gson();
                            GetWeiXinOrderStringJson getWeiXinOrderStringJson = gson.fromJson(msg.obj.toString(), GetWeiXinOrderStringJson.class);
                            String result = getWeiXinOrderStringJson.getResult();
                            // Unlike the Alipay branch, result must equal "true" exactly before
                            // the WeChat request is built.
                            if (!TextUtils.isEmpty(result) && result.equals("true")) {
                                toWXPay(getWeiXinOrderStringJson);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Only the Alipay pay thread posts this code, with a Map<String, String> obj
                    // that PayResult wraps.
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();

                        String resultStatus = payResult.getResultStatus();

//                        判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // On success the user id goes on as dataId, and this screen is
                            // finished so Back does not return to a paid order. Any other status
                            // leaves the screen open for another attempt.
                            Intent intent = new Intent(Activity_Order_pay.this, Activity_payment_success.class);
                            intent.putExtra("dataId", mUserId);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mGetSaveOrderInfoJson = (GetSaveOrderInfoJson) intent.getSerializableExtra("getSaveOrderInfoJson");
        mShipTo = intent.getStringExtra("ShipTo");
        mPhone = intent.getStringExtra("mPhone");
        mEmail = intent.getStringExtra("mEmail");
        mUserId = intent.getStringExtra("mUserId");
        mAddressDetail = intent.getStringExtra("mAddressDetail");
        mExpressName = intent.getStringExtra("mExpressName");
        initUI();
    }

    /**
     * Must run after ButterKnife.bind and after the extras are read, since it writes to bound
     * views and reads mGetSaveOrderInfoJson.
     */
    private void initUI() {
        mTvName.setText(mShipTo);
        mTvPhone.setText(mPhone);
        mTvEmail.setText(mEmail);
        mTvAddressDetail.setText(mAddressDetail);
        mTvKuaidiDetail.setText(mExpressName);
        mOrderNo = mGetSaveOrderInfoJson.getMessage();
        final String mGetSaveOrderInfoJsonData = mGetSaveOrderInfoJson.getData();
        // The price string is parsed to a double and shown in Double's own format, so a data value
        // of "12.50" displays as "12.5" and "0" as "0.0". A null or non-numeric value throws here,
        // during onCreate.
        double price = Double.parseDouble(mGetSaveOrderInfoJsonData);
        String mOrderPrice = "" + price;
        mTvOrderNo.setText(mOrderNo);
        mTvOrderPrice.setText(mOrderPrice);
        // Example: data "0" gives "0.0", so with an order number present the payment row is hidden
        // and the bottom button becomes the way forward. An empty order number keeps the payment
        // row visible.
        if (!TextUtils.isEmpty(mOrderNo) && (mOrderPrice.equals("0.00") || mOrderPrice.equals("0.0"))) { //免费活动
            mLlShowPay.setVisibility(View.GONE);
            mBtLogOut.setVisibility(View.VISIBLE);
        } else {
            mLlShowPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These ids match the views the binder attaches listeners to. A view added here also needs a
     * matching listener entry in the binder.
     */
    @OnClick({R.id.ll_back, R.id.rb_alipay, R.id.tv_alipay, R.id.rb_wechat, R.id.tv_wechat,
            R.id.bt_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rb_alipay:
            case R.id.tv_alipay:
                // The Alipay request starts here only if READ_PHONE_STATE is already held.
                // Otherwise the request is started from onRequestPermissionsResult once the
                // permission dialog returns.
                int permissionCheck = ContextCompat.checkSelfPermission(Activity_Order_pay.this,
                        Manifest.permission.READ_PHONE_STATE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Activity_Order_pay.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            REQUEST_READ_PHONE_STATE);
                } else {
                    // Runs off the main thread because requestToGetOrderString makes a blocking
                    // call. Its reply reaches the UI only through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetOrderString("https://shop.example/App/AliAppPay/GetOrderString", mOrderNo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                break;
            case R.id.rb_wechat:
            case R.id.tv_wechat:

                // WeChat needs no permission check and goes straight to the blocking request on a
                // worker thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToGetWeiXinOrderString("https://shop.example/App/WeixinAppPay/GetOrderString", mOrderNo);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case R.id.bt_log_out:
                // Free-order exit, matching a successful Alipay payment: opens the success screen
                // with dataId and finishes this one.
                Intent intent = new Intent(Activity_Order_pay.this, Activity_payment_success.class);
                intent.putExtra("dataId", mUserId);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode即所声明的权限获取码，在requestPermissions时传入
        switch (requestCode) {
            // The Alipay click path continues here when the permission had to be requested. The
            // same order-string request then runs on a worker thread.
            case REQUEST_READ_PHONE_STATE:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToGetOrderString("https://shop.example/App/AliAppPay/GetOrderString", mOrderNo);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Registers the app id from the server reply with a new WeChat API object. It then sends a
     * PayReq whose fields are copied unchanged from the reply's data.
     */
    private void toWXPay(GetWeiXinOrderStringJson getWeiXinOrderStringJson) {
        final GetWeiXinOrderStringJson.data wxData = getWeiXinOrderStringJson.getData();
        //初始化微信api
         iwxapi = WXAPIFactory.createWXAPI(this, null);
        //注册appId
        iwxapi.registerApp(wxData.getAppid());

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayReq request = new PayReq();
                request.appId = wxData.getAppid();
                request.partnerId = wxData.getPartnerid();
                request.prepayId = wxData.getPrepayid();
                request.packageValue = wxData.getPackagevalue();
                request.nonceStr = wxData.getNoncestr();
                request.timeStamp = wxData.getTimestamp();
                request.sign = wxData.getSign();

                iwxapi.sendReq(request);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The three request methods share one pattern: a blocking POST with orderNo, tagged with this
     * activity, under a per-endpoint cacheKey with CacheMode.DEFAULT. A successful body is posted
     * to mHandler under the method's own what code. A failed one is only closed, which releases
     * the connection and sends nothing to the UI. They throw IOException and must run off the main
     * thread.
     */
    private void requestToGetOrdersByOrderNo(String url, String mOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetOrdersByOrderNo")
                .params("orderNo", mOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_GETORDERSBYORDERNO, string).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Posts under OK_GETORDERSTRINGURL, which leads to the Alipay branch of mHandler.
     */
    private void requestToGetOrderString(String url, String mOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetOrderString")
                .params("orderNo", mOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_GETORDERSTRINGURL, string).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Posts under OK_GETWEIXINORDERSTRINGURL, which leads to toWXPay.
     */
    private void requestToGetWeiXinOrderString(String url, String mOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetWeiXinOrderString")
                .params("orderNo", mOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string = response.body().string();
            mHandler.obtainMessage(OK_GETWEIXINORDERSTRINGURL, string).sendToTarget();
        } else {
            response.body().close();
        }
    }


}
