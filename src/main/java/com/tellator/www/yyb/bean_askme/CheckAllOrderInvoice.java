/*
 * Holds one order row with invoice data: patient and order identity, a status code and status
 * text, submit time, three price sums, and invoice time and serial, all as Strings with plain
 * accessors. It implements Serializable, and since every field is a String, default Java
 * serialization covers the whole object. toString lists the fields for logging.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

public class CheckAllOrderInvoice implements Serializable {

    String patientName;
    /**
     * statusNo and status are independent fields, so setting one does not update the other.
     */
    String statusNo   ; // :"N13",
    String orderNo;     // :"SH17110011140",
    String submitTime;  // :"2017-10-10 14:15"
    String fullname;
    /**
     * All three sums are kept as text and never compared here. Arithmetic on them needs parsing
     * first, and Double.parseDouble fails on a null or empty value.
     */
    String priceSum;    // 15
    String status;      // "已打印"
    /**
     * Field-based mapping sees this field as RowNo, while accessor-based mapping sees rowNo
     * through getRowNo and setRowNo.
     */
    String RowNo;
    String realPriceSum;// 2.00
    String invoicePriceSum;// 2.00
    String invoiceTime;
    String invoiceSn;

    public String getInvoiceSn() {
        return invoiceSn;
    }

    public void setInvoiceSn(String invoiceSn) {
        this.invoiceSn = invoiceSn;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getStatusNo() {
        return statusNo;
    }

    public void setStatusNo(String statusNo) {
        this.statusNo = statusNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getPriceSum() {
        return priceSum;
    }

    public void setPriceSum(String priceSum) {
        this.priceSum = priceSum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRowNo() {
        return RowNo;
    }

    /**
     * The parameter is lowercase rowNo, so the unqualified assignment reaches the field RowNo
     * without needing this.
     */
    public void setRowNo(String rowNo) {
        RowNo = rowNo;
    }

    public String getRealPriceSum() {
        return realPriceSum;
    }

    public void setRealPriceSum(String realPriceSum) {
        this.realPriceSum = realPriceSum;
    }

    public String getInvoicePriceSum() {
        return invoicePriceSum;
    }

    public void setInvoicePriceSum(String invoicePriceSum) {
        this.invoicePriceSum = invoicePriceSum;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each inside single quotes, so a null value shows
        // as 'null'.
        return "CheckAllOrderInvoice{" +
                "patientName='" + patientName + '\'' +
                ", statusNo='" + statusNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", fullname='" + fullname + '\'' +
                ", priceSum='" + priceSum + '\'' +
                ", status='" + status + '\'' +
                ", RowNo='" + RowNo + '\'' +
                ", realPriceSum='" + realPriceSum + '\'' +
                ", invoicePriceSum='" + invoicePriceSum + '\'' +
                ", invoiceTime='" + invoiceTime + '\'' +
                ", invoiceSn='" + invoiceSn + '\'' +
                '}';
    }
}
