/*
 * Carries only a state string, which is null when the reply omits it.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetAddProductCommentJson {

    private String state;

    public String getState() {
        return state;
    }
}
