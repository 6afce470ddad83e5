/*
 * Holds an invite-code response: result and msg strings, plus a nested GetMyRcode object that
 * carries the code and the image path.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 我的邀请码: data.code 是邀请码, data.url 是二维码图片的相对路径
 */
public class GetMyRcodeJson {

    private String result;
    private String msg;
    /**
     * Stays null unless it is filled in, so check it before calling getCode or getUrl.
     */
    private GetMyRcode data;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public GetMyRcode getData() {
        return data;
    }

    public static class GetMyRcode {

        private String code;
        private String url;

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
