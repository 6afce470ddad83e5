/*
 * data is a string, so the check compares text rather than a number.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * data "1" 表示已收藏
 */
public class GetIsConcerned {

    private String data;

    public String getData() {
        return data;
    }
}
