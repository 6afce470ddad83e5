/*
 * Holds one record of six String fields, a status number and several time values, read and written
 * through plain getters and setters. Times are kept as text, so no date parsing happens and
 * nothing checks that submitTime, checkTime and finishTime fall in order.
 */
package com.tellator.www.yyb.bean_askme;

public class GetOrderState {
    String statusNo;
    String submitTime;
    String checkTime;
    /**
     * checkTime_BT and finishTime_BT are separate fields, set independently of checkTime and
     * finishTime; no setter copies one into the other.
     */
    String checkTime_BT;
    String finishTime;
    String finishTime_BT;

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

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckTime_BT() {
        return checkTime_BT;
    }

    public void setCheckTime_BT(String checkTime_BT) {
        this.checkTime_BT = checkTime_BT;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getFinishTime_BT() {
        return finishTime_BT;
    }

    public void setFinishTime_BT(String finishTime_BT) {
        this.finishTime_BT = finishTime_BT;
    }

    /**
     * Lists all six fields, each in single quotes; a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "GetOrderState{" +
                "statusNo='" + statusNo + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", checkTime_BT='" + checkTime_BT + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", finishTime_BT='" + finishTime_BT + '\'' +
                '}';
    }
}
