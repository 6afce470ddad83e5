package com.tellator.www.yyb.bean_yyb;

/**
 * 当前活动: state "success" 时 data 是活动图片的地址
 */
public class GetHasActivityJson {

    private String state;
    private String data;

    public String getState() {
        return state;
    }

    public String getData() {
        return data;
    }
}
