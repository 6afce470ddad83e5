/*
 * Shows the invoicing details of one order passed in the intent extra "checkAllOrder". onCreate
 * binds the views, reads that order and calls initUI, which starts a background request and then
 * fills the labels from the order. The request thread posts the reply body through mHandler to the
 * main thread. There handleMessage parses it into mViewProjectJson and keeps its rows in mList,
 * with repeated order numbers removed. Any of three back views, or the back key, closes the
 * screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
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
import com.tellator.www.yyb.bean_askme.CheckAllOrderInvoice;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ViewProjectJson;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_order_invoice_detail extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_fullname)
    TextView mTvFullname;
    @Bind(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @Bind(R.id.tv_patientName)
    TextView mTvPatientName;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_submitTime)
    TextView mTvSubmitTime;
    @Bind(R.id.tv_invoiceTime)
    TextView mTvInvoiceTime;
    @Bind(R.id.tv_priceSum)
    TextView mTvPriceSum;
    @Bind(R.id.tv_realPriceSum)
    TextView mTvRealPriceSum;
    @Bind(R.id.tv_invoicePriceSum)
    TextView mTvInvoicePriceSum;
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.ll_invoiceTime)
    LinearLayout mLlInvoiceTime;
    @Bind(R.id.tv_invoiceSn)
    TextView mTvInvoiceSn;
    @Bind(R.id.ll_invoiceSn)
    LinearLayout mLlInvoiceSn;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    private ViewProjectJson mViewProjectJson;
    private ArrayList<ViewProject> mList;
    /**
     * Used as the message what when posting a reply; handleMessage never checks it, so every
     * message it receives is parsed as a response body.
     */
    private static final int OK_DATE = 1;
    private Handler mHandler;
    private CheckAllOrderInvoice mCheckAllOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice_detail_askme);
        ButterKnife.bind(this);
        // The caller must supply this extra, because initUI and the request thread both call
        // methods on it directly.
        mCheckAllOrder = (CheckAllOrderInvoice) getIntent().getSerializableExtra("checkAllOrder");
        initUI();
    }

    private void initUI() {
        // getdata runs first, so the request is under way while the labels are filled; its reply
        // arrives later through mHandler.
        getdata();
        mTvTitlename.setText("开票详情");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank value shows the
        // placeholder 暂无 ("none yet").
        mTvFullname.setText(TextUtils.isEmpty(mCheckAllOrder.getFullname())  ?"暂无": mCheckAllOrder.getFullname());
        mTvOrderNo.setText(TextUtils.isEmpty(mCheckAllOrder.getOrderNo())?"暂无":mCheckAllOrder.getOrderNo());
        mTvPatientName.setText(TextUtils.isEmpty(mCheckAllOrder.getPatientName())?"暂无":mCheckAllOrder.getPatientName());
        mTvStatus.setText(TextUtils.isEmpty(mCheckAllOrder.getStatus())?"暂无":mCheckAllOrder.getStatus());
        mTvSubmitTime.setText(TextUtils.isEmpty(mCheckAllOrder.getSubmitTime())?"暂无":mCheckAllOrder.getSubmitTime());
        mTvInvoiceTime.setText(TextUtils.isEmpty(mCheckAllOrder.getInvoiceTime())?"暂无":mCheckAllOrder.getInvoiceTime());
        mTvPriceSum.setText(TextUtils.isEmpty(mCheckAllOrder.getPriceSum())?"暂无":mCheckAllOrder.getPriceSum());
        mTvRealPriceSum.setText(TextUtils.isEmpty(mCheckAllOrder.getRealPriceSum())?"暂无":mCheckAllOrder.getRealPriceSum());
        mTvInvoicePriceSum.setText(TextUtils.isEmpty(mCheckAllOrder.getInvoicePriceSum())?"暂无":mCheckAllOrder.getInvoicePriceSum());
        mTvInvoiceSn.setText(TextUtils.isEmpty(mCheckAllOrder.getInvoiceSn())?"暂无":mCheckAllOrder.getInvoiceSn());
    }

    /**
     * tv_orderNo and iv_more also reach this method but fall to default and do nothing; only the
     * three back views finish the activity.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.tv_back_text, R.id.tv_orderNo, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            default:
                break;
        }
    }

    private void getdata() {
        // Handler() with no Looper argument attaches to the calling thread's looper. getdata is
        // reached from onCreate, so replies are handled on the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Gson gson = new Gson();
                try {
                    // msg.obj is the body string posted by requestForDetailofDate. Malformed JSON
                    // raises JsonSyntaxException, which is caught below with the same no-data
                    // toast.
                    mViewProjectJson = gson.fromJson(msg.obj.toString(), ViewProjectJson.class);
                    // An empty row list is reported as no data even when success is true, because
                    // the success flag is checked only after this.
                    if (mViewProjectJson.getRows().isEmpty()) {
                        ToastUtil.showToast(Activity_order_invoice_detail.this, "当前无数据");
                        return;
                    }
                    if (!mViewProjectJson.getSuccess()) {
                        ToastUtil.showToast(Activity_order_invoice_detail.this, "当前无数据");
                        return;
                    }
                    if (mViewProjectJson.getSuccess()) {
                        if (Constant_askme.isToast) {
                        }
                        // The rows are copied into a new list, so the removals below act on mList
                        // alone.
                        mList = new ArrayList<ViewProject>();
                        mList.addAll(mViewProjectJson.getRows());
                        // drop entries whose order number occurs again later in the list
                        for (int i = 0; i < mList.size(); i++) {
                            for (int j = mList.size() - 1; j > i; j--) {
                                if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                    mList.remove(i);
                                    // Removing index i shifts the next entry into i, and the
                                    // decrement offsets the loop's i++ so that entry is examined
                                    // too. Example: order numbers A, B, A, C become B, A, C,
                                    // keeping the last A.
                                    i--;
                                    break;
                                }
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(Activity_order_invoice_detail.this, "当前无数据");
                    return;
                }
                super.handleMessage(msg);
            }
        };
        // The network check and the blocking request run off the main thread, and the result
        // returns only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isNetworking = NetWorkUtil.isNetworkConnected(Activity_order_invoice_detail.this);
                if (!isNetworking) {
                    ToastUtil.showToast(Activity_order_invoice_detail.this, "网络断开连接!");
                } else {
                    try {
                        requestForDetailofDate("https://api.example:8444/AjaxSellOrder/Get.cspx", mCheckAllOrder.getOrderNo());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    private void requestForDetailofDate(final String url, String condition) throws IOException {
        // Builds a POST tagged with this activity, sending isCheck=1 and the order number as
        // parameters, under cache key projectviewofDate with CacheMode.DEFAULT.
        PostRequest request = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectviewofDate")
                .params("isCheck", "1");
        request.params("orderNo", condition).cacheMode(CacheMode.DEFAULT);

        // execute blocks until the reply arrives, which is why this runs on getdata's worker
        // thread; network failure reaches that caller as IOException.
        Response response = request.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The body is read off the main thread and handed over as msg.obj. A reply that is not
            // successful posts nothing, so the screen keeps showing only the intent's data.
            mHandler.obtainMessage(OK_DATE, result).sendToTarget();
        } else {
            // The body of an unsuccessful reply is closed unread.
            response.body().close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen directly; returning false reports the event as not
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键直接关闭当前页面
            finish();
            return false;
        } else {
            //如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }

    }
}
