/*
 * Shows a user's report list. When the view is created, it reads the status, user ID and an
 * initial list from the arguments, shows a loading dialog and fetches the reports on a background
 * thread. The response body is posted to mHandler, which parses it with Gson. When the status is
 * "0" it keeps every row; otherwise it keeps only rows whose countDate period equals the status.
 * It then either fills the list or shows the failure text, and closes the dialog. Tapping a row
 * opens a dimmed dialog that asks whether to open that row's URL in a viewing activity. The
 * adapter and the click listener share mGetMyReportJsonData, so a row position indexes the same
 * entry in both.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMyReportJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Response;

/**
 * 我的报告
 */

public class fragment_report extends Fragment {
    /**
     * Set by the binder in onCreateView and nulled in onDestroyView, so it is null whenever the
     * fragment has no view.
     */
    @Bind(R.id.lv_listview)
    ListView mLvListview;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;
    /**
     * These are the what codes for mHandler messages; only OK_GETMYREPORTURL is posted in this
     * class, and only it has handling code.
     */
    private static final int OK_GETMYORDERS = 1;
    private static final int OK_GETMYREPORTURL = 3;
    /**
     * This is the filter chosen by the caller: "0" keeps every report, while "1", "2" or "3" keep
     * only reports in that countDate period.
     */
    private String mStatu;
    private MyAdapter mYAdapter;
    /**
     * Starts as the list passed in the arguments; the handler replaces it with a new list and
     * gives that same instance to the adapter, so click positions index it directly.
     */
    private ArrayList<GetMyReportJson.Data> mGetMyReportJsonData;
    private String mName;
    private String mUserId;
    /**
     * The loading dialog is created once and reused; initDialog shows it and closeDialog hides it.
     */
    private MySelfDialog mMySelfDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_yyb, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must not be null here, because each key is read from it directly.
        mStatu = getArguments().getString("statu");
        mName = getArguments().getString("name");
        mUserId = getArguments().getString("mUserId");
        // The list read here is replaced when the fetch result arrives; the list view has no
        // adapter before then, so no row can be tapped.
        mGetMyReportJsonData = (ArrayList) getArguments().getSerializable("mGetMyReportJsonData");
        initUI();
    }

    /**
     * 计算出订单时间与当前的时间段
     * @param endStr 订单时间
     * @return 时间段: "1" 1个月内, "2" 1-6个月内, "3" 6个月外, 否则 "0"
     */
    private String countDate(String endStr) {
        String days = "0";
        // endStr must match this pattern; text that does not parse is caught below and returns
        // "0".
        SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            Date startDate = curDate; //当前时间
            Date endDate = CurrentTime.parse(endStr);
            // The difference is positive when the item time is in the past; a time a day or more
            // in the future gives a negative day count and falls through to "0".
            long diff = startDate.getTime() - endDate.getTime();// 得到日期间的时间差
            // Integer division truncates toward zero. For example, 40.7 days gives 40, which lies
            // in 32–178 and yields "2"; 31.9 days gives 31 and yields "1"; a time less than a day
            // in the future gives 0 and also yields "1".
            long day = diff / (1000 * 60 * 60 * 24);// 日
            if (0 <= day && day <= 31){
                days = "1";//1个月内
            }else if (31 < day && day <= 178){
                days = "2";//1-6个月内
            }else if (178 < day){
                days = "3";//6个月外
            }
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
            return days;
        }
    }

    private void initUI() {
        initDialog();
        // The request blocks, so it runs on a new thread, and the result comes back through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyReport("https://mall.example/App/Myorder/GetMyReport", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException is posted as "false", so the handler takes its parse-failure
                    // path and still closes the loading dialog.
                    mHandler.obtainMessage(OK_GETMYREPORTURL, "false").sendToTarget();
                }
            }
        }).start();
        mLvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the list the adapter was built from, because both hold the same
                // instance.
                final String url = mGetMyReportJsonData.get(i).getUrl();
                final MyDialogForWarning myDialogForWarning= new MyDialogForWarning(getContext(),true);
                myDialogForWarning.setVisibilit(true);
                myDialogForWarning.setmTvchange("下载报告");
                myDialogForWarning.setYesOnclickListener("是", new MyDialogForWarning.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent();
                        // Hands the report URL to whatever activity can view it, such as a
                        // browser.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        //恢复窗口透明度
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        myDialogForWarning.dismiss();
                    }
                });
                myDialogForWarning.setNoOnclickListener("否", new MyDialogForWarning.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        //恢复窗口透明度
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        myDialogForWarning.dismiss();
                    }
                });
                myDialogForWarning.show();

                //弹窗时调暗背景
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.4f;
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // Because the dialog is not cancelable, it can only close through its two buttons,
                // and each button restores the window alpha to 1 after it was dimmed to 0.4 just
                // above.
                myDialogForWarning.setCancelable(false);
            }
        });
    }

    /**
     * The handler is created with the looper of the thread that constructs the fragment, and it
     * runs the parsing and view updates there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops a result that arrives after onDestroyView, when the bound views have already
            // been cleared.
            if (getView() == null) return;
            // An empty body shows a toast and closes the dialog. The list and failure views are
            // left as they were.
            if (TextUtils.isEmpty(msg.obj.toString())){
                ToastUtil.showToast(getContext(),"暂无数据!");
                closeDialog();
            }else {
                switch (msg.what) {
                    case OK_GETMYORDERS:

                        break;
                    case OK_GETMYREPORTURL:
                        Gson gson = new Gson();
                        try {
                            // A body that is not a JSON object, such as "false", throws here and
                            // is handled by the catch block.
                            GetMyReportJson getMyReportJson = gson.fromJson(msg.obj.toString(), GetMyReportJson.class);
                            final String result = getMyReportJson.getResult();
                            ArrayList<GetMyReportJson.Data> GetMyReportJsonData = getMyReportJson.getData();
                            // A fresh list is built for each response, so a later response never
                            // appends to an earlier one.
                            mGetMyReportJsonData = new ArrayList<>();
                            // A missing result field or an empty data array both count as no
                            // reports.
                            if ((TextUtils.isEmpty(result) || GetMyReportJsonData == null || GetMyReportJsonData.size() == 0)){
                                mTvFailure.setVisibility(View.VISIBLE);
                                mLvListview.setVisibility(View.GONE);
                            }else {
                                // A status of "0" shows every row without computing any periods.
                                if (mStatu.equals("0")){
                                    mGetMyReportJsonData.addAll(GetMyReportJsonData);
                                }else {
                                    for (int i = 0; i < GetMyReportJsonData.size(); i++) {
                                        GetMyReportJson.Data data = GetMyReportJsonData.get(i);
                                        String itemTime = data.getItemTime();
                                        // For example, with mStatu "2", an item dated 90 days ago
                                        // gets period "2" and is kept, while one dated 10 days ago
                                        // gets "1" and is skipped.
                                        String period = countDate(itemTime);
                                        if (!TextUtils.isEmpty(mStatu)){
                                            if (mStatu.equals(period)){
                                                mGetMyReportJsonData.add(data);
                                            }
                                        }
                                    }
                                }
                                mYAdapter = new MyAdapter(mGetMyReportJsonData);
                                // Filtering can leave nothing even when the server returned rows,
                                // so the failure text is chosen again here.
                                if (mGetMyReportJsonData.size() == 0){
                                    mTvFailure.setVisibility(View.VISIBLE);
                                    mLvListview.setVisibility(View.GONE);
                                }else {
                                    mTvFailure.setVisibility(View.GONE);
                                    mLvListview.setVisibility(View.VISIBLE);
                                }
                                if (mLvListview != null){
                                    mLvListview.setAdapter(mYAdapter);
                                }

                            }
                            closeDialog();
                        } catch (Exception e) {
                            mTvFailure.setVisibility(View.VISIBLE);
                            mLvListview.setVisibility(View.GONE);
                            e.printStackTrace();
                            closeDialog();
                        }
                        break;
                }
            }
        }
    };

    /**
     * Keeps a reference to the given list, and getCount, getItem and getView read from it
     * directly.
     */
    private class MyAdapter extends BaseAdapter{
        // 填充数据的list
        private final ArrayList<GetMyReportJson.Data> list;

        public MyAdapter(ArrayList<GetMyReportJson.Data> data) {
            this.list = data;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row ID is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row inflates the item layout and caches its child views in a ViewHolder tag; a
            // recycled row reads that holder back instead of searching again.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(getContext(), R.layout.my_report_list_item, null);
                viewHolder.mIvPic = (ImageView) view.findViewById(R.id.iv_pic);
                viewHolder.mTvPname = (TextView) view.findViewById(R.id.tv_pname);
                viewHolder.mTvPatientName = (TextView) view.findViewById(R.id.tv_patientName);
                viewHolder.mTvReportTime = (TextView) view.findViewById(R.id.tv_report_time);
                viewHolder.mTvDownload = (TextView) view.findViewById(R.id.tv_download);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            //获取数据,将数据填充item的view中
            final GetMyReportJson.Data data = list.get(i);
            // The name and time are set on every call, so a recycled row never keeps the previous
            // item's text.
            viewHolder.mTvPname.setText(data.getName());
            // For an itemTime in the yyyy-MM-dd HH:mm:ss form that countDate parses, split[0] is
            // the yyyy-MM-dd part; a null, empty or space-free value shows blank text.
            if (!TextUtils.isEmpty(data.getItemTime()) && data.getItemTime().contains(" ")) {
                String[] split = data.getItemTime().split(" ");
                viewHolder.mTvReportTime.setText(split[0]);
            } else {
                viewHolder.mTvReportTime.setText("");
            }
            return view;
        }
    }

    /**
     * Holds the child views of one list row and is stored in that row's tag.
     */
    class ViewHolder{
        ImageView mIvPic;
        TextView mTvPname;
        TextView mTvPatientName;
        TextView mTvReportTime;
        TextView mTvDownload;
    }

    /**
     * This call blocks. A failed response is closed and posted as "false", which the handler
     * cannot parse, so it shows the failure text and closes the dialog.
     */
    private void requestToGetMyReport(String url, String userId) throws IOException {
        // execute sends the request on the current thread and returns its Response; a network
        // failure surfaces as the IOException that initUI catches.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetMyReport")
                .params("userId", userId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()){
            // Reads the whole body as a string; an empty body reaches the handler's no-data
            // branch.
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYREPORTURL, result).sendToTarget();
        } else {
            response.body().close();
            mHandler.obtainMessage(OK_GETMYREPORTURL, "false").sendToTarget();
        }
    }

    /**
     * Uses one dialog instance for the fragment's lifetime and shows it before the fetch thread
     * starts.
     */
    private void initDialog() {

        if (mMySelfDialog == null) {
            mMySelfDialog = new MySelfDialog(getContext());
        }
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * Does nothing if initDialog has never run; otherwise it stops the dialog's animation before
     * dismissing it.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; after this, mHandler ignores late results through its getView
        // check.
        ButterKnife.unbind(this);
    }
}
