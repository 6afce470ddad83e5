/*
 * Holds a user-info reply as a result string, a msg string and a Data object, where Data in turn
 * holds one User and one Shipping record. The nesting is three levels of non-static inner classes,
 * so building the tree by hand goes from outer to inner: create a GetUserInfo, then info.new
 * Data(), then data.new User() and data.new Shipping(). Every method is a plain getter or setter,
 * nothing is validated or derived, and each unset field reads back as null. All leaf values are
 * Strings, so flags, times and identifiers need parsing by whoever consumes them.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * Only the implicit no-argument constructor exists, so result, msg and data start null. A caller
 * reaching getData().getUser() must check both links before using the user.
 */
public class GetUserInfo {

    /**
     * result is text rather than a boolean or number, so a caller testing it must compare strings
     * with equals; == would compare references and can miss equal text.
     */
    private String result;
    private String msg;
    /**
     * data is the only nested payload. getData returns the same instance that was set, so changes
     * made through it show in this object.
     */
    private Data data;
    public void setResult(String result) {
        this.result = result;
    }
    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * An inner class of GetUserInfo. Its own inner classes, Shipping and User, need a Data
     * instance to construct, which in turn needs a GetUserInfo.
     */
    public class Data{
        /**
         * There is one User and one Shipping per Data, so several addresses cannot be held here
         * without changing these field types.
         */
        private User user;
        private Shipping shipping;
        public void setUser(User user){
            this.user = user;
        }
        public User getUser(){
            return this.user;
        }

        public Shipping getShipping() {
            return shipping;
        }

        public void setShipping(Shipping shipping) {
            this.shipping = shipping;
        }

        /**
         * Shipping's UserId and User's F_Id are independent strings. Nothing here checks that this
         * shipping record belongs to the user held in the same Data.
         */
        public class Shipping{
            private String F_Id;
            private String UserId;
            private String RegionId;
            private String RegionFullName;
            private String RegionFullName_App;
            private String ShipTo;
            private String Address;
            private String Phone;
            /**
             * IsDefault and IsQuick are strings rather than booleans, so their meaning must be
             * read by comparing text. An unset value is null, not false.
             */
            private String IsDefault;
            private String IsQuick;
            private String Email;
            private String F_Deleted;
            private String F_CreatorTime;
            private String F_CreatorUserId;
            private String F_LastModifyTime;
            private String F_LastModifyUserId;
            private String F_DeleteTime;
            /**
             * The seven fields from F_Deleted to F_DeleteUserId match ProductObject's audit fields
             * name for name. User has six of them, with F_DeleteMark in place of F_Deleted, and
             * each object keeps its own copies.
             */
            private String F_DeleteUserId;

            public String getUserId() {
                return UserId;
            }

            /**
             * Setters here lower-case the parameter's first letter, so the bare field name on the
             * left still binds to the field. A parameter spelled exactly UserId would shadow it
             * and turn this into a self-assignment.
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

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String isDefault) {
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

            /**
             * f_Id differs from F_Id only in case, which is enough for Java to tell them apart, so
             * the assignment reaches the field without this.
             */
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

        /**
         * Thirty-three String fields, each with a setter immediately followed by its getter.
         * Nothing converts or checks any of them.
         */
        public class User{
            private String F_Id;
            private String F_Account;
            private String F_RealName;
            private String F_NickName;
            private String F_HeadIcon;
            private String F_Gender;
            /**
             * F_Birthday is held as text, so no date format is enforced and any string given to
             * the setter is returned unchanged.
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
             * Like F_DeleteMark and F_EnabledMark, F_IsAdministrator is a String, so a caller
             * branching on it must compare text. An unset value is null, not false.
             */
            private String F_IsAdministrator;
            private String F_SortCode;
            private String F_DeleteMark;
            private String F_EnabledMark;
            private String F_Description;
            private String F_CreatorTime;
            private String F_CreatorUserId;
            private String F_LastModifyTime;
            private String F_LastModifyUserId;
            private String F_DeleteTime;
            private String F_DeleteUserId;
            private String F_QQNumber;
            private String F_Rcode;
            private String F_Referee;
            private String F_Recommended;
            private String F_UserImg;
            /**
             * Every setter in User repeats the field name as its parameter, so this. is required
             * for the value to reach the field. Without it the field would stay null.
             */
            public void setF_Id(String F_Id){
                this.F_Id = F_Id;
            }
            public String getF_Id(){
                return this.F_Id;
            }
            public void setF_Account(String F_Account){
                this.F_Account = F_Account;
            }
            public String getF_Account(){
                return this.F_Account;
            }
            public void setF_RealName(String F_RealName){
                this.F_RealName = F_RealName;
            }
            public String getF_RealName(){
                return this.F_RealName;
            }
            public void setF_NickName(String F_NickName){
                this.F_NickName = F_NickName;
            }
            public String getF_NickName(){
                return this.F_NickName;
            }
            public void setF_HeadIcon(String F_HeadIcon){
                this.F_HeadIcon = F_HeadIcon;
            }
            public String getF_HeadIcon(){
                return this.F_HeadIcon;
            }
            public void setF_Gender(String F_Gender){
                this.F_Gender = F_Gender;
            }
            public String getF_Gender(){
                return this.F_Gender;
            }
            public void setF_Birthday(String F_Birthday){
                this.F_Birthday = F_Birthday;
            }
            public String getF_Birthday(){
                return this.F_Birthday;
            }
            public void setF_MobilePhone(String F_MobilePhone){
                this.F_MobilePhone = F_MobilePhone;
            }
            public String getF_MobilePhone(){
                return this.F_MobilePhone;
            }
            public void setF_Email(String F_Email){
                this.F_Email = F_Email;
            }
            public String getF_Email(){
                return this.F_Email;
            }
            public void setF_WeChat(String F_WeChat){
                this.F_WeChat = F_WeChat;
            }
            public String getF_WeChat(){
                return this.F_WeChat;
            }
            public void setF_ManagerId(String F_ManagerId){
                this.F_ManagerId = F_ManagerId;
            }
            public String getF_ManagerId(){
                return this.F_ManagerId;
            }
            public void setF_SecurityLevel(String F_SecurityLevel){
                this.F_SecurityLevel = F_SecurityLevel;
            }
            public String getF_SecurityLevel(){
                return this.F_SecurityLevel;
            }
            public void setF_Signature(String F_Signature){
                this.F_Signature = F_Signature;
            }
            public String getF_Signature(){
                return this.F_Signature;
            }
            public void setF_OrganizeId(String F_OrganizeId){
                this.F_OrganizeId = F_OrganizeId;
            }
            public String getF_OrganizeId(){
                return this.F_OrganizeId;
            }
            public void setF_DepartmentId(String F_DepartmentId){
                this.F_DepartmentId = F_DepartmentId;
            }
            public String getF_DepartmentId(){
                return this.F_DepartmentId;
            }
            public void setF_RoleId(String F_RoleId){
                this.F_RoleId = F_RoleId;
            }
            public String getF_RoleId(){
                return this.F_RoleId;
            }
            public void setF_DutyId(String F_DutyId){
                this.F_DutyId = F_DutyId;
            }
            public String getF_DutyId(){
                return this.F_DutyId;
            }
            public void setF_IsAdministrator(String F_IsAdministrator){
                this.F_IsAdministrator = F_IsAdministrator;
            }
            public String getF_IsAdministrator(){
                return this.F_IsAdministrator;
            }
            public void setF_SortCode(String F_SortCode){
                this.F_SortCode = F_SortCode;
            }
            public String getF_SortCode(){
                return this.F_SortCode;
            }
            public void setF_DeleteMark(String F_DeleteMark){
                this.F_DeleteMark = F_DeleteMark;
            }
            public String getF_DeleteMark(){
                return this.F_DeleteMark;
            }
            public void setF_EnabledMark(String F_EnabledMark){
                this.F_EnabledMark = F_EnabledMark;
            }
            public String getF_EnabledMark(){
                return this.F_EnabledMark;
            }
            public void setF_Description(String F_Description){
                this.F_Description = F_Description;
            }
            public String getF_Description(){
                return this.F_Description;
            }
            public void setF_CreatorTime(String F_CreatorTime){
                this.F_CreatorTime = F_CreatorTime;
            }
            public String getF_CreatorTime(){
                return this.F_CreatorTime;
            }
            public void setF_CreatorUserId(String F_CreatorUserId){
                this.F_CreatorUserId = F_CreatorUserId;
            }
            public String getF_CreatorUserId(){
                return this.F_CreatorUserId;
            }
            public void setF_LastModifyTime(String F_LastModifyTime){
                this.F_LastModifyTime = F_LastModifyTime;
            }
            public String getF_LastModifyTime(){
                return this.F_LastModifyTime;
            }
            public void setF_LastModifyUserId(String F_LastModifyUserId){
                this.F_LastModifyUserId = F_LastModifyUserId;
            }
            public String getF_LastModifyUserId(){
                return this.F_LastModifyUserId;
            }
            public void setF_DeleteTime(String F_DeleteTime){
                this.F_DeleteTime = F_DeleteTime;
            }
            public String getF_DeleteTime(){
                return this.F_DeleteTime;
            }
            public void setF_DeleteUserId(String F_DeleteUserId){
                this.F_DeleteUserId = F_DeleteUserId;
            }
            public String getF_DeleteUserId(){
                return this.F_DeleteUserId;
            }
            /**
             * F_QQNumber is a String, so leading zeros or other characters survive unchanged, with
             * no numeric parsing.
             */
            public void setF_QQNumber(String F_QQNumber){
                this.F_QQNumber = F_QQNumber;
            }
            public String getF_QQNumber(){
                return this.F_QQNumber;
            }
            public void setF_Rcode(String F_Rcode){
                this.F_Rcode = F_Rcode;
            }
            public String getF_Rcode(){
                return this.F_Rcode;
            }
            public void setF_Referee(String F_Referee){
                this.F_Referee = F_Referee;
            }
            public String getF_Referee(){
                return this.F_Referee;
            }
            public void setF_Recommended(String F_Recommended){
                this.F_Recommended = F_Recommended;
            }
            public String getF_Recommended(){
                return this.F_Recommended;
            }
            /**
             * F_UserImg and F_HeadIcon are separate fields, so setting one leaves the other
             * untouched.
             */
            public void setF_UserImg(String F_UserImg){
                this.F_UserImg = F_UserImg;
            }
            public String getF_UserImg(){
                return this.F_UserImg;
            }
        }
    }


}
