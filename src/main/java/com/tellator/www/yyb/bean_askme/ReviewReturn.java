package com.tellator.www.yyb.bean_askme;

//审核通过后返回的订单行 (AjaxSellOrder/Check)
public class ReviewReturn extends ViewProject {
}
