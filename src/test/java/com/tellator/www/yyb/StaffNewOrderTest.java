/*
 * Drives the staff app's order screens under Robolectric: each test signs in, builds the intent an
 * earlier screen would send, opens the screen and acts on it through clicks, typing and pop-ups,
 * then reads the back-office fixture tables to check what was sent. Screens are opened one by one,
 * not chained: each step takes the intent the previous screen started and passes it on. The static
 * helpers here (fromOrderTab, open, tapRow, nameAt, text, toastSaid) are also imported by
 * StaffOrderToolsTest. Waits poll until data that loads asynchronously appears. Pop-up menus and
 * some screen state are read through reflection on private fields.
 */
package com.tellator.www.yyb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellator.www.yyb.activity_askme.Activity_PDinfo;
import com.tellator.www.yyb.activity_askme.Activity_PDinfo_JZYX;
import com.tellator.www.yyb.activity_askme.Activity_fast_order_demo;
import com.tellator.www.yyb.activity_askme.Activity_view_with_time;
import com.tellator.www.yyb.activity_askme.Activity_project_demo;
import com.tellator.www.yyb.activity_askme.Activity_project_verify_demo;
import com.tellator.www.yyb.bean_askme.LastProject;
import com.tellator.www.yyb.bean_askme.MostProject;
import com.tellator.www.yyb.bean_askme.Project;
import com.tellator.www.yyb.ui.MyDialogForWarning;
import com.tellator.www.yyb.ui.SerializableMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The staff app's new orders: the form, the item pickers, verify and submit, quick reorder and edits. */
public class StaffNewOrderTest extends StaffTestBase {

    /** zhangsan's staff home on its order tab, where each job starts. */
    static Activity orderTab() throws Exception {
        // Goes through the base class's home screen for this account, then taps the order tab so
        // its entries are on screen.
        Activity host = home("zhangsan", "abc12345");
        click(host.findViewById(R.id.ll_order));
        return host;
    }

    /** zhangsan signed in, and the extras the order tab puts for his entries (new order, quick reorder, change). */
    static Intent fromOrderTab(Class<?> screen) throws Exception {
        // Only the sign-in is real here; the extras below are built by hand instead of coming from
        // the order tab.
        loginAs("zhangsan", "abc12345");
        // A TreeMap keeps the order-type codes sorted, so the "list" extra below is in the same
        // key order as the serialized map.
        Map<String, String> types = new TreeMap<>();
        for (com.google.gson.JsonElement type : table("orderTypes")) {
            types.put(type.getAsJsonObject().get("code").getAsString(), type.getAsJsonObject().get("name").getAsString());
        }
        // The map goes in a Bundle as a SerializableMap under "mTreeMap"; the target screens read
        // it under that key.
        SerializableMap map = new SerializableMap();
        map.setMap(types);
        Bundle treeMap = new Bundle();
        treeMap.putSerializable("mTreeMap", map);
        // mUserxinxi packs name, company and user id separated by commas; its id 1001 matches
        // mUserId and is the userId the submitted orders are checked for.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(treeMap)
                .putStringArrayListExtra("list", new ArrayList<>(types.keySet())).putExtra("mUserxinxi", "张三,示例基因公司,1001")
                .putExtra("mIsAgency", "false").putExtra("mUserId", "1001").putExtra("mShowAgency", "false")
                .putExtra("mUsername", "zhangsan").putExtra("mUsername_cos", "张三");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // first loads are in place when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps row i of a list as the user does: the row's view as the adapter makes it. */
    static void tapRow(AdapterView<?> list, int i) {
        // A null convertView makes the adapter build a fresh row, so the click goes through the
        // item listener exactly as for a visible row.
        View row = list.getAdapter().getView(i, null, (AbsListView) list);
        // The position is also passed as the row id.
        list.performItemClick(row, i, i);
        // Runs the work the click posted to the main looper before the caller checks its result.
        shadowOf(getMainLooper()).idle();
    }

    static String nameAt(AdapterView<?> list, int i) {
        // Returns null rather than throwing while the list has no adapter yet or fewer than i+1
        // rows, so waitFor can poll it before the data arrives.
        Object item = list.getAdapter() == null || list.getAdapter().getCount() <= i ? null : list.getAdapter().getItem(i);
        // Rows of any other type also give null, so a wait on a name fails instead of a cast
        // throwing.
        return item instanceof LastProject ? ((LastProject) item).getName() : item instanceof MostProject ? ((MostProject) item).getName() : null;
    }

    static void toastSaid(String text) throws Exception {
        // Compares only the newest toast; an earlier toast with the same text would already pass.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the patient fields the form requires. */
    static void fillForm(Activity form, String name) {
        // The phone is 11 digits starting 138; formStopsAtTheFirstMissingOrWrongField shows that a
        // number starting 128 is refused.
        type(form.findViewById(R.id.et_p_phone), "13811112222");
        type(form.findViewById(R.id.et_p_name), name);
        type(form.findViewById(R.id.et_p_age), "40");
        type(form.findViewById(R.id.et_p_address), "深圳市宝安区新安路3#楼");
        type(form.findViewById(R.id.et_p_illnessDiagnose), "肺结节");
        type(form.findViewById(R.id.et_medHistory), "无");
        type(form.findViewById(R.id.et_hospitalId), "H9");
        // Bed id is one of the required fields; clearing it alone gives the "incomplete" toast.
        type(form.findViewById(R.id.et_bedId), "8");
    }

    static void fillDoctor(Activity form) {
        type(form.findViewById(R.id.et_d_name), "陈明");
        type(form.findViewById(R.id.et_department), "肿瘤科");
        type(form.findViewById(R.id.et_hospital), "深圳市人民医院");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The form's open pop-up menu (a support PopupMenu the screen keeps in mPopupMenu), or null. */
    static Menu popup(Activity screen) throws Exception {
        // getDeclaredField looks only at the screen's own class, so a screen that does not itself
        // declare mPopupMenu throws NoSuchFieldException here.
        Field field = screen.getClass().getDeclaredField("mPopupMenu");
        field.setAccessible(true);
        PopupMenu menu = (PopupMenu) field.get(screen);
        // A screen that has not shown a pop-up yet gives null.
        return menu == null ? null : menu.getMenu();
    }

    /** Types into a focused field and waits for the pop-up whose first entry is first. */
    static Menu lookUp(Activity form, int id, String typed, String first) throws Exception {
        View field = form.findViewById(id);
        // The field is focused before typing, as the user's cursor would be in it.
        field.requestFocus();
        type(field, typed);
        // The check on the first title keeps a menu left over from an earlier lookup from passing
        // the wait; the field may still hold that old menu.
        waitFor("the pop-up of " + typed, () -> popup(form) != null && first.equals(popup(form).getItem(0).getTitle().toString()));
        return popup(form);
    }

    static void pick(Menu menu, int i) {
        // Runs the item's action by its id with no flags, as a tap on the entry does.
        menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        shadowOf(getMainLooper()).idle();
    }

    static Activity_PDinfo newOrderForm() throws Exception {
        // The form gets only the order-tab extras, so it starts with no items picked.
        return open(Activity_PDinfo.class, fromOrderTab(Activity_PDinfo.class));
    }

    /** Verify: waits for the sample types, ticks the first recommended one and submits; the dialog that shows. */
    static Dialog pickSampleTypeAndSubmit(Activity verify) throws Exception {
        AdapterView<?> grid = verify.findViewById(R.id.mgv_jianyi);
        // The sample-type grid gets its adapter only after the types load.
        waitFor("the sample types", () -> grid.getAdapter() != null);
        tapRow(grid, 0);
        click(verify.findViewById(R.id.ensure));
        // The latest dialog is checked by type, so a progress or other dialog shown meanwhile does
        // not end the wait.
        waitFor("the submit's answer", () -> ShadowDialog.getLatestDialog() instanceof MyDialogForWarning);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newOrderFromTheOrderTabIsSubmittedAndWaitsForReview() throws Exception {
        Activity host = orderTab();
        // Tapping the entry only starts the form; the intent is then taken from the
        // started-activity queue and opened by hand.
        click(host.findViewById(R.id.tv_new_order));
        Activity_PDinfo form = open(Activity_PDinfo.class, nextStartedActivity());
        fillForm(form, "钱七");
        fillDoctor(form);
        // p_name moves the filled form on to the item picker, which receives the form's data.
        click(form.findViewById(R.id.p_name));
        Intent pickItems = nextStartedActivity();
        assertOpens(Activity_project_demo.class, pickItems);

        Activity_project_demo picker = open(Activity_project_demo.class, pickItems);
        AdapterView<?> list = picker.findViewById(R.id.lv_project);
        // One list shows each level in turn: the categories, then the tapped category's groups,
        // then the group's items, so each tap is waited on by the new first name.
        waitFor("the categories", () -> "肿瘤基因检测".equals(nameAt(list, 0)));
        tapRow(list, 0);
        waitFor("its groups", () -> "肺癌".equals(nameAt(list, 0)));
        tapRow(list, 0);
        waitFor("its items", () -> "EGFR基因突变检测".equals(nameAt(list, 0)));
        tapRow(list, 0);
        // Ticking the item updates the count on the next button.
        assertEquals("共选择了1个项目,点击确定", ((TextView) picker.findViewById(R.id.tv_next)).getText().toString());
        click(picker.findViewById(R.id.tv_next));
        Intent verifyItems = nextStartedActivity();
        assertOpens(Activity_project_verify_demo.class, verifyItems);

        Dialog done = pickSampleTypeAndSubmit(open(Activity_project_verify_demo.class, verifyItems));
        // The new order is taken as the last row of staffOrders, so this assumes the submit
        // appends to that table.
        JsonObject order = table("staffOrders").get(table("staffOrders").size() - 1).getAsJsonObject();
        // The success dialog shows the order number the back office gave and the patient's name.
        assertEquals(order.get("orderNo").getAsString(), ((TextView) done.findViewById(R.id.ui_tv_warning_message1)).getText().toString());
        assertEquals("钱七", ((TextView) done.findViewById(R.id.ui_tv_warning_name)).getText().toString());
        assertEquals("1001 深圳市宝安区新安路3#楼", order.get("userId").getAsString() + " " + order.get("addr").getAsString());
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        // The item is checked as code, price and sample-type codes; S01 comes from the first
        // recommended sample type ticked on verify.
        assertEquals("T0101 1800 S01", item.get("mainCode").getAsString() + " " + item.get("price").getAsString()
                + " " + item.get("sampleTypeCodeList").getAsString());
    }

    @Test
    public void quickReorderOfARecentItemTakesTheLastOrdersDoctorAndPrice() throws Exception {
        Activity reorder = open(Activity_fast_order_demo.class, fromOrderTab(Activity_fast_order_demo.class));
        AdapterView<?> list = reorder.findViewById(R.id.lv_most_or_last);
        // zhangsan's orders, newest first: BRCA1/2 and EGFR (12-03), EGFR (12-01), lung panel (11-05)
        waitFor("the recent items", () -> "BRCA1/2基因检测".equals(nameAt(list, 0)) && list.getAdapter().getCount() == 3);
        click(reorder.findViewById(R.id.most));
        // EGFR is in two of the orders, so it heads the most-ordered list.
        waitFor("the most ordered items", () -> "EGFR基因突变检测".equals(nameAt(list, 0)));
        click(reorder.findViewById(R.id.last));
        // Going back to recent must reload it with BRCA1/2 first again before its row is tapped.
        waitFor("the recent items again", () -> "BRCA1/2基因检测".equals(nameAt(list, 0)));
        tapRow(list, 0);
        assertEquals("已选择 :1个项目", text(reorder, R.id.tv_sum));
        click(reorder.findViewById(R.id.bt_next));

        Activity_PDinfo form = open(Activity_PDinfo.class, nextStartedActivity());
        // The form fills the doctor and department from the last order of the picked item,
        // asynchronously, so it is waited on.
        waitFor("the last order's doctor", () -> "李华".equals(text(form, R.id.et_d_name)));
        assertEquals("乳腺外科", text(form, R.id.et_department));
        fillForm(form, "钱七");
        click(form.findViewById(R.id.p_name));
        // The quick reorder carries its item, so the form goes straight to verify and skips the
        // item picker.
        Activity_project_verify_demo verify = open(Activity_project_verify_demo.class, nextStartedActivity());
        AdapterView<?> items = verify.findViewById(R.id.lv_project_verify);
        waitFor("the sample types", () -> ((AdapterView<?>) verify.findViewById(R.id.mgv_jianyi)).getAdapter() != null);
        // the reordered item is ticked by tapping its name; its last sample types S01,S03 are chosen already
        items.getAdapter().getView(0, null, (AbsListView) items).findViewById(R.id.tv_project_name).performClick();
        // Only the patient fields were filled; the doctor came from the last order.
        click(verify.findViewById(R.id.ensure));
        waitFor("the submit's answer", () -> ShadowDialog.getLatestDialog() instanceof MyDialogForWarning);
        JsonObject item = table("staffOrders").get(table("staffOrders").size() - 1).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // The price and the two sample types are taken from the last order of this item, not from
        // a pick on this screen.
        assertEquals("T0102 3200 S01,S03", item.get("mainCode").getAsString() + " " + item.get("price").getAsString()
                + " " + item.get("sampleTypeCodeList").getAsString());
    }

    @Test
    public void patientHospitalIllnessAndDoctorPopUpsFillTheForm() throws Exception {
        Activity_PDinfo form = newOrderForm();
        // The last argument is the pop-up's expected first entry; a second, longer name shows that
        // the typed text is matched as a prefix.
        Menu patients = lookUp(form, R.id.et_p_name, "王丽", "王丽");
        assertEquals("王丽华", patients.getItem(1).getTitle().toString());
        pick(patients, 0);
        // Picking a known patient fills age, address and diagnosis from that patient's record.
        assertEquals("32 广州市天河区体育西路8号 乳腺癌", text(form, R.id.et_p_age) + " " + text(form, R.id.et_p_address)
                + " " + text(form, R.id.et_p_illnessDiagnose));
        // Entry 1, not 0, is picked to show that the chosen entry, not the first, fills the field.
        pick(lookUp(form, R.id.et_hospital, "深圳", "深圳市人民医院"), 1);
        assertEquals("深圳市第二人民医院", text(form, R.id.et_hospital));
        pick(lookUp(form, R.id.et_p_illnessDiagnose, "肺结", "肺结节"), 0);
        assertEquals("肺结节", text(form, R.id.et_p_illnessDiagnose));
        // Doctor entries read name-hospital-department; picking one sets four fields, including
        // the title shown in doctor_orderType.
        pick(lookUp(form, R.id.et_d_name, "陈明", "陈明-深圳市人民医院-肿瘤科"), 1);
        assertEquals("陈明亮 胸外科 广州市第一人民医院 主任医师", text(form, R.id.et_d_name) + " " + text(form, R.id.et_department)
                + " " + text(form, R.id.et_hospital) + " " + text(form, R.id.doctor_orderType));
    }

    @Test
    public void mailingDefaultsCommonAddressAndAnotherSalesperson() throws Exception {
        Activity_PDinfo form = newOrderForm();
        // The mailing contact defaults to the signed-in user, filled after a load.
        waitFor("zhangsan's mailing defaults", () -> "张三".equals(text(form, R.id.et_c_name)));
        assertEquals("报告寄业务员", text(form, R.id.et_p_none));
        View common = form.findViewById(R.id.bt_padding);
        waitFor("the common address button", () -> common.getVisibility() == View.VISIBLE);
        // The first tap fills the common address and turns the button into its re-entry action;
        // the second tap clears the contact again.
        click(common);
        assertEquals("公司前台 075500000001 重新录入", text(form, R.id.et_c_name) + " " + text(form, R.id.et_c_phone)
                + " " + text(form, R.id.bt_padding));
        click(common);
        assertEquals("", text(form, R.id.et_c_name));

        // 王五 takes no centre orders
        type(form.findViewById(R.id.et_p_yewu), "王五");
        // A name that matches no salesperson taking these orders gives a toast instead of a
        // pop-up.
        click(form.findViewById(R.id.bt_yewu));
        toastSaid("请确认姓名是否输入正确");
        type(form.findViewById(R.id.et_p_yewu), "李");
        click(form.findViewById(R.id.bt_yewu));
        // A partial name lists the matching salespersons in the pop-up.
        waitFor("the salespersons", () -> popup(form) != null && "李四".equals(popup(form).getItem(0).getTitle().toString()));
        pick(popup(form), 0);
        assertEquals("李四", text(form, R.id.et_p_yewu));
        // Picking another salesperson reloads the common address, and the button hides when that
        // person has none.
        waitFor("李四 has no common address", () -> common.getVisibility() == View.GONE);
    }

    @Test
    public void formStopsAtTheFirstMissingOrWrongField() throws Exception {
        Activity_PDinfo form = newOrderForm();
        // The checks run in a fixed order, and each tap below fixes only the field the previous
        // toast named.
        type(form.findViewById(R.id.et_p_phone), "12812345678");
        click(form.findViewById(R.id.p_name));
        toastSaid("请检查患者手机号");
        fillForm(form, "钱七");
        // Filling the form again makes the phone valid, so the next stop is the now empty bed id.
        type(form.findViewById(R.id.et_bedId), "");
        click(form.findViewById(R.id.p_name));
        toastSaid("患者信息未填写完整,请重新输入");
        type(form.findViewById(R.id.et_bedId), "8");
        // Tapping the L test type unticks the type selected by default, leaving none.
        click(form.findViewById(R.id.tv_patient_testType_l));
        click(form.findViewById(R.id.p_name));
        toastSaid("请选择检测类型!");
        // K is ticked so the test type is set and the check moves on to the doctor fields.
        click(form.findViewById(R.id.tv_patient_testType_k));
        click(form.findViewById(R.id.p_name));
        toastSaid("请填写医生姓名!");
        type(form.findViewById(R.id.et_d_name), "陈明");
        click(form.findViewById(R.id.p_name));
        toastSaid("请填写医生科室!");
        type(form.findViewById(R.id.et_department), "肿瘤科");
        // With every check passed the form builds a query URL and passes it on in the started
        // intent's "url" extra.
        click(form.findViewById(R.id.tv_woman));
        click(form.findViewById(R.id.p_name));
        String url = nextStartedActivity().getStringExtra("url");
        // Each value is matched together with the following "&", so a longer value with the same
        // start would not pass.
        assertEquals(true, url.contains("patient_gender=2&") && url.contains("patient_testType=K&") && url.contains("userId=1001&"));
        // back on the form, the gender is unticked: the submit stops instead of sending the last one
        click(form.findViewById(R.id.tv_woman));
        click(form.findViewById(R.id.p_name));
        toastSaid("请完善患者所有必填信息!");
    }

    @Test
    public void theLastPickedPatientsTestTypeAndThePickedDoctorsTitleAreSent() throws Exception {
        Activity_PDinfo form = newOrderForm();
        // Two patients are picked in turn; the URL must carry the test type of the second, not the
        // first.
        pick(lookUp(form, R.id.et_p_name, "孙芳", "孙芳"), 0);
        pick(lookUp(form, R.id.et_p_name, "王丽", "王丽"), 0);
        pick(lookUp(form, R.id.et_d_name, "陈明", "陈明-深圳市人民医院-肿瘤科"), 1);
        // fillForm retypes the patient fields afterwards, but the test type set by the pick stays.
        fillForm(form, "王丽");
        click(form.findViewById(R.id.p_name));
        String url = nextStartedActivity().getStringExtra("url");
        // The doctor's title is sent as the code 4 for the second doctor entry.
        assertEquals(true, url.contains("patient_testType=L&") && url.contains("doctor_jobPosition=4&"));
    }

    @Test
    public void changingAWomansSubmittedOrderKeepsItsNumberAndGender() throws Exception {
        // The "change" function makes the order list open an order for editing.
        Activity orders = open(Activity_view_with_time.class, fromOrderTab(Activity_view_with_time.class).putExtra("function", "change"));
        AdapterView<?> list = orders.findViewById(R.id.lv_info);
        waitFor("zhangsan's orders", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The list order is not fixed, so the row is found by its order number.
        int row = 0;
        while (!"SO20261203002".equals(((com.tellator.www.yyb.bean_askme.ViewProject) list.getAdapter().getItem(row)).getOrderNo())) row++;
        tapRow(list, row);
        Intent showDetail = nextStartedActivity();
        // a device parcels the extras at once; here the list is the one view_with_time clears after starting
        showDetail.putExtra("mList_view_detail", new ArrayList<>(java.util.Arrays.asList("肿瘤基因检测@BRCA1/2基因检测@3200@S01")));
        Activity detail = open(com.tellator.www.yyb.activity_askme.Activity_view_detail.class, showDetail);
        click(detail.findViewById(R.id.bt_change));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // The form opens already filled from the order being changed.
        Activity_PDinfo form = open(Activity_PDinfo.class, nextStartedActivity());
        assertEquals("王丽 乳腺外科", text(form, R.id.et_p_name) + " " + text(form, R.id.et_department));
        type(form.findViewById(R.id.et_p_age), "33");
        click(form.findViewById(R.id.p_name));
        Intent verifyItems = nextStartedActivity();
        // The order number travels on to verify, so the submit changes this order instead of
        // creating one.
        assertEquals("SO20261203002", verifyItems.getStringExtra("orderNo"));
        Activity_project_verify_demo verify = open(Activity_project_verify_demo.class, verifyItems);
        AdapterView<?> items = verify.findViewById(R.id.lv_project_verify);
        waitFor("the sample types", () -> ((AdapterView<?>) verify.findViewById(R.id.mgv_jianyi)).getAdapter() != null);
        // Tapping every item's name ticks each one for the submit.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            items.getAdapter().getView(i, null, (AbsListView) items).findViewById(R.id.tv_project_name).performClick();
        }
        pickSampleTypeAndSubmit(verify);
        JsonObject order = backOfficeOrder("SO20261203002");
        // The age typed here replaces the old one, while gender 2 comes from the stored order and
        // was never touched; 2 is the number of items the order keeps.
        assertEquals("33 2 2", order.get("age").getAsString() + " " + order.get("gender").getAsString() + " "
                + order.getAsJsonArray("items").size());
        // The table size is checked so a change that appended a new order would fail.
        assertEquals(5, table("staffOrders").size());
    }

    static JsonObject backOfficeOrder(String orderNo) throws Exception {
        // Linear scan by order number; null when no row matches.
        for (com.google.gson.JsonElement order : table("staffOrders")) {
            if (orderNo.equals(order.getAsJsonObject().get("orderNo").getAsString())) return order.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void guideOrderTakesTheGuideItemsPricesToVerify() throws Exception {
        // as Activity_web_zhinan puts them for a guide page "...?type=0&code=T0101,T0201"
        Intent guide = fromOrderTab(Activity_PDinfo_JZYX.class);
        // The extras list the guide's codes and names; the form must still load each item's price
        // itself.
        guide.putExtra("zhinan", "zhinan").putExtra("zhinanCode", "T0101,T0201").putExtra("zhinanNamelist",
                new ArrayList<>(java.util.Arrays.asList(new com.tellator.www.yyb.bean_askme.zhinanName("EGFR基因突变检测", "T0101"),
                        new com.tellator.www.yyb.bean_askme.zhinanName("高血压用药基因检测", "T0201"))));
        Activity confirm = open(Activity_PDinfo_JZYX.class, guide);
        assertEquals("已选择 :2个项目", text(confirm, R.id.tv_sum));
        click(confirm.findViewById(R.id.bt_next));

        Activity_PDinfo form = open(Activity_PDinfo.class, nextStartedActivity());
        // The loaded prices are read from the form's private mZhiNanList because no view shows
        // them.
        Field guideItems = Activity_PDinfo.class.getDeclaredField("mZhiNanList");
        guideItems.setAccessible(true);
        // The wait ends only once both guide items are in the list, so the submit below carries
        // both prices.
        waitFor("the guide items' prices", () -> guideItems.get(form) != null && ((java.util.List<?>) guideItems.get(form)).size() == 2);
        fillForm(form, "钱七");
        fillDoctor(form);
        click(form.findViewById(R.id.p_name));
        Intent verifyItems = nextStartedActivity();
        assertOpens(Activity_project_verify_demo.class, verifyItems);
        // The guide items reach verify in mCheckLastProject, in the order of the codes.
        java.util.List<?> picked = (java.util.List<?>) verifyItems.getSerializableExtra("mCheckLastProject");
        // Each item's price is the catalog guide price: 1800 for T0101 and 980 for T0201.
        assertEquals("T0101 1800 T0201 980", ((LastProject) picked.get(0)).getCode() + " " + ((LastProject) picked.get(0)).getPrice()
                + " " + ((LastProject) picked.get(1)).getCode() + " " + ((LastProject) picked.get(1)).getPrice());
    }


    /** Verify as the item picker opens it, for the picked catalog items. */
    static Intent verifyOf(String... codes) throws Exception {
        // Each code is looked up in the testItems table and its row turned into a Project with
        // Gson, in the order given.
        ArrayList<Project> picked = new ArrayList<>();
        for (String code : codes) {
            picked.add(new com.google.gson.Gson().fromJson(backOfficeRow("testItems", "code", code), Project.class));
        }
        // Besides the picked items, verify gets the patient name, an empty map and the base submit
        // URL, the extras the picker passes on.
        return fromOrderTab(Activity_project_verify_demo.class).putExtra("mProject_list", picked).putExtra("name", "钱七")
                .putExtra("map", new java.util.HashMap<String, String>())
                .putExtra("url", "https://iam.sample.example:8444/AjaxSellOrder/Insert.cspx?patient_name=钱七&userId=1001");
    }

    static JsonObject backOfficeRow(String table, String field, String value) throws Exception {
        // Returns the first row whose field equals value, or null.
        for (com.google.gson.JsonElement row : table(table)) {
            if (value.equals(row.getAsJsonObject().get(field).getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void verifyOffersEveryItemsSampleTypesAndHoldsTheGuidePrice() throws Exception {
        Activity_project_verify_demo verify = open(Activity_project_verify_demo.class, verifyOf("T0101", "T0201"));
        AdapterView<?> grid = verify.findViewById(R.id.mgv_jianyi);
        waitFor("the sample types", () -> grid.getAdapter() != null);
        // EGFR takes 全血 or 组织切片, the blood-pressure test 血浆 or 口腔拭子
        assertEquals(4, grid.getAdapter().getCount());
        AdapterView<?> items = verify.findViewById(R.id.lv_project_verify);
        // Row 1's own grid lists only its item's two sample types.
        assertEquals(2, ((AdapterView<?>) items.getAdapter().getView(1, null, (AbsListView) items).findViewById(R.id.mlv)).getAdapter().getCount());
        click(verify.findViewById(R.id.ensure));
        // Ensure with no sample type ticked stops with a toast.
        toastSaid("请至少选择一种样本类型!");
        tapRow(grid, 0);
        click(verify.findViewById(R.id.tv_choose_stype));
        // Entry 5 of the full sample-type pop-up adds S06 to the S01 ticked in the grid.
        pick(popup(verify), 5);
        ((TextView) items.getAdapter().getView(0, null, (AbsListView) items).findViewById(R.id.et_p_price)).setText("1500");
        click(verify.findViewById(R.id.ensure));
        // Ticked rows are checked against their guide price: 1500 is below 1800 and is refused.
        toastSaid("EGFR基因突变检测的价格不能低于指导价1800.0元");
        ((TextView) items.getAdapter().getView(0, null, (AbsListView) items).findViewById(R.id.et_p_price)).setText("2000");
        // an unticked row's price is not asked for
        View second = items.getAdapter().getView(1, null, (AbsListView) items);
        // Tapping the name unticks the second row, which was ticked by default.
        second.findViewById(R.id.tv_project_name).performClick();
        ((TextView) second.findViewById(R.id.et_p_price)).setText("990");
        click(verify.findViewById(R.id.ensure));
        waitFor("the submit's answer", () -> ShadowDialog.getLatestDialog() instanceof MyDialogForWarning);
        JsonObject order = table("staffOrders").get(table("staffOrders").size() - 1).getAsJsonObject();
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        // Only the ticked first item is sent, with price 2000 and the two sample types joined in
        // pick order.
        assertEquals("1 2000 S01,S06", order.getAsJsonArray("items").size() + " " + item.get("price").getAsString()
                + " " + item.get("sampleTypeCodeList").getAsString());
    }

    @Test
    public void aRefusedSubmitSaysSoAndShowsNoOrder() throws Exception {
        // the order has been reviewed already, so its change is refused with "false"
        Activity_project_verify_demo verify = open(Activity_project_verify_demo.class,
                verifyOf("T0201").putExtra("orderNo", "SO20261120003"));
        AdapterView<?> grid = verify.findViewById(R.id.mgv_jianyi);
        waitFor("the sample types", () -> grid.getAdapter() != null);
        tapRow(grid, 0);
        click(verify.findViewById(R.id.ensure));
        // A refused submit shows the same toast as a network failure.
        toastSaid("提交失败,请检查网络!");
        // The success dialog must not show.
        assertEquals(false, ShadowDialog.getLatestDialog() instanceof MyDialogForWarning);
    }

    @Test
    public void pinyinSearchTicksAnItemAndItsDetailShows() throws Exception {
        Activity_project_demo picker = open(Activity_project_demo.class, fromOrderTab(Activity_project_demo.class)
                .putExtra("name", "钱七").putExtra("url", "https://iam.sample.example:8444/AjaxSellOrder/Insert.cspx?patient_name=钱七"));
        AdapterView<?> list = picker.findViewById(R.id.lv_project);
        waitFor("the categories", () -> "肿瘤基因检测".equals(nameAt(list, 0)));
        View search = picker.findViewById(R.id.et_search);
        search.requestFocus();
        // The search matches letter initials as well as Chinese text, narrowing the list to one
        // item each time.
        type(search, "tdl");
        waitFor("the statin test", () -> "他汀类用药基因检测".equals(nameAt(list, 0)) && list.getAdapter().getCount() == 1);
        search.requestFocus();
        // Focus is asked for again before the second search.
        type(search, "肺癌");
        waitFor("the lung panel", () -> "肺癌多基因检测".equals(nameAt(list, 0)) && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, (AbsListView) list);
        // No looper idle is needed here; the count on the button is checked at once.
        list.performItemClick(row, 0, 0);
        assertEquals("共选择了1个项目,点击确定", text(picker, R.id.tv_next));
        // The detail link is on the same row view, so it opens the item's detail screen without
        // leaving the picker.
        row.findViewById(R.id.tv_detail).performClick();
        Activity detail = open(com.tellator.www.yyb.activity_askme.Activity_project_detail.class, nextStartedActivity());
        // The detail loads asynchronously; the test cycle is waited for, then the other fields are
        // read.
        waitFor("the detail", () -> "10个工作日".equals(text(detail, R.id.tv_testCycle)));
        assertEquals("肺癌相关多基因联合检测 无特殊说明", text(detail, R.id.tv_detail) + " " + text(detail, R.id.tv_sampleType));
    }
}
