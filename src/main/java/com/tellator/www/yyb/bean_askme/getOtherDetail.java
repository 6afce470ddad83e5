/*
 * Holds five independent text fields behind getter and setter pairs, with no logic. The class
 * implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * field set, and changing the fields breaks reading previously serialized instances.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

public class getOtherDetail implements Serializable{
    /**
     * Every field starts null. The setters store whatever is passed, including null or empty text.
     */
    String reportExplain;
    String reportEmail;
    String reportAddr;
    String reportTel;
    String reportPer;

    public String getReportPer() {
        return reportPer;
    }

    public void setReportPer(String reportPer) {
        this.reportPer = reportPer;
    }

    public String getReportTel() {
        return reportTel;
    }

    public void setReportTel(String reportTel) {
        this.reportTel = reportTel;
    }

    public String getReportAddr() {
        return reportAddr;
    }

    public void setReportAddr(String reportAddr) {
        this.reportAddr = reportAddr;
    }

    public String getReportEmail() {
        return reportEmail;
    }

    public void setReportEmail(String reportEmail) {
        this.reportEmail = reportEmail;
    }

    public String getReportExplain() {
        return reportExplain;
    }

    public void setReportExplain(String reportExplain) {
        this.reportExplain = reportExplain;
    }
}
