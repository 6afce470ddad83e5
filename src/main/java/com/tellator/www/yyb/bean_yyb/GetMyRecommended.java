/*
 * Holds one response whose data is a list of entries, each pairing a name and a pinyin string with
 * a User record of account and profile values. The envelope, the entry and the user all expose
 * their fields both as public fields and through getters and setters. Both routes read and write
 * the same storage, so they can be mixed freely. Values are Strings or object references; nothing
 * is computed, validated or defaulted, so anything unset reads as null.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.List;

/**
 * Fields are public here, unlike the package-private ones in GetMyOrdersJson. The accessors add no
 * logic, so direct field access and accessor calls give the same result.
 */
public class GetMyRecommended {

    public String result;
    public String msg;
    /**
     * Null until set. getData returns this same list, so a change made through either the field or
     * the getter is seen by both.
     */
    public List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each Data holds a hidden reference to its GetMyRecommended and must
     * be created with outer.new Data() from outside.
     */
    public class Data {

        public String name;
        public String pinyin;
        /**
         * Nested record for this entry. It is null unless set, so check it before reading its
         * fields.
         */
        public User user;

        /**
         * Returns the stored User object itself, so changing it alters this entry.
         */
        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Returned as stored; nothing here derives it from name or checks that the two agree.
         */
        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Declared as a member of GetMyRecommended, not inside Data. Its hidden outer reference
     * therefore points to a GetMyRecommended instance, and Data can refer to it by the simple name
     * User.
     */
    public class User {

        /**
         * Every user field is a public String, so dates, flags and numbers are text and must be
         * parsed by the caller.
         */
        public String F_Id;
        public String F_Account;
        public String F_RealName;
        public String F_NickName;
        public String F_HeadIcon;
        public String F_Gender;
        public String F_Birthday;
        public String F_MobilePhone;
        public String F_Email;
        public String F_WeChat;
        public String F_ManagerId;
        public String F_SecurityLevel;
        public String F_Signature;
        public String F_OrganizeId;
        public String F_DepartmentId;
        public String F_RoleId;
        public String F_IsAdministrator;
        public String F_SortCode;
        public String F_DeleteMark;
        public String F_EnabledMark;
        public String F_Description;
        public String F_CreatorTime;
        public String F_CreatorUserId;
        public String F_LastModifyTime;
        public String F_LastModifyUserId;
        public String F_DeleteTime;
        public String F_DeleteUserId;
        public String F_QQNumber;
        public String F_Rcode;
        public String F_Referee;
        public String F_Recommended;
        public String F_UserImg;
        /**
         * Declared last although its accessor pair comes first; declaration order has no effect
         * here.
         */
        public String F_DutyId;

        public String getF_DutyId() {
            return F_DutyId;
        }

        /**
         * Assigns without this. because the parameter f_DutyId differs in case from the field
         * F_DutyId. Giving the parameter the field's exact name would turn this into a
         * self-assignment that leaves the field unchanged. The other User setters follow the same
         * pattern.
         */
        public void setF_DutyId(String f_DutyId) {
            F_DutyId = f_DutyId;
        }

        public String getF_Id() {
            return F_Id;
        }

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

        /**
         * The birthday is stored as given, with no format checked, so parsing it needs the
         * sender's pattern.
         */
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

        /**
         * A flag kept as text. If it is converted with Boolean.parseBoolean, only "true" in any
         * letter case gives true, so a stored "1" would read as false.
         */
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

        /**
         * F_Referee and F_Recommended are separate strings; nothing here links either one to
         * another user's F_Id.
         */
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

        /**
         * Returned as stored. Nothing here chooses between this and F_HeadIcon or fills one from
         * the other.
         */
        public String getF_UserImg() {
            return F_UserImg;
        }

        public void setF_UserImg(String f_UserImg) {
            F_UserImg = f_UserImg;
        }
    }
}
