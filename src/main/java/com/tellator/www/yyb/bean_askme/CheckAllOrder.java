/*
 * Adds review and completion times, as strings, to the invoice-query row; every other field comes
 * from the parent type.
 */
package com.tellator.www.yyb.bean_askme;

//按角色查看所有订单 (AjaxSellOrder/Get, viewRoleId): 开票查询的行再加审核和完成时间
public class CheckAllOrder extends CheckAllOrderInvoice {
    String checkTime;
    String finishTime;

    public String getCheckTime() {
        return checkTime;
    }

    public String getFinishTime() {
        return finishTime;
    }
}
