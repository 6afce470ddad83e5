/*
 * Wraps personSaleroom rows with a success flag. getRows hands back the stored list itself, so
 * changing it changes this object.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class PersonSaleroomJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<personSaleroom> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<personSaleroom> getRows() {
        return rows;
    }
}
