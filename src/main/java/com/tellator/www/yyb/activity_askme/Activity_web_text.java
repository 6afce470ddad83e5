/*
 * Shows a text item passed in through the launching intent: a header label chosen from typeNo and
 * isManual, the title, the indented body text and a date. It also has a view that opens the item's
 * url in another app. Leaving the screen by the hardware back key or either back view finishes it
 * and starts MainActivity_fragment_demo_view again.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

public class Activity_web_text extends AppCompatActivity {

    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;
    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_main)
    TextView mTvMain;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_text)
    TextView mTvText;
    /**
     * Kept from the url extra so that a later click on tv_text can open it.
     */
    private String mUrl;
    private String mTypeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_text);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        String text = intent.getStringExtra("text");
        String title = intent.getStringExtra("title");
        String time = intent.getStringExtra("time");
        mTypeNo = intent.getStringExtra("typeNo");
        String isManual = intent.getStringExtra("isManual");
        // Uses the same two code tables as Activity_web but has no help case; codes outside the
        // tables leave the header as the layout set it.
        if (!TextUtils.isEmpty(mTypeNo)) {
            if (!TextUtils.isEmpty(isManual) && isManual.equals("yes")) {
                if (mTypeNo.equals("11")) {
                    mTvTitlename.setText("图片");
                }
                if (mTypeNo.equals("12")) {
                    mTvTitlename.setText("视频");
                }
                if (mTypeNo.equals("13")) {
                    mTvTitlename.setText("语音");
                }
                if (mTypeNo.equals("10")) {
                    mTvTitlename.setText("文档");
                }
            } else {
                if (mTypeNo.equals("1")) {
                    mTvTitlename.setText("动态");
                }
                if (mTypeNo.equals("2")) {
                    mTvTitlename.setText("期刊");
                }
                if (mTypeNo.equals("3")) {
                    mTvTitlename.setText("产品");
                }
                if (mTypeNo.equals("8")) {
                    mTvTitlename.setText("文献");
                }
                if (mTypeNo.equals("11")) {
                    mTvTitlename.setText("OA通知");
                }
            }
        }
        mTvTitle.setText(title);
        // Four tabs indent the body's first line. A missing text extra shows as the tabs followed
        // by the word null, because string concatenation turns null into "null".
        mTvMain.setText("\t\t\t\t" + text);
        if (!TextUtils.isEmpty(time)) {
            // Only the part before the first space is shown, so a time holding a date and a clock
            // time keeps just the date. A value that starts with a space shows an empty string,
            // and with no time a fixed date string is shown.
            String[] split = time.split(" ");
            mTvTime.setText(split[0]);
        } else {
            mTvTime.setText("2016/11/11");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this screen and opens MainActivity_fragment_demo_view as a new
        // start, whatever screen came before.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            Intent intent = new Intent(this, MainActivity_fragment_demo_view.class);
            startActivity(intent);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_back, R.id.tv_back_text, R.id.tv_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                Intent intent = new Intent(this, MainActivity_fragment_demo_view.class);
                startActivity(intent);
                break;
            case R.id.tv_back_text:
                finish();
                // intent is already declared by the previous case in this switch block, so it is
                // reassigned here rather than declared again.
                intent = new Intent(this, MainActivity_fragment_demo_view.class);
                startActivity(intent);
                break;
            case R.id.tv_text:
                // Opens mUrl with ACTION_VIEW so the system picks an app for it, such as a browser
                // or a viewer.
                Intent filesIntent = new Intent();
                filesIntent.setAction(Intent.ACTION_VIEW);
                filesIntent.setData(Uri.parse(mUrl));
                startActivity(filesIntent);
                break;
        }
    }
}
