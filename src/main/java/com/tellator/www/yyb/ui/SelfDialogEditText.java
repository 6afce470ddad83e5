package com.tellator.www.yyb.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellator.www.yyb.R;

/**
 * 带输入框的对话框（如填写撤销原因），getMessage1取输入的内容。
 */
public class SelfDialogEditText extends Dialog {

    private LinearLayout mLlCancel;
    private EditText mEtMessage;
    private TextView mTvYes;
    private TextView mTvNo;

    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public SelfDialogEditText(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_edit_text);
        mLlCancel = (LinearLayout) findViewById(R.id.ui_ll_edit_cancel);
        mEtMessage = (EditText) findViewById(R.id.ui_et_edit_message);
        mTvYes = (TextView) findViewById(R.id.ui_tv_edit_yes);
        mTvNo = (TextView) findViewById(R.id.ui_tv_edit_no);

        // 右上角取消：直接关闭
        findViewById(R.id.ui_tv_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
     * 右上角"取消"是否显示
     */
    public void setLlVisiblit(boolean isShow) {
        mLlCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 输入框的内容
     */
    public String getMessage1() {
        return mEtMessage.getText().toString();
    }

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
