/*
 * result is a string, so the check compares text, not a boolean.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * result "true" 时购物卡可以购买
 */
public class GetCardMenuStatusJson {

    private String result;

    public String getResult() {
        return result;
    }
}
