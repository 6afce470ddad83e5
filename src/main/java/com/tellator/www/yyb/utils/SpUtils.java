/*
 * Reads a boolean flag from the app's private "config" preferences and returns false when the key
 * is absent.
 */
package com.tellator.www.yyb.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String NAME = "config";

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }
}
