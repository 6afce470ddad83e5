/* Stand-in back office (see BackOffice): the company server's routes (askme, Ajax*.cspx). */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Random;

class StaffRoutes {

    static void register(final BackOffice office) {
        // password = md5(username + password); "1" first login, "2" known user, "false"
        office.route("/AjaxUser/Login.cspx", (params, session) -> {
            JsonObject user = office.find("staffUsers", "username", params.get("username"));
            if (user == null || !passwordHash(user).equals(params.get("password"))) {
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
                        JsonObject entry = new JsonObject();
                        for (String field : new String[]{"fullname", "mobile", "email", "jobTitle", "deptName"}) {
                            entry.addProperty(field, BackOffice.str(row.getAsJsonObject(), field));
                        }
                        found.add(entry);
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
        // forgot password: "0" no user with that email; else a new code goes to the mail outbox ("mails")
        office.route("/AjaxUser/SendResetCode.cspx", (params, session) -> {
            JsonObject user = office.find("staffUsers", "username", params.get("username"));
            if (user == null || !BackOffice.str(user, "email").equalsIgnoreCase(String.valueOf(params.get("email")))) {
                return "0";
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            user.addProperty("resetCode", code);
            JsonObject mail = new JsonObject();
            mail.addProperty("to", BackOffice.str(user, "email"));
            mail.addProperty("text", "验证码: " + code);
            office.table("mails").add(mail);
            return "true";
        });
        // the new password comes in plain text with the mailed code
        office.route("/AjaxUser/ResetPwd.cspx", (params, session) -> {
            JsonObject user = office.find("staffUsers", "username", params.get("username"));
            if (user == null || BackOffice.str(user, "resetCode").isEmpty()
                    || !BackOffice.str(user, "resetCode").equals(params.get("code")) || params.get("password") == null) {
                return "false";
            }
            user.remove("resetCode");
            user.remove("passwordMd5");
            user.addProperty("password", params.get("password"));
            return "true";
        });
        // oldPassword and password are md5(username + password)
        office.route("/AjaxUser/ChangePwd.cspx", (params, session) -> {
            JsonObject user = office.find("staffUsers", "username", params.get("username"));
            if (user == null || !passwordHash(user).equals(params.get("oldPassword")) || params.get("password") == null) {
                return "false";
            }
            user.addProperty("passwordMd5", params.get("password"));
            user.addProperty("firstLogin", false);
            return "true";
        });
        // admins (role code 1) only: users matching every given field (username, part of fullname, email)
        office.route("/AjaxUser/Search.cspx", (params, session) -> {
            if (!isAdmin(office, session)) {
                return "false";
            }
            JsonArray found = new JsonArray();
            for (JsonElement row : office.table("staffUsers")) {
                JsonObject user = row.getAsJsonObject();
                if (matches(params.get("username"), BackOffice.str(user, "username"), false)
                        && matches(params.get("fullname"), BackOffice.str(user, "fullname"), true)
                        && matches(params.get("email"), BackOffice.str(user, "email"), false)) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("id", BackOffice.str(user, "userId"));
                    reply.addProperty("username", BackOffice.str(user, "username"));
                    reply.addProperty("fullname", BackOffice.str(user, "fullname"));
                    reply.addProperty("email", BackOffice.str(user, "email"));
                    found.add(reply);
                }
            }
            return found.size() == 0 ? "false" : BackOffice.rows(found, found.size());
        });
        // admins only: password = md5(username + new password) for the user with that id
        office.route("/AjaxUser/ResetPwdAdmin.cspx", (params, session) -> {
            JsonObject user = office.find("staffUsers", "userId", params.get("id"));
            if (!isAdmin(office, session) || user == null || params.get("password") == null) {
                return "false";
            }
            user.addProperty("passwordMd5", params.get("password"));
            return "true";
        });
        // the logged-in user's OA workflows: with isCount, "all,running,ended,todo";
        // else a page of to-do (operator), running (isCreater=1) or ended (isFinished=1) ones
        office.route("/AjaxOA/GetWorkflow.cspx", (params, session) -> {
            String me = session.staffUsername;
            if (office.find("staffUsers", "username", me) == null) {
                return "false";
            }
            int all = 0, running = 0, ended = 0, todo = 0;
            JsonArray list = new JsonArray();
            for (JsonElement row : office.table("workflows")) {
                JsonObject flow = row.getAsJsonObject();
                boolean mine = me.equals(BackOffice.str(flow, "creater")), toDo = me.equals(BackOffice.str(flow, "operator"));
                boolean finished = flow.get("isFinished").getAsBoolean();
                if (!mine && !toDo) {
                    continue;
                }
                all++;
                running += mine && !finished ? 1 : 0;
                ended += finished ? 1 : 0;
                todo += toDo && !finished ? 1 : 0;
                if ("1".equals(params.get("isFinished")) ? finished
                        : !finished && ("1".equals(params.get("isCreater")) ? mine : toDo)) {
                    list.add(flow);
                }
            }
            if ("1".equals(params.get("isCount"))) {
                return all + "," + running + "," + ended + "," + todo;
            }
            return list.size() == 0 ? "false" : BackOffice.rows(BackOffice.page(list, BackOffice.intParam(params, "page", 1), 10), list.size());
        });
        // OA notices, newest first as stored, ten a page (page from 1); staff only
        office.route("/AjaxOA/GetDoc.cspx", (params, session) -> {
            if (office.find("staffUsers", "username", session.staffUsername) == null) {
                return "false";
            }
            JsonArray docs = office.table("oaDocs");
            return BackOffice.rows(BackOffice.page(docs, BackOffice.intParam(params, "page", 1), 10), docs.size());
        });
        // the app's released versions, newest first: ver = "versionName@versionCode", url = file name
        office.route("/AjaxApp/Android.cspx", (params, session) -> {
            JsonArray versions = office.table("appVersions");
            return versions.size() == 0 ? "false" : BackOffice.rows(versions, versions.size());
        });
    }

    private static final Random RANDOM = new Random();

    /** The stored password as the app sends it: md5(username + password), or the hash a change stored. */
    private static String passwordHash(JsonObject user) throws Exception {
        return user.has("passwordMd5") ? BackOffice.str(user, "passwordMd5")
                : BackOffice.md5(BackOffice.str(user, "username") + BackOffice.str(user, "password"));
    }

    private static boolean isAdmin(BackOffice office, BackOffice.Session session) {
        JsonObject me = office.find("staffUsers", "username", session.staffUsername);
        return me != null && Arrays.asList(BackOffice.str(me, "codes").split(",")).contains("1");
    }

    /** An empty wanted value matches anything. */
    private static boolean matches(String wanted, String value, boolean part) {
        return wanted == null || wanted.isEmpty() || (part ? value.contains(wanted) : value.equalsIgnoreCase(wanted));
    }
}
