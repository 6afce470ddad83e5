/*
 * Shows a list of rows, each with a name and a count, fetched from a server for today, this month,
 * this year or a chosen date range. onCreate binds the views, sets the titles from the intent's
 * "type" extra and starts a month query. The tab clicks and the date picker start further queries.
 * Each query runs on a new background thread that calls requestToCus or requestToCuswithTime;
 * these block on an HTTP post and pass the body to mHandler, tagged with a sequence number. On the
 * main thread the handler drops replies that are not from the latest request, parses the rest with
 * Gson into mOrderAnalyzings and gives a new MyAdapter to the list.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.OrderAnalyzing;
import com.tellator.www.yyb.bean_askme.OrderAnalyzingJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

/**
 * 全公司检测项目数
 */
public class Activity_order_analyzing_Company_wide extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    /**
     * The list that shows one row per OrderAnalyzing. Its adapter is replaced on every successful
     * reply and set to null when there is no data.
     */
    @Bind(R.id.lv_person_saleroom)
    MyListView mLvPersonSaleroom;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    @Bind(R.id.todey)
    TextView mTodey;
    @Bind(R.id.month)
    TextView mMonth;
    @Bind(R.id.year)
    TextView mYear;
    /**
     * The three line views are the underlines of the today, month and year tabs. onClick
     * highlights the selected tab by colour and by a height of 2 instead of 1.
     */
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    /**
     * The begin and end text views hold either a prompt or the chosen date as y-M-d. The date
     * picker reads both back as the startDate and endDate parameters.
     */
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    private MySelfDialog mMySelfDialog;
    /**
     * Replaced on each successful reply. MyAdapter reads this field on every call rather than
     * keeping a copy of the list.
     */
    private ArrayList<OrderAnalyzing> mOrderAnalyzings;
    private static final int OK_COMPANY = 1;
    private Handler mHandler;
    private MyAdapter mMyAdapter;
    /**
     * Read from the intent's "type" extra. It is sent as the "type" parameter of every request,
     * and initUI uses it to pick the titles ("1" or "4"; other values keep the layout's text).
     */
    private String mType;
    /**
     * Set by date() to the current date just before a picker opens, so the picker starts on today.
     */
    private int year, month, day;
    /**
     * Incremented once per request. The handler shows a reply only if the reply carries the
     * current value, so a slow older reply cannot overwrite a newer one.
     */
    private final AtomicInteger mRequestSeq = new AtomicInteger();

    /**
     * ButterKnife.bind must come first because initUI writes to bound views. initData then creates
     * mHandler before it starts the first request thread, which posts to mHandler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_analyzing_company_wide_askme);
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra("type");
        initUI();
        initData();

    }

    /**
     * 创建dialog
     */
    private void initDialog() {
        // Any dialog still open is dismissed before DialogUtils opens another, keeping one
        // open/close pair for each request. Every reply path ends in closeDialog.
        closeDialog();
        DialogUtils.initDialog(Activity_order_analyzing_Company_wide.this);
    }

    private void initData() {
        // The handler is created in onCreate on the main thread, so handleMessage runs on the main
        // thread and may touch the list and show toasts.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_COMPANY:
                        // arg1 carries the sequence number taken when the request started. For
                        // example, month starts request 1 and today then starts request 2. If
                        // reply 1 arrives after that, it finds 1 != 2 and is ignored, leaving the
                        // dialog for request 2 open.
                        if (msg.arg1 != mRequestSeq.get()) {
                            break;
                        }
                        // A body that is exactly "false" is treated like an unsuccessful reply:
                        // the dialog is closed, a no-data toast is shown and the list is emptied.
                        if (msg.obj.equals("false")) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "当前无数据");
                            mLvPersonSaleroom.setAdapter(null);
                        } else {
                            Gson gson = new Gson();
                            try {
                                // The response is parsed into OrderAnalyzingJson. If parsing
                                // throws, the dialog is closed, "no data" is shown and the list is
                                // left as it was.
                                OrderAnalyzingJson orderAnalyzingJson = gson.fromJson(msg.obj.toString(), OrderAnalyzingJson.class);
                                // getSuccess returns a Boolean that may be absent from the JSON.
                                // The null check comes first so that a missing flag counts as
                                // failure instead of throwing on unboxing.
                                if (orderAnalyzingJson.getSuccess() != null && orderAnalyzingJson.getSuccess()) {
                                    mOrderAnalyzings = orderAnalyzingJson.getRows();
                                    // A fresh adapter is built after mOrderAnalyzings is assigned,
                                    // because getCount reads that field directly.
                                    mMyAdapter = new MyAdapter();
                                    mLvPersonSaleroom.setAdapter(mMyAdapter);
                                    closeDialog();
                                } else {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "当前无数据");
                                    mLvPersonSaleroom.setAdapter(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "当前无数据");

                            }
                        }
                        break;
                }

            }
        };
        // The request runs off the main thread because execute blocks until the server answers.
        // The dialog opened by initUI is still showing, and "m" matches the month tab that initUI
        // highlights.
        new Thread(new Runnable() {

            @Override
            public void run() {
                boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_Company_wide.this);
                if (!connected) {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "网络断开连接!");
                } else {
                    try {
                        requestToCus("https://iam.company.example:8444/AjaxCountAndSum/Get.cspx", mType, "m");
                    } catch (IOException e) {
                        e.printStackTrace();
                        showRequestFailed();
                    }
                }
            }
        }).start();

    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    /**
     * Called from worker threads after an IOException. It hops to the main thread to close the
     * dialog and show the network-failure toast.
     */
    private void showRequestFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "网络断开连接!");
            }
        });
    }

    /**
     * Marks the month tab as selected to match the "m" query that initData starts, then opens the
     * dialog for that first request.
     */
    private void initUI() {
        mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        if (!TextUtils.isEmpty(mType) && mType.equals("1")) {
            mTvTitlename.setText("全公司检测项目类别数");
            mTvName.setText("检测项目类别");
        } else if (!TextUtils.isEmpty(mType) && mType.equals("4")) {
            mTvTitlename.setText("全公司检测项目数");
            mTvName.setText("检测项目");
        }
        initDialog();
    }

    @OnClick({R.id.todey, R.id.month, R.id.year, R.id.bt_begintime, R.id.bt_endtime, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        // All three tabs are reset to unselected colours and 1-pixel underlines before the switch.
        // A click on a date button or on back therefore leaves no tab highlighted, and only the
        // tab branches highlight their own tab again.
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
            // The date buttons refresh year, month and day from the clock and then open a picker
            // that writes into the matching text view.
            case R.id.bt_begintime:
                date();
                datePickerDialog(mTvBegintime);
                break;
            case R.id.bt_endtime:
                date();
                datePickerDialog(mTvEndtime);
                break;
            case R.id.todey:
                // Today has no date range, so both date buttons are hidden. The month and year
                // branches show them again.
                mBtBegintime.setVisibility(View.GONE);
                mBtEndtime.setVisibility(View.GONE);
                mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setHeight(2);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //打开连接网络的接口
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_Company_wide.this);
                        if (!connected) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "网络断开连接!");
                        } else {
                            try {
                                // The dialog is opened on the main thread while this worker thread
                                // goes straight on to the blocking request. When the reply
                                // arrives, the dialog is closed from the handler or from the
                                // UI-thread failure paths.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                requestToCus("https://iam.company.example:8444/AjaxCountAndSum/Get.cspx", mType, "d");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showRequestFailed();

                            }
                        }
                    }
                }).start();
                break;
            case R.id.month:
                // Resetting both date texts to their prompts means a later pick of only one date
                // sends an empty string for the other.
                mBtBegintime.setVisibility(View.VISIBLE);
                mBtEndtime.setVisibility(View.VISIBLE);
                mTvBegintime.setText("请选择开始时间");
                mTvEndtime.setText("请选择结束时间");
                mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setHeight(2);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //打开连接网络的接口
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_Company_wide.this);
                        if (!connected) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "网络断开连接!");
                        } else {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                requestToCus("https://iam.company.example:8444/AjaxCountAndSum/Get.cspx", mType, "m");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showRequestFailed();

                            }
                        }
                    }
                }).start();
                break;
            case R.id.year:
                mBtBegintime.setVisibility(View.VISIBLE);
                mBtEndtime.setVisibility(View.VISIBLE);
                mTvBegintime.setText("请选择开始时间");
                mTvEndtime.setText("请选择结束时间");
                mYear.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setHeight(2);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //打开连接网络的接口
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_Company_wide.this);
                        if (!connected) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "网络断开连接!");
                        } else {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                requestToCus("https://iam.company.example:8444/AjaxCountAndSum/Get.cspx", mType, "y");
                            } catch (IOException e) {
                                e.printStackTrace();
                                showRequestFailed();

                            }
                        }
                    }
                }).start();
                break;
            // Both back views just finish the activity. Request threads already started keep
            // running and may still post to mHandler.
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }


    /**
     * Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
     * month, so no adjustment is made here.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }


    /**
     * bttime is the text view that receives the chosen date. Each confirmed pick starts a range
     * query with both current dates, even if only one has been chosen.
     */
    private void datePickerDialog(final TextView bttime) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. %d adds no zero padding, so
                        // monthOfYear 0 and dayOfMonth 7 give "<year>-1-7".
                        String date = String.format("%d-%d-%d", year, (monthOfYear + 1),
                                dayOfMonth);
                        bttime.setText(date);
                        // Both texts are read on the main thread and captured as finals, because
                        // the worker thread below must not read the views.
                        final String begintime = mTvBegintime.getText().toString();
                        final String endtime = mTvEndtime.getText().toString();
                        //打开连接网络的接口
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_Company_wide.this);
                                if (!connected) {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "网络断开连接!");
                                } else {
                                    String starttime = "";
                                    String endtme = "";
                                    // A field still showing its prompt means no date was picked,
                                    // and an empty string is sent instead of the prompt text.
                                    if (begintime.equals("请选择开始时间")) {
                                        starttime = "";
                                    } else {
                                        starttime = begintime;
                                    }
                                    if (endtime.equals("请选择结束时间")) {
                                        endtme = "";
                                    } else {
                                        endtme = endtime;
                                    }
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                initDialog();
                                            }
                                        });
                                        // "a" is the dateType used for every range query. The
                                        // today, month and year tabs send "d", "m" and "y".
                                        requestToCuswithTime("https://iam.company.example:8444/AjaxCountAndSum/Get.cspx", mType, starttime, endtme, "a");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        showRequestFailed();
                                    }
                                }
                            }
                        }).start();
                    }
                }, year, month, day);
        datePickerDialog.show();

    }

    /**
     * Takes a new sequence number before blocking on execute, so the number reflects when the
     * request started. A successful body is posted to mHandler with the number in arg1. A failed
     * status closes the body, posts no message and shows the no-data toast on the main thread.
     * IOException goes up to the caller's thread, which calls showRequestFailed.
     */
    private void requestToCus(String url, String name, String dateType) throws IOException {
        final int seq = mRequestSeq.incrementAndGet();
        Response response = OkHttpUtils.post(url).tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // obtainMessage puts seq in arg1 and the body string in obj, which is what the
            // handler's stale check and parser read.
            mHandler.obtainMessage(OK_COMPANY, seq, 0, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "当前无数据");
                }
            });
        }
    }

    /**
     * Same flow as requestToCus, with startDate and endDate added. Either date may be an empty
     * string when it was not picked. Both methods use the cache key "company".
     */
    private void requestToCuswithTime(String url, String name, String startDate, String endDate, String dateType) throws IOException {
        final int seq = mRequestSeq.incrementAndGet();
        Response response = OkHttpUtils.post(url).tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_COMPANY, seq, 0, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_Company_wide.this, "当前无数据");
                }
            });
        }
    }

    /**
     * The count and rows come straight from mOrderAnalyzings. A new instance is set on the list
     * after each successful parse, so it never holds rows from an earlier reply.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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

            // New row views are inflated once and keep their looked-up children in a ViewHolder
            // tag. Recycled views reuse the tag and skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_order_analyzing_Company_wide.this, R.layout.lv_company_wide_order_listitem, null);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows are numbered from 1, so position 0 shows "1". The number comes from the
            // position, not from the data.
            holder.tv_num.setText((position + 1) + "");
            holder.tv_project_name.setText(mOrderAnalyzings.get(position).getItemName());
            holder.tv_sum.setText(mOrderAnalyzings.get(position).getNum());
            return convertView;
        }
    }

    /**
     * Caches the three text views of one list row so that getView can refill a recycled row
     * without looking them up again.
     */
    private class ViewHolder {
        TextView tv_num;
        TextView tv_project_name;
        TextView tv_sum;
    }
}
