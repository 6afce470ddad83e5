/*
 * Shows the download history of a report as a plain list. The caller passes a serialized ArrayList
 * of DownloadHistory under "DownloadHistoryList". Each entry becomes one text row holding the
 * downloader's name and the download time, and the back text closes the screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.bean_askme.DownloadHistory;

import java.util.ArrayList;

/**
 * 报告下载记录
 */
public class Activity_baogao_search_history extends AppCompatActivity {

    private TextView mTvBack;
    private TextView mTvTitlename;
    private ListView mLvHistory;
    private ArrayList<DownloadHistory> mDownloadHistories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baogao_search_history);
        // An unchecked cast of the serialized extra. The intent must carry the list under exactly
        // this key, because initUI calls size() on it.
        mDownloadHistories = (ArrayList<DownloadHistory>) getIntent().getSerializableExtra("DownloadHistoryList");
        initUI();
    }

    private void initUI() {
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvTitlename = (TextView) findViewById(R.id.tv_titlename);
        mLvHistory = (ListView) findViewById(R.id.lv_history);
        mTvTitlename.setText("下载记录");
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 每行: 下载人  下载时间
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < mDownloadHistories.size(); i++) {
            // The name and time are joined with two spaces, so an entry with full name X and time
            // Y shows as "X  Y". An empty list gives an empty ListView.
            rows.add(mDownloadHistories.get(i).getFullname() + "  " + mDownloadHistories.get(i).getTime());
        }
        mLvHistory.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
    }
}
