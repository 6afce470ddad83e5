/*
 * Shows a ranking of people's order figures for one ranking type, fetched from a server for today,
 * this month, this year or a chosen date range. onCreate binds the views, reads the type extra,
 * sets the title and column label, opens the loading dialog and starts the first month request.
 * Each tab click or date choice starts a background thread. That thread checks the network,
 * reopens the dialog on the main thread and calls requestToCus or requestToCuswithTime, which POST
 * synchronously and pass the body to mHandler tagged with a sequence number. The handler ignores
 * any reply whose number is not the latest, parses the rest with Gson and shows the rows through
 * MyAdapter.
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
import com.tellator.www.yyb.bean_askme.OrderAnalyzingPerson;
import com.tellator.www.yyb.bean_askme.OrderAnalyzingPersonJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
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

public class Activity_order_analyzing_person extends AppCompatActivity {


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
    @Bind(R.id.tv_fullname)
    TextView mTvFullname;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    /**
     * Receives the ranking rows. Its adapter is replaced on each accepted successful reply and set
     * to null on a no-data reply.
     */
    @Bind(R.id.lv_person_saleroom)
    MyListView mLvPersonSaleroom;
    @Bind(R.id.todey)
    TextView mTodey;
    @Bind(R.id.month)
    TextView mMonth;
    @Bind(R.id.year)
    TextView mYear;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    /**
     * The begin and end labels double as state: datePickerDialog reads their text to build the
     * range request, and a label still showing its placeholder means that end is unset.
     */
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    /**
     * Container that opens the begin-date picker. It is hidden on the today tab and shown on the
     * month and year tabs.
     */
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    private String mType; //ranking type from the intent: "5" order amount, "7" order count
    /**
     * year, month and day hold the picker's initial date and are refreshed by date() before each
     * dialog opens. month is zero-based, as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The only message code mHandler handles.
     */
    private static final int OK_COMPANY = 1;
    /**
     * Rows of the latest accepted reply. MyAdapter reads this field on every call, so it is
     * assigned before the new adapter is set.
     */
    private ArrayList<OrderAnalyzingPerson> mOrderAnalyzings;
    /**
     * Created on the main thread in initData, so its messages are handled there, where the views
     * can be touched.
     */
    private Handler mHandler;
    private MyAdapter mMyAdapter;
    /**
     * At most one loading dialog is referenced at a time, because initDialog closes the old one
     * before replacing it.
     */
    private MySelfDialog mMySelfDialog;
    /**
     * Counts issued requests. Each request takes the next value and sends it as arg1, and the
     * handler keeps only a reply whose arg1 still equals the current value. Example: a month tap
     * issues 3, then a year tap issues 4. If reply 3 arrives late, 3 != 4, so it is dropped and
     * the list keeps the year data.
     */
    private final AtomicInteger mRequestSeq = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_analyzing_person_askme);
        ButterKnife.bind(this);
        // initUI sets a title only for "5" or "7". Any other value, or a missing extra, leaves the
        // layout's own texts.
        mType = getIntent().getStringExtra("type");
        // initUI must run before initData, because it opens the dialog that the first request's
        // reply or failure closes.
        initUI();
        initData();
    }


    private void initDialog() {
        // Closing first keeps rapid taps from stacking dialogs, since each tab click and each date
        // choice calls this.
        closeDialog();
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        // Cancelable, so the user can dismiss the spinner while a request is still running. A
        // later reply still updates the list.
        mMySelfDialog.setCancelable(true);
    }


    private void initData() {

        // Must exist before the thread below starts, because requestToCus posts to it from that
        // thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case OK_COMPANY:
                        // Stale reply: a newer request has started since this one. The body is
                        // ignored and the dialog is left for the newer reply to close.
                        if (msg.arg1 != mRequestSeq.get()) {
                            break;
                        }
                        // A body equal to "false" counts as no data, and the list is cleared
                        // rather than left showing the previous period.
                        if (msg.obj.equals("false")) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_person.this, "当前无数据");
                            mLvPersonSaleroom.setAdapter(null);

                        } else {

                            try {
                                Gson gson = new Gson();
                                // Parses the whole body into the wrapper. A malformed body throws
                                // and lands in the catch below.
                                OrderAnalyzingPersonJson orderAnalyzingJson = gson.fromJson(msg.obj.toString(), OrderAnalyzingPersonJson.class);
                                // getSuccess may return null when the field is absent, so null
                                // counts as failure, the same as false.
                                if (orderAnalyzingJson.getSuccess() != null && orderAnalyzingJson.getSuccess()) {

                                    mOrderAnalyzings = orderAnalyzingJson.getRows();
                                    // A new adapter is built each time rather than notifying the
                                    // old one, so the list reads the freshly assigned rows.
                                    mMyAdapter = new MyAdapter();
                                    mLvPersonSaleroom.setAdapter(mMyAdapter);
                                    closeDialog();
                                } else {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_person.this, "当前无数据");
                                    mLvPersonSaleroom.setAdapter(null);

                                }

                            } catch (Exception e) {
                                // A parse error shows the no-data toast but, unlike the branches
                                // above, keeps whatever adapter the list had.
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_person.this, "当前无数据");
                            }
                        }
                        break;

                }

            }
        };


        // The network check and the blocking POST run off the main thread, because execute in
        // requestToCus blocks until the response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_person.this);
                if (!networkConnected) {
                    // The dialog opened by initUI is closed here, since no reply will come to
                    // close it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_person.this, "网络断开连接!");
                        }
                    });
                } else {


                    try {
                        // The initial load asks for dateType "m", matching the month tab that
                        // initUI highlights.
                        requestToCus("https://api.sample.example:8444/AjaxCountAndSum/Get.cspx", mType, "m");
                    } catch (IOException e) {
                        e.printStackTrace();
                        onRequestFailed();
                    }

                }
            }
        }).start();
    }

    /**
     * Every request thread calls this on IOException. It hops to the main thread because the
     * dialog and the toast must be touched there.
     */
    private void onRequestFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                ToastUtil.showToast(Activity_order_analyzing_person.this, "网络断开连接!");
            }
        });
    }

    /**
     * Does nothing before the first dialog exists. The field is not cleared afterwards, so later
     * calls stop and dismiss the same dialog again.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    private void initUI() {

        // Month starts highlighted because initData's first request is for the month.
        mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));

        if (!TextUtils.isEmpty(mType)) {
            if (mType.equals("5")) {
                mTvTitlename.setText("个人订单金额排名");
                mTvNum.setText("金额");
            } else if (mType.equals("7")) {
                mTvTitlename.setText("个人订单数排名");
                mTvNum.setText("数目");
            }
        }

        //加载dialog
        initDialog();


    }


    @OnClick({R.id.todey, R.id.month, R.id.year, R.id.bt_begintime, R.id.bt_endtime, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        // Resets all three tabs to the unselected look first, and the cases below re-highlight
        // only the tapped tab. The date buttons and the back controls therefore leave no tab
        // highlighted.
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
            case R.id.bt_begintime:
                // date() refreshes year, month and day to now just before the picker opens, so the
                // dialog starts at the current date.
                date();
                datePickerDialog(mTvBegintime);
                break;
            case R.id.bt_endtime:
                date();
                datePickerDialog(mTvEndtime);
                break;

            case R.id.todey:
                // Today has no range, so the date buttons are hidden. Their labels keep whatever
                // text they had.
                mBtBegintime.setVisibility(View.GONE);
                mBtEndtime.setVisibility(View.GONE);
                mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setHeight(2);
                // Same flow as the initial load, plus initDialog posted to the main thread before
                // the blocking call, so the spinner shows while the request runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_person.this);
                        if (!networkConnected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_person.this, "网络断开连接!");
                                }
                            });
                        } else {


                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted rather than run inline, because this thread
                                        // cannot touch views. The POST below may start before the
                                        // dialog actually shows.
                                        initDialog();
                                    }
                                });
                                // dateType "d" for the today tab.
                                requestToCus("https://api.sample.example:8444/AjaxCountAndSum/Get.cspx", mType, "d");
                            } catch (IOException e) {
                                e.printStackTrace();
                                onRequestFailed();
                            }
                        }
                    }
                }).start();
                break;
            case R.id.month:
                mBtBegintime.setVisibility(View.VISIBLE);
                mBtEndtime.setVisibility(View.VISIBLE);
                // Resetting both labels to their placeholders means a later date choice sends the
                // other end as empty until it is picked.
                mTvBegintime.setText("请选择开始时间");
                mTvEndtime.setText("请选择结束时间");
                mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setHeight(2);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_person.this);
                        if (!networkConnected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_person.this, "网络断开连接!");
                                }
                            });
                        } else {


                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                // dateType "m" for the month tab, the same as the first load.
                                requestToCus("https://api.sample.example:8444/AjaxCountAndSum/Get.cspx", mType, "m");
                            } catch (IOException e) {
                                e.printStackTrace();
                                onRequestFailed();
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
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_person.this);
                        if (!networkConnected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_person.this, "网络断开连接!");
                                }
                            });
                        } else {


                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                // dateType "y" for the year tab.
                                requestToCus("https://api.sample.example:8444/AjaxCountAndSum/Get.cspx", mType, "y");
                            } catch (IOException e) {
                                e.printStackTrace();
                                onRequestFailed();
                            }
                        }
                    }
                }).start();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                // Both back controls end the activity.
                finish();
                break;
        }
    }

    /**
     * Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so month is passed on
     * without adjustment.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * bttime is the label that receives the chosen date. The picker opens at the year, month and
     * day last set by date().
     */
    private void datePickerDialog(final TextView bttime) {
        new DatePickerDialog(Activity_order_analyzing_person.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added: month index 0 with day 7 ends in
                // "-1-7". Nothing is zero-padded, so months and days below 10 have one digit.
                String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                bttime.setText(date);
                // Both labels are read, so picking one end sends the other end's current value.
                final String begin = mTvBegintime.getText().toString();
                final String end = mTvEndtime.getText().toString();

                // Both labels were read on the main thread before this thread starts, so the
                // thread never touches views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_person.this);
                        if (!networkConnected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_person.this, "网络断开连接!");
                                }
                            });
                        } else {
                            // A label still showing its placeholder is sent as an empty string.
                            String begintime = begin;
                            String endtime = end;
                            if (begintime.equals("请选择开始时间")) {
                                begintime = "";
                            }
                            if (endtime.equals("请选择结束时间")) {
                                endtime = "";
                            }

                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                // dateType "a" marks a range request. Either date may be empty
                                // when only one end has been picked.
                                requestToCuswithTime("https://api.sample.example:8444/AjaxCountAndSum/Get.cspx", mType, begintime, endtime, "a");
                            } catch (IOException e) {
                                e.printStackTrace();
                                onRequestFailed();
                            }
                        }
                    }
                }).start();
            }
        }, year, month, day).show();
    }


    /**
     * Reads mOrderAnalyzings live, so that field must hold the current rows whenever this adapter
     * is attached. Rows are shown in the order the server sent them.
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
            // View recycling: the four labels are found once per inflated row view and cached in
            // its tag, then reused when the list hands the view back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_order_analyzing_person.this, R.layout.lv_company_person_order_listitem, null);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
                holder.tv_sum = (TextView) convertView.findViewById(R.id.tv_sum);
                holder.tv_full_name = (TextView) convertView.findViewById(R.id.tv_full_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The rank is the position plus one, so the first row shows 1.
            holder.tv_num.setText("" + (position + 1));
            holder.tv_project_name.setText(mOrderAnalyzings.get(position).getDeptName());
            holder.tv_full_name.setText(mOrderAnalyzings.get(position).getFullname());
            // The server's value is shown unchanged: an amount or a count, depending on mType.
            String sum = mOrderAnalyzings.get(position).getNum();
            holder.tv_sum.setText(sum);
            return convertView;
        }
    }

    /**
     * Holds one row view's four labels, so getView skips findViewById on reuse.
     */
    private class ViewHolder {

        TextView tv_num, tv_project_name, tv_sum, tv_full_name;

    }


    /**
     * POSTs type and dateType and blocks until the response arrives. A successful body is posted
     * to mHandler. A non-success status closes the dialog and shows "no data" on the main thread.
     * An IOException propagates to the calling thread, which prints and reports it.
     */
    private void requestToCus(String url, String name, String dateType) throws IOException {

        // The number is taken before the POST, so a request started later always holds a higher
        // number. Once it is taken, every earlier reply is dropped by the handler, whichever
        // arrives first.
        final int seq = mRequestSeq.incrementAndGet();
        // tag(this) and the shared cacheKey "company" are the same in both request methods.
        // execute is synchronous, so the caller must not be the main thread.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {

            // The body text goes to mHandler with the sequence number as arg1, where the staleness
            // check is made.
            String result = response.body().string();
            mHandler.obtainMessage(OK_COMPANY, seq, 0, result).sendToTarget();
        } else {
            // On this path the body is never read, so it is closed here.
            response.body().close();

            // This path does not check the sequence number and leaves the list's adapter as it
            // was.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_person.this, "当前无数据");
                }
            });
        }
    }

    /**
     * Same as requestToCus, but it also sends startDate and endDate, which may be empty strings.
     * They come from the labels in year-month-day form without padding.
     */
    private void requestToCuswithTime(String url, String name, String start, String ent, String dateType) throws IOException {

        // Shares mRequestSeq with requestToCus, so a range request also makes any pending tab
        // reply stale.
        final int seq = mRequestSeq.incrementAndGet();
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("startDate", start)
                .params("endDate", ent)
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
                    ToastUtil.showToast(Activity_order_analyzing_person.this, "当前无数据");
                }
            });
        }
    }

}
