/*
 * Wraps a page of ManualName rows with a row count, a total and a success flag; nothing keeps
 * rowcount or total in step with the list.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ManualNameJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ManualName> rows;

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

    public ArrayList<ManualName> getRows() {
        return rows;
    }

    public void setRows(ArrayList<ManualName> rows) {
        this.rows = rows;
    }

    /**
     * Rows print as Object's default class-and-hash text because ManualName has no toString; the
     * label is the fixed word PatientJson.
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
