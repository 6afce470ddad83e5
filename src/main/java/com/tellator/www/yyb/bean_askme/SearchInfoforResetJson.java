/*
 * Wraps matched user rows with a success flag; both read as null when the reply lacks them.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class SearchInfoforResetJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<SearchInfoforReset> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<SearchInfoforReset> getRows() {
        return rows;
    }
}
