/*
 * Holds one flat record of forty-three private string fields, each with a plain getter and setter
 * that store and return the value unchanged. It has no nested type, no list wrapper and no
 * Serializable marker, so any collection of these objects is built and kept by the caller. Every
 * field starts null and no method reads another field, so the accessors can be called in any
 * order. The accessors for ProductAlias and ProductId_Int sit at the end, out of field order,
 * which has no effect on behaviour.
 */
package com.tellator.www.yyb.bean_yyb;

/**
 * equals and hashCode are not overridden, so two objects with identical field values are unequal
 * under equals and count as separate keys in a HashMap or HashSet.
 */
public class GetProductByFilterItem {

    /**
     * All fields are private, so the accessors below are the only way other classes can read or
     * change them.
     */
    private String ShopId;
    private String CategoryId;
    private String CategoryPath;
    private String TypeId;
    private String BrandId;
    private String ProductName;
    private String ProductCode;
    private String ShortDescription;
    /**
     * SaleStatus, AuditStatus and EditStatus are kept as text; tests against them must use equals
     * rather than ==.
     */
    private String SaleStatus;
    private String AuditStatus;
    /**
     * AddedDate is free text; no date format or parsing is applied.
     */
    private String AddedDate;
    private String DisplaySequence;
    /**
     * ImagePath, ImagePath_App, HDImagePath and HDImagePath_App are independent; setting one never
     * fills in the others.
     */
    private String ImagePath;
    private String ImagePath_App;
    private String HDImagePath;
    private String HDImagePath_App;
    /**
     * MarketPrice and MinSalePrice are strings, so ordering by compareTo is by characters: "9"
     * sorts after "10", and arithmetic needs explicit parsing that must handle null.
     */
    private String MarketPrice;
    private String MinSalePrice;
    private String HasSKU;
    /**
     * VistiCounts and SaleCounts are text too; incrementing either means parsing, adding and
     * storing the new string back through the setter.
     */
    private String VistiCounts;
    private String SaleCounts;
    private String FreightTemplateId;
    /**
     * Weight, Volume and Quantity are plain strings with no unit conversion; MeasureUnit is stored
     * separately and nothing combines it with them.
     */
    private String Weight;
    private String Volume;
    private String Quantity;
    private String MeasureUnit;
    private String EditStatus;
    private String ProductAlias;
    /**
     * ProductId_Int is a String like every other field here, so numeric use requires parsing.
     */
    private String ProductId_Int;
    private String F_Id;
    private String F_Deleted;
    private String F_CreatorTime;
    private String F_CreatorUserId;
    private String F_LastModifyTime;
    private String F_LastModifyUserId;
    private String F_DeleteTime;
    private String F_DeleteUserId;
    private String ProductReport;
    private String ProductTag;
    /**
     * ProductImg_cover, ProductImg_landscape and ProductImg_portrait are separate values with no
     * fallback from one to another.
     */
    private String ProductImg_cover;
    private String ProductImg_landscape;
    private String ProductImg_portrait;
    private String Recommend;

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
     * The parameter has the field's exact name, so this. is needed; without it the parameter would
     * be assigned to itself and the field would stay unchanged.
     */
    public void setHDImagePath(String HDImagePath) {
        this.HDImagePath = HDImagePath;
    }

    public String getHDImagePath_App() {
        return HDImagePath_App;
    }

    /**
     * Same shadowing as setHDImagePath: dropping this. would leave HDImagePath_App untouched.
     */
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
     * Setters take null or empty strings without complaint, and the matching getter returns
     * exactly what was stored.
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

    /**
     * ProductAlias and ProductId_Int accessors follow Recommend rather than their fields'
     * positions; moving them changes nothing at runtime.
     */
    public String getProductAlias() {
        return ProductAlias;
    }

    public void setProductAlias(String productAlias) {
        ProductAlias = productAlias;
    }

    public String getProductId_Int() {
        return ProductId_Int;
    }

    /**
     * Final setter; a new field here needs both a private declaration and its own getter and
     * setter written by hand.
     */
    public void setProductId_Int(String productId_Int) {
        ProductId_Int = productId_Int;
    }


}
