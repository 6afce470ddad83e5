/*
 * Shows a paged list of order-invoice records fetched from a server and filtered by the user's
 * role, an optional date range and a name or order-number search. Clicks on the date buttons,
 * search, paging arrows and page-size popup adjust mPage and mPageSize, open the progress dialog,
 * and lead to getInfo or a date-picker callback. Each of these installs a fresh mHandler and
 * starts a thread that builds the URL from the current view texts and posts the response body to
 * that handler. The handler parses the JSON, derives the page count mCeil from the total and the
 * page-size label, and binds the rows to the list.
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
import com.tellator.www.yyb.bean_askme.CheckAllOrderInvoice;
import com.tellator.www.yyb.bean_askme.CheckAllOrderInvoiceJson;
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

public class Activity_order_invoice extends AppCompatActivity {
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
    @Bind(R.id.sp_name)
    Spinner mSpName;
    @Bind(R.id.et_cosname)
    EditText mEtCosname;
    @Bind(R.id.bt_serach)
    Button mBtSerach;
    @Bind(R.id.tv_pageSize)
    TextView mTvPageSize;
    @Bind(R.id.tv_goto_first)
    ImageView mTvGotoFirst;
    @Bind(R.id.iv_goto_over)
    ImageView mIvGotoOver;
    @Bind(R.id.et_page)
    EditText mEtPage;
    @Bind(R.id.page_allnum)
    TextView mPageAllnum;
    @Bind(R.id.iv_goto_next)
    ImageView mIvGotoNext;
    @Bind(R.id.iv_goto_end)
    ImageView mIvGotoEnd;
    @Bind(R.id.tv_refresh)
    TextView mTvRefresh;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;
    @Bind(R.id.lv_allorder)
    ListView mLvAllorder;
    private MySelfDialog mMySelfDialog;
    private PopupMenu mPopupMenu = null;
    /**
     * The choices offered in the page-size popup, filled once in initUI.
     */
    private List<String> mPagesize = new ArrayList<>();
    /**
     * Counts connected checks in hasWifi. It starts at 1 and onCreate's check makes it 2, so on
     * the third later check that finds a network it reaches 5 and the app restarts from
     * MainActivity.
     */
    private int count = 1;
    /**
     * The text of the selected spinner entry; getUrl uses it to choose which query parameter
     * carries the search text.
     */
    private String mNametype;
    /**
     * Sent as pageSize. Every path that changes it also sets mTvPageSize, because the page count
     * is computed from the label.
     */
    private int mPageSize = 20;
    /**
     * One-based page sent as page; kept in step with the mEtPage text.
     */
    private int mPage = 1;
    /**
     * Total page count from the last successful response, and 0 until the first one. The next and
     * last-page arrows do nothing while it is 0.
     */
    private long mCeil;
    /**
     * Replaced before each request. requestForCheckAllOrder posts to whichever handler was
     * installed last.
     */
    private Handler mHandler;
    private CheckAllOrderInvoiceJson mCheckAllOrderJson;
    private ArrayList<CheckAllOrderInvoice> mCheckAllOrderJsonRows;
    private Integer mTotal;
    private Integer mRowcount;
    private MyAdapter mMyAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Role id from the "viewRoleId" intent extra. initUI compares it as text, and getUrl parses it
     * and adds 100, so "4" is sent as viewRoleId=104.
     */
    private String mViewRoleId;
    /**
     * Filled by date() with today's date as the picker's starting value. month is zero-based like
     * Calendar.MONTH, which is what DatePickerDialog expects.
     */
    private int year;
    private int month;
    private int day;
    /**
     * 请求成功后发送的消息
     */
    private static final int OK_DATE = 1;

    /**
     * bind must come before hasWifi and initUI because both touch bound views. No request is made
     * here, so the list stays empty until a search, a date choice or a paging action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoic_askme);
        // Keeps the keyboard closed on entry even though the screen has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        mViewRoleId = getIntent().getStringExtra("viewRoleId");
        hasWifi();
        initUI();
    }

    /**
     * Paired on every request path with closeDialog, which calls DialogUtils.dismissDialog.
     */
    private void initDialog() {
        DialogUtils.initDialog(this);
    }

    /**
     * Switches between the no-network panel and the list, depending on current connectivity.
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
            // Only connected checks count; see the count field for the sequence that triggers the
            // restart.
            count++;
            if (count == 5) {
                count = 1;
                finish();
                // Finishes the other activity through its static instance when one is set, then
                // starts MainActivity after this one finishes.
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();                /*重新加载界面*/
                }
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Role "2" gets two search types, patient and order number. Roles "4", "7" and "1" get three,
     * with salesperson first, and each role sets its own title. For any other id, mList stays
     * empty and the title is left unchanged.
     */
    private void initUI() {
        //检索用户角色
        if (mViewRoleId.equals("2")) {
            mTvTitlename.setText("本人订单开票查询");
            //只显示部分用户姓名
            mList.clear();
            mList.add("患    者");
            mList.add("订单号");

        } else {
            if (mViewRoleId.equals("4")) {
                mTvTitlename.setText("本中心订单开票查询");
                mList.clear();
                mList.add("业务员");
                mList.add("患    者");
                mList.add("订单号");
            } else {
                if (mViewRoleId.equals("7")) {
                    mList.clear();
                    mList.add("业务员");
                    mList.add("患    者");
                    mList.add("订单号");
                    mTvTitlename.setText("代理订单开票查询");
                } else {
                    if (mViewRoleId.equals("1")) {
                        mTvTitlename.setText("所有订单开票查询");
                        mList.clear();
                        mList.add("业务员");
                        mList.add("患    者");
                        mList.add("订单号");
                    }
                }

            }
        }

        // The labels start at page 1 and size 20 to match the field defaults; the size label is
        // read back when mCeil is computed.
        mEtPage.setText("1");
        mTvPageSize.setText("20");
        // These are appended to the list, and initUI runs only from onCreate, so the popup holds
        // four entries.
        mPagesize.add("10");
        mPagesize.add("20");
        mPagesize.add("30");
        mPagesize.add("40");
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mList);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpName.setAdapter(stringArrayAdapter);
        // Android's Spinner reports its initial selection too, so mNametype gets the first entry
        // without any user action. The hint depends on both the list size and the position,
        // because the same position means patient in a two-entry list and salesperson in a
        // three-entry list.
        mSpName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mNametype = mList.get(position);
                if (mList.size() == 2) {
                    if (position == 0) {
                        mEtCosname.setHint(" 输入患者姓名");
                    }
                    if (position == 1) {
                        mEtCosname.setHint(" 输入订单号");
                    }
                } else if (mList.size() == 3) {
                    if (position == 0) {
                        mEtCosname.setHint(" 输入业务员姓名");
                    }
                    if (position == 1) {
                        mEtCosname.setHint(" 输入患者姓名");
                    }
                    if (position == 2) {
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
     * 显示pagesize列表
     */
    private void initPagesize(final List<String> pagesize) {
        mPopupMenu = new PopupMenu(this, mTvPageSize);
        final Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < pagesize.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, pagesize.get(i));
        }
        mPopupMenu.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        mPageSize = Integer.parseInt(pagesize.get(item.getItemId() - 1));
                        mTvPageSize.setText("" + mPageSize);
                        // A new page size changes which rows each page holds, so the view returns
                        // to page 1 before fetching.
                        mPage = 1;
                        mEtPage.setText("1");
                        initDialog();
                        getInfo();
                        return false;
                    }
                });
    }

    /**
     * Builds a new adapter after every successful fetch in getInfo. The click listener reads
     * mCheckAllOrderJsonRows at click time, so it always matches the rows on screen. putExtra
     * needs the row type to be Serializable or Parcelable.
     */
    private void initData() {
        mMyAdapter = new MyAdapter();
        mLvAllorder.setAdapter(mMyAdapter);
        mLvAllorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckAllOrderInvoice checkAllOrder = mCheckAllOrderJsonRows.get(position);
                Intent intent = new Intent(Activity_order_invoice.this, Activity_order_invoice_detail.class);
                intent.putExtra("checkAllOrder", checkAllOrder);
                startActivity(intent);
            }
        });
    }

    /**
     * One handler for every clickable view; the binder routes all debounced clicks here.
     */
    @OnClick({R.id.ll_show_nowifi, R.id.iv_nowifi, R.id.bt_begintime, R.id.bt_endtime, R.id.tv_pageSize, R.id.tv_goto_first, R.id.iv_goto_over, R.id.iv_goto_next, R.id.iv_goto_end, R.id.tv_refresh, R.id.tv_back, R.id.tv_back_text, R.id.bt_serach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_show_nowifi:
            case R.id.iv_nowifi:
                hasWifi();
                break;
            // A date change resets paging to page 1 and size 20 before the picker opens. The
            // request starts only when a date is set, and cancelling closes the dialog opened
            // here.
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
            // A new search always starts from page 1 at size 20, whatever size was chosen before.
            case R.id.bt_serach:
                initDialog();
                mPage = 1;
                mEtPage.setText("" + mPage);
                mPageSize = 20;
                mTvPageSize.setText("" + mPageSize);
                mEtPage.setText("1");
                getInfo();
                break;
            case R.id.tv_pageSize:
                // The popup is rebuilt from mPagesize each time before it is shown.
                initPagesize(mPagesize);
                mPopupMenu.show();
                break;
            case R.id.tv_goto_first:
                // Fetches only when not already on page 1, so the dialog is not opened for
                // nothing.
                if (mPage != 1) {
                    initDialog();
                    mPage = 1;
                    mEtPage.setText("" + mPage);
                    getInfo();
                }
                break;
            case R.id.iv_goto_over:
                if (mPage > 1) {
                    initDialog();
                    if (mPage > 1) {
                        mPage--;
                        mEtPage.setText("" + mPage);
                        getInfo();
                    }
                }
                break;
            case R.id.iv_goto_next:
                // Needs a known page count and a page that is not the last. For example, with
                // mPage 3 and mCeil 3 nothing happens; with mPage 2 it moves to 3.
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
                    // Going through a string turns the long page count into the int page number.
                    mPage = Integer.parseInt("" + mCeil);
                    mEtPage.setText("" + mPage);
                    getInfo();
                }
                break;
            // Uses the page number typed in the field; an empty field does nothing. A value above
            // the page count is lowered to it, so typing 9 when mCeil is 4 fetches page 4 and
            // rewrites the field.
            case R.id.tv_refresh:
                if (TextUtils.isEmpty(mEtPage.getText().toString())) {
                    break;
                }
                initDialog();
                mPage = Integer.parseInt((mEtPage.getText().toString()));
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
     * 按当前查询条件获取数据
     */
    private void getInfo() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Gson gson = new Gson();
                // Treats an empty body, or one holding the server-error text, as having no data
                // before Gson is given it.
                if (TextUtils.isEmpty(msg.obj.toString()) || msg.obj.toString().contains("Internal Server Error")) {
                    ToastUtil.showToast(Activity_order_invoice.this, "当前无数据");
                    closeDialog();
                } else {
                    mCheckAllOrderJson = gson.fromJson(msg.obj.toString(), CheckAllOrderInvoiceJson.class);
                    // Empty rows are checked before the success flag, so an empty successful reply
                    // shows the same no-data toast.
                    if (mCheckAllOrderJson.getRows().isEmpty()) {
                        ToastUtil.showToast(Activity_order_invoice.this, "当前无数据");
                        closeDialog();
                    } else {
                        if (mCheckAllOrderJson.getSuccess() == false) {
                            ToastUtil.showToast(Activity_order_invoice.this, "当前无数据");
                            closeDialog();
                        } else {
                            if (mCheckAllOrderJson.getSuccess() == true) {

                                if (Constant_askme.isToast) {
                                    ToastUtil.showToast(Activity_order_invoice.this, "数据获取成功了!" + mCheckAllOrderJson.toString());
                                }
                                //获取每页条数
                                // The page size comes from the label's text, not from mPageSize,
                                // so every path that changes one must change the other.
                                int pagesize = Integer.parseInt(mTvPageSize.getText().toString());
                                //使用Math.ceil方法算出所有页数
                                mTotal = mCheckAllOrderJson.getTotal();
                                // For example, a total of 45 at page size 20 gives 45 / 20.0 =
                                // 2.25, which rounds up to 3 pages. The Integer total is unboxed
                                // here.
                                mCeil = (long) Math.ceil(mTotal / (double) pagesize);
                                mPageAllnum.setText("/" + mCeil);
                                mCheckAllOrderJsonRows = mCheckAllOrderJson.getRows();
                                // Creates a fresh adapter on each success, unlike the date path,
                                // which reuses one when it exists.
                                initData();
                                closeDialog();
                            }
                            super.handleMessage(msg);
                        }
                    }
                }
            }
        };
        // A failed connectivity check ends the request without any call to the server. An
        // IOException from building the URL or from the call goes to onRequestFailed, which
        // switches to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_invoice.this);
                if (!networkConnected) {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_invoice.this, "网络断开连接!");
                } else {
                    try {
                        String url = getUrl();
                        requestForCheckAllOrder(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                        onRequestFailed();
                    }
                }
            }
        }).start();

    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    /**
     * Called from the worker thread, so the dialog and toast are posted to the UI thread.
     */
    private void onRequestFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeDialog();
                ToastUtil.showToast(Activity_order_invoice.this, "网络请求失败!");
            }
        });
    }

    /**
     * Captures today's date into the fields that datePickerDialog passes as the picker's starting
     * value; onClick calls this first.
     */
    private void date() {

        Calendar c = Calendar.getInstance();
        // 获取年份
        year = c.get(Calendar.YEAR);
        // 获取月份
        month = c.get(Calendar.MONTH);
        // 获取月份中的某一天
        day = c.get(Calendar.DATE);
    }

    /**
     * 显示日期选择框，选择后重新获取数据
     */
    private void datePickerDialog(final TextView bttime) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(final DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {

                // DatePicker months are zero-based, hence +1. %d adds no zero padding, so
                // single-digit months and days stay one digit.
                String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);// 月份从0开始，需要加1
                //显示日期选择框后重新获取数据
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        Gson gson = new Gson();
                        mCheckAllOrderJson = gson.fromJson(msg.obj.toString(), CheckAllOrderInvoiceJson.class);
                        // Unlike getInfo's handler, this one gives the body straight to Gson and
                        // guards against a null result instead of checking for empty text.
                        if (mCheckAllOrderJson == null || mCheckAllOrderJson.getRows().isEmpty()) {
                            ToastUtil.showToast(Activity_order_invoice.this, "当前日期无数据,请重新选择日期!");
                            closeDialog();
                        } else {
                            if (mCheckAllOrderJson.getSuccess() == false) {
                                ToastUtil.showToast(Activity_order_invoice.this, "当前日期无数据,请重新选择日期!");
                                closeDialog();
                            } else {
                                if (mCheckAllOrderJson.getSuccess() == true) {

                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_order_invoice.this, "数据获取成功了!" + mCheckAllOrderJson.toString());
                                    }
                                    //获取每页条数
                                    int pagesize = Integer.parseInt(mTvPageSize.getText().toString());
                                    //使用Math.ceil方法算出所有页数
                                    mTotal = mCheckAllOrderJson.getTotal();
                                    mCeil = (long) Math.ceil(mTotal / (double) pagesize);
                                    mPageAllnum.setText("/" + mCeil);
                                    mCheckAllOrderJsonRows = mCheckAllOrderJson.getRows();
                                    // Reuses the existing adapter and tells it the rows changed.
                                    // MyAdapter reads mCheckAllOrderJsonRows directly, so the new
                                    // rows appear.
                                    if (mMyAdapter == null) {
                                        initData();
                                    } else {
                                        mMyAdapter.notifyDataSetChanged();
                                    }
                                    closeDialog();
                                }
                                super.handleMessage(msg);
                            }
                        }
                    }
                };
                bttime.setText(date);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_order_invoice.this);
                        if (!networkConnected) {
                            closeDialog();
                            ToastUtil.showToast(Activity_order_invoice.this, "网络断开连接!");
                        } else {
                            try {
                                String url = getUrl();
                                requestForCheckAllOrder(url);
                            } catch (IOException e) {
                                e.printStackTrace();
                                onRequestFailed();
                            }
                        }
                    }
                }).start();
            }
        }, year, month, day);
        // Closes the dialog that onClick opened before the picker, since cancelling starts no
        // request.
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeDialog();
            }
        });
        datePickerDialog.show();
    }


    /**
     * 根据时间框的改变重新获取Url
     */
    private String getUrl() throws UnsupportedEncodingException {
        String begintime;
        String endtime;
        String cosName;
        //获取开始时间
        if (mTvBegintime.getText().toString().isEmpty()) {
            begintime = "";
        } else {
            begintime = mTvBegintime.getText().toString();
        }
        //获取结束时间
        if (mTvEndtime.getText().toString().isEmpty()) {
            endtime = "";
        } else {
            endtime = mTvEndtime.getText().toString();
        }
        if (mEtCosname.getText().toString().isEmpty()) {
            cosName = "";
        } else {
            cosName = mEtCosname.getText().toString();
        }
        if (endtime.equals("请选择结束时间")) {
            endtime = "";
        }
        if (begintime.equals("请选择开始时间")) {
            begintime = "";
        }
        // When only one date is set, the other takes its value. Choosing only a start date
        // therefore queries that single day.
        if (begintime != "" || endtime != "") {
            if (begintime == "") {
                begintime = endtime;
            }
            if (endtime == "") {
                endtime = begintime;
            }
        }
        // viewRoleId is the role plus 100. Each date is added only when set. The search text goes
        // under name for the salesperson type, orderNo for the order-number type, and patientName
        // otherwise, URL-encoded as UTF-8. pageSize and page are always appended.
        String url = "https://orders.example:8444/AjaxSellOrder/Get.cspx?" + "&viewRoleId=" + (Integer.parseInt(mViewRoleId)+100) + ((begintime == "") ? "" : ("&startDate=" + begintime)) + ((endtime == "") ? "" : ("&endDate=" + endtime)) + ((cosName == "") ? "" : ((mNametype.equals("业务员") ? "&name=" : (mNametype.equals("订单号") ? "&orderNo=" : "&patientName=")) + URLEncoder.encode(cosName, "UTF-8"))) + ("&pageSize=" + mPageSize) + ("&page=" + mPage);
        return url;
    }

    /**
     * A synchronous call made on the worker thread. The tag lets onDestroy cancel it, and every
     * query shares one cache key under CacheMode.DEFAULT. A successful body is posted to the
     * current mHandler; any other status closes the body and reports no data on the UI thread.
     */
    private void requestForCheckAllOrder(String url) throws IOException {
        //同步post请求
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("checkallorder")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_DATE, result).sendToTarget();

        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_invoice.this, "当前无数据");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still running that carries this activity's tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Reads the activity's row list directly, so that list must be set before the adapter is
     * attached.
     */
    private class MyAdapter extends BaseAdapter {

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
                // Inflates a row only when there is no recycled view; the holder saves the four
                // lookups for later reuse.
                convertView = View.inflate(Activity_order_invoice.this, R.layout.allorder_invoice_list_item, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CheckAllOrderInvoice allOrder = mCheckAllOrderJsonRows.get(position);
            holder.tv_name.setText(allOrder.getOrderNo());
            holder.tv_project.setText(allOrder.getPatientName());
            // Shows the part of the submit time before the first space. A value with no space is
            // shown whole.
            String time = allOrder.getSubmitTime();
            String[] split = time.split(" ");
            holder.tv_time.setText(split[0]);
            holder.tv_state.setText(allOrder.getStatus());
            return convertView;
        }
    }

    /**
     * Stored as the row view's tag to cache its four text views.
     */
    private class ViewHolder {
        TextView tv_name;
        TextView tv_project;
        TextView tv_time;
        TextView tv_state;
    }
}
