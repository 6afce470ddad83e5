/*
 * Shows one order's details, its items, payment state and refund state, and lets the user pay with
 * Alipay or WeChat, cancel the order, ask for a refund, review items or open a test report.
 * onCreate reads the order number and ids from the Intent, binds views and then starts background
 * threads that each make one blocking HTTP POST. Each successful response body is posted to
 * mHandler under a message code; handleMessage parses it with Gson on the main thread and updates
 * the views. Payment also passes through the handler: the server's order string or WeChat
 * parameters arrive first, then the payment SDK is called on another worker thread.
 */
package com.tellator.www.yyb.activity_yyb;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetCanRefund;
import com.tellator.www.yyb.bean_yyb.GetDefaultJson;
import com.tellator.www.yyb.bean_yyb.GetMyOrdersJson;
import com.tellator.www.yyb.bean_yyb.GetMyReportJson;
import com.tellator.www.yyb.bean_yyb.GetOrderStringJson;
import com.tellator.www.yyb.bean_yyb.GetWeiXinOrderStringJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.PayResult;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Worker threads read fields such as mF_id and mDataOrderNo while handler code on the main thread
 * may rewrite them; mF_id, for example, starts from the Intent and is replaced by the order-list
 * response.
 */
public class Activity_My_Orders_Details_yyb extends AppCompatActivity {

    /**
     * Codes 1–6, 9 and 11 tag HTTP results posted to mHandler, 7 tags the Alipay result map, and 8
     * and 10 are permission request codes matched in onRequestPermissionsResult; the values only
     * need to differ within each of those uses.
     */
    private static final int OK_GETORDERSBYORDERNO = 1;
    private static final int OK_DELETEORDERBYORDERNO = 2;
    private static final int OK_CANREFUND = 3;
    private static final int OK_QUERYREFUNDSTATUS = 4;
    private static final int OK_APPLYFORREFUND = 5;
    private static final int OK_GETORDERSTRINGURL = 6;
    private static final int SDK_PAY_FLAG = 7;
    private static final int REQUEST_READ_PHONE_STATE = 8;
    private static final int OK_GETWEIXINORDERSTRINGURL = 9;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;
    private static final int OK_GETREPORTBYORDERNO = 11;
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.tv_order_no)
    TextView mTvOrderNo;
    @Bind(R.id.lv_listview)
    MyListView mLvListview;
    @Bind(R.id.tv_order_time)
    TextView mTvOrderTime;
    @Bind(R.id.tv_produce_total_price)
    TextView mTvProduceTotalPrice;
    @Bind(R.id.tv_kuaidi_price)
    TextView mTvKuaidiPrice;
    @Bind(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @Bind(R.id.tv_card)
    TextView mTvCard;
    @Bind(R.id.tv_order_total_price)
    TextView mTvOrderTotalPrice;
    @Bind(R.id.tv_product_comment)
    TextView mTvProductComment;
    @Bind(R.id.tv_order_refund)
    TextView mTvOrderRefund;
    @Bind(R.id.tv_order_refund_state)
    TextView mTvOrderRefundState;
    @Bind(R.id.tv_order_state)
    TextView mTvOrderState;
    @Bind(R.id.tv_cancel_order)
    TextView mTvCancelOrder;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.ll_show_pay)
    LinearLayout mLlShowPay;
    @Bind(R.id.ll_pay_zhifubao)
    LinearLayout mLlPayZhifubao;
    @Bind(R.id.ll_pay_weixin)
    LinearLayout mLlPayWeixin;
    @Bind(R.id.ll_pay_choose)
    LinearLayout mLlPayChoose;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @Bind(R.id.ll_person)
    LinearLayout mLlPerson;
    @Bind(R.id.ll_company)
    LinearLayout mLlCompany;
    @Bind(R.id.tv_invoice_name)
    TextView mTvInvoiceName;
    @Bind(R.id.ll_show_company)
    LinearLayout mLlShowCompany;
    @Bind(R.id.ll_invoice_show)
    LinearLayout mLlInvoiceShow;
    @Bind(R.id.et_p_orderremarks)
    TextView mEtPOrderremarks;
    @Bind(R.id.tv_p_illnessDiagnose_clear)
    ImageView mTvPIllnessDiagnoseClear;
    @Bind(R.id.bt_log_out)
    Button mBtLogOut;
    /**
     * Rebuilt on each order-list response around the item list that response parsed.
     */
    private MyAdapter mAdapter;
    /**
     * Order number from the "dataOrderNo" extra; it is shown in the header and sent as "orderNo"
     * to the order, cancel, report and payment endpoints.
     */
    private String mDataOrderNo;
    private MyDialogForWarning mDialogForWarning;
    /**
     * Starts as the "mF_id" extra and is overwritten by the first item's F_Id; it is sent as
     * "orderid" to the refund endpoints and must be non-null for the refund button to act.
     */
    private String mF_id;
    /**
     * Mirrors whether the payment chooser is visible; the pay click flips it together with the
     * chooser's visibility.
     */
    private boolean mIsShow;
    /**
     * Passed through unchanged to the order list and refund screens.
     */
    private String mOrderPages;
    /**
     * Held in a field because the runnable in toWXPay sends its request through it.
     */
    private IWXAPI iwxapi;
    /**
     * Static handle to the live details screen; onDestroy clears it only if it still points at
     * that instance.
     */
    public static  Activity_My_Orders_Details_yyb instance = null;
    /**
     * Extra "mUserId"; sent to the report endpoint and passed to the comment, product, report and
     * payment-success screens.
     */
    private String mUserId;
    /**
     * Filled from the login file; mUserTel is sent as "userName" in the report request.
     */
    private String mUserPwd;
    private String mUserTel;
    /**
     * URL of the first report returned for this order.
     */
    private String mUrl;

    /**
     * Reads the Intent extras before initUI and initData because both use them; a missing extra
     * leaves its field null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since bind looks the views up in the
        // inflated content.
        setContentView(R.layout.activity_my_orders_details_yyb);
        ButterKnife.bind(this);
        instance = this;
        Intent intent = getIntent();
        mDataOrderNo = intent.getStringExtra("dataOrderNo");
        mOrderPages = intent.getStringExtra("OrderPages");
        mF_id = intent.getStringExtra("mF_id");
        mUserId = intent.getStringExtra("mUserId");

        // initUI fills the header from the extras before initData starts the requests whose
        // results fill the rest.
        initUI();
        initData();

    }

    /**
     * Clears the static instance only if it still refers to this screen, so a newer details screen
     * stays published when an older one is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Reads the first line of login_yyb.txt in the app's private files directory, expected as
     * phone@password, keeps both parts and starts the report request with the phone number. A
     * missing file, an empty file (readLine returns null) or a line without "@" throws inside the
     * try, the exception is printed and no report request is started.
     */
    private void getUserInfo(Context context) {
        File file = new File(context.getFilesDir(), "login_yyb.txt");
        if (file!=null){

            BufferedReader br = null;
            try {
                FileInputStream fis = new FileInputStream(file);
                br = new BufferedReader(new InputStreamReader(fis));
                // For a line "A@B", split gives ["A","B"]; for "A@B@C" the password is "B" and "C"
                // is ignored.
                String[] split = br.readLine().split("@");
                if (split.length != 0){
                    mUserTel = split[0];
                    mUserPwd = split[1];
                    // The report request blocks until the server answers, so it runs on its own
                    // thread and delivers its result through mHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                requestToGetReportByOrderNo("http://mall.example/App/Myorder/GetReportByOrderNo",mUserId,mDataOrderNo,mUserTel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the reader also closes the FileInputStream it wraps.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    /**
     * getUserInfo starts the report request, then three more threads start the order,
     * refund-eligibility and refund-status requests; their responses reach the handler in any
     * order, and each case updates only its own views.
     */
    private void initData() {
        getUserInfo(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetOrdersByOrderNo("http://mall.example/App/Myorder/GetOrdersByOrderNo",mDataOrderNo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Sends mF_id as read when the thread runs, which is normally the Intent value
                    // since the order-list response has not replaced it yet.
                    requestToCanRefund("http://mall.example/CommonPF/Refund/CanRefund", mF_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    requestToQueryRefundStatus("http://mall.example/CommonPF/Refund/QueryRefundStatus",mF_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Created during field initialization on the main thread, so handleMessage runs there and may
     * touch views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every obj is a response-body String except for SDK_PAY_FLAG, whose obj is a Map; a
            // Map's toString is at least "{}", so the Alipay result always passes this check,
            // while an empty body shows the no-data toast.
            if (!TextUtils.isEmpty(msg.obj.toString())){
                switch (msg.what) {
                    case OK_GETORDERSBYORDERNO:
                        try {
                            Gson gson = new Gson();
                            // All parsing and view updates for this case sit in the try, so a
                            // malformed body is printed and the screen keeps its previous state.
                            GetMyOrdersJson getMyOrdersJson = gson.fromJson(msg.obj.toString(), GetMyOrdersJson.class);
                            List<GetMyOrdersJson.Data> getMyOrdersJsonData = getMyOrdersJson.getData();

                            if (getMyOrdersJsonData!=null){
                                // The first item carries the order-level fields (status, address,
                                // amounts, invoice, F_Id); a non-null but empty list fails here
                                // and lands in the catch.
                                GetMyOrdersJson.Data data = getMyOrdersJsonData.get(0);
                                mF_id = data.getF_Id();
                                String orderRemarks = data.getOrderRemarks();
                                // showData runs before the adapter is set, so if it throws (a bad
                                // number or a null status) the item list never gets its adapter.
                                showData(getMyOrdersJsonData);
                                mAdapter = new MyAdapter(getMyOrdersJsonData);
                                mLvListview.setAdapter(mAdapter);

                                // An empty remark is shown as "无"; any other value is shown as
                                // sent.
                                mEtPOrderremarks.setText("".equals(orderRemarks) ? "无":orderRemarks);
                            }else {
                                ToastUtil.showToast(Activity_My_Orders_Details_yyb.this,"暂无数据!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_DELETEORDERBYORDERNO:
                        try {
                            Gson gson = new Gson();
                            GetDefaultJson getDefaultJson = gson.fromJson(msg.obj.toString(), GetDefaultJson.class);
                            String result = getDefaultJson.getResult();

                            // Uses contains, so any result string holding "true" counts as
                            // success.
                            if (result.contains("true")) {
                                // Closes an open order-list screen and starts a new one with the
                                // same OrderPages extra, then closes this screen.
                                if (Activity_My_Orders_yyb.instance!=null) {
                                    Activity_My_Orders_yyb.instance.finish();
                                }
                                Intent intent = new Intent(Activity_My_Orders_Details_yyb.this, Activity_My_Orders_yyb.class);
                                intent.putExtra("OrderPages", mOrderPages);
                                startActivity(intent);

                                finish();
                            } else {
                                ToastUtil.showToast(Activity_My_Orders_Details_yyb.this, "操作失败!");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_CANREFUND:
                        try {
                            Gson gson = new Gson();
                            GetCanRefund getCanRefund = gson.fromJson(msg.obj.toString(), GetCanRefund.class);
                            // Exactly "true" shows the refund button, any other non-empty value
                            // hides it, and an empty or missing value leaves it as the layout set
                            // it.
                            String results = getCanRefund.getResults();

                            if (!TextUtils.isEmpty(results)){
                                if (results.equals("true")){
                                    mTvOrderRefund.setVisibility(View.VISIBLE);
                                }else {
                                    mTvOrderRefund.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_QUERYREFUNDSTATUS:
                        try {
                            Gson gson = new Gson();
                            GetCanRefund getQueryRefundStatus = gson.fromJson(msg.obj.toString(), GetCanRefund.class);
                            // The same GetCanRefund shape is reused; Results only has to be
                            // non-empty, and the refund state comes from Data.
                            String results = getQueryRefundStatus.getResults();
                            String data = getQueryRefundStatus.getData();

                            if (!TextUtils.isEmpty(results)){
                                if (!TextUtils.isEmpty(data)){
                                    // Received and InProcess share one label; NotApply hides the
                                    // view; any other value leaves it untouched.
                                    switch (data){
                                        case "NotApply":
                                            mTvOrderRefundState.setVisibility(View.GONE);
                                            break;
                                        case "Applying":
                                            mTvOrderRefundState.setVisibility(View.VISIBLE);
                                            mTvOrderRefundState.setText("申请退款中");
                                            break;
                                        case "Received":
                                            mTvOrderRefundState.setVisibility(View.VISIBLE);
                                            mTvOrderRefundState.setText("客服处理中");
                                            break;
                                        case "InProcess":
                                            mTvOrderRefundState.setVisibility(View.VISIBLE);
                                            mTvOrderRefundState.setText("客服处理中");
                                            break;
                                        case "Success":
                                            mTvOrderRefundState.setVisibility(View.VISIBLE);
                                            mTvOrderRefundState.setText("退款成功");
                                            break;
                                        case "Reject":
                                            mTvOrderRefundState.setVisibility(View.VISIBLE);
                                            mTvOrderRefundState.setText("退款失败");
                                            break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_GETORDERSTRINGURL:
                        // Declared without braces at the switch's block scope, so the WeChat case
                        // below reuses the name and must assign it first, because Java's definite
                        // assignment does not carry over from this case.
                        Gson gson = new Gson();
                        try {
                            GetOrderStringJson getOrderStringJson = gson.fromJson(msg.obj.toString(), GetOrderStringJson.class);
                            String result = getOrderStringJson.getResult();
                            final String orderString = getOrderStringJson.getData();

                            if (!TextUtils.isEmpty(result)){
                                // Needs a result containing "true" and a non-empty order string;
                                // otherwise nothing happens and no message is shown.
                                if (result.contains("true")){
                                    if (!TextUtils.isEmpty(orderString)){
                                        // payV2 returns only when the Alipay flow ends, so it runs
                                        // on a worker thread; its result map returns to this
                                        // handler as SDK_PAY_FLAG, and passing true asks the SDK
                                        // to show its loading indicator.
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(Activity_My_Orders_Details_yyb.this);
                                                Map<String, String> result = alipay.payV2(orderString,true);
                                                Log.i("msp", result.toString());
                                                Message msg = new Message();
                                                msg.what = SDK_PAY_FLAG;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };

/*
                        请求阿里pay
*/
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case SDK_PAY_FLAG:
                        // Wraps the map returned by payV2; its status string decides the branch
                        // below.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(Activity_My_Orders_Details_yyb.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // On success this screen stays open under the payment-success screen,
                            // which receives mUserId as "dataId".
                            Intent intent = new Intent(Activity_My_Orders_Details_yyb.this, Activity_payment_success.class);
                            intent.putExtra("dataId",mUserId);
                            startActivity(intent);

                        } else {
                            Toast.makeText(Activity_My_Orders_Details_yyb.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case OK_GETWEIXINORDERSTRINGURL:
                        gson = new Gson();
                        try {
                            GetWeiXinOrderStringJson getWeiXinOrderStringJson = gson.fromJson(msg.obj.toString(), GetWeiXinOrderStringJson.class);
                            String result = getWeiXinOrderStringJson.getResult();
                            if (!TextUtils.isEmpty(result)){
                                // Requires exactly "true" here, unlike the Alipay case, which only
                                // needs the substring.
                                if (result.equals("true")){
                                    toWXPay(getWeiXinOrderStringJson);

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_GETREPORTBYORDERNO:
                        try {
                            Gson gson1 = new Gson();
                            GetMyReportJson getMyReportJson = gson1.fromJson(msg.obj.toString(), GetMyReportJson.class);
                            String result = getMyReportJson.getResult();
                            ArrayList<GetMyReportJson.Data> data = getMyReportJson.getData();
                            // A null or empty report list leaves the report button as it was.
                            if (data != null && data.size() != 0){
                                GetMyReportJson.Data reportData = data.get(0);;
                                // Only the first report's URL is kept; the report button opened
                                // below uses this response only to become visible.
                                mUrl = reportData.getUrl();
                                mBtLogOut.setVisibility(View.VISIBLE);
                            }


                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                        break;
                }
            }else {
                ToastUtil.showToast(Activity_My_Orders_Details_yyb.this,"暂无数据!");
            }

        }

        // Sums SalePrice × Quantity over all items for the product total, then fills the header,
        // invoice, status, address and amount views from the first item. Example: items ("12.5",
        // "2") and ("3.333", "1") give 25 + 3.333 = 28.333, which is shown as "¥28.33".
        private void showData(List<GetMyOrdersJson.Data> list) {
            Double totalPrice = 0.0;
            for (int i = 0; i < list.size(); i++) {
                String salePrice = list.get(i).getSalePrice();
                String quantity = list.get(i).getQuantity();
                // Both strings are parsed with Double.parseDouble; a non-numeric or null value
                // throws, and the caller's catch stops the whole update.
                double num = Double.parseDouble(quantity);
                double singlePrice = Double.parseDouble(salePrice);
                double priceSum = singlePrice * num;
                totalPrice += priceSum;
            }


            GetMyOrdersJson.Data data = list.get(0);
            String orderStatus = data.getOrderStatus();
            String invoiceTitle = data.getInvoiceTitle();
            String invoiceType = data.getInvoiceType();

            // A switch on a null String throws; "0" hides the invoice block, "1" shows the
            // personal block, "2" shows the company block and its title, and any other value
            // leaves these views as the layout set them.
            switch (invoiceType){
                case "0":
                    mLlInvoiceShow.setVisibility(View.GONE);
                    break;
                case "1":
                    mLlInvoiceShow.setVisibility(View.VISIBLE);
                    mLlShowCompany.setVisibility(View.GONE);
                    mLlPerson.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mLlInvoiceShow.setVisibility(View.VISIBLE);
                    mLlCompany.setVisibility(View.VISIBLE);
                    mLlShowCompany.setVisibility(View.VISIBLE);
                    mTvInvoiceName.setText(invoiceTitle);
                    break;
            }

            // Both buttons are hidden first; only status "0" shows the cancel button again.
            mTvCancelOrder.setVisibility(View.GONE);
            mTvProductComment.setVisibility(View.GONE);

            // Statuses "1", "2" and "3" set the pay text to "支付完成", which onClick checks to keep
            // the payment chooser closed; "0" paints the pay button red; other values leave it
            // unchanged.
            switch (orderStatus) {
                case "0":
                    mTvOrderState.setText("待付款");
                    mTvCancelOrder.setVisibility(View.VISIBLE);
                    mTvPay.setTextColor(Color.parseColor("#FF0000"));
                    mTvPay.setBackgroundResource(R.drawable.wireframe_red_yyb);
                    break;
                case "1":
                    mTvOrderState.setText("待采样");
                    mTvPay.setText("支付完成");
                    mTvPay.setTextColor(Color.parseColor("#999999"));
                    mTvPay.setBackgroundResource(R.drawable.wireframe_gray_999_yyb);
                    break;
                case "2":
                    mTvPay.setText("支付完成");
                    mTvOrderState.setText("检验中");
                    mTvPay.setTextColor(Color.parseColor("#999999"));
                    mTvPay.setBackgroundResource(R.drawable.wireframe_gray_999_yyb);
                    break;
                case "3":
                    mTvOrderState.setText("已完成");
                    mTvPay.setTextColor(Color.parseColor("#999999"));
                    mTvPay.setText("支付完成");
                    mTvPay.setBackgroundResource(R.drawable.wireframe_gray_999_yyb);
                    break;
            }

            mTvName.setText(data.getShipTo());
            mTvPhone.setText(data.getCellPhone());
            mTvEmail.setText("暂无信息");
            // Region and street address are joined with three spaces.
            mTvAddressDetail.setText(data.getRegionFullName_App()+"   "+data.getAddress());

            // Rounds to two decimals: 28.333 × 100 = 2833.3, Math.round gives 2833, and 2833 /
            // 100.0 = 28.33; a whole total such as 30 shows as "¥30.0".
            mTvProduceTotalPrice.setText("¥"+Math.round(totalPrice * 100) / 100.0);
            // An empty freight shows "¥0" and an empty discount shows "-¥0"; a null value is
            // concatenated as the text "null".
            mTvKuaidiPrice.setText("".equals(data.getFreight()) ? "¥0" : "¥"+data.getFreight());
            mTvCouponPrice.setText("".equals(data.getDiscountAmount()) ? "-¥0" : "-¥"+data.getDiscountAmount());
            // The order total is the server's ProductTotalAmount, not the sum computed above.
            mTvOrderTotalPrice.setText("¥"+data.getProductTotalAmount());
            mTvOrderTime.setText(data.getOrderDate());
            // Card amount empty or the literal text "null" shows "-¥0.00".
            mTvCard.setText(TextUtils.isEmpty(data.getCardAmount()) || "null".equals(data.getCardAmount()) ? "-¥0.00" : "-¥"+data.getCardAmount());
        }
    };

    /**
     * Sets only the title and order number; everything else waits for the server responses.
     */
    private void initUI() {

        mTvTitleName.setText("订单详情");
        mTvOrderNo.setText(mDataOrderNo);

    }

    /**
     * Registers the WeChat API with the app id the server returned, then builds a PayReq from the
     * server's fields and sends it on a worker thread. This handler receives nothing back from
     * WeChat.
     */
    private void toWXPay(GetWeiXinOrderStringJson getWeiXinOrderStringJson) {

        final GetWeiXinOrderStringJson.data data = getWeiXinOrderStringJson.getData();

        // No app id is given here; registerApp supplies it on the next line before any request is
        // sent.
        iwxapi = WXAPIFactory.createWXAPI(Activity_My_Orders_Details_yyb.this,null);

        iwxapi.registerApp(data.getAppid());

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = data.getAppid();
                request.partnerId = data.getPartnerid();
                request.prepayId= data.getPrepayid();
                request.packageValue = data.getPackagevalue();
                request.nonceStr= data.getNoncestr();
                request.timeStamp= data.getTimestamp();
                request.sign= data.getSign();
                // Every PayReq field comes straight from the server response; none is computed on
                // the device.
                iwxapi.sendReq(request);
            }
        };


/*
                        请求微信pay
*/
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Clicks from the eight bound views arrive here through the binder's debouncing listeners and
     * are matched by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_product_comment, R.id.tv_order_refund, R.id.tv_cancel_order, R.id.tv_pay, R.id.ll_pay_zhifubao, R.id.ll_pay_weixin, R.id.bt_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_order_refund:
                // Opens the refund screen only when mF_id is known; it forwards the order number,
                // page, id and user.
                if (mF_id != null){
                    Intent intent = new Intent(this, Activity_order_Refund.class);
                    intent.putExtra("mDataOrderNo", mDataOrderNo);
                    intent.putExtra("OrderPages", mOrderPages);
                    intent.putExtra("mF_id", mF_id);
                    intent.putExtra("mUserId", mUserId);
                    startActivity(intent);

                }

                break;
            case R.id.tv_cancel_order:
/*
                取消订单
*/
                final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_My_Orders_Details_yyb.this, true);
                myDialogForWarning.setVisibilit(true);
                myDialogForWarning.setmTvchange("是否取消订单");
                myDialogForWarning.setYesOnclickListener("是", new MyDialogForWarning.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    requestToDeleteOrderByOrderNo("http://mall.example/App/Myorder/deleteOrderByOrderNo",mDataOrderNo);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                        // Each dialog button restores the window alpha to 1 before dismissing,
                        // undoing the 0.4 dimming applied when the dialog opened.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                        myDialogForWarning.dismiss();

                    }
                });
                myDialogForWarning.setNoOnclickListener("否", new MyDialogForWarning.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {

                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                        myDialogForWarning.dismiss();
                    }
                });
                myDialogForWarning.show();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Dims the activity window to 40% alpha while the dialog is open.
                lp.alpha = 0.4f;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Non-cancelable, so back or an outside touch cannot close the dialog, and the
                // alpha is restored only through the two buttons.
                myDialogForWarning.setCancelable(false);
                break;
            case R.id.tv_pay:

                // The chooser toggles only while the pay text lacks "支付完成"; for order status "1",
                // "2" or "3" a click does nothing.
                if (!mTvPay.getText().toString().contains("支付完成")){
                    if (mIsShow) {

                        mLlPayChoose.setVisibility(View.GONE);

                        mIsShow = false;
                    }else {

                        mLlPayChoose.setVisibility(View.VISIBLE);

                        mIsShow = true;
                    }
                }


                break;
            // Alipay needs READ_PHONE_STATE; without it the permission is requested and the fetch
            // resumes in onRequestPermissionsResult, otherwise the order string is fetched now and
            // handled as OK_GETORDERSTRINGURL.
            case R.id.ll_pay_zhifubao:
/*
                支付宝支付
*/


                if (ContextCompat.checkSelfPermission(Activity_My_Orders_Details_yyb.this,
                        Manifest.permission.READ_PHONE_STATE) !=
                        PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(Activity_My_Orders_Details_yyb.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            REQUEST_READ_PHONE_STATE);
                }else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetOrderString("https://mall.example/App/AliAppPay/GetOrderString",mDataOrderNo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }


                break;
            // WeChat needs WRITE_EXTERNAL_STORAGE; the fetch either starts now or after the
            // permission callback, and its result is handled as OK_GETWEIXINORDERSTRINGURL.
            case R.id.ll_pay_weixin:
                /*
                微信支付
*/
                if (ContextCompat.checkSelfPermission(Activity_My_Orders_Details_yyb.this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(Activity_My_Orders_Details_yyb.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_WRITE_EXTERNAL_STORAGE);
                }else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetWeiXinOrderString("https://mall.example/App/WeixinAppPay/GetOrderString",mDataOrderNo);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

                break;
            // Opens the report screen with the user id and order number.
            case R.id.bt_log_out:
                Intent intent = new Intent(this, Activity_my_order_report.class);
                intent.putExtra("mUserId", mUserId);

                intent.putExtra("mDataOrderNo", mDataOrderNo);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each of the two request codes starts the same order-string fetch that its click branch would
     * have started; other codes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case REQUEST_READ_PHONE_STATE :
/*
                获取支付信息
*/
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToGetOrderString("https://mall.example/App/AliAppPay/GetOrderString",mDataOrderNo);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;

            // As the last case, it needs no break.
            case REQUEST_WRITE_EXTERNAL_STORAGE :
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToGetWeiXinOrderString("https://mall.example/App/WeixinAppPay/GetOrderString",mDataOrderNo);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
        }

    }

    /**
     * Adapts the item list parsed from the order response; it keeps the list it is given without
     * copying it.
     */
    private class MyAdapter extends BaseAdapter {
        private final List<GetMyOrdersJson.Data> list;

        public MyAdapter(List<GetMyOrdersJson.Data> getMyOrdersJsonData) {
            list = getMyOrdersJsonData;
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
            // Uses the row position as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row on first use and stores its child views in a ViewHolder tag; recycled
            // rows reuse the tag and skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_My_Orders_Details_yyb.this, R.layout.fragment_my_order_detail_list_item, null);

                holder.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.mTvPname = (TextView) convertView.findViewById(R.id.tv_pname);
                holder.mTotalPrice = (TextView) convertView.findViewById(R.id.total_price);
                holder.mTvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                holder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
                holder.mTvProductComment = (TextView) convertView.findViewById(R.id.tv_product_comment);
                holder.mTvDeterminePerson = (TextView) convertView.findViewById(R.id.tv_determine_person);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


/*
            初始化展示数据
*/
            final GetMyOrdersJson.Data data = list.get(position);

            final String f_id = data.getF_Id();
            String orderStatus = data.getOrderStatus();
            final String bComment = data.getbComment();


            // Status "3" shows the comment button, labelled "已评价" when bComment is "1" and "去评价"
            // otherwise.
            if (orderStatus.equals("3")){
                holder.mTvProductComment.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bComment) && bComment.equals("1")) {
                    holder.mTvProductComment.setText("已评价");
                } else {
                    holder.mTvProductComment.setText("去评价");
                }
            }


            // Loads the item image from the server's upload folder plus ImagePath, using one icon
            // for both the loading and the error state.
            Glide.with(Activity_My_Orders_Details_yyb.this)
                    .load("http://mall.example/upload/" + data.getImagePath())
                    .placeholder(R.mipmap.icon_loading_h_yyb)//产本地进度占位图片
                    .error(R.mipmap.icon_loading_h_yyb)
                    .into(holder.mIvPic);

            final String ProductName = data.getProductName();
            holder.mTvPname.setText(ProductName);

            String patientName = data.getPatientName();
            // An empty patient name is shown as "默认".
            holder.mTvDeterminePerson.setText(TextUtils.isEmpty(patientName)?"默认":patientName);
            holder.mTotalPrice.setText(data.getSalePrice());
            holder.mTvNum.setText(data.getQuantity());
            final String userId = data.getUserId();

            // Listeners are replaced on every getView so that a recycled row acts on the item it
            // now shows, not the one it showed before.
            holder.mTvProductComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The condition reduces to bComment being empty or anything other than "1"; an
                    // item already reviewed does not open the comment screen.
                    if (TextUtils.isEmpty(bComment)||(!TextUtils.isEmpty(bComment)&&!bComment.equals("1"))){
                        Intent intent = new Intent(Activity_My_Orders_Details_yyb.this, Activity_Product_Comment.class);
                        intent.putExtra("pId", f_id);
                        intent.putExtra("OrderNo", mDataOrderNo);
                        intent.putExtra("userId",userId);
                        intent.putExtra("mProductName",ProductName);

                        startActivity(intent);
                    }
                }
            });

            holder.mIvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Product id and patient name are read at click time from the item bound to
                    // this row.
                    String productId = data.getProductId();
                    String patientName = data.getPatientName();

                    Intent intent = new Intent(Activity_My_Orders_Details_yyb.this, Activity_commodity_yyb.class);

                    intent.putExtra("productid", productId);
                    intent.putExtra("userId", mUserId);
                    intent.putExtra("name", patientName);
                    startActivity(intent);
                }
            });



            return convertView;
        }
    }

    /**
     * Caches one row's child views; getView stores it as the row's tag.
     */
    class ViewHolder {


        ImageView mIvPic;
        TextView mTvPname;
        TextView mTotalPrice;
        TextView mTvDelete;
        TextView mTvNum;
        TextView mTvProductComment;
        TextView mTvDeterminePerson;
    }


    /**
     * Blocks the calling thread until the server answers, so every caller runs it on a worker
     * thread. A successful body is posted as OK_GETREPORTBYORDERNO; a non-successful response has
     * its body closed and nothing is posted, so the screen keeps its state; an IOException goes to
     * the caller's catch.
     */
    private void requestToGetReportByOrderNo(String url,String userid,String orderno,String tel) throws IOException {

        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetReportByOrderNo")
                .params("userId", userid)
                .params("orderNo", orderno)
                .params("userName", tel)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            // string() reads the entire body and closes it, so it can be read only once.
            String result = response.body().string();


            mHandler.obtainMessage(OK_GETREPORTBYORDERNO,result).sendToTarget();
        } else {
            // Closing the unread body releases the connection.
            response.body().close();
        }

    }


    /**
     * Same blocking pattern; the body is posted as OK_GETORDERSBYORDERNO, which fills the header,
     * amounts and item list.
     */
    private void requestToGetOrdersByOrderNo(String url, String dataOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetOrdersByOrderNo")
                .params("orderNo", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_GETORDERSBYORDERNO,result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * Same blocking pattern; called only after the user confirms the dialog, and the result is
     * posted as OK_DELETEORDERBYORDERNO.
     */
    private void requestToDeleteOrderByOrderNo(String url, String dataOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("DeleteOrderByOrderNo")
                .params("orderNo", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_DELETEORDERBYORDERNO,result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * The caller passes mF_id, sent as "orderid"; the result is posted as OK_CANREFUND to show or
     * hide the refund button.
     */
    private void requestToCanRefund(String url, String dataOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("CanRefund")
                .params("orderid", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_CANREFUND,result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * Also sends mF_id as "orderid"; the result is posted as OK_QUERYREFUNDSTATUS to set the
     * refund-state label.
     */
    private void requestToQueryRefundStatus(String url, String dataOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("QueryRefundStatus")
                .params("orderid", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_QUERYREFUNDSTATUS,result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * Sends the six refund fields under "refund."-prefixed parameter names and posts a successful
     * body as OK_APPLYFORREFUND.
     */
    private void requestToApplyForRefund(String url, String Name, String OrderId, String Phone, String Reason, String Type, String Account) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("ApplyForRefund")
                .params("refund.Name", Name)
                .params("refund.OrderId", OrderId)
                .params("refund.Phone", Phone)
                .params("refund.Reason", Reason)
                .params("refund.Type", Type)
                .params("refund.Account", Account)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_APPLYFORREFUND,result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * Fetches the Alipay order string for this order number; a successful body is posted as
     * OK_GETORDERSTRINGURL, which starts payV2.
     */
    private void requestToGetOrderString(String url,String dataOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetOrderString")
                .params("orderNo", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_GETORDERSTRINGURL,result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * Fetches the WeChat payment parameters for this order number; a successful body is posted as
     * OK_GETWEIXINORDERSTRINGURL, which calls toWXPay.
     */
    private void requestToGetWeiXinOrderString(String url,String dataOrderNo) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetWeiXinOrderString")
                .params("orderNo", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()){
            String result = response.body().string();


            mHandler.obtainMessage(OK_GETWEIXINORDERSTRINGURL,result).sendToTarget();
        } else {
            response.body().close();
        }

    }


}
