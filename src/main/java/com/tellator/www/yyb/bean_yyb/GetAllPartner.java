/*
 * Stores both values once, in the constructor; neither has a getter or setter here.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 合作伙伴列表的一项: 拼音首字母和名字
 */
public class GetAllPartner {

    private String pinyin;
    private String name;

    public GetAllPartner(String pinyin, String name) {
        this.pinyin = pinyin;
        this.name = name;
    }
}
