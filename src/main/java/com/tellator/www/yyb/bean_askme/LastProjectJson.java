/*
 * Wraps a page of LastProject rows with a row count, a total and a success flag, held as nullable
 * Integer and Boolean values with plain accessors.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class LastProjectJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<LastProject> rows;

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

    public ArrayList<LastProject> getRows() {
        return rows;
    }

    public void setRows(ArrayList<LastProject> rows) {
        this.rows = rows;
    }

    /**
     * Each row prints through LastProject.toString, so sampleTypeCodeList never appears; the whole
     * text starts with the fixed label PatientJson.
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
