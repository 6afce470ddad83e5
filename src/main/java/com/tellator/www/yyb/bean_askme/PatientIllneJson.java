/*
 * Wraps diagnosis rows with a success flag. success is a Boolean object, so unboxing it when the
 * field is missing throws.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class PatientIllneJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<PatientIllne> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<PatientIllne> getRows() {
        return rows;
    }
}
