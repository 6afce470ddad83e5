/*
 * Screen for looking up an order by its full order number and opening the rows for revoking its
 * review. A search tap shows a loading dialog and runs a POST request on a background thread. The
 * response body is passed to a main-thread Handler, which parses it with Gson, keeps all rows in
 * mViewProjectJson and lists one row per order number. Tapping a listed order gathers every kept
 * row with that order number into detail strings and LastProject objects, and passes them to
 * Activity_view_detail. Every path that ends a request closes the dialog.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.ViewProjectJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.utils.Constant_askme;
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

public class Activity_review_order_cancel extends AppCompatActivity {

    /**
     * Holds the most recently created instance so other screens can reach it; it is set in
     * onCreate and cleared when that instance is destroyed.
     */
    public static Activity_review_order_cancel instance = null;
    /**
     * Message code that the background request uses to hand the response body to mHandler.
     */
    private static final int OK_ORDER = 0x01;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.et_dingdanleixing)
    EditText mEtDingdanleixing;
    @Bind(R.id.iv_dingdanleixing_clear)
    ImageView mIvDingdanleixingClear;
    @Bind(R.id.ll_dingdanleixing_clear)
    LinearLayout mLlDingdanleixingClear;
    @Bind(R.id.im_search)
    ImageView mImSearch;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.ll_show_search)
    LinearLayout mLlShowSearch;
    @Bind(R.id.lv_info)
    ListView mLvInfo;

    /**
     * The full parsed response, with every row. The item click rescans it to find all rows that
     * belong to the order that was tapped.
     */
    private ViewProjectJson mViewProjectJson;
    private MySelfDialog mMySelfDialog;
    private MyAdapter mMyAdapter = null;
    private String mOrderNum;
    /**
     * Rows from the response with later duplicate order numbers removed; list positions index into
     * this list.
     */
    private ArrayList<ViewProject> mList;
    /**
     * Item ids of every response row, joined with commas, passed unchanged to the detail screen.
     */
    private String mOrderIdList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_order_cancel_askme);

        instance = this;
        // Binding has to run after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);

        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance in place when an older one that it replaced is
        // destroyed later.
        if (instance == this) {
            instance = null;
        }
    }

    private void initUI() {
        mTvTitlename.setText("撤销审核");

        // position indexes mList, the deduplicated list, and rows of the same order are then found
        // again by order number in mViewProjectJson.
        mLvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                List<String> mList_view_detail = new ArrayList<>();
                List<String> mList_view_item_name = new ArrayList<>();
                ArrayList<LastProject> lastProjects = new ArrayList<>();

                ViewProject viewProject = mList.get(position);

                for (int i = 0; i < mViewProjectJson.getRows().size(); i++) {


                    if (viewProject.getOrderNo().equals(mViewProjectJson.getRows().get(i).getOrderNo())){
                        ViewProject ItemViewProject = mViewProjectJson.getRows().get(i);

                        ItemViewProject.getId();
                        String category = ItemViewProject.getCategory();
                        String item_name = ItemViewProject.getItem_name();
                        ItemViewProject.getPrice();
                        String sampleTypeCodeList = ItemViewProject.getSampleTypeCodeList();

                        String mainCode = ItemViewProject.getMainName();
                        String mainPrice = ItemViewProject.getMainPrice();

                        // Each matching row adds one name string and one detail string joined with
                        // "@", for example category, main code, main price and sample type list.
                        mList_view_item_name.add(mainCode+"@"+item_name);
                        mList_view_detail.add(category + "@"  + mainCode + "@" + mainPrice + "@" + sampleTypeCodeList + ""  );
                        lastProjects.add(new LastProject(ItemViewProject.getMainCode(),ItemViewProject.getMainName(),mainPrice,ItemViewProject.getSampleTypeCode(),ItemViewProject.getSrcSampleTypeCode(),ItemViewProject.getSampleTypeCodeList()));
                    }
                }

                //过滤掉相邻重复的项目名称
                String previousName = lastProjects.get(0).getName();

                // previousName always holds the last name seen, so a run of equal names collapses to its
                // first entry. Example: A,A,B,A becomes A,B,A. The i-- re-checks the element that
                // shifted into slot i.
                for (int i = 1; i < lastProjects.size(); i++) {
                    String currentName = lastProjects.get(i).getName();

                    if (currentName.equals(previousName)) {
                        lastProjects.remove(i);
                        i--;
                    }
                    previousName = currentName;
                }



                //过滤掉重复的项目信息
                for (int i = 0; i < mList_view_detail.size(); i++) {
                    // Scanning j down from the end lets remove(j) run without shifting the indexes
                    // still to be checked. Later exact copies of entry i are dropped and the first
                    // is kept, so detail strings P,Q,P become P,Q.
                    for (int j = mList_view_detail.size() - 1; j > i ; j--) {
                        if (mList_view_detail.get(i).equals(mList_view_detail.get(j))) {
                            mList_view_detail.remove(j);
                        }
                    }
                }

                Intent intent = new Intent(Activity_review_order_cancel.this, Activity_view_detail.class);

                intent.putExtra("view", viewProject);
                intent.putExtra("mList_view_detail", (Serializable) mList_view_detail);
                intent.putExtra("mList_view_item_name", (Serializable) mList_view_item_name);
                intent.putExtra("LastProject", lastProjects);
                intent.putExtra("function","cancel");
                intent.putExtra("mOrderIdList",mOrderIdList);

                startActivity(intent);
                mList_view_detail.clear();
            }
        });
    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there and
     * can touch views even though the request ran on a worker thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){

                case OK_ORDER:

                    // A body that is empty, "[]" or "false" counts as no data; only the dialog is
                    // closed and the current list is left as it was.
                    if (!TextUtils.isEmpty(msg.obj.toString()) && !msg.obj.toString().equals("[]") && !msg.obj.toString().equals("false")) {

                        Gson gson = new Gson();

                        mViewProjectJson = gson.fromJson(msg.obj.toString(), ViewProjectJson.class);



                        // Success with at least one row fills the list. Failure or an empty row
                        // set clears the list and shows the toast asking the user to check the
                        // input.
                        if (mViewProjectJson.getSuccess() && !mViewProjectJson.getRows().isEmpty()){

                            if (mViewProjectJson.getSuccess()==true){
                                if (Constant_askme.isToast == true){
                                    ToastUtil.showToast(Activity_review_order_cancel.this,"数据获取成功了!"+mViewProjectJson.toString());
                                }

                                mList = new ArrayList<>();

                                mOrderIdList ="";

                                //拼接出所有项目的ID,再过滤掉相同的订单号
                                for (int i = 0; i < mViewProjectJson.getRows().size(); i++) {
                                    // The last id gets no trailing comma, so ids 5, 7 and 9 build
                                    // the string "5,7,9".
                                    if (i == mViewProjectJson.getRows().size()-1){
                                        mOrderIdList += mViewProjectJson.getRows().get(i).getItemId();
                                    }else {
                                        mOrderIdList += mViewProjectJson.getRows().get(i).getItemId() + ",";
                                    }
                                }
                                // The id string above is built from every row before
                                // deduplication, so it keeps ids from rows that are removed below.
                                mList.addAll(mViewProjectJson.getRows());

                                for (int i = 0; i < mList.size(); i++) {

                                    // This has the same reverse scan as the detail filter: for
                                    // order numbers X, Y, X the second X is removed, which leaves
                                    // X, Y with the first row of each order kept.
                                    for (int j = mList.size()-1; j > i; j--) {

                                        if (mList.get(i).getOrderNo().equals(mList.get(j).getOrderNo())){
                                            mList.remove(j);
                                        }
                                    }
                                }

                                // A new adapter is built on each successful search, so the list
                                // always shows the latest result only.
                                mMyAdapter = new  MyAdapter(mList);
                                mLvInfo.setAdapter(mMyAdapter);
                            }

                            closeDialog();
                        }else {

                            ToastUtil.showToast(Activity_review_order_cancel.this,"请检查患者姓名是否输入有误!");
                            mLvInfo.setAdapter(null);
                            closeDialog();
                        }
                    } else {
                        closeDialog();
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.ll_search, R.id.im_search, R.id.ll_dingdanleixing_clear, R.id.iv_dingdanleixing_clear, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.im_search:

                getData();

                break;

            case R.id.ll_dingdanleixing_clear:
            case R.id.iv_dingdanleixing_clear:

                // Clearing resets both the stored order number and the text, and puts the hint
                // back so the box shows as empty.
                mIvDingdanleixingClear.setVisibility(View.GONE);
                mOrderNum = "";
                mEtDingdanleixing.setText("");
                mEtDingdanleixing.setHint("请输入完整订单号");
                break;

            case R.id.tv_back:
            case R.id.tv_back_text:

                finish();
                break;
        }
    }

    /**
     * Shows the loading dialog, then queries by the typed order number. Empty text or text
     * matching the hint counts as no input.
     */
    private void getData() {
        // The hint string is compared as well, so text that matches it is treated as no input.
        String OrderNum = mEtDingdanleixing.getText().toString();

            if (TextUtils.isEmpty(OrderNum) || OrderNum.equals("请输入完整订单号")) {
                mOrderNum = "";
                ToastUtil.showToast(Activity_review_order_cancel.this, "请输入完整订单号");
            } else {
                initDialog();
                mOrderNum = OrderNum;
                // The blocking execute call has to run off the main thread. Results and errors
                // come back to the UI through mHandler or runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The worker reads the field mOrderNum, which was set just before the
                            // thread started.
                            requestForDetail("https://api.example:8444/AjaxSellOrder/Get.cspx", mOrderNum);

                        } catch (IOException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    ToastUtil.showToast(Activity_review_order_cancel.this, "网络请求失败");
                                }
                            });
                        }
                    }
                }).start();
            }
    }

    private void requestForDetail(String reqUrl, String orderNum) throws IOException {
        // execute blocks until the POST completes. The tag ties the request to this activity, and
        // the cache key and cache mode are passed through to the HTTP library.
        Response response = OkHttpUtils
                .post(reqUrl)
                .tag(this)
                .cacheKey("projectview")
                .params("isCheck","1")//撤销
                .params("isBack","1")//撤销
                .params("isView","1")//撤销
                .params("orderNo",orderNum)//订单号
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // Only a successful HTTP status forwards the body. Any other status closes the body and
        // reports no data on the UI thread without parsing.
        if (response.isSuccessful()){
            String result = response.body().string();
            // obtainMessage puts the raw body string in msg.obj. The handler parses it on the main
            // thread.
            mHandler.obtainMessage(OK_ORDER, result).sendToTarget();
        }else {
             response.body().close();
             runOnUiThread(new Runnable() {
                 @Override
                 public void run() {
                     closeDialog();
                     ToastUtil.showToast(Activity_review_order_cancel.this, "当前无数据");
                 }
             });
        }
    }

    /**
     * Holds one row's text views so a recycled row is filled without searching its layout again.
     */
    private class ViewHolder {
        TextView mTvOrderNo;
        TextView mTvPatientName;
        TextView mTvSubmitTime;
        TextView mTvYeWu;
    }

    private class MyAdapter extends BaseAdapter {

        /**
         * The adapter keeps the list that was passed in rather than a copy of it.
         */
        private final ArrayList<ViewProject> rows;

        public MyAdapter(ArrayList<ViewProject> rows) {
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
            // The row position doubles as the id, because the rows carry no numeric key that the
            // list uses.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Rows are inflated only when the ListView has no view to recycle. A reused view gets
            // its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(Activity_review_order_cancel.this, R.layout.info_detal_item_review, null);

                //设置每个条目
                holder.mTvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderNo);
                holder.mTvPatientName = (TextView) convertView.findViewById(R.id.tv_patient_name);
                holder.mTvSubmitTime = (TextView) convertView.findViewById(R.id.tv_submitTime);
                holder.mTvYeWu = (TextView) convertView.findViewById(R.id.tv_yewu);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ViewProject viewProject = rows.get(position);

            holder.mTvOrderNo.setText(viewProject.getOrderNo());
            holder.mTvPatientName.setText(viewProject.getPatient_name());

            holder.mTvSubmitTime.setText(viewProject.getCheckTime());
            holder.mTvYeWu.setText(viewProject.getCustomerName());
            return convertView;
        }

    }


    /**
     * Does nothing when no dialog was ever created, so error paths can call it without checking
     * first.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }
    private void initDialog() {
        // A new dialog is created only when none is showing, so repeated search taps during a
        // request do not stack dialogs.
        if (mMySelfDialog == null||!mMySelfDialog.isShowing()) {
            mMySelfDialog = new MySelfDialog(this);
            mMySelfDialog.show();
            mMySelfDialog.setCancelable(true);
        }
    }
}
