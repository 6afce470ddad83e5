/*
 * One search result row: order number, patName, submit time and a raw status number, all strings,
 * so callers map the status code themselves.
 */
package com.tellator.www.yyb.poductbean;

//高级检索结果 (AjaxgetSelect/Get, SuperSelectResult)
public class checkallsearch {
    String orderNo;
    String patName;
    String submitTime;
    String statusNo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPatName() {
        return patName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getStatusNo() {
        return statusNo;
    }
}
