/*
 * One entry under an organ, shaped like GetOrganJson with an extra EName label; all fields are
 * strings.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * 器官下的疾病
 */
public class GetOrganLe2Json {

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
