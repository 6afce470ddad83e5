/*
 * Wraps a list of ChanpinDemo rows with rowcount, total and a success flag behind plain accessors,
 * in the same layout as the other wrapper types in this package.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ChanpinDemoJson {

    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ChanpinDemo> rows;

    public Integer getRowcount() {
        return rowcount;
    }

    public void setRowcount(Integer rowcount) {
        this.rowcount = rowcount;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Returns the held list itself, so edits made through it affect this wrapper. It is null until
     * setRows is called.
     */
    public ArrayList<ChanpinDemo> getRows() {
        return rows;
    }

    public void setRows(ArrayList<ChanpinDemo> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // The text begins with PatientJson whatever the wrapper type, and success is quoted like a
        // String, e.g. success='true'.
        return "PatientJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success='" + success + '\'' +
                ", rows=" + rows +
                '}';
    }
}
