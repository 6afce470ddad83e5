/*
 * Wraps sample type rows with a success flag. The rows are returned as stored, so an absent list
 * reads as null rather than empty.
 */
package com.tellator.www.yyb.bean_askme;

import java.util.ArrayList;

public class SampleTypeProjectJson {
    Integer rowcount;
    Integer total;
    Boolean success;
    ArrayList<SampleTypeProject> rows;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<SampleTypeProject> getRows() {
        return rows;
    }
}
