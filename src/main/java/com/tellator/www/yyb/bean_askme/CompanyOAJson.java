/*
 * Pairs a list of CompanyOA rows with rowcount, total and success values, all plain
 * accessor-backed fields with no validation or defaults.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CompanyOAJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CompanyOA> rows;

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

    public ArrayList<CompanyOA> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CompanyOA> rows) {
        this.rows = rows;
    }

    /**
     * Because CompanyOA has no fields and no toString override, rows prints each element as its
     * class name, an @ and a hex hash code.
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
