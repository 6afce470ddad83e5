/*
 * Holds a single text code with a getter and a setter, and no other state or logic.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetDeleteDeterminedPersonJson {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
