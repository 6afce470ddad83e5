/*
 * Describes one project with code, name, info, price and three sample-type code strings, all as
 * text. The only constructor fills six of the seven fields, so info stays null until setInfo is
 * called, and there is no no-argument constructor. It is Serializable without a declared
 * serialVersionUID, so the JVM derives one from the class shape and adding or removing fields
 * changes it.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

public class LastProject implements Serializable {
    String code;
    String name;
    String info;
    String price;
    String sampleTypeCode;
    String srcSampleTypeCode;
    String sampleTypeCodeList;

    /**
     * Arguments are assigned in the order code, name, price, sampleTypeCode, srcSampleTypeCode,
     * sampleTypeCodeList; swapping two Strings compiles but stores them in the wrong fields.
     */
    public LastProject(String code, String name, String price, String sampleTypeCode, String srcSampleTypeCode, String sampleTypeCodeList) {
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

    public void setPrice(String prive) {
        this.price = prive;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Leaves out sampleTypeCodeList; a null field prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "LastProject{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", info='" + info + '\'' +
                ", price='" + price + '\'' +
                ", sampleTypeCode='" + sampleTypeCode + '\'' +
                ", srcSampleTypeCode='" + srcSampleTypeCode + '\'' +
                '}';
    }
}
