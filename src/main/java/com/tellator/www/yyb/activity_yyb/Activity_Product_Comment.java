/*
 * Lets a user rate a purchased product on two star bars, write a comment and post the review to
 * the server for one order. onCreate reads the product id, user id and order number from the
 * intent, and initUI fetches the user's profile on a worker thread so that a nickname or real name
 * can be sent as the alias. Pressing save runs initData to average the two ratings and read the
 * text, then posts the review on another worker thread. Both requests hand their reply to
 * mHandler, which parses it on the main thread; a successful post closes the order screens and
 * reopens the order list.
 */
package com.tellator.www.yyb.activity_yyb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_yyb.GetAddProductCommentJson;
import com.tellator.www.yyb.bean_yyb.GetUserInfo;
import com.tellator.www.yyb.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_Product_Comment extends AppCompatActivity {

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.ll_head_right)
    LinearLayout mLlHeadRight;
    @Bind(R.id.rb_start1)
    RatingBar mRbStart1;
    @Bind(R.id.rb_start2)
    RatingBar mRbStart2;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.bt_save)
    Button mBtSave;
    private String mPId;
    private String mUserId;
    private String mProductName;
    /**
     * Both ratings start at 5, so a bar the user never touches counts as five stars.
     */
    private int mScore1 = 5;
    private int mScore2 = 5;
    private String mComment;
    /**
     * Integer mean of the two ratings, set by initData just before each post.
     */
    private int mScore;
    private String mDataOrderNo;
    /**
     * Stays null until mHandler has handled the user-info reply; the post sends whatever value the
     * field holds at that moment.
     */
    private String mUserAlias;
    /**
     * Message codes that tell the two kinds of reply apart in mHandler.
     */
    private static final int OK_ADDPRODUCTCOMMENT = 1;
    private static final int OK_GETUSERINFO = 2;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_comment);
        // The views must be bound before initUI runs, because it attaches listeners to the rating
        // bars.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mPId = intent.getStringExtra("pId");
        mUserId = intent.getStringExtra("userId");
        mProductName = intent.getStringExtra("mProductName");
        mDataOrderNo = intent.getStringExtra("OrderNo");
        initUI();
    }


    private void initData() {
        String string = mEtComment.getText().toString();
        // The hint text counts as an empty comment
        if (string.equals("您对本产品的评价!")) {
            string = "";
        }
        // Integer division truncates: ratings of 5 and 4 give (5 + 4) / 2 = 4.
        mScore = (mScore1 + mScore2) / 2;
        mComment = string;
    }

    private void initUI() {
        mRbStart1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops any fraction, so a rating of 3.5 is stored as 3.
                mScore1 = (int) rating;
            }
        });
        mRbStart2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mScore2 = (int) rating;
            }
        });
        // execute() blocks until the reply arrives, so the call runs on its own thread; Android
        // rejects network calls made on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetUserInfo("http://mall.example/app/login/getuserinfo",
                            mUserId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void requestToAddProductComment(String url, String pId, String score, String comment,
                                            String userAlias, String dataOrderNo) throws IOException {

        // Every value is sent as a form parameter. ParentId, zanNum, fromSystem and ChildCount
        // carry the same fixed values on every post.
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("AddProductComment")
                .params("ProductId", pId)
                .params("Score", score)
                .params("Content", comment)
                .params("ParentId", "")
                .params("zanNum", "0")
                .params("fromSystem", "false")
                .params("userAlias", userAlias)
                .params("ChildCount", "0")
                .params("orderNo", dataOrderNo)
                .cacheMode(CacheMode.DEFAULT).execute();
        // On success the body is read fully into a string and passed to the main thread; otherwise
        // the body is closed so the connection is released.
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_ADDPRODUCTCOMMENT, result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    private void requestToGetUserInfo(String url, String userid) throws IOException {
        Response response = OkHttpUtils.post(url).tag(this).cacheKey("GetUserInfo")
                .params("userid", userid)
                .cacheMode(CacheMode.DEFAULT).execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETUSERINFO, result).sendToTarget();
        } else {
            response.body().close();
        }

    }

    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there and can touch views and fields that the UI also uses.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case OK_ADDPRODUCTCOMMENT:
                    try {
                        Gson gson = new Gson();
                        GetAddProductCommentJson getAddProductCommentJson = gson.fromJson(msg.obj.toString(),
                                GetAddProductCommentJson.class);
                        String state = getAddProductCommentJson.getState();
                        // Only a state of exactly "success" counts. Any other reply, or a parse
                        // error caught below, leaves this screen open with nothing shown.
                        if (!TextUtils.isEmpty(state) && state.equals("success")) {
                            ToastUtil.showToast(Activity_Product_Comment.this, "评价成功!");
                            // These static instances are closed so that the fresh order list
                            // started below replaces them rather than stacking on top of them.
                            if (Activity_My_Orders_Details_yyb.instance != null) {
                                Activity_My_Orders_Details_yyb.instance.finish();
                            }
                            if (Activity_My_Orders_yyb.instance != null) {
                                Activity_My_Orders_yyb.instance.finish();
                            }
                            Intent intent = new Intent(Activity_Product_Comment.this,
                                    Activity_My_Orders_yyb.class);
                            // Opens the order list on the page keyed "4", for the same user.
                            intent.putExtra("OrderPages", "4");
                            intent.putExtra("UserId", mUserId);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OK_GETUSERINFO:
                    try {

                        Gson gson = new Gson();
                        GetUserInfo getUserInfo = gson.fromJson(msg.obj.toString(), GetUserInfo.class);
                        GetUserInfo.Data data = getUserInfo.getData();
                        data.getShipping();
                        GetUserInfo.Data.User user = data.getUser();
                        String f_nickName = user.getF_NickName();
                        String f_realName = user.getF_RealName();
                        // Prefers the nickname and falls back to the real name when the nickname
                        // is null or empty.
                        mUserAlias = !TextUtils.isEmpty(f_nickName) ? f_nickName : f_realName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.bt_save)
    public void onClick() {
        // initData runs on the main thread before the worker starts, so the worker sends the score
        // and text captured at the moment of the click.
        initData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToAddProductComment("http://mall.example/App/ProductPingjia/AddProductComment",
                            mPId, mScore + "", mComment, mUserAlias, mDataOrderNo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
