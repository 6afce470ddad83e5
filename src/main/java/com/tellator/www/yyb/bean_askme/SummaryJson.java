/*
 * Wraps summary rows; only the row list is readable through a getter.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class SummaryJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Summary> rows;

    public ArrayList<Summary> getRows() {
        return rows;
    }
}
