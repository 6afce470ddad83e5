/*
 * Keeps at most one MySelfDialog alive in a static field. initDialog closes any current dialog
 * before creating and showing a new one, and dismissDialog stops its animation, closes it and
 * clears the field.
 */
package com.tellator.www.yyb.utils;

import android.content.Context;

import com.tellator.www.yyb.ui.MySelfDialog;

public class DialogUtils {
    /**
     * 全局持有一个MySelfDialog。
     */
    private static MySelfDialog mMySelfDialog;


    /**
     * 显示
     */
    public static void initDialog(Context mContext) {
        // 显示MySelfDialog
        dismissDialog();
        mMySelfDialog = new MySelfDialog(mContext);
        mMySelfDialog.show();
        mMySelfDialog.setCancelable(true);
    }

    /**
     * 关闭显示
     */
    public static void dismissDialog() {
        // 隐藏MySelfDialog
        if (mMySelfDialog!=null){
            mMySelfDialog.stopAnim();
            mMySelfDialog.dismiss();
            // Clearing the field makes a second dismiss call do nothing.
            mMySelfDialog = null;
        }
    }
}
