/*
 * Holds the result flag and one order string from a payment order request, both read-only.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * data 是支付宝的订单串
 */
public class GetOrderStringJson {

    private String result;
    private String data;

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
