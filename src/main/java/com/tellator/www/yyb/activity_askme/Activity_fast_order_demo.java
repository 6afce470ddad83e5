/*
 * Lets the user pick projects from a server-supplied list, split into a "recent" tab (isMost 0)
 * and a "most" tab (isMost 1), and passes the picks on to the next order screen. onCreate reads
 * the incoming extras and checks the network; only when it is up does initUI create the
 * main-thread Handler and load tab 0. Each tab load clears the list, records mCurrentTab, shows
 * the wait dialog and fetches on a worker thread. The response comes back as a Handler message
 * tagged with its tab, and the Handler fills the list. Picks are kept by code in mMostpositionlist
 * and as objects in mCheckMostProject, and they survive tab switches.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.MostProject;
import com.tellator.www.yyb.bean_askme.MostProjectJson;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.ui.MySelfDialog;
import com.tellator.www.yyb.ui.SerializableMap;
import com.tellator.www.yyb.utils.NetWorkUtil;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_fast_order_demo extends AppCompatActivity {


    /**
     * Message "what" code the Handler treats as a finished tab fetch; arg1 carries the tab number.
     */
    private static final int OK_MOST = 1;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.ll_show_nowifi)
    LinearLayout mLlShowNowifi;
    @Bind(R.id.most)
    TextView mMost;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.last)
    TextView mLast;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.lv_most_or_last)
    MyListView mLvMostOrLast;
    @Bind(R.id.ll_show)
    ScrollView mLlShow;
    @Bind(R.id.iv_nowifi)
    ImageView mIvNowifi;
    @Bind(R.id.tv_sum)
    TextView mTvSum;
    @Bind(R.id.bt_next)
    Button mBtNext;
    private MySelfDialog mMySelfDialog;
    private MyAdapterofMost mMyAdapterofMost;
    /**
     * Stays null until initUI runs, so onClick uses it to tell whether the first load has
     * happened.
     */
    Handler mHandler = null;
    /**
     * Rows of the last real response; the placeholder row from mostNoData is never stored here.
     */
    private ArrayList<MostProject> mMostProject;
    private ArrayList<LastProject> mLastProject;
    /**
     * Selected project objects, forwarded to the next screen; kept in step with mMostpositionlist.
     */
    private ArrayList<MostProject> mCheckMostProject;
    private ArrayList<LastProject> mCheckLastProject;
    /**
     * Codes of the selected projects; the adapter and the item click handler use it to decide
     * whether a row is ticked.
     */
    private ArrayList<String> mMostpositionlist;
    private ArrayList<String> mLastpositionlist;
    private SerializableMap mSerializableMap;
    private ArrayList<String> mList1;
    private String mUserxinxi;
    private String mIsAgency;
    private String mUserId;
    /**
     * 0 for the recent tab, 1 for the most tab; it is compared with each reply's arg1.
     */
    private int mCurrentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_order_demo_askme);
        ButterKnife.bind(this);
        // The selection lists must exist before hasWifi, because initUI's click listener and the
        // adapter read them.
        mMostpositionlist = new ArrayList<>();
        mLastpositionlist = new ArrayList<>();
        mCheckMostProject = new ArrayList<MostProject>();
        mCheckLastProject = new ArrayList<LastProject>();
        //获取item传递过来的数据
        Intent intent = getIntent();
        // The map, list and user strings are not used here; they are only carried forward to
        // Activity_PDinfo when Next is pressed.
        mSerializableMap = (SerializableMap) intent.getExtras().get("mTreeMap");
        mList1 = (ArrayList<String>) intent.getSerializableExtra("list");
        mUserxinxi = intent.getStringExtra("mUserxinxi");
        mIsAgency = intent.getStringExtra("mIsAgency");
        mUserId = intent.getStringExtra("mUserId");
        hasWifi();
    }

    /**
     * 判断有没有网络
     */
    private void hasWifi() {
        mTvTitlename.setText("快速新建订单");
        boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_fast_order_demo.this);
        // With no network the retry layout replaces the content and initUI is skipped, so mHandler
        // stays null.
        if (networkConnected == false) {
            ToastUtil.showToast(Activity_fast_order_demo.this, "网络断开连接!");
            //无网络时
            mIvNowifi.setVisibility(View.VISIBLE);
            mLlShowNowifi.setVisibility(View.VISIBLE);
            mLlShow.setVisibility(View.GONE);
        }
        else {
            mLlShow.setVisibility(View.VISIBLE);
            mIvNowifi.setVisibility(View.GONE);
            mLlShowNowifi.setVisibility(View.GONE);
            initUI();
        }
    }


    private void initUI() {
                //Recently数据
                mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        Gson gson = new Gson();
                        switch (msg.what) {
                            case OK_MOST:
                                // Drops a reply from a tab the user has since left; for example, a
                                // late tab-0 reply that arrives after switching to tab 1
                                // (mCurrentTab 1) is ignored.
                                if (msg.arg1 != mCurrentTab) {
                                    break;
                                }
                                try {
                                    MostProjectJson mostProjectJson = gson.fromJson(msg.obj.toString(), MostProjectJson.class);
                                    // A list is built only when success is true and there is at
                                    // least one row; anything else shows the single placeholder
                                    // row.
                                    if (mostProjectJson.getSuccess() == true&&mostProjectJson.getRows().size()!=0) {
                                        mMostProject = new ArrayList<>();
                                        mMostProject.clear();
                                        for (int i = 0; i < mostProjectJson.getRows().size(); i++) {
                                            MostProject mostProject = mostProjectJson.getRows().get(i);
                                            mMostProject.add(mostProject);
                                        }
                                        // A new adapter is made on every successful reply, so the
                                        // previous tab's rows are fully replaced.
                                        mMyAdapterofMost = new MyAdapterofMost(mMostProject);
                                        mLvMostOrLast.setAdapter(mMyAdapterofMost);
                                        closeDialog();
                                    } else {
                                        mostNoData();
                                        closeDialog();
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    mostNoData();
                                    closeDialog();
                                }
                        }
                    }
                };
              // The recent tab is the default view, loaded as soon as the Handler exists.
              loadingLast();




        mLvMostOrLast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_project = (TextView) view.findViewById(R.id.tv_project);
                ImageView iv_isselect = (ImageView) view.findViewById(R.id.iv_isselect);
                // The placeholder row is recognised by its text and ignored, since mMostProject
                // was not updated for it and its index could point at a stale row.
                if (!tv_project.getText().toString().equals("当前无数据")) {
                        // Toggling works by code: a code already picked is unselected, otherwise
                        // the project is added to both lists.
                        if (mMostpositionlist.contains(mMostProject.get(position).getCode())) {
                            //mMostpositionlist集合存放的code值
                            mMostpositionlist.remove(mMostProject.get(position).getCode());
                            //移除mCheckMostProject中code重复的值
                            String code = mMostProject.get(position).getCode();
                            // Removes every entry with the code; i-- re-checks the slot the shift
                            // filled. Example: codes [A,B,A] with code A leaves [B].
                            for (int i = 0; i < mCheckMostProject.size(); i++) {
                                if (mCheckMostProject.get(i).getCode().equals(code)) {
                                    mCheckMostProject.remove(i);
                                    i--;
                                }
                            }
                        } else {
                            //给mCheckMostProject中添加值
                            mCheckMostProject.add(mMostProject.get(position));
                            //mMostpositionlist集合存放的code值
                            mMostpositionlist.add(mMostProject.get(position).getCode());
                        }
                        // The count comes from the code list, so it includes picks made on either
                        // tab.
                        mTvSum.setText("已选择 :" + mMostpositionlist.size() + "个项目");
                        // Redraws the rows so the tick icons match the changed code list.
                        mMyAdapterofMost.notifyDataSetChanged();
                    }
                }

        });
    }

    @OnClick({R.id.tv_back_text, R.id.tv_back, R.id.last, R.id.most, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_text:
            case R.id.tv_back:
                finish();
                break;
            case R.id.last:
                // Before the first load, a tab tap only repeats the network check; on success that
                // loads the recent tab, whichever tab was tapped.
                if (mHandler == null) {
                    hasWifi();
                    break;
                }
                // changeLine clears both tab highlights first; the loading method then highlights
                // only its own tab.
                changeLine();
                loadingLast();
                break;
            case R.id.most:
                if (mHandler == null) {
                    hasWifi();
                    break;
                }
                changeLine();
                loadingMost();
                break;
            case R.id.bt_next:
        // At least one project must be picked before moving on.
        if (mCheckMostProject.size()==0){
            ToastUtil.showToast(Activity_fast_order_demo.this,"请至少选择一个项目");
        }else {
                        Intent intent = new Intent(Activity_fast_order_demo.this, Activity_PDinfo.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mTreeMap", mSerializableMap);
                        intent.putExtras(bundle);
                        intent.putExtra("mUserxinxi", mUserxinxi);
                        // Appending "" turns a null value into the text "null".
                        intent.putExtra("mIsAgency", mIsAgency+"");
                        intent.putExtra("mUserId",mUserId );
                        intent.putStringArrayListExtra("list", mList1);
                        // The ArrayList is passed as a Serializable extra.
                        intent.putExtra("mCheckMostProject",mCheckMostProject);
                        startActivity(intent);
        }
                break;

        }
    }

    //切换样式
    private void changeLine() {
        // Puts both tabs in the unselected style: normal text color and a 1-pixel hint-colored
        // underline.
        mMost.setTextColor(getResources().getColor(R.color.TextColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvMonthLine.setHeight(1);
        mLast.setTextColor(getResources().getColor(R.color.TextColor));
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.HintTextColor));
        mTvTodayLine.setHeight(1);
    }

    //最近
    private void loadingLast() {
        // Clears the list right away, so the old tab's rows are not shown while the new request
        // runs.
        mLvMostOrLast.setAdapter(null);
        mLast.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvTodayLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        mTvTodayLine.setHeight(2);
        // Set on the main thread before the worker starts, so the Handler can filter replies meant
        // for the other tab.
        mCurrentTab = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_fast_order_demo.this);
                if (networkConnected == false) {
                    closeDialog();
                    ToastUtil.showToast(Activity_fast_order_demo.this, "网络断开连接!");
                } else {
                    try {
                        // The dialog must be created on the main thread; the request itself stays
                        // on this worker thread because it blocks.
                        Activity_fast_order_demo.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initDialog();
                            }
                        });
                        // "0" asks for the recent items and also becomes arg1 = 0 on the reply
                        // message.
                        requestForMost("https://api.example:8444/AjaxSellOrder/GetMostLastItems.cspx", "0");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Activity_fast_order_demo.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_fast_order_demo.this,"当前无数据");
                            }
                        });
                    }
                }
            }
        }).start();

    }

    //更多
    private void loadingMost() {
        mLvMostOrLast.setAdapter(null);
        mMost.setTextColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setBackgroundColor(getResources().getColor(R.color.TitlebackColor));
        mTvMonthLine.setHeight(2);
        mCurrentTab = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean networkConnected = NetWorkUtil.isNetworkConnected(Activity_fast_order_demo.this);
                if (networkConnected == false) {
                    closeDialog();
                    ToastUtil.showToast(Activity_fast_order_demo.this, "网络断开连接!");
                } else {
                    try {
                        Activity_fast_order_demo.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike loadingLast, this only opens a new dialog when none is
                                // showing.
                                if (mMySelfDialog==null || !mMySelfDialog.isShowing()){
                                    initDialog();
                                }
                            }
                        });
                        // "1" asks for the most-used items and tags the reply with arg1 = 1.
                        requestForMost("https://api.example:8444/AjaxSellOrder/GetMostLastItems.cspx", "1");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Activity_fast_order_demo.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeDialog();
                                ToastUtil.showToast(Activity_fast_order_demo.this,"当前无数据");
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /*
     *自定义等待页面初始化

     */
    private void initDialog() {
        // Each call makes a new dialog and replaces the reference, so closeDialog only dismisses
        // the latest one.
        mMySelfDialog = new MySelfDialog(
                Activity_fast_order_demo.this);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);

    }

    /**
     * 关闭等待页面
     */
    private void closeDialog() {
        // Safe to call before any dialog exists; the animation is stopped before the dialog is
        // dismissed.
        if (mMySelfDialog != null) {
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
        }
    }

    /**
     * Caches a row's two child views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_project;
        ImageView iv_isselect;
    }

    /**
     * Shows project names with a tick icon that reflects whether each project's code is in
     * mMostpositionlist.
     */
    public class MyAdapterofMost extends BaseAdapter {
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
            // The row position doubles as the id; rows have no separate key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //复用历史缓存，convertView
            ViewHolder holder = null;
            // Only a new row inflates the layout; a recycled row reuses the views stored in its
            // tag.
            if (convertView == null) {
                //加载布局
                holder = new ViewHolder();
                convertView = View.inflate(Activity_fast_order_demo.this, R.layout.recently, null);
                holder.tv_project = (TextView) convertView.findViewById(R.id.tv_project);
                holder.iv_isselect = (ImageView) convertView.findViewById(R.id.iv_isselect);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_project.setText(list.get(position).getName());
            // The icon is set only for real rows; the placeholder row keeps whatever background
            // its view already had.
            if (!list.get(position).getName().equals("当前无数据")) {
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
     * Runs the POST synchronously on the calling thread, so it must only be called from a worker
     * thread. Both tabs use the same cache key, "most".
     */
    private void requestForMost(String mostprojecturl, String num) throws IOException {


        //获取请求对象
        Response response = OkHttpUtils.post(mostprojecturl)//
                .tag(this)//
                .cacheKey("most")
                .params("isMost", num)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            // Hands the body text to the main thread; parseInt turns "0"/"1" into the tab tag
            // checked in handleMessage.
            mHandler.obtainMessage(OK_MOST, Integer.parseInt(num), 0, result).sendToTarget();
        } else {
            // On an HTTP error status the body is closed unread, and the dialog and a no-data
            // toast are handled on the main thread.
            response.body().close();
            Activity_fast_order_demo.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                    ToastUtil.showToast(Activity_fast_order_demo.this,"当前无数据");
                }
            });
        }
    }
    /**
     * Shows one row whose fields all hold the no-data text, without touching mMostProject or the
     * selections.
     */
    private void mostNoData() {
        ArrayList<MostProject> mMostProjects=new ArrayList<>();
        mMostProjects.add(new MostProject("当前无数据","当前无数据","当前无数据","当前无数据","当前无数据","当前无数据"));
        mLvMostOrLast.setAdapter(new MyAdapterofMost(mMostProjects));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back simply finishes the activity and reports the key as not consumed; other keys get
        // the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }
}
