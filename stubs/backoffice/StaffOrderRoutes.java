/* Stand-in back office (see BackOffice): the staff app's new-order, item, review, report-search and training-material routes. */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class StaffOrderRoutes {

    static void register(final BackOffice office) {
        // isMost=0: the items of the user's orders, newest order first; 1: the items ordered most often
        office.route("/AjaxSellOrder/GetMostLastItems.cspx", (params, session) -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject order : ordersOf(office, session)) {
                for (JsonElement item : order.getAsJsonArray("items")) {
                    counts.merge(BackOffice.str(item.getAsJsonObject(), "mainCode"), 1, Integer::sum);
                }
            }
            List<String> codes = new ArrayList<>(counts.keySet());
            if ("1".equals(params.get("isMost"))) codes.sort((a, b) -> counts.get(b) - counts.get(a));
            JsonArray rows = new JsonArray();
            for (String code : codes) {
                JsonObject item = office.find("testItems", "code", code);
                if (item != null) rows.add(item);
            }
            return BackOffice.rows(rows, rows.size());
        });
        // a new order, or (orderNo) the new content of an order not yet reviewed; answers
        // "patientId,doctorId,orderNo,patientName"
        office.route("/AjaxSellOrder/Insert.cspx", (params, session) -> {
            JsonObject order = params.containsKey("orderNo") ? office.find("staffOrders", "orderNo", params.get("orderNo")) : null;
            if (value(params, "patient_name").isEmpty() || !params.containsKey("item_itemId0")
                    || (params.containsKey("orderNo") && (order == null || !"1".equals(BackOffice.str(order, "statusNo"))))) {
                return "false";
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (order == null) {
                order = new JsonObject();
                int next = office.table("staffOrders").size() + 1;
                while (office.find("staffOrders", "orderNo", orderNo(now, next)) != null) next++;
                order.addProperty("orderNo", orderNo(now, next));
                order.addProperty("statusNo", "1");
                order.addProperty("submitTime", now);
                order.addProperty("checkTime", "");
                order.addProperty("finishTime", "");
                office.table("staffOrders").add(order);
            }
            JsonObject patient = save(office, "patients", "P", value(params, "patientId"));
            String[][] patientFields = {{"name", "patient_name"}, {"gender", "patient_gender"}, {"age", "patient_age"},
                    {"addr", "patient_addr"}, {"mobile", "patient_mobile"}, {"illnessDiagnose", "patient_illnessDiagnose"},
                    {"medHistory", "patient_medHistory"}, {"orderType", "patient_orderType"}, {"testType", "patient_testType"},
                    {"reportCount", "patient_reportCount"}, {"postCode", "patient_postCode"}, {"recieveName", "patient_recieveName"},
                    {"recieveAddr", "patient_recieveAddr"}, {"recievePhone", "patient_recievePhone"}};
            for (String[] field : patientFields) patient.addProperty(field[0], value(params, field[1]));
            JsonObject doctor = save(office, "doctors", "D", value(params, "doctorId"));
            String[][] doctorFields = {{"name", "doctor_name"}, {"hospital", "doctor_hospital"}, {"office", "doctor_office"},
                    {"mobile", "doctor_mobile"}, {"jobPosition", "doctor_jobPosition"}};
            for (String[] field : doctorFields) doctor.addProperty(field[0], value(params, field[1]));
            if (office.find("hospitals", "name", value(params, "doctor_hospital")) == null && !value(params, "doctor_hospital").isEmpty()) {
                JsonObject hospital = new JsonObject();
                hospital.addProperty("name", value(params, "doctor_hospital"));
                office.table("hospitals").add(hospital);
            }
            JsonObject seller = office.find("salespersons", "id", value(params, "userId"));
            String[][] orderFields = {{"patient_name", "patient_name"}, {"gender", "patient_gender"}, {"age", "patient_age"},
                    {"addr", "patient_addr"}, {"patient_mobile", "patient_mobile"}, {"illnessDiagnose", "patient_illnessDiagnose"},
                    {"medHistory", "patient_medHistory"}, {"hospital", "doctor_hospital"}, {"hospitalId", "patient_hospitalId"},
                    {"bedId", "patient_bedId"}, {"doctor_name", "doctor_name"}, {"doctor_mobile", "doctor_mobile"},
                    {"office", "doctor_office"}, {"jobPosition", "doctor_jobPosition"}, {"userId", "userId"},
                    {"orderType", "patient_orderType"}, {"testType", "patient_testType"}, {"isInvoice", "patient_isInvoice"},
                    {"isEReport", "patient_isEReport"}, {"reportCount", "patient_reportCount"}, {"postCode", "patient_postCode"},
                    {"recieveName", "patient_recieveName"}, {"recieveAddr", "patient_recieveAddr"},
                    {"recievePhone", "patient_recievePhone"}, {"email", "patient_email"}, {"memo", "patient_memo"}};
            for (String[] field : orderFields) order.addProperty(field[0], value(params, field[1]));
            order.addProperty("patientId", BackOffice.str(patient, "id"));
            order.addProperty("doctorId", BackOffice.str(doctor, "id"));
            order.addProperty("fullname", BackOffice.str(seller, "name"));
            order.addProperty("customerCode", BackOffice.str(seller, "customerCode"));
            order.addProperty("customerName", BackOffice.str(seller, "customerName"));
            JsonArray items = new JsonArray();
            for (int i = 0; params.containsKey("item_itemId" + i); i++) {
                JsonObject catalog = office.find("testItems", "code", params.get("item_itemId" + i));
                JsonObject item = new JsonObject();
                item.addProperty("itemId", order.get("orderNo").getAsString() + "-" + i);
                item.addProperty("mainCode", params.get("item_itemId" + i));
                item.addProperty("mainName", BackOffice.str(catalog, "name"));
                item.addProperty("price", value(params, "item_price" + i));
                item.addProperty("mainPrice", BackOffice.str(catalog, "price"));
                item.addProperty("category", BackOffice.str(office.find("testItems", "code",
                        BackOffice.str(office.find("testItems", "code", BackOffice.str(catalog, "parentCode")), "parentCode")), "name"));
                item.addProperty("sampleTypeCode", BackOffice.str(catalog, "sampleTypeCode"));
                item.addProperty("srcSampleTypeCode", BackOffice.str(catalog, "srcSampleTypeCode"));
                item.addProperty("sampleTypeCodeList", value(params, "item_sampleTypeCode"));
                items.add(item);
            }
            order.add("items", items);
            return String.join(",", BackOffice.str(patient, "id"), BackOffice.str(doctor, "id"),
                    BackOffice.str(order, "orderNo"), BackOffice.str(order, "patient_name"));
        });
        // "patientId,doctorId,userId,orderType" of an order
        office.route("/AjaxSellOrder/GetIds.cspx", (params, session) -> {
            JsonObject order = office.find("staffOrders", "orderNo", params.get("orderNo"));
            return order == null ? "false" : String.join(",", BackOffice.str(order, "patientId"),
                    BackOffice.str(order, "doctorId"), BackOffice.str(order, "userId"), BackOffice.str(order, "orderType"));
        });
        // orders waiting for review, newest first, ten a page, filtered by order number, salesperson or patient
        office.route("/AjaxSellOrder/GetNoList.cspx", (params, session) -> {
            String key = value(params, "selectMessage");
            List<JsonObject> orders = all(office, "staffOrders");
            orders.sort((a, b) -> BackOffice.str(b, "submitTime").compareTo(BackOffice.str(a, "submitTime")));
            JsonArray rows = new JsonArray();
            for (JsonObject order : orders) {
                if (!"1".equals(BackOffice.str(order, "statusNo"))) continue;
                if (!(BackOffice.str(order, "orderNo") + "," + BackOffice.str(order, "fullname") + ","
                        + BackOffice.str(order, "patient_name")).contains(key)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("text", String.join(",", BackOffice.str(order, "customerName"), BackOffice.str(order, "fullname"),
                        BackOffice.str(order, "patient_name"), BackOffice.str(order, "orderNo")));
                row.addProperty("submitTime", BackOffice.str(order, "submitTime"));
                rows.add(row);
            }
            JsonArray page = BackOffice.page(rows, BackOffice.intParam(params, "page", 1), 10);
            return page.size() == 0 ? "false" : BackOffice.rows(page, rows.size());
        });
        // name look-ups of the order form: rows whose name holds the typed text, or "false"
        String[][] lookups = {{"/AjaxPatient/Get.cspx", "patients"}, {"/AjaxDoctor/Get.cspx", "doctors"},
                {"/AjaxHospital/Get.cspx", "hospitals"}, {"/AjaxIllness/Get.cspx", "illnesses"}};
        for (String[] lookup : lookups) {
            office.route(lookup[0], (params, session) -> {
                JsonArray rows = new JsonArray();
                for (JsonObject row : all(office, lookup[1])) {
                    if (BackOffice.str(row, "name").contains(value(params, "name"))) rows.add(row);
                }
                return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
            });
        }
        // salespersons whose name holds key and who take orders of the type
        office.route("/AjaxSellor/Get.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : all(office, "salespersons")) {
                if (BackOffice.str(row, "name").contains(value(params, "key"))
                        && BackOffice.str(row, "orderTypes").contains(value(params, "orderTypeCode"))) rows.add(row);
            }
            return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
        });
        // the salesperson's common mailing address and invoice choice
        office.route("/AjaxSellor/GetAddition.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : all(office, "agencies")) {
                if (BackOffice.str(row, "userId").equals(params.get("userId"))) rows.add(row);
            }
            return BackOffice.rows(rows, rows.size());
        });
        // where reports go for a salesperson (and doctor): a plain JSON array
        office.route("/AjaxItem/SpecialGet.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            for (String doctor : new String[]{value(params, "docterName"), ""}) {
                for (JsonObject row : all(office, "reportMailing")) {
                    if (rows.size() == 0 && BackOffice.str(row, "userName").equals(value(params, "userName"))
                            && BackOffice.str(row, "docterName").equals(doctor)) rows.add(row);
                }
            }
            return rows.toString();
        });
        // guide items SN1..SN5 with their price and sample type
        office.route("/AjaxisAppSelect/GetSelect.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                JsonObject item = office.find("testItems", "code", params.get("SN" + i));
                if (item == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("mainCode", BackOffice.str(item, "code"));
                row.addProperty("mainName", BackOffice.str(item, "name"));
                row.addProperty("mainPrice", BackOffice.str(item, "price"));
                row.addProperty("sampleTypeCode", BackOffice.str(item, "sampleTypeCode"));
                rows.add(row);
            }
            return BackOffice.rows(rows, rows.size());
        });
        // the item tree: a level (under parentCode), or the items whose pinyin initials or name hold the text
        office.route("/AjaxItem/Get.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            String pinyin = params.get("pinyin");
            for (JsonObject item : all(office, "testItems")) {
                boolean match = pinyin != null
                        ? item.has("pinyin") && (BackOffice.str(item, "pinyin").contains(pinyin.toLowerCase()) || BackOffice.str(item, "name").contains(pinyin))
                        : BackOffice.str(item, "levelIndex").equals(value(params, "levelIndex"))
                        && (!params.containsKey("parentCode") || BackOffice.str(item, "parentCode").equals(params.get("parentCode")));
                if (!match) continue;
                JsonObject row = item.deepCopy();
                row.addProperty("trueName", BackOffice.str(item, "name"));
                rows.add(row);
            }
            return BackOffice.rows(rows, rows.size());
        });
        office.route("/AjaxItem/GetDetail.cspx", (params, session) -> {
            JsonObject item = office.find("testItems", "code", params.get("code"));
            JsonArray rows = new JsonArray();
            if (item != null) rows.add(item);
            return item == null ? "{\"success\":false,\"rows\":[]}" : BackOffice.rows(rows, 1);
        });
        office.route("/AjaxSampleType/Get.cspx", (params, session) -> {
            JsonArray rows = office.table("sampleTypes");
            return BackOffice.rows(rows, rows.size());
        });
        // reports by the search form's fields, dates as yyyy-M-d, ten a page
        office.route("/AjaxReport/Get.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            LocalDate today = LocalDate.now();
            String[][] texts = {{"patientName", "name"}, {"orderNo", "orderNo"}, {"checkId", "checkId"},
                    {"mainName", "mainName"}, {"userAreaCode", "userAreaCode"}, {"office", "office"},
                    {"isHealth", "isHealth"}, {"FileType", "fileType"}};
            next:
            for (JsonObject report : all(office, "staffReports")) {
                for (String[] text : texts) {
                    if (!BackOffice.str(report, text[1]).contains(value(params, text[0]))) continue next;
                }
                LocalDate submit = LocalDate.parse(BackOffice.str(report, "submitDate"));
                LocalDate report1 = LocalDate.parse(BackOffice.str(report, "reportDate"));
                if (!within(submit, params.get("submitStartDate"), params.get("submitEndDate"))
                        || !within(report1, params.get("reportStartDate"), params.get("reportEndDate"))
                        || "1".equals(params.get("isToday")) && !report1.equals(today)
                        || "1".equals(params.get("isThisWeek")) && report1.isBefore(today.with(DayOfWeek.MONDAY))
                        || "1".equals(params.get("isThisMonth")) && report1.isBefore(today.withDayOfMonth(1))) continue;
                rows.add(report);
            }
            return BackOffice.rows(BackOffice.page(rows, BackOffice.intParam(params, "page", 1),
                    BackOffice.intParam(params, "pagesize", 10)), rows.size());
        });
        // the report's address; the download is recorded for the signed-in user
        office.route("/AjaxReport/Down.cspx", (params, session) -> {
            JsonObject report = office.find("staffReports", "id", params.get("id"));
            if (report == null) return "false";
            JsonObject download = new JsonObject();
            download.addProperty("fullname", BackOffice.str(office.find("staffUsers", "username", session.staffUsername), "fullname"));
            download.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            report.getAsJsonArray("downloads").add(download);
            return BackOffice.str(report, "url");
        });
        office.route("/AjaxReport/DownRec.cspx", (params, session) -> {
            JsonObject report = office.find("staffReports", "id", params.get("id"));
            return report == null ? "false" : BackOffice.rows(report.getAsJsonArray("downloads"), report.getAsJsonArray("downloads").size());
        });
        // training materials: ten a page, or (key) all whose title, type or product line holds it
        office.route("/AjaxApp/GetKnowledge.cspx", (params, session) -> {
            JsonArray rows = new JsonArray();
            for (JsonObject manual : all(office, "manuals")) {
                String key = value(params, "key");
                if ((BackOffice.str(manual, "title") + BackOffice.str(manual, "manualname") + BackOffice.str(manual, "plname")).contains(key)) rows.add(manual);
            }
            if (params.containsKey("key")) return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
            return BackOffice.rows(BackOffice.page(rows, BackOffice.intParam(params, "page", 1), 10), rows.size());
        });
    }

    /** A param as the app sends it; missing, or the text "null" of an unset field, is empty. */
    private static String value(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || value.equals("null") ? "" : value.trim();
    }

    private static List<JsonObject> all(BackOffice office, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : office.table(table)) rows.add(row.getAsJsonObject());
        return rows;
    }

    /** The signed-in staff user's orders (all orders with no sign-in), newest first. */
    private static List<JsonObject> ordersOf(BackOffice office, BackOffice.Session session) {
        JsonObject user = office.find("staffUsers", "username", session.staffUsername);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : all(office, "staffOrders")) {
            if (user == null || BackOffice.str(order, "userId").equals(BackOffice.str(user, "userId"))) orders.add(order);
        }
        orders.sort((a, b) -> BackOffice.str(b, "submitTime").compareTo(BackOffice.str(a, "submitTime")));
        return orders;
    }

    /** For AjaxSellOrder/Get.cspx with itemCodeList: per code, the doctor, price and sample types of its last order. */
    static String lastOrders(BackOffice office, Map<String, String> params, BackOffice.Session session) {
        JsonArray rows = new JsonArray();
        for (String code : params.get("itemCodeList").split(",")) {
            rows.add(lastOrderOf(office, session, code));
        }
        return BackOffice.rows(rows, rows.size());
    }

    /** The reorder template for an item: the last order of the user holding it, else the catalog alone. */
    private static JsonObject lastOrderOf(BackOffice office, BackOffice.Session session, String code) {
        JsonObject item = office.find("testItems", "code", code);
        JsonObject row = new JsonObject();
        row.addProperty("price", BackOffice.str(item, "price"));
        row.addProperty("sampleTypeCode", BackOffice.str(item, "sampleTypeCode"));
        row.addProperty("srcSampleTypeCode", BackOffice.str(item, "srcSampleTypeCode"));
        row.addProperty("sampleTypeCodeList", BackOffice.str(item, "sampleTypeCodeList"));
        for (JsonObject order : ordersOf(office, session)) {
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject ordered = element.getAsJsonObject();
                if (!BackOffice.str(ordered, "mainCode").equals(code)) continue;
                String[][] fields = {{"doctorId", "doctorId"}, {"orderType", "orderType"}, {"doctorName", "doctor_name"},
                        {"mobile", "doctor_mobile"}, {"office", "office"}, {"hospital", "hospital"},
                        {"illnessDiagnose", "illnessDiagnose"}, {"testType", "testType"}, {"jobPosition", "jobPosition"}};
                for (String[] field : fields) row.addProperty(field[0], BackOffice.str(order, field[1]));
                String[] itemFields = {"price", "sampleTypeCode", "srcSampleTypeCode", "sampleTypeCodeList"};
                for (String field : itemFields) row.addProperty(field, BackOffice.str(ordered, field));
                return row;
            }
        }
        return row;
    }

    /** "SO", the day and a three-digit number, e.g. SO20261217006. */
    private static String orderNo(String now, int number) {
        return "SO" + now.substring(0, 10).replace("-", "") + String.format("%03d", number);
    }

    /** The row of the table with that id, or a new row with the next id of the prefix. */
    private static JsonObject save(BackOffice office, String table, String prefix, String id) {
        JsonObject row = office.find(table, "id", id);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", prefix + String.format("%03d", office.table(table).size() + 1));
            office.table(table).add(row);
        }
        return row;
    }

    private static boolean within(LocalDate date, String start, String end) {
        return (start == null || start.isEmpty() || !date.isBefore(parse(start)))
                && (end == null || end.isEmpty() || !date.isAfter(parse(end)));
    }

    /** yyyy-M-d, not padded. */
    private static LocalDate parse(String date) {
        String[] parts = date.split("-");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }
}
