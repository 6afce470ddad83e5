/*
 * Bundles one result set of CheckAllOrder rows with a row count, a total and a success flag, each
 * set and read through its own accessor pair. No accessor checks or links the values, so rowcount
 * or total may disagree with rows.size().
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CheckAllOrderJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CheckAllOrder> rows;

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

    public ArrayList<CheckAllOrder> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CheckAllOrder> rows) {
        this.rows = rows;
    }

    /**
     * Unset fields print as null, and success is wrapped in single quotes.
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
