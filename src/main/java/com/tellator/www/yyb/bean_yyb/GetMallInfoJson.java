/*
 * Holds three lists (categories, products and subcategories) of nested record types. Every record
 * field is a String, apart from one boolean flag on category, and all fields are reached only
 * through plain getters and setters. Nothing is computed, parsed or checked here: each setter
 * stores the reference it is given, and each getter returns that same reference, so the lists and
 * records are shared with whoever set them. The outer class and all three nested classes implement
 * Serializable, so a filled instance can be serialized whole, provided the List implementations
 * stored in it are serializable too.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field in this class changes that value, and bytes serialized before the change then
 * fail to deserialize with InvalidClassException. The nested classes each have their own derived
 * value that behaves the same way.
 */
public class GetMallInfoJson implements Serializable{
    /**
     * The field and the nested type share the name category. Java keeps field names and type names
     * apart, so List<category> here still means the nested class. The field stays null until
     * setCategory is called.
     */
    private List<category> category;

    /**
     * Stays null until setProduct is called. Its element type is the nested product class below.
     */
    private List<product> product;

    /**
     * Stays null until setSubcategory is called. Its elements have no toString of their own, which
     * affects how this object prints.
     */
    private List<subcategory> subcategory;

    /**
     * Returns the stored list itself, not a copy. Adding to it or clearing it changes what this
     * object holds. Returns null if no list was ever set.
     */
    public List<category> getCategory() {
        return category;
    }

    public void setCategory(List<category> category) {
        // The parameter has the same name as the field, so the this. prefix is required. Without
        // it the assignment would write the parameter to itself and the field would stay null.
        this.category = category;
    }

    /**
     * GetMallInfoJson.product is the same nested type as plain product, so the qualified spelling
     * changes nothing about what is returned or accepted.
     */
    public List<GetMallInfoJson.product> getProduct() {
        return product;
    }

    public void setProduct(List<GetMallInfoJson.product> product) {
        // The this. prefix is needed because the parameter has the field's name. The list is
        // stored by reference, so later changes the caller makes to it show up here.
        this.product = product;
    }

    /**
     * Returns the live list, or null if nothing was set. Its entries print as Object's default
     * text because subcategory has no toString.
     */
    public List<GetMallInfoJson.subcategory> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(List<GetMallInfoJson.subcategory> subcategory) {
        // The this. prefix is required for the same reason as in the other two setters.
        this.subcategory = subcategory;
    }


    /**
     * Each list is appended through string concatenation, so a null list prints as null. For
     * example, with category unset, an empty ArrayList of products and no subcategories, the
     * result is GetMallInfoJson{category=null, product=[], subcategory=null}. Elements use their
     * own toString. Category and product entries print their fields, but subcategory entries print
     * as the class name, an @ sign and a hexadecimal hash code.
     */
    @Override
    public String toString() {
        return "GetMallInfoJson{" +
                "category=" + category +
                ", product=" + product +
                ", subcategory=" + subcategory +
                '}';
    }

    /**
     * Carries the same kinds of values as category, but its fields have no access modifier. Code
     * in the same package can therefore read and assign them directly and bypass the setters. It
     * also has no toString, no colorDis field and no show flag. Two of its field names differ from
     * category's: F_LastModifyT and F_LastModifyUser here, against F_LastModifyTime and
     * F_LastModifyUserId there. The two types therefore cannot be swapped by field name.
     */
    public static class subcategory implements Serializable {
        String Name;
        String Icon;
        /**
         * Ordering and nesting values such as DisplaySequence, Depth and HasChildren are kept as
         * text. Comparing them as Strings orders "10" before "9", so callers must parse them
         * before any numeric comparison.
         */
        String DisplaySequence;
        String ParentCategoryId;
        String Depth;
        String Path;
        String RewriteName;
        String HasChildren;
        String TypeId;
        String CommisRate;
        String Meta_Title;
        String Meta_Description;
        String Meta_Keywords;
        /**
         * The F_ fields are opaque Strings here; no format is enforced, and a null stays null.
         */
        String F_Id;
        String F_Deleted;
        String F_CreatorTime;
        String F_CreatorUserId;
        /**
         * This name is shorter than the matching field in category and product. Its getter and
         * setter follow the shorter spelling, getF_LastModifyT and setF_LastModifyT.
         */
        String F_LastModifyT;
        String F_LastModifyUser;
        String F_DeleteTime;
        String F_DeleteUserId;

        public String getName() {
            return Name;
        }

        /**
         * The field starts with a capital letter and the parameter with a lowercase one. That
         * difference lets the bare assignment reach the field without a this. prefix.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getDisplaySequence() {
            return DisplaySequence;
        }

        public void setDisplaySequence(String displaySequence) {
            DisplaySequence = displaySequence;
        }

        public String getParentCategoryId() {
            return ParentCategoryId;
        }

        public void setParentCategoryId(String parentCategoryId) {
            ParentCategoryId = parentCategoryId;
        }

        public String getDepth() {
            return Depth;
        }

        public void setDepth(String depth) {
            Depth = depth;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String path) {
            Path = path;
        }

        public String getRewriteName() {
            return RewriteName;
        }

        public void setRewriteName(String rewriteName) {
            RewriteName = rewriteName;
        }

        public String getHasChildren() {
            return HasChildren;
        }

        public void setHasChildren(String hasChildren) {
            HasChildren = hasChildren;
        }

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        public String getCommisRate() {
            return CommisRate;
        }

        public void setCommisRate(String commisRate) {
            CommisRate = commisRate;
        }

        public String getMeta_Title() {
            return Meta_Title;
        }

        public void setMeta_Title(String meta_Title) {
            Meta_Title = meta_Title;
        }

        public String getMeta_Description() {
            return Meta_Description;
        }

        public void setMeta_Description(String meta_Description) {
            Meta_Description = meta_Description;
        }

        public String getMeta_Keywords() {
            return Meta_Keywords;
        }

        public void setMeta_Keywords(String meta_Keywords) {
            Meta_Keywords = meta_Keywords;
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

        public String getF_LastModifyT() {
            return F_LastModifyT;
        }

        public void setF_LastModifyT(String f_LastModifyT) {
            F_LastModifyT = f_LastModifyT;
        }

        public String getF_LastModifyUser() {
            return F_LastModifyUser;
        }

        public void setF_LastModifyUser(String f_LastModifyUser) {
            F_LastModifyUser = f_LastModifyUser;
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
     * All fields are private Strings, reachable only through the accessors, and each setter stores
     * its argument unchanged. Fields added later in the class (ImagePath_App, colorDis,
     * ProductType, ProductTag and the three ProductImg_ fields) are not part of toString.
     */
    public static class product implements Serializable{
        private String ShopId;
        private String CategoryId;
        private String CategoryPath;
        private String TypeId;
        private String BrandId;
        private String ProductName;
        private String ProductCode;
        private String ShortDescription;
        private String SaleStatus;
        private String AuditStatus;
        private String AddedDate;
        private String DisplaySequence;
        private String ImagePath;
        private String HDImagePath;
        private String HDImagePath_App;
        /**
         * Prices are held as text, so "19.9" and "19.90" are unequal Strings. A String sort also
         * places "100" before "20". Convert to a numeric type before comparing or adding prices.
         */
        private String MarketPrice;
        private String MinSalePrice;
        /**
         * HasSKU is a String, not a boolean. Any test of it must compare the text, and a null
         * value must be handled by the caller.
         */
        private String HasSKU;
        private String VistiCounts;
        private String SaleCounts;
        private String FreightTemplateId;
        private String Weight;
        private String Volume;
        /**
         * Counts and measures such as Weight, Volume and Quantity are kept as Strings too. A value
         * like "" or null reaches callers as is and will throw if passed straight to a number
         * parser.
         */
        private String Quantity;
        private String MeasureUnit;
        private String EditStatus;
        private String F_Id;
        private String F_Deleted;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private String F_LastModifyTime;
        private String F_LastModifyUserId;
        private String F_DeleteTime;
        private String F_DeleteUserId;
        private String ProductReport;
        private String ImagePath_App;
        /**
         * Set only through setColorDis. Unlike the same-named field in category, it does not
         * appear in this class's toString output.
         */
        private String colorDis;

         /**
          * These five fields, along with ImagePath_App and colorDis, are left out of toString. Two
          * products that differ only in them print the same text.
          */
         private String ProductType;
        private String ProductTag;
        private String ProductImg_cover;
        private String ProductImg_landscape;
        private String ProductImg_portrait;

        public String getProductTag() {
            return ProductTag;
        }

        public void setProductTag(String productTag) {
            ProductTag = productTag;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String productType) {
            ProductType = productType;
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

        /**
         * Returns the stored text or null. Nothing here derives it from other fields.
         */
        public String getColorDis() {
            return colorDis;
        }

        public void setColorDis(String colorDis) {
            // The parameter name matches the field exactly, so the this. prefix is what makes the
            // value land in the field rather than back in the parameter.
            this.colorDis = colorDis;
        }

        public String getImagePath_App() {
            return ImagePath_App;
        }

        public void setImagePath_App(String imagePath_App) {
            ImagePath_App = imagePath_App;
        }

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

        public String getHDImagePath() {
            return HDImagePath;
        }

        /**
         * Here too the parameter shares the field's name, so this. is needed for the assignment to
         * take effect.
         */
        public void setHDImagePath(String HDImagePath) {
            this.HDImagePath = HDImagePath;
        }

        public String getHDImagePath_App() {
            return HDImagePath_App;
        }

        /**
         * Same pattern: the this. prefix separates the field from the identically named parameter.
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

        /**
         * Each value is wrapped in single quotes through concatenation. A null field prints as
         * 'null', which is the same as a field holding the four-character text null, and an empty
         * String prints as ''. The output covers fields from ShopId through ProductReport only.
         */
        @Override
        public String toString() {
            return "product{" +
                    "ShopId='" + ShopId + '\'' +
                    ", CategoryId='" + CategoryId + '\'' +
                    ", CategoryPath='" + CategoryPath + '\'' +
                    ", TypeId='" + TypeId + '\'' +
                    ", BrandId='" + BrandId + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", ProductCode='" + ProductCode + '\'' +
                    ", ShortDescription='" + ShortDescription + '\'' +
                    ", SaleStatus='" + SaleStatus + '\'' +
                    ", AuditStatus='" + AuditStatus + '\'' +
                    ", AddedDate='" + AddedDate + '\'' +
                    ", DisplaySequence='" + DisplaySequence + '\'' +
                    ", ImagePath='" + ImagePath + '\'' +
                    ", HDImagePath='" + HDImagePath + '\'' +
                    ", HDImagePath_App='" + HDImagePath_App + '\'' +
                    ", MarketPrice='" + MarketPrice + '\'' +
                    ", MinSalePrice='" + MinSalePrice + '\'' +
                    ", HasSKU='" + HasSKU + '\'' +
                    ", VistiCounts='" + VistiCounts + '\'' +
                    ", SaleCounts='" + SaleCounts + '\'' +
                    ", FreightTemplateId='" + FreightTemplateId + '\'' +
                    ", Weight='" + Weight + '\'' +
                    ", Volume='" + Volume + '\'' +
                    ", Quantity='" + Quantity + '\'' +
                    ", MeasureUnit='" + MeasureUnit + '\'' +
                    ", EditStatus='" + EditStatus + '\'' +
                    ", F_Id='" + F_Id + '\'' +
                    ", F_Deleted='" + F_Deleted + '\'' +
                    ", F_CreatorTime='" + F_CreatorTime + '\'' +
                    ", F_CreatorUserId='" + F_CreatorUserId + '\'' +
                    ", F_LastModifyTime='" + F_LastModifyTime + '\'' +
                    ", F_LastModifyUserId='" + F_LastModifyUserId + '\'' +
                    ", F_DeleteTime='" + F_DeleteTime + '\'' +
                    ", F_DeleteUserId='" + F_DeleteUserId + '\'' +
                    ", ProductReport='" + ProductReport + '\'' +
                    '}';
        }
    }

    /**
     * Holds the same set of String values as subcategory, but every field is private. It adds
     * colorDis and a show flag and overrides toString. Its audit field names use the longer
     * spellings F_LastModifyTime and F_LastModifyUserId.
     */
    public static class category implements Serializable{
        private String Name;
        private String Icon;
        private String DisplaySequence;
        private String ParentCategoryId;
        private String Depth;
        private String Path;
        private String RewriteName;
        private String HasChildren;
        private String TypeId;
        private String CommisRate;
        private String Meta_Title;
        private String Meta_Description;
        private String Meta_Keywords;
        private String F_Id;
        private String F_Deleted;
        private String F_CreatorTime;
        private String F_CreatorUserId;
        private String F_LastModifyTime;
        private String F_LastModifyUserId;
        private String F_DeleteTime;
        private String F_DeleteUserId;
        /**
         * Held alongside the other Strings and included in this class's toString, unlike product's
         * colorDis.
         */
        private String colorDis;

        /**
         * The only non-String field in these records. It starts false for each newly constructed
         * category and changes only through setShow. Because it is not transient, Java
         * serialization saves and restores its current value along with the Strings.
         */
        private boolean show = false;

        public String getColorDis() {
            return colorDis;
        }

        public void setColorDis(String colorDis) {
            this.colorDis = colorDis;
        }

        /**
         * Returns the flag's current value, which is false unless setShow(true) was called.
         */
        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            // The this. prefix is needed because the parameter and the field are both named show.
            // Without it the flag could never leave false.
            this.show = show;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public String getDisplaySequence() {
            return DisplaySequence;
        }

        public void setDisplaySequence(String displaySequence) {
            DisplaySequence = displaySequence;
        }

        public String getParentCategoryId() {
            return ParentCategoryId;
        }

        public void setParentCategoryId(String parentCategoryId) {
            ParentCategoryId = parentCategoryId;
        }

        public String getDepth() {
            return Depth;
        }

        public void setDepth(String depth) {
            Depth = depth;
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String path) {
            Path = path;
        }

        public String getRewriteName() {
            return RewriteName;
        }

        public void setRewriteName(String rewriteName) {
            RewriteName = rewriteName;
        }

        public String getHasChildren() {
            return HasChildren;
        }

        public void setHasChildren(String hasChildren) {
            HasChildren = hasChildren;
        }

        public String getTypeId() {
            return TypeId;
        }

        public void setTypeId(String typeId) {
            TypeId = typeId;
        }

        public String getCommisRate() {
            return CommisRate;
        }

        public void setCommisRate(String commisRate) {
            CommisRate = commisRate;
        }

        public String getMeta_Title() {
            return Meta_Title;
        }

        public void setMeta_Title(String meta_Title) {
            Meta_Title = meta_Title;
        }

        public String getMeta_Description() {
            return Meta_Description;
        }

        public void setMeta_Description(String meta_Description) {
            Meta_Description = meta_Description;
        }

        public String getMeta_Keywords() {
            return Meta_Keywords;
        }

        public void setMeta_Keywords(String meta_Keywords) {
            Meta_Keywords = meta_Keywords;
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
         * Prints every field, including colorDis and show. String values are quoted, so a null
         * Name shows as Name='null'. The boolean show is printed bare, as show=false or show=true.
         */
        @Override
        public String toString() {
            return "category{" +
                    "Name='" + Name + '\'' +
                    ", Icon='" + Icon + '\'' +
                    ", DisplaySequence='" + DisplaySequence + '\'' +
                    ", ParentCategoryId='" + ParentCategoryId + '\'' +
                    ", Depth='" + Depth + '\'' +
                    ", Path='" + Path + '\'' +
                    ", RewriteName='" + RewriteName + '\'' +
                    ", HasChildren='" + HasChildren + '\'' +
                    ", TypeId='" + TypeId + '\'' +
                    ", CommisRate='" + CommisRate + '\'' +
                    ", Meta_Title='" + Meta_Title + '\'' +
                    ", Meta_Description='" + Meta_Description + '\'' +
                    ", Meta_Keywords='" + Meta_Keywords + '\'' +
                    ", F_Id='" + F_Id + '\'' +
                    ", F_Deleted='" + F_Deleted + '\'' +
                    ", F_CreatorTime='" + F_CreatorTime + '\'' +
                    ", F_CreatorUserId='" + F_CreatorUserId + '\'' +
                    ", F_LastModifyTime='" + F_LastModifyTime + '\'' +
                    ", F_LastModifyUserId='" + F_LastModifyUserId + '\'' +
                    ", F_DeleteTime='" + F_DeleteTime + '\'' +
                    ", F_DeleteUserId='" + F_DeleteUserId + '\'' +
                    ", colorDis='" + colorDis + '\'' +
                    ", show=" + show +
                    '}';
        }
    }
}
