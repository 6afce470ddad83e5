/*
 * Lists the orders that match filters chosen on an earlier screen, and opens a detail screen for a
 * tapped order. onCreate copies the filter strings from the SearchResultbean extra, and initUI
 * shows a dialog and calls getData. getData posts the search on a background thread and hands the
 * response text to mHandler as an OK_ORDERSEARCH message, which parses it, drops duplicate order
 * numbers and shows the rows through MyAdapter. A row tap queries the detail endpoint on another
 * thread, and the handler's OK branch builds the extras for Activity_view_detail. mPage,
 * mList_checkallsearch and mMyAdapter are shared by the handler and the listeners.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ViewProjectJson;
import com.tellator.www.yyb.poductbean.SearchResultbean;
import com.tellator.www.yyb.poductbean.checkallsearch;
import com.tellator.www.yyb.poductbean.checkallsearchJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 订单查询结果
 */
public class Activity_check_all_order_search extends AppCompatActivity {


    /**
     * These are the message codes the background requests post to mHandler. OK_ORDERSEARCH carries
     * a page of search results and OK carries one order's detail rows.
     */
    private static final int OK_ORDERSEARCH = 1;
    private static final int OK = 2;

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.lv_info)
    LoadMoreListView mLvInfo;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * These are the filter values taken once from the SearchResultbean in onCreate. Every getData
     * call, including a pull-to-refresh, resends them unchanged.
     */
    private String mMBegintime_text;
    private String mMEndtime_text;
    private String mMEtYewu_text;
    private String mMEtYisheng_text;
    private String mMHaunzhe_text;
    private String mMDingdan_text;
    private String mMShegnheBegin_text;
    private String mMShegnheEnd_text;
    private String mMBaogaoBegin_text;
    private String mMBaogaoEnd_text;
    private String mMChanpingxian_text;
    private String mMJainceleibie_text;
    private String mMJiancexiangmu_text;
    private String mMZhognxinmingcheng_text;
    private String mMEtJaincedi_text;
    private String mMJianceleixing_text;
    private String mMDingdanleixing_text;
    /**
     * The same list object is handed to MyAdapter, so later pages appended here show up after
     * notifyDataSetChanged without creating a new adapter.
     */
    private ArrayList<checkallsearch> mList_checkallsearch;
    /**
     * This is the page number sent with the next search. It starts at 1, is reset to 1 on refresh,
     * and is incremented after each non-empty page is handled.
     */
    private int mPage = 1;
    private MyAdapter mMyAdapter;
    private ArrayList<ViewProject> mList;
    private ViewProjectJson mViewProjectJson;

    /**
     * Created as a field of the activity, so it handles messages on the UI thread. This lets the
     * worker threads in getData and requestForDetail pass raw response text here for parsing and
     * view updates.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            checkallsearchJson checkallsearchJson;
            switch (msg.what) {
                case OK_ORDERSEARCH:
                    // A body that is empty or the literal text "false" counts as no match.
                    if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
                        try {
                            checkallsearchJson = gson.fromJson(msg.obj.toString(), checkallsearchJson.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_check_all_order_search.this, "数据解析失败!");
                            mLvInfo.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            // On a parse failure this break leaves the switch, so the list and
                            // page counter stay as they were.
                            break;
                        }
                        // Rows are shown only when the server reports success and returns at least
                        // one row. Otherwise the else branch stops the loading indicators.
                        if (checkallsearchJson.getSuccess() && checkallsearchJson.getRows().size() != 0) {
                            // On the first page the parsed rows replace the list and a new adapter
                            // is set. On later pages the rows are appended and the existing
                            // adapter is told to refresh.
                            if (mPage == 1) {
                                mPage++;
                                mList_checkallsearch = checkallsearchJson.getRows();
                                //去除重复订单号的数据
                                for (int i = 0; i < mList_checkallsearch.size(); i++) {
                                    // For each i, j walks from the end down to i+1 and removes
                                    // later rows with the same order number, so the first
                                    // occurrence wins. Example: orders [X, Y, X]: with i=0 and j=2
                                    // the match is removed, leaving [X, Y].
                                    for (int j = mList_checkallsearch.size() - 1; j > i; j--) {
                                        if (mList_checkallsearch.get(i).getOrderNo().equals(mList_checkallsearch.get(j).getOrderNo())) {
                                            mList_checkallsearch.remove(j);
                                        }
                                    }
                                }

                                mMyAdapter = new MyAdapter(mList_checkallsearch);
                                mLvInfo.setAdapter(mMyAdapter);
                                closeDialog();
                                mLvInfo.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            } else {
                                mPage++;
                                // New rows are appended after the rows already shown, and the
                                // dedupe below runs over the combined list. A row on page 2 that
                                // repeats an order from page 1 is therefore dropped.
                                mList_checkallsearch.addAll(checkallsearchJson.getRows());


                                //去除重复订单号的数据
                                for (int i = 0; i < mList_checkallsearch.size(); i++) {
                                    for (int j = mList_checkallsearch.size() - 1; j > i; j--) {
                                        if (mList_checkallsearch.get(i).getOrderNo().equals(mList_checkallsearch.get(j).getOrderNo())) {
                                            mList_checkallsearch.remove(j);
                                        }
                                    }
                                }
                                mMyAdapter.notifyDataSetChanged();
                                closeDialog();
                                mLvInfo.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            }
                        } else {
                            mLvInfo.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            closeDialog();
                            // The list is null when nothing has loaded yet. In that case only the
                            // loading indicators are stopped and no message is shown.
                            if (mList_checkallsearch != null) {
                                if (mList_checkallsearch.size() > 0) {
                                    ToastUtil.showToast(Activity_check_all_order_search.this, "所有内容均已加载完毕!");
                                    mLvInfo.setLoadCompleted();
                                } else {
                                    ToastUtil.showToast(Activity_check_all_order_search.this, "暂无数据!");
                                    mLvInfo.setLoadCompleted();
                                }
                            }
                        }

                    } else {
                        ToastUtil.showToast(Activity_check_all_order_search.this, "没有符合该条件的订单");
                        closeDialog();
                        if (mList_checkallsearch != null && mList_checkallsearch.size() > 0) {
                            ToastUtil.showToast(Activity_check_all_order_search.this, "所有内容均已加载完毕!");
                            mLvInfo.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        } else {
                            ToastUtil.showToast(Activity_check_all_order_search.this, "暂无数据!");
                            mLvInfo.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }

                    }
                    break;
                case OK:
                    // This is the detail response for a tapped order, sent by requestForDetail.
                    if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
                        try {
                            mViewProjectJson = gson.fromJson(msg.obj.toString(), ViewProjectJson.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_check_all_order_search.this, "数据解析失败!");
                            mLvInfo.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            break;
                        }
                        // With no usable rows, the list's adapter is cleared and no detail screen
                        // is opened.
                        if (!mViewProjectJson.getSuccess() || mViewProjectJson.getRows().isEmpty()) {

                            //没有查到结果的情况
                            closeDialog();
                            mLvInfo.setAdapter(null);
                        } else {
                            if (mViewProjectJson.getSuccess()) {


                                // Constant_askme.isToast switches on an extra toast that dumps the
                                // parsed response.
                                if (Constant_askme.isToast) {
                                    ToastUtil.showToast(Activity_check_all_order_search.this, "数据获取成功了!" + mViewProjectJson.toString());
                                }
                                mList = new ArrayList<>();
                                mList.addAll(mViewProjectJson.getRows());

                                //去除重复订单号的数据
                                for (int i = 0; i < mList.size(); i++) {
                                    for (int j = mList.size() - 1; j > i; j--) {
                                        if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())) {
                                            mList.remove(i);
                                        }
                                    }
                                }
                                String item_name, category;
                                List<String> mList_view_detail = new ArrayList<>();
                                List<String> mList_view_item_name = new ArrayList<>();
                                String mainPrice, sampleTypeCodeList;
                                String mainName;
                                ArrayList<LastProject> lastProjects = new ArrayList<>();
                                // The first entry of mList is used as the order to show. Only
                                // response rows with the same order number feed the detail lists
                                // below.
                                ViewProject view = mList.get(0);
                                for (int i = 0; i < mViewProjectJson.getRows().size(); i++) {

                                    if (view.getOrderNo().equals(mViewProjectJson.getRows().get(i).getOrderNo())) {
                                        ViewProject viewProject = mViewProjectJson.getRows().get(i);
                                        viewProject.getId();

                                        category = viewProject.getCategory();
                                        item_name = viewProject.getItem_name();
                                        viewProject.getPrice();
                                        sampleTypeCodeList = viewProject.getSampleTypeCodeList();
                                        mainName = viewProject.getMainName();
                                        mainPrice = viewProject.getMainPrice();
                                        // Each entry is stored as "mainName@item_name". The detail
                                        // entry below joins category, mainName, mainPrice and
                                        // sampleTypeCodeList with '@'.
                                        mList_view_item_name.add(mainName + "@" + item_name);
                                        mList_view_detail.add(category + "@" + mainName + "@" + mainPrice + "@" + sampleTypeCodeList);
                                        // One LastProject is built per matching row, from the
                                        // row's main code, name, price and sample-type fields.
                                        lastProjects.add(new LastProject(viewProject.getMainCode(), viewProject.getMainName(), mainPrice, viewProject.getSampleTypeCode(), viewProject.getSrcSampleTypeCode(), viewProject.getSampleTypeCodeList()));
                                    }
                                }


                                String mainName_str = lastProjects.get(0).getName();
                                String mainName_str1;
                                // This collapses neighbouring projects that share a name. Example:
                                // names [A, A, B]: at i=1 the second A is removed and i steps
                                // back, so the next pass compares B with A and keeps it, giving
                                // [A, B]. Equal names that are not adjacent are both kept.
                                for (int i = 1; i < lastProjects.size(); i++) {
                                    mainName_str1 = lastProjects.get(i).getName();
                                    if (TextUtils.equals(mainName_str1, mainName_str)) {
                                        lastProjects.remove(i);
                                        // The step back is needed because remove shifts the next
                                        // element into slot i, and without it that element would
                                        // be skipped.
                                        i--;
                                    }
                                    mainName_str = mainName_str1;
                                }

                                //去除重复的检测项目字符串
                                for (int i = 0; i < mList_view_detail.size(); i++) {
                                    // This keeps the first copy of each identical detail string,
                                    // using the same back-to-front scan as the order dedupe.
                                    for (int j = mList_view_detail.size() - 1; j > i; j--) {
                                        if (mList_view_detail.get(i).equals(mList_view_detail.get(j))) {
                                            mList_view_detail.remove(j);
                                        }
                                    }
                                }


                                // The extras handed to the detail screen are the chosen row, the
                                // two '@'-joined string lists, and the LastProject list.
                                // "function" is set to "search" to mark where the request came
                                // from.
                                Intent intent1 = new Intent(Activity_check_all_order_search.this, Activity_view_detail.class);
                                Bundle bundle = new Bundle();
                                intent1.putExtras(bundle);
                                intent1.putExtra("view", view);
                                intent1.putExtra("mList_view_detail", (Serializable) mList_view_detail);
                                intent1.putExtra("mList_view_item_name", (Serializable) mList_view_item_name);
                                intent1.putExtra("LastProject", lastProjects);
                                intent1.putExtra("function", "search");
                                startActivity(intent1);
                                mList_view_detail.clear();
                            }
                            closeDialog();
                        }
                    } else {
                        ToastUtil.showToast(Activity_check_all_order_search.this, "没有符合该条件的订单");
                        closeDialog();
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_check_all_order_search_askme);
        ButterKnife.bind(this);
        // The previous screen must supply this extra, because every one of its getters is called
        // unconditionally below.
        SearchResultbean searchResultbean = (SearchResultbean) getIntent().getSerializableExtra("searchResultbean");
        mMBegintime_text = searchResultbean.getBegintime_text();
        mMEndtime_text = searchResultbean.getEndtime_text();
        mMEtYewu_text = searchResultbean.getEtYewu_text();
        mMEtYisheng_text = searchResultbean.getEtYisheng_text();
        mMHaunzhe_text = searchResultbean.getHaunzhe_text();
        mMDingdan_text = searchResultbean.getDingdan_text();
        mMShegnheBegin_text = searchResultbean.getShegnheBegin_text();
        mMShegnheEnd_text = searchResultbean.getShegnheEnd_text();
        mMBaogaoBegin_text = searchResultbean.getBaogaoBegin_text();
        mMBaogaoEnd_text = searchResultbean.getBaogaoEnd_text();
        mMChanpingxian_text = searchResultbean.getChanpingxian_text();
        mMJainceleibie_text = searchResultbean.getJainceleibie_text();
        mMJiancexiangmu_text = searchResultbean.getJiancexiangmu_text();
        mMZhognxinmingcheng_text = searchResultbean.getZhognxinmingcheng_text();
        mMEtJaincedi_text = searchResultbean.getEtJaincedi_text();

        mMJianceleixing_text = searchResultbean.getJianceleixing_text();
        mMDingdanleixing_text = searchResultbean.getDingdanleixing_text();
        initUI();
    }

    /**
     * The dialog is set up before getData starts, so closeDialog calls from the handler or the
     * error paths have a dialog to dismiss.
     */
    private void initUI() {
        mTvTitlename.setText("订单查询结果");
        initDialog();
        getData();
        mLvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList_checkallsearch directly, because MyAdapter displays
                // that same list in the same order.
                final String orderNo = mList_checkallsearch.get(position).getOrderNo();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This runs off the UI thread because requestForDetail makes a
                            // blocking network call. An IOException is reported back on the UI
                            // thread.
                            requestForDetail("https://server.example:8444/AjaxSellorder/Get.cspx", orderNo);
                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_check_all_order_search.this, "网络连接失败!");
                                }
                            });
                        }
                    }
                }).start();
            }
        });
        mLvInfo.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {

            }
        });
        // Pull-to-refresh goes back to page 1, so the handler's first-page branch replaces the
        // list and sets a new adapter.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * The blocking request runs on a new thread. A network failure is reported on the UI thread,
     * where it closes the dialog and stops both loading indicators.
     */
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Arguments follow requestfororder's parameter order: isOld is "0", GetType is
                    // empty, and pagesize is "10". mPage is read when the thread runs, not when
                    // getData is called.
                    requestfororder("https://server.example:8444/AjaxgetSelect/Get.cspx", mMChanpingxian_text, "0", "", mMJainceleibie_text, mMJiancexiangmu_text, mMEtJaincedi_text, mMEtYewu_text, mMEtYisheng_text, mMHaunzhe_text, mMDingdan_text, mMJianceleixing_text, mMDingdanleixing_text, mPage, "10", mMBaogaoBegin_text, mMBaogaoEnd_text, mMShegnheBegin_text, mMShegnheEnd_text, mMBegintime_text, mMEndtime_text, mMZhognxinmingcheng_text);
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            mLvInfo.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            ToastUtil.showToast(Activity_check_all_order_search.this, "网络连接失败!");
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Both back views close the screen. ButterKnife routes their clicks here through the generated
     * binder.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;

        }
    }

    /**
     * 请求订单详情
     */
    private void requestForDetail(final String url, final String orderNo) throws IOException {

        // execute() blocks and returns the HTTP response. The request is tagged with this activity
        // and stored under the cache key "projectview" using CacheMode.DEFAULT.
        final Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("projectview")
                .params("isCheck", "1")
                .params("orderNo", orderNo)
                .cacheMode(CacheMode.DEFAULT).execute();
        // Only a successful status passes the body text to the handler. Any other status just
        // closes the dialog and shows a toast on the UI thread.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK, result).sendToTarget();
        } else {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    closeDialog();
                    ToastUtil.showToast(
                            Activity_check_all_order_search.this
                            , "当前无数据");
                }
            });

        }
    }

    /**
     * Sends every search filter as a form field to one endpoint, with fixed viewRoleId "1" and
     * functionName "SuperSelectResult". Page and page size select which slice of results comes
     * back.
     */
    private void requestfororder(final String url, String sys_product, String isOld, String GetType, String sys_category_dept, String sys_mainItem_dept, String sys_dept, String userName, String docName, String patientId, String orderNo, String testType, String orderType, int page, String pagesize, String finishTime, String finishTimeEnd, String checkTime, String checkTimeEnd, String submitTime, String submitEnd, String userAreaCode) throws IOException {

        final Response response = OkHttpUtils.post(url)
                .params("GetType", GetType)
                .params("viewRoleId", "1")
                .params("isOld", isOld)
                .params("functionName", "SuperSelectResult")
                .params("productCode", sys_product)
                .params("category", sys_category_dept)
                .params("mainItem", sys_mainItem_dept)
                .params("testAreaCode", sys_dept)
                .params("orderNo", orderNo)
                .params("userName", userName)
                .params("docName", docName)
                .params("patientId", patientId)
                .params("testType", testType)
                .params("orderType", orderType)
                .params("page", page + "")
                .params("pagesize", pagesize)
                .params("finishTime", finishTime)
                .params("finishTimeEnd", finishTimeEnd)
                .params("checkTime", checkTime)
                .params("checkTimeEnd", checkTimeEnd)
                .params("submitTime", submitTime)
                .params("submitEnd", submitEnd)
                .params("userAreaCode", userAreaCode)
                .tag(this)
                .cacheKey("OrderSearch")
                .cacheMode(CacheMode.DEFAULT).execute();
        // A successful body goes to the handler as OK_ORDERSEARCH. A failed response has its body
        // closed, and the loading indicators are stopped on the UI thread.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ORDERSEARCH, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    mLvInfo.setLoadCompleted();
                    mSrl.setRefreshing(false);
                    ToastUtil.showToast(Activity_check_all_order_search.this, "当前无数据");
                }
            });
        }
    }

    /**
     * Displays the search results by reusing row views through a ViewHolder stored in each view's
     * tag.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * This is the list reference passed in, not a copy. Changes made to mList_checkallsearch
         * are what the adapter displays.
         */
        private final ArrayList<checkallsearch> rows;

        public MyAdapter(ArrayList<checkallsearch> rows) {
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
            // The position doubles as the row id, since the rows carry no separate numeric key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated and its TextViews are looked up only when there is no
            // recycled view. A recycled view reuses the holder saved in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_check_all_order_search.this, R.layout.info_detal_item, null);
                holder.mTvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderNo);
                holder.mTvPatientName = (TextView) convertView.findViewById(R.id.tv_patient_name);
                holder.mTvStatusNo = (TextView) convertView.findViewById(R.id.tv_statusNo);
                holder.mTvSubmitTime = (TextView) convertView.findViewById(R.id.tv_submitTime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            checkallsearch checkallsearch = rows.get(position);
            holder.mTvOrderNo.setText(checkallsearch.getOrderNo());
            holder.mTvPatientName.setText(checkallsearch.getPatName());
            holder.mTvSubmitTime.setText(checkallsearch.getSubmitTime());
            // Status codes "1" to "4" map to the submitted, first-review, final-review and
            // report-complete labels. Any other value keeps the placeholder text.
            String statusNo = checkallsearch.getStatusNo();
            String str = "暂无信息";
            switch (statusNo) {
                case "1":
                    str = "已提交";
                    break;
                case "2":
                    str = "已初审";
                    break;
                case "3":
                    str = "已终审";
                    break;
                case "4":
                    str = "完成报告";
                    break;

            }
            holder.mTvStatusNo.setText(str);
            return convertView;
        }

        /**
         * Holds the four TextViews found once per inflated row, so later binds skip findViewById.
         */
        private class ViewHolder {
            TextView mTvOrderNo;
            TextView mTvPatientName;
            TextView mTvStatusNo;
            TextView mTvSubmitTime;
        }
    }

    /**
     * Both helpers go through the static DialogUtils, so dismissal does not depend on which thread
     * or callback opened the dialog.
     */
    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    private void initDialog() {
        DialogUtils.initDialog(this);
    }
}
