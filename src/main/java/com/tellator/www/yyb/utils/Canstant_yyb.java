/*
 * Gathers the addresses the app calls across several hosts: mall endpoints built on BASEURL, pages
 * and api paths built on JIYINBASEURL, and a few prefixes left open for a value. All fields are
 * compile-time string constants, so callers hold inlined copies and must be rebuilt after an edit.
 * Many entries end in "=" or "/" and are complete only after a caller appends an id, status, name
 * or path segment.
 */
package com.tellator.www.yyb.utils;

public class Canstant_yyb {
    /**
     * Ends with a slash, so the paths joined to it below start without one. GETMYPARTNERMEMBERURL
     * and GETWEIXINORDERSTRINGURL write the same host out in full, so they do not follow changes
     * made here.
     */
    public final static String BASEURL = "http://mall.vendor.example/";
    /**
     * Not combined into any other constant in this class.
     */
    public final static String PICBASEURL = "http://mall.vendor.example/upload/";
    public final static String JIYINBASEURL = "http://gene-api.vendor.example/";
    /**
     * Ends at itemId=, so the link is complete only once an item id is appended. For example, an
     * id of 42 yields a link ending in itemId=42.
     */
    public static final String SHAREBASEURLL="http://mall.vendor.example/ProductDetails/index?isCategory=0&itemId=";

    public static final String GETDRUGURLL=JIYINBASEURL+"api/Drug/Page/";//网络请求药物
    public static final String GETGENEURLL=JIYINBASEURL+"api/Gene/Page/";//获取病理原因数据
    public static final String GETDRUGLE3URLL=JIYINBASEURL+"App/drug.html?id=";//药物web地址
    public static final String GETGENELE3URLL=JIYINBASEURL+"App/gene.html?id=";//病理原因web地址
    public static final String GETGENESEARCHLE2URLL=JIYINBASEURL+"api/Gene/Search/";//搜索病理生理
    public static final String GETDRUGSEARCHURLL=JIYINBASEURL+"api/Drug/Search/";//搜索药物
    /**
     * The only address in the JIYINBASEURL group with neither a trailing slash nor an open
     * parameter, so it is used as it stands.
     */
    public static final String GETORGANURLL=JIYINBASEURL+"api/Organ";//病理
    public static final String GETORGANLE3URLL=JIYINBASEURL+"App/disease.html?id=";//病理原因
    public static final String PAGEBYORGANURLL=JIYINBASEURL+"api/Disease/PageByOrgan/";//分页查找对应的病理原因分页
    public static final String SEARCHBYORGANURLL=JIYINBASEURL+"api/Disease/SearchByOrgan/";//搜索对应的病理

    /**
     * From here on every path hangs off BASEURL. The app/ and App/ prefixes are kept exactly as
     * written, since the strings are sent verbatim.
     */
    public static final String GETUSERINFO=BASEURL+"app/login/getuserinfo";//获取用户的信息
    public static final String GETCATEGORYINFO=BASEURL+"app/index/GetCategoryInfo";//获取首页信息
    public static final String GETMYRECOMMENDED=BASEURL+"app/login/getmyrecommended";//获取我的推荐信息
    public static final String GETMYREFEREE=BASEURL+"app/login/getmyreferee";//获取我的介绍人

    public static final String CHECKLOGIN=BASEURL+"app/Login/CheckLogin";// 验证注册验证码
    public static final String REGISTER=BASEURL+"app/Login/Register";//注册
    public static final String FORGETPWD=BASEURL+"app/Login/ForgetPwd";//忘记密码
    public static final String MODIFYPWD=BASEURL+"app/Login/ModifyPwd";//修改密码
    public static final String BINDRCODE=BASEURL+"app/Login/BindRCode";//绑定我的R码
    public static final String WXLOGIN=BASEURL+"app/Login/WxLogin";//微信登陆
    public static final String WXREGISTER=BASEURL+"app/Login/WxRegister";
    public static final String WXBIND=BASEURL+"app/Login/WxBind";
    public static final String OUTLOGIN=BASEURL+"app/Login/OutLogin";//退出登陆

    public static final String GETPRODUCTBYCATEGORY=BASEURL+"app/index/GetProductByCategory";//按分类获取产品
    public static final String GETPRODUCTBYCATEGORYANDPAGE=BASEURL+"app/index/GetProductByCategoryAndPage";//分页查询产品
    public static final String GETPRODUCTDETAILSURL=BASEURL+"App/ProductDetails/GetProductDetails";
    public static final String GETPRODUCTSHORTDESCRIPTIONURL=BASEURL+"App/ProductDetails/GetProductShortDescription";//获取产品简介

    public static final String GETMYCOLLECTIONURL=BASEURL+"App/Mycollection/GetMyCollection";//获取我的收藏列表
    public static final String ADDTOCONCERNED=BASEURL+"app/index/AddToConcerned";//添加关注
    public static final String CancelConcerned=BASEURL+"app/index/CancelConcerned";//取消关注
    public static final String ISCONCERNED=BASEURL+"app/index/IsConcerned";//是否已关注

    public static final String ADDTOSHOPPINGCART=BASEURL+"app/index/AddToShoppingCart";//添加到购物车
    public static final String GETPRODUCTBYFILTERITEM=BASEURL+"app/ProductSearching/GetProductByFilterItem";//按照条件查找产品

    /**
     * GETSHOPPINGCARTINFOURL further down holds the same address. They are separate constants, so
     * editing one does not change the other.
     */
    public static final String GETSHOPPINGCARTINFO=BASEURL+"App/Shoppingcart/GetShoppingCartInfo";//显示购物车信息
    public static final String DELETEFROMMYSHOPPINGCARTBYUSERIDURL=BASEURL+"App/Shoppingcart/DeleteFromMyShoppingCartByUserId";//删除购物车里面的产品
    /**
     * Ends at equid=, so the cart page needs that value appended before it is loaded.
     */
    public static final String SHOPPINGCART=BASEURL+"App/Shoppingcart/index?equid=";//跳转到嵌套购物车desription页面
    public static final String UPDATESHOPPINGCARTPRODCUTNUMURL=BASEURL+"App/Shoppingcart/UpdateShoppingcartProdcutNum";//修改产品数量

    public static final String GETMYSHOPPINGCARTBYUSERIDURL=BASEURL+"App/Shoppingcart/GetMyShoppingCartByUserId";//获取购物车列表

    public static final String GETUSERADDRESSURL=BASEURL+"app/Login/GetUserAddress";//获取我的收货地址
    public static final String ADDUSERADDRESSURL=BASEURL+"app/Login/AddUserAddress";
    public static final String DELETEUSERADDRESSURL=BASEURL+"app/Login/DeleteUserAddress";
    public static final String MODIFYUSERADDRESSURL=BASEURL+"app/Login/ModifyUserAddress";
    public static final String GETDEFAULTUSERADDRESSURL=BASEURL+"app/Login/GetDefaultUserAddress";//获取默认我的收货地址
    public static final String SETDEFAULTUSERADDRESSURL=BASEURL+"app/Login/SetDefaultUserAddress";//添加默认我的收货地址
    /**
     * MYORDER, MYINTEGRAL and PRODUCTDETAILS end in an open query parameter. The value is
     * concatenated raw, so characters such as & or spaces would need URL-encoding first.
     */
    public static final String MYORDER=BASEURL+"App/Myorder/Index?status=";//  我的订单
    public static final String MYINTEGRAL=BASEURL+"App/Myintegral/Index?userName=";// 我的积分
    public static final String GETORDERSBYORDERNOURL=BASEURL+"App/Myorder/GetOrdersByOrderNo";//根据订单号获取订单
    public static final String GETREPORTBYORDERNOURL=BASEURL+"App/Myorder/GetReportByOrderNo";//根据订单号获取报告

    public static final String PRODUCTDETAILS=BASEURL+"App/ProductDetails/Index?productid=";//产品详情

    /**
     * Sits under Mallmanage/ rather than app/, though it is still built on BASEURL.
     */
    public static final String MODIFYUSERREGISTERIDURL=BASEURL+"Mallmanage/pushmsg/ModifyUserRegisterId";// 消息推送ID

    public static final String DELETEORDERBYORDERNOURL=BASEURL+"App/Myorder/deleteOrderByOrderNo";//删除订单

    /**
     * Canstant declares a GETDYNAMICCODE with a different path (Login/GetDynamicCode), so the
     * class a caller imports decides which endpoint it reaches.
     */
    public static final String GETDYNAMICCODE=BASEURL+"app/Login/GetDynamicCode";// 获取手机验证码

    public static final String GETMYORDERSSURL=BASEURL+"App/Myorder/GetMyOrders_Android";//获取对应的我的订单
    public static final String GETMYCOUPONURL=BASEURL+"App/AppCoupon/GetMyCoupon";//获取对应的优惠卷
    public static final String GETMYVALIDATEDCOUPONURL=BASEURL+"App/Myorder/GetMyValidatedCoupon";//获取对应的订单页面的优惠卷
    public static final String GETMYREPORTURL=BASEURL+"App/Myorder/GetMyReport";//获取我的报告
    public static final String GETSHOPPINGCARTINFOURL=BASEURL+"App/Shoppingcart/GetShoppingCartInfo";//获取购物车信息
    public static final String SAVEORDERINFOURL=BASEURL+"App/Myorder/SaveOrderInfo";//提交订单

    /**
     * A full literal rather than BASEURL plus a path, so it keeps this host even if BASEURL is
     * edited.
     */
    public static final String GETMYPARTNERMEMBERURL="http://mall.vendor.example/Web/UserCenter/GetMyMember";

    //信用商城相关数据
    public final static String GETMYPARTNERORDERSURL=BASEURL+"Web/UserCenter/GetMyOrders";//获取订单相關信息
    public final static String GETMYPARTNERORDERSBYIDURL=BASEURL+"Web/UserCenter/GetMyOrdersById";//根據id獲取到對應的信息
    public final static String GETCREDITMALLINFOURLL=BASEURL+"Web/Mall/GetMallInfo";//獲取到首頁的分類信息
    public final static String  EXCHANGECOMMODITYURLL=BASEURL+"Web/ProductCredits/ExchangeCommodity";//兌換商品
    public final static String  COMPUTETOTALAMOUNTBYALLURL=BASEURL+"web/orders/ComputeTotalAmountByAll";//計算快遞費用等算
    public final static String  ADDDETERMINEPERSONURL=BASEURL+"Weixin/Order/AddDeterminePerson";//增加收件人
    public final static String  GETUSERCREDITSDETAILURLL=BASEURL+"Web/ProductCredits/GetUserCreditsDetail";
    public final static String  FINDDETERMINEDPERSONBYUSERURL=BASEURL+"Weixin/Order/FindDeterminedPersonByUser";
    public final static String DELETEDETERMINEDPERSONURL=BASEURL+"Weixin/Order/DeleteDeterminedPerson";
    public final static String UPDATEDETERMINEDPERSONURL=BASEURL+"Weixin/Order/UpdateDeterminedPerson";
    public final static String GETCARDMENUSTATUSURL=BASEURL+"app/Card/GetCardMenuStatus";//获取卡片的状态
    public final static String  GETUSERTOTALCREDITSURLL=BASEURL+"Web/ProductCredits/GetUserTotalCredits";//獲取總積分
    public final static String GETEXPRESSINFOURL=BASEURL+"web/Orders/GetExpressInfo ";
    public final static String GETORDERSTRINGURL=BASEURL+"App/AliAppPay/GetOrderString";
    /**
     * Also a full literal, unlike GETORDERSTRINGURL just above, so the two GetOrderString
     * endpoints change independently.
     */
    public final static String  GETWEIXINORDERSTRINGURL="http://mall.vendor.example/App/WeixinAppPay/GetOrderString";
    public final static String HASACTIVITYURL=BASEURL+"MallManage/CurrentActivity/HasActivity";

    public static final String GETMYRCODE=BASEURL+"app/Login/GetMyRcode";//获取我的R码
    public static final String POSTPORTRAIT=BASEURL+"app/login/postportrait";//上传图片
    public static final String POSTUSERINFO=BASEURL+"app/login/PostUserInfo";//提交用户信息
    public final static String  GETUSERROLEURL=BASEURL+"App/Login/GetUserRole";//获取用户角色

    public final static String  ADDAINVOICEURLL=BASEURL+"web/invoiceTitle/AddAInvoice";//添加发票
    public final static String  GETALLINVOICEURLL=BASEURL+"web/InvoiceTitle/GetAllInvoice";//获取发票

    public final static String ADDPRODUCTCOMMENTURLL=BASEURL+"App/ProductPingjia/AddProductComment";//添加评价信息

    /**
     * The refund and card-balance endpoints below share the CommonPF/ prefix on BASEURL.
     */
    public final static String APPLYFORREFUNDURLL = BASEURL + "CommonPF/Refund/ApplyForRefund";//退款申请接口
    public final static String CANREFUNDURLL = BASEURL + "CommonPF/Refund/CanRefund";//能否退款

    public final static String QUERYBALANCEBYCARDURL = BASEURL + "CommonPF/Card/QueryBalanceByCard";//获取卡片的余额
    public final static String QUERYREFUNDSTATUSURLL = BASEURL + "CommonPF/Refund/QueryRefundStatus";//用户在退款申请中的单号,去查询
}
