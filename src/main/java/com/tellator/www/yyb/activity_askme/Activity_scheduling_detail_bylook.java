/*
 * Shows one schedule entry passed in the launching intent and, when the viewer owns it or was
 * granted change rights and its date is not before today, lets them edit its note. initUI compares
 * the entry's date with the caller-supplied today string and decides there whether the save action
 * is offered. Tapping that action posts an edit, or a delete when the note is blank, on a worker
 * thread and returns to Activity_scheduling at once; the request's outcome comes back through
 * mHandler. Every exit path starts Activity_scheduling again with the same user extras and
 * finishes this screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDay;
import com.tellator.www.yyb.utils.ToastUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Response;

public class Activity_scheduling_detail_bylook extends AppCompatActivity implements View.OnClickListener {
    private EditText mEt_time;
    private EditText mEt_specific;
    private EditText mEt_name;
    /**
     * Id of the viewing user from the intent; it is compared with the entry owner's id to decide
     * editing rights and is passed back to the list screen.
     */
    private String mUserId;
    private TextView mTv_back;
    private TextView mTv_back_text;
    private String mUsername_cos;
    private TextView mTv_p_name;
    private String mToday;
    private Handler mHandler;
    private static final int OK_DAY = 1;
    private static final int OK_DAY_DELETE = 2;
    private GetSchedulingofDay mGetSchedulingofDay;
    private String mMDate;
    private String mTv_name;
    private TextView mTv_titlename;
    private String mId;
    /**
     * Owner id of the displayed entry, set only when editing is permitted; the edit request
     * submits it as userId, so an edit by a permitted non-owner keeps the original owner.
     */
    private String mUserid;
    /**
     * Kept as a string; only the exact value "true" grants editing of entries the viewer does not
     * own.
     */
    private String mCanChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_detail_bylook);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("mUserId");
        mUsername_cos = intent.getStringExtra("mUsername_cos");
        mToday = intent.getStringExtra("mToday");
        mCanChange = intent.getStringExtra("mCanChange");
        // The entry extra must be present: its id is read on the next line and initUI parses its
        // date.
        mGetSchedulingofDay = (GetSchedulingofDay) intent.getSerializableExtra("getSchedulingofDay");
        mId = mGetSchedulingofDay.getId();
        // initUI runs first because initData attaches listeners to views that initUI looks up.
        initUI();
        initData();
    }

    private void initData() {
        mTv_titlename.setText("查看行程");
        mTv_back.setOnClickListener(this);
        mTv_back_text.setOnClickListener(this);
        mTv_p_name.setOnClickListener(this);
    }

    private void initUI() {
        mEt_name = (EditText) findViewById(R.id.et_name);
        mEt_time = (EditText) findViewById(R.id.et_time);
        mEt_specific = (EditText) findViewById(R.id.et_specific);
        mTv_back = (TextView) findViewById(R.id.tv_back);
        mTv_back_text = (TextView) findViewById(R.id.tv_back_text);
        mTv_titlename = (TextView) findViewById(R.id.tv_titlename);
        mTv_p_name = (TextView) findViewById(R.id.p_name);
        // Both mToday and the entry date must be year, month and day joined by "-" with numeric
        // parts; fewer than three parts or non-digit text throws here and stops the activity.
        String[] split_today = mToday.split("-");
        int year_today = Integer.parseInt(split_today[0]);
        int month_today = Integer.parseInt(split_today[1]);
        int day_today = Integer.parseInt(split_today[2]);
        String[] split_SchedulingofDay = mGetSchedulingofDay.getDate().split("-");
        int year_SchedulingofDay = Integer.parseInt(split_SchedulingofDay[0]);
        int month_SchedulingofDay = Integer.parseInt(split_SchedulingofDay[1]);
        int day_SchedulingofDay = Integer.parseInt(split_SchedulingofDay[2]);

        // Editing needs ownership or the "true" flag, then a date not earlier than today, compared
        // by year, then month, then day. For example, with the same year and month and today's day
        // at 10, an entry on day 10 or later gets the save label and an editable note, while day 9
        // stays read-only.
        if (mUserId.equals(mGetSchedulingofDay.getUserId()) ||
                (!TextUtils.isEmpty(mCanChange) && mCanChange.equals("true"))) {
            mUserid = mGetSchedulingofDay.getUserId();

            if (year_SchedulingofDay < year_today) {
                mEt_specific.setFocusable(false);
                mEt_specific.setFocusableInTouchMode(false);
            } else if (year_SchedulingofDay > year_today) {
                mTv_p_name.setVisibility(View.VISIBLE);
                mTv_p_name.setText("保存");
                mEt_specific.setFocusable(true);
                mEt_specific.setFocusableInTouchMode(true);
            } else if (year_SchedulingofDay == year_today) {
                if (month_SchedulingofDay > month_today) {
                    mTv_p_name.setVisibility(View.VISIBLE);
                    mTv_p_name.setText("保存");
                    mEt_specific.setFocusable(true);
                    mEt_specific.setFocusableInTouchMode(true);

                } else if (month_SchedulingofDay < month_today) {  //月份小于当前月份
                    mEt_specific.setFocusable(false);
                    mEt_specific.setFocusableInTouchMode(false);
                } else if (month_SchedulingofDay == month_today) {  //月份等于当前月份
                    //比较天数
                    if (day_SchedulingofDay >= day_today) { //天数大于等于当前天数
                        mTv_p_name.setVisibility(View.VISIBLE);
                        mTv_p_name.setText("保存");
                        mEt_specific.setFocusable(true);
                        mEt_specific.setFocusableInTouchMode(true);
                    } else {
                        mEt_specific.setFocusable(false);  //其他情况不能编辑
                        mEt_specific.setFocusableInTouchMode(false);
                    }
                }
            }
        } else {
            mEt_specific.setFocusable(false);
            mEt_specific.setFocusableInTouchMode(false);
        }
        // Any "<br/>" in the stored note becomes a newline so the multi-line field shows separate
        // lines.
        if (mGetSchedulingofDay != null) {
            mEt_name.setText(mGetSchedulingofDay.getFullname());
            String week = getWeek(mGetSchedulingofDay.getDate());
            mEt_time.setText(mGetSchedulingofDay.getDate() + "  " + week);
            String note = mGetSchedulingofDay.getNote();
            if (!TextUtils.isEmpty(note)) {
                if (note.contains("<br/>")) {
                    note = note.replaceAll("<br/>", "\n");
                }
            }
            mEt_specific.setText(note);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                // Both back views return to the schedule list by starting it anew with the user
                // extras rather than relying on the back stack.
                Intent intent = new Intent(this, Activity_scheduling.class);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mUsername_cos", mUsername_cos);
                intent.putExtra("mCanChange", mCanChange);
                startActivity(intent);
                finish();
                break;
            case R.id.p_name:
                // The handler is built here on the main thread before either worker starts, so the
                // background requests find a non-null mHandler and their messages run on the UI
                // thread.
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case OK_DAY:
                                // The reply arrives as a string, so only a reply of exactly
                                // "false" or a failed request raises the failure toast; any other
                                // reply shows nothing.
                                if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {
                                    ToastUtil.showToast(Activity_scheduling_detail_bylook.this,"修改失败!");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                };
                // 内容为空时删除该行程，否则保存修改
                if (TextUtils.isEmpty(mEt_specific.getText().toString().trim())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Postfordelete("https://calendar.example:8444/AjaxCalendar/Delete.cspx", mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }).start();
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Resends the entry's unchanged date, time and full name with an
                                // empty title and the edited note text, identified by mId.
                                PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx", mUserid, mGetSchedulingofDay.getDate(),
                                        mGetSchedulingofDay.getTime(), "", mEt_specific.getText().toString(),
                                        mGetSchedulingofDay.getFullname(), mId);

                            } catch (IOException e) {
                                e.printStackTrace();
                                // A network error reports failure the same way an unsuccessful
                                // HTTP status does.
                                mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                            }
                        }

                    }).start();
                }
                // The list screen starts right after the worker thread, without waiting for the
                // reply; the request's outcome is reported only through the handler's toast.
                Intent intent1 = new Intent(this, Activity_scheduling.class);
                intent1.putExtra("mUserId", mUserId);
                intent1.putExtra("mUsername_cos", mUsername_cos);
                intent1.putExtra("mCanChange",mCanChange);
                startActivity(intent1);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the same "-" separated year, month and day as the entry date; the month is lowered by
     * one because Calendar months start at zero, so "03" becomes 2, which Calendar treats as
     * March.
     */
    private String getWeek(String Sday) {
        String week = null;
        String[] split = Sday.split("-");
        int year = Integer.parseInt(split[0]);
        int mon = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        week = getFirstDayWeek(year, mon - 1, day);
        return week;
    }

    /**
     * Sets a default-timezone Calendar to the given day with a zero-based month and maps
     * DAY_OF_WEEK to a short weekday label; the time of day left by getInstance does not change
     * the weekday, and all seven values are covered.
     */
    private String getFirstDayWeek(int year, int mon, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, mon, day);
        String week = "";
        int index = c.get(Calendar.DAY_OF_WEEK);
        switch (index) {
            case Calendar.SUNDAY:
                week = "周天";
                break;
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
        }

        return week;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key behaves like the on-screen back views, starting the list screen and
        // finishing; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, Activity_scheduling.class);
            intent.putExtra("mUserId", mUserId);
            intent.putExtra("mUsername_cos", mUsername_cos);
            intent.putExtra("mCanChange",mCanChange);
            startActivity(intent);
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    /**
     * execute() blocks, so this must run off the main thread. A failed HTTP status reaches the
     * handler as "false".
     */
    private void PostforGetofday(String url, String userId, String date, String time, String title, String note, String fullname, String mId) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("day")
                .params("userId",userId)
                .params("date",date)
                .params("time",time)
                .params("title",title)
                .params("note",note)
                .params("fullname",fullname)
                .params("id",mId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            // A successful reply body is read once into a string and forwarded unparsed as an
            // OK_DAY message.
            String result = response.body().string();
            mHandler.obtainMessage(OK_DAY,result).sendToTarget();
        } else {
            // Closing the unread body releases the response's resources.
            response.body().close();
            mHandler.obtainMessage(OK_DAY,"false").sendToTarget();
        }
    }
    /**
     * Shares cache key "day" with the edit request. Unlike editing, an unsuccessful status
     * produces no message.
     */
    private void Postfordelete(String url,String mId) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("day")
                .params("id",mId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // The delete reply is tagged OK_DAY_DELETE, which the handler's switch routes to its
        // default branch, so it shows no toast.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DAY_DELETE,result).sendToTarget();
        } else {
            // On an unsuccessful status only the body is closed and the handler hears nothing.
            response.body().close();
        }
    }
}
