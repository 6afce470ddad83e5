/*
 * Pairs an item name with a count; the count is a string, so summing needs parsing.
 */
package com.tellator.www.yyb.bean_askme;

//全公司订单分析 (AjaxCountAndSum/Get)
public class OrderAnalyzing {
    String itemName;
    String num;

    public String getItemName() {
        return itemName;
    }

    public String getNum() {
        return num;
    }
}
