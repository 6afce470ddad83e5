/*
 * Collects DownloadHistory rows with a row count, a total and a success flag. Setters overwrite
 * without checks, so a negative count, a null list or a total smaller than the list size are all
 * stored as given.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class DownloadHistoryJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<DownloadHistory> rows;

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

    public ArrayList<DownloadHistory> getRows() {
        return rows;
    }

    public void setRows(ArrayList<DownloadHistory> rows) {
        this.rows = rows;
    }

    /**
     * Relies on ArrayList.toString for rows, which in turn calls each DownloadHistory's own
     * toString.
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
