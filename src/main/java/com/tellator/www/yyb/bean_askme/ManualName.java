/*
 * Pairs a manual code with a manual name as two strings, read and written only through plain
 * getters and setters, with no checks.
 */
package com.tellator.www.yyb.bean_askme;

public class ManualName {
    String manualcode;
    String manualname;

    public String getManualcode() {
        return manualcode;
    }

    public void setManualcode(String manualcode) {
        this.manualcode = manualcode;
    }

    public String getManualname() {
        return manualname;
    }

    public void setManualname(String manualname) {
        this.manualname = manualname;
    }
}
