/*
 * Wraps a list of BaoGaoSearch rows together with rowcount, total and a success flag, each behind
 * plain accessors. The counts and the flag are boxed types, so a value never set reads as null,
 * and unboxing it to int or boolean throws NullPointerException.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class BaoGaoSearchJson {

    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<BaoGaoSearch> rows;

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
     * Returns the stored list itself, so changes made through it change this wrapper; it is null
     * until setRows is called.
     */
    public ArrayList<BaoGaoSearch> getRows() {
        return rows;
    }

    public void setRows(ArrayList<BaoGaoSearch> rows) {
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
