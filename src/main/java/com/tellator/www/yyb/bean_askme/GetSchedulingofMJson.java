/*
 * Wraps GetSchedulingofM rows with count, total and success values, with a public getter and
 * setter per field and no further logic.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetSchedulingofMJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetSchedulingofM> rows;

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

    public ArrayList<GetSchedulingofM> getRows() {
        return rows;
    }

    /**
     * Assigns the reference directly, so the caller and this object then share one list.
     */
    public void setRows(ArrayList<GetSchedulingofM> rows) {
        this.rows = rows;
    }

    /**
     * Unset Integers print as null and success prints quoted, e.g. success='null' when never set.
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
