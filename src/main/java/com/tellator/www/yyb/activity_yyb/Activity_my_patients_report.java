/*
 * Lists the signed-in user's orders and opens the report screen for one of them. onCreate reads
 * the UserId extra, then initUI sets the title, calls DialogUtils.initDialog, and GETs the orders
 * endpoint on a background thread with a fixed date range. The response body, or the string
 * "false" on failure, reaches mHandler as a message. The handler parses a JSON array into
 * GetMyPatientReportJson items and shows them through MyAdapter or shows mTvFailure. Each row's
 * download text starts Activity_my_order_report for that row's order number.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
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
import com.tellator.www.yyb.bean_yyb.GetMyPatientReportJson;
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

/**
 * 我的病人部分  用户的检测结果
 */
public class Activity_my_patients_report extends AppCompatActivity {
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    /**
     * Message code for both the success body and the "false" failure marker, so every outcome goes
     * through one handler case.
     */
    private static final int OK_GETMYORDERSBYID = 1;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    private MyAdapter mYAdapter;
    private String mUserId;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;

    /**
     * Created on the main thread, so the worker thread's messages are handled where views may be
     * changed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETMYORDERSBYID:
                    Gson gson = new Gson();
                    try {
                        JsonParser parser = new JsonParser();
                        // The "false" marker parses as a JSON boolean, so getAsJsonArray throws
                        // here; failures therefore end in the catch with the no-data toast.
                        JsonArray Jarray = parser.parse(msg.obj.toString()).getAsJsonArray();
                        List<GetMyPatientReportJson> GetMyPatientReportList = new ArrayList<>();
                        for (JsonElement obj : Jarray) {
                            GetMyPatientReportJson cse = gson.fromJson(obj, GetMyPatientReportJson.class);
                            GetMyPatientReportList.add(cse);
                        }
                        // An empty array shows mTvFailure and does not replace any adapter already
                        // set.
                        if (GetMyPatientReportList.size() == 0) {
                            mTvFailure.setVisibility(View.VISIBLE);
                        } else {
                            mTvFailure.setVisibility(View.GONE);
                            mYAdapter = new MyAdapter(GetMyPatientReportList);
                            mLvListview.setAdapter(mYAdapter);
                        }
                        // DialogUtils.dismissDialog is called here and in the catch, so each
                        // handled message reaches it.
                        DialogUtils.dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogUtils.dismissDialog();
                        ToastUtil.showToast(Activity_my_patients_report.this, "当前无数据");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_patients_report);
        ButterKnife.bind(this);
        //获取登录用户的唯一标识
        mUserId = getIntent().getStringExtra("UserId");
        initUI();
    }

    /**
     * Both ids are bound, but only the back area has a case, which finishes the activity.
     */
    @OnClick({R.id.ll_back, R.id.tv_title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 业务逻辑
     */
    private void initUI() {
        mTvTitleName.setText("我的病人报告");
        DialogUtils.initDialog(this);
        // The request blocks, so it runs on its own thread; an IOException is turned into the
        // "false" message so the handler still runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The range is fixed and sent as FromDate and ToDate, so the query does not
                    // depend on today's date.
                    requestToGetMyOrdersById("https://mall.example/Web/UserCenter/GetMyOrdersById", mUserId, "2016-01-01", "2030-12-31");
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(OK_GETMYORDERSBYID, "false").sendToTarget();
                }
            }
        }).start();
    }

    /**
     * 获取网络数据
     */
    private void requestToGetMyOrdersById(String url, String UserId, String FromDate, String ToDate) throws IOException {
        // Synchronous GET with UserId, FromDate and ToDate as parameters, cached under
        // "GetMyOrdersById" with the library's default cache mode.
        Response response = OkHttpUtils.get(url)
                .tag(this)
                .cacheKey("GetMyOrdersById")
                .params("UserId", UserId)
                .params("FromDate", FromDate)
                .params("ToDate", ToDate)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String body = response.body().string();
            mHandler.obtainMessage(OK_GETMYORDERSBYID, body).sendToTarget();
        } else {
            // A non-success status closes the body and sends "false", which leads to the handler's
            // catch path.
            response.body().close();
            mHandler.obtainMessage(OK_GETMYORDERSBYID, "false").sendToTarget();
        }
    }

    /**
     * 适配器
     */

    private class MyAdapter extends BaseAdapter {
        /**
         * The parsed list as passed in; the count and items read it directly, and each item id is
         * its position.
         */
        private final List<GetMyPatientReportJson> list;

        public MyAdapter(List<GetMyPatientReportJson> getMyPatientReportList) {
            list = getMyPatientReportList;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its three views are looked up once into the tag; a
            // recycled row reuses that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_my_patients_report.this, R.layout.activity_my_patients_report_list_yyb, null);
                holder.mTvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderNo);
                holder.mTvDatetime = (TextView) convertView.findViewById(R.id.tv_datetime);
                holder.mTvDownload = (TextView) convertView.findViewById(R.id.tv_download);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GetMyPatientReportJson getMyPatientReportJson = list.get(position);
            // Captured per getView call, and the listener is replaced on every call, so a recycled
            // row opens the order it now shows.
            final String orderNo = getMyPatientReportJson.getOrderNo();
            holder.mTvOrderNo.setText(getMyPatientReportJson.getOrderNo());
            holder.mTvDatetime.setText(getMyPatientReportJson.getDatetime());
            holder.mTvDownload.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View view) {
                                                          // The extras use the keys Activity_my_order_report
                                                          // reads in onCreate, "mUserId" and "mDataOrderNo".
                                                          Intent intent = new Intent(Activity_my_patients_report.this, Activity_my_order_report.class);
                                                          intent.putExtra("mUserId", mUserId);
                                                          intent.putExtra("mDataOrderNo", orderNo);
                                                          startActivity(intent);
                                                      }
                                                  }
            );
            return convertView;
        }
    }

    /**
     * Holds one row's three child views for reuse across getView calls.
     */
    private class ViewHolder {
        TextView mTvOrderNo;
        TextView mTvDatetime;
        TextView mTvDownload;
    }
}
