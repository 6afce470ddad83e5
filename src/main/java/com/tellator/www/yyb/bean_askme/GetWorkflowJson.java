/*
 * Wraps a page of GetWorkflow rows with a row count, a total and a success flag; the counts are
 * set separately and never checked against rows.size().
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetWorkflowJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetWorkflow> rows;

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

    public ArrayList<GetWorkflow> getRows() {
        return rows;
    }

    public void setRows(ArrayList<GetWorkflow> rows) {
        this.rows = rows;
    }

    /**
     * Prints under the fixed label PatientJson, and each row prints as Object's default
     * class-and-hash text because GetWorkflow has no toString.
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
