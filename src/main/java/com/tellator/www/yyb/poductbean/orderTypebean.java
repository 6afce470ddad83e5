/*
 * Pairs a display name with its code for a fixed option list. Both are set once in the
 * constructor, and testTypebean reuses the same pair.
 */
package com.tellator.www.yyb.poductbean;

//订单类型 (名称, 编号), 高级检索的固定选项
public class orderTypebean {
    String name;
    String code;

    public orderTypebean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
