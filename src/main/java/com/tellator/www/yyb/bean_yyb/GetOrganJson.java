/*
 * One organ entry: a string ID and the CName label, read-only through getters.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 器官
 */
public class GetOrganJson {

    private String ID;
    private String CName;

    public String getID() {
        return ID;
    }

    public String getCName() {
        return CName;
    }
}
