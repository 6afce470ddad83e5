/*
 * Holds one row of a department name, a full name and a num value, all as strings; num is text, so
 * numeric use needs parsing by the caller.
 */
package com.tellator.www.yyb.bean_askme;

public class OrderAnalyzingPerson {
    String deptName;
    String fullname;
    String num;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
