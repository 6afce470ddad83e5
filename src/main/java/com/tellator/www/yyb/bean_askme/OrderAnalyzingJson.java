/*
 * Wraps a page of OrderAnalyzing rows with an Integer row count and total and a Boolean success
 * flag behind plain accessors.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class OrderAnalyzingJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<OrderAnalyzing> rows;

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

    /**
     * Returns the Boolean object; using it directly in an if unboxes it and throws
     * NullPointerException when unset.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ArrayList<OrderAnalyzing> getRows() {
        return rows;
    }

    public void setRows(ArrayList<OrderAnalyzing> rows) {
        this.rows = rows;
    }

    /**
     * The label printed is PatientJson, and unset fields print as null.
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
