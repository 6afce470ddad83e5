package com.tellator.www.yyb.bean_askme;

//个人销售排行 (AjaxSummary/Get, isPsnt=1): 中心销售排行的行, 名字在 fullname
public class personSaleroom extends CentreSaleroom {
    String fullname;

    public String getFullname() {
        return fullname;
    }
}
