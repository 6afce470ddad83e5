/*
 * Shows a list of orders fetched from a server, lets the user narrow it by order number, patient
 * name or a picked date, and opens Activity_view_detail for a tapped order. Every query follows
 * the same path. A UI-thread callback installs a new Handler in the shared mHandler field, and a
 * worker thread posts the blocking OkHttpUtils request and sends the body to mHandler. That
 * handler parses the body with Gson into mViewProjectJson, keeps one row per order number in mList
 * and sets a new MyAdapter. Because mHandler is a single field, whichever handler it holds when a
 * response arrives processes it. onCreate binds the views, reads the intent extras and calls
 * hasWifi, and onResume reloads the unfiltered list behind the loading dialog.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ViewProjectJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Response;

public class Activity_view_with_time extends AppCompatActivity {
    /**
     * Message codes for the response bodies: OK for the full list, OK_DATE for every filtered
     * query. The handlers read only msg.obj, so which handler processes a body depends on what
     * mHandler holds when it arrives, not on this code.
     */
    private static final int OK = 1;
    private static final int OK_DATE = 2;
    /**
     * Login and mode values from the starting intent. onItemClick copies them unchanged into the
     * detail activity's intent, and mUsername_cos is also shown in mPName.
     */
    private String mUsername;
    private String mUsername_cos, mFunction, mUserxinxi, mIsAgency;
    /**
     * Loading dialog, created by initDialog only when none is showing and dismissed by
     * closeDialog.
     */
    private MySelfDialog mMySelfDialog;
    /**
     * Shared by every query: each request method posts its response body to whatever handler this
     * field holds at that moment. Each Handler is created on the UI thread, so its handleMessage
     * runs there.
     */
    private Handler mHandler;
    /**
     * Rows shown in the list after repeated order numbers are removed. Each MyAdapter wraps this
     * same object, so onItemClick reads the tapped row from it by position.
     */
    private ArrayList<ViewProject> mList;
    @Bind(R.id.lv_info)
    LoadMoreListView mLvInfo;
    private MyAdapter mMyAdapter = null;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_text)
    TextView mTvText;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.bt_time)
    LinearLayout mBtTime;
    /**
     * Initial selection for the date picker, set to today by date(). The month is 0-based, as
     * Calendar and DatePickerDialog use it.
     */
    private int year;
    private int month;
    private int day;
    @Bind(R.id.et_orderNo)
    EditText mEtOrderNo;
    @Bind(R.id.et_orderNo_clear)
    ImageView mEtOrderNoClear;
    @Bind(R.id.et_patientName)
    EditText mEtPatientName;
    @Bind(R.id.et_patientName_clear)
    ImageView mEtPatientNameClear;

    /**
     * Set in onCreate to the most recently created instance and cleared when that instance is
     * destroyed.
     */
    public static Activity_view_with_time instance = null;
    /**
     * Last parsed response, including rows with repeated order numbers; onItemClick scans it to
     * gather every row of the tapped order.
     */
    private ViewProjectJson mViewProjectJson;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.iv_loading)
    ImageView mIvLoading;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    /**
     * Taken from the starting intent's list extra and forwarded to the detail activity as is.
     */
    private ArrayList<String> mList1;
    private String substring;
    /**
     * Read from the mTreeMap extra and put back under the same key for the detail activity.
     */
    private SerializableMap mSerializableMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        instance = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);                   // setContentView之后调用此语句
        // Every @Bind field is null until this runs, and the call needs the layout set above, so
        // all view access must come after it.
        ButterKnife.bind(this);
        mEtOrderNo.clearFocus();//初始化不获取焦点
        mTvText.requestFocus();//初始化默认获取焦点
        Intent intent1 = getIntent();
        mUsername = intent1.getStringExtra("mUsername");
        mUsername_cos = intent1.getStringExtra("mUsername_cos");
        mFunction = intent1.getStringExtra("function");
        mUserxinxi = intent1.getStringExtra("mUserxinxi");
        mIsAgency = intent1.getStringExtra("mIsAgency");
        mSerializableMap = (SerializableMap) intent1.getExtras().get("mTreeMap");
        mList1 = (ArrayList<String>) intent1.getSerializableExtra("list");
        // Picks the title from the mode: change shows 订单修改 (order change), delete shows 订单撤销
        // (order cancellation), and search or an empty value shows 订单查询 (order query). Any other
        // non-empty value keeps the title from the layout.
        if (!TextUtils.isEmpty(mFunction)) {
            if (mFunction.equals("change")) {
                mTvTitlename.setText("订单修改");
            } else if (mFunction.equals("delete")) {
                mTvTitlename.setText("订单撤销");
            } else if (mFunction.equals("search")) {
                mTvTitlename.setText("订单查询");
            }
        } else {
            mTvTitlename.setText("订单查询");
        }
        // The first load depends on connectivity. onResume, which follows onCreate, calls
        // initDialog and initData again, and initDialog's showing check keeps that to one visible
        // dialog.
        hasWifi();
    }

    /**
     * Creates and shows a new cancelable dialog only when there is none or the current one is not
     * showing. Back-to-back calls from hasWifi, onResume and initData therefore leave a single
     * dialog on screen, and a dismissed dialog is replaced rather than reshown.
     */
    private void initDialog() {
        if (mMySelfDialog == null || !mMySelfDialog.isShowing()) {
            mMySelfDialog = new MySelfDialog(this);
            mMySelfDialog.show();
            mMySelfDialog.setCancelable(true);
        }
    }

    /**
     * Offline, the list is replaced by the no-network image, and tapping that image calls this
     * method again through onClick. Online, the list is shown and the dialog, the unfiltered load
     * and the listeners are set up. initUI's watchers are added again on each online call.
     */
    private void hasWifi() {
        boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(this);
        if (!isNetworkConnected) {
            ToastUtil.showToast(this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mLvInfo.setVisibility(View.GONE);
        } else {
            mLvInfo.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            initDialog();
            initData();
            initUI();
        }
    }

    private void initUI() {
        mPName.setVisibility(View.VISIBLE);
        mPName.setText(mUsername_cos);
        // Order-number search: each text change installs a new result handler and, from four
        // characters on, starts a request for the whole current text.
        mEtOrderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change installs the handler created below into mHandler, even one that
                // sends no request. Any later response, including one from initData, is then
                // processed by this handler.
                final String string = Activity_view_with_time.this.mEtOrderNo.getText().toString();
                //按订单号查询
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        //数据请求
                        Gson gson = new Gson();
                        // A body Gson cannot turn into a ViewProjectJson leaves both the list and
                        // the dialog unchanged.
                        ViewProjectJson json = parseJson(gson, msg.obj.toString());
                        if (json == null) {
                            return;
                        }
                        mViewProjectJson = json;
                        // Only a successful response with at least one row replaces the list.
                        if (mViewProjectJson.getSuccess() && !mViewProjectJson.getRows().isEmpty()) {
                            if (mViewProjectJson.getSuccess()) {
                                if (Constant_askme.isToast) {
                                    ToastUtil.showToast(Activity_view_with_time.this, "数据获取成功了!" + mViewProjectJson.toString());
                                }
                                mList = new ArrayList<>();
                                mList.addAll(mViewProjectJson.getRows());
                                // Keeps the first row for each order number. For each i, j runs
                                // from the end down to i+1 and removes later matches; going
                                // backward keeps the indices still to be visited valid. Example:
                                // orders A, B, A, A give removals at j=3 then j=2 when i=0,
                                // leaving A, B.
                                for (int i = 0; i < mList.size(); i++) {
                                    for (int j = mList.size() - 1; j > i; j--) {
                                        if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                            mList.remove(j);
                                        }
                                    }
                                }
                                // A new adapter per response, wrapping the same list object that
                                // onItemClick reads.
                                mMyAdapter = new MyAdapter(mList);
                                mLvInfo.setAdapter(mMyAdapter);
                            }
                            closeDialog();
                            super.handleMessage(msg);
                        } else {
                            // On failure or no rows, the toast asks the user to check the order
                            // number, and removing the adapter empties the list.
                            ToastUtil.showToast(Activity_view_with_time.this, "请检查订单号是否输入有误!");
                            mLvInfo.setAdapter(null);
                        }
                    }
                };
                // A request is sent only from four characters on and while the field has focus.
                // Each qualifying keystroke starts its own thread, so typing 1234 then 5 sends one
                // request for 1234 and one for 12345.
                if (string.length() >= 4 && mEtOrderNo.hasFocus()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(Activity_view_with_time.this);
                            if (!isNetworkConnected) {
                                ToastUtil.showToast(Activity_view_with_time.this, "网络断开连接!");
                            } else {
                                try {
                                    requestForDetailofDate("https://orders.example:8444/AjaxSellOrder/Get.cspx", string);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field while it has focus, by deleting or through the clear button,
                // reloads the unfiltered list through initData. initData also installs its own
                // handler.
                if ((s.length() == 0) && mEtOrderNo.hasFocus()) {
                    initData();
                }
            }
        });
        // Patient-name search, built like the order-number watcher but with different length and
        // response checks.
        mEtPatientName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String string = Activity_view_with_time.this.mEtPatientName.getText().toString();
                //按患者姓名查询
                mHandler = new Handler() {
                    // This handler checks the raw body first: an empty body, "[]" or "false" is
                    // ignored. Any other body is parsed with gson.fromJson directly rather than
                    // through parseJson.
                    @Override
                    public void handleMessage(Message msg) {
                        //数据请求
                        if (TextUtils.isEmpty(msg.obj.toString()) || msg.obj.toString().equals("[]") || msg.obj.toString().equals("false")) {

                        } else {
                            Gson gson = new Gson();
                            mViewProjectJson = gson.fromJson(msg.obj.toString(), ViewProjectJson.class);
                            if (mViewProjectJson.getSuccess() && !mViewProjectJson.getRows().isEmpty()) {
                                if (mViewProjectJson.getSuccess()) {
                                    if (Constant_askme.isToast) {
                                        ToastUtil.showToast(Activity_view_with_time.this, "数据获取成功了!" + mViewProjectJson.toString());
                                    }
                                    mList = new ArrayList<>();
                                    mList.addAll(mViewProjectJson.getRows());
                                    // Same first-occurrence removal by order number as in the
                                    // order-number handler.
                                    for (int i = 0; i < mList.size(); i++) {
                                        for (int j = mList.size() - 1; j > i; j--) {
                                            if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                                mList.remove(j);
                                            }
                                        }
                                    }
                                    mMyAdapter = new MyAdapter(mList);
                                    mLvInfo.setAdapter(mMyAdapter);
                                }
                                closeDialog();
                                super.handleMessage(msg);
                            } else {
                                // The toast asks the user to check the patient name, and removing
                                // the adapter empties the list.
                                ToastUtil.showToast(Activity_view_with_time.this, "请检查患者姓名是否输入有误!");
                                mLvInfo.setAdapter(null);
                            }
                        }
                    }
                };
                // Requests go out only at exactly two, three or four characters. Typing a
                // five-character name sends three requests, at lengths two, three and four, and
                // none for the full name.
                if ((string.length() == 2 || string.length() == 3 || string.length() == 4) && mEtPatientName.hasFocus()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(Activity_view_with_time.this);
                            if (!isNetworkConnected) {
                                ToastUtil.showToast(Activity_view_with_time.this, "网络断开连接!");
                            } else {
                                try {
                                    requestForDetailofDate2("https://orders.example:8444/AjaxSellOrder/Get.cspx", string);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // As with order numbers, emptying the focused field reloads the unfiltered list.
                if ((s.length() == 0) && mEtPatientName.hasFocus()) {
                    initData();
                }
            }
        });


        mLvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                               List<String> mList_view_detail = new ArrayList<>();
                                               List<String> mList_view_item_name = new ArrayList<>();
                                               ArrayList<LastProject> mLastProjects = new ArrayList<>();
                                               // The tapped row comes from the deduplicated mList,
                                               // while the loop scans every row of
                                               // mViewProjectJson. Every line item that shares the
                                               // order number is collected, not just the displayed
                                               // one.
                                               ViewProject view_ = mList.get(position);
                                               for (int i = 0; i < mViewProjectJson.getRows().size(); i++) {
                                                   if (view_.getOrderNo().equals(mViewProjectJson.getRows().get(i).getOrderNo())) {
                                                       ViewProject viewProject = mViewProjectJson.getRows().get(i);
                                                       String id1 = viewProject.getId();
                                                       String category = viewProject.getCategory(); //哪个科的
                                                       String item_name = viewProject.getItem_name();//套餐名字
                                                       String price = viewProject.getPrice();//总价格
                                                       String sampleTypeCodeList = viewProject.getSampleTypeCodeList();//样本类型组合
                                                       String mainName = viewProject.getMainName();
                                                       String mainPrice = viewProject.getMainPrice();
                                                       // Each entry joins fields with @: the name list gets
                                                       // mainName@item_name, and the detail list gets
                                                       // category@mainName@mainPrice@sampleTypeCodeList.
                                                       mList_view_item_name.add(mainName + "@" + item_name);
                                                       mList_view_detail.add(category + "@" + mainName + "@" + mainPrice + "@" + sampleTypeCodeList);
                                                       LastProject lastProject = new LastProject(viewProject.getMainCode(), viewProject.getMainName(), mainPrice,
                                                               viewProject.getSampleTypeCode(), viewProject.getSrcSampleTypeCode(), viewProject.getSampleTypeCodeList());
                                                       mLastProjects.add(lastProject);
                                                   }
                                               }
                                               // Starts from the first collected entry, so at least
                                               // one row of mViewProjectJson must match the tapped
                                               // order number. The loop removes an entry whose name
                                               // equals the one just before it and steps i back to
                                               // recheck the shifted entry. Only neighbors are
                                               // compared, so names X, X, Y, X become X, Y, X.
                                               String name = mLastProjects.get(0).getName();
                                               for (int i = 1; i < mLastProjects.size(); i++) {
                                                   String name1 = mLastProjects.get(i).getName();
                                                   if (name1.equals(name)) {
                                                       mLastProjects.remove(i);    //如果与前一项名称相同,就删除掉
                                                       i--;
                                                   }
                                                   name = name1;
                                               }

                                               //去除mList_view_detail中相同的字条串
                                               for (int i = 0; i < mList_view_detail.size(); i++) {
                                                   // Keeps the first of each identical detail string.
                                                   // The item-name list is not filtered, so the two
                                                   // lists passed on can differ in length.
                                                   for (int j = mList_view_detail.size() - 1; j > i; j--) {
                                                       if (mList_view_detail.get(i).equals(mList_view_detail.get(j))) {
                                                           mList_view_detail.remove(j);
                                                       }
                                                   }
                                               }
                                               // The detail activity receives the tapped row, the
                                               // collected lists and the extras this activity was
                                               // started with.
                                               Intent intent = new Intent(Activity_view_with_time.this, Activity_view_detail.class);
                                               Bundle bundle = new Bundle();
                                               bundle.putSerializable("mTreeMap", mSerializableMap);
                                               intent.putExtras(bundle);
                                               intent.putStringArrayListExtra("list", mList1);
                                               intent.putExtra("view", view_);
                                               intent.putExtra("mList_view_detail", (Serializable) mList_view_detail);
                                               intent.putExtra("mList_view_item_name", (Serializable) mList_view_item_name);
                                               intent.putExtra("LastProject", mLastProjects);
                                               intent.putExtra("mUsername", mUsername);
                                               intent.putExtra("mUsername_cos", mUsername_cos);
                                               intent.putExtra("function", mFunction);
                                               intent.putExtra("mUserxinxi", mUserxinxi);
                                               intent.putExtra("mIsAgency", mIsAgency);
                                               startActivity(intent);
                                               mList_view_detail.clear();
                                           }
                                       }
        );
        EditListenerWhitClear(mEtOrderNo, mEtOrderNoClear);
        EditListenerWhitClear(mEtPatientName, mEtPatientNameClear);
    }

    /**
     * Adds a second watcher that shows the field's clear icon once the text reaches two characters
     * while the field has focus. Nothing here hides the icon; only the clear cases in onClick set
     * it to GONE.
     */
    private void EditListenerWhitClear(final EditText editText, final ImageView clearView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = editText.getText().toString();
                if (string.length() >= 2 && editText.hasFocus()) {
                    clearView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Loads the unfiltered list. It installs a handler, then on a worker thread checks
     * connectivity, makes sure the dialog is up and sends the blocking request. Unlike the filter
     * handlers, this handler closes the dialog in every branch.
     */
    private void initData() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //数据请求
                Gson gson = new Gson();
                ViewProjectJson json = parseJson(gson, msg.obj.toString());
                if (json == null) {
                    closeDialog();
                    return;
                }
                mViewProjectJson = json;
                // Concatenating the success flag always gives non-empty text, so this branch is
                // taken when the response has no rows. The toast says the current date has no data
                // and asks for another date.
                if (TextUtils.isEmpty("" + mViewProjectJson.getSuccess()) || mViewProjectJson.getRows().isEmpty()) {
                    closeDialog();
                    ToastUtil.showToast(Activity_view_with_time.this, "当前日期无数据,请重新选择日期!");
                    mLvInfo.setAdapter(null);
                } else {
                    // A response that has rows but a false success flag ends in the same no-data
                    // message.
                    if (!TextUtils.isEmpty(msg.obj.toString()) && mViewProjectJson.getSuccess()) {
                        if (mViewProjectJson.getSuccess()) {
                            if (Constant_askme.isToast) {
                                ToastUtil.showToast(Activity_view_with_time.this, "数据获取成功了!" + mViewProjectJson.toString());
                            }
                            mList = new ArrayList<>();
                            mList.addAll(mViewProjectJson.getRows());
                            for (int i = 0; i < mList.size(); i++) {
                                for (int j = mList.size() - 1; j > i; j--) {
                                    if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                        mList.remove(j);
                                    }
                                }
                            }
                            mMyAdapter = new MyAdapter(mList);
                            mLvInfo.setAdapter(mMyAdapter);
                        }
                        closeDialog();
                        super.handleMessage(msg);
                    } else {
                        closeDialog();
                        ToastUtil.showToast(Activity_view_with_time.this, "当前日期无数据,请重新选择日期!");
                        mLvInfo.setAdapter(null);
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(Activity_view_with_time.this);
                if (!isNetworkConnected) {
                    ToastUtil.showToast(Activity_view_with_time.this, "网络断开连接!");
                } else {
                    try {
                        // The dialog is touched only on the UI thread. It is created here only if
                        // none is showing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mMySelfDialog == null || !mMySelfDialog.isShowing()) {
                                    initDialog();
                                }
                            }
                        });
                        // Blocks this worker thread until the response arrives; the body then goes
                        // to mHandler.
                        requestForDetail("https://orders.example:8444/AjaxSellOrder/Get.cspx");
                    } catch (IOException e) {
                        // A network failure closes the dialog and shows 当前无数据 (no data at present)
                        // on the UI thread.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_view_with_time.this, "当前无数据");
                            }
                        });
                    }
                }

            }
        }).start();

    }

    /**
     * Stops the dialog's animation before dismissing it; if no dialog was ever created, this does
     * nothing.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * Returns null when the body is empty or is not a JSON object.
     */
    private ViewProjectJson parseJson(Gson gson, String body) {
        try {
            return gson.fromJson(body, ViewProjectJson.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this instance, so destroying
        // an older instance does not clear a newer one set by a later onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Runs after onCreate and on each return from the detail screen. The unfiltered list is
     * reloaded and replaces any filtered result, while the filter text stays in the fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initDialog();
        initData();
    }

    /**
     * 阻塞式请求数据
     *
     * @param url
     * @throws IOException
     */
    private void requestForDetail(String url) throws IOException {
        // Posts isview=1 synchronously, so it must run off the main thread. A successful HTTP
        // status sends the body to mHandler as OK. Any other status closes the body and shows the
        // no-data toast on the UI thread. Its cache key differs from the three filtered requests,
        // which all share projectviewofDate.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectview")
                .params("isview", "1")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string = response.body().string();
            //数据返回，并发送消息
            mHandler.obtainMessage(OK, string).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_view_with_time.this, "当前无数据");
                }
            });

        }
    }

    /**
     * Same request as requestForDetail plus the typed order number as orderNo; the body is sent as
     * OK_DATE.
     */
    private void requestForDetailofDate(String url, String string) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectviewofDate")
                .params("isview", "1")
                .params("orderNo", string)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string1 = response.body().string();
            //数据返回，并发送消息
            mHandler.obtainMessage(OK_DATE, string1).sendToTarget();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_view_with_time.this, "当前无数据");
                }
            });
        }
    }

    /**
     * 阻塞式请求数据
     *
     * @param url
     * @throws IOException
     */
    private void requestForDetailofDate1(String url, String string) throws IOException {
        // Sends the date picked in datePickerDialog as the date parameter, in year-month-day form
        // without zero padding.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectviewofDate")
                .params("isview", "1")
                .params("date", string)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string1 = response.body().string();
            //数据返回，并发送消息
            mHandler.obtainMessage(OK_DATE, string1).sendToTarget();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_view_with_time.this, "当前无数据");
                }
            });

        }
    }

    private void requestForDetailofDate2(String url, String string) throws IOException {
        // Sends the typed patient name as patientName; called from the patient-name watcher.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectviewofDate")
                .params("isview", "1")
                .params("patientName", string)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String string1 = response.body().string();
            //数据返回，并发送消息
            mHandler.obtainMessage(OK_DATE, string1).sendToTarget();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_view_with_time.this, "当前无数据");
                }
            });
        }
    }

    /**
     * One handler for all six bound clicks, dispatched by view id.
     */
    @OnClick({R.id.et_patientName_clear, R.id.et_orderNo_clear, R.id.iv_nowifi, R.id.tv_back, R.id.tv_back_text, R.id.bt_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_patientName_clear:
                // Setting empty text fires the field's watchers. No request is sent at length
                // zero, and if the field still has focus its afterTextChanged reloads the
                // unfiltered list.
                mEtPatientName.setText("");
                mEtPatientNameClear.setVisibility(View.GONE);
                break;
            case R.id.et_orderNo_clear:
                mEtOrderNo.setText("");
                mEtOrderNoClear.setVisibility(View.GONE);
                break;
            case R.id.iv_nowifi:
                // Repeats the connectivity check and, when online, the full load.
                hasWifi();
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                // The offline toast only informs; the activity finishes either way.
                boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(Activity_view_with_time.this);
                if (!isNetworkConnected) {
                    ToastUtil.showToast(Activity_view_with_time.this, "网络断开连接!");
                }
                Activity_view_with_time.this.finish();
                break;
            case R.id.bt_time:
                // Resets the picker's starting date to today before each opening.
                date();
                datePickerDialog();
                break;

        }
    }

    private void datePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, hence the +1. Numbers are not zero-padded, so
                // month 2 and day 5 follow the year as -3-5.
                final String date = String.format("%d-%d-%d", year, (month + 1), dayOfMonth);
                // Installs the date handler before starting the request, so the response is
                // processed here unless another query replaces mHandler first.
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        //数据请求
                        Gson gson = new Gson();
                        ViewProjectJson json = parseJson(gson, msg.obj.toString());
                        if (json == null) {
                            return;
                        }
                        mViewProjectJson = json;
                        if (mViewProjectJson.getSuccess() && !mViewProjectJson.getRows().isEmpty()) {
                            if (mViewProjectJson.getSuccess()) {
                                if (Constant_askme.isToast) {
                                    ToastUtil.showToast(Activity_view_with_time.this, "数据获取成功了!" + mViewProjectJson.toString());
                                }
                                mList = new ArrayList<>();
                                mList.addAll(mViewProjectJson.getRows());
                                for (int i = 0; i < mList.size(); i++) {
                                    for (int j = mList.size() - 1; j > i; j--) {
                                        if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                            mList.remove(j);
                                        }
                                    }
                                }
                                mMyAdapter = new MyAdapter(mList);
                                mLvInfo.setAdapter(mMyAdapter);
                            }
                            closeDialog();
                            super.handleMessage(msg);
                        } else {
                            // No rows or a failed response: the no-data-for-this-date toast and an
                            // emptied list.
                            ToastUtil.showToast(Activity_view_with_time.this, "当前日期无数据,请重新选择日期!");
                            mLvInfo.setAdapter(null);
                        }
                    }
                };
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isNetworkConnected = NetWorkUtil.isNetworkConnected(Activity_view_with_time.this);
                        if (!isNetworkConnected) {
                            ToastUtil.showToast(Activity_view_with_time.this, "网络断开连接!");
                        } else {
                            try {
                                requestForDetailofDate1("https://orders.example:8444/AjaxSellOrder/Get.cspx", date);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
                // The label shows the chosen date at once, before the response arrives.
                mTvTime.setText(date);
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Calendar months start at 0, the same convention DatePickerDialog expects for its initial
     * month.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adapter over the list it is given. It keeps that reference, which is mList at creation, so
     * position i here is position i in mList.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<ViewProject> rows;

        public MyAdapter(ArrayList<ViewProject> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int i) {
            return rows.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view1, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Row views are inflated once and then recycled, and the holder stored as the tag
            // avoids repeating the findViewById calls.
            if (view1 == null) {
                holder = new ViewHolder();
                view1 = View.inflate(Activity_view_with_time.this, R.layout.info_detal_item, null);
                holder.mTvOrderNo = (TextView) view1.findViewById(R.id.tv_orderNo);
                holder.mTvPatientName = (TextView) view1.findViewById(R.id.tv_patient_name);
                holder.mTvStatusNo = (TextView) view1.findViewById(R.id.tv_statusNo);
                holder.mTvSubmitTime = (TextView) view1.findViewById(R.id.tv_submitTime);
                view1.setTag(holder);
            } else {
                holder = (ViewHolder) view1.getTag();
            }

            ViewProject viewProject = rows.get(i);
            holder.mTvOrderNo.setText(viewProject.getOrderNo());
            holder.mTvPatientName.setText(viewProject.getPatient_name());
            holder.mTvSubmitTime.setText(viewProject.getSubmitTime());
            // Status codes: 1 is submitted (已提交), 2 is first review done (已初审), 3 is final review
            // done (已终审), 4 is report complete (完成报告). Any other code shows 暂无信息 (no information
            // yet).
            String statusNo = "暂无信息";
            //判断statusNo的值显示对应的状态
            switch (viewProject.getStatusNo()) {
                case "1":
                    statusNo = "已提交";
                    break;
                case "2":
                    statusNo = "已初审";
                    break;
                case "3":
                    statusNo = "已终审";
                    break;
                case "4":
                    statusNo = "完成报告";
                    break;
            }

            holder.mTvStatusNo.setText(statusNo);
            return view1;
        }


    }

    /**
     * Cached row views, stored on each row with setTag in getView.
     */
    private class ViewHolder {
        TextView mTvOrderNo;
        TextView mTvPatientName;
        TextView mTvStatusNo;
        TextView mTvSubmitTime;
    }
}
