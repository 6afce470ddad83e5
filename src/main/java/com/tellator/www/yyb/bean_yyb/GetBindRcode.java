/*
 * Carries a single msg string, returned as received, or null when absent.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetBindRcode {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
