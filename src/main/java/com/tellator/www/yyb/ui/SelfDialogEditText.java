/*
 * A YesNoDialog that adds a text field and a cancel control. Cancel closes the dialog directly,
 * while yes and no only run the caller's listeners. The entered text is read through getMessage1,
 * and the cancel block can be hidden.
 */
package com.tellator.www.yyb.ui;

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
public class SelfDialogEditText extends YesNoDialog {

    private LinearLayout mLlCancel;
    private EditText mEtMessage;

    public SelfDialogEditText(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_edit_text);
        mLlCancel = (LinearLayout) findViewById(R.id.ui_ll_edit_cancel);
        mEtMessage = (EditText) findViewById(R.id.ui_et_edit_message);
        // Bound after setContentView because bindYesNo looks the buttons up by id in this layout.
        bindYesNo(R.id.ui_tv_edit_yes, R.id.ui_tv_edit_no);

        // 右上角取消：直接关闭
        findViewById(R.id.ui_tv_edit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike yes and no, this close needs no listener from the caller.
                dismiss();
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
        // Returns the text exactly as typed, surrounding spaces included; an empty field gives an
        // empty string.
        return mEtMessage.getText().toString();
    }
}
