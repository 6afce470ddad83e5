/*
 * Wraps a page of Hostpital rows with a row count, a total and a success flag; setRows stores the
 * list reference passed in, so later changes to that list show through getRows.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class HostpitalJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Hostpital> rows;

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

    public ArrayList<Hostpital> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Hostpital> rows) {
        this.rows = rows;
    }

    /**
     * Rows print as Object's default class-and-hash text, since Hostpital overrides no toString;
     * the label is the fixed word PatientJson.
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
