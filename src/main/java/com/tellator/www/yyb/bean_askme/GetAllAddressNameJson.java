/*
 * Carries a GetAllAddressName row list plus rowcount, total and success, with one public getter
 * and setter per field and nothing else but toString.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetAllAddressNameJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetAllAddressName> rows;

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

    public ArrayList<GetAllAddressName> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is; passing null clears rows, and getRows() then returns null.
     */
    public void setRows(ArrayList<GetAllAddressName> rows) {
        this.rows = rows;
    }

    /**
     * Unset values print as null; success is shown inside single quotes.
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
