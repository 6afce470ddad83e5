/*
 * Wraps a list of ViewProject rows together with a row count, a total and a success flag, all
 * exposed through plain accessors with no checks.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ViewProjectJson {
    /**
     * The boxed Integer and Boolean fields stay null until set, so unboxing an unset one, as in if
     * (getSuccess()), throws NullPointerException.
     */
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ViewProject> rows;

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

    public ArrayList<ViewProject> getRows() {
        return rows;
    }

    public void setRows(ArrayList<ViewProject> rows) {
        this.rows = rows;
    }

    /**
     * Labels its output PatientJson and prints rows through ArrayList.toString, which calls
     * ViewProject.toString on each element.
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
