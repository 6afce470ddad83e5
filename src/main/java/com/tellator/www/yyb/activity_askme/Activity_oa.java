/*
 * Shows a list of OA workflow records fetched from a server, under three tabs (todey, month and
 * year) that change the request flags. todey sends isFinished and isCreater both empty, month sets
 * isCreater to "1", and year sets isFinished to "1"; year is the only mode that pages. Each load
 * goes through getData, which shows a progress dialog, runs a blocking POST on a new thread and
 * hands the response body to mHandler. mHandler parses the body on the main thread and either
 * replaces the list adapter or appends rows to it. The click handler, the pull-to-refresh and
 * load-more listeners and the handler all share isFinished, isCreater and page, and the handler
 * reads them as they stand when the reply arrives.
 */
package com.tellator.www.yyb.activity_askme;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetWorkflow;
import com.tellator.www.yyb.bean_askme.GetWorkflowJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class Activity_oa extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.bu_oa)
    Button mBuOa;
    @Bind(R.id.todey)
    TextView mTodey;
    @Bind(R.id.month)
    TextView mMonth;
    @Bind(R.id.year)
    TextView mYear;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.ll_show_oa)
    LinearLayout mLlShowOa;
    @Bind(R.id.tv_workflowname)
    TextView mTvWorkflowname;
    @Bind(R.id.tv_createdate)
    TextView mTvCreatedate;
    @Bind(R.id.tv_nodename)
    TextView mTvNodename;
    private String mTypeNo;
    private MySelfDialog mMySelfDialog;
    private String oatype;
    /**
     * 服务器连接请求码
     */
    //返回数据OK
    private static final int OK_OAWORKFLOW = 1;
    //======================================================================================
    private String isFinished = "";
    /**
     * Holds the rows currently shown and stays null until the first successful non-empty reply.
     * The adapter keeps this same list object, so appending to it and calling notifyDataSetChanged
     * updates the screen without a new adapter.
     */
    private ArrayList<GetWorkflow> mGetWorkflows;
    private MyAdapterofOA mMyAdapterofOA;
    /**
     * The page number sent with the next request. Only the handler advances it, and only in
     * isFinished mode; every tab and refresh path outside year mode resets it to 1.
     */
    private int page = 1;
    /**
     * Together with isFinished this selects the mode. The tab handlers keep at most one of the two
     * flags set, because month clears isFinished and year clears isCreater.
     */
    private String isCreater = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_askme);
        // setContentView must come before ButterKnife.bind, which looks the ids up in the inflated
        // layout. initUI then uses the bound views and starts the first request.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mTypeNo = intent.getStringExtra("typeNo");
        oatype = intent.getStringExtra("oatype");
        //初始化UI数据
        initUI();
    }


    /**
     * 初始化UI数据
     */
    private void initUI() {
        mTvTitlename.setText("OA信息");
        mLlShowOa.setVisibility(View.VISIBLE);
        //默认加载今天的数据
        getData();
        //设置启动是今天的数据更新
        mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
        // The starting highlight matches the todey mode that the two empty flags imply, and it is
        // set without going through onClick.
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        //设置item的点击事件
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row opens nothing; it only shows a hint to use the OA system.
                ToastUtil.showToast(Activity_oa.this, "查看详情请登陆OA系统");
            }
        });
        //设置lv的加载更多事件
        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // In paged mode the handler has already advanced the counter to the next page. In
                // the other modes the same request repeats and the handler replaces the list.
                getData();
            }
        });
        //设置SwipeRefreshLayout刷新相关内容
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置SwipeRefreshLayout下拉刷新颜色
                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light,
                        android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);
                // Re-requests with the current flags from page 1, so the response replaces the
                // list.
                page = 1;
                getData();
            }
        });
    }

    /**
     * 监听点击事件，具体事件选择
     *
     * @param view
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.year, R.id.month, R.id.todey, R.id.bu_oa})
    public void onClick(View view) {
        //界面底色归位
        mMonth.setTextColor(getResources().getColor(R.color.TextColor));
        // All three tabs are first reset to the unselected colour with a 1-pixel underline, and
        // the case below then highlights the chosen tab with a 2-pixel underline. The reset runs
        // for every clicked id, including the back and launcher buttons.
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvMonthLine.setHeight(1);
        mYear.setTextColor(getResources().getColor(R.color.TextColor));
        mTvYearLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvYearLine.setHeight(1);
        mTodey.setTextColor(getResources().getColor(R.color.TextColor));
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvTodayLine.setHeight(1);
        switch (view.getId()) {
            case R.id.todey:
                //设置当前页码默认为1
                page = 1;
                mTodey.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvTodayLine.setHeight(2);
                // If the screen is already in todey mode, nothing is reloaded. Otherwise the
                // adapter is dropped first, so the old mode's rows disappear while the new request
                // runs.
                if (TextUtils.isEmpty(isFinished) && TextUtils.isEmpty(isCreater)) {
                } else {
                    mLvRecently.setAdapter(null);
                    isFinished = "";
                    isCreater = "";
                    getData();
                }
                break;
            case R.id.month:
                //由于isFinished属性与分页有较大关系，所以重新设置的时候分页应该清零
                isFinished = "";
                page = 1;
                mMonth.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvMonthLine.setHeight(2);
                // isFinished is cleared before this check, so coming from year mode still reloads,
                // because isCreater is empty then. A repeat tap on month does nothing.
                if (!TextUtils.isEmpty(isCreater) && isCreater.equals("1")) {
                } else {
                    mLvRecently.setAdapter(null);
                    //设置isCreater为1
                    isCreater = "1";
                    getData();
                }
                break;
            case R.id.year:
                isCreater = "";
                mYear.setTextColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
                mTvYearLine.setHeight(2);
                // The reload is skipped only when the screen is already in year mode on page 1.
                // After a successful first page the handler has moved page to 2, so tapping year
                // again clears the list and starts over. For example, page 3 after two loads goes
                // back to 1.
                if (!TextUtils.isEmpty(isFinished) && isFinished.equals("1") && page == 1) {
                } else {
                    mLvRecently.setAdapter(null);
                    //设置isFinished为1
                    isFinished = "1";
                    //设置当前页码默认为1
                    page = 1;
                    getData();
                }
                break;
            case R.id.bu_oa:
                //获取ActivityManager
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                // 杀死后台进程
                am.killBackgroundProcesses("com.ecology.view");
                // The target package is first asked to be killed if it is running in the
                // background, and is then launched fresh through its launcher activity.
                doStartApplicationWithPackageName("com.ecology.view");
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

    /**
     * 通过该包名获取该包的类名，然后通过给定的包名和类名生成一个组件名，然后通过组件名生成一个意图，然后通过该意图启动该应用
     *
     * @param packagename 包名
     */
    private void doStartApplicationWithPackageName(String packagename) {
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. The
            // catch leaves packageinfo null, which the next check turns into a toast.
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            ToastUtil.showToast(Activity_oa.this, "未检测到OA的APP存在!请自行下载或登陆网页端OA系统!");
            return;
        }
        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // An installed package with no launcher activity is left alone, and no message is shown.
        if (resolveinfoList.isEmpty()) {
            return;
        }
        // When several launcher activities match, only the first one returned is started.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);
            // Setting an explicit component makes startActivity open exactly that activity rather
            // than letting the system pick one.
            intent.setComponent(cn);
            startActivity(intent);
        }
    }


    /**
     * 整体的网络请求，先判断网络。在判断
     */
    private void getData() {
        // 初始化ProgressDialog对象
        initDialog();
        // The request blocks, so it runs on a new thread, while the dialog is created on the
        // calling thread beforehand. The flags and page are read when the thread runs; for
        // example, page 2 is sent as the string "2". Each call creates a new dialog and overwrites
        // mMySelfDialog, so closeDialog dismisses only the latest one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 网络判断
                boolean isConnect = NetWorkUtil.isNetworkConnected(Activity_oa.this);
                if (!isConnect) {
                    closeDialog();
                    ToastUtil.showToast(Activity_oa.this, "网络断开连接!");
                } else {
                    // 网络请求
                    try {
                        // oa首页历史OA接口
                        RequestToOAWORKFLOW("https://oa.example:8444/AjaxOA/GetWorkflow.cspx", isFinished, page + "", isCreater);
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeDialog();
                    }

                }
            }
        }).start();

    }

    /**
     * oa首页历史OA
     */
    private void RequestToOAWORKFLOW(String url, String isFinished, String page, String isCreater) throws IOException {
        // execute performs the POST synchronously on the caller's thread and returns the raw
        // response. The three form fields carry the mode flags and the page, and every mode and
        // page shares the same cacheKey.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("oaworkflow")
                .params("isFinished", isFinished)
                .params("page", page)
                .params("isCreater", isCreater)
                .cacheMode(CacheMode.DEFAULT) // DEFAULT ：按照HTTP协议的默认缓存规则，例如有304响应头时缓存
                .execute();
        if (response.isSuccessful()) {
            //请求成功
            String result = response.body().string();
            // Only the body string crosses threads. mHandler was created on the main thread along
            // with the activity, so it receives the string there, where the views may be changed.
            mHandler.obtainMessage(OK_OAWORKFLOW, result).sendToTarget();
        } else {
            //请求失败
            response.close();
            // A non-success status closes the response without reading it and only dismisses the
            // dialog.
            closeDialog();
        }
    }

    /**
     * 服务器连接返回信息的处理
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            switch (msg.what) {
                case OK_OAWORKFLOW:
                    // A body of the literal text false empties the list and stops every loading
                    // indicator.
                    if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {
                        mLvRecently.setAdapter(null);
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                        closeDialog();
                    } else {
                        GetWorkflowJson getWorkflowJson;
                        try {
                            // If the body is not valid JSON for GetWorkflowJson, the indicators
                            // stop and the current rows stay in place.
                            getWorkflowJson = gson.fromJson(msg.obj.toString(), GetWorkflowJson.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            closeDialog();
                            break;
                        }
                        // Rows are used only when success is true and at least one row came back;
                        // every other reply goes to the final branch.
                        if (getWorkflowJson.getSuccess() && getWorkflowJson.getRows().size() != 0) {

                            // isFinished is read from the field, so a tab tap between a request
                            // and its reply changes which branch runs.
                            if (isFinished.equals("1")) {
                                if (page == 1) {
                                    /**
                                     * 设置下一次的请求页码
                                     */
                                    page = page + 1;
                                    // Page 1 starts a new list and a new adapter, and page moves
                                    // to 2 so the next load-more asks for page 2.
                                    mGetWorkflows = getWorkflowJson.getRows();
                                    mMyAdapterofOA = new MyAdapterofOA(mGetWorkflows);
                                    mLvRecently.setAdapter(mMyAdapterofOA);
                                    mLvRecently.setLoadCompleted();
                                    mSrl.setRefreshing(false);
                                    closeDialog();
                                } else {
                                    /**
                                     * 设置下一次的请求页码
                                     */
                                    page = page + 1;
                                    // Later pages append into the list the adapter already holds,
                                    // and page moves on. For example, ten rows plus ten more gives
                                    // twenty, and page goes from 2 to 3.
                                    mGetWorkflows.addAll(getWorkflowJson.getRows());
                                    mMyAdapterofOA.notifyDataSetChanged();
                                    mLvRecently.setLoadCompleted();
                                    mSrl.setRefreshing(false);
                                    closeDialog();
                                }

                            } else {
                                // The todey and month modes build a new list and adapter on every
                                // reply.
                                mGetWorkflows = getWorkflowJson.getRows();
                                mMyAdapterofOA = new MyAdapterofOA(mGetWorkflows);
                                mLvRecently.setAdapter(mMyAdapterofOA);
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                                closeDialog();
                            }

                        } else {
                            // An empty or unsuccessful reply leaves page unchanged. The toast
                            // depends on mGetWorkflows, which still holds rows from any earlier
                            // load, including one from another mode.
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            closeDialog();
                            if (mGetWorkflows != null && mGetWorkflows.size() > 0) {
                                ToastUtil.showToast(Activity_oa.this, "所有内容均已加载完毕!");
                                mLvRecently.setLoadCompleted();
                            } else {
                                ToastUtil.showToast(Activity_oa.this, "暂无数据!");
                                mLvRecently.setLoadCompleted();
                            }

                        }
                    }
                    break;
            }
        }
    };

    /**
     * 正在加载前显示dialog
     */
    private void initDialog() {
        // A new dialog is created on each call. It is cancellable, so the user can close it with
        // back while the request keeps running.
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * 数据加载完毕，dialog被关闭
     */
    private void closeDialog() {
        // Does nothing before the first initDialog; otherwise the animation is stopped before the
        // dialog is dismissed.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * Caches the three row TextViews so that a recycled row does not search its layout again.
     */
    private class ViewHolderofOAWorkFlow {
        TextView tv_workflowname;
        TextView tv_createdate;
        TextView tv_nodename;
    }

    public class MyAdapterofOA extends BaseAdapter {
        private final ArrayList<GetWorkflow> list;

        public MyAdapterofOA(ArrayList<GetWorkflow> workflowList) {
            // Stores the caller's list object itself, which is what lets the handler append to
            // mGetWorkflows and then notify.
            list = workflowList;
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
            ViewHolderofOAWorkFlow holder;
            // A new row is inflated and its views are looked up once, then stored as the row's
            // tag. A recycled convertView reuses the views from its tag.
            if (convertView == null) {
                holder = new ViewHolderofOAWorkFlow();
                convertView = View.inflate(Activity_oa.this, R.layout.home_oaworkflow_item, null);
                holder.tv_workflowname = (TextView) convertView.findViewById(R.id.tv_workflowname);
                holder.tv_createdate = (TextView) convertView.findViewById(R.id.tv_createdate);
                holder.tv_nodename = (TextView) convertView.findViewById(R.id.tv_nodename);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolderofOAWorkFlow) convertView.getTag();
            }

            GetWorkflow workflow = list.get(position);
            if (workflow != null) {
                holder.tv_workflowname.setText(workflow.getWfName());
                holder.tv_createdate.setText(workflow.getCreatedate());
                holder.tv_nodename.setText(workflow.getCrtName());
            }
            return convertView;
        }
    }

}
