/*
 * Wraps a message, a result string and one UserAddress record. UserAddress is a non-static inner
 * class, so each instance is tied to an enclosing GetDefaulUserAddressJson and cannot be created
 * without one, as in outer.new UserAddress(). Both classes implement Serializable. Serializing a
 * UserAddress also writes its hidden reference to the enclosing object, which succeeds because the
 * outer class is serializable too. Accessors store and return values unchanged, with no
 * validation.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;

public class GetDefaulUserAddressJson implements Serializable {
String msg;
    String result;
    /**
     * Null until set. getData returns this reference directly, so edits made through it change
     * this object's address.
     */
    UserAddress data;

    public UserAddress getData() {
        return data;
    }

    public void setData(UserAddress data) {
        this.data = data;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Declared without static, so every instance carries an implicit reference to an outer
     * instance. Any code that creates one reflectively must supply that instance, which a static
     * nested class would not require.
     */
    public class UserAddress  implements Serializable {
        String Phone;
        /**
         * RegionFullName and RegionFullName_App are independent fields, and setting one leaves the
         * other unchanged.
         */
        String RegionFullName;
        /**
         * F_Deleted and IsQuick are Strings, so any text is accepted, and an unset one reads as
         * null.
         */
        String F_Deleted;
        String IsQuick;
        String F_DeleteTime;
        String F_Id;
        /**
         * This is the only primitive field. It defaults to false rather than null, so an unset
         * value cannot be told apart from an explicit false.
         */
        boolean IsDefault;
        String ShipTo;
        String Address;
        String Email;
        /**
         * The F_ creator, modifier and deleter fields and their times are free text with no
         * enforced format. Nothing in this class fills them automatically.
         */
        String F_CreatorTime;
        String F_LastModifyTime;
        String RegionFullName_App;
        String F_CreatorUserId;
        String UserId;
        String F_LastModifyUserId;
        String RegionId;
        String F_DeleteUserId;

        public String getUserId() {
            return UserId;
        }

        /**
         * Each parameter is the lower-cased form of its capitalized field, so plain assignment
         * reaches the field without this.
         */
        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getRegionId() {
            return RegionId;
        }

        public void setRegionId(String regionId) {
            RegionId = regionId;
        }

        public String getRegionFullName() {
            return RegionFullName;
        }

        public void setRegionFullName(String regionFullName) {
            RegionFullName = regionFullName;
        }

        public String getRegionFullName_App() {
            return RegionFullName_App;
        }

        public void setRegionFullName_App(String regionFullName_App) {
            RegionFullName_App = regionFullName_App;
        }

        public String getShipTo() {
            return ShipTo;
        }

        public void setShipTo(String shipTo) {
            ShipTo = shipTo;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public boolean getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean isDefault) {
            IsDefault = isDefault;
        }

        public String getIsQuick() {
            return IsQuick;
        }

        public void setIsQuick(String isQuick) {
            IsQuick = isQuick;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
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
