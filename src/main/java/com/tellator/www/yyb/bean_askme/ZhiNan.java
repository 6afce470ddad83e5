/*
 * Holds one main item: code, name, price and sample type code, all strings, so the price needs
 * parsing before any arithmetic.
 */
package com.tellator.www.yyb.bean_askme;

//指南对应的主项 (AjaxisAppSelect/GetSelect)
public class ZhiNan {
    String mainCode;
    String mainName;
    String mainPrice;
    String sampleTypeCode;

    public String getMainCode() {
        return mainCode;
    }

    public String getMainName() {
        return mainName;
    }

    public String getMainPrice() {
        return mainPrice;
    }

    public String getSampleTypeCode() {
        return sampleTypeCode;
    }
}
