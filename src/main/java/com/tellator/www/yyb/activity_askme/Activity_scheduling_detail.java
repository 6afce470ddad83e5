/*
 * Shows one day's schedule note for a user, lets the user edit it, and saves it to a calendar web
 * service. On start the activity reads the user and date extras, fills the header and date labels,
 * and loads the day's note on a background thread into the text field. Saving also runs on a
 * background thread and reports back through mHandler as toasts. The Save button returns to
 * Activity_scheduling. A long horizontal fling saves first and then replaces this screen with the
 * previous-day or next-day screen. The load fills mId, and later saves send it back, so the first
 * returned entry is what gets edited.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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

public class Activity_scheduling_detail extends AppCompatActivity implements View.OnClickListener {
    private TextView mTv_back;
    private TextView mTv_today;
    private TextView mTv_detail;
    /**
     * Each save replaces this field with a new handler, and so does initData. Save threads read
     * the field only when they post, so a reply goes to whichever handler the field holds at that
     * moment.
     */
    private Handler mHandler;
    private EditText mEt_specific;
    /**
     * Never reassigned here, so every save sends an empty title.
     */
    private String mTitle = "";
    private String mUserId;
    private String mUsername_cos;
    /**
     * Stays null until the load reply supplies the first row's id, and is set to "" before a save
     * if still empty. A save made before the load reply arrives therefore sends an empty id.
     */
    private String mId;
    private String mSpecific;
    private String mNote;
    /**
     * Compared with mMDate by plain string equality, so both must use the same unpadded "Y-M-D"
     * form.
     */
    private String mToday;
    private TextView mP_name;
    private TextView mTvbacktext;
    private TextView mTv_titlename;
    /**
     * The date this screen shows and saves. It falls back to mToday when the "mDate" extra is
     * missing or empty.
     */
    private String mMDate;
    private TextView mTv_sel_day;
    /**
     * Not read here. It is only passed on to whichever activity is opened next.
     */
    private String mCanChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_detail);
        Intent intent = getIntent();
        mMDate = intent.getStringExtra("mDate");
        mToday = intent.getStringExtra("mToday");
        mUserId = intent.getStringExtra("mUserId");
        mUsername_cos = intent.getStringExtra("mUsername_cos");
        mCanChange = intent.getStringExtra("mCanChange");
        // With no "mDate" extra, the screen opens on today's date.
        if (TextUtils.isEmpty(mMDate)) {
            mMDate = mToday;
        }
        // Built before the views are bound. onTouchEvent forwards touches that reach the activity
        // to this detector.
        gestureDetector = new GestureDetector(this, onGestureListener);
        initUI();
        initData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumes arrive here, so flings that start on the text
        // field may not be seen.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * OK_DAY tags save replies and OK_DAY_HAVE tags load replies. RIGHT and LEFT are the direction
     * codes passed to doResult.
     */
    private static final int OK_DAY = 1;
    private static final int RIGHT = 2;
    private static final int LEFT = 3;
    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            WindowManager wm = (WindowManager) Activity_scheduling_detail.this.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            // The minimum swipe is a third of the display width. On a 1080 px wide screen that is
            // 360 px.
            final int FLING_MIN_DISTANCE = width / 3;

            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();

            float absX = Math.abs(x);
            float absY = Math.abs(y);
            // Only horizontal distance decides the direction, and velocity is not checked. Shorter
            // swipes do nothing, but the method still returns true.
            if (x > 0 && (absX >= FLING_MIN_DISTANCE)) {
                doResult(RIGHT);
            } else if (x < 0 && (absX >= FLING_MIN_DISTANCE)) {
                doResult(LEFT);
            }
            return true;
        }

    };

    /**
     * In both directions, a non-blank note is saved on a fire-and-forget thread, and then the
     * neighbouring day's activity is started and this one finished without waiting for the reply.
     * RIGHT opens Activity_scheduling_detail_ast on the previous day, but not when the shown date
     * equals mToday. LEFT opens Activity_scheduling_detail_next on the next day, with no such
     * check.
     */
    public void doResult(int action) {
        switch (action) {
            case RIGHT:
                // The text is read on the UI thread into the field that the save thread later
                // sends as the note.
                mSpecific = mEt_specific.getText().toString();
                if (TextUtils.isEmpty(mId)) {
                    mId = "";
                }
                // When this is true, the toast is the only effect: nothing is saved and the screen
                // stays.
                if (mMDate.equals(mToday)) {
                    ToastUtil.showToast(this, "不能为昨天增加行程!");
                } else {
                    if (!TextUtils.isEmpty(mSpecific.trim())) {
                        // Created on the UI thread so the toasts run there. A reply body other
                        // than exactly "true" or "false" shows nothing.
                        mHandler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.obj.toString().equals("false")) {
                                    ToastUtil.showToast(Activity_scheduling_detail.this, "提交失败!请重新操作");
                                } else if (msg.obj.toString().equals("true")) {
                                    ToastUtil.showToast(Activity_scheduling_detail.this, "保存成功!");
                                }
                            }
                        };

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Every save sends the fixed time range "9:00-17:30" together
                                    // with the current date and id.
                                    PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx", mUserId, mMDate, "9:00-17:30", mTitle, mSpecific, mUsername_cos, mId);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A network failure posts "false", so the failure toast
                                    // appears.
                                    mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                                }
                            }
                        }).start();
                    }
                    // Reached whether or not a save was started or has finished.
                    Intent i_next_day = new Intent(this, Activity_scheduling_detail_ast.class);
                    String[] strings_last = mMDate.split("-");
                    // The month is lowered by one because Calendar months are zero-based, so
                    // "2020-3-1" becomes (2020, 2, 1).
                    Calendar calendar_last = setCalendar(Integer.parseInt(strings_last[0]), Integer.parseInt(strings_last[1]) - 1, Integer.parseInt(strings_last[2]));

                    // "2020-3-1" becomes 1 Mar 2020; one day back is 29 Feb 2020, "2020-2-29".
                    Calendar beforeDay = getBeforeDay(calendar_last);
                    // The date is printed padded as "yyyy-MM-dd" and then split and reparsed,
                    // which drops the leading zeros.
                    Date afterDayTime_last = beforeDay.getTime();
                    SimpleDateFormat sf_last = new SimpleDateFormat("yyyy-MM-dd");
                    String format_last = sf_last.format(afterDayTime_last);
                    String[] strings_last1 = format_last.split("-");
                    // Written unpadded, "Y-M-D", the same form as mToday.
                    String later_last = Integer.parseInt(strings_last1[0]) + "-" + Integer.parseInt(strings_last1[1]) + "-" + Integer.parseInt(strings_last1[2]);

                    // The same user, today, mCanChange and name extras are forwarded, so the next
                    // screen rebuilds the same context for its new date.
                    i_next_day.putExtra("mDate", later_last);
                    i_next_day.putExtra("mUserId", mUserId);
                    i_next_day.putExtra("mToday", mToday);
                    i_next_day.putExtra("mCanChange", mCanChange);
                    i_next_day.putExtra("mUsername_cos", mUsername_cos);
                    startActivity(i_next_day);
                    finish();
                }
                break;
            case LEFT:
                // Unlike RIGHT, there is no today check here, so moving forward is possible from
                // any date.
                if (TextUtils.isEmpty(mId)) {
                    mId = "";
                }
                mSpecific = mEt_specific.getText().toString();
                if (!TextUtils.isEmpty(mSpecific.trim())) {
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.obj.toString().equals("false")) {
                                ToastUtil.showToast(Activity_scheduling_detail.this, "提交失败!请重新操作");
                            } else if (msg.obj.toString().equals("true")) {
                                ToastUtil.showToast(Activity_scheduling_detail.this, "保存成功!");
                            }
                        }
                    };

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx", mUserId, mMDate, "9:00-17:30", mTitle, mSpecific, mUsername_cos, mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                            }

                        }
                    }).start();
                }
                Intent i_next_day = new Intent(this, Activity_scheduling_detail_next.class);
                String[] strings = mMDate.split("-");
                Calendar calendar = setCalendar(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) - 1, Integer.parseInt(strings[2]));

                // Leap years and month ends are handled by Calendar. For example, "2020-2-28"
                // becomes 29 Feb 2020 and then "2020-2-29".
                Calendar afterDay = getAfterDay(calendar);
                Date afterDayTime = afterDay.getTime();
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sf.format(afterDayTime);
                String[] strings1 = format.split("-");
                if (Integer.parseInt(strings1[1]) + 1 == 2 && Integer.parseInt(strings1[2]) == 28) {
                }
                // Same scheme as the backward case: "2020-12-31" gives "2021-1-1".
                String later = Integer.parseInt(strings1[0]) + "-" + Integer.parseInt(strings1[1]) + "-" + Integer.parseInt(strings1[2]);

                i_next_day.putExtra("mDate", later);
                i_next_day.putExtra("mUserId", mUserId);
                i_next_day.putExtra("mToday", mToday);
                i_next_day.putExtra("mCanChange", mCanChange);
                i_next_day.putExtra("mUsername_cos", mUsername_cos);
                startActivity(i_next_day);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the zero-based month that the callers have already lowered.
     */
    public static   Calendar setCalendar(int year, int month, int date) {
        // getInstance starts from the current time and set changes only the year, month and day.
        // Calendar is lenient by default, so (2020, 1, 30) rolls over to 1 Mar 2020.
        Calendar cl = Calendar.getInstance();
        cl.set(year, month, date);
        return cl;
    }

    /**
     * Changes and returns the same instance it receives. add borrows across months and years, so 1
     * Jan 2021 becomes 31 Dec 2020.
     */
    private static Calendar getBeforeDay(Calendar cl) {
        int day = cl.get(Calendar.DATE);// 获取日
        cl.add(Calendar.DATE, -1);
        return cl;
    }

    /**
     * Same as getBeforeDay but one day forward, so 31 Dec 2020 becomes 1 Jan 2021.
     */
    private static Calendar getAfterDay(Calendar cl) {
        int day = cl.get(Calendar.DATE);// 获取日
        cl.add(Calendar.DATE, +1);
        return cl;
    }

    /**
     * Relies on initUI having bound the views. It fills the header text, turns p_name into a
     * visible Save button, shows the selected day and today with their weekdays, and then starts
     * the load.
     */
    private void initData() {
        mTv_titlename.setText("");
        mTv_detail.setText("尊敬的  " + mUsername_cos + "  您好!");
        mP_name.setVisibility(View.VISIBLE);
        mP_name.setText("保存");
        mTv_back.setOnClickListener(this);
        mTvbacktext.setOnClickListener(this);
        mP_name.setOnClickListener(this);
        String Sday = mMDate;
        // The weekday label is computed the same way for both dates, for example "2020-3-1  周天".
        String selWeek = getWeek(Sday);
        mTv_sel_day.setText(Sday + "  " + selWeek);
        Sday = mToday;
        String week = getWeek(Sday);
        mTv_today.setText(Sday + "  " + week);

        // Handles only OK_DAY_HAVE. A body of "false" leaves the field empty. On success, only the
        // first row's note and id are used; a success reply with no rows leaves the field empty.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OK_DAY_HAVE:
                        if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {
                        } else {
                            Gson gson = new Gson();
                            GetSchedulingofDayJson getSchedulingofDayJson = gson.fromJson(msg.obj.toString(), GetSchedulingofDayJson.class);
                            boolean success = getSchedulingofDayJson.getSuccess();
                            if (success) {
                                ArrayList<GetSchedulingofDay> rows = getSchedulingofDayJson.getRows();
                                if (!rows.isEmpty()) {
                                    mNote = rows.get(0).getNote();
                                    mId = rows.get(0).getId();
                                    mEt_specific.setText(mNote);
                                }
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        // The load handler is captured in a final local, so its reply still reaches it even if a
        // save replaces mHandler before the reply arrives.
        final Handler dayHandler = mHandler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A network failure is only printed. The text field then stays empty and mId
                    // stays unset.
                    PostforGetofday_have("https://calendar.example:8444/AjaxCalendar/Get.cspx", mUserId, mMDate, dayHandler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @NonNull
    private String getWeek(String Sday) {
        String firstDayWeek = "";
        if (!TextUtils.isEmpty(Sday)) {
            String[] split = Sday.split("-");
            int day_y = Integer.parseInt(split[0]);
            int day_m = Integer.parseInt(split[1]);
            int day_d = Integer.parseInt(split[2]);
            firstDayWeek = getFirstDayWeek(day_y, day_m - 1, day_d);
        }
        return firstDayWeek;
    }

    /**
     * Must run before initData, which writes to and listens on these views. onCreate keeps that
     * order.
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


    private String getFirstDayWeek(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to its label.
        // Any other value returns "".
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case 1:
                return "周天";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            default:
                break;
        }
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog cannot be dismissed by touching outside it. "否" only closes it, and "是"
        // reopens Activity_scheduling with the user extras and finishes this screen without
        // saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("温馨提示").setCancelable(false)
                    .setMessage("是否放弃本次操作").setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Activity_scheduling_detail.this, Activity_scheduling.class);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mCanChange", mCanChange);
                    intent.putExtra("mUsername_cos", mUsername_cos);
                    startActivity(intent);
                    finish();
                }
            }).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Both back views share the back key's confirmation dialog. p_name is the Save button set
        // up in initData.
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                new AlertDialog.Builder(this).setTitle("温馨提示").setCancelable(false)
                        .setMessage("是否放弃本次操作").setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Activity_scheduling_detail.this, Activity_scheduling.class);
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
                // With a blank note, no request is sent and the screen returns straight to
                // Activity_scheduling.
                if (TextUtils.isEmpty(mSpecific.trim())) {
                    Intent intent = new Intent(this, Activity_scheduling.class);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mCanChange", mCanChange);
                    intent.putExtra("mUsername_cos", mUsername_cos);
                    startActivity(intent);
                    finish();
                } else {
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.obj.toString().equals("false")) {
                                ToastUtil.showToast(Activity_scheduling_detail.this, "提交失败!请重新操作");
                            } else if (msg.obj.toString().equals("true")) {
                                ToastUtil.showToast(Activity_scheduling_detail.this, "保存成功!");
                            }
                        }
                    };

                    // The save runs in the background while this activity starts
                    // Activity_scheduling and finishes. Its toast arrives through the handler
                    // after the screen has left.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://calendar.example:8444/AjaxCalendar/Edit.cspx", mUserId, mMDate, "9:00-17:30", mTitle, mSpecific, mUsername_cos, mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
                            }

                        }
                    }).start();
                    Intent intent = new Intent(this, Activity_scheduling.class);
                    intent.putExtra("mUserId", mUserId);
                    intent.putExtra("mCanChange", mCanChange);
                    intent.putExtra("mUsername_cos", mUsername_cos);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Blocking call that runs the request with execute, so callers run it on their own threads.
     * The success body is posted unchanged as an OK_DAY message to the current mHandler. The save
     * handlers toast only for the bodies "true" and "false".
     */
    private void PostforGetofday(String url, String userId, String date, String time, String title, String note, String fullname, String id) throws IOException {
        String body;
        // Uses the same cache key "day" as the load request, under CacheMode.DEFAULT.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("day")
                .params("userId", userId)
                .params("date", date)
                .params("time", time)
                .params("title", title)
                .params("note", note)
                .params("fullname", fullname)
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A non-successful HTTP status posts "false", so the failure toast follows.
        if (response.isSuccessful()) {
            body = response.body().string();
            mHandler.obtainMessage(OK_DAY, body).sendToTarget();
        } else {
            // The body is closed on failure to release the connection before reporting "false".
            response.body().close();
            mHandler.obtainMessage(OK_DAY, "false").sendToTarget();
        }

    }

    /**
     * Kept distinct from codes 1 to 3, so load replies can be told apart from save replies in the
     * load handler's switch.
     */
    private static final int OK_DAY_HAVE = 4;

    /**
     * Takes its target handler as an argument instead of reading mHandler. It posts the raw body
     * only on an HTTP success.
     */
    private void PostforGetofday_have(String url, String userId, String date, Handler target) throws IOException {
        String body;
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("day")
                .params("userId", userId)
                .params("date", date)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            body = response.body().string();
            target.obtainMessage(OK_DAY_HAVE, body).sendToTarget();
        } else {
            // On a non-successful status nothing is posted, so the note field stays empty.
            response.body().close();
        }
    }
}
