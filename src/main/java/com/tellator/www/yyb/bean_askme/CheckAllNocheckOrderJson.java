/*
 * Wraps a list of CheckAllNocheckOrder rows with rowcount, total and a success flag behind plain
 * accessors.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CheckAllNocheckOrderJson {

    /**
     * These boxed Integer and Boolean fields stay null when never set. Unboxing one to int or
     * boolean then throws NullPointerException.
     */
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CheckAllNocheckOrder> rows;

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

    public ArrayList<CheckAllNocheckOrder> getRows() {
        return rows;
    }

    /**
     * Stores the given list by reference, so a caller that keeps and edits that list changes this
     * wrapper's rows.
     */
    public void setRows(ArrayList<CheckAllNocheckOrder> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "PatientJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success='" + success + '\'' +
                ", rows=" + rows +
                '}';
    }
}
