/*
 * Shows a month of attendance records in a list and lets the user switch between the current month
 * and the previous one with two arrow images or a horizontal fling. monthIndex is the shared
 * state: "1" means the current month and "0" the previous one. gotright and gotoleft change it and
 * then call initData, which captures it and requests that month on a new thread. requestToCheck
 * posts the reply body to mHandler with the month in arg1. The handler drops replies whose month
 * no longer matches, then parses the rest with Gson and hands the rows to MyAdapter, and network
 * failures come back through the same handler.
 */
package com.tellator.www.yyb.fragment_askme;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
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
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Response;

public class fragment_checking_in_all extends Fragment {

    /**
     * Message code for a successful HTTP reply; arg1 carries the month index and obj the body
     * text.
     */
    private static final int OK_CHECK_IN = 1;
    /**
     * Null until initUI runs, so onTouchEvent must only be called after onViewCreated.
     */
    private GestureDetector gestureDetector;
    //定义格式
    private String mFormat;
    //上一个月的月份
    private String mLastmon;
    //上月月份
    private String mMon;
    private ArrayList<CheckInOfWork> mCheckInOfWorks;

    //定义这个月得月份索引值
    private String monthIndex = "1";
    private MyAdapter mAdapter;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.date_text)
    TextView mDateText;
    @Bind(R.id.date_operator_ll)
    LinearLayout mDateOperatorLl;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.lv_checking_all)
    ListView mLvCheckingAll;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the list and toasts are updated on that thread while requests run on worker threads.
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
                    // An empty body or the literal text false counts as no records: the list is
                    // cleared and a toast says so.
                    if (TextUtils.isEmpty(msg.obj.toString()) || msg.obj.toString().equals("false")) {
                        mLvCheckingAll.setAdapter(null);
                        ToastUtil.showToast(getContext(), "当前无记录");
                    } else {
                        //JSON数据解析
                        CheckInOfWorkJson checkInOfWorkJson = gson.fromJson(msg.obj.toString(), CheckInOfWorkJson.class);
                        // Rows are shown only when success is true and at least one row came back;
                        // otherwise the list is cleared as in the empty-body case.
                        if (checkInOfWorkJson.getSuccess() && checkInOfWorkJson.getRows().size() != 0) {
                            mCheckInOfWorks = checkInOfWorkJson.getRows();
                            // A fresh adapter is built for each accepted reply, so the list shows
                            // exactly the rows of the latest matching month.
                            mAdapter = new MyAdapter(mCheckInOfWorks);
                            mLvCheckingAll.setAdapter(mAdapter);
                        } else {
                            mLvCheckingAll.setAdapter(null);
                            ToastUtil.showToast(getContext(), "当前无记录");
                        }
                    }
                    break;
            }
        }

    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checking_in_all, container, false);
        // Fills the @Bind fields through the generated binder; initUI, run from onViewCreated,
        // relies on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        gestureDetector = new GestureDetector(getContext(), onGestureListener);
        //获得当前的年份和月份
        DateFormat fileDateFormat = new SimpleDateFormat("yyyy年MM");
        // mFormat is the year, the character 年 and the two-digit month, so splitting on 年 yields
        // the year and the month as separate numbers.
        mFormat = fileDateFormat.format(new Date());
        mDateText.setText(mFormat);
        String[] sp = mFormat.split("年");
        //因为是往前推,所以当前得月份减一
        int lastMonth = Integer.parseInt(sp[1]) - 1;
        int lastYear = Integer.parseInt(sp[0]);
        //一月的上个月是去年十二月
        if (lastMonth == 0) {
            lastMonth = 12;
            lastYear--;
        }
        // Worked example: current month 07 gives lastMonth 6, padded to "06". Current month 01
        // gives 0, which becomes 12 with the year lowered by one, so mLastmon names December of
        // the previous year.
        mMon = String.format("%02d", lastMonth);
        mLastmon = lastYear + "年" + mMon;
        // monthIndex starts as "1", so the first load is the current month.
        initData();
    }

    //按当前月份索引获取考勤数据
    private void initData() {
        // index fixes the month for this request; the error callback compares it with monthIndex
        // to ignore failures for a month the user has already left.
        final String index = monthIndex;
        //请求网络数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The call blocks this worker thread until the reply arrives or fails.
                    requestToCheck("https://checkin.example:8444/AjaxPunch/Get.cspx", index);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null getView() means the view is gone, so the list is not touched;
                            // a changed monthIndex means the failure belongs to a month no longer
                            // shown.
                            if (getView() != null && index.equals(monthIndex)) {
                                mLvCheckingAll.setAdapter(null);
                                ToastUtil.showToast(getContext(), "网络请求失败");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // The swipe threshold is a third of the screen width, using integer division: a width
            // of 1080 pixels gives 360, so a fling must move at least 360 pixels sideways.
            int width = windowManager.getDefaultDisplay().getWidth();
            int height = windowManager.getDefaultDisplay().getHeight();

            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            float xVerticalDistance = Math.abs(x);
            float yVerticalDistance = Math.abs(y);
            // A rightward fling goes to the current month and a leftward one to the previous
            // month. Only the horizontal distance decides, and true is returned either way.
            if (x > 0 && xVerticalDistance >= width / 3) {
                gotright();
            } else if (x < 0 && xVerticalDistance >= width / 3) {
                gotoleft();
            }
            return true;
        }
    };

    /**
     * The binder routes clicks on both arrows here, and the view id picks the direction.
     */
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://上一个月
                gotoleft();
                break;

            case R.id.iv_right://当前月
                gotright();
                break;
        }
    }

    private void gotright() {
        // Does nothing when the current month is already shown, avoiding a duplicate request.
        // monthIndex is set before initData because initData captures it for the request and for
        // the stale-reply checks.
        if (!monthIndex.equals("1")) {
            mDateText.setText(mFormat);
            monthIndex = "1";
            initData();
        }
    }

    private void gotoleft() {
        // Same pattern for the previous month, index "0".
        if (!monthIndex.equals("0")) {
            mDateText.setText(mLastmon);
            monthIndex = "0";
            initData();
        }
    }

    //请求网络数据
    private void requestToCheck(String checkUrl, String monthIndex) throws IOException {
        // Synchronous POST that sends the month as parameter monthIndex; both months use the same
        // cache key CHECK_IN.
        Response response = OkHttpUtils.post(checkUrl)
                .tag(this)//
                .cacheKey("CHECK_IN")//
                .params("monthIndex", monthIndex)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A failed response is closed and posts nothing; the list keeps whatever it showed.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The body is read here on the worker thread. The month is parsed back to an int for
            // arg1 so that the handler can compare it with the month now shown.
            mHandler.obtainMessage(OK_CHECK_IN, Integer.parseInt(monthIndex), 0, result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    //触摸事件进行滑动操作
    public boolean onTouchEvent(MotionEvent event) {
        // Fragment has no touch callback of its own, so flings reach onFling only if something
        // forwards touch events to this method.
        return gestureDetector.onTouchEvent(event);
    }

    //数据填充
    private class MyAdapter extends BaseAdapter {

        /**
         * Keeps the list it was given, not a copy; each reply builds a new adapter around a new
         * list.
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
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; the holder kept in the tag
            // lets reused rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.lv_checking_in_my_list_item, null);
                holder.tv_data = (TextView) convertView.findViewById(R.id.tv_data);
                holder.tv_on_duty = (TextView) convertView.findViewById(R.id.tv_on_duty);
                holder.tv_off_duty = (TextView) convertView.findViewById(R.id.tv_off_duty);
                holder.tv_other = (TextView) convertView.findViewById(R.id.tv_other);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CheckInOfWork checkInOfWork = checkInOfWorks.get(position);
            holder.tv_data.setText(checkInOfWork.getPunchDate());
            holder.tv_on_duty.setText(checkInOfWork.getMinTime());
            holder.tv_off_duty.setText(checkInOfWork.getMaxTime());
            // The last column shows 无 only when IsAbnormail is exactly "0"; any other value,
            // including null, shows 异常.
            holder.tv_other.setText("0".equals(checkInOfWork.getIsAbnormail()) ? "无" : "异常");

            return convertView;
        }
    }

    /**
     * Caches the four text views of one row, with one holder stored in each row view's tag.
     */
    private class ViewHolder {
        TextView tv_data;
        TextView tv_on_duty;
        TextView tv_off_duty;
        TextView tv_other;
    }
}
