/*
 * Holds a single code string per row of ZhongXinJson's list.
 */
package com.tellator.www.yyb.poductbean;

//中心 (AjaxgetSelect/Get, userBelong)
public class ZhongXin {
    String code;

    public String getCode() {
        return code;
    }
}
