/*
 * Shows a list of per-person order summaries fetched from the server, filtered by an optional name
 * and an optional start and end date. onCreate binds the views and calls hasWifi, which either
 * shows the no-network image or opens the loading dialog and calls initUI. initUI sets the title,
 * builds a main-thread Handler and starts a worker thread that calls request synchronously.
 * request hands the response body to that Handler, which parses it with Gson into rows for
 * MyAdapter and closes the dialog on every outcome. The search button copies the filter views into
 * three string fields with getData before repeating initUI, and onDestroy cancels any request
 * tagged with this activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.PersonSaleroomJson;
import com.tellator.www.yyb.bean_askme.personSaleroom;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.DialogUtils;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Response;

/**
 * 功能：个人订单数据总汇
 */

public class Activity_person_saleroom extends AppCompatActivity {

    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;


    @Bind(R.id.lv_person_saleroom)
    ListView mLvPersonSaleroom;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.ll_all)
    LinearLayout mLlAll;
    @Bind(R.id.tv_begintime)
    TextView mTvBegintime;
    @Bind(R.id.bt_begintime)
    LinearLayout mBtBegintime;
    @Bind(R.id.tv_endtime)
    TextView mTvEndtime;
    @Bind(R.id.bt_endtime)
    LinearLayout mBtEndtime;
    @Bind(R.id.tv_begintime_clear)
    ImageView mTvBegintimeClear;
    @Bind(R.id.et_yewu)
    EditText mEtYewu;
    @Bind(R.id.et_yewu_clear)
    ImageView mEtYewuClear;

    /////////////////////////////////////////////////////////////////////////
    private MySelfDialog mMySelfDialog;
    /**
     * Holds today's date from date() and is used only as the picker's initial selection. month is
     * zero-based, as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * This is the Message what value for a successful response body; handleMessage does not check
     * it.
     */
    private final static int OK = 1;
    /**
     * Replaced on each initUI call. It must be assigned before the worker thread starts, because
     * request posts to it from that thread.
     */
    private Handler mHandler;
    /////////////////////////////////////////////////////////////////////////


    /***********************************************************************
     * 重写 方法
     *************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_askme);
        // Binding happens after setContentView so the layout's views exist for the binder to find;
        // hasWifi then uses mIvNowifi.
        ButterKnife.bind(this);

        hasWifi();
    }



    /**************************************************************************
     * 初始化弹窗
     */
    private void initDialog() {
        DialogUtils.initDialog(Activity_person_saleroom.this);
    }

    private void closeDialog() {
        DialogUtils.dismissDialog();
    }

    /**************************************************************************
     * <p/>
     * 判断网络，如果有就请求数据
     */
    private void hasWifi() {
        boolean hasNet = NetWorkUtil.isNetworkConnected(Activity_person_saleroom.this);
        // Without a network only the retry image is shown. No dialog opens and count is unchanged,
        // and tapping the image calls back into this method.
        if (!hasNet) {
            ToastUtil.showToast(Activity_person_saleroom.this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
        } else {
            mIvNowifi.setVisibility(View.GONE);
            //请求数据
            initDialog();
            initUI();
            // count starts at 1 and rises only on calls that find a network. The onCreate call
            // makes it 2, and the fourth such call makes it 5, which finishes this screen,
            // finishes the MainActivity_fragment_demo_view instance if set, and opens
            // MainActivity. initUI has already started its request by then.
            count++;
            if (count == 5) {
                finish();
                if (MainActivity_fragment_demo_view.instance != null) {
                    MainActivity_fragment_demo_view.instance.finish();
                }
                Intent intent = new Intent(Activity_person_saleroom.this, MainActivity.class);
                startActivity(intent);
            }
        }
    }

    int count = 1;
    /**************************************************************************************
     * 初始化视图
     */
    private void initUI() {
        mPName.setText("搜索");
        mPName.setVisibility(View.VISIBLE);
        mTvTitlename.setText("个人订单数据总汇");

        // Built on the main thread, so handleMessage runs there and may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Gson gson = new Gson();
                try {
                    // msg.obj is the raw response body string. Malformed JSON throws inside this
                    // try and takes the same "no data" path.
                    PersonSaleroomJson mPersonSaleroomJson =
                            gson.fromJson(msg.obj.toString(), PersonSaleroomJson.class);
                    // A null success flag, a false one or an empty rows list all lead to the
                    // no-data toast. Null rows throw a NullPointerException, which the catch below
                    // handles with the same result.
                    if (mPersonSaleroomJson.getSuccess() != null &&
                            mPersonSaleroomJson.getSuccess() && mPersonSaleroomJson.getRows().size() != 0) {
                        ArrayList<personSaleroom> rows = mPersonSaleroomJson.getRows();
                        MyAdapter mMyAdapter = new MyAdapter(rows);
                        // A new adapter replaces the earlier list only when rows arrive. A search
                        // with no rows leaves the previous list on screen.
                        mLvPersonSaleroom.setAdapter(mMyAdapter);
                        closeDialog();
                    } else {
                        closeDialog();
                        ToastUtil.showToast(Activity_person_saleroom.this, "当前无数据");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    closeDialog();
                    ToastUtil.showToast(Activity_person_saleroom.this, "当前无数据");
                }


            }
        };


        //请求网络
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network is checked again on the worker thread because its state may change
                // after hasWifi. All UI work from here goes through runOnUiThread.
                boolean hasNet = NetWorkUtil.isNetworkConnected(Activity_person_saleroom.this);
                if (!hasNet) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_person_saleroom.this, "网络断开连接!");
                        }
                    });
                } else {
                    //请求数据

                    try {
                        // Sends isPsnt as "1" together with the filter fields as they stand. After
                        // onCreate the filters are all empty, because getData has not run yet.
                        request("https://server.example:8444/AjaxSummary/Get.cspx?isAdmin=1", "1");
                    } catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_person_saleroom.this, "网络断开连接!");
                            }
                        });
                    }


                }
            }
        }).start();

        // Lets the clear image for the name field appear once the field has content.
        EditListenerWhitClear(mEtYewu, mEtYewuClear);

    }

    //判断 移除按钮 可不可能点击
    private void EditListenerWhitClear(final EditText etPName, final ImageView tvPNameClear) {
        etPName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String PName = etPName.getText().toString();
                // The clear image appears once the field holds at least two characters and has
                // focus: typing "ab" shows it, "a" does not. It is hidden again only by the
                // et_yewu_clear click.
                if (PName.length() >= 2 && etPName.hasFocus()) {
                    tvPNameClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


/****************************************************************************************
 * 处理逻辑
 ****************************************************************************************/
    private String mEtYewu_text = "";
    /**
     * These are the filter values sent by request, where an empty string means the filter is not
     * set. They change only through getData and the clear clicks.
     */
    private String mBegintime_text = "";
    private String mEndtime_text = "";
    //获取数据
    private void getData() {
        // Values are copied from the views only when search is clicked, so edits made without a
        // search do not reach a reload through hasWifi.
        mEtYewu_text = getTextIsEmpty(mEtYewu);
        mBegintime_text = getTextIsEmptyb(mTvBegintime);
        mEndtime_text = getTextIsEmptye(mTvEndtime);

    }

    private String getTextIsEmpty(EditText text) {
        // Returns "" for empty input, otherwise the typed text unchanged.
        return TextUtils.isEmpty(text.getText().toString()) ? "" :
                text.getText().toString();
    }
    private String getTextIsEmptyb(TextView text) {
        // The placeholder text that onClick restores counts as no date, so startDate goes out
        // empty until a date is picked.
        return  (text.getText().toString().equals("开始时间") )?
                "" : text.getText().toString();
    }
    private String getTextIsEmptye(TextView text) {
        // Same mapping for the end-time placeholder, feeding endDate.
        return (text.getText().toString().equals("结束时间") )?
                "" : text.getText().toString();
    }



    /*************************************************************************************
     * OkHttp
     *************************************************************************************/
    private void request(String url, String ispsn) throws IOException {
        //同步POST请求
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("person_saleroom")
                .params("isPsnt", ispsn)
                .params("fullname", mEtYewu_text)
                .params("startDate", mBegintime_text)
                .params("endDate", mEndtime_text)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // execute() blocks the calling thread, so request must run off the main thread, as initUI
        // arranges. An IOException from it reaches the catch in initUI.
        if (response.isSuccessful()) {
            String result = response.body().string();
            // The body is read here on the worker thread and passed as msg.obj; parsing happens
            // later in handleMessage.
            mHandler.obtainMessage(OK, result).sendToTarget();

        } else {
            // 处理服务器返回的错误提示
            response.body().close();
            // A response that is not successful has its body closed unread and shows the no-data
            // toast on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_person_saleroom.this, "当前无数据");
                }
            });
        }
    }

    /*********************************************************************************
     * ListView 的Adapter
     ***********************************************************************************/
    private class MyAdapter extends BaseAdapter {

        /**
         * Kept as given; getView reads it by position.
         */
        private final ArrayList<personSaleroom> rows;

        public MyAdapter(ArrayList<personSaleroom> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder ;
            // A null convertView means there is no recycled row. The item layout is inflated once
            // and its four TextViews are cached in a ViewHolder on the tag. Later calls reuse the
            // row and only rebind the text.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_person_saleroom.this,
                        R.layout.lv_person_saleroom_item, null);
                holder.tv_fullname = (TextView) convertView.findViewById(R.id.tv_fullname);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_sumM = (TextView) convertView.findViewById(R.id.tv_sumM);
                holder.tv_sumY = (TextView) convertView.findViewById(R.id.tv_sumY);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Row numbers are one-based: position 0 shows "1".
            holder.tv_num.setText(position + 1 + "");
            holder.tv_fullname .setText(rows.get(position).getFullname());
            holder.tv_sumM.setText(rows.get(position).getSumM());
            holder.tv_sumY.setText(rows.get(position).getSumY());


            return convertView;
        }

        private class ViewHolder{
            TextView tv_num;
            TextView tv_fullname ;
            TextView tv_sumM;
            TextView tv_sumY;



        }
    }



    /*************************************************************************************
     *                     日期选择器
     *************************************************************************************/
    private void datePickerDialog(final TextView bttime) {
        // Refreshes year, month and day so the picker opens on today's date each time.
        date();
        DatePickerDialog dialog = new DatePickerDialog(Activity_person_saleroom.this,
                new DatePickerDialog.OnDateSetListener() {//OnDateSetListener为事件监听类
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. There is no zero padding, so
                        // monthOfYear 2 and dayOfMonth 9 give a date ending "-3-9". The text shown
                        // becomes the filter value in getData.
                        String date = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        bttime.setText(date);
                    }
                }, year, month, day);//设置默认日期为系统时间。
        dialog.show();//显示对话框
    }

    private void date() {
        Calendar c = Calendar.getInstance();//获取日历
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);//0-11
        day = c.get(Calendar.DATE);//返回月中的某一天
    }


    /****************************************************************************************
     * 点击事件
     ****************************************************************************************/
    @OnClick({R.id.iv_nowifi,
            R.id.tv_begintime, R.id.bt_begintime,
            R.id.tv_endtime, R.id.bt_endtime,
            R.id.tv_begintime_clear,
            R.id.et_yewu_clear,
            R.id.tv_back, R.id.tv_back_text,
            R.id.p_name})
    public void onClick(View view) {
        // Each id here is also wired by the binder to call this method through a debounced
        // listener.
        switch (view.getId()) {
            case R.id.iv_nowifi://重新加载
                hasWifi();
                break;
            case R.id.tv_begintime:
            case R.id.bt_begintime://开始时间

                // The clear image appears as soon as the picker opens, even if the dialog is then
                // dismissed without a choice.
                datePickerDialog(mTvBegintime);
                mTvBegintimeClear.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_endtime:
            case R.id.bt_endtime://结束时间

                datePickerDialog(mTvEndtime);
                mTvBegintimeClear.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_begintime_clear://移除时间

                // Restores the placeholders that getTextIsEmptyb and getTextIsEmptye map to "".
                // The stored values are emptied as well, so a reload through hasWifi also sends no
                // dates.
                mTvBegintime.setText("开始时间");
                mTvEndtime.setText ("结束时间");
                mBegintime_text = "";
                mEndtime_text = "";
                mTvBegintimeClear.setVisibility(View.GONE);
                break;
            case R.id.et_yewu_clear://移除输入内容

                // Empties both the view and the stored value, so a reload without getData sends no
                // name.
                mEtYewu.setText ("");
                mEtYewu_text = "";
                mEtYewuClear.setVisibility(View.GONE);
                break;
            case R.id.tv_back:
            case R.id.tv_back_text://返回

                finish();
                break;
            case R.id.p_name:
                // Search first reads the filters so the request in initUI carries them, then
                // reopens the dialog and reloads. This path skips hasWifi's network check and its
                // count.
                getData();
                initDialog();
                initUI();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops requests sent with this activity; a worker blocked in execute
        // may then fail there.
        super.onDestroy();
        // 请求以 this 作为 tag 发出
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
