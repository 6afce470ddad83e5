/*
 * Shows the about screen, where the explain row and the versions row each start another activity,
 * and the two back controls close the screen. remenber(boolean) saves a yes/no string under
 * "isMemory" in the "saveWIFI" preferences file, and creates sp the first time it is needed.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellator.www.yyb.R;

public class Activity_aboutus extends AppCompatActivity {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.tv_back_text)
    TextView mTvBackText;
    @Bind(R.id.tv_titlename)
    TextView mTvTitlename;

    @Bind(R.id.p_name)
    TextView mPName;
    @Bind(R.id.tv_explain)
    TextView mTvExplain;
    @Bind(R.id.iv_explain)
    ImageView mIvExplain;

    @Bind(R.id.tv_versions_info)
    TextView mTvVersionsInfo;
    @Bind(R.id.iv_versions_info)
    ImageView mIvVersionsInfo;
    /**
     * This field is separate from the parameter of the same name in remenber, which shadows it.
     */
    boolean isselect = false;
    /**
     * These strings are the values written under the "isMemory" key.
     */
    static String YES = "yes"; //是
    static String NO = "no";//否
    /**
     * Stays null until remenber first needs it, and is then reused for later writes.
     */
    private SharedPreferences sp = null;
    private String FILE = "saveWIFI";
    private String isMemory = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus_askme);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mTvTitlename.setText("关于AskMe");
    }


    @OnClick({R.id.tv_explain, R.id.iv_explain, R.id.tv_versions_info, R.id.iv_versions_info, R.id.tv_back, R.id.tv_back_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_explain:
            case R.id.iv_explain:
                Intent intent1 = new Intent(this, Activity_explain.class);
                startActivity(intent1);
                break;
            case R.id.tv_versions_info:
            case R.id.iv_versions_info:
                Intent intent = new Intent(this, Activity_contact_us.class);
                startActivity(intent);
                break;
            case R.id.tv_back:
            case R.id.tv_back_text:
                finish();
                break;
        }
    }

    /**
     * true writes YES and false writes NO, and each write uses commit(), which saves synchronously
     * on the calling thread.
     */
    public void remenber(boolean isselect) {
        if (isselect) {
            if (sp == null) {
                sp = getSharedPreferences(FILE, MODE_PRIVATE);
            }

            SharedPreferences.Editor edit = sp.edit();
            edit.putString("isMemory", YES);
            edit.commit();
        } else if (!isselect) {
            if (sp == null) {
                sp = getSharedPreferences(FILE, MODE_PRIVATE);
            }
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("isMemory", NO);
            edit.commit();
        }
    }

}
