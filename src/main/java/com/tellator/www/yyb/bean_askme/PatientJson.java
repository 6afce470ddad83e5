/*
 * Wraps patient rows with a success flag; rowcount and total are stored but no getter exposes
 * them.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class PatientJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<Patient> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<Patient> getRows() {
        return rows;
    }
}
