/*
 * Displays order statistics for a period and an optional area. The user picks a day, month or year
 * tab, or a custom start and end date, and can choose an area from a popup list; the screen then
 * requests aggregated counts and fills a grid of order, quantity and price cells. Network calls
 * run on new threads and hand their raw response strings to mHandler, which parses them with Gson
 * and updates the views on the main thread. The fields mDataType, mStartDate, mEndDate and
 * mUserAreaCode hold the current query, and getDDFX copies them before each request. A loading
 * dialog opens before every request, and every handler path closes it.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.FenXiData;
import com.tellator.www.yyb.bean_askme.FenXiDataJson;
import com.tellator.www.yyb.bean_askme.FenXiZhongXin;
import com.tellator.www.yyb.bean_askme.FenXiZhongXinJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Response;

/**
 * 订单分析
 */

public class Activity_dingdanfenxi extends AppCompatActivity
{

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    /**
     * The begin and end controls are row layouts that wrap the date labels, and tapping them opens
     * the date picker.
     */
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    /**
     * This clear icon appears after a date is picked and hides again when the range is cleared or
     * a tab is chosen.
     */
    @Bind(R.id.tv_begintime_clear)
    ImageView mTvBegintimeClear;
    /**
     * Its text is the key that getTestArea sends, and it is overwritten with the short name of the
     * chosen area.
     */
    @Bind(R.id.et_dingdanleixing)
    EditText mEtDingdanleixing;
    @Bind(R.id.im_dingdanleixing)
    ImageView mImDingdanleixing;
    @Bind(R.id.ll_dingdanleixing)
    LinearLayout mLlDingdanleixing;
    /**
     * One tab is highlighted when a tab-based query runs. Picking a custom date removes all
     * highlights.
     */
    @Bind(R.id.todey)
    TextView mTodey;
    @Bind(R.id.month)
    TextView mMonth;
    @Bind(R.id.year)
    TextView mYear;
    /**
     * An active tab's underline is 2 pixels high in the title colour, and an inactive one is 1
     * pixel high in the hint colour.
     */
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    /**
     * Pulling down runs getDDFX, and the handler stops the spinner on every count response.
     */
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.et_dingdanleixing_clear)
    ImageView mEtDingdanleixingClear;
    /**
     * Order, count and price triples per category begin here. setO zeroes all of them, and
     * fillData writes one triple at a time.
     */
    @Bind(R.id.tv_listAll_order)
    TextView mTvListAllOrder;
    @Bind(R.id.tv_listAll_count)
    TextView mTvListAllCount;
    @Bind(R.id.tv_listAll_price)
    TextView mTvListAllPrice;
    @Bind(R.id.tv_zhognxin_order)
    TextView mTvZhognxinOrder;
    @Bind(R.id.tv_zhognxin_count)
    TextView mTvZhognxinCount;
    @Bind(R.id.tv_zhognxin_price)
    TextView mTvZhognxinPrice;
    @Bind(R.id.tv_daili_order)
    TextView mTvDailiOrder;
    @Bind(R.id.tv_daili_count)
    TextView mTvDailiCount;
    @Bind(R.id.tv_daili_price)
    TextView mTvDailiPrice;
    @Bind(R.id.tv_keyan_order)
    TextView mTvKeyanOrder;
    @Bind(R.id.tv_keyan_count)
    TextView mTvKeyanCount;
    @Bind(R.id.tv_keyan_price)
    TextView mTvKeyanPrice;
    @Bind(R.id.tv_zhiyin_order)
    TextView mTvZhiyinOrder;
    @Bind(R.id.tv_zhiyin_count)
    TextView mTvZhiyinCount;
    @Bind(R.id.tv_zhiyin_price)
    TextView mTvZhiyinPrice;
    @Bind(R.id.tv_h_order)
    TextView mTvHOrder;
    @Bind(R.id.tv_h_count)
    TextView mTvHCount;
    @Bind(R.id.tv_h_price)
    TextView mTvHPrice;
    @Bind(R.id.tv_l_order)
    TextView mTvLOrder;
    @Bind(R.id.tv_l_count)
    TextView mTvLCount;
    @Bind(R.id.tv_l_price)
    TextView mTvLPrice;
    @Bind(R.id.tv_bendi_order)
    TextView mTvBendiOrder;
    @Bind(R.id.tv_bendi_count)
    TextView mTvBendiCount;
    @Bind(R.id.tv_bendi_price)
    TextView mTvBendiPrice;
    @Bind(R.id.tv_waidi_order)
    TextView mTvWaidiOrder;
    @Bind(R.id.tv_waidi_count)
    TextView mTvWaidiCount;
    @Bind(R.id.tv_waidi_price)
    TextView mTvWaidiPrice;
    @Bind(R.id.tv_kaipiao_order)
    TextView mTvKaipiaoOrder;
    @Bind(R.id.tv_kaipiao_count)
    TextView mTvKaipiaoCount;
    @Bind(R.id.tv_kaipiao_price)
    TextView mTvKaipiaoPrice;
    @Bind(R.id.tv_chexiao_order)
    TextView mTvChexiaoOrder;
    @Bind(R.id.tv_chexiao_count)
    TextView mTvChexiaoCount;
    @Bind(R.id.tv_chexiao_price)
    TextView mTvChexiaoPrice;
    @Bind(R.id.tv_baogao_order)
    TextView mTvBaogaoOrder;
    @Bind(R.id.tv_baogao_count)
    TextView mTvBaogaoCount;
    @Bind(R.id.tv_baogao_price)
    TextView mTvBaogaoPrice;
    /**
     * These single summary lines are filled from countOrderNo by the personList, hospitalMes,
     * doctorOffice and doctorName rows.
     */
    @Bind(R.id.tv_yewu_count)
    TextView mTvYewuCount;
    @Bind(R.id.tv_hospital_count)
    TextView mTvHospitalCount;
    @Bind(R.id.tv_keshi_count)
    TextView mTvKeshiCount;
    @Bind(R.id.tv_yisheng_count)
    TextView mTvYishengCount;
    /**
     * The search panel is shown and hidden by the p_name click, together with isSearch.
     */
    @Bind(R.id.ll_show_search)
    LinearLayout mLlShowSearch;
    /**
     * These hold today's date. date() refreshes them just before a picker opens, and the picker
     * uses them as its initial selection.
     */
    private int year;
    private int month;
    private int day;
    private MySelfDialog mMySelfDialog;
    /**
     * The menu is rebuilt on every successful area lookup, anchored to the area field and shown at
     * once.
     */
    private PopupMenu mPopupMenu;
    /**
     * This holds the latest area rows. The menu listener reads its own rows parameter, which is
     * this same list.
     */
    private ArrayList<FenXiZhongXin> mFenXiZhongXins;
    /**
     * This value is sent as dateType: d, m or y from the tabs, or 0 after a custom date is picked.
     * getMonthData sets it to m inside initUI before the first request.
     */
    private String mDataType;
    /**
     * The start and end dates are held as text in the form the picker writes, or as empty strings.
     * getData rewrites them from the labels before each count request.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * The area code starts empty, is set from the popup and returns to empty when the area is
     * cleared. It is sent with each count request as it is.
     */
    private String mUserAreaCode = "";


    /**
     * These are the Message.what codes for mHandler. OK_FENXI carries the count response and
     * OK_ZHONGXIN the area list, each as a String in obj.
     */
    private static final int OK_FENXI = 1;
    private static final int OK_ZHONGXIN = 2;


    /**
     * setContentView must come before ButterKnife.bind so the ids can be found. initUI comes after
     * binding because it uses the fields and starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdanfenxi_askme);
        // This keeps the soft keyboard closed when the screen opens, even though the area EditText
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * initUI sets the title texts, wires pull-to-refresh and the area text watcher, and loads the
     * month view as the initial data.
     */
    private void initUI() {
        mTvTitlename.setText("订单分析");
        mPName.setText("搜索");
        mPName.setVisibility(View.VISIBLE);
        // A refresh sends the current filters again through getDDFX, which also closes the search
        // panel.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDDFX();
            }
        });

        // This selects the month tab and starts the first request, so the screen opens on monthly
        // figures.
        getMonthData();

        mEtDingdanleixing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the field rather than s. The clear icon appears once the text reaches
                // two characters, whether typed or set from the popup; only the clear branch in
                // onClick hides it.
                final String Dname = mEtDingdanleixing.getText().toString();
                if (Dname.length() >= 2) {
                    mEtDingdanleixingClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Looks up areas matching the typed text (sent as key) and opens them as a popup once
     * OK_ZHONGXIN arrives; an I/O failure posts an empty body, so the handler closes the dialog.
     */
    private void getTestArea() {

        // The key is read on the main thread before the worker starts, because the worker must not
        // touch views.
        final String key = mEtDingdanleixing.getText().toString();
        initDialog();
        // The blocking execute call runs off the main thread, and its result comes back only
        // through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToZhongXinDi("https://iam.lab.example:8444/AjaxTestArea/Get.cspx", "1", key);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(OK_ZHONGXIN, "").sendToTarget();
                }
            }
        }).start();
    }

    /**
     * getDDFX starts a count request with the current filters. It first closes the search panel
     * and clears isSearch, so the next p_name tap reopens the panel instead of searching. It then
     * loads the date fields from the labels through getData.
     */
    private void getDDFX() {
        mPName.setText("搜索");
        mLlShowSearch.setVisibility(View.GONE);
        isSearch = false;
        getData();
        // The filter fields are copied into finals so the worker sends the values from this
        // moment, even if a tap changes the fields while the request runs.
        final String startDate = mStartDate;
        final String endDate = mEndDate;
        final String dataType = mDataType;
        final String userAreaCode = mUserAreaCode;
        // The dialog opens on the main thread before the worker starts. Each OK_FENXI branch in
        // the handler closes it.
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestTofenxi("https://iam.lab.example:8444/AjaxCount/Get.cspx", startDate, endDate, dataType, userAreaCode, "mainPage");
                } catch (IOException e) {
                    e.printStackTrace();
                    // Posting an empty string sends the failure through the handler's no-data
                    // branch, which closes the dialog, stops refreshing and zeroes the cells.
                    mHandler.obtainMessage(OK_FENXI, "").sendToTarget();
                }
            }
        }).start();
    }

    /**
     * getData turns the date labels into query values. A label still showing its initial text
     * counts as no date, so an untouched range sends two empty strings.
     */
    private void getData() {
        String begintime = mTvBegintime.getText().toString();
        String endtime = mTvEndtime.getText().toString();
        if (begintime.equals("开始时间")) {
            begintime = "";
        }
        mStartDate = begintime;
        if (endtime.equals("结束时间")) {
            endtime = "";
        }
        mEndDate = endtime;
    }


    @OnClick({R.id.bt_begintime, R.id.bt_endtime, R.id.tv_begintime_clear, R.id.et_dingdanleixing_clear, R.id.im_dingdanleixing, R.id.todey, R.id.month, R.id.year, R.id.tv_back, R.id.tv_back_text, R.id.p_name, R.id.ll_dingdanleixing, R.id.et_dingdanleixing})
    public void onClick(View view) {
        switch (view.getId()) {
            // Picking a start date switches dateType to 0 and removes every tab highlight. No
            // request is sent until p_name is tapped with the panel open or the user pulls to
            // refresh.
            case R.id.bt_begintime://选择起始日期
                // date() must run before the picker opens so the picker starts on today.
                date();
                mDataType = "0";
                setAllLineColor();
                datePickerDialog(mTvBegintime);
                break;
            case R.id.bt_endtime://选择结束日期
                date();
                mDataType = "0";
                setAllLineColor();
                datePickerDialog(mTvEndtime);
                break;
            // This resets both labels to their initial text so the next getData also gives empty
            // dates. mDataType is left unchanged, so it may still be 0.
            case R.id.tv_begintime_clear://清除时间
                mTvBegintimeClear.setVisibility(View.GONE);
                mTvBegintime.setText("开始时间");
                mTvEndtime.setText("结束时间");
                mStartDate = "";
                mEndDate = "";
                break;
            // The area filter is cleared both in the field and in mUserAreaCode, which the popup
            // had set.
            case R.id.et_dingdanleixing_clear://清除订单类型
                mEtDingdanleixingClear.setVisibility(View.GONE);
                mEtDingdanleixing.setText("");
                mUserAreaCode = "";
                break;
            // The icon and its row both start the area lookup.
            case R.id.im_dingdanleixing://获取检测中心的地方
            case R.id.ll_dingdanleixing:
                getTestArea();
                break;
            // setAllLineColorwithtype also clears any custom dates, so a tab query is never
            // combined with a picked range.
            case R.id.todey://按日获取订单信息
                setAllLineColorwithtype();
                mDataType = "d";
                mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                // setHeight is in pixels. A value of 2 marks the active tab, and the reset sets 1.
                mTvTodayLine.setHeight(2);
                getDDFX();
                break;
            case R.id.month://按月获取订单信息
                getMonthData();
                break;
            case R.id.year://按年获取订单信息
                setAllLineColorwithtype();
                mDataType = "y";
                mYear.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setHeight(2);
                getDDFX();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            // The search works in two steps. The first tap opens the panel and sets isSearch. The
            // next tap sends the query, and getDDFX closes the panel again.
            case R.id.p_name://搜索或开始搜索
                if (isSearch) {
                    getDDFX();
                } else {
                    mPName.setText("开始搜索");
                    mLlShowSearch.setVisibility(View.VISIBLE);
                    isSearch = true;
                }
                break;
        }
    }

    /**
     * getMonthData handles the month tab and is also called from initUI. mDataType is set before
     * setAllLineColorwithtype, which leaves that field alone.
     */
    private void getMonthData() {
        mDataType = "m";
        setAllLineColorwithtype();
        mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setHeight(2);
        getDDFX();
    }

    /**
     * This resets every tab's style and also clears the custom date range and its labels. It runs
     * before a tab is highlighted.
     */
    private void setAllLineColorwithtype() {
        mTvBegintimeClear.setVisibility(View.GONE);
        mTvBegintime.setText("开始时间");
        mTvEndtime.setText("结束时间");
        mStartDate = "";
        mEndDate = "";
        mMonth.setTextColor(getResources().getColor(R.color.TextColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvMonthLine.setHeight(1);
        mYear.setTextColor(getResources().getColor(R.color.TextColor));
        mTvYearLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvYearLine.setHeight(1);
        mTodey.setTextColor(getResources().getColor(R.color.TextColor));
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvTodayLine.setHeight(1);
    }

    /**
     * This resets the tab styles only and keeps any picked dates. It runs when the user chooses a
     * custom date.
     */
    private void setAllLineColor() {
        mMonth.setTextColor(getResources().getColor(R.color.TextColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvMonthLine.setHeight(1);
        mYear.setTextColor(getResources().getColor(R.color.TextColor));
        mTvYearLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvYearLine.setHeight(1);
        mTodey.setTextColor(getResources().getColor(R.color.TextColor));
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvTodayLine.setHeight(1);
    }

    /**
     * date() stores the current calendar date in the year, month and day fields for the picker.
     */
    private void date() {//获取当前的日期
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);//月份从0开始
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    // 修改时间
    private void datePickerDialog(final TextView bttime) {
        // The picker starts on the year, month and day from date(). The listener's own year
        // parameter shadows the field.
        new DatePickerDialog(Activity_dingdanfenxi.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. %d adds no padding, so month
                        // index 0 and day 9 give the year followed by -1-9.
                        String date = String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth);
                        bttime.setText(date);
                        // Any picked date makes the range clear icon visible.
                        mTvBegintimeClear.setVisibility(View.VISIBLE);
                    }
                }, year, month, day).show();
    }

    /**
     * 获取中心地
     */
    private void requestToZhongXinDi(String url, String isAPP, String key) throws IOException {
        // execute blocks, so this method must run on a worker thread. Both this request and
        // requestTofenxi use the cache key fenxi with CacheMode.DEFAULT.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("fenxi")
                .params("isAPP", isAPP)
                .params("key", key)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A failed response posts an empty body, so the handler closes the dialog.
        if (response.isSuccessful()) {
            // body().string() reads the whole body. The raw JSON text goes to the handler for
            // parsing on the main thread.
            String result = response.body().string();
            mHandler.obtainMessage(OK_ZHONGXIN, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_ZHONGXIN, "").sendToTarget();
        }
    }

    /**
     * Set to true by the search button in onClick when the panel opens; getDDFX sets it to false.
     */
    private boolean isSearch = false;

    /**
     * 去服务器请求订单分析数据
     */
    private void requestTofenxi(String url, String startDate, String endDate, String dataType, String userAreaCode, String pageType) throws IOException {
        // This follows the same blocking pattern as the area lookup. pageType and isOld are fixed,
        // and the other parameters come from the values getDDFX copied.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("fenxi")
                .params("pageType", pageType)
                .params("userAreaCode", userAreaCode)
                .params("dateType", dataType)//d 日 m 月 y 年，选择起止日期时为 0
                .params("startDate", startDate)
                .params("endDate", endDate)
                .params("isOld", "0")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A non-success status closes the body and posts an empty string, which the handler treats
        // as no data.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_FENXI, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_FENXI, "").sendToTarget();
        }
    }


    /**
     * The handler is created while the activity is constructed on the main thread, so it runs
     * there. That lets the worker threads update views by posting messages to it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case OK_FENXI:
                    // msg.obj + "" turns the object into text. An empty string or the literal
                    // false both lead to the no-data branch at the end.
                    if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
                        Gson gson = new Gson();
                        FenXiDataJson fenXiDataJson;
                        try {
                            // The full response text maps onto FenXiDataJson, which supplies the
                            // success flag and the rows list.
                            fenXiDataJson = gson.fromJson(msg.obj.toString(), FenXiDataJson.class);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is logged and treated as no data.
                            e.printStackTrace();
                            closeDialog();
                            ToastUtil.showToast(Activity_dingdanfenxi.this, "暂无数据");
                            mSrl.setRefreshing(false);
                            break;
                        }
                        // A false success flag or an empty rows list also counts as no data, and
                        // the cells are zeroed after the toast.
                        if (!fenXiDataJson.getSuccess() || fenXiDataJson.getRows().size() == 0) {
                            closeDialog();
                            ToastUtil.showToast(Activity_dingdanfenxi.this, "暂无数据");
                            mSrl.setRefreshing(false);
                            setO();
                            break;
                        }

                        // Zeroing first means any category missing from the rows shows 0 instead
                        // of the previous query's value.
                        setO();

                        ArrayList<FenXiData> fenXiDatas = fenXiDataJson.getRows();
                        for (int i = 0; i < fenXiDatas.size(); i++) {
                            FenXiData fenXiData = fenXiDatas.get(i);
                            // Rows are routed by title, and for listType and testType also by
                            // otherMess. Rows that match no case are skipped.
                            switch (fenXiData.getTitle()) {
                                case "listAll":
                                    fillData(fenXiData, mTvListAllOrder, mTvListAllCount, mTvListAllPrice);
                                    break;
                                case "listType":
                                    switch (fenXiData.getOtherMess()) {
                                        case "中心订单":
                                            fillData(fenXiData, mTvZhognxinOrder, mTvZhognxinCount, mTvZhognxinPrice);
                                            break;
                                        case "零售代理订单":
                                            fillData(fenXiData, mTvDailiOrder, mTvDailiCount, mTvDailiPrice);
                                            break;
                                        case "零售直营订单":
                                            fillData(fenXiData, mTvZhiyinOrder, mTvZhiyinCount, mTvZhiyinPrice);
                                            break;
                                        case "科研订单":
                                            fillData(fenXiData, mTvKeyanOrder, mTvKeyanCount, mTvKeyanPrice);
                                            break;
                                    }
                                    break;
                                case "testType":
                                    switch (fenXiData.getOtherMess()) {
                                        case "H":
                                            fillData(fenXiData, mTvHOrder, mTvHCount, mTvHPrice);
                                            break;
                                        case "L":
                                            fillData(fenXiData, mTvLOrder, mTvLCount, mTvLPrice);
                                            break;
                                    }
                                    break;

                                case "selectLocalList":
                                    fillData(fenXiData, mTvBendiOrder, mTvBendiCount, mTvBendiPrice);
                                    break;

                                case "selectOutputList":
                                    fillData(fenXiData, mTvWaidiOrder, mTvWaidiCount, mTvWaidiPrice);
                                    break;

                                case "FD":
                                    fillData(fenXiData, mTvKaipiaoOrder, mTvKaipiaoCount, mTvKaipiaoPrice);
                                    break;

                                case "otherList":
                                    fillData(fenXiData, mTvChexiaoOrder, mTvChexiaoCount, mTvChexiaoPrice);
                                    break;

                                case "reportCount":
                                    fillData(fenXiData, mTvBaogaoOrder, mTvBaogaoCount, mTvBaogaoPrice);
                                    break;

                                case "personList":
                                    // Summary rows use only countOrderNo, and an empty value is
                                    // shown as 0.
                                    mTvYewuCount.setText("共有" + (TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo()) + "个业务员提出检测");
                                    break;

                                case "hospitalMes":
                                    mTvHospitalCount.setText("共有" + (TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo()) + "家医院提出检测");
                                    break;

                                case "doctorOffice":
                                    mTvKeshiCount.setText("共有" + (TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo()) + "个科室提出检测");
                                    break;

                                case "doctorName":
                                    mTvYishengCount.setText("共有" + (TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo()) + "名医生提出检测");
                                    break;
                            }
                        }
                        // The dialog and the refresh spinner close only after all rows have been
                        // written.
                        closeDialog();
                        mSrl.setRefreshing(false);

                    } else {
                        closeDialog();
                        ToastUtil.showToast(Activity_dingdanfenxi.this, "暂无数据");
                        mSrl.setRefreshing(false);
                        setO();
                    }
                    break;

                case OK_ZHONGXIN:
                    // An empty or false body shows the toast and does not open the menu.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        closeDialog();
                        ToastUtil.showToast(Activity_dingdanfenxi.this, "暂无数据");
                        break;
                    }
                    Gson gson = new Gson();
                    FenXiZhongXinJson fenXiZhongXinJson;
                    try {
                        fenXiZhongXinJson = gson.fromJson(msg.obj.toString(), FenXiZhongXinJson.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // A parse failure reaches the no-data check below as null.
                        fenXiZhongXinJson = null;
                    }

                    if (fenXiZhongXinJson == null || !fenXiZhongXinJson.getSuccess() || fenXiZhongXinJson.getRows().size() == 0) {
                        closeDialog();
                        ToastUtil.showToast(Activity_dingdanfenxi.this, "暂无数据");
                        break;
                    }
                    closeDialog();
                    // The rows are kept and a new menu is built each time, so the list matches the
                    // last response.
                    mFenXiZhongXins = fenXiZhongXinJson.getRows();
                    initMenuforSysZhongXin(mFenXiZhongXins);
                    mPopupMenu.show();
                    break;
            }
        }

        // setO writes 0 to every order, count and price triple. The four summary lines are not
        // reset here.
        private void setO() {
            mTvListAllOrder.setText("0");
            mTvListAllCount.setText("0");
            mTvListAllPrice.setText("0");
            mTvZhognxinOrder.setText("0");
            mTvZhognxinCount.setText("0");
            mTvZhognxinPrice.setText("0");
            mTvDailiOrder.setText("0");
            mTvDailiCount.setText("0");
            mTvDailiPrice.setText("0");
            mTvZhiyinOrder.setText("0");
            mTvZhiyinCount.setText("0");
            mTvZhiyinPrice.setText("0");
            mTvKeyanOrder.setText("0");
            mTvKeyanCount.setText("0");
            mTvKeyanPrice.setText("0");
            mTvHOrder.setText("0");
            mTvHCount.setText("0");
            mTvHPrice.setText("0");
            mTvLOrder.setText("0");
            mTvLCount.setText("0");
            mTvLPrice.setText("0");
            mTvBendiOrder.setText("0");
            mTvBendiCount.setText("0");
            mTvBendiPrice.setText("0");
            mTvWaidiOrder.setText("0");
            mTvWaidiCount.setText("0");
            mTvWaidiPrice.setText("0");
            mTvKaipiaoOrder.setText("0");
            mTvKaipiaoCount.setText("0");
            mTvKaipiaoPrice.setText("0");
            mTvChexiaoOrder.setText("0");
            mTvChexiaoCount.setText("0");
            mTvChexiaoPrice.setText("0");
            mTvBaogaoOrder.setText("0");
            mTvBaogaoCount.setText("0");
            mTvBaogaoPrice.setText("0");

        }

        // fillData writes one category's triple. When countOrderNo is the text 0, all three cells
        // get 0 instead of countMain and countPrice; otherwise the three strings are shown as
        // received.
        private void fillData(FenXiData fenXiData, TextView tvListAllOrder, TextView tvListAllCount, TextView tvListAllPrice) {
            if (fenXiData.getCountOrderNo().equals("0")) {
                tvListAllOrder.setText("0");
                tvListAllCount.setText("0");
                tvListAllPrice.setText("0");
            } else {
                tvListAllOrder.setText(fenXiData.getCountOrderNo());
                tvListAllCount.setText(fenXiData.getCountMain());
                tvListAllPrice.setText(fenXiData.getCountPrice());
            }
        }
    };
    /**
     * This builds the area menu. Row i gets item id i+1 and order i, and a close item gets id
     * rows.size()+1 at the end, so with 3 rows the ids are 1 to 3 and close is 4.
     */
    private void initMenuforSysZhongXin(final ArrayList<FenXiZhongXin> rows) {
        mPopupMenu = new PopupMenu(this, mEtDingdanleixing);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getShortName());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, rows.size() + 1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // This undoes the +1 offset. For the close item, num equals rows.size(), so the
                // method returns before indexing the list.
                int num = item.getItemId() - 1;
                if (num == rows.size()) {
                    return false;
                }
                // The field shows the chosen short name, the code is stored for the query, and
                // counts for that area are requested at once.
                mEtDingdanleixing.setText(rows.get(num).getShortName());
                mUserAreaCode = rows.get(num).getCode();
                getDDFX();
                return false;
            }
        });
    }
    /**
     * DialogUtils holds the loading dialog that initDialog opens for this activity, and this call
     * dismisses it.
     */
    private void closeDialog() {
        DialogUtils.dismissDialog();
    }
    /**
     * This is called on the main thread before each worker thread starts, and it is paired with
     * closeDialog in the handler.
     */
    private void initDialog() {
        DialogUtils.initDialog(this);
    }
}
