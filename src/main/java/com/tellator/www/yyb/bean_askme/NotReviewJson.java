/*
 * Wraps a page of NotReview rows with an Integer row count and total and a Boolean success flag,
 * all null until their setters run.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class NotReviewJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<NotReview> rows;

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
     * Returns the stored list itself, or null when setRows was never called.
     */
    public ArrayList<NotReview> getRows() {
        return rows;
    }

    public void setRows(ArrayList<NotReview> rows) {
        this.rows = rows;
    }

    /**
     * Output begins with the fixed label PatientJson; rows prints through ArrayList.toString,
     * which brackets and comma-joins each element's own text.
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
