/*
 * Models a WeChat Pay order response: a result string plus a nested data object with seven
 * parameters (app id, partner id, prepay id, package value, nonce, timestamp and sign). Every one
 * is a string, the timestamp included, so each can be copied into a payment request without
 * conversion.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 微信支付的下单参数
 */
public class GetWeiXinOrderStringJson {

    private String result;
    private data data;

    public String getResult() {
        return result;
    }

    /**
     * The return type is written as GetWeiXinOrderStringJson.data, which keeps the lowercase type
     * name distinct from the field of the same name when reading.
     */
    public GetWeiXinOrderStringJson.data getData() {
        return data;
    }

    /**
     * Named in lowercase like the field that holds it. Code outside refers to it as
     * GetWeiXinOrderStringJson.data.
     */
    public static class data {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String packagevalue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagevalue() {
            return packagevalue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
