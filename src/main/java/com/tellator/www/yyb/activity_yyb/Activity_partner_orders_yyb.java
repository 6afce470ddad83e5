/*
 * Shows the order list of one member passed in by the calling screen. onCreate binds the views and
 * reads the member, then initUI starts a background thread that fetches the orders over HTTP. The
 * result string goes to mHandler on the main thread, which parses it as a JSON array into
 * mGetMyMemberOrdersList and hands that to MyAdapter. If the list is empty or parsing fails, it
 * shows the failure text and a toast instead. The loading dialog is set up before the request and
 * dismissed on every handler outcome.
 */
package com.tellator.www.yyb.activity_yyb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMyMemberJson;
import com.tellator.www.yyb.bean_yyb.GetMyMemberOrdersJson;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.GetRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_partner_orders_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;

    /**
     * Member whose orders are listed. It is read from the "MyMemberJson" intent extra, and initUI
     * needs it for the title and the request id.
     */
    private GetMyMemberJson mMyMemberJson;
    /**
     * Only message code sent to mHandler; its obj is either the response body or the literal
     * "false" on failure.
     */
    private static final int OK_GETMYORDERS = 1;
    private String mUserId;
    private String mRefId;
    /**
     * Rebuilt on each handler message; the adapter keeps this same list instance.
     */
    private List<GetMyMemberOrdersJson> mGetMyMemberOrdersList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_orders_yyb);
        // Must run after setContentView and before initUI, because initUI writes to the bound
        // title view.
        ButterKnife.bind(this);

        /////////集合接收从界面而来的数据//////////
        mMyMemberJson = (GetMyMemberJson) getIntent().getSerializableExtra("MyMemberJson");

        initUI();
    }

    //初始化界面
    private void initUI() {
        mTvTitleName.setText(mMyMemberJson.getName()+"的订单");

        //初始化即将加载的动画dialog
        DialogUtils.initDialog(Activity_partner_orders_yyb.this);

        //请求网络
        mRefId = mMyMemberJson.getRefId();
        // The blocking execute call cannot run on the main thread, so the request runs on a plain
        // thread and reports back only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The member's refId is sent as the UserId parameter, together with a fixed
                    // from/to date window.
                    requestToGetMyOrders("http://mall.example/Web/UserCenter/GetMyOrders", mRefId,"2016-01-01","2030-12-31");
                } catch (IOException e) {
                    e.printStackTrace();
                    // Posting "false" still reaches the handler, so the dialog is dismissed and
                    // the failure text is shown.
                    mHandler.obtainMessage(OK_GETMYORDERS, "false").sendToTarget();
                }
            }
        }).start();


    }


    @OnClick(R.id.ll_back)
    public void onClick() {
        //关闭当前activity
        finish();
    }

    /**网络请求//合伙人的订单列表*/
    private void requestToGetMyOrders(String url,String UserId, String FromDate, String ToDate) throws IOException {
        // Synchronous GET, tagged with this activity and cached under the key "GetMyOrders" with
        // CacheMode.DEFAULT.
        Response reponse3 = OkHttpUtils
                .get(url)
                .tag(this)
                .cacheKey("GetMyOrders")
                .params("UserId",UserId)
                .params("FromDate",FromDate)
                .params("ToDate",ToDate)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (reponse3.isSuccessful()) {
            // OkHttp's string() reads the whole body and closes it, so this branch needs no
            // separate close.
            String json = reponse3.body().string();

            mHandler.obtainMessage(OK_GETMYORDERS, json).sendToTarget();
        } else {
            // The unread body is closed before failure is reported.
            reponse3.body().close();
            mHandler.obtainMessage(OK_GETMYORDERS, "false").sendToTarget();
        }
    }

    //handler异步加载数据
    Handler mHandler = new Handler() {
        // mHandler is created on the main thread while the activity is constructed, so this runs
        // on the UI thread and may touch views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETMYORDERS:
                    Gson gson = new Gson();
                    try {
                        JsonParser parser = new JsonParser();
                        // For the failure marker "false" the parser yields a JSON primitive, and
                        // getAsJsonArray throws, which lands in the catch below. The same happens
                        // for malformed text or a top-level object.
                        JsonArray Jarray = parser.parse(msg.obj.toString()).getAsJsonArray();
                        mGetMyMemberOrdersList = new ArrayList<GetMyMemberOrdersJson>();
                        for (JsonElement obj : Jarray) {
                            GetMyMemberOrdersJson cse = gson.fromJson(obj, GetMyMemberOrdersJson.class);
                            mGetMyMemberOrdersList.add(cse);
                        }
                        // An empty array such as "[]" parses without error, but size is 0, so it
                        // takes the no-data branch.
                        if (mGetMyMemberOrdersList != null && mGetMyMemberOrdersList.size() != 0) {
                            MyAdapter myAdapter = new MyAdapter(mGetMyMemberOrdersList);
                            mLvListview.setAdapter(myAdapter);

                            DialogUtils.dismissDialog();
                        } else {
                            //没有加载数据，弹出提示信息
                            mTvFailure.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(Activity_partner_orders_yyb.this, "当前无数据");
                            DialogUtils.dismissDialog();
                        }
                    } catch (Exception e) {
                        //没有加载数据，弹出提示信息
                        e.printStackTrace();
                        // Any parse or mapping error ends the same way as an empty result.
                        mTvFailure.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(Activity_partner_orders_yyb.this, "当前无数据");
                        DialogUtils.dismissDialog();
                    }
                    break;
            }
        }
    };

    // 合伙人订单列表适配器
    private class MyAdapter extends BaseAdapter {

        private final List<GetMyMemberOrdersJson> PartnerList;

        /**
         * Keeps the caller's list by reference rather than copying it.
         */
        public MyAdapter(List<GetMyMemberOrdersJson> getMyMemberJsonList) {

            PartnerList = getMyMemberJsonList;
        }

        @Override
        public int getCount() {
            return PartnerList.size();
        }

        @Override
        public Object getItem(int position) {

            return PartnerList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when the ListView offers no recycled view; its three
            // TextViews are then cached in a ViewHolder stored as the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_partner_orders_yyb.this, R.layout.partner_orders_list_item_yyb, null);
                holder.mTvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderNo);
                holder.mTvDatetime = (TextView) convertView.findViewById(R.id.tv_datetime);
                holder.mTvTotalAmount = (TextView) convertView.findViewById(R.id.tv_totalAmount);
                convertView.setTag(holder);

            } else {
                // A recycled row reuses its cached holder and skips findViewById. All three fields
                // are overwritten below, so text from the previous position never shows.
                holder = (ViewHolder) convertView.getTag();
            }

            //获取数据
            GetMyMemberOrdersJson Partner = PartnerList.get(position);
            //订单号
            String orderNo = Partner.getOrderNo();
            //日期
            String datetime = Partner.getDatetime();
            //总金额
            String totalAmount = Partner.getTotalAmount();

            //设置值
            holder.mTvOrderNo.setText(orderNo);
            holder.mTvDatetime.setText(datetime);
            holder.mTvTotalAmount.setText(totalAmount);

            return convertView;
        }

    }

    /**
     * Per-row cache of the three order TextViews, kept as the row view's tag.
     */
    private class ViewHolder {
        TextView mTvOrderNo;
        TextView mTvDatetime;
        TextView mTvTotalAmount;
    }
}
