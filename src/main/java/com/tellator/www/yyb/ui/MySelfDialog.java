/*
 * Shows a transparent, title-less dialog whose single image spins endlessly. Each show restarts
 * the spin. stopAnim and dismiss route their work through a Handler on the main looper, so a
 * request callback can end the spinner from its own thread.
 */
package com.tellator.www.yyb.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.tellator.www.yyb.R;

/**
 * 加载中对话框：一个不停旋转的图标。
 * stopAnim和dismiss也会在请求线程中被调用，所以都转到主线程执行。
 */
public class MySelfDialog extends Dialog {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ImageView mIvLoading;
    private RotateAnimation mAnimation;

    public MySelfDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_dialog_my_self);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mIvLoading = (ImageView) findViewById(R.id.ui_iv_loading);
        // Pivots at half the view's own width and height turn the icon about its centre; one full
        // turn every 1000 ms, repeated forever at constant speed.
        mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(1000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void show() {
        super.show();
        // Starts only after the window is shown; calling show again restarts the turn from 0
        // degrees.
        mIvLoading.startAnimation(mAnimation);
    }

    /**
     * 停止旋转
     */
    public void stopAnim() {
        // Always posted, even from the main thread, so the animation clears on a later loop pass
        // rather than during this call.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mIvLoading.clearAnimation();
            }
        });
    }

    @Override
    public void dismiss() {
        // On the main thread the dialog closes at once; from any other thread the close is queued,
        // so it is still showing when this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.dismiss();
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches Dialog.dismiss from inside the anonymous
                    // Runnable instead of re-entering this override.
                    MySelfDialog.super.dismiss();
                }
            });
        }
    }
}
