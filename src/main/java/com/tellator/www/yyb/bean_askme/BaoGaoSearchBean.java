/*
 * Carries the filter values for a report search: patient, order, check and item identifiers, area
 * and office codes, submit and report date ranges, today/week/month flags, the health-check filter
 * and a file-type filter. The fifteen-argument constructor fills every field at once, and the
 * setters can change any of them afterwards. Every value is a String and none is checked or
 * converted here. Because it implements Serializable and holds only String fields, default Java
 * serialization covers the whole object.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

public class BaoGaoSearchBean implements Serializable {

    String PatientName; //	病人姓名
    String OrderNo; //	订单号
    String CheckId; //	查询编号
    String MainName; //	主项名称
    String UserAreaCode; //用户编号
    String Office; //	科室编号
    String mSubmitStartDate; //	申请日期范围(起)
    String mSubmitEndDate; //	申请日期范围(至)
    String mReportStartDate; //	报告日期范围(起)
    String mReportEndDate; //	报告日期范围(至)
    String IsToday; //	是否是当天
    String IsThisWeek; //	是否是当周
    String IsThisMonth; //	是否是当月
    String isHealth; //是否查询体检报告（0:不考虑；1:只查体检;2:排除体检）
    String FileType;//报告类型，文件“.”加上文件类型。比如可以是“.pdf”来查询pdf文件（主要用于App则只查看可以实行查看的出报告）

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch two swapped arguments, and
     * callers must follow the signature order exactly. For example, the fourteenth argument health
     * lands in isHealth and the fifteenth, fileType, lands in FileType.
     */
    public BaoGaoSearchBean(String patientName, String orderNo, String checkId, String mainName, String userAreaCode, String office, String submitStartDate, String submitEndDate, String reportStartDate, String reportEndDate, String isToday, String isThisWeek, String isThisMonth, String health,String fileType) {
        PatientName = patientName;
        OrderNo = orderNo;
        CheckId = checkId;
        MainName = mainName;
        UserAreaCode = userAreaCode;
        Office = office;
        // The four date parameters drop the m prefix that their fields carry, so the left-hand
        // names here are the fields.
        mSubmitStartDate = submitStartDate;
        mSubmitEndDate = submitEndDate;
        mReportStartDate = reportStartDate;
        mReportEndDate = reportEndDate;
        IsToday = isToday;
        IsThisWeek = isThisWeek;
        IsThisMonth = isThisMonth;
        // isHealth is the only field starting lowercase apart from the m-prefixed dates, so
        // name-based mappings must match these mixed spellings exactly.
        isHealth=health;
        FileType=fileType;
    }

    public String getIsHealth() {
        return isHealth;
    }

    public void setIsHealth(String isHealth) {
        this.isHealth = isHealth;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getCheckId() {
        return CheckId;
    }

    public void setCheckId(String checkId) {
        CheckId = checkId;
    }

    public String getMainName() {
        return MainName;
    }

    public void setMainName(String mainName) {
        MainName = mainName;
    }

    public String getUserAreaCode() {
        return UserAreaCode;
    }

    public void setUserAreaCode(String userAreaCode) {
        UserAreaCode = userAreaCode;
    }

    public String getOffice() {
        return Office;
    }

    public void setOffice(String office) {
        Office = office;
    }

    /**
     * The getter name drops the m prefix. Accessor-based mapping therefore sees submitStartDate
     * while field-based mapping sees mSubmitStartDate. The same split applies to the other three
     * date accessors.
     */
    public String getSubmitStartDate() {
        return mSubmitStartDate;
    }

    public void setSubmitStartDate(String submitStartDate) {
        mSubmitStartDate = submitStartDate;
    }

    public String getSubmitEndDate() {
        return mSubmitEndDate;
    }

    public void setSubmitEndDate(String submitEndDate) {
        mSubmitEndDate = submitEndDate;
    }

    public String getReportStartDate() {
        return mReportStartDate;
    }

    public void setReportStartDate(String reportStartDate) {
        mReportStartDate = reportStartDate;
    }

    public String getReportEndDate() {
        return mReportEndDate;
    }

    public void setReportEndDate(String reportEndDate) {
        mReportEndDate = reportEndDate;
    }

    public String getIsToday() {
        return IsToday;
    }

    public void setIsToday(String isToday) {
        IsToday = isToday;
    }

    public String getIsThisWeek() {
        return IsThisWeek;
    }

    public void setIsThisWeek(String isThisWeek) {
        IsThisWeek = isThisWeek;
    }

    public String getIsThisMonth() {
        return IsThisMonth;
    }

    public void setIsThisMonth(String isThisMonth) {
        IsThisMonth = isThisMonth;
    }


}
