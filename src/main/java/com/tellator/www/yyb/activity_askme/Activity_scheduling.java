/*
 * Shows a month calendar with dots on days that have schedule entries, lists the entries for today
 * or a clicked day, and opens detail screens for viewing an entry or adding one. Each request runs
 * on a new worker thread and posts the raw response string through the shared mHandler field. The
 * handler runs on the main thread, and each request path replaces it just before starting.
 * onCreate calls initUI, which starts the month request through paintpoint, and then initData,
 * which wires the calendar, list and button listeners. After a successful month response with
 * rows, buzhidao fetches today's entries, and clicking a marked day fetches that day's entries.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDay;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDayJson;
import com.tellator.www.yyb.bean_askme.GetSchedulingofM;
import com.tellator.www.yyb.bean_askme.GetSchedulingofMJson;
import com.tellator.www.yyb.ui.MonthDateView;
import com.tellator.www.yyb.ui.MyListView;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Activity_scheduling extends FragmentActivity implements View.OnClickListener {
    private TextView mTv_back;
    private TextView mTvbacktext;
    private MyListView mLv_scheduling;
    private MyAdapter mMyAdapter;
    private TextView mTv_titlename;
    private TextView mP_name;

    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_date;
    private TextView tv_week;
    private TextView tv_today;
    private MonthDateView monthDateView;
    /**
     * Day-of-month numbers in the shown month that have at least one entry, filled by the month
     * response handler in paintpoint. initData and the date-click callback check it before showing
     * the list or requesting a day.
     */
    private List<Integer> mList;
    /**
     * Rows behind the current adapter, taken from the last successful day or today response; the
     * item click reads the clicked row from here by position.
     */
    private ArrayList<GetSchedulingofDay> mGetSchedulingofDayJsonRows;
    private String mUserId;
    /**
     * Shared by all requests: each request method reads this field when its response arrives, not
     * when it starts, so a reply goes to whichever handler was installed last.
     */
    private Handler mHandler;
    /**
     * Message codes: OK_M for the month reply, OK_DAY for a clicked day and OK_DAY_TO for today.
     * Each handler acts only on its own code and ignores the others.
     */
    private static final int OK_M = 1;
    private static final int OK_DAY = 2;
    private static final int OK_DAY_TO = 3;

    /**
     * Both dates are built as year-month-day with a 1-based month and no zero padding; month index
     * 2 and day 5 give Y-3-5. mDate holds the clicked day and stays null until a date is clicked.
     */
    private String mToday;
    private String mDate;
    /**
     * Passed on unchanged to both detail screens.
     */
    private String mUsername_cos;
    private String mCanChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling);
        // The three extras are read as strings and only forwarded; the ones absent from the intent
        // stay null.
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("mUserId");
        mUsername_cos = intent.getStringExtra("mUsername_cos");
        mCanChange = intent.getStringExtra("mCanChange");
        // initUI must run first, because it looks up the views and creates mList, which initData
        // uses right away.
        initUI();
        initData();
    }

    private void initData() {
        mTv_titlename.setText("行程管理");
        monthDateView.setTextView(tv_date, tv_week);

        // Both callers run paintpoint just before this point. paintpoint clears mList and refills
        // it only when its reply is handled later on the main thread, so here the list starts
        // hidden until a response shows it.
        if (mList.contains(monthDateView.getCurrDay())) {
            mLv_scheduling.setVisibility(View.VISIBLE);
        } else {
            mLv_scheduling.setVisibility(View.INVISIBLE);
        }
        /***日历*/
        monthDateView.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                if (monthDateView.getmSelYear() < monthDateView.getmCurrYear()) {
                    //如果在此之前（以前），则不可以添加
                    mP_name.setVisibility(View.INVISIBLE);
                } else if (monthDateView.getmSelYear() > monthDateView.getmCurrYear()) {
                    //如果在此之后（将来），则可以添加
                    mP_name.setVisibility(View.VISIBLE);
                    mP_name.setText("新增");
                } else if (monthDateView.getmSelYear() == monthDateView.getmCurrYear()) {
                    if (monthDateView.getmSelMonth() > monthDateView.getmCurrMonth()) {
                        //如果比当前月份靠后，可以添加
                        mP_name.setVisibility(View.VISIBLE);
                        mP_name.setText("新增");
                    } else if (monthDateView.getmSelMonth() < monthDateView.getmCurrMonth()) {
                        //如果比当前月份靠前，不可以添加
                        mP_name.setVisibility(View.INVISIBLE);
                    } else if (monthDateView.getmSelMonth() == monthDateView.getmCurrMonth()) {
                        if (monthDateView.getmSelDay() >= monthDateView.getCurrDay()) {
                            //如果在当天或者之后，都可以添加
                            mP_name.setVisibility(View.VISIBLE);
                            mP_name.setText("新增");
                        } else {
                            //在当天之前，都不可以添加
                            mP_name.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                mDate = monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay();
                // mToday is rebuilt on each click, so the detail screens receive the calendar's
                // current date.
                mToday = monthDateView.getmCurrYear() + "-" + (monthDateView.getmCurrMonth() + 1) + "-" + monthDateView.getCurrDay();
                // Only days marked by the month response lead to a request; any other day hides
                // the list without contacting the server.
                if (mList.contains(monthDateView.getmSelDay())) {
                    mLv_scheduling.setVisibility(View.VISIBLE);
                    // A fresh handler for OK_DAY is installed before the request starts, so the
                    // reply is routed to it unless another request replaces mHandler first.
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case OK_M:
                                    break;
                                case OK_DAY:
                                    // msg.obj is the response body string. A body of false, or a
                                    // reply whose success flag is false, clears the list instead
                                    // of leaving earlier rows in it.
                                    if (!msg.obj.equals(false) && !msg.obj.toString().equals("false")) {
                                        Gson gson = new Gson();
                                        GetSchedulingofDayJson getSchedulingofDayJson = gson.fromJson(msg.obj.toString(), GetSchedulingofDayJson.class);
                                        if (!getSchedulingofDayJson.getSuccess()) {
                                            mLv_scheduling.setAdapter(null);
                                        } else {
                                            mGetSchedulingofDayJsonRows = getSchedulingofDayJson.getRows();
                                            mMyAdapter = new MyAdapter(mGetSchedulingofDayJsonRows);
                                            mLv_scheduling.setAdapter(mMyAdapter);

                                        }
                                    } else {
                                        ///null,false
                                        mLv_scheduling.setAdapter(null);
                                    }
                                    break;
                            }
                        }
                    };
                    // The request blocks, so it runs on its own thread. An IOException is only
                    // printed; no message is sent, and the list keeps its previous content.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestforGetofday("https://calendar.example:8444/AjaxCalendar/Get.cspx", monthDateView.getmSelYear() + "-" + (monthDateView.getmSelMonth() + 1) + "-" + monthDateView.getmSelDay(), mUserId);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    mLv_scheduling.setVisibility(View.INVISIBLE);
                }
            }
        });

        mLv_scheduling.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mGetSchedulingofDayJsonRows, the same list the adapter
                // shows. putExtra accepts the row object, so its class implements Serializable or
                // Parcelable.
                GetSchedulingofDay getSchedulingofDay = mGetSchedulingofDayJsonRows.get(position);
                Intent intent = new Intent(Activity_scheduling.this, Activity_scheduling_detail_bylook.class);
                intent.putExtra("getSchedulingofDay", getSchedulingofDay);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mToday", mToday);
                intent.putExtra("mCanChange", mCanChange);
                intent.putExtra("mUsername_cos",mUsername_cos);
                startActivity(intent);
                // This screen is finished after starting the detail screen, so it is not left on
                // the back stack.
                finish();
            }
        });
        // initData runs again after each month change, so all these listeners are set again. The
        // View setters replace the earlier listeners instead of adding more.
        setOnlistener();
        mTv_back.setOnClickListener(this);
        mTvbacktext.setOnClickListener(this);
        if (mP_name.getVisibility() == View.VISIBLE) {
            mP_name.setClickable(true);
        }
        // Before any date is clicked, the mDate extra is null, while mToday is already set by
        // initUI.
        mP_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_scheduling.this, Activity_scheduling_detail.class);
                intent.putExtra("mDate", mDate);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mToday", mToday);
                intent.putExtra("mCanChange", mCanChange);
                intent.putExtra("mUsername_cos",mUsername_cos);
                startActivity(intent);
                finish();
            }
        });
    }

    public void initUI() {
        // Created here, before paintpoint clears it and before initData reads it.
        mList = new ArrayList<>();
        mTv_back = (TextView) findViewById(R.id.tv_back);
        mTvbacktext = (TextView) findViewById(R.id.tv_back_text);
        mTv_titlename = (TextView) findViewById(R.id.tv_titlename);
        mP_name = (TextView) findViewById(R.id.p_name);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        monthDateView = (MonthDateView) findViewById(R.id.monthDateView);
        tv_date = (TextView) findViewById(R.id.date_text);
        tv_today = (TextView) findViewById(R.id.tv_today);

        // The add button starts visible, so an entry can be added before any date is picked.
        mP_name.setVisibility(View.VISIBLE);
        mP_name.setText("新增");
        mLv_scheduling = (MyListView) findViewById(R.id.lv_scheduling);
        // Set here from the calendar's current date, because buzhidao sends it before any date is
        // clicked.
        mToday = monthDateView.getmCurrYear() + "-" + (monthDateView.getmCurrMonth() + 1) + "-" + monthDateView.getCurrDay();
        /*****请求日历好过后的数据展示*/
        paintpoint();
    }

    private void paintpoint() {
        // Cleared first so that days from a previously shown month do not stay marked.
        mList.clear();
        /***send Request by Post*/
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_M:
                        Gson gson = new Gson();
                        // A body of false means there is no data; days are marked only when the
                        // success flag is set.
                        if (!msg.obj.toString().equals("false")) {
                            GetSchedulingofMJson getSchedulingofMJson = gson.fromJson(msg.obj.toString(), GetSchedulingofMJson.class);
                            if (getSchedulingofMJson.getSuccess()) {
                                /***do sth 对日历加小点*/
                                /**0 request list 判断是否哪几天有，要request 哪一天的list
                                 * 1 request todaylist
                                 * 2 set point
                                 */
                                String month = monthDateView.getmSelMonth() + 1 + "";
                                // getmSelMonth() is 0-based and the row dates carry a zero-padded
                                // month. Month index 2 becomes "03" so it can match day[1] of a
                                // row dated "Y-03-15" of the shown year.
                                if (monthDateView.getmSelMonth() + 1 < 10) {
                                    month = 0 + "" + (monthDateView.getmSelMonth() + 1);
                                }
                                // Each row date is split on '-' and kept only if its year and
                                // padded month match the shown month. Its day part is parsed as an
                                // int, so "05" becomes 5 and matches the calendar's day numbers.
                                ArrayList<GetSchedulingofM> rows = getSchedulingofMJson.getRows();
                                for (int i = 0; i < rows.size(); i++) {
                                    String[] day = rows.get(i).getDate().split("-");
                                    if (month.equals(day[1]) && day[0].equals(monthDateView.getmSelYear() + "")) {
                                        if (day.length == 3) {
                                            mList.add(Integer.parseInt(day[2]));
                                        }
                                    }
                                    // These calls sit inside the loop, so the dots are refreshed
                                    // and buzhidao runs once for every row in the reply.
                                    monthDateView.setDaysHasThingList(mList);
                                    monthDateView.setmCircleRadius(5);
                                    monthDateView.invalidate();
                                    buzhidao();
                                }
                            }
                        }
                        break;
                }
            }
        };
        // The month request sends no user id or date, so it depends only on the URL and the cache
        // key mo.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestforGetofm("https://calendar.example:8444/AjaxCalendar/Get.cspx");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }).start();

    }

    private void refresh() {
        onCreate(null);
    }

    private void buzhidao() {
        // Replaces mHandler with one that handles only OK_DAY_TO. It shows the list and fills it,
        // or clears it when the body is false or the success flag is false.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_M:
                        break;
                    case OK_DAY_TO:
                        if (!msg.obj.equals(false) && !msg.obj.toString().equals("false")) {
                            mLv_scheduling.setVisibility(View.VISIBLE);
                            Gson gson = new Gson();
                            GetSchedulingofDayJson getSchedulingofDayJson = gson.fromJson(msg.obj.toString(), GetSchedulingofDayJson.class);
                            if (!getSchedulingofDayJson.getSuccess()) {
                                mLv_scheduling.setAdapter(null);
                            } else {
                                mGetSchedulingofDayJsonRows = getSchedulingofDayJson.getRows();
                                mMyAdapter = new MyAdapter(mGetSchedulingofDayJsonRows);
                                mLv_scheduling.setAdapter(mMyAdapter);

                            }
                        } else {
                            ///null,false
                            mLv_scheduling.setAdapter(null);
                        }
                        break;
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Sends mToday, not the selected day, so after each month load the list holds
                    // today's entries.
                    requestforGetofToday("https://calendar.example:8444/AjaxCalendar/Get.cspx", mToday, mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void setOnlistener() {
        // Arrow clicks hide the add button until a date is clicked, move the calendar by one
        // month, then reload the dots and rewire the listeners.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mP_name.setVisibility(View.INVISIBLE);
                monthDateView.onLeftClick();
                paintpoint();
                initData();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mP_name.setVisibility(View.INVISIBLE);
                monthDateView.onRightClick();
                paintpoint();
                initData();
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Both back controls just close the screen.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

    /**
     * Lists one row per entry, with its full name and note. getItemId returns the position,
     * because the rows carry no id that is used here.
     */
    private class MyAdapter extends BaseAdapter{
        private final ArrayList<GetSchedulingofDay> rows;
        public MyAdapter(ArrayList<GetSchedulingofDay> rows) {
            this.rows=rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return  rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row view is inflated only when there is no recycled one. Its two text views
            // are kept in a ViewHolder tag, so they are not looked up again for each row.
            if (convertView==null){
                viewHolder=new ViewHolder();
                convertView=View.inflate(Activity_scheduling.this,R.layout.scheduling_list_item,null);
                viewHolder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
                viewHolder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
                convertView.setTag(viewHolder);
            }else {
                viewHolder= (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_name.setText(rows.get(position).getFullname());
            String note = rows.get(position).getNote();
            // Notes can contain HTML line breaks; each <br/> becomes a newline so the note shows
            // on several lines. A null or empty note goes to setText unchanged.
            if(!TextUtils.isEmpty(note) && note.contains("<br/>")){
                note=note.replaceAll("<br/>","\n");
                viewHolder.tv_title.setText(note);
            }else {
                viewHolder.tv_title.setText(note);
            }
            return convertView;
        }
    }

    private class ViewHolder {
        TextView tv_name;
        TextView tv_title;
    }

    private void requestforGetofm(String url) throws IOException {
        // execute sends the POST synchronously, so callers must run it off the main thread. The
        // reply is cached under the key mo in the default cache mode.
        okhttp3.Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("mo")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // On a non-success status, the body is closed and no message is posted, so the handler
        // never runs for this request.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // mHandler is read at this moment, so the reply goes to the most recently installed
            // handler.
            mHandler.obtainMessage(OK_M, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    private void requestforGetofday(String url, String date, String userId) throws IOException {
        // Sends the user id and the date as parameters, with the reply cached under the key day.
        okhttp3.Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("day")
                .params("userId", userId)
                .params("date", date)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // Posted as OK_DAY, so only the handler set up in the date-click callback acts on it.
            mHandler.obtainMessage(OK_DAY, result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * The same request as requestforGetofday, but cached under today and posted as OK_DAY_TO, so
     * only buzhidao's handler acts on the reply.
     */
    private void requestforGetofToday(String url, String date, String userId) throws IOException {
        okhttp3.Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("today")
                .params("userId", userId)
                .params("date", date)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DAY_TO, result).sendToTarget();
        } else {
            response.body().close();
        }

    }
}
