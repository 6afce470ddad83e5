/*
 * Stores a CheckingInAllName row list beside rowcount, total and success values, with one getter
 * and one setter per field and no other logic.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CheckingInAllNameJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CheckingInAllName> rows;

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

    public ArrayList<CheckingInAllName> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getRows().
     */
    public void setRows(ArrayList<CheckingInAllName> rows) {
        this.rows = rows;
    }

    /**
     * For rowcount=1, total=5 and success=true the text contains rowcount=1, total=5,
     * success='true'.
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
