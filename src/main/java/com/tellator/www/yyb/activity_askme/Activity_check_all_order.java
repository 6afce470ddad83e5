/*
 * Shows a paged, filterable list of orders fetched over HTTP, with the title and the search types
 * chosen by the viewRoleId passed in the Intent. Each user action (search, date pick, page move,
 * page-size change, refresh) updates mPage and mPageSize with their labels, shows a progress
 * dialog, installs a fresh main-thread Handler in mHandler and starts a worker thread. That thread
 * builds the query with getUrl from the current view text and runs requestForCheckAllOrder, which
 * posts the response body to the Handler. The Handler parses it, derives the page count mCeil and
 * hands the rows to MyAdapter.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CheckAllOrder;
import com.tellator.www.yyb.bean_askme.CheckAllOrderJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Response;

public class Activity_check_all_order extends AppCompatActivity {

    /**
     * Used as the message code when the response body is posted to mHandler. The handlers do not
     * check it, since each handler only ever receives this message.
     */
    private static final int OK_DATE = 1;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.et_cosname)
    EditText mEtCosname;
    @Bind(R.id.bt_serach)
    Button mBtSerach;
    @Bind(R.id.lv_allorder)
    ListView mLvAllorder;
    private PopupMenu mPopupMenu = null;
    /**
     * Page sizes offered in the popup menu. initUI fills this list once, and initPagesize reads it
     * each time the menu is built.
     */
    private List<String> mPagesize = new ArrayList<>();
    @Bind(R.id.tv_pageSize)
    TextView mTvPageSize;
    @Bind(R.id.tv_goto_first)
    ImageView mTvGotoFirst;
    @Bind(R.id.iv_goto_over)
    ImageView mIvGotoOver;
    @Bind(R.id.et_page)
    EditText mEtPage;
    @Bind(R.id.iv_goto_next)
    ImageView mIvGotoNext;
    @Bind(R.id.iv_goto_end)
    ImageView mIvGotoEnd;
    @Bind(R.id.tv_refresh)
    TextView mTvRefresh;
    @Bind(R.id.page_allnum)
    TextView mPageAllnum;
    private MyAdapter mMyAdapter;
    /**
     * Counts connected results from hasWifi. It starts at 1 and onCreate's check raises it to 2,
     * so the activity restarts the main screen on the fourth connected check overall.
     */
    private int count = 1;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    private String mViewRoleId;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;
    /**
     * Page size and 1-based page number sent in every request. They have to stay in step with
     * mTvPageSize and mEtPage, because the response handlers read the size back from the label
     * text.
     */
    private int mPageSize = 20;
    private int mPage = 1;
    private Integer mTotal;
    /**
     * Total page count from the last successful load, or 0 before any load. 0 disables the next,
     * last and refresh clamping checks.
     */
    private long mCeil;
    /**
     * Spinner text of the chosen search type. getUrl compares it to the literal entries to pick
     * the query parameter name.
     */
    private String mNametype;
    @Bind(R.id.sp_name)
    Spinner mSpName;
    /**
     * Spinner entries. There are two for role "2" (patient, order number) and three for roles "4",
     * "7" and "1" (salesperson first). The hint logic tells the layouts apart by size.
     */
    private List<String> mList = new ArrayList<>();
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
    @Bind(R.id.tv_fullorpa)
    TextView mTvFullorpa;
    private MySelfDialog mMySelfDialog;
    private Integer mRowcount;
    private CheckAllOrderJson mCheckAllOrderJson;
    private ArrayList<CheckAllOrder> mCheckAllOrderJsonRows;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_all_order_askme);
        // Keeps the soft keyboard closed when the screen opens, even though the search box is an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //初始化view
        ButterKnife.bind(this);
        mViewRoleId = getIntent().getStringExtra("viewRoleId");
        hasWifi();//查看网络可不可以连接
        initUI();
    }


    private void initDialog(){
        DialogUtils.initDialog(this);
    }

    /**
     * Shows the offline panel and hides the list when there is no connection, and does the reverse
     * otherwise. Each connected result also advances count, and reaching 5 closes this screen,
     * closes the main fragment activity if one exists, and starts MainActivity.
     */
    private void hasWifi() {
        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
        if (!networkConnected) {
            ToastUtil.showToast(this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mLlShowNowifi.setVisibility(View.VISIBLE);
            mLvAllorder.setVisibility(View.GONE);
        } else {
            mLvAllorder.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            mLlShowNowifi.setVisibility(View.GONE);
            count++;
            if (count == 5) {
                count = 1;
                finish();
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    private void initUI() {
        // Each known role sets the name-column label that MyAdapter checks, the spinner entries
        // and the title. Any other role leaves mList empty.
        if (mViewRoleId.equals("2")) {
            mList.clear();
            mTvFullorpa.setText("患者");
            mList.add("患    者");
            mList.add("订单号");
            mTvTitlename.setText("查看本人订单");
        } else if (mViewRoleId.equals("4")) {
            mList.clear();
            mTvFullorpa.setText("业务员");
            mList.add("业务员");
            mList.add("患    者");
            mList.add("订单号");
            mTvTitlename.setText("查看本中心订单");
        } else if (mViewRoleId.equals("7")) {
            mTvFullorpa.setText("业务员");
            mList.clear();
            mList.add("业务员");
            mList.add("患    者");
            mList.add("订单号");
            mTvTitlename.setText("查看代理订单");
        } else if (mViewRoleId.equals("1")) {
            mTvFullorpa.setText("业务员");
            mList.clear();
            mList.add("业务员");
            mList.add("患    者");
            mList.add("订单号");
            mTvTitlename.setText("查看所有订单");
        }

        // The starting page "1" and size "20" match the field defaults mPage and mPageSize, so the
        // labels and the request agree before the first change.
        mEtPage.setText("1");
        mTvPageSize.setText("20");
        mPagesize.add("10");
        mPagesize.add("20");
        mPagesize.add("30");
        mPagesize.add("40");

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mList);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpName.setAdapter(stringArrayAdapter);
        mSpName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The hint depends on both the list size and the position, because the patient
                // entry sits at index 1 in the three-item layout and at index 0 in the two-item
                // one.
                mNametype = mList.get(position);
                if (mList.size() == 3) {
                    //业务员
                    if (position == 0) {
                        mEtCosname.setHint(" 输入业务员姓名");
                    }
                    //患者
                    if (position == 1) {
                        mEtCosname.setHint(" 输入患者姓名");
                    }
                    //订单号
                    if (position == 2) {
                        mEtCosname.setHint(" 输入订单号");
                    }
                } else if (mList.size() == 2) {
                    //患者
                    if (position == 0) {
                        mEtCosname.setHint(" 输入患者姓名");
                    }
                    //订单号
                    if (position == 1) {
                        mEtCosname.setHint(" 输入订单号");
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new popup each time the page-size label is tapped. Each item's id is Menu.FIRST +
     * i, with Menu.FIRST equal to 1, so subtracting 1 in the listener gives back the list index.
     */
    private void initPagesize(final List<String> pagesize) {
        mPopupMenu = new PopupMenu(this, mTvPageSize);// 第二个参数是绑定的那个view
        //获取菜单
        Menu menu = mPopupMenu.getMenu();
        //填充菜单
        for (int i = 0; i < pagesize.size(); i++) {
            //通过代码添加菜单项
            //menu.add(组别,每个item的id,排列顺序,显示文本);
            menu.add(Menu.NONE, Menu.FIRST + i, i, pagesize.get(i));
        }
        //点击事件
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The page size is parsed from the item's own text. For example, tapping "30" at
                // index 2 gives id 3, index 2 and size 30. The page then resets to 1, because the
                // old page number may exceed the new page count.
                mPageSize = Integer.parseInt(pagesize.get(item.getItemId() - 1));
                mTvPageSize.setText(mPageSize + "");
                mPage = 1;
                mEtPage.setText("1");
                initDialog();
                getInfo();
                // Returning false leaves the click unconsumed at this level; the request has
                // already been started.
                return false;
            }
        });
    }

    /**
     * Attaches a new adapter on every successful load in getInfo. Item clicks open the detail
     * screen with the row at that position from the current mCheckAllOrderJsonRows.
     */
    private void initData() {
        mMyAdapter = new MyAdapter();
        mLvAllorder.setAdapter(mMyAdapter);
        mLvAllorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckAllOrder checkAllOrder = mCheckAllOrderJsonRows.get(position);
                Intent intent = new Intent(Activity_check_all_order.this, Activity_order_item_info.class);
                intent.putExtra("checkAllOrder", checkAllOrder);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.ll_show_nowifi, R.id.bt_begintime, R.id.bt_endtime, R.id.iv_nowifi, R.id.tv_back_text, R.id.bt_serach, R.id.tv_pageSize, R.id.tv_goto_first, R.id.iv_goto_over, R.id.iv_goto_next, R.id.iv_goto_end, R.id.tv_refresh, R.id.tv_back})
    public void onClick(View view) {
        // Every fetch path calls initDialog first, and every handler path later calls
        // dismissDialog, so the dialog is closed on success, empty data and failure alike.
        switch (view.getId()) {
            case R.id.ll_show_nowifi:
            case R.id.iv_nowifi:
                hasWifi();
                break;
            // Picking a date starts a new query, so page and size go back to 1 and 20 before the
            // picker opens. date() sets today as the picker's starting value.
            case R.id.bt_begintime:
                initDialog();
                mPageSize = 20;
                mPage = 1;
                mEtPage.setText("" + mPage);
                mTvPageSize.setText("" + mPageSize);
                date();
                datePickerDialog(mTvBegintime);
                break;
            case R.id.bt_endtime:
                initDialog();
                mPageSize = 20;
                mPage = 1;
                mEtPage.setText("" + mPage);
                mTvPageSize.setText("" + mPageSize);
                date();
                datePickerDialog(mTvEndtime);
                break;
            case R.id.bt_serach:
                //查询
                initDialog();
                mPage = 1;
                mPageSize = 20;
                mTvPageSize.setText("" + mPageSize);
                mEtPage.setText("1");
                getInfo();
                break;
            case R.id.tv_pageSize:
                // The menu is rebuilt from mPagesize on each tap before being shown.
                initPagesize(mPagesize);
                mPopupMenu.show();
                break;
            case R.id.tv_goto_first:
                if (mPage != 1) {
                    initDialog();
                    mPage = 1;
                    mEtPage.setText("" + mPage);
                    getInfo();
                }
                break;
            // Moves one page back. The outer check already excludes page 1, so only pages above 1
            // trigger a request.
            case R.id.iv_goto_over:
                if (mPage != 1) {
                    initDialog();
                    if (mPage > 1) {
                        mPage--;
                        mEtPage.setText("" + mPage);
                        getInfo();
                    }
                }
                break;
            case R.id.iv_goto_next:
                // mCeil is a long; converting it through a string yields the int page. Both the
                // next and last buttons do nothing before the first load (mCeil 0) and when
                // already on the last page.
                if (mPage != mCeil && mCeil != 0) {
                    initDialog();
                    if (mPage < Integer.parseInt("" + mCeil)) {
                        mPage++;
                        mEtPage.setText("" + mPage);
                        getInfo();
                    }
                }
                break;
            case R.id.iv_goto_end:
                if (mPage != mCeil && mCeil != 0) {
                    initDialog();
                    mPage = Integer.parseInt("" + mCeil);
                    mEtPage.setText("" + mPage);
                    getInfo();
                }
                break;
            case R.id.tv_refresh:
                initDialog();
                // An empty page field keeps the current mPage. A typed page at or beyond the page
                // count is clamped to the last page and written back, so typing 9 with 3 pages
                // loads page 3.
                String pageText = mEtPage.getText().toString();
                if (!TextUtils.isEmpty(pageText)) {
                    mPage = Integer.parseInt(pageText);
                }
                if (mCeil != 0 && mPage >= mCeil) {
                    mPage = (int) mCeil;
                    mEtPage.setText("" + mPage);
                }
                getInfo();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }


    /**
     * 获取数据--网络请求
     */
    private void getInfo() {
        // Created on the main thread, so handleMessage runs there even though the worker thread
        // posts to it. It has to be assigned before the thread starts, because
        // requestForCheckAllOrder reads mHandler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // An empty body or the literal "false" is treated as no data. The list adapter is
                // cleared so the old rows disappear.
                if(!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")){
                    try {
                        Gson gson = new Gson();
                        mCheckAllOrderJson = gson.fromJson(msg.obj.toString(), CheckAllOrderJson.class);
                        if (mCheckAllOrderJson.getRows().isEmpty()) {
                            ToastUtil.showToast(Activity_check_all_order.this, "当前无数据,请重新填写!");
                            mLvAllorder.setAdapter(null);
                            dismissDialog();
                            return;
                        }
                        if (!mCheckAllOrderJson.getSuccess()) {
                            ToastUtil.showToast(Activity_check_all_order.this, "当前无数据,请重新填写!");
                            mLvAllorder.setAdapter(null);
                            dismissDialog();
                            return;
                        }
                        if (mCheckAllOrderJson.getSuccess()) {
                            if (Constant_askme.isToast) {
                                ToastUtil.showToast(Activity_check_all_order.this, "数据获取成功了!" + mCheckAllOrderJson.toString());
                            }
                            int pagesize = Integer.parseInt(mTvPageSize.getText().toString());
                            mTotal = mCheckAllOrderJson.getTotal();
                            // Page count is the total divided by the page size shown in the label,
                            // rounded up. For example, 45 orders at 20 per page gives 2.25,
                            // rounded up to 3 and shown as "/3".
                            mCeil = (long) Math.ceil(mTotal / (double) pagesize);
                            mPageAllnum.setText("/" + mCeil);
                            mCheckAllOrderJsonRows = mCheckAllOrderJson.getRows();
                            initData();
                            dismissDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_check_all_order.this,"当前无数据,请重新填写!");
                        mLvAllorder.setAdapter(null);
                        dismissDialog();
                    }
                    super.handleMessage(msg);
                }else{
                    ToastUtil.showToast(Activity_check_all_order.this,"当前无数据,请重新填写!");
                    mLvAllorder.setAdapter(null);
                    dismissDialog();
                }

            }

        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // When offline, the dialog is dismissed and a toast shown without any request. IO
                // failures from the request are reported on the UI thread.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_check_all_order.this);
                if (!networkConnected) {
                    dismissDialog();
                    ToastUtil.showToast(Activity_check_all_order.this, "网络断开连接!");
                } else {
                    try {
                        String url = getUrl();
                        requestForCheckAllOrder(url);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                ToastUtil.showToast(Activity_check_all_order.this, "网络请求失败!");
                            }
                        });
                    }
                }
            }
        }).start();
    }



    private void dismissDialog(){
        DialogUtils.dismissDialog();
    }

    //获取当前的时间
    private int year;
    private int month;
    private int day;

    /**
     * Captures today's year, month and day, which datePickerDialog passes as the picker's starting
     * date.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    //获取日期的日期选择的时间
    private void datePickerDialog(final TextView bttime) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                // The picker's month is 0-based, hence the +1. No zero-padding is applied, so
                // single-digit months and days appear as one digit.
                final String date = String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth);
                // Unlike getInfo's handler, this one keeps the existing adapter when it is
                // attached and only notifies it. That works because MyAdapter reads the replaced
                // mCheckAllOrderJsonRows field on each draw. An empty result leaves the previous
                // rows on screen.
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            Gson gson = new Gson();
                            mCheckAllOrderJson = gson.fromJson(msg.obj.toString(), CheckAllOrderJson.class);
                            if (mCheckAllOrderJson.getRows().isEmpty()) {
                                ToastUtil.showToast(Activity_check_all_order.this, "当前日期无数据,请重新选择日期!");
                                dismissDialog();
                                return;
                            }
                            if (!mCheckAllOrderJson.getSuccess()) {
                                ToastUtil.showToast(Activity_check_all_order.this, "当前日期无数据,请重新选择日期!");
                                dismissDialog();
                                return;
                            }
                            if (mCheckAllOrderJson.getSuccess()) {
                                if (Constant_askme.isToast) {
                                    ToastUtil.showToast(Activity_check_all_order.this, "数据获取成功了!" + mCheckAllOrderJson.toString());
                                }
                                int pagesize = Integer.parseInt(mTvPageSize.getText().toString());
                                mTotal = mCheckAllOrderJson.getTotal();
                                mCeil = (long) Math.ceil(mTotal / (double) pagesize);
                                mPageAllnum.setText("/" + mCeil);
                                mCheckAllOrderJsonRows = mCheckAllOrderJson.getRows();
                                if (mMyAdapter == null || mLvAllorder.getAdapter() == null) {
                                    initData();
                                } else {
                                    mMyAdapter.notifyDataSetChanged();
                                }
                                dismissDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_check_all_order.this, "当前日期无数据,请重新选择日期!");
                            dismissDialog();
                        }
                        super.handleMessage(msg);
                    }
                };
                // The label is set before the thread starts, so getUrl sees the new date.
                bttime.setText(date);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_check_all_order.this);
                        if (!networkConnected) {
                            dismissDialog();
                            ToastUtil.showToast(Activity_check_all_order.this, "网络断开连接!");
                        } else {
                            try {
                                String url = getUrl();
                                requestForCheckAllOrder(url);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        ToastUtil.showToast(Activity_check_all_order.this, "网络请求失败!");
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }
        }, year, month, day);
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });
        datePickerDialog.show();
    }

    /**
     * Reads the filters from the views at call time. Placeholder prompts in the date labels count
     * as unset. When only one date is set, it is copied to the other, so the query covers that
     * single day.
     */
    private String getUrl() {
        String begintime = "", endtime = "", cosName = "";
        if (mTvBegintime.getText().toString().isEmpty()) {
            begintime = "";
        } else {
            begintime = mTvBegintime.getText().toString();
        }
        if (mTvEndtime.getText().toString().isEmpty()) {
            endtime = "";
        } else {
            endtime = mTvEndtime.getText().toString();
        }
        if (mEtCosname.getText().toString().isEmpty()) {
            cosName = "";
        } else {
            cosName = encodeParam(mEtCosname.getText().toString());
        }

        if (endtime.equals("请选择结束时间")) {
            endtime = "";
        }
        if (begintime.equals("请选择开始时间")) {
            begintime = "";
        }
        if (begintime != "" || endtime != "") {
            if (begintime == "") {
                begintime = endtime;
            }
            if (endtime == "") {
                endtime = begintime;
            }
        }
        // The search text goes under name for the salesperson type, orderNo for the order-number
        // type, and patientName for anything else. Only the search text is URL-encoded; the dates
        // are inserted as typed.
        String url = "https://orders.example:8444/AjaxSellOrder/Get.cspx?&" +
                "viewRoleId=" + mViewRoleId + (begintime == "" ? "" : ("&startDate=" + begintime)) + (endtime == "" ? "" : ("&endDate=" + endtime)) + (cosName == "" ? "" : ((mNametype.equals("业务员") ? "&name=" : mNametype.equals("订单号") ? "&orderNo=" : "&patientName=") + cosName)) + "&pageSize=" + mPageSize + "&page=" + mPage + "";
        return url;
    }

    //对查询关键字进行URL编码
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Runs synchronously on the calling worker thread. The activity tag lets onDestroy cancel it.
     * On success the body text is posted to whichever handler mHandler holds at that moment. On
     * failure the body is closed and a toast shown on the UI thread.
     */
    private void requestForCheckAllOrder(String url) throws IOException {
        Response response = OkHttpUtils.post(url)        // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("checkallorder")            // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DATE, result).sendToTarget();
        }else{
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    ToastUtil.showToast(Activity_check_all_order.this,"当前无数据");
                }
            });
        }
    }

    /**
     * 订单列表 ListView 的适配器
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Every method reads mCheckAllOrderJsonRows when called rather than keeping its own copy,
         * so replacing that field and notifying the adapter is enough to show new rows.
         */
        @Override
        public int getCount() {
            return mCheckAllOrderJsonRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mCheckAllOrderJsonRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_check_all_order.this, R.layout.allorder_list_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CheckAllOrder allOrder = mCheckAllOrderJsonRows.get(position);
            // The first column shows the patient name when the role label reads 患者 (role "2") and
            // the salesperson name otherwise.
            if (mTvFullorpa.getText().toString().equals("患者")) {
                holder.tv_name.setText(allOrder.getPatientName());//患者
            } else {
                holder.tv_name.setText(allOrder.getFullname());//业务员
            }
            holder.tv_project.setText(allOrder.getOrderNo());//订单号
            holder.tv_time.setText(allOrder.getSubmitTime());//提交时间
            holder.tv_state.setText(allOrder.getStatus());//状态
            return convertView;
        }
    }


    /**
     * Holds one list row's four text views so recycled rows skip the lookups.
     */
    private class ViewHolder {
        TextView tv_name;
        TextView tv_project;
        TextView tv_time;
        TextView tv_state;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under this activity's tag, so a late response is not
        // delivered after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
