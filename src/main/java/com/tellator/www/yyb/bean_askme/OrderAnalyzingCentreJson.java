/*
 * Wraps a page of OrderAnalyzingCentre rows with a row count, a total and a success flag; setRows
 * keeps the caller's list reference rather than a copy.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class OrderAnalyzingCentreJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<OrderAnalyzingCentre> rows;

    public Integer getRowcount() {
        return rowcount;
    }

    public void setRowcount(Integer rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * Set independently of rowcount; nothing here checks that total is at least rowcount.
     */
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

    public ArrayList<OrderAnalyzingCentre> getRows() {
        return rows;
    }

    public void setRows(ArrayList<OrderAnalyzingCentre> rows) {
        this.rows = rows;
    }

    /**
     * Starts with the fixed label PatientJson; success is quoted, so a false flag shows as
     * success='false'.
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
