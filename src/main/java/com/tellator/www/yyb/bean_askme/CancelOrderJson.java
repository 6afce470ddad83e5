/*
 * Wraps a list of CancelOrder rows with rowcount, total and a success flag, laid out field for
 * field like BaoGaoSearchJson. The boxed counts and flag read as null until set.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CancelOrderJson {

    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CancelOrder> rows;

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

    public ArrayList<CancelOrder> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CancelOrder> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // The output is labelled PatientJson, and since CancelOrder declares no toString, each row
        // prints as Object's default text.
        return "PatientJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success='" + success + '\'' +
                ", rows=" + rows +
                '}';
    }
}
