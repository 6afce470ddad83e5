/*
 * Shows the user's code and its image. onCreate reads the user id from the launching intent,
 * initUI sets the title and records the screen size, and initData starts a blocking request on a
 * worker thread. The response body reaches mHandler as a message, and handleMessage parses it on
 * the main thread, fills the code text and loads the image into a square half the screen width. A
 * failed or unsuccessful request leaves the code text and image untouched.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetMyRcodeJson;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_yaoqingma_yyb extends AppCompatActivity {
    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.iv_yaoqingma)
    ImageView mIvYaoqingma;
    @Bind(R.id.tv_yaoqingma)
    TextView mTvYaoqingma;

    private static final int OK_GETMYRCODE = 1;
    /**
     * Read from the "UserId" extra and sent as the userid form field.
     */
    private String mUserId;
    /**
     * Screen width in pixels, set in initUI; handleMessage uses it for both sides of the image.
     */
    private int mWidth;
    private int mHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingma_yyb);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("UserId");

        // Must follow setContentView so the bound views exist, and precede initUI, which writes to
        // mTvTitleName.
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    private void initData() {
        // execute() blocks, so the request runs off the main thread; an IOException is only
        // logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetMyRcode("http://shop.example/app/Login/GetMyRcode", mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initUI() {
        mTvTitleName.setText("我的推荐码");

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Read before initData starts the thread, so it is set by the time a response reaches the
        // handler.
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();


    }


    @OnClick({R.id.ll_back, R.id.iv_yaoqingma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Created as a field on the main thread, so it handles messages on the main looper and may
     * touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_GETMYRCODE:
                    try {
                        Gson gson = new Gson();
                        GetMyRcodeJson getMyRcodeJson = gson.fromJson(msg.obj.toString(), GetMyRcodeJson.class);

                        getMyRcodeJson.getResult();
                        String msg_string = getMyRcodeJson.getMsg();
                        GetMyRcodeJson.GetMyRcode myRcodes = getMyRcodeJson.getData();
                        // Only a msg containing the server's success phrase updates the screen;
                        // anything else, or a parse error caught below, leaves it as it was.
                        if (!TextUtils.isEmpty(msg_string) && msg_string.contains("获取成功")) {
                            String myRcodesCode = myRcodes.getCode();
                            String myRcodesUrl = myRcodes.getUrl();

                            mTvYaoqingma.setText(myRcodesCode);
                            // Width and height both come from half the screen width, e.g. a 1080
                            // px wide screen gives a 540 × 540 image.
                            mIvYaoqingma.getLayoutParams().width = mWidth / 2;
                            mIvYaoqingma.getLayoutParams().height = mWidth / 2;
                            Glide.with(Activity_yaoqingma_yyb.this).load("http://shop.example/" + myRcodesUrl).placeholder(R.mipmap.icon_loading_h_yyb).error(R.mipmap.icon_loading_h_yyb).into(mIvYaoqingma);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };



    private void requestToGetMyRcode(String url, String userId) throws IOException {
        Response response = OkHttpUtils
                .post(url)
                .tag(this)
                .cacheKey("GetMyRcode")
                .params("userid", userId)
                .cacheMode(CacheMode.DEFAULT)
                .execute();

        // On success the body string goes to mHandler; otherwise the body is closed and no message
        // is sent.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETMYRCODE,result).sendToTarget();
        } else {
            response.body().close();
        }
    }
}
