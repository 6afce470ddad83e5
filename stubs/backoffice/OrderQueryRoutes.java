/* Stand-in back office (see BackOffice): the staff app's order search, detail, status, tracking and invoice routes. */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class OrderQueryRoutes {

    /** The list labels of statusNo "1".."4". */
    private static final String[] STATUS = {"暂无信息", "已提交", "已初审", "已终审", "完成报告"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final BackOffice office) {
        // one path for several queries, told apart by their params: the invoice (viewRoleId 101..107) and
        // all-orders (1..7) lists, the reorder templates (itemCodeList), one order's rows (isCheck=1, orderNo;
        // with isBack=1 only while approved), and the signed-in user's orders (isview=1, narrowed by orderNo,
        // patientName or date)
        office.route("/AjaxSellOrder/Get.cspx", (params, session) -> {
            if (params.containsKey("viewRoleId")) {
                return roleList(office, params, session);
            }
            if (params.containsKey("itemCodeList")) {
                return StaffOrderRoutes.lastOrders(office, params, session);
            }
            String user = userId(office, session);
            JsonArray rows = new JsonArray();
            for (JsonObject order : orders(office)) {
                boolean match = "1".equals(params.get("isCheck"))
                        ? BackOffice.str(order, "orderNo").equals(params.get("orderNo"))
                        && (!"1".equals(params.get("isBack")) || BackOffice.str(order, "statusNo").equals("2"))
                        : !user.isEmpty() && BackOffice.str(order, "userId").equals(user)
                        && has(order, "orderNo", params.get("orderNo")) && has(order, "patient_name", params.get("patientName"))
                        && within(order, "submitTime", params.get("date"), params.get("date"));
                if (match) {
                    rows.addAll(viewRows(office, order));
                }
            }
            return BackOffice.rows(rows, rows.size());
        });
        // the advanced search's look-ups, rows {name, code} whose name or code holds key ("false" when none):
        // GetType sys_product, sys_category_dept, sys_mainItem_dept (the item tree's three levels), sys_dept
        // (test sites), or functionName userBelong (centres); and its results (functionName SuperSelectResult)
        office.route("/AjaxgetSelect/Get.cspx", (params, session) -> {
            if ("SuperSelectResult".equals(params.get("functionName"))) {
                return search(office, params);
            }
            String type = "userBelong".equals(params.get("functionName")) ? "userBelong" : String.valueOf(params.get("GetType"));
            int level = Arrays.asList("sys_product", "sys_category_dept", "sys_mainItem_dept").indexOf(type);
            String table = level >= 0 ? "testItems" : type.equals("sys_dept") ? "testSites" : type.equals("userBelong") ? "centres" : null;
            if (table == null) {
                return "false";
            }
            String key = params.containsKey("key") ? params.get("key") : "";
            JsonArray rows = new JsonArray();
            for (JsonElement element : office.table(table)) {
                JsonObject row = element.getAsJsonObject();
                if ((level < 0 || BackOffice.str(row, "levelIndex").equals(String.valueOf(level)))
                        && (BackOffice.str(row, "name") + " " + BackOffice.str(row, "code")).contains(key)) {
                    JsonObject found = new JsonObject();
                    found.addProperty("name", BackOffice.str(row, "name"));
                    found.addProperty("code", BackOffice.str(row, "code"));
                    rows.add(found);
                }
            }
            return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
        });
        // the four steps of one order: "false" when there is no such order
        office.route("/AjaxSellOrder/GetOrderState.cspx", (params, session) -> {
            JsonObject order = office.find("staffOrders", "orderNo", params.get("orderNo"));
            if (order == null) {
                return "false";
            }
            JsonObject state = new JsonObject();
            for (String field : new String[]{"statusNo", "submitTime", "checkTime", "checkTime_BT", "finishTime", "finishTime_BT"}) {
                state.addProperty(field, BackOffice.str(order, field));
            }
            JsonArray rows = new JsonArray();
            rows.add(state);
            return BackOffice.rows(rows, 1);
        });
        // "<not yet in the lab>,<without a report>" of the signed-in user's orders
        office.route("/AjaxSellOrder/GetSummary.cspx", (params, session) ->
                waiting(office, session, 3).size() + "," + waiting(office, session, 4).size());
        office.route("/AjaxSellOrder/GetNotChecked.cspx", (params, session) -> {
            JsonArray rows = waiting(office, session, 3);
            return BackOffice.rows(rows, rows.size());
        });
        office.route("/AjaxSellOrder/GetNotFinished.cspx", (params, session) -> {
            JsonArray rows = waiting(office, session, 4);
            return BackOffice.rows(rows, rows.size());
        });
        // withdraws a submitted order: it is gone from later reads
        office.route("/AjaxSellOrder/Del.cspx", (params, session) -> {
            JsonObject order = office.find("staffOrders", "orderNo", params.get("orderNo"));
            if (order == null || !BackOffice.str(order, "statusNo").equals("1")) {
                return "false";
            }
            office.table("staffOrders").remove(order);
            return "true";
        });
        // approves a submitted order (statusNo 1 -> 2, checked now); the reply holds its rows
        office.route("/AjaxSellOrder/Check.cspx", (params, session) -> {
            JsonObject order = office.find("staffOrders", "orderNo", params.get("orderNo"));
            if (order == null || !BackOffice.str(order, "statusNo").equals("1")) {
                return "false";
            }
            order.addProperty("statusNo", "2");
            order.addProperty("checkTime", LocalDateTime.now().format(TIME));
            JsonArray rows = viewRows(office, order);
            return BackOffice.rows(rows, rows.size());
        });
        // takes an approval back (statusNo 2 -> 1), keeping the reason
        office.route("/AjaxSellOrder/Back.cspx", (params, session) -> {
            JsonObject order = office.find("staffOrders", "orderNo", params.get("orderNo"));
            if (order == null || !BackOffice.str(order, "statusNo").equals("2")) {
                return "false";
            }
            order.addProperty("statusNo", "1");
            order.addProperty("checkTime", "");
            order.addProperty("backReason", params.get("reason"));
            return "true";
        });
    }

    /** The signed-in staff user's id, from the login cookie; "" when nobody is signed in. */
    static String userId(BackOffice office, BackOffice.Session session) {
        return BackOffice.str(office.find("staffUsers", "username", session.staffUsername), "userId");
    }

    /** The staff orders, newest first. */
    static List<JsonObject> orders(BackOffice office) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : office.table("staffOrders")) {
            orders.add(order.getAsJsonObject());
        }
        orders.sort((a, b) -> BackOffice.str(b, "submitTime").compareTo(BackOffice.str(a, "submitTime")));
        return orders;
    }

    /** An order's rows as the app reads them: one per package and item name, each with the order's fields. */
    static JsonArray viewRows(BackOffice office, JsonObject order) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : order.has("items") ? order.getAsJsonArray("items") : new JsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject names = office.find("testItems", "code", BackOffice.str(item, "mainCode"));
            JsonArray itemNames = names != null && names.has("itemNames") ? names.getAsJsonArray("itemNames") : null;
            for (int i = 0; i < (itemNames == null ? 1 : itemNames.size()); i++) {
                JsonObject row = new JsonObject();
                for (Map.Entry<String, JsonElement> field : order.entrySet()) {
                    if (!field.getKey().equals("items")) row.add(field.getKey(), field.getValue());
                }
                for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                    row.add(field.getKey(), field.getValue());
                }
                row.addProperty("item_name", itemNames == null ? BackOffice.str(item, "mainName") : itemNames.get(i).getAsString());
                rows.add(row);
            }
        }
        return rows;
    }

    /** Empty or absent text matches every order. */
    private static boolean has(JsonObject order, String field, String text) {
        return text == null || BackOffice.str(order, field).contains(text);
    }

    /** A date as the app sends it, "2026-12-1" or "2026-12-01"; null when not given. */
    private static LocalDate day(String text) {
        return text == null || text.isEmpty() ? null : LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    /**
     * The advanced search's page of orders: by product line, category and item (codes of the item tree), test
     * site, centre (userAreaCode), salesman, doctor, patient (patientId holds the name), order number, test and
     * order type, and order, approval and report date ranges; "false" when none.
     */
    private static String search(BackOffice office, Map<String, String> params) {
        JsonArray found = new JsonArray();
        for (JsonObject order : orders(office)) {
            boolean item = false;
            for (JsonElement element : order.has("items") ? order.getAsJsonArray("items") : new JsonArray()) {
                JsonObject main = office.find("testItems", "code", BackOffice.str(element.getAsJsonObject(), "mainCode"));
                JsonObject category = office.find("testItems", "code", BackOffice.str(main, "parentCode"));
                item |= is(params.get("mainItem"), BackOffice.str(main, "code")) && is(params.get("category"), BackOffice.str(category, "code"))
                        && is(params.get("productCode"), BackOffice.str(category, "parentCode"));
            }
            if (item && is(params.get("testAreaCode"), BackOffice.str(order, "testAreaCode"))
                    && is(params.get("userAreaCode"), BackOffice.str(order, "customerCode"))
                    && is(params.get("testType"), BackOffice.str(order, "testType")) && is(params.get("orderType"), BackOffice.str(order, "orderType"))
                    && has(order, "fullname", params.get("userName")) && has(order, "doctor_name", params.get("docName"))
                    && has(order, "patient_name", params.get("patientId")) && has(order, "orderNo", params.get("orderNo"))
                    && within(order, "submitTime", params.get("submitTime"), params.get("submitEnd"))
                    && within(order, "checkTime", params.get("checkTime"), params.get("checkTimeEnd"))
                    && within(order, "finishTime", params.get("finishTime"), params.get("finishTimeEnd"))) {
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", BackOffice.str(order, "orderNo"));
                row.addProperty("patName", BackOffice.str(order, "patient_name"));
                row.addProperty("submitTime", BackOffice.str(order, "submitTime"));
                row.addProperty("statusNo", BackOffice.str(order, "statusNo"));
                found.add(row);
            }
        }
        JsonArray page = BackOffice.page(found, BackOffice.intParam(params, "page", 1), BackOffice.intParam(params, "pagesize", 10));
        return page.size() == 0 ? "false" : BackOffice.rows(page, found.size());
    }

    /** An empty or absent code matches every value. */
    private static boolean is(String code, String value) {
        return code == null || code.isEmpty() || code.equals(value);
    }

    /** Whether the order's time lies in the date range; with no range, every order does. */
    private static boolean within(JsonObject order, String field, String from, String to) {
        LocalDate start = day(from);
        LocalDate end = day(to);
        String time = BackOffice.str(order, field);
        if (start == null && end == null) return true;
        if (time.isEmpty()) return false;
        LocalDate date = LocalDate.parse(time.substring(0, 10));
        return (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end));
    }

    /** The signed-in user's orders below the given status, with how long each has waited since it was submitted. */
    private static JsonArray waiting(BackOffice office, BackOffice.Session session, int below) {
        String user = userId(office, session);
        JsonArray rows = new JsonArray();
        for (JsonObject order : orders(office)) {
            if (user.isEmpty() || !BackOffice.str(order, "userId").equals(user)
                    || Integer.parseInt(BackOffice.str(order, "statusNo")) >= below) {
                continue;
            }
            Duration waited = Duration.between(LocalDateTime.parse(BackOffice.str(order, "submitTime"), TIME), LocalDateTime.now());
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", BackOffice.str(order, "orderNo"));
            row.addProperty("name", BackOffice.str(order, "patient_name"));
            row.addProperty("dateCount", waited.toDays());
            row.addProperty("hourCount", waited.toHours() % 24);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The orders a role sees, a page of them: 2 the user's own, 4 the centre orders, 7 the agency orders, 1 all;
     * 100 more asks for the invoice list, which holds the orders that want an invoice, with their invoice.
     * Narrowed by submit dates (startDate, endDate), salesman (name), orderNo and patientName.
     */
    private static String roleList(BackOffice office, Map<String, String> params, BackOffice.Session session) {
        int role = BackOffice.intParam(params, "viewRoleId", 1);
        boolean invoices = role > 100;
        String user = userId(office, session);
        JsonArray found = new JsonArray();
        for (JsonObject order : orders(office)) {
            String type = BackOffice.str(order, "orderType");
            if (user.isEmpty() || role % 100 == 2 && !BackOffice.str(order, "userId").equals(user)
                    || role % 100 == 4 && !type.equals("30-Cxx-01") || role % 100 == 7 && !type.equals("30-Cxx-02")
                    || invoices && !BackOffice.str(order, "isInvoice").equals("1")
                    || !has(order, "fullname", params.get("name")) || !has(order, "orderNo", params.get("orderNo"))
                    || !has(order, "patient_name", params.get("patientName"))
                    || !within(order, "submitTime", params.get("startDate"), params.get("endDate"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", BackOffice.str(order, "orderNo"));
            row.addProperty("patientName", BackOffice.str(order, "patient_name"));
            row.addProperty("fullname", BackOffice.str(order, "fullname"));
            if (invoices) {
                JsonObject invoice = office.find("staffInvoices", "orderNo", BackOffice.str(order, "orderNo"));
                int sum = 0;
                for (JsonElement item : order.getAsJsonArray("items")) {
                    sum += Integer.parseInt(BackOffice.str(item.getAsJsonObject(), "price"));
                }
                row.addProperty("submitTime", BackOffice.str(order, "submitTime").substring(0, 16));
                row.addProperty("priceSum", String.valueOf(sum));
                row.addProperty("status", invoice == null ? "未开票" : BackOffice.str(invoice, "status"));
                for (String field : new String[]{"invoiceTime", "realPriceSum", "invoicePriceSum", "invoiceSn"}) {
                    row.addProperty(field, BackOffice.str(invoice, field));
                }
            } else {
                row.addProperty("submitTime", BackOffice.str(order, "submitTime"));
                row.addProperty("status", STATUS[Integer.parseInt(BackOffice.str(order, "statusNo"))]);
                row.addProperty("checkTime", BackOffice.str(order, "checkTime"));
                row.addProperty("finishTime", BackOffice.str(order, "finishTime"));
            }
            found.add(row);
        }
        return BackOffice.rows(BackOffice.page(found, BackOffice.intParam(params, "page", 1),
                BackOffice.intParam(params, "pageSize", 20)), found.size());
    }
}
