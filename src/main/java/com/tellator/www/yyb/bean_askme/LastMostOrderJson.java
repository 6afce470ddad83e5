/*
 * Wraps a page of LastMostOrder rows with an Integer row count and total and a Boolean success
 * flag; all four start null until a setter runs.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class LastMostOrderJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<LastMostOrder> rows;

    /**
     * Returns the Integer as stored; unboxing a null into an int throws NullPointerException.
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

    public ArrayList<LastMostOrder> getRows() {
        return rows;
    }

    public void setRows(ArrayList<LastMostOrder> rows) {
        this.rows = rows;
    }

    /**
     * Unlike the sibling wrappers, this prints its own class name and leaves success unquoted, so
     * a true flag shows as success=true.
     */
    @Override
    public String toString() {
        return "LastMostOrderJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success=" + success +
                ", rows=" + rows +
                '}';
    }
}
