/*
 * Stand-in for umeng socialize (not served). A sign-in service is not rebuilt: WeChat login
 * always reports failure through the app's listener, as on a device without WeChat.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 2, new IllegalStateException(platform.getShowWord() + "未安装"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
