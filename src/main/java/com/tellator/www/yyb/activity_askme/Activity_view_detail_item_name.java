/*
 * Lists the item names contained in a package, one plain text row per string. The names come from
 * the "item_name" string ArrayList extra, the title is set to "项目明细", and the back text closes the
 * screen.
 */
package com.tellator.www.yyb.activity_askme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tellator.www.yyb.R;

import java.util.ArrayList;

/**
 * 套餐包含的项目名称
 */
public class Activity_view_detail_item_name extends AppCompatActivity {

    private TextView mTvBack;
    private TextView mTvTitlename;
    private ListView mLvItemName;
    private ArrayList<String> mItemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_detail_item_name);
        // Each string becomes one row, in list order, and the list is handed straight to the
        // adapter below.
        mItemName = getIntent().getStringArrayListExtra("item_name");
        initUI();
    }

    private void initUI() {
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mTvTitlename = (TextView) findViewById(R.id.tv_titlename);
        mLvItemName = (ListView) findViewById(R.id.lv_item_name);
        mTvTitlename.setText("项目明细");
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // android.R.layout.simple_list_item_1 shows each string in a single TextView, with no
        // click handling on the rows.
        mLvItemName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mItemName));
    }
}
