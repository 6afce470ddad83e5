/*
 * Holds the mall backend's page and endpoint addresses as static string constants, each made by
 * appending a path to BASEURL. Every value is a constant expression, so the compiler copies it
 * into each caller, and a change here only takes effect once callers are recompiled.
 */
package com.tellator.www.yyb.utils;

public class Canstant {

    //公用的
    public final static String BASEURL = "https://mall.vendor.example/";
    /**
     * Not used to build any other constant in this class, so editing it leaves every BASEURL-based
     * address unchanged.
     */
    public final static String BASEURLODPIC = "http://mall.vendor.example/upload/";
    /**
     * Also standalone: no constant in this class is built from it.
     */
    public final static String BASEURL_YYB = "http://10.6.0.173:90/";
    //客服url
    public static final String GETKEFUURL = BASEURL + "kefu?isApp=1";
    /**
     * Page addresses like this one already carry a query string, so any extra parameter must be
     * joined with & rather than ?.
     */
    public final static String GETPRODETAIL = BASEURL + "ProductDetails/Index?isApp=1";//商品详情url
    public final static String GETGETANLI = BASEURL + "Web/BioCase?isApp=1";//案例
    public final static String GETMYORDERS = BASEURL + "MyOrders/Index?isApp=1";//我的订单
    public final static String GETGETWOMEN = BASEURL + "?isApp=1";//首页
    public final static String INDEXURL = BASEURL + "ShoppingCartBLL/Index?isApp=1";//购物车

    //获取登录验证码
    public final static String GETDYNAMICCODE = BASEURL + "Login/GetDynamicCode";
    //登录
    public static final String LOGIN = BASEURL + "Login/Login_App";
    //退出登录
    public static final String OUTLOGIN_APP = BASEURL + "Login/OutLogin_App";
    //请求分类列表目录
    public final static String GetMallInfo = BASEURL + "Mall/GetMallInfo";
    /**
     * Shares the Mall/ prefix with GetMallInfo. BASEURL ends with a slash, which is why each path
     * joined to it starts without one.
     */
    public final static String GetProducts = BASEURL + "Mall/GetProducts";
    //最热产品
    public final static String GETHOTPRODUCTS = BASEURL + "Mall/GetHotProducts";

    /**
     * These Mall/ and Reports/ entries are bare endpoints with no query string, unlike the isApp=1
     * page addresses above.
     */
    public final static String GETPRODUCTCATEGORY = BASEURL + "Mall/GetProductCategory";
    public final static String GETREPORTLIST = BASEURL + "Reports/GetReportList";
    public final static String GETALLMYREPORT = BASEURL + "Reports/GetAllMyReport";
    public final static String GETPRODUCTPDF = BASEURL + "Reports/GetProductReport";

    /**
     * 个人中心
     */
    //获取用户收货地址
    public final static String GETADDRESSINFO = BASEURL + "UserCenter/GetAddressInfo";
    //保存修改收货地址信息
    public final static String SAVEADDRESSINFO = BASEURL + "UserCenter/SaveAddressInfo";

    //BANNER
    public final static String GETBANNER = BASEURL + "Banner/GetBanner";
    //搜索结果
    public final static String GETPRODUCTSBYPRODUCTNAME = BASEURL + "ProductList/GetProductsByProductName";
    //获取商品详细信息
    public final static String GETPRODUCTDETAILS = BASEURL + "ProductDetails/GetProductDetails";
    //获取订单
    public final static String GETGETMYORDER = BASEURL + "OrdersBLL/Index?isApp=1";
    //添加到购物车
    public final static String ADDPRODUCTTOSHOPPINGCART = BASEURL + "ShoppingCart/AddProductToShoppingCart";
}
