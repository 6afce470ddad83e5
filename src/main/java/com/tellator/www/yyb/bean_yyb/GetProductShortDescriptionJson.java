/*
 * Holds a result string and one data string, in the same shape as GetOrderStringJson.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetProductShortDescriptionJson {

    private String result;
    private String data;

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
