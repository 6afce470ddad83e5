/*
 * Holds one report search result row as seventeen String fields with plain getters and setters,
 * plus a toString that prints every field for logging. BaoGaoSearchJson keeps a list of these as
 * its rows. No field is checked or converted, so dates, flags, counts and the url all stay text.
 * Any field that is never set reads as null.
 */
package com.tellator.www.yyb.bean_askme;

public class BaoGaoSearch {

    /**
     * Empty_0 and Empty_1 start with a capital letter, unlike the other fields. Any mapping keyed
     * on field names must use these exact spellings, while accessor-based mapping sees them
     * through getEmpty_0 and getEmpty_1.
     */
    String  Empty_0;
    String  Empty_1;
    String  name ;         //姓名
    String  checkId;       //编号
    /**
     * checkId_bt is stored, read and printed separately from checkId, and nothing here keeps the
     * two in step; the same holds for serviceNo and serviceNo_BT.
     */
    String  checkId_bt;
    String  serviceNo;
    String  serviceNo_BT;
    String  userAreaCode;
    String  office;        //科室
    String  orderNo      ; //订单号
    String  submitDate  ;//申请日期
    String  reportDate  ;//报告日期
    String  url         ; //报告地址
    String  isDown      ; //是否可打印
    /**
     * isDwonForApp keeps this exact spelling in the field, getter and setter. Renaming only one of
     * them would split the name that mappings match on.
     */
    String  isDwonForApp;
    String  id          ; //编号
    /**
     * Each row keeps total as a String, unlike the Integer total on the BaoGaoSearchJson wrapper.
     * Comparing or summing it needs parsing first.
     */
    String  total       ; //总条数

    public String getEmpty_0() {
        return Empty_0;
    }

    /**
     * The parameter is lowercase empty_0, so the unqualified assignment still reaches the
     * capitalised field Empty_0 without needing this.
     */
    public void setEmpty_0(String empty_0) {
        Empty_0 = empty_0;
    }

    public String getEmpty_1() {
        return Empty_1;
    }

    public void setEmpty_1(String empty_1) {
        Empty_1 = empty_1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckId_bt() {
        return checkId_bt;
    }

    public void setCheckId_bt(String checkId_bt) {
        this.checkId_bt = checkId_bt;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServiceNo_BT() {
        return serviceNo_BT;
    }

    public void setServiceNo_BT(String serviceNo_BT) {
        this.serviceNo_BT = serviceNo_BT;
    }

    public String getUserAreaCode() {
        return userAreaCode;
    }

    public void setUserAreaCode(String userAreaCode) {
        this.userAreaCode = userAreaCode;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsDown() {
        return isDown;
    }

    public void setIsDown(String isDown) {
        this.isDown = isDown;
    }

    public String getIsDwonForApp() {
        return isDwonForApp;
    }

    public void setIsDwonForApp(String isDwonForApp) {
        this.isDwonForApp = isDwonForApp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, each value inside single quotes. A null field
        // prints as the text null within the quotes, e.g. name='null', so an unset field and the
        // literal string null look the same in logs.
        return "BaoGaoSearch{" +
                "Empty_0='" + Empty_0 + '\'' +
                ", Empty_1='" + Empty_1 + '\'' +
                ", name='" + name + '\'' +
                ", checkId='" + checkId + '\'' +
                ", checkId_bt='" + checkId_bt + '\'' +
                ", serviceNo='" + serviceNo + '\'' +
                ", serviceNo_BT='" + serviceNo_BT + '\'' +
                ", userAreaCode='" + userAreaCode + '\'' +
                ", office='" + office + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", submitDate='" + submitDate + '\'' +
                ", reportDate='" + reportDate + '\'' +
                ", url='" + url + '\'' +
                ", isDown='" + isDown + '\'' +
                ", isDwonForApp='" + isDwonForApp + '\'' +
                ", id='" + id + '\'' +
                ", total='" + total + '\'' +
                '}';
    }
}
