/*
 * Shows a user's credit total and a list of credit records. onCreate binds the views, reads the
 * phone number and user ID from the launching intent and sets the header. It then starts two
 * background GET requests keyed by that user ID. Each successful body is posted to mHandler, which
 * parses it on the main thread. The total is cut out of the data string and kept for the mall
 * screen, while the detail records fill the list through MyAdapter or reveal the failure text when
 * there are none.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetUserCreditsDetailJson;
import com.tellator.www.yyb.bean_yyb.Text;
import com.tellator.www.yyb.ui.MyListView;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

public class Activity_My_Score_yyb extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.tv_totalcredits)
    TextView mTvTotalcredits;
    @Bind(R.id.ml_listview)
    MyListView mMlListview;
    private String mUserId;
    private MyAdapter mYAdapter;
    /**
     * These are message codes that tell mHandler which response it received; each request posts
     * its body with one of them.
     */
    private static final int OK_GETUSERTOTALCREDITS = 1;
    private static final int OK_GETUSERCREDITSDETAIL = 2;
    @Bind(R.id.tv_failure)
    TextView mTvFailure;
    /**
     * This is the total parsed from the first response. It stays null until that response has been
     * handled, and it is passed on to the mall screen.
     */
    private String mTotalcredits;
    private String mF_mobilePhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_score_yyb);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The user ID arrives under "UserId" and is forwarded to the mall screen under "mUserId".
        mF_mobilePhone = intent.getStringExtra("mF_mobilePhone");
        mUserId = intent.getStringExtra("UserId");
        initUI();
        initData();
    }

    /**
     * Each request runs on its own thread because execute blocks. The two run in parallel, so
     * either handler case may arrive first. An IOException is only printed, which leaves the
     * screen unchanged.
     */
    private void initData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserTotalCredits("http://mall.example/Web/ProductCredits/GetUserTotalCredits", mUserId);///获取用户积分
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserCreditsDetail("http://mall.example/Web/ProductCredits/GetUserCreditsDetail",mUserId);//获取用户积分明细
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initUI() {
        mTvTitleName.setText("我的积分");
        mLlHeadRight.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.ll_back, R.id.ll_head_right, R.id.tv_title_name})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.ll_back:
                finish();
                break;
            // The current total is passed along, and it is null if this is clicked before the
            // total response has been handled. This screen then finishes, so going back from the
            // mall does not return here.
            case R.id.ll_head_right:
                    Intent intent = new Intent(Activity_My_Score_yyb.this, Activity_Score_ShoppingMall.class);
                    intent.putExtra("mUserId",mUserId);
                    intent.putExtra("mTotalcredits",mTotalcredits);
                    intent.putExtra("mF_mobilePhone",mF_mobilePhone);
                    startActivity(intent);
                    this.finish();
                break;
            // The title has a click listener bound, but a click on it does nothing.
            case R.id.tv_title_name:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back finishes the activity and returns false, so the key event is reported as not
        // handled; every other key goes to the default handling.
        if(keyCode==event.KEYCODE_BACK){

            finish();
            return false;
        }else{

            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * This is a blocking GET with a memberID parameter, called off the main thread. A successful
     * body is read as text and posted to mHandler, while a failed response is only closed, so
     * nothing reaches the screen.
     */
    private void requestToGetUserTotalCredits(final String url,final String userid) throws IOException {
        Response response = OkHttpUtils.get(url)
                .tag(this)
                .cacheKey("GetUserTotalCredits")
                .params("memberID",userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETUSERTOTALCREDITS, result).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * This follows the same flow as the total request but uses its own cache key and message code,
     * which keeps the two cached responses apart.
     */
    private void requestToGetUserCreditsDetail(final String url,final String userid) throws IOException {
        Response response = OkHttpUtils.get(url)
                .tag(this)
                .cacheKey("GetUserCreditsDetail")
                .params("memberID",userid)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETUSERCREDITSDETAIL, result).sendToTarget();
        } else {
            response.body().close();
        }
    }
    /**
     * The handler is created with the activity on the main thread, so it handles messages there,
     * where views may be changed. msg.obj carries the raw response string.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETUSERTOTALCREDITS:
                    Gson gson = new Gson();
                    try {
                        Text text = gson.fromJson(msg.obj.toString(), Text.class);
                        // 积分值位于 data 字段的方括号之间
                        String[] split = text.getData().split("\\[");
                        String[] split1 = split[1].split("\\]");
                        String credits = split1[0];
                        String mMessage = text.getMessage();
                        mTotalcredits = credits;
                        mTvTotalcredits.setText(credits);
                    } catch (Exception e) {
                        ToastUtil.showToast(Activity_My_Score_yyb.this, "获取信息失败!");
                        e.printStackTrace();
                    }
                    break;
                case OK_GETUSERCREDITSDETAIL:
                    try {
                        Gson gson1 = new Gson();
                        GetUserCreditsDetailJson getUserCreditsDetailJson = gson1.fromJson(msg.obj.toString(), GetUserCreditsDetailJson.class);
                        ArrayList<GetUserCreditsDetailJson.Data> getUserCreditsDetailJsonData = getUserCreditsDetailJson.getData();
                        // A null or empty list shows the failure text and leaves any adapter
                        // already set in place. A parse error is only printed, with no toast.
                        if (getUserCreditsDetailJsonData == null||getUserCreditsDetailJsonData.size()==0){
                            //积分明细为空
                            mTvFailure.setVisibility(View.VISIBLE);
                        }else {
                            mTvFailure.setVisibility(View.GONE);
                            mYAdapter = new MyAdapter(getUserCreditsDetailJsonData);
                            mMlListview.setAdapter(mYAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * This adapter shows one row per credit record, in list order. It keeps the list it is given,
     * and the position serves as the item ID.
     */
    private class MyAdapter extends BaseAdapter {

        private final ArrayList<GetUserCreditsDetailJson.Data> list;

        public MyAdapter(ArrayList<GetUserCreditsDetailJson.Data> getMyOrdersJsonData) {
            this.list = getMyOrdersJsonData;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A new row is inflated and its four text views are cached in a holder stored as the
            // tag. A recycled row reuses that holder instead of calling findViewById again.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(Activity_My_Score_yyb.this, R.layout.user_credits_detail_list_item, null);
                holder.mTvOrderno = (TextView) view.findViewById(R.id.tv_orderno);
                holder.mTvPName = (TextView) view.findViewById(R.id.tv_p_name);
                holder.mTvOrderdate = (TextView) view.findViewById(R.id.tv_orderdate);
                holder.mTvOrdercredits = (TextView) view.findViewById(R.id.tv_ordercredits);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every field is rewritten on each call, so a recycled row never shows the previous
            // record's text.
            GetUserCreditsDetailJson.Data data = list.get(i);
            holder.mTvOrderno.setText(data.getOrderNo());
            holder.mTvPName.setText(data.getProductName());
            holder.mTvOrderdate.setText(data.getOrderDate());
            holder.mTvOrdercredits.setText(data.getOrderCredits());
            return view;
        }
    }

    /**
     * Holds the text views of one detail row so getView looks them up only once per inflated row.
     */
    class ViewHolder {
        TextView mTvOrderno;
        TextView mTvPName;
        TextView mTvOrderdate;
        TextView mTvOrdercredits;
    }
}
