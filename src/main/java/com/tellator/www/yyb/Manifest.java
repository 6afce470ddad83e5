/*
 * Holds the app's custom permission name as a string constant.
 */
package com.tellator.www.yyb;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tellator.www.yyb.permission.JPUSH_MESSAGE";
    }
}
