/*
 * Carries one result string with a getter and nothing else.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetCancelConcerned {

    private String result;

    public String getResult() {
        return result;
    }
}
