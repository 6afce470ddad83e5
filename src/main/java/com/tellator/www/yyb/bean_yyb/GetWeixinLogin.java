/*
 * Wraps a WeChat login response: a result string and a Data object holding the user id and account
 * as strings.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 微信登录的结果: result 含 "true" 时 data 是登录的用户
 */
public class GetWeixinLogin {

    private String result;
    /**
     * Stays null unless it is filled in, so read it only after checking result.
     */
    private Data data;

    public String getResult() {
        return result;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String userid;
        private String account;

        public String getUserid() {
            return userid;
        }

        public String getAccount() {
            return account;
        }
    }
}
