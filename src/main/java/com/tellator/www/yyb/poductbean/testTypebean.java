package com.tellator.www.yyb.poductbean;

//检测类型 (名称, 编号), 高级检索的固定选项; 与订单类型同一形式
public class testTypebean extends orderTypebean {

    public testTypebean(String name, String code) {
        super(name, code);
    }
}
