/*
 * Holds a single code string for each row of sysDeptJson.
 */
package com.tellator.www.yyb.poductbean;

//检测地 (AjaxgetSelect/Get, sys_dept)
public class sysDept {
    String code;

    public String getCode() {
        return code;
    }
}
