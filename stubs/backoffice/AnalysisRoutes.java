/*
 * Stand-in back office (see BackOffice): the staff app's order-analysis, ranking and sales-summary routes.
 * Every figure is counted and summed from the staff app's orders ("staffOrders": dated by submitTime, an
 * order's amount is the sum of its items' prices, its branch centre is customerCode) and the branch centres
 * ("centres": code, shortName, name and the subsidiary each belongs to).
 */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AnalysisRoutes {

    /** Dates as the app's pickers write them ("2026-3-5"), padded ones too. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

    static void register(final BackOffice office) {
        // rankings in the period (dateType d|m|y, else startDate..endDate): 1 test items by category,
        // 4 by item, 5/7 persons by amount/orders, 6/8 centres by amount/orders; 9 every centre, "1" when it has orders
        office.route("/AjaxCountAndSum/Get.cspx", (params, session) -> {
            String type = String.valueOf(params.get("type"));
            List<JsonObject> orders = orders(office, params.get("dateType"), params.get("startDate"), params.get("endDate"));
            JsonArray rows = new JsonArray();
            if (type.equals("9")) {
                for (JsonElement centre : office.table("centres")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("deptName", BackOffice.str(centre.getAsJsonObject(), "name"));
                    row.addProperty("haveOrder", select(orders, "customerCode", BackOffice.str(centre.getAsJsonObject(), "code")).isEmpty() ? "0" : "1");
                    rows.add(row);
                }
                return answer(rows);
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            Map<String, BigDecimal> values = new LinkedHashMap<>();
            for (JsonObject order : orders) {
                String centre = BackOffice.str(office.find("centres", "code", BackOffice.str(order, "customerCode")), "name");
                if (type.equals("1") || type.equals("4")) {
                    for (JsonElement item : order.getAsJsonArray("items")) {
                        String name = BackOffice.str(item.getAsJsonObject(), type.equals("1") ? "category" : "mainName");
                        add(groups, values, name, BigDecimal.ONE, "itemName", name);
                    }
                } else if (type.equals("5") || type.equals("7")) {
                    add(groups, values, BackOffice.str(order, "userId"), type.equals("5") ? amount(order) : BigDecimal.ONE,
                            "deptName", centre, "fullname", BackOffice.str(order, "fullname"));
                } else if ((type.equals("6") || type.equals("8")) && !centre.isEmpty()) {
                    add(groups, values, centre, type.equals("6") ? amount(order) : BigDecimal.ONE, "deptName", centre);
                }
            }
            List<String> ranked = new ArrayList<>(groups.keySet());
            ranked.sort((a, b) -> values.get(b).compareTo(values.get(a)));
            for (String key : ranked) {
                groups.get(key).addProperty("num", type.equals("5") || type.equals("6") ? money(values.get(key)) : values.get(key).toPlainString());
                rows.add(groups.get(key));
            }
            return answer(rows);
        });
        // the order-analysis dashboard: orders, test items and amount of each group in the period
        // (dateType d|m|y, else startDate..endDate) and centre (userAreaCode), and four head counts
        office.route("/AjaxCount/Get.cspx", (params, session) -> {
            List<JsonObject> orders = new ArrayList<>();
            String area = params.get("userAreaCode");
            for (JsonObject order : orders(office, params.get("dateType"), params.get("startDate"), params.get("endDate"))) {
                if (area == null || area.isEmpty() || area.equals(BackOffice.str(order, "customerCode"))) orders.add(order);
            }
            List<JsonObject> local = new ArrayList<>();
            List<JsonObject> outside = new ArrayList<>();
            List<JsonObject> other = new ArrayList<>();
            for (JsonObject order : orders) {
                String city = BackOffice.str(office.find("centres", "code", BackOffice.str(order, "customerCode")), "shortName");
                (!city.isEmpty() && BackOffice.str(order, "hospital").contains(city) ? local : outside).add(order);
                if (!Arrays.asList("1", "2", "3", "4").contains(BackOffice.str(order, "statusNo"))) other.add(order);
            }
            JsonArray rows = new JsonArray();
            rows.add(figures("listAll", "", orders));
            for (JsonElement orderType : office.table("orderTypes")) {
                rows.add(figures("listType", BackOffice.str(orderType.getAsJsonObject(), "name"),
                        select(orders, "orderType", BackOffice.str(orderType.getAsJsonObject(), "code"))));
            }
            for (String testType : new String[]{"L", "H", "K"}) {
                if (!select(orders, "testType", testType).isEmpty()) {
                    rows.add(figures("testType", testType, select(orders, "testType", testType)));
                }
            }
            rows.add(figures("selectLocalList", "", local));
            rows.add(figures("selectOutputList", "", outside));
            rows.add(figures("FD", "", select(orders, "isInvoice", "1")));
            rows.add(figures("otherList", "", other));
            rows.add(figures("reportCount", "", select(orders, "statusNo", "4")));
            String[][] heads = {{"personList", "userId"}, {"hospitalMes", "hospital"}, {"doctorOffice", "hospital", "office"},
                    {"doctorName", "doctorId"}};
            for (String[] head : heads) {
                Set<String> distinct = new HashSet<>();
                for (JsonObject order : orders) {
                    distinct.add(BackOffice.str(order, head[1]) + "/" + (head.length > 2 ? BackOffice.str(order, head[2]) : ""));
                }
                JsonObject row = new JsonObject();
                row.addProperty("Title", head[0]);
                row.addProperty("countOrderNo", String.valueOf(distinct.size()));
                rows.add(row);
            }
            return BackOffice.rows(rows, rows.size());
        });
        // the dashboard's area filter: the centres whose short or full name holds the key
        office.route("/AjaxTestArea/Get.cspx", (params, session) -> {
            String key = params.get("key") == null ? "" : params.get("key");
            JsonArray rows = new JsonArray();
            for (JsonElement element : office.table("centres")) {
                JsonObject centre = element.getAsJsonObject();
                if (BackOffice.str(centre, "shortName").contains(key) || BackOffice.str(centre, "name").contains(key)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("code", BackOffice.str(centre, "code"));
                    row.addProperty("shortName", BackOffice.str(centre, "shortName"));
                    rows.add(row);
                }
            }
            return answer(rows);
        });
        // isAdmin: this month's and this year's amount of each centre (isDept), subsidiary (isOrg) or person
        // (isPsnt, whose name holds fullname, orders between startDate and endDate); else the logged-in user's
        // year, month, submitted, checked and finished orders: amount, test items and orders of each
        office.route("/AjaxSummary/Get.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            if ("1".equals(params.get("isAdmin"))) {
                boolean person = "1".equals(params.get("isPsnt"));
                String part = "1".equals(params.get("isOrg")) ? "subsidiary" : "name";
                String name = params.get("fullname") == null ? "" : params.get("fullname");
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                Map<String, BigDecimal> years = new LinkedHashMap<>();
                Map<String, BigDecimal> months = new LinkedHashMap<>();
                for (JsonElement centre : person ? new JsonArray() : office.table("centres")) {
                    String key = BackOffice.str(centre.getAsJsonObject(), part);
                    add(groups, years, key, BigDecimal.ZERO, "name", key, "deptCode", part.equals("name") ? BackOffice.str(centre.getAsJsonObject(), "code") : "");
                }
                for (JsonObject order : orders(office, "a", person ? params.get("startDate") : null, person ? params.get("endDate") : null)) {
                    String key = person ? BackOffice.str(order, "userId")
                            : BackOffice.str(office.find("centres", "code", BackOffice.str(order, "customerCode")), part);
                    if (person && BackOffice.str(order, "fullname").contains(name)) {
                        add(groups, years, key, BigDecimal.ZERO, "fullname", BackOffice.str(order, "fullname"));
                    }
                    if (groups.containsKey(key)) {
                        years.merge(key, inPeriod(order, "y", null, null) ? amount(order) : BigDecimal.ZERO, BigDecimal::add);
                        months.merge(key, inPeriod(order, "m", null, null) ? amount(order) : BigDecimal.ZERO, BigDecimal::add);
                    }
                }
                List<String> ranked = new ArrayList<>(groups.keySet());
                ranked.sort((a, b) -> years.get(b).compareTo(years.get(a)));
                for (String key : ranked) {
                    groups.get(key).addProperty("sumY", money(years.get(key)));
                    groups.get(key).addProperty("sumM", money(months.getOrDefault(key, BigDecimal.ZERO)));
                    rows.add(groups.get(key));
                }
                return answer(rows);
            }
            JsonObject user = office.find("staffUsers", "username", session.staffUsername);
            if (user == null) {
                return answer(rows);
            }
            String id = BackOffice.str(user, "userId");
            List<JsonObject> mine = select(orders(office, "a", null, null), "userId", id);
            List<JsonObject> checked = select(mine, "statusNo", "2");
            checked.addAll(select(mine, "statusNo", "3"));
            JsonObject row = new JsonObject();
            summary(row, "Year", "Y", select(orders(office, "y", null, null), "userId", id));
            summary(row, "Month", "M", select(orders(office, "m", null, null), "userId", id));
            summary(row, "Submit", "S", select(mine, "statusNo", "1"));
            summary(row, "Check", "C", checked);
            summary(row, "Finish", "F", select(mine, "statusNo", "4"));
            rows.add(row);
            return answer(rows);
        });
    }

    /** My summary's figures of one stage: sum<Stage>, countItem<S> and countOrder<S>. */
    private static void summary(JsonObject row, String stage, String letter, List<JsonObject> orders) {
        JsonObject figures = figures("", "", orders);
        row.addProperty("sum" + stage, figures.get("countPrice").getAsString());
        row.addProperty("countItem" + letter, figures.get("countMain").getAsString());
        row.addProperty("countOrder" + letter, figures.get("countOrderNo").getAsString());
    }

    /** The staff orders in the period: d today, m this month, y this year, else from start to end (each may be empty). */
    private static List<JsonObject> orders(BackOffice office, String dateType, String start, String end) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : office.table("staffOrders")) {
            if (inPeriod(order.getAsJsonObject(), dateType, start, end)) orders.add(order.getAsJsonObject());
        }
        return orders;
    }

    private static boolean inPeriod(JsonObject order, String dateType, String start, String end) {
        LocalDate day = LocalDate.parse(BackOffice.str(order, "submitTime").substring(0, 10));
        LocalDate today = LocalDate.now();
        switch (String.valueOf(dateType)) {
            case "d":
                return day.equals(today);
            case "m":
                return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
            case "y":
                return day.getYear() == today.getYear();
            default:
                return (start == null || start.isEmpty() || !day.isBefore(LocalDate.parse(start, DAY)))
                        && (end == null || end.isEmpty() || !day.isAfter(LocalDate.parse(end, DAY)));
        }
    }

    private static List<JsonObject> select(List<JsonObject> orders, String field, String value) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject order : orders) {
            if (BackOffice.str(order, field).equals(value)) selected.add(order);
        }
        return selected;
    }

    private static BigDecimal amount(JsonObject order) {
        BigDecimal amount = BigDecimal.ZERO;
        for (JsonElement item : order.getAsJsonArray("items")) {
            String price = BackOffice.str(item.getAsJsonObject(), "price");
            amount = price.isEmpty() ? amount : amount.add(new BigDecimal(price));
        }
        return amount;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds value to the group under key, made on first use as a row of the given field/value pairs. */
    private static void add(Map<String, JsonObject> groups, Map<String, BigDecimal> values, String key, BigDecimal value, String... fields) {
        if (!groups.containsKey(key)) {
            JsonObject row = new JsonObject();
            for (int i = 0; i < fields.length; i += 2) {
                row.addProperty(fields[i], fields[i + 1]);
            }
            groups.put(key, row);
            values.put(key, BigDecimal.ZERO);
        }
        values.put(key, values.get(key).add(value));
    }

    /** A dashboard row: Title, otherMess and the orders' count, test items and amount. */
    private static JsonObject figures(String title, String otherMess, List<JsonObject> orders) {
        int items = 0;
        BigDecimal price = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            items += order.getAsJsonArray("items").size();
            price = price.add(amount(order));
        }
        JsonObject row = new JsonObject();
        row.addProperty("Title", title);
        row.addProperty("otherMess", otherMess);
        row.addProperty("countOrderNo", String.valueOf(orders.size()));
        row.addProperty("countMain", String.valueOf(items));
        row.addProperty("countPrice", money(price));
        return row;
    }

    /** The rows, or {"success":false} when there are none: the app then says it has no data. */
    private static String answer(JsonArray rows) {
        if (rows.size() > 0) {
            return BackOffice.rows(rows, rows.size());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.add("rows", rows);
        return reply.toString();
    }
}
