/*
 * Carries one name per row, which is null if it was never set.
 */
package com.tellator.www.yyb.bean_askme;

//一级产品 (AjaxItem/Get, levelIndex=0)
public class ChanpinDemo {
    String name;

    public String getName() {
        return name;
    }
}
