/*
 * Shows a patient's chosen projects with editable prices, lets the user choose sample types, and
 * submits both. onCreate builds mList from one of three intent extras and records guide prices.
 * initUI fetches sample types on a worker thread; its Handler splits them into recommended,
 * preselected and other groups, then creates the adapters. The row adapter keeps priceMap and
 * mCodeList, keyed by row position, in step with each row's tick. The chip adapters keep
 * mlistOfSampleType and each type's check flag in step. Confirm validates all of this, builds a
 * URL in getURL and posts it from a thread.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.MostProject;
import com.tellator.www.yyb.bean_askme.Project;
import com.tellator.www.yyb.bean_askme.SampleType;
import com.tellator.www.yyb.bean_askme.SampleTypeJson;
import com.tellator.www.yyb.bean_askme.SampleTypeProject;
import com.tellator.www.yyb.bean_askme.SampleTypeProjectJson;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.MyGridView;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Response;

public class Activity_project_verify_demo extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_review_pname)
    TextView mTvReviewPname;
    @Bind(R.id.tv_choose_stype)
    TextView mTvChooseStype;
    @Bind(R.id.lv_project_stype)
    MyGridView mLvProjectStype;
    @Bind(R.id.ll_suggest_yb)
    TextView mLlSuggestYb;
    @Bind(R.id.ll_more_yb)
    TextView mLlMoreYb;
    @Bind(R.id.mgv_jianyi)
    MyGridView mMgvJianyi;
    @Bind(R.id.mlv_more_sample)
    MyListView mMlvMoreSample;
    @Bind(R.id.lv_project_verify)
    MyListView mLvProjectVerify;
    @Bind(R.id.ensure)
    Button mEnsure;
    private List<Map<Integer, String>> mMapList;
    private Map<String, String> mSampleType;
    /**
     * Price text of each ticked row, keyed by its position in mList. Entries are added and removed
     * together with mCodeList, and confirm refuses to submit while the two maps differ in size.
     */
    private Map<Integer, String> priceMap;
    private String mPatientId;
    private String mDoctorId;
    /**
     * Code of each ticked row, keyed by its position in mList; an empty map means nothing is
     * ticked and confirm stops with a toast.
     */
    private Map<Integer, String> mCodeList;
    private Boolean mCanRem = false;
    /**
     * The what value of submit replies; the handler installed by confirm reads only msg.obj and
     * does not check it.
     */
    private static final int OK_PRO = 1;
    private static final int OK_SAM = 3;
    /**
     * Base submit address from the intent; getURL appends the item and sample-type parameters to
     * it, and the back paths hand it to the project screen again.
     */
    private String mUrl;
    private Map<String, String> mMap_sampleType;
    private ArrayList<String> mList_name;
    private ArrayList<String> mList_code;
    /**
     * Rows shown by MyAdapter. Each row's tick, price and sample-type code are changed in place as
     * the user edits, and getURL reads them from here.
     */
    private ArrayList<Project> mList;
    private String mName;
    private ArrayList<SampleType> mRows;
    private SampleTypeJson mSampleTypeJson;
    private ArrayList<String> mSample;
    private ArrayList<String> mSampleCode;
    private ArrayList<String> mList1;
    /**
     * When not null, getURL puts it between the item parameters and the sample-type parameter.
     */
    private String mOrderNo;
    private String mFunction;
    private String mUsername_cos;
    private String mUsername;
    private SerializableMap mSerializableMap;
    private String mZhinan;
    private boolean isChecked=true;
    /**
     * 标识最近项目验证界面选择到的项目
     */
    private ArrayList<LastProject> mCheckLastProject;
    /**
     * 标识最常用项目验证界面选择到的项目
     */
    private ArrayList<MostProject> mCheckMostProject;
    private boolean mIsdown;
    /**
     * Non-null only when the intent carried a "map" extra; it decides whether cancel is shown and
     * which back path runs.
     */
    private HashMap<String, String> mMap;
    private String mIllnessDiagnose;
    /**
     * Rebuilt every time a popup is opened; both menu builders store their popup here.
     */
    private PopupMenu mPopupMenu;
    /**
     * Adapter of the chosen sample types. It is created only after a successful sample-type reply,
     * and the chip click handlers notify it.
     */
    private MyAdapterofType mAdapter;
    private ArrayList<SampleTypeProject> mSampleTypeProjects;
    private static final int OK_SAMPLETYPECODE = 4;
    /**
     * Messages from worker threads go to whichever handler this holds when they are posted.
     * Confirm assigns a new submit handler before it starts its thread.
     */
    private Handler mHandler;
    private ArrayList<Project> mMProject_list;
    /**
     * Sample types the user has chosen, in the order chosen. getURL joins their codes into the
     * request, and mAdapter displays them.
     */
    private ArrayList<SampleTypeProject> mlistOfSampleType;
    private MyAdapterofSampleName mMyAdapterofSampleName;
    private MyAdapterofMoreSample mYAdapterofMoreSample;
    /**
     * Sample types named by any project's codes, each added once, in the order found. It feeds the
     * suggestion grid and the per-row lists in MyAdapter, so it is created here and not in the
     * handler.
     */
    private ArrayList<SampleTypeProject> mSampltypeNameofTuijian = new ArrayList<SampleTypeProject>();
    private MyAdapterOfGridView mMyAdapterOfGridView;
    /**
     * Types neither recommended nor preselected. The "more" list groups them into headings by
     * TYPE_NAME.
     */
    private ArrayList<SampleTypeProject> mSampltypeNameofOther;
    private MyAdapter mMyAdapter;
    /**
     * Intent string of preselected codes. A type is preselected when its code occurs anywhere in
     * this string, as a substring test.
     */
    private String mSampleTypeCodeList;
    private ArrayList<Project> mListofPrice;
    /**
     * Guide prices taken when the screen opens, index-aligned with mList after duplicate removal.
     * getURL compares the current price of row i against entry i.
     */
    private ArrayList<String> mLastprice;
    private String mPrice;
    /**
     * Comma-separated fields of the latest submit reply.
     */
    private String[] mSplit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_verify_demo_askme);
        ButterKnife.bind(this);
        // Null when the caller sent no "map" extra; initData, onClick and onKeyDown all branch on
        // that.
        mMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        mList = new ArrayList<>();
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mPatientId = intent.getStringExtra("PID");
        mDoctorId = intent.getStringExtra("DID");
        mUrl = intent.getStringExtra("url");
        mOrderNo = intent.getStringExtra("orderNo");
        mFunction = intent.getStringExtra("function");
        mZhinan = intent.getStringExtra("zhinan");
        mSampleTypeCodeList = intent.getStringExtra("mSampleTypeCodeList");
        mPrice = intent.getStringExtra("price");
        // getExtras() is dereferenced directly, so the screen must be started with extras present.
        mSerializableMap = (SerializableMap) intent.getExtras().get("mTreeMap");
        mList1 = (ArrayList<String>) intent.getSerializableExtra("list");
        mMProject_list = (ArrayList<Project>) intent.getSerializableExtra("mProject_list");
        mCheckLastProject = (ArrayList<LastProject>) intent.getSerializableExtra("mCheckLastProject");
        mCheckMostProject = (ArrayList<MostProject>) intent.getSerializableExtra("mCheckMostProject");
        mIllnessDiagnose = intent.getStringExtra("illnessDiagnose");
        mUsername = intent.getStringExtra("mUsername");
        mUsername_cos = intent.getStringExtra("mUsername_cos");

        // Both maps sort by row position in ascending order, so their values come out in row
        // order.
        priceMap = new TreeMap<Integer, String>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        mCodeList = new TreeMap<Integer, String>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });
        mMapList = new ArrayList<>();
        mRows = new ArrayList<SampleType>();
        mSample = new ArrayList<>();
        mSampleCode = new ArrayList<>();
        mlistOfSampleType = new ArrayList<>();
        // The sources are tried in order, and only the first non-null one is used. Rows from
        // mProject_list are all ticked. Rows from the recent or most-used lists are rebuilt from
        // their six fields and are not ticked here. With none of the three, mList stays empty.
        if (mMProject_list != null) {
            mList.addAll(mMProject_list);
            for (int i = 0; i < mList.size(); i++) {               //重组
                mList.get(i).setIschecked(true);
            }
        } else if (mCheckLastProject != null) {//最近项目跳转而来
            for (int i = 0; i < mCheckLastProject.size(); i++) {      //重组
                mList.add(new Project(mCheckLastProject.get(i).getCode(), mCheckLastProject.get(i).getName(), mCheckLastProject.get(i).getPrice(), mCheckLastProject.get(i).getSampleTypeCode(), mCheckLastProject.get(i).getSrcSampleTypeCode(), mCheckLastProject.get(i).getSampleTypeCodeList()));
            }
        } else if (mCheckMostProject != null) {//最常用项目跳转而来
            for (int i = 0; i < mCheckMostProject.size(); i++) {   //重组
                mList.add(new Project(mCheckMostProject.get(i).getCode(), mCheckMostProject.get(i).getName(), mCheckMostProject.get(i).getPrice(), mCheckMostProject.get(i).getSampleTypeCode(), mCheckMostProject.get(i).getSrcSampleTypeCode(), mCheckMostProject.get(i).getSampleTypeCodeList()));
            }
        }
        // 去除相邻的重复项目
        if (mList.size() > 1) {
            String mainName = mList.get(0).getCode();
            for (int i = 1; i < mList.size(); i++) {
                String currMainName = mList.get(i).getCode();
                if(currMainName.equals(mainName)){
                    mList.remove(i);
                    i--;
                }
                mainName = currMainName;
            }
        }

        //将mList赋值给mlistofprice(对比价格时用)
        mListofPrice = new ArrayList<>();
        // The copy shares the same Project objects with mList, so later setPrice calls show
        // through it. It is taken after duplicate removal, so its indexes match mList.
        mListofPrice.addAll(mList);

        //将指示价格添加到mlastprice
        mLastprice = new ArrayList<>();
        // The price Strings are captured now. Later edits replace each Project's price but not
        // these entries, which is why getURL checks against mLastprice.
        for (int i = 0; i < mListofPrice.size(); i++) {
            mLastprice.add(mListofPrice.get(i).getPrice());
        }
        // initData fills the header texts before initUI installs the handler and starts the
        // network thread.
        initData();
        initUI();
    }

    /**
     * Sets the fixed header texts. The cancel label is made visible only when no map extra
     * arrived; otherwise the layout's own visibility stands.
     */
    private void initData() {

        mTvBackText.setVisibility(View.VISIBLE);
        mTvBackText.setText("重选项目");
        mTvReviewPname.setText("为" + mName + "选择如下项目:");
        mPName.setText("取消");
        if (mMap == null) {
            mPName.setVisibility(View.VISIBLE);
        }
    }

    private void initUI() {
        // The handler is assigned before the worker thread starts, so a posted reply always finds
        // it.
        mTvTitlename.setText("项目检验确认");
        //获得样本类型名称集合
        mHandler = new Handler() {
            // The Handler is created on the main thread, so this runs there and may touch views.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    //样本类型名称
                    case OK_SAMPLETYPECODE:
                        if (!msg.obj.equals(false)) {
                            try {
                                Gson gson = new Gson();
                                // Any parse or later failure in this block is caught below and
                                // only printed, leaving the sample-type views without adapters.
                                SampleTypeProjectJson SampleTypeProjectJson = gson.fromJson(msg.obj.toString(), com.tellator.www.yyb.bean_askme.SampleTypeProjectJson.class);
                                if (SampleTypeProjectJson.getSuccess()) {
                                    //获得样本类型集合
                                    mSampleTypeProjects = SampleTypeProjectJson.getRows();
                                    mMap_sampleType = new HashMap<>();
                                    //将样本类型名称和类型代码存到hashmap集合，方便之后的显示样本类型
                                    for (int i = 0; i < mSampleTypeProjects.size(); i++) {
                                        mMap_sampleType.put(mSampleTypeProjects.get(i).getCode(), mSampleTypeProjects.get(i).getName());
                                        if(!TextUtils.isEmpty(mSampleTypeCodeList)&&mSampleTypeCodeList.contains(mSampleTypeProjects.get(i).getCode())){
                                            mSampleTypeProjects.get(i).setCheck(true);
                                            mlistOfSampleType.add(mSampleTypeProjects.get(i));
                                            if(mTvChooseStype.getText().toString().equals("首选样本类型选择")){
                                                mTvChooseStype.setText("其他样本类型选择");
                                            }

                                        }
                                    }
                                    mSampltypeNameofOther= new ArrayList<SampleTypeProject>();
                                    mSampltypeNameofOther.addAll(mSampleTypeProjects);
                                    // Each project contributes the codes in srcSampleTypeCode when
                                    // that is non-empty, otherwise those in sampleTypeCode, split
                                    // on "/". For example "S1/S2" adds types S1 and S2 to the
                                    // recommended list once each and drops them from the other
                                    // list. Check flags are not changed here.
                                    for (int i = 0; i < mList.size(); i++) {
                                        String sampleTypeCode = mList.get(i).getSampleTypeCode();
                                        String srcSampleTypeCode = mList.get(i).getSrcSampleTypeCode();
                                        if (TextUtils.isEmpty(srcSampleTypeCode)) {

                                            String[] split = sampleTypeCode.split("/");
                                            for (int j = 0; j < split.length; j++) {
                                                for (int k = 0; k < mSampleTypeProjects.size(); k++) {
                                                    if (split[j].equals(mSampleTypeProjects.get(k).getCode()) && !mSampltypeNameofTuijian.contains(mSampleTypeProjects.get(k))) {
                                                        mSampltypeNameofTuijian.add(mSampleTypeProjects.get(k));
                                                        mSampltypeNameofOther.remove(mSampleTypeProjects.get(k));
                                                    }
                                                }
                                            }
                                        } else {
                                            String[] split = srcSampleTypeCode.split("/");
                                            for (int j = 0; j < split.length; j++) {
                                                for (int k = 0; k < mSampleTypeProjects.size(); k++) {
                                                    if (split[j].equals(mSampleTypeProjects.get(k).getCode()) && !mSampltypeNameofTuijian.contains(mSampleTypeProjects.get(k))) {
                                                        mSampltypeNameofTuijian.add(mSampleTypeProjects.get(k));
                                                        mSampltypeNameofOther.remove(mSampleTypeProjects.get(k));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Preselected types leave the other list too, though a
                                    // preselected type that is also recommended stays in the
                                    // recommended list.
                                    mSampltypeNameofOther.removeAll(mlistOfSampleType);
                                    //更多样本类型
                                    HashMap<String, ArrayList<String>> moreSampleType = new HashMap<>();
                                    ArrayList<String> ArrayList_Child = new ArrayList<>();
                                    // An empty list leaves classify blank and yields no headings.
                                    String classify = mSampltypeNameofOther.isEmpty() ? "" : mSampltypeNameofOther.get(0).getTYPE_NAME();
                                    // Records one heading per run of equal TYPE_NAME, relying on
                                    // types of one group being adjacent. For example, X,X,Y gives
                                    // headings X,Y, a single X gives X, and X,Y,X gives X,Y,X. On
                                    // the last index the current run is closed, and the final
                                    // value of classify is added.
                                    ArrayList<String> classifylistofname = new ArrayList<>();
                                    for (int i = 0; i < mSampltypeNameofOther.size(); i++) {
                                        if (i < mSampltypeNameofOther.size() - 1 && !classify.equals(mSampltypeNameofOther.get(i).getTYPE_NAME())) {
                                            classifylistofname.add(classify);
                                            classify = mSampltypeNameofOther.get(i).getTYPE_NAME();
                                        } else if (i == mSampltypeNameofOther.size() - 1) {
                                            if (!classify.equals(mSampltypeNameofOther.get(i).getTYPE_NAME())) {
                                                classifylistofname.add(classify);
                                                classify = mSampltypeNameofOther.get(i).getTYPE_NAME();
                                            }
                                            classifylistofname.add(classify);
                                        }
                                    }
                                    // The "more" list gets one row per heading; each row filters
                                    // the other list by its heading when it is drawn.
                                    mYAdapterofMoreSample = new MyAdapterofMoreSample(classifylistofname);
                                    mMlvMoreSample.setAdapter(mYAdapterofMoreSample);
                                    //建议样本类型
                                    mMyAdapterOfGridView = new MyAdapterOfGridView();
                                    mMgvJianyi.setAdapter(mMyAdapterOfGridView);
                                    mAdapter = new MyAdapterofType();
                                    mLvProjectStype.setAdapter(mAdapter);
                                    mTvChooseStype.setClickable(true);
                                    // The project adapter is made after the recommended list is
                                    // complete, because each row's sample-type list is read from
                                    // it.
                                    mMyAdapter = new MyAdapter();
                                    mLvProjectVerify.setAdapter(mMyAdapter);
                                } else {
                                    mMyAdapter = new MyAdapter();
                                    mLvProjectVerify.setAdapter(mMyAdapter);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        };
        // The request runs off the main thread. An IOException is only printed, so no sample types
        // are shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToSampleTypeCode("https://iam.company.example:8444/AjaxSampleType/Get.cspx");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // This replaces the listener the binder installed. Taps do nothing until sample types are
        // loaded; after that the popup is rebuilt from the full list on every tap.
        mTvChooseStype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSampleTypeProjects == null) {
                    return;
                }
                initMenuforSampleType(mSampleTypeProjects);
                mPopupMenu.show();
            }
        });
        // Toggles the tapped recommended type's check flag and its place in the chosen list. It
        // then refreshes the grid, the chosen list and the project rows so every view shows the
        // new flag.
        mMgvJianyi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                SampleTypeProject sampleTypeProject = mSampltypeNameofTuijian.get(pos);
                if(sampleTypeProject.isCheck()){
                    sampleTypeProject.setCheck(false);
                    mlistOfSampleType.remove(sampleTypeProject);
                }else {
                    sampleTypeProject.setCheck(true);
                    mlistOfSampleType.add(sampleTypeProject);
                }
                mMyAdapterOfGridView.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                mMyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Menu ids are index + 1, and the close entry gets rows.size() + 1. With three types, ids 1 to
     * 3 pick a type and id 4 maps to i == 3, which equals rows.size() and closes the menu. An
     * empty list adds no entries at all.
     */
    private void initMenuforSampleType(final ArrayList<SampleTypeProject> rows) {
        mPopupMenu = new PopupMenu(Activity_project_verify_demo.this, mTvChooseStype);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getName());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, rows.size() + 1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId() - 1;
                // Adds the type only once. Its check flag is left unchanged and only the
                // chosen-list adapter is refreshed.
                if (i != rows.size() && !mlistOfSampleType.contains(rows.get(i))) {
                    mlistOfSampleType.add(rows.get(i));
                    mAdapter.notifyDataSetChanged();
                    mTvChooseStype.setText("其他样本类型选择");
                }
                return false;
            }
        });

    }

    @OnClick({R.id.tv_back, R.id.ensure, R.id.p_name, R.id.tv_back_text, R.id.tv_choose_stype, R.id.ll_suggest_yb, R.id.ll_more_yb})
    public void onClick(View view) {
        // The two back ids share one branch. tv_choose_stype and ll_suggest_yb have no case here,
        // so their taps end in this switch.
        switch (view.getId()) {
            case R.id.tv_back://title返回键
            case R.id.tv_back_text:
                // With a map extra, this screen and any open project screen are finished before a
                // fresh project screen starts with the saved tree map, list, url and name. Without
                // one, the order number is also passed, and this screen finishes after the start.
                if (mMap != null) {
                    finish();
                    if (Activity_project_demo.instance != null) {
                        Activity_project_demo.instance.finish();
                    }
                    Intent intent = new Intent(this, Activity_project_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putStringArrayListExtra("list", mList1);
                    intent.putExtra("url", mUrl);
                    intent.putExtra("name", mName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, Activity_project_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putStringArrayListExtra("list", mList1);
                    intent.putExtra("name", mName);
                    intent.putExtra("url", mUrl);
                    intent.putExtra("orderNo", mOrderNo);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.p_name:
                // Choosing "是" finishes the patient info screen, if one is open, together with
                // this one; "否" only closes the dialog.
                new AlertDialog.Builder(Activity_project_verify_demo.this).setTitle("温馨提示！").setCancelable(false).setMessage("是否放弃本次操作!").setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Activity_PDinfo.instance != null) {
                                    Activity_PDinfo.instance.finish();
                                }
                                finish();
                            }
                        }).setNegativeButton(
                        "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;
            case R.id.ll_more_yb:
                // The open or closed state is read back from the label text itself, so the label
                // and the list visibility must change together.
                if (mLlMoreYb.getText().toString().equals("更多")) {
                    mLlMoreYb.setText("收起");
                    mMlvMoreSample.setVisibility(View.VISIBLE);
                } else {
                    mLlMoreYb.setText("更多");
                    mMlvMoreSample.setVisibility(View.GONE);
                }
                break;
            case R.id.ensure:
                mLvProjectVerify.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mIsdown = true;
                    }
                });
                // Checked first, so no handler is replaced and no request is made when nothing is
                // ticked.
                if (mCodeList.size() == 0) {
                    ToastUtil.showToast(Activity_project_verify_demo.this, "请至少选择一个项目!");
                    break;
                }
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // "false" or any reply of fewer than four fields: not submitted
                        if (msg.obj.toString().split(",").length < 4) {
                            ToastUtil.showToast(Activity_project_verify_demo.this, "提交失败,请检查网络!");
                        } else {
                            //如果mList的数量大于0,要进行询问
                            String reply = (String) msg.obj;
                            // The reply is read as comma-separated fields. With more than four
                            // fields the dialog is only switched to its alternate layout.
                            // Otherwise fields 2 and 3 fill it; for example "a,b,c,d" shows "c"
                            // as the message and "d" as the name.
                            mSplit = reply.split(",");
                            // The warning dialog appears only when mList has rows. Its confirm
                            // button finishes the patient info screen, the project screen and this
                            // screen.
                            if (mList.size() > 0) {
                                final MyDialogForWarning myDialogForWarning = new MyDialogForWarning(Activity_project_verify_demo.this,false);
                                if(mSplit.length>4){
                                    myDialogForWarning.setVisibilit(true);
                                }else {
                                    myDialogForWarning.setMessage1(mSplit[2]);
                                    myDialogForWarning.setTitle("温馨提示!");
                                    myDialogForWarning.setMessage_name(mSplit[3]);
                                }
                                myDialogForWarning.setYesOnclickListener("确定", new MyDialogForWarning.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                if (Activity_PDinfo.instance != null) {
                                                    Activity_PDinfo.instance.finish();
                                                }
                                                if (Activity_project_demo.instance != null) {
                                                    Activity_project_demo.instance.finish();
                                                }
                                                finish();
                                                myDialogForWarning.dismiss();
                                            }
                                        }
                                );
                                 myDialogForWarning.show();
                                // Lowering the window alpha to 0.4 with FLAG_DIM_BEHIND darkens
                                // this screen behind the dialog.
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 0.4f;
                                getWindow().setAttributes(lp);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                myDialogForWarning.setCancelable(false);
                            }
                            super.handleMessage(msg);
                        }
                    }
                };
                // A ticked row has both a code entry and a price entry, so different sizes block
                // the submit.
                if (mCodeList.size() != priceMap.size()) {
                    ToastUtil.showToast(Activity_project_verify_demo.this, "请检查选中的项目的价格是否都已填写!");
                } else {
                    if(mlistOfSampleType.size()==0){
                        ToastUtil.showToast(Activity_project_verify_demo.this,"请至少选择一种样本类型!");
                        break;
                    }
                        // getURL shows its own toast before returning "lowprice", so this branch
                        // only stops. "false" is the marker for missing sample types.
                        String url = getURL();
                        if(url.equals("lowprice")){
                            break;
                        }else if(url.equals("false")){
                            ToastUtil.showToast(Activity_project_verify_demo.this,"请检查选中的项目的样本类型是否都已填写!");
                            break;
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Any IOException is turned into the "false" reply, so the
                                    // submit handler shows the network failure toast.
                                    requestToPro(url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mHandler.obtainMessage(OK_PRO, "false").sendToTarget();
                                }
                            }
                        }).start();
                }
                break;
        }
    }

    /**
     * Runs on a worker thread and hands the body to whichever handler mHandler holds when the
     * response arrives. Unsuccessful responses post "false", so the user sees a failure message.
     */
    private void requestToPro(String url) throws IOException {
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("project_verify").cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            // The whole body is read as one String and handed to the handler through
            // obtainMessage.
            String result = response.body().string();
            mHandler.obtainMessage(OK_PRO, result).sendToTarget();
        } else {
            // The failed response's body is closed before reporting, which releases it.
            response.body().close();
            mHandler.obtainMessage(OK_PRO, "false").sendToTarget();
        }
    }



    /**
     * Builds the submit URL from the checked projects and the selected sample types. It returns
     * "lowprice" after a toast when any checked price is below its guide price. Prices are parsed
     * with Double.parseDouble; an empty or non-numeric price also returns "lowprice" after a toast.
     */
    public String getURL() {
        // Unticked rows are skipped. For a ticked row priced "80" with guide "100", compareTo
        // gives a negative value and the toast quotes 100.0 yuan. An equal price passes.
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).getIschecked()){
                Double price;
                try {
                    price = Double.parseDouble(mList.get(i).getPrice());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(this, "请检查选中的项目的价格是否都已填写!");
                    return "lowprice";
                }
                // An empty guide price sets no lower bound.
                Double fristPrice = TextUtils.isEmpty(mLastprice.get(i)) ? 0 : Double.parseDouble(mLastprice.get(i));
                int comparison = price.compareTo(fristPrice);
                if (comparison < 0) {
                    ToastUtil.showToast(this, mList.get(i).getName() + "的价格不能低于指导价" + fristPrice + "元");
                    return "lowprice";
                }
            }
        }
        String url;
        String itemParams = "";
        Collection<String> values = priceMap.values();
        List<String> valuelist = new ArrayList<String>();
        valuelist.addAll(values);
        Collection<String> values_mCodeList = mCodeList.values();
        List<String> valuelist_mCodeList = new ArrayList<String>();
        valuelist_mCodeList.addAll(values_mCodeList);
        // Parameter indexes count only ticked rows. With A ticked, B unticked and C ticked, the
        // query carries item_itemId0=A and item_itemId1=C with their prices.
        ArrayList<Project> list = new ArrayList<>();
        for (int j = 0; j < mList.size(); j++) {
            if(mList.get(j).getIschecked()){
                list.add(mList.get(j));
            }
        }
        String item_sampleTypeCode = "&item_sampleTypeCode=";
        //产品样本类型加在最后
        for (int j = 0; j < mlistOfSampleType.size(); j++) {
            if(j==0){
                item_sampleTypeCode+=mlistOfSampleType.get(j).getCode().trim();
            }else {
                item_sampleTypeCode=item_sampleTypeCode+","+mlistOfSampleType.get(j).getCode().trim();
            }

        }
        if (TextUtils.isEmpty(item_sampleTypeCode)) {
            url="false";
        } else {
            for (int j = 0; j < list.size(); j++) {
                itemParams = itemParams + "&item_itemId" + j + "=" + list.get(j).getCode() + "&item_price" + j + "=" + list.get(j).getPrice();
            }
            // For example, one item and an order number give mUrl +
            // "&item_itemId0=A&item_price0=90&orderNo=N&item_sampleTypeCode=S1".
            if (mOrderNo != null) {
                url = mUrl + itemParams + "&orderNo=" + mOrderNo + item_sampleTypeCode;
            } else {
                url = mUrl + itemParams + item_sampleTypeCode;
            }
        }
        return url;
    }

    /**
     * Same request as requestToPro, under its own cache key, with the result tagged
     * OK_SAMPLETYPECODE. Unsuccessful responses post nothing here.
     */
    private void requestToSampleTypeCode(String url) throws IOException {
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("SampleTypeCode").cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_SAMPLETYPECODE, result).sendToTarget();
        }
    }

    /**
     * Builds a popup of names whose ids follow the same index + 1 scheme as initMenuforSampleType.
     * Picking entry i shows that name in the given TextView and sets the row's sample-type code
     * from mList_code at the same index, so the two lists must be index-aligned.
     */
    private void initMenuforPatientorderType(final ArrayList<String> rows, final TextView sp_p_sample_type, final int position) {
        mPopupMenu = new PopupMenu(Activity_project_verify_demo.this, sp_p_sample_type);
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i));
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, rows.size() + 1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId() - 1;
                if (i != rows.size()) {
                    sp_p_sample_type.setText(rows.get(i).toString());
                    mList.get(position).setSampleTypeCode(mList_code.get(i));
                }
                return false;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows one of three paths. With a map extra it acts like the title back button and
        // also passes function. With nothing priced it reopens the project screen with function
        // and the order number. Otherwise it asks before abandoning the work.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mMap != null) {
                finish();
                if (Activity_project_demo.instance != null) {
                    Activity_project_demo.instance.finish();
                }
                Intent intent = new Intent(this, Activity_project_demo.class);
                intent.putExtra("name", mName);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mTreeMap", mSerializableMap);
                intent.putExtras(bundle);
                intent.putExtra("url", mUrl);
                intent.putStringArrayListExtra("list", mList1);
                intent.putExtra("function", mFunction);
                startActivity(intent);
            } else if (priceMap.size() == 0) {
                Intent intent = new Intent(this, Activity_project_demo.class);
                intent.putExtra("name", mName);
                intent.putExtra("url", mUrl);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mTreeMap", mSerializableMap);
                intent.putExtras(bundle);
                intent.putStringArrayListExtra("list", mList1);
                intent.putExtra("function", mFunction);
                intent.putExtra("orderNo", mOrderNo);
                startActivity(intent);
                finish();
            } else if (priceMap.size() != 0) {
                new AlertDialog.Builder(Activity_project_verify_demo.this).setTitle("温馨提示！").setCancelable(false).setMessage("是否放弃本次操作!").setPositiveButton("是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Activity_PDinfo.instance != null) {
                                    Activity_PDinfo.instance.finish();
                                }
                                finish();
                            }
                        }).setNegativeButton(
                        "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * One row per entry of mList. Each row has a tick toggled by tapping the name, an editable
     * price, a detail link and the recommended sample types for that project.
     */
    private class MyAdapter extends BaseAdapter {
        private int mPoss;
        /**
         * True while getView writes the price text itself, so the watcher ignores that
         * programmatic change; it is false between binds.
         */
        private boolean ischange = true;

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A watcher is attached only when a view is inflated. It reads the row position from
            // the EditText tag when it fires, so a recycled view updates whichever row it
            // currently shows.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(Activity_project_verify_demo.this, R.layout.project_verify_item, null);
                holder.projectName = (TextView) view.findViewById(R.id.tv_project_name);
                holder.cb_checkbox = (ImageView) view.findViewById(R.id.cb_checkbox);
                holder.tv_detail = (TextView) view.findViewById(R.id.tv_detail);
                holder.mlv = (MyListView) view.findViewById(R.id.mlv);
                holder.et_p_price = (EditText) view.findViewById(R.id.et_p_price);
                holder.et_p_price.setTag(position);
                class MyTextWatcher implements TextWatcher {
                    private ViewHolder mHolder;

                    public MyTextWatcher(ViewHolder holder) {
                        mHolder = holder;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 仅在用户输入时记录价格，setText 期间 ischange 为 true
                        if (!ischange && s != null && !"".equals(s.toString())) {
                            int position = (int) mHolder.et_p_price.getTag();
                            // only a ticked row is in priceMap, which must match mCodeList
                            if (mList.get(position).getIschecked()) priceMap.put(position, s.toString());
                            // The typed price is stored on the Project even when the row is
                            // unticked, so ticking it later picks up the text from the box.
                            mList.get(position).setPrice(s.toString() + "");
                        }
                    }
                }
                holder.et_p_price.addTextChangedListener(new MyTextWatcher(holder));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The tag is refreshed on every bind so the recycled watcher targets this position.
            holder.et_p_price.setTag(position);
            holder.projectName.setText(mList.get(position).getName());
            holder.cb_checkbox.setVisibility(View.VISIBLE);
            // For example, a price of "0" is shown as an empty box while "0" still goes into
            // priceMap. Each bind resyncs both maps for this row from mList: both entries are put,
            // then removed again if the row is unticked.
            ischange = true;
            holder.et_p_price.setText(!"0".equals(mList.get(position).getPrice()) ? mList.get(position).getPrice() : "");
            priceMap.put(position, mList.get(position).getPrice());
            ischange = false;
            mCodeList.put(position, mList.get(position).getCode());
            if (mList.get(position).getIschecked()) {
                holder.cb_checkbox.setBackgroundResource(R.mipmap.icon_select);
            } else {
                holder.cb_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
                mCodeList.remove(position);
                priceMap.remove(position);
            }
            holder.tv_detail.setVisibility(View.VISIBLE);
            holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen for this row's project code.
                    Intent intent = new Intent(Activity_project_verify_demo.this, Activity_project_detail.class);
                    intent.putExtra("code", mList.get(position).getCode());
                    startActivity(intent);
                }
            });
            final ViewHolder finalHolder = holder;
            holder.projectName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Untick removes both map entries, and the back label is reset once no price
                    // remains. Tick adds the code and the box's current text, so both maps keep
                    // the same keys.
                    if (mList.get(position).getIschecked()) {
                        mList.get(position).setIschecked(false);
                        priceMap.remove(position);
                        mCodeList.remove(position);
                        if (priceMap.size() == 0) {
                            mTvBackText.setText("重选项目");
                        }
                        finalHolder.cb_checkbox.setBackgroundResource(R.mipmap.icon_noselect);
                    } else {
                        mCodeList.put(position, mList.get(position).getCode());
                        priceMap.put(position, finalHolder.et_p_price.getText().toString());
                        finalHolder.cb_checkbox.setBackgroundResource(R.mipmap.icon_select);
                        mList.get(position).setIschecked(true);
                    }
                }
            });
            // 获取对应样本类型的名称(在推荐列表中)
            ArrayList<SampleTypeProject> sampleTypeProjects = new ArrayList<SampleTypeProject>();
            String sampleTypeCode = mList.get(position).getSampleTypeCode();
            String srcSampleTypeCode = mList.get(position).getSrcSampleTypeCode();
            // The same code choice as in the sample-type handler: srcSampleTypeCode when
            // non-empty, otherwise sampleTypeCode. This way the row lists the recommended types it
            // contributed.
            if (TextUtils.isEmpty(srcSampleTypeCode)) {
                String[] split = sampleTypeCode.split("/");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSampltypeNameofTuijian.size(); j++) {
                        if (split[i].equals(mSampltypeNameofTuijian.get(j).getCode())) {
                            sampleTypeProjects.add(mSampltypeNameofTuijian.get(j));
                        }
                    }
                }
            } else {
                String[] split = srcSampleTypeCode.split("/");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mSampltypeNameofTuijian.size(); j++) {
                        if (split[i].equals(mSampltypeNameofTuijian.get(j).getCode())) {
                            sampleTypeProjects.add(mSampltypeNameofTuijian.get(j));
                        }
                    }
                }
            }
            // A new adapter is made on each bind; the field only holds the one made last.
            mMyAdapterofSampleName = new MyAdapterofSampleName(sampleTypeProjects);
            holder.mlv.setAdapter(mMyAdapterofSampleName);

            return view;
        }

        class ViewHolder {//复用viewHoldler
            TextView projectName;
            ImageView cb_checkbox;
            TextView tv_detail;
            MyListView mlv;
            EditText et_p_price;
        }
    }

    /**
     * Display-only chips for one project's sample types. A chip is drawn blue with the blue frame
     * when its type is checked and grey otherwise, and it has no click handling.
     */
    private class MyAdapterofSampleName extends BaseAdapter {
        private final ArrayList<SampleTypeProject> sampltypeName;

        public MyAdapterofSampleName(ArrayList<SampleTypeProject> sampltypeName) {
            this.sampltypeName = sampltypeName;
        }

        @Override
        public int getCount() {
            return sampltypeName.size();
        }

        @Override
        public Object getItem(int position) {
            return sampltypeName.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            viewHolderofSampleName holderofSampleName;
            if (convertView == null) {
                holderofSampleName = new viewHolderofSampleName();
                convertView = View.inflate(Activity_project_verify_demo.this, R.layout.sample_name_list_item, null);
                holderofSampleName.name = (TextView) convertView.findViewById(R.id.name);
                holderofSampleName.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                convertView.setTag(holderofSampleName);
            } else {
                holderofSampleName = (viewHolderofSampleName) convertView.getTag();
            }
            holderofSampleName.name.setText(sampltypeName.get(position).getName());
            if (sampltypeName.get(position).isCheck()) {
                holderofSampleName.name.setTextColor(Color.parseColor("#02aeff"));
                holderofSampleName.ll_bg.setBackgroundResource(R.drawable.wireframe_b);
            }else {
                holderofSampleName.name.setTextColor(Color.parseColor("#666666"));
                holderofSampleName.ll_bg.setBackgroundResource(R.drawable.wireframe_g);
            }
            return convertView;
        }

        class viewHolderofSampleName {
            TextView name;
            LinearLayout ll_bg;
        }

    }

    /**
     * Shows the chosen sample types; tapping a name removes it.
     */
    private class MyAdapterofType extends BaseAdapter {


        @Override
        public int getCount() {
            return mlistOfSampleType.size();
        }

        @Override
        public Object getItem(int position) {
            return mlistOfSampleType.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderOfType viewHolderOfType;
            if (convertView == null) {
                viewHolderOfType = new ViewHolderOfType();
                convertView = View.inflate(Activity_project_verify_demo.this, R.layout.chanping_list_item_selected, null);
                viewHolderOfType.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);

                viewHolderOfType.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolderOfType);
            } else {
                viewHolderOfType = (ViewHolderOfType) convertView.getTag();
            }
            //显示样本类型名称
            viewHolderOfType.tv_name.setText(mlistOfSampleType.get(position).getName());
            viewHolderOfType.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is unchecked and removed by index. position was captured at bind
                    // time, and notifyDataSetChanged rebinds the rows so later taps use fresh
                    // indexes.
                    mlistOfSampleType.get(position).setCheck(false);
                    mlistOfSampleType.remove(position);
                    if(mlistOfSampleType.size()==0){
                        mTvChooseStype.setText("首选样本类型选择");
                    }
                    MyAdapterofType.this.notifyDataSetChanged();
                    // Setting null and then an adapter makes the more list and the suggestion grid
                    // redraw every chip with the cleared flag.
                    mMlvMoreSample.setAdapter(null);
                    mMlvMoreSample.setAdapter(mYAdapterofMoreSample);
                    mMgvJianyi.setAdapter(null);
                    mMgvJianyi.setAdapter(new MyAdapterOfGridView());
                    mMyAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolderOfType {
            LinearLayout ll_bg;
            TextView tv_name;

        }
    }

    /**
     * Recommended sample types as toggle chips.
     */
    private class MyAdapterOfGridView extends BaseAdapter {

        @Override
        public int getCount() {
            return mSampltypeNameofTuijian.size();
        }

        @Override
        public Object getItem(int position) {
            return mSampltypeNameofTuijian.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderGridView holder;
            if (convertView == null) {
                holder = new ViewHolderGridView();
                convertView = View.inflate(Activity_project_verify_demo.this, R.layout.chanping_list_item, null);
                holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderGridView) convertView.getTag();
            }
            final SampleTypeProject sampleTypeProject = mSampltypeNameofTuijian.get(position);
            if(sampleTypeProject.isCheck()){
                holder.ll_bg.setBackgroundResource(R.drawable.wireframe_b);
                holder.tv_name.setTextColor(Color.parseColor("#02aeff"));
            }else {
                holder.ll_bg.setBackgroundResource(R.drawable.wireframe_g);
                holder.tv_name.setTextColor(Color.parseColor("#666666"));
            }
            final ViewHolderGridView finalHolder = holder;
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chip's colours are changed directly instead of through its own adapter.
                    // The contains check keeps the chosen list free of duplicates, and the project
                    // rows are refreshed so their chips match.
                    if(sampleTypeProject.isCheck()){
                        finalHolder.ll_bg.setBackgroundResource(R.drawable.wireframe_g);
                        finalHolder.tv_name.setTextColor(Color.parseColor("#666666"));
                        mlistOfSampleType.remove(sampleTypeProject);
                        sampleTypeProject.setCheck(false);
                    }else {
                        finalHolder.ll_bg.setBackgroundResource(R.drawable.wireframe_b);
                        finalHolder.tv_name.setTextColor(Color.parseColor("#02aeff"));
                        if(!mlistOfSampleType.contains(sampleTypeProject)){
                            mlistOfSampleType.add(sampleTypeProject);
                        }
                        sampleTypeProject.setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    mMyAdapter.notifyDataSetChanged();
                }
            });
            holder.tv_name.setText(sampleTypeProject.getName());

            return convertView;
        }
    }

    class ViewHolderGridView {
        LinearLayout ll_bg;
        TextView tv_name;

    }

    /**
     * One row per heading from the grouping step. Each bind filters mSampltypeNameofOther by that
     * heading and gives the row's grid a new adapter. For example, the headings X,Y show the X
     * types under X and the Y types under Y.
     */
    private class MyAdapterofMoreSample extends BaseAdapter {
        private final ArrayList<String> classifylistofname;
        private MyAdapterOfMoreGridView mMyAdapterOfMoreGridView;

        public MyAdapterofMoreSample(ArrayList<String> classifylistofname) {
            this.classifylistofname = classifylistofname;
        }

        @Override
        public int getCount() {
            return classifylistofname.size();
        }

        @Override
        public Object getItem(int position) {
            return classifylistofname.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderOfMoreSample viewHolderOfMoreSample;
            if (convertView == null) {
                viewHolderOfMoreSample = new ViewHolderOfMoreSample();
                convertView = View.inflate(Activity_project_verify_demo.this, R.layout.project_verify_demo_more_sample_list, null);
                viewHolderOfMoreSample.tv_pro1 = (TextView) convertView.findViewById(R.id.tv_pro1);
                viewHolderOfMoreSample.lv_recently = (MyGridView) convertView.findViewById(R.id.lv_recently);
                convertView.setTag(viewHolderOfMoreSample);
            } else {
                viewHolderOfMoreSample = (ViewHolderOfMoreSample) convertView.getTag();
            }
            ArrayList<SampleTypeProject> list_item = new ArrayList<>();
            String classify = classifylistofname.get(position);
            for (int i = 0; i < mSampltypeNameofOther.size(); i++) {
                if (mSampltypeNameofOther.get(i).getTYPE_NAME().equals(classify)) {
                    list_item.add(mSampltypeNameofOther.get(i));
                }
            }
            viewHolderOfMoreSample.tv_pro1.setText(classify);
            mMyAdapterOfMoreGridView = new MyAdapterOfMoreGridView(list_item);
            viewHolderOfMoreSample.lv_recently.setAdapter(mMyAdapterOfMoreGridView);

            return convertView;
        }

    }

    private class ViewHolderOfMoreSample {
        TextView tv_pro1;
        MyGridView lv_recently;
    }

    /**
     * Toggle chips for one heading's types, drawn like the recommended grid.
     */
    private class MyAdapterOfMoreGridView extends BaseAdapter {
        private final ArrayList<SampleTypeProject> list_item;

        public MyAdapterOfMoreGridView(ArrayList<SampleTypeProject> list_item) {
            this.list_item = list_item;
        }

        @Override
        public int getCount() {
            return list_item.size();
        }

        @Override
        public Object getItem(int position) {
            return list_item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderMoreGridView holder;
            if (convertView == null) {
                holder = new ViewHolderMoreGridView();
                convertView = View.inflate(Activity_project_verify_demo.this, R.layout.chanping_list_item, null);
                holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderMoreGridView) convertView.getTag();
            }
            final SampleTypeProject sampleTypeProject = list_item.get(position);
            if(sampleTypeProject.isCheck()){
                holder.ll_bg.setBackgroundResource(R.drawable.wireframe_b);
                holder.tv_name.setTextColor(Color.parseColor("#02aeff"));
            }else {
                holder.ll_bg.setBackgroundResource(R.drawable.wireframe_g);
                holder.tv_name.setTextColor(Color.parseColor("#666666"));
            }
            final ViewHolderMoreGridView finalHolder = holder;
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle as the recommended chips, but only the chosen-list adapter is
                    // refreshed, because these types never appear in the project rows.
                    if(sampleTypeProject.isCheck()){//取消选中样本类型
                        finalHolder.ll_bg.setBackgroundResource(R.drawable.wireframe_g);
                        finalHolder.tv_name.setTextColor(Color.parseColor("#666666"));
                        mlistOfSampleType.remove(sampleTypeProject);
                        sampleTypeProject.setCheck(false);
                    }else {
                        finalHolder.ll_bg.setBackgroundResource(R.drawable.wireframe_b);
                        finalHolder.tv_name.setTextColor(Color.parseColor("#02aeff"));
                        if(!mlistOfSampleType.contains(sampleTypeProject)){
                            mlistOfSampleType.add(sampleTypeProject);
                        }
                        sampleTypeProject.setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            holder.tv_name.setText(sampleTypeProject.getName());
            return convertView;
        }
    }

    class ViewHolderMoreGridView {
        LinearLayout ll_bg;
        TextView tv_name;

    }
}
