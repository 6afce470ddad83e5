/*
 * Pairs a name string with a code string and a selection flag, set through the only constructor
 * and the accessors.
 */
package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

public class zhinanName implements Serializable {
 String zhinanName;
 String zhinanCode;
    /**
     * Starts true for every new instance, so an item stays selected until setSelect(false) is
     * called.
     */
    boolean isSelect = true;

    /**
     * As the only constructor, it removes the implicit no-argument one. Both strings are stored as
     * passed, null included.
     */
    public zhinanName(String zhinanName, String zhinanCode) {
        this.zhinanName = zhinanName;
        this.zhinanCode = zhinanCode;
    }

    public String getZhinanName() {
        return zhinanName;
    }

    public void setZhinanName(String zhinanName) {
        this.zhinanName = zhinanName;
    }

    public String getZhinanCode() {
        return zhinanCode;
    }

    public void setZhinanCode(String zhinanCode) {
        this.zhinanCode = zhinanCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
