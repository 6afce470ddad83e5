/*
 * The amount arrives as a string beside state, so arithmetic needs parsing first.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * data 是订单总金额
 */
public class GetComputeAmountJson {

    private String state;
    private String data;

    public String getState() {
        return state;
    }

    public String getData() {
        return data;
    }
}
