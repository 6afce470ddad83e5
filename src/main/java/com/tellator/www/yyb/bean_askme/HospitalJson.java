/*
 * Carries a result page of Hospital rows together with a row count, a total and a success flag,
 * all held as nullable wrappers with plain getters and setters.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class HospitalJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Hospital> rows;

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

    public ArrayList<Hospital> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Hospital> rows) {
        this.rows = rows;
    }

    /**
     * Output starts with the fixed label PatientJson; an unset field prints as null, for example
     * rows=null, and success prints quoted, as success='true'.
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
