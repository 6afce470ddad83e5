/*
 * Shows, for each branch centre, whether it has orders in a chosen period, fetched from a server
 * and listed in a MyListView. onCreate binds the views, reads the "type" extra that every request
 * sends, highlights the month tab and starts a month request. Tapping the day, month or year tab
 * restyles the tabs and starts a request for that period. Each request runs as a blocking call on
 * a new worker thread, and its raw response text goes through mHandler to the main thread. There
 * it is parsed with Gson into mOrderAnalyzings and shown through a new MyAdapter, while one
 * MySelfDialog spinner covers each request.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.OrderAnalyzinghas;
import com.tellator.www.yyb.bean_askme.OrderAnalyzinghasJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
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

public class Activity_order_analyzing_has extends AppCompatActivity {

    /**
     * Created in initData on the main thread, so its messages are handled there; requestToCus
     * posts to it and must not run before it exists.
     */
    private Handler mHandler;
    private MySelfDialog mMySelfDialog;
    /**
     * Message code for a finished order request, and the only what value handleMessage acts on.
     */
    private static final int OK_COMPANY = 1;
    /**
     * Rows of the latest successful response; MyAdapter reads this field directly, so it is
     * replaced together with a fresh adapter.
     */
    private ArrayList<OrderAnalyzinghas> mOrderAnalyzings;
    private MyAdapter mMyAdapter;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.lv_person_saleroom)
    MyListView mLvPersonSaleroom;
    /**
     * Value of the "type" intent extra, sent unchanged as the type parameter of each request.
     */
    private String mType;
    @Bind(R.id.todey)
    TextView mTodey;
    @Bind(R.id.month)
    TextView mMonth;
    @Bind(R.id.year)
    TextView mYear;
    private int year;
    private int month;
    private int day;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_analyzing_has_askme);
        // Binding must come before initUI, which touches the bound views; initData follows, so the
        // handler exists before the first worker thread posts to it.
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        initUI();
        initData();

    }

    private void initUI() {
        // Month starts highlighted because the first request in initData asks for monthly data.
        mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        //设置子标题栏的名字
        mTvTitlename.setText("分中心有无订单");
        //设置第一项子标题栏的名字
        mTvNum.setText("有无订单");
    }

    /**
     * Builds and shows a new dialog on each call, dismissing any previous one first. Cancelable,
     * so the user can dismiss the spinner with back.
     */
    private void initDialog() {
        closeDialog();
        //获取自定义dialog的实例
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    private void initData() {
        initDialog();
        // Created in a method run on the main thread, so handleMessage runs there and may touch
        // views and the dialog.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_COMPANY:
                        // The literal text false counts as an empty result before any JSON
                        // parsing; msg.obj is the response string set by the request methods.
                        if (msg.obj.equals("false")) {
                            //当前无数据，关闭对话框，提示土司
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_has.this, "当前无数据");
                            //清除旧的数据
                            mLvPersonSaleroom.setAdapter(null);
                        } else {
                            //通过json解析字符串
                            try {
                                //通过gson解析字符串是通过传递的是xxx.class文件
                                Gson gson = new Gson();
                                OrderAnalyzinghasJson orderAnalyzingJson = gson.fromJson(msg.obj.toString(), OrderAnalyzinghasJson.class);
                                // Success is a boxed value: a missing field parses to null and is
                                // treated like false, so only an explicit true shows rows.
                                if (orderAnalyzingJson.getSuccess() != null && orderAnalyzingJson.getSuccess()) {
                                    //有数据，显示数据
                                    mOrderAnalyzings = orderAnalyzingJson.getRows();
                                    // A new adapter is built for each response because MyAdapter
                                    // keeps no data of its own and reads mOrderAnalyzings, which
                                    // was just replaced.
                                    mMyAdapter = new MyAdapter();
                                    mLvPersonSaleroom.setAdapter(mMyAdapter);

                                    //关闭对话框
                                    closeDialog();

                                } else {
                                    //没有数据，提示土司
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_has.this, "当前无数据");
                                    //清除旧的数据
                                    mLvPersonSaleroom.setAdapter(null);
                                }

                            } catch (JsonSyntaxException e) {
                                // Malformed JSON closes the spinner and clears the list just like
                                // an empty result, but shows a parse-failure message.
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_has.this, "数据解析失败");
                                mLvPersonSaleroom.setAdapter(null);
                            }
                        }

                        break;
                }

            }
        };

        // Network access must stay off the main thread; the dialog was already shown directly by
        // initDialog above, so unlike the tab handlers this thread does not post it.
        new Thread(new Runnable() {
            public void run() {
                //检测手机是否有网络
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_has.this);
                if (!networkConnected) {
                    //关闭对话框，提示土司
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_has.this, "网络断开连接!");
                } else {
                    try {
                        // "m" asks the server for monthly figures. "d" and "y" are the other
                        // values sent from the tabs.
                        String url = "https://service.example:8444/AjaxCountAndSum/Get.cspx";
                        //按月获取订单数据
                        requestToCus(url, mType, "m");
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException from the blocking call goes to showRequestFailed, which
                        // closes the spinner on the UI thread.
                        showRequestFailed();
                    }
                }
            }
        }).start();
    }

    private void closeDialog() {
        // Null until the first initDialog; the field is never cleared, so a later call stops and
        // dismisses the same dialog again.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    private void showRequestFailed() {
        // Called from worker threads, so the dialog and toast work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                ToastUtil.showToast(Activity_order_analyzing_has.this, "网络请求失败");
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.todey, R.id.month, R.id.year})
    public void onClick(View view) {
        // Every tap first resets all three tabs to the unselected colours with a one-pixel
        // underline, and then the matching case highlights only the tapped tab; back taps also get
        // the reset before finish.
        mMonth.setTextColor(getResources().getColor(R.color.TextColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvMonthLine.setHeight(1);
        mYear.setTextColor(getResources().getColor(R.color.TextColor));
        mTvYearLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvYearLine.setHeight(1);
        mTodey.setTextColor(getResources().getColor(R.color.TextColor));
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvTodayLine.setHeight(1);
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.todey:
                mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                // Each tap starts its own thread, so quick taps on different tabs can overlap, and
                // whichever response reaches mHandler last fills the list.
                new Thread(new Runnable() {
                    public void run() {
                        //检测手机是否有网络
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_has.this);
                        if (!networkConnected) {
                            //关闭对话框，提示土司
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_has.this, "网络断开连接!");
                        } else {
                            try {
                                //显示dialog
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                String url = "https://service.example:8444/AjaxCountAndSum/Get.cspx";
                                // "d" asks for the day period; the month and year cases below
                                // differ only in this value and in which tab they highlight.
                                requestToCus(url, mType, "d");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showRequestFailed();
                            }
                        }
                    }
                }).start();
                break;
            case R.id.month:
                mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                new Thread(new Runnable() {
                    public void run() {
                        //检测手机是否有网络
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_has.this);
                        if (!networkConnected) {
                            //关闭对话框，提示土司
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_has.this, "网络断开连接!");
                        } else {
                            try {
                                //显示dialog
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                String url = "https://service.example:8444/AjaxCountAndSum/Get.cspx";
                                requestToCus(url, mType, "m");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showRequestFailed();
                            }
                        }
                    }
                }).start();
                break;
            case R.id.year:
                mYear.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                new Thread(new Runnable() {
                    public void run() {
                        //检测手机是否有网络
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_has.this);
                        if (!networkConnected) {
                            //关闭对话框，提示土司
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_has.this, "网络断开连接!");
                        } else {
                            try {
                                //显示dialog
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                String url = "https://service.example:8444/AjaxCountAndSum/Get.cspx";
                                requestToCus(url, mType, "y");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showRequestFailed();
                            }
                        }
                    }
                }).start();
                break;
        }
    }

    /**
     * okhttp同步请求  根据url获取订单数据
     *
     * @param url  请求地址
     * @param name 类型
     * @param dateType    日期类型
     */
    private void requestToCus(String url, String name, String dateType) throws IOException {

        // type and dateType are sent as form parameters, and every period shares the cache key
        // "company".
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT);
        // execute blocks until the response arrives, which is why callers run this method on a
        // worker thread.
        Response response = postRequest.execute();
        if (response.isSuccessful()) {
            // string reads the whole body and closes it; the full text, even the literal false,
            // goes to handleMessage.
            String result = response.body().string();
            mHandler.obtainMessage(OK_COMPANY, result).sendToTarget();
        } else {
            // A status outside 200–299 is reported as no data rather than as a failed request, and
            // the old list stays in place.
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_has.this, "当前无数据");
                }
            });
        }
    }

    /**
     * okhttp同步请求  根据url获取指定时间段的订单数据
     *
     * @param url       请求地址
     * @param name      类型
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param dateType         日期类型
     */
    private void requestToCuswithTime(String url, String name, String startDate, String endDate, String dateType) throws IOException {

        // Same flow as requestToCus, with a start date and an end date added to the form
        // parameters.
        PostRequest postRequest = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT);
        Response response = postRequest.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_COMPANY, result).sendToTarget();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_has.this, "当前无数据");
                }
            });
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The size is read from the current list on each layout pass.
            return mOrderAnalyzings.size();
        }

        @Override
        public Object getItem(int position) {
            return mOrderAnalyzings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates only when the list has no view to recycle; the holder stored as the tag
            // saves repeated findViewById calls when a row is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_order_analyzing_has.this, R.layout.lv_company_centre_order_listitem, null);
                //序号
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                //分中心名称
                holder.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                //有无订单
                holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //序号
            holder.tv_num.setText("" + (position + 1));
            //分中心名称
            holder.tv_project_name.setText(mOrderAnalyzings.get(position).getDeptName());
            //有无订单
            holder.tv_sum.setText(mOrderAnalyzings.get(position).getHaveOrder().equals("1") ? "有" : "暂无");
            return convertView;
        }

    }

    /**
     * Holds the three text views of one row layout.
     */
    private class ViewHolder {
        TextView tv_num, tv_project_name, tv_sum;
    }

}
