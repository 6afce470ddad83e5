/*
 * Shows one order's details passed in by the previous screen, and lets the user act on that order
 * according to a "function" extra. onCreate reads the order and its supporting lists from the
 * intent and binds the views. initData then fills the labels, chooses which action buttons appear
 * and fills the project list through MyAdapter. A click leads to back navigation, an
 * expand/collapse toggle, a hand-off to Activity_PDinfo for editing, or a delete, review or cancel
 * POST run on a new thread. Each request posts its response body to mHandler, which runs on the
 * main thread and picks the toast and the next screen. The status label stored by initData decides
 * whether editing and deleting are allowed.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.ReviewReturn;
import com.tellator.www.yyb.bean_askme.ReviewReturnJson;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.SelfDialogEditText;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

/**
 * 详细订单信息的类--条目
 */
public class Activity_view_detail extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;//返回
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;//返回
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;//订单号
    @Bind(R.id.tv_patient_name)
    TextView mTvPatientName;//姓名--
    @Bind(R.id.tv_age)
    TextView mTvAge;//年龄--
    @Bind(R.id.tv_addr)
    TextView mTvAddr;//地址--
    @Bind(R.id.tv_illnessDiagnose)
    TextView mTvIllnessDiagnose;//临床诊断--
    @Bind(R.id.tv_isInvoice)
    TextView mTvIsInvoice;//是否开发票
    @Bind(R.id.tv_isEReport)
    TextView mTvIsEReport;//电子报告
    @Bind(R.id.tv_reportCount)//纸质报告份数
            TextView mTvReportCount;
    @Bind(R.id.tv_medHistory)
    TextView mTvMedHistory;//病史--
    @Bind(R.id.tv_hospital)
    TextView mTvHospital;//医疗机构
    @Bind(R.id.tv_hospitalId)
    TextView mTvHospitalId;//患者编号--
    @Bind(R.id.tv_bedId)
    TextView mTvBedId;//床号--
    @Bind(R.id.tv_doctor_name)
    TextView mTvDoctorName;//医生--
    @Bind(R.id.tv_office)
    TextView mTvOffice;//科室
    @Bind(R.id.tv_doctor_mobile)
    TextView mTvDoctorMobile;//医生电话
    /**
     * mLlShow's visibility is driven by the isShow flag in onClick, not read back from the view.
     */
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;//显示更多信息
    @Bind(R.id.tv_back_pic)
    TextView mTvBackPic;//返回图标

    @Bind(R.id.ll_more)
    LinearLayout mLlMore;//更多详细信息
    @Bind(R.id.bt_delete)
    Button mBtDelete;//撤销
    @Bind(R.id.bt_change)
    Button mBtChange;//修改
    @Bind(R.id.bt_next)
    Button mBtNext;//下一步
    @Bind(R.id.tv_checkTime)
    TextView mTvCheckTime;//开始时间
    @Bind(R.id.tv_finishTime)
    TextView mTvFinishTime;//结束时间
    @Bind(R.id.tv_postCode)
    TextView mPostCode;//邮编--
    @Bind(R.id.tv_recieveAddr)
    TextView mTvRecieveeAddr;//收件地址--
    @Bind(R.id.tv_recieveName)
    TextView mTvRecieveName;//收件人--
    @Bind(R.id.tv_memo)
    TextView mTvMemo;//要求--
    @Bind(R.id.tv_recievePhone)
    TextView mTv_recievePhone;//电话--
    @Bind(R.id.p_name)
    TextView mPName;//项目名称--名称+别名
    @Bind(R.id.tv_statusNo)
    TextView mTvStatusNo;//状态
    @Bind(R.id.tv_sampleTypeCode)
    TextView mTvSampleTypeCode;//容器-项目类别
    @Bind(R.id.tv_orderType)
    TextView mTvOrderType;//订单类型
    @Bind(R.id.tv_testType)
    TextView mTvTestType;//检测类型
    @Bind(R.id.tv_testoffice)
    TextView mTvTestoffice;//单位--
    /**
     * The list is given a fixed height equal to all its rows by setListViewHeightBasedOnChildren.
     */
    @Bind(R.id.lv_project_detail)
    MyListView mLvProjectDetail;//检测项目
    @Bind(R.id.tv_patient_mobile)
    TextView mTvPatientMobile;//患者电话--
    @Bind(R.id.bt_review)
    Button mBtReview;//审核
    @Bind(R.id.tv_show)
    TextView mTvShow;//显示更多
    @Bind(R.id.tv_gender)
    TextView mTvGender;//性别
    @Bind(R.id.bt_cancel)
    Button mBtCancel;//撤销


    /**
     * The order read from the "view" extra. initData reads it and the edit path forwards it
     * unchanged to Activity_PDinfo.
     */
    private ViewProject mViewProject;
    /**
     * Compared against "change", "delete", "search", "invoice", "review" and "cancel" in initData,
     * onClick and onKeyDown. Every use calls equals on it, so the "function" extra must be
     * present.
     */
    private String mFunction;//要执行的功能
    /**
     * Each entry is an '@'-separated record whose first four fields are category, name, price and
     * container. The first entry also supplies the container label in initData.
     */
    private ArrayList<String> mMList_view_detail;
    /**
     * Starts false and flips on each toggle. The toggle trusts this flag rather than mLlShow's
     * visibility, so the layout's initial visibility must agree with it.
     */
    private boolean isShow = false;
    /**
     * Holds the order number. It is shown in the title and sent as orderNo in the delete, review
     * and cancel requests.
     */
    private String mText;//标题
    /**
     * Holds the display label, not the status code. The change and delete buttons compare this
     * label with "已提交", so changing the label text in initData changes which orders can be edited
     * or deleted.
     */
    private String mStatusNo;//状态
    private ArrayList<LastProject> mLastProject;
    private String mUsername;
    private String mUserxinxi;//自己的信息
    private String mIsAgency;
    private String mUsername_cos;//自己的信息
    /**
     * mSerializableMap and mList1 are only forwarded to Activity_PDinfo. When the caller supplied
     * no map, the edit path takes both from the home screen instead.
     */
    private SerializableMap mSerializableMap;
    private ArrayList<String> mList1;
    /**
     * Strings separated by '@' whose second field is an item name. MyAdapter matches them against
     * each project's name.
     */
    private ArrayList<String> mList_view_item_name;
    /**
     * Copied from the order in initData and only forwarded to Activity_PDinfo.
     */
    private String mSampleTypeCodeList;
    /**
     * Sent only with the cancel request.
     */
    private String mOrderIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail);
        // bind must follow setContentView, since the finder searches this activity's views, and
        // must precede initData, which writes to the bound fields.
        ButterKnife.bind(this);
        //得到上个页面传递的订单信息
        Intent intent = getIntent();
        // A missing extra gives null here. The "view" extra must be present, because initData
        // dereferences the order immediately.
        mViewProject = (ViewProject) intent.getSerializableExtra("view");
        mFunction = intent.getStringExtra("function");
        mMList_view_detail = (ArrayList<String>) intent.getSerializableExtra("mList_view_detail");
        mList_view_item_name = (ArrayList<String>) intent.getSerializableExtra("mList_view_item_name");
        mLastProject = (ArrayList<LastProject>) intent.getSerializableExtra("LastProject");
        mUsername = intent.getStringExtra("mUsername");
        mUserxinxi = intent.getStringExtra("mUserxinxi");//自己的信息
        mIsAgency = intent.getStringExtra("mIsAgency");
        mOrderIdList = intent.getStringExtra("mOrderIdList");
        mUsername_cos = intent.getStringExtra("mUsername_cos");//自己的信息
        // getExtras() is non-null whenever any extra was put, which the required "view" extra
        // ensures. The "mTreeMap" value may still be null.
        mSerializableMap = (SerializableMap) intent.getExtras().get("mTreeMap");
        mList1 = (ArrayList<String>) intent.getSerializableExtra("list");
        // initUI must run before initData, which writes to the three views it looks up.
        initUI();
        initData(mViewProject);
    }

    /**
     * These look up the same ids as mTvOrderType, mTvTestoffice and mTvTestType, so they refer to
     * the same view objects as those bound fields.
     */
    private TextView mTv_orderType, mTestoffice, mTv_testType;

    private void initUI() {
        mTv_orderType = ((TextView) findViewById(R.id.tv_orderType));
        mTestoffice = ((TextView) findViewById(R.id.tv_testoffice));
        mTv_testType = ((TextView) findViewById(R.id.tv_testType));

    }

    /**
     * 显示订单详细信息
     *
     * @param viewProject
     */
    private void initData(ViewProject viewProject) {
        // Stored before any other step so the edit path can forward it to Activity_PDinfo.
        mSampleTypeCodeList = viewProject.getSampleTypeCodeList();
        // These are independent checks that only make buttons visible and never hide them, so the
        // defaults come from the layout. For example, "review" shows both change and review, and
        // "cancel" shows both change and cancel.
        if (mFunction.equals("change")) {
            mBtChange.setVisibility(View.VISIBLE);
        }
        if (mFunction.equals("delete")) {
            mBtDelete.setVisibility(View.VISIBLE);
        }
        if (mFunction.equals("search") || mFunction.equals("invoice")) {
            mBtNext.setVisibility(View.VISIBLE);
        }
        //审核
        if (mFunction.equals("review")) {
            mBtChange.setVisibility(View.VISIBLE);
            mBtReview.setVisibility(View.VISIBLE);
        }
        if (mFunction.equals("cancel")) {
            mBtChange.setVisibility(View.VISIBLE);
            mBtCancel.setVisibility(View.VISIBLE);
        }

        mText = viewProject.getOrderNo();
        mTvTitlename.setText("订单号:" + mText);
        mTvPatientName.setText(viewProject.getPatient_name());//姓名
        mStatusNo = "暂无信息";
        // A switch on a String calls methods on the value, so a null status throws
        // NullPointerException. Codes "1" to "4" map to labels; any other value keeps "暂无信息".
        switch (viewProject.getStatusNo()) {
            case "1":
                mStatusNo = "已提交";
                break;
            case "2":
                mStatusNo = "已初审";
                break;
            case "3":
                mStatusNo = "已终审";
                break;
            case "4":
                mStatusNo = "完成报告";
                break;
        }
        mTvStatusNo.setText(mStatusNo);//状态
        // TextUtils.isEmpty is true for both null and "", so either case shows a placeholder: "无"
        // for most fields and "未开始" for the two times.
        mTvMemo.setText(TextUtils.isEmpty(viewProject.getMemo()) ? "无" : viewProject.getMemo());//要求
        mTvPatientMobile.setText(TextUtils.isEmpty(viewProject.getPatient_mobile()) ? "无" : viewProject.getPatient_mobile());//患者电话
        mTvCheckTime.setText(TextUtils.isEmpty(viewProject.getCheckTime()) ? "未开始" : viewProject.getCheckTime());//开始时间
        mTvFinishTime.setText(TextUtils.isEmpty(viewProject.getFinishTime()) ? "未开始" : viewProject.getFinishTime());//结束时间
        //返回信息空判断
        mTvGender.setText(TextUtils.isEmpty(viewProject.getGender()) ? "男" : viewProject.getGender().equals("1") ? "男" : "女");
        // Age, address, diagnosis and office are set without the empty check; a null there shows
        // as empty text.
        mTvAge.setText(viewProject.getAge());//年龄
        mTvAddr.setText(viewProject.getAddr());//地址
        mPostCode.setText(TextUtils.isEmpty(viewProject.getPostCode()) ? "无" : viewProject.getPostCode());//邮编
        mTvRecieveeAddr.setText(TextUtils.isEmpty(viewProject.getRecieveAddr()) ? "无" : viewProject.getRecieveAddr());//收件地址
        mTvRecieveName.setText(TextUtils.isEmpty(viewProject.getRecieveName()) ? "无" : viewProject.getRecieveName());//收件人
        mTv_recievePhone.setText(TextUtils.isEmpty(viewProject.getRecievePhone()) ? "无" : viewProject.getRecievePhone());//电话
        mTvIllnessDiagnose.setText(viewProject.getIllnessDiagnose());//临床诊断
        // Only "1" gives the positive label, and null, empty or any other value gives the negative
        // one. For example, "0" shows "不开发票" and "不需要".
        mTvIsInvoice.setText(TextUtils.isEmpty(viewProject.getIsInvoice()) ? "不开发票" : viewProject.getIsInvoice().equals("1") ? "开发票" : "不开发票");//开发票
        mTvIsEReport.setText(TextUtils.isEmpty(viewProject.getIsEReport()) ? "不需要" : viewProject.getIsEReport().equals("1") ? "需要" : "不需要");//电子报告
        mTvReportCount.setText(TextUtils.isEmpty(viewProject.getReportCount()) ? "无" : viewProject.getReportCount());//纸质报告份数
        mTvMedHistory.setText(TextUtils.isEmpty(viewProject.getMedHistory()) ? "无" : viewProject.getMedHistory());//病史
        mTvHospital.setText(TextUtils.isEmpty(viewProject.getHospital()) ? "无" : viewProject.getHospital());//医院
        mTvHospitalId.setText(TextUtils.isEmpty(viewProject.getHospitalId()) ? "无" : viewProject.getHospitalId());//患者编号
        mTvBedId.setText(TextUtils.isEmpty(viewProject.getBedId()) ? "无" : viewProject.getBedId());//床号
        mTvDoctorName.setText(TextUtils.isEmpty(viewProject.getDoctor_name()) ? "无" : viewProject.getDoctor_name());//医生
        mTvOffice.setText(viewProject.getOffice());//科室

        //检测类型
        if (TextUtils.isEmpty(viewProject.getTestType())) {
            // Only "K" gives "科研检测"; null, empty or any other code gives "临床检测".
            mTv_testType.setText("临床检测");
        } else {
            mTv_testType.setText(viewProject.getTestType().equals("K") ? "科研检测" : "临床检测");
        }


        //订单类型
        String orderType = viewProject.getOrderType();
        // Four known codes map to labels. A null, empty or unknown code leaves the order-type view
        // with whatever text the layout gives it.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("30-Cxx-01")) {
                //中心订单
                mTv_orderType.setText("中心订单");
            } else if (orderType.equals("30-Cxx-02")) {
                //零售代理订单
                mTv_orderType.setText("零售代理订单");
            } else if (orderType.equals("30-Cxx-03")) {
                // 科研订单
                mTv_orderType.setText("科研订单");
            } else if (orderType.equals("30-Cxx-04")) {
                //零售直营订单
                mTv_orderType.setText("零售直营订单");
            }
        }

        //容器-项目类别
        if (mMList_view_detail != null) {
            // Requires a non-empty list, since get(0) throws on an empty one. When the first entry
            // contains '@', it must have at least four fields: "a@b@30@c" shows "c".
            if (mMList_view_detail.get(0).contains("@")) {
                String[] split = mMList_view_detail.get(0).split("@");
                mTvSampleTypeCode.setText(split[3]);
            }
        }
        // The customer name is set without the empty check used for most other fields.
        mTestoffice.setText(viewProject.getCustomerName());//单位名称

        mTvDoctorMobile.setText(TextUtils.isEmpty(viewProject.getDoctor_mobile()) ? "无" : viewProject.getDoctor_mobile());//医生电话

        // The adapter keeps this same list reference and calls size on it, so the list must be
        // non-null here.
        MyAdapter myAdapter = new MyAdapter(mMList_view_detail);
        mLvProjectDetail.setAdapter(myAdapter);
        // Must run after setAdapter, because the helper measures rows through the adapter. The
        // list then lays out every row at its full height instead of scrolling inside its own
        // bounds.
        setListViewHeightBasedOnChildren(mLvProjectDetail);
    }

    /**
     * 动态设置ListView的高度
     *
     * @param mLvProjectDetail
     */
    public static void setListViewHeightBasedOnChildren(ListView mLvProjectDetail) {
        // Static, so it works on any ListView. A null view or a view without an adapter is left
        // untouched.
        if (mLvProjectDetail == null) {
            return;
        }
        ListAdapter listAdapter = mLvProjectDetail.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing a null convertView inflates a fresh row for each position, so measuring
            // never disturbs rows on screen.
            View listItem = listAdapter.getView(i, null, mLvProjectDetail);
            // measure(0, 0) passes a spec of 0, which is UNSPECIFIED with size 0, so each row
            // reports its natural height regardless of the list's width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = mLvProjectDetail.getLayoutParams();
        // Dividers sit only between rows: three rows of 120 px with a 2 px divider give 360 + 2 ×
        // 2 = 364 px.
        params.height = totalHeight + (mLvProjectDetail.getDividerHeight() * (listAdapter.getCount() - 1));
        // Setting the params again makes the list lay itself out with the new fixed height.
        mLvProjectDetail.setLayoutParams(params);
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.tv_back_pic,
                 R.id.ll_more, R.id.tv_show, R.id.bt_next,
                 R.id.bt_delete, R.id.bt_change, R.id.bt_review, R.id.bt_cancel})
    public void onClick(View view) {
        // One handler serves all ten ids listed in @OnClick. Each id is also wired by the binder,
        // so adding a view means updating both.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                // The network check only warns; navigation goes ahead either way.
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_view_detail.this);
                if (!networkConnected) {
                    ToastUtil.showToast(Activity_view_detail.this, "网络断开连接!");
                }
                // Closes the open review list through its static instance, if it is still open, and
                // starts a new one; the same holds for the cancel list below.
                if (mFunction.equals("review")) {
                    if (Activity_review_order.instance != null) {
                        Activity_review_order.instance.finish();
                    }
                    Intent intent = new Intent(Activity_view_detail.this, Activity_review_order.class);
                    startActivity(intent);
                }
                if (mFunction.equals("cancel")) {
                    if (Activity_review_order_cancel.instance != null) {
                        Activity_review_order_cancel.instance.finish();
                    }
                    Intent intent = new Intent(Activity_view_detail.this, Activity_review_order_cancel.class);
                    startActivity(intent);
                }
                // Reached for every function, after any review or cancel list has been restarted.
                finish();
                break;
            case R.id.tv_back_pic:
            case R.id.ll_more:
            case R.id.tv_show:
                // Each click flips isShow and swaps the arrow background: back_bg_b_d when
                // collapsed and back_bg_b_u when expanded.
                if (isShow) {
                    //隐藏--
                    isShow = false;
                    mTvBackPic.setBackgroundResource(R.mipmap.back_bg_b_d);
                    mLlShow.setVisibility(View.GONE);
                } else {
                    //显示++
                    isShow = true;
                    mTvBackPic.setBackgroundResource(R.mipmap.back_bg_b_u);
                    mLlShow.setVisibility(View.VISIBLE);
                }
                break;
            // Cancelling takes two steps, a yes/no dialog and then a reason dialog. Only a
            // non-empty reason sends the request.
            case R.id.bt_cancel:
                //弹框是否撤销
                new AlertDialog.Builder(this)
                        .setTitle("撤销提示")
                        .setCancelable(false)
                        .setMessage("是否撤销审核本条订单?")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            // AlertDialog buttons dismiss the dialog themselves, so "否" needs no
                            // code.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final SelfDialogEditText selfDialogEditText = new SelfDialogEditText(Activity_view_detail.this);
                                selfDialogEditText.setLlVisiblit(false);//取消按钮不展示
                                selfDialogEditText.setYesOnclickListener("提交", new SelfDialogEditText.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        // An empty reason shows a toast and leaves the reason
                                        // dialog open for another try.
                                        if (TextUtils.isEmpty(selfDialogEditText.getMessage1())) {
                                            ToastUtil.showToast(Activity_view_detail.this, "请简述撤销审核本订单原因!");
                                        } else {
                                            // The request blocks on execute, so it runs on a new
                                            // thread. Its result comes back later through mHandler
                                            // as OK_CANCEL.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        requestForCancel("https://iam.service.example:8444/AjaxSellOrder/Back.cspx", mText, selfDialogEditText.getMessage1(), mOrderIdList);
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                        // An IOException posts "false", which the handler
                                                        // shows as "撤销审核失败!".
                                                        mHandler.obtainMessage(OK_CANCEL, "false").sendToTarget();
                                                    }
                                                }
                                            }).start();
                                            // The dialog is dismissed and full opacity restored
                                            // right after the thread starts, without waiting for
                                            // the response.
                                            selfDialogEditText.dismiss();
                                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                                            lp.alpha = 1f;
                                            getWindow().setAttributes(lp);
                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                        }
                                    }
                                });
                                selfDialogEditText.setNoOnclickListener("放弃", new SelfDialogEditText.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        selfDialogEditText.dismiss();
                                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                                        lp.alpha = 1f;
                                        getWindow().setAttributes(lp);
                                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                    }
                                });
                                selfDialogEditText.show();
                                // Dims this window while the reason dialog is up; the 提交 and 放弃
                                // listeners set alpha back to 1.
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 0.4f;
                                getWindow().setAttributes(lp);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                // Set after show so that neither the back key nor an outside tap
                                // can close the dialog. Only 提交 or 放弃 can close it, and both
                                // restore the window's alpha.
                                selfDialogEditText.setCancelable(false);
                            }
                        })
                        .show();
                break;
            case R.id.bt_review:
                // Review sends the order number with isCheck "1" and has no confirmation step; the
                // result arrives as OK_REVIEW.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestForReview("https://iam.service.example:8444/AjaxSellOrder/Check.cspx", mText);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException posts "false", which the handler shows as "审核失败!".
                            mHandler.obtainMessage(OK_REVIEW, "false").sendToTarget();
                        }
                    }
                }).start();
                break;
            case R.id.bt_change:
                // Only orders whose label is "已提交", that is status code "1", can be edited.
                if (mStatusNo.equals("已提交")) {
                    new AlertDialog.Builder(this)
                            .setTitle("修改提示")
                            .setCancelable(false)
                            .setMessage("是否修改这条订单信息?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Hands all received state to Activity_PDinfo for editing and
                                    // closes this screen, so back from there does not return here.
                                    // The review lists pass none of these: take them from the home
                                    // screen, as fragment_order does.
                                    if (mSerializableMap == null && MainActivity_fragment_demo_view.instance != null) {
                                        MainActivity_fragment_demo_view home = MainActivity_fragment_demo_view.instance;
                                        mSerializableMap = home.getTreeMap();
                                        mList1 = (ArrayList<String>) home.getList();
                                        // Rebuilds the user info as three comma-joined values, and
                                        // turns the agency flag into a String by concatenation.
                                        mUserxinxi = home.getUsername_cos() + "," + home.getUsercompany() + "," + home.getUserId_2();
                                        mIsAgency = home.getmIsAgency() + "";
                                    }
                                    Intent intent = new Intent(Activity_view_detail.this, Activity_PDinfo.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("mTreeMap", mSerializableMap);
                                    intent.putExtras(bundle);
                                    intent.putStringArrayListExtra("list", mList1);
                                    intent.putExtra("viewProject", mViewProject);
                                    intent.putExtra("mUsername", mUsername);
                                    intent.putExtra("mSampleTypeCodeList", mSampleTypeCodeList);
                                    intent.putExtra("function", mFunction);
                                    intent.putExtra("mIsAgency", mIsAgency);
                                    intent.putExtra("mUsername_cos", mUsername_cos);
                                    intent.putExtra("mUserxinxi", mUserxinxi);
                                    intent.putExtra("LastProject", mLastProject);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // Shows the current label, for example "该订单已经已终审!无法修改!" for status "3".
                    ToastUtil.showToast(this, "该订单已经" + mStatusNo + "!无法修改!");
                }
                break;
            case R.id.bt_next:
                // The next button just closes this screen without any request.
                finish();
                break;
            case R.id.bt_delete:
                // Uses the same gate as editing: only orders labelled "已提交" can be deleted.
                if (mStatusNo.equals("已提交")) {
                    new AlertDialog.Builder(this)
                            .setTitle("撤销提示")
                            .setCancelable(false)
                            .setMessage("是否撤销这条订单信息?")
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //输入撤销的原因
                                    final SelfDialogEditText selfDialogEditText = new SelfDialogEditText(Activity_view_detail.this);
                                    selfDialogEditText.setLlVisiblit(false);//取消按钮不展示
                                    selfDialogEditText.setYesOnclickListener("提交", new SelfDialogEditText.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            if (TextUtils.isEmpty(selfDialogEditText.getMessage1())) {
                                                ToastUtil.showToast(Activity_view_detail.this, "请简述撤销订单原因!");
                                            } else {
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Unlike cancel, delete sends no orderIdList. On a
                                                            // successful HTTP status the handler's OK branch
                                                            // runs without looking at the body.
                                                            requestForDetele("https://iam.service.example:8444/AjaxSellOrder/Del.cspx?", mText, selfDialogEditText.getMessage1());
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }).start();
                                                selfDialogEditText.dismiss();
                                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                                lp.alpha = 1f;
                                                getWindow().setAttributes(lp);
                                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                            }
                                        }
                                    });
                                    selfDialogEditText.setNoOnclickListener("放弃", new SelfDialogEditText.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                            selfDialogEditText.dismiss();
                                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                                            lp.alpha = 1f;
                                            getWindow().setAttributes(lp);
                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                        }
                                    });
                                    selfDialogEditText.show();
                                    // Dims this window while the reason dialog is open; 提交 and 放弃
                                    // set alpha back to 1.
                                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                                    lp.alpha = 0.4f;
                                    getWindow().setAttributes(lp);
                                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                    selfDialogEditText.setCancelable(false);
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showToast(this, "该订单已经" + mStatusNo + "!无法撤销!");
                }
                break;
        }
    }

    /**
     * Values for Message.what. Each request method posts one of them, with the response body or
     * "false" as obj.
     */
    private final static int OK = 1;
    private final static int OK_SAMPLETYPECODE = 2;
    private final static int OK_REVIEW = 3;
    private final static int OK_CANCEL = 4;
    //撤销本单字段
    Handler mHandler = new Handler() {
        //接收OK的字段
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created while the activity's fields are initialised on the main
            // thread, so it uses the main looper. These branches may therefore touch views, and
            // worker threads reach them only through obtainMessage(...).sendToTarget().
            switch (msg.what) {
                // Sent after any successful HTTP response to the delete request; the body is not
                // examined. Finishes the time list, if it is still open, and this screen, then
                // opens a new time list with function "delete".
                case OK: {
                    if (Activity_view_with_time.instance != null) {
                        Activity_view_with_time.instance.finish();
                    }
                    finish();
                    Intent intent = new Intent(Activity_view_detail.this, Activity_view_with_time.class);
                    intent.putExtra("function", "delete");
                    intent.putExtra("mUsername", mUsername);
                    intent.putExtra("mUsername_cos", mUsername_cos);
                    startActivity(intent);
                    break;
                }
                case OK_REVIEW:
                    // "false" marks an IOException. Any other body is parsed as JSON by Gson; a
                    // success with at least one row opens a dialog, and success false or zero rows
                    // shows a failure toast.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        ToastUtil.showToast(Activity_view_detail.this, "审核失败!");
                    } else {
                        Gson gson = new Gson();
                        ReviewReturnJson jsonBean = gson.fromJson(msg.obj.toString(), ReviewReturnJson.class);
                        boolean success = jsonBean.getSuccess();
                        if (success) {
                            //审核成功，弹框
                            if (jsonBean.getRows().size() == 0) {
                                ToastUtil.showToast(Activity_view_detail.this, "审核失败!");
                            } else {
                                ArrayList<ReviewReturn> review = jsonBean.getRows();
                                final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_view_detail.this, false);
                                // Only the first returned row is shown: its order number and
                                // patient name.
                                myDialogForWarning.setMessage1(review.get(0).getOrderNo());
                                myDialogForWarning.setMessage_name(review.get(0).getPatient_name());
                                myDialogForWarning.setYesOnclickListener("确定", new MyDialogForWarning.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        // Confirming restarts the review list, so it shows fresh
                                        // data, and closes this screen.
                                        myDialogForWarning.dismiss();
                                        if (Activity_review_order.instance != null) {
                                            Activity_review_order.instance.finish();
                                        }
                                        Intent intent = new Intent(Activity_view_detail.this, Activity_review_order.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                myDialogForWarning.show();
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 0.4f;
                                getWindow().setAttributes(lp);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                myDialogForWarning.setCancelable(false);
                            }
                        } else {
                            ToastUtil.showToast(Activity_view_detail.this, "审核失败!");
                        }
                    }
                    break;
                case OK_CANCEL:
                    // Only the exact body "true" counts as success, and "false" shows a failure.
                    // Any other body produces no toast and no navigation.
                    if (TextUtils.isEmpty(msg.obj + "") || msg.obj.toString().equals("false")) {
                        ToastUtil.showToast(Activity_view_detail.this, "撤销审核失败!");
                    } else if (msg.obj.toString().equals("true")) {
                        ToastUtil.showToast(Activity_view_detail.this, "撤销审核成功!");
                        if (Activity_review_order_cancel.instance != null) {
                            Activity_review_order_cancel.instance.finish();
                        }
                        Intent intent = new Intent(Activity_view_detail.this, Activity_review_order_cancel.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Caches the five row views on each recycled row through its tag, so findViewById runs once
     * per inflated row.
     */
    private class ViewHolder {
        TextView tv_category;
        TextView tv_item_name;
        TextView tv_item_price;
        TextView tv_sampleTypeCode;
        TextView tv_detail;
    }

    /**
     * Shows one row per entry of the list it was given, with each row's id equal to its position.
     */
    private class MyAdapter extends BaseAdapter {

        private final ArrayList<String> mList_view_detail;

        public MyAdapter(ArrayList<String> mMList_view_detail) {
            mList_view_detail = mMList_view_detail;
        }

        @Override
        public int getCount() {
            return mList_view_detail.size();
        }

        @Override
        public Object getItem(int position) {
            return mList_view_detail.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            //打气筒
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(Activity_view_detail.this, R.layout.lv_project_detail_item, null);
                viewHolder.tv_category = (TextView) convertView.findViewById(R.id.tv_category);
                viewHolder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
                viewHolder.tv_item_price = (TextView) convertView.findViewById(R.id.tv_item_price);
                viewHolder.tv_sampleTypeCode = (TextView) convertView.findViewById(R.id.tv_sampleTypeCode);
                viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);

                convertView.setTag(viewHolder);//保存对象到缓存
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String entry = mList_view_detail.get(position);
            if (!TextUtils.isEmpty(entry)) {
                // Needs at least four fields. "a@b@30@c" shows category "a", name "b", price "30元"
                // and container "c".
                if (entry.contains("@")) {
                    String[] split = entry.split("@");
                    viewHolder.tv_category.setText(split[0]);//类型
                    viewHolder.tv_item_name.setText(split[1]);//名字
                    viewHolder.tv_item_price.setText(split[2] + "元");//价格
                    viewHolder.tv_sampleTypeCode.setText(split[3]);//容器-类型
                    // Collects the names for this project by a substring match on the whole
                    // string: "b@x" contains "b" and adds "x", and so would "bb@y".
                    // mList_view_item_name must be non-null.
                    final ArrayList<String> item_name = new ArrayList<>();
                    for (int j = 0; j < mList_view_item_name.size(); j++) {
                        if (mList_view_item_name.get(j).contains(split[1])) {
                            String[] Itemnames = mList_view_item_name.get(j).split("@");
                            item_name.add(Itemnames[1]);
                        }
                    }
                    // The listener is replaced on every getView call, so a recycled row always
                    // opens the names of the entry it currently shows.
                    viewHolder.tv_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Activity_view_detail.this, Activity_view_detail_item_name.class);
                            intent.putExtra("item_name", item_name);
                            startActivity(intent);
                        }
                    });
                }
            }

            return convertView;
        }
    }

    /**
     * Uses a blocking execute and must run off the main thread. A successful status posts the body
     * as OK; any other status closes the body and posts nothing.
     */
    private void requestForDetele(String url, String orderNo, String reason) throws IOException {
        PostRequest request = OkHttpUtils.post(url)
                                              .tag(this)
                                              .cacheKey("detele")
                                              .params("orderNo", orderNo)
                                              .params("reason", reason)
                                              .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Sends isCheck "1" with the order number. A successful status posts the body as OK_REVIEW;
     * any other status posts nothing.
     */
    private void requestForReview(String url, String orderNo) throws IOException {
        PostRequest request = OkHttpUtils.post(url)
                                              .tag(this)
                                              .cacheKey("detele")
                                              .params("orderNo", orderNo)
                                              .params("isCheck", "1")
                                              .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_REVIEW, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * A successful status posts the body as OK_CANCEL. Any other status closes the body and sends
     * no message, so no toast appears.
     */
    private void requestForCancel(String url, String orderNo, String reason, String orderIdList) throws IOException {
        PostRequest request = OkHttpUtils.post(url)
                                              .tag(this)
                                              .cacheKey("detele")
                                              .params("orderNo", orderNo)
                                              .params("reason", reason)
                                              .params("orderIdList", orderIdList)
                                              .cacheMode(CacheMode.DEFAULT);
        Response response = request.execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_CANCEL, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the back-arrow navigation without the network check. super is skipped for the
        // back key, so the default back handling does not run, and finish() alone closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFunction.equals("review")) {
                if (Activity_review_order.instance != null) {
                    Activity_review_order.instance.finish();
                }
                Intent intent = new Intent(Activity_view_detail.this, Activity_review_order.class);
                startActivity(intent);
            }
            if (mFunction.equals("cancel")) {
                if (Activity_review_order_cancel.instance != null) {
                    Activity_review_order_cancel.instance.finish();
                }
                Intent intent = new Intent(Activity_view_detail.this, Activity_review_order_cancel.class);
                startActivity(intent);
            }
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
