/*
 * Shows one person's attendance records for one month in a list, and lets the user change the
 * month or the person. onCreate binds the views and calls initUI. initUI fixes the current month,
 * reads the login name from a local file, builds the twelve-month picker list and starts two
 * background requests: one for the month's records and one for the list of all people. Both
 * requests run on plain threads and pass their JSON strings to mHandler, which parses them on the
 * main thread; each record reply carries its month, so a reply for a month no longer shown is
 * dropped. Arrows, swipes, pickers and pull-to-refresh all end in initData, which requests with
 * mYear, mMon and mYuangongname.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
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
import com.tellator.www.yyb.bean_askme.CheckingInAllName;
import com.tellator.www.yyb.bean_askme.CheckingInAllNameJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Response;

//工作考勤
public class Activity_checking_in_demo_forZ extends AppCompatActivity {

    /**
     * Values for Message.what; the handler's switch acts on OK_CHECK_IN and OK_CHECK_NAME.
     */
    private static final int OK_CHECK_IN = 1;
    private static final int OK = 2;
    private static final int OK_CHECK_NAME = 3;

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
    @Bind(R.id.ll_left)
    LinearLayout mLlLeft;
    @Bind(R.id.tv_today)
    TextView mTvToday;
    @Bind(R.id.date_text)
    TextView mDateText;
    @Bind(R.id.week_text)
    TextView mWeekText;
    @Bind(R.id.date_operator_ll)
    LinearLayout mDateOperatorLl;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.lv_checking_all)
    ListView mLvCheckingAll;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.tv_yuangong_name)
    TextView mTvYuangongName;

    private String mEtName;
    private String mFormat;
    /**
     * mYear and mMon hold the month being shown, e.g. "2024" and "03". mMon always has two digits,
     * because every write uses %02d, a two-digit literal, or a picker entry built the same way.
     */
    private String mMon;
    private String mYear;
    private String monthIndex = "1";
    private ArrayList<CheckInOfWork> mCheckInOfWorks;
    private MyAdapter mAdapter;
    private PopupMenu mPopupMenu;
    /**
     * Picker entries in "yyyy-MM" form, newest first, filled once by getYears.
     */
    private ArrayList<String> mDataList;
    /**
     * These two start as the current month, but getYears walks them backwards, so afterwards they
     * hold the oldest picker month, not the current one.
     */
    private String mCurrentMon;
    private String CurrentYear;
    private String mDatas;
    /**
     * Current month as "yyyy-MM", fixed at startup; gotright refuses to move past it.
     */
    private String mLastmon;
    /**
     * Null until a names reply with rows has been parsed; until then a tap on the name label does
     * nothing.
     */
    private ArrayList<CheckingInAllName> mCheckingInAllNames;
    /**
     * Username sent with every record request; set from info.txt and from the person picker.
     */
    private String mYuangongname;
    private String mUsername_cos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView and come before initUI, because initUI
        // writes to the bound views.
        setContentView(R.layout.activity_activity_checking_in_demo_forz_askme);
        ButterKnife.bind(this);
        // This extra only fills the name label; it is not sent with any request.
        mUsername_cos = getIntent().getStringExtra("mUsername_cos");
        initUI();
    }

    @OnClick({R.id.iv_left, R.id.ll_left, R.id.date_text, R.id.iv_right, R.id.ll_right, R.id.tv_yuangong_name, R.id.tv_back, R.id.tv_back_text, R.id.p_name})
    public void onClick(View view) {
        // Arrows and their surrounding layouts step the month, the date text and the name label
        // open pickers, and p_name reloads the current selection.
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.ll_left:
                gotoleft();
                break;
            case R.id.date_text:
                // The picker is rebuilt on every click. mPopupMenu is shared by both pickers, so
                // show must come right after the matching init.
                initMenuforYear(mDataList);
                mPopupMenu.show();
                break;
            case R.id.iv_right:
            case R.id.ll_right:
                gotright();
                break;
            case R.id.tv_yuangong_name:
                if (mCheckingInAllNames!=null){
                    initMenuforIlln(mCheckingInAllNames);
                    mPopupMenu.show();
                }
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.p_name:
                initData();
                break;
            default:
                break;

        }
    }

    private void initUI() {
        mTvTitlename.setText("考勤查询");
        mTvYuangongName.setText(mUsername_cos);
        gestureDetector = new GestureDetector(this, onGestureListener);
        // SimpleDateFormat uses the device's default time zone. For example, a date in March 2024
        // gives "2024-03", so mYear is "2024", mMon is "03" and mLastmon is "2024-03".
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        mFormat = df.format(new Date());
        mDateText.setText(mFormat);
        String[] data = mFormat.split("-");
        mYear = data[0];
        mMon = String.format("%02d", Integer.parseInt(data[1]));
        // These copies must be taken, and mLastmon built, before getYears runs, because getYears
        // changes CurrentYear and mCurrentMon in place.
        mCurrentMon = mMon;
        CurrentYear = mYear;
        mLastmon = mYear + "-" + mMon;
        // getUserInfo runs before initData so that the first request carries the logged-in
        // username.
        getUserInfo(this);
        getYears();
        //加载数据
        initData();
        // Every exit path in the handler, and the failure path in initData, stops the refresh
        // spinner again.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                //设置刷新时动画的颜色，可以设置4个
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
                initData();
            }
        });
        //获取所有人
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToCheckAllName("https://attendance.example:8444/AjaxPersonal/Get.cspx");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //初始化人员选择器数据
    private void initMenuforIlln(final ArrayList<CheckingInAllName> rows) {

        // Item i gets id i+1 and order i, and a closing entry gets id size+1. In the listener,
        // position == size therefore means the closing entry. With three people, ids are 1 to 3
        // and the closing id is 4, which maps to position 3 and is ignored. An empty list gets no
        // entries at all.
        mPopupMenu = new PopupMenu(this, mTvYuangongName);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getFullname());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, rows.size() + 1, rows.size(), "关闭");
        }

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = item.getItemId() - 1;
                if (position != rows.size()) {
                    mTvYuangongName.setText(rows.get(position).getFullname());
                    // The label shows the full name, but the request uses the username.
                    mYuangongname = rows.get(position).getUsername();
                    initData();
                }
                return false;
            }
        });
    }

    private void initMenuforYear(final ArrayList<String> rows) {

        // Uses the same id scheme as the person picker, over the twelve "yyyy-MM" strings.
        mPopupMenu = new PopupMenu(this, mDateText);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i));
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, rows.size() + 1, rows.size(), "关闭");
        }

        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = item.getItemId() - 1;
                if (position != rows.size()) {
                    mDateText.setText(rows.get(position));
                    // For example, "2023-11" gives mYear "2023" and mMon "11".
                    String[] split = rows.get(position).split("-");
                    mMon = split[1];
                    mYear = split[0];
                    initData();
                }
                return false;
            }
        });
    }

    private void initData() {
        // The month is fixed here, so the request and its failure check both refer to the month
        // that was shown when the call was made.
        final String month = mYear + "-" + mMon;
        //开线程请求人员考勤数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The month is taken before the thread starts; mYuangongname is read when the
                    // thread runs, so it uses whatever person was selected last.
                    requestToCheck("https://attendance.example:8444/AjaxPunch/Get.cspx", month, mYuangongname);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The failure handling is posted to the main thread and applies only
                            // if the same month is still shown; otherwise a newer request owns the
                            // list and the spinner.
                            if (month.equals(mYear + "-" + mMon)) {
                                mLvCheckingAll.setAdapter(null);
                                ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "网络请求失败");
                                mSrl.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    //获取登陆用户信息
    private void getUserInfo(Context context) {
        // Expects a first line of the form "flag:name", e.g. "true:abc". A missing or empty file,
        // or a line without a colon, raises an exception that is only printed, and mYuangongname
        // is left unchanged.
        File file = new File(context.getFilesDir(), "info.txt");
        if (file != null) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String[] infos;
                try {
                    infos = br.readLine().split(":");
                } finally {
                    // Closing in finally releases the reader even when readLine or split throws.
                    br.close();
                }
                // The name is taken only when the flag field is exactly "true".
                if (infos[0].equals("true")) {
                    mEtName = infos[1];
                    mYuangongname = mEtName;   //当前要查询的员工名字
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //下个月选择
    private void gotright() {
        // Compares the label text with the startup month. If "2024-03" is both, it shows a toast;
        // from "2024-02" it moves to "2024-03". December rolls over, so "2023-12" becomes
        // "2024-01".
        if (mLastmon.equals(mDateText.getText().toString())) {
            ToastUtil.showToast(this, "不能查看下个月的考勤");

        } else {
            if (mMon.equals("12")) {
                mYear = "" + (Integer.parseInt(mYear) + 1);
                mMon = "01";
            } else {
                mMon = String.format("%02d", (Integer.parseInt(mMon) + 1));
            }
            mDateText.setText(mYear + "-" + mMon);
            monthIndex = "1";
            initData();
        }
    }

    //上个月选择
    private void gotoleft() {
        // There is no lower bound here, so this can step further back than the twelve months the
        // picker offers. For example, "2024-01" becomes "2023-12".
        if (mMon.equals("01")) {
            mYear = "" + (Integer.parseInt(mYear) - 1);
            mMon = "12";
        } else {
            mMon = String.format("%02d", (Integer.parseInt(mMon) - 1));
        }
        mDateText.setText(mYear + "-" + mMon);
        monthIndex = "0";
        initData();

    }

    //获取可显示的年月
    private void getYears() {
        // Builds twelve entries: the current month, then eleven earlier months, rolling over the
        // year. For example, starting from 2024-02 it gives 2024-02, 2024-01, 2023-12, and so on
        // down to 2023-03.
        mDataList = new ArrayList<>();
        mDataList.add(CurrentYear + "-" + mCurrentMon);
        for (int i = 0; i < 11; i++) {
            if (mCurrentMon.equals("01")) {
                CurrentYear = "" + (Integer.parseInt(CurrentYear) - 1);
                mCurrentMon = "12";
                mDatas = CurrentYear + "-" + mCurrentMon;
                mDataList.add(mDatas);
            } else {
                mCurrentMon = String.format("%02d", (Integer.parseInt(mCurrentMon) - 1));
                mDatas = CurrentYear + "-" + mCurrentMon;
                mDataList.add(mDatas);
            }
        }
    }

    /**
     * Blocking call, so callers run it off the main thread. Only a successful response is posted
     * to the handler; otherwise the body is closed and an IOException is thrown.
     */
    private void requestToCheck(String url, String month, String username) throws IOException {
        // execute blocks until the reply arrives. The cache key is the same for every month and
        // person.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("CHECK_IN")
                .params("month", month)
                .params("username", username)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // arg1 carries the month as a number, e.g. "2024-03" gives 202403, which the handler
            // compares with the month now shown.
            mHandler.obtainMessage(OK_CHECK_IN, Integer.parseInt(month.replace("-", "")), 0, result).sendToTarget();
        } else {
            response.body().close();
            throw new IOException("HTTP " + response.code());
        }
    }
    /**
     * Sends no parameters. A failed reply closes the body and posts nothing, so the user sees no
     * message.
     */
    private void requestToCheckAllName(String url) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("CHECK_NAME")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_CHECK_NAME,result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    //手势滑动
    private GestureDetector gestureDetector;
    /**
     * A horizontal fling of at least a third of the screen width changes the month. With integer
     * division, a 1080-pixel width gives a 360-pixel threshold. A right swipe goes to the previous
     * month; a left swipe goes to the next, subject to gotright's limit.
     */
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //根据左右滑的距离改变事件
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int heigth = wm.getDefaultDisplay().getHeight();
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            float abs_x = Math.abs(x);
            float abs_y = Math.abs(y);
            if (x > 0 && abs_x >= width / 3) {
                gotoleft();
            } else if (x < 0 && abs_x >= width / 3) {
                gotright();
            }
            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity's onTouchEvent only receives touches that no view below it consumed.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity. Both
     * worker threads post here, so every view update happens on that thread.
     */
    Handler mHandler = new Handler() {
        private CheckInOfWork mCheckInOfWork;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_CHECK_IN:
                    // Replies for a month that is no longer shown are dropped.
                    if (msg.arg1 != Integer.parseInt(mYear + mMon)) {
                        break;
                    }
                    // An empty body or the literal "false" means no records. Every other exit from
                    // this case stops the refresh spinner.
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                        mLvCheckingAll.setAdapter(null);
                        ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无记录");
                        mSrl.setRefreshing(false);
                        break;
                    } else {
                        Gson gson = new Gson();
                        CheckInOfWorkJson checkInOfWorkJson;
                            try {
                                checkInOfWorkJson = gson.fromJson(msg.obj.toString(), CheckInOfWorkJson.class);
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无记录");
                                mSrl.setRefreshing(false);
                                break;
                            }
                        // A new adapter is set only when the success flag is true and there are
                        // rows; every other case clears the list.
                        if (checkInOfWorkJson.getSuccess()) {
                            if (checkInOfWorkJson.getRows().size() != 0) {
                                mCheckInOfWorks = checkInOfWorkJson.getRows();
                                mAdapter = new MyAdapter(mCheckInOfWorks);
                                mLvCheckingAll.setAdapter(mAdapter);
                                mSrl.setRefreshing(false);
                                break;
                            } else {
                                mLvCheckingAll.setAdapter(null);
                                ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无记录");
                                mSrl.setRefreshing(false);
                                break;
                            }
                        } else {
                            mLvCheckingAll.setAdapter(null);
                            ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无记录");
                            mSrl.setRefreshing(false);
                            break;
                        }
                    }

                // People are stored only on success with rows. A JsonSyntaxException ends the case
                // silently, and the other failures show a toast. After the rows are stored,
                // control falls through into default's break.
                case OK_CHECK_NAME:
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                        ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无数据");
                        break;
                    } else {
                        Gson gson = new Gson();
                        CheckingInAllNameJson checkingInAllNameJson;
                        try {
                            checkingInAllNameJson = gson.fromJson(msg.obj.toString(), CheckingInAllNameJson.class);
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            break;
                        }
                        if (checkingInAllNameJson.getSuccess()) {
                            if (checkingInAllNameJson.getRows().size() != 0) {
                                mCheckingInAllNames = checkingInAllNameJson.getRows();

                            } else {
                                ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无数据");
                                break;
                            }
                        } else {
                            ToastUtil.showToast(Activity_checking_in_demo_forZ.this, "当前无数据");
                            break;
                        }
                    }
                default:
                    break;

            }
        }
    };

    //考勤日期铺布适配器
    private class MyAdapter extends BaseAdapter {
        /**
         * Wraps the list it is given without copying it; item ids are just positions.
         */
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
            // Rows are inflated only when no recycled view is offered, and their child lookups are
            // kept in the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_checking_in_demo_forZ.this, R.layout.lv_checking_in_my_list_item, null);
                holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
                holder.tv_on_duty = (TextView) convertView.findViewById(R.id.tv_on_duty);
                holder.tv_off_duty = (TextView) convertView.findViewById(R.id.tv_off_duty);
                holder.tv_other = (TextView) convertView.findViewById(R.id.tv_other);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CheckInOfWork checkInOfWork = checkInOfWorks.get(position);
            // A flag of "1" gives the yichang color; any other value, including an empty one,
            // gives zhengchang. The colors are set on every bind because recycled rows keep their
            // old colors.
            if (!TextUtils.isEmpty(checkInOfWork.getIsEaly())){
                if (checkInOfWork.getIsEaly().equals("1")){
                holder.tv_off_duty.setTextColor(getResources().getColor(R.color.yichang));}else {
                    holder.tv_off_duty.setTextColor(getResources().getColor(R.color.zhengchang));
                }
            }else {
                holder.tv_off_duty.setTextColor(getResources().getColor(R.color.zhengchang));
            }
            if (!TextUtils.isEmpty(checkInOfWork.getIsLater())){
                if (checkInOfWork.getIsLater().equals("1")){
                    holder.tv_on_duty.setTextColor(getResources().getColor(R.color.yichang));}else {
                    holder.tv_on_duty.setTextColor(getResources().getColor(R.color.zhengchang));
                }
            }else {
                holder.tv_on_duty.setTextColor(getResources().getColor(R.color.zhengchang));
            }
            // The earliest punch fills the on-duty column and the latest fills the off-duty
            // column.
            holder.tv_on_duty.setText(checkInOfWork.getMinTime());
            holder.tv_off_duty.setText(checkInOfWork.getMaxTime());
            // The text depends on whether the value is "0", and the color depends on whether it is
            // "1", so the two are decided separately.
            holder.tv_other.setText("0".equals(checkInOfWork.getIsAbnormail()) ? "无" : "异常");
            if (!TextUtils.isEmpty(checkInOfWork.getIsAbnormail())){
                if (checkInOfWork.getIsAbnormail().equals("1")){
                    holder.tv_other.setTextColor(getResources().getColor(R.color.yichang));}else {
                    holder.tv_other.setTextColor(getResources().getColor(R.color.zhengchang));
                }
            }else {
                holder.tv_other.setTextColor(getResources().getColor(R.color.zhengchang));
            }
            String week = "";
            // Codes "0" and "1" give the two weekend labels, reset both time colors to normal and
            // set the other column to the same text used for "0" above. Codes "2" to "6" give the
            // weekday labels. Any other code leaves week empty.
            switch (checkInOfWork.getWeekday()) {
                case "0":
                    week = "周六";
                    holder.tv_other.setText("无");
                    holder.tv_off_duty.setTextColor(getResources().getColor(R.color.zhengchang));
                    holder.tv_on_duty.setTextColor(getResources().getColor(R.color.zhengchang));
                    break;
                case "1":
                    week = "周天";
                    holder.tv_other.setText("无");
                    holder.tv_off_duty.setTextColor(getResources().getColor(R.color.zhengchang));
                    holder.tv_on_duty.setTextColor(getResources().getColor(R.color.zhengchang));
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
                default:
                    break;
            }
            // The date, three spaces, then the weekday label.
            holder.tv_data.setText(checkInOfWork.getPunchDate() + "   " + week);
            return convertView;
        }
    }

    /**
     * Holds one row's four looked-up TextViews, so a recycled row skips findViewById.
     */
    private class ViewHolder {
        TextView tv_data;
        TextView tv_on_duty;
        TextView tv_off_duty;
        TextView tv_other;

    }
}
