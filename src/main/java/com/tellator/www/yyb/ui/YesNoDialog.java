/*
 * Base dialog for the two-button dialogs: a subclass sets its layout, then calls bindYesNo with
 * the ids of its two buttons. The set methods give each button its text and listener. Neither
 * button closes the dialog by itself; that is left to the listeners.
 */
package com.tellator.www.yyb.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 带"确定"/"取消"两个按钮的对话框：按钮文字和点击回调由调用方设置。
 */
public class YesNoDialog extends Dialog {

    /**
     * Package-visible; MyDialogForWarning hides mTvNo directly. Both are null until bindYesNo
     * runs.
     */
    TextView mTvYes;
    TextView mTvNo;

    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public YesNoDialog(Context context) {
        super(context);
    }

    /**
     * 找到两个按钮并把点击交给回调；在 setContentView 之后调用
     */
    void bindYesNo(int yesId, int noId) {
        mTvYes = (TextView) findViewById(yesId);
        mTvNo = (TextView) findViewById(noId);
        // The listener is read when the click happens, so it may be set after binding; with none
        // set, a click does nothing.
        mTvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                }
            }
        });
        mTvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoOnclickListener != null) {
                    mNoOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * Must run after bindYesNo, because it writes text to mTvYes.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener yesOnclickListener) {
        mTvYes.setText(str);
        mYesOnclickListener = yesOnclickListener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener noOnclickListener) {
        mTvNo.setText(str);
        mNoOnclickListener = noOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
