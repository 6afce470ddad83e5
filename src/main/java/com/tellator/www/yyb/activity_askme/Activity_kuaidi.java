/*
 * Posts a lookup request when the search button is tapped. onClick starts a worker thread that
 * calls requestToGetOtherDetail, which sends the number it is given as the form field "nu". On
 * success the response body goes to mHandler as an OK_GETOTHERDETAIL message, handled on the UI
 * thread. Each request is tagged with the activity.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.IOException;

import okhttp3.Response;

public class Activity_kuaidi extends AppCompatActivity {

    private static final int OK_GETOTHERDETAIL = 0X01;
    @Bind(R.id.et_text)
    EditText mEtText;
    @Bind(R.id.bt_search)
    Button mBtSearch;
    private String url = "https://m.kuaidi100.com/result.jsp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuaidi_askme);

        ButterKnife.bind(this);
    }
    /**物流*/
    @OnClick(R.id.bt_search)
    public void onClick() {
        // execute() blocks, so the request runs off the UI thread; an IOException is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToGetOtherDetail(url,"438757874757");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }
    /**
     * On a non-success status the body is closed and no message is sent.
     */
    private void requestToGetOtherDetail(String url, String nu) throws IOException {
        Response response = OkHttpUtils.post(url)
                .tag(this)
                .cacheKey("GetOtherDetail")
                .params("nu", nu)
                .cacheMode(CacheMode.DEFAULT)
                .execute();
        if (response.isSuccessful()) {
            String result = response.body().string();
            mHandler.obtainMessage(OK_GETOTHERDETAIL, result).sendToTarget();

        } else {
            response.body().close();
        }
    }
    /**
     * Created while the activity is being constructed on the main thread, so messages posted from
     * the worker thread are handled there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
}
