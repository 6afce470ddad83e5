/*
 * Holds one result string and no other state, exposed read-only.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetAddToShoppingCart {

    private String result;

    public String getResult() {
        return result;
    }
}
