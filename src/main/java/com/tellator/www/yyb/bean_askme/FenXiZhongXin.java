/*
 * Pairs a short display name with a code; both are strings returned as stored.
 */
package com.tellator.www.yyb.bean_askme;

//检测中心/地点 (AjaxTestArea/Get)
public class FenXiZhongXin {
    String shortName;
    String code;

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }
}
