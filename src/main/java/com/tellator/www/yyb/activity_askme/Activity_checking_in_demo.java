/*
 * Shows attendance records for either the current month or the previous month in a pull-to-refresh
 * list. onCreate binds the views and calls initUI, which works out both month labels and starts
 * the first fetch. The left and right image views, horizontal flings, the p_name view and the
 * refresh gesture all lead to initData. initData posts the selected month index to a server on a
 * background thread. The reply goes to mHandler on the main thread, which drops replies for a
 * month no longer selected, parses the JSON with Gson and fills the list through MyAdapter. The
 * monthIndex field is the state they share: "1" means the current month and "0" the previous one.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CheckInOfWork;
import com.tellator.www.yyb.bean_askme.CheckInOfWorkJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Response;

public class Activity_checking_in_demo extends AppCompatActivity {
    /**
     * Message code under which requestToCheck hands a fetched body to mHandler.
     */
    private static final int OK_CHECK_IN = 1;
    /**
     * Starts at "1", so the first fetch is for the current month. The only values assigned are "1"
     * and "0", and the same string is sent to the server and parsed into the message's arg1.
     */
    private String monthIndex = "1";
    /**
     * mMon is the previous month as two digits, and mLastmon is its year-and-month label, shown
     * while "0" is selected.
     */
    private String mMon;
    private String mLastmon;
    private static final int OK = 2;
    private GestureDetector gestureDetector;
    /**
     * The current month as yyyy-MM, shown while "1" is selected and split in initUI to derive the
     * previous month.
     */
    private String mFormat;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.date_text)
    TextView mDateText;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.date_operator_ll)
    LinearLayout mDateOperatorLl;
    @Bind(R.id.tv_colleague_name)
    TextView mTvColleagueName;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.lv_checking_all)
    ListView mLvCheckingAll;
    private ArrayList<CheckInOfWork> mCheckInOfWorks;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_checking_in_demo_askme);
        // Binding must follow setContentView so the ids resolve, and it must come before initUI,
        // which writes to the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_back, R.id.tv_back_text,
            R.id.p_name, R.id.tv_colleague_name})
    public void onClick(View view) {
        // Both back views finish the activity. p_name refetches the selected month without
        // changing which month is selected.
        switch (view.getId()) {
            case R.id.iv_left:
                gotoleft();
                break;
            case R.id.iv_right:
                gotright();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.p_name:
                initData();
                break;
        }
    }

    private void initUI() {
        mTvTitlename.setText("考勤查询");
        gestureDetector = new GestureDetector(this, onGestureListener);
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        mFormat = df.format(new Date());
        mDateText.setText(mFormat);
        // The month part of mFormat minus one gives the previous month. For a current month of 07
        // this is 6, so the year is unchanged.
        String[] data = mFormat.split("-");
        int year = Integer.parseInt(data[0]);
        int lastMonth = Integer.parseInt(data[1]) - 1;
        // 一月的上个月是去年十二月
        if (lastMonth == 0) {
            lastMonth = 12;
            year--;
        }
        // %02d pads to two digits, so 6 becomes "06" and 12 stays "12". mLastmon joins the year,
        // decremented if needed, with that value.
        mMon = String.format("%02d", lastMonth);
        mLastmon = year + "年" + mMon + "月";
        initData();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The colours are applied inside the listener, so they take effect from the first
                // pull onward.
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
                initData();
            }
        });
    }

    private void initData() {
        // The month is captured before the thread starts. Both the request and the failure check
        // then use the month selected at call time, even if monthIndex changes meanwhile.
        final String index = monthIndex;
        // The blocking network call cannot run on the main thread, so each fetch gets its own
        // thread. Several fetches can be in flight at once, and out-of-date ones are filtered by
        // month rather than cancelled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToCheck("https://attendance.example:8444/AjaxPunch/Get.cspx",
                            index);
                } catch (IOException e) {
                    // The failure is logged. If that month is still shown, its list is cleared and
                    // the refresh spinner is stopped on the main thread with a toast.
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (index.equals(monthIndex)) {
                                mLvCheckingAll.setAdapter(null);
                                ToastUtil.showToast(Activity_checking_in_demo.this, "网络请求失败");
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private void gotright() {
        // When the current month is already selected, this only shows a toast and does not fetch.
        // Otherwise the label switches back to mFormat before the fetch, so the text changes even
        // if the request later fails.
        if (monthIndex.equals("1")) {
            ToastUtil.showToast(this, "不能查看下个月信息");
        } else {
            mDateText.setText(mFormat);
            monthIndex = "1";
            initData();
        }
    }

    private void gotoleft() {
        // Mirrors gotright: when the previous month is already selected it only shows a toast, and
        // otherwise it sets the label and index to the previous month before fetching.
        if (monthIndex.equals("0")) {
            ToastUtil.showToast(this, "不能查看上个月信息");
        } else {
            mDateText.setText(mLastmon);
            monthIndex = "0";
            initData();
        }
    }

    //请求服务器考勤数据
    private void requestToCheck(String url, String monthIndex) throws IOException {
        // execute() runs the POST synchronously on the calling thread and sends the month as the
        // monthIndex form parameter.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("CHECK_IN")
                .params("monthIndex", monthIndex)
                .cacheMode(CacheMode.DEFAULT).execute();
        // A non-successful response is closed and reported as an IOException.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The month goes in arg1 and the raw body in obj, so the handler can compare the
            // reply's month with the one on screen. For "0" arg1 is 0, and for "1" it is 1.
            mHandler.obtainMessage(OK_CHECK_IN, Integer.parseInt(monthIndex), 0, result).sendToTarget();
        } else {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage and posted
     * runnables run there and may touch views. initData's failure path also posts to it.
     */
    Handler mHandler = new Handler() {
        private CheckInOfWork mCheckInOfWork;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            switch (msg.what) {
                case OK_CHECK_IN:
                    // Replies for a month that is no longer shown are dropped.
                    if (msg.arg1 != Integer.parseInt(monthIndex)) {
                        break;
                    }
                    // An empty body or the literal text "false" counts as no record. Every other
                    // exit from this case stops the refresh spinner.
                    if (TextUtils.isEmpty(msg.obj.toString()) || msg.obj.toString().equals("false")) {
                        mLvCheckingAll.setAdapter(null);
                        ToastUtil.showToast(Activity_checking_in_demo.this, "当前无记录");
                        mSrl.setRefreshing(false);
                        break;
                    }
                    CheckInOfWorkJson checkInOfWorkJson;
                    try {
                        checkInOfWorkJson =
                                gson.fromJson(msg.obj.toString(),
                                        CheckInOfWorkJson.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_checking_in_demo.this, "数据解析失败");
                        mSrl.setRefreshing(false);
                        break;
                    }
                    // When success is false or there are no rows, the list already on screen is
                    // cleared.
                    if (!checkInOfWorkJson.getSuccess() ||
                            checkInOfWorkJson.getRows().size() == 0) {
                        mLvCheckingAll.setAdapter(null);
                        ToastUtil.showToast(Activity_checking_in_demo.this, "当前无记录");
                        mSrl.setRefreshing(false);
                        break;
                    }
                    // A new adapter over the parsed rows replaces the old one rather than updating
                    // it in place.
                    mCheckInOfWorks = checkInOfWorkJson.getRows();
                    mAdapter = new MyAdapter(mCheckInOfWorks);
                    mLvCheckingAll.setAdapter(mAdapter);
                    mSrl.setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
    };
    //实现左右滑，切换月份
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // The fling threshold is a third of the display width in whole pixels. On a display
            // 1080 pixels wide, a finger must travel at least 360 pixels horizontally, whatever
            // the vertical travel or speed.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            final float x = e2.getX() - e1.getX();
            final float y = e2.getY() - e1.getY();
            final float abs_x = Math.abs(x);
            final float abs_y = Math.abs(y);
            // A rightward fling (positive x) selects the previous month and a leftward one selects
            // the current month. The gesture is reported as handled either way.
            if (x > 0 && abs_x >= (width / 3)) {
                gotoleft();
            } else if (x < 0 && abs_x >= (width / 3)) {
                gotright();
            }
            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view has handled, so flings register
        // only where no child view consumes them.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Adapter over the row list it was given; the position doubles as the item id.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<CheckInOfWork> checkInOfWorks;

        public MyAdapter(ArrayList<CheckInOfWork> checkInOfWorks) {
            this.checkInOfWorks = checkInOfWorks;
        }

        @Override
        public int getCount() {
            return checkInOfWorks.size();
        }

        @Override
        public Object getItem(int position) {
            return checkInOfWorks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_checking_in_demo.this,
                        R.layout.lv_checking_in_my_list_item, null);
                holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
                holder.tv_on_duty = (TextView) convertView.findViewById(R.id.tv_on_duty);
                holder.tv_off_duty = (TextView) convertView.findViewById(R.id.tv_off_duty);
                holder.tv_other = (TextView) convertView.findViewById(R.id.tv_other);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CheckInOfWork checkInOfWork = checkInOfWorks.get(position);
            // Colours are set on every call because rows are recycled, and without the else
            // branches a row could keep the previous row's abnormal colour. An early flag of "1"
            // colours the off-duty time, and a late flag of "1" colours the on-duty time.
            if (!TextUtils.isEmpty(checkInOfWork.getIsEaly()) && checkInOfWork.getIsEaly().equals("1")) {
                holder.tv_off_duty.setTextColor(getResources().getColor(R.color.yichang));
            } else {
                holder.tv_off_duty.setTextColor(getResources().getColor(R.color.zhengchang));
            }
            if (!TextUtils.isEmpty(checkInOfWork.getIsLater()) && checkInOfWork.getIsLater().equals("1")) {
                holder.tv_on_duty.setTextColor(getResources().getColor(R.color.yichang));
            } else {
                holder.tv_on_duty.setTextColor(getResources().getColor(R.color.zhengchang));
            }
            holder.tv_on_duty.setText(checkInOfWork.getMinTime());
            holder.tv_off_duty.setText(checkInOfWork.getMaxTime());
            // The text and colour of tv_other are chosen separately. The text is 无 only for "0",
            // and any other value, null included, gives 异常, while the abnormal colour needs
            // exactly "1".
            holder.tv_other.setText("0".equals(checkInOfWork.getIsAbnormail()) ? "无" : "异常");
            if (!TextUtils.isEmpty(checkInOfWork.getIsAbnormail()) && checkInOfWork.getIsAbnormail().equals("1")) {
                holder.tv_other.setTextColor(getResources().getColor(R.color.yichang));
            } else {
                holder.tv_other.setTextColor(getResources().getColor(R.color.zhengchang));
            }
            String week = "";
            // Weekday codes map "0" to Saturday and "1" to Sunday, then "2" to "6" to Monday
            // through Friday. Weekend rows have tv_other's text reset to 无 after the check above,
            // and a code not listed leaves week empty.
            switch (checkInOfWork.getWeekday()) {
                case "0":
                    week = "周六";
                    holder.tv_other.setText("无");
                    break;
                case "1":
                    week = "周天";
                    holder.tv_other.setText("无");
                    break;
                case "2":
                    week = "周一";
                    break;
                case "3":
                    week = "周二";
                    break;
                case "4":
                    week = "周三";
                    break;
                case "5":
                    week = "周四";
                    break;
                case "6":
                    week = "周五";
                    break;
            }
            // The date and the weekday are joined with three spaces; for code "2", the punch date
            // is followed by 周一.
            holder.tv_data.setText(checkInOfWork.getPunchDate() + "   " + week);
            return convertView;
        }
    }

    /**
     * Holds the four text views of one row so that getView can reuse them on recycled rows.
     */
    private class ViewHolder {
        TextView tv_data;
        TextView tv_on_duty;
        TextView tv_off_duty;
        TextView tv_other;
    }
}
