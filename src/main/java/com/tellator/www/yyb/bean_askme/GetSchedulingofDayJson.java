/*
 * Holds GetSchedulingofDay rows with a row count, a total and a success flag; the fields have
 * package access and no constructor is declared, so a new instance starts with all four null.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetSchedulingofDayJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetSchedulingofDay> rows;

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

    public ArrayList<GetSchedulingofDay> getRows() {
        return rows;
    }

    public void setRows(ArrayList<GetSchedulingofDay> rows) {
        this.rows = rows;
    }

    /**
     * Concatenation never throws on nulls; success is quoted, e.g. success='true', while the
     * Integers are not.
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
