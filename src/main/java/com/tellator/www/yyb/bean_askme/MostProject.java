/*
 * Describes one project with code, name, info, price and three sample-type code strings. Two
 * constructors exist: a short one for code and name only, and a full one for six fields; neither
 * sets info, and there is no no-argument constructor. It is Serializable with no declared
 * serialVersionUID, so the JVM derives the value from the class shape.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

public class MostProject implements Serializable {
    String code;
    String name;
    String info;
    String price;
    String sampleTypeCode;
    String srcSampleTypeCode;
    String sampleTypeCodeList;

    /**
     * Leaves price, info and all three sample-type fields null, so callers reading them from an
     * instance built this way get null.
     */
    public MostProject(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Takes its arguments in the same order as the LastProject constructor.
     */
    public MostProject(String code, String name, String price, String sampleTypeCode, String srcSampleTypeCode, String sampleTypeCodeList) {
        this.code = code;
        this.name = name;
        this.price = price;
        this.sampleTypeCode = sampleTypeCode;
        this.srcSampleTypeCode = srcSampleTypeCode;
        this.sampleTypeCodeList = sampleTypeCodeList;
    }

    public String getSampleTypeCodeList() {
        return sampleTypeCodeList;
    }

    public void setSampleTypeCodeList(String sampleTypeCodeList) {
        this.sampleTypeCodeList = sampleTypeCodeList;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints info without quotes and omits sampleTypeCodeList; for code A1 and no info it gives
     * code='A1' and info=null.
     */
    @Override
    public String toString() {
        return "MostProject{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", info=" + info +
                ", price='" + price + '\'' +
                ", sampleTypeCode='" + sampleTypeCode + '\'' +
                ", srcSampleTypeCode='" + srcSampleTypeCode + '\'' +
                '}';
    }
}
