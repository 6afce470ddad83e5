/* Stand-in back office (see BackOffice): the shop's checkout, address, tester, coupon, card, invoice, payment, order, report and credit routes. */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class OrderRoutes {

    static void register(final BackOffice office) {
        // ---- addresses: the user's, one of them default ----
        office.route("/app/Login/GetDefaultUserAddress", (params, session) -> {
            for (JsonElement row : mine(office, "addresses", "UserId", user(params, session))) {
                if (row.getAsJsonObject().get("IsDefault").getAsBoolean()) return BackOffice.result(true, "", row);
            }
            return BackOffice.result(true, "暂无默认地址", null);
        });
        office.route("/app/Login/GetUserAddress", (params, session) ->
                BackOffice.result(true, "", mine(office, "addresses", "UserId", user(params, session))));
        office.route("/app/Login/SetDefaultUserAddress", (params, session) -> {
            JsonArray addresses = mine(office, "addresses", "UserId", user(params, session));
            JsonObject chosen = own(addresses, "F_Id", params.get("keyValue"));
            if (chosen == null) return BackOffice.result(false, "地址不存在", "");
            for (JsonElement row : addresses) row.getAsJsonObject().addProperty("IsDefault", row == chosen);
            return BackOffice.result(true, "设置成功", "");
        });
        office.route("/app/Login/DeleteUserAddress", (params, session) -> {
            JsonObject address = own(mine(office, "addresses", "UserId", user(params, session)), "F_Id", params.get("keyValue"));
            return BackOffice.result(address != null && office.table("addresses").remove(address), "", "");
        });
        // userid comes empty: the address is the logged-in user's; the region names give its id
        BackOffice.Route saveAddress = (params, session) -> {
            String user = user(params, session);
            JsonObject region = office.find("regions", "name", params.get("RegionFullName_App"));
            if (user.isEmpty() || region == null || !String.valueOf(params.get("phone")).matches("1[3-9]\\d{9}")) {
                return BackOffice.result(false, "地址不正确", "");
            }
            JsonArray addresses = mine(office, "addresses", "UserId", user);
            JsonObject address = params.containsKey("keyValue") ? own(addresses, "F_Id", params.get("keyValue")) : new JsonObject();
            if (address == null) return BackOffice.result(false, "地址不存在", "");
            if (!params.containsKey("keyValue")) {
                address.addProperty("F_Id", "a" + UUID.randomUUID());
                address.addProperty("UserId", user);
                address.addProperty("IsDefault", addresses.size() == 0);
                office.table("addresses").add(address);
            }
            for (String field : new String[]{"ShipTo", "Email", "Address", "RegionFullName_App"}) {
                address.addProperty(field, params.get(field));
            }
            address.addProperty("Phone", params.get("phone"));
            address.addProperty("RegionFullName", params.get("RegionFullName_App"));
            address.addProperty("RegionId", BackOffice.str(region, "id"));
            return BackOffice.result(true, "保存成功", address.get("F_Id"));
        };
        office.route("/app/Login/AddUserAddress", saveAddress);
        office.route("/app/Login/ModifyUserAddress", saveAddress);

        // ---- testers: code is the list, or "1"/"0" ----
        office.route("/Weixin/Order/FindDeterminedPersonByUser", (params, session) ->
                code(mine(office, "testers", "user", user(params, session))));
        office.route("/Weixin/Order/AddDeterminePerson", (params, session) -> {
            String user = user(params, session);
            JsonObject tester = params.containsKey("id") ? own(mine(office, "testers", "user", user), "id", params.get("id")) : new JsonObject();
            if (user.isEmpty() || tester == null || p(params, "name").isEmpty() || p(params, "age").isEmpty()) {
                return code(new JsonPrimitive("0"));
            }
            if (!params.containsKey("id")) {
                tester.addProperty("id", "t" + UUID.randomUUID());
                tester.addProperty("user", user);
                office.table("testers").add(tester);
            }
            for (String field : new String[]{"name", "gender", "age", "phone", "medicalHistory", "drugHistory", "familyHistory"}) {
                tester.addProperty(field, p(params, field));
            }
            return code(new JsonPrimitive("1"));
        });
        office.route("/Weixin/Order/DeleteDeterminedPerson", (params, session) -> {
            JsonObject tester = own(mine(office, "testers", "user", user(params, session)), "id", params.get("id"));
            return code(new JsonPrimitive(tester != null && office.table("testers").remove(tester) ? "1" : "0"));
        });

        // ---- couriers, coupons, cards, invoices and the server's total ----
        office.route("/web/Orders/GetExpressInfo", (params, session) -> state("success", "success", office.table("couriers")));
        office.route("/App/Myorder/GetMyValidatedCoupon", (params, session) -> {
            List<String[]> lines = lines(params.get("productInfo"));
            JsonArray usable = new JsonArray();
            for (JsonElement row : mine(office, "coupons", "UserId", user(params, session))) {
                JsonObject coupon = row.getAsJsonObject();
                if ("0".equals(BackOffice.str(coupon, "status")) && discount(office, coupon, lines) > 0) usable.add(coupon);
            }
            return state("success", "", usable);
        });
        office.route("/App/AppCoupon/GetMyCoupon", (params, session) ->
                BackOffice.result(true, "", mine(office, "coupons", "UserId", user(params, session))));
        // password is the card number; Data null when no card has it
        office.route("/CommonPF/Card/QueryBalanceByCard", (params, session) -> {
            JsonObject reply = new JsonObject();
            JsonObject card = office.find("cards", "CardNo", params.get("password"));
            reply.addProperty("Results", card != null ? "true" : "false");
            reply.addProperty("Success", card != null ? "true" : "false");
            reply.addProperty("ErrorMsg", card != null ? "" : "卡号不存在");
            reply.add("Data", card);
            return reply.toString();
        });
        office.route("/web/InvoiceTitle/GetAllInvoice", (params, session) ->
                state("success", "", mine(office, "invoices", "UserId", user(params, session))));
        office.route("/web/invoiceTitle/AddAInvoice", (params, session) -> {
            String user = user(params, session);
            if (user.isEmpty() || p(params, "name").isEmpty()) return state("error", "请填写抬头", null);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("F_Id", "i" + UUID.randomUUID());
            invoice.addProperty("UserId", user);
            invoice.addProperty("Name", params.get("name"));
            invoice.addProperty("TaxpayerNumber", p(params, "TaxpayerNumber"));
            office.table("invoices").add(invoice);
            return state("success", "", invoice);
        });
        office.route("/web/orders/ComputeTotalAmountByAll", (params, session) -> {
            double[] amount = amount(office, user(params, session), lines(params.get("productInfo")), params.get("couponIdList"),
                    params.get("giftCard"), params.get("moneyCard"), params.get("freightId"));
            return state("success", "", money(amount[4]));
        });

        // ---- orders: one row per unit, sharing the order's number ----
        // record = "productId:quantity:testerId,..."; message = order number, data = amount to pay
        office.route("/App/Myorder/SaveOrderInfo", (params, session) -> {
            String user = user(params, session);
            List<String[]> lines = lines(params.get("record"));
            if (user.isEmpty() || lines.isEmpty() || office.find("regions", "id", params.get("RegionId")) == null) {
                return state("error", "订单信息不完整", null);
            }
            double[] amount = amount(office, user, lines, params.get("Coupon"), params.get("giftCard"), params.get("moneyCard"), params.get("freightId"));
            JsonObject invoice = office.find("invoices", "F_Id", params.get("invoice"));
            String invoiceType = p(params, "invoice").isEmpty() ? "0" : invoice == null ? "1" : "2";
            String orderNo = "Y" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + office.table("shopOrders").size();
            for (String[] line : lines) {
                JsonObject product = product(office, line[0]);
                JsonObject tester = office.find("testers", "id", line.length > 2 ? line[2] : null);
                JsonObject row = new JsonObject();
                row.addProperty("OrderNo", orderNo);
                row.addProperty("F_Id", "l" + UUID.randomUUID());
                row.addProperty("UserId", user);
                row.addProperty("ProductId", line[0]);
                row.addProperty("ProductName", BackOffice.str(product, "name"));
                row.addProperty("ImagePath", BackOffice.str(product, "image"));
                row.addProperty("SalePrice", BackOffice.str(product, "price"));
                row.addProperty("Quantity", line[1]);
                row.addProperty("OrderStatus", amount[4] == 0 ? "1" : "0");
                row.addProperty("OrderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                row.addProperty("ProductTotalAmount", money(amount[4]));
                row.addProperty("Freight", money(amount[1]));
                row.addProperty("DiscountAmount", money(amount[2]));
                row.addProperty("CardAmount", money(amount[3]));
                row.addProperty("InvoiceType", invoiceType);
                row.addProperty("InvoiceTitle", BackOffice.str(invoice, "Name"));
                row.addProperty("ShipTo", params.get("ShipTo"));
                row.addProperty("CellPhone", params.get("Phone"));
                row.addProperty("RegionFullName_App", params.get("RegionFullName"));
                row.addProperty("Address", params.get("Address"));
                row.addProperty("RegionId", params.get("RegionId"));
                row.addProperty("topRegion", params.get("topRegion"));
                row.addProperty("AppointmentTime", params.get("AppointmentTime"));
                row.addProperty("OrderRemarks", params.get("OrderRemarks"));
                row.addProperty("bComment", "0");
                row.addProperty("PatientName", BackOffice.str(tester, "name"));
                row.addProperty("refund", "NotApply");
                office.table("shopOrders").add(row);
                JsonObject cartRow = own(mine(office, "cart", "userid", user), "productid", line[0]);
                if (cartRow != null) office.table("cart").remove(cartRow);
            }
            // what paid for it is used up
            for (String id : ids(params.get("Coupon"))) {
                JsonObject coupon = own(mine(office, "coupons", "UserId", user), "F_Id", id);
                if (coupon != null) coupon.addProperty("status", "1");
            }
            for (String no : ids(params.get("giftCard") + "," + params.get("moneyCard"))) {
                JsonObject card = office.find("cards", "CardNo", no);
                if (card != null) card.addProperty("ConsumeState", "true");
            }
            return state("success", orderNo, money(amount[4]));
        });
        office.route("/App/Myorder/GetMyOrders_Android", (params, session) -> {
            JsonArray orders = mine(office, "shopOrders", "UserId", user(params, session));
            return BackOffice.result(orders.size() > 0, "", orders);
        });
        office.route("/App/Myorder/GetOrdersByOrderNo", (params, session) -> {
            JsonArray lines = mine(office, "shopOrders", "OrderNo", params.get("orderNo"));
            return BackOffice.result(lines.size() > 0, "", lines);
        });
        office.route("/App/Myorder/deleteOrderByOrderNo", (params, session) -> {
            JsonArray lines = mine(office, "shopOrders", "OrderNo", params.get("orderNo"));
            String user = user(params, session);
            for (JsonElement line : lines) {
                if (!user.equals(BackOffice.str(line.getAsJsonObject(), "UserId"))) return BackOffice.result(false, "无权删除", "");
            }
            for (JsonElement line : lines) office.table("shopOrders").remove(line);
            return BackOffice.result(lines.size() > 0, "", "");
        });
        // an order string only for an unpaid order of the user's
        office.route("/App/AliAppPay/GetOrderString", (params, session) -> {
            JsonObject order = unpaid(office, params.get("orderNo"), user(params, session));
            return BackOffice.result(order != null, "", order == null ? "" : "out_trade_no=" + params.get("orderNo")
                    + "&total_amount=" + BackOffice.str(order, "ProductTotalAmount") + "&subject=" + BackOffice.str(order, "ProductName"));
        });
        // Unlike a real WeChat Pay app payment request, whose sign is computed over all the
        // returned fields together with the merchant key, this route returns fixed appid and
        // partnerid values, and its sign is an MD5 of just the order number and the amount.
        office.route("/App/WeixinAppPay/GetOrderString", (params, session) -> {
            JsonObject order = unpaid(office, params.get("orderNo"), user(params, session));
            if (order == null) return BackOffice.result(false, "", null);
            JsonObject data = new JsonObject();
            data.addProperty("appid", "wx0000000000000000");
            data.addProperty("partnerid", "1000000001");
            data.addProperty("prepayid", "wx" + params.get("orderNo"));
            data.addProperty("packagevalue", "Sign=WXPay");
            data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("sign", BackOffice.md5(params.get("orderNo") + BackOffice.str(order, "ProductTotalAmount")).toUpperCase());
            return BackOffice.result(true, "", data);
        });

        // ---- refunds of a paid order line that is not sampled yet ----
        office.route("/CommonPF/Refund/CanRefund", (params, session) -> {
            JsonObject line = office.find("shopOrders", "F_Id", params.get("orderid"));
            return refund("1".equals(BackOffice.str(line, "OrderStatus")) && "NotApply".equals(BackOffice.str(line, "refund")), "", null);
        });
        office.route("/CommonPF/Refund/QueryRefundStatus", (params, session) -> {
            JsonObject line = office.find("shopOrders", "F_Id", params.get("orderid"));
            return refund(line != null, "", line == null ? null : BackOffice.str(line, "refund"));
        });
        office.route("/CommonPF/Refund/ApplyForRefund", (params, session) -> {
            JsonObject line = office.find("shopOrders", "F_Id", params.get("refund.OrderId"));
            if (line == null || !"1".equals(BackOffice.str(line, "OrderStatus")) || !"NotApply".equals(BackOffice.str(line, "refund"))) {
                return refund(false, "该订单不能退款", null);
            }
            line.addProperty("refund", "Applying");
            line.addProperty("refundReason", params.get("refund.Reason"));
            return refund(true, "", "Applying");
        });
        // ProductId is the order line's F_Id
        office.route("/App/ProductPingjia/AddProductComment", (params, session) -> {
            JsonObject line = office.find("shopOrders", "F_Id", params.get("ProductId"));
            if (line == null || !"3".equals(BackOffice.str(line, "OrderStatus")) || p(params, "Content").isEmpty()) {
                return state("error", "评价失败", null);
            }
            line.addProperty("bComment", "1");
            JsonObject comment = new JsonObject();
            comment.addProperty("productId", BackOffice.str(line, "ProductId"));
            comment.addProperty("userAlias", params.get("userAlias"));
            comment.addProperty("score", params.get("Score"));
            comment.addProperty("content", params.get("Content"));
            comment.addProperty("orderNo", params.get("orderNo"));
            office.table("orderComments").add(comment);
            return state("success", "评价成功", null);
        });

        // ---- reports ----
        office.route("/App/Myorder/GetReportByOrderNo", (params, session) ->
                BackOffice.result(true, "", mine(office, "reports", "OrderNo", params.get("orderNo"))));
        office.route("/App/Myorder/GetMyReport", (params, session) ->
                BackOffice.result(true, "", mine(office, "reports", "UserId", user(params, session))));
        // the orders, in the date range, of the users the given user refers (the patients)
        office.route("/Web/UserCenter/GetMyOrdersById", (params, session) -> {
            JsonArray orders = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement patient : mine(office, "shopUsers", "refereeId", params.get("UserId"))) {
                for (JsonElement row : mine(office, "shopOrders", "UserId", BackOffice.str(patient.getAsJsonObject(), "id"))) {
                    String orderNo = BackOffice.str(row.getAsJsonObject(), "OrderNo");
                    String day = BackOffice.str(row.getAsJsonObject(), "OrderDate").split(" ")[0];
                    if (!seen.contains(orderNo) && day.compareTo(p(params, "FromDate")) >= 0
                            && day.compareTo(p(params, "ToDate")) <= 0) {
                        seen.add(orderNo);
                        JsonObject order = new JsonObject();
                        order.addProperty("OrderNo", orderNo);
                        order.addProperty("Datetime", BackOffice.str(row.getAsJsonObject(), "OrderDate"));
                        orders.add(order);
                    }
                }
            }
            return orders.toString();
        });

        // ---- credits: the user's rows, the total their sum ----
        office.route("/Web/ProductCredits/GetUserTotalCredits", (params, session) ->
                state(null, "success", "可用积分[" + credits(office, user(params, session)) + "]"));
        office.route("/Web/ProductCredits/GetUserCreditsDetail", (params, session) ->
                state(null, "", mine(office, "credits", "memberId", user(params, session))));
        office.route("/Web/Mall/GetMallInfo", (params, session) -> {
            JsonArray products = new JsonArray();
            for (JsonElement row : office.table("products")) {
                JsonObject product = row.getAsJsonObject();
                if (BackOffice.str(product, "type").equals(params.get("productType"))
                        && products.size() < BackOffice.intParam(params, "count", Integer.MAX_VALUE)) {
                    products.add(mallProduct(product));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("product", products);
            return reply.toString();
        });
        // state "0" and message "success" when the credits cover the product's price
        office.route("/Web/ProductCredits/ExchangeCommodity", (params, session) -> {
            String user = user(params, session);
            JsonObject product = product(office, params.get("productId"));
            int qty = BackOffice.intParam(params, "qty", 1);
            if (product == null || qty < 1 || own(mine(office, "addresses", "UserId", user), "F_Id", params.get("addressId")) == null) {
                return state("1", "兑换信息不完整", null);
            }
            long price = Math.round(Double.parseDouble(BackOffice.str(product, "price"))) * qty;
            if (credits(office, user) < price) return state("1", "积分不足", null);
            JsonObject row = new JsonObject();
            row.addProperty("memberId", user);
            row.addProperty("OrderNo", "C" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            row.addProperty("ProductName", BackOffice.str(product, "name"));
            row.addProperty("OrderDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.addProperty("OrderCredits", String.valueOf(-price));
            office.table("credits").add(row);
            return state("0", "success", null);
        });
        office.route("/App/ProductDetails/GetProductDetails", (params, session) -> {
            JsonObject product = product(office, params.get("productid"));
            JsonObject reply = new JsonObject();
            reply.add("productObject", product == null ? null : mallProduct(product));
            return reply.toString();
        });
    }

    /** The user a request is for: the id it sends, else the login cookie's. */
    static String user(Map<String, String> params, BackOffice.Session session) {
        for (String name : new String[]{"userid", "userId", "user", "UserId", "memberID", "memberId"}) {
            if (params.get(name) != null && !params.get(name).isEmpty()) return params.get(name);
        }
        return session.shopUserId == null ? "" : session.shopUserId;
    }

    /** A param's value, or "" when the request has none. */
    static String p(Map<String, String> params, String name) {
        return params.get(name) == null ? "" : params.get(name);
    }

    /** The rows of a table whose field equals the value. */
    static JsonArray mine(BackOffice office, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : office.table(table)) {
            if (BackOffice.str(row.getAsJsonObject(), field).equals(value)) rows.add(row);
        }
        return rows;
    }

    /** The row among rows whose field equals the value, or null. */
    static JsonObject own(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            if (value != null && BackOffice.str(row.getAsJsonObject(), field).equals(value)) return row.getAsJsonObject();
        }
        return null;
    }

    static JsonObject product(BackOffice office, String id) {
        return office.find("products", "id", id);
    }

    /** A product in the mall's field names (CatalogRoutes), with the picture the order screens read. */
    static JsonObject mallProduct(JsonObject product) {
        JsonObject mall = CatalogRoutes.mallProduct(product);
        mall.addProperty("ImagePath_App", BackOffice.str(product, "image"));
        return mall;
    }

    /** "a:1,b:2" or "a:1:t1,b:1:t2" as its entries; empty entries left out. */
    static List<String[]> lines(String text) {
        List<String[]> lines = new ArrayList<>();
        for (String entry : ids(text)) lines.add(entry.split(":"));
        return lines;
    }

    static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(text).split(",")) {
            if (!id.trim().isEmpty() && !id.equals("null")) ids.add(id.trim());
        }
        return ids;
    }

    /** What a coupon takes off the lines it applies to: 1 one unit free, 2 off above a spend, 3 off. */
    static double discount(BackOffice office, JsonObject coupon, List<String[]> lines) {
        double scope = 0;
        double unit = 0;
        for (String[] line : lines) {
            JsonObject product = product(office, line[0]);
            String type = BackOffice.str(coupon, "ProductType");
            if (product != null && (type.equals("1") && !BackOffice.str(product, "type").contains("卡")
                    || type.equals("2") && line[0].equals(BackOffice.str(coupon, "ProductId"))
                    || type.equals("3") && BackOffice.str(product, "categoryId").equals(BackOffice.str(coupon, "CategoryId")))) {
                unit = Double.parseDouble(BackOffice.str(product, "price"));
                scope += unit * Integer.parseInt(line[1]);
            }
        }
        double denomination = BackOffice.str(coupon, "Denomination").isEmpty() ? 0 : Double.parseDouble(BackOffice.str(coupon, "Denomination"));
        switch (BackOffice.str(coupon, "DiscountedType")) {
            case "1":
                return unit;
            case "2":
                return scope > 0 && scope >= Double.parseDouble(BackOffice.str(coupon, "LimitCondition")) ? Math.min(denomination, scope) : 0;
            default:
                return Math.min(denomination, scope);
        }
    }

    /** {goods, freight, coupons, cards, to pay}: a gift card pays one unit of its product, a money card its balance (in cents). */
    static double[] amount(BackOffice office, String user, List<String[]> lines, String coupons, String giftCards, String moneyCards, String freightId) {
        double goods = 0;
        for (String[] line : lines) {
            JsonObject product = product(office, line[0]);
            goods += product == null ? 0 : Double.parseDouble(BackOffice.str(product, "price")) * Integer.parseInt(line[1]);
        }
        double freight = 0;
        JsonObject courier = office.find("couriers", "ExpressId", freightId);
        if (courier != null) freight = Double.parseDouble(BackOffice.str(courier, "ExpressPrice"));
        double off = 0;
        for (String id : ids(coupons)) {
            JsonObject coupon = own(mine(office, "coupons", "UserId", user), "F_Id", id);
            if (coupon != null && "0".equals(BackOffice.str(coupon, "status"))) off += discount(office, coupon, lines);
        }
        off = Math.min(off, goods);
        double cards = 0;
        for (String no : ids(giftCards)) {
            JsonObject card = office.find("cards", "CardNo", no);
            for (String[] line : lines) {
                if (card != null && !"true".equals(BackOffice.str(card, "ConsumeState")) && line[0].equals(BackOffice.str(card, "ProductId"))) {
                    cards += Double.parseDouble(BackOffice.str(product(office, line[0]), "price"));
                    break;
                }
            }
        }
        for (String no : ids(moneyCards)) {
            JsonObject card = office.find("cards", "CardNo", no);
            if (card != null && !"true".equals(BackOffice.str(card, "ConsumeState"))) cards += Double.parseDouble(BackOffice.str(card, "Code")) / 100;
        }
        cards = Math.min(cards, goods - off);
        return new double[]{goods, freight, off, cards, goods - off - cards + freight};
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** The order's first line when the order is the user's and unpaid, else null. */
    static JsonObject unpaid(BackOffice office, String orderNo, String user) {
        JsonObject line = office.find("shopOrders", "OrderNo", orderNo);
        return line != null && "0".equals(BackOffice.str(line, "OrderStatus")) && (user.isEmpty() || user.equals(BackOffice.str(line, "UserId"))) ? line : null;
    }

    static long credits(BackOffice office, String user) {
        long total = 0;
        for (JsonElement row : mine(office, "credits", "memberId", user)) {
            total += Long.parseLong(BackOffice.str(row.getAsJsonObject(), "OrderCredits"));
        }
        return total;
    }

    /** {"state":..,"message":..,"data":..}: the web shop's reply shape. */
    static String state(String state, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("message", message);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : BackOffice.GSON.toJsonTree(data));
        return reply.toString();
    }

    static String code(JsonElement code) {
        JsonObject reply = new JsonObject();
        reply.add("code", code);
        return reply.toString();
    }

    /** The card and refund service's reply shape: Results, Success, ErrorMsg, Data. */
    static String refund(boolean ok, String error, String data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Results", ok ? "true" : "false");
        reply.addProperty("Success", ok ? "true" : "false");
        reply.addProperty("ErrorMsg", error);
        reply.addProperty("Data", data);
        return reply.toString();
    }
}
