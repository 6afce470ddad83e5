/*
 * Holds a reply made of a result string, a message string and one nested Data record with
 * thirty-three string fields, each reached through a plain getter and setter pair. Nothing here
 * checks, converts or links values: what a caller stores is returned unchanged, and any field
 * never set reads as null. The outer object holds the only reference to its Data, and because Data
 * is a non-static inner class, every Data instance is tied to an enclosing GetMyReferee. No call
 * order is required between the accessors.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetMyReferee {

    /**
     * result, msg and data have no access modifier, so any class in this package can read or write
     * them directly without going through the accessors below.
     */
    String result;
    String msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getF_Id() throws
     * NullPointerException on an object whose data was never set.
     */
    Data data;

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
     * Returns the stored reference itself rather than a copy, so a field changed through the
     * returned Data is changed for this object too.
     */
    public Data getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier Data outright; nothing is merged.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * As an inner class rather than a static nested one, Data can only be built with an outer
     * instance; from other classes that means writing outer.new Data(), and it keeps a hidden
     * reference to that outer object.
     */
    public class Data {

        /**
         * Every field is a String whatever it holds, so dates, flags and numbers are kept as text;
         * a caller doing arithmetic or date handling must parse them and cope with null.
         */
        private String F_Id;
        private String F_Account;
        private String F_RealName;
        private String F_NickName;
        private String F_HeadIcon;
        private String F_Gender;
        /**
         * Kept as free text; no date format is imposed, so two values naming the same day can
         * still differ as strings.
         */
        private String F_Birthday;
        private String F_MobilePhone;
        private String F_Email;
        private String F_WeChat;
        private String F_ManagerId;
        private String F_SecurityLevel;
        private String F_Signature;
        private String F_OrganizeId;
        private String F_DepartmentId;
        private String F_RoleId;
        private String F_DutyId;
        /**
         * Held as a String, not a boolean, so tests on it must use equals; == would compare
         * references and can fail even for equal text.
         */
        private String F_IsAdministrator;
        /**
         * F_SortCode is text too, so sorting on it with compareTo is by characters: "10" sorts
         * before "9".
         */
        private String F_SortCode;
        private String F_DeleteMark;
        private String F_EnabledMark;
        private String F_Description;
        /**
         * F_CreatorTime through F_DeleteUserId are independent strings; no ordering between the
         * times and no pairing of a time with its user id is enforced.
         */
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private String F_LastModifyTime;
        private String F_LastModifyUserId;
        private String F_DeleteTime;
        private String F_DeleteUserId;
        private String F_QQNumber;
        private String F_Rcode;
        /**
         * F_Referee and F_Recommended are separate values; setting one never touches the other.
         */
        private String F_Referee;
        private String F_Recommended;
        private String F_UserImg;

        public String getF_Id() {
            return F_Id;
        }

        /**
         * Each setter assigns its argument as given, including null or an empty string, with no
         * trimming or validation, and the matching getter returns exactly that.
         */
        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getF_Account() {
            return F_Account;
        }

        public void setF_Account(String f_Account) {
            F_Account = f_Account;
        }

        public String getF_RealName() {
            return F_RealName;
        }

        public void setF_RealName(String f_RealName) {
            F_RealName = f_RealName;
        }

        public String getF_NickName() {
            return F_NickName;
        }

        public void setF_NickName(String f_NickName) {
            F_NickName = f_NickName;
        }

        public String getF_HeadIcon() {
            return F_HeadIcon;
        }

        public void setF_HeadIcon(String f_HeadIcon) {
            F_HeadIcon = f_HeadIcon;
        }

        public String getF_Gender() {
            return F_Gender;
        }

        public void setF_Gender(String f_Gender) {
            F_Gender = f_Gender;
        }

        public String getF_Birthday() {
            return F_Birthday;
        }

        public void setF_Birthday(String f_Birthday) {
            F_Birthday = f_Birthday;
        }

        public String getF_MobilePhone() {
            return F_MobilePhone;
        }

        public void setF_MobilePhone(String f_MobilePhone) {
            F_MobilePhone = f_MobilePhone;
        }

        public String getF_Email() {
            return F_Email;
        }

        public void setF_Email(String f_Email) {
            F_Email = f_Email;
        }

        public String getF_WeChat() {
            return F_WeChat;
        }

        public void setF_WeChat(String f_WeChat) {
            F_WeChat = f_WeChat;
        }

        public String getF_ManagerId() {
            return F_ManagerId;
        }

        public void setF_ManagerId(String f_ManagerId) {
            F_ManagerId = f_ManagerId;
        }

        public String getF_SecurityLevel() {
            return F_SecurityLevel;
        }

        public void setF_SecurityLevel(String f_SecurityLevel) {
            F_SecurityLevel = f_SecurityLevel;
        }

        public String getF_Signature() {
            return F_Signature;
        }

        public void setF_Signature(String f_Signature) {
            F_Signature = f_Signature;
        }

        public String getF_OrganizeId() {
            return F_OrganizeId;
        }

        public void setF_OrganizeId(String f_OrganizeId) {
            F_OrganizeId = f_OrganizeId;
        }

        public String getF_DepartmentId() {
            return F_DepartmentId;
        }

        public void setF_DepartmentId(String f_DepartmentId) {
            F_DepartmentId = f_DepartmentId;
        }

        public String getF_RoleId() {
            return F_RoleId;
        }

        public void setF_RoleId(String f_RoleId) {
            F_RoleId = f_RoleId;
        }

        public String getF_DutyId() {
            return F_DutyId;
        }

        public void setF_DutyId(String f_DutyId) {
            F_DutyId = f_DutyId;
        }

        public String getF_IsAdministrator() {
            return F_IsAdministrator;
        }

        public void setF_IsAdministrator(String f_IsAdministrator) {
            F_IsAdministrator = f_IsAdministrator;
        }

        public String getF_SortCode() {
            return F_SortCode;
        }

        public void setF_SortCode(String f_SortCode) {
            F_SortCode = f_SortCode;
        }

        public String getF_DeleteMark() {
            return F_DeleteMark;
        }

        public void setF_DeleteMark(String f_DeleteMark) {
            F_DeleteMark = f_DeleteMark;
        }

        public String getF_EnabledMark() {
            return F_EnabledMark;
        }

        public void setF_EnabledMark(String f_EnabledMark) {
            F_EnabledMark = f_EnabledMark;
        }

        public String getF_Description() {
            return F_Description;
        }

        public void setF_Description(String f_Description) {
            F_Description = f_Description;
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

        public String getF_QQNumber() {
            return F_QQNumber;
        }

        public void setF_QQNumber(String f_QQNumber) {
            F_QQNumber = f_QQNumber;
        }

        public String getF_Rcode() {
            return F_Rcode;
        }

        public void setF_Rcode(String f_Rcode) {
            F_Rcode = f_Rcode;
        }

        public String getF_Referee() {
            return F_Referee;
        }

        public void setF_Referee(String f_Referee) {
            F_Referee = f_Referee;
        }

        public String getF_Recommended() {
            return F_Recommended;
        }

        public void setF_Recommended(String f_Recommended) {
            F_Recommended = f_Recommended;
        }

        public String getF_UserImg() {
            return F_UserImg;
        }

        /**
         * The last accessor pair follows the same pattern; adding a field here means adding both a
         * private field and its getter and setter by hand.
         */
        public void setF_UserImg(String f_UserImg) {
            F_UserImg = f_UserImg;
        }
    }
}
