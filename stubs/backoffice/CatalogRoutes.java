/* Stand-in back office (see BackOffice): the shop's product, search, favourite, comment, cart-tab and gene-knowledge routes. */
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class CatalogRoutes {

    /** Rows per page of the category pages and of the gene-knowledge lists. */
    static final int PAGE_SIZE = 5;

    static void register(final BackOffice office) {
        // ---- products: id "0" the recommended ones, else a category's; pages of the category (pageNum from 1) ----
        office.route("/app/index/GetProductByCategory", (params, session) -> {
            JsonArray products = new JsonArray();
            for (JsonElement row : office.table("products")) {
                JsonObject product = row.getAsJsonObject();
                if ("0".equals(params.get("id")) ? product.has("recommend") && product.get("recommend").getAsBoolean()
                        : BackOffice.str(product, "categoryId").equals(params.get("id"))) {
                    products.add(catalogProduct(product));
                }
            }
            return products.toString();
        });
        office.route("/app/index/GetProductByCategoryAndPage", (params, session) -> {
            JsonArray products = new JsonArray();
            for (JsonElement row : office.table("products")) {
                if (BackOffice.str(row.getAsJsonObject(), "categoryId").equals(params.get("id"))) {
                    products.add(catalogProduct(row.getAsJsonObject()));
                }
            }
            return BackOffice.page(products, BackOffice.intParam(params, "pageNum", 1), PAGE_SIZE).toString();
        });
        // the shop's products (not the credits mall's) whose name or description holds the words
        office.route("/app/ProductSearching/GetProductByFilterItem", (params, session) -> {
            JsonArray products = new JsonArray();
            String words = String.valueOf(params.get("searchItem")).trim().toLowerCase();
            for (JsonElement row : office.table("products")) {
                JsonObject product = row.getAsJsonObject();
                if (!BackOffice.str(product, "type").equals("积分商品") && !words.isEmpty()
                        && (BackOffice.str(product, "name") + " " + BackOffice.str(product, "description")).toLowerCase().contains(words)) {
                    products.add(mallProduct(product));
                }
            }
            return products.toString();
        });
        office.route("/App/ProductDetails/GetProductShortDescription", (params, session) -> {
            JsonObject product = office.find("products", "id", params.get("productid"));
            return BackOffice.result(product != null, "", product == null ? null : BackOffice.str(product, "description"));
        });
        // result "true" while cards are on sale (the store's cardSale)
        office.route("/app/Card/GetCardMenuStatus", (params, session) ->
                BackOffice.result(office.store.get("cardSale").getAsBoolean(), "", null));

        // ---- favourites: rows {uid, pid} ----
        office.route("/app/index/IsConcerned", (params, session) ->
                BackOffice.result(true, "", favourite(office, params) != null ? "1" : "0"));
        office.route("/app/index/AddToConcerned", (params, session) -> {
            if (office.find("products", "id", params.get("pid")) == null || params.get("uid") == null) {
                return BackOffice.result(false, "商品不存在", null);
            }
            if (favourite(office, params) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", params.get("uid"));
                row.addProperty("pid", params.get("pid"));
                office.table("favourites").add(row);
            }
            return BackOffice.result(true, "收藏成功", null);
        });
        office.route("/app/index/CancelConcerned", (params, session) -> {
            JsonObject row = favourite(office, params);
            if (row != null) office.table("favourites").remove(row);
            return BackOffice.result(row != null, row != null ? "取消成功" : "未收藏", null);
        });
        office.route("/App/Mycollection/GetMyCollection", (params, session) -> {
            JsonArray products = new JsonArray();
            for (JsonElement row : office.table("favourites")) {
                JsonObject product = office.find("products", "id", BackOffice.str(row.getAsJsonObject(), "pid"));
                if (BackOffice.str(row.getAsJsonObject(), "uid").equals(params.get("userId")) && product != null) {
                    products.add(mallProduct(product));
                }
            }
            return BackOffice.result(true, "", products);
        });

        // ---- cart: rows {userid, productid, num} ----
        office.route("/app/index/AddToShoppingCart", (params, session) -> {
            int qty = BackOffice.intParam(params, "qty", 0);
            if (office.find("products", "id", params.get("pid")) == null || params.get("uid") == null || qty < 1) {
                return BackOffice.result(false, "加入购物车失败", null);
            }
            JsonObject row = cartRow(office, params.get("uid"), params.get("pid"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userid", params.get("uid"));
                row.addProperty("productid", params.get("pid"));
                row.addProperty("num", 0);
                office.table("cart").add(row);
            }
            row.addProperty("num", row.get("num").getAsInt() + qty);
            return BackOffice.result(true, "加入购物车成功", null);
        });
        // each row a product in the mall's names with Quantity and IsSelected (ticked when loaded)
        office.route("/App/Shoppingcart/GetMyShoppingCartByUserId", (params, session) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : office.table("cart")) {
                JsonObject row = element.getAsJsonObject();
                JsonObject product = office.find("products", "id", BackOffice.str(row, "productid"));
                if (BackOffice.str(row, "userid").equals(params.get("userid")) && product != null) {
                    JsonObject line = mallProduct(product);
                    line.addProperty("UserId", BackOffice.str(row, "userid"));
                    line.addProperty("ProductId", BackOffice.str(product, "id"));
                    line.addProperty("Quantity", BackOffice.str(row, "num"));
                    line.addProperty("IsSelected", true);
                    rows.add(line);
                }
            }
            return BackOffice.result(true, "", rows);
        });
        office.route("/App/Shoppingcart/DeleteFromMyShoppingCartByUserId", (params, session) -> {
            JsonObject row = cartRow(office, params.get("userid"), params.get("productid"));
            if (row != null) office.table("cart").remove(row);
            return BackOffice.result(row != null, row != null ? "删除成功" : "删除失败", null);
        });
        office.route("/App/Shoppingcart/UpdateShoppingcartProdcutNum", (params, session) -> {
            JsonObject row = cartRow(office, params.get("userid"), params.get("productid"));
            int num = BackOffice.intParam(params, "num", 0);
            if (row == null || num < 1) {
                return BackOffice.result(false, "修改失败", null);
            }
            row.addProperty("num", num);
            return BackOffice.result(true, "修改成功", null);
        });

        // ---- gene knowledge: whole lists, pages from 0, and searches (the text in the path) ----
        office.route("/api/Organ", (params, session) -> office.table("organs").toString());
        office.route("/api/Drug/Page/", (params, session) ->
                knowledge(office.table("drugs"), null, null, segment(session, 0), "CName", "EName"));
        office.route("/api/Drug/Search/", (params, session) ->
                knowledge(office.table("drugs"), segment(session, 0), null, segment(session, 1), "CName", "EName"));
        office.route("/api/Gene/Page/", (params, session) ->
                knowledge(office.table("genes"), null, null, segment(session, 0), "Name", "Alias"));
        office.route("/api/Gene/Search/", (params, session) ->
                knowledge(office.table("genes"), segment(session, 0), null, segment(session, 1), "Name", "Alias"));
        office.route("/api/Disease/PageByOrgan/", (params, session) ->
                knowledge(office.table("diseases"), null, segment(session, 0), segment(session, 1), "CName", "EName"));
        office.route("/api/Disease/SearchByOrgan/", (params, session) ->
                knowledge(office.table("diseases"), segment(session, 0), segment(session, 1), segment(session, 2), "CName", "EName"));
    }

    /** A product in the names GetProductByCategory_yyb and GetProductByCategoryAndPage read. */
    static JsonObject catalogProduct(JsonObject product) {
        JsonObject catalog = new JsonObject();
        catalog.addProperty("id", BackOffice.str(product, "id"));
        catalog.addProperty("name", BackOffice.str(product, "name"));
        catalog.addProperty("alias", BackOffice.str(product, "description"));
        catalog.addProperty("price", BackOffice.str(product, "price"));
        catalog.addProperty("originalPrice", BackOffice.str(product, "originalPrice"));
        catalog.addProperty("productType", BackOffice.str(product, "type"));
        catalog.addProperty("discountInfo", BackOffice.str(product, "discountInfo"));
        for (String image : new String[]{"cover", "img_app", "landscape", "portrait"}) {
            catalog.addProperty(image, BackOffice.str(product, "image"));
        }
        return catalog;
    }

    /** A product in the mall's names (search results, favourites, cart rows). */
    static JsonObject mallProduct(JsonObject product) {
        JsonObject mall = new JsonObject();
        mall.addProperty("F_Id", BackOffice.str(product, "id"));
        mall.addProperty("ProductName", BackOffice.str(product, "name"));
        mall.addProperty("ShortDescription", BackOffice.str(product, "description"));
        mall.addProperty("MarketPrice", BackOffice.str(product, "price"));
        mall.addProperty("MinSalePrice", BackOffice.str(product, "price"));
        mall.addProperty("SalePrice", BackOffice.str(product, "price"));
        mall.addProperty("ImagePath", BackOffice.str(product, "image"));
        mall.addProperty("ProductImg_landscape", BackOffice.str(product, "image"));
        mall.addProperty("ProductType", BackOffice.str(product, "type"));
        return mall;
    }

    static JsonObject favourite(BackOffice office, Map<String, String> params) {
        for (JsonElement row : office.table("favourites")) {
            JsonObject object = row.getAsJsonObject();
            if (BackOffice.str(object, "uid").equals(params.get("uid")) && BackOffice.str(object, "pid").equals(params.get("pid"))) {
                return object;
            }
        }
        return null;
    }

    static JsonObject cartRow(BackOffice office, String user, String product) {
        for (JsonElement row : office.table("cart")) {
            JsonObject object = row.getAsJsonObject();
            if (BackOffice.str(object, "userid").equals(user) && BackOffice.str(object, "productid").equals(product)) {
                return object;
            }
        }
        return null;
    }

    /** The n-th path segment after the route's three (/api/Drug/Search/<0>/<1>), "" when absent. */
    static String segment(BackOffice.Session session, int n) {
        String[] segments = session.path.split("/", -1);
        return n + 4 < segments.length ? segments[n + 4] : "";
    }

    /** Page (from 0) of the rows of the organ (when given) whose fields hold the text (when given). */
    static String knowledge(JsonArray rows, String text, String organ, String page, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            StringBuilder names = new StringBuilder();
            for (String field : fields) names.append(BackOffice.str(object, field)).append(' ');
            if ((organ == null || BackOffice.str(object, "organ").equals(organ))
                    && (text == null || names.toString().toLowerCase().contains(text.trim().toLowerCase()))) {
                found.add(object);
            }
        }
        int from;
        try {
            from = Integer.parseInt(page);
        } catch (NumberFormatException e) {
            from = 0;
        }
        return BackOffice.page(found, from + 1, PAGE_SIZE).toString();
    }
}
