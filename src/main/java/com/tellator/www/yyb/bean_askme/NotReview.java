/*
 * Holds one pending-review entry as four strings: text, message, submit time and a second time
 * value, each returned as received.
 */
package com.tellator.www.yyb.bean_askme;

//待审核订单 (AjaxSellOrder/GetNoList)
public class NotReview {
    String text;
    String message;
    String submitTime;
    String time;

    public String getText() {
        return text;
    }

    public String getMessage() {
        return message;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getTime() {
        return time;
    }
}
