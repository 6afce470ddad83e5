/*
 * Wraps ProjectSearchDetail rows; success and the counts are stored but have no getters here.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ProjectSearchDetailJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ProjectSearchDetail> rows;

    public ArrayList<ProjectSearchDetail> getRows() {
        return rows;
    }
}
