package com.tellator.www.yyb.bean_yyb;

/**
 * 患者的订单,和会员订单是同样的一行(OrderNo, Datetime, TotalAmount)
 */
public class GetMyPatientReportJson extends GetMyMemberOrdersJson {
}
