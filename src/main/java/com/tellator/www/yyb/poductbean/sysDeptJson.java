/*
 * Holds a Boolean success flag and the sysDept rows. rowcount and total are stored without
 * getters.
 */
package com.tellator.www.yyb.poductbean;

import java.util.ArrayList;

public class sysDeptJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<sysDept> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<sysDept> getRows() {
        return rows;
    }
}
