/*
 * Lists credit-detail rows. Each Data entry ties an order number and a product name to the order
 * date and that order's credits. All values are strings, so totalling credits needs parsing, and
 * the response holds no result field.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.ArrayList;

/**
 * 积分明细
 */
public class GetUserCreditsDetailJson {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String OrderNo;
        private String ProductName;
        private String OrderDate;
        private String OrderCredits;

        public String getOrderNo() {
            return OrderNo;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getOrderDate() {
            return OrderDate;
        }

        public String getOrderCredits() {
            return OrderCredits;
        }
    }
}
