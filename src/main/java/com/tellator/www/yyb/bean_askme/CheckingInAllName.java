/*
 * Pairs a person's full name with a username; both are read-only strings and are null when absent.
 */
package com.tellator.www.yyb.bean_askme;

//考勤人员 (AjaxPersonal/Get)
public class CheckingInAllName {
    String fullname;
    String username;

    public String getFullname() {
        return fullname;
    }

    public String getUsername() {
        return username;
    }
}
