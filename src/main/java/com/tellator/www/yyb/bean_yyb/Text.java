/*
 * Holds a message string and a data string. The number in data is not parsed here, so callers
 * extract it themselves.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 积分总数: data 里方括号中的数字
 */
public class Text {

    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
