/*
 * Shows the app's order-management menu and opens a separate screen for each entry. onAttach reads
 * the user's identity and permission flags from the host activity into fields. onCreateView
 * inflates and binds the layout, then initUI turns those flags into row visibility before initwifi
 * looks at the network. On wifi, initVer starts a background request; its reply comes back through
 * mHandler on the main thread and may raise an update dialog, compared against the installed
 * version that getVersion reads. onClick maps each icon and label pair to one activity and passes
 * along the fields set in onAttach, so onAttach has to run before any click or version check.
 */
package com.tellator.www.yyb.fragment_askme;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.activity_askme.Activity_Data_Analysis;
import com.tellator.www.yyb.activity_askme.Activity_PDinfo;
import com.tellator.www.yyb.activity_askme.Activity_Reset_Pwd_Admin;
import com.tellator.www.yyb.activity_askme.Activity_all_saleroom;
import com.tellator.www.yyb.activity_askme.Activity_baogao_search;
import com.tellator.www.yyb.activity_askme.Activity_check_all_order_invoice;
import com.tellator.www.yyb.activity_askme.Activity_dingdanfenxi_demo;
import com.tellator.www.yyb.activity_askme.Activity_fast_order_demo;
import com.tellator.www.yyb.activity_askme.Activity_order_analyzing;
import com.tellator.www.yyb.activity_askme.Activity_project_maintenance;
import com.tellator.www.yyb.activity_askme.Activity_project_search;
import com.tellator.www.yyb.activity_askme.Activity_repository_demo;
import com.tellator.www.yyb.activity_askme.Activity_review_order;
import com.tellator.www.yyb.activity_askme.Activity_review_order_cancel;
import com.tellator.www.yyb.activity_askme.Activity_summary;
import com.tellator.www.yyb.activity_askme.Activity_trace_order;
import com.tellator.www.yyb.activity_askme.Activity_view_with_time;
import com.tellator.www.yyb.activity_askme.Activity_web;
import com.tellator.www.yyb.activity_askme.MainActivity;
import com.tellator.www.yyb.activity_askme.MainActivity_fragment_demo_view;
import com.tellator.www.yyb.bean_askme.VersionBean;
import com.tellator.www.yyb.bean_askme.VersionJson;
import com.tellator.www.yyb.ui.SerializableMap;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Fields annotated with Bind are filled when onCreateView calls ButterKnife.bind and set to null
 * again in onDestroyView. Reading them outside that window gives null.
 */
public class fragment_order extends Fragment {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.iv_new_order)
    ImageView mIvNewOrder;
    @Bind(R.id.tv_new_order)
    TextView mTvNewOrder;
    @Bind(R.id.iv_change_order)
    ImageView mIvChangeOrder;
    @Bind(R.id.tv_change_order)
    TextView mTvChangeOrder;
    @Bind(R.id.iv_delete_order)
    ImageView mIvDeleteOrder;
    @Bind(R.id.tv_delete_order)
    TextView mTvDeleteOrder;
    @Bind(R.id.iv_search_order)
    ImageView mIvSearchOrder;
    @Bind(R.id.tv_search_order)
    TextView mTvSearchOrder;
    @Bind(R.id.iv_fast_order)
    ImageView mIvFastOrder;
    @Bind(R.id.tv_fast_order)
    TextView mTvFastOrder;
    @Bind(R.id.iv_Trace_order)
    ImageView mIvTraceOrder;
    @Bind(R.id.tv_Trace_order)
    TextView mTvTraceOrder;
    @Bind(R.id.iv_analyze_order)
    ImageView mIvAnalyzeOrder;
    @Bind(R.id.tv_analyze_order)
    TextView mTvAnalyzeOrder;
    @Bind(R.id.iv_search_project)
    ImageView mIvSearchProject;
    @Bind(R.id.tv_search_project)
    TextView mTvSearchProject;
    @Bind(R.id.iv_search_saleroom)
    ImageView mIvSearchSaleroom;
    @Bind(R.id.tv_search_saleroom)
    TextView mTvSearchSaleroom;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.iv_check_all_order)
    ImageView mIvCheckAllOrder;
    @Bind(R.id.tv_check_all_order)
    TextView mTvCheckAllOrder;
    @Bind(R.id.iv_check_all_saleroom)
    ImageView mIvCheckAllSaleroom;
    @Bind(R.id.tv_check_all_saleroom)
    TextView mTvCheckAllSaleroom;
    @Bind(R.id.ll_check_all_order)
    LinearLayout mLlCheckAllOrder;
    @Bind(R.id.ll_check_all_saleroom)
    LinearLayout mLlCheckAllSaleroom;
    @Bind(R.id.iv_order_invoice)
    ImageView mIvOrderInvoice;
    @Bind(R.id.tv_order_invoice)
    TextView mTvOrderInvoice;
    @Bind(R.id.iv_ResetPwdAdmin)
    ImageView mIvResetPwdAdmin;
    @Bind(R.id.tv_ResetPwdAdmin)
    TextView mTvResetPwdAdmin;
    @Bind(R.id.ll_ResetPwdAdmin)
    LinearLayout mLlResetPwdAdmin;
    @Bind(R.id.ll_Trace_order)
    LinearLayout mLlTraceOrder;
    @Bind(R.id.ll_order_invoice)
    LinearLayout mLlOrderInvoice;
    @Bind(R.id.iv_search_repository)
    ImageView mIvSearchRepository;
    @Bind(R.id.tv_search_repository)
    TextView mTvSearchRepository;
    @Bind(R.id.ll_shilifenxi)
    LinearLayout mLlShilifenxi;
    @Bind(R.id.iv_help)
    ImageView mIvHelp;
    @Bind(R.id.tv_help)
    TextView mTvHelp;
    @Bind(R.id.ll_peixun)
    LinearLayout mLlPeixun;
    @Bind(R.id.iv_baogao_serach)
    ImageView mIvBaogaoSerach;
    @Bind(R.id.tv_baogao_serach)
    TextView mTvBaogaoSerach;
    @Bind(R.id.ll_baogao_search)
    LinearLayout mLlBaogaoSearch;
    @Bind(R.id.iv_dingdan_fenxi)
    ImageView mIvDingdanFenxi;
    @Bind(R.id.tv_dingdan_fenxi)
    TextView mTvDingdanFenxi;
    @Bind(R.id.ll_dingdan_fenxi)
    LinearLayout mLlDingdanFenxi;
    @Bind(R.id.iv_review_order_cancel)
    ImageView mIvReviewOrderCancel;
    @Bind(R.id.tv_review_order_cancel)
    TextView mTvReviewOrderCancel;
    @Bind(R.id.ll_review_order_cancel)
    LinearLayout mLlReviewOrderCancel;
    @Bind(R.id.ll_show_shenhe)
    LinearLayout mLlShowShenhe;
    @Bind(R.id.iv_data_analysis)
    ImageView mIvDataAnalysis;
    @Bind(R.id.tv_data_analysis)
    TextView mTvDataAnalysis;
    @Bind(R.id.ll_data_analysis)
    LinearLayout mLlDataAnalysis;
    @Bind(R.id.tv_xiangmuguanli)
    TextView mTvXiangmuguanli;
    @Bind(R.id.iv_xiangmuguanli)
    ImageView mIvXiangmuguanli;
    /**
     * These permission flags are read once from the host in onAttach. initUI applies them each
     * time a view is created.
     */
    private boolean mShowAll;
    private boolean mShowPerson;
    private boolean mShowAgency;
    private boolean mShowCentre;
    private boolean mShowALLorder;
    private boolean mIsAgency;
    private boolean mShowshilifenxi;
    private boolean mShowDingDanFenXI;
    /**
     * Holds four flags joined by commas in a fixed order, sent as one string to the invoice
     * screen.
     */
    private String mShoworder;
    private SerializableMap mTreeMap;
    /**
     * This is a raw list from the host. onClick casts it to ArrayList<String>, so the host has to
     * supply an ArrayList for the new, change and fast entries to start.
     */
    private List mList;
    private String mGetzhinan;
    private String mUserId;
    private String mUsercompany;
    private String mUserxinxi;
    private String mUsername_cos;
    private String mUsername;
    private boolean mGetmCanreset;
    private boolean mShowDataAnalysis;
    /**
     * mVersion stays null only when neither network is connected. If getVersion fails, mVersion
     * becomes an empty string and mVersionCode keeps 0.
     */
    private String mVersion;
    private int mVersionCode;
    /**
     * Created in initVer on the thread running onCreateView, which is the main thread, so
     * handleMessage runs there. It is null until initVer has run.
     */
    private Handler mHandler;
    /**
     * Message code for a successful version reply; handleMessage ignores any other code.
     */
    private static final int OK_VER = 1;


    /**
     * Every getter call casts activity to MainActivity_fragment_demo_view, so attaching this
     * fragment to another activity fails with ClassCastException at the first one. All values are
     * read once here, before onCreateView runs.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mUsername = ((MainActivity_fragment_demo_view) activity).getUsername();
        mUsercompany = ((MainActivity_fragment_demo_view) activity).getUsercompany();
        mUserId = ((MainActivity_fragment_demo_view) activity).getUserId_2();
        mUsername_cos = ((MainActivity_fragment_demo_view) activity).getUsername_cos();
        // For example, a cos name u1, company c1 and id 7 give "u1,c1,7". A null part appears as
        // the text null.
        mUserxinxi = mUsername_cos + "," + mUsercompany + "," + mUserId;
        mShowAll = ((MainActivity_fragment_demo_view) activity).getShowAll();
        mShowALLorder = ((MainActivity_fragment_demo_view) activity).getmShowALLorder();
        mGetzhinan = ((MainActivity_fragment_demo_view) activity).getzhinan();
        mShowAgency = ((MainActivity_fragment_demo_view) activity).getmShowAgency();
        mShowPerson = ((MainActivity_fragment_demo_view) activity).getmShowPerson();
        mShowDataAnalysis = ((MainActivity_fragment_demo_view) activity).getmDataAnalysis();
        mShowCentre = ((MainActivity_fragment_demo_view) activity).getmmShowCentre();
        mGetmCanreset = ((MainActivity_fragment_demo_view) activity).getmCanreset();
        mIsAgency = ((MainActivity_fragment_demo_view) activity).getmIsAgency();
        mShowshilifenxi = ((MainActivity_fragment_demo_view) activity).getmShowshilifenxi();
        mShowDingDanFenXI = ((MainActivity_fragment_demo_view) activity).getmShowDingDanFenXI();
        // The order is person, centre, agency, all orders. With only the first and last true, the
        // string is "true,false,false,true".
        mShoworder = mShowPerson + "," + mShowCentre + "," + mShowAgency + "," + mShowALLorder;
        mTreeMap = ((MainActivity_fragment_demo_view) activity).getTreeMap();
        mList = ((MainActivity_fragment_demo_view) activity).getList();
        // An empty or null cos name sends the user back to MainActivity with the two extras below
        // and closes the host. The method does not return early, so the fields read above stay as
        // read.
        if (TextUtils.isEmpty(mUsername_cos)) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("one", "one");
            intent.putExtra("fragmentNum", "二");
            getContext().startActivity(intent);
            // instance is a static field that can be null, so finish is only called when it is
            // set.
            if (MainActivity_fragment_demo_view.instance != null) {
                MainActivity_fragment_demo_view.instance.finish();
            }

        }
    }

    /**
     * Order matters here: bind has to fill the fields before initUI touches them, and initUI
     * relies on the flags set in onAttach.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;

    }

    /**
     * INVISIBLE keeps a hidden row's space in the layout while GONE removes it, so rows hidden
     * with INVISIBLE leave gaps that keep the other entries in place. onClick itself checks none
     * of these flags, and invisible views get no taps, so whether an entry can be reached rests
     * only on these visibility settings.
     */
    private void initUI() {
        mTvTitlename.setText("订单管理中心");
        mTvBack.setVisibility(View.GONE);
        mTvBackText.setVisibility(View.GONE);
        if (mShowshilifenxi) {
            mLlShilifenxi.setVisibility(View.VISIBLE);
        } else {
            mLlShilifenxi.setVisibility(View.INVISIBLE);
        }
        if (mShowDingDanFenXI) {
            mLlDingdanFenxi.setVisibility(View.VISIBLE);
        } else {
            mLlDingdanFenxi.setVisibility(View.INVISIBLE);
        }
        if (!mShowAll) {
            mLlCheckAllOrder.setVisibility(View.INVISIBLE);
            mLlCheckAllSaleroom.setVisibility(View.INVISIBLE);
            // The review section collapses completely when mShowAll is false. The review-cancel
            // row is only set in the other branch; otherwise it keeps the visibility the layout
            // gives it.
            mLlShowShenhe.setVisibility(View.GONE);
        } else {
            mLlShowShenhe.setVisibility(View.VISIBLE);
            mLlCheckAllOrder.setVisibility(View.VISIBLE);
            mLlReviewOrderCancel.setVisibility(View.VISIBLE);
            mLlCheckAllSaleroom.setVisibility(View.VISIBLE);
        }
        // Agency users lose the trace, invoice, ll_peixun and baogao search rows, and every other
        // user sees all four.
        if (mIsAgency) {
            mLlTraceOrder.setVisibility(View.INVISIBLE);
            mLlOrderInvoice.setVisibility(View.INVISIBLE);
            mLlPeixun.setVisibility(View.INVISIBLE);
            mLlBaogaoSearch.setVisibility(View.INVISIBLE);
        } else {
            mLlTraceOrder.setVisibility(View.VISIBLE);
            mLlOrderInvoice.setVisibility(View.VISIBLE);
            mLlPeixun.setVisibility(View.VISIBLE);
            mLlBaogaoSearch.setVisibility(View.VISIBLE);
        }
        // The reset row is collapsed with GONE rather than left as a gap.
        if (mGetmCanreset) {
            mLlResetPwdAdmin.setVisibility(View.VISIBLE);
        } else {
            mLlResetPwdAdmin.setVisibility(View.GONE);
        }
        if (mShowDataAnalysis) {
            mLlDataAnalysis.setVisibility(View.VISIBLE);
        } else {
            mLlDataAnalysis.setVisibility(View.INVISIBLE);
        }
        // Runs last, after every row's visibility is set.
        initwifi();
    }

    /**
     * getNetworkInfo returns null on a device without that network type, hence the null check
     * before isConnectedOrConnecting.
     */
    private void initwifi() {
        ConnectivityManager con = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        boolean internet = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        // With neither network connected, nothing is read: mVersion stays null and no request
        // starts. On mobile data only, the installed version is read but no request is made.
        if (wifi || internet) {
            // 仅在 wifi 下检查新版本
            if (wifi) {
                initVer();
            }
            // getVersion runs after initVer has started the thread, but the reply is handled later
            // on the main thread, after this method returns. So mVersion and mVersionCode are
            // already set when the handler compares them.
            mVersion = getVersion();
        }


    }

    /**
     * Blocking call that must run off the main thread, because Android rejects network access
     * there. Only a successful response reaches the handler. Otherwise the body is closed, nothing
     * is sent and no dialog appears.
     */
    private void requestToVer(String urlStr) throws IOException {
        Response response = OkHttpUtils.post(urlStr)       // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .cacheKey("ver")                 // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.DEFAULT)    // 缓存模式
                .execute(); // 同步执行请求

        if (response.isSuccessful()) {
            // string() reads the whole body into memory and closes it, so this path needs no
            // separate close.
            String data = response.body().string();
            // obtainMessage carries the raw text as obj, with what set to OK_VER. sendToTarget
            // queues the message on the handler's thread, which moves the parsing and the dialog
            // off this background thread.
            mHandler.obtainMessage(OK_VER, data).sendToTarget();
        } else {
            // Closing the unread body releases the connection that the failed response would
            // otherwise hold.
            response.body().close();
        }
    }

    /**
     * Reads the name and code of the installed package. The code goes to mVersionCode as a side
     * effect and the name is returned. On any exception it logs, returns an empty string and
     * leaves mVersionCode unchanged.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().
                    getPackageName(), 0);
            String version = info.versionName;
            mVersionCode = info.versionCode;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void initVer() {
        // A new handler is built on each call, so each created view gets its own handler. A
        // message sent to an earlier handler still goes to that earlier one.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                // A reply that arrives after the fragment has left its activity is dropped.
                if (getActivity() == null) return;
                switch (msg.what) {
                    case OK_VER:
                        // A reply whose text is false ends here with no dialog.
                        if (msg.obj.equals(false) || msg.obj.toString().equals("false")) {
                            return;
                        }
                        Gson gson = new Gson();
                        VersionJson versionJson;
                        try {
                            // A malformed reply is logged and dropped without a dialog.
                            versionJson = gson.fromJson(msg.obj.toString(), VersionJson.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Only the first row is read; an empty reply or one without rows shows nothing.
                        if (versionJson == null || versionJson.getRows() == null || versionJson.getRows().isEmpty()) {
                            return;
                        }
                        final ArrayList<VersionBean> rows = versionJson.getRows();
                        String detail = rows.get(0).getDetail();
                        // Line breaks the server writes as <br/> become newlines in the dialog
                        // text. A null detail becomes an empty string, so the message
                        // concatenation below adds nothing instead of the text null.
                        if (!TextUtils.isEmpty(detail) && detail.contains("<br/>")) {
                            detail = detail.replace("<br/>", "\n");
                        } else if (TextUtils.isEmpty(detail)) {
                            detail = "";
                        }
                        // 格式: 版本名@版本号
                        String[] split = rows.get(0).getVer().split("@");
                        String ver;
                        int versionCodeg;
                        // Without "@" there is no code to compare and no dialog. For example,
                        // "2.1@21" gives ver "2.1" and code 21. A part after "@" that is no int
                        // shows nothing either.
                        if (split.length > 1) {
                            ver = split[0];

                            try {
                                versionCodeg = Integer.parseInt(split[1]);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                return;
                            }
                            // The download address is the fixed download path followed by the
                            // row's url field. It is computed before the version test, but only
                            // the update button uses it.
                            final String url = "https://app-server.example:8444/download/" + rows.get(0).getUrl();

                            // A dialog needs both a higher code and a different name. For example,
                            // with installed 2.0 at code 20, server 2.1@21 shows it. 2.0@21 does
                            // not, because the names match, and 2.1@20 does not, because 20 is not
                            // more than 20.
                            if (versionCodeg > mVersionCode && !mVersion.equals(ver)) {
                                // setCancelable(false) means back or a tap outside does not close
                                // the dialog, so the user has to pick one of the two buttons.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("新版本提示").setCancelable(false)
                                        .setMessage("发现新版本,是否现在进行更新?\n" + detail)
                                        .setNegativeButton("下次", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Choosing later finishes the activity and ends the
                                                // process with exit code 0, so the app only stays
                                                // open through the update button.
                                                getActivity().
                                                        runOnUiThread(new Runnable() {
                                                            public void run() {
                                                                getActivity().finish();
                                                                System.
                                                                        exit(0);
                                                            }
                                                        });
                                            }
                                        }).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // ACTION_VIEW with the download address hands it to
                                        // whatever app handles such links; the dialog closes and
                                        // this app keeps running.
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(url));
                                        fragment_order.this.startActivity(intent);
                                    }
                                }).
                                        show();
                            }
                        }
                        break;

                }
                // Reached after the OK_VER case breaks, or for any other code. The early returns
                // above skip it.
                super.handleMessage(msg);
            }
        };
        // The request blocks, so it runs on a new plain thread. An IOException is only logged, so
        // a network failure shows no dialog and nothing retries.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToVer("https://app-server.example:8444/AjaxApp/Android.cspx");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * After unbind every bound field is null, so no code that touches them may run between here
     * and the next onCreateView. The handler and the update dialog use no bound field.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each case pairs the icon and label ids of one entry. The switch has no default, so an id
     * listed in OnClick without a case does nothing. Entries that need the user's data read the
     * fields set in onAttach at click time.
     */
    @OnClick({R.id.iv_new_order, R.id.tv_new_order, R.id.iv_change_order,
            R.id.tv_change_order, R.id.iv_search_order, R.id.tv_search_order,
            R.id.iv_delete_order, R.id.tv_delete_order, R.id.iv_fast_order, R.id.tv_fast_order,
            R.id.iv_analyze_order, R.id.tv_analyze_order, R.id.iv_Trace_order, R.id.tv_Trace_order,
            R.id.iv_search_saleroom, R.id.tv_search_saleroom, R.id.iv_check_all_order, R.id.tv_check_all_order,
            R.id.iv_check_all_saleroom, R.id.tv_check_all_saleroom, R.id.iv_order_invoice,
            R.id.tv_order_invoice, R.id.iv_search_project, R.id.tv_search_project, R.id.tv_ResetPwdAdmin,
            R.id.iv_ResetPwdAdmin, R.id.iv_search_repository, R.id.tv_search_repository,
            R.id.iv_help, R.id.tv_help, R.id.iv_baogao_serach, R.id.tv_baogao_serach,
            R.id.iv_dingdan_fenxi, R.id.tv_dingdan_fenxi, R.id.iv_review_order_cancel,
            R.id.tv_review_order_cancel, R.id.iv_data_analysis, R.id.tv_data_analysis,
            R.id.iv_xiangmuguanli, R.id.tv_xiangmuguanli
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_xiangmuguanli:
            case R.id.tv_xiangmuguanli:
                // Project maintenance, data analysis, repository, reset-password, saleroom,
                // review, review-cancel, order-analysis, trace and baogao screens are started with
                // no extras.
                Intent xiangmuguanli = new Intent(getContext(), Activity_project_maintenance.class);
                getContext().startActivity(xiangmuguanli);
                break;
            case R.id.iv_data_analysis:
            case R.id.tv_data_analysis:
                Intent DataAnalysis = new Intent(getContext(), Activity_Data_Analysis.class);
                getContext().startActivity(DataAnalysis);
                break;
            case R.id.iv_search_repository:
            case R.id.tv_search_repository:
                Intent Searchrepository = new Intent(getContext(), Activity_repository_demo.class);
                getContext().startActivity(Searchrepository);
                break;
            case R.id.iv_ResetPwdAdmin:
            case R.id.tv_ResetPwdAdmin:
                Intent ResetPwdAdmin = new Intent(getContext(), Activity_Reset_Pwd_Admin.class);
                getContext().startActivity(ResetPwdAdmin);
                break;
            case R.id.iv_search_project:
            case R.id.tv_search_project:
                // Project search gets only the two user names, under these exact keys.
                Intent project = new Intent(getContext(), Activity_project_search.class);
                project.putExtra("mUsername", mUsername);
                project.putExtra("mUsername_cos", mUsername_cos);
                getContext().startActivity(project);
                break;
            case R.id.iv_order_invoice:
            case R.id.tv_order_invoice:
                Intent order_invoice = new Intent(getContext(), Activity_check_all_order_invoice.class);
                order_invoice.putExtra("mUsername", mUsername);
                order_invoice.putExtra("mUsername_cos", mUsername_cos);
                // showorder carries the four-flag string built in onAttach.
                order_invoice.putExtra("showorder", mShoworder);
                getContext().startActivity(order_invoice);
                break;
            case R.id.iv_check_all_saleroom:
            case R.id.tv_check_all_saleroom:
                Intent saleroom = new Intent(getContext(), Activity_all_saleroom.class);
                getContext().startActivity(saleroom);
                break;
            case R.id.iv_check_all_order:
            case R.id.tv_check_all_order:
                Intent check_all_order = new Intent(getContext(), Activity_review_order.class);
                getContext().startActivity(check_all_order);
                break;
            case R.id.iv_review_order_cancel:
            case R.id.tv_review_order_cancel:
                Intent canceOrder = new Intent(getContext(), Activity_review_order_cancel.class);
                getContext().startActivity(canceOrder);
                break;
            case R.id.iv_search_saleroom:
            case R.id.tv_search_saleroom:
                Intent check_order = new Intent(getContext(), Activity_summary.class);
                check_order.putExtra("mUsername", mUsername);
                check_order.putExtra("mUsername_cos", mUsername_cos);
                getContext().startActivity(check_order);
                break;
            case R.id.iv_dingdan_fenxi:
            case R.id.tv_dingdan_fenxi:
                Intent dingdanFenxi = new Intent(getContext(), Activity_dingdanfenxi_demo.class);
                getContext().startActivity(dingdanFenxi);
                break;
            case R.id.iv_analyze_order:
            case R.id.tv_analyze_order:
                Intent analyze_order = new Intent(getContext(), Activity_order_analyzing.class);
                getContext().startActivity(analyze_order);
                break;
            case R.id.iv_Trace_order:
            case R.id.tv_Trace_order:
                Intent trace_order = new Intent(getContext(), Activity_trace_order.class);
                getContext().startActivity(trace_order);
                break;
            case R.id.iv_baogao_serach:
            case R.id.tv_baogao_serach:
                Intent baogao_search1 = new Intent(getContext(), Activity_baogao_search.class);
                getContext().startActivity(baogao_search1);
                break;
            case R.id.iv_search_order:
            case R.id.tv_search_order:
                // Search, change and delete all open Activity_view_with_time. Between search and
                // delete, the function extra is the only extra that differs.
                Intent search_order = new Intent(getContext(), Activity_view_with_time.class);
                search_order.putExtra("mUsername", mUsername);
                search_order.putExtra("mUsername_cos", mUsername_cos);
                search_order.putExtra("function", "search");
                getContext().startActivity(search_order);
                break;
            case R.id.iv_new_order:
            case R.id.tv_new_order:
                Intent demo_new_order = new Intent(getContext(), Activity_PDinfo.class);
                Bundle demo_new_order1 = new Bundle();
                // The tree map goes into a Bundle as a Serializable, and the bundle is then merged
                // into the intent's extras.
                demo_new_order1.putSerializable("mTreeMap", mTreeMap);
                demo_new_order.putExtras(demo_new_order1);
                // This cast fails with ClassCastException if the host's list is not an ArrayList,
                // and the element type is not checked here.
                demo_new_order.putStringArrayListExtra("list", (ArrayList<String>) mList);
                demo_new_order.putExtra("mUserxinxi", mUserxinxi);
                // Booleans are sent as the text true or false, so the receiving screen reads a
                // string extra, not a boolean one.
                demo_new_order.putExtra("mIsAgency", mIsAgency + "");
                demo_new_order.putExtra("mUserId", mUserId);
                getContext().startActivity(demo_new_order);
                break;
            case R.id.iv_change_order:
            case R.id.tv_change_order:
                // Change sends every extra that new order sends, plus the two user names and
                // function set to change.
                Intent changeorder = new Intent(getContext(), Activity_view_with_time.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mTreeMap", mTreeMap);
                changeorder.putExtras(bundle);
                changeorder.putStringArrayListExtra("list", (ArrayList<String>) mList);
                changeorder.putExtra("mUsername", mUsername);
                changeorder.putExtra("mUsername_cos", mUsername_cos);
                changeorder.putExtra("function", "change");
                changeorder.putExtra("mIsAgency", mIsAgency + "");
                changeorder.putExtra("mUserId", mUserId);
                changeorder.putExtra("mUserxinxi", mUserxinxi);
                getContext().startActivity(changeorder);
                break;
            case R.id.iv_fast_order:
            case R.id.tv_fast_order:
                // Fast order also sends mShowAgency as text. Its extras match new order's apart
                // from that one, and the order in which they are put has no effect on what is
                // received.
                Intent ecomerceorder1 = new Intent(getContext(), Activity_fast_order_demo.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("mTreeMap", mTreeMap);
                ecomerceorder1.putExtras(bundle1);
                ecomerceorder1.putExtra("mShowAgency", mShowAgency + "");
                ecomerceorder1.putExtra("mUserxinxi", mUserxinxi);
                ecomerceorder1.putExtra("mIsAgency", mIsAgency + "");
                ecomerceorder1.putExtra("mUserId", mUserId);
                ecomerceorder1.putStringArrayListExtra("list", (ArrayList<String>) mList);
                getContext().startActivity(ecomerceorder1);
                break;
            case R.id.iv_delete_order:
            case R.id.tv_delete_order:
                Intent delete_order = new Intent(getContext(), Activity_view_with_time.class);
                delete_order.putExtra("mUsername", mUsername);
                delete_order.putExtra("mUsername_cos", mUsername_cos);
                delete_order.putExtra("function", "delete");
                getContext().startActivity(delete_order);
                break;
            case R.id.iv_help:
            case R.id.tv_help:
                // Help opens in the in-app web screen, with a fixed title passed as typeNo.
                String url = "https://app-server.example:8444/help/help.aspx";
                Intent intent = new Intent(getContext(), Activity_web.class);
                intent.putExtra("url", url);
                intent.putExtra("typeNo", "帮助与支持");
                getContext().startActivity(intent);
                break;
        }
    }
}
