/*
 * Holds one record of eight String fields, each reached through a getter and setter that store and
 * return the value unchanged. Values such as isInvoice and reportCount are kept as text, so no
 * flag or number parsing or range check happens here, and unset fields stay null.
 */
package com.tellator.www.yyb.bean_askme;

public class GetAgency {
    String id;
    String userId;
    String isInvoice;
    /**
     * Stored as a String, so a caller wanting a count must parse it and handle null or non-numeric
     * text itself.
     */
    String reportCount;
    String postCode;
    String recieveName;
    String recieveAddr;
    String recievePhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getRecieveName() {
        return recieveName;
    }

    public void setRecieveName(String recieveName) {
        this.recieveName = recieveName;
    }

    public String getRecieveAddr() {
        return recieveAddr;
    }

    public void setRecieveAddr(String recieveAddr) {
        this.recieveAddr = recieveAddr;
    }

    public String getRecievePhone() {
        return recievePhone;
    }

    public void setRecievePhone(String recievePhone) {
        this.recievePhone = recievePhone;
    }
}
