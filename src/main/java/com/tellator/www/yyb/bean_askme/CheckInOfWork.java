/*
 * Holds one record of seven String fields, each read and written through a plain getter and
 * setter. Every value, including the is-prefixed flags and weekday, is stored as given with no
 * parsing, checking or defaulting, so unset fields stay null.
 */
package com.tellator.www.yyb.bean_askme;

public class CheckInOfWork {
    String minTime;
    String maxTime;
    String punchDate;
    /**
     * Kept as text; nothing here turns it into a boolean.
     */
    String isLater;
    String isEaly;
    String isAbnormail;
    String weekday;

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getIsAbnormail() {
        return isAbnormail;
    }

    public void setIsAbnormail(String isAbnormail) {
        this.isAbnormail = isAbnormail;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(String punchDate) {
        this.punchDate = punchDate;
    }

    public String getIsLater() {
        return isLater;
    }

    public void setIsLater(String isLater) {
        this.isLater = isLater;
    }

    public String getIsEaly() {
        return isEaly;
    }

    public void setIsEaly(String isEaly) {
        this.isEaly = isEaly;
    }

    /**
     * Prints minTime, maxTime, punchDate, isLater and isEaly, each in single quotes, and leaves
     * out weekday and isAbnormail; a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "CheckInOfWork{" +
                "minTime='" + minTime + '\'' +
                ", maxTime='" + maxTime + '\'' +
                ", punchDate='" + punchDate + '\'' +
                ", isLater='" + isLater + '\'' +
                ", isEaly='" + isEaly + '\'' +
                '}';
    }
}
