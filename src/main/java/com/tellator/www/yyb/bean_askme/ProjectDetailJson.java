/*
 * Wraps Detail rows with a success flag and two counts.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ProjectDetailJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Detail> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<Detail> getRows() {
        return rows;
    }

    /**
     * Prints all four fields, with the rows shown through each row's own toString. A rows field
     * that was never set prints as rows=null instead of failing.
     */
    @Override
    public String toString() {
        return "ProjectDetailJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success=" + success +
                ", rows=" + rows +
                '}';
    }
}
