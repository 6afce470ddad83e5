/*
 * Holds a shopping-cart reply as a result string, a message string and a list of cart entries,
 * each entry an instance of the inner class data. Values are only set and read through plain
 * getters and setters, and nothing here checks or converts them. Quantity, prices, ids and times
 * are all kept as Strings, so any arithmetic or comparison on them needs parsing by the caller.
 * Both classes implement Serializable, and because data is a non-static inner class, every data
 * instance also carries a reference to an enclosing MyShoppingCartByUserIdJson.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;
import java.util.ArrayList;

public class MyShoppingCartByUserIdJson implements Serializable{
    String result;


    /**
     * The no-argument constructor leaves result, msg and data null, so getData returns null until
     * setData is called or the fields are filled some other way.
     */
    public MyShoppingCartByUserIdJson() {
    }

    public String getResult() {
        return this.result;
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

    public ArrayList<data> getData() {
        return data;
    }

    public void setData(ArrayList<data> data) {
        this.data = data;
    }

    String msg;
    /**
     * setData stores the list it is given, not a copy, so changes made through the list returned
     * by getData show up in this object.
     */
    ArrayList<data> data;

   /**
    * One cart entry. Being non-static, it can only be created through an outer instance, as
    * outer.new data(...), and serializing it also serializes that outer instance along with its
    * whole list.
    */
   public class data implements Serializable{
       String UserId;
       /**
        * The initializer gives true, but both constructors then assign their isSelected argument,
        * so after construction the flag holds whatever the caller passed.
        */
       boolean IsSelected=true;
     String ProductId;
     String SkuId;
     String Quantity;
      String AddTime;
      String F_Id;

       String ShortDescription;
       String equipmentId;
       String ProductName;
       String F_Account;
       String F_MobilePhone;
       String Sku;
       /**
        * The four price fields are Strings, so totals built from SalePrice or CostPrice need
        * parsing, and no rounding or currency handling happens here.
        */
       String CostPrice;
       String SalePrice;
       String MarketPrice;
       String MinSalePrice;
      String ImagePath;
       String ContacaName;
       String ContacaId;
       /**
        * ProductType is set by neither constructor and stays null until setProductType is called.
        */
       String ProductType;


      /**
       * Full constructor: copies every argument into its field, including ContacaName and
       * ContacaId, and leaves only ProductType unset. Here isSelected is the second parameter,
       * while the other constructor takes it last, so callers switching between the two must
       * reorder their arguments.
       */
      public data(String userId, boolean isSelected,String productId, String skuId, String quantity, String addTime, String f_Id, String shortDescription, String equipmentId, String productName, String f_Account, String f_MobilePhone, String sku, String costPrice, String salePrice, String marketPrice, String minSalePrice, String imagePath, String ContacaName,String ContacaId) {
         UserId = userId;
          ProductId = productId;
          SkuId = skuId;
          Quantity = quantity;
          AddTime = addTime;
          F_Id = f_Id;
          ShortDescription = shortDescription;
          this.equipmentId = equipmentId;
          ProductName = productName;
          F_Account = f_Account;
          F_MobilePhone = f_MobilePhone;
          Sku = sku;
          CostPrice = costPrice;
          SalePrice = salePrice;
          MarketPrice = marketPrice;
          MinSalePrice = minSalePrice;
          ImagePath = imagePath;
          this.IsSelected =isSelected;
          this.ContacaName =ContacaName;
          this.ContacaId =ContacaId;
      }

      /**
       * Shorter constructor: the same assignments except ContacaName and ContacaId, which stay
       * null alongside ProductType, so code reading the contact fields must handle null for
       * entries built this way.
       */
      public data(String userId, String productId, String skuId, String quantity, String addTime, String f_Id, String shortDescription, String equipmentId, String productName, String f_Account, String f_MobilePhone, String sku, String costPrice, String salePrice, String marketPrice, String minSalePrice, String imagePath, boolean isSelected) {
         UserId = userId;
          ProductId = productId;
          SkuId = skuId;
          Quantity = quantity;
          AddTime = addTime;
          F_Id = f_Id;
          ShortDescription = shortDescription;
          this.equipmentId = equipmentId;
          ProductName = productName;
          F_Account = f_Account;
          F_MobilePhone = f_MobilePhone;
          Sku = sku;
          CostPrice = costPrice;
          SalePrice = salePrice;
          MarketPrice = marketPrice;
          MinSalePrice = minSalePrice;
          ImagePath = imagePath;
          this.IsSelected =isSelected;


      }
      public String getProductType() {
          return ProductType;
      }

      public void setProductType(String productType) {
          ProductType = productType;
      }

      public String getContacaName() {
          return ContacaName;
      }

      public void setContacaName(String contacaName) {
          ContacaName = contacaName;
      }

      public String getContacaId() {
          return ContacaId;
      }

      public void setContacaId(String contacaId) {
          ContacaId = contacaId;
      }

      /**
       * The flag is plain state with no listener, so any total that depends on selection must be
       * recomputed by the caller after setSelected.
       */
      public boolean isSelected() {
          return this.IsSelected;

      }

      public void setSelected(boolean selected) {
          this.IsSelected = selected;
      }

      public String getUserId() {

          return UserId;
      }

      public void setUserId(String userId) {
          UserId = userId;
      }

      public String getProductId() {
          return ProductId;
      }

      public void setProductId(String productId) {
          ProductId = productId;
      }

      public String getSkuId() {
          return SkuId;
      }

      public void setSkuId(String skuId) {
          SkuId = skuId;
      }

      public String getQuantity() {
          return Quantity;
      }

      public void setQuantity(String quantity) {
          Quantity = quantity;
      }

      public String getAddTime() {
          return AddTime;
      }

      public void setAddTime(String addTime) {
          AddTime = addTime;
      }

      public String getF_Id() {
          return F_Id;
      }

      public void setF_Id(String f_Id) {
          F_Id = f_Id;
      }

      public String getShortDescription() {
          return ShortDescription;
      }

      public void setShortDescription(String shortDescription) {
          ShortDescription = shortDescription;
      }

      public String getEquipmentId() {
          return equipmentId;
      }

      public void setEquipmentId(String equipmentId) {
          this.equipmentId = equipmentId;
      }

      public String getProductName() {
          return ProductName;
      }

      public void setProductName(String productName) {
          ProductName = productName;
      }

      public String getF_Account() {
          return F_Account;
      }

      public void setF_Account(String f_Account) {
          F_Account = f_Account;
      }

      public String getF_MobilePhone() {
          return F_MobilePhone;
      }

      public void setF_MobilePhone(String f_MobilePhone) {
          F_MobilePhone = f_MobilePhone;
      }

      public String getSku() {
          return Sku;
      }

      public void setSku(String sku) {
          Sku = sku;
      }

      public String getCostPrice() {
          return CostPrice;
      }

      public void setCostPrice(String costPrice) {
          CostPrice = costPrice;
      }

      public String getSalePrice() {
          return SalePrice;
      }

      public void setSalePrice(String salePrice) {
          SalePrice = salePrice;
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

      public String getImagePath() {
          return ImagePath;
      }

      public void setImagePath(String imagePath) {
          ImagePath = imagePath;
      }

      /**
       * Only UserId, ProductName and IsSelected are printed, so two entries for the same product
       * with a different SKU or quantity produce identical text.
       */
      @Override
      public String toString() {
          return "data{" +
                  "UserId='" + UserId + '\'' +
                  ", ProductName='" + ProductName + '\'' +
                  ", IsSelected=" + IsSelected +
                  '}';
      }
  }
}
