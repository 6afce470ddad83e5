/*
 * Holds a Boolean success flag and the checkallsearch rows. rowcount and total are stored without
 * getters, and unboxing a null success throws.
 */
package com.tellator.www.yyb.poductbean;

import java.util.ArrayList;

public class checkallsearchJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<checkallsearch> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<checkallsearch> getRows() {
        return rows;
    }
}
