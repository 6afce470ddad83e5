/*
 * Models an address-list response as a result string and a list of UserAddress entries, each
 * reusing every field of the default-address entry.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.List;

/**
 * 用户的收货地址列表。每个地址和默认地址(GetDefaulUserAddressJson.UserAddress)是同样的字段。
 */
public class GetUserAddressJson {

    private String result;
    private List<UserAddress> data;

    public String getResult() {
        return result;
    }

    public List<UserAddress> getData() {
        return data;
    }

    /**
     * Static here, so list entries can be created without an instance of GetUserAddressJson. The
     * constructor still supplies the outer object that the inherited inner class needs.
     */
    public static class UserAddress extends GetDefaulUserAddressJson.UserAddress {

        public UserAddress() {
            // GetDefaulUserAddressJson.UserAddress 是内部类,需要一个外部对象
            new GetDefaulUserAddressJson().super();
        }
    }
}
