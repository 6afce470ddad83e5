/*
 * Shows the details of one test project chosen by the code extra. onCreate binds the views and
 * calls initData, which creates a main-thread Handler and starts a worker thread that posts the
 * request synchronously. The worker hands either the response body or false to the Handler. The
 * Handler parses the body with Gson, checks the success flag and the row count, and then fills the
 * text views from the first row through initUI. Any of the three tap targets closes the screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.Detail;
import com.tellator.www.yyb.bean_askme.ProjectDetailJson;
import com.tellator.www.yyb.utils.Constant_askme;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_project_detail extends AppCompatActivity {

    /**
     * Used as the message what for both success and failure; the Handler tells them apart by
     * msg.obj, not by this code.
     */
    private static final int OK = 1;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.tv_sampleType)
    TextView mTvSampleType;
    @Bind(R.id.tv_testCycle)
    TextView mTvTestCycle;
    @Bind(R.id.bt_end)
    Button mBtEnd;
    private Handler mHandler;
    /**
     * Set by the Handler on each parsed response; initUI reads it, so it must be assigned before
     * initUI runs.
     */
    private ProjectDetailJson mProjectDetailJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_askme);
        ButterKnife.bind(this);
        // A missing extra gives null here, which string concatenation turns into the text null in
        // the request URL.
        String itemcode = getIntent().getStringExtra("code");
        initData(itemcode);

    }

    private void initUI() {
        mTvTitlename.setText("详细说明");
        // TextUtils.isEmpty covers both null and an empty string, so either one shows the fallback
        // text; the test cycle below has no fallback.
        mTvDetail.setText(TextUtils.isEmpty(mProjectDetailJson.getRows().get(0).getDetail()) ? "无特殊说明"
                : mProjectDetailJson.getRows().get(0).getDetail());
        mTvSampleType.setText(TextUtils.isEmpty(mProjectDetailJson.getRows().get(0).getSampleType()) ? "无特殊说明"
                : mProjectDetailJson.getRows().get(0).getSampleType());
        mTvTestCycle.setText(mProjectDetailJson.getRows().get(0).getTestCycle());
    }

    private void initData(String itemcode) {
        // Created on the main thread inside onCreate, so the no-argument Handler uses the main
        // Looper and handleMessage may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // obj is either Boolean false from the worker's IOException path or the body
                // String; a String never equals false, so every body reaches the parse branch.
                if (msg.obj.equals(false)) {
                    Toast.makeText(Activity_project_detail.this, "数据获取失败了!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Gson gson = new Gson();
                        // A body that is not valid JSON throws JsonSyntaxException, which is
                        // logged and reported with the failure toast.
                        mProjectDetailJson = gson.fromJson(msg.obj.toString(), ProjectDetailJson.class);

                        if (Constant_askme.isToast) {
                            // 提示内容
                            Toast.makeText(Activity_project_detail.this, "数据获取成功了!" + mProjectDetailJson.toString(), Toast.LENGTH_LONG).show();
                        }
                        // Only the first row is displayed, so an empty rows list is handled the
                        // same way as a failed request.
                        if (mProjectDetailJson.getSuccess() && mProjectDetailJson.getRows().size() != 0) {
                            initUI();
                        } else {
                            Toast.makeText(Activity_project_detail.this, "数据获取失败了!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        Toast.makeText(Activity_project_detail.this, "数据获取失败了!", Toast.LENGTH_SHORT).show();
                    }

                    super.handleMessage(msg);
                }
            }
        };
        final String url = "https://service.example:8444/AjaxItem/GetDetail.cspx?code=" + itemcode;
        // execute blocks until the response arrives, and Android forbids network calls on the main
        // thread, so the request runs here instead.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestForDetail(url);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(OK, false).sendToTarget();
                }
            }
        }).start();
    }

    private void requestForDetail(String url1) throws IOException {
        Response response = OkHttpUtils.post(url1)
                .tag(this)
                .cacheKey("projectlel2")
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        // On a status outside 2xx the body is closed and nothing is posted, so the screen stays
        // unfilled and no toast appears.
        if (response.isSuccessful()) {
            // Reading the body can also throw IOException, which the caller turns into the false
            // message.
            String result = response.body().string();
            mHandler.obtainMessage(OK, result).sendToTarget();

        } else {
            response.body().close();
        }
    }

    @OnClick({R.id.bt_end, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_end:
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
            default:
                break;
        }
    }
}
