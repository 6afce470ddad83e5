/*
 * Holds one product's details in three parts: a ProductObject with the product's own columns, a
 * list of Attribute rows, and a separate description string. Values enter only through setters and
 * leave through getters. No method computes, validates or converts anything, so each field stays
 * null until its setter runs. Every leaf value is a String, including those named for prices,
 * counts, dates and flags, which leaves any parsing to the caller. Attribute and ProductObject are
 * non-static inner classes, so code that builds them with new needs an enclosing instance first,
 * as in details.new Attribute().
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has productObject,
 * attribute and productDescription all null. A reader of getProductObject() or getAttribute() must
 * handle null before dereferencing the result.
 */
public class GetProductDetailsJson {

    /**
     * A single header record: one instance carries at most one ProductObject, while attribute rows
     * can be many.
     */
    private ProductObject productObject;

    /**
     * The list reference is stored as given, not copied. Later adds or removes on the caller's
     * list show through getAttribute(), and a null list stays null rather than becoming empty.
     */
    private List<Attribute> attribute;

    /**
     * Kept outside ProductObject, which has its own ShortDescription and ProductText fields. These
     * are separate strings, and nothing here keeps them in step.
     */
    private String productDescription;

    public void setProductDescription(String productDescription){
        this.productDescription = productDescription;
    }
    public String getProductDescription(){
        return this.productDescription;
    }
    public void setProductObject(ProductObject productObject){
        this.productObject = productObject;
    }
    public ProductObject getProductObject(){
        return this.productObject;
    }
    /**
     * Replaces the whole list reference, so rows held before are dropped rather than merged with
     * the new ones.
     */
    public void setAttribute(List<Attribute> attribute){
        this.attribute = attribute;
    }
    /**
     * Returns the same list instance held in the field, so a caller that modifies the result
     * changes this object's contents too.
     */
    public List<Attribute> getAttribute(){
        return this.attribute;
    }
    /**
     * One attribute row of the product. Because it is an inner class, an Attribute can only be
     * created through an existing GetProductDetailsJson. Its ProductId and ProductName are its own
     * strings, and nothing checks that they match the ProductObject held alongside.
     */
    public class Attribute{
        private String F_Id;
        private String ProductId;
        private String ProductName;
        private String AttributeId;
        private String AttributeName;
        private String ValueId;
        private String Value;
        /**
         * All eight fields are Strings with no defaults. DisplaySequence in particular is text, so
         * sorting rows by it compares characters: "10" sorts before "9" unless the caller parses
         * it to a number first.
         */
        private String DisplaySequence;

        /**
         * Setters in this class reuse the field name as the parameter name, so the this. qualifier
         * is what makes the assignment reach the field. Dropping it would assign the parameter to
         * itself and leave the field null.
         */
        public void setProductId(String ProductId){
            this.ProductId = ProductId;
        }
        public String getProductId(){
            return this.ProductId;
        }
        public void setProductName(String ProductName){
            this.ProductName = ProductName;
        }
        public String getProductName(){
            return this.ProductName;
        }
        public void setAttributeId(String AttributeId){
            this.AttributeId = AttributeId;
        }
        public String getAttributeId(){
            return this.AttributeId;
        }
        public void setAttributeName(String AttributeName){
            this.AttributeName = AttributeName;
        }
        public String getAttributeName(){
            return this.AttributeName;
        }
        public void setF_Id(String F_Id){
            this.F_Id = F_Id;
        }
        public String getF_Id(){
            return this.F_Id;
        }
        public void setValueId(String ValueId){
            this.ValueId = ValueId;
        }
        public String getValueId(){
            return this.ValueId;
        }
        public void setValue(String Value){
            this.Value = Value;
        }
        public String getValue(){
            return this.Value;
        }

        public String getDisplaySequence() {
            return DisplaySequence;
        }

        /**
         * Here the parameter is spelled displaySequence, differing from the field DisplaySequence
         * only in case, so the unqualified assignment on the next line still targets the field.
         */
        public void setDisplaySequence(String displaySequence) {
            DisplaySequence = displaySequence;
        }
    }
    /**
     * A flat record of forty-six String fields with no derived values. F_Id, ProductName and
     * DisplaySequence share their names with fields in Attribute, but each object holds its own
     * values.
     */
    public class ProductObject{
        private String F_Id;
        private String CategoryPath;
        private String ShopId;
        private String CategoryId;
        private String TypeId;
        private String BrandId;
        private String ProductName;
        private String ProductCode;
        private String ShortDescription;
        /**
         * Status and flag fields such as SaleStatus, AuditStatus, HasSKU and EditStatus are plain
         * strings with no allowed-value check, so any text a setter receives is kept as is.
         */
        private String SaleStatus;
        private String AuditStatus;
        private String AddedDate;
        private String DisplaySequence;
        private String ImagePath;
        private String ImagePath_App;
        private String HDImagePath;
        private String HDImagePath_App;
        /**
         * MarketPrice and MinSalePrice are text, so comparing them directly gives character order:
         * "100" compares below "20". Numeric comparison needs parsing first.
         */
        private String MarketPrice;
        private String MinSalePrice;
        private String HasSKU;
        private String VistiCounts;
        private String SaleCounts;
        private String FreightTemplateId;
        private String Weight;
        private String Volume;
        private String Quantity;
        private String MeasureUnit;
        private String EditStatus;
        /**
         * The F_ group from F_Deleted to F_DeleteUserId uses the same seven names as GetUserInfo's
         * Shipping class. Times stay as strings, so no format or time zone is applied here.
         */
        private String F_Deleted;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private String F_LastModifyTime;
        private String F_LastModifyUserId;
        private String F_DeleteTime;
        private String F_DeleteUserId;
        private String ProductReport;
        private String ProductTag;
        private String ProductImg_cover;
        private String ProductImg_landscape;
        private String ProductImg_portrait;
        private String Recommend;
        private String ProductAlias;
        /**
         * ProductId_Int is also a String despite its suffix, so it is neither parsed nor
         * range-checked here.
         */
        private String ProductId_Int;
        private String ProductText;
        private String ProductType;
        private String ProductInitial;

        public String getShopId() {
            return ShopId;
        }

        public void setShopId(String shopId) {
            ShopId = shopId;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(String categoryId) {
            CategoryId = categoryId;
        }

        public String getCategoryPath() {
            return CategoryPath;
        }

        public void setCategoryPath(String categoryPath) {
            CategoryPath = categoryPath;
        }

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        public String getBrandId() {
            return BrandId;
        }

        public void setBrandId(String brandId) {
            BrandId = brandId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String productCode) {
            ProductCode = productCode;
        }

        public String getShortDescription() {
            return ShortDescription;
        }

        public void setShortDescription(String shortDescription) {
            ShortDescription = shortDescription;
        }

        public String getSaleStatus() {
            return SaleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            SaleStatus = saleStatus;
        }

        public String getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            AuditStatus = auditStatus;
        }

        public String getAddedDate() {
            return AddedDate;
        }

        public void setAddedDate(String addedDate) {
            AddedDate = addedDate;
        }

        public String getDisplaySequence() {
            return DisplaySequence;
        }

        public void setDisplaySequence(String displaySequence) {
            DisplaySequence = displaySequence;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getImagePath_App() {
            return ImagePath_App;
        }

        public void setImagePath_App(String imagePath_App) {
            ImagePath_App = imagePath_App;
        }

        public String getHDImagePath() {
            return HDImagePath;
        }

        /**
         * This parameter has exactly the field's name, so this. is needed here, and in
         * setHDImagePath_App, to reach the field. Without it the value would be lost.
         */
        public void setHDImagePath(String HDImagePath) {
            this.HDImagePath = HDImagePath;
        }

        public String getHDImagePath_App() {
            return HDImagePath_App;
        }

        public void setHDImagePath_App(String HDImagePath_App) {
            this.HDImagePath_App = HDImagePath_App;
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

        public String getHasSKU() {
            return HasSKU;
        }

        public void setHasSKU(String hasSKU) {
            HasSKU = hasSKU;
        }

        public String getVistiCounts() {
            return VistiCounts;
        }

        public void setVistiCounts(String vistiCounts) {
            VistiCounts = vistiCounts;
        }

        public String getSaleCounts() {
            return SaleCounts;
        }

        public void setSaleCounts(String saleCounts) {
            SaleCounts = saleCounts;
        }

        public String getFreightTemplateId() {
            return FreightTemplateId;
        }

        public void setFreightTemplateId(String freightTemplateId) {
            FreightTemplateId = freightTemplateId;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getVolume() {
            return Volume;
        }

        public void setVolume(String volume) {
            Volume = volume;
        }

        public String getQuantity() {
            return Quantity;
        }

        public void setQuantity(String quantity) {
            Quantity = quantity;
        }

        public String getMeasureUnit() {
            return MeasureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            MeasureUnit = measureUnit;
        }

        public String getEditStatus() {
            return EditStatus;
        }

        public void setEditStatus(String editStatus) {
            EditStatus = editStatus;
        }

        public String getF_Id() {
            return F_Id;
        }

        /**
         * Parameter f_Id differs from field F_Id in case, so no this. is needed. The same holds
         * for every other setter in this class except the two HD image ones.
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

        public String getProductReport() {
            return ProductReport;
        }

        public void setProductReport(String productReport) {
            ProductReport = productReport;
        }

        public String getProductTag() {
            return ProductTag;
        }

        public void setProductTag(String productTag) {
            ProductTag = productTag;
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

        public String getRecommend() {
            return Recommend;
        }

        public void setRecommend(String recommend) {
            Recommend = recommend;
        }

        public String getProductAlias() {
            return ProductAlias;
        }

        public void setProductAlias(String productAlias) {
            ProductAlias = productAlias;
        }

        public String getProductId_Int() {
            return ProductId_Int;
        }

        public void setProductId_Int(String productId_Int) {
            ProductId_Int = productId_Int;
        }

        public String getProductText() {
            return ProductText;
        }

        public void setProductText(String productText) {
            ProductText = productText;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String productType) {
            ProductType = productType;
        }

        public String getProductInitial() {
            return ProductInitial;
        }

        /**
         * Like every accessor here, this setter accepts null or an empty string without complaint
         * and stores it unchanged.
         */
        public void setProductInitial(String productInitial) {
            ProductInitial = productInitial;
        }
    }
}
