/*
 * Holds one data string. The count is text, so callers parse it before use.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * data 是购物车里的商品件数
 */
public class GetShoppingCartInfo {

    private String data;

    public String getData() {
        return data;
    }
}
