/*
 * Holds Doctor rows plus rowcount, total and success; the boxed types let each of those three be
 * null, which is distinct from 0 or false.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class DoctorJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Doctor> rows;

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

    public ArrayList<Doctor> getRows() {
        return rows;
    }

    public void setRows(ArrayList<Doctor> rows) {
        this.rows = rows;
    }

    /**
     * With nothing set, the output after its leading label reads {rowcount=null, total=null,
     * success='null', rows=null}.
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
