/*
 * Holds a result and msg pair of strings with getters only.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetDefaultJson {

    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
