/* Stand-in back office (see BackOffice): the shop's routes (mall hosts, app/..., MallManage/...). */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class ShopRoutes {

    static void register(final BackOffice office) {
        // username = phone, password = RSA(password); data = the user's id
        office.route("/app/Login/CheckLogin", (params, session) -> {
            JsonObject user = office.find("shopUsers", "tel", params.get("username"));
            String password = params.get("password") == null ? null : BackOffice.rsaDecrypt(params.get("password"));
            if (user == null || password == null || !password.equals(BackOffice.str(user, "password"))) {
                return BackOffice.result(false, "用户名或密码错误", "");
            }
            session.setCookies.put("yyb_user", BackOffice.str(user, "id"));
            return BackOffice.result(true, "登录成功", BackOffice.str(user, "id"));
        });
        // the categories of the given product types, as a top-level array
        office.route("/app/index/GetCategoryInfo", (params, session) -> {
            List<String> types = Arrays.asList(String.valueOf(params.get("productType")).split(","));
            JsonArray categories = new JsonArray();
            for (JsonElement row : office.table("categories")) {
                if (types.contains(BackOffice.str(row.getAsJsonObject(), "productType"))) {
                    categories.add(row);
                }
            }
            return categories.toString();
        });
        // data = how many pieces the user's cart holds
        office.route("/App/Shoppingcart/GetShoppingCartInfo", (params, session) -> {
            int count = 0;
            for (JsonElement row : office.table("cart")) {
                if (BackOffice.str(row.getAsJsonObject(), "userid").equals(params.get("userid"))) {
                    count += row.getAsJsonObject().get("num").getAsInt();
                }
            }
            return BackOffice.result(true, "", String.valueOf(count));
        });
        // the current promotion's image, when there is one
        office.route("/MallManage/CurrentActivity/HasActivity", (params, session) -> {
            JsonObject reply = new JsonObject();
            JsonElement activity = office.store.get("currentActivity");
            reply.addProperty("state", activity != null && !activity.isJsonNull() ? "success" : "error");
            reply.add("data", activity);
            return reply.toString();
        });
        // the user's referee: the user whose id the user's refereeId names
        office.route("/app/login/getmyreferee", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            JsonObject referee = office.find("shopUsers", "id", BackOffice.str(user, "refereeId"));
            if (referee == null) {
                return BackOffice.result(false, "该用户没有上线", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("F_NickName", BackOffice.str(referee, "nickName"));
            data.addProperty("F_RealName", BackOffice.str(referee, "realName"));
            data.addProperty("F_Account", BackOffice.str(referee, "tel"));
            return BackOffice.result(true, "获取成功", data);
        });
        // keeps the push id the app registers for the user
        office.route("/Mallmanage/pushmsg/ModifyUserRegisterId", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            if (user == null) {
                return BackOffice.result(false, "用户不存在", "");
            }
            user.addProperty("pushId", params.get("pushId"));
            return BackOffice.result(true, "修改成功", "");
        });
    }
}
