/*
 * Wraps a list of CentreSaleroom rows with rowcount, total and a success flag. Until set, all four
 * fields are null, so unboxing rowcount, total or success throws NullPointerException, and getRows
 * returns null rather than an empty list.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CentreSaleroomJson {

    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CentreSaleroom> rows;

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

    public ArrayList<CentreSaleroom> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CentreSaleroom> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Printing rows calls CentreSaleroom.toString for each entry, so the full field values
        // appear; the label reads PatientJson.
        return "PatientJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success='" + success + '\'' +
                ", rows=" + rows +
                '}';
    }
}
