/*
 * Shows a short toast from any thread, posting the toast to the main looper when it is called from
 * another thread.
 */
package com.tellator.www.yyb.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 显示短提示。也会在子线程里调用,所以Toast总是在主线程上显示。
     */
    public static void showToast(Context context, final String text) {
        // The application context is used so that a posted toast does not keep the caller's
        // Activity referenced.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread, the toast appears only after this call has returned.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
