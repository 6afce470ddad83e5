/*
 * Holds three strings. result is text, so success is tested by string comparison, and msg carries
 * any message text.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 登录的结果: result "true" 时 data 是用户id
 */
public class GetCheckLogin {

    private String result;
    private String msg;
    private String data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
