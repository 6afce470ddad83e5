/*
 * Wraps a result string and a list of coupons whose type extends the inner class data of
 * GetMyValidatedCouponJson.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.ArrayList;

/**
 * 我的优惠券。每张券和下单时可用的券(GetMyValidatedCouponJson.data)是同样的字段。
 */
public class GetMyCouponJson {

    private String result;
    private ArrayList<Data> data;

    public String getResult() {
        return result;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data extends GetMyValidatedCouponJson.data {

        /**
         * Through the qualified super call, each coupon gets its own newly created
         * GetMyValidatedCouponJson as its enclosing instance.
         */
        public Data() {
            // GetMyValidatedCouponJson.data 是内部类,需要一个外部对象
            new GetMyValidatedCouponJson().super();
        }
    }
}
