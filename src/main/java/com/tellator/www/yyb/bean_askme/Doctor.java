/*
 * Holds one doctor row: an id plus name, hospital, office, mobile and job position, all strings.
 * Because the id is a String, comparing ids needs equals rather than ==.
 */
package com.tellator.www.yyb.bean_askme;

//送检医生 (AjaxDoctor/Get)
public class Doctor {
    String id;
    String name;
    String hospital;
    String office;
    String mobile;
    String jobPosition;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHospital() {
        return hospital;
    }

    public String getOffice() {
        return office;
    }

    public String getMobile() {
        return mobile;
    }

    public String getJobPosition() {
        return jobPosition;
    }
}
