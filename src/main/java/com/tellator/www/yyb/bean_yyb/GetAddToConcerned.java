/*
 * Carries a single result string, returned as received with no parsing.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetAddToConcerned {

    private String result;

    public String getResult() {
        return result;
    }
}
