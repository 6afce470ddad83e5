/*
 * Holds FenXiData rows together with rowcount, total and success, each field read and replaced
 * only through its public getter and setter.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class FenXiDataJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<FenXiData> rows;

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

    public ArrayList<FenXiData> getRows() {
        return rows;
    }

    public void setRows(ArrayList<FenXiData> rows) {
        this.rows = rows;
    }

    /**
     * FenXiData does not override toString, so each row prints in Object's default form of class
     * name, @ and hex hash code rather than its field values.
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
