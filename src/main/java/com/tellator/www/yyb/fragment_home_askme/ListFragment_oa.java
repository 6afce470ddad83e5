/*
 * Shows one OA workflow list in a LoadMoreListView with pull-to-refresh, loading it from a remote
 * endpoint. The flags isFinished and isCreater choose which list is requested and whether the node
 * column shows. Through the header label they also choose whether each row shows the operator or
 * the creator name. getData opens a progress dialog, and a background thread checks the network
 * and runs the blocking request. RequestToOAWORKFLOW posts the body and the requested page number
 * to mHandler, which parses it with Gson on the main thread. Only the finished list pages forward
 * and appends rows; other lists always reload page 1.
 */
package com.tellator.www.yyb.fragment_home_askme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.GetWorkflow;
import com.tellator.www.yyb.bean_askme.GetWorkflowJson;
import com.tellator.www.yyb.ui.LoadMoreListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * OA 的数据列表
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class ListFragment_oa extends Fragment {


    private static final int OK_USERNAME = 1;
    private static final int OK_ORDERTYPE = 2;
    private static final int OK_NEWS = 3;
    private static final int OK_OANEWS = 4;
    /**
     * Message code for a workflow-list response; the handler's switch has only this case, so any
     * other code does nothing.
     */
    private static final int OK_OAWORKFLOW = 5;

    private String mTypeNo;
    private int PageNum=1;
    private MySelfDialog mMySelfDialog;
    private MyAdapterofOAWorkFlow mMyAdapterofOA;
    private ArrayList<GetWorkflow> mGetWorkflows;
    private String oatype;
    private String typeNo ="";
    private String name="";
    private String isFinished="";
    /**
     * Next page to request. Only the finished list moves it past 1, in the handler after a
     * non-empty page is shown; a refresh sets it back to 1.
     */
    private int page =1;
    /**
     * Whether rows show their node column; set in initUI and read by the adapter on every getView.
     */
    private boolean mIsShow;
    private String isCreater="";

    @Bind(R.id.lv_recently)
    LoadMoreListView mLvRecently;
    @Bind(R.id.srl)
    SwipeRefreshLayout mSrl;
    @Bind(R.id.tv_workflowname)
    TextView mTvWorkflowname;
    @Bind(R.id.tv_createdate)
    TextView mTvCreatedate;
    @Bind(R.id.tv_nodename)
    TextView mTvNodename;
    @Bind(R.id.ll_show_oa)
    LinearLayout mLlShowOa;


    /**
     * Runs on the looper of the thread that creates the fragment and gets each response posted by
     * RequestToOAWORKFLOW: arg1 holds the page that was requested, obj the raw body.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroyView the bound fields are null, so a response that arrives late is
            // dropped here.
            if (getView() == null) return;
            switch (msg.what) {
                case OK_OAWORKFLOW:
                    // A body that is the text false, or the Boolean false, means no list: the
                    // adapter is removed and the toast depends on whether rows were loaded before.
                    if(!(msg.obj.equals(false))&&(!msg.obj.toString().equals("false"))){
                        // A page that is no longer the one expected belongs to an older request.
                        if (msg.arg1 != page) {
                            break;
                        }

                        Gson gson = new Gson();
                        GetWorkflowJson getWorkflowJson = gson.fromJson(msg.obj.toString(), GetWorkflowJson.class);

                        if (getWorkflowJson.getSuccess() && getWorkflowJson.getRows().size() != 0) {
                            if (!TextUtils.isEmpty(isFinished)&&isFinished.equals("1")){

                                // Example for the finished list: the page-1 answer has arg1 1,
                                // replaces the rows and sets page to 2. A load-more then asks for
                                // 2, and that answer comes here with page 2, is appended and sets
                                // page to 3. A refresh before the page-2 answer arrives sets page
                                // back to 1, so that answer fails the check above.
                                if (page==1) {
                                    page++;
                                    mGetWorkflows = getWorkflowJson.getRows();

                                    mMyAdapterofOA = new MyAdapterofOAWorkFlow(mGetWorkflows);
                                    mLvRecently.setAdapter(mMyAdapterofOA);
                                    mLvRecently.setLoadCompleted();
                                    mSrl.setRefreshing(false);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeDialog();
                                        }
                                    });
                                } else {
                                    page++;
                                    // The adapter holds this same list object, so adding to it and
                                    // notifying is enough to show the new rows.
                                    mGetWorkflows.addAll(getWorkflowJson.getRows());
                                    mMyAdapterofOA.notifyDataSetChanged();

                                    mLvRecently.setLoadCompleted();
                                    mSrl.setRefreshing(false);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeDialog();
                                        }
                                    });
                                }
                            }else {
                                // Other lists never advance page, so each answer replaces the rows
                                // with a fresh adapter.
                                mGetWorkflows = getWorkflowJson.getRows();
                                mMyAdapterofOA = new MyAdapterofOAWorkFlow(mGetWorkflows);
                                mLvRecently.setAdapter(mMyAdapterofOA);
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                    }
                                });
                            }
                        } else {
                            // A failed or empty page stops the indicators and leaves the rows on
                            // screen; no toast shows while mGetWorkflows is still null, that is
                            // before any rows arrived.
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                }
                            });
                            if (mGetWorkflows != null) {
                                if (mGetWorkflows.size() > 0) {
                                    ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                                } else {
                                    ToastUtil.showToast(getContext(), "暂无数据!");
                                }
                            }
                        }
                    }else {
                        mLvRecently.setAdapter(null);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                            }
                        });
                        if (mGetWorkflows != null && mGetWorkflows.size() > 0) {
                            ToastUtil.showToast(getContext(), "所有内容均已加载完毕!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        } else {
                            ToastUtil.showToast(getContext(), "暂无数据!");
                            mLvRecently.setLoadCompleted();
                            mSrl.setRefreshing(false);
                        }
                    }

                    break;

            }
        }
    };


    /**
     * With no arguments set, isFinished and isCreater stay empty, so initUI treats the list as
     * unfinished and labels the column as creator.
     */
    public ListFragment_oa(){

    }
    /**
     * The arguments are also kept in the fragment's arguments, so a fragment the system recreates
     * through the no-arg constructor gets them back in onAttach.
     */
    public ListFragment_oa(String isFinished,String isCreater){
        this.isFinished=isFinished;
        this.isCreater = isCreater;
        Bundle arguments = new Bundle();
        arguments.putString("isFinished", isFinished);
        arguments.putString("isCreater", isCreater);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null) {
            // getString gives null for a missing key; initUI compares the flags only after a
            // TextUtils.isEmpty check.
            isFinished = getArguments().getString("isFinished");
            isCreater = getArguments().getString("isCreater");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootview = inflater.inflate(R.layout.list_fragment_oa, container, false);
        // Fills the @Bind fields; initUI, run from onViewCreated, needs them set.
        ButterKnife.bind(this,rootview);
        return rootview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI();
    }

    /**
     * Hides the node column for the finished list, otherwise labels it current node when isCreater
     * is 1 and creator when not. The adapter reads this label to pick each row's name, so it is
     * set before the first request starts.
     */
    private void initUI() {

        if (!TextUtils.isEmpty(isFinished)&&isFinished.equals("1")) {
            mTvNodename.setVisibility(View.GONE);
            mIsShow =false;
            page =1;
        }else {

            if (!TextUtils.isEmpty(isCreater)&&isCreater.equals("1")){

                mTvNodename.setText("当前节点");
                mTvNodename.setVisibility(View.VISIBLE);
                mIsShow =true;

            }else {
                mTvNodename.setText("创建人");
                mTvNodename.setVisibility(View.VISIBLE);
                mIsShow =true;
            }


        }
        // The first page is requested before the listeners are set; the answer comes back through
        // the handler either way.
        getData();

        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                ToastUtil.showToast(getContext(),"查看详情请登陆OA系统");

            }
        });

        mLvRecently.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onloadMore() {

                // The handler has already advanced page for the finished list. Other lists reload
                // page 1.
                getData();
            }
        });


        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                mSrl.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_red_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light);


                // Only the finished list resets the page; other lists already request page 1 each
                // time.
                if (isFinished.equals("1")){
                    page = 1;
                }

                getData();
            }
        });
    }

    private void getData() {
        // The dialog is created on the calling thread, which is the main thread for initUI and
        // both listeners, before the work moves to a new thread.
        initDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The connectivity check and the blocking HTTP call run off the main thread; every
                // UI change from here goes through runOnUiThread or the handler.
                boolean isnet = NetWorkUtil.isNetworkConnected(getContext());
                if (!isnet) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            // The view may be gone by the time this runs, so the bound fields are
                            // touched only while getView is non-null.
                            if (getView() != null) {
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                            }
                            ToastUtil.showToast(getContext(), "网络断开连接!");
                        }
                    });

                    return;
                }
                try {
                    // page is sent as text and parsed back into the message's arg1, which lets the
                    // handler tell an older page from the one it expects.
                    RequestToOAWORKFLOW("https://oa.example:8444/AjaxOA/GetWorkflow.cspx", isFinished,page+"",isCreater);
                } catch (IOException e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            if (getView() != null) {
                                mLvRecently.setLoadCompleted();
                                mSrl.setRefreshing(false);
                                ToastUtil.showToast(getContext(), "网络请求失败!");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the handler's getView check keeps later responses
        // from using them.
        ButterKnife.unbind(this);
    }

    private String getTextIsEmpty(String text) {
        // Gives the placeholder text for null or empty input, else the text unchanged.
        return TextUtils.isEmpty(text)?"暂无数据":text;
    }


    private void RequestToOAWORKFLOW(String url, String isFinished, String page, String isCreater) throws IOException {
        // execute blocks until the response comes, so this runs only on the worker thread from
        // getData; tag(this) marks the request with the fragment.
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("oaworkflow")
                .params("isFinished", isFinished)
                .params("page", page)
                .params("isCreater", isCreater)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()){
            // The body is read as a string on the worker thread, so the handler only has to parse
            // it.
            String result = response.body().string();

            // Example: page "2" becomes arg1 2, and the body string goes into obj.
            mHandler.obtainMessage(OK_OAWORKFLOW, Integer.parseInt(page), 0, result).sendToTarget();

        }else {
            // A non-successful response is closed and stops the dialog, refresh and load-more
            // indicators; it posts nothing to the handler, so the rows on screen stay.
            response.body().close();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    if (getView() != null) {
                        mLvRecently.setLoadCompleted();
                        mSrl.setRefreshing(false);
                    }
                }
            });
        }
    }
    private void initDialog() {
        // Each request makes a new dialog and stores it here, where closeDialog finds it.
        mMySelfDialog = new MySelfDialog(getContext());
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    private void closeDialog() {
        // The field is null before the first request; the animation is stopped before the dialog
        // is dismissed.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * 自定义BaseAdapter
     */
    public class MyAdapterofOAWorkFlow extends BaseAdapter {
        /**
         * Built in the handler from mGetWorkflows, so it shares that list and shows appended rows
         * after notifyDataSetChanged.
         */
        private final ArrayList<GetWorkflow> list;

        public MyAdapterofOAWorkFlow(ArrayList<GetWorkflow> workflows) {
            list = workflows;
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
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolderofOAWorkFlow holder = null;
            // A row view is inflated only when none is recycled; the holder kept in its tag means
            // the three lookups run once per row view.
            if (convertView == null) {
                holder = new ViewHolderofOAWorkFlow();
                convertView = View.inflate(getContext(), R.layout.home_oaworkflow_item,null);
                holder.tv_workflowname = (TextView)convertView.findViewById(R.id.tv_workflowname);
                holder.tv_createdate = (TextView)convertView.findViewById(R.id.tv_createdate);
                holder.tv_nodename = (TextView)convertView.findViewById(R.id.tv_nodename);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolderofOAWorkFlow)convertView.getTag();
            }

            // Visibility is set on every call because row views are reused.
            if (mIsShow){
                holder.tv_nodename.setVisibility(View.VISIBLE);
            }else {
                holder.tv_nodename.setVisibility(View.GONE);
            }


            GetWorkflow workflow = list.get(position);

            if (workflow!=null){

                // The column follows the header label from initUI: current node shows the operator
                // name, any other label the creator name.
                if (mTvNodename.getText().toString().equals("当前节点")){
                    holder.tv_nodename.setText(workflow.getOprName());
                }else {
                    holder.tv_nodename.setText(workflow.getCrtName());
                }


                holder.tv_workflowname.setText(workflow.getWfName());
                holder.tv_createdate.setText(workflow.getCreatedate());
            }

            return convertView;
        }
    }
    /**
     * Caches the three text views of one row so getView need not look them up again.
     */
    private class ViewHolderofOAWorkFlow {
        TextView tv_workflowname;
        TextView tv_createdate;
        TextView tv_nodename;
    }
}
