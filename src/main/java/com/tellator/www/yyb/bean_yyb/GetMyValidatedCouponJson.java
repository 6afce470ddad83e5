/*
 * Wraps a list of records together with a state and a message string. Both the wrapper and its
 * inner record class implement Serializable, so either can be written with Java object
 * serialization. Each record keeps twenty-seven string fields plus a boolean flag with its own
 * isSelected/setSelected pair, and that flag is left out of toString. The list is stored and
 * returned by reference, so a flag toggled on an element taken from getData() changes the same
 * object the wrapper holds.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it and makes previously written forms unreadable.
 */
public class GetMyValidatedCouponJson implements Serializable{

    String state;
    String message;
    /**
     * The field and the inner class share the name data; Java keeps them apart because one is a
     * variable and the other a type. The field stays null until setData is called.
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
     * Returns the live list with no copy, so adding, removing or reordering elements through it
     * changes this object's contents.
     */
    public ArrayList<GetMyValidatedCouponJson.data> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is; a null list is accepted and later handed back
     * unchanged by getData.
     */
    public void setData(ArrayList<GetMyValidatedCouponJson.data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each element is bound to an outer GetMyValidatedCouponJson, and
     * serializing one element also writes that hidden outer reference, pulling the whole wrapper
     * and its list into the stream. Building one from another class needs outer.new data().
     */
    public  class data implements Serializable {

        String UserId;
        String UserMobile;
        String ProductType;
        String DiscountedType;
        String ProductId;
        String ProductName;
        /**
         * ProductPrice is text like the rest, so any sum or comparison needs explicit parsing,
         * which fails on null or non-numeric text.
         */
        String ProductPrice;
        String CategoryName;
        String ProductSrc;
        String CategoryId;
        /**
         * StartTime and EndTime are plain strings; no check keeps the start before the end.
         */
        String StartTime;
        String EndTime;
        String CouponNo;
        /**
         * Kept as text, not a boolean, so tests on it need equals; its accessors keep the
         * lowercase b as getbUsed and setbUsed.
         */
        String bUsed;
        String orderNo;
        String fromSys;
        String F_Id;
        String F_Deleted;
        String F_CreatorTime;
        String F_CreatorUserId;
        String F_LastModifyTime;
        String F_LastModifyUserId;
        String F_DeleteTime;
        String F_DeleteUserId;
        String status;
        /**
         * Denomination and LimitCondition are strings; comparing them with compareTo orders by
         * characters, so "100" sorts before "20".
         */
        String Denomination;
        String LimitCondition;
        /**
         * Starts false on every new record and is changed only through setSelected; it holds local
         * state alongside the string fields.
         */
        boolean isSelected;

        /**
         * The boolean accessor pair is isSelected and setSelected, both working on the same
         * isSelected field.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserMobile() {
            return UserMobile;
        }

        public void setUserMobile(String userMobile) {
            UserMobile = userMobile;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String productType) {
            ProductType = productType;
        }

        public String getDiscountedType() {
            return DiscountedType;
        }

        public void setDiscountedType(String discountedType) {
            DiscountedType = discountedType;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductPrice() {
            return ProductPrice;
        }

        public void setProductPrice(String productPrice) {
            ProductPrice = productPrice;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getProductSrc() {
            return ProductSrc;
        }

        public void setProductSrc(String productSrc) {
            ProductSrc = productSrc;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String categoryId) {
            CategoryId = categoryId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getCouponNo() {
            return CouponNo;
        }

        public void setCouponNo(String couponNo) {
            CouponNo = couponNo;
        }

        public String getbUsed() {
            return bUsed;
        }

        public void setbUsed(String bUsed) {
            this.bUsed = bUsed;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getFromSys() {
            return fromSys;
        }

        public void setFromSys(String fromSys) {
            this.fromSys = fromSys;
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



        /**
         * status has lowercase accessors like orderNo and fromSys; each pair simply reads or
         * writes its own field.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDenomination() {
            return Denomination;
        }

        public void setDenomination(String denomination) {
            Denomination = denomination;
        }

        public String getLimitCondition() {
            return LimitCondition;
        }

        public void setLimitCondition(String limitCondition) {
            LimitCondition = limitCondition;
        }

        /**
         * Builds the text by concatenation in field order, wrapping each string value in single
         * quotes; an unset field prints as null inside the quotes, so a fresh record begins
         * data{UserId='null', UserMobile='null'. isSelected is not included, so two records whose
         * strings match print the same even if their flags differ.
         */
        @Override
        public String toString() {
            return "data{" +
                    "UserId='" + UserId + '\'' +
                    ", UserMobile='" + UserMobile + '\'' +
                    ", ProductType='" + ProductType + '\'' +
                    ", DiscountedType='" + DiscountedType + '\'' +
                    ", ProductId='" + ProductId + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", ProductPrice='" + ProductPrice + '\'' +
                    ", CategoryName='" + CategoryName + '\'' +
                    ", ProductSrc='" + ProductSrc + '\'' +
                    ", CategoryId='" + CategoryId + '\'' +
                    ", StartTime='" + StartTime + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", CouponNo='" + CouponNo + '\'' +
                    ", bUsed='" + bUsed + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", fromSys='" + fromSys + '\'' +
                    ", F_Id='" + F_Id + '\'' +
                    ", F_Deleted='" + F_Deleted + '\'' +
                    ", F_CreatorTime='" + F_CreatorTime + '\'' +
                    ", F_CreatorUserId='" + F_CreatorUserId + '\'' +
                    ", F_LastModifyTime='" + F_LastModifyTime + '\'' +
                    ", F_LastModifyUserId='" + F_LastModifyUserId + '\'' +
                    ", F_DeleteTime='" + F_DeleteTime + '\'' +
                    ", F_DeleteUserId='" + F_DeleteUserId + '\'' +
                    ", status='" + status + '\'' +
                    ", Denomination='" + Denomination + '\'' +
                    ", LimitCondition='" + LimitCondition + '\'' +
                    '}';
        }
    }
}
