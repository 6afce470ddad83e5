/*
 * Hosts an order-entry form that collects patient, doctor and delivery details, checks them, and
 * hands an order-insert URL to the next screen. onCreate reads the intent extras, builds the
 * order-type and doctor-title lists, creates mHandler, and then starts background lookups. Each
 * request method runs a blocking OkHttpUtils call on a new thread and posts the response body to
 * mHandler under an OK_* code, so all parsing and view updates happen on the main thread. Text
 * watchers on the name, doctor, hospital and diagnosis fields start those lookups, and the results
 * open a PopupMenu whose picks fill related fields and the shared patientId, doctorId and
 * order-type key. turnnext copies the form into the m* fields, validates them, builds the URL
 * through getURLToPro, and chooses the next screen according to which project extras arrived.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.CustomerJson;
import com.tellator.www.yyb.bean_askme.Doctor;
import com.tellator.www.yyb.bean_askme.DoctorJson;
import com.tellator.www.yyb.bean_askme.GetAgency;
import com.tellator.www.yyb.bean_askme.GetAgencyJson;
import com.tellator.www.yyb.bean_askme.GetAllCosName;
import com.tellator.www.yyb.bean_askme.GetAllCosNameJson;
import com.tellator.www.yyb.bean_askme.Hostpital;
import com.tellator.www.yyb.bean_askme.HostpitalJson;
import com.tellator.www.yyb.bean_askme.LastMostOrder;
import com.tellator.www.yyb.bean_askme.LastMostOrderJson;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.MostProject;
import com.tellator.www.yyb.bean_askme.Patient;
import com.tellator.www.yyb.bean_askme.PatientIllne;
import com.tellator.www.yyb.bean_askme.PatientIllneJson;
import com.tellator.www.yyb.bean_askme.PatientJson;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ZhiNan;
import com.tellator.www.yyb.bean_askme.ZhiNanJson;
import com.tellator.www.yyb.bean_askme.getOtherDetail;
import com.tellator.www.yyb.bean_askme.zhinanName;
import com.tellator.www.yyb.ui.PickerView;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.Constant_askme;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.PinyinUtils;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Response;

public class Activity_PDinfo extends AppCompatActivity{


    /**
     * Order-type map received under the "mTreeMap" extra. initDataOfMap copies it into
     * mPatientorderType_Map, and every outgoing intent forwards this same object unchanged under
     * the same key.
     */
    private SerializableMap mSerializableMap;
    PopupMenu mPopupMenu;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_pic)
    TextView mTvBackPic;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.bt_next)  //下一个完成
    Button mBtNext;
    @Bind(R.id.et_p_name)   //患者名字
    EditText mEtPName;
    @Bind(R.id.rb_man)    //男性
    ImageView mRbMan;
    @Bind(R.id.rb_woman)  //女性
    ImageView mRbWoman;
    @Bind(R.id.et_p_phone)  //手机
    EditText mEtPPhone;
    @Bind(R.id.et_p_address)  //地址
    EditText mEtPAddress;
    @Bind(R.id.et_p_illnessDiagnose) //疾病诊断
    EditText mEtPIllnessDiagnose;
    @Bind(R.id.tv_more)  //查看更多
    TextView mTvMore;
    @Bind(R.id.ll_more)
    LinearLayout mLlMore;
    @Bind(R.id.et_p_age)
    EditText mEtPAge;
    @Bind(R.id.et_medHistory)
    EditText mEtMedHistory;
    @Bind(R.id.et_c_address)      //寄送地址
    EditText      mEtCAddress;
    @Bind(R.id.et_c_email)
    EditText      mEtCEmail;
    @Bind(R.id.et_d_name)
    EditText      mEtDName;
    @Bind(R.id.et_department)
    EditText      mEtDepartment;
    @Bind(R.id.et_hospital)
    EditText      mEtHospital;
    @Bind(R.id.et_doctor_mobile)
    EditText      mEtDoctorMobile;
    @Bind(R.id.et_hospitalId)
    EditText      mEtHospitalId;
    @Bind(R.id.et_bedId)       //床号
    EditText      mEtBedId;
    @Bind(R.id.et_c_name)
    EditText      mEtCName;
    @Bind(R.id.et_c_phone)
    EditText      mEt_c_phone;
    @Bind(R.id.et_c_postcode)
    EditText      mEtCPostcode;
    @Bind(R.id.et_p_yewu)
    EditText      mEtPYewu;
    @Bind(R.id.tv_p_com)
    TextView      mTvPCom;
    @Bind(R.id.et_p_count)
    EditText      mEtPCount;
    @Bind(R.id.tv_p_name_clear)
    ImageView     mTvPNameClear;
    @Bind(R.id.et_p_phone_clear)
    ImageView     mEtPPhoneClear;
    @Bind(R.id.et_p_address_clear)
    ImageView     mEtPAddressClear;
    @Bind(R.id.et_medHistory_clear)
    ImageView     mEtMedHistoryClear;
    @Bind(R.id.et_hospitalId_clear)
    ImageView     mEtHospitalIdClear;
    @Bind(R.id.et_bedId_clear)
    ImageView     mEtBedIdClear;
    @Bind(R.id.tv_d_name_clear)
    ImageView     mTvDNameClear;
    @Bind(R.id.tv_hospital_clear)
    ImageView     mTvHospitalClear;
    @Bind(R.id.et_doctor_mobile_clear)
    ImageView     mEtDoctorMobileClear;
    @Bind(R.id.et_department_clear)
    ImageView     mEtDepartmentClear;
    @Bind(R.id.et_c_postcode_clear)
    ImageView     mEtCPostcodeClear;
    @Bind(R.id.et_c_name_clear)
    ImageView     mEtCNameClear;
    @Bind(R.id.et_c_phone_clear)
    ImageView     mEtCPhoneClear;
    @Bind(R.id.et_c_address_clear)
    ImageView     mEtCAddressClear;
    @Bind(R.id.et_p_none)  //患者备注
            EditText mEtPNone;
    @Bind(R.id.et_p_none_clear)
    ImageView mEtPNoneClear;
    @Bind(R.id.doctor_orderType)
    TextView  mDoctorOrderType;
    @Bind(R.id.tv_p_illnessDiagnose_clear)
    ImageView mTvPIllnessDiagnoseClear;
    @Bind(R.id.et_isInvoice)
    ImageView mEtIsInvoice;
    @Bind(R.id.isInvoice)
    TextView mIsInvoice;
    /**
     * Invoice flag, sent as "1" or "0" by turnnext. Only the invoice row in onClick, the
     * bt_padding fill and initchangge change it, and each of them also swaps the checkbox icon to
     * match.
     */
    private boolean isInvoice = false;
    @Bind(R.id.et_isEReport)
    ImageView mEtIsEReport;
    @Bind(R.id.isEReport)
    TextView mIsEReport;
    @Bind(R.id.bt_yewu)        //查询
    Button mIvPYewu;
    @Bind(R.id.bt_padding)        //填充
    Button mBtPadding;
    @Bind(R.id.ll_showMore)
    LinearLayout mLlShowMore;
    /**
     * Gender flags. Selecting one side always clears the other, but tapping the selected side
     * again clears it as well, so both can be false. turnnext then sends an empty gender and
     * refuses to submit.
     */
    private boolean manisCheck =false;
    private boolean womanisCheck = false;
    @Bind(R.id.rb_patient_testType_l)
    ImageView mRbPatientTestTypeL;
    @Bind(R.id.rb_patient_testType_k)
    ImageView mRbPatientTestTypeK;
    @Bind(R.id.tv_man)
    TextView mTvMan;
    @Bind(R.id.tv_woman)
    TextView mTvWoman;
    @Bind(R.id.tv_patient_testType_l)
    TextView mTvPatientTestTypeL;
    @Bind(R.id.tv_patient_testType_k)
    TextView mTvPatientTestTypeK;
    private boolean IsLocal=false;
    private boolean NotLocal=false;
    private boolean IsEReport=false;
    /**
     * Server ids of the chosen patient and doctor. They are set by popup picks, by the last/most
     * response and by the change-order response. getURLToPro sends them as empty values while they
     * are null or empty.
     */
    private String patientId;
    private String doctorId;
    private ArrayAdapter<String> arr_adapter;
    private List<String> data_list;
    private boolean  Iscustomer=false;
    private HashSet<String> mHashSet;
    private CustomerJson mCustomerJson;
    private HostpitalJson mHostpitalJson;
    private String mUsername;
    private String mFunction;
    /**
     * Created in initPData on the main thread. Every request method posts its result here, so any
     * request started before initPData runs would dereference null.
     */
    private Handler mHandler;
    /**
     * Set in onDestroy. handleMessage checks it first, so responses that arrive after the screen
     * is destroyed are dropped instead of touching unbound views.
     */
    private boolean mDestroyed = false;
    private PatientJson mPatient;
    private PatientIllneJson mPatientIllneJson;
    private DoctorJson mDoctor;
    private TextView mPatientOrderType;
    private List<String> mList;
    /**
     * A TreeMap from order-type key to display label, so iteration follows key order.
     * initTypeData, the order-type popup and the label lookups in initchangge, OK_LAST_MOST and
     * initMenuforP all read it.
     */
    private Map<String,String> mPatientorderType_Map;

    @Bind(R.id.ll_doctor_orderType)
    LinearLayout mLlDoctorOrderType;
    @Bind(R.id.ll_patient_orderType)
    LinearLayout mLlPatientOrderType;
    /**
     * Test-type flags. L is the default. The click handlers keep at most one of them true, but
     * both can end up false, and turnnext then shows a toast and stops.
     */
    private boolean IsL = true;
    private boolean IsK =false;
    /**
     * Order-type labels in map key order. initTypeData builds the list only when the map has more
     * than one entry, so it stays null for a single-type map.
     */
    private ArrayList<String> mPOrder;
    private ArrayList<String> mList1;
    /**
     * Order-type key sent as patient_orderType. It is first set by initTypeData and then
     * overwritten by menu picks, prefill responses and the label-to-key mapping in turnnext and
     * bt_yewu.
     */
    private String mPatient_orderType_key;
    private String mZhinan;
    private ArrayList<zhinanName> mZhinanNamelist;
    /**
     * Doctor title code "1" to "4". It is set by a doctor pick that carries a title or by the
     * title menu, and stays null until one of those happens.
     */
    private String mDoctor_jobPosition;
    private String mCodeofproject;
    private String mNameofproject;
    private String mNum;
    private String mPatient_isLocal;
    private String mPatient_isInvoice;
    private String mPatient_isEReport;
    private String mPatient_hospitalId;
    private String mPatient_bedId;
    private String mPatient_postCode;
    private String mPatient_reportCount;
    private String mPatient_none;
    private String mDoctor_name;
    private String mDoctor_office;
    private String mDoctor_hospital;
    private String mDoctor_mobile;
    private String mPatient_testType;
    private String mPatient_mobile;
    private String mPatient_name;
    private String mPatient_gender;
    private String mPatient_age;
    private String mPatient_addr;
    private String mPatient_illnessDiagnose;
    private String mPatient_medHistory;
    private String mPatient_recieveName;
    private String mPatient_recievePhone;
    private String mPatient_recieveAddr;
    private ArrayList<String> mDOrder;
    private String mDoctor_hospitalPinyin;
    private String mShowAgency;
    /**
     * Whether the bt_padding button currently shows the filled agency values. Each tap flips it.
     */
    private boolean mIspadding;
    private String mIsAgency;
    private String mUserEname;
    private String mUserId;
    private String mUsername_Yewu;
    private String mUsercomp_Yewu;
    private String mSampleTypeCodeList;
    /**
     * Projects chosen on an earlier screen. Either list makes onCreate request order details, and
     * turnnext later copies price and sample-type codes into them by position.
     */
    private ArrayList<MostProject> mCheckMostProject;
    private ArrayList<LastProject> mCheckLastProject;
    private ViewProject mViewProject;
    private LastMostOrderJson mLastMostOrderJson;
    /**
     * Rows from the OK_LAST_MOST response. turnnext reads them by index, in step with
     * mCheckLastProject or mCheckMostProject.
     */
    private ArrayList<LastMostOrder> mLastMostOrders;
    private String mUsername_cos;
    private String mUserxinxi;
    private ArrayList<LastProject> mLastProject;
    private String mUseremail; private String mUserId_yewu;
    private String mPatient_email;
    /**
     * Projects built from the zhinan responses. It is created lazily and appended to by both
     * zhinan request threads, and turnnext forwards it in the zhinan branch.
     */
    private ArrayList<LastProject> mZhiNanList;
    private String zhinanCode;
    private String mSN10;
    private String mSN9;
    private String mSN8;
    private String mSN7;
    private String mSN6;
    private String mSN5;
    private String mSN4;
    private String mSN3;
    private String mSN2;
    private String mSN1;
    /**
     * Message codes. Each request method posts its response body under one of these codes, and
     * handleMessage switches on msg.what to decide how to parse it.
     */
    private static final int OK_P=1,OK_D=2,OK_PRO=3,OK_CUS=4,OK_COS=5;
    private static final int OK_PWHITN = 6;
    private static final int OK_LAST_MOST = 7;
    private static final int OK_COSWITHCHANGE = 8;
    private static final int OK_PILLWHITN = 9;
    private static final int OK_INSERTILL = 10;
    private static final int OK_ORDERTYPE = 11;
    private static final int OK_USERNAME = 12;
    private static final int OK_USERNAME_ALL = 13;
    private static final int OK_AGENCY = 14;
    private static final int OK_GETOTHERDETAIL = 15;
    private static final int OK_GETZHINANPPROJECTDETAIL =16;
    /**
     * Agency rows from OK_AGENCY. bt_padding fills the delivery fields from the first entry.
     */
    private ArrayList<GetAgency> mGetAgencies;
    private GetAgency mGetAgency;
    private GetAllCosNameJson mGetAllCosNameJson;
    private ArrayList<GetAllCosName> mGetAllCosNames;

    /**
     * Static handle to the live screen. onCreate sets it, and onDestroy clears it only if it still
     * points at this instance, so a newer instance keeps its reference.
     */
    public static Activity_PDinfo instance = null;
    public PickerView pickerView;

    /**
     * The setup order matters: the views are bound first, the map copy comes before the type
     * lists, the handler is created before any request, and the prefill paths run before the
     * network-dependent UI setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdinfo_askme);
        // Published before the views are bound, so other code holding instance can see the screen
        // while onCreate is still running.
        instance = this;
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The @Bind fields are null until this call, so mRbMan and every later view access must
        // come after it.
        ButterKnife.bind(Activity_PDinfo.this);
        mPatientOrderType = (TextView) findViewById(R.id.patient_orderType);
        Intent intent = getIntent();
        // Man starts selected, both in the flag and in the icon, so a form submitted untouched
        // sends gender "1".
        manisCheck=true;
        mRbMan.setBackgroundResource(R.mipmap.icon_select);

        mUsername = intent.getStringExtra("mUsername");
        mZhinan = intent.getStringExtra("zhinan");
        zhinanCode = intent.getStringExtra("zhinanCode");

        mUsername_cos = intent.getStringExtra("mUsername_cos");
        mFunction = intent.getStringExtra("function");
        mUserxinxi = intent.getStringExtra("mUserxinxi");
        mSampleTypeCodeList = intent.getStringExtra("mSampleTypeCodeList");
        mShowAgency = intent.getStringExtra("mShowAgency");
        mIsAgency = intent.getStringExtra("mIsAgency");
        mUserId = intent.getStringExtra("mUserId");
        mZhinanNamelist = (ArrayList<zhinanName>) intent.getSerializableExtra("zhinanNamelist");

        // getExtras() must be non-null here, and initDataOfMap needs this map to be present.
        mSerializableMap = (SerializableMap) getIntent().getExtras().get("mTreeMap");
        mList1 = (ArrayList<String>) intent.getSerializableExtra("list");

        // initDataOfMap must run first because initTypeData reads the map's size. The "list" extra
        // must also be present, because addAll is called with it.
        initDataOfMap();
        initTypeData();
        // mHandler must exist before the first request below is started.
        initPData();
        mCheckLastProject = (ArrayList<LastProject>) intent.getSerializableExtra("mCheckLastProject");
        mCheckMostProject = (ArrayList<MostProject>) intent.getSerializableExtra("mCheckMostProject");
        // Either list alone is enough to start the last/most request.
        if(mCheckLastProject!=null||mCheckMostProject!=null){
            initLastOrMost();
        }
        mViewProject = (ViewProject) intent.getSerializableExtra("viewProject");
        mLastProject = (ArrayList<LastProject>) intent.getSerializableExtra("LastProject");
        // The change-order prefill runs only when both the viewed order and its project list were
        // passed in.
        if(mViewProject!=null&&mLastProject!=null){

            initchangge();
        }
        if(!TextUtils.isEmpty(mZhinan)){
            // mZhinanNamelist must be non-null whenever the zhinan extra is non-empty, because
            // size() is called on it here.
            if(mZhinanNamelist.size()!=0){
                // deliberate fall-through: fill every code up to the list size
                switch (mZhinanNamelist.size()){
                    // Example: with 3 entries the code enters at case 3 and falls through, setting
                    // mSN3, mSN2 and mSN1 from entries 2, 1 and 0, while mSN4 to mSN10 stay null.
                    // A size above 10 matches no case, so every code stays null.
                    case 10:
                        mSN10 = mZhinanNamelist.get(9).getZhinanCode();
                    case 9:
                        mSN9 = mZhinanNamelist.get(8).getZhinanCode();
                    case 8:
                        mSN8 = mZhinanNamelist.get(7).getZhinanCode();
                    case 7:
                        mSN7 = mZhinanNamelist.get(6).getZhinanCode();
                    case 6:
                        mSN6 = mZhinanNamelist.get(5).getZhinanCode();
                    case 5:
                        mSN5 = mZhinanNamelist.get(4).getZhinanCode();
                    case 4:
                        mSN4 = mZhinanNamelist.get(3).getZhinanCode();
                    case 3:
                        mSN3 = mZhinanNamelist.get(2).getZhinanCode();
                    case 2:
                        mSN2 = mZhinanNamelist.get(1).getZhinanCode();
                        mSN1 = mZhinanNamelist.get(0).getZhinanCode();
                        break;
                    case 1:
                        mSN1 = mZhinanNamelist.get(0).getZhinanCode();
                        break;
                }
            }
            // The ten codes go out as two requests of five. This one sends SN1 to SN5 in order,
            // and any unset code is passed as null.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetZhiNanPprojectDetail("https://iam.sample.example:8444/AjaxisAppSelect/GetSelect.cspx",mSN1,mSN2,mSN3,mSN4,mSN5);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // The second request sends the upper half reversed, mSN10 down to mSN6, in the SN1 to
            // SN5 slots. Both replies are appended to mZhiNanList in whatever order they arrive.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        requestToGetZhiNanPprojectDetail("https://iam.sample.example:8444/AjaxisAppSelect/GetSelect.cspx",mSN10,mSN9,mSN8,mSN7,mSN6);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        mEtPName.requestFocus();
        // isWifiDisconnected() returns true when offline, so this block runs only with a connection.
        // The order matters: getUserInfo must run before initUI, which copies mUseremail into the
        // email field. initUI must fill the salesperson field before initData reads it.
        if(!isWifiDisconnected())  {
           
            // Reads the user name and email from local storage. Its result is only consumed by
            // initUI just below.
            getUserInfo(this);
            initUI();
            initMAP();
            initData();

        }



    }

    private void initLastOrMost() {
        // Joins the chosen project codes with commas. For example, last codes P1, P2 and P3 give
        // "P1,P2,P3", which is sent as itemCodeList.
        String base="";
        if(mCheckLastProject!=null) {
            for (int i = 0; i < mCheckLastProject.size(); i++) {
                if (i==0) {
                    base = base + mCheckLastProject.get(i).getCode();
                } else {
                    base = base + "," + mCheckLastProject.get(i).getCode();
                }
            }
        }
        if(mCheckMostProject!=null) {
            for (int i = 0; i < mCheckMostProject.size(); i++) {
                if (i==0) {
                    base = base + mCheckMostProject.get(i).getCode();
                } else {
                    base = base + "," + mCheckMostProject.get(i).getCode();
                }
            }
        }
        // A final copy is needed because the anonymous Runnable can only capture effectively final
        // locals.
        final String finalBase = base;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestforLastOrMost("https://iam.sample.example:8444/AjaxSellorder/Get.cspx",finalBase);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initDataOfMap() {
        // A fresh TreeMap sorts the received entries by key, whatever order the passed map used.
        mPatientorderType_Map = new TreeMap<>();
        mPatientorderType_Map.putAll(mSerializableMap.getMap());
        mList = new ArrayList<>();
        // mList holds the allowed order-type keys. initMenuforP only applies a patient's order
        // type when that type is in this list.
        mList.addAll(mList1);
    }

    /**
     * Prefills the form from an existing order. getIsEReport, getIsInvoice, getTestType and
     * getGender must be non-null, since equals is called on them. A test type other than L/K, or a
     * gender other than "1"/"2", keeps the current selection.
     */
    private void initchangge() {
        // Copies the viewed order straight into the form fields. Only the receiver name, address,
        // phone and hospital id are guarded against null.
        mEtPPhone.setText(mViewProject.getPatient_mobile());
        mEtPName.setText(mViewProject.getPatient_name());
        mEtPAge.setText(mViewProject.getAge());
        mEtPAddress.setText(mViewProject.getAddr());
        mEtPIllnessDiagnose.setText(mViewProject.getIllnessDiagnose());
        mEtPCount.setText(mViewProject.getReportCount());
        mEtDName.setText(mViewProject.getDoctor_name());
        mEtDepartment.setText(mViewProject.getOffice());
        mEtHospital.setText(mViewProject.getHospital());
        mEtDoctorMobile.setText(mViewProject.getDoctor_mobile());
        mEtPNone.setText(TextUtils.isEmpty(mViewProject.getMemo())?"":mViewProject.getMemo());
        mEtMedHistory.setText(mViewProject.getMedHistory());
        if(mViewProject.getPostCode()==null&&mViewProject.getPostCode()==""){
            mEtCPostcode.setText("");
        }else {
            mEtCPostcode.setText(mViewProject.getPostCode());
        }
         if(mViewProject.getRecieveName()!=null){
             mEtCName.setText(mViewProject.getRecieveName());
        }
         if(mViewProject.getRecieveAddr()!=null){
            mEtCAddress.setText(mViewProject.getRecieveAddr());
         }
         if(mViewProject.getRecievePhone()!=null){
            mEt_c_phone.setText(mViewProject.getRecievePhone());
         }

        if(mViewProject.getBedId()==null&&mViewProject.getBedId()==""&&TextUtils.isEmpty(mViewProject.getBedId())){
            mEtBedId.setText("");
        }else {
            mEtBedId.setText(mViewProject.getBedId());
        }
        if(mViewProject.getHospitalId()!=null){
        mEtHospitalId.setText(mViewProject.getHospitalId());
        }
        // The label is looked up by key. A key missing from the map yields null from get, which
        // then goes to setText.
        mPatient_orderType_key = mViewProject.getOrderType();
        mPatientOrderType.setText(mPatientorderType_Map.get(mPatient_orderType_key));
        // Title codes "1" to "4" map to their labels. An empty code shows the pick prompt, and any
        // other value leaves the label as it was.
        String jobPosition = mViewProject.getJobPosition();
        if(TextUtils.isEmpty(jobPosition)){
            mDoctorOrderType.setText("点击选择");
        }else {
            if(jobPosition.equals("1")){
                mDoctorOrderType.setText("医师");
            }else  if(jobPosition.equals("2")){
                mDoctorOrderType.setText("主治医师");
            }else  if(jobPosition.equals("3")){
                mDoctorOrderType.setText("副主任医师");
            }else  if(jobPosition.equals("4")){
                mDoctorOrderType.setText("主任医师");
            }
        }
        // Passes the first comma field of mUserxinxi (for example "name" from "name,company,id"),
        // or "" when mUserxinxi is empty, together with the current doctor name, to refill the
        // delivery fields.
        getOtherDetailWithDname(TextUtils.isEmpty(mUserxinxi)?"":mUserxinxi.split(",")[0],mEtDName.getText().toString());
        if(mViewProject.getIsEReport().equals("1")){
            IsEReport=true;
            mEtIsEReport.setBackgroundResource(R.mipmap.icon_select);
        }else {
            IsEReport=false;
            mEtIsEReport.setBackgroundResource(R.mipmap.icon_noselect);
        }
        if(mViewProject.getIsInvoice().equals("1")){
            isInvoice = true;
            mEtIsInvoice.setBackgroundResource(R.mipmap.icon_select);
        }else {
            isInvoice=false;
            mEtIsInvoice.setBackgroundResource(R.mipmap.icon_noselect);
        }
        if (mViewProject.getTestType().equals("L")) {
            IsL=true;
            IsK=false;
            mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_select);
            mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_noselect);

        }else if(mViewProject.getTestType().equals("K")){
            IsK=true;
            IsL=false;
            mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_select);
            mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_noselect);
        }
        if (mViewProject.getGender().equals("1")) {
            manisCheck=true;
            womanisCheck = false;
            mRbMan.setBackgroundResource(R.mipmap.icon_select);
            mRbWoman.setBackgroundResource(R.mipmap.icon_noselect);
        }else if(mViewProject.getGender().equals("2")){
            manisCheck = false;
            womanisCheck = true;
            mRbWoman.setBackgroundResource(R.mipmap.icon_select);
            mRbMan.setBackgroundResource(R.mipmap.icon_noselect);
        }
        // Captured as a final local so the worker thread can use it. The reply carries the patient
        // and doctor ids for this order.
        final String orderNo = mViewProject.getOrderNo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToCuswithChange("https://iam.sample.example:8444/AjaxSellOrder/GetIds.cspx",orderNo);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initUI() {
        // The title-bar text becomes a confirm action, and GoToNext later wires it to turnnext.
        mPName.setText("确定");
        mPName.setVisibility(View.VISIBLE);
        // For agency users the doctor name and department fields become optional. This matches
        // turnnext, which skips the doctor checks when mIsAgency is "true".
        if(!TextUtils.isEmpty(mIsAgency)){
            if(mIsAgency.equals("true")){
                mEtDName.setHint("选填");
                mEtDepartment.setHint("选填");
            }
        }
        // mUserxinxi must be non-null and hold at least three comma-separated fields, for example
        // "name,company,id". The fields give the salesperson name, the company and the salesperson
        // id, and with fewer fields split[1] or split[2] throws.
        String[] split = mUserxinxi.split(",");
        if(split!=null){
            mEtPYewu.setText(split[0]);
            mTvPCom.setText(split[1]);
            mUsername_Yewu = split[0];
            mUsercomp_Yewu = split[1];
            mUserId_yewu = split[2];
        }
       // Runs after mUserId_yewu is set just above, because the agency request sends that id.
       getAgency();
        NotLocal=true;
        // Electronic report is on by default, and its icon is switched on to match.
        IsEReport=true;
        if (IsL) {
            mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_select);
        }
        if(IsEReport){
            mEtIsEReport.setBackgroundResource(R.mipmap.icon_select);
        }
        // Uses the email that getUserInfo loaded earlier in onCreate.
        mEtCEmail.setText(mUseremail);
    }

    private void getAgency() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The reply arrives as OK_AGENCY and decides whether the bt_padding button is
                    // shown.
                    requestToAgency("https://iam.sample.example:8444/AjaxSellor/GetAddition.cspx",mUserId_yewu);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initMAP() {
        // Wraps mPOrder, which is null when only one order type exists.
        arr_adapter = new ArrayAdapter<String>(
               this, android.R.layout.simple_spinner_item,mPOrder);
    }

    private void initTypeData() {
            // With a single order type, the fixed label and key "30-Cxx-02" are used and no picker
            // is attached. With several, the default is "30-Cxx-01" and tapping the label opens a
            // menu of every label.
            if(mPatientorderType_Map.size()==1){
                mPatientOrderType.setText("零售代理订单");
                mPatient_orderType_key = "30-Cxx-02";

            }else {
                mPatientOrderType.setText("中心订单");
                mPatient_orderType_key = "30-Cxx-01";
                mPOrder = new ArrayList<>();
                // Labels are gathered in the TreeMap's key order, which is the order the popup
                // shows them.
                Iterator<String> iterator1 = mPatientorderType_Map.keySet().iterator();
                while(iterator1.hasNext()) {
                    String key = iterator1.next();
                    String value = mPatientorderType_Map.get(key);
                    mPOrder.add(value);
                }
                mPatientOrderType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initMenuforPatientorderType(mPOrder);
                        mPopupMenu.show();
                    }
                });
            }

        // String keys sort lexically, so "00" comes before "1" and the placeholder heads the title
        // menu, followed by the titles for codes 1 to 4.
        Map<String,String > mDoctororderType = new TreeMap<>();

        mDoctororderType.put("00","=请选择=");
        mDoctororderType.put("1","医师");
        mDoctororderType.put("2","主治医师");
        mDoctororderType.put("3","副主任医师");
        mDoctororderType.put("4","主任医师");
        mDOrder = new ArrayList<>();
        Iterator<String> iterator = mDoctororderType.keySet().iterator();
        while(iterator.hasNext()) {
            String key = iterator.next();
            String value = mDoctororderType.get(key);
            mDOrder.add(value);
        }
        // Rebuilds the popup on each tap, because mPopupMenu is shared by every menu on this
        // screen.
        mDoctorOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMenuforDoctororderType(mDOrder);
                mPopupMenu.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        // Clears the static handle only when it still refers to this instance, so a newer instance
        // created in the meantime keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        //解除绑定
        ButterKnife.unbind(Activity_PDinfo.this);
    }

    private void initPData() {
        // Both ids start unset, so unless a lookup, prefill or reply supplies them, getURLToPro
        // sends them empty.
        patientId = null;
        doctorId = null;
        mTvTitlename.setText("信息填写");

        // Created on the main thread with the no-argument constructor, so it runs on the main
        // looper. Worker threads can post to it and all view updates still happen on the UI
        // thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mDestroyed) return;
                Gson gson = new Gson();
                switch (msg.what) {
                    //医生姓名
                    case OK_D:
                        // Doctor lookup reply. The text "false" means no result. Otherwise the
                        // JSON is parsed, and on success the rows open the doctor popup under the
                        // name field.
                        String s_D = msg.obj.toString();
                        if (s_D.equals("false")) {
                            return;
                        }
                        Gson gson_d = new Gson();
                        mDoctor = gson_d.fromJson(s_D, DoctorJson.class);
                        if (mDoctor.getSuccess() != null && mDoctor.getSuccess()) {

                            if (Constant_askme.isToast) {
                                ToastUtil.showToast(Activity_PDinfo.this, "handle触发了!!!! " + mDoctor.getRows().toString());
                            }

                            initMenuforD(mDoctor.getRows());
                            mPopupMenu.show();
                        }
                      break;
                    case OK_COS:
                        String mString_cos = msg.obj.toString();
                        // Hospital lookup reply. Empty text, "[]", "false" or JSON that does not
                        // parse leave the screen unchanged.
                        if (TextUtils.isEmpty(mString_cos)||msg.obj.equals("[]")){
                            return;
                        }
                        if(msg.obj.toString().equals("false")) return;
                        try {
                            Gson gson_cos = new Gson();
                            mHostpitalJson = gson_cos.fromJson(mString_cos, HostpitalJson.class);
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            return;
                        }
                        if (mHostpitalJson.getSuccess() != null && mHostpitalJson.getSuccess()) {
                            if (Constant_askme.isToast) {
                                ToastUtil.showToast(Activity_PDinfo.this, mHostpitalJson.getRows().toString());
                            }
                            // Focus leaves the hospital field before the menu opens, so setting
                            // the picked name does not pass the watcher's focus check and start
                            // another lookup.
                            mEtHospital.clearFocus();
                            initMenuforH(mHostpitalJson.getRows());
                            mPopupMenu.show();
                            mEtDName.requestFocus();
                        }

                        break;
                    case OK_PRO:
                        String mString_pro = msg.obj.toString();
                        if(msg.obj.toString().equals("false")) return;
                        if (Constant_askme.isToast) {
                            ToastUtil.showToast(Activity_PDinfo.this, mString_pro);
                        }
                        if (msg.obj.equals(false)) {
                            ToastUtil.showToast(Activity_PDinfo.this, "请再次确定!");
                            return;
                        }
                        // The reply has the form "key=patientId&key=doctorId". For example,
                        // "p=12&d=34" sets patientId 12 and doctorId 34. "p=&d=34" splits the
                        // first part into one element, because trailing empty strings are dropped,
                        // so patientId stays unchanged. A reply without "&" makes split[1] throw.
                        String trim = mString_pro.trim();
                        String[] split = trim.split("&");
                        String[] patientKeyValue = split[0].split("=");
                        String[] doctorKeyValue = split[1].split("=");
                        if (patientKeyValue.length == 2) {
                            patientId=patientKeyValue[1];
                        }
                        if (doctorKeyValue.length == 2) {
                            doctorId = doctorKeyValue[1];
                        }


                        // Opens the project screen with the patient name, both ids, the order-type
                        // map and key list, and the diagnosis.
                        Intent intent4 = new Intent(Activity_PDinfo.this, Activity_project_demo.class);
                        intent4.putExtra("name", mPatient_name);
                        intent4.putExtra("PID", "" + patientId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mTreeMap", mSerializableMap);
                        intent4.putExtras(bundle);
                        intent4.putStringArrayListExtra("list", mList1);
                        intent4.putExtra("DID", "" + doctorId);
                        intent4.putExtra("illnessDiagnose",mPatient_illnessDiagnose);
                        startActivity(intent4);
                  break;
                    case OK_LAST_MOST:
                        // Last/most order reply. The text "false" or invalid JSON stops here
                        // without changing the form.
                        String mString_last = msg.obj.toString();

                        if(msg.obj.toString().equals("false")) return;
                        try {
                            mLastMostOrderJson = gson.fromJson(mString_last, LastMostOrderJson.class);
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                           return;
                        }
                        mLastMostOrders = mLastMostOrderJson.getRows();
                        // This if has no braces and guards only the if that follows it: the doctor
                        // and type prefill runs only when no zhinanCode was passed and the reply
                        // reports success.
                        if(TextUtils.isEmpty(zhinanCode))
                        if(mLastMostOrderJson.getSuccess()!=null&&mLastMostOrderJson.getSuccess()) {
                            // Only the first row is used. It supplies the sample-type list, the
                            // doctor id, the order type and the doctor fields shown on the form.
                            mSampleTypeCodeList = mLastMostOrders.get(0).getSampleTypeCodeList();
                             doctorId = mLastMostOrders.get(0).getDoctorId();
                            mPatient_orderType_key = mLastMostOrders.get(0).getOrderType();
                            mPatientOrderType.setText(mPatientorderType_Map.get(mLastMostOrders.get(0).getOrderType()));
                            mEtDName.setText(mLastMostOrders.get(0).getDoctorName());
                            mEtDoctorMobile.setText(mLastMostOrders.get(0).getMobile());
                            mEtDepartment.setText(mLastMostOrders.get(0).getOffice());
                            mEtHospital.setText(mLastMostOrders.get(0).getHospital());
                            mEtPIllnessDiagnose.setText(mLastMostOrders.get(0).getIllnessDiagnose());
                            String testType = mLastMostOrders.get(0).getTestType();
                            // "L" or "K" selects the matching radio and sets mPatient_testType.
                            // Any other value leaves the selection as it was.
                            if(testType.equals("L")){
                                IsL =true;
                                mPatient_testType = "L";
                                mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_noselect);
                                mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_select);
                            }else if(testType.equals("K")){
                                IsK=true;
                                mPatient_testType = "K";
                                mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_noselect);
                                mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_select);

                            }
                                String jobPosition = mLastMostOrders.get(0).getJobPosition();
                            if(!TextUtils.isEmpty(jobPosition)){
                                if(jobPosition.equals("1")){
                                    mDoctorOrderType.setText("医师");
                                }else  if(jobPosition.equals("2")){
                                    mDoctorOrderType.setText("主治医师");
                                }else  if(jobPosition.equals("3")){
                                    mDoctorOrderType.setText("副主任医师");
                                }else  if(jobPosition.equals("4")){
                                    mDoctorOrderType.setText("主任医师");
                                }
                            }


                        }
                        break;
                    case OK_COSWITHCHANGE:
                        // Change-order reply, a comma-separated list. With four or more fields,
                        // for example "12,34,x,y", patientId becomes 12 and doctorId becomes 34.
                        // Shorter replies leave both unchanged.
                        String mString_change = msg.obj.toString();
                        if(msg.obj.toString().equals("false")) return;
                        if(msg.obj.equals("false")) return;
                        if(msg.obj=="") return;
                        String[] split1 = mString_change.split(",");
                        if(split1.length>=4){

                            patientId = split1[0];
                             doctorId = split1[1];}


                        break;

                    case OK_PWHITN:
                        // Patient lookup reply. On success the rows open the patient popup under
                        // the name field, and the text "false" or invalid JSON end processing
                        // here.
                        String mString_pwhitn = msg.obj.toString();
                        if(msg.obj.toString().equals("false")) return;
                            try {
                            mPatient = gson.fromJson(mString_pwhitn, PatientJson.class);
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            return;
                        }
                        if (mPatient.getSuccess() != null && mPatient.getSuccess()) {
                            if (Constant_askme.isToast) {
                                ToastUtil.showToast(Activity_PDinfo.this, "handle触发了!!!! " + mPatient.getRows().toString());
                            }
                            initMenuforP(mPatient.getRows());

                            mPopupMenu.show();  }
                        break;
                    case OK_PILLWHITN:
                        // Diagnosis lookup reply. Successful rows open the diagnosis popup.
                        String res = msg.obj.toString();
                        if(msg.obj.toString().equals("false")) return;
                        try {
                            Gson gson1 = new Gson();
                            mPatientIllneJson = gson1.fromJson(res, PatientIllneJson.class);
                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            return;
                        }
                        if (mPatientIllneJson.getSuccess() != null && mPatientIllneJson.getSuccess()) {
                            initMenuforIlln(mPatientIllneJson.getRows());
                            mPopupMenu.show();
                        }
                        break;

                    case OK_AGENCY:
                        // Agency reply. Empty text, "false", failure, no rows or a parse error
                        // hide the fill button. Only a successful reply with at least one row
                        // shows it and stores the rows.
                        String idWithName = msg.obj+"";
                        if(TextUtils.isEmpty(idWithName)||msg.obj.toString().equals("false")){
                            mBtPadding.setVisibility(View.GONE);
                            return;
                        }
                        try{
                        GetAgencyJson getAgencyJson = gson.fromJson(msg.obj.toString(), GetAgencyJson.class);
                        if(getAgencyJson.getSuccess()){
                            if (getAgencyJson.getRows()==null||getAgencyJson.getRows().size()==0){
                                mBtPadding.setVisibility(View.GONE);
                                return;
                            }
                            mBtPadding.setVisibility(View.VISIBLE);
                            mGetAgencies = getAgencyJson.getRows();

                        }else {
                            mBtPadding.setVisibility(View.GONE);
                        }

                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            mBtPadding.setVisibility(View.GONE);
                        }

                        break;

                    case OK_USERNAME_ALL:
                        // Salesperson search reply. Empty text, "[]", "false", a failure flag or a
                        // parse error all show the same toast asking the user to check the name.
                        String allUsername = "" + msg.obj;
                        if(TextUtils.isEmpty(allUsername)||msg.obj.equals("[]")){
                            ToastUtil.showToast(Activity_PDinfo.this,"请确认姓名是否输入正确");

                            return;
                        }
                        if(msg.obj.toString().equals("false")) {
                            ToastUtil.showToast(Activity_PDinfo.this,"请确认姓名是否输入正确");
                            return;
                        }
                        try{
                            Gson gson3 = new Gson();
                            mGetAllCosNameJson = gson3.fromJson(msg.obj.toString(), GetAllCosNameJson.class);
                            if(!mGetAllCosNameJson.getSuccess()) {
                                ToastUtil.showToast(Activity_PDinfo.this,"请确认姓名是否输入正确");
                                return;
                        }

                        // On success the popup lists every matching salesperson under the
                        // salesperson field.
                        mGetAllCosNames = mGetAllCosNameJson.getRows();
                            initMenuforALLname(mGetAllCosNames);
                            mPopupMenu.show();

                        }catch (JsonSyntaxException e){
                            e.printStackTrace();
                            ToastUtil.showToast(Activity_PDinfo.this, "请确认姓名是否输入正确");
                        }



                        break;
                    case  OK_GETZHINANPPROJECTDETAIL:
                        // Zhinan project reply. Both zhinan requests land here. Each successful
                        // reply with rows appends one LastProject per row to mZhiNanList and
                        // overwrites mSampleTypeCodeList with its first row's code, so the reply
                        // that arrives last sets that code.
                        String object1 = "" + msg.obj;
                        if (TextUtils.isEmpty(object1)||msg.obj.toString().equals("false")) return;
                        Lock lock1 = new ReentrantLock();
                        lock1.lock();
                        try{
                            Gson gson1 = new Gson();
                            ZhiNanJson zhiNanJson = gson1.fromJson(msg.obj.toString(), ZhiNanJson.class);
                            ArrayList<ZhiNan> rows = zhiNanJson.getRows();
                            if(!(zhiNanJson.getSuccess()&&rows.size()!=0))return;
                            mSampleTypeCodeList = rows.get(0).getSampleTypeCode();
                            if (mZhiNanList == null) {
                                mZhiNanList = new ArrayList<>();
                            }
                            for (int i1 = 0; i1 < rows.size(); i1++) {
                                ZhiNan zhiNan = rows.get(i1);
                                // The last two LastProject fields are passed as empty strings. The
                                // main code, name, price and sample type come from the row.
                                mZhiNanList.add(new LastProject(zhiNan.getMainCode(),zhiNan.getMainName(),zhiNan.getMainPrice(),zhiNan.getSampleTypeCode(),"",""));
                            }
                        }finally {
                            lock1.unlock();
                        }


                        break;
                    case OK_GETOTHERDETAIL:
                        // Reply from the delivery-details request. Only a JSON array is used, and
                        // its first element fills the receiver name, phone, address, email and
                        // memo. An empty array throws inside get(0), the catch swallows it, and
                        // the fields stay unchanged.
                        String object = "" + msg.obj;
                        if (TextUtils.isEmpty(object)||msg.obj.toString().equals("false")) return;
                        try {
                            JsonParser parser_HotProducts = new JsonParser();
                            if (parser_HotProducts.parse(msg.obj.toString()).isJsonArray()) {
                                JsonArray Jarray_HotProducts = parser_HotProducts.parse(msg.obj.toString()).getAsJsonArray();
                                ArrayList<getOtherDetail> getOtherDetailList = new ArrayList<>();
                                for (JsonElement obj : Jarray_HotProducts) {
                                    getOtherDetail getOtherDetail1 = gson.fromJson(obj, getOtherDetail.class);
                                    getOtherDetailList.add(getOtherDetail1);
                                }
                                if(getOtherDetailList!=null){
                                    mEtCName.setText(getOtherDetailList.get(0).getReportPer());
                                    mEt_c_phone.setText(getOtherDetailList.get(0).getReportTel());
                                    mEtCAddress.setText(getOtherDetailList.get(0).getReportAddr());
                                    mEtCEmail.setText(getOtherDetailList.get(0).getReportEmail());
                                    mEtPNone.setText(getOtherDetailList.get(0).getReportExplain());
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();

                        }
                        break;
                }

                // Passed to the base class after the switch. An early return in a case skips this
                // call.
                super.handleMessage(msg);
            }
        };

        mEtDName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The doctor lookup starts from two characters upward, and only while the field
                // has focus. Values set in code after a clearFocus therefore do not start a new
                // lookup.
                final String Dname = mEtDName.getText().toString();

                if(Dname.length()>=2&&mEtDName.hasFocus()){
                    mTvDNameClear.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isWifiDisconnected()){
                                try {
                                    // The text is read again on the worker thread, so the request
                                    // carries the field's content at send time, which can differ
                                    // from Dname.
                                    requestforD("https://iam.sample.example:8444/AjaxDoctor/Get.cspx", mEtDName.getText().toString());

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String hospital = mEtHospital.getText().toString();

                // Lookups run only at lengths 2 to 4. For example, typing a fifth character sends
                // nothing, while deleting back down to four sends again.
                if((hospital.length()==2||hospital.length()==3||hospital.length()==4)&&mEtHospital.hasFocus()){
                    mTvHospitalClear.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isWifiDisconnected()){
                                try {
                                    requestToHos("https://iam.sample.example:8444/AjaxHospital/Get.cspx",hospital);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The patient name gets the lookup watcher. The fields below only get the watcher that
        // shows the clear button.
        EditListener(mEtPName,mTvPNameClear);

        EditListenerWhitClear(mEtPAddress,mEtPAddressClear);

        EditListenerWhitClear(mEtPPhone,mEtPPhoneClear);

        EditListenerWhitClear(mEtMedHistory,mEtMedHistoryClear);

        EditListenerWhitClear(mEtHospitalId,mEtHospitalIdClear);

        EditListenerWhitClear(mEtBedId,mEtBedIdClear);

        EditListenerWhitClear(mEtDoctorMobile,mEtDoctorMobileClear);

        EditListenerWhitClear(mEtDepartment,mEtDepartmentClear);

        EditListenerWhitClear(mEtCPostcode,mEtCPostcodeClear);

        EditListenerWhitClear(mEtCName,mEtCNameClear);

        EditListenerWhitClear(mEt_c_phone,mEtCPhoneClear);

        EditListenerWhitClear(mEtCAddress,mEtCAddressClear);

        EditListenerWhitClear(mEtPNone,mEtPNoneClear);

        mEtPIllnessDiagnose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String PIllnessDiagnose = mEtPIllnessDiagnose.getText().toString();

                // Same 2 to 4 character window and focus rule as the hospital field. The typed
                // value captured at that moment is what gets sent.
                if((PIllnessDiagnose.length()==2||PIllnessDiagnose.length()==3||PIllnessDiagnose.length()==4)&&mEtPIllnessDiagnose.hasFocus()){
                    mTvPIllnessDiagnoseClear.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isWifiDisconnected()){
                                try {
                                    requestforPillwithname("https://iam.sample.example:8444/AjaxIllness/Get.cspx",PIllnessDiagnose);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Requests delivery details for a salesperson and doctor. The reply comes back as
     * OK_GETOTHERDETAIL and overwrites the receiver fields and memo.
     */
    private void getOtherDetailWithDname(String yewu,String dname) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetOtherDetail("https://iam.sample.example:8444/AjaxItem/SpecialGet.cspx",yewu,dname);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void EditListener(final EditText etPName, final ImageView tvPNameClear) {
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String PName = etPName.getText().toString();

                // The patient lookup runs only at 2 to 4 characters with focus. initMenuforP
                // clears focus before setting the picked name, so filling the field does not start
                // another lookup.
                if((etPName.length()==2||etPName.length()==3||etPName.length()==4)&&etPName.hasFocus()){
                    tvPNameClear.setVisibility(View.VISIBLE);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isWifiDisconnected()){
                                try {
                                    requestforPwithname("https://iam.sample.example:8444/AjaxPatient/Get.cspx",PName);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void EditListenerWhitClear(final EditText etPName, final ImageView tvPNameClear) {
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String PName = etPName.getText().toString();

                // Shows the clear button once the field holds two or more characters while
                // focused. This watcher never hides it; only the matching clear action in onClick
                // does.
                if(PName.length()>=2&&etPName.hasFocus()){
                    tvPNameClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // returns true (and shows a toast) when there is no network connection
    private boolean isWifiDisconnected() {
        boolean NETWORK = false;
        // Returns true when there is no connection and shows the offline toast at the same time,
        // so callers test its negation to proceed.
        boolean connected = NetWorkUtil.isNetworkConnected(this);
        if (!connected) {
            ToastUtil.showToast(Activity_PDinfo.this, "网络断开连接!");
            NETWORK = true;
        }
        return NETWORK;
    }

    private void initMenuforALLname(ArrayList<GetAllCosName> rows) {
        // Builds the salesperson popup anchored to the salesperson field, replacing any earlier
        // menu in mPopupMenu.
        mPopupMenu = new PopupMenu(Activity_PDinfo.this, mEtPYewu);
        Menu menu = mPopupMenu.getMenu();

        for (int i = 0;i<rows.size();i++){
            // Row i gets item id i+1, and the close item gets id size+1. For example, with 3 rows
            // the ids are 1, 2 and 3, and close is 4, which becomes i == 3 == size below.
            menu.add(Menu.NONE, i+1, i, rows.get(i).getName());
        }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Turns the item id back into a row index. The close item maps to rows.size() and
                // returns without changing anything.
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}

                mEtPYewu.setText(rows.get(i).getName());
                // Picking a salesperson reloads the delivery details for that name and, with the
                // new id stored, the agency data.
                getOtherDetailWithDname(rows.get(i).getName(),"");
                mUserId_yewu = rows.get(i).getId();
                getAgency();

        return false;
            }
        });
    }

    private void initMenuforD(ArrayList<Doctor> rows) {
        mPopupMenu = new PopupMenu(Activity_PDinfo.this, mEtDName);
        Menu menu = mPopupMenu.getMenu();

            for (int i = 0;i<rows.size();i++){
                 // Each entry shows name, hospital and office joined by "-", so doctors with the
                 // same name can be told apart.
                 menu.add(Menu.NONE, i+1, i, rows.get(i).getName()+"-"+rows.get(i).getHospital()+"-"+rows.get(i).getOffice());
            }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}
                    // Focus moves away before the name is set, so the doctor watcher's focus check
                    // stops it from starting a new lookup for the picked name.
                    mEtDName.clearFocus();
                    mEtDoctorMobile.requestFocus();
                    mEtDName.setText(rows.get(i).getName());
                    mEtDepartment.setText(rows.get(i).getOffice());
                    mEtHospital.setText(rows.get(i).getHospital());
                // The doctor's mobile is overwritten only when the pick has one. Otherwise the
                // typed number stays.
                if(!TextUtils.isEmpty(rows.get(i).getMobile()))
                    mEtDoctorMobile.setText(rows.get(i).getMobile());
                // Refreshes the delivery fields for the current salesperson text and the picked
                // doctor.
                getOtherDetailWithDname(mEtPYewu.getText().toString(),rows.get(i).getName());
                doctorId = rows.get(i).getId();
                String jobPosition = rows.get(i).getJobPosition();
                // A pick without a title keeps the previous mDoctor_jobPosition and label. Titles
                // "1" to "4" also update the shown label.
                if(!TextUtils.isEmpty(jobPosition)){
                    mDoctor_jobPosition = jobPosition;
                    if(jobPosition.equals("1")){
                         mDoctorOrderType.setText("医师");
                    }else  if(jobPosition.equals("2")){
                         mDoctorOrderType.setText("主治医师");
                    }else  if(jobPosition.equals("3")){
                         mDoctorOrderType.setText("副主任医师");
                    }else  if(jobPosition.equals("4")){
                        mDoctorOrderType.setText("主任医师");
                    }
                }

                return false;
            }
        });
    }

    private void initMenuforH(ArrayList<Hostpital> rows) {
        mPopupMenu = new PopupMenu(Activity_PDinfo.this, mEtHospital);
        Menu menu = mPopupMenu.getMenu();

        for (int i = 0;i<rows.size();i++){
            menu.add(Menu.NONE, i+1, i, rows.get(i).getName());
        }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}

                    // Sets the hospital name only. The hospital field lost focus in OK_COS before
                    // this menu opened, so the watcher does not fire again.
                    mEtHospital.setText(rows.get(i).getName());

                return false;
            }
        });
    }

    private void initMenuforIlln(ArrayList<PatientIllne> rows) {
        mPopupMenu = new PopupMenu(Activity_PDinfo.this, mEtPIllnessDiagnose);
        Menu menu = mPopupMenu.getMenu();

        for (int i = 0;i<rows.size();i++){
            menu.add(Menu.NONE, i+1, i, rows.get(i).getName());
        }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}

                    // Focus moves to the history field before the text is set, so the diagnosis
                    // watcher's focus check blocks a repeat lookup.
                    mEtPIllnessDiagnose.clearFocus();
                    mEtMedHistory.requestFocus();
                    mEtPIllnessDiagnose.setText(rows.get(i).getName());

                return false;
            }
        });
    }

    //订单类型
    private void initMenuforPatientorderType(ArrayList<String> rows) {
        // Order-type popup anchored to the order-type label. It must be given a non-null list,
        // which initTypeData builds only when several types exist.
        mPopupMenu = new PopupMenu(Activity_PDinfo.this,mPatientOrderType);
        Menu menu = mPopupMenu.getMenu();

        for (int i = 0;i<rows.size();i++){
            menu.add(Menu.NONE, i+1, i, rows.get(i));
        }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}

                mPatientOrderType.setText(rows.get(i));
                // Finds the key for the picked label by scanning every entry. If two keys shared a
                // label, the last one in key order would win.
                Iterator<Map.Entry<String, String>> iterator = mPatientorderType_Map.entrySet().iterator();
                while(iterator.hasNext()){
                    Map.Entry<String, String> next = iterator.next();
                    String value = next.getValue();
                    if(value.equals(rows.get(i))){
                        mPatient_orderType_key = next.getKey();
                    }
                }

                return false;
            }
        });
    }

    private void initMenuforDoctororderType(ArrayList<String> rows) {
        // Title popup. Its first entry is the "=请选择=" placeholder from the title map.
        mPopupMenu = new PopupMenu(Activity_PDinfo.this,mDoctorOrderType);
        Menu menu = mPopupMenu.getMenu();

        for (int i = 0;i<rows.size();i++){
            menu.add(Menu.NONE, i+1, i, rows.get(i));
        }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}

                mDoctorOrderType.setText(rows.get(i));
                // Maps the picked label back to codes "1" to "4". The placeholder matches no
                // branch, so the shown text changes but mDoctor_jobPosition keeps its previous
                // value.
                if(rows.get(i).equals("医师")){
                    mDoctor_jobPosition = "1";
                    mDoctor_jobPosition="1";
                }else if(rows.get(i).equals("主治医师")){
                    mDoctor_jobPosition = "2";

                }else if(rows.get(i).equals("副主任医师")){
                    mDoctor_jobPosition = "3";

                }else if(rows.get(i).equals("主任医师")){
                    mDoctor_jobPosition = "4";

                }

                return false;
            }
        });
    }

    private void initMenuforP(ArrayList<Patient> rows) {
        // Patient popup anchored to the name field. A pick fills the patient and delivery fields
        // and sets patientId.
        mPopupMenu = new PopupMenu(Activity_PDinfo.this, mEtPName);
        Menu menu = mPopupMenu.getMenu();

        for (int i = 0;i<rows.size();i++){
            menu.add(Menu.NONE, i+1, i, rows.get(i).getName());
        }
        if (rows.size()>0){
            menu.add(Menu.NONE, rows.size()+1, rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int i = item.getItemId()-1;
                if(i ==rows.size()){return false;}
                    // Focus moves to the age field before the name is set, so the name watcher
                    // does not start another lookup.
                    mEtPName.clearFocus();
                    mEtPAge.requestFocus();
                    mEtPName.setText(rows.get(i).getName());
                    mEtPAge.setText(rows.get(i).getAge());
                    mEtPAddress.setText(rows.get(i).getAddr());
                patientId = rows.get(i).getId();
                    mEtPCount.setText(rows.get(i).getReportCount());
                    mEtCPostcode.setText(rows.get(i).getPostCode());
                    mEtCName.setText(rows.get(i).getRecieveName());
                    mEtCAddress.setText(rows.get(i).getRecieveAddr());
                    mEt_c_phone.setText(rows.get(i).getRecievePhone());
                    mEtPIllnessDiagnose.setText(rows.get(i).getIllnessDiagnose());
                    mEtMedHistory.setText(rows.get(i).getMedHistory());
                String orderType = rows.get(i).getOrderType();
                // The patient's stored order type is applied only when it is one of the allowed
                // keys passed in. Otherwise the current selection stays.
                if(mList.contains(orderType)){
                    mPatientOrderType.setText(mPatientorderType_Map.get(orderType));
                    mPatient_orderType_key = orderType;
                }

                // An empty, null or "L" test type selects L. "K" selects K. Any other non-empty
                // value leaves the radios and flags unchanged.
                if (!TextUtils.isEmpty(rows.get(i).getTestType())&&rows.get(i).getTestType()!=null
                        &&!rows.get(i).getTestType().equals("L")) {
                        if (rows.get(i).getTestType().equals("K")) {

                            IsK = true;
                            mPatient_testType = "K";
                            mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_noselect);
                            mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_select);

                        }
                }else {
                        IsL =true;
                        IsK = false;
                        mPatient_testType = "L";
                        mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_noselect);
                        mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_select);
                }
                if(Constant_askme.isToast){
                    ToastUtil.showToast(Activity_PDinfo.this,patientId+"患者ID");
                }
                // An empty gender or "1" selects man. Any other non-empty value selects woman.
                // Both branches keep the flags and icons mutually exclusive.
                if (!TextUtils.isEmpty(rows.get(i).getGender())&&!rows.get(i).getGender().equals("1")) {
                        manisCheck = false;
                        womanisCheck = true;
                        mRbMan.setBackgroundResource(R.mipmap.icon_noselect);
                        mRbWoman.setBackgroundResource(R.mipmap.icon_select);
                }else {
                        manisCheck =true;
                        womanisCheck = false;
                        mRbMan.setBackgroundResource(R.mipmap.icon_select);
                        mRbWoman.setBackgroundResource(R.mipmap.icon_noselect);
                }

                return false;
            }
        });
    }

    private void initData() {
        mTvBack.setVisibility(View.VISIBLE);
     // Wires the title-bar confirm and the next button to turnnext.
     GoToNext();
        // Initial fill of the delivery fields for the salesperson set by initUI, with no doctor
        // name.
        getOtherDetailWithDname(mEtPYewu.getText().toString(),"");  //姓名查询
        mEtPYewu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String yewuName = mEtPYewu.getText().toString();
                // Unlike the other watchers, this one has no focus check, so text set in code,
                // such as a salesperson pick, also sends a request at two or more characters.
                if(yewuName.length()>=2){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                requestToGetOtherDetail("https://iam.sample.example:8444/AjaxItem/SpecialGet.cspx",yewuName,"");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and only opens the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false after opening the dialog stops the default back handling, so the
            // screen closes only through the dialog.
            GiveUp();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void GiveUp() {
        // The dialog is not cancelable; only "是" finishes the screen. Offline, the check only
        // shows its toast first.
        isWifiDisconnected();
        // "否" just dismisses the dialog. "是" finishes the activity.
        new AlertDialog.Builder(this).setTitle("温馨提示").setCancelable(false).setMessage("是否放弃本次操作")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    public String getURLToPro() {
        // Takes the hospital name's initial letters from PinyinUtils.getAlpha and sends them
        // unencoded as doctor_hospitalPinyin. The typed email is read here, not in turnnext.
        String dhospitalPinyin = mEtHospital.getText().toString();
        String alpha = PinyinUtils.getAlpha(dhospitalPinyin);
        mPatient_email = mEtCEmail.getText().toString();
        mDoctor_hospitalPinyin = alpha;
        if(Constant_askme.isToast){
            ToastUtil.showToast(Activity_PDinfo.this,"首字母是:"+alpha.toLowerCase());
        }

        // Typed values are encoded, so "&", "#" or "=" in them cannot break the URL. Unset fields
        // are concatenated as the text "null". For example, doctor_jobPosition=null is sent when
        // no title was picked in this session. Only patientId and doctorId are
        // replaced by "" when empty. turnnext() must have filled the m* fields before this is
        // called.
        String url = "https://iam.sample.example:8444/AjaxSellOrder/Insert.cspx?"+
                    "patient_mobile=" + Uri.encode(mPatient_mobile) +
                    "&patientId=" + (TextUtils.isEmpty(patientId)?"":patientId) + "&" +
                    "patient_name=" + Uri.encode(mPatient_name) + "&" +
                    "patient_gender=" + mPatient_gender + "&" +
                    "patient_age=" + Uri.encode(mPatient_age) + "&" +
                    "patient_addr=" + Uri.encode(mPatient_addr) + "&" +
                    "patient_illnessDiagnose=" + Uri.encode(mPatient_illnessDiagnose) + "&" +
                    "patient_orderType=" + mPatient_orderType_key + "&" +
                    "doctor_name=" + Uri.encode(mDoctor_name) + "&" +
                    "doctor_hospital=" + Uri.encode(mDoctor_hospital) + "&" +
                    "doctor_office=" + Uri.encode(mDoctor_office) + "&"+
                    "doctorId=" + (TextUtils.isEmpty(doctorId)?"":doctorId) + "&" +
                    "doctor_hospitalPinyin=" + mDoctor_hospitalPinyin + "&" +
                    "doctor_mobile=" + Uri.encode(mDoctor_mobile) + "&" +
                    "userId=" + mUserId_yewu + "&" +
                    "patient_isInvoice=" + mPatient_isInvoice + "&" +
                    "patient_medHistory=" + Uri.encode(mPatient_medHistory) + "&" +
                    "patient_hospitalId=" + Uri.encode(mPatient_hospitalId) + "&" +
                    "patient_bedId=" + Uri.encode(mPatient_bedId) + "&" +
                     "doctor_jobPosition=" + mDoctor_jobPosition + "&" +
                     "patient_isEReport=" + mPatient_isEReport + "&" +
                     "patient_reportCount=" + Uri.encode(mPatient_reportCount) + "&" +
                     "patient_postCode=" + Uri.encode(mPatient_postCode) + "&" +
                     "patient_recieveName=" + Uri.encode(mPatient_recieveName) + "&" +
                     "patient_recieveAddr=" + Uri.encode(mPatient_recieveAddr) + "&" +
                     "patient_recievePhone=" + Uri.encode(mPatient_recievePhone) + "&" +
                     "patient_testType=" + mPatient_testType + "&" +
                     "patient_email=" + Uri.encode(mPatient_email) + "&" +
                     "patient_memo=" + Uri.encode(mPatient_none);
        // The returned string is only passed on through intent extras. Nothing here sends it.
        return url;
    }

    private void GoToNext() {
        // The title-bar confirm and the next button both run the same turnnext.
        mPName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnnext();
            }
        });
        mBtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnnext();
            }
        });
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast. Only when
     * every check passes does it build the insert URL and open the next screen. Offline it does
     * nothing, because isWifiDisconnected() returns true when there is no connection.
     */
    private void turnnext() {
        if (!isWifiDisconnected()) {
                // Eleven digits starting with 1 whose second digit is 3 to 9. For example,
                // "13812345678" passes and "12345678901" fails.
                String mTelRegex =  "[1][3456789]\\d{9}";
                mPatient_mobile = isEmpty(mEtPPhone.getText().toString());

                  // The value "无" skips the format check. An empty field becomes "" through
                  // isEmpty and fails the regex, so the phone is effectively required.
                  if(!mPatient_mobile.equals("无")&&!mPatient_mobile.matches(mTelRegex)){
                      ToastUtil.showToast(Activity_PDinfo.this,"请检查患者手机号");
                      return;
              }
                mPatient_name = mEtPName.getText().toString();
                    // With neither gender selected, mPatient_gender is cleared, so the later
                    // required-field check stops the submit. Woman is sent as "2".
                    if (manisCheck && !womanisCheck) {
                        // The man side is sent as "1".
                        mPatient_gender = "1";
                    } else if (!manisCheck && womanisCheck) {
                        mPatient_gender = "2";
                    } else {
                        mPatient_gender = "";
                    }

                mPatient_age = mEtPAge.getText().toString();
                mPatient_addr = mEtPAddress.getText().toString();
                // isEmpty turns null, empty and the placeholder words into "", so a placeholder
                // left in a field counts as missing in the check below.
                mPatient_illnessDiagnose = isEmpty(mEtPIllnessDiagnose.getText().toString());
                mPatient_medHistory = isEmpty(mEtMedHistory.getText().toString());
                mPatient_hospitalId = isEmpty(mEtHospitalId.getText().toString());
                mPatient_bedId = isEmpty(mEtBedId.getText().toString());
                // Diagnosis, bed id, hospital id, history, address, age and name must all be
                // non-empty. The first failure shows the toast and returns.
                if (TextUtils.isEmpty(mPatient_illnessDiagnose) || TextUtils.isEmpty(mPatient_bedId) || TextUtils.isEmpty(mPatient_hospitalId)
                        || TextUtils.isEmpty(mPatient_medHistory) || TextUtils.isEmpty(mPatient_addr) || TextUtils.isEmpty(mPatient_age) || TextUtils.isEmpty(mPatient_name)) {
                    ToastUtil.showToast(Activity_PDinfo.this, "患者信息未填写完整,请重新输入");
                    return;
                }
                mPatient_reportCount = isEmpty(mEtPCount.getText().toString());
                mPatient_postCode = isEmpty(mEtCPostcode.getText().toString());
                mPatient_recieveName = isEmpty(mEtCName.getText().toString());
                mPatient_recieveAddr = isEmpty(mEtCAddress.getText().toString());
                mPatient_recievePhone = isEmpty(mEt_c_phone.getText().toString());

                // Maps the four known labels to their keys. Any other label keeps whatever key was
                // set earlier, for example by a menu pick or a prefill.
                if ("中心订单".equals(mPatientOrderType.getText().toString())){
                    mPatient_orderType_key = "30-Cxx-01" ;
                }else if ("零售代理订单".equals(mPatientOrderType.getText().toString()))
                {mPatient_orderType_key = "30-Cxx-02" ;}
                else if ("科研订单".equals(mPatientOrderType.getText().toString()))
                {mPatient_orderType_key = "30-Cxx-03";}
        else if ("零售直营订单".equals(mPatientOrderType.getText().toString()))
        {mPatient_orderType_key = "30-Cxx-04";}
             // K is tested first, and with neither L nor K selected the submit stops with a toast.
             if(IsK){
                 mPatient_testType = "K";
             }else if(IsL){
                 mPatient_testType = "L";
             }else{
                 ToastUtil.showToast(Activity_PDinfo.this,"请选择检测类型!");
                 return;
             }
             mDoctor_name = isEmpty(mEtDName.getText().toString());

            mDoctor_office = isEmpty(mEtDepartment.getText().toString());
            mDoctor_hospital = isEmpty(mEtHospital.getText().toString());
            mDoctor_mobile = isEmpty(mEtDoctorMobile.getText().toString());
            mPatient_isInvoice = isInvoice?"1":"0";
            mPatient_isEReport = IsEReport?"1":"0";
            mPatient_none = isEmpty(mEtPNone.getText().toString());
                 // Doctor name and office are required unless mIsAgency is exactly "true". The
                 // name is checked before the office, and each has its own toast.
                 if(TextUtils.isEmpty(mIsAgency)||!mIsAgency.equals("true")) {
                     if (TextUtils.isEmpty(mDoctor_name) || "".equals(mDoctor_name)) {
                         ToastUtil.showToast(Activity_PDinfo.this, "请填写医生姓名!");
                         return;
                     } else if (TextUtils.isEmpty(mDoctor_office) || "".equals(mDoctor_office)) {
                         ToastUtil.showToast(Activity_PDinfo.this, "请填写医生科室!");
                         return;
                     }
                 }
                    // This is where a cleared gender stops the submit, together with name, age and
                    // address.
                    if (TextUtils.isEmpty(mPatient_name)||TextUtils.isEmpty(mPatient_gender)
                            ||TextUtils.isEmpty(mPatient_age)||TextUtils.isEmpty(mPatient_addr)) {
                        ToastUtil.showToast(Activity_PDinfo.this, "请完善患者所有必填信息!");
                        return;
                    }

                // The URL is built once here, and every branch below passes it on as the "url"
                // extra.
                String url = getURLToPro();
                // Branch priority: a zhinan order first, then last projects, then most projects,
                // then an order being changed, and otherwise a new project selection.
                if (!TextUtils.isEmpty(mZhinan)){
                    Intent intent = new Intent(Activity_PDinfo.this, Activity_project_verify_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putExtra("url", url);
                    intent.putExtra("name", mPatient_name);
                    intent.putExtra("function", mFunction);
                    intent.putExtra("mCheckLastProject", mZhiNanList);
                    startActivity(intent);
                }else if (mCheckLastProject!=null){
                    // Copies price and sample-type codes into the chosen projects by position.
                    // This relies on the OK_LAST_MOST reply having filled mLastMostOrders with at
                    // least as many rows in the same order.
                    for (int i = 0;i<mCheckLastProject.size();i++){
                        mCheckLastProject.get(i).setPrice(mLastMostOrders.get(i).getPrice());
                        mCheckLastProject.get(i).setSampleTypeCode(mLastMostOrders.get(i).getSampleTypeCode());
                        mCheckLastProject.get(i).setSrcSampleTypeCode(mLastMostOrders.get(i).getSrcSampleTypeCode());
                    }
                    Intent intent = new Intent(Activity_PDinfo.this, Activity_project_verify_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putStringArrayListExtra("list",mList1);
                    intent.putExtra("url", url);
                    intent.putExtra("mSampleTypeCodeList",mSampleTypeCodeList);
                    intent.putExtra("name", mPatient_name);
                    intent.putExtra("function", mFunction);
                    intent.putExtra("mCheckLastProject", mCheckLastProject);
                    startActivity(intent);
                }else if (mCheckMostProject!=null){
                    // Same positional copy for the most-used projects, again reading
                    // mLastMostOrders by index.
                    for (int i = 0;i<mCheckMostProject.size();i++){

                        mCheckMostProject.get(i).setPrice(mLastMostOrders.get(i).getPrice());
                        mCheckMostProject.get(i).setSampleTypeCode(mLastMostOrders.get(i).getSampleTypeCode());
                        mCheckMostProject.get(i).setSrcSampleTypeCode(mLastMostOrders.get(i).getSrcSampleTypeCode());
                    }
                    Intent intent = new Intent(Activity_PDinfo.this, Activity_project_verify_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putStringArrayListExtra("list",mList1);
                    intent.putExtra("mSampleTypeCodeList",mSampleTypeCodeList);
                    intent.putExtra("url", url);
                    intent.putExtra("name", mPatient_name);
                    intent.putExtra("function", mFunction);
                    intent.putExtra("mCheckMostProject", mCheckMostProject);
                    startActivity(intent);
                }else if (mLastProject!=null){

                    Intent intent = new Intent(Activity_PDinfo.this, Activity_project_verify_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putStringArrayListExtra("list",mList1);
                    intent.putExtra("mSampleTypeCodeList",mSampleTypeCodeList);
                    intent.putExtra("url", url);
                    // Only the change-order branch passes the existing order number along with its
                    // project list.
                    intent.putExtra("orderNo",mViewProject.getOrderNo());
                    intent.putExtra("name", mPatient_name);
                    intent.putExtra("function", mFunction);
                    intent.putExtra("mCheckLastProject", mLastProject);
                    startActivity(intent);
                }else {
                    // With no preselected projects, the project selection screen is opened instead
                    // of the verify screen.
                    Intent intent = new Intent(Activity_PDinfo.this, Activity_project_demo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putStringArrayListExtra("list",mList1);
                    intent.putExtra("url", url);
                    intent.putExtra("function", mFunction);
                    intent.putExtra("name", mPatient_name);
                    startActivity(intent);
                }

            }
        }


    @NonNull
    private String isEmpty(String s) {
        // Normalizes form text: null, "" and the placeholder words "必填" and "选填" all become "",
        // and anything else is returned unchanged, so the result is never null.
        if (!TextUtils.isEmpty(s)&&(s.equals("必填")||s.equals("选填"))) s="";
        else if (TextUtils.isEmpty(s))s="";
        return s;
    }

    private void requestToALLUsername(String urlPath,String name,String orderTypeCode) throws IOException {
        // Sends the salesperson name and order-type key and blocks until the reply arrives, so it
        // must run off the main thread. The reply goes to OK_USERNAME_ALL.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("USERNAME")
                .params("key", name)
                .params("orderTypeCode", orderTypeCode)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_USERNAME_ALL,result).sendToTarget();
        } else {
            // An unsuccessful reply is closed without posting anything, so the UI does not react
            // at all.
            response.body().close();
        }
    }

    private void requestToAgency(String urlPath,String id) throws IOException {
        // Blocking request for the salesperson's agency data. Only a successful reply is posted,
        // as OK_AGENCY.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("agency")
                .params("userId", id)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_AGENCY,result).sendToTarget();
        }
    }

    private void requestforLastOrMost(String urlPath,String itemCodeList) throws IOException {
        // Blocking request with the joined project codes. A successful reply is posted as
        // OK_LAST_MOST.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("lastormost")
                .params("isVew", "0")
                .params("isCheck", "0")
                .params("itemCodeList", itemCodeList)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_LAST_MOST,result).sendToTarget();
        }
    }

    private void requestforPwithname(String urlPath,String name) throws IOException {
        // Patient name lookup. A successful reply body is posted as OK_PWHITN, and any other
        // status posts nothing.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("p_name")
                .params("name", name)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_PWHITN,result).sendToTarget();
        }
    }

    private void requestforPillwithname(String urlPath,String name) throws IOException {
        // Diagnosis lookup. A successful reply is posted as OK_PILLWHITN.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("pill_name")
                .params("name", name)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_PILLWHITN,result).sendToTarget();
        }
    }

    private void requestforD(String urlPath,String name) throws IOException {
        // Doctor name lookup. A successful reply is posted as OK_D.
        Response response = OkHttpUtils.post(urlPath)
                .params("name", name)
                .tag(this)
                .cacheKey("d")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_D,result).sendToTarget();
        }
    }

    private void requestToHos(String urlPath,String name) throws IOException {

        // Hospital lookup. Its reply is posted as OK_COS, and that handler case parses hospital
        // rows.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("hos")
                .params("name", name)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_COS,result).sendToTarget();
        }
    }

    private void requestToCuswithChange(String urlPath,String orderNo) throws IOException {
        // Fetches the ids for an existing order number. A successful reply is posted as
        // OK_COSWITHCHANGE.
        Response response = OkHttpUtils.post(urlPath).tag(this).cacheKey("orderNo").params("orderNo", orderNo).cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_COSWITHCHANGE,result).sendToTarget();
        }
    }

    private void requestToGetOtherDetail(String urlPath,String userName,String docterName) throws IOException {
        // Sends the salesperson and doctor names. A successful reply is posted as
        // OK_GETOTHERDETAIL, which fills the delivery fields.
        Response response = OkHttpUtils.post(urlPath)
                .tag(this)
                .cacheKey("GetOtherDetail")
                .params("userName", userName)
                .params("docterName", docterName)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_GETOTHERDETAIL,result).sendToTarget();
        }
    }

    /**
     * One ButterKnife click handler for the row toggles, clear buttons, menus, fill, search and
     * back actions. Each case tells its views apart by id.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text,R.id.tv_back_pic,R.id.tv_more,R.id.tv_man,R.id.rb_man,R.id.tv_woman,R.id.rb_woman,R.id.tv_patient_testType_l,R.id.rb_patient_testType_l,R.id.tv_patient_testType_k,R.id.rb_patient_testType_k,R.id.et_isInvoice,R.id.isInvoice,R.id.et_isEReport,R.id.isEReport,R.id.tv_p_name_clear,R.id.et_p_phone_clear,R.id.et_p_address_clear,R.id.et_medHistory_clear,R.id.et_hospitalId_clear,R.id.et_bedId_clear,R.id.tv_d_name_clear,R.id.tv_hospital_clear,R.id.et_doctor_mobile_clear,R.id.et_department_clear,R.id.et_c_postcode_clear,R.id.et_c_name_clear,R.id.et_c_phone_clear,R.id.et_c_address_clear,R.id.et_p_none_clear,R.id.ll_patient_orderType,R.id.ll_doctor_orderType,R.id.bt_yewu,R.id.tv_p_illnessDiagnose_clear,R.id.bt_padding,R.id.ll_showMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_showMore:
            case R.id.tv_more:
            case R.id.tv_back_pic:
                // The detail, more and arrow views all toggle the extra section and flip the arrow
                // icon to match.
                if (mLlMore.getVisibility()==View.GONE){
                    mLlMore.setVisibility(View.VISIBLE);
                    mTvBackPic.setBackgroundResource(R.mipmap.back_bg_b_u);
                }else {
                    mLlMore.setVisibility(View.GONE);
                    mTvBackPic.setBackgroundResource(R.mipmap.back_bg_b_d);
                }
                break;
            case R.id.bt_padding:
                // The flag flips before the list check. When it turns on, the fields are filled
                // from the first agency row. When it turns off, they are cleared along with the
                // memo, and invoice is reset to off.
                mIspadding = !mIspadding;
                if(mGetAgencies==null||mGetAgencies.size()==0) return;
                mGetAgency = mGetAgencies.get(0);
                if(mIspadding){
                    mBtPadding.setText("重新录入");
                    mEtPCount.setText(mGetAgency.getReportCount());
                    mEtCPostcode.setText(mGetAgency.getPostCode());
                    mEtCName.setText(mGetAgency.getRecieveName());
                    mEt_c_phone.setText(mGetAgency.getRecievePhone());
                    mEtCAddress.setText(mGetAgency.getRecieveAddr());
                    // getIsInvoice must be non-null, since equals is called on it. Only "1" turns
                    // invoice on.
                    if(mGetAgency.getIsInvoice().equals("1")){
                        isInvoice = true;
                        mEtIsInvoice.setBackgroundResource(R.mipmap.icon_select);
                    }else {
                        isInvoice=false;
                        mEtIsInvoice.setBackgroundResource(R.mipmap.icon_noselect);
                    }
                }else {
                    mBtPadding.setText("常用地址");
                    mEtPCount.setText("");
                    mEtCPostcode.setText("");
                    mEtCName.setText("");
                    mEt_c_phone.setText("");
                    mEtCAddress.setText("");
                    mEtPNone.setText("");
                    isInvoice=false;
                    mEtIsInvoice.setBackgroundResource(R.mipmap.icon_noselect);
                }
                break;
            case R.id.rb_man:
            case R.id.tv_man:
                // Tapping a selected gender clears it without selecting the other. Tapping an
                // unselected one selects it and clears the other.
                if (manisCheck) {
                    manisCheck = false;
                    mRbMan.setBackgroundResource(R.mipmap.icon_noselect);
                }else {
                    manisCheck = true;
                    womanisCheck=false;
                    mRbMan.setBackgroundResource(R.mipmap.icon_select);
                    mRbWoman.setBackgroundResource(R.mipmap.icon_noselect);
                }
                break;
            case R.id.rb_woman:
            case R.id.tv_woman:
                if (womanisCheck) {
                    womanisCheck = false;
                    mRbWoman.setBackgroundResource(R.mipmap.icon_noselect);
                }else {
                    womanisCheck = true;
                   manisCheck=false;
                    mRbMan.setBackgroundResource(R.mipmap.icon_noselect);
                    mRbWoman.setBackgroundResource(R.mipmap.icon_select);
                }
                break;

            case R.id.tv_p_illnessDiagnose_clear:
                mEtPIllnessDiagnose.setText("");
                mTvPIllnessDiagnoseClear.setVisibility(View.GONE);
                break;
//           患者姓名
            case R.id.tv_p_name_clear:
                mEtPName.setText("");
                mTvPNameClear.setVisibility(View.GONE);
                break;
//           患者电话
            case R.id.et_p_phone_clear:
                mEtPPhone.setText("");
                mEtPPhoneClear.setVisibility(View.GONE);
                break;
//           患者地址
            case R.id.et_p_address_clear:
                mEtPAddress.setText("");
                mEtPAddressClear.setVisibility(View.GONE);
                break;
//           订单类型
            case R.id.ll_patient_orderType:
                // Requires mPOrder, which exists only when several order types were passed in.
                initMenuforPatientorderType(mPOrder);
                mPopupMenu.show();

                break;
            case R.id.bt_yewu:
              new Thread(new Runnable() {
                   @Override
                   public void run() {
                       try {


                           // Maps the shown label to its key on the worker thread and then
                           // searches salespeople for the typed name. The matches open in a popup
                           // through OK_USERNAME_ALL.
                           if ("中心订单".equals(mPatientOrderType.getText().toString())) {
                               mPatient_orderType_key = "30-Cxx-01";
                           } else if ("零售代理订单".equals(mPatientOrderType.getText().toString())) {
                               mPatient_orderType_key = "30-Cxx-02";
                           } else if ("科研订单".equals(mPatientOrderType.getText().toString())) {
                               mPatient_orderType_key = "30-Cxx-03";
                           } else if ("零售直营订单".equals(mPatientOrderType.getText().toString())) {
                               mPatient_orderType_key = "30-Cxx-04";
                           }
                           requestToALLUsername("https://iam.sample.example:8444/AjaxSellor/Get.cspx",mEtPYewu.getText().toString(),mPatient_orderType_key);
                       } catch (IOException e) {
                           e.printStackTrace();
                       }
                   }
               }).start();


                break;
//检测类型
            case R.id.rb_patient_testType_l:
            case R.id.tv_patient_testType_l:
                // Toggles L. Turning it on clears K, and turning it off leaves neither selected.
                IsL = IsL ? false : true;
                if (IsL) {
                    IsK = false;
                    mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_select);
                    mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_noselect);
                }else {
                    mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_noselect);
                }
                break;
            case R.id.rb_patient_testType_k:
            case R.id.tv_patient_testType_k:
                // Toggles K, the mirror of the L case.
                IsK = IsK ? false : true;
                if (IsK) {
                    IsL = false ;
                    mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_select);
                    mRbPatientTestTypeL.setBackgroundResource(R.mipmap.icon_noselect);
                }else {
                    mRbPatientTestTypeK.setBackgroundResource(R.mipmap.icon_noselect);
                }
                break;
            case R.id.et_medHistory_clear:
                mEtMedHistory.setText("");
                mEtMedHistoryClear.setVisibility(View.GONE);
                break;
            case R.id.et_hospitalId_clear:
                mEtHospitalId.setText("");
                mEtHospitalIdClear.setVisibility(View.GONE);
                break;
            case R.id.et_bedId_clear:
                mEtBedId.setText("");
                mEtBedIdClear.setVisibility(View.GONE);
                break;
//           医生信息
            case R.id.tv_d_name_clear:
                mEtDName.setText("");
                mTvDNameClear.setVisibility(View.GONE);
                break;
            case R.id.tv_hospital_clear:
                mEtHospital.setText("");
                mTvHospitalClear.setVisibility(View.GONE);
                break;
            case R.id.et_doctor_mobile_clear:
                mEtDoctorMobile.setText("");
                mEtDoctorMobileClear.setVisibility(View.GONE);
                break;
            case R.id.et_department_clear:
                mEtDepartment.setText("");
                mEtDepartmentClear.setVisibility(View.GONE);
                break;
//           医生类型
            case R.id.ll_doctor_orderType:
                initMenuforDoctororderType(mDOrder);
                mPopupMenu.show();
                break;
//            寄送 信息
            case R.id.et_c_postcode_clear:
                mEtCPostcode.setText("");
                mEtCPostcodeClear.setVisibility(View.GONE);
                break;
            case R.id.et_c_name_clear:
                mEtCName.setText("");
                mEtCNameClear.setVisibility(View.GONE);
                break;
            case R.id.et_c_phone_clear:
                mEt_c_phone.setText("");
                mEtCPhoneClear.setVisibility(View.GONE);
                break;
            case R.id.et_c_address_clear:
                mEtCAddress.setText("");
                mEtCAddressClear.setVisibility(View.GONE);
                break;

            case R.id.et_isInvoice:
            case R.id.isInvoice:
                // Flips the invoice flag and its icon together.
                if (isInvoice) {
                    isInvoice = false;
                    mEtIsInvoice.setBackgroundResource(R.mipmap.icon_noselect);
                }else {
                    isInvoice = true;
                    mEtIsInvoice.setBackgroundResource(R.mipmap.icon_select);
                }
                break;
            case R.id.et_isEReport:
            case R.id.isEReport:
                // Flips the electronic report flag, which starts true from initUI, together with
                // its icon.
                if (IsEReport) {
                    IsEReport = false;
                    mEtIsEReport.setBackgroundResource(R.mipmap.icon_noselect);
                }else {
                    IsEReport = true;
                    mEtIsEReport.setBackgroundResource(R.mipmap.icon_select);
                }
                break;
            case R.id.et_p_none_clear:
                mEtPNone.setText("");
                mEtPNoneClear.setVisibility(View.GONE);
                break;
            case R.id.tv_back:
            // The back arrow and text open the same confirm dialog as the hardware back key.
            case R.id.tv_back_text:
                GiveUp();
                break;
        }
    }

    private void getUserInfo(Context context) {
        // Reads the first line of a private file. "name&mail" gives both parts. A line without "&"
        // gives the name and an email made of the name plus a fixed domain suffix.
        File fileDir = context.getFilesDir();
        File file = new File(fileDir, "uemail.txt");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line = br.readLine();
            String[] splits = line.split("&");
            if(splits.length>1){
                mUserEname = splits[0];
                mUseremail = splits[1];
            }else {
                mUserEname = splits[0];
                mUseremail = mUserEname+"@sample.example";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here whether reading succeeded or not. The reader wrapping it
            // is not closed separately.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void requestToGetZhiNanPprojectDetail(String url,String SN1, String SN2, String SN3, String SN4, String SN5) throws IOException {
        // Sends five codes, some possibly null, with the fixed flag, blocking on the calling
        // thread. A successful reply is posted as OK_GETZHINANPPROJECTDETAIL, and each of the two
        // zhinan threads calls this once.
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetZhiNanPprojectDetail")
                .params("SN1", SN1)
                .params("SN2", SN2)
                .params("SN3", SN3)
                .params("SN4", SN4)
                .params("SN5", SN5)
                .params("flag", "selectMainPrice")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result =response.body().string();
            mHandler.obtainMessage(OK_GETZHINANPPROJECTDETAIL,result).sendToTarget();
        }
    }
}
