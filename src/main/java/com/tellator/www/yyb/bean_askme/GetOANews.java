/*
 * Holds one notice as strings: category, date, summary and link. The date is not parsed, so
 * sorting or comparing by date needs conversion first.
 */
package com.tellator.www.yyb.bean_askme;

//OA通知 (AjaxOA/GetDoc)
public class GetOANews {
    String category;
    String date;
    String overview;
    String link;

    public String getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public String getOverview() {
        return overview;
    }

    public String getLink() {
        return link;
    }
}
