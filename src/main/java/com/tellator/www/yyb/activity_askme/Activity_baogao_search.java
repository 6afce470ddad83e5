/*
 * Lets the user fill in a report search form and opens the result screen with it. Each text input
 * has a clear icon that a text watcher reveals, and each date row opens a picker that writes into
 * its label. A spinner picks a preset period (month, week or today), stored as three flag strings
 * of which at most one is "1", and icon/label pairs choose the report kind and file type. Date
 * picking and the preset period exclude each other: choosing a preset wipes the four dates, and
 * picking a date resets the spinner and the flags. On submit, getData reads every input, treats
 * placeholder text as empty, builds a BaoGaoSearchBean and passes it to the result activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.BaoGaoSearchBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * View fields are package-visible rather than private because the ViewBinder assigns them directly
 * from outside the class.
 */
public class Activity_baogao_search extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;

    @Bind(R.id.et_patientName)
    EditText mEtPatientName;
    @Bind(R.id.et_patientName_clear)
    ImageView mEtPatientNameClear;
    @Bind(R.id.et_orderNo)
    EditText mEtOrderNo;
    @Bind(R.id.et_orderNo_clear)
    ImageView mEtOrderNoClear;
    @Bind(R.id.et_checkId)
    EditText mEtCheckId;
    @Bind(R.id.et_checkId_clear)
    ImageView mEtCheckIdClear;
    @Bind(R.id.et_mainName)
    EditText mEtMainName;
    @Bind(R.id.et_mainName_clear)
    ImageView mEtMainNameClear;
    @Bind(R.id.et_userAreaCode)
    EditText mEtUserAreaCode;
    @Bind(R.id.et_userAreaCode_clear)
    ImageView mEtUserAreaCodeClear;
    @Bind(R.id.et_office)
    EditText mEtOffice;
    @Bind(R.id.et_office_clear)
    ImageView mEtOfficeClear;
    @Bind(R.id.tv_submitdate_begintime)
    TextView mTvSubmitdateBegintime;
    @Bind(R.id.bt_submitdate_begintime)
    LinearLayout mBtSubmitdateBegintime;
    @Bind(R.id.tv_submitdate_endtime)
    TextView mTvSubmitdateEndtime;
    @Bind(R.id.bt_submitdate_endtime)
    LinearLayout mBtSubmitdateEndtime;
    @Bind(R.id.tv_reportdate_begintime)
    TextView mTvReportdateBegintime;
    @Bind(R.id.bt_reportdate_begintime)
    LinearLayout mBtReportdateBegintime;
    @Bind(R.id.tv_reportdate_endtime)
    TextView mTvReportdateEndtime;
    @Bind(R.id.bt_reportdate_endtime)
    LinearLayout mBtReportdateEndtime;
    @Bind(R.id.sp_name)
    Spinner mSpName;
    @Bind(R.id.ll_show_more)
    LinearLayout mLlShowMore;
    @Bind(R.id.bt_next)
    Button mBtNext;

    @Bind(R.id.rb_visiting)
    ImageView mRbVisiting;
    @Bind(R.id.tv_visiting)
    TextView mTvVisiting;
    @Bind(R.id.rb_health)
    ImageView mRbHealth;
    @Bind(R.id.tv_health)
    TextView mTvHealth;
    @Bind(R.id.rb_PDF)
    ImageView mRbPDF;
    @Bind(R.id.tv_PDF)
    TextView mTvPDF;
    @Bind(R.id.rb_word)
    ImageView mRbWord;
    @Bind(R.id.tv_word)
    TextView mTvWord;

    private boolean mIsShow = false;
    //按钮点击，获取控件内容
    private String mPatientName = "";   //病人姓名
    private String mOrderNo = "ALW1";  //条形码
    private String mCheckId = "";       //患者ID
    private String mMainName = "";      //送检医生
    private String mUserAreaCode = "";  //送检单位
    private String mOffice = "";    //科室
    private String mSubmitStartDate = "";   //送检开始日期
    private String mSubmitEndDate = "";     //送检结束日期
    private String mReportStartDate = "";   //报告开始日期
    private String mReportEndDate = "";     //报告结束日期
    /**
     * The spinner sets at most one of these three to "1" and leaves the others empty; picking a
     * date clears all three.
     */
    private String misToday = "";   //今日
    private String misThisWeek = "";    //本周
    private String misThisMonth = "";   //本月
    /**
     * Set to "0" in onCreate and switched only by the visiting and health clicks, so it holds a
     * value by the time getData runs.
     */
    private String mIsHealth;   //优生0，门诊1
    /**
     * "pdf" by default. Choosing Word stores an empty string, so only PDF is sent as a named type.
     */
    private String mFileType;   //PDF，Word

    /**
     * Rebuilt on every submit and handed to the result activity as an Intent extra.
     */
    private BaoGaoSearchBean mBaoGaoSearchBean;

    /**
     * Filled with the current date by date() just before each picker opens. month is zero-based,
     * as both Calendar and DatePickerDialog use it.
     */
    private int year;
    private int month;
    private int day;

    private ArrayAdapter<String> mStringArrayAdapter;
    /**
     * Spinner entries. Their index order (placeholder, month, week, today) is what the position
     * switch in the selection listener relies on.
     */
    private List<String> mList = new ArrayList<>();

    private static final int OK_GETBAOGAO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baogao_search_askme);
        // Must follow setContentView, because binding looks views up in the inflated layout and
        // throws if a required one is missing.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);   //关闭自动键盘弹出
        mIsHealth = "0";
        mFileType = "pdf";
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("报告查询");
        mPName.setText("查询");
        mPName.setVisibility(View.VISIBLE);

        // Each input gets its own watcher that reveals the paired clear icon; the clear clicks
        // themselves are handled in onClick.
        EditListenerWhitClear(mEtPatientName,mEtPatientNameClear);
        EditListenerWhitClear(mEtOrderNo,mEtOrderNoClear);
        EditListenerWhitClear(mEtCheckId,mEtCheckIdClear);
        EditListenerWhitClear(mEtMainName,mEtMainNameClear);
        EditListenerWhitClear(mEtUserAreaCode,mEtUserAreaCodeClear);
        EditListenerWhitClear(mEtOffice,mEtOfficeClear);

        // Position 0 is the placeholder entry; positions 1, 2 and 3 map to month, week and today
        // in the switch below.
        mList.add(getString(R.string.xuanze));
        mList.add(getString(R.string.month));
        mList.add(getString(R.string.week));
        mList.add(getString(R.string.today));

        mStringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mList);
        mStringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpName.setAdapter(mStringArrayAdapter);
        mSpName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //下拉框的点击事件
                misToday = "";
                misThisWeek = "";
                misThisMonth = "";
                // All three flags are reset first so that a new choice replaces the old one. For
                // example, position 2 leaves only misThisWeek as "1", and position 0 leaves all
                // three empty.
                switch (position) {
                    case 1:
                        //一个月
                        misThisMonth = "1";
                        break;
                    case 2:
                        //一周
                        misThisWeek = "1";
                        break;
                    case 3:
                        //一天
                        misToday = "1";
                        break;
                }
                //选择之后，将起止时间清空
                if (!mList.get(position).equals(getString(R.string.xuanze))) {
                    // Only a real preset, not the placeholder at position 0, wipes the four dates.
                    // It restores the labels to placeholder text containing "时间", which getData
                    // then reads back as empty.
                    mSubmitStartDate = "";
                    mSubmitEndDate = "";
                    mReportStartDate = "";
                    mReportEndDate = "";
                    mTvSubmitdateBegintime.setText("开始时间");
                    mTvSubmitdateEndtime.setText("结束时间");
                    mTvReportdateBegintime.setText("开始时间");
                    mTvReportdateEndtime.setText("结束时间");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Shows the clear icon once the field holds two or more characters while it has focus. It
     * reads the field itself rather than s. Nothing in this watcher hides the icon again; only the
     * clear click in onClick does.
     */
    private void EditListenerWhitClear(final EditText etPName, final ImageView tvPNameClear) {
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String PName = etPName.getText().toString();
                // A single character leaves the icon as it was. For example, typing "ab" while the
                // field is focused makes the icon visible.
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
     * The ids listed here must match those wired in the ViewBinder. Clicks on all of them reach
     * this one method, which dispatches on the view id.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.p_name, R.id.et_patientName_clear,
            R.id.et_orderNo_clear, R.id.et_checkId_clear, R.id.et_mainName_clear, R.id.et_userAreaCode_clear,
            R.id.et_office_clear, R.id.bt_next, R.id.rb_visiting, R.id.tv_visiting, R.id.rb_health,
            R.id.tv_health, R.id.rb_PDF, R.id.tv_PDF, R.id.rb_word, R.id.tv_word, R.id.bt_submitdate_begintime,
            R.id.bt_submitdate_endtime, R.id.bt_reportdate_begintime, R.id.bt_reportdate_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.tv_back_text:
                // The back icon and the back text both close the screen without searching.
                finish();
                break;
            case R.id.et_patientName_clear:
                // The watcher never hides the icon, so each clear case hides its own icon
                // explicitly after emptying the text.
                mEtPatientName.setText("");
                mEtPatientNameClear.setVisibility(View.GONE);
                break;
            case R.id.et_orderNo_clear:
                mEtOrderNo.setText("");
                mEtOrderNoClear.setVisibility(View.GONE);
                break;
            case R.id.et_checkId_clear:
                mEtCheckId.setText("");
                mEtCheckIdClear.setVisibility(View.GONE);
                break;
            case R.id.et_mainName_clear:
                mEtMainName.setText("");
                mEtMainNameClear.setVisibility(View.GONE);
                break;
            case R.id.et_userAreaCode_clear:
                mEtUserAreaCode.setText("");
                mEtUserAreaCodeClear.setVisibility(View.GONE);
                break;
            case R.id.et_office_clear:
                mEtOffice.setText("");
                mEtOfficeClear.setVisibility(View.GONE);
                break;
            case R.id.rb_visiting:
            case R.id.tv_visiting:
                // Visiting sets "1" and health sets "0". Each case also swaps the two icons so
                // that only the chosen one shows as selected.
                mIsHealth = "1";
                mRbVisiting.setBackgroundResource(R.mipmap.icon_select);
                mRbHealth.setBackgroundResource(R.mipmap.icon_noselect);
                break;
            case R.id.rb_health:
            case R.id.tv_health:
                mRbHealth.setBackgroundResource(R.mipmap.icon_select);
                mRbVisiting.setBackgroundResource(R.mipmap.icon_noselect);
                mIsHealth = "0";
                break;
            case R.id.rb_PDF:
            case R.id.tv_PDF:
                mRbPDF.setBackgroundResource(R.mipmap.icon_select);
                mRbWord.setBackgroundResource(R.mipmap.icon_noselect);
                mFileType = "pdf";
                break;
            case R.id.rb_word:
            case R.id.tv_word:
                mRbWord.setBackgroundResource(R.mipmap.icon_select);
                mRbPDF.setBackgroundResource(R.mipmap.icon_noselect);
                mFileType = "";
                break;
            case R.id.bt_submitdate_begintime:
                // date() must run first so the picker opens on today's date. Each row passes its
                // own label so the chosen date lands there.
                date();
                datePickerDialog(mTvSubmitdateBegintime);
                break;
            case R.id.bt_submitdate_endtime:
                date();
                datePickerDialog(mTvSubmitdateEndtime);
                break;
            case R.id.bt_reportdate_begintime:
                date();
                datePickerDialog(mTvReportdateBegintime);
                break;
            case R.id.bt_reportdate_endtime:
                date();
                datePickerDialog(mTvReportdateEndtime);
                break;
            case R.id.bt_next:
            case R.id.p_name:
                // getData must run first so the bean reflects the form as it is now. The result
                // activity receives the bean under the "BaoGaoSearchBean" key.
                getData();
                Intent intent = new Intent(Activity_baogao_search.this, Activity_baogao_search_result.class);
                intent.putExtra("BaoGaoSearchBean", mBaoGaoSearchBean);
                startActivity(intent);
                break;
        }
    }

    //获取搜索信息，判断是否为空，得到请求数据Bean
    private void getData() {
        //输入框，提示文字视为空
        mPatientName =getTextIsEmptyb(mEtPatientName);
        mOrderNo =getTextIsEmptyb(mEtOrderNo);
        mCheckId =getTextIsEmptyb(mEtCheckId);
        mMainName =getTextIsEmptyb(mEtMainName);
        mUserAreaCode =getTextIsEmptyb(mEtUserAreaCode);
        mOffice =getTextIsEmptyb(mEtOffice);

        //日期按钮
        mSubmitStartDate =getTextIsEmptyb(mTvSubmitdateBegintime);
        mSubmitEndDate =getTextIsEmptyb(mTvSubmitdateEndtime);
        mReportStartDate =getTextIsEmptyb(mTvReportdateBegintime);
        mReportEndDate =getTextIsEmptyb(mTvReportdateEndtime);

        //传递Bean对象
        mBaoGaoSearchBean = new BaoGaoSearchBean(mPatientName, mOrderNo, mCheckId,
                mMainName, mUserAreaCode, mOffice, mSubmitStartDate, mSubmitEndDate,
                mReportStartDate, mReportEndDate, misToday, misThisWeek, misThisMonth, mIsHealth, mFileType);
    }

    /**
     * Java picks this overload for EditText arguments because it is more specific than the
     * TextView one. Content containing "输入" is returned as empty, and any other text is returned
     * unchanged.
     */
    private String getTextIsEmptyb(EditText text) {
        String content = text.getText().toString();
        return content.contains("输入") ? "" : text.getText().toString();
    }

    /**
     * Used for the date labels. Text containing "时间", such as the "开始时间" placeholder restored by
     * the spinner listener, yields an empty string, while a date written by the picker passes
     * through unchanged.
     */
    private String getTextIsEmptyb(TextView text) {
        String content = text.getText().toString();
        return content.contains("时间") ? "" : text.getText().toString();
    }

    /**
     * Opens a picker seeded with year, month and day, which date() must have filled just before.
     * On confirm it writes the date into the given label and cancels any preset period.
     */
    private void datePickerDialog(final TextView textView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added. Numbers are not zero-padded, so a
                // picker month of 0 prints as 1 and a day of 5 stays 5.
                String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                textView.setText(date);
                // Resetting to the placeholder keeps the date just picked, because the selection
                // listener skips clearing at position 0. The flags are also cleared directly,
                // since the listener fires only when the selection actually changes.
                mSpName.setSelection(0);
                misToday = "";
                misThisWeek = "";
                misThisMonth = "";
            }
        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Loads the current date from a default Calendar into the fields used to seed the next picker.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }
}
