package com.tellator.www.yyb.poductbean;

//检测类型 (名称, 编号), 高级检索的固定选项
public class testTypebean {
    String name;
    String code;

    public testTypebean(String name, String code) {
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
