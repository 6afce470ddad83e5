/*
 * Holds a Boolean success flag and the sysMainItemDept rows. rowcount and total are stored without
 * getters.
 */
package com.tellator.www.yyb.poductbean;

import java.util.ArrayList;

public class sysMainItemDeptJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<sysMainItemDept> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<sysMainItemDept> getRows() {
        return rows;
    }
}
