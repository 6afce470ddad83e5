/*
 * Shows a title-less dialog with a transparent window that holds one image and a close control.
 * Clicks on either are only forwarded to the listeners the caller sets. Neither click closes the
 * dialog here, so the close listener has to call dismiss itself. setImg has Glide load the picture
 * into the image view from a URL.
 */
package com.tellator.www.yyb.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tellator.www.yyb.R;

/**
 * 首页活动弹窗：显示一张活动图片，点图片进入活动，点"关闭"关闭。
 */
public class MySelfDialogForIMG extends Dialog {

    private ImageView mIvImg;
    private OnItemClickListener mOnItemClickListener;
    private OnCloseClickListener mOnCloseClickListener;

    public MySelfDialogForIMG(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_img);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mIvImg = (ImageView) findViewById(R.id.ui_iv_dialog_img);

        // Listener fields are read when the click happens, so they may be set after construction;
        // while null, the click does nothing.
        mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick();
                }
            }
        });
        findViewById(R.id.ui_tv_dialog_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.OnCloseClick();
                }
            }
        });
    }

    /**
     * 活动图片地址
     */
    public void setImg(String url) {
        // Glide fetches and decodes the image asynchronously and sets it on mIvImg when ready, so
        // the dialog can be shown before the image arrives.
        Glide.with(getContext()).load(url).into(mIvImg);
    }

    /**
     * Replaces any earlier listener; passing null turns the image click off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        mOnCloseClickListener = onCloseClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick();
    }

    public interface OnCloseClickListener {
        void OnCloseClick();
    }
}
