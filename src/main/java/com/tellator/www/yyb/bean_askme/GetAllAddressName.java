/*
 * Holds one contact entry: full name, mobile, email, job title and department name. All five are
 * plain strings with getters only, so a missing value reads as null.
 */
package com.tellator.www.yyb.bean_askme;

//通讯录 (AjaxUser/Get, name)
public class GetAllAddressName {
    String fullname;
    String mobile;
    String email;
    String jobTitle;
    String deptName;

    public String getFullname() {
        return fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getDeptName() {
        return deptName;
    }
}
