/* Stand-in for JPush (not served): a push service is not rebuilt; nothing is pushed here. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
