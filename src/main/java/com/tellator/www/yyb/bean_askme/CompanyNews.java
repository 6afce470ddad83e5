/*
 * Holds one news entry as four strings (title, summary, time and link), exposed through getters
 * only.
 */
package com.tellator.www.yyb.bean_askme;

//公司新闻 (AjaxNews/Get)
public class CompanyNews {
    String title;
    String overview;
    String time;
    String link;

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }
}
