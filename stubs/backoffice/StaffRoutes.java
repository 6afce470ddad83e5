/* Stand-in back office (see BackOffice): the company server's routes (askme, Ajax*.cspx). */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StaffRoutes {

    static void register(final BackOffice office) {
        // password = md5(username + password); "1" first login, "2" known user, "false"
        office.route("/AjaxUser/Login.cspx", (params, session) -> {
            JsonObject user = office.find("staffUsers", "username", params.get("username"));
            if (user == null || !BackOffice.md5(params.get("username") + BackOffice.str(user, "password"))
                    .equals(params.get("password"))) {
                return "false";
            }
            session.setCookies.put("askme_user", BackOffice.str(user, "username"));
            return user.get("firstLogin").getAsBoolean() ? "1" : "2";
        });
        // with name: the address book's matches (JSON); without: the logged-in user, backtick-separated
        office.route("/AjaxUser/Get.cspx", (params, session) -> {
            if (params.containsKey("name")) {
                JsonArray found = new JsonArray();
                for (JsonElement row : office.table("staffUsers")) {
                    if (BackOffice.str(row.getAsJsonObject(), "fullname").contains(params.get("name"))) {
                        found.add(row);
                    }
                }
                return found.size() == 0 ? "false" : BackOffice.rows(found, found.size());
            }
            JsonObject user = office.find("staffUsers", "username", session.staffUsername);
            if (user == null) {
                return "false";
            }
            return String.join("`", BackOffice.str(user, "fullname"), BackOffice.str(user, "codes"),
                    BackOffice.str(user, "company"), BackOffice.str(user, "userId"), "",
                    BackOffice.str(user, "englishName"), BackOffice.str(user, "email"));
        });
        office.route("/AjaxOrderType/Get.cspx", (params, session) -> {
            JsonArray types = office.table("orderTypes");
            return BackOffice.rows(types, types.size());
        });
        // news of one type (typeNo), newest first as stored, ten a page (pageIndex from 1)
        office.route("/AjaxNews/Get.cspx", (params, session) -> {
            JsonArray news = new JsonArray();
            for (JsonElement row : office.table("news")) {
                if (BackOffice.str(row.getAsJsonObject(), "typeNo").equals(params.get("typeNo"))) {
                    news.add(row);
                }
            }
            return BackOffice.rows(BackOffice.page(news, BackOffice.intParam(params, "pageIndex", 1), 10), news.size());
        });
    }
}
