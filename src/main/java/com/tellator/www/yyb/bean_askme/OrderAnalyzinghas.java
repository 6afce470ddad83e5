package com.tellator.www.yyb.bean_askme;

//各中心有无订单 (AjaxCountAndSum/Get, type=9): haveOrder "1" 为有
public class OrderAnalyzinghas extends OrderAnalyzingPerson {
    String haveOrder;

    public String getHaveOrder() {
        return haveOrder;
    }
}
