/*
 * Holds one order row of three strings, with getters only. GetMyPatientReportJson extends it
 * unchanged, so any field added here also appears on patient report rows.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 会员的订单
 */
public class GetMyMemberOrdersJson {

    private String OrderNo;
    private String Datetime;
    private String TotalAmount;

    public String getOrderNo() {
        return OrderNo;
    }

    public String getDatetime() {
        return Datetime;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }
}
