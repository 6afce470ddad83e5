/*
 * Holds one response for a list of orders: a status string in result, a text message in msg, and a
 * list of per-order records of the inner Data type. Each record carries order, payment, shipping,
 * refund, invoice, buyer, seller and product values, and every one of them is a String, so
 * amounts, counts, dates and flags arrive as text and must be parsed before any arithmetic or
 * comparison. Each method only reads or writes one field, so no call order is needed and nothing
 * is checked. A field that was never set reads back as null.
 */
package com.tellator.www.yyb.bean_yyb;

import java.util.List;

/**
 * The envelope fields below are package-private, so code in other packages reaches them only
 * through these accessors.
 */
public class GetMyOrdersJson {

    /**
     * Kept as text; nothing here compares it with a success value, so callers decide which values
     * mean success.
     */
    String result;
    String msg;
    /**
     * Null until set. An absent list and an empty list are different states, so code that loops
     * over getData() should check for null first.
     */
    List<Data> data;

    /**
     * Returns the stored text unchanged, with no trimming or defaulting.
     */
    public String getResult() {
        return result;
    }

    /**
     * Stores whatever is passed, including null or an empty string; no validation happens here.
     */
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
     * Hands back the stored list itself, not a copy, so adding or removing records through the
     * returned list changes this object.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: every Data instance keeps a hidden reference to the GetMyOrdersJson
     * that created it, and code outside the class must write outer.new Data() to make one.
     */
    public class Data {

        /**
         * Field names keep capital first letters, F_ prefixes and underscores, and the accessors
         * repeat that spelling (getF_Id, getbComment, getRegionFullName_App), so renaming a field
         * means renaming its getter and setter too if they are to stay matched.
         */
        String PayDate;
        String InvoiceType;
        String PaymentTypeName;
        /**
         * Money-like fields such as this one, Freight, Tax, DiscountAmount and the totals are
         * plain strings. Parse them before adding, for example new BigDecimal("12.50"); adding the
         * text directly concatenates, so "12.50" + "3" gives "12.503".
         */
        String CardAmount;
        String InvoiceContext;
        String Freight;
        /**
         * A count held as text. Integer.parseInt throws NumberFormatException on null or on text
         * such as "2.0", so guard before converting.
         */
        String Quantity;
        String CloseReason;
        String CommisTotalAmount;
        String bComment;
        String F_Id;
        /**
         * Flags such as this one, IsPrinted and PayState are strings as well; no accepted values
         * are defined or checked in this class.
         */
        String F_Deleted;
        String F_CreatorTime;
        String F_CreatorUserId;
        String F_LastModifyTime;
        String F_LastModifyUserId;
        String F_DeleteTime;
        String F_DeleteUserId;
        String OrderNo;
        String Platform;
        String PaymentType;
        String RegionId;
        String RegionFullName;
        String RegionFullName_App;
        String TopRegionId;
        String GatewayOrderId;
        String ShopId;
        String UserId;
        /**
         * Address, DetailsAddress, RegionFullName and RegionFullName_App are independent fields;
         * nothing here builds one from the others or keeps them consistent.
         */
        String Address;
        String OrderStatus;
        String PayTime;
        String DetailsAddress;
        String LastModifyTime;
        String SumCount;
        String DiscountAmount;
        String PayState;
        String CellPhone;
        String ExpressCompanyName;
        String FinishDate;
        String ProductTotalAmount;
        String RefundTotalAmount;
        String RefundCommisAmount;
        String IntegralDiscount;
        String OrderType;
        String OrderDate;
        String ShipOrderNumber;
        String ShippingDate;
        String Tax;
        String PayRemark;
        String UserRemark;
        String SellerRemark;
        String SellerAddress;
        String SellerPhone;
        String UserName;
        String IsPrinted;
        String ShipTo;
        String PaymentTypeGateway;
        String ActiveType;
        String ShareUserId;
        String OrderRemarks;
        String InvoiceTitle;
        String ShopName;

        public String getRegionFullName_App() {
            return RegionFullName_App;
        }

        /**
         * Assigns without this. because the parameter starts lowercase and the field uppercase,
         * and Java names are case-sensitive, so they are distinct variables. If the parameter were
         * given the field's exact name, this bare assignment would only change the parameter and
         * the field would stay unchanged. The other setters written without this. depend on the
         * same case difference.
         */
        public void setRegionFullName_App(String regionFullName_App) {
            RegionFullName_App = regionFullName_App;
        }

        public String getbComment() {
            return bComment;
        }

        /**
         * Here the parameter and the field share one spelling, so this. is required to reach the
         * field.
         */
        public void setbComment(String bComment) {
            this.bComment = bComment;
        }

        public String getCardAmount() {
            return CardAmount;
        }

        public void setCardAmount(String cardAmount) {
            CardAmount = cardAmount;
        }

        /**
         * Reads a field declared further down with the product fields; Java lets methods use
         * fields declared later in the class body.
         */
        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        /**
         * Status is text, so compare it with equals rather than ==; two equal strings can be
         * different objects.
         */
        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            OrderStatus = orderStatus;
        }

        /**
         * Dates and times are kept exactly as received; no format is enforced here, so parsing
         * them needs the pattern the sender uses.
         */
        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String orderDate) {
            OrderDate = orderDate;
        }

        public String getCloseReason() {
            return CloseReason;
        }

        public void setCloseReason(String closeReason) {
            CloseReason = closeReason;
        }

        public String getShopId() {
            return ShopId;
        }

        public void setShopId(String shopId) {
            ShopId = shopId;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String shopName) {
            ShopName = shopName;
        }

        public String getSellerPhone() {
            return SellerPhone;
        }

        public void setSellerPhone(String sellerPhone) {
            SellerPhone = sellerPhone;
        }

        public String getSellerAddress() {
            return SellerAddress;
        }

        public void setSellerAddress(String sellerAddress) {
            SellerAddress = sellerAddress;
        }

        public String getSellerRemark() {
            return SellerRemark;
        }

        public void setSellerRemark(String sellerRemark) {
            SellerRemark = sellerRemark;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserRemark() {
            return UserRemark;
        }

        public void setUserRemark(String userRemark) {
            UserRemark = userRemark;
        }

        public String getShipTo() {
            return ShipTo;
        }

        public void setShipTo(String shipTo) {
            ShipTo = shipTo;
        }

        /**
         * Setters do no validation, so an empty, null or malformed value is stored as given.
         */
        public String getCellPhone() {
            return CellPhone;
        }

        public void setCellPhone(String cellPhone) {
            CellPhone = cellPhone;
        }

        public String getTopRegionId() {
            return TopRegionId;
        }

        public void setTopRegionId(String topRegionId) {
            TopRegionId = topRegionId;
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

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getDetailsAddress() {
            return DetailsAddress;
        }

        public void setDetailsAddress(String detailsAddress) {
            DetailsAddress = detailsAddress;
        }

        public String getExpressCompanyName() {
            return ExpressCompanyName;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            ExpressCompanyName = expressCompanyName;
        }

        /**
         * Same rule as CardAmount: convert to a number before any arithmetic.
         */
        public String getFreight() {
            return Freight;
        }

        public void setFreight(String freight) {
            Freight = freight;
        }

        public String getShipOrderNumber() {
            return ShipOrderNumber;
        }

        public void setShipOrderNumber(String shipOrderNumber) {
            ShipOrderNumber = shipOrderNumber;
        }

        public String getShippingDate() {
            return ShippingDate;
        }

        public void setShippingDate(String shippingDate) {
            ShippingDate = shippingDate;
        }

        public String getIsPrinted() {
            return IsPrinted;
        }

        public void setIsPrinted(String isPrinted) {
            IsPrinted = isPrinted;
        }

        /**
         * PaymentTypeName, PaymentType and PaymentTypeGateway are separate strings; nothing here
         * maps one to another.
         */
        public String getPaymentTypeName() {
            return PaymentTypeName;
        }

        public void setPaymentTypeName(String paymentTypeName) {
            PaymentTypeName = paymentTypeName;
        }

        public String getPaymentTypeGateway() {
            return PaymentTypeGateway;
        }

        public void setPaymentTypeGateway(String paymentTypeGateway) {
            PaymentTypeGateway = paymentTypeGateway;
        }

        public String getPaymentType() {
            return PaymentType;
        }

        public void setPaymentType(String paymentType) {
            PaymentType = paymentType;
        }

        /**
         * Stored and returned as is; nothing here links it to OrderNo or F_Id.
         */
        public String getGatewayOrderId() {
            return GatewayOrderId;
        }

        public void setGatewayOrderId(String gatewayOrderId) {
            GatewayOrderId = gatewayOrderId;
        }

        public String getPayRemark() {
            return PayRemark;
        }

        public void setPayRemark(String payRemark) {
            PayRemark = payRemark;
        }

        public String getPayDate() {
            return PayDate;
        }

        public void setPayDate(String payDate) {
            PayDate = payDate;
        }

        /**
         * Invoice fields are independent of one another; setting InvoiceType does not require or
         * fill InvoiceTitle or InvoiceContext.
         */
        public String getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            InvoiceType = invoiceType;
        }

        public String getInvoiceTitle() {
            return InvoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            InvoiceTitle = invoiceTitle;
        }

        public String getTax() {
            return Tax;
        }

        public void setTax(String tax) {
            Tax = tax;
        }

        public String getFinishDate() {
            return FinishDate;
        }

        public void setFinishDate(String finishDate) {
            FinishDate = finishDate;
        }

        /**
         * ProductTotalAmount, RefundTotalAmount and DiscountAmount are separate strings, and
         * nothing here derives one from the others. A net amount has to be computed by the caller,
         * for example "100.00" minus "30.00" parsed as numbers gives 70.00.
         */
        public String getProductTotalAmount() {
            return ProductTotalAmount;
        }

        public void setProductTotalAmount(String productTotalAmount) {
            ProductTotalAmount = productTotalAmount;
        }

        public String getRefundTotalAmount() {
            return RefundTotalAmount;
        }

        public void setRefundTotalAmount(String refundTotalAmount) {
            RefundTotalAmount = refundTotalAmount;
        }

        public String getCommisTotalAmount() {
            return CommisTotalAmount;
        }

        public void setCommisTotalAmount(String commisTotalAmount) {
            CommisTotalAmount = commisTotalAmount;
        }

        public String getRefundCommisAmount() {
            return RefundCommisAmount;
        }

        public void setRefundCommisAmount(String refundCommisAmount) {
            RefundCommisAmount = refundCommisAmount;
        }

        public String getActiveType() {
            return ActiveType;
        }

        public void setActiveType(String activeType) {
            ActiveType = activeType;
        }

        public String getPlatform() {
            return Platform;
        }

        public void setPlatform(String platform) {
            Platform = platform;
        }

        public String getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            DiscountAmount = discountAmount;
        }

        /**
         * A discount held as text, like the other amounts; parse it before subtracting it from any
         * total.
         */
        public String getIntegralDiscount() {
            return IntegralDiscount;
        }

        public void setIntegralDiscount(String integralDiscount) {
            IntegralDiscount = integralDiscount;
        }

        public String getInvoiceContext() {
            return InvoiceContext;
        }

        public void setInvoiceContext(String invoiceContext) {
            InvoiceContext = invoiceContext;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String orderType) {
            OrderType = orderType;
        }

        public String getShareUserId() {
            return ShareUserId;
        }

        public void setShareUserId(String shareUserId) {
            ShareUserId = shareUserId;
        }

        public String getOrderRemarks() {
            return OrderRemarks;
        }

        public void setOrderRemarks(String orderRemarks) {
            OrderRemarks = orderRemarks;
        }

        /**
         * LastModifyTime and F_LastModifyTime are two separate fields; setting one leaves the
         * other untouched.
         */
        public String getLastModifyTime() {
            return LastModifyTime;
        }

        public void setLastModifyTime(String lastModifyTime) {
            LastModifyTime = lastModifyTime;
        }

        /**
         * Independent of OrderNo; nothing here checks that the two agree.
         */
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
         * SumCount and Quantity are two separate text fields; neither is computed from the other.
         */
        public String getSumCount() {
            return SumCount;
        }

        public void setSumCount(String sumCount) {
            SumCount = sumCount;
        }

        public String getPayState() {
            return PayState;
        }

        public void setPayState(String payState) {
            PayState = payState;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String payTime) {
            PayTime = payTime;
        }

        /**
         * Product fields sit in the same flat record as the order fields, so one Data carries at
         * most one ProductName, ProductId, SkuId and so on.
         */
        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            AppointmentTime = appointmentTime;
        }

        /**
         * Returned exactly as stored; nothing here resolves or checks it.
         */
        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getQuantity() {
            return Quantity;
        }

        public void setQuantity(String quantity) {
            Quantity = quantity;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(String salePrice) {
            SalePrice = salePrice;
        }

        /**
         * MinSalePrice and SalePrice are independent strings; nothing here compares them.
         */
        public String getMinSalePrice() {
            return MinSalePrice;
        }

        public void setMinSalePrice(String minSalePrice) {
            MinSalePrice = minSalePrice;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public String getShortDescription() {
            return ShortDescription;
        }

        public void setShortDescription(String shortDescription) {
            ShortDescription = shortDescription;
        }

        /**
         * Like ProductId, kept as text with no link enforced between the two.
         */
        public String getSkuId() {
            return SkuId;
        }

        public void setSkuId(String skuId) {
            SkuId = skuId;
        }

        /**
         * Declared after the accessors that use it. These fields have no initializers, so moving
         * them up next to the other fields changes nothing.
         */
        String PatientName;

        String ProductName;
        String ProductId;
        String AppointmentTime;
        String ImagePath;
        String SalePrice;
        String MinSalePrice;
        String CategoryName;
        String ShortDescription;
        /**
         * Last field of the record; like the rest, it defaults to null until its setter runs.
         */
        String SkuId;

    }
}
