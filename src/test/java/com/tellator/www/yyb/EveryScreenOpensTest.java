/*
 * Launches each activity listed in the app's package info under Robolectric and records a failure
 * when setup throws, or when the content frame ends up empty while the activity is not finishing.
 * extras() builds a map from fully qualified class name to the intent that screen needs, and
 * intent() packs each intent's key/value pairs. The test looks up each registered name in that map
 * and falls back to an empty Intent for names it lacks. Failures are collected for every screen
 * before one final assertion, so a single run reports all broken screens instead of stopping at
 * the first.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tellator.www.yyb.bean_askme.BaoGaoSearchBean;
import com.tellator.www.yyb.bean_askme.CheckAllOrder;
import com.tellator.www.yyb.bean_askme.CheckAllOrderInvoice;
import com.tellator.www.yyb.bean_askme.DownloadHistory;
import com.tellator.www.yyb.bean_askme.GetSchedulingofDay;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.Project;
import com.tellator.www.yyb.bean_askme.ViewProject;
import com.tellator.www.yyb.bean_askme.zhinanName;
import com.tellator.www.yyb.bean_yyb.GetMallInfoJson;
import com.tellator.www.yyb.bean_yyb.GetMyMemberJson;
import com.tellator.www.yyb.bean_yyb.GetSaveOrderInfoJson;
import com.tellator.www.yyb.bean_yyb.GetUserAddressJson;
import com.tellator.www.yyb.bean_yyb.MyShoppingCartByUserIdJson;
import com.tellator.www.yyb.poductbean.SearchResultbean;
import com.tellator.www.yyb.ui.SerializableMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

/**
 * Starts every activity the manifest registers, as the host can, and finds its layout shown: a
 * missing id or a view of the wrong type stops the screen as it binds.
 */
public class EveryScreenOpensTest extends AppTestBase {

    /** The extras a screen's callers always put, where it cannot start without them. */
    private static Map<String, Intent> extras() {
        // Keys must equal ActivityInfo.name exactly, the fully qualified class name, because the
        // test looks intents up by that string; a misspelt key leaves its screen to start with an
        // empty Intent.
        Map<String, Intent> extras = new HashMap<>();
        // Each prefix is joined to a simple class name to form a key, as in askme +
        // "Activity_PDinfo".
        String askme = "com.tellator.www.yyb.activity_askme.";
        String yyb = "com.tellator.www.yyb.activity_yyb.";
        // Gson.fromJson(String, Class) reads leniently, so the unquoted names and single-quoted
        // values in the JSON below parse.
        Gson gson = new Gson();
        // the signed-in staff user zhangsan (张三, 示例基因公司, id 1001) and his two order types
        String userxinxi = "张三,示例基因公司,1001";
        // intent() merges a Bundle through putExtras, so "mTreeMap" inside this Bundle becomes a
        // top-level extra, and the key written beside the Bundle in each intent() call is never
        // used.
        Bundle treeMap = new Bundle();
        SerializableMap orderTypes = new SerializableMap();
        // Copying the immutable singletonMap into a TreeMap gives a mutable map, and its keys
        // iterate sorted by code, so "-01" comes before "-02".
        orderTypes.setMap(new TreeMap<>(Collections.singletonMap("30-Cxx-01", "中心订单")));
        orderTypes.getMap().put("30-Cxx-02", "零售代理订单");
        treeMap.putSerializable("mTreeMap", orderTypes);
        // Same codes, in the same order, as the map's keys; sent as "list" alongside mTreeMap.
        ArrayList<String> codes = new ArrayList<>(Arrays.asList("30-Cxx-01", "30-Cxx-02"));

        // fragment_order (新建订单)
        extras.put(askme + "Activity_PDinfo", intent("mTreeMap", treeMap, "list", codes,
                "mUserxinxi", userxinxi, "mIsAgency", "false", "mUserId", "1001"));
        // Activity_web_zhinan, on a guide page link "...?type=0&code=G01,G02&name=..."
        extras.put(askme + "Activity_PDinfo_JZYX", intent("mTreeMap", treeMap, "zhinan", "zhinan",
                "zhinanNamelist", new ArrayList<>(Arrays.asList(new zhinanName("血常规", "G01"),
                        new zhinanName("肝功能", "G02"))),
                "splitzhinanCode", new String[]{"G01", "G02"}, "splitzhinanName", new String[]{"血常规", "肝功能"},
                "zhinanCode", "G01,G02", "list", codes, "mUserxinxi", userxinxi, "mIsAgency", "false",
                "mUserId", "1001"));
        // Activity_baogao_search (下一步): PDF reports of 李四 submitted in March 2026
        extras.put(askme + "Activity_baogao_search_result", intent("BaoGaoSearchBean",
                new BaoGaoSearchBean("李四", "", "", "", "", "", "2026-3-1", "2026-3-31", "", "", "", "", "",
                        "0", "pdf")));
        // nothing opens it; its person/centre/agency/all categories are "2", "4", "7", "1"
        extras.put(askme + "Activity_check_all_order", intent("viewRoleId", "2"));
        // fragment_order (订单发票): person, centre, agency, all-orders flags
        extras.put(askme + "Activity_check_all_order_invoice", intent("mUsername", "zhangsan",
                "mUsername_cos", "张三", "showorder", "true,true,false,true"));
        // Activity_check_all_order_demo (下一步): orders of March 2026
        extras.put(askme + "Activity_check_all_order_search", intent("searchResultbean",
                new SearchResultbean("2026-3-1", "2026-3-31", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "30-Cxx-01")));
        // nothing opens it; the same extras as its twin Activity_check_all_order_invoice
        extras.put(askme + "Activity_check_all_order_select", intent("mUsername", "zhangsan",
                "mUsername_cos", "张三", "showorder", "true,true,false,true"));
        // nothing opens it; the flags it reads, sent as text like fragment_company_demo's
        extras.put(askme + "Activity_enterprise_application", intent("mCanChange", "false",
                "mShowSch", "true", "mIsAgency", "false", "mUsername_cos", "张三", "mUserId", "1001"));
        // nothing opens it; the same extras as fragment_order sends its twin Activity_fast_order_demo
        extras.put(askme + "Activity_fast_order", intent("mTreeMap", treeMap, "mShowAgency", "false",
                "mUserxinxi", userxinxi, "mIsAgency", "false", "mUserId", "1001", "list", codes));
        // fragment_order (快速下单)
        extras.put(askme + "Activity_fast_order_demo", intent("mTreeMap", treeMap, "mShowAgency", "false",
                "mUserxinxi", userxinxi, "mIsAgency", "false", "mUserId", "1001", "list", codes));
        // Activity_check_all_order_invoice (私人)
        extras.put(askme + "Activity_order_invoice", intent("viewRoleId", "2"));
        // Activity_order_invoice (a row of the list)
        extras.put(askme + "Activity_order_invoice_detail", intent("checkAllOrder", gson.fromJson(
                "{patientName:'李四',statusNo:'N13',orderNo:'SH17110011140',submitTime:'2017-10-10 14:15',"
                        + "fullname:'张三',priceSum:'15',status:'已打印',realPriceSum:'2.00',invoicePriceSum:'2.00',"
                        + "invoiceTime:'2017-10-12 09:30',invoiceSn:'FP0001'}", CheckAllOrderInvoice.class)));
        // Activity_check_all_order (a row of the list)
        extras.put(askme + "Activity_order_item_info", intent("checkAllOrder", gson.fromJson(
                "{patientName:'李四',statusNo:'N13',orderNo:'SH17110011140',submitTime:'2017-10-10 14:15',"
                        + "fullname:'张三',priceSum:'15',status:'已打印',checkTime:'2017-10-11 10:00'}",
                CheckAllOrder.class)));
        // nothing opens it; the same extras as Activity_PDinfo sends its twin Activity_project_demo
        extras.put(askme + "Activity_project", intent("name", "李四", "PID", "", "mTreeMap", treeMap,
                "list", codes, "DID", "", "illnessDiagnose", "贫血"));
        // Activity_PDinfo (new patient and doctor: no ids yet)
        extras.put(askme + "Activity_project_demo", intent("name", "李四", "PID", "", "mTreeMap", treeMap,
                "list", codes, "DID", "", "illnessDiagnose", "贫血"));
        // Activity_project (确定), with one ticked item
        Project bloodCount = new Project("I001", "血常规", "120", "S01", "S01", "S01,S02");
        // "project" is an empty set, while the one ticked item travels in mProject_list and its
        // id-to-name pair in "map"; the HashSet, ArrayList and HashMap all take the Serializable
        // branch of intent().
        extras.put(askme + "Activity_project_verify_demo", intent("project", new HashSet<Project>(),
                "mProject_list", new ArrayList<>(Collections.singletonList(bloodCount)), "mTreeMap", treeMap,
                "list", codes, "map", new HashMap<>(Collections.singletonMap("I001", "血常规")), "name", "李四",
                "url", "https://iam.sample.example:8444/AjaxSellOrder/Insert.cspx?patient_name=李四"));
        // Activity_scheduling_detail (swipe to the day before / the day after)
        extras.put(askme + "Activity_scheduling_detail_ast", intent("mDate", "2026-11-21", "mUserId", "1001",
                "mToday", "2026-11-20", "mCanChange", "false", "mUsername_cos", "张三"));
        // The same date and the same "today" as the previous entry, one day apart, so both
        // neighbouring-day screens open on identical data.
        extras.put(askme + "Activity_scheduling_detail_next", intent("mDate", "2026-11-21", "mUserId", "1001",
                "mToday", "2026-11-20", "mCanChange", "false", "mUsername_cos", "张三"));
        // Activity_scheduling (a row of the day's list)
        extras.put(askme + "Activity_scheduling_detail_bylook", intent("getSchedulingofDay", gson.fromJson(
                "{id:'31',userId:'1001',fullname:'张三',date:'2026-11-21',time:'9:00-17:30',note:'拜访客户'}",
                GetSchedulingofDay.class), "mUserId", "1001", "mToday", "2026-11-20", "mCanChange", "false",
                "mUsername_cos", "张三"));
        // Activity_order_item_info (项目明细)
        extras.put(askme + "Activity_view_detail", intent("view", gson.fromJson(
                "{id:'7',patient_name:'李四',statusNo:'2',gender:'1',age:'45',addr:'深圳市南山区',"
                        + "illnessDiagnose:'贫血',office:'血液科',orderNo:'SH17110011140',orderType:'30-Cxx-01',"
                        + "customerName:'示例医院',sampleTypeCodeList:'S01,S02'}", ViewProject.class),
                "function", "invoice",
                "mList_view_detail", new ArrayList<>(Collections.singletonList("临床检测@血常规@120@S01,S02")),
                "mList_view_item_name", new ArrayList<>(Collections.singletonList("血常规@白细胞计数")),
                "LastProject", new ArrayList<>(Collections.singletonList(
                        new LastProject("I001", "血常规", "120", "S01", "S01", "S01,S02")))));
        // fragment_order (订单查询)
        extras.put(askme + "Activity_view_with_time", intent("mUsername", "zhangsan", "mUsername_cos", "张三",
                "function", "search"));
        // fragment_company_demo (企业指南)
        extras.put(askme + "Activity_web_zhinan", intent("mTreeMap", treeMap, "list", codes,
                "mUserxinxi", userxinxi, "mIsAgency", "false", "mUserId", "1001"));
        // Activity_baogao_search_result (下载记录)
        extras.put(askme + "Activity_baogao_search_history", intent("DownloadHistoryList",
                new ArrayList<>(Collections.singletonList(gson.fromJson(
                        "{fullname:'张三',time:'2026-11-20 09:15'}", DownloadHistory.class)))));
        // Activity_view_detail (a project's item names)
        extras.put(askme + "Activity_view_detail_item_name", intent("item_name",
                new ArrayList<>(Arrays.asList("白细胞计数", "红细胞计数"))));

        // Activity_Product_Comment (after a comment: the 已完成 tab)
        extras.put(yyb + "Activity_My_Orders_yyb", intent("OrderPages", "4", "UserId", "u1001"));
        // Activity_order_confirmation (order saved)
        extras.put(yyb + "Activity_Order_pay", intent("getSaveOrderInfoJson", gson.fromJson(
                "{state:'success',message:'SO202611200001',data:'398.00'}", GetSaveOrderInfoJson.class),
                "ShipTo", "李明", "mPhone", "13800000001", "mEmail", "liming@mail.example", "mUserId", "u1001",
                "mAddressDetail", "科技园一路1号", "mExpressName", "顺丰速运"));
        // Activity_Score_ShoppingMall (a product of the grid)
        extras.put(yyb + "Activity_Score_Product", intent("getScoreProductJson", gson.fromJson(
                "{ProductName:'保温杯',ShortDescription:'不锈钢保温杯',MarketPrice:'500',"
                        + "ProductImg_landscape:'p901.jpg'}", GetMallInfoJson.product.class),
                "mUserId", "u1001", "mTotalcredits", "1200"));
        // Activity_address_manage (an address picked for the order)
        MyShoppingCartByUserIdJson cart = gson.fromJson("{result:'success',data:[{UserId:'u1001',"
                + "IsSelected:true,ProductId:'p101',Quantity:'2',ProductName:'肿瘤基因检测',MinSalePrice:'199.00',"
                + "ImagePath:'p101.jpg'}]}", MyShoppingCartByUserIdJson.class);
        // The cart JSON is parsed once into cart; only its data list is sent, beside the address
        // bean and the total price as text.
        extras.put(yyb + "Activity_order_confirmation", intent("userAddress", gson.fromJson(
                "{ShipTo:'李明',Phone:'13800000001',Email:'liming@mail.example',Address:'科技园一路1号',"
                        + "RegionFullName:'广东省,深圳市,南山区',RegionFullName_App:'广东省 深圳市 南山区',"
                        + "RegionId:'440305',UserId:'u1001'}", GetUserAddressJson.UserAddress.class),
                "data", cart.getData(), "mUserId", "u1001", "mTotalPrice", "398.00"));
        // Activity_partner_yyb (a member of the list)
        extras.put(yyb + "Activity_partner_orders_yyb", intent("MyMemberJson", gson.fromJson(
                "{Name:'王芳',Phone:'13800000002',Hospital:'示例医院',RefId:'u1002'}", GetMyMemberJson.class),
                "UserId", "u1001"));
        // Activity_commodity_yyb (用户评价)
        extras.put(yyb + "Activity_product_comment_yyb", intent("url",
                "http://shop.example/ProductComment/index?productid=p101&userid=u1001", "name", "用户评价",
                "mUid", "u1001"));
        // Activities without an entry here are started with an empty Intent.
        return extras;
    }

    /** An intent with these key/value extras; a Bundle value is put whole, as putExtras does. */
    private static Intent intent(Object... keysAndValues) {
        Intent intent = new Intent();
        // Arguments alternate key, value; an odd count makes keysAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // A non-String in a key position throws ClassCastException.
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            // Bundle is Parcelable, not Serializable, so this branch must come before the
            // Serializable cast; its paired key is ignored, since putExtras copies every entry
            // under its own key.
            if (value instanceof Bundle) {
                intent.putExtras((Bundle) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                // Every other value, including String[] and the beans, is cast to Serializable,
                // which throws ClassCastException for a value that is not.
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }

    @Test
    public void everyRegisteredActivityShowsItsLayout() throws Exception {
        // Without the GET_ACTIVITIES flag, PackageInfo.activities is left null and the loop below
        // would throw NullPointerException.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)
                .activities;
        // Built once and shared by all iterations; each intent is used by only the one screen
        // whose name keys it.
        Map<String, Intent> extras = extras();
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // A per-screen try keeps one crash from hiding the rest; catching Throwable also
            // records Errors such as a failed class load or a bad inflate.
            try {
                // asSubclass throws ClassCastException when a registered name is not an Activity,
                // and that is recorded like any other failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = extras.containsKey(info.name) ? extras.get(info.name) : new Intent();
                // setup() runs create, start, postCreate, resume and visible in turn, so the
                // layout is inflated and its views bound before the check below.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // android.R.id.content is the frame that setContentView fills, so no children
                // means no layout was set.
                ViewGroup content = activity.findViewById(android.R.id.content);
                // A screen that finishes itself during setup passes even with an empty frame; only
                // an empty frame on a screen still running counts.
                if (content.getChildCount() == 0 && !activity.isFinishing()) {
                    failures.add(info.name + ": no layout shown");
                }
            } catch (Throwable e) {
                // e.toString() gives the exception class and message, so each line names the
                // screen and what went wrong.
                failures.add(info.name + ": " + e);
            }
        }
        // The joined list is the assertion message, one line per screen, so a red run prints every
        // failure; zero failures passes.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
