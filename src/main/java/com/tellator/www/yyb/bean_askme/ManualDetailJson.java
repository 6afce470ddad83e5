/*
 * Wraps a page of ManualDetail rows with a row count, a total and a success flag; the fields are
 * package-private, so code in this package can set them without the setters.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ManualDetailJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ManualDetail> rows;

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

    public ArrayList<ManualDetail> getRows() {
        return rows;
    }

    public void setRows(ArrayList<ManualDetail> rows) {
        this.rows = rows;
    }

    /**
     * Starts with the fixed label PatientJson and quotes success, so an unset flag prints as
     * success='null'.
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
