/*
 * Holds one order record as forty-two String fields covering patient, sample, item, price,
 * location and status details, each reached through a plain getter and setter. CancelOrderJson
 * keeps a list of these as its rows. There is no constructor and no validation, so every field
 * starts null and keeps whatever text is set; numeric-looking values such as age, price and
 * reportCount stay unparsed. No toString is declared, so printing an instance, or a
 * CancelOrderJson holding it, shows Object's default class-name-and-hash text rather than field
 * values.
 */
package com.tellator.www.yyb.bean_askme;

public class CancelOrder {

    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * without going through the setters.
     */
    String addr    ;          //地址
    String age         ;      //年龄
    String category   ;       //类别（0:正常；1:重复）
    String checkId     ;      //检测编号
    /**
     * checkId_BT shares its comment with checkId but is a separate field with its own accessors.
     * Nothing here copies one into the other; serviceNo and serviceNo_BT behave the same way.
     */
    String checkId_BT     ;         //检测编号
    String checkTime   ;      //检测日期
    String customerName;      //客户姓名
    String doctor_name  ;     //送检医生姓名
    String extCode       ;    //扩展编码
    /**
     * fullname, customerName and patient_name are three independent name fields, and nothing in
     * this class relates or fills one from another.
     */
    String fullname       ;
    /**
     * gender is free text, and no coding or allowed set of values is enforced here.
     */
    String gender       ;
    String hospital     ;     // 送检医院（(组合yy、zd)来拿，)
    String id            ;    //主项Id
    String illnessDiagnose;   //临床诊断
    String isEReport    ;     //是否电子报告（0否1是）（目前只有广州的有两个值）
    String isInvoice  ;       //是否需要发票
    String itemId   ;         //子项编号
    /**
     * item_name, like doctor_name and patient_name, keeps its underscore in the accessors too,
     * e.g. getItem_name. Mapped property names therefore match the field spelling exactly.
     */
    String item_name   ;
    String mainCode  ;        //主项编码
    String mainName  ;        //主项名称
    String mainPrice  ;       //主项价格
    String office  ;          //送检部门(用部门编号来拿)
    String orderNo   ;        //订单编号
    String orderType  ;       //体检数据与非体检数据区分
    String orderTypeName  ;   //体检数据与非体检数据区分 名字
    String patient_name  ;    //病人姓名
    String platform  ;        //平台
    /**
     * price and mainPrice are separate Strings. Nothing here derives one from the other or sums
     * them, so any arithmetic needs parsing first.
     */
    String price  ;           //价格
    String reportCount  ;     //报告份数
    String sCode  ;
    String sPlatform  ;
    String sampleType  ;      //样本状态
    String sampleTypeCode  ;  //样本状态编号
    /**
     * Despite the List in its name, this is one String, not a collection. This class applies no
     * splitting to it.
     */
    String sampleTypeCodeList  ;  //样本状态编号
    String serviceNo   ;      //服务编号
    String serviceNo_BT  ;    //服务编号_BT
    String srcSampleTypeCode;//起始样本状态
    /**
     * statusNo and submitTime are plain text, and no format or code set is checked on either.
     */
    String statusNo       ;
    String submitTime     ;
    String testAreaCode   ;   //测试地点区域编号
    String testType       ;   //测试类型编号
    String userAreaCode   ;   //区域编号


    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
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

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckId_BT() {
        return checkId_BT;
    }

    public void setCheckId_BT(String checkId_BT) {
        this.checkId_BT = checkId_BT;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIllnessDiagnose() {
        return illnessDiagnose;
    }

    public void setIllnessDiagnose(String illnessDiagnose) {
        this.illnessDiagnose = illnessDiagnose;
    }

    public String getIsEReport() {
        return isEReport;
    }

    public void setIsEReport(String isEReport) {
        this.isEReport = isEReport;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public String getSampleTypeCodeList() {
        return sampleTypeCodeList;
    }

    public void setSampleTypeCodeList(String sampleTypeCodeList) {
        this.sampleTypeCodeList = sampleTypeCodeList;
    }

    public String getSampleTypeCode() {
        return sampleTypeCode;
    }

    public void setSampleTypeCode(String sampleTypeCode) {
        this.sampleTypeCode = sampleTypeCode;
    }

    public String getServiceNo_BT() {
        return serviceNo_BT;
    }

    public void setServiceNo_BT(String serviceNo_BT) {
        this.serviceNo_BT = serviceNo_BT;
    }

    public String getStatusNo() {
        return statusNo;
    }

    public void setStatusNo(String statusNo) {
        this.statusNo = statusNo;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getTestAreaCode() {
        return testAreaCode;
    }

    public void setTestAreaCode(String testAreaCode) {
        this.testAreaCode = testAreaCode;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getUserAreaCode() {
        return userAreaCode;
    }

    public void setUserAreaCode(String userAreaCode) {
        this.userAreaCode = userAreaCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMainPrice() {
        return mainPrice;
    }

    public void setMainPrice(String mainPrice) {
        this.mainPrice = mainPrice;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    /**
     * The lowercase s after get in getsCode and setsCode makes bean introspection read the
     * property as sCode, matching the field. getsPlatform and setsPlatform follow the same pattern
     * for sPlatform.
     */
    public String getsCode() {
        return sCode;
    }

    public void setsCode(String sCode) {
        this.sCode = sCode;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getsPlatform() {
        return sPlatform;
    }

    public void setsPlatform(String sPlatform) {
        this.sPlatform = sPlatform;
    }

    public String getSrcSampleTypeCode() {
        return srcSampleTypeCode;
    }

    public void setSrcSampleTypeCode(String srcSampleTypeCode) {
        this.srcSampleTypeCode = srcSampleTypeCode;
    }

    public String getExtCode() {
        return extCode;
    }

    public void setExtCode(String extCode) {
        this.extCode = extCode;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }
}
