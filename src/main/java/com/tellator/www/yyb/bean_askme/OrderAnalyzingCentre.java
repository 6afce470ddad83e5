package com.tellator.www.yyb.bean_askme;

//中心订单分析 (AjaxCountAndSum/Get, type=6|8): 与个人订单分析同样的行
public class OrderAnalyzingCentre extends OrderAnalyzingPerson {
}
