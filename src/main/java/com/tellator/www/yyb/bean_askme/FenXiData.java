/*
 * Holds one record of five String fields with plain getters and setters. Even the count-prefixed
 * values are kept as text, so no arithmetic or number check happens here, and no toString is
 * declared.
 */
package com.tellator.www.yyb.bean_askme;

public class FenXiData {
    String Title;
    String countOrderNo;
    String countMain;
    String countPrice;
    String otherMess;

    public String getTitle() {
        return Title;
    }

    /**
     * Needs no this. prefix because the parameter title differs from the field Title only in
     * letter case.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public String getCountOrderNo() {
        return countOrderNo;
    }

    public void setCountOrderNo(String countOrderNo) {
        this.countOrderNo = countOrderNo;
    }

    public String getCountMain() {
        return countMain;
    }

    public void setCountMain(String countMain) {
        this.countMain = countMain;
    }

    public String getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(String countPrice) {
        this.countPrice = countPrice;
    }

    public String getOtherMess() {
        return otherMess;
    }

    public void setOtherMess(String otherMess) {
        this.otherMess = otherMess;
    }
}
