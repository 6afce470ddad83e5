/*
 * Screen for exchanging points for a single product. It shows the product passed in by the caller
 * and a delivery address, and sends an exchange request when the pay button is pressed. The
 * address comes from the starting intent or, failing that, from a default-address request made on
 * a background thread. Both network calls run synchronously on their own threads and hand the raw
 * response text to mHandler, which parses it with Gson on the main thread and then updates the
 * views or navigates.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetContacaJson;
import com.tellator.www.yyb.bean_yyb.GetDefaulUserAddressJson;
import com.tellator.www.yyb.bean_yyb.GetExchangeCommodityJson;
import com.tellator.www.yyb.bean_yyb.GetExpressInfoJson;
import com.tellator.www.yyb.bean_yyb.GetMallInfoJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_Score_order extends AppCompatActivity {

    /**
     * Message codes for mHandler that tell which request a posted response string belongs to.
     */
    private static final int OK_GETDEFAULTUSERADDRESS = 1;
    private static final int OK_EXCHANGECOMMODITY = 2;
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
    @Bind(R.id.tv_product_total_num)
    TextView mTvProductTotalNum;
    @Bind(R.id.tv_product_total_price)
    TextView mTvProductTotalPrice;
    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_pname)
    TextView mTvPname;
    @Bind(R.id.total_price)
    TextView mTotalPrice;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    private List<GetUserAddressJson.UserAddress> mUserAddressList;

    private GetUserAddressJson.UserAddress mUserAddress;
    /**
     * These are filled only by setUserAddress, when an address arrives through the intent. The
     * default-address path leaves them null.
     */
    private String mRegionId;
    private String mTopRegion;
    private String mRegionFullName;
    private String mPhone;
    private String mEmail;
    private String mAddress;
    private String mShipTo;

    PopupMenu mPopupMenu;
    private String mMoneyCard;
    private String mGiftCard;
    private String mCoupon;
    private String mOrderRemarks;
    /**
     * Address id sent with the exchange request. It is set by whichever address source succeeds
     * and is null until then.
     */
    private String mAddressId;
    /**
     * Static handle to the live screen, set in onCreate.
     */
    public static Activity_Score_order instance = null;
    private int year;
    private int month;
    private int day;
    private String mAppointmentTime;
    private String mUserId;
    private String mProductId;
    private String mProductTotalAmount;

    private String mProdectStr;
    private ArrayList<GetExpressInfoJson.data> mGetExpressInfoJsonData;
    private String mRecord;
    private String mFreightId;
    private String mPosition;
    private GetContacaJson.Contaca mContaca;
    private GetMallInfoJson.product mGetScoreProductJson;



    /**
     * Reads the user id, an optional address and the product from the intent. The two Serializable
     * extras are cast straight to their bean types, so callers must put exactly those types under
     * these keys.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity__score_order);
        // Must follow setContentView, because binding searches the content view that was just set.
        ButterKnife.bind(this);
        instance = this;
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("mUserId");
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mGetScoreProductJson = (GetMallInfoJson.product) intent.getSerializableExtra("getScoreProductJson");
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if no newer instance has replaced it, so destroying an old
        // screen cannot wipe the current one.
        if (instance == this) {
            instance = null;
        }
    }

    private void initData() {
        if (mUserAddress != null) {
            setUserAddress(mUserAddress);
        } else {
            //默认地址
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetDefaultUserAddress("http://mall.shop.example/app/Login/GetDefaultUserAddress");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        // Without a product nothing is shown and mProductId stays null, and that null is what the
        // pay request would send.
        if (mGetScoreProductJson != null) {
            Glide.with(this)
                    .load("http://mall.shop.example/upload/" + mGetScoreProductJson.getProductImg_landscape())
                    .placeholder(R.mipmap.icon_loading_h_yyb)
                    .error(R.mipmap.icon_loading_h_yyb)
                    .into(mIvPic);
            mTvPname.setText(mGetScoreProductJson.getProductName());
            mTotalPrice.setText(mGetScoreProductJson.getMarketPrice());
            // Quantity is fixed at one, so the total shown is the market price itself. The
            // exchange request also sends qty 1.
            mTvNum.setText("1");
            mTvProductTotalPrice.setText(mGetScoreProductJson.getMarketPrice());
            mProductId = mGetScoreProductJson.getF_Id();
        }

    }

    /**
     * Copies the address into fields and views. The top region is the first comma-separated part
     * of the full region name: "A,B,C" gives "A", and a name without commas is kept whole.
     */
    private void setUserAddress(GetUserAddressJson.UserAddress userAddress) {
        mAddressId = userAddress.getF_Id();
        mShipTo = userAddress.getShipTo();
        mTvName.setText(mShipTo);
        mPhone = userAddress.getPhone();
        mTvPhone.setText(mPhone);
        mEmail = userAddress.getEmail();
        mTvEmail.setText(mEmail);
        mAddress = userAddress.getAddress();
        mTvAddressDetail.setText(userAddress.getRegionFullName_App() + "  " + mAddress);
        mRegionFullName = userAddress.getRegionFullName();
        mTopRegion = mRegionFullName.split(",")[0];
        mRegionId = userAddress.getRegionId();
    }

    /**
     * Created on the main thread during construction, so handleMessage runs there and may touch
     * views. Worker threads only post strings to it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty body skips parsing and shows a no-data toast for either request.
            if (msg.obj != null && !TextUtils.isEmpty("" + msg.obj.toString())) {
                switch (msg.what) {
                    case OK_GETDEFAULTUSERADDRESS://获取用户默认地址
                        try {
                            Gson gson = new Gson();
                            GetDefaulUserAddressJson getDefaulUserAddressJson = gson.fromJson(msg.obj.toString(), GetDefaulUserAddressJson.class);
                            // Any result containing "false" counts as failure. A success with no
                            // data, or any parse error below, leaves a prompt to add an address.
                            if (getDefaulUserAddressJson.getResult().contains("false")) {
                                ToastUtil.showToast(Activity_Score_order.this, "获取用户地址失败!");
                            } else {
                                GetDefaulUserAddressJson.UserAddress getDefaulUserAddressJsonData = getDefaulUserAddressJson.getData();
                                if (getDefaulUserAddressJsonData != null) {
                                    setDefaulUserAddress(getDefaulUserAddressJsonData);
                                } else {
                                    mTvAddressDetail.setText("暂无默认地址,点击添加!");
                                }
                            }

                        } catch (Exception e) {
                            mTvAddressDetail.setText("暂无默认地址,点击添加!");
                            e.printStackTrace();
                        }
                        break;
                    case OK_EXCHANGECOMMODITY://积分兑换商品
                        try {
                            Gson gson = new Gson();
                            GetExchangeCommodityJson getExchangeCommodityJson = gson.fromJson(msg.obj.toString(), GetExchangeCommodityJson.class);
                            // Success needs both a message containing "success" and a state of
                            // exactly "0". Otherwise the server's own message is shown to the
                            // user.
                            if (getExchangeCommodityJson.getMessage().contains("success") && getExchangeCommodityJson.getState().equals("0")) {
                                //兑换成功
                                ToastUtil.showToast(Activity_Score_order.this, "兑换成功!");
                                // On success the user goes back to the points mall with the same
                                // user id, and this screen is closed.
                                Intent intent = new Intent(Activity_Score_order.this, Activity_Score_ShoppingMall.class);
                                intent.putExtra("mUserId", mUserId);
                                startActivity(intent);
                                finish();

                            } else {
                                ToastUtil.showToast(Activity_Score_order.this, getExchangeCommodityJson.getMessage());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast(Activity_Score_order.this, "兑换失败!");
                            e.printStackTrace();
                        }
                        break;
                }

            } else {
                ToastUtil.showToast(Activity_Score_order.this, "当前无数据");
            }


        }
    };

    /**
     * Unlike setUserAddress, this sets only the address id and the views. The ship-to, phone,
     * email and region fields keep their old values.
     */
    private void setDefaulUserAddress(GetDefaulUserAddressJson.UserAddress userAddress) {
        mAddressId = userAddress.getF_Id();
        mTvName.setText(userAddress.getShipTo());
        mTvPhone.setText(userAddress.getPhone());
        mTvEmail.setText(userAddress.getEmail());
        mTvAddressDetail.setText(userAddress.getRegionFullName_App() + "  " + userAddress.getAddress());
    }

    /**
     * Back always closes the screen and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.ll_back, R.id.ll_address_detail, R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address_detail://地址管理
                // The address manager gets the user id and the product under the same key that
                // onCreate reads, plus two marker extras. This screen finishes right away rather
                // than waiting for a result.
                Intent intent = new Intent(this, Activity_address_manage.class);
                intent.putExtra("choose", "choose");
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("getScoreProductJson", mGetScoreProductJson);
                intent.putExtra("Score", "Score");
                startActivity(intent);
                finish();
                break;
            case R.id.bt_pay:
                // The button is not disabled while the request runs, so each accepted click starts
                // a new thread and request.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToExchangeCommodity("http://mall.shop.example/Web/ProductCredits/ExchangeCommodity",
                                    mProductId, 1,
                                    mUserId, mAddressId);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * Sends the exchange as a GET with query parameters and blocks until the reply, so it must not
     * be called on the main thread. A non-success status only closes the body, so no message is
     * posted and the screen gives no feedback. An IOException goes to the calling thread.
     */
    private void requestToExchangeCommodity(String url, String productId, int qty, String memberId, String addressId) throws IOException {

        Response response = OkHttpUtils
                .get(url)
                .tag(this)
                .cacheKey("ExchangeCommodity")
                .params("productId", productId)
                .params("qty", qty)
                .params("memberId", memberId)
                .params("addressId", addressId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String resultStr = response.body().string();
            // Hands the raw JSON text to mHandler, which does the parsing on the main thread.
            mHandler.obtainMessage(OK_EXCHANGECOMMODITY, resultStr).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * 获取当前用户默认的地址
     *
     * @param url
     * @throws IOException
     */
    private void requestToGetDefaultUserAddress(String url) throws IOException {

        // Sends no user id or other parameters of its own. Like the exchange call, it blocks,
        // posts the body text on success and only closes the body otherwise.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetDefaultUserAddress")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String resultStr = response.body().string();
            mHandler.obtainMessage(OK_GETDEFAULTUSERADDRESS, resultStr).sendToTarget();
        } else {
            response.body().close();
        }

    }

}
