/*
 * Wraps a page of OrderAnalyzingPerson rows with a row count, a total and a success flag, each
 * nullable and set independently.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class OrderAnalyzingPersonJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<OrderAnalyzingPerson> rows;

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
     * Returns the live list, so adding to it changes this object's rows.
     */
    public ArrayList<OrderAnalyzingPerson> getRows() {
        return rows;
    }

    public void setRows(ArrayList<OrderAnalyzingPerson> rows) {
        this.rows = rows;
    }

    /**
     * Rows print as Object's default class-and-hash text since OrderAnalyzingPerson overrides no
     * toString, and the label is the fixed word PatientJson.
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
