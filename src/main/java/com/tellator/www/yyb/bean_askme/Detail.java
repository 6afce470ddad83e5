/*
 * Holds one record of three String fields with getters and setters that store and return each
 * value unchanged, with no validation.
 */
package com.tellator.www.yyb.bean_askme;

public class Detail {
    String detail;
    String sampleType;
    String testCycle;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getTestCycle() {
        return testCycle;
    }

    public void setTestCycle(String testCycle) {
        this.testCycle = testCycle;
    }

    /**
     * Prints all three fields in single quotes, e.g. detail='x', sampleType='y', testCycle='z'; a
     * null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "Detail{" +
                "detail='" + detail + '\'' +
                ", sampleType='" + sampleType + '\'' +
                ", testCycle='" + testCycle + '\'' +
                '}';
    }
}
