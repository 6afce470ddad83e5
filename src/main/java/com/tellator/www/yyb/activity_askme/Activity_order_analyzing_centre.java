/*
 * Shows a ranking of sub-centre orders, by amount or by count depending on the "type" extra, and
 * reloads it for today, this month, this year or a picked date range. Each load runs a blocking
 * POST on a new thread and hands the body string to a main-thread Handler together with a sequence
 * number from mRequestSeq. The Handler ignores any reply that is not from the latest request,
 * parses accepted ones with Gson and stores the rows in mOrderAnalyzings, which the inner adapter
 * reads to fill the list. The first load and each tab load show a loading dialog, closed when
 * their result or a network failure is handled.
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
import com.tellator.www.yyb.bean_askme.OrderAnalyzingCentre;
import com.tellator.www.yyb.bean_askme.OrderAnalyzingCentreJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

/**
 * 企业——分中心订单列表
 */
public class Activity_order_analyzing_centre extends AppCompatActivity {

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
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    /**
     * Recreated for every successful reply; it reads mOrderAnalyzings directly rather than holding
     * its own copy of the rows.
     */
    private MyAdapter mMyAdapter;
    /**
     * Rows of the latest accepted reply; replaced, not appended to, on each success.
     */
    private ArrayList<OrderAnalyzingCentre> mOrderAnalyzings;
    /**
     * Message code the Handler acts on; any other code falls through to default and is ignored.
     */
    private static final int OK_COMPANY = 1;
    /**
     * Created in initData on the main thread, so its no-argument constructor binds it to the main
     * looper and handleMessage runs where views may be touched.
     */
    private Handler mHandler;
    /**
     * Current loading dialog, or null before the first initDialog; closeDialog acts on this
     * reference.
     */
    private MySelfDialog mMySelfDialog;
    /**
     * The "type" intent extra, sent as the type parameter of every request; the values "6" and "8"
     * also choose the title and column header.
     */
    private String mType;
    /**
     * Incremented once per request; the Handler accepts only a reply whose arg1 equals the current
     * value. For example, the first load is 1, tapping month then year gives 2 and 3, and if the
     * month reply arrives last its arg1 of 2 no longer matches 3, so it is dropped.
     */
    private final AtomicInteger mRequestSeq = new AtomicInteger();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_analyzing_centre_askme);
        // Binding has to follow setContentView and come before initUI, which reads the bound
        // fields.
        ButterKnife.bind(this);
        // Read before initUI and initData because both use it; it is null when the extra is
        // absent.
        mType = getIntent().getStringExtra("type");
        initUI();
        initData();
    }

    private void initUI() {
        // The month tab starts highlighted because the first load in initData asks for dateType
        // "m".
        mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        // Any other or missing type leaves the title and header from the layout; the request still
        // sends mType as it is.
        if (!TextUtils.isEmpty(mType)&&mType.equals("6")){
            mTvTitlename.setText("分中心订单金额排名");
            mTvNum.setText("金额");
        } else if (!TextUtils.isEmpty(mType)&&mType.equals("8")){
            mTvTitlename.setText("分中心订单数排名");
            mTvNum.setText("数量");
        }

        // The dialog is shown here, so the first load in initData does not open one itself.
        initDialog();
    }

    /**
     * Builds and shows a new dialog on each call, dismissing any previous one first. It is
     * cancelable so the user can back out of a slow load.
     */
    private void initDialog() {
        closeDialog();
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    private void initData() {
        // Assigned before the worker thread below starts, so the request methods always find it
        // when they post a reply.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_COMPANY:
                        // A stale reply from an earlier request is skipped without touching the
                        // dialog or the list, which the newer request now owns.
                        if (msg.arg1 != mRequestSeq.get()) {
                            break;
                        }
                        // A body that is exactly the text "false" counts as no data, and the list
                        // is emptied rather than left showing the previous period.
                        if (msg.obj.equals("false")) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_centre.this, "当前无数据");
                            mLvPersonSaleroom.setAdapter(null);

                        } else {
                            try {
                                Gson gson = new Gson();
                                OrderAnalyzingCentreJson orderAnalyzingJson = gson.fromJson(msg.obj.toString(), OrderAnalyzingCentreJson.class);
                                // getSuccess is checked for null first because it is a Boolean; a
                                // missing flag then counts as no data instead of failing when
                                // unboxed.
                                if (orderAnalyzingJson.getSuccess() != null && orderAnalyzingJson.getSuccess()) {
                                    mOrderAnalyzings = orderAnalyzingJson.getRows();
                                    // A new adapter over the new rows replaces the old one, which
                                    // redraws the whole list.
                                    mMyAdapter = new MyAdapter();
                                    mLvPersonSaleroom.setAdapter(mMyAdapter);
                                    closeDialog();
                                } else {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "当前无数据");
                                    mLvPersonSaleroom.setAdapter(null);
                                }

                            } catch (Exception e) {
                                // Malformed JSON or any other error while parsing closes the
                                // dialog and shows the no-data toast, but keeps whatever list was
                                // shown before.
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_centre.this, "当前无数据");

                            }

                        }


                        break;

                    default:
                        break;
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked on the worker thread; when offline, the dialog opened by
                // initUI is closed and a toast shown through runOnUiThread, since both touch the
                // UI.
                boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_centre.this);
                if (!connected) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                        }
                    });
                    return;
                } else {
                    try {
                        // The first load asks for the current month; an IOException from the
                        // blocking call is reported on the main thread by the catch below.
                        requestToCus("https://api.example:8444/AjaxCountAndSum/Get.cspx",mType,"m");
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Stops the dialog's animation before dismissing it and does nothing before the first dialog
     * exists; the reference is kept, so a later call reaches the same dialog.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }


    /**
     * Every click first resets all three period tabs to plain text with a 1-pixel line; the switch
     * then marks only the chosen tab with the accent colour and a 2-pixel line, so date-button and
     * back clicks leave no tab highlighted.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text,R.id.todey,R.id.month,R.id.year,R.id.bt_begintime,R.id.bt_endtime})
    public void onClick(View view) {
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
                // date() fills year, month and day with today before the picker opens, so the
                // picker starts on the current date.
                date();
                datePickerDialog(mTvBegintime);
                break;
            case R.id.bt_endtime:
                date();
                datePickerDialog(mTvEndtime);
                break;
            // Today hides the range buttons and resets both bounds to their placeholder text,
            // which datePickerDialog later maps back to empty parameters.
            case R.id.todey:
                mBtBegintime.setVisibility(View.GONE);
                mBtEndtime.setVisibility(View.GONE);
                mTvBegintime.setText("请选择开始时间");
                mTvEndtime.setText("请选择结束时间");
                mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setHeight(2);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_centre.this);
                        if (!connected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                                }
                            });
                        } else {
                            try {
                                // initDialog is posted to the main thread because dialogs must be
                                // created there; the request starts right away without waiting for
                                // it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initDialog();
                                    }
                                });
                                // dateType "d" asks for today's figures; the reply goes through
                                // the Handler like every other load.
                                requestToCus("https://api.example:8444/AjaxCountAndSum/Get.cspx",mType,"d");
                            } catch (IOException e) {
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                            }
                        }
                    }
                }).start();
                break;
            case R.id.month:
                // Month shows the range buttons again and clears any picked dates before
                // requesting with dateType "m".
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
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_centre.this);
                        if (!connected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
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
                                requestToCus("https://api.example:8444/AjaxCountAndSum/Get.cspx",mType,"m");
                            } catch (IOException e) {
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                            }
                        }
                    }
                }).start();
                break;
            case R.id.year:
                // Year shows the range buttons but leaves the bound texts as they are; its request
                // sends only dateType "y", not the picked dates.
                mBtBegintime.setVisibility(View.VISIBLE);
                mBtEndtime.setVisibility(View.VISIBLE);
                mYear.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setHeight(2);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_centre.this);
                        if (!connected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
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
                                requestToCus("https://api.example:8444/AjaxCountAndSum/Get.cspx",mType,"y");
                            } catch (IOException e) {
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                            }
                        }
                    }
                }).start();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                // Both back views simply close the activity.
                finish();
                break;
        }
    }
//日期选择
    private int year;
    /**
     * month holds Calendar.MONTH, which is zero-based, the same base DatePickerDialog expects, so
     * it is passed to the picker unchanged.
     */
    private int month;
    private int day;
    /**
     * Captures today each time a picker is about to open; the three fields are read only when the
     * dialog is constructed.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Opens a date picker whose choice is written into bttime and then reloads with both bounds.
     * Both label texts are read on the main thread after the write, so picking only a start sends
     * an empty end, and a later end pick sends both.
     */
    private void datePickerDialog(final TextView bttime) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; %d does not pad, so the second day of
                // the third month shows as year-3-2.
                String date = String.format("%d-%d-%d", year, monthOfYear + 1,
                        dayOfMonth);
                bttime.setText(date);
                final String begintime1 = mTvBegintime.getText().toString();
                final String endtime1 = mTvEndtime.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_analyzing_centre.this);
                        if (!connected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                                }
                            });
                        } else {
                            String begintime = "";
                            String endtime = "";
                            // Placeholder text means that bound was never picked or was reset by a
                            // tab, so it is sent as an empty string.
                            if (begintime1.equals("请选择开始时间")) {
                                begintime = "";
                            } else {
                                begintime = begintime1;
                            }
                            if (endtime1.equals("请选择结束时间")) {
                                endtime = "";
                            } else {
                                endtime = endtime1;
                            }
                            try {
                                // dateType "a" marks a custom range; no loading dialog is opened
                                // for this request.
                                requestToCuswithTime("https://api.example:8444/AjaxCountAndSum/Get.cspx",mType,begintime, endtime,"a");
                            } catch (IOException e) {
                                e.printStackTrace();
                                closeDialog();
                                ToastUtil.showToast(Activity_order_analyzing_centre.this, "网络断开连接!");
                            }
                        }
                    }
                }).start();
            }
        }, year, month, day).show();
    }

    /**
     * Blocking call through execute(), so it must run off the main thread; every caller wraps it
     * in a new Thread. name is the "type" extra, and dateType is "d", "m" or "y". Both
     * request methods share the cache key "company" with CacheMode.DEFAULT.
     */
    private void requestToCus(String url, String name, String dateType) throws IOException {
        // The sequence number is taken before the blocking call, so a request started later always
        // carries a larger number even if it finishes first.
        final int seq = mRequestSeq.incrementAndGet();
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        // On a non-success status the body is closed to release the connection, and the dialog is
        // closed with a no-data toast on the main thread; the list keeps its current content.
        if (response.isSuccessful()) {
            // string() reads the whole body on this worker thread; only the text, tagged with seq
            // in arg1, crosses to the Handler.
            String result = response.body().string();

            //通知handler更新UI
            mHandler.obtainMessage(OK_COMPANY, seq, 0, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "当前无数据");
                }
            });
        }
    }

    /**
     * Same flow as requestToCus with startDate and endDate added, either of which may be an empty
     * string; it also advances mRequestSeq, so a range reply supersedes any tab reply still in
     * flight.
     */
    private void requestToCuswithTime(String url, String name, String startDate, String endDate,String dateType) throws IOException {
        final int seq = mRequestSeq.incrementAndGet();
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("company")
                .params("type", name)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .params("dateType", dateType)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            //通知handler更新UI
            mHandler.obtainMessage(OK_COMPANY, seq, 0, result).sendToTarget();

        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_analyzing_centre.this, "当前无数据");
                }
            });
        }

    }

    /**
     * Reads mOrderAnalyzings as it stands whenever the list asks; an instance is only created
     * after a successful parse has set that field.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mOrderAnalyzings.size();
        }

        @Override
        public Object getItem(int i) {
            return mOrderAnalyzings.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, as the rows carry no id of their own here.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Rows are inflated once and reused: the ViewHolder stored in the tag spares repeated
            // findViewById calls when a recycled view comes back.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(Activity_order_analyzing_centre.this, R.layout.lv_company_centre_order_listitem, null);
                holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
                holder.tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
                holder.tv_sum = (TextView) view.findViewById(R.id.tv_sum);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The rank is the 1-based position, so the first row reads 1; the order is the
            // server's row order, with no sorting here.
            holder.tv_num.setText((i + 1) + "");
            holder.tv_project_name.setText(mOrderAnalyzings.get(i).getDeptName());
            // getNum is displayed as returned; whether it is an amount or a count depends on the
            // type sent.
            holder.tv_sum.setText(mOrderAnalyzings.get(i).getNum());

            return view;
        }
    }

    /**
     * Caches the three TextViews of one inflated row, filled once when the row is created.
     */
    private class ViewHolder {
        TextView tv_num;
        TextView tv_project_name;
        TextView tv_sum;

    }
}
