/*
 * Holds a Boolean success flag and the sysProduct rows. rowcount and total are stored without
 * getters.
 */
package com.tellator.www.yyb.poductbean;

import java.util.ArrayList;

public class sysProductJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<sysProduct> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<sysProduct> getRows() {
        return rows;
    }
}
