/*
 * Carries a list of CheckInOfWork rows together with Integer rowcount and total and a Boolean
 * success flag. Because those three are boxed, they start as null, so unboxing an unset getTotal()
 * or getSuccess() into a primitive throws NullPointerException.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class CheckInOfWorkJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<CheckInOfWork> rows;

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

    public ArrayList<CheckInOfWork> getRows() {
        return rows;
    }

    public void setRows(ArrayList<CheckInOfWork> rows) {
        this.rows = rows;
    }

    /**
     * rows prints as [a, b], using CheckInOfWork.toString for each element, which omits weekday
     * and isAbnormail.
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
