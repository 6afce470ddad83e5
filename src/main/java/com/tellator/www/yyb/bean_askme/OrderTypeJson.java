/*
 * Wraps a page of AjaxOrderType rows with a row count, a total and a success flag, all nullable
 * wrappers read and written through plain accessors.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class OrderTypeJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<AjaxOrderType> rows;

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

    public ArrayList<AjaxOrderType> getRows() {
        return rows;
    }

    public void setRows(ArrayList<AjaxOrderType> rows) {
        this.rows = rows;
    }

    /**
     * The text starts with the fixed label PatientJson, and an empty list prints as rows=[] while
     * an unset one prints as rows=null.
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
