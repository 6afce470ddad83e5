/*
 * Holds one order-type row: a code and a display name, read through getters only.
 */
package com.tellator.www.yyb.bean_askme;

//订单类型 (AjaxOrderType/Get)
public class AjaxOrderType {
    String code;
    String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
