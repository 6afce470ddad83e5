/*
 * Has the same envelope shape as ViewProjectJson, but its rows list holds ZhiNan elements.
 * Accessors store and return values unchanged.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ZhiNanJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    /**
     * getRows hands back the stored list itself, so callers that add or remove rows change this
     * object's contents. The list is null until setRows is called.
     */
    ArrayList<ZhiNan> rows;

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

    public ArrayList<ZhiNan> getRows() {
        return rows;
    }

    public void setRows(ArrayList<ZhiNan> rows) {
        this.rows = rows;
    }

    /**
     * Output starts with PatientJson{, as in ViewProjectJson, and wraps success in quotes. A null
     * rows list prints as rows=null.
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
