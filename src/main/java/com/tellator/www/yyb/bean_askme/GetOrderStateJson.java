/*
 * Carries a list of GetOrderState rows alongside rowcount, total and success, each exposed through
 * a getter that returns the field and a setter that replaces it.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetOrderStateJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetOrderState> rows;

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

    public ArrayList<GetOrderState> getRows() {
        return rows;
    }

    public void setRows(ArrayList<GetOrderState> rows) {
        this.rows = rows;
    }

    /**
     * rows prints via GetOrderState.toString, so each row shows its six quoted fields inside the
     * list's square brackets.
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
