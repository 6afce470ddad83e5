/*
 * Wraps a state string, a message and a list of entries, each an instance of the inner class data
 * with price, name, id and F_ audit fields. data is a non-static inner class, so each entry keeps
 * a reference to an enclosing GetExpressInfoJson and needs one to be built. Neither class
 * implements Serializable. All accessors store and return values as given, with no checks.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.ArrayList;

public class GetExpressInfoJson {
    String state;
    String message;
    /**
     * Here data names the inner class as a type, while the field is also named data. Java keeps
     * type names and variable names in separate namespaces, so the two do not clash.
     */
    ArrayList<data> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, which is null until set, so changes made through it change
     * this object.
     */
    public ArrayList<GetExpressInfoJson.data> getData() {
        return data;
    }

    public void setData(ArrayList<GetExpressInfoJson.data> data) {
        this.data = data;
    }

    /**
     * The class name matches the field name. The accessor signatures qualify it as
     * GetExpressInfoJson.data to make the type reading explicit.
     */
    public class data{
        /**
         * ExpressPrice is text, so any sum or comparison needs parsing, and the caller must handle
         * null or non-numeric values.
         */
        String ExpressPrice;
        String ExpressId;
        String F_Id;
        String F_Deleted;
        String F_CreatorTime;
        String F_CreatorUserId;
        String ExpressName;
        String F_LastModifyTime;
        String F_LastModifyUserId;
        String F_DeleteTime;
        String F_DeleteUserId;

        public String getExpressName() {
            return ExpressName;
        }

        public void setExpressName(String expressName) {
            ExpressName = expressName;
        }

        public String getExpressId() {
            return ExpressId;
        }

        public void setExpressId(String expressId) {
            ExpressId = expressId;
        }

        public String getExpressPrice() {
            return ExpressPrice;
        }

        public void setExpressPrice(String expressPrice) {
            ExpressPrice = expressPrice;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_Deleted() {
            return F_Deleted;
        }

        public void setF_Deleted(String f_Deleted) {
            F_Deleted = f_Deleted;
        }

        public String getF_CreatorTime() {
            return F_CreatorTime;
        }

        public void setF_CreatorTime(String f_CreatorTime) {
            F_CreatorTime = f_CreatorTime;
        }

        public String getF_CreatorUserId() {
            return F_CreatorUserId;
        }

        public void setF_CreatorUserId(String f_CreatorUserId) {
            F_CreatorUserId = f_CreatorUserId;
        }

        public String getF_LastModifyTime() {
            return F_LastModifyTime;
        }

        public void setF_LastModifyTime(String f_LastModifyTime) {
            F_LastModifyTime = f_LastModifyTime;
        }

        public String getF_LastModifyUserId() {
            return F_LastModifyUserId;
        }

        public void setF_LastModifyUserId(String f_LastModifyUserId) {
            F_LastModifyUserId = f_LastModifyUserId;
        }

        public String getF_DeleteTime() {
            return F_DeleteTime;
        }

        public void setF_DeleteTime(String f_DeleteTime) {
            F_DeleteTime = f_DeleteTime;
        }

        public String getF_DeleteUserId() {
            return F_DeleteUserId;
        }

        public void setF_DeleteUserId(String f_DeleteUserId) {
            F_DeleteUserId = f_DeleteUserId;
        }
    }
}
