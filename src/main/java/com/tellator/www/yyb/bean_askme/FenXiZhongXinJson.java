/*
 * Packages a FenXiZhongXin row list with Integer rowcount and total and a Boolean success, with no
 * logic beyond assigning and returning each field.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class FenXiZhongXinJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<FenXiZhongXin> rows;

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
     * Returns null when setRows was never called, so callers iterating it need a null check first.
     */
    public ArrayList<FenXiZhongXin> getRows() {
        return rows;
    }

    public void setRows(ArrayList<FenXiZhongXin> rows) {
        this.rows = rows;
    }

    /**
     * success appears quoted, e.g. success='false'.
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
