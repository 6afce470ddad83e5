/*
 * Wraps a page of Customer rows with a row count, a total and a success flag; the fields are
 * package-private and start null.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class PDidJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Customer> rows;

    /**
     * Null until setRowcount runs.
     */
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
     * Starts with the fixed label PatientJson; success is wrapped in single quotes, and rows uses
     * ArrayList.toString on the Customer entries.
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
