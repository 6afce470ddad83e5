/*
 * Pairs a state string with a static nested Data that carries only F_Id; because Data is static,
 * it needs no outer instance.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 新增发票抬头的结果: state "success" 时 data 是新的抬头
 */
public class AddAInvoiceJson {

    private String state;
    private Data data;

    public String getState() {
        return state;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String F_Id;

        public String getF_Id() {
            return F_Id;
        }
    }
}
