/*
 * Adds four strings to the category product entry and inherits every getter of
 * GetProductByCategory_yyb. Prices stay strings here as in the parent, so any comparison or sum
 * must parse them first.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 分类下的商品(分页和搜索用),在 GetProductByCategory_yyb 的字段外多了原价、横竖图和优惠信息
 */
public class GetProductByCategoryAndPage extends GetProductByCategory_yyb {

    private String originalPrice;
    private String landscape;
    private String portrait;
    private String discountInfo;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getLandscape() {
        return landscape;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }
}
