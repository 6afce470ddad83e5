/*
 * Wraps a page of OrderAnalyzinghas rows with an Integer row count and total and a Boolean success
 * flag; nothing ties the counts to the list size.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class OrderAnalyzinghasJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<OrderAnalyzinghas> rows;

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

    public ArrayList<OrderAnalyzinghas> getRows() {
        return rows;
    }

    public void setRows(ArrayList<OrderAnalyzinghas> rows) {
        this.rows = rows;
    }

    /**
     * Starts with the fixed label PatientJson; with two rows and rowcount 2 it prints rowcount=2,
     * then total, the quoted success and the bracketed rows.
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
