/*
 * Shows a month calendar and, for the chosen day, the first and last check-in times plus late and
 * early-leave badges fetched from a server. onViewCreated binds the views, builds today's date
 * string and starts a background request for it, and tapping a calendar day builds the selected
 * date and starts another. Each background request posts its raw response, tagged with the date it
 * asked for, to mHandler. The handler updates the views only if that date still equals mDate and
 * the view still exists, so mDate is the shared state that ties replies to the current selection.
 */
package com.tellator.www.yyb.fragment_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CheckInOfWork;
import com.tellator.www.yyb.bean_askme.CheckInOfWorkJson;
import com.tellator.www.yyb.ui.MonthDateView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class fragment_checking_in_my extends Fragment implements View.OnClickListener {
    //view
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
    @Bind(R.id.monthDateView)
    MonthDateView monthDateView;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_go_to_work)
    TextView mTvGoToWork;
    @Bind(R.id.tv_get_off_work)
    TextView mTvGetOffWork;
    @Bind(R.id.tv_isLater)
    TextView mTvIsLater;
    @Bind(R.id.tv_isEaly)
    TextView mTvIsEaly;
    @Bind(R.id.ll_checking_in_day)
    LinearLayout mLlCheckingInDay;
    @Bind(R.id.ll_islater)
    LinearLayout mLlIslater;
    @Bind(R.id.ll_isEaly)
    LinearLayout mLlIsEaly;

    /**
     * Selected date as yyyy-MM-dd, on the UI thread. Each request takes a copy of it.
     */
    private String mDate;
    /**
     * Today's date in the same yyyy-MM-dd form as mDate; it is set once in initUI and used for the
     * first request.
     */
    private String mToday;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checking_in_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
    }

    /**
     * Hooks up the calendar's date labels and day-tap callback. It runs on view creation and again
     * after each month arrow click, so the callback is set anew each time.
     */
    private void initData() {
        monthDateView.setTextView(mDateText, mWeekText);
        monthDateView.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                // Badges from the previous day are hidden before the request because handleMessage
                // only ever makes them visible and never hides them.
                mTvIsEaly.setVisibility(View.GONE);
                mTvIsLater.setVisibility(View.GONE);
                // The calendar's month is zero-based, hence the +1; for example, month index 2 and
                // day 5 produce the suffix -03-05.
                mDate = monthDateView.getmSelYear() + "-" + String.
                        format("%02d", (monthDateView.getmSelMonth() + 1)) + "-" +
                        String.format("%02d", (monthDateView.getmSelDay()));
                ToastUtil.showToast(getContext(), mDate);
                final String date = mDate;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestToCheck("https://punch.example:8444/AjaxPunch/Get.cspx",date,date,"");
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The failure is tagged with the same date, so the handler can drop it
                            // if the selection has moved on since.
                            sendResult(FAIL_CHECK_IN, null, date);
                        }
                    }
                }).start();
            }
        });
    }

    private void initUI() {
        monthDateView.setTextView(mDateText, mWeekText);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        // Pads the month by hand: index 8 gives 9, which is not above 9, so it becomes 09, while
        // index 9 gives 10 and stays as is. The day uses %02d for the same effect.
        mToday = monthDateView.getmCurrYear() + "-" +
                (monthDateView.getmCurrMonth() + 1 > 9 ? monthDateView.getmCurrMonth() + 1 :
                        "0"+ (monthDateView.getmCurrMonth() + 1)) + "-"
                + String.format("%02d", monthDateView.getCurrDay());
        // mDate starts as today so that the first response passes the date check in handleMessage.
        mDate = mToday;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToCheck("https://punch.example:8444/AjaxPunch/Get.cspx",mToday,mToday,"");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // The arrow moves the calendar by one month, and initData then re-attaches the
                // labels and the day callback; no request is sent until a day is tapped.
                monthDateView.onLeftClick();
                initData();
                break;

            case R.id.iv_right:
                monthDateView.onRightClick();
                initData();
                break;
            default:
                break;
        }
    }


    private static final int OK_CHECK_IN = 1;
    private static final int FAIL_CHECK_IN = 2;

    private void sendResult(int what, Object obj, String date) {
        // obtainMessage ties the message to mHandler, so sendToTarget delivers it on the handler's
        // looper instead of the worker thread. The date rides in the Bundle because what and obj
        // are already in use.
        Message msg = mHandler.obtainMessage(what, obj);
        Bundle data = new Bundle();
        data.putString("date", date);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * Blocking call, so call it only off the main thread. A non-successful response is closed and
     * dropped, and the views keep their last values. Every date shares the one cache key.
     */
    private void requestToCheck(String url, String startDate, String endDate, String isAbnormal) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("CHECK_IN")
                .params("startDate", startDate)
                .params("endDate", endDate)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Only a successful response reaches the handler, keyed by startDate, which both callers
        // pass equal to endDate.
        if (response.isSuccessful()) {
            String result = response.body().string();
            sendResult(OK_CHECK_IN, result, startDate);
        } else {
            response.body().close();
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; every view update in this class happens here.
     */
    Handler mHandler = new Handler(){
        private CheckInOfWork mCheckInOfWork;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages that arrive after the view is destroyed, and stale ones: if day A is
            // tapped and then day B, A's late reply still carries A, no longer matches mDate, and
            // is ignored.
            if (getView() == null || !TextUtils.equals(msg.getData().getString("date"), mDate)) return;
            Gson gson = new Gson();
            switch (msg.what) {
                case OK_CHECK_IN:
                    // An empty body or the literal false counts as no record for the day: a toast
                    // is shown and both time fields are cleared.
                    if (TextUtils.isEmpty(msg.obj.toString()) || msg.obj.toString().equals("false")){
                        ToastUtil.showToast(getContext(),"当前无记录,请核对是否忘打卡!");
                        mTvGetOffWork.setText("");
                        mTvGoToWork.setText("");
                        return;
                    }
                    CheckInOfWorkJson checkInOfWorkJson =
                            gson.fromJson(msg.obj.toString(),CheckInOfWorkJson.class);
                    // A missing success flag or an empty row list is handled the same way as no
                    // record; below, only the first row is read.
                    if (!checkInOfWorkJson.getSuccess() || checkInOfWorkJson.getRows().size()==0){
                        ToastUtil.showToast(getContext(),"当前无记录,请核对是否忘打卡!");
                        mTvGetOffWork.setText("");
                        mTvGoToWork.setText("");
                        return;
                    }
                    ArrayList<CheckInOfWork> checkInOfWorks = checkInOfWorkJson.getRows();
                    mCheckInOfWork = checkInOfWorks.get(0);
                    // The go-to-work field shows the row's minimum time and the get-off-work field
                    // its maximum time.
                    mTvGoToWork.setText(mCheckInOfWork.getMinTime());
                    mTvGetOffWork.setText(checkInOfWorks.get(0).getMaxTime());
                    // A badge appears only when its flag is exactly the string 1; any other value
                    // leaves the badge as it was.
                    if (!TextUtils.isEmpty(mCheckInOfWork.getIsEaly())&& mCheckInOfWork.getIsEaly().equals("1"))
                    {
                        mTvIsEaly.setText("早退");
                        mTvIsEaly.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(mCheckInOfWork.getIsLater())&& mCheckInOfWork.getIsLater().equals("1"))
                    {
                        mTvIsLater.setText("迟到");
                        mTvIsLater.setVisibility(View.VISIBLE);
                    }
                    break;
                case FAIL_CHECK_IN:
                    // A failed request clears both times but leaves the badges, which
                    // onClickOnDate has already hidden.
                    mTvGetOffWork.setText("");
                    mTvGoToWork.setText("");
                    break;
            }
        }
    };
}
