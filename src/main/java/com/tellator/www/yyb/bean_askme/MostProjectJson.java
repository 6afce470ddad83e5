/*
 * Wraps a page of MostProject rows with a success flag, but holds rowcount and total as String
 * rather than Integer, so numeric use needs parsing.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class MostProjectJson {
    String rowcount;
    String total;
    Boolean success;
    ArrayList<MostProject> rows;

    public String getRowcount() {
        return rowcount;
    }

    public void setRowcount(String rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * Integer.parseInt on the returned text gives 20 for "20" and throws NumberFormatException for
     * null or non-digit text.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ArrayList<MostProject> getRows() {
        return rows;
    }

    public void setRows(ArrayList<MostProject> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Counts print unquoted although they are strings; the label is PatientJson.
        return "PatientJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success='" + success + '\'' +
                ", rows=" + rows +
                '}';
    }
}
