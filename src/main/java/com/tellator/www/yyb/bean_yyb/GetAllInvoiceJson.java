/*
 * Holds a state string and a list of invoice titles. Each title is a static nested Data with F_Id,
 * Name and TaxpayerNumber from the reply plus a local selection flag. That flag is the only
 * mutable field, and a newly built Data starts unselected because a boolean field defaults to
 * false. Selection therefore lives on these objects and does not carry over to a freshly parsed
 * list.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.ArrayList;

/**
 * 用户的发票抬头
 */
public class GetAllInvoiceJson {

    private String state;
    private ArrayList<Data> data;

    public String getState() {
        return state;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String F_Id;
        private String Name;
        private String TaxpayerNumber;
        // 只在本地标记选中,服务器不返回
        private boolean isSelected;

        public String getF_Id() {
            return F_Id;
        }

        public String getName() {
            return Name;
        }

        public String getTaxpayerNumber() {
            return TaxpayerNumber;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
