/*
 * Holds one patient row: id, name, age and gender, address and postcode, report count, receiver
 * name, address and phone, diagnosis, medical history, and order and test types. Every value is a
 * string, including age and report count, so numeric use needs parsing. A field the reply omits
 * reads as null through its getter.
 */
package com.tellator.www.yyb.bean_askme;

//患者 (AjaxPatient/Get)
public class Patient {
    String id;
    String name;
    String age;
    String addr;
    String reportCount;
    String postCode;
    String recieveName;
    String recieveAddr;
    String recievePhone;
    String illnessDiagnose;
    String medHistory;
    String orderType;
    String testType;
    String gender;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getAddr() {
        return addr;
    }

    public String getReportCount() {
        return reportCount;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getRecieveName() {
        return recieveName;
    }

    public String getRecieveAddr() {
        return recieveAddr;
    }

    public String getRecievePhone() {
        return recievePhone;
    }

    public String getIllnessDiagnose() {
        return illnessDiagnose;
    }

    public String getMedHistory() {
        return medHistory;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTestType() {
        return testType;
    }

    public String getGender() {
        return gender;
    }
}
