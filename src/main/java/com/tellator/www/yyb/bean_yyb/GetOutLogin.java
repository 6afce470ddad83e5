/*
 * Wraps one msg string, read through getMsg.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetOutLogin {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
