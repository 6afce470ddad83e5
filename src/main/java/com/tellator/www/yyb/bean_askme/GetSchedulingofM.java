/*
 * Holds a single date string per row, stored and returned unparsed.
 */
package com.tellator.www.yyb.bean_askme;

//有日程的日期 (AjaxCalendar/Get)
public class GetSchedulingofM {
    String date;

    public String getDate() {
        return date;
    }
}
