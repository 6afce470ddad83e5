/*
 * Shows one product that can be bought with points, passed in through the intent, and lets the
 * user go on to an exchange order if their credits cover its price. onCreate reads the product,
 * the user id and a starting credits total from the intent and binds the views. initData then
 * fills in the name, description, price and image, and starts a background fetch of the user's
 * current total. mHandler replaces mTotalcredits with the figure parsed from that reply on the
 * main thread. onClick compares the credits with the product's market price before opening
 * Activity_Score_order with the same product and user.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMallInfoJson;
import com.tellator.www.yyb.bean_yyb.Text;
import com.tellator.www.yyb.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_Score_Product extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_left_text)
    TextView mTvLeftText;
    @Bind(R.id.tv_title_synopsis)
    TextView mTvTitleSynopsis;
    @Bind(R.id.tv_today_line)
    TextView mTvTodayLine;
    @Bind(R.id.tv_month_line)
    TextView mTvMonthLine;
    @Bind(R.id.tv_year_line)
    TextView mTvYearLine;
    @Bind(R.id.tv_right_text)
    TextView mTvRightText;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.rl_head)
    LinearLayout mRlHead;
    @Bind(R.id.com_pic)
    ImageView mComPic;
    @Bind(R.id.com_baioyu)
    TextView mComBaioyu;
    @Bind(R.id.com_name)
    TextView mComName;
    @Bind(R.id.com_jianjie)
    TextView mComJianjie;
    @Bind(R.id.com_price)
    TextView mComPrice;
    @Bind(R.id.ll_commodity)
    LinearLayout mLlCommodity;
    @Bind(R.id.wv_web)
    WebView mWvWeb;
    @Bind(R.id.iv_shopping_cart)
    ImageView mIvShoppingCart;
    @Bind(R.id.tv_shopping_cart)
    TextView mTvShoppingCart;
    @Bind(R.id.ll_shopping_cart)
    LinearLayout mLlShoppingCart;
    @Bind(R.id.add_buy)
    Button mAddBuy;
    @Bind(R.id.ll_foot)
    LinearLayout mLlFoot;
    /**
     * Product passed in as a Serializable extra; onClick compares the credits against its market
     * price.
     */
    private GetMallInfoJson.product mGetScoreProductJson;
    private String mUserId;
    /**
     * Starts as the total passed in the intent and is overwritten once the credits reply is
     * parsed; it is kept as text and parsed only when compared.
     */
    private String mTotalcredits;
    private static final int OK_GETUSERTOTALCREDITS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_product);
        Intent intent = getIntent();
        mGetScoreProductJson = (GetMallInfoJson.product) intent.getSerializableExtra("getScoreProductJson");
        mUserId = intent.getStringExtra("mUserId");
        mTotalcredits = intent.getStringExtra("mTotalcredits");
        // Binding must happen before initData, which writes to mComName and the other views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The network call blocks, so it runs on its own thread, while the view updates below run
        // at once on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserTotalCredits("http://mall.example/Web/ProductCredits/GetUserTotalCredits",
                            mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        mComName.setText(mGetScoreProductJson.getProductName());
        mComJianjie.setText(mGetScoreProductJson.getShortDescription());
        mComPrice.setText(mGetScoreProductJson.getMarketPrice());
        // The image path is appended to the upload base address; the loading icon is shown both
        // while the image loads and if the load fails.
        Glide.with(this).load("http://mall.example/upload/" +
                mGetScoreProductJson.getProductImg_landscape()).placeholder(R.mipmap.icon_loading_v_yyb)
                .error(R.mipmap.icon_loading_v_yyb).into(mComPic);
    }

    /**
     * tv_left_text is listed here but has no case in the switch, so its clicks do nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_left_text, R.id.add_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.add_buy:
                // Example: credits "80" and a price of "100" give 80 < 100, so the toast shows and
                // the order screen is not opened. An empty or null total skips the check and the
                // order screen opens.
                if (!TextUtils.isEmpty(mTotalcredits) && Double.parseDouble(mTotalcredits) <
                        Double.parseDouble(mGetScoreProductJson.getMarketPrice())) {
                    ToastUtil.showToast(this, "积分不足!无法兑换");
                    break;
                }
                Intent intent = new Intent(this, Activity_Score_order.class);
                intent.putExtra("getScoreProductJson", mGetScoreProductJson);
                intent.putExtra("mUserId", mUserId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the screen directly on Back and returns true so the default key handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Sends a GET with memberID as its parameter. On success the body string is handed to the main
     * thread; otherwise the body is closed so the connection is freed.
     */
    private void requestToGetUserTotalCredits(String url, String userid) throws IOException {
        Response response = OkHttpUtils.get(url).tag(this).cacheKey("GetUserTotalCredits")
                .params("memberID", userid)
                .cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String s = response.body().string();
            mHandler.obtainMessage(OK_GETUSERTOTALCREDITS, s).sendToTarget();
        } else {
            response.body().close();
        }
    }

    /**
     * The handler is created on the main thread with the activity, so the credits update below
     * runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETUSERTOTALCREDITS:
                    Gson gson = new Gson();
                    Text text;
                    try {
                        text = gson.fromJson(msg.obj.toString(), Text.class);
                        // The credits total is the value between the square brackets
                        String DataTotal = text.getData().split("\\[")[1].split("\\]")[0];
                        text.getMessage();
                        mTotalcredits = DataTotal;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
