/*
 * Groups CompanyNews rows with a count, a total and a success flag; the fields are
 * package-private, so code outside this package reaches them only through the public accessors.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CompanyNewsJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CompanyNews> rows;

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
     * Returns the stored reference, so adding to the result changes this object's rows; null if
     * never set.
     */
    public ArrayList<CompanyNews> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CompanyNews> rows) {
        this.rows = rows;
    }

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
