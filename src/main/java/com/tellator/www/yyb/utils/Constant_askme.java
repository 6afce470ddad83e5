/*
 * Lists the endpoints of a separate service reached through BASEURL on port 8444. Most of them are
 * .cspx handlers grouped by area, such as orders, patients, calendar, users and reports, plus two
 * mobile pages that take a user value. Several names resolve to the same address and must be
 * edited one by one. The class ends with an isToast switch, declared as a boxed Boolean set to
 * false, which unlike the strings is not inlined into callers.
 */
package com.tellator.www.yyb.utils;

public class Constant_askme {
    /**
     * Has no trailing slash, so every path appended below begins with "/".
     */
    public final static String BASEURL= "https://iam.vendor.example:8444";//外网域名
    /**
     * WEBURL and DOCWEBURL are not combined with any path in this class.
     */
    public final static String WEBURL= "http://www.vendor.example";//官网
    public final static String DOCWEBURL= "http://doc.vendor.example/";//doc官网
    /**
     * Ends with ?, so callers append name=value pairs directly. VIEW below names the same handler
     * without the ?, so one has to be added there.
     */
    public final static String CHECKALLORDER= BASEURL+ "/AjaxSellOrder/Get.cspx?";//获取全部订单核对订单
    public final static String CHECKALLNOCHECKORDER= BASEURL+ "/AjaxSellOrder/GetNotChecked.cspx";//获取全部未核对订单核对订单
    public final static String CHECKALLNOFINISHORDER= BASEURL+ "/AjaxSellOrder/GetNotFinished.cspx";//获取全部未完成订单核对订单
    public final static String CHECKALLORDER_CHECKORFINISH= BASEURL+ "/AjaxSellOrder/GetSummary.cspx";//获取订单汇总
    /**
     * Also ends with ?, ready for query pairs to be appended.
     */
    public final static String DELEORDERURL= BASEURL+ "/AjaxSellOrder/Del.cspx?";//删除订单
    public final static String CUSTOMERINFOURL= BASEURL+ "/AjaxCustomer/Get.cspx";//获取客户信息（核对订单）
    public final static String CUSTOMERINFOURLWITHCHANGE= BASEURL+ "/AjaxSellOrder/GetIds.cspx";//获取客户信息（核对订单）（帅选）
    public final static String ANDROIDVER= BASEURL+ "/AjaxApp/Android.cspx";//安卓最新版
    /**
     * Ends with a slash, so a file name can be appended directly.
     */
    public final static String BASEDOWNLOADURL= BASEURL+ "/download/";//下载url
    public final static String GETPATIENTILLURL= BASEURL+ "/AjaxIllness/Get.cspx";//获取患者对应的疾病
    public final static String PATIENTINFOURL= BASEURL+ "/AjaxPatient/Get.cspx";//获取患者信息
    public final static String DOCTORINFOURL= BASEURL+ "/AjaxDoctor/Get.cspx";//获取医生信息
    public final static String PROJECTURL= BASEURL+ "/AjaxItem/Get.cspx";//获取未提交的项目
    public final static String GETSCHEDULING= BASEURL+ "/AjaxCalendar/Get.cspx";//获取某日未来七天项目安排
    public final static String INSERTSCHEDULING= BASEURL+ "/AjaxCalendar/Insert.cspx";//插入某日项目安排
    public final static String EDITSCHEDULING= BASEURL+ "/AjaxCalendar/Edit.cspx";//编辑某天的项目安排
    public final static String DELETESCHEDULING= BASEURL+ "/AjaxCalendar/Delete.cspx";//删除某日项目安排
    public final static String PROJECTDETAIL= BASEURL+ "/AjaxItem/GetDetail.cspx";//获取某项目库存明细
    public final static String PROJECTVERIFY= BASEURL+ "/AjaxSellOrder/Save.cspx";//保存核对订单
    /**
     * SAMPLETYPEIDURL further down holds this same address under another name.
     */
    public final static String GETSAMPLETYPECODE= BASEURL+ "/AjaxSampleType/Get.cspx";//获取采样方式编码
    public final static String GETORDERTYPEURL= BASEURL+ "/AjaxOrderType/Get.cspx";//获取订单类型
    public final static String NEXTYOPROJECTURL= BASEURL+ "/AjaxSellOrder/Insert.cspx";//二次下单
    public final static String GETALLORDERURL= BASEURL+ "/AjaxgetSelect/Get.cspx";//获取订单查询框录入信息
    /**
     * The same address as GETDINGDANSHENHEURL, and as CHECKALLORDER without its trailing ?.
     */
    public final static String VIEW= BASEURL+ "/AjaxSellOrder/Get.cspx";//查看订单详情
    public final static String INSERTPATIENTILLURL= BASEURL+ "/AjaxIllness/Insert.cspx";///添加患者疾病
    public final static String SUMMARYURL= BASEURL+ "/AjaxSummary/Get.cspx";///获取工作汇总
    /**
     * Already carries isAdmin=1, so any further parameter must start with &. Without the flag it
     * equals SUMMARYURL.
     */
    public final static String SALEROOMURL= BASEURL+ "/AjaxSummary/Get.cspx?isAdmin=1";//获取销售额汇总
    public final static String MOSTPROJECTURL= BASEURL+ "/AjaxSellOrder/GetMostLastItems.cspx";///获取最近几个月的小项目
    public final static String GETDINGDANFENXI= BASEURL+ "/AjaxCount/Get.cspx";///订单分析
    public final static String SAMPLETYPEIDURL= BASEURL+ "/AjaxSampleType/Get.cspx";///获取样本类型id
    public final static String GETNEWSOROTHER= BASEURL+ "/AjaxNews/Get.cspx";// 获取新闻或其他

    public final static String  REPOSITORY= BASEURL+ "/AjaxApp/GetKnowledge.cspx";// 知识库

    public final static String DINGDANSHENHEURL= BASEURL+ "/AjaxSellOrder/Check.cspx";// 订单审核

    public final static String GETDINGDANSHENHEMORENURL= BASEURL+ "/AjaxSellOrder/GetNoList.cspx";// 订单审核默认列表

    public final static String GETDINGDANSHENHEURL= BASEURL+ "/AjaxSellOrder/Get.cspx";// 获取审核订单

    public final static String DINGDANCANCELURL= BASEURL+ "/AjaxSellOrder/Back.cspx";// 取消订单

    /**
     * GETADDRESSBOOK holds the same address under another name.
     */
    public final static String USERNAME= BASEURL+ "/AjaxUser/Get.cspx";// 获取销售名称

    public final static String LASTORMOSTURL= BASEURL+ "/AjaxSellorder/Get.cspx";// 近七天和近一个月订单

    public final static String AGENCYURL= BASEURL+ "/AjaxSellor/GetAddition.cspx";// 联系机构

    public final static String GUANBIAPP= BASEURL+ "/AjaxUser/Logout.cspx";// 关闭页面

    public final static String GETADDRESSBOOK= BASEURL+ "/AjaxUser/Get.cspx";// 获取通讯录列表

    public final static String HOSTPITALINFOURL= BASEURL+ "/AjaxHospital/Get.cspx";// 获取医院信息

    public final static String  CHECKINURL= BASEURL+ "/AjaxPunch/Get.cspx";// 获取签到数据

    public final static String CHECKIALLNAME= BASEURL+ "/AjaxPersonal/Get.cspx";// 获取考勤全员姓名

    public final static String GETOANEWS= BASEURL+ "/AjaxOA/GetDoc.cspx";// 获取oa新闻

    public final static String GETOAWORKFLOW= BASEURL+ "/AjaxOA/GetWorkflow.cspx";// 获取 oa工作流

    /**
     * Three password endpoints exist: RESETPSWURL calls ResetPwdAdmin, RESETPWDURL calls ResetPwd
     * and CHANGEPWDURL calls ChangePwd. Each is a distinct handler.
     */
    public final static String RESETPSWURL=BASEURL+"/AjaxUser/ResetPwdAdmin.cspx";//重置密码

    public final static String GETALLUSERNAME=BASEURL+"/AjaxSellor/Get.cspx";//获取帐号对应的所有人名

    public final static String SEARCHINFOFORRESETURL=BASEURL+"/AjaxUser/Search.cspx";// 获取手机号码与邮箱地址

    public final static String SENDEMAILURL=BASEURL+"/AjaxUser/SendResetCode.cspx";// 发送重置密码验证码
    public final static String LOGINURL=BASEURL+"/AjaxUser/Login.cspx";// 登录
    /**
     * Ends at user=, so the page is complete only once a user value is appended.
     * RICHENGGUANGLIUURL works the same way but fixes allowback=2 before the user value.
     */
    public final static String ZHENGFUURL=BASEURL+"/SPMA/Mobile_MUI/index.html?user=";// 诊服
    public final static String RICHENGGUANGLIUURL=BASEURL+"/SPMA/Mobile_MUI/calendar.html?allowback=2&user=";// 今日工作

    public final static String RESETPWDURL=BASEURL+"/AjaxUser/ResetPwd.cspx";// 修改密码
    public final static String  CHANGEPWDURL=BASEURL+"/AjaxUser/ChangePwd.cspx";// 修改密码

    // 知识库工具
    public final static String GETBAOGAO=BASEURL+"/AjaxReport/Get.cspx";// 报告
    public final static String GETBAOGAODOWNURL=BASEURL+"/AjaxReport/Down.cspx";//下载报告url
    public final static String GETBAOGAODOWNREC=BASEURL+"/AjaxReport/DownRec.cspx";//记录报告

    public final static String GETZHOGNXINDI=BASEURL+"/AjaxTestArea/Get.cspx";// 中心下的实验部门
    public final static String GETOTHERDETAIL=BASEURL+"/AjaxItem/SpecialGet.cspx";// 近期项目详情

    public final static String GETORDERSTATUS=BASEURL+"/AjaxSellOrder/GetOrderState.cspx";//获取订单状态码

    public final static String GETORDERANALYZING=BASEURL+"/AjaxCountAndSum/Get.cspx";//获取订单分析

    public final static String GETZHINANPROJECTDETAILS=BASEURL+"/AjaxisAppSelect/GetSelect.cspx";// 项目指南

    //全局开关
    public static final Boolean isToast = false;
}
