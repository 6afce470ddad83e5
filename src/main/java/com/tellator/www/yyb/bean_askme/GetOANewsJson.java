/*
 * Groups GetOANews rows with rowcount, total and success; nothing here relates these values to one
 * another, so each is exactly what its setter last received.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetOANewsJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetOANews> rows;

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

    public ArrayList<GetOANews> getRows() {
        return rows;
    }

    public void setRows(ArrayList<GetOANews> rows) {
        this.rows = rows;
    }

    /**
     * Concatenates all four fields into one line; a null rows list prints as rows=null rather than
     * rows=[].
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
