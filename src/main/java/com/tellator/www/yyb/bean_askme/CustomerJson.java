/*
 * Wraps a list of Customer rows with a rowcount, a total and a success flag, exposing each through
 * a getter and setter that store and return values unchanged.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CustomerJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Customer> rows;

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

    public ArrayList<Customer> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Customer> rows) {
        this.rows = rows;
    }

    /**
     * Builds the text by string concatenation, so nothing here throws on null fields; each null
     * just appears as the word null.
     */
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
