/*
 * Holds one member record of four strings, with getters only. Nothing in the class sets them, and
 * being Serializable lets a record be passed on whole.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;

/**
 * 我的会员
 */
public class GetMyMemberJson implements Serializable {

    private String Name;
    private String Phone;
    private String Hospital;
    private String RefId;

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }

    public String getHospital() {
        return Hospital;
    }

    public String getRefId() {
        return RefId;
    }
}
