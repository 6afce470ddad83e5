/*
 * Holds a drug's ID with its CName and EName; all three are strings returned unchanged.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 药物
 */
public class GetDrugJson {

    private String ID;
    private String CName;
    private String EName;

    public String getID() {
        return ID;
    }

    public String getCName() {
        return CName;
    }

    public String getEName() {
        return EName;
    }
}
