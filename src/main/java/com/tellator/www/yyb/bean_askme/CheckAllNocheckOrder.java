/*
 * Holds one pending order row: its number, a name and two elapsed-time values. All four are
 * strings, so any arithmetic on the counts needs parsing first.
 */
package com.tellator.www.yyb.bean_askme;

//未进实验室/未出报告的订单
public class CheckAllNocheckOrder {
    String orderNo;
    String name;
    String dateCount;
    String hourCount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getDateCount() {
        return dateCount;
    }

    public String getHourCount() {
        return hourCount;
    }
}
