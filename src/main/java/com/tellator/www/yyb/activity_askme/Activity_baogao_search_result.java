/*
 * Shows a paged list of report search results for filters passed in by the previous screen, and
 * lets the user open a report's download link or view its download history. onCreate copies the
 * BaoGaoSearchBean extra into the filter fields and requests page 1. ininUI then attaches
 * load-more and pull-to-refresh listeners that change mPage and request again. Each request runs a
 * blocking POST on a new thread and posts the response body to mHandler as a string tagged with a
 * message code. The handler parses it with Gson on the main thread, fills or extends the shared
 * mBaoGaoSearches list, and resets the dialog and loading indicators.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.BaoGaoSearch;
import com.tellator.www.yyb.bean_askme.BaoGaoSearchBean;
import com.tellator.www.yyb.bean_askme.BaoGaoSearchJson;
import com.tellator.www.yyb.bean_askme.DownloadHistory;
import com.tellator.www.yyb.bean_askme.DownloadHistoryJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_baogao_search_result extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    /**
     * Must be present in the intent, because getData reads every filter from it without a null
     * check.
     */
    private BaoGaoSearchBean mBaoGaoSearchBean;
    /**
     * These defaults are overwritten by getData, which copies every filter from mBaoGaoSearchBean
     * before the first request is sent.
     */
    private String mPatientName = "";
    private String mOrderNo = "ALW1";
    private String mCheckId = "";
    private String mMainName = "";
    private String mUserAreaCode = "";
    private String mOffice = "";
    private String mSubmitStartDate = "";
    private String mSubmitEndDate = "";
    private String mReportStartDate = "";
    private String mReportEndDate = "";
    private String misToday = "";
    private String misThisWeek = "";
    private String misThisMonth = "";
    private String mIsHealth = "";
    private String mFileType = "";
    /**
     * 1-based page number, sent as the "page" parameter. The handler uses mPage == 1 to decide
     * whether to replace the list or append to it.
     */
    private int mPage = 1;
    /**
     * Backing list shared with mMyAdapterofBaoGao. Page 1 replaces this reference and builds a new
     * adapter; later pages append to it in place.
     */
    private ArrayList<BaoGaoSearch> mBaoGaoSearches;
    private MyAdapterofBaoGao mMyAdapterofBaoGao;
    /**
     * Message codes for mHandler: page results, download-link reply and download-history reply.
     */
    private static final int OK_GETBAOGAO = 1;
    private static final int OK_BAOGAOURL = 2;
    private static final int OK_BAOGAOREC = 3;
    /**
     * Current loading dialog. initDialog replaces it on each list request, and closeDialog
     * dismisses whichever one is current.
     */
    private MySelfDialog mMySelfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baogao_search_result_askme);
        ButterKnife.bind(this);

        // getData reads this bean immediately and also fires the first request, before ininUI
        // attaches any listeners.
        mBaoGaoSearchBean = ((BaoGaoSearchBean) getIntent().getSerializableExtra("BaoGaoSearchBean"));
        getData();
        ininUI();

    }

    /**
     * Copies every filter into fields that the worker thread reads, then requests the current
     * page, which is 1 at this point.
     */
    private void getData() {
        mPatientName = mBaoGaoSearchBean.getPatientName();
        mOrderNo = mBaoGaoSearchBean.getOrderNo();
        mCheckId = mBaoGaoSearchBean.getCheckId();
        mMainName = mBaoGaoSearchBean.getMainName();
        mUserAreaCode = mBaoGaoSearchBean.getUserAreaCode();
        mOffice = mBaoGaoSearchBean.getOffice();
        mSubmitStartDate = mBaoGaoSearchBean.getSubmitStartDate();
        mSubmitEndDate = mBaoGaoSearchBean.getSubmitEndDate();
        mReportStartDate = mBaoGaoSearchBean.getReportStartDate();
        mReportEndDate = mBaoGaoSearchBean.getReportEndDate();
        misToday = mBaoGaoSearchBean.getIsToday();
        misThisWeek = mBaoGaoSearchBean.getIsThisWeek();
        misThisMonth = mBaoGaoSearchBean.getIsThisMonth();
        mIsHealth = mBaoGaoSearchBean.getIsHealth();
        mFileType = mBaoGaoSearchBean.getFileType();
        getBaoGaosearch();
    }

    private void ininUI() {
        //加载更多
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // The counter is incremented before the request. If the server returns nothing for
                // that page, the handler decrements it again, so the next load-more asks for the
                // same page. Example: 3 becomes 4 here and goes back to 3.
                mPage++;
                getBaoGaosearch();
            }

        });

        //刷新
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
                // Restarting at page 1 makes the handler replace the list and adapter instead of
                // appending duplicate rows.
                mPage = 1;
                getBaoGaosearch();

            }
        });
    }

    /**
     * Shows the loading dialog and runs the blocking request on a worker thread, because execute()
     * must not run on the main thread. An IOException is logged and an empty result is posted to
     * the handler.
     */
    private void getBaoGaosearch() {
        initDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetBaoGao("https://api.reports.example:8444/AjaxReport/Get.cspx",
                            mPatientName, mOrderNo, mCheckId, mMainName, mUserAreaCode, mOffice, mSubmitStartDate,
                            mSubmitEndDate, mReportStartDate, mReportEndDate, misToday, misThisWeek, misThisMonth, mPage + "",
                            mIsHealth, mFileType);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Posting an empty string sends the failure through the handler's empty
                    // branch, so the dialog and indicators are still reset on the main thread.
                    mHandler.obtainMessage(OK_GETBAOGAO, "").sendToTarget();
                }
            }
        }).start();

    }

    /**
     * Sends every filter as a POST form parameter with a fixed page size of 10. "page" is the
     * 1-based counter as a string. A successful HTTP response posts its body to mHandler; any
     * other status posts an empty result.
     */
    private void requestToGetBaoGao(String url,
                                    String patientName,
                                    String OrderNo,
                                    String CheckId,
                                    String MainName,
                                    String UserAreaCode,
                                    String Office,
                                    String SubmitStartDate,
                                    String SubmitEndDate,
                                    String ReportStartDate,
                                    String ReportEndDate,
                                    String IsToday,
                                    String IsThisWeek,
                                    String IsThisMonth,
                                    String Page,
                                    String IsHealth ,
                                    String FileType) throws IOException {
        // Only "page" varies between calls from this screen; the filters stay as getData set them
        // and the page size is always 10.
        PostRequest request = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("hos")
                .params("patientName", patientName)
                .params("orderNo", OrderNo)
                .params("checkId", CheckId)
                .params("mainName", MainName)
                .params("userAreaCode", UserAreaCode)
                .params("office", Office)
                .params("submitStartDate", SubmitStartDate)
                .params("submitEndDate", SubmitEndDate)
                .params("reportStartDate", ReportStartDate)
                .params("reportEndDate", ReportEndDate)
                .params("isToday", IsToday)
                .params("isThisWeek", IsThisWeek)
                .params("isThisMonth", IsThisMonth)
                .params("pagesize", "10")
                .params("isHealth", IsHealth)
                .params("FileType", FileType)
                .params("page", Page)
                .cacheMode(CacheMode.DEFAULT);
        // execute() blocks until the server replies, which is why this method is only reached from
        // the worker thread in getBaoGaosearch.
        Response response = request.execute();
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it. The other branch does not read the
            // body, so it closes it explicitly.
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETBAOGAO, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETBAOGAO, "").sendToTarget();
        }
    }

    /**
     * Created on the main thread during activity construction, so its messages run on the main
     * looper. All list, adapter and dialog changes requested by the network threads are applied
     * here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETBAOGAO:
                    // The check works on strings: "" + msg.obj turns null into "null". Only an
                    // empty body or the literal "false" skip parsing and go to the else branch.
                    if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {
                        try {
                            Gson gson = new Gson();
                            BaoGaoSearchJson baoGaoSearchJson = gson.fromJson(msg.obj.toString(), BaoGaoSearchJson.class);
                            // Rows are used only when success is true and rows is non-empty. Any
                            // other parsed reply takes the no-data branch.
                            if (baoGaoSearchJson.getSuccess() && baoGaoSearchJson.getRows().size() != 0) {
                                // Page 1, from the first load or a refresh, swaps in the new rows
                                // and a new adapter. Later pages append to the list the adapter
                                // already holds, so notifyDataSetChanged is enough to show them.
                                if (mPage == 1) {
                                    mBaoGaoSearches = baoGaoSearchJson.getRows();
                                    mMyAdapterofBaoGao = new MyAdapterofBaoGao(mBaoGaoSearches);
                                    mLvRecently.setAdapter(mMyAdapterofBaoGao);
                                } else {
                                    mBaoGaoSearches.addAll(baoGaoSearchJson.getRows());
                                    mMyAdapterofBaoGao.notifyDataSetChanged();
                                }
                                closeDialog();
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            } else {
                                closeDialog();
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                                // An empty page 1 means the search matched nothing. An empty later
                                // page means the end of the list, so mPage drops back to the last
                                // page that had rows, for example from 4 to 3.
                                if (mPage == 1) {
                                    ToastUtil.showToast(Activity_baogao_search_result.this, "没有查找到相关数据,请确认填写是否正确!");
                                } else {
                                    ToastUtil.showToast(Activity_baogao_search_result.this, "没有更多内容了!");
                                    mPage--;
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            closeDialog();
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            ToastUtil.showToast(Activity_baogao_search_result.this, "没有查找到相关数据,请确认填写是否正确!");
                            if (mPage > 1) mPage--;
                        }
                    } else {
                        closeDialog();
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        if (mPage == 1) {
                            ToastUtil.showToast(Activity_baogao_search_result.this, "没有查找到相关数据,请确认填写是否正确!");
                        } else {
                            ToastUtil.showToast(Activity_baogao_search_result.this, "没有更多内容了!");
                            mPage--;
                        }
                    }
                    break;
                case OK_BAOGAOURL:
                    // Returns before building the intent, so nothing is launched for an empty or
                    // "false" reply.
                    if (TextUtils.isEmpty("" + msg.obj) || msg.obj.toString().equals("false")) {
                        ToastUtil.showToast(Activity_baogao_search_result.this, "获取下载链接失败");
                        return;
                    }
                    // The reply body is used as-is as a URI and opened with ACTION_VIEW, which
                    // leaves the choice of app to the system.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(msg.obj.toString());
                    intent.setData(content_url);
                    startActivity(intent);
                    break;
                // A non-empty history list is handed to Activity_baogao_search_history as the
                // "DownloadHistoryList" extra. An unsuccessful or empty reply shows a toast
                // instead.
                case OK_BAOGAOREC:
                    if (!TextUtils.isEmpty("" + msg.obj) && !msg.obj.toString().equals("false")) {
                        try {
                            Gson gson = new Gson();
                            DownloadHistoryJson downloadHistoryJson = gson.fromJson(msg.obj.toString(), DownloadHistoryJson.class);
                            ArrayList<DownloadHistory> downloadHistories = downloadHistoryJson.getRows();
                            if (downloadHistoryJson.getSuccess() && downloadHistories.size() != 0) {
                                closeDialog();
                                Intent intent_history = new Intent(Activity_baogao_search_result.this, Activity_baogao_search_history.class);
                                intent_history.putExtra("DownloadHistoryList", downloadHistories);
                                startActivity(intent_history);
                            } else {
                                closeDialog();
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                                ToastUtil.showToast(Activity_baogao_search_result.this, "查看失败");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        closeDialog();
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        ToastUtil.showToast(Activity_baogao_search_result.this, "查看失败");
                    }
                    break;
            }
        }
    };

    /**
     * Both back views only finish the activity; the generated binder also sends their clicks here.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_text:
            case R.id.tv_back:
                Activity_baogao_search_result.this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode==4 表示用户点击的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back finishes the screen directly instead of passing the key on to super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_order_no, tv_patient_name, tv_checkno, tv_downloading, tv_download_history;
        LinearLayout ll_download_history, ll_downloading;
    }


    /**
     * Holds the caller's list reference, not a copy. Appending to mBaoGaoSearches and notifying
     * therefore shows the new rows.
     */
    public class MyAdapterofBaoGao extends BaseAdapter {

        private final ArrayList<BaoGaoSearch> list;


        public MyAdapterofBaoGao(ArrayList<BaoGaoSearch> baoGaoSearchList) {
            list = baoGaoSearchList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means a new row, so the layout is inflated and a holder is
            // stored. Otherwise the holder saved in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_baogao_search_result.this, R.layout.baogao_list_item, null);
                holder.tv_order_no = ((TextView) convertView.findViewById(R.id.tv_order_no));
                holder.tv_patient_name = ((TextView) convertView.findViewById(R.id.tv_patient_name));
                holder.tv_checkno = ((TextView) convertView.findViewById(R.id.tv_checkno));

                holder.tv_downloading = ((TextView) convertView.findViewById(R.id.tv_downloading));
                holder.tv_download_history = ((TextView) convertView.findViewById(R.id.tv_download_history));

                holder.ll_downloading = ((LinearLayout) convertView.findViewById(R.id.ll_downloading));
                holder.ll_download_history = ((LinearLayout) convertView.findViewById(R.id.ll_download_history));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final BaoGaoSearch baoGaoSearch = list.get(position);
            // Captured as final so that each listener below acts on this row's report. The
            // listeners are reassigned on every getView, so a recycled row never keeps a previous
            // item's handlers.
            final String id = baoGaoSearch.getId();

            holder.tv_order_no.setText(baoGaoSearch.getOrderNo());
            holder.tv_patient_name.setText(baoGaoSearch.getName());
            holder.tv_checkno.setText(baoGaoSearch.getCheckId());
            // The history label depends on IsDwonForApp being exactly "1". The click handler
            // checks the same condition, so taps on rows without it do nothing.
            if (!TextUtils.isEmpty(baoGaoSearch.getIsDwonForApp()) && baoGaoSearch.getIsDwonForApp().equals("1")) {
                holder.tv_download_history.setText("查看下载记录");
            } else {
                holder.tv_download_history.setText("暂    无");
            }


            holder.ll_download_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(baoGaoSearch.getIsDwonForApp()) && baoGaoSearch.getIsDwonForApp().equals("1")) {
                        // Runs on its own thread because requestToBaogaoRec blocks. An IOException
                        // is only printed, and no message reaches the handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    requestToBaogaoRec("https://api.reports.example:8444/AjaxReport/DownRec.cspx", id);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }
            });

            holder.ll_downloading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first. "现在" starts the download-link request and "下次"
                    // just closes the dialog; both set the window alpha back to 1.
                    final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(
                            Activity_baogao_search_result.this, true);
                    myDialogForWarning.setVisibilit(true);
                    myDialogForWarning.setmTvchange("是否现在下载?");
                    myDialogForWarning.setYesOnclickListener("现在", new MyDialogForWarning.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {

                            // The link request starts on a worker thread and the dialog closes
                            // without waiting for it. The handler opens the URL when the reply
                            // arrives.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        requestToBaogaoUrl("https://api.reports.example:8444/AjaxReport/Down.cspx", id);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();


                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1;
                            getWindow().setAttributes(lp);
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            myDialogForWarning.dismiss();
                        }
                    });

                    myDialogForWarning.setNoOnclickListener("下次", new MyDialogForWarning.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {

                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1;
                            getWindow().setAttributes(lp);

                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                            myDialogForWarning.dismiss();
                        }
                    });
                    myDialogForWarning.show();

                    // Dims the activity window to 40% opacity while the dialog is shown.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().setAttributes(lp);

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    // Not cancelable, so the dialog can only be closed through one of the two
                    // buttons, and both of them undo the dimming.
                    myDialogForWarning.setCancelable(false);
                }
            });
            return convertView;
        }
    }

    /**
     * Shows a new loading dialog for each list request. It stays cancelable, so the user can close
     * it while the request is still running.
     */
    private void initDialog() {
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * Does nothing if no dialog has been created yet. Otherwise it stops the dialog's animation
     * before dismissing it.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * Posts the report id. On HTTP success the body goes to the handler as OK_BAOGAOURL, which
     * opens it as a URI. Any other status sends no message, so no toast appears.
     */
    private void requestToBaogaoUrl(String url, String id) throws IOException {
        PostRequest request = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("BaogaoUrl")
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_BAOGAOURL, result).sendToTarget();
        }
    }

    /**
     * Same request shape as requestToBaogaoUrl, but the reply goes out as OK_BAOGAOREC and the
     * handler parses it as download-history JSON.
     */
    private void requestToBaogaoRec(String url, String id) throws IOException {
        PostRequest request = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("BaogaoRec")
                .params("id", id)
                .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_BAOGAOREC, result).sendToTarget();
        }
    }
}
