/*
 * Describes one product under a category as seven strings with getters only.
 * GetProductByCategoryAndPage inherits these fields and getters, so renaming one here changes the
 * paged entries as well. The price is text, so callers convert it before doing arithmetic.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 分类下的商品
 */
public class GetProductByCategory_yyb {

    private String id;
    private String name;
    private String alias;
    private String price;
    private String productType;
    private String cover;
    private String img_app;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getPrice() {
        return price;
    }

    public String getProductType() {
        return productType;
    }

    public String getCover() {
        return cover;
    }

    public String getImg_app() {
        return img_app;
    }
}
