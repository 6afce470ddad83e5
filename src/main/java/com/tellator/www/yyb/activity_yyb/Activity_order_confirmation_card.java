/*
 * Confirmation screen for buying a single card product: it shows the product fetched from the
 * server, a delivery address, an optional invoice marker and a remarks box, then submits an order
 * and opens the payment screen. onCreate reads the product id, user id, invoice id and an optional
 * chosen address from the Intent, binds the views, and calls initData, which starts background
 * threads for the product details and, when no address was passed, for the default address. Each
 * request runs synchronously on its own thread and hands the response text to mHandler, which
 * parses it on the main thread and fills the views and address fields. The pay click reads those
 * fields back and posts the order.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetContacaJson;
import com.tellator.www.yyb.bean_yyb.GetDefaulUserAddressJson;
import com.tellator.www.yyb.bean_yyb.GetDefaultJson;
import com.tellator.www.yyb.bean_yyb.GetProductDetailsJson;
import com.tellator.www.yyb.bean_yyb.GetSaveOrderInfoJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 卡券确认订单页
 */
public class Activity_order_confirmation_card extends AppCompatActivity {
    /**
     * The views below are filled by the generated binder when ButterKnife.bind runs in onCreate;
     * they are null before that call and after unbind.
     */
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_synopsis)
    TextView mTvTitleSynopsis;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    @Bind(R.id.rl_head)
    LinearLayout mRlHead;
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

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only if it still
     * points to this object.
     */
    public static Activity_order_confirmation_card instance = null;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_pname)
    TextView mTvPname;
    @Bind(R.id.total_price)
    TextView mTotalPrice;
    @Bind(R.id.tv_delete)
    TextView mTvDelete;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    @Bind(R.id.et_p_orderremarks)
    EditText mEtPOrderremarks;
    @Bind(R.id.tv_p_illnessDiagnose_clear)
    ImageView mTvPIllnessDiagnoseClear;
    @Bind(R.id.tv_product_total_num)
    TextView mTvProductTotalNum;
    @Bind(R.id.tv_product_total_price)
    TextView mTvProductTotalPrice;
    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    @Bind(R.id.tv_invoice_choose)
    TextView mTvInvoiceChoose;
    private ArrayList<MyShoppingCartByUserIdJson.data> arrayList;
    private String mPosition;
    private String mProductid;
    private GetUserAddressJson.UserAddress mUserAddress;
    private GetContacaJson.Contaca mContaca;
    private String mShipTo;
    private String mPhone;
    private String mEmail;
    private String mRegionFullName;
    private String mTopRegion;
    private String mRegionId;
    private String mOrderRemarks;
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    private String mPrice;
    private String mAddress;
    private String mFreightId = "0";
    private String mProductTotalAmount;
    private String mRecord;
    private String mImg_app;
    /**
     * Fixed delivery label forwarded to the payment screen; nothing in this class changes it.
     */
    private String mExpressName = "顺丰快递（送/收）";
    private String mGiftCard;
    private String mMoneyCard;
    private ArrayList<MyShoppingCartByUserIdJson.data> mMyShoppingCartByUserIdJsonData;
    private String mCoupon;
    private String mInvoiceId;
    private String mUserId;
    /**
     * Built with the default constructor while the activity is created on the main thread, so it
     * runs on the main looper. Worker threads send it raw response text as msg.obj, and msg.what
     * selects which parser runs.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null or empty text skips parsing: the pay button is re-enabled and a no-data toast
            // is shown, so an empty order reply cannot leave the button disabled.
            if (msg.obj != null && !TextUtils.isEmpty("" + msg.obj.toString())) {
                switch (msg.what) {
                    case OK_GETDEFAULTUSERADDRESS://默认地址
                        try {
                            Gson gson = new Gson();
                            GetDefaulUserAddressJson getDefaulUserAddressJson = gson.fromJson(msg.obj.toString(), GetDefaulUserAddressJson.class);
                            // Any result text that contains "false" skips the update silently.
                            // Otherwise, a null data object leaves the address fields unset and
                            // shows an add-address prompt, so mRegionId stays empty and payment is
                            // blocked.
                            if (!getDefaulUserAddressJson.getResult().contains("false")) {
                                GetDefaulUserAddressJson.UserAddress getDefaulUserAddressJsonData = getDefaulUserAddressJson.getData();
                                if (getDefaulUserAddressJsonData != null) {
                                    setDefaulUserAddress(getDefaulUserAddressJsonData);
                                } else {
                                    mTvAddressDetail.setText("暂无默认地址,点击添加!");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case OK_SAVEORDERINFO://生成订单
                        // Re-enabled before parsing, so every outcome of the order reply, success
                        // or failure, lets the user press pay again.
                        mBtPay.setEnabled(true);
                        Gson gson = new Gson();
                        try {
                            GetSaveOrderInfoJson getSaveOrderInfoJson = gson.fromJson(msg.obj.toString(), GetSaveOrderInfoJson.class);
                            String getSaveOrderInfoJsonState = getSaveOrderInfoJson.getState();
                            // Only a state of exactly "success" proceeds. The parsed order,
                            // together with the contact and address values set by the address
                            // methods, goes to the payment screen, and this screen then closes so
                            // that back does not return to it.
                            if (!TextUtils.isEmpty(getSaveOrderInfoJsonState) && getSaveOrderInfoJsonState.equals("success")) {
                                Intent intent = new Intent(Activity_order_confirmation_card.this, Activity_Order_pay.class);
                                intent.putExtra("getSaveOrderInfoJson", getSaveOrderInfoJson);
                                intent.putExtra("ShipTo", mShipTo);
                                intent.putExtra("mPhone", mPhone);
                                intent.putExtra("mEmail", mEmail);
                                intent.putExtra("mUserId", mUserId);
                                intent.putExtra("mAddressDetail", mAddressDetail);
                                intent.putExtra("mExpressName", mExpressName);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(Activity_order_confirmation_card.this, "订单生产失败!");
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(Activity_order_confirmation_card.this, "订单生产失败!");
                            e.printStackTrace();
                        }
                        break;
                    // Deletion counts as done only when the reply message contains 成功; anything
                    // else leaves the screen open and shows a failure toast.
                    case OK_DELETEFROMMYSHOPPINGCARTBYUSERID://删除购物车产品
                        try {
                            Gson gson1 = new Gson();
                            GetDefaultJson getDefaultJson = gson1.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String getDefaultJsonMsg = getDefaultJson.getMsg();
                            if (!TextUtils.isEmpty(getDefaultJsonMsg) && getDefaultJsonMsg.contains("成功")) {
                                finish();
                            } else {
                                ToastUtil.showToast(Activity_order_confirmation_card.this, "操作失败!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Fills the name, unit price and image. The same price also goes into the
                    // total view because exactly one item is ordered, and getOrderData later reads
                    // that total back as the order amount.
                    case OK_GETPRODUCTDETAILS://详情(卡券)

                        try {
                            Gson gson1 = new Gson();
                            GetProductDetailsJson getProductDetailsJson = gson1.fromJson(msg.obj.toString(),GetProductDetailsJson.class);
                            GetProductDetailsJson.ProductObject productObject = getProductDetailsJson.getProductObject();
                            String productName = productObject.getProductName();
                            String minSalePrice = productObject.getMinSalePrice();
                            String imagePath_app = productObject.getImagePath_App();
                            mTvPname.setText(productName);
                            mTotalPrice.setText(minSalePrice);
                            mTvProductTotalPrice.setText(minSalePrice);
                            // Glide loads the image by appending the returned relative path to the
                            // upload base, and shows the loading icon both while waiting and on
                            // failure.
                            Glide.with(Activity_order_confirmation_card.this)
                                    .load("http://store.example/upload/" + imagePath_app)
                                    .placeholder(R.mipmap.icon_loading_h_yyb)
                                    .error(R.mipmap.icon_loading_h_yyb)
                                    .into(mIvPic);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }

            } else {
                mBtPay.setEnabled(true);
                ToastUtil.showToast(Activity_order_confirmation_card.this, "当前无数据");
            }

        }
    };

    /**
     * Region name plus street, as shown in the address view. Both address methods set it, and it
     * is forwarded to the payment screen.
     */
    private String mAddressDetail;
    private List<GetUserAddressJson.UserAddress> mUserAddressList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation_card);
        // Keeps the keyboard hidden on entry even though the remarks box can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ButterKnife.bind(this);
        instance = this;
        Intent intent = getIntent();
        // An address carried by the Intent takes priority; when it is absent, initData fetches the
        // default address instead.
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mContaca = (GetContacaJson.Contaca) intent.getSerializableExtra("contaca");
        mUserId = intent.getStringExtra("mUserId");
        mProductid = intent.getStringExtra("mProductid");
        mInvoiceId = intent.getStringExtra("invoiceId");


        initData();
        // The invoice marker appears only when an invoice id was passed, and nothing in this class
        // hides it again.
        if (!TextUtils.isEmpty(mInvoiceId)) {
            mTvInvoiceChoose.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check stops a newer instance, created before this one is destroyed, from
        // losing its reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Starts the product-details request at once. The address comes either from the Intent,
     * synchronously, or from a second thread, so the two requests may finish in either order.
     */
    private void initData() {


        //获取产品详情
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A transport failure is reported through mHandler.post because toasts must be
                // shown on the main thread. A non-success HTTP status returns quietly and leaves
                // the product views and the total empty.
                try {
                    requestToGetProductDetails("http://store.example/App/ProductDetails/GetProductDetails", mProductid);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(Activity_order_confirmation_card.this, "获取商品信息失败!");
                        }
                    });
                }
            }
        }).start();


        if (mUserAddress != null) {
            setUserAddress(mUserAddress);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Failures of this request are only logged, and mRegionId then stays
                        // empty, which makes the pay click ask for an address.
                        requestToGetDefaultUserAddress("http://store.example/app/Login/GetDefaultUserAddress");//获取默认地址
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }


    }


    /**
     * Single handler for the four clickable views bound by the generated binder, told apart by
     * view id.
     */
    @OnClick({R.id.ll_back, R.id.ll_invoice, R.id.bt_pay, R.id.ll_address_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address_detail:
                // Opens address selection with the choice flag "car" and the same product, user
                // and invoice ids this screen was started with.
                Intent intent = new Intent(this, Activity_address_manage.class);
                intent.putExtra("choose", "car");
                intent.putExtra("data", mData);
                intent.putExtra("mProductid", mProductid);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("invoiceId", mInvoiceId);
                startActivity(intent);
                break;
            case R.id.ll_invoice:
                // Opens invoice selection with the same ids plus the address from the Intent,
                // which is null when the default address was loaded instead.
                Intent intent_invoic = new Intent(this, Activity_invoice.class);
                intent_invoic.putExtra("choose", "car");
                intent_invoic.putExtra("mUserId", mUserId);
                intent_invoic.putExtra("invoiceId", mInvoiceId);
                intent_invoic.putExtra("mProductid", mProductid);
                intent_invoic.putExtra("userAddress", mUserAddress);

                startActivity(intent_invoic);

                break;
            case R.id.bt_pay:
                // Reads the form into fields first, then checks them. No region id means there is
                // no usable address, and an empty total means the product details have not yet
                // filled the price view.
                getOrderData();
                if (TextUtils.isEmpty(mRegionId)) {
                    ToastUtil.showToast(this, "请选择地址!");
                } else if (TextUtils.isEmpty(mProductTotalAmount)) {
                    ToastUtil.showToast(this, "获取商品信息失败!");
                } else {
                    // Disabled before the thread starts so a second tap cannot submit the order
                    // twice. It is re-enabled either by mHandler when a reply arrives or by the
                    // posted runnable when the request throws.
                    mBtPay.setEnabled(false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //生成订单
                            try {
                                requestToSaveOrderInfo("http://store.example/App/Myorder/SaveOrderInfo", mRecord, mProductTotalAmount, mShipTo, mAddress, mPhone, mEmail, mOrderRemarks, mRegionFullName, mTopRegion, mRegionId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBtPay.setEnabled(true);
                                        ToastUtil.showToast(Activity_order_confirmation_card.this, "订单提交失败,请重试!");
                                    }
                                });
                            }
                        }
                    }).start();
                }

                break;
        }
    }

    /**
     * Builds the order record as id, quantity and a trailing colon, with quantity fixed at 1:
     * product id 57 gives "57:1:". The amount is whatever text the total price view shows, and the
     * remarks may be empty.
     */
    private void getOrderData() {
        mRecord = mProductid + ":" + 1 + ":";
        mProductTotalAmount = mTvProductTotalPrice.getText().toString();
        mOrderRemarks = mEtPOrderremarks.getText().toString();
    }

    /**
     * Copies the default address into the view texts and into the fields read by the pay path and
     * by the payment screen.
     */
    private void setDefaulUserAddress(GetDefaulUserAddressJson.UserAddress userAddress) {
        mShipTo = userAddress.getShipTo();
        mTvName.setText(mShipTo);
        mPhone = userAddress.getPhone();
        mTvPhone.setText(mPhone);
        mEmail = userAddress.getEmail();
        mTvEmail.setText(mEmail);
        mAddress = userAddress.getAddress();
        mAddressDetail = userAddress.getRegionFullName_App() + "  " + mAddress;
        mTvAddressDetail.setText(mAddressDetail);
        mRegionFullName = userAddress.getRegionFullName();
        // The top region is the part before the first comma: "A,B,C" gives "A", and a name without
        // commas is used whole. A null region name throws here, and the handler's try block
        // catches it.
        String[] split = mRegionFullName.split(",");
        mTopRegion = split[0];
        mRegionId = userAddress.getRegionId();

    }

    /**
     * Same mapping as setDefaulUserAddress, for the address type passed in the Intent. It runs
     * from onCreate with no surrounding catch, so the passed address must carry a region name.
     */
    private void setUserAddress(GetUserAddressJson.UserAddress userAddress) {
        mShipTo = userAddress.getShipTo();
        mTvName.setText(mShipTo);
        mPhone = userAddress.getPhone();
        mTvPhone.setText(mPhone);
        mEmail = userAddress.getEmail();
        mTvEmail.setText(mEmail);
        mAddress = userAddress.getAddress();
        mAddressDetail = userAddress.getRegionFullName_App() + "  " + mAddress;
        mTvAddressDetail.setText(mAddressDetail);
        mRegionFullName = userAddress.getRegionFullName();
        String[] split = mRegionFullName.split(",");
        mTopRegion = split[0];
        mRegionId = userAddress.getRegionId();

    }

    /**
     * 获取默认收货地址
     *
     * @param url
     */
    private void requestToGetDefaultUserAddress(String url) throws IOException {
        // execute() blocks until the reply arrives, so this method must only run on a worker
        // thread; tag(this) groups the request under this activity.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetDefaultUserAddress")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Only a successful status delivers text to mHandler. Otherwise the body is closed and
        // nothing is sent, so the address stays unset.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETDEFAULTUSERADDRESS, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * 提交订单
     *
     * @param url
     * @param record
     * @param productTotalAmount
     * @param shipTo
     * @param address
     * @param phone
     * @param email
     * @param orderRemarks
     * @param regionFullName
     * @param topRegion
     * @param regionId
     */
    private void requestToSaveOrderInfo(String url, String record, String productTotalAmount, String shipTo, String address, String phone, String email, String orderRemarks, String regionFullName, String topRegion, String regionId) throws IOException {
        // Card orders are sent with productType "card" and with the coupon, freight, gift card,
        // money card, referee and appointment time all empty. Only the invoice comes from a field
        // rather than a parameter, and it may be null when none was chosen.
        String productType = "card";
        String couPon = "";

        String recommend = "";
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("SaveOrderInfo")
                .params("record", record)
                .params("AppointmentTime", "")
                .params("ProductTotalAmount", productTotalAmount)//订单总额
                .params("RegionFullName", regionFullName)
                .params("ShipTo", shipTo)
                .params("Address", address)
                .params("Phone", phone)
                .params("Email", email)
                .params("RegionId", regionId)//地址
                .params("topRegion", topRegion)
                .params("Coupon", couPon)
                .params("freightId", "")
                .params("OrderRemarks", orderRemarks)
                .params("giftCard", "")
                .params("moneyCard", "")
                .params("productType", productType)
                .params("referee", recommend)
                .params("invoice", mInvoiceId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_SAVEORDERINFO, result).sendToTarget();
        } else {
            response.body().close();
            // Unlike the other requests, a failed status throws here, so the caller's catch
            // re-enables the pay button and shows a retry toast.
            throw new IOException("SaveOrderInfo " + response.code());
        }
    }

    /**
     * 获取产品详情
     *
     * @param url
     * @param productId
     */
    private void requestToGetProductDetails(String url, String productId) throws IOException {
        // Sends the id under the key productid. A failed status closes the body and sends nothing,
        // leaving the product views and the total empty.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GETPRODUCTDETAILS")
                .params("productid", productId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETPRODUCTDETAILS, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Message codes for mHandler. Its switch acts on 1, 3, 7 and 8, and any other code passes
     * through it with no effect.
     */
    private static final int OK_GETDEFAULTUSERADDRESS = 1;
    private static final int OK_GETMYVALIDATEDCOUPON = 2;
    private static final int OK_SAVEORDERINFO = 3;
    private static final int OK_GETEXPRESSINFO = 4;
    private static final int OK_COMPUTETOTALAMOUNTBYALL = 5;//算运费
    private static final int OK_GETMYSHOPPINGCARTBYUSERID = 6;
    private static final int OK_DELETEFROMMYSHOPPINGCARTBYUSERID = 7;
    private static final int OK_GETPRODUCTDETAILS = 8;

    /**
     * 获取快递配送方
     *
     * @param url
     */
    private void requestToGetExpressInfo(String url) throws IOException {
        // Blocking request whose successful reply goes to mHandler as code 4.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetExpressInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETEXPRESSINFO, result).sendToTarget();
        }
    }


}
