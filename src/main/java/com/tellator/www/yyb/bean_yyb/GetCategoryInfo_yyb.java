/*
 * Pairs a category id and a name, both strings, with getters only.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 商品分类
 */
public class GetCategoryInfo_yyb {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
