/* Stand-in back office (see BackOffice): the shop's routes (mall hosts, app/..., MallManage/...). */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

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

        // ---- account: SMS code, register, passwords, logout ----
        // a new six-digit code "sent" to the phone, kept in smsCodes until a register or reset uses it up
        office.route("/app/Login/GetDynamicCode", (params, session) -> {
            String mobile = params.get("mobile");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return BackOffice.result(false, "手机号不正确", "");
            }
            JsonObject sms = office.find("smsCodes", "mobile", mobile);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("mobile", mobile);
                office.table("smsCodes").add(sms);
            }
            sms.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            return BackOffice.result(true, "发送成功", "");
        });
        // mobile, pwd = RSA(password), name, rcode (a referee's code, may be empty), dynamicCode
        office.route("/app/Login/Register", (params, session) -> {
            String mobile = params.get("mobile");
            String password = params.get("pwd") == null ? null : BackOffice.rsaDecrypt(params.get("pwd"));
            String rcode = params.get("rcode") == null ? "" : params.get("rcode");
            JsonObject referee = office.find("shopUsers", "rcode", rcode);
            if (!codeSent(office, mobile, params.get("dynamicCode"))) {
                return BackOffice.result(false, "验证码错误", "");
            } else if (office.find("shopUsers", "tel", mobile) != null) {
                return BackOffice.result(false, "该手机号已注册", "");
            } else if (password == null || password.length() < 6) {
                return BackOffice.result(false, "密码不正确", "");
            } else if (!rcode.isEmpty() && referee == null) {
                return BackOffice.result(false, "推荐码不存在", "");
            }
            JsonObject user = new JsonObject();
            String id = "u" + UUID.randomUUID();
            user.addProperty("id", id);
            user.addProperty("tel", mobile);
            user.addProperty("password", password);
            user.addProperty("nickName", params.get("name"));
            user.addProperty("refereeId", BackOffice.str(referee, "id"));
            user.addProperty("role", "0");
            user.addProperty("rcode", id.substring(1, 7).toUpperCase());
            office.table("shopUsers").add(user);
            office.table("smsCodes").remove(office.find("smsCodes", "mobile", mobile));
            return BackOffice.result(true, "注册成功", id);
        });
        // mobile, pwd = RSA(new password), code: the SMS code
        office.route("/app/Login/ForgetPwd", (params, session) -> {
            JsonObject user = office.find("shopUsers", "tel", params.get("mobile"));
            String password = params.get("pwd") == null ? null : BackOffice.rsaDecrypt(params.get("pwd"));
            if (!codeSent(office, params.get("mobile"), params.get("code"))) {
                return BackOffice.result(false, "验证码错误", "");
            } else if (user == null || password == null) {
                return BackOffice.result(false, "该手机号未注册", "");
            }
            user.addProperty("password", password);
            office.table("smsCodes").remove(office.find("smsCodes", "mobile", params.get("mobile")));
            return BackOffice.result(true, "修改成功", "");
        });
        // mobile, oldpwd and newpwd RSA-encrypted
        office.route("/app/Login/ModifyPwd", (params, session) -> {
            JsonObject user = office.find("shopUsers", "tel", params.get("mobile"));
            String oldPassword = params.get("oldpwd") == null ? null : BackOffice.rsaDecrypt(params.get("oldpwd"));
            String newPassword = params.get("newpwd") == null ? null : BackOffice.rsaDecrypt(params.get("newpwd"));
            if (user == null || oldPassword == null || newPassword == null || !oldPassword.equals(BackOffice.str(user, "password"))) {
                return BackOffice.result(false, "原密码错误", "");
            }
            user.addProperty("password", newPassword);
            return BackOffice.result(true, "修改成功", "");
        });
        // ends the cookie-held login
        office.route("/app/Login/OutLogin", (params, session) -> {
            if (office.find("shopUsers", "id", params.get("userID")) == null) {
                return BackOffice.result(false, "用户不存在", "");
            }
            session.setCookies.put("yyb_user", "");
            return BackOffice.result(true, "退出成功", "");
        });

        // ---- the user's profile, role and picture ----
        // data.user with the F_ fields the app reads; data.shipping: the user's default address
        office.route("/app/login/getuserinfo", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            if (user == null) {
                return BackOffice.result(false, "用户不存在", null);
            }
            JsonObject info = new JsonObject();
            String[][] fields = {{"F_Id", "id"}, {"F_Account", "tel"}, {"F_MobilePhone", "tel"}, {"F_NickName", "nickName"},
                    {"F_RealName", "realName"}, {"F_HeadIcon", "headIcon"}, {"F_OrganizeId", "company"},
                    {"F_DepartmentId", "profession"}, {"F_WeChat", "weChat"}, {"F_Rcode", "rcode"}};
            for (String[] field : fields) {
                info.addProperty(field[0], BackOffice.str(user, field[1]));
            }
            JsonObject data = new JsonObject();
            data.add("user", info);
            data.add("shipping", defaultAddress(office, BackOffice.str(user, "id")));
            return BackOffice.result(true, "获取成功", data);
        });
        // data = the user's role: "1" for partners (doctors), "0" for patients
        office.route("/App/Login/GetUserRole", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            return user == null ? BackOffice.result(false, "用户不存在", "") : BackOffice.result(true, "", BackOffice.str(user, "role"));
        });
        // the profile form; an empty addressid adds the address as the user's first
        office.route("/app/login/PostUserInfo", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            if (user == null) {
                return BackOffice.result(false, "保存失败", "");
            }
            user.addProperty("nickName", params.get("nickname"));
            user.addProperty("realName", params.get("name"));
            user.addProperty("profession", params.get("career"));
            user.addProperty("company", params.get("company"));
            JsonObject address = office.find("addresses", "F_Id", params.get("addressid"));
            if (address == null || !BackOffice.str(address, "UserId").equals(BackOffice.str(user, "id"))) {
                address = new JsonObject();
                address.addProperty("F_Id", "a" + UUID.randomUUID());
                address.addProperty("UserId", BackOffice.str(user, "id"));
                address.addProperty("IsDefault", defaultAddress(office, BackOffice.str(user, "id")) == null);
                office.table("addresses").add(address);
            }
            address.addProperty("ShipTo", params.get("ShipTo"));
            address.addProperty("Phone", params.get("phone"));
            address.addProperty("Address", params.get("Address"));
            address.addProperty("RegionFullName_App", params.get("RegionFullName_App"));
            address.addProperty("RegionFullName", params.get("RegionFullName_App"));
            address.addProperty("RegionId", BackOffice.str(office.find("regions", "name", params.get("RegionFullName_App")), "id"));
            return BackOffice.result(true, "保存成功", "");
        });
        // multipart: userid and the picture as "fileName"; it becomes the user's head icon under /upload/
        office.route("/app/login/postportrait", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            if (user == null || params.get("fileName") == null || params.get("fileName").isEmpty()) {
                return BackOffice.result(false, "上传失败", "");
            }
            String name = "head/" + BackOffice.str(user, "id") + ".jpg";
            JsonObject upload = office.find("uploads", "name", name);
            if (upload == null) {
                upload = new JsonObject();
                upload.addProperty("name", name);
                office.table("uploads").add(upload);
            }
            upload.addProperty("base64", params.get("fileName"));
            user.addProperty("headIcon", name);
            return BackOffice.result(true, "上传成功", name);
        });
        // /upload/<name>: an uploaded file's bytes
        office.route("/upload/", (params, session) -> {
            JsonObject upload = office.find("uploads", "name", session.path.substring(session.path.indexOf("/upload/") + 8));
            if (upload == null) {
                return "";
            }
            session.file = Base64.getDecoder().decode(BackOffice.str(upload, "base64"));
            return "";
        });

        // ---- referral: my code, my members and their orders, binding a referee ----
        // data.code: the user's code; data.url: its picture's path under the site root
        office.route("/app/Login/GetMyRcode", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            if (user == null) {
                return BackOffice.result(false, "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", BackOffice.str(user, "rcode"));
            data.addProperty("url", "upload/rcode/" + BackOffice.str(user, "rcode") + ".png");
            return BackOffice.result(true, "获取成功", data);
        });
        // the users whose referee is UserId, as a top-level array
        office.route("/Web/UserCenter/GetMyMember", (params, session) -> {
            JsonArray members = new JsonArray();
            for (JsonElement row : office.table("shopUsers")) {
                JsonObject user = row.getAsJsonObject();
                if (BackOffice.str(user, "refereeId").equals(params.get("UserId"))) {
                    JsonObject member = new JsonObject();
                    member.addProperty("Name", BackOffice.str(user, "realName").isEmpty()
                            ? BackOffice.str(user, "nickName") : BackOffice.str(user, "realName"));
                    member.addProperty("Phone", BackOffice.str(user, "tel"));
                    member.addProperty("Hospital", BackOffice.str(user, "hospital"));
                    member.addProperty("RefId", BackOffice.str(user, "id"));
                    members.add(member);
                }
            }
            return members.toString();
        });
        // a member's orders (shopOrders, one row per order number) dated FromDate..ToDate, as a top-level array
        office.route("/Web/UserCenter/GetMyOrders", (params, session) -> {
            Map<String, JsonObject> orders = new LinkedHashMap<>();
            for (JsonElement row : office.table("shopOrders")) {
                JsonObject line = row.getAsJsonObject();
                String day = BackOffice.str(line, "OrderDate");
                if (BackOffice.str(line, "UserId").equals(params.get("UserId")) && day.length() >= 10
                        && day.substring(0, 10).compareTo(String.valueOf(params.get("FromDate"))) >= 0
                        && day.substring(0, 10).compareTo(String.valueOf(params.get("ToDate"))) <= 0) {
                    JsonObject order = orders.get(BackOffice.str(line, "OrderNo"));
                    if (order == null) {
                        order = new JsonObject();
                        order.addProperty("OrderNo", BackOffice.str(line, "OrderNo"));
                        order.addProperty("Datetime", day);
                        order.addProperty("TotalAmount", "0");
                        orders.put(BackOffice.str(line, "OrderNo"), order);
                    }
                    order.addProperty("TotalAmount", new BigDecimal(BackOffice.str(order, "TotalAmount"))
                            .add(new BigDecimal(BackOffice.str(line, "ProductTotalAmount"))).toPlainString());
                }
            }
            return BackOffice.GSON.toJson(orders.values());
        });
        // userid takes the user whose code is rcode as referee, once
        office.route("/app/Login/BindRCode", (params, session) -> {
            JsonObject user = office.find("shopUsers", "id", params.get("userid"));
            JsonObject referee = office.find("shopUsers", "rcode", params.get("rcode"));
            if (user == null) {
                return BackOffice.result(false, "用户不存在", "");
            } else if (referee == null || referee == user) {
                return BackOffice.result(false, "推荐码不正确", "");
            } else if (!BackOffice.str(user, "refereeId").isEmpty()) {
                return BackOffice.result(false, "已绑定推荐人", "");
            }
            user.addProperty("refereeId", BackOffice.str(referee, "id"));
            return BackOffice.result(true, "绑定成功", "");
        });
    }

    /** Whether code is the one last sent to mobile. */
    private static boolean codeSent(BackOffice office, String mobile, String code) {
        JsonObject sms = office.find("smsCodes", "mobile", mobile);
        return sms != null && BackOffice.str(sms, "code").equals(code);
    }

    /** The user's default address, else the first, as getuserinfo's shipping; null when none. */
    private static JsonObject defaultAddress(BackOffice office, String userId) {
        JsonObject first = null;
        for (JsonElement row : office.table("addresses")) {
            JsonObject address = row.getAsJsonObject();
            if (!BackOffice.str(address, "UserId").equals(userId)) {
                continue;
            } else if (address.has("IsDefault") && address.get("IsDefault").getAsBoolean()) {
                return address;
            } else if (first == null) {
                first = address;
            }
        }
        return first;
    }
}
