/*
 * Builds a warning dialog on top of the YesNoDialog button wiring. The constructor inflates the
 * layout, caches the text views and binds the two buttons. The setters then fill either the order
 * block or the single change line, and setVisibilit picks which of the two is shown, so callers
 * set the text they need and then choose the block.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;

/**
 * 提示对话框。
 * 默认显示订单信息（订单编号、姓名），setVisibilit(true)时改为显示一行提示文字；
 * 构造参数isShowNo为false时只有"确定"一个按钮。
 */
public class MyDialogForWarning extends YesNoDialog {

    private TextView mTvTitle;
    private LinearLayout mLlInfo;
    private TextView mTvMessage1;
    private TextView mTvName;
    private TextView mTvchange;

    public MyDialogForWarning(Context context, boolean isShowNo) {
        super(context);
        // requestWindowFeature must run before setContentView, or the platform rejects it once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_warning);
        mTvTitle = (TextView) findViewById(R.id.ui_tv_warning_title);
        mLlInfo = (LinearLayout) findViewById(R.id.ui_ll_warning_info);
        mTvMessage1 = (TextView) findViewById(R.id.ui_tv_warning_message1);
        mTvName = (TextView) findViewById(R.id.ui_tv_warning_name);
        mTvchange = (TextView) findViewById(R.id.ui_tv_warning_change);
        // bindYesNo finds the buttons by id in the layout just set, so it must come after
        // setContentView; after it mTvNo is non-null, which the hiding below relies on.
        bindYesNo(R.id.ui_tv_warning_yes, R.id.ui_tv_warning_no);
        // With isShowNo false, both the no button and its divider are hidden, leaving only yes; a
        // no listener can still be set but has nothing to click.
        if (!isShowNo) {
            mTvNo.setVisibility(View.GONE);
            findViewById(R.id.ui_v_warning_line).setVisibility(View.GONE);
        }
    }

    /**
     * true：显示单行提示（setmTvchange的内容），隐藏订单信息
     */
    public void setVisibilit(boolean isShowChange) {
        // The two views always get opposite visibility, so after any call exactly one of the
        // change line and the order block shows.
        mTvchange.setVisibility(isShowChange ? View.VISIBLE : View.GONE);
        mLlInfo.setVisibility(isShowChange ? View.GONE : View.VISIBLE);
    }

    public void setmTvchange(String text) {
        mTvchange.setText(text);
    }

    /**
     * 订单编号
     */
    public void setMessage1(String message1) {
        mTvMessage1.setText(message1);
    }

    /**
     * 姓名
     */
    public void setMessage_name(String name) {
        mTvName.setText(name);
    }

    /**
     * Sends the title to the layout's own title view, because the window title bar was removed in
     * the constructor.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }
}
