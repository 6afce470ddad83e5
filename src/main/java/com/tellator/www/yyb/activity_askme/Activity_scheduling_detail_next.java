/*
 * Shows and edits one user's schedule note for a single day, and a long horizontal fling moves to
 * the previous or next day. onCreate reads the two dates, the user id and the name from the
 * launching Intent, binds the views, then initData fetches the stored entry on a background thread
 * and puts the first row's note into the text field. Saving happens on the header button and on
 * each fling: a non-empty note is posted on a new thread together with mId, and the reply comes
 * back through whichever Handler mHandler holds at that moment. Every navigation starts another
 * activity and finishes this one, passing the user id, mCanChange and the name along.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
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

public class Activity_scheduling_detail_next extends AppCompatActivity implements View.OnClickListener{

    private TextView mTv_back;
    private TextView mTvbacktext;
    private TextView mTv_titlename;
    private TextView mP_name;

    private TextView mTv_detail;

    private TextView mTv_today;
    private TextView mTv_sel_day;

    private EditText mEt_specific;
    private String mUserId;
    /**
     * Selected date as "year-month-day" from the Intent; it is split on "-" and parsed, so it
     * needs three numeric parts or parsing throws.
     */
    private String mMDate;
    /**
     * Today's date in the same form; on a RIGHT fling it is compared to mMDate as plain strings.
     */
    private String mToday;
    private String mCanChange;
    private String mUsername_cos;
    private GestureDetector gestureDetector;
    /**
     * Direction codes the fling listener passes to doResult; RIGHT means the finger moved right
     * and leads to the previous day, LEFT to the next day.
     */
    private final static int LEFT = 3;
    private final static int RIGHT = 2;

    /**
     * Shared with the background threads, which post to the Handler stored here when their reply
     * arrives; each save replaces it before its thread starts.
     */
    private Handler mHandler;
    private String mNote;

    /**
     * Sent as the title on every save; nothing here assigns it, so the empty string is always
     * sent.
     */
    private String mTitle="";
    private String mSpecific;
    /**
     * OK_DAY tags save replies, but the save handlers only look at obj, never at what; OK_DAY_HAVE
     * tags fetch replies and is the only case the initData handler handles.
     */
    private static final int OK_DAY = 1;
    private static final int OK_DAY_HAVE = 4;
    /**
     * Id of the loaded entry, taken from the first fetched row; when none was loaded it is set to
     * "" before a save so the id parameter is never null.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduling_detail_next);

        Intent intent=getIntent();
        mMDate = intent.getStringExtra("mDate");
        mToday=intent.getStringExtra("mToday");
        mUserId=intent.getStringExtra("mUserId");
        mUsername_cos = intent.getStringExtra("mUsername_cos");
        mCanChange=intent.getStringExtra("mCanChange");

        // Fed every touch by onTouchEvent; only its onFling reacts, by calling doResult.
        gestureDetector = new GestureDetector(this, onGestureListener);
        initUI();
        initData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Saves the current note, then opens Activity_scheduling_detail for the adjacent day and
     * finishes this screen; RIGHT steps back one day and LEFT forward one day.
     */
    public void doResult(int action) {
        switch (action){
            case RIGHT:

                if (TextUtils.isEmpty(mId)){
                    mId = "";
                }
                mSpecific = mEt_specific.getText().toString();

                // When the selected date string equals today's, only a toast appears: no save and
                // no navigation, so a right fling cannot move before today. The comparison is
                // literal, so "2020-3-1" and "2020-03-01" count as different.
                if (mMDate.equals(mToday)){
                    ToastUtil.showToast(this, "不能为昨天增加行程!");
                }else {

                    // An empty note sends no request, but the move to the other day still happens
                    // below.
                    if (!TextUtils.isEmpty(mSpecific)){

                        // Created on the main thread, so the toast runs there; it reacts only to
                        // obj exactly "true" or "false", and any other reply body shows nothing.
                        mHandler = new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.obj.toString().equals("false")){
                                    ToastUtil.showToast(Activity_scheduling_detail_next.this,"提交失败!请重新操作");
                                }else if (msg.obj.toString().equals("true")){
                                    ToastUtil.showToast(Activity_scheduling_detail_next.this,"保存成功!");
                                }

                            }
                        };

                        // PostforGetofday blocks on the network, so it runs on a new thread; this
                        // screen is finished right after without waiting for the reply.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PostforGetofday("https://schedule.example:8444/AjaxCalendar/Edit.cspx",mUserId,mMDate,"9:00-17:30",mTitle,mSpecific,mUsername_cos,mId);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }



                Intent intent = new Intent(this, Activity_scheduling_detail.class);

                // Example: "2020-3-1" gives year 2020, month index 2 and day 1; getBeforeDay turns
                // March 1 into February 29, formatted as "2020-02-29".
                String[] split1 = mMDate.split("-");
                Calendar calendar1 = setCalendar(
                        Integer.parseInt(split1[0]),
                        Integer.parseInt(split1[1])-1,
                        Integer.parseInt(split1[2]));
                Calendar beforeDay = getBeforeDay(calendar1);
                Date time = beforeDay.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(time);

                String[] split = format.split("-");
                int month = Integer.parseInt(split[1]);
                int nextMonth =month+1;
                if (nextMonth==13){
                    nextMonth = 1;
                }
                String nextMonthStr = nextMonth+"";
                // Reparsing each part drops the zero padding SimpleDateFormat adds, so
                // "2020-02-29" is passed on as "2020-2-29".
                String time1 = Integer.parseInt(split[0]) +"-"+ month + "-" + Integer.parseInt(split[2]);
                intent.putExtra("mDate", time1);
                intent.putExtra("mUserId",mUserId);
                intent.putExtra("mToday",mToday);
                intent.putExtra("mCanChange",mCanChange);
                intent.putExtra("mUsername_cos",mUsername_cos);
                startActivity(intent);
                finish();
                }
                break;
            // Unlike RIGHT, there is no check against today here, so a left fling always saves a
            // non-empty note and moves forward.
            case LEFT:

                if (TextUtils.isEmpty(mId)){
                    mId = "";
                }
                mSpecific = mEt_specific.getText().toString();
                if (!TextUtils.isEmpty(mSpecific)){

                    mHandler = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.obj.toString().equals("false")){
                                ToastUtil.showToast(Activity_scheduling_detail_next.this,"提交失败!请重新操作");
                            }else if (msg.obj.toString().equals("true")){
                                ToastUtil.showToast(Activity_scheduling_detail_next.this,"保存成功!");
                            }

                        }
                    };

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://schedule.example:8444/AjaxCalendar/Edit.cspx",mUserId,mMDate,"9:00-17:30",mTitle,mSpecific,mUsername_cos,mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }



                Intent intent1 = new Intent(this, Activity_scheduling_detail.class);

                // Example: "2020-12-31" rolls over through getAfterDay to 2021-01-01, formatted
                // "2021-01-01" and passed on as "2021-1-1".
                String[] split2 = mMDate.split("-");
                Calendar calendar2 = setCalendar(
                        Integer.parseInt(split2[0]),
                        Integer.parseInt(split2[1])-1,
                        Integer.parseInt(split2[2]));
                Calendar afterDay = getAfterDay(calendar2);
                Date time2 = afterDay.getTime();
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                String format2 = simpleDateFormat2.format(time2);
                String[] split_1 = format2.split("-");

                int month2 = Integer.parseInt(split_1[1]);
                int nextMonth2 = month2+1;
                if (nextMonth2==13){
                    nextMonth2 =1;
                }
                String nextMonthStr2 = nextMonth2+"";
                String time3 = Integer.parseInt(split_1[0]) +"-"+ month2 + "-" + Integer.parseInt(split_1[2]);
                intent1.putExtra("mDate", time3);
                intent1.putExtra("mUserId",mUserId);
                intent1.putExtra("mToday",mToday);
                intent1.putExtra("mCanChange",mCanChange);
                intent1.putExtra("mUsername_cos",mUsername_cos);
                startActivity(intent1);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Takes the zero-based month that the callers have already lowered, so "2020-3-1" gives index
     * 2. The hour, minute and second keep the current time.
     */
    public static Calendar setCalendar(int year, int month,int date) {
        Calendar cl=Calendar.getInstance();
        cl.set(year,month,date);
        return cl;
    }

    /**
     * Changes the given Calendar in place and returns the same object; add rolls over month and
     * year boundaries, so 2021-01-01 becomes 2020-12-31.
     */
    private static Calendar getBeforeDay(Calendar cl) {
        int day = cl.get(Calendar.DATE);
        cl.add(Calendar.DATE, -1);
        return cl;
    }

    /**
     * Same in-place change one day forward, so 2020-02-28 becomes 2020-02-29 in a leap year.
     */
    private static Calendar getAfterDay(Calendar cl) {
        int day = cl.get(Calendar.DATE);
        cl.add(Calendar.DATE, 1);
        return cl;
    }

    /**
     * Fills the greeting and both date labels, turns p_name into the visible save button, wires
     * the three clicks, then starts the fetch for mMDate.
     */
    private void initData() {
        mTv_titlename.setText("");
        mTv_detail.setText("尊敬的  "+mUsername_cos+"  您好!");

        mP_name.setVisibility(View.VISIBLE);
        mP_name.setText("保存");

        mTv_back.setOnClickListener(this);
        mTvbacktext.setOnClickListener(this);
        mP_name.setOnClickListener(this);

        // Both the selected date and today are labelled with their weekday, e.g. "2020-3-1  "
        // followed by the Sunday label.
        String selWeek = getWeek(mMDate);
        mTv_sel_day.setText(mMDate+"  "+selWeek);

        String week = getWeek(mToday);
        mTv_today.setText(mToday+"  "+week);


        // Set before the fetch thread starts, so the reply reaches this handler unless a save has
        // replaced mHandler first.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case OK_DAY_HAVE:
                        Gson gson2 = new Gson();
                        // PostforGetofday_have only ever posts the reply text as a String; a body
                        // of "false" is skipped and the field stays empty.
                        if (msg.obj.equals(false)||msg.obj.toString().equals("false")){

                        }else {
                            // The reply is parsed as GetSchedulingofDayJson; when its success flag
                            // is false, nothing is filled in and mId stays unset.
                            GetSchedulingofDayJson schedulingofDayJson2 = gson2.fromJson(msg.obj.toString(), GetSchedulingofDayJson.class);
                            if (schedulingofDayJson2.getSuccess()){
                                ArrayList<GetSchedulingofDay> rows = schedulingofDayJson2.getRows();
                                // Only the first row is used. A reply marked successful with no
                                // rows leaves the field empty.
                                if (!rows.isEmpty()) {
                                    mNote = rows.get(0).getNote();
                                    mId = rows.get(0).getId();
                                    mEt_specific.setText(mNote);
                                }
                            }
                        }
                        break;
                }
            }
        };
        // PostforGetofday_have blocks on the network, so it runs on a new thread; an IOException
        // is only printed, and the field stays empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PostforGetofday_have("https://schedule.example:8444/AjaxCalendar/Get.cspx", mUserId,mMDate);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Splits "year-month-day" and lowers the month to a zero-based index. Example: "2020-3-1"
     * gives index 2, and March 1, 2020 falls on a Sunday.
     */
    private String getWeek(String Sday) {
        String[] split = Sday.split("-");
        int year = Integer.parseInt(split[0]);
        int mon = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        return getFirstDayWeek(year, mon-1, day);
    }

    private void initUI() {
        mTv_back = ((TextView) findViewById(R.id.tv_back));
        mTvbacktext = ((TextView) findViewById(R.id.tv_back_text));
        mTv_titlename = ((TextView) findViewById(R.id.tv_titlename));
        mP_name = ((TextView)findViewById(R.id.p_name));

        mEt_specific = ((EditText) findViewById(R.id.et_specific));

        mTv_detail = ((TextView) findViewById(R.id.tv_detail));

        mTv_today = ((TextView) findViewById(R.id.tv_today));
        mTv_sel_day = ((TextView) findViewById(R.id.tv_sel_day));
    }


    /**
     * Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so each valid date gets one of
     * the seven labels. The hour and minute keep the current time and do not affect the weekday.
     */
    private String getFirstDayWeek(int year, int month,int day) {

        Calendar cal = Calendar.getInstance();

        cal.set(year, month, day);
        int week = cal.get(Calendar.DAY_OF_WEEK);

        String weekName = "";

        switch (week) {
            case 1:
                weekName = "周天";
                break;
            case 2:
                weekName = "周一";
                break;
            case 3:
                weekName = "周二";
                break;
            case 4:
                weekName = "周三";
                break;
            case 5:
                weekName = "周四";
                break;
            case 6:
                weekName = "周五";
                break;
            case 7:
                weekName = "周六";
                break;
            default:
                break;
        }
        return weekName;
    }

    // A horizontal fling of at least a third of the screen width switches the day
    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The threshold comes from the current display width, read on each fling.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            float abs_x = Math.abs(x);
            float abs_y = Math.abs(y);
            // width / 3 is integer division, e.g. 1080 pixels gives 360; only horizontal travel
            // counts, however far the finger moves vertically.
            if (x > 0 && abs_x >= width / 3) {
                doResult(RIGHT);
            } else if (x < 0 && abs_x >= width / 3) {
                doResult(LEFT);
            }
            // The fling is reported as handled even when it is too short to move to another day.
            return true;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation; "No" only closes the dialog, "Yes" returns to
        // Activity_scheduling with the user id, mCanChange and the name but no date, and the note
        // is not saved.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new android.support.v7.app.AlertDialog.Builder(this).setTitle("温馨提示")
                    .setCancelable(false)
                    .setMessage("是否放弃本次操作")
                    .setNegativeButton("否",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {}
                    })
                    .setPositiveButton("是",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int which) {

                            Intent intent = new Intent(Activity_scheduling_detail_next.this, Activity_scheduling.class);
                            intent.putExtra("mUserId",mUserId);
                            intent.putExtra("mCanChange",mCanChange);
                            intent.putExtra("mUsername_cos",mUsername_cos);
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
        final Intent[] intent = new Intent[1];
        switch (v.getId()){
            case R.id.tv_back_text:
            case R.id.tv_back:
                // Both back views show the same confirmation as the hardware back key, with the
                // same result.
                new android.support.v7.app.AlertDialog.Builder(this).setTitle("温馨提示")
                        .setCancelable(false)
                        .setMessage("是否放弃本次操作")
                        .setNegativeButton("否",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {}
                        })
                        .setPositiveButton("是",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {

                                Intent intent = new Intent(Activity_scheduling_detail_next.this, Activity_scheduling.class);
                                intent.putExtra("mUserId",mUserId);
                                intent.putExtra("mCanChange",mCanChange);
                                intent.putExtra("mUsername_cos",mUsername_cos);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                break;
            case R.id.p_name:

                // The save button uses the same rule as a fling: a non-empty note is posted, and
                // an empty one sends nothing.
                mSpecific = mEt_specific.getText().toString();
                if (TextUtils.isEmpty(mId)){
                    mId = "";
                }
                if (!TextUtils.isEmpty(mSpecific)){

                    mHandler = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.obj.toString().equals("false")){
                                ToastUtil.showToast(Activity_scheduling_detail_next.this,"提交失败!请重新操作");
                            }else if (msg.obj.toString().equals("true")){
                                ToastUtil.showToast(Activity_scheduling_detail_next.this,"保存成功!");
                            }

                        }
                    };

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PostforGetofday("https://schedule.example:8444/AjaxCalendar/Edit.cspx",mUserId,mMDate,"9:00-17:30",mTitle,mSpecific,mUsername_cos,mId);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

                // Goes straight back to Activity_scheduling without waiting for the save reply,
                // which is still delivered to the handler set above.
                intent[0] = new Intent(this,Activity_scheduling.class);
                intent[0].putExtra("mUserId",mUserId);
                intent[0].putExtra("mCanChange",mCanChange);
                intent[0].putExtra("mUsername_cos",mUsername_cos);
                startActivity(intent[0]);
                finish();
                break;
        }
    }

    /**
     * Runs synchronously on the calling thread. A network error posts "false" before rethrowing,
     * and so does a failed HTTP status.
     */
    private void PostforGetofday(String url, String userid,String date,String time,String title,String note,String fullname,String id) throws IOException {
        Response response;
        try {
            // execute() sends the request on the calling thread and waits for the response; all
            // seven fields go as POST parameters, with time fixed at "9:00-17:30".
            response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("day")
                .params("userId",userid)
                .params("date",date)
                .params("time",time)
                .params("title",title)
                .params("note",note)
                .params("fullname",fullname)
                .params("id",id)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        } catch (IOException e) {
            // Posting "false" first lets the main thread show the failure toast, and the rethrow
            // reaches the calling thread's catch, which prints the stack trace.
            mHandler.obtainMessage(OK_DAY,"false").sendToTarget();
            throw e;
        }
        if (response.isSuccessful()) {
            // The whole body is read into a String and posted; the save handlers react only when
            // it is exactly "true" or "false".
            String result = response.body().string();
            mHandler.obtainMessage(OK_DAY,result).sendToTarget();
        } else {
            // The unread body is closed to release the connection before failure is reported.
            response.body().close();
            mHandler.obtainMessage(OK_DAY,"false").sendToTarget();
        }
    }
    /**
     * Fetches the entry for one user and date. Unlike saving, a reply with a failed status sends
     * nothing, so the field stays empty.
     */
    private void PostforGetofday_have(String url, String userid,String date) throws IOException {
        // Uses the same cache key "day" as the save request; execute() blocks the calling thread
        // until the reply arrives.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("day")
                .params("userId",userid)
                .params("date",date)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The raw reply text is posted under OK_DAY_HAVE and parsed on the main thread in
            // initData's handler.
            mHandler.obtainMessage(OK_DAY_HAVE,result).sendToTarget();
        } else {
            // Only the body is closed and no message is sent, so a failed status leaves the field
            // empty.
            response.body().close();
        }
    }
}
