/*
 * Holds the result string and the role code as a string, so a check against "1" must be a string
 * comparison.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 用户角色: data "1" 时显示患者报告和合作伙伴
 */
public class GetUserRoleoJson {

    private String result;
    private String data;

    public String getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
