/*
 * Bundles GetAllCosName rows with a row count, a total and a success flag, held as boxed Integer
 * and Boolean so each can be null.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class GetAllCosNameJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<GetAllCosName> rows;

    public Integer getRowcount() {
        return rowcount;
    }

    public void setRowcount(Integer rowcount) {
        this.rowcount = rowcount;
    }

    /**
     * Returns the boxed value; assigning it to an int when unset throws NullPointerException on
     * unboxing.
     */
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

    public ArrayList<GetAllCosName> getRows() {
        return rows;
    }

    public void setRows(ArrayList<GetAllCosName> rows) {
        this.rows = rows;
    }

    /**
     * For total=3 and two rows, the text contains total=3 and rows=[x, y], with each item shown by
     * its own toString.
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
