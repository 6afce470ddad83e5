/*
 * Shows the points mall's products in a grid and lets the user open one or go back to the score
 * screen. onCreate binds the views, reads the user extras and calls initUI. initUI starts a worker
 * thread that runs a blocking HTTP GET and posts the response body to mHandler. On the main
 * thread, mHandler parses the body with Gson, stores the product list and sets a new adapter over
 * it. The item click listener reads that same stored list to open the product detail screen. Both
 * the header back button and the back key go through getFinish.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMallInfoJson;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;

public class Activity_Score_ShoppingMall extends AppCompatActivity {
    @Bind(R.id.lv_recently)
    GridView mLvRecently;//商品列表
    //首次开启的标志位
    private boolean mIsFirst = true;
    //获取商城信息成功的消息
    private final static int OK_GETCATEGORYINFO = 1;
    //头部布局中的返回父级界面按钮
    @Bind(R.id.ll_head_back)
    LinearLayout mLlHeadBack;
    private List<GetMallInfoJson.product> mGetMallInfoJsonProduct;
    private MyAdapterOfGridView mYAdapterOfGridView;
    //用户id
    private String mUserId;
    //积分总数
    private String mTotalcredits;
    //消息成功
    private final static int OK_GETPRODUCTBYCATEGORY = 2;
    //手机号
    private String mF_mobilePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score_shoppingmall);
        // Binding must come before initUI, which attaches the item listener to mLvRecently;
        // without it that field would still be null.
        ButterKnife.bind(this);
        Intent mIntent = this.getIntent();
        // mUserId and mTotalcredits are handed on to the product screen, and mUserId also goes
        // back to the score screen.
        mUserId = mIntent.getStringExtra("mUserId");
        mTotalcredits = mIntent.getStringExtra("mTotalcredits");
        mF_mobilePhone = mIntent.getStringExtra("mF_mobilePhone");
        initUI();
    }

    /**
     * 初始化相应控件
     */
    private void initUI() {
        // The request uses a blocking execute call, so it runs on a worker thread. An IOException
        // is only printed, which leaves the grid empty with no message to the user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetCategoryInfo("http://mall.shop.example/Web/Mall/GetMallInfo");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        //设置GridView的单击事件
        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取单击项的实体
                GetMallInfoJson.product getScoreProductJson = mGetMallInfoJsonProduct.get(position);
                //创建跳转intent，跳转到商品详情界面
                Intent mIntentToProduct = new Intent(Activity_Score_ShoppingMall.this, Activity_Score_Product.class);
                mIntentToProduct.putExtra("getScoreProductJson", getScoreProductJson);
                mIntentToProduct.putExtra("mUserId", mUserId);
                mIntentToProduct.putExtra("mTotalcredits", mTotalcredits);
                startActivity(mIntentToProduct);
            }
        });
    }

    /**
     * 主线程中的handler，用于接收子线程消息并更改UI
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //switch语句判断消息
            switch (msg.what) {
                //获取商城信息成功
                case OK_GETCATEGORYINFO:
                    Gson gson = new Gson();
                    try {
                        //获取解析类型
                        Type listType = new TypeToken<GetMallInfoJson>() {
                        }.getType();
                        // msg.obj is the raw response body. Gson returns null for an empty body,
                        // so the getProduct call then throws. That exception, like malformed JSON,
                        // lands in the catch and shows the no-data toast.
                        GetMallInfoJson getMallInfoJson = gson.fromJson(msg.obj.toString(), listType);
                        mGetMallInfoJsonProduct = getMallInfoJson.getProduct();
                        // The new adapter wraps the same list reference that the click listener
                        // reads, so grid positions and clicked items stay in step.
                        mYAdapterOfGridView = new MyAdapterOfGridView(mGetMallInfoJsonProduct);
                        mLvRecently.setAdapter(mYAdapterOfGridView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(Activity_Score_ShoppingMall.this, "当前无数据");
                    }
                    break;
            }
        }
    };

    /**
     * 商品列表使用的Adapter
     */
    private class MyAdapterOfGridView extends BaseAdapter {
        private final List<GetMallInfoJson.product> list;

        public MyAdapterOfGridView(List<GetMallInfoJson.product> getScoreProductJson_yybList) {
            list = getScoreProductJson_yybList;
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
            ViewHolderGridView mViewHolderOfGridView;
            // A row is inflated only when the grid offers no recycled view. Recycled views carry
            // their holder in the tag, which avoids repeating the findViewById lookups.
            if (convertView == null) {
                mViewHolderOfGridView = new ViewHolderGridView();
                convertView = View.inflate(Activity_Score_ShoppingMall.this, R.layout.score_shoppingmall_list_item, null);
                mViewHolderOfGridView.mIvPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                mViewHolderOfGridView.mProjectName = (TextView) convertView.findViewById(R.id.project_name);
                mViewHolderOfGridView.mTvScore = (TextView) convertView.findViewById(R.id.tv_score);
                convertView.setTag(mViewHolderOfGridView);
            } else {
                mViewHolderOfGridView = (ViewHolderGridView) convertView.getTag();
            }

            // 得到当前位置的商品对象
            GetMallInfoJson.product getScoreProductJson = list.get(position);
            mViewHolderOfGridView.mProjectName.setText(getScoreProductJson.getProductName());
            mViewHolderOfGridView.mTvScore.setText(getScoreProductJson.getMarketPrice());
            // The image URL is the upload prefix plus the product's app image path; for example, a
            // path of a.jpg loads .../upload/a.jpg. The same loading icon is shown while the image
            // loads and if the load fails.
            Glide.with(Activity_Score_ShoppingMall.this)
                    .load("http://mall.shop.example/upload/" + getScoreProductJson.getImagePath_App())
                    .placeholder(R.mipmap.icon_loading_v_yyb)
                    .error(R.mipmap.icon_loading_v_yyb)
                    .into(mViewHolderOfGridView.mIvPic);
            return convertView;
        }
    }

    private class ViewHolderGridView {
        ImageView mIvPic;//产品图片
        TextView mProjectName;
        TextView mTvScore;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_head_back})
    public void onClick() {
        getFinish();
    }

    /**
     * 系统返回键按下时调用的方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mIsExit;
        // The back key goes through getFinish, which reopens the score screen and finishes this
        // one; every other key falls to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键
            getFinish();
            mIsExit = false;
        } else {
            mIsExit = super.onKeyDown(keyCode, event);
        }
        return mIsExit;
    }

    /**
     * 返回我的积分界面并关闭当前界面
     */
    private void getFinish() {
        Intent intent = new Intent(this, Activity_My_Score_yyb.class);
        // The user id is put under the key UserId, not under the mUserId key that this activity
        // reads itself.
        intent.putExtra("UserId", mUserId);
        startActivity(intent);
        finish();
    }

    /**
     * 向服务器请求商城数据，成功后交给handler处理
     */
    private void requestToGetCategoryInfo(String url) throws IOException {
        // execute blocks the calling thread until the response arrives, so callers must stay off
        // the main thread. productType and count are fixed query parameters, and cacheKey names
        // the entry that the DEFAULT cache mode uses.
        Response response = OkHttpUtils.get(url)
                .tag(this)
                .cacheKey("GetCategoryInfo")
                .params("productType", "积分商品")//参数1
                .params("count", "10000")//参数2
                .cacheMode(CacheMode.DEFAULT)//按照HTTP协议的默认缓存规则，例如有304响应头时缓存
                .execute();
        if (response.isSuccessful()) {
            // The body is read fully into a string here on the worker thread, and only that string
            // is passed to the handler.
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETCATEGORYINFO, result)
                    .sendToTarget();
        } else {
            // On a non-success status the body is closed and no message is sent, so the grid stays
            // empty.
            response.body().close();
        }
    }

}
