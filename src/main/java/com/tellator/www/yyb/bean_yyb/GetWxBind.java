/*
 * Wraps one msg string read through getMsg, in the same shape as GetOutLogin and GetZhuCe.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetWxBind {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
