/*
 * Holds one record of 45 text fields behind getter and setter pairs, with no logic between them.
 * Each setter stores its argument as given and each getter returns the stored reference, so values
 * stay null until set and nothing is validated, trimmed or parsed. The only behaviour beyond
 * storage is toString, which reports a small subset of the fields. The class implements
 * Serializable, so every field travels with an instance through Java serialization.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written under the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class ViewProject implements Serializable{
        /**
         * Fields have package-private access, so code in this package can read or assign them
         * directly and skip the accessors. Both routes use the same storage.
         */
        String id;
        String patient_name;
        String item_name;
        String statusNo;
        String patient_mobile;
        String gender;
        /**
         * age, reportCount and price look numeric but are stored as text. Callers doing arithmetic
         * must parse them and handle null or non-numeric strings, because this class never checks
         * them.
         */
        String age;
        String addr;
        String illnessDiagnose;
        /**
         * The is-prefixed fields are String rather than boolean, so any text is accepted, and an
         * unset one reads as null rather than false.
         */
        String isInvoice;
        String isEReport;
        String reportCount;
        String medHistory;
        String hospital;
        String hospitalId;
        String bedId;
        String doctor_name;
        String doctor_mobile;
        String office;
        String category;
        String price;
        String itemId;
        /**
         * The time fields have no enforced format. Comparing them as strings gives chronological
         * order only if every value uses the same fixed-width layout.
         */
        String submitTime;
        String sampleType;
        String isLocal;
        String fullname;
        String testType;
        String finishTime;
        String orderNo;
        String customerCode;
        String customerName;
        String postCode;
        String recieveName;
        String recieveAddr;
        String recievePhone;
        String memo;
        /**
         * sampleTypeCode and srcSampleTypeCode are independent: setting one never touches the
         * other. toString prints both, so they can be compared side by side in a log line.
         */
        String sampleTypeCode;
        String srcSampleTypeCode;
        /**
         * mainPrice, mainName and mainCode are separate from price, item_name and itemId. No
         * method copies values between them, so callers must keep them consistent themselves.
         */
        String mainPrice;
        String mainName;
        String mainCode;
        String orderType;
        String checkTime;
        String jobPosition;
        /**
         * This is a single String, not a collection. Any list structure lives inside the text the
         * caller sets, and the getter returns it unsplit.
         */
        String sampleTypeCodeList;

    public String getSampleTypeCodeList() {
        return sampleTypeCodeList;
    }

    /**
     * Like every setter here, this stores the reference as passed, with no null check or trimming.
     * Because String is immutable, sharing the value with the caller cannot cause later changes.
     */
    public void setSampleTypeCodeList(String sampleTypeCodeList) {
        this.sampleTypeCodeList = sampleTypeCodeList;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    public String getMainPrice() {
        return mainPrice;
    }

    public void setMainPrice(String mainPrice) {
        this.mainPrice = mainPrice;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getSrcSampleTypeCode() {
        return srcSampleTypeCode;
    }

    public void setSrcSampleTypeCode(String srcSampleTypeCode) {
        this.srcSampleTypeCode = srcSampleTypeCode;
    }

    public String getSampleTypeCode() {
        return sampleTypeCode;
    }

    public void setSampleTypeCode(String sampleTypeCode) {
        this.sampleTypeCode = sampleTypeCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getRecievePhone() {
        return recievePhone;
    }

    public void setRecievePhone(String recievePhone) {
        this.recievePhone = recievePhone;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Reports only id, sampleType, sampleTypeCode and srcSampleTypeCode. Unset fields render as
     * the text null inside quotes: with id "7" and the rest unset, the output is
     * ViewProject{id='7', sampleType='null', sampleTypeCode='null', srcSampleTypeCode='null'}.
     */
    @Override
    public String toString() {
        return "ViewProject{" +
                "id='" + id + '\'' +
                ", sampleType='" + sampleType + '\'' +
                ", sampleTypeCode='" + sampleTypeCode + '\'' +
                ", srcSampleTypeCode='" + srcSampleTypeCode + '\'' +
                '}';
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getStatusNo() {
        return statusNo;
    }

    public void setStatusNo(String statusNo) {
        this.statusNo = statusNo;
    }

    public String getPatient_mobile() {
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIllnessDiagnose() {
        return illnessDiagnose;
    }

    public void setIllnessDiagnose(String illnessDiagnose) {
        this.illnessDiagnose = illnessDiagnose;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getIsEReport() {
        return isEReport;
    }

    public void setIsEReport(String isEReport) {
        this.isEReport = isEReport;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public String getMedHistory() {
        return medHistory;
    }

    public void setMedHistory(String medHistory) {
        this.medHistory = medHistory;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getBedId() {
        return bedId;
    }

    public void setBedId(String bedId) {
        this.bedId = bedId;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getDoctor_mobile() {
        return doctor_mobile;
    }

    public void setDoctor_mobile(String doctor_mobile) {
        this.doctor_mobile = doctor_mobile;
    }
}
