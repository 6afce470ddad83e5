/*
 * Wraps a list of CheckAllOrderInvoice rows with rowcount, total and a success flag, each with
 * plain accessors. All four fields stay null until set.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CheckAllOrderInvoiceJson {

    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CheckAllOrderInvoice> rows;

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
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * wrapper.
     */
    public ArrayList<CheckAllOrderInvoice> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CheckAllOrderInvoice> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        // Rows print through CheckAllOrderInvoice.toString, so each row's fields appear in full,
        // under the label PatientJson.
        return "PatientJson{" +
                "rowcount=" + rowcount +
                ", total=" + total +
                ", success='" + success + '\'' +
                ", rows=" + rows +
                '}';
    }
}
