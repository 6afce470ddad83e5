/*
 * Shows an order before payment and collects what the save needs: one row per product unit with
 * its tester, the delivery address, courier, appointment date, coupons, gift and money cards,
 * invoice, remarks and recommender. Most state arrives through the launching Intent, because the
 * chooser sub-screens are started with every current choice plus an orderInput bundle and hand
 * them back. Network calls run on plain threads with blocking OkHttp requests and post the
 * response body to mHandler under a what code; handleMessage parses it with Gson on the main
 * thread and updates views and fields. ButterKnife.bind has to run before initData, which writes
 * to the bound views, and initData builds mProdectStr before ComputeAmount sends it. The pay
 * button validates through getOrderData, saves the order and, on success, opens the payment screen
 * and closes this one.
 */
package com.tellator.www.yyb.activity_yyb;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetComputeAmountJson;
import com.tellator.www.yyb.bean_yyb.GetDefaulUserAddressJson;
import com.tellator.www.yyb.bean_yyb.GetExpressInfoJson;
import com.tellator.www.yyb.bean_yyb.GetGiftCarJson;
import com.tellator.www.yyb.bean_yyb.GetMyValidatedCouponJson;
import com.tellator.www.yyb.bean_yyb.GetSaveOrderInfoJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Response;

public class Activity_order_confirmation extends AppCompatActivity {


    /**
     * Message codes for mHandler: each request method posts its response body under exactly one of
     * these, and handleMessage switches on it.
     */
    private static final int OK_GETDEFAULTUSERADDRESS = 1;
    private static final int OK_GETMYVALIDATEDCOUPON = 2;
    private static final int OK_SAVEORDERINFO = 3;
    private static final int OK_GETEXPRESSINFO = 4;
    private static final int OK_COMPUTETOTALAMOUNTBYALL = 5;
    /**
     * Points at the most recently created instance; onDestroy clears it.
     */
    public static Activity_order_confirmation instance = null;
    private static final int OK_GETALLINVOICE = 6;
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
    /**
     * Address passed in by a sub-screen; when it is null, initData asks the server for the default
     * address instead.
     */
    private GetUserAddressJson.UserAddress mUserAddress;
    @Bind(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @Bind(R.id.ll_address_detail)
    LinearLayout mLlAddressDetail;
    @Bind(R.id.lv_listview)
    MyListView mLvListview;
    private MyAdapter mMyAdapter;
    /**
     * Rows that are shown and submitted, one per product unit after expansion; each row carries
     * its own contacaId, and getOrderData refuses to save while any row lacks one.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> mData;
    /**
     * Cart lines from the "data" extra with their real quantities; when present, initData expands
     * them into mData.
     */
    private ArrayList<MyShoppingCartByUserIdJson.data> arrayList;
    @Bind(R.id.tv_product_total_num)
    TextView mTvProductTotalNum;//商品总数
    @Bind(R.id.tv_product_total_price)
    TextView mTvProductTotalPrice;//商品总价
    @Bind(R.id.bt_pay)
    Button mBtPay;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    private ArrayList<GetGiftCarJson.Data> mGiftCardList;
    @Bind(R.id.ll_gift_card)
    LinearLayout mLlGiftCard;
    @Bind(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @Bind(R.id.tv_express_ordertype)
    TextView mTvExpressOrdertype;
    /**
     * Rebuilt by initMenuforExpressOrderType each time it runs; it stays null until the courier
     * list has arrived, which is why the courier click first checks that list.
     */
    PopupMenu mPopupMenu;
    @Bind(R.id.ll_express_ordertype)
    LinearLayout mLlExpressOrdertype;
    @Bind(R.id.tv_appointment_time)
    TextView mTvAppointmentTime;
    @Bind(R.id.bt_appointment_time)
    LinearLayout mBtAppointmentTime;
    /**
     * Today's date, refreshed by date() right before the picker opens; month keeps Calendar's
     * zero-based value, the same base DatePickerDialog expects.
     */
    private int year;
    private int month;
    private int day;
    @Bind(R.id.et_p_orderremarks)
    EditText mEtPOrderremarks;
    @Bind(R.id.tv_p_illnessDiagnose_clear)
    ImageView mTvPIllnessDiagnoseClear;
    @Bind(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    /**
     * Non-empty means an invoice was chosen on the invoice screen; it is sent as the invoice
     * parameter when the order is saved.
     */
    private String mInvoiceId;
    private ArrayList<GetExpressInfoJson.data> mGetExpressInfoJsonData;
    private String mTotalPrice;
    private String mAddress;
    private String mPhone;
    private String mEmail;
    /**
     * Product id and original quantity pairs joined by commas, for example 12:3,15:1; sent as
     * productInfo when the total is computed.
     */
    private String mProdectStr;
    private String mUserId;
    private String mRegionFullName;
    private String mTopRegion;
    private String mRegionId;
    private String mAddressDetail;
    /**
     * Per-row productId:quantity:contacaId entries joined by commas, written by getOrderData and
     * sent as record.
     */
    private String mRecord;
    /**
     * Taken from the displayed total price text at validation time, so it carries whatever the
     * last total response put there.
     */
    private String mProductTotalAmount;

    private String mOrderRemarks;
    private String mAppointmentTime;
    private String mShipTo;
    /**
     * Courier id sent as freightId in both the total and the save request; it stays "0" until a
     * courier is picked from the menu or restored from orderInput.
     */
    private String mFreightId = "0";

    @Bind(R.id.et_p_recommend)
    EditText mEtPRecommend;
    @Bind(R.id.tv_p_recommend_clear)
    ImageView mTvPRecommendClear;
    @Bind(R.id.tv_invoice_choose)
    TextView mTvInvoiceChoose;
    @Bind(R.id.tv_coupon_choose)
    TextView mTvCouponChoose;
    @Bind(R.id.tv_gift_card_choose)
    TextView mTvGiftCardChoose;
    @Bind(R.id.tv_kuaidi_price)
    TextView mTvKuaidiPrice;
    private String mRecommend;
    /**
     * Comma-joined ids of the selected coupons, rebuilt in initData; it stays empty when nothing
     * is selected.
     */
    private String mCoupon = "";
    private ArrayList<GetMyValidatedCouponJson.data> mCouponidList;
    /**
     * Selected cards' passwords, comma-joined: a card with a product name goes into mGiftCard, one
     * without a name into mMoneyCard.
     */
    private String mGiftCard = "";
    private String mMoneyCard = "";

    /**
     * Single handler for the nine views bound with listeners. The sub-screen cases forward the
     * same extras that initData reads, plus withInput's bundle. The address case sends the rows
     * under "data", while the other cases use "mData".
     */
    @OnClick({R.id.ll_back, R.id.bt_pay, R.id.tv_express_ordertype, R.id.ll_express_ordertype, R.id.bt_appointment_time, R.id.ll_address_detail,
            R.id.ll_invoice, R.id.ll_coupon, R.id.ll_gift_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_address_detail:
                Intent intentAddress = new Intent(Activity_order_confirmation.this, Activity_address_manage.class);
                intentAddress.putExtra("choose", "choose");
                intentAddress.putExtra("data", mData);
                intentAddress.putExtra("mUserId", mUserId);
                intentAddress.putExtra("invoiceId", mInvoiceId);
                intentAddress.putExtra("AppointmentTime", mAppointmentTime);
                intentAddress.putExtra("CouponidList", mCouponidList);
                intentAddress.putExtra("giftCardList", mGiftCardList);
                intentAddress.putExtra("mTotalPrice", mTotalPrice);
                startActivity(withInput(intentAddress));
                break;
            case R.id.bt_pay:
                //准备提交参数
                String message = getOrderData();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(Activity_order_confirmation.this, message);
                    return;
                }
                // The appointment date and then the region are checked in turn; only when all
                // three checks pass is the dialog shown and the request started.
                if (TextUtils.isEmpty(mAppointmentTime)) {
                    ToastUtil.showToast(Activity_order_confirmation.this, "请选择预约时间!");
                    return;
                }
                if (TextUtils.isEmpty(mRegionId)) {
                    ToastUtil.showToast(Activity_order_confirmation.this, "请选择预地址!");
                    return;
                }
                // The progress dialog stays up until the OK_SAVEORDERINFO case dismisses it.
                DialogUtils.initDialog(this);
                // The save runs on its own thread because execute() blocks; it reads the fields as
                // they stand when the thread runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToSaveOrderInfo("https://shop.example/App/Myorder/SaveOrderInfo", mRecord, mAppointmentTime, mProductTotalAmount, mShipTo,
                                    mAddress, mPhone, mEmail, mCoupon, mFreightId, mOrderRemarks, mGiftCard, mMoneyCard, mRegionFullName,
                                    mRegionId, mTopRegion, mRecommend, mInvoiceId, "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Posting "false" still routes to the save case, which dismisses the
                            // dialog. Gson cannot turn that bare value into a
                            // GetSaveOrderInfoJson, so its catch shows the failure toast.
                            mHandler.obtainMessage(OK_SAVEORDERINFO, "false").sendToTarget();
                        }
                    }
                }).start();
                break;

            case R.id.tv_express_ordertype:
            case R.id.ll_express_ordertype:
                // The menu is rebuilt from the last fetched courier list each time; until that
                // request has answered, the tap does nothing.
                if (mGetExpressInfoJsonData != null) {
                    initMenuforExpressOrderType(mGetExpressInfoJsonData);
                    mPopupMenu.show();
                }
                break;
            case R.id.bt_appointment_time:
                // date() resets year, month and day to today first, so the picker always opens on
                // the current date.
                date();
                datePickerDialog(mTvAppointmentTime);
                break;
            case R.id.ll_invoice:
                Intent intent = new Intent(Activity_order_confirmation.this, Activity_invoice.class);
                intent.putExtra("choose", "choose");
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mProdectStr", mProdectStr);
                intent.putExtra("mData", mData);
                intent.putExtra("invoiceId", mInvoiceId);
                intent.putExtra("userAddress", mUserAddress);
                intent.putExtra("AppointmentTime", mAppointmentTime);
                intent.putExtra("CouponidList", mCouponidList);
                intent.putExtra("giftCardList", mGiftCardList);
                intent.putExtra("mTotalPrice", mTotalPrice);
                startActivity(withInput(intent));
                break;
            case R.id.ll_coupon:
                Intent intentCoupon = new Intent(Activity_order_confirmation.this, MyValidatedCoupon.class);
                intentCoupon.putExtra("choose", "choose");
                intentCoupon.putExtra("mUserId", mUserId);
                intentCoupon.putExtra("mProdectStr", mProdectStr);
                intentCoupon.putExtra("mData", mData);
                intentCoupon.putExtra("userAddress", mUserAddress);
                intentCoupon.putExtra("invoiceId", mInvoiceId);
                intentCoupon.putExtra("AppointmentTime", mAppointmentTime);
                intentCoupon.putExtra("CouponidList", mCouponidList);
                intentCoupon.putExtra("giftCardList", mGiftCardList);
                intentCoupon.putExtra("mTotalPrice", mTotalPrice);
                intentCoupon.putExtra("mTotalPrice", mTotalPrice);
                startActivity(withInput(intentCoupon));
                break;

            case R.id.ll_gift_card:
                Intent giftCardIntent = new Intent(Activity_order_confirmation.this, Activity_gift_card.class);
                giftCardIntent.putExtra("choose", "choose");
                giftCardIntent.putExtra("mUserId", mUserId);
                giftCardIntent.putExtra("mProdectStr", mProdectStr);
                giftCardIntent.putExtra("mData", mData);
                giftCardIntent.putExtra("userAddress", mUserAddress);
                giftCardIntent.putExtra("invoiceId", mInvoiceId);
                giftCardIntent.putExtra("AppointmentTime", mAppointmentTime);
                giftCardIntent.putExtra("CouponidList", mCouponidList);
                giftCardIntent.putExtra("giftCardList", mGiftCardList);
                giftCardIntent.putExtra("mTotalPrice", mTotalPrice);
                startActivity(withInput(giftCardIntent));
                break;
            default:
                break;
        }
    }

    /**
     * Hands the chosen courier, the remarks and the recommender to a sub-screen, which hands them
     * back with the other choices; initData puts them back.
     */
    private Intent withInput(Intent intent) {
        // The courier name and price are read from the text views as currently shown, so initData
        // can restore exactly what the user saw, including a menu choice.
        Bundle input = new Bundle();
        input.putString("mFreightId", mFreightId);
        input.putString("mExpressName", mExpressName);
        input.putCharSequence("express", mTvExpressOrdertype.getText());
        input.putCharSequence("expressPrice", mTvKuaidiPrice.getText());
        // The edit texts are stored as plain strings taken from their current content.
        input.putCharSequence("OrderRemarks", mEtPOrderremarks.getText().toString());
        input.putCharSequence("Recommend", mEtPRecommend.getText().toString());
        return intent.putExtra("orderInput", input);
    }

    /**
     * Returns "" when every row has a contacaId, otherwise a message at the first row without one.
     * Only on success does it store mRecord, mProductTotalAmount, mOrderRemarks and mRecommend.
     * Example: rows (12, 1, 7) and (15, 1, 9) give 12:1:7,15:1:9. An empty mData gives an empty
     * record and no message.
     */
    private String getOrderData() {
        String message = "";
        String record = "";
        for (int i = 0; i < mData.size(); i++) {
            MyShoppingCartByUserIdJson.data data = mData.get(i);
            String productId = data.getProductId();
            String quantity = data.getQuantity();
            String contacaId = data.getContacaId();
            if (TextUtils.isEmpty(contacaId)) {
                message = "请填写检测者信息";
                return message;
            }
            record += productId + ":" + quantity + ":" + contacaId;
            // The comma goes only between entries, so the record never ends with one.
            if (i < mData.size() - 1) {
                record = record + ",";
            }
        }
        mRecord = record;
        mProductTotalAmount = mTvProductTotalPrice.getText().toString();
        mOrderRemarks = mEtPOrderremarks.getText().toString();
        mRecommend = mEtPRecommend.getText().toString();
        return message;
    }

    private void datePickerDialog(final TextView textView) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int Year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1. %d does not pad, so month index 2 and
                // day 5 produce ...-3-5, whereas the fallback below is padded by the yyyy-MM-dd
                // pattern.
                String chosenDate = String.format("%d-%d-%d", Year, monthOfYear + 1, dayOfMonth);
                SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    //当前时间Date
                    Date curDate = new Date(System.currentTimeMillis());
                    //结束时间Date
                    Date endTime = CurrentTime.parse(chosenDate);
                    //curDate.getTime()返回1970年1月1日00:00:00 GMT到Date对象表示时间之间的毫秒数
                    long diff = endTime.getTime() - curDate.getTime();
                    String today = CurrentTime.format(curDate);
                    if (diff > 0) {
                        textView.setText(chosenDate);
                        mAppointmentTime = chosenDate;
                    } else {
                        textView.setText(today);
                        mAppointmentTime = today;
                    }
                } catch (ParseException e) {
                    // When the text cannot be parsed, neither the label nor mAppointmentTime
                    // changes.
                    e.printStackTrace();
                }

            }
        }, year, month, day).show();

    }

    private void date() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind can find the views.
        setContentView(R.layout.activity_order_confirmation);
        //进入页面时隐藏软键盘
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        // The static reference is set before initData runs.
        instance = this;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only while it still points at this instance, so a newer instance
        // created before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Rebuilds the whole order state from the intent. That covers a first launch from the cart,
     * where "data" holds the cart lines, and a relaunch from a sub-screen, which carries mData,
     * the choices and orderInput. It then starts the courier and total requests.
     */
    private void initData() {
        Intent intent = getIntent();
        arrayList = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("data");
        mData = (ArrayList<MyShoppingCartByUserIdJson.data>) intent.getSerializableExtra("mData");
        mUserAddress = (GetUserAddressJson.UserAddress) intent.getSerializableExtra("userAddress");
        mUserId = intent.getStringExtra("mUserId");
        mInvoiceId = intent.getStringExtra("invoiceId");
        mTotalPrice = intent.getStringExtra("mTotalPrice");
        mAppointmentTime = intent.getStringExtra("AppointmentTime");
        mCouponidList = (ArrayList<GetMyValidatedCouponJson.data>) intent.getSerializableExtra("CouponidList");
        mGiftCardList = (ArrayList<GetGiftCarJson.Data>) intent.getSerializableExtra("giftCardList");
        Bundle input = intent.getBundleExtra("orderInput");
        // Without orderInput, as on a launch from the cart, the courier id, courier name and text
        // fields keep their defaults.
        if (input != null) {
            mFreightId = input.getString("mFreightId");
            mExpressName = input.getString("mExpressName");
            mTvExpressOrdertype.setText(input.getCharSequence("express"));
            mTvKuaidiPrice.setText(input.getCharSequence("expressPrice"));
            mEtPOrderremarks.setText(input.getCharSequence("OrderRemarks"));
            mEtPRecommend.setText(input.getCharSequence("Recommend"));
        }
        //数据赋值
        if (mGiftCardList != null && mGiftCardList.size() != 0) {
            mTvGiftCardChoose.setVisibility(View.VISIBLE);
            mMoneyCard = "";
            mGiftCard = "";
            for (int i = 0; i < mGiftCardList.size(); i++) {
                GetGiftCarJson.Data data = mGiftCardList.get(i);
                if (!data.isSelected()) continue;
                String productName = data.getProductName();
                if (TextUtils.isEmpty(productName)) {
                    if (!TextUtils.isEmpty(mMoneyCard)) {
                        mMoneyCard = mMoneyCard + ",";
                    }
                    mMoneyCard += data.getPassword();
                } else {
                    if (!TextUtils.isEmpty(mGiftCard)) {
                        mGiftCard = mGiftCard + ",";
                    }
                    mGiftCard += data.getPassword();
                }
            }
        }
        // The coupon label becomes visible only when at least one coupon is selected; mCoupon
        // lists the selected F_Id values in list order.
        if (mCouponidList != null && mCouponidList.size() != 0) {
            mCoupon = "";
            for (int i = 0; i < mCouponidList.size(); i++) {
                GetMyValidatedCouponJson.data data = mCouponidList.get(i);
                if (data.isSelected()) {
                    if (mTvCouponChoose.getVisibility() == View.VISIBLE) {
                    }
                    mTvCouponChoose.setVisibility(View.VISIBLE);
                    String Couponid = data.getF_Id();
                    if (!TextUtils.isEmpty(mCoupon)) {
                        mCoupon += ",";
                    }
                    mCoupon += Couponid;
                }
            }
        }

        // Only the label changes here; the id itself is sent with the order.
        if (!TextUtils.isEmpty(mInvoiceId)) {
            mTvInvoiceChoose.setText("已选择");
        }

        if (!TextUtils.isEmpty(mAppointmentTime)) {
            mTvAppointmentTime.setText(mAppointmentTime);
        }
        // A passed-in address is shown at once; otherwise the default one is fetched in the
        // background and shown through the OK_GETDEFAULTUSERADDRESS case.
        if (mUserAddress != null) {
            setUserAddress(mUserAddress);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetDefaultUserAddress("http://shop.example/app/Login/GetDefaultUserAddress");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        String productStr = "";
        // With no cart lines in the intent, mData already holds expanded rows from a sub-screen
        // and is used as is. Each row then adds productId:quantity to productStr.
        if (arrayList == null) {
            for (int i = 0; i < mData.size(); i++) {
                MyShoppingCartByUserIdJson.data data = mData.get(i);
                String productId = data.getProductId();
                String quantity = data.getQuantity();
                productStr += productId + ":" + quantity;
                if (i < mData.size() - 1) {
                    productStr += ",";
                }
            }
        } else {

            // Each cart line with quantity n becomes n rows of quantity 1, so each unit can get
            // its own tester. Quantity is read before setQuantity("1") changes the source line, so
            // productStr keeps the real count: quantity 3 of product 12 gives three rows and 12:3.
            // A quantity of 0 adds no rows, and a non-numeric one makes parseInt throw.
            mData = new ArrayList<>();
            for (int i = 0; i < arrayList.size(); i++) {
                MyShoppingCartByUserIdJson.data data = arrayList.get(i);
                String productId = data.getProductId();
                String quantity = data.getQuantity();
                int parseInt = Integer.parseInt(quantity);
                for (int j = 0; j < parseInt; j++) {
                    data.setQuantity("1");
                    // The Gson round trip creates a separate object for each copy, so choosing a
                    // tester for one row does not change its siblings.
                    mData.add(new Gson().fromJson(new Gson().toJson(data), MyShoppingCartByUserIdJson.data.class));
                }

                productStr += productId + ":" + quantity;
                if (i < arrayList.size() - 1) {
                    productStr += ",";
                }
            }
        }
        mMyAdapter = new MyAdapter(mData);
        // The count shown is the number of rows, which is the number of units, not the number of
        // cart lines.
        mTvProductTotalNum.setText("" + mData.size());
        mLvListview.setAdapter(mMyAdapter);
        this.mProdectStr = productStr;
        //快递信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetExpressInfo("http://shop.example/web/Orders/GetExpressInfo ");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Runs last, because the total request needs mProdectStr and the card and coupon strings
        // built above.
        ComputeAmount();
    }

    /**
     * Calls getOrderData only for its side effect of refreshing the order fields; its message is
     * ignored, so a missing tester does not block the total. It also runs again each time a
     * courier is picked from the menu.
     */
    private void ComputeAmount() {
        getOrderData();
        //请求服务器计算总价
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToComputeTotalAmountByAll("https://shop.example/web/orders/ComputeTotalAmountByAll", mUserId, mCoupon, mProdectStr,
                            mGiftCard, mMoneyCard, mFreightId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates it; this field is
     * initialised while the activity is constructed on the main thread, so handleMessage runs
     * there and can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null or empty body ends here with a toast, before any case runs.
            if (msg.obj == null || TextUtils.isEmpty("" + msg.obj.toString())) {
                ToastUtil.showToast(Activity_order_confirmation.this, "当前无数据");
                return;
            }
            Gson gson;
            switch (msg.what) {
                case OK_GETDEFAULTUSERADDRESS:
                    gson = new Gson();
                    try {
                        GetDefaulUserAddressJson getDefaulUserAddressJson = gson.fromJson(msg.obj.toString(), GetDefaulUserAddressJson.class);
                        String result = getDefaulUserAddressJson.getResult();
                        // A result that contains "false" leaves the address area unchanged; a
                        // success with no address data shows the prompt to add an address instead.
                        if (!result.contains("false")) {
                            GetDefaulUserAddressJson.UserAddress data = getDefaulUserAddressJson.getData();
                            if (data != null) {
                                setDefaulUserAddress(data);
                            } else {
                                mTvAddressDetail.setText("暂无默认地址,点击添加!");
                            }
                        }
                    } catch (Exception e) {
                        // A body that cannot be parsed is treated like a missing default address.
                        e.printStackTrace();
                        mTvAddressDetail.setText("暂无默认地址,点击添加!");
                    }
                    break;

                case OK_GETEXPRESSINFO:
                    gson = new Gson();
                    try {
                        GetExpressInfoJson Json = gson.fromJson(msg.obj.toString(), GetExpressInfoJson.class);
                        String message = Json.getMessage();
                        // The list is stored even when the message is not a success, so the
                        // courier click can still build a menu from it later.
                        mGetExpressInfoJsonData = Json.getData();
                        if (!TextUtils.isEmpty(message) && message.contains("success") && mGetExpressInfoJsonData != null) {
                            initMenuforExpressOrderType(mGetExpressInfoJsonData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OK_COMPUTETOTALAMOUNTBYALL:
                    gson = new Gson();
                    try {
                        GetComputeAmountJson amountJson = gson.fromJson(msg.obj.toString(), GetComputeAmountJson.class);
                        String state = amountJson.getState();
                        String amount = amountJson.getData();
                        // Only a success with a non-empty amount updates the label and
                        // mTotalPrice; any other reply leaves the previous total in place.
                        if (state.equals("success") && !TextUtils.isEmpty(amount)) {
                            if (!TextUtils.isEmpty(amount)) {
                                mTvProductTotalPrice.setText(amount);
                                mTotalPrice = amount;
                            } else {
                                mTvProductTotalPrice.setText(mTotalPrice);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OK_SAVEORDERINFO:
                    gson = new Gson();
                    // The dialog is dismissed before parsing so it closes on failure too.
                    DialogUtils.dismissDialog();
                    try {
                        GetSaveOrderInfoJson infoJson = gson.fromJson(msg.obj.toString(), GetSaveOrderInfoJson.class);
                        String state = infoJson.getState();

                        // Looks up the courier name for mFreightId so the payment screen shows it;
                        // when no id matches, as with the initial "0", the name keeps its current
                        // value.
                        if (mGetExpressInfoJsonData != null) {
                            for (int i = 0; i < mGetExpressInfoJsonData.size(); i++) {
                                String expressId = mGetExpressInfoJsonData.get(i).getExpressId();
                                if (expressId.equals(mFreightId)) {
                                    mExpressName = mGetExpressInfoJsonData.get(i).getExpressName();
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(state) && state.equals("success")) {
                            Intent intent = new Intent(Activity_order_confirmation.this, Activity_Order_pay.class);
                            intent.putExtra("getSaveOrderInfoJson", infoJson);
                            intent.putExtra("ShipTo", mShipTo);
                            intent.putExtra("mPhone", mPhone);
                            intent.putExtra("mEmail", mEmail);
                            intent.putExtra("mUserId", mUserId);
                            intent.putExtra("mAddressDetail", mAddressDetail);
                            intent.putExtra("mExpressName", mExpressName);
                            startActivity(intent);
                            // finish() removes this screen, so going back from payment does not
                            // return to it.
                            finish();
                        } else
                            ToastUtil.showToast(Activity_order_confirmation.this, "订单生成失败!");
                    } catch (Exception e) {
                        ToastUtil.showToast(Activity_order_confirmation.this, "订单生成失败!");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Courier name handed to the payment screen; it starts as a fixed default and changes when a
     * courier is picked or matched at save time.
     */
    private String mExpressName = "检测者到示例医学检验所";

    /**
     * Menu item ids are the list index plus 1, with the list order as the ordering. A closing item
     * with id size+1 is added only when the list is not empty. Example with 3 couriers: ids 1 to 3
     * map back to rows 0 to 2, and id 4 gives 3, which equals size and does nothing.
     */
    private void initMenuforExpressOrderType(final ArrayList<GetExpressInfoJson.data> rows) {
        mPopupMenu = new PopupMenu(this, mTvExpressOrdertype);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(0, i + 1, i, rows.get(i).getExpressName());
        }
        if (rows.size() > 0) {
            menu.add(0, rows.size() + 1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int itemId = item.getItemId() - 1;
                if (itemId == rows.size()) {
                    //关闭
                } else {
                    mTvExpressOrdertype.setText(rows.get(itemId).getExpressName());
                    mFreightId = rows.get(itemId).getExpressId();
                    mExpressName = rows.get(itemId).getExpressName();
                    // The price is shown with a ¥ prefix; ComputeAmount then requests a new total
                    // using the new freightId.
                    mTvKuaidiPrice.setText("¥" + rows.get(itemId).getExpressPrice());
                    //更新数据
                    ComputeAmount();
                }
                return false;
            }
        });

    }

    /**
     * Copies the address into fields and labels. mTopRegion is the part of the full region name
     * before the first comma, so A,B,C gives A and a name with no comma is used whole. mRegionId
     * set here is what the pay check requires.
     */
    private void setDefaulUserAddress(GetDefaulUserAddressJson.UserAddress data) {
        mShipTo = data.getShipTo();
        mTvName.setText(mShipTo);
        mPhone = data.getPhone();
        mTvPhone.setText(mPhone);
        mEmail = data.getEmail();
        mTvEmail.setText(mEmail);
        mAddress = data.getAddress();
        mAddressDetail = data.getRegionFullName_App() + "  " + mAddress;
        mTvAddressDetail.setText(mAddressDetail);
        mRegionFullName = data.getRegionFullName();
        mTopRegion = mRegionFullName.split(",")[0];
        mRegionId = data.getRegionId();
    }

    /**
     * Same steps as setDefaulUserAddress, but for the address bean handed over by a sub-screen.
     */
    private void setUserAddress(GetUserAddressJson.UserAddress data) {
        mShipTo = data.getShipTo();
        mTvName.setText(mShipTo);
        mPhone = data.getPhone();
        mTvPhone.setText(mPhone);
        mEmail = data.getEmail();
        mTvEmail.setText(mEmail);
        mAddress = data.getAddress();
        mAddressDetail = data.getRegionFullName_App() + "  " + mAddress;
        mTvAddressDetail.setText(mAddressDetail);
        mRegionFullName = data.getRegionFullName();
        mTopRegion = mRegionFullName.split(",")[0];
        mRegionId = data.getRegionId();
    }

    /**
     * Holds a row's child views so a recycled row can skip findViewById.
     */
    class ViewHolder {
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTotalPrice;
        TextView mTvDelete;
        TextView mTvNum;
        TextView mTvDeterminePerson;
        TextView tv_person;
    }

    /**
     * Reads the list object it was given, which is the activity's mData, so the count and rows
     * follow that list.
     */
    private class MyAdapter extends BaseAdapter {

        private final ArrayList<MyShoppingCartByUserIdJson.data> list;

        public MyAdapter(ArrayList<MyShoppingCartByUserIdJson.data> getMyOrdersJsonData) {
            this.list = getMyOrdersJsonData;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no row can be reused, so a new one is inflated and its
            // holder is stored as the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_order_confirmation.this, R.layout.fragment_my_order_detail_list_item, null);
                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
                holder.mTotalPrice = (TextView) convertView.findViewById(R.id.total_price);
                holder.mTvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                holder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
                holder.mTvDeterminePerson = (TextView) convertView.findViewById(R.id.tv_determine_person);
                holder.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MyShoppingCartByUserIdJson.data data = list.get(position);

            // The image path is appended to the upload base; the loading icon appears while the
            // image loads and also when loading fails.
            Glide.with(Activity_order_confirmation.this)
                    .load("http://shop.example/upload/" + data.getImagePath())
                    .placeholder(R.mipmap.icon_loading_h_yyb)
                    .error(R.mipmap.icon_loading_h_yyb)
                    .into(holder.mIvPic);

            holder.mTvPname.setText(data.getProductName());
            holder.mTotalPrice.setText(data.getMinSalePrice());
            holder.mTvNum.setText(data.getQuantity());

            String contacaName = data.getContacaName();
            // A row with no tester name shows a prompt to pick one.
            holder.mTvDeterminePerson.setText(contacaName == null ? "点击选择" : contacaName);

            // Listeners are set again on every getView, so a recycled row always opens the
            // contacts screen with its current position, which is passed as a string.
            holder.tv_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Activity_order_confirmation.this, Activity_my_contacts_manage.class);
                    intent.putExtra("position", "" + position);
                    intent.putExtra("choose", "choose");
                    intent.putExtra("data", mData);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mProdectStr", mProdectStr);
                    intent.putExtra("userAddress", mUserAddress);
                    intent.putExtra("invoiceId", mInvoiceId);
                    intent.putExtra("AppointmentTime", mAppointmentTime);
                    intent.putExtra("CouponidList", mCouponidList);
                    intent.putExtra("giftCardList", mGiftCardList);
                    intent.putExtra("mTotalPrice", mTotalPrice);
                    startActivity(withInput(intent));
                }
            });
            // Same launch as the person label, so tapping either view opens the contacts chooser
            // for this row.
            holder.mTvDeterminePerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Activity_order_confirmation.this, Activity_my_contacts_manage.class);
                    intent.putExtra("position", "" + position);
                    intent.putExtra("choose", "choose");
                    intent.putExtra("data", mData);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mProdectStr", mProdectStr);
                    intent.putExtra("userAddress", mUserAddress);
                    intent.putExtra("invoiceId", mInvoiceId);
                    intent.putExtra("AppointmentTime", mAppointmentTime);
                    intent.putExtra("CouponidList", mCouponidList);
                    intent.putExtra("giftCardList", mGiftCardList);
                    intent.putExtra("mTotalPrice", mTotalPrice);
                    startActivity(withInput(intent));
                }
            });

            return convertView;
        }
    }

    /**
     * execute() blocks, so this runs only on the background threads started above. On success the
     * body is posted to the handler; otherwise the body is closed and nothing is posted, so the
     * address area keeps its current text.
     */
    private void requestToGetDefaultUserAddress(String url) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetDefaultUserAddress")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_GETDEFAULTUSERADDRESS, body).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Same pattern as the address request, posting under OK_GETEXPRESSINFO; on a failed response
     * the courier menu never becomes available.
     */
    private void requestToGetExpressInfo(String url) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetExpressInfo")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_GETEXPRESSINFO, body).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Sends the user, selected coupons, productId:quantity list, card strings and courier id; the
     * server's amount comes back through the OK_COMPUTETOTALAMOUNTBYALL case.
     */
    private void requestToComputeTotalAmountByAll(String url, String userId, String Coupon, String prodectStr, String giftCard, String moneyCard, String freightId) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("ComputeTotalAmountByAll")
                .params("userId", userId)
                .params("couponIdList", Coupon)
                .params("productInfo", prodectStr)
                .params("giftCard", giftCard)
                .params("moneyCard", moneyCard)
                .params("freightId", freightId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_COMPUTETOTALAMOUNTBYALL, body).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * kuaidi is sent as freightId and referee carries the recommender text; the pay button, the
     * only caller, passes an empty productType.
     */
    private void requestToSaveOrderInfo(String url, String record, String AppointmentTime,
                                        String ProductTotalAmount, String ShipTo, String Address, String Phone, String Email,
                                        String Coupon, String kuaidi, String OrderRemarks, String giftCard, String moneyCard,
                                        String RegionFullName, String RegionId, String topRegion, String referee, String invoice, String productType) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("SaveOrderInfo")
                .params("record", record)
                .params("AppointmentTime", AppointmentTime)
                .params("ProductTotalAmount", ProductTotalAmount)
                .params("RegionFullName", RegionFullName)
                .params("ShipTo", ShipTo)
                .params("Address", Address)
                .params("Phone", Phone)
                .params("Email", Email)
                .params("RegionId", RegionId)
                .params("topRegion", topRegion)
                .params("Coupon", Coupon)
                .params("freightId", kuaidi)
                .params("OrderRemarks", OrderRemarks)
                .params("giftCard", giftCard)
                .params("moneyCard", moneyCard)
                .params("referee", referee)
                .params("invoice", invoice)
                .params("productType", productType)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_SAVEORDERINFO, body).sendToTarget();
        } else {
            response.body().close();
            // Unlike the other requests, a failed save still posts "false", so the handler
            // dismisses the progress dialog and shows the failure toast.
            mHandler.obtainMessage(OK_SAVEORDERINFO, "false").sendToTarget();
        }
    }

}
