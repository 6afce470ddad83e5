/*
 * Holds a result String, a msg String and a list of records, each with nine String fields, through
 * plain getters and setters. The setters store references unchanged and the getters return them
 * unchanged. Unlike the mall classes, neither class here implements Serializable or overrides
 * toString, so an instance prints as its class name and hash code.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.List;

public class GetMyCollectionJson {

    /**
     * These three fields have no access modifier, so code in the same package can set them
     * directly without the setters. Each stays null until assigned.
     */
    String result;
    String msg;
    List<MyCollectionJson> data;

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
     * Returns the stored list itself, or null if none was set. Changes made through the returned
     * list are seen by this object.
     */
    public List<MyCollectionJson> getData() {
        return data;
    }

    public void setData(List<MyCollectionJson> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * GetMyCollectionJson. Outside the outer class, an instance can only be made as outer.new
     * MyCollectionJson(), never without an enclosing object.
     */
    public class MyCollectionJson {

        String ImagePath;
        String F_Id;
        /**
         * Both prices are Strings. "9.9" and "9.90" compare unequal, so parse them before doing
         * any arithmetic.
         */
        String MarketPrice;
        String MinSalePrice;
        String ProductName;
        String ProductImg_cover;
        String ProductImg_landscape;
        String ProductImg_portrait;
        String ShortDescription;

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getProductImg_cover() {
            return ProductImg_cover;
        }

        public void setProductImg_cover(String productImg_cover) {
            ProductImg_cover = productImg_cover;
        }

        public String getProductImg_landscape() {
            return ProductImg_landscape;
        }

        public void setProductImg_landscape(String productImg_landscape) {
            ProductImg_landscape = productImg_landscape;
        }

        public String getProductImg_portrait() {
            return ProductImg_portrait;
        }

        public void setProductImg_portrait(String productImg_portrait) {
            ProductImg_portrait = productImg_portrait;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getShortDescription() {
            return ShortDescription;
        }

        public void setShortDescription(String shortDescription) {
            ShortDescription = shortDescription;
        }

        public String getF_Id() {
            return F_Id;
        }

        public void setF_Id(String f_Id) {
            F_Id = f_Id;
        }

        public String getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getMinSalePrice() {
            return MinSalePrice;
        }

        public void setMinSalePrice(String minSalePrice) {
            MinSalePrice = minSalePrice;
        }
    }
}
