/*
 * Holds the success flag and ZhongXin rows of a list response. success is a Boolean object, so
 * unboxing it when it is absent throws.
 */
package com.tellator.www.yyb.poductbean;

import java.util.ArrayList;

public class ZhongXinJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ZhongXin> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<ZhongXin> getRows() {
        return rows;
    }
}
