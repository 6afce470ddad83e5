/*
 * One option row with a display name and its code, both strings and read-only.
 */
package com.tellator.www.yyb.poductbean;

//产品线 (AjaxgetSelect/Get, sys_product)
public class sysProduct {
    String name;
    String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
