/* Stand-in back office (see BackOffice): the staff app's attendance, scheduling and OA routes. */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

class WorkRoutes {

    /** Working hours, as the schedule screens send them ("9:00-17:30"). */
    private static final String ON_DUTY = "09:00", OFF_DUTY = "17:30";

    static void register(final BackOffice office) {
        // punch records of one person (username, else the logged-in user), one row a day, for a
        // month ("yyyy-MM"), a monthIndex ("1" this month, "0" the one before) or startDate..endDate
        office.route("/AjaxPunch/Get.cspx", (params, session) -> {
            String username = params.containsKey("username") ? params.get("username") : session.staffUsername;
            String from, to;
            if (params.containsKey("startDate")) {
                from = day(params.get("startDate"));
                to = day(params.get("endDate"));
            } else {
                Calendar month = Calendar.getInstance();
                if (params.containsKey("month")) {
                    from = day(params.get("month") + "-1");
                } else {
                    month.add(Calendar.MONTH, "0".equals(params.get("monthIndex")) ? -1 : 0);
                    from = String.format("%tY-%<tm-01", month);
                }
                to = from == null ? null : from.substring(0, 8) + "31";
            }
            JsonArray rows = new JsonArray();
            for (JsonElement row : office.table("punches")) {
                JsonObject punch = row.getAsJsonObject();
                String date = BackOffice.str(punch, "punchDate");
                if (from != null && to != null && BackOffice.str(punch, "username").equals(username)
                        && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                    rows.add(marked(punch));
                }
            }
            return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
        });
        // the logged-in user's colleagues (same company), for the attendance picker
        office.route("/AjaxPersonal/Get.cspx", (params, session) -> {
            JsonObject me = office.find("staffUsers", "username", session.staffUsername);
            JsonArray rows = new JsonArray();
            for (JsonElement row : office.table("staffUsers")) {
                JsonObject user = row.getAsJsonObject();
                if (me != null && BackOffice.str(user, "company").equals(BackOffice.str(me, "company"))) {
                    JsonObject name = new JsonObject();
                    name.addProperty("username", BackOffice.str(user, "username"));
                    name.addProperty("fullname", BackOffice.str(user, "fullname"));
                    rows.add(name);
                }
            }
            return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
        });
        // with date: userId's entries of that day ("Y-M-D", padded or not);
        // without: every entry of the logged-in user, for the month's dots
        office.route("/AjaxCalendar/Get.cspx", (params, session) -> {
            String userId = !params.containsKey("date") ? BackOffice.str(office.find("staffUsers", "username",
                    session.staffUsername), "userId") : params.containsKey("userId") ? params.get("userId") : "";
            String date = day(params.get("date"));
            JsonArray rows = new JsonArray();
            for (JsonElement row : office.table("calendar")) {
                JsonObject entry = row.getAsJsonObject();
                if (!userId.isEmpty() && userId.equals(BackOffice.str(entry, "userId"))
                        && (!params.containsKey("date") || BackOffice.str(entry, "date").equals(date))) {
                    rows.add(entry);
                }
            }
            return rows.size() == 0 ? "false" : BackOffice.rows(rows, rows.size());
        });
        // id given: changes that entry; id "": a new entry, or the note of that person's day
        office.route("/AjaxCalendar/Edit.cspx", (params, session) -> {
            String date = day(params.get("date"));
            String id = params.containsKey("id") ? params.get("id") : "";
            JsonObject entry = id.isEmpty() ? sameDay(office, params.get("userId"), date) : office.find("calendar", "id", id);
            String note = params.get("note"), userId = params.get("userId");
            if (date == null || note == null || note.trim().isEmpty() || userId == null || userId.isEmpty()
                    || !id.isEmpty() && entry == null) {
                return "false";
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("id", String.valueOf(nextId(office.table("calendar"))));
                office.table("calendar").add(entry);
            }
            for (String field : new String[]{"userId", "fullname", "time", "title", "note"}) {
                entry.addProperty(field, params.containsKey(field) ? params.get(field) : BackOffice.str(entry, field));
            }
            entry.addProperty("date", date);
            return "true";
        });
        office.route("/AjaxCalendar/Delete.cspx", (params, session) ->
                office.table("calendar").remove(office.find("calendar", "id", params.get("id"))) ? "true" : "false");
    }

    /** A punch row with what the app reads: late, early, abnormal and the weekday ("0" Sat, "1" Sun, "2".."6" Mon..Fri). */
    private static JsonObject marked(JsonObject punch) {
        JsonObject row = punch.deepCopy();
        String[] ymd = BackOffice.str(punch, "punchDate").split("-");
        Calendar date = Calendar.getInstance();
        date.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        int weekday = date.get(Calendar.DAY_OF_WEEK) % 7;
        String in = BackOffice.str(punch, "minTime"), out = BackOffice.str(punch, "maxTime");
        boolean workday = weekday > 1;
        boolean late = workday && (in.isEmpty() || in.compareTo(ON_DUTY) > 0);
        boolean early = workday && (out.isEmpty() || out.compareTo(OFF_DUTY) < 0);
        row.addProperty("isLater", late ? "1" : "0");
        row.addProperty("isEaly", early ? "1" : "0");
        row.addProperty("isAbnormail", late || early ? "1" : "0");
        row.addProperty("weekday", String.valueOf(weekday));
        return row;
    }

    /** "2020-5-9" or "2020-05-09" as "2020-05-09"; null when it is no date. */
    private static String day(String text) {
        try {
            String[] ymd = text.trim().split("-");
            return String.format("%04d-%02d-%02d", Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject sameDay(BackOffice office, String userId, String date) {
        for (JsonElement row : office.table("calendar")) {
            JsonObject entry = row.getAsJsonObject();
            if (BackOffice.str(entry, "userId").equals(userId) && BackOffice.str(entry, "date").equals(date)) {
                return entry;
            }
        }
        return null;
    }

    private static int nextId(JsonArray rows) {
        int max = 0;
        for (JsonElement row : rows) {
            try {
                max = Math.max(max, Integer.parseInt(BackOffice.str(row.getAsJsonObject(), "id")));
            } catch (NumberFormatException e) {
                // ids the app did not make stay as they are
            }
        }
        return max + 1;
    }
}
