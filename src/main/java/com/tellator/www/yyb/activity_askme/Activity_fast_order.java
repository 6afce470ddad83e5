/*
 * Shows two selectable project lists, fetched with isMost "1" and "0", and opens an order screen
 * with the rows the user has checked. onCreate keeps the extras handed over by the caller; hasWifi
 * then either shows the offline panel or opens a loading dialog and calls initUI. initUI fills
 * both lists with a one-row placeholder, builds the main-thread Handler, and starts two worker
 * threads that POST to the same endpoint. Each response string comes back through the Handler, is
 * parsed with Gson and replaces the placeholder adapter. Taps toggle a row's code in a per-list
 * selection list that the adapters read to draw the check icon, and the two order buttons forward
 * the checked rows with the received extras to Activity_PDinfo.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.LastProjectJson;
import com.tellator.www.yyb.bean_askme.MostProject;
import com.tellator.www.yyb.bean_askme.MostProjectJson;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_fast_order extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.bt_most_order)
    Button mBtMostOrder;
    @Bind(R.id.lv_recently)
    ListView mLvRecently;
    @Bind(R.id.bt_last_order)
    Button mBtLastOrder;
    @Bind(R.id.lv_maxmum)
    ListView mLvMaxmum;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.ll_show)
    LinearLayout mLlShow;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;
    /**
     * Passed unchanged from the incoming intent to Activity_PDinfo, as are mList1, mUserxinxi,
     * mIsAgency and mUserId.
     */
    private SerializableMap mSerializableMap;
    /**
     * Codes of the rows currently checked in the isMost "1" list. The adapter tests membership
     * here to pick the icon, and each tap adds or removes a code.
     */
    private ArrayList<String> mMostpositionlist;
    /**
     * Codes of the rows currently checked in the isMost "0" list, used the same way as
     * mMostpositionlist.
     */
    private ArrayList<String> mLastpositionlist;
    /**
     * Created in initUI on the main thread before the worker threads start, because requestForMost
     * and requestForLast post their results to it.
     */
    Handler mHandler=null;
    /**
     * Message what codes that tell handleMessage which list a response string belongs to.
     */
    private static final int OK_MOST=1;
    private static final int OK_LAST=2;
    /**
     * Rows of the latest successful isMost "1" response, which the item click listener indexes by
     * list position. It stays null until a response with rows arrives.
     */
    private ArrayList<MostProject> mMostProject;
    /**
     * The checked MostProject objects, kept in step with mMostpositionlist and sent on to
     * Activity_PDinfo.
     */
    private ArrayList<MostProject> mCheckMostProject;
    private ArrayList<LastProject> mCheckLastProject;
    private ArrayList<LastProject> mLastProject;
    private String mUserxinxi;
    private ArrayList<String> mList1;
    private String mIsAgency;
    private String mUserId;
    private MyAdapterofLast mMyAdapterofLast;
    private MyAdapterofMost mMyAdapterofMost;
    private MySelfDialog mMySelfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_order_askme);
        ButterKnife.bind(this);
        // The selection lists must exist before any click or adapter draw reads them.
        mMostpositionlist=new ArrayList<>();
        mLastpositionlist=new ArrayList<>();
        mCheckMostProject=new ArrayList<>();
        mCheckLastProject=new ArrayList<>();
        Intent intent=getIntent();
        // The caller must start this activity with extras, since getExtras() is used directly.
        mSerializableMap = (SerializableMap) intent.getExtras().get("mTreeMap");
        mList1 = (ArrayList<String>) intent.getSerializableExtra("list");
        mUserxinxi= intent.getStringExtra("mUserxinxi");
        mIsAgency = intent.getStringExtra("mIsAgency");
        mUserId = intent.getStringExtra("mUserId");
        hasWifi();
    }
    /**
     * Sets the title, then chooses between the offline panel and loading the lists, based on
     * connectivity at this moment.
     */
    private void hasWifi(){
        mTvTitlename.setText("快速新建订单");
        boolean networkConnected = NetWorkUtil.isNetworkConnected(this);
        // When offline, no dialog, handler or request is created, so only the no-network panel is
        // shown.
        if(!networkConnected){
            ToastUtil.showToast(this, "网络断开连接!");
            mIvNowifi.setVisibility(View.VISIBLE);
            mLlShowNowifi.setVisibility(View.VISIBLE);
            mLlShow.setVisibility(View.GONE);
        }else {
            mLlShow.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            mLlShowNowifi.setVisibility(View.GONE);
            // The dialog is opened before initUI so it is showing while both requests run.
            initDialog();
            initUI();
        }
    }

    /**
     * setCancelable(true) lets the user dismiss the loading dialog with back while requests are
     * still pending.
     */
    private void initDialog() {
        mMySelfDialog = new MySelfDialog(this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    private void initUI() {
        // Placeholder rows are shown first, and they stay if a response is empty, unsuccessful or
        // fails to parse.
        mostNoData();
        lastNoData();
         // Handler() with no argument binds to the looper of the calling thread, here the main
         // thread, so handleMessage can set adapters and show toasts directly.
         mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Gson gson=new Gson();
                switch (msg.what) {
                    case OK_MOST:
                        try {
                            MostProjectJson mostProjectJson = gson.fromJson(msg.obj.toString(), MostProjectJson.class);
                            // A response is used only when success is true and rows is non-empty;
                            // an empty rows list restores the placeholder. If rows is null or the
                            // JSON is malformed, the call throws into the catch.
                            if(mostProjectJson.getSuccess()&&mostProjectJson.getRows().size()!=0){
                                // A fresh list is built each time and handed to the adapter, so
                                // the click listener indexes the same rows the list shows.
                                mMostProject=new ArrayList<>();
                                for (int i = 0; i <mostProjectJson.getRows().size(); i++) {
                                    final MostProject mostProject = mostProjectJson.getRows().get(i);
                                    mMostProject.add(mostProject);
                                }
                                mMyAdapterofMost = new MyAdapterofMost(mMostProject);
                                mLvMaxmum.setAdapter(mMyAdapterofMost);
                                // Both requests share one dialog, so the first result to arrive
                                // closes it even if the other is still loading.
                                closeDialog();
                            }else {
                                mostNoData();
                                closeDialog();
                            }
                        } catch (Exception e) {
                            // Any parse or data error closes the dialog and shows the no-data
                            // toast, and the list keeps whatever adapter it had.
                            e.printStackTrace();
                            closeDialog();
                            ToastUtil.showToast(Activity_fast_order.this, "当前无数据");
                        }
                        break;
                    case OK_LAST:
                        try {
                            // Same handling as OK_MOST, but for the isMost "0" list and its own
                            // fields and adapter.
                            LastProjectJson lastProjectJson = gson.fromJson(msg.obj.toString(), LastProjectJson.class);
                            if(lastProjectJson.getSuccess()&&lastProjectJson.getRows().size()!=0){
                                mLastProject=new ArrayList<>();
                                for (int i = 0; i <lastProjectJson.getRows().size(); i++) {
                                    final LastProject lastProject = lastProjectJson.getRows().get(i);
                                    mLastProject.add(lastProject);
                                }
                                mMyAdapterofLast = new MyAdapterofLast(mLastProject);
                                mLvRecently.setAdapter(mMyAdapterofLast);
                                closeDialog();
                            }else {
                                lastNoData();
                                closeDialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeDialog();
                            ToastUtil.showToast(Activity_fast_order.this, "当前无数据");
                        }
                        break;
                }
            }
        };
        // execute() blocks, so each request runs on its own thread; the two run at the same time
        // and report back independently through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Creates a dialog only if none exists. Coming from hasWifi it is
                            // already set, so this does nothing there.
                            if(mMySelfDialog==null){
                                initDialog();
                            }
                        }
                    });
                    // isMost "1" picks this list; requestForLast sends "0" to the same endpoint.
                    requestForMost("https://api.example:8444/AjaxSellOrder/GetMostLastItems.cspx","1");
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_fast_order.this, "网络断开连接!");
                        }
                    });
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mMySelfDialog==null){
                                initDialog();
                            }
                        }
                    });
                    requestForLast("https://api.example:8444/AjaxSellOrder/GetMostLastItems.cspx","0");
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                            ToastUtil.showToast(Activity_fast_order.this, "网络断开连接!");
                        }
                    });
                }
            }
        }).start();

        // Tapping a row toggles its selection. For example, on a row with code "A", the first tap
        // adds "A" to mLastpositionlist and the row object to mCheckLastProject; a second tap
        // removes both. notifyDataSetChanged then redraws the icon.
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                final TextView tv_project = (TextView) view.findViewById(R.id.tv_project);
                ImageView iv_isselect = (ImageView) view.findViewById(R.id.iv_isselect);
               // The placeholder row is recognised by its text and ignored, which also keeps
               // mLastProject from being indexed while it is still null.
               if (!tv_project.getText().toString().equals("当前无数据")){
                   // Selection is keyed by code, and getView tests codes too, so rows with equal
                   // codes show one shared checked state.
                   if (mLastpositionlist.contains(mLastProject.get(position).getCode())) {
                       mLastpositionlist.remove(mLastProject.get(position).getCode());
                       mCheckLastProject.remove(mLastProject.get(position));
                   } else {
                       mCheckLastProject.add(mLastProject.get(position));
                       mLastpositionlist.add(mLastProject.get(position).getCode());
                   }
                   mMyAdapterofLast.notifyDataSetChanged();
               }
            }
        });
        // Same toggle for the isMost "1" list, using mMostpositionlist, mCheckMostProject and
        // mMyAdapterofMost.
        mLvMaxmum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final TextView tv_project = (TextView) view.findViewById(R.id.tv_project);
                ImageView iv_isselect = (ImageView) view.findViewById(R.id.iv_isselect);
                if (!tv_project.getText().toString().equals("当前无数据")) {
                    if(mMostpositionlist.contains(mMostProject.get(position).getCode())) {
                        mMostpositionlist.remove(mMostProject.get(position).getCode());
                        mCheckMostProject.remove(mMostProject.get(position));
                    }
                    else {
                        mCheckMostProject.add(mMostProject.get(position));
                        mMostpositionlist.add(mMostProject.get(position).getCode());
                    }
                    mMyAdapterofMost.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Does nothing when no dialog exists; otherwise it stops the dialog's animation and dismisses
     * it. Both requests call this, so it can run twice on the same dialog.
     */
    private void closeDialog() {
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * Replaces the list's adapter with a single row whose fields all hold the placeholder text.
     * The adapter draws no icon for that row and the click listener ignores it. mLastProject and
     * mMyAdapterofLast are left as they were.
     */
    private void lastNoData() {
        ArrayList<LastProject> lastProjectss = new ArrayList<>();
        lastProjectss.add(new LastProject("当前无数据", "当前无数据", "当前无数据","当前无数据", "当前无数据","当前无数据"));
        mLvRecently.setAdapter(new MyAdapterofLast(lastProjectss));
    }
    private void mostNoData() {
        ArrayList<MostProject> list = new ArrayList<>();
        list.add(new MostProject("当前无数据", "当前无数据", "当前无数据","当前无数据", "当前无数据","当前无数据"));
        mLvMaxmum.setAdapter(new MyAdapterofMost(list));
    }

    /**
     * 请求网络获取maxmumproject列表数据
     */
    private void requestForMost(String mostprojecturl,String num) throws IOException {
        // Runs on a worker thread, because execute() blocks until the POST completes. The tag ties
        // the call to this activity, and the distinct cache key keeps this response apart from the
        // other list's cached one.
        Response response = OkHttpUtils
                .post(mostprojecturl)
                .tag(this)
                .cacheKey("most")
                .params("isMost",num)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // A successful body is read in full and handed to mHandler as the message object. Any
        // other status closes the body and shows the no-data toast on the main thread, leaving the
        // placeholder in place.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_MOST, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_fast_order.this, "当前无数据");
                }
            });
        }
    }
    /**
     * 请求网络获取recentlyproject列表数据
     */
    private void requestForLast(String mostprojecturl, String num) throws IOException {
        // Same flow as requestForMost, but with cache key "last", message OK_LAST and num "0" from
        // initUI.
        Response response = OkHttpUtils
                .post(mostprojecturl)
                .tag(this)
                .cacheKey("last")
                .params("isMost",num)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_LAST, result).sendToTarget();
        } else {
            response.body().close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_fast_order.this, "当前无数据");
                }
            });
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns false instead of passing the event on;
        // other keys get the default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles the two back controls and the two order buttons, reached through the listeners the
     * view binder attaches.
     */
    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.bt_last_order,R.id.bt_most_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_last_order:
                // An order needs at least one checked row; otherwise a toast asks for a selection
                // and nothing starts.
                if(mCheckLastProject.size()==0){
                    ToastUtil.showToast(this, "请至少选择一个项目");
                }else {
                    // Forwards the extras received in onCreate, plus the checked rows under the
                    // key mCheckLastProject; the ArrayList goes in through the Serializable
                    // overload of putExtra.
                    Intent intent = new Intent(this, Activity_PDinfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putExtra("mUserxinxi", mUserxinxi);
                    // Appending "" turns a null mIsAgency into the text "null".
                    intent.putExtra("mIsAgency", mIsAgency + "");
                    intent.putExtra("mUserId", mUserId);
                    intent.putStringArrayListExtra("list", mList1);
                    intent.putExtra("mCheckLastProject",mCheckLastProject);
                    startActivity(intent);
                }
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.bt_most_order:
                if(mCheckMostProject.size()==0){
                    ToastUtil.showToast(this, "请至少选择一个项目");
                }else {
                    // Same as bt_last_order, but sends mCheckMostProject under its own key, so
                    // Activity_PDinfo receives one key or the other depending on the button.
                    Intent intent = new Intent(this, Activity_PDinfo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mTreeMap", mSerializableMap);
                    intent.putExtras(bundle);
                    intent.putExtra("mUserxinxi", mUserxinxi);
                    intent.putExtra("mIsAgency", mIsAgency + "");
                    intent.putExtra("mUserId", mUserId);
                    intent.putStringArrayListExtra("list", mList1);
                    intent.putExtra("mCheckMostProject",mCheckMostProject);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Adapter over the list it is given, which is either real rows or the one-row placeholder.
     * Item ids are simply positions.
     */
    public class MyAdapterofLast extends BaseAdapter{
        private final ArrayList<LastProject> list;

        public MyAdapterofLast(ArrayList<LastProject> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //优化后ViewHolder只会在新建行时才会被创建
            ViewHolder holder=null;
            if (convertView==null){
                //convertView 其实就是之前的 View,就是屏幕上显示的那个 Item（虽初始化时确定，但之后会回收重用）。
                holder=new ViewHolder();

                // Both adapters inflate the same row layout, which supplies tv_project and
                // iv_isselect.
                convertView=View.inflate(Activity_fast_order.this,R.layout.recently,null);
                holder.tv_project=(TextView) convertView.findViewById(R.id.tv_project);
                holder.iv_isselect=(ImageView) convertView.findViewById(R.id.iv_isselect);
                //设置ViewHolder
                convertView.setTag(holder);
            }else {
                //取出Holder
                holder=(ViewHolder) convertView.getTag();
            }
            // Only real rows get an icon, chosen by whether their code is in mLastpositionlist, so
            // the redraw after a tap shows the toggle.
            holder.tv_project.setText(list.get(position).getName());
            if(!list.get(position).getName().equals("当前无数据")) {
                if (mLastpositionlist.contains(list.get(position).getCode())) {
                    holder.iv_isselect.setBackgroundResource(R.mipmap.icon_select);
                } else {
                    holder.iv_isselect.setBackgroundResource(R.mipmap.icon_noselect);
                }
            }
            return convertView;
        }
    }
    /**
     * Same as MyAdapterofLast, but over MostProject rows, with icons chosen from
     * mMostpositionlist.
     */
    public class MyAdapterofMost extends BaseAdapter{
        private final ArrayList<MostProject> list;

        public MyAdapterofMost(ArrayList<MostProject> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //优化后ViewHolder只会在新建行时才会被创建
            ViewHolder holder=null;
            if (convertView==null){
                //convertView 其实就是之前的 View,就是屏幕上显示的那个 Item（虽初始化时确定，但之后会回收重用）。
                holder=new ViewHolder();

                convertView=View.inflate(Activity_fast_order.this,R.layout.recently,null);
                holder.tv_project=(TextView) convertView.findViewById(R.id.tv_project);
                holder.iv_isselect=(ImageView) convertView.findViewById(R.id.iv_isselect);
                //设置ViewHolder
                convertView.setTag(holder);
            }else {
                //取出Holder
                holder=(ViewHolder) convertView.getTag();
            }
            // The name fills the row text, and the placeholder name skips the icon, as in
            // MyAdapterofLast.
            holder.tv_project.setText(list.get(position).getName());
            if(!list.get(position).getName().equals("当前无数据")) {
                if (mMostpositionlist.contains(list.get(position).getCode())) {
                    holder.iv_isselect.setBackgroundResource(R.mipmap.icon_select);
                } else {
                    holder.iv_isselect.setBackgroundResource(R.mipmap.icon_noselect);
                }
            }
            return convertView;
        }
    }
    /**
     * Holds a row's two child views so that recycled rows skip findViewById. Both adapters share
     * it because they inflate the same layout.
     */
    private class ViewHolder{
        public TextView tv_project;
        public ImageView iv_isselect;
    }

}
