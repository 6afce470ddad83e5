/*
 * Carries the outcome of saving an order as three strings: state, message and data. Being
 * Serializable, it can be passed on as one object.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;

/**
 * 生成订单的结果: message 是订单号, data 是应付金额
 */
public class GetSaveOrderInfoJson implements Serializable {

    private String state;
    private String message;
    private String data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
