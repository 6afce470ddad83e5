/*
 * Holds a Boolean success flag and the sysCategoryDept rows. rowcount and total are stored without
 * getters.
 */
package com.tellator.www.yyb.poductbean;

import java.util.ArrayList;

public class sysCategoryDeptJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<sysCategoryDept> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<sysCategoryDept> getRows() {
        return rows;
    }
}
