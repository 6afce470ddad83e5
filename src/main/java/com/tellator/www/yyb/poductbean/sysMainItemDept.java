/*
 * One option row with a display name and its code, both strings and read-only.
 */
package com.tellator.www.yyb.poductbean;

//检测项目 (AjaxgetSelect/Get, sys_mainItem_dept)
public class sysMainItemDept {
    String name;
    String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
