/*
 * Settings screen that shows the signed-in username passed as the "mUsername" extra and logs the
 * user out. Logging out overwrites the saved login file with an unchecked, empty record, closes
 * the main screen if it is open, and starts MainActivity. This screen then finishes itself.
 */
package com.tellator.www.yyb.activity_askme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tellator.www.yyb.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 设置:退出登录
 */
public class Activity_set_up extends AppCompatActivity {

    private TextView mTvBack;
    private TextView mTvTitlename;
    private TextView mTvUsername;
    private Button mBtLogOut;
    private String mUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // This is used only for display. A missing extra leaves the username text view empty.
        mUsername = getIntent().getStringExtra("mUsername");
        initUI();
    }

    private void initUI() {
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvTitlename = (TextView) findViewById(R.id.tv_titlename);
        mTvUsername = (TextView) findViewById(R.id.tv_username);
        mBtLogOut = (Button) findViewById(R.id.bt_log_out);
        mTvTitlename.setText("设置");
        mTvUsername.setText(mUsername);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });
    }

    /**
     * 清除记住的登录信息(启动页不再自动登录),回到登录页
     */
    private void logOut() {
        try {
            // A write failure is only printed, so logout goes on to the login screen even if the
            // remembered login was not cleared.
            saveToRom(this, "", "", "false");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // instance is a static reference to the open main screen. Finishing it removes that screen
        // from the back stack, so pressing back on the login screen cannot return to it.
        if (MainActivity_fragment_demo_view.instance != null) {
            MainActivity_fragment_demo_view.instance.finish();
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    //保存用户名和密码到手机中
    private void saveToRom(Context context, String name, String password, String check) throws Exception {
        // The file sits in the app's private files directory. FileOutputStream opens it without
        // append, so each call replaces the whole previous content.
        File file = new File(context.getFilesDir(), "info.txt");
        FileOutputStream fos = new FileOutputStream(file);
        // The record is check, name and password joined by colons. The logout call writes "false",
        // "" and "", giving "false::".
        String txt = check + ":" + name + ":" + password;
        fos.write(txt.getBytes());
        fos.flush();
        fos.close();
    }
}
