/*
 * Holds one calendar entry: entry id, user id and full name, date, time and note text. It
 * implements Serializable, and because every field is a String, default serialization covers it
 * with no extra code.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

//某一天的日程 (AjaxCalendar/Get, userId+date)
public class GetSchedulingofDay implements Serializable {
    String id;
    String userId;
    String fullname;
    String date;
    String time;
    String note;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getNote() {
        return note;
    }
}
