/*
 * Builds an authority string from the app's package name plus ".provider".
 */
package com.tellator.www.yyb.utils;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context){
        return context.getPackageName() + ".provider";
    }
}
