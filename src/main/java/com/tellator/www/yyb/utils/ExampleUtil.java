/*
 * Checks for blank strings; trim strips every character up to a space, so tabs and newlines alone
 * also count as empty.
 */
package com.tellator.www.yyb.utils;

public class ExampleUtil {

    /**
     * 字符串为null、空串或只有空白时为true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
