/*
 * Holds one performance summary as fifteen strings: five sums, named Year, Month, Submit, Check
 * and Finish, and ten count fields. Every value is a string, so totals need parsing before
 * arithmetic, and an absent value reads as null.
 */
package com.tellator.www.yyb.bean_askme;

//我的业绩 (AjaxSummary/Get)
public class Summary {
    String sumYear;
    String sumMonth;
    String sumSubmit;
    String sumCheck;
    String sumFinish;
    /**
     * The counts come in pairs per suffix. The suffixes Y, M, S, C and F match the initials of the
     * five sum names, and each suffix has an item count and an order count, for example countItemY
     * and countOrderY.
     */
    String countItemY;
    String countOrderY;
    String countItemM;
    String countOrderM;
    String countItemS;
    String countOrderS;
    String countItemC;
    String countOrderC;
    String countItemF;
    String countOrderF;

    public String getSumYear() {
        return sumYear;
    }

    public String getSumMonth() {
        return sumMonth;
    }

    public String getSumSubmit() {
        return sumSubmit;
    }

    public String getSumCheck() {
        return sumCheck;
    }

    public String getSumFinish() {
        return sumFinish;
    }

    public String getCountItemY() {
        return countItemY;
    }

    public String getCountOrderY() {
        return countOrderY;
    }

    public String getCountItemM() {
        return countItemM;
    }

    public String getCountOrderM() {
        return countOrderM;
    }

    public String getCountItemS() {
        return countItemS;
    }

    public String getCountOrderS() {
        return countOrderS;
    }

    public String getCountItemC() {
        return countItemC;
    }

    public String getCountOrderC() {
        return countOrderC;
    }

    public String getCountItemF() {
        return countItemF;
    }

    public String getCountOrderF() {
        return countOrderF;
    }
}
