/*
 * Carries one msg string read through getMsg, in the same shape as GetWxBind and GetOutLogin.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetZhuCe {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
