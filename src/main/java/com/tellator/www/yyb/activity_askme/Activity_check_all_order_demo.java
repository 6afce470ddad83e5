/*
 * Builds a search form for orders from text inputs, date ranges picked in dialogs, fixed-choice
 * popup menus and server-filled popup menus. On confirm it packs every criterion into a
 * SearchResultbean and opens Activity_check_all_order_search. A server lookup runs on a new thread
 * per tap and posts the raw body to mHandler with a what code. mHandler then parses the body with
 * Gson on the main thread and shows a PopupMenu; a choice from that menu writes a label into the
 * input and a code into a _text field. The _text fields are the shared state: menu choices and
 * clear taps write them, and getData refreshes most of them from the displayed texts just before
 * the search starts.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.poductbean.SearchResultbean;
import com.tellator.www.yyb.poductbean.ZhongXin;
import com.tellator.www.yyb.poductbean.ZhongXinJson;
import com.tellator.www.yyb.poductbean.orderTypebean;
import com.tellator.www.yyb.poductbean.sysCategoryDept;
import com.tellator.www.yyb.poductbean.sysCategoryDeptJson;
import com.tellator.www.yyb.poductbean.sysDept;
import com.tellator.www.yyb.poductbean.sysDeptJson;
import com.tellator.www.yyb.poductbean.sysMainItemDept;
import com.tellator.www.yyb.poductbean.sysMainItemDeptJson;
import com.tellator.www.yyb.poductbean.sysProduct;
import com.tellator.www.yyb.poductbean.sysProductJson;
import com.tellator.www.yyb.poductbean.testTypebean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Response;

/**
 * Describe:搜索Activity
 */
public class Activity_check_all_order_demo extends AppCompatActivity {
    /**
     * Message what codes. Each request method posts its body with one of these, and
     * handleMessage's switch uses the code to choose the Gson class and the menu builder, so the
     * values must stay distinct.
     */
    private static final int OK_SYSPRODUCT = 1;
    private static final int OK_ORDERSEARCH = 2;
    private static final int OK_SYSCATEGORYDEPT = 3;
    private static final int OK_SYSMAINITEMDEPT = 4;
    private static final int OK_SYSDEPT = 5;
    private static final int OK_ZHONGXIN = 7;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    /**
     * Tracks whether ll_show_all is shown. The ll_showMore case flips this flag and the view state
     * together, which keeps the two in step.
     */
    private boolean IsShow = false;//判断是否显示context
    /**
     * Holds the displayed order-type label that getData reads to pick a code.
     */
    private String mDingdanleixing_name;
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    @Bind(R.id.et_yewu)
    EditText mEtYewu;
    @Bind(R.id.et_yisheng)
    EditText mEtYisheng;
    @Bind(R.id.et_haunzhe)
    EditText mEtHaunzhe;
    @Bind(R.id.et_dingdan)
    EditText mEtDingdan;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.tv_back_pic)
    TextView mTvBackPic;
    @Bind(R.id.bt_padding)
    Button mBtPadding;
    @Bind(R.id.ll_showMore)
    LinearLayout mLlShowMore;
    @Bind(R.id.tv_shegnhe_begin)
    TextView mTvShegnheBegin;
    @Bind(R.id.ll_shegnhe_begin)
    LinearLayout mLlShegnheBegin;
    @Bind(R.id.tv_shegnhe_end)
    TextView mTvShegnheEnd;
    @Bind(R.id.ll_shegnhe_end)
    LinearLayout mLlShegnheEnd;
    @Bind(R.id.tv_baogao_begin)
    TextView mTvBaogaoBegin;
    @Bind(R.id.ll_baogao_begin)
    LinearLayout mLlBaogaoBegin;
    @Bind(R.id.tv_baogao_end)
    TextView mTvBaogaoEnd;
    @Bind(R.id.bt_baogao_end)
    LinearLayout mBtBaogaoEnd;
    @Bind(R.id.et_chanpingxian)
    EditText mEtChanpingxian;
    @Bind(R.id.im_chanpingxian)
    LinearLayout mImChanpingxian;
    @Bind(R.id.et_jainceleibie)
    EditText mEtJainceleibie;
    @Bind(R.id.im_jainceleibie)
    LinearLayout mImJainceleibie;
    @Bind(R.id.et_jiancexiangmu)
    EditText mEtJiancexiangmu;
    @Bind(R.id.im_jiancexiangmu)
    LinearLayout mImJiancexiangmu;
    @Bind(R.id.et_zhognxinmingcheng)
    EditText mEtZhognxinmingcheng;
    @Bind(R.id.im_zhognxinmingcheng)
    LinearLayout mImZhognxinmingcheng;
    @Bind(R.id.et_jaincedi)
    EditText mEtJaincedi;
    @Bind(R.id.im_jaincedi)
    LinearLayout mImJaincedi;
    @Bind(R.id.et_jianceleixing)
    TextView mEtJianceleixing;
    @Bind(R.id.im_jianceleixing)
    LinearLayout mImJianceleixing;
    @Bind(R.id.et_dingdanleixing)
    TextView mEtDingdanleixing;
    @Bind(R.id.im_dingdanleixing)
    LinearLayout mImDingdanleixing;
    @Bind(R.id.ll_show_all)
    LinearLayout mLlShowAll;
    @Bind(R.id.bt_next)
    Button mBtNext;
    @Bind(R.id.et_yewu_clear)
    ImageView mEtYewuClear;
    @Bind(R.id.et_yisheng_clear)
    ImageView mEtYishengClear;
    @Bind(R.id.et_haunzhe_clear)
    ImageView mEtHaunzheClear;
    @Bind(R.id.et_dingdan_clear)
    ImageView mEtDingdanClear;
    @Bind(R.id.et_chanpingxian_clear)
    ImageView mEtChanpingxianClear;
    @Bind(R.id.et_jainceleibie_clear)
    ImageView mEtJainceleibieClear;
    @Bind(R.id.et_jiancexiangmu_clear)
    ImageView mEtJiancexiangmuClear;
    @Bind(R.id.et_zhognxinmingcheng_clear)
    ImageView mEtZhognxinmingchengClear;
    @Bind(R.id.et_jaincedi_clear)
    ImageView mEtJaincediClear;
    @Bind(R.id.et_jianceleixing_clear)
    ImageView mEtJianceleixingClear;
    @Bind(R.id.et_dingdanleixing_clear)
    ImageView mEtDingdanleixingClear;
    @Bind(R.id.tv_begintime_clear)
    ImageView mTvBegintimeClear;
    @Bind(R.id.tv_shegnhe_begin_clear)
    ImageView mTvShegnheBeginClear;
    @Bind(R.id.tv_baogao_begin_clear)
    ImageView mTvBaogaoBeginClear;

    /**
     * Only one popup exists at a time. Every initMenufor method replaces this reference and each
     * caller shows it right after building, so show always opens the menu just built.
     */
    private PopupMenu mPopupMenu;//弹出选择菜单
    /**
     * mTestTypeCode and mOrderTyCode are written by the fixed menus' clicks. getData derives the
     * codes sent with the search from the displayed labels instead.
     */
    private String mTestTypeCode = "";//检测类型
    private String mOrderTyCode = "";//订单类型
    /**
     * Criteria handed to the search page. Each starts empty, and the empty string stands for a
     * criterion left unset, so an untouched form sends only empty strings.
     */
    private String mBegintime_text = "";//开始时间
    private String mEndtime_text = "";//结束时间
    private String mEtYewu_text = "";//业务员
    private String mEtYisheng_text = "";//医生
    private String mHaunzhe_text = "";//患者
    private String mDingdan_text = "";//订单编号
    private String mShegnheBegin_text = "";//申请开始时间
    private String mShegnheEnd_text = "";//申请结束时间
    private String mBaogaoBegin_text = "";//报告开始时间
    private String mBaogaoEnd_text = "";//报告结束时间
    /**
     * The five server-backed criteria are written only by menu clicks and emptied only by clear
     * taps. getData does not read their inputs, so text typed but never picked from a menu is not
     * sent.
     */
    private String mChanpingxian_text = "";//产品线
    private String mJainceleibie_text = "";//检测类别
    private String mJiancexiangmu_text = "";//检测项目
    private String mZhognxinmingcheng_text = "";//中心名称
    private String mJianceleixing_text = "";//检测类型
    private String mDingdanleixing_text = "";//订单类型
    private String mEtJaincedi_text = "";//检测地
    /**
     * Fixed choice lists filled in initUI. Their labels are also matched literally in getData.
     */
    private ArrayList<orderTypebean> mOrderTy;//订单类型
    private ArrayList<testTypebean> mTestType;//检测类型
    /**
     * Created as a field with the no-argument Handler constructor, so it is tied to the main
     * looper. The worker threads' results are therefore handled on the main thread, where the
     * PopupMenu can be built and shown.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            //返回内容不为空且不为false
            if (!TextUtils.isEmpty(msg.obj + "") && !msg.obj.toString().equals("false")) {
                sysProductJson sys_productJson;
                sysCategoryDeptJson sysCategoryDeptJson1;
                sysMainItemDeptJson sysMainItemDeptJson1;
                sysDeptJson sysDeptJson1;
                ZhongXinJson zhongXinJson;
                // Each case parses msg.obj into the JSON wrapper for its what code. A body that
                // does not fit that class throws JsonSyntaxException, which is printed, and the
                // message is dropped.
                switch (msg.what) {
                    //OK_SYSPRODUCT
                    case OK_SYSPRODUCT:
                        try {
                            sys_productJson = gson.fromJson(msg.obj.toString(), sysProductJson.class);
                            // A menu appears only when success is true and rows is non-empty;
                            // otherwise the tap that started the request shows nothing.
                            if (sys_productJson.getSuccess()) {
                                if (sys_productJson.getRows().size()!=0){
                                    // The builder replaces mPopupMenu before show, so the freshly
                                    // built menu is the one that opens.
                                    initMenuforSysProduct(sys_productJson.getRows());
                                    mPopupMenu.show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    // The remaining cases repeat the parse, check and show steps, each with its
                    // own wrapper class and menu builder.
                    case OK_SYSCATEGORYDEPT:
                        try {
                            sysCategoryDeptJson1 = gson
                                    .fromJson(msg.obj.toString(), sysCategoryDeptJson.class);
                            if (sysCategoryDeptJson1.getSuccess()) {
                                if (sysCategoryDeptJson1.getRows().size() != 0) {
                                    initMenuforSysCategoryDept(sysCategoryDeptJson1.getRows());
                                    mPopupMenu.show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_SYSMAINITEMDEPT:
                        try {
                            sysMainItemDeptJson1 = gson
                                    .fromJson(msg.obj.toString(), sysMainItemDeptJson.class);
                            if (sysMainItemDeptJson1.getSuccess()) {
                                if (sysMainItemDeptJson1.getRows().size() != 0) {
                                    initMenuforSysMainItemDept(sysMainItemDeptJson1.getRows());
                                    mPopupMenu.show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                    case OK_SYSDEPT:
                        try {
                            sysDeptJson1 = gson.fromJson(msg.obj.toString(), sysDeptJson.class);
                            if (sysDeptJson1.getSuccess()) {
                                if (sysDeptJson1.getRows().size() != 0) {
                                    initMenuforSysDept(sysDeptJson1.getRows());
                                    mPopupMenu.show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;

                    case OK_ZHONGXIN:
                        try {
                            // Center results use ZhongXinJson, and their menu entries are built
                            // from getCode rather than getName.
                            zhongXinJson = gson.fromJson(msg.obj.toString(), ZhongXinJson.class);
                            if (zhongXinJson.getSuccess()) {
                                if (zhongXinJson.getRows().size() != 0) {
                                    initMenuforSysZhongXin(zhongXinJson.getRows());
                                    mPopupMenu.show();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound by ButterKnife, or the bind call below throws.
        setContentView(R.layout.activity_check_all_order_demo_askme);
        //不自动弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Binding has to come before initUI, which dereferences the bound fields.
        ButterKnife.bind(this);//控件绑定
        initUI();
    }

    private void initUI() {
        // The title button p_name is relabelled and made visible as the confirm action; its click
        // does the same as bt_next.
        mPName.setText("确定");
        mPName.setVisibility(View.VISIBLE);
        //自动检索
        selfmotionSearch();
        //医生、业务员、患者、订单编号、动态监听
        EditListenerWhitClear(mEtYewu, mEtYewuClear);
        // The four plain inputs get the reveal-on-typing clear behaviour here; the server-backed
        // inputs get theirs in selfmotionSearch.
        EditListenerWhitClear(mEtYisheng, mEtYishengClear);
        EditListenerWhitClear(mEtHaunzhe, mEtHaunzheClear);
        EditListenerWhitClear(mEtDingdan, mEtDingdanClear);
        //生成订单类型集合，传递的是类型code
        mOrderTy = new ArrayList<>();
        // These labels are what the menu shows and what getData compares to choose the code, so
        // they must stay identical to the literals there.
        mOrderTy.add(new orderTypebean("中心订单", "30-Cxx-01"));
        mOrderTy.add(new orderTypebean("零售代理订单", "30-Cxx-02"));
        mOrderTy.add(new orderTypebean("科研订单", "30-Cxx-03"));
        mOrderTy.add(new orderTypebean("零售直营订单", "30-Cxx-04"));
        //生成检测类型集合，传递的检测类型code
        mTestType = new ArrayList<>();
        // The same rule applies to the test-type labels and the L and K codes in getData.
        mTestType.add(new testTypebean("临床检测", "L"));
        mTestType.add(new testTypebean("科研检测", "K"));
    }

    /**
     * These watchers start no request. They only reveal each field's clear image once the focused
     * field reaches a length threshold; the query itself runs when the im_ row is tapped.
     */
    private void selfmotionSearch() {
        //自动搜索产品线
        mEtChanpingxian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String Dname = mEtChanpingxian.getText().toString();
                // The focus check keeps a setText that happens while the field is unfocused from
                // revealing the icon. Two characters are needed here, while the center-name field
                // below needs only one.
                if (Dname.length() >= 2 && mEtChanpingxian.hasFocus()) {
                    mEtChanpingxianClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //自动搜索检测类别
        mEtJainceleibie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String Dname = mEtJainceleibie.getText().toString();
                if (Dname.length() >= 2 && mEtJainceleibie.hasFocus()) {
                    mEtJainceleibieClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //自动搜索检测项目
        mEtJiancexiangmu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String Dname = mEtJiancexiangmu.getText().toString();
                if (Dname.length() >= 2 && mEtJiancexiangmu.hasFocus()) {
                    mEtJiancexiangmuClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //自动搜索中心名称
        mEtZhognxinmingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String Dname = mEtZhognxinmingcheng.getText().toString();
                // The center-name field reveals its clear icon from the first character, not the
                // second.
                if (Dname.length() >= 1 && mEtZhognxinmingcheng.hasFocus()) {
                    mEtZhognxinmingchengClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //自动搜索检测地
        mEtJaincedi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String Dname = mEtJaincedi.getText().toString();
                if (Dname.length() >= 2 && mEtJaincedi.hasFocus()) {
                    mEtJaincediClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //获取当前日期
    private int year;
    /**
     * Scratch fields filled by date() right before each dialog. month is zero-based as Calendar
     * returns it, which is also what DatePickerDialog expects.
     */
    private int month;
    private int day;

    /**
     * Reads the current date on every call, so each dialog opens on today rather than on the
     * previous selection.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);    // 获取当前年份
        month = c.get(Calendar.MONTH);// 获取当前月份
        day = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
    }

    //限制输入个字判断是否显示清空按钮
    private void EditListenerWhitClear(final EditText etPName, final ImageView tvPNameClear) {
        // The icon is only ever shown here; hiding it happens in the matching clear case of
        // onClick.
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String  PName = etPName.getText().toString();
                if (PName.length() >= 2 && etPName.hasFocus()) {
                    tvPNameClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every id listed here gets a debouncing click listener that calls this method, so a case
     * added below needs its id added here too.
     */
    @OnClick({R.id.tv_back_text, R.id.p_name,
            R.id.tv_begintime, R.id.bt_begintime,
            R.id.tv_endtime, R.id.bt_endtime,
            R.id.ll_showMore, R.id.tv_shegnhe_begin,
            R.id.ll_shegnhe_begin, R.id.tv_shegnhe_end,
            R.id.ll_shegnhe_end, R.id.tv_baogao_begin,
            R.id.ll_baogao_begin, R.id.tv_baogao_end,
            R.id.bt_baogao_end, R.id.im_chanpingxian,
            R.id.im_jainceleibie, R.id.im_jiancexiangmu,
            R.id.im_zhognxinmingcheng, R.id.im_jaincedi,
            R.id.im_jianceleixing, R.id.im_dingdanleixing, R.id.tv_back, R.id.bt_next,
            R.id.et_yewu_clear, R.id.et_yisheng_clear, R.id.et_haunzhe_clear,
            R.id.et_dingdan_clear, R.id.et_chanpingxian_clear, R.id.et_jainceleibie_clear,
            R.id.et_jiancexiangmu_clear, R.id.et_zhognxinmingcheng_clear,
            R.id.et_jaincedi_clear, R.id.et_jianceleixing, R.id.et_dingdanleixing,
            R.id.et_jianceleixing_clear, R.id.et_dingdanleixing_clear, R.id.tv_begintime_clear,
            R.id.tv_shegnhe_begin_clear, R.id.tv_baogao_begin_clear
    })
    public void onClick(View view) {
        // These locals capture each field's text on the main thread at tap time. Each is assigned
        // once, so the anonymous Runnable may capture it.
        String Chanpingxian;
        String Jainceleibie;
        String Jiancexiangmu;
        String Zhognxinmingcheng;
        String Jaincedi;
        switch (view.getId()) {
            //返回按钮
            case R.id.tv_back:
            case R.id.tv_back_text:
                // Both back ids close the form with finish; none of the entered criteria are kept.
                finish();
                break;
            case R.id.p_name:
            // Both ids build the search. The seventeen criteria go into SearchResultbean by
            // position, and all are Strings, so swapping two arguments still compiles and sends
            // the wrong criterion.
            case R.id.bt_next://下一步
                // getData must run first. It refreshes the date, text and type criteria from the
                // views, while the server-backed criteria keep what menu clicks stored.
                getData();//获取检索条件
                //将检索的内容传递到搜索结果页面
                SearchResultbean searchResultbean = new SearchResultbean(mBegintime_text,
                        mEndtime_text,mEtYewu_text,mEtYisheng_text,
                        mHaunzhe_text,mDingdan_text,mShegnheBegin_text,
                        mShegnheEnd_text,mBaogaoBegin_text,mBaogaoEnd_text,
                        mChanpingxian_text,mJainceleibie_text,mJiancexiangmu_text,
                        mZhognxinmingcheng_text,mEtJaincedi_text,mJianceleixing_text,
                        mDingdanleixing_text);
                // The bean is stored under the key searchResultbean, so the receiving activity
                // must read that same key; putExtra only accepts it because it is Serializable or
                // Parcelable.
                Intent intent = new Intent(this, Activity_check_all_order_search.class);
                intent.putExtra("searchResultbean", searchResultbean);
                startActivity(intent);
                break;
            case R.id.bt_begintime://订单开始时间
            case R.id.tv_begintime:
                // The picker writes into the label only after the user confirms, but the clear
                // icon is shown at once, even if the dialog is then cancelled.
                datePickerDialog(mTvBegintime);
                mTvBegintimeClear.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_endtime://订单结束时间
            case R.id.tv_endtime:
                datePickerDialog(mTvEndtime);
                // The end-date pick reveals the begin clear icon because that one control resets
                // both ends of the range.
                mTvBegintimeClear.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_begintime_clear:
                // Restoring the placeholder text matters: getData maps exactly 开始时间 and 结束时间 to
                // empty, so any other reset text would be sent as a date.
                mTvBegintime.setText("开始时间");
                mTvEndtime.setText("结束时间");
                mBegintime_text = "";
                mEndtime_text = "";
                mTvBegintimeClear.setVisibility(View.GONE);
                break;
            case R.id.et_yewu_clear:
                mEtYewu.setText("");
                mEtYewu_text = "";
                mEtYewuClear.setVisibility(View.GONE);
                break;
            case R.id.et_yisheng_clear:
                mEtYisheng.setText("");
                mEtYisheng_text = "";
                mEtYishengClear.setVisibility(View.GONE);
                break;
            case R.id.et_haunzhe_clear:
                mEtHaunzhe.setText("");
                mHaunzhe_text = "";
                mEtHaunzheClear.setVisibility(View.GONE);
                break;
            case R.id.et_dingdan_clear:
                mEtDingdan.setText("");
                mDingdan_text = "";
                mEtDingdanClear.setVisibility(View.GONE);
                break;
            case R.id.ll_showMore://更多选项
                //用判断来选择显示哪个
                if (IsShow) {//如果显示
                    // The flag, the section's visibility and the arrow background change together
                    // in both branches.
                    IsShow = false;
                    mLlShowAll.setVisibility(View.GONE);
                    mTvBackPic.setBackgroundResource(R.mipmap.back_bg_b_r);
                } else {
                    IsShow = true;
                    mLlShowAll.setVisibility(View.VISIBLE);
                    mTvBackPic.setBackgroundResource(R.mipmap.back_bg_b_d);
                }
                break;
            case R.id.ll_shegnhe_begin://申请时间开始
            case R.id.tv_shegnhe_begin:
                datePickerDialog(mTvShegnheBegin);
                mTvShegnheBeginClear.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_shegnhe_end://申请时间结束
            case R.id.tv_shegnhe_end:
                datePickerDialog(mTvShegnheEnd);
                mTvShegnheBeginClear.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shegnhe_begin_clear:
                mTvShegnheBegin.setText("开始时间");
                mTvShegnheEnd.setText("结束时间");
                mShegnheBegin_text = "";
                mShegnheEnd_text = "";
                mTvShegnheBeginClear.setVisibility(View.GONE);
                break;
            case R.id.ll_baogao_begin://报告时间开始
            case R.id.tv_baogao_begin:
                datePickerDialog(mTvBaogaoBegin);
                mTvBaogaoBeginClear.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_baogao_end://报告时间结束
            case R.id.tv_baogao_end:
                datePickerDialog(mTvBaogaoEnd);
                mTvBaogaoBeginClear.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_baogao_begin_clear:
                mTvBaogaoBegin.setText("开始时间");
                mTvBaogaoEnd.setText("结束时间");
                mBaogaoBegin_text = "";
                mBaogaoEnd_text = "";
                mTvBaogaoBeginClear.setVisibility(View.GONE);
                break;
            case R.id.et_chanpingxian_clear:
                mEtChanpingxian.setText("");
                mChanpingxian_text = "";
                mEtChanpingxianClear.setVisibility(View.GONE);
                break;
            case R.id.im_chanpingxian://选择产品线
                Chanpingxian = mEtChanpingxian.getText().toString();
                // The request blocks on the network, so it runs on a fresh thread and its result
                // returns to the main thread through mHandler. An IOException is only printed and
                // leaves no menu.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Sends isOld 0, functionName autoGet and GetType sys_product, with
                            // the typed text as key; an empty input is sent as an empty key.
                            requestforSysProduct("https://api.example:8444/AjaxgetSelect/Get.cspx", "0", "autoGet",
                                    "sys_product", Chanpingxian);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;

            case R.id.et_jainceleibie_clear:
                mEtJainceleibie.setText("");
                mJainceleibie_text = "";
                mEtJainceleibieClear.setVisibility(View.GONE);
                break;
            case R.id.im_jainceleibie://选择检测类别
                Jainceleibie = mEtJainceleibie.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same form of request with GetType sys_category_dept.
                            requestforsysCategoryDept("https://api.example:8444/AjaxgetSelect/Get.cspx", "0", "autoGet",
                                    "sys_category_dept", Jainceleibie);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.et_jiancexiangmu_clear:
                mEtJiancexiangmu.setText("");
                mJiancexiangmu_text = "";
                mEtJiancexiangmuClear.setVisibility(View.GONE);
                break;
            case R.id.im_jiancexiangmu://选择检测项目
                Jiancexiangmu = mEtJiancexiangmu.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestforsysMainItemDept("https://api.example:8444/AjaxgetSelect/Get.cspx", "0", "autoGet"
                                    , "sys_mainItem_dept", Jiancexiangmu);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.et_zhognxinmingcheng_clear:
                mEtZhognxinmingcheng.setText("");
                mZhognxinmingcheng_text = "";
                mEtZhognxinmingchengClear.setVisibility(View.GONE);
                break;
            case R.id.im_zhognxinmingcheng://选择中心名称
                Zhognxinmingcheng = mEtZhognxinmingcheng.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The center query sends functionName userBelong and no GetType,
                            // through the four-argument requestforZhongxin.
                            requestforZhongxin("https://api.example:8444/AjaxgetSelect/Get.cspx", "0", "userBelong",
                                    Zhognxinmingcheng);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.et_jaincedi_clear:
                mEtJaincedi.setText("");
                mEtJaincedi_text = "";
                mEtJaincediClear.setVisibility(View.GONE);
                break;
            case R.id.im_jaincedi://选择检测地
                Jaincedi = mEtJaincedi.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestforsysDept("https://api.example:8444/AjaxgetSelect/Get.cspx", "0", "autoGet",
                                    "sys_dept", Jaincedi);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.et_jianceleixing://选择检测类型
            case R.id.im_jianceleixing:
                // The fixed-list menus need no request: the menu is built from mTestType and shown
                // straight away.
                initMenuforjianceleixing(mTestType);//生成菜单集合
                mPopupMenu.show();//显示菜单选择
                break;
            case R.id.et_jianceleixing_clear:
                mEtJianceleixingClear.setVisibility(View.GONE);
                // Resets the label to the placeholder 点击选择 rather than to empty, since getData
                // treats exactly that label as no selection.
                mEtJianceleixing.setText("点击选择");
                mJianceleixing_text = "";
                break;
            case R.id.et_dingdanleixing://选择订单类型
            case R.id.im_dingdanleixing:
                initMenuforDingdanleixing(mOrderTy);
                mPopupMenu.show();//显示菜单
                break;
            case R.id.et_dingdanleixing_clear:
                mEtDingdanleixingClear.setVisibility(View.GONE);
                mEtDingdanleixing.setText("点击选择");
                mDingdanleixing_text = "";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens a dialog preset to today and writes the chosen date into the given label. getData
     * later reads that label back, so the label text is itself the stored value.
     */
    private void datePickerDialog(final TextView bttime) {
        date();//初始项日期
        //因为每个控件的监听都是需要时间的显示不同的时间，因此要在点击的时候都调用一次
        //实例化一个日期对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_check_all_order_demo.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                          int dayOfMonth) {
                        //此处得到选择的时间，
                        String date = String.format("%d-%d-%d",
                                year, monthOfYear + 1, dayOfMonth);
                        bttime.setText(date);
                    }
                },
                year, month, day);
        datePickerDialog.show();
    }

    //定义网络请求获取sys_product数据
    private void requestforSysProduct(String url, String isold, String functionname,
                                      String getype, String key) throws IOException {
        // execute is synchronous and blocks the calling thread, so these request methods are
        // called only from the onClick runnables. Each request type has its own cacheKey, which
        // keeps cached bodies of different lookups apart.
        Response response = OkHttpUtils
                .post(url)
                .params("isOld", isold)
                .params("functionName", functionname)
                .params("GetType", getype)
                .params("key", key)
                .tag(this)
                .cacheKey("SysProduct")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // isSuccessful covers only 2xx statuses. A failing status closes the body and posts
        // nothing, so the user sees no menu.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // obtainMessage carries the body string as obj with the OK_ code as what, and
            // sendToTarget queues it on mHandler.
            mHandler.obtainMessage(OK_SYSPRODUCT, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Same as requestforSysProduct, with its own cacheKey and OK_SYSCATEGORYDEPT.
     */
    private void requestforsysCategoryDept(String url, String isold, String functionname,
                                           String getype, String key) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .params("isOld", isold)
                .params("functionName", functionname)
                .params("GetType", getype)
                .params("key", key)
                .tag(this)
                .cacheKey("sysCategoryDept")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_SYSCATEGORYDEPT, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Same pattern, posting with OK_SYSMAINITEMDEPT.
     */
    private void requestforsysMainItemDept(String url, String isold, String functionname,
                                           String getype, String key) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .params("isOld", isold)
                .params("functionName", functionname)
                .params("GetType", getype)
                .params("key", key)
                .tag(this)
                .cacheKey("sysMainItemDept")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_SYSMAINITEMDEPT, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Same pattern, posting with OK_SYSDEPT.
     */
    private void requestforsysDept(String url, String isold, String functionname,
                                   String getype, String key) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .params("isOld", isold)
                .params("functionName", functionname)
                .params("GetType", getype)
                .params("key", key)
                .tag(this)
                .cacheKey("sysDept")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_SYSDEPT, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * Sends no GetType parameter, unlike the other four requests, and posts with OK_ZHONGXIN.
     */
    private void requestforZhongxin(String url, String isold, String functionname,
                                    String key) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .params("isOld", isold)
                .params("functionName", functionname)
                .params("key", key)
                .tag(this)
                .cacheKey("Zhongxin")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ZHONGXIN, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    //返回请求参数获取参数
    private void getData() {
        // For each date label, the placeholder text becomes empty and a picked date is passed
        // exactly as shown.
        mBegintime_text = getTextIsEmptyb(mTvBegintime);
        mEndtime_text = getTextIsEmptye(mTvEndtime);
        // For the plain inputs, an empty input stays empty. The text is passed untrimmed, so
        // spaces alone count as a value.
        mEtYewu_text = getTextIsEmpty(mEtYewu);
        mEtYisheng_text = getTextIsEmpty(mEtYisheng);
        mHaunzhe_text = getTextIsEmpty(mEtHaunzhe);
        mDingdan_text = getTextIsEmpty(mEtDingdan);
        mShegnheBegin_text = getTextIsEmptyb(mTvShegnheBegin);
        mShegnheEnd_text = getTextIsEmptye(mTvShegnheEnd);
        mBaogaoBegin_text = getTextIsEmptyb(mTvBaogaoBegin);
        mBaogaoEnd_text = getTextIsEmptye(mTvBaogaoEnd);
        //以下是拿到的名称，转换成编码
        mDingdanleixing_text = (mEtDingdanleixing.getText().toString().equals("点击选择") ? ""
                : mEtJianceleixing.getText().toString());
        // Maps the shown order-type label to its code; the labels must match those added to
        // mOrderTy in initUI.
        mDingdanleixing_name = mEtDingdanleixing.getText().toString();
        if (mDingdanleixing_name.equals("点击选择")) {
            mDingdanleixing_text = "";
        } else if (mDingdanleixing_name.equals("中心订单")) {
            mDingdanleixing_text = "30-Cxx-01";
        } else if (mDingdanleixing_name.equals("零售代理订单")) {
            mDingdanleixing_text = "30-Cxx-02";
        } else if (mDingdanleixing_name.equals("科研订单")) {
            mDingdanleixing_text = "30-Cxx-03";
        } else if (mDingdanleixing_name.equals("零售直营订单")) {
            mDingdanleixing_text = "30-Cxx-04";
        }
        //加判断直接获取编码，如果我们获取的汉字的话，滴a,b,c等等好几个check。。。
        if (mEtJianceleixing.getText().toString().equals("点击选择")) {
            mJianceleixing_text = "";
        } else if (mEtJianceleixing.getText().toString().equals("临床检测")) {
            mJianceleixing_text = "L";
        } else if (mEtJianceleixing.getText().toString().equals("科研检测")) {
            mJianceleixing_text = "K";
        }
    }

    /**
     * Returns empty while the label still shows the begin placeholder, otherwise the label text;
     * getTextIsEmptye does the same for the end placeholder.
     */
    private String getTextIsEmptyb(TextView text) {
        return text.getText().toString().equals("开始时间") ? ""
                : text.getText().toString();
    }

    private String getTextIsEmptye(TextView text) {
        return text.getText().toString().equals("结束时间") ? ""
                : text.getText().toString();
    }

    /**
     * Returns the input text, with empty input mapped to the same empty string.
     */
    private String getTextIsEmpty(EditText text) {
        return TextUtils.isEmpty(text.getText().toString()) ? ""
                : text.getText().toString();
    }

    //初始化检测类型
    private void initMenuforjianceleixing(final ArrayList<testTypebean> rows) {
        // Every menu builder uses one scheme: row i gets item id i+1 and order i, then a close
        // item gets id size+1. For the two test types the ids are 1 and 2 and close is 3.
        mPopupMenu = new PopupMenu(this, mEtJianceleixing);
        Menu menu = mPopupMenu.getMenu();
        //遍历结果生成菜单项
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getName());
        }
        // The close item is added only when there is at least one row, so an empty list yields an
        // empty menu.
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Subtracting one turns the id back into a row index. The close item maps to size
                // and is skipped: with the two test types, tapping close gives 2, which equals
                // size.
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    mEtJianceleixingClear.setVisibility(View.VISIBLE);
                    mEtJianceleixing.setText(rows.get(itemId).getName());
                    // The label goes into the text view and the code into mTestTypeCode; getData
                    // reads the label.
                    mTestTypeCode = rows.get(itemId).getCode();
                }
                // Returning false reports the click as not consumed; the selection has already
                // been applied by then.
                return false;
            }
        });
    }

    //初始化订单类型
    private void initMenuforDingdanleixing(final ArrayList<orderTypebean> rows) {
        // Same scheme for the four order types: ids 1 to 4, and 5 for close.
        mPopupMenu = new PopupMenu(this, mEtDingdanleixing);
        Menu menu = mPopupMenu.getMenu();
        //遍历结果生成菜单项
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getName());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    mEtDingdanleixingClear.setVisibility(View.VISIBLE);
                    mEtDingdanleixing.setText(rows.get(itemId).getName());
                    mOrderTyCode = rows.get(itemId).getCode();
                }
                return false;
            }
        });
    }

    //初始化产品线
    private void initMenuforSysProduct(final ArrayList<sysProduct> rows) {
        //生成pop集合
        mPopupMenu = new PopupMenu(this, mEtChanpingxian);
        //获取菜单
        Menu menu = mPopupMenu.getMenu();
        // Rows come from the server. Menu titles use getName, while the stored criterion uses
        // getCode.
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getName());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        //用来处理item点击事件的处理方法
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    mEtChanpingxianClear.setVisibility(View.VISIBLE);
                    mEtChanpingxian.setText(rows.get(itemId).getName());
                    // The code, not the label, is the value passed on to the search.
                    mChanpingxian_text = rows.get(itemId).getCode();
                }
                return false;
            }
        });
    }

    //初始化检测类别
    private void initMenuforSysCategoryDept(final ArrayList<sysCategoryDept> rows) {
        //生成pop集合
        mPopupMenu = new PopupMenu(this, mEtJainceleibie);
        //获取菜单
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getName());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        //用来处理item点击事件的处理方法
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    // Unlike the product menu, this click reveals no clear icon itself. The
                    // field's watcher reveals it only if the field has focus and the name has two
                    // or more characters.
                    mEtJainceleibie.setText(rows.get(itemId).getName());
                    mJainceleibie_text = rows.get(itemId).getCode();
                }
                return false;
            }
        });
    }

    //初始化检测项目
    private void initMenuforSysMainItemDept(final ArrayList<sysMainItemDept> rows) {
        //生成pop集合
        mPopupMenu = new PopupMenu(this, mEtJiancexiangmu);
        //获取菜单
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getName());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        //用来处理item点击事件的处理方法
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    mEtJiancexiangmu.setText(rows.get(itemId).getName());
                    mJiancexiangmu_text = rows.get(itemId).getCode();
                }
                return false;
            }
        });
    }

    //初始化中心
    private void initMenuforSysZhongXin(final ArrayList<ZhongXin> rows) {
        //生成pop集合
        mPopupMenu = new PopupMenu(this, mEtZhognxinmingcheng);
        //获取菜单
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            // Center entries use getCode both as the menu title and as the stored value, unlike
            // the name and code split of the product, category and item menus.
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getCode());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        //用来处理item点击事件的处理方法
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    mEtZhognxinmingcheng.setText(rows.get(itemId).getCode());
                    mZhognxinmingcheng_text = rows.get(itemId).getCode();
                }
                return false;
            }
        });
    }

    //初始化检测地
    private void initMenuforSysDept(final ArrayList<sysDept> rows) {
        //生成pop集合
        mPopupMenu = new PopupMenu(this, mEtJaincedi);
        //获取菜单
        Menu menu = mPopupMenu.getMenu();
        for (int i = 0; i < rows.size(); i++) {
            // The jaincedi menu also shows and stores the code.
            menu.add(Menu.NONE, i + 1, i, rows.get(i).getCode());
        }
        if (rows.size() > 0) {
            menu.add(Menu.NONE, (rows.size() + 1), rows.size(), "关闭");
        }
        //用来处理item点击事件的处理方法
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId() - 1;
                if (itemId != rows.size()) {
                    mEtJaincedi.setText(rows.get(itemId).getCode());
                    mEtJaincedi_text = rows.get(itemId).getCode();
                }
                return false;
            }
        });
    }

}
