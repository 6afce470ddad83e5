/*
 * Shows one day's schedule note for a user and saves edits to a calendar web service. onCreate
 * reads the dates, user id, display name and a pass-through flag from the launching Intent. It
 * then binds the views in initUI, and initData labels both dates with a weekday and loads the
 * day's entry on a worker thread. A save starts from the save button or from a horizontal fling; a
 * fling also opens Activity_scheduling_detail for the adjacent day and finishes this screen.
 * Network calls run on new threads and report back through the single mHandler field, so each
 * reply reaches whichever handler was installed last.
 */
package com.tellator.www.yyb.activity_askme;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDay;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDayJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Response;

public class Activity_scheduling_detail_ast extends AppCompatActivity implements View.OnClickListener {


    /**
     * Today's date in unpadded Y-M-D form, such as "2020-5-10". It is compared as a string with
     * mMDate.
     */
    private String mToday;
    private TextView mTv_today;
    private TextView mTv_sel_day;

    /**
     * The date shown and saved, also unpadded Y-M-D. It is sent as "date" to both endpoints and is
     * the base for moving to the adjacent day.
     */
    private String mMDate;
    private String mUserId;
    private String mSpecific;
    /**
     * Only copied into the Intents of the next screens; nothing here reads its value.
     */
    private String mCanChange;
    /**
     * Shared by the load and save paths, and each save path replaces it. The worker threads read
     * it only when they send, so a reply goes to whatever handler is current at that moment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    /**
     * Id of the first loaded row, set by the load reply. It becomes empty when nothing was loaded
     * and is sent as "id" with every save.
     */
    private String mId;
    /**
     * Message.what for a save reply; the save handlers never check what and look only at the text.
     */
    private static final int OK_DAY = 1;
    /**
     * Message.what for the load reply; only the handler from initData acts on it.
     */
    private static final int OK_DAY_HAVE = 4;
    private String mUsername_cos;
    private String mNote;
    private EditText mEt_specific;
    /**
     * Never reassigned, so every save sends an empty title.
     */
    private String mTitle = "";
    private TextView mP_name;
    private TextView mTv_detail;
    private TextView mTv_titlename;
    private TextView mTv_back;
    private TextView mTvbacktext;

    /**
     * Action codes for doResult: RIGHT moves to the previous day and LEFT to the next, matching
     * the fling direction.
     */
    private static final int LEFT = 3;
    private static final int RIGHT = 2;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_detail_ast);
        Intent intent = getIntent();

        mMDate = intent.getStringExtra("mDate");
        mToday = intent.getStringExtra("mToday");
        mUserId = intent.getStringExtra("mUserId");
        mUsername_cos = intent.getStringExtra("mUsername_cos");
        mCanChange = intent.getStringExtra("mCanChange");

        gestureDetector = new GestureDetector(this, onGestureListener);

        initUI();
        initData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity goes to the detector, which calls onFling below
        // for swipes.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Saves the typed note in the background when there is one. Then, without waiting for the
     * reply, it opens the detail screen for the day before (RIGHT) or after (LEFT) and finishes
     * this one. Any other action does nothing.
     */
    public void doResult(int action) {
        switch (action) {
            case RIGHT:
                // An unset id becomes an empty string, so the save sends "" rather than null.
                if (TextUtils.isEmpty(mId)) {
                    mId = "";
                }
                mSpecific = mEt_specific.getText().toString();
                // Both strings are unpadded, so this matches on today's page. The swipe then only
                // shows a toast and stops before saving or moving, so typed text is not sent.
                if (mMDate.equals(mToday)) {
                    ToastUtil.showToast(Activity_scheduling_detail_ast.this, "不能为昨天增加行程!");
                    break;
                }
                // An empty field skips the save, but the move below still happens.
                if (!TextUtils.isEmpty(mSpecific)) {
                    // Installed before the thread starts, so the reply, or the "false" from the
                    // catch, reaches this handler. Only a body of exactly "false" or "true" shows
                    // a toast; any other reply text shows nothing.
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.obj.toString().equals("false")) {
                                ToastUtil.showToast(Activity_scheduling_detail_ast.this, "提交失败!请重新操作");
                            } else if (msg.obj.toString().equals("true")) {
                                ToastUtil.showToast(Activity_scheduling_detail_ast.this, "保存成功!");
                            }
                        }
                    };

                    // execute() inside PostforGetofday blocks, so the request runs off the main
                    // thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx",
                                        mUserId, mMDate, "9:00-17:30", mTitle, mSpecific, mUsername_cos, mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                            }

                        }
                    }).start();
                }

                Intent intent = new Intent(this, Activity_scheduling_detail.class);
                String[] split_last = mMDate.split("-");
                // The month is lowered here for Calendar: "2020-5-10" is May 10, the day before
                // is May 9, written "2020-5-9".
                Calendar calendar_last = setCalendar(Integer.parseInt(split_last[0]), Integer.parseInt(split_last[1]) - 1, Integer.parseInt(split_last[2]));
                // Moves the same Calendar back one day, rolling month and year: 2020-5-1 becomes
                // April 30.
                Calendar beforeDay = getBeforeDay(calendar_last);
                Date beforeDayTime = beforeDay.getTime();
                // Gives padded text such as "2020-04-30"; the next lines strip the padding.
                SimpleDateFormat formatter_beforeDay = new SimpleDateFormat("yyyy-MM-dd");
                String format_beforeDay_temp = formatter_beforeDay.format(beforeDayTime);

                String[] split_format_beforeDay = format_beforeDay_temp.split("-");
                // Written unpadded, "Y-M-D", the same form as mToday: "2021-1-1" gives "2020-12-31".
                String format_beforeDay = Integer.parseInt(split_format_beforeDay[0]) + "-" + Integer.parseInt(split_format_beforeDay[1]) + "-" + Integer.parseInt(split_format_beforeDay[2]);
                intent.putExtra("mDate", format_beforeDay);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mToday", mToday);
                intent.putExtra("mCanChange", mCanChange);
                intent.putExtra("mUsername_cos", mUsername_cos);
                startActivity(intent);
                // Finishing here means each swipe replaces this page instead of leaving it
                // underneath the new one.
                finish();

                break;
            case LEFT:
                if (TextUtils.isEmpty(mId)) {
                    mId = "";
                }
                mSpecific = mEt_specific.getText().toString();
                // Unlike the RIGHT branch there is no today check, so this move is never blocked;
                // an empty field again skips only the save.
                if (!TextUtils.isEmpty(mSpecific)) {
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.obj.toString().equals("false")) {
                                ToastUtil.showToast(Activity_scheduling_detail_ast.this, "提交失败!请重新操作");
                            } else if (msg.obj.toString().equals("true")) {
                                ToastUtil.showToast(Activity_scheduling_detail_ast.this, "保存成功!");
                            }
                        }
                    };
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx",
                                        mUserId, mMDate, "9:00-17:30", mTitle, mSpecific, mUsername_cos, mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                            }

                        }
                    }).start();

                }

                Intent intent2 = new Intent(this, Activity_scheduling_detail.class);
                String[] split_next = mMDate.split("-");
                // Same mapping as the previous-day branch, one day forward: "2020-5-31" gives
                // "2020-6-1".
                Calendar calendar_next = setCalendar(Integer.parseInt(split_next[0]), Integer.parseInt(split_next[1]) - 1, Integer.parseInt(split_next[2]));
                Calendar afterDay = getAfterDay(calendar_next);
                Date afterDayTime = afterDay.getTime();
                SimpleDateFormat formatter_afterDay = new SimpleDateFormat("yyyy-MM-dd");
                String format_afterDay_temp = formatter_afterDay.format(afterDayTime);
                String[] split_format_afterDay = format_afterDay_temp.split("-");
                String format_afterDay = Integer.parseInt(split_format_afterDay[0]) + "-" + Integer.parseInt(split_format_afterDay[1]) + "-" + Integer.parseInt(split_format_afterDay[2]);

                intent2.putExtra("mDate", format_afterDay);
                intent2.putExtra("mUserId", mUserId);
                intent2.putExtra("mToday", mToday);
                intent2.putExtra("mCanChange", mCanChange);
                intent2.putExtra("mUsername_cos", mUsername_cos);
                startActivity(intent2);
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Takes the zero-based month that the callers have already lowered. The time of day stays the
     * current time.
     */
    public static Calendar setCalendar(int year, int month, int date) {
        Calendar cl = Calendar.getInstance();
        cl.set(year, month, date);
        return cl;
    }

    /**
     * Changes and returns the caller's Calendar rather than a copy. add rolls the month, so
     * 2020-3-1 becomes 2020-2-29 in that leap year.
     */
    private static Calendar getBeforeDay(Calendar cl) {
        cl.get(Calendar.DAY_OF_MONTH);
        cl.add(Calendar.DATE, -1);
        return cl;
    }

    /**
     * Changes and returns the caller's Calendar: 2020-2-28 becomes 2020-2-29, and 2020-2-29
     * becomes 2020-3-1.
     */
    private static Calendar getAfterDay(Calendar cl) {
        cl.get(Calendar.DAY_OF_MONTH);
        cl.add(Calendar.DATE, 1);
        return cl;
    }



    /**
     * Must run after initUI, because it writes to the bound views and attaches the click
     * listeners. The load reply sets mId, so a later save carries the id of the row already
     * stored.
     */
    private void initData() {
        mTv_titlename.setText("");
        mTv_detail.setText("尊敬的  " + mUsername_cos + "  您好!");

        mP_name.setVisibility(View.VISIBLE);
        mP_name.setText("保存");

        mTv_back.setOnClickListener(this);
        mTvbacktext.setOnClickListener(this);
        mP_name.setOnClickListener(this);

        String selWeek = getWeek(mMDate);
        mTv_sel_day.setText(mMDate + "  " + selWeek);
        String week = getWeek(mToday);
        mTv_today.setText(mToday + "  " + week);

        // Fills the note field, if the user has not typed yet, from the first row of the loaded
        // entry.
        mHandler = new Handler() {
            @SuppressLint("SetTextI18n")
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                    case OK_DAY_HAVE:
                        // The reply is raw response text, so its string form is tested. A failed
                        // HTTP status sends no message at all and leaves the field as it was.
                        if (!msg.obj.equals(false) && !msg.obj.toString().equals("false")) {
                            Gson gson_x = new Gson();
                            // Gson maps the JSON body onto GetSchedulingofDayJson; a body that is
                            // not valid JSON makes Gson throw here on the main thread.
                            GetSchedulingofDayJson getSchedulingofDayJson = gson_x.fromJson(msg.obj.toString(), GetSchedulingofDayJson.class);
                            if (getSchedulingofDayJson.getSuccess()) {
                                final ArrayList<GetSchedulingofDay> rows = getSchedulingofDayJson.getRows();
                                // A success reply with no rows leaves the field empty.
                                if (!rows.isEmpty()) {
                                    mNote = rows.get(0).getNote();
                                    mId = rows.get(0).getId();
                                    // Typed text wins: if the user began typing before the reply
                                    // arrived, the loaded note does not overwrite it, though mId
                                    // is still set.
                                    if (TextUtils.isEmpty(mEt_specific.getText())) {
                                        mEt_specific.setText(mNote);
                                    }
                                }
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        };

        // execute() blocks, so the load runs on its own thread. An IOException is only logged,
        // which leaves the screen without a note.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PostforGetofday_have("https://calendar.example:8444/AjaxCalendar/Get.cspx", mUserId, mMDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Splits an unpadded "Y-M-D" string and lowers the month to Calendar's zero-based form before
     * looking up the weekday. For example, "2020-5-10" is a Sunday, which gives the label for
     * DAY_OF_WEEK 1.
     */
    private String getWeek(String Sday) {
        String week = "";
        String[] split_today = Sday.split("-");
        int year = Integer.parseInt(split_today[0]);
        int mon = Integer.parseInt(split_today[1]);
        int day = Integer.parseInt(split_today[2]);
        week = getFirstDayWeek(year, mon - 1, day);
        return week;
    }


    /**
     * Binds every view the other methods use. onCreate calls it before initData, which reads these
     * fields.
     */
    private void initUI() {
        mTv_back = (TextView) findViewById(R.id.tv_back);
        mTvbacktext = (TextView) findViewById(R.id.tv_back_text);

        mTv_titlename = (TextView) findViewById(R.id.tv_titlename);
        mP_name = (TextView) findViewById(R.id.p_name);
        mEt_specific = (EditText) findViewById(R.id.et_specific);
        mTv_detail = (TextView) findViewById(R.id.tv_detail);
        mTv_today = (TextView) findViewById(R.id.tv_today);
        mTv_sel_day = (TextView) findViewById(R.id.tv_sel_day);

    }

    @SuppressLint("SimpleDateFormat")
    private String getFirstDayWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        String week = "";
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        switch (weekDay) {
            case 1:
                week = "周天";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            default:

                break;
        }
        return week;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)// 返回键先确认是否放弃本次操作
        {
            new AlertDialog.Builder(this).setTitle("温馨提示").setCancelable(false).setMessage("是否放弃本次操作").setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Activity_scheduling_detail_ast.this, Activity_scheduling.class);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mCanChange", mCanChange);
                    intent.putExtra("mUsername_cos", mUsername_cos);
                    startActivity(intent);
                    finish();
                }
            }).show();

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                new AlertDialog.Builder(this).setTitle("温馨提示").setCancelable(false).setMessage("是否放弃本次操作").setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Activity_scheduling_detail_ast.this, Activity_scheduling.class);
                        intent.putExtra("mUserId", mUserId);
                        intent.putExtra("mCanChange", mCanChange);
                        intent.putExtra("mUsername_cos", mUsername_cos);
                        startActivity(intent);
                        finish();
                    }
                }).show();

                break;
            case R.id.p_name:
                mSpecific = mEt_specific.getText().toString();
                if (TextUtils.isEmpty(mId)) {
                    mId = "";
                }
                if (!TextUtils.isEmpty(mSpecific)) {
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // The reply object is a String, so the string comparisons decide which
                            // toast shows; any other body shows none.
                            if (msg.obj.equals(false) || msg.obj.toString().equals("false") ) {
                                ToastUtil.showToast(Activity_scheduling_detail_ast.this, "提交失败!请重新操作");
                            } else if (msg.obj.equals(true) || msg.obj.toString().equals("true")) {
                                ToastUtil.showToast(Activity_scheduling_detail_ast.this, "保存成功!");
                            }
                        }
                    };

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx",
                                        mUserId, mMDate, "9:00-17:30", mTitle, mSpecific, mUsername_cos, mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                            }

                        }
                    }).start();


                }
                // Runs even when the field was empty, so the button then only leaves the screen.
                Intent intent = new Intent(this, Activity_scheduling.class);
                intent.putExtra("mUserId", mUserId);
                intent.putExtra("mCanChange", mCanChange);
                intent.putExtra("mUsername_cos", mUsername_cos);

                startActivity(intent);
                finish();

                break;
            default:
                break;
        }
    }


    /**
     * Sends the edit as form parameters with a blocking execute(), so it must be called from a
     * worker thread. A successful body is posted unchanged to mHandler under OK_DAY. This request
     * and the load both use cache key "day" with CacheMode.DEFAULT.
     */
    private void PostforGetofday(String url, String userId, String date, String time, String title, String note, String fullname, String mId) throws IOException {

        Response response = OkHttpUtils.post(url).tag(this)
                .cacheKey("day")
                .params("userId", userId)
                .params("date", date)
                .params("time", time)
                .params("title", title)
                .params("note", note)
                .params("fullname", fullname)
                .params("id",mId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A non-success status posts "false", as the callers do for an IOException, so the
        // failure toast appears.
        if (response.isSuccessful()) {
            final String result = response.body().string();
            mHandler.obtainMessage(OK_DAY, result).sendToTarget();
        } else {
            response.close();
            mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
        }

    }

    /**
     * Loads the entry for one user and date. On success the body goes to mHandler under
     * OK_DAY_HAVE. On a failed status the response is closed and no message is sent.
     */
    private void PostforGetofday_have(String url, String userId, String date) throws IOException {
        Response response = OkHttpUtils.post(url).tag(this)
                .cacheKey("day")
                .params("userId", userId)
                .params("date", date)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DAY_HAVE, result).sendToTarget();
        } else {
            response.close();
        }
    }
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();

            float abs_x = Math.abs(x);
            float abs_y = Math.abs(y);

             // width / 3 is integer division: a 1080-pixel-wide display needs a move of at least
             // 360 pixels, and exactly 360 counts.
             if (x > 0 && abs_x >= (width / 3)) { //右滑  上一天
                 doResult(RIGHT);
            } else if (x < 0 && abs_x >= (width / 3)) { //左滑  下一天

                doResult(LEFT);

            }
            return true;
        }
    };
}
