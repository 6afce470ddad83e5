/*
 * Pairs an id with a name, both strings, read through getters only.
 */
package com.tellator.www.yyb.bean_askme;

//业务员 (AjaxSellor/Get)
public class GetAllCosName {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
