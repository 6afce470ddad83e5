/*
 * Shows the list of unfinished report orders fetched from a server. onCreate binds the views,
 * prepares the dialog through DialogUtils and calls initUI. initUI creates the main-thread
 * Handler, then starts a worker thread that checks connectivity and runs a blocking POST. A
 * successful body is posted to the Handler, which parses it with Gson, keeps the rows in mRows and
 * attaches MyAdapter to the ListView. Each handled outcome closes the dialog, and empty or failed
 * results show a toast instead.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CheckAllNocheckOrder;
import com.tellator.www.yyb.bean_askme.CheckAllNocheckOrderJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_order_nofinish extends AppCompatActivity {
    /**
     * Message code for the fetched body; handleMessage never checks it, so any message posted to
     * mHandler is parsed as a response.
     */
    private static final int OK_NOC=0x001;
    private AlertDialog mDialog;
    private MySelfDialog mMySelfDialog;
    private Handler mHandler;
    /**
     * Rows from the last successful parse; MyAdapter reads this list directly, so it must be set
     * before the adapter is attached, as handleMessage does.
     */
    private ArrayList<CheckAllNocheckOrder> mRows;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.lv_allorder)
    ListView mLvAllorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_nofinish_askme);
        // Must follow setContentView because the views are found in the inflated layout; initUI
        // relies on mTvTitlename and mLvAllorder being bound.
        ButterKnife.bind(this);
        initDialog();
        initUI();
    }

    private void initDialog() {
        DialogUtils.initDialog(Activity_order_nofinish.this);
    }

    private void initUI() {
        mTvTitlename.setText("未完成报告订单");
        // Created on the main thread in onCreate, so handleMessage runs there and may touch the
        // ListView. It must exist before the worker thread below starts, because requestToallnoC
        // posts to it.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj is the raw response string; an empty body or the literal "false" counts
                // as no data.
                if(TextUtils.isEmpty(msg.obj+"")||msg.obj.toString().equals("false")){
                    closeDialog();
                    ToastUtil.showToast(Activity_order_nofinish.this,"当前无数据!");
                }else{
                    try {
                        Gson gson=new Gson();
                        CheckAllNocheckOrderJson checkAllNocheckOrderJson=gson.fromJson(msg.obj.toString(),CheckAllNocheckOrderJson.class);
                        // A null parse result or a missing rows array is treated the same as the
                        // empty case above.
                        if(checkAllNocheckOrderJson==null){
                            closeDialog();
                            ToastUtil.showToast(Activity_order_nofinish.this,"当前无数据!");
                        }else{
                            if(checkAllNocheckOrderJson.getRows()==null){
                                closeDialog();
                                ToastUtil.showToast(Activity_order_nofinish.this,"当前无数据!");
                            }else{
                                // A new adapter is built for each successful message and reads
                                // mRows.
                                mRows = checkAllNocheckOrderJson.getRows();
                                MyAdapter myAdapter=new MyAdapter();
                                mLvAllorder.setAdapter(myAdapter);
                                closeDialog();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        closeDialog();
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked first, so the request is attempted only when a network
                // is reported.
                boolean connected = NetWorkUtil.isNetworkConnected(Activity_order_nofinish.this);
                if(!connected){
                    closeDialog();
                    ToastUtil.showToast(Activity_order_nofinish.this,"网络断开连接!");
                }else{
                    try {
                        requestToallnoC("https://iam.app-host.example:8444/AjaxSellOrder/GetNotFinished.cspx");
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeDialog();
                        ToastUtil.showToast(Activity_order_nofinish.this,"网络连接失败!");
                    }
                }
            }
        }).start();

    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }
/**
 * This method is also what the view binder's listeners call; both back ids close the screen.
 */
@OnClick({R.id.tv_back,R.id.tv_back_text})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
}
    private class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // The adapter is attached only after mRows is set non-null, so no null check is made
            // here.
            return mRows.size();
        }

        @Override
        public Object getItem(int i) {
            return mRows.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Recycles row views. A row is inflated, and its four TextViews are cached in a
            // ViewHolder tag, only when view is null; otherwise the holder comes from the tag,
            // which avoids repeated findViewById calls.
            if(view==null){
                viewHolder=new ViewHolder();
                view=View.inflate(Activity_order_nofinish.this,R.layout.allorder_nocheckorfinish,null);
                viewHolder.tv_no=(TextView)view.findViewById(R.id.tv_no);
                viewHolder.tv_orderno=(TextView)view.findViewById(R.id.tv_orderno);
                viewHolder.tv_p_name=(TextView)view.findViewById(R.id.tv_p_name);
                viewHolder.tv_time=(TextView)view.findViewById(R.id.tv_time);
                view.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder)view.getTag();
            }
            // The shown number is 1-based: position 0 displays "1".
            viewHolder.tv_no.setText((i+1)+"");
            viewHolder.tv_orderno.setText(mRows.get(i).getOrderNo());
            viewHolder.tv_p_name.setText(mRows.get(i).getName());
            // Joins the day and hour counts with unit characters; for example, getDateCount 2 and
            // getHourCount 5 give "2天5小时".
            viewHolder.tv_time.setText(mRows.get(i).getDateCount()+"天"+mRows.get(i).getHourCount()+"小时");
            return view;
        }
    }
    private class ViewHolder {
        TextView tv_no;
        TextView tv_orderno;
        TextView tv_p_name;
        TextView tv_time;

    }
    /**
     * Runs on the worker thread and blocks in execute. On a 2xx response, the whole body is read
     * as a string and sent to mHandler with OK_NOC. Otherwise the body is closed, and the dialog
     * and toast are handled through runOnUiThread. An IOException goes back to the caller, which
     * closes the dialog and shows a connection-failure toast.
     */
    private void requestToallnoC(String url) throws IOException {
        // The request is tagged with this activity and cached under the key "noCF" with the
        // library's default cache mode.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("noCF")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if(response.isSuccessful()){
            String result=response.body().string();
            mHandler.obtainMessage(OK_NOC,result).sendToTarget();
        }else{
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_order_nofinish.this,"当前无数据");
                }
            });
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns false instead of passing the
        // event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
