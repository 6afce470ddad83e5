/*
 * Shows a paged, searchable list of orders awaiting review and opens a detail screen for the order
 * the user taps. Pages are fetched with blocking OkHttpUtils posts on plain worker threads; each
 * response is handed to mHandler on the main thread, parsed with Gson, and either replaces the
 * list (page 1) or is appended to it. PageNum is the shared paging cursor: search, clear and
 * pull-to-refresh reset it to 1, load-more reuses it, and only a successful non-empty page
 * advances it. Tapping a row reads its order number, fetches that order's detail rows, groups the
 * rows of one order and passes them to Activity_view_detail in an Intent.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.NotReview;
import com.tellator.www.yyb.bean_askme.NotReviewJson;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ViewProjectJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 订单审核界面
 */
public class Activity_review_order extends AppCompatActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    /**
     * Search box; getNoReview reads its text as the filter sent with every list request.
     */
    @Bind(R.id.et_dingdanleixing)
    EditText mEtDingdanleixing;
    @Bind(R.id.iv_dingdanleixing_clear)
    ImageView mIvDingdanleixingClear;
    @Bind(R.id.ll_dingdanleixing_clear)
    LinearLayout mLlDingdanleixingClear;
    @Bind(R.id.im_search)
    ImageView mImSearch;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.ll_show_search)
    LinearLayout mLlShowSearch;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.iv_loading)
    ImageView mIvLoading;
    /**
     * Calls onloadMore when the user scrolls to the end; setLoadCompleted must be called after
     * each result or failure to end its loading state.
     */
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    /**
     * Pull-to-refresh container; setRefreshing(false) stops its spinner and is called on every
     * result path.
     */
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;

    private static final int OK = 1;
    private static final int OK_ORDER = 2;//待审核订单详细信息 获取之后
    private static final int OK_NOREVIEW = 3;  //待审核订单 获取之后
    /**
     * Detail rows of the latest OK_ORDER response, rebuilt from scratch on each one.
     */
    private ArrayList<ViewProject> mList;
    private ViewProjectJson mViewProjectJson;
    /**
     * Rows currently listed. It is the same ArrayList that MyAdapter holds, so appending to it and
     * calling notifyDataSetChanged is enough to show a new page.
     */
    private ArrayList<NotReview> mNotReviews;
    /**
     * An empty string means no filter. The worker thread reads this field when it starts the
     * request, not when getNoReview is called.
     */
    private String selectmessage = "";  //检索关键字
    private MyAdapter mMyAdapter;
    /**
     * Next page to request. Example: after page 1 arrives with rows it becomes 2, so the next
     * load-more asks for page 2.
     */
    private int PageNum = 1;  //页数
    private MySelfDialog mMySelfDialog;
    public static Activity_review_order instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_order_askme);
        // Set on every creation and cleared when this instance is destroyed.
        instance = this;

        // Keeps the soft keyboard hidden when the screen opens, even though the search box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must follow setContentView, because the binder looks the views up in the layout set
        // there; the title can only be set after this line.
        ButterKnife.bind(this);

        mTvTitlename.setText("订单审核");  //设置title文字


        // Either shows the no-network image or sets up the list and loads the first page.
        hasWifi();  //加载
    }

    /**
     * Offline, the list is hidden and the no-network image shown; tapping that image calls this
     * method again through onClick, so the screen can recover once the network is back.
     */
    private void hasWifi() {
        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
        if (!networkConnected) {
            ToastUtil.showToast(this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mLvRecently.setVisibility(View.GONE);

        } else {
            mLvRecently.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            initUI();
        }
    }

    //初始化控件
    private void initUI() {
        // The order number is read from the tapped row's own text view rather than from the
        // adapter data, and is trimmed before the detail request.
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_orderNo = (TextView) view.findViewById(R.id.tv_orderNo);
                String orderNo = tv_orderNo.getText().toString();
                initData(orderNo.trim());
            }
        });

        mEtDingdanleixing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button appears once the text has at least two characters; shorter text
                // does not hide it again, only the clear action in onClick does.
                if (s.length() >= 2) {
                    mIvDingdanleixingClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The first page is requested as soon as the listeners are in place; load-more then asks
        // for whatever page PageNum holds.
        getNoReview();
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {  //上拉加载监听
            @Override
            public void onloadMore() {
                getNoReview();
            }
        });


        //下拉刷新:
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light,
                        android.R.color.holo_green_light, android.R.color.holo_orange_light);
                // Going back to page 1 makes the handler replace the list and adapter instead of
                // appending to them.
                PageNum = 1; //恢复为第一页
                getNoReview();
            }
        });

    }

    //加载数据
    private void getNoReview() {
        // Text equal to the placeholder string counts as no filter. Otherwise it is trimmed, so "
        // A123 " is sent as "A123".
        String msg = mEtDingdanleixing.getText().toString();
        if (!TextUtils.isEmpty(msg) && !msg.equals("输入订单号,销售员或患者姓名")) {
            selectmessage = msg.trim();
        } else {
            selectmessage = "";
        }
        // The page is copied before the thread starts so the response can be tagged with the page
        // it asked for; the handler compares that tag with PageNum.
        final int page = PageNum;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request blocks this worker thread, never the main thread. On IOException
                    // the dialog, load-more footer and refresh spinner are reset on the UI thread
                    // so the list does not stay in a loading state.
                    requestForNoReview("https://service.example:8444/AjaxSellOrder/GetNoList.cspx", page, selectmessage);//订单审核

                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            ToastUtil.showToast(Activity_review_order.this, "网络请求失败!");
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    //初始化网络
    private void initData(final String orderNo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_review_order.this);
                if (!networkConnected) {
                    ToastUtil.showToast(Activity_review_order.this, "网络断开连接!");
                } else {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips creating a dialog while one is already showing, so
                                // repeated taps do not stack dialogs.
                                if (mMySelfDialog == null || !mMySelfDialog.isShowing()) {
                                    initDialog();//加载对话框
                                }
                            }
                        });
                        requestForDetail("https://service.example:8444/AjaxSellOrder/Get.cspx", orderNo);//审核订单详细信息
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_review_order.this, "网络请求失败!");
                            }
                        });
                    }
                }
            }
        }).start();
    }


    /**
     * 关闭对话框
     */
    private void closeDialog() {
        // The dialog is null until initDialog first runs; the animation is stopped before
        // dismissing.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();//停止动画
            mMySelfDialog.dismiss();
        }
    }


    /**
     * 创建对话框
     */
    private void initDialog() {
        // A new dialog replaces the field only when the old one is absent or already dismissed.
        // setCancelable(true) lets the back key close it.
        if (mMySelfDialog == null || !mMySelfDialog.isShowing()) {
            mMySelfDialog = new MySelfDialog(this);
            mMySelfDialog.show();
            mMySelfDialog.setCancelable(true);
        }
    }


    //待审核订单 详细信息
    private void requestForDetail(String url, String serviceNo) throws IOException {
        // execute() runs the post synchronously on the caller's thread, so this must only be
        // called from a worker. The request sends isCheck=1 with the order number, is tagged with
        // this activity and uses the cache key "projectview".
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectview")
                .params("isCheck", "1")
                .params("orderNo", serviceNo)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // isSuccessful means an HTTP 2xx code. The body is read once into a string and passed to
        // mHandler as OK_ORDER; any other code only closes the dialog and shows a toast on the UI
        // thread.
        if (response.isSuccessful()) {
            //获取一个流
            String result = response.body().string();
            mHandler.obtainMessage(OK_ORDER, result).sendToTarget(); //子线程调用主线程
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_review_order.this, "当前无数据");
                }
            });
        }

    }

    //待审核订单
    private void requestForNoReview(String url, int page, String selectMessage) throws IOException {
        // Same blocking pattern as requestForDetail, but it posts isApp=1, the page number and the
        // filter under the cache key "NoReview".
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("NoReview")
                .params("isApp", "1")
                .params("page", page)
                .params("selectMessage", selectMessage)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            //获取一个流
            String result = response.body().string();
            // arg1 carries the requested page so the handler can drop a response whose page no
            // longer matches PageNum.
            mHandler.obtainMessage(OK_NOREVIEW, page, 0, result).sendToTarget(); //子线程调用主线程
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_review_order.this, "当前无数据");
                }
            });
        }

    }


    @OnClick({R.id.iv_nowifi, R.id.ll_search, R.id.iv_dingdanleixing_clear, R.id.tv_back, R.id.tv_back_text, R.id.ll_dingdanleixing_clear, R.id.im_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nowifi:  //当前无网络,点击加载
                hasWifi();
                break;

            case R.id.im_search:
            case R.id.ll_search: //加载按钮
                // A new search starts again from page 1 so the results replace the current list.
                PageNum = 1;
                getNoReview();
                break;

            case R.id.iv_dingdanleixing_clear:  //清除搜索框中的字
            case R.id.ll_dingdanleixing_clear:
                // Clearing hides the button, empties the filter and the box, restores the
                // placeholder hint and reloads page 1 without a filter.
                mIvDingdanleixingClear.setVisibility(View.GONE);
                selectmessage = "";
                mEtDingdanleixing.setText("");
                mEtDingdanleixing.setHint("输入订单号,销售员或患者姓名");
                PageNum = 1;
                getNoReview();
                break;

            case R.id.tv_back: //界面返回
            case R.id.tv_back_text:
                // When offline the user is only warned; the screen finishes either way.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
                if (!networkConnected) {
                    ToastUtil.showToast(Activity_review_order.this, "网络断开连接!");
                }
                finish();
                break;
        }
    }


    //接收数据,准备显示*****************************************************************************************************
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            switch (msg.what) {
                case OK_NOREVIEW://待审核列表
                    // Drops stale pages. Example: the user scrolls to request page 3, then pulls
                    // to refresh (PageNum becomes 1); the late page 3 reply has arg1 3, which is
                    // not 1, so it is ignored.
                    if (msg.arg1 != PageNum) {
                        break;
                    }
                    // An empty body or the literal text "false" ends loading: with rows already
                    // listed the user is told everything is loaded, otherwise that there is no
                    // data.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        closeDialog();// 关闭对话框
                        if (mNotReviews != null && mNotReviews.size() > 0) {
                            ToastUtil.showToast(Activity_review_order.this, "所有内容均已加载完毕!");
                            mLvRecently.setLoadCompleted();//刷新完成
                            mSrl.setRefreshing(false);
                            return;
                        }
                        ToastUtil.showToast(Activity_review_order.this, "暂无数据!");
                        mLvRecently.setLoadCompleted();//刷新完成
                        mSrl.setRefreshing(false);
                        return;
                    }
                    NotReviewJson notReviewJson = gson.fromJson(msg.obj.toString(), NotReviewJson.class);
                    // A failed or empty page leaves PageNum unchanged, so the next load-more asks
                    // for the same page again.
                    if (!notReviewJson.getSuccess() || notReviewJson.getRows().size() == 0) {
                        closeDialog();
                        mLvRecently.setLoadCompleted();
                        ToastUtil.showToast(Activity_review_order.this, "暂无数据!");
                        mSrl.setRefreshing(false);
                        return;
                    }else {
                        // Page 1 swaps in a new list and a new adapter; later pages append to the
                        // list the adapter already holds.
                        if (PageNum == 1) {
                            mNotReviews = notReviewJson.getRows();
                            mMyAdapter = new MyAdapter(mNotReviews);  //给数据源
                            mLvRecently.setAdapter(mMyAdapter);
                        } else {
                            //向集合中添增数据
                            mNotReviews.addAll(notReviewJson.getRows());
                            //刷新界面
                            mMyAdapter.notifyDataSetChanged();
                        }
                        //页数++
                        PageNum++;
                    }

                    // Reached only after a page was applied; it ends the dialog, the load-more
                    // footer and the refresh spinner.
                    closeDialog();
                    mLvRecently.setLoadCompleted();//刷新完成
                    mSrl.setRefreshing(false);
                    break;
                case OK_ORDER: //待审核订单详细信息
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        closeDialog();//关闭对话框
                        ToastUtil.showToast(Activity_review_order.this, "暂无数据!");
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        return;
                    }

                    // From here the body is parsed into detail rows, each carrying an order number
                    // and one test item.
                    mViewProjectJson = gson.fromJson(msg.obj.toString(), ViewProjectJson.class);


                    if (TextUtils.isEmpty(mViewProjectJson.getSuccess() + "") || mViewProjectJson.getRows().isEmpty()) {
                        closeDialog();//关闭对话框
                        ToastUtil.showToast(Activity_review_order.this, "当前无数据!");
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        return;
                    }

                    if (TextUtils.isEmpty(msg.obj.toString()) || !mViewProjectJson.getSuccess()) {
                        closeDialog();//关闭对话框
                        ToastUtil.showToast(Activity_review_order.this, "当前无数据!");
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        return;
                    }
                    // The rest of this branch builds the extras for the detail screen from the
                    // parsed rows.
                    if (mViewProjectJson.getSuccess()) {
                        if (Constant_askme.isToast) {
                            ToastUtil.showToast(Activity_review_order.this, "数据获取成功了!" + mViewProjectJson.toString());
                        }
                        mList = new ArrayList<ViewProject>();

                        //清除重复的orderno
                        mList.addAll(mViewProjectJson.getRows());
                        for (int i = 0; i < mList.size(); i++) {
                            for (int j = mList.size() - 1; j > i; j--) {
                                if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                    mList.remove(i);
                                }
                            }
                        }

                        List<String> mList_view_detail = new ArrayList<>();
                        List<String> mList_view_item_name = new ArrayList<>();
                        ArrayList<LastProject> lastProjects = new ArrayList<>();
                        // The order shown is the first entry of mList; only rows from the response
                        // with the same order number are collected below.
                        ViewProject viewProject = mList.get(0);  //取出某一个用来显示详细信息用.
                        //取出相同orderno的项目,在详细页显示
                        for (int i = 0; i < mViewProjectJson.getRows().size(); i++) {
                            if (viewProject.getOrderNo().equals(mViewProjectJson.getRows().get(i).getOrderNo())) {
                                ViewProject viewProject1 = mViewProjectJson.getRows().get(i);
                                viewProject1.getId();
                                String category = viewProject1.getCategory();//类型
                                String item_name = viewProject1.getItem_name();//检测项目名字
                                viewProject1.getPrice();
                                String sampleTypeCodeList = viewProject1.getSampleTypeCodeList();
                                String mainName = viewProject1.getMainName();
                                String mainPrice = viewProject1.getMainPrice();
                                mList_view_item_name.add(mainName + "@" + item_name);
                                mList_view_detail.add(category + "@" + mainName + "@" + mainPrice + "@" + sampleTypeCodeList);

                                // Each matching row also becomes a LastProject built from its main
                                // code, name, price and sample type fields.
                                lastProjects.add(new LastProject(viewProject1.getMainCode(), viewProject1.getMainName(), mainPrice,
                                        viewProject1.getSampleTypeCode(), viewProject1.getSrcSampleTypeCode(), viewProject1.getSampleTypeCodeList()));
                            }
                        }


                        //清除重复检测项目
                        String mainName = lastProjects.get(0).getName();
                        // Each name is compared with the one before it, so only back-to-back
                        // repeats are removed. Example: names A, A, B, A become A, B, A; the i--
                        // re-checks the entry that moved into the removed slot.
                        for (int i = 1; i < lastProjects.size(); i++) {
                            String mainName1 = lastProjects.get(i).getName();
                            if (TextUtils.equals(mainName1, mainName)) {
                                lastProjects.remove(i);
                                i--;
                            }
                            mainName = mainName1;
                        }
                        // Scanning j downward removes later exact copies and keeps the first.
                        // Example: [x, y, x] becomes [x, y].
                        for (int i = 0; i < mList_view_detail.size(); i++) {
                            for (int j = mList_view_detail.size() - 1; j > i; j--) {
                                if (mList_view_detail.get(i).equals(mList_view_detail.get(j))) {
                                    mList_view_detail.remove(j);
                                }
                            }
                        }
                        // The extras are the chosen row under "view", the two string lists, the
                        // LastProject list and "function" set to "review".
                        Intent intent = new Intent(Activity_review_order.this, Activity_view_detail.class);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                        intent.putExtra("view", viewProject);
                        intent.putExtra("mList_view_detail", (Serializable) mList_view_detail);
                        intent.putExtra("mList_view_item_name", (Serializable) mList_view_item_name);
                        intent.putExtra("LastProject", lastProjects);
                        intent.putExtra("function", "review");

                        startActivity(intent);

                        mList_view_detail.clear();
                    }
                    // Closes the dialog and ends the list indicators after the detail screen has
                    // been started.
                    closeDialog();
                    mLvRecently.setLoadCompleted();
                    mSrl.setRefreshing(false);
                    break;

                default:
                    break;
            }
        }

    };


    /**
     * Holds a reference to the activity's row list rather than a copy, so rows appended by the
     * handler show after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        private final ArrayList<NotReview> rows;

        public MyAdapter(ArrayList<NotReview> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);

        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, since the rows have no separate key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its ViewHolder in the tag, so the four text views are looked up
            // only when a row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_review_order.this, R.layout.info_detal_item_review, null);
                holder.mTvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderNo);
                holder.mTvPatientName = (TextView) convertView.findViewById(R.id.tv_patient_name);
                holder.mTvSubmitTime = (TextView) convertView.findViewById(R.id.tv_submitTime);
                holder.mTvYeWu = (TextView) convertView.findViewById(R.id.tv_yewu);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NotReview notReview = rows.get(position);

            // getText() takes priority over getMessage(). The submit time comes from
            // getSubmitTime() or getTime() to match. Both texts are comma lists where field 0 is
            // unused: "x,biz,patient,order" shows order in the order-number column, patient in the
            // patient column and biz in the business column. Fewer than 4 fields leaves those
            // three views empty.
            holder.mTvOrderNo.setText("");
            holder.mTvPatientName.setText("");
            holder.mTvYeWu.setText("");
            if (!TextUtils.isEmpty(notReview.getText())) {
                String message = notReview.getText();
                if (message.contains(",")) {
                    // split drops trailing empty fields, so "x,biz,patient," yields three parts
                    // and leaves the three columns empty.
                    String[] strings = message.split(",");
                    if (strings.length >= 4) {
                        holder.mTvOrderNo.setText(strings[3]);
                        holder.mTvPatientName.setText(strings[2]);
                        holder.mTvYeWu.setText(strings[1]);
                    }
                }
                holder.mTvSubmitTime.setText(notReview.getSubmitTime());
            } else {
                if (!TextUtils.isEmpty(notReview.getMessage())) {
                    String message = notReview.getMessage();
                    if (message.contains(",")) {
                        String[] strings = message.split(",");
                        if (strings.length >= 4) {
                            holder.mTvOrderNo.setText(strings[3]);
                            holder.mTvPatientName.setText(strings[2]);
                            holder.mTvYeWu.setText(strings[1]);
                        }
                    }
                    holder.mTvSubmitTime.setText(notReview.getTime());
                }
            }

            return convertView;
        }
    }

    /**
     * Caches one row's four text views so getView can refill a recycled row without searching its
     * layout again.
     */
    private class ViewHolder {
        TextView mTvOrderNo;
        TextView mTvPatientName;
        TextView mTvSubmitTime;
        TextView mTvYeWu;
    }
}
