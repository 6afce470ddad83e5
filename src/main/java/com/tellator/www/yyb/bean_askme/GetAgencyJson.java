/*
 * Wraps GetAgency rows with rowcount, total and success values; every accessor is a direct field
 * read or write with no copying, checking or defaulting.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetAgencyJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetAgency> rows;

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

    public ArrayList<GetAgency> getRows() {
        return rows;
    }

    public void setRows(ArrayList<GetAgency> rows) {
        this.rows = rows;
    }

    /**
     * GetAgency has no toString override, so rows shows each element as its class name, @ and hex
     * hash, not its fields.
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
