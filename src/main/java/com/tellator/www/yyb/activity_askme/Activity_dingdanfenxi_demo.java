/*
 * Shows order statistics for a chosen period and area. Each refresh reads the date labels, period
 * type and area code into fields, posts them from a worker thread, and passes the body to mHandler
 * on the main thread. mHandler parses the reply with Gson and fills twelve three-column rows plus
 * four single counts. The area search works the same way: the typed key is posted, and the reply
 * becomes a PopupMenu whose pick sets mUserAreaCode and refreshes. mDataType, mStartDate, mEndDate
 * and mUserAreaCode are the shared request state, and every mHandler branch closes the loading
 * dialog opened before each request.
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

public class Activity_dingdanfenxi_demo extends AppCompatActivity {
    /**
     * Message codes for mHandler. OK_FENXI carries the statistics reply and OK_ZHONGXIN the area
     * reply; each carries the raw body string, or "" on failure.
     */
    private static final int OK_FENXI = 1;
    private static final int OK_ZHONGXIN = 2;
    /**
     * Sent as dateType. Picking a custom date sets "0", and the screen starts on "m" because
     * initUI calls getMonthData.
     */
    private String mDataType;//0 自定义 m 月 y 年 d 日
    /**
     * Seed values for the date picker. date() fills them from the current calendar just before
     * each picker opens, with month kept zero-based as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Dates sent with the request, where empty means no bound. getData copies them from the two
     * date labels and turns the placeholder labels into "".
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Empty means no area filter. A popup pick sets it, and the area clear button resets it.
     */
    private String mUserAreaCode = "";//选中的代码
    private MySelfDialog mMySelfDialog;
    /**
     * True while the search panel is open. The next tap on p_name then calls getDDFX, which hides
     * the panel and sets this back to false.
     */
    private boolean isSearch = false;
    /**
     * Holds the last area list received. The popup's click listener indexes the rows it captured
     * when the menu was built, not this field.
     */
    private ArrayList<FenXiZhongXin> mFenXiZhongXins;

    /**
     * Names and ids must match the binder, which assigns these package-private fields directly.
     */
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
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    @Bind(R.id.tv_begintime_clear)
    ImageView mTvBegintimeClear;
    @Bind(R.id.et_dingdanleixing)
    EditText mEtDingdanleixing;
    @Bind(R.id.et_search_clear)
    ImageView mEtSearchClear;
    @Bind(R.id.et_dingdanleixing_clear)
    LinearLayout mEtDingdanleixingClear;
    @Bind(R.id.im_dingdanleixing)
    ImageView mImDingdanleixing;
    @Bind(R.id.ll_dingdanleixing)
    LinearLayout mLlDingdanleixing;
    @Bind(R.id.ll_show_search)
    LinearLayout mLlShowSearch;
    @Bind(R.id.todey)
    TextView mTodey;
    @Bind(R.id.month)
    TextView mMonth;
    @Bind(R.id.year)
    TextView mYear;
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
    @Bind(R.id.tv_yewu_count)
    TextView mTvYewuCount;
    @Bind(R.id.tv_hospital_count)
    TextView mTvHospitalCount;
    @Bind(R.id.tv_keshi_count)
    TextView mTvKeshiCount;
    @Bind(R.id.tv_yisheng_count)
    TextView mTvYishengCount;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.tv_listAll_order)
    TextView mTvListAllOrder;
    @Bind(R.id.tv_listAll_count)
    TextView mTvListAllCount;
    @Bind(R.id.tv_listAll_price)
    TextView mTvListAllPrice;

    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before initUI,
     * because initUI writes to the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdanfenxi_demo_askme);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Ends with getMonthData, so the screen opens on the month period and sends its first request
     * immediately.
     */
    private void initUI() {
        mTvTitlename.setText("订单分析");
        mPName.setText("搜索");
        mPName.setVisibility(View.VISIBLE);
        // Pulling down reruns getDDFX with the current period, dates and area. mHandler stops the
        // spinner when the reply arrives, whatever the outcome.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDDFX();
            }
        });
        getMonthData();
        // Shows the clear button once the area text reaches two characters. Shorter text leaves
        // the button's visibility as it was.
        mEtDingdanleixing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String Dname = mEtDingdanleixing.getText().toString();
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
     * 点击弹出下拉搜索
     */
    private void getTestArea() {
        // The key is read here on the main thread, before the worker starts, so the worker never
        // touches a view.
        final String key = mEtDingdanleixing.getText().toString();
        initDialog();
        // The request blocks, so it runs on a new thread, and its result reaches the screen only
        // through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToZhongXinDi("https://api.example:8444/AjaxTestArea/Get.cspx", "1", key);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An I/O failure still posts OK_ZHONGXIN with "", so the handler closes the
                    // dialog and shows the no-data toast.
                    mHandler.obtainMessage(OK_ZHONGXIN, "").sendToTarget();
                }
            }
        }).start();

    }

    /**
     * 刷新订单分析数据
     */
    private void getDDFX() {
        // Resets the p_name label and hides the search panel, so every refresh, including
        // pull-to-refresh, leaves search mode.
        mPName.setText("搜索");
        mLlShowSearch.setVisibility(View.GONE);
        isSearch = false;
        // getData must run before the fields are captured below. Calling it later would send the
        // previous dates.
        getData();
        // Copied into final locals for the worker's anonymous class, so that UI changes made after
        // this point cannot alter a request already in flight.
        final String startDate = mStartDate;
        final String endDate = mEndDate;
        final String dataType = mDataType;
        final String userAreaCode = mUserAreaCode;
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestTofenxi("https://api.example:8444/AjaxCount/Get.cspx",
                            startDate, endDate, dataType, userAreaCode, "mainPage");
                } catch (IOException e) {
                    e.printStackTrace();
                    // On I/O failure an empty OK_FENXI result is posted. The handler then zeroes
                    // the table, closes the dialog and stops the refresh spinner.
                    mHandler.obtainMessage(OK_FENXI, "").sendToTarget();
                }
            }
        }).start();
    }

    /**
     * The labels show the placeholders "开始时间" and "结束时间" when no date is set. Those become "", so
     * the server receives an empty bound instead of placeholder text, while a picked date passes
     * through as written.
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

    /**
     * The binder attaches a forwarding listener for exactly these ids, and the switch below picks
     * the action by view id.
     */
    @OnClick({R.id.bt_begintime, R.id.bt_endtime, R.id.tv_begintime_clear, R.id.et_dingdanleixing_clear, R.id.im_dingdanleixing,
            R.id.ll_dingdanleixing, R.id.todey, R.id.month, R.id.year, R.id.tv_back_text, R.id.tv_back, R.id.p_name,
            R.id.et_dingdanleixing
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Seeds the picker with today, switches mDataType to "0" and removes the period
            // highlight while keeping the other date. No request is sent from here.
            case R.id.bt_begintime:
                date();
                mDataType = "0";
                setAllLineColor();
                datePickerDialog(mTvBegintime);
                break;
            case R.id.bt_endtime:
                date();
                mDataType = "0";
                setAllLineColor();
                datePickerDialog(mTvEndtime);
                break;
            // Clears both labels and both request dates, so the next request has neither bound.
            case R.id.tv_begintime_clear:
                mTvBegintimeClear.setVisibility(View.GONE);
                mTvBegintime.setText("开始时间");
                mTvEndtime.setText("结束时间");
                mStartDate = "";
                mEndDate = "";
                break;
            // Drops the area filter, so the next request is sent with an empty userAreaCode.
            case R.id.et_dingdanleixing_clear:
                mEtDingdanleixingClear.setVisibility(View.GONE);
                mEtDingdanleixing.setText("");
                mUserAreaCode = "";
                break;
            // The icon and its row both look up areas matching the current text in the field.
            case R.id.im_dingdanleixing:
            case R.id.ll_dingdanleixing:
                getTestArea();
                break;
            // setAllLineColorwithtype clears custom dates and unhighlights all three periods, so
            // it must run before this button is highlighted or it would erase the highlight.
            case R.id.todey:
                setAllLineColorwithtype();
                mDataType = "d";
                mTodey.setTextColor(getResources().getColor(R.color.withe));
                mTodey.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                getDDFX();
                break;
            // Kept in getMonthData because initUI starts the screen with the same sequence.
            case R.id.month:
                getMonthData();
                break;
            case R.id.year:
                setAllLineColorwithtype();
                mDataType = "y";
                mYear.setTextColor(getResources().getColor(R.color.withe));
                mYear.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                getDDFX();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            // The first tap opens the search panel and relabels the button. The second tap runs
            // the search, and getDDFX closes the panel again.
            case R.id.p_name:
                if (isSearch) {
                    getDDFX();
                } else {
                    mPName.setText("开始搜索");
                    mLlShowSearch.setVisibility(View.VISIBLE);
                    // Reached only while isSearch is false, so this always sets it to true.
                    isSearch = !isSearch;
                }
                break;
        }
    }

    /**
     * mDataType is set before getDDFX so that the request carries "m". Because the custom dates
     * are cleared first, a month request always has empty start and end dates.
     */
    private void getMonthData() {
        mDataType = "m";
        setAllLineColorwithtype();
        mMonth.setTextColor(getResources().getColor(R.color.withe));
        mMonth.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        getDDFX();
    }

    /**
     * 清空自定义日期，并将日/月/年选项恢复为未选中的颜色
     */
    private void setAllLineColorwithtype() {
        // Unlike setAllLineColor, this also drops the custom dates and hides their clear icon, for
        // when a fixed period replaces a custom range.
        mTvBegintimeClear.setVisibility(View.GONE);
        mTvBegintime.setText("开始时间");
        mTvEndtime.setText("结束时间");
        mStartDate = "";
        mEndDate = "";
        mMonth.setTextColor(getResources().getColor(R.color.TextColor));
        mYear.setTextColor(getResources().getColor(R.color.TextColor));
        mTodey.setTextColor(getResources().getColor(R.color.TextColor));
        mMonth.setBackgroundColor(getResources().getColor(R.color.withe));
        mYear.setBackgroundColor(getResources().getColor(R.color.withe));
        mTodey.setBackgroundColor(getResources().getColor(R.color.withe));
    }

    /**
     * Only recolors the period buttons and keeps the chosen dates, because it runs while a custom
     * date is being picked.
     */
    private void setAllLineColor() {
        mMonth.setTextColor(getResources().getColor(R.color.TextColor));
        mYear.setTextColor(getResources().getColor(R.color.TextColor));
        mTodey.setTextColor(getResources().getColor(R.color.TextColor));
        mMonth.setBackgroundColor(getResources().getColor(R.color.withe));
        mYear.setBackgroundColor(getResources().getColor(R.color.withe));
        mTodey.setBackgroundColor(getResources().getColor(R.color.withe));
    }

    /**
     * Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
     * month.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The picked date goes only into the given label. mStartDate and mEndDate change later, when
     * getData reads the labels.
     */
    private void datePickerDialog(final TextView bttime) {
        new DatePickerDialog(Activity_dingdanfenxi_demo.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the + 1. The parts are not zero-padded, so
                // single-digit months and days appear as one digit.
                String date = String.format("%d-%d-%d",
                        year, monthOfYear + 1, dayOfMonth);
                bttime.setText(date);
                // The clear icon appears after either date is picked, and tapping it clears both.
                mTvBegintimeClear.setVisibility(View.VISIBLE);
            }
        }, year, month, day).show();

    }

    /**
     * 获取订单分析数据
     */
    private void requestTofenxi(String url, String startDate, String endDate, String dataType,
                                String userAreaCode, String pageType) throws IOException {
        // Blocking call, so it must run off the main thread. It posts the raw body as a String under
        // OK_FENXI; a failed response posts "", which the handler shows as no data.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("fenxi")
                .params("pageType", pageType)
                .params("userAreaCode", userAreaCode)
                .params("dateType", dataType)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .params("isOld","0")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // On success the whole body is read into a String on the worker thread, so the handler
        // receives plain text.
        if (response.isSuccessful()) {
            String results = response.body().string();
            mHandler.obtainMessage(OK_FENXI, results).sendToTarget();
        } else {
            // The body is closed unread, and the empty string tells the handler the request
            // failed.
            response.body().close();
            mHandler.obtainMessage(OK_FENXI, "").sendToTarget();
        }
    }

    /**
     * 获取中心地区
     */
    private void requestToZhongXinDi(String url, String isAPP, String key) throws IOException {
        // Sends the key together with the isAPP value that getTestArea passes. It is the same
        // blocking pattern and reply convention as requestTofenxi, under OK_ZHONGXIN.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("fenxi")
                .params("isAPP", isAPP)
                .params("key", key)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String results = response.body().string();
            mHandler.obtainMessage(OK_ZHONGXIN, results).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_ZHONGXIN, "").sendToTarget();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so messages are handled there
     * and can update the views on behalf of the worker threads.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_FENXI:
                    // Both "" and the literal body "false" count as no data. The table is zeroed
                    // so that no earlier figures remain.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        closeDialog();
                        ToastUtil.showToast(Activity_dingdanfenxi_demo.this, "暂无数据");
                        mSrl.setRefreshing(false);
                        setO();
                        return;
                    } else {
                        Gson gson = new Gson();
                        FenXiDataJson fenXiDataJson = null;
                        try {
                            // A body that is not valid JSON for FenXiDataJson closes the dialog
                            // and stops the spinner, but leaves the previous figures on screen and
                            // shows no toast.
                            fenXiDataJson = gson.fromJson(msg.obj.toString(), FenXiDataJson.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            closeDialog();
                            mSrl.setRefreshing(false);
                            return;
                        }
                        // Data is shown only when success is true and rows is non-empty. Any other
                        // reply takes the no-data branch below.
                        if (fenXiDataJson.getSuccess() && fenXiDataJson.getRows().size() != 0) {
                            // Zeroing first means any category missing from rows shows 0 rather
                            // than an old value.
                            setO();
                            ArrayList<FenXiData> fenXiDatas = fenXiDataJson.getRows();
                            for (int i = 0; i < fenXiDatas.size(); i++) {
                                FenXiData fenXiData = fenXiDatas.get(i);
                                // Rows are dispatched by title, and titles not listed here are
                                // ignored. For listType and testType, the otherMess field picks
                                // which row is filled.
                                switch (fenXiData.getTitle()) {
                                    case "listAll":
                                        fillData(fenXiData, mTvListAllOrder, mTvListAllCount, mTvListAllPrice);
                                        break;
                                    // An otherMess that is none of the four names leaves every row
                                    // at the zeros set by setO.
                                    case "listType":
                                        String otherMess = fenXiData.getOtherMess();
                                        switch (otherMess) {
                                            case "中心订单":
                                                fillData(fenXiData, mTvZhognxinOrder, mTvZhognxinCount, mTvZhognxinPrice);
                                                break;
                                            case "科研订单":
                                                fillData(fenXiData, mTvKeyanOrder, mTvKeyanCount, mTvKeyanPrice);
                                                break;
                                            case "零售直营订单":
                                                fillData(fenXiData, mTvZhiyinOrder, mTvZhiyinCount, mTvZhiyinPrice);
                                                break;
                                            case "零售代理订单":
                                                fillData(fenXiData, mTvDailiOrder, mTvDailiCount, mTvDailiPrice);
                                                break;
                                        }
                                        break;
                                    case "testType":
                                        String otherMess2 = fenXiData.getOtherMess();
                                        // An empty otherMess counts as L. H and K both fill the H
                                        // row, so if both arrive the later one overwrites the
                                        // earlier.
                                        if (TextUtils.isEmpty(otherMess2)){
                                            fillData(fenXiData, mTvLOrder, mTvLCount, mTvLPrice);
                                            break;
                                        }
                                        switch (otherMess2) {
                                            case "L":
                                                fillData(fenXiData, mTvLOrder, mTvLCount, mTvLPrice);
                                                break;
                                            case "H":
                                            case "K":
                                                fillData(fenXiData, mTvHOrder, mTvHCount, mTvHPrice);
                                                break;
                                        }
                                        break;
                                    case "selectLocalList":
                                        fillData(fenXiData, mTvBendiOrder, mTvBendiCount, mTvBendiPrice);
                                        break;
                                    case "selectOutputList":
                                        fillData(fenXiData, mTvWaidiOrder, mTvWaidiCount, mTvWaidiPrice);
                                        break;
                                    case "reportCount":
                                        fillData(fenXiData, mTvBaogaoOrder, mTvBaogaoCount, mTvBaogaoPrice);
                                        break;
                                    case "otherList":
                                        fillData(fenXiData, mTvChexiaoOrder, mTvChexiaoCount, mTvChexiaoPrice);
                                        break;
                                    case "FD":
                                        fillData(fenXiData, mTvKaipiaoOrder, mTvKaipiaoCount, mTvKaipiaoPrice);
                                        break;
                                    // These four show only the order count, and TextUtils.isEmpty
                                    // maps a null or empty value to "0".
                                    case "hospitalMes":
                                        mTvHospitalCount.setText(TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo());
                                        break;
                                    case "doctorOffice":
                                        mTvKeshiCount.setText(TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo());
                                        break;
                                    case "doctorName":
                                        mTvYishengCount.setText(TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo());
                                        break;
                                    case "personList":
                                        mTvYewuCount.setText(TextUtils.isEmpty(fenXiData.getCountOrderNo()) ? "0" : fenXiData.getCountOrderNo());
                                        break;
                                }
                            }
                            // The dialog and spinner are stopped only after every row has been
                            // written.
                            closeDialog();
                            mSrl.setRefreshing(false);

                        } else {
                            closeDialog();
                            ToastUtil.showToast(Activity_dingdanfenxi_demo.this, "暂无数据");
                            mSrl.setRefreshing(false);
                            setO();
                        }
                    }
                    break;
                case OK_ZHONGXIN:
                    // Uses the same no-data test as OK_FENXI, but nothing on screen is reset and
                    // the refresh spinner is left alone.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        closeDialog();
                        ToastUtil.showToast(Activity_dingdanfenxi_demo.this, "暂无数据");
                        return;
                    } else {
                        Gson gson = new Gson();
                        FenXiZhongXinJson fenXiZhongXinJson;
                        try {
                            fenXiZhongXinJson = gson.fromJson(msg.obj.toString(), FenXiZhongXinJson.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            closeDialog();
                            ToastUtil.showToast(Activity_dingdanfenxi_demo.this, "暂无数据");
                            return;
                        }
                        // The menu is rebuilt from the fresh rows on every search and shown
                        // anchored to the area text field.
                        if (fenXiZhongXinJson.getSuccess() && fenXiZhongXinJson.getRows().size() != 0) {
                            closeDialog();
                            mFenXiZhongXins = fenXiZhongXinJson.getRows();
                            initMenuforSysZhongXin(mFenXiZhongXins);
                            mPopupMenu.show();
                        } else {
                            closeDialog();
                            ToastUtil.showToast(Activity_dingdanfenxi_demo.this, "暂无数据");
                        }
                    }
                    break;
            }
        }

        // Resets the twelve three-column rows. The four single counts from hospitalMes,
        // doctorOffice, doctorName and personList keep their previous text.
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

        // When the order count is "0", the other two columns also show "0" whatever the row holds;
        // otherwise all three values are copied as text. Despite the parameter names, it fills
        // whichever three views it is given.
        private void fillData(FenXiData fenXiData, TextView tvListAllOrder, TextView tvListAllCount, TextView tvListAllPrice) {
            if(fenXiData.getCountOrderNo().equals("0")){
                tvListAllOrder.setText("0");
                tvListAllCount.setText("0");
                tvListAllPrice.setText("0");
            }else{
                tvListAllOrder.setText(fenXiData.getCountOrderNo());
                tvListAllCount.setText(fenXiData.getCountMain());
                tvListAllPrice.setText(fenXiData.getCountPrice());
            }
        }
    };

    /**
     * Created anew by initMenuforSysZhongXin for each area reply, so it stays null until the first
     * reply arrives.
     */
    private PopupMenu mPopupMenu;

    //弹出窗口 选择地区
    private void initMenuforSysZhongXin(final ArrayList<FenXiZhongXin> rows) {
        // Item ids start at 1 and equal list position plus one, so the click handler can index
        // rows with id - 1.
        mPopupMenu = new PopupMenu(this, mEtDingdanleixing);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getShortName());
        }
        // The close item gets id rows.size() + 1. With three rows, the areas have ids 1 to 3 and
        // close has id 4, which maps to n == 3 below and is skipped.
        if (rows.size() > 0) {
            menu.add(Menu.NONE, rows.size() + 1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int n = item.getItemId() - 1;
                if (n != rows.size()) {//如果不是关闭按钮
                    // Shows the short name in the field, stores the code for requests, then
                    // refreshes at once with the new area.
                    mEtDingdanleixing.setText(rows.get(n).getShortName());
                    mUserAreaCode = rows.get(n).getCode();
                    getDDFX();
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
    }

    /**
     * Every mHandler branch calls this, so the dialog opened by initDialog is closed after each
     * reply.
     */
    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    /**
     * 显示加载对话框
     */
    private void initDialog() {
        // Called on the main thread just before each worker thread starts its request.
        DialogUtils.initDialog(this);
    }
}
