/*
 * Wraps project rows; only the row list has a getter, so success is not exposed here.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ProjectJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Project> rows;

    public ArrayList<Project> getRows() {
        return rows;
    }
}
