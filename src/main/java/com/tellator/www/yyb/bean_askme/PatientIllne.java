/*
 * Carries one diagnosis name per row, which is null if absent.
 */
package com.tellator.www.yyb.bean_askme;

//临床诊断 (AjaxIllness/Get)
public class PatientIllne {
    String name;

    public String getName() {
        return name;
    }
}
