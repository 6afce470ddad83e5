/*
 * Wraps ReviewReturn rows with a success flag, a Boolean that reads null when the reply omits it.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class ReviewReturnJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<ReviewReturn> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<ReviewReturn> getRows() {
        return rows;
    }
}
