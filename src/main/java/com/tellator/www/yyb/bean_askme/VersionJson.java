/*
 * Wraps version rows; the counts and success are stored without getters here.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class VersionJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<VersionBean> rows;

    public ArrayList<VersionBean> getRows() {
        return rows;
    }
}
