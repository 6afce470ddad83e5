/*
 * Shows the detail screen for one order passed in through the launching Intent, and fetches that
 * order's project rows in the background. A Handler created on the main thread receives the raw
 * response, parses it with Gson and builds mList, which holds one row per order number. When the
 * order number or the more icon is clicked, rows are collected from the parsed response and three
 * lists are passed on to Activity_view_detail. The click does nothing until a successful,
 * non-empty response has arrived.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CheckAllOrder;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ViewProjectJson;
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

public class Activity_order_item_info extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_fullname)
    TextView mTvFullname;
    @Bind(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @Bind(R.id.tv_submitTime)
    TextView mTvSubmitTime;
    @Bind(R.id.tv_checkTime)
    TextView mTvCheckTime;
    @Bind(R.id.tv_finishTime)
    TextView mTvFinishTime;
    @Bind(R.id.tv_patient_name)
    TextView mTvPatientName;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.back)
    Button mBack;
    /**
     * The what-code on the response message. handleMessage never checks msg.what, so this is the
     * only message the handler expects.
     */
    private static final int OK_DATE = 1;
    private Handler mHandler;
    /**
     * The order from the launching Intent. initUI reads it, and its order number is sent as a
     * request parameter.
     */
    private CheckAllOrder mCheckAllOrder;
    /**
     * The most recently parsed response. onClick scans all of its rows, not just the deduplicated
     * ones in mList.
     */
    private ViewProjectJson mViewProjectJson;
    /**
     * One entry per distinct order number. It stays null until a response with success true and
     * non-empty rows is handled, and onClick treats null as "not loaded yet".
     */
    private ArrayList<ViewProject> mList;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_activity_order_item_info_askme );
        ButterKnife.bind ( this );
        // initUI calls methods on this object without a null check. The launching Intent must
        // therefore carry a serializable "checkAllOrder" extra.
        mCheckAllOrder = ( CheckAllOrder ) getIntent ().getSerializableExtra ( "checkAllOrder" );
        initUI ();
    }

    private void initUI () {
        // This must run first so the Handler exists on the main thread before the worker thread
        // can post to it. The response arrives later, after the fields below have already been
        // filled in.
        getdata ();
        mTvTitlename.setText ( "订单状态详情" );
        mTvFullname.setText ( mCheckAllOrder.getFullname () );
        mTvPatientName.setText ( mCheckAllOrder.getPatientName () );
        mTvOrderNo.setText ( mCheckAllOrder.getOrderNo () );
        mTvStatus.setText ( mCheckAllOrder.getStatus () );
        mTvSubmitTime.setText ( mCheckAllOrder.getSubmitTime () );
        // An empty or null check time shows the "未开始" placeholder instead of a blank.
        if(TextUtils.isEmpty ( mCheckAllOrder.getCheckTime () )){
            mTvCheckTime.setText ( "未开始" );

        }else {
            mTvCheckTime.setText ( mCheckAllOrder.getCheckTime () );

        }
        // The finish time uses the same empty-or-null rule, with the same placeholder.
        if(TextUtils.isEmpty ( mCheckAllOrder.getFinishTime () )){
            mTvFinishTime.setText ( "未开始" );

        }else {
            mTvFinishTime.setText ( mCheckAllOrder.getFinishTime () );

        }
    }

    /**
     * All five bound clickable views arrive here. The order number and the more icon open the
     * detail screen, and the three back views close the activity.
     */
    @OnClick( {R.id.tv_orderNo, R.id.iv_more, R.id.back, R.id.tv_back, R.id.tv_back_text} )
    public void onClick ( View view ) {
        switch (view.getId ()) {
            //跳转到项目明细
            case R.id.tv_orderNo:
            case R.id.iv_more:
                /*添加几个list收集数据*/
                List<String> mList_view_detail = new ArrayList<> ();
                List<String> mList_view_item_name = new ArrayList<> ();
                ArrayList<LastProject> mostPD = new ArrayList<> ();
                // Until the response has produced mList there is nothing to send, so the click is
                // ignored.
                if (mList == null) {
                    break;
                }
                // mList is only assigned from a non-empty row list, and deduplication never
                // empties a list, so index 0 always exists here.
                ViewProject viewlast = mList.get ( 0 );
                // Scans every parsed row and keeps only those with the same order number as
                // viewlast. Each kept row adds one entry to each of the three collections.
                for (int i = 0; i < mViewProjectJson.getRows ().size (); i++) {
                    /*只收集订单号相同的项目*/
                    if (viewlast.getOrderNo ().equals
                            ( mViewProjectJson.getRows ().get ( i ).getOrderNo () )) {
                        ViewProject viewProject = mViewProjectJson.getRows ().get ( i );
                        viewProject.getId ();
                        String category = viewProject.getCategory ();
                        String item_name = viewProject.getItem_name ();
                        viewProject.getPrice ();
                        String sampleTypeCodeList = viewProject.getSampleTypeCodeList ();
                        String mainName = viewProject.getMainName ();
                        String mainPrice = viewProject.getMainPrice ();
                        // Builds "@"-joined strings. For example, category C, main name M, main
                        // price P and codes S give "C@M@P@S", and M with item X gives "M@X".
                        mList_view_item_name.add ( mainName + '@' + item_name );
                        mList_view_detail.add ( category + '@' + mainName + '@' + mainPrice + '@' +
                                sampleTypeCodeList );
                        mostPD.add ( new LastProject ( viewProject.getItemId (), viewProject
                                .getMainName (), mainPrice, viewProject.getSampleTypeCode (),
                                viewProject.getSrcSampleTypeCode (), viewProject
                                .getSampleTypeCodeList () ) );
                    }
                }
                // Removes name duplicates. When the element at i matches a later one, i is removed
                // and j is reset so the new element at i is compared again. For example, names
                // [A,B,A] become [B,A]: the last occurrence of each name survives, in the order of
                // those last occurrences.
                for (int i = 0; i < mostPD.size (); i++) { //外循环是循环的次数
                    for (int j = mostPD.size () - 1; j > i; j--) { //内循环是 外循环一次比较的次数

                        if (mostPD.get ( i ).getName ().equals ( mostPD.get ( j ).getName () )) {
                            mostPD.remove ( i );
                            j = mostPD.size ();


                        }

                    }

                }
                // Applies the same keep-last deduplication to whole detail strings.
                // mList_view_item_name is left with every matching row, repeats included.
                for (int i = 0; i < mList_view_detail.size (); i++) { //外循环是循环的次数
                    for (int j = mList_view_detail.size () - 1; j > i; j--) { //内循环是 外循环一次比较的次数

                        if (mList_view_detail.get ( i ).equals ( mList_view_detail.get ( j ) )) {
                            mList_view_detail.remove ( i );
                            j = mList_view_detail.size ();
                        }
                    }
                }
                // The receiving screen gets the first order row, the fixed mode "invoice", and the
                // three collections. The lists are ArrayList instances, so the Serializable casts
                // hold.
                Intent intent = new Intent ( this, Activity_view_detail.class );
                intent.putExtra ( "view", viewlast );
                intent.putExtra ( "function", "invoice" );
                intent.putExtra ( "mList_view_detail", ( Serializable ) mList_view_detail );
                intent.putExtra ( "mList_view_item_name", ( Serializable ) mList_view_item_name );
                intent.putExtra ( "LastProject", mostPD );
                startActivity ( intent );
                break;
            // The three back views just close this screen.
            case R.id.back:
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish ();
                break;
        }
    }

    private void getdata () {
        // Created inside onCreate's call chain, so this Handler is bound to the main looper and
        // handleMessage may touch views.
        mHandler = new Handler () {

            @Override
            public void handleMessage ( Message msg ) {
                Gson gson = new Gson ();
                mViewProjectJson = gson.fromJson ( msg.obj.toString (), ViewProjectJson.class );
                // Empty rows are checked before the success flag, and both cases give the same "no
                // data" toast. mList is only built when rows are non-empty and success is true.
                if (mViewProjectJson.getRows ().isEmpty ()) {
                    ToastUtil.showToast ( Activity_order_item_info.this, "当前无数据" );
                } else if (!mViewProjectJson.getSuccess ()) {
                    ToastUtil.showToast ( Activity_order_item_info.this, "当前无数据" );

                } else {
                    if (mViewProjectJson.getSuccess ()) {
                        if (Constant_askme.isToast) {

                        }
                        mList = new ArrayList<ViewProject> ();
                        mList.addAll ( mViewProjectJson.getRows () );

                        // Deduplicates by order number with the same keep-last scheme. For
                        // example, rows with order numbers [1,1,2] become [1,2], where the first
                        // entry is the second row.
                        for (int i = 0; i < mList.size (); i++) { //外循环是循环的次数
                            for (int j = mList.size () - 1; j > i; j--) { //内循环是 外循环一次比较的次数
                                if (mList.get ( i ).getOrderNo ().equals ( mList.get ( j )
                                        .getOrderNo () )) {
                                    mList.remove ( i );
                                    j = mList.size ();                                }
                            }

                        }

                    }
                    super.handleMessage ( msg );
                }
            }


        };
        // The network check and the blocking request run off the main thread. The offline toast is
        // posted back with runOnUiThread.
        new Thread ( new Runnable () {
            @Override
            public void run () {
                boolean mIsnet = NetWorkUtil.isNetworkConnected ( Activity_order_item_info.this );
                if (!mIsnet) {  //网络连接失败提示
                    runOnUiThread ( new Runnable () {
                        @Override
                        public void run () {
                            ToastUtil.showToast ( Activity_order_item_info.this, "网络断开连接!" );
                        }
                    } );
                } else {
                    //使用okhttp请求与处理数据
                    try {
                        // An IOException is only printed, so the user sees no message and mList
                        // stays null.
                        requestForDetailofDate ( "https://api.example:8444/AjaxSellOrder/Get" +
                                ".cspx", mCheckAllOrder.getOrderNo () );
                    } catch (IOException e) {
                        e.printStackTrace ();
                    }
                }
            }
        } ).start ();
    }


    //发送消息
    private void requestForDetailofDate ( String url, String orderno ) throws IOException {
        // POSTs isCheck=1 and this order's number. The fixed cache key and DEFAULT mode are passed
        // on to OkHttpUtils.
        PostRequest request = OkHttpUtils.post ( url )
                .tag ( this )
                .cacheKey ( "projectviewofDate" )
                .params ( "isCheck", "1" ).
                        params ( "orderNo", orderno )
                .cacheMode ( CacheMode.DEFAULT );
        // execute blocks the calling thread, which is why this method is only called from the
        // worker thread.
        Response response = request.execute ();
        if (response.isSuccessful ()) {
            String result = response.body ().string ();
            // Passes the whole body string to the main-thread Handler, which does the parsing.
            mHandler.obtainMessage ( OK_DATE, result ).sendToTarget ();
        } else {
            // On a non-success status only the body is closed: no message is sent and no toast is
            // shown.
            response.body ().close ();
        }
    }

    /**
     * Back closes the screen directly and returns false instead of using the default handling.
     * Other keys go to the superclass.
     */
    public boolean onKeyDown ( int keyCode, KeyEvent event ) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish ();
            return false;
        }
        return super.onKeyDown ( keyCode, event );
    }
}
