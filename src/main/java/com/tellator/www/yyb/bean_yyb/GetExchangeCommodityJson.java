/*
 * Holds a state string and a message string, each returned exactly as stored.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetExchangeCommodityJson {

    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
