/*
 * Holds the fields of a previous order: the doctor's id, name, mobile, office, hospital and job
 * position, the order and test types, the diagnosis, a price and the sample type codes. Every
 * value is a string, including price, so arithmetic needs parsing first and an absent value reads
 * as null. Three sample type fields sit side by side: a single code, a source code and a list.
 */
package com.tellator.www.yyb.bean_askme;

//最近/常用项目对应的上一单 (AjaxSellorder/Get, itemCodeList)
public class LastMostOrder {
    /**
     * The list is one String, not a collection, so splitting it into separate codes is up to the
     * caller.
     */
    String sampleTypeCodeList;
    String doctorId;
    String orderType;
    String doctorName;
    String mobile;
    String office;
    String hospital;
    String illnessDiagnose;
    String testType;
    String jobPosition;
    String price;
    String sampleTypeCode;
    String srcSampleTypeCode;

    public String getSampleTypeCodeList() {
        return sampleTypeCodeList;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOffice() {
        return office;
    }

    public String getHospital() {
        return hospital;
    }

    public String getIllnessDiagnose() {
        return illnessDiagnose;
    }

    public String getTestType() {
        return testType;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public String getPrice() {
        return price;
    }

    public String getSampleTypeCode() {
        return sampleTypeCode;
    }

    public String getSrcSampleTypeCode() {
        return srcSampleTypeCode;
    }
}
