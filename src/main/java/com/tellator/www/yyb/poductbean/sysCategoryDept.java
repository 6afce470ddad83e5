/*
 * One option row with a display name and its code, both strings and read-only.
 */
package com.tellator.www.yyb.poductbean;

//检测类别 (AjaxgetSelect/Get, sys_category_dept)
public class sysCategoryDept {
    String name;
    String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
