/*
 * Stands for the catalogue side of the shop's server (store settings and currencies, categories, products and
 * their prices and options, lists sorted / filtered / searched, reviews, CMS pages, notifications): part of the
 * stand-in shop server, see ShopServer. Built from seed.json; reviews and search counts grow with the requests.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;

final class Catalog {

    final ShopServer server;
    final JsonObject seed;
    final JsonObject store;
    final JsonObject attributes;
    final String baseCurrency;
    final int pageSize;
    final Map<String, Double> rates = new LinkedHashMap<>();
    final Map<String, String> patterns = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final List<Category> topCategories = new ArrayList<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final List<Product> listed = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private int nextReviewId = 1;

    static final class Category {
        int id;
        int parentId;
        int level;
        int position;
        String name;
        String urlKey;
        final List<Category> children = new ArrayList<>();
    }

    static final class Product {
        int id;
        int position;
        String sku;
        String name;
        String type;
        String shortDesc;
        String description;
        String created;
        double price;
        Double special;
        int stock;
        boolean featured;
        boolean isNew;
        final Set<Integer> categories = new LinkedHashSet<>();
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Integer> related = new ArrayList<>();
        final List<Integer> upsell = new ArrayList<>();
        final List<Product> children = new ArrayList<>();
        Product parent;
        JsonObject raw;

        String slug() {
            return name.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        }
    }

    static final class Review {
        int id;
        int productId;
        int customerId;
        String nickname;
        String title;
        String detail;
        String date;
        final Map<Integer, Integer> ratings = new LinkedHashMap<>();
    }

    Catalog(ShopServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed;
        store = seed.getAsJsonObject("store");
        attributes = seed.getAsJsonObject("attributes");
        baseCurrency = store.get("baseCurrency").getAsString();
        pageSize = store.get("pageSize").getAsInt();
        for (Map.Entry<String, JsonElement> e : store.getAsJsonObject("currencies").entrySet()) {
            rates.put(e.getKey(), e.getValue().getAsJsonObject().get("rate").getAsDouble());
            patterns.put(e.getKey(), e.getValue().getAsJsonObject().get("pattern").getAsString());
        }
        int pos = 0;
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            topCategories.add(category(e.getAsJsonObject(), 2, 2, pos++));
        }
        pos = 0;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Product p = product(e.getAsJsonObject(), null);
            p.position = pos++;
            listed.add(p);
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Review r = new Review();
            r.id = nextReviewId++;
            r.productId = o.get("productId").getAsInt();
            r.nickname = o.get("nickname").getAsString();
            r.title = o.get("title").getAsString();
            r.detail = o.get("detail").getAsString();
            r.date = o.get("date").getAsString();
            for (JsonElement cu : seed.getAsJsonArray("customers")) {
                if (cu.getAsJsonObject().get("email").getAsString().equals(str(o, "customerEmail", ""))) {
                    r.customerId = cu.getAsJsonObject().get("id").getAsInt();
                }
            }
            for (Map.Entry<String, JsonElement> rt : o.getAsJsonObject("ratings").entrySet()) {
                r.ratings.put(Integer.parseInt(rt.getKey()), rt.getValue().getAsInt());
            }
            reviews.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("searchTerms")) {
            searchCounts.put(e.getAsString(), 1);
        }
    }

    private Category category(JsonObject o, int parentId, int level, int position) {
        Category c = new Category();
        c.id = o.get("id").getAsInt();
        c.parentId = parentId;
        c.level = level;
        c.position = position;
        c.name = o.get("name").getAsString();
        c.urlKey = o.get("urlKey").getAsString();
        categories.put(c.id, c);
        if (o.has("children")) {
            int pos = 0;
            for (JsonElement e : o.getAsJsonArray("children")) {
                c.children.add(category(e.getAsJsonObject(), c.id, level + 1, pos++));
            }
        }
        return c;
    }

    private Product product(JsonObject o, Product parent) {
        Product p = new Product();
        p.raw = o;
        p.parent = parent;
        p.id = o.get("id").getAsInt();
        p.sku = o.get("sku").getAsString();
        p.name = o.has("name") ? o.get("name").getAsString() : parent.name;
        p.type = o.has("typeId") ? o.get("typeId").getAsString() : "simple";
        p.shortDesc = str(o, "short", parent == null ? "" : parent.shortDesc);
        p.description = str(o, "description", parent == null ? "" : parent.description);
        p.created = str(o, "created", parent == null ? "" : parent.created);
        p.price = o.get("price").getAsDouble();
        p.special = o.has("specialPrice") ? o.get("specialPrice").getAsDouble() : null;
        p.stock = o.get("stock").getAsInt();
        p.featured = o.has("featured") && o.get("featured").getAsBoolean();
        p.isNew = o.has("newProduct") && o.get("newProduct").getAsBoolean();
        if (o.has("categories")) {
            for (JsonElement e : o.getAsJsonArray("categories")) {
                p.categories.add(e.getAsInt());
            }
        }
        for (String code : attributes.keySet()) {
            if (o.has(code)) {
                p.attrs.put(code, o.get(code).getAsString());
            }
        }
        if (o.has("related")) {
            for (JsonElement e : o.getAsJsonArray("related")) {
                p.related.add(e.getAsInt());
            }
        }
        if (o.has("upsell")) {
            for (JsonElement e : o.getAsJsonArray("upsell")) {
                p.upsell.add(e.getAsInt());
            }
        }
        products.put(p.id, p);
        if (o.has("children")) {
            for (JsonElement e : o.getAsJsonArray("children")) {
                p.children.add(product(e.getAsJsonObject(), p));
            }
        }
        return p;
    }

    static String str(JsonObject o, String key, String fallback) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    // ------------------------------------------------------------------ money, prices, pictures

    double conv(double base, String cur) {
        Double rate = rates.get(cur);
        return Math.round(base * (rate == null ? 1 : rate) * 100) / 100.0;
    }

    String money(double base, String cur) {
        String c = rates.containsKey(cur) ? cur : baseCurrency;
        double v = conv(base, c);
        return (v < 0 ? "-" : "") + patterns.get(c).replace("%s", String.format(Locale.US, "%,.2f", Math.abs(v)));
    }

    Map<String, Object> priceFormat(String cur) {
        String pattern = patterns.get(rates.containsKey(cur) ? cur : baseCurrency);
        return m("decimalSymbol", ".", "groupLength", 3, "groupSymbol", ",", "integerRequired", 0, "pattern", pattern,
                "precision", 2, "requiredPrecision", 2);
    }

    boolean specialActive(Product p) {
        return p.special != null && p.special < p.price;
    }

    /** What one unit costs before options: the special price when lower. */
    double unitPrice(Product p) {
        return specialActive(p) ? p.special : p.price;
    }

    /** {lowest, highest} price a product can be bought for (options of a bundle, children of a configurable / grouped). */
    double[] range(Product p) {
        if (p.type.equals("configurable") || p.type.equals("grouped")) {
            List<Product> kids = p.type.equals("configurable") ? p.children : groupedChildren(p);
            double lo = Double.MAX_VALUE;
            double hi = 0;
            for (Product k : kids) {
                lo = Math.min(lo, unitPrice(k));
                hi = Math.max(hi, unitPrice(k));
            }
            return kids.isEmpty() ? new double[]{0, 0} : new double[]{lo, hi};
        }
        if (p.type.equals("bundle")) {
            double lo = 0;
            double hi = 0;
            for (JsonElement e : p.raw.getAsJsonArray("bundleOptions")) {
                JsonObject opt = e.getAsJsonObject();
                double min = Double.MAX_VALUE;
                double max = 0;
                for (JsonElement s : opt.getAsJsonArray("selections")) {
                    double price = s.getAsJsonObject().get("price").getAsDouble() * s.getAsJsonObject().get("defaultQty").getAsInt();
                    min = Math.min(min, price);
                    max = Math.max(max, price);
                }
                if (opt.get("required").getAsBoolean()) {
                    lo += min;
                }
                hi += max;
            }
            return new double[]{lo, hi};
        }
        double price = unitPrice(p);
        return new double[]{price, price};
    }

    List<Product> groupedChildren(Product p) {
        List<Product> out = new ArrayList<>();
        if (p.raw.has("grouped")) {
            for (JsonElement e : p.raw.getAsJsonArray("grouped")) {
                Product k = products.get(e.getAsInt());
                if (k != null) {
                    out.add(k);
                }
            }
        }
        return out;
    }

    /** Listing price: the lowest price a customer pays. */
    double listPrice(Product p) {
        return p.type.equals("simple") || p.type.equals("downloadable") ? unitPrice(p) : range(p)[0];
    }

    boolean available(Product p) {
        if (p.type.equals("configurable")) {
            for (Product k : p.children) {
                if (k.stock > 0) {
                    return true;
                }
            }
            return false;
        }
        if (p.type.equals("grouped")) {
            for (Product k : groupedChildren(p)) {
                if (k.stock > 0) {
                    return true;
                }
            }
            return false;
        }
        return p.stock > 0;
    }

    /** True when the product can't go in the cart without a choice made on its page. */
    boolean needsOptions(Product p) {
        if (!p.type.equals("simple") && !p.type.equals("downloadable")) {
            return true;
        }
        if (p.type.equals("downloadable")) {
            return p.raw.getAsJsonObject("links").get("purchasedSeparately").getAsBoolean();
        }
        if (p.raw.has("customOptions")) {
            for (JsonElement e : p.raw.getAsJsonArray("customOptions")) {
                if (e.getAsJsonObject().get("is_require").getAsBoolean()) {
                    return true;
                }
            }
        }
        return false;
    }

    String picture(String kind, String key) {
        return server.baseUrl() + "media/" + kind + "/" + key.toLowerCase(Locale.US) + ".png";
    }

    String thumb(Product p) {
        return picture("catalog/product", (p.parent != null ? p.parent : p).sku);
    }

    float rating(int productId) {
        double sum = 0;
        int n = 0;
        for (Review r : reviews) {
            if (r.productId == productId) {
                for (int v : r.ratings.values()) {
                    sum += v;
                    n++;
                }
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10f;
    }

    String attrLabel(String code) {
        return attributes.getAsJsonObject(code).get("label").getAsString();
    }

    String optionLabel(String code, String optionId) {
        JsonObject options = attributes.getAsJsonObject(code).getAsJsonObject("options");
        return options.has(optionId) ? options.get(optionId).getAsString() : optionId;
    }

    String attrId(String code) {
        return attributes.getAsJsonObject(code).get("id").getAsString();
    }

    /** Attribute code of an attribute id ("93" → "color"), or null. */
    String attrCode(String id) {
        for (String code : attributes.keySet()) {
            if (attrId(code).equals(id)) {
                return code;
            }
        }
        return null;
    }

    JsonObject country(String id) {
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("id").getAsString().equalsIgnoreCase(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** countryData as the address forms read it: [{country_id, name, states:[{region_id, code, name}]}]. */
    List<Map<String, Object>> countryData() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            List<Map<String, Object>> states = new ArrayList<>();
            for (JsonElement s : c.getAsJsonArray("states")) {
                JsonObject st = s.getAsJsonObject();
                states.add(m("region_id", st.get("id").getAsInt(), "code", st.get("code").getAsString(), "name", st.get("name").getAsString()));
            }
            out.add(m("country_id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "states", states));
        }
        return out;
    }

    /** Region name of a region id within a country ("" if none). */
    String regionName(String countryId, int regionId) {
        JsonObject c = country(countryId);
        if (c != null) {
            for (JsonElement s : c.getAsJsonArray("states")) {
                if (s.getAsJsonObject().get("id").getAsInt() == regionId) {
                    return s.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    // ------------------------------------------------------------------ product JSON

    /** A product as the lists read it (ProductData). */
    Map<String, Object> productData(Product p, ShopServer.Ctx c, String cur) {
        Customers.WishItem wish = server.customers.wishItem(c.customer, p.id);
        double regular = p.type.equals("simple") || p.type.equals("downloadable") ? p.price : range(p)[0];
        double fin = listPrice(p);
        Map<String, Object> out = m("entityId", p.id, "name", p.name, "sku", p.sku, "typeId", p.type, "thumbNail", thumb(p),
                "shortDescription", p.shortDesc, "isAvailable", available(p), "rating", rating(p.id),
                "hasTierPrice", p.raw.has("tierPrices"), "price", conv(regular, cur), "finalPrice", conv(fin, cur),
                "formatedPrice", money(regular, cur), "formatedFinalPrice", money(fin, cur), "isInRange", specialActive(p),
                "hasOptions", needsOptions(p) || p.raw.has("customOptions") ? 1 : 0, "requiredOptions", needsOptions(p) ? 1 : 0,
                "minAddToCartQty", 1, "isInWishlist", wish != null, "wishlistItemId", wish == null ? 0 : wish.id,
                "priceView", p.type.equals("bundle") ? "price_range" : "");
        if (specialActive(p)) {
            out.put("specialPrice", String.valueOf(conv(p.special, cur)));
            out.put("formatedSpecialPrice", money(p.special, cur));
        }
        if (p.type.equals("configurable") || p.type.equals("bundle")) {
            double[] range = range(p);
            out.put("minPrice", String.valueOf(conv(range[0], cur)));
            out.put("maxPrice", String.valueOf(conv(range[1], cur)));
            out.put("formatedMinPrice", money(range[0], cur));
            out.put("formatedMaxPrice", money(range[1], cur));
        }
        if (p.type.equals("grouped")) {
            out.put("groupedPrice", money(range(p)[0], cur));
        }
        if (p.type.equals("downloadable")) {
            out.put("linksPurchasedSeparately", needsOptions(p) ? "1" : "0");
        }
        if (p.type.equals("configurable")) {
            out.put("configurableData", configurableData(p, cur));
        }
        return out;
    }

    /** The configurable product's choices: attributes with options, child prices, index / images / swatches as JSON text. */
    Map<String, Object> configurableData(Product p, String cur) {
        List<Map<String, Object>> attrs = new ArrayList<>();
        Map<String, Object> swatches = new LinkedHashMap<>();
        for (JsonElement e : p.raw.getAsJsonArray("superAttributes")) {
            String code = e.getAsString();
            JsonObject a = attributes.getAsJsonObject(code);
            List<Map<String, Object>> options = new ArrayList<>();
            Map<String, Object> sw = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> o : a.getAsJsonObject("options").entrySet()) {
                List<String> ids = new ArrayList<>();
                for (Product k : p.children) {
                    if (o.getKey().equals(k.attrs.get(code)) && k.stock > 0) {
                        ids.add(String.valueOf(k.id));
                    }
                }
                options.add(m("id", o.getKey(), "label", o.getValue().getAsString(), "products", ids));
                boolean visual = "visual".equals(str(a, "swatchType", ""));
                sw.put(o.getKey(), m("type", visual ? "1" : "0",
                        "value", visual ? a.getAsJsonObject("swatches").get(o.getKey()).getAsString() : o.getValue().getAsString()));
            }
            attrs.add(m("id", a.get("id").getAsString(), "code", code, "label", a.get("label").getAsString(),
                    "swatchType", str(a, "swatchType", "dropdown"), "updateProductPreviewImage", "visual".equals(str(a, "swatchType", "")),
                    "options", options));
            swatches.put(a.get("id").getAsString(), sw);
        }
        List<Map<String, Object>> prices = new ArrayList<>();
        List<Map<String, Object>> index = new ArrayList<>();
        Map<String, Object> images = new LinkedHashMap<>();
        for (Product k : p.children) {
            if (k.stock <= 0) {
                continue;
            }
            String amount = String.valueOf(conv(unitPrice(k), cur));
            prices.add(m("product", k.id, "basePrice", m("amount", amount), "finalPrice", m("amount", amount),
                    "oldPrice", m("amount", String.valueOf(conv(k.price, cur)))));
            Map<String, Object> idx = new LinkedHashMap<>();
            for (JsonElement e : p.raw.getAsJsonArray("superAttributes")) {
                idx.put(attrId(e.getAsString()), k.attrs.get(e.getAsString()));
            }
            index.add(idx);
            String img = picture("catalog/product", k.sku);
            images.put(String.valueOf(k.id), Collections.singletonList(m("img", img, "thumb", img, "full", img, "isMain", true)));
        }
        return m("attributes", attrs, "optionPrices", prices, "index", ShopServer.GSON.toJson(index),
                "images", ShopServer.GSON.toJson(images), "swatchData", ShopServer.GSON.toJson(swatches));
    }

    List<Map<String, Object>> productList(List<Product> ps, ShopServer.Ctx c, String cur) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Product p : ps) {
            out.add(productData(p, c, cur));
        }
        return out;
    }

    List<Product> byIds(List<Integer> ids) {
        List<Product> out = new ArrayList<>();
        for (int id : ids) {
            Product p = products.get(id);
            if (p != null && p.parent == null) {
                out.add(p);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ home

    Map<String, Object> homePage(ShopServer.Req r, ShopServer.Ctx c) {
        String cur = c.cur(baseCurrency);
        Map<String, Object> out = ok("");
        String token = r.s("customerToken");
        if (c.customer == null && !token.isEmpty() && !token.equals("0")) {
            out.put("success", false);
            out.put("message", "This customer account no longer exists.");
            out.put("otherError", "customerNotExist");
        }
        if (r.i("isFromUrl") == 1) {
            String url = r.s("url");
            String key = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
            key = key.substring(key.lastIndexOf('/') + 1).replace(".html", "");
            for (Product p : listed) {
                if (p.slug().equals(key) || p.sku.equalsIgnoreCase(key)) {
                    out.put("productId", p.id);
                    out.put("productName", p.name);
                }
            }
            for (Category cat : categories.values()) {
                if (cat.urlKey.equals(key)) {
                    out.put("categoryId", cat.id);
                    out.put("categoryName", cat.name);
                }
            }
        }
        List<Integer> recent = new ArrayList<>();
        for (String id : r.s("recentalyViewedProductIds").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (id.matches("\\d+")) {
                recent.add(Integer.parseInt(id));
            }
        }
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> banner = m("url", picture("banner", b.get("image").getAsString()), "bannerType", b.get("bannerType").getAsString(), "error", false);
            if (b.has("productId")) {
                Product p = products.get(b.get("productId").getAsInt());
                banner.put("productId", p.id);
                banner.put("productName", p.name);
            } else {
                Category cat = categories.get(b.get("categoryId").getAsInt());
                banner.put("categoryId", cat.id);
                banner.put("categoryName", cat.name);
            }
            banners.add(banner);
        }
        List<Map<String, Object>> featuredCats = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("featuredCategories")) {
            Category cat = categories.get(e.getAsInt());
            featuredCats.add(m("url", picture("category", cat.urlKey), "categoryName", cat.name, "categoryId", cat.id));
        }
        List<Map<String, Object>> catImages = new ArrayList<>();
        List<Map<String, Object>> children = new ArrayList<>();
        for (Category cat : topCategories) {
            catImages.add(m("id", cat.id, "thumbnail", picture("category", cat.urlKey), "banner", picture("category", cat.urlKey + "-banner")));
            children.add(m("category_id", cat.id, "parent_id", String.valueOf(cat.parentId), "name", cat.name, "is_active", "1",
                    "position", String.valueOf(cat.position), "level", String.valueOf(cat.level), "children", subCategories(cat)));
        }
        List<Map<String, Object>> cms = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("cmsPages")) {
            cms.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "title", e.getAsJsonObject().get("title").getAsString()));
        }
        List<Map<String, Object>> storeList = new ArrayList<>();
        for (JsonElement e : store.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            storeList.add(m("id", s.get("id").getAsInt(), "code", s.get("code").getAsString(), "name", s.get("name").getAsString()));
        }
        out.put("storeId", c.storeId);
        out.put("storeData", Collections.singletonList(m("name", store.get("websiteName").getAsString(), "stores", storeList)));
        out.put("allowedCurrencies", new ArrayList<>(rates.keySet()));
        out.put("defaultCurrency", baseCurrency);
        out.put("priceFormat", priceFormat(cur));
        out.put("minQueryLength", store.get("minQueryLength").getAsInt());
        out.put("isMobileLoginEnable", true);
        out.put("showSwatchOnCollection", true);
        out.put("versionCode", store.get("versionCode").getAsInt());
        out.put("themeCode", store.get("themeCode").getAsString());
        out.put("bannerImages", banners);
        out.put("featuredCategories", featuredCats);
        out.put("featuredProducts", productList(pool("featured"), c, cur));
        out.put("newProducts", productList(pool("new"), c, cur));
        out.put("hotDeals", productList(pool("hotDeals"), c, cur));
        out.put("recentlyViewedProduct", productList(byIds(recent), c, cur));
        out.put("categoryImages", catImages);
        out.put("categories", m("category_id", "2", "parent_id", "1", "name", "Default Category", "is_active", "1", "position", "1",
                "level", "1", "children", children));
        out.put("cmsData", cms);
        return out;
    }

    private List<Map<String, Object>> subCategories(Category cat) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Category k : cat.children) {
            out.add(m("category_id", k.id, "parent_id", String.valueOf(k.parentId), "name", k.name, "is_active", "1",
                    "position", String.valueOf(k.position), "level", String.valueOf(k.level), "children", subCategories(k)));
        }
        return out;
    }

    /** Products of a collection: "featured", "new" or "hotDeals" (special price now). */
    List<Product> pool(String collection) {
        List<Product> out = new ArrayList<>();
        for (Product p : listed) {
            if (collection.equals("featured") ? p.featured : collection.equals("new") ? p.isNew : specialActive(p)) {
                out.add(p);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ lists

    Map<String, Object> categoryList(ShopServer.Req r, ShopServer.Ctx c) {
        int id = r.i("categoryId");
        Category cat = categories.get(id);
        if (cat == null && id != 0) {
            return fail("The category does not exist.");
        }
        List<Product> pool = new ArrayList<>();
        for (Product p : listed) {
            if (cat == null || p.categories.contains(id)) {
                pool.add(p);
            }
        }
        // A category's list is filtered by its layered attributes: categoryList (the seller's categories) is not sent.
        return listing(pool, r, c, cat == null ? "" : picture("category", cat.urlKey + "-banner"), new ArrayList<Map<String, Object>>(), new ArrayList<String>());
    }

    Map<String, Object> collection(String collection, ShopServer.Req r, ShopServer.Ctx c) {
        return listing(pool(collection), r, c, "", new ArrayList<Map<String, Object>>(), new ArrayList<String>());
    }

    Map<String, Object> customCollection(ShopServer.Req r, ShopServer.Ctx c) {
        JsonObject n = notification(r.s("notificationId"));
        if (n == null || !n.has("productIds")) {
            return fail("The collection does not exist.");
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : n.getAsJsonArray("productIds")) {
            ids.add(e.getAsInt());
        }
        return listing(byIds(ids), r, c, "", new ArrayList<Map<String, Object>>(), new ArrayList<String>());
    }

    Map<String, Object> searchResult(ShopServer.Req r, ShopServer.Ctx c) {
        String q = r.s("searchQuery").toLowerCase(Locale.US);
        if (!q.isEmpty() && r.i("pageNumber") <= 1) {
            Integer n = searchCounts.get(q);
            searchCounts.put(q, n == null ? 1 : n + 1);
        }
        return listing(search(q), r, c, "", new ArrayList<Map<String, Object>>(), new ArrayList<String>());
    }

    /** Products whose name, sku or texts hold every word of the query. */
    List<Product> search(String query) {
        List<Product> out = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.US).trim().split("\\s+");
        for (Product p : listed) {
            String text = (p.name + " " + p.sku + " " + p.shortDesc + " " + p.description).toLowerCase(Locale.US);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                out.add(p);
            }
        }
        return out;
    }

    /** Filters (filterData [[values],[codes]]), sorts (sortData [code, 0 asc | 1 desc]), pages (pageNumber) and answers a product list. */
    Map<String, Object> listing(List<Product> pool, ShopServer.Req r, ShopServer.Ctx c, String banner, List<Map<String, Object>> categoryList,
                                List<String> criteria) {
        final String cur = c.cur(baseCurrency);
        List<Product> list = new ArrayList<>(pool);
        Set<String> filtered = new LinkedHashSet<>();
        JsonElement f = r.json("filterData");
        if (f.isJsonArray() && f.getAsJsonArray().size() == 2 && f.getAsJsonArray().get(0).isJsonArray()) {
            JsonArray values = f.getAsJsonArray().get(0).getAsJsonArray();
            JsonArray codes = f.getAsJsonArray().get(1).getAsJsonArray();
            for (int i = 0; i < values.size() && i < codes.size(); i++) {
                String code = codes.get(i).getAsString();
                String value = values.get(i).getAsString();
                filtered.add(code);
                List<Product> keep = new ArrayList<>();
                for (Product p : list) {
                    if (matches(p, code, value)) {
                        keep.add(p);
                    }
                }
                list = keep;
            }
        }
        JsonElement s = r.json("sortData");
        if (s.isJsonArray() && s.getAsJsonArray().size() >= 1) {
            final String code = s.getAsJsonArray().get(0).getAsString();
            boolean desc = s.getAsJsonArray().size() > 1 && s.getAsJsonArray().get(1).getAsInt() == 1;
            Comparator<Product> cmp = new Comparator<Product>() {
                @Override
                public int compare(Product a, Product b) {
                    switch (code) {
                        case "name": return a.name.compareToIgnoreCase(b.name);
                        case "price": return Double.compare(listPrice(a), listPrice(b));
                        case "created_at": return a.created.compareTo(b.created);
                        case "rating": return Float.compare(rating(a.id), rating(b.id));
                        default: return Integer.compare(a.position, b.position);
                    }
                }
            };
            Collections.sort(list, desc ? Collections.reverseOrder(cmp) : cmp);
        }
        int page = Math.max(1, r.i("pageNumber"));
        int from = Math.min(list.size(), (page - 1) * pageSize);
        List<Product> shown = list.subList(from, Math.min(list.size(), from + pageSize));

        List<Map<String, Object>> layered = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("layered")) {
            String code = e.getAsString();
            if (filtered.contains(code)) {
                continue;
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> labels = new HashMap<>();
            if (code.equals("price")) {
                List<Integer> buckets = new ArrayList<>();
                for (Product p : list) {
                    int b = (int) (listPrice(p) / 50) * 50;
                    if (!buckets.contains(b)) {
                        buckets.add(b);
                    }
                }
                Collections.sort(buckets);
                for (int b : buckets) {
                    String id = b + "-" + (b + 50);
                    counts.put(id, 0);
                    labels.put(id, money(b, cur) + " - " + money(b + 49.99, cur));
                }
                for (Product p : list) {
                    int b = (int) (listPrice(p) / 50) * 50;
                    counts.put(b + "-" + (b + 50), counts.get(b + "-" + (b + 50)) + 1);
                }
            } else {
                for (String option : attributes.getAsJsonObject(code).getAsJsonObject("options").keySet()) {
                    int n = 0;
                    for (Product p : list) {
                        n += matches(p, code, option) ? 1 : 0;
                    }
                    if (n > 0) {
                        counts.put(option, n);
                        labels.put(option, optionLabel(code, option));
                    }
                }
            }
            if (!counts.isEmpty()) {
                List<Map<String, Object>> options = new ArrayList<>();
                for (Map.Entry<String, Integer> o : counts.entrySet()) {
                    options.add(m("id", o.getKey(), "label", labels.get(o.getKey()), "count", String.valueOf(o.getValue())));
                }
                layered.add(m("label", code.equals("price") ? "Price" : attrLabel(code), "code", code, "options", options));
            }
        }
        List<Map<String, Object>> sorting = new ArrayList<>();
        sorting.add(m("code", "position", "label", "Position"));
        sorting.add(m("code", "name", "label", "Product Name"));
        sorting.add(m("code", "price", "label", "Price"));
        sorting.add(m("code", "created_at", "label", "Newest"));
        Map<String, Object> out = ok("");
        out.put("totalCount", list.size());
        out.put("productCollection", productList(shown, c, cur));
        out.put("sortingData", sorting);
        out.put("layeredData", layered);
        if (!categoryList.isEmpty()) {
            out.put("categoryList", categoryList);
        }
        out.put("criteriaData", criteria);
        out.put("bannerImage", banner);
        out.put("showSwatchOnCollection", true);
        return out;
    }

    private boolean matches(Product p, String code, String value) {
        if (code.equals("price")) {
            String[] ab = value.split("-", -1);
            double price = listPrice(p);
            try {
                return (ab[0].isEmpty() || price >= Double.parseDouble(ab[0])) && (ab.length < 2 || ab[1].isEmpty() || price < Double.parseDouble(ab[1]));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (code.equals("cat")) {
            return p.categories.contains(Integer.valueOf(value.replaceAll("\\D", "0")));
        }
        if (value.equals(p.attrs.get(code))) {
            return true;
        }
        for (Product k : p.children) {
            if (value.equals(k.attrs.get(code))) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ search helpers

    Map<String, Object> suggestions(ShopServer.Req r, ShopServer.Ctx c) {
        String q = r.s("searchQuery").toLowerCase(Locale.US);
        String cur = c.cur(baseCurrency);
        List<Map<String, Object>> tags = new ArrayList<>();
        List<Map<String, Object>> prods = new ArrayList<>();
        if (!q.isEmpty()) {
            for (String term : searchCounts.keySet()) {
                int n = search(term).size();
                if (term.contains(q) && n > 0) {
                    tags.add(m("label", term, "count", String.valueOf(n)));
                }
            }
            for (Product p : search(q)) {
                if (prods.size() < 5) {
                    prods.add(m("productId", String.valueOf(p.id), "productName", p.name, "price", money(p.type.equals("simple") ? p.price : listPrice(p), cur),
                            "specialPrice", specialActive(p) ? money(p.special, cur) : "", "hasSpecialPrice", specialActive(p), "thumbNail", thumb(p)));
                }
            }
        }
        Map<String, Object> out = ok("");
        out.put("query", r.s("searchQuery"));
        out.put("suggestProductArray", m("tags", tags, "products", prods));
        return out;
    }

    Map<String, Object> searchTerms() {
        List<Map<String, Object>> terms = new ArrayList<>();
        for (Map.Entry<String, Integer> e : searchCounts.entrySet()) {
            terms.add(m("term", e.getKey(), "textSize", 14 + 4 * Math.min(e.getValue(), 5)));
        }
        Map<String, Object> out = ok("");
        out.put("termList", terms);
        return out;
    }

    Map<String, Object> advancedSearchForm() {
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(m("label", "Product Name", "inputType", "string", "attributeCode", "name", "options", new ArrayList<Object>()));
        fields.add(m("label", "SKU", "inputType", "string", "attributeCode", "sku", "options", new ArrayList<Object>()));
        fields.add(m("label", "Description", "inputType", "string", "attributeCode", "description", "options", new ArrayList<Object>()));
        fields.add(m("label", "Short Description", "inputType", "string", "attributeCode", "short_description", "options", new ArrayList<Object>()));
        fields.add(m("label", "Price", "inputType", "price", "attributeCode", "price", "options", new ArrayList<Object>()));
        for (JsonElement e : seed.getAsJsonArray("layered")) {
            String code = e.getAsString();
            if (!code.equals("price")) {
                List<Map<String, Object>> options = new ArrayList<>();
                for (Map.Entry<String, JsonElement> o : attributes.getAsJsonObject(code).getAsJsonObject("options").entrySet()) {
                    options.add(m("label", o.getValue().getAsString(), "value", o.getKey()));
                }
                fields.add(m("label", attrLabel(code), "inputType", "select", "attributeCode", code, "options", options));
            }
        }
        Map<String, Object> out = ok("");
        out.put("fieldList", fields);
        return out;
    }

    /** queryString: {"i":{"code","inputType","value"}}; string → contains, price/date → {from,to}, select → {optionValue:"true"}. */
    Map<String, Object> advancedSearch(ShopServer.Req r, ShopServer.Ctx c) {
        String cur = c.cur(baseCurrency);
        List<Product> list = new ArrayList<>(listed);
        List<String> criteria = new ArrayList<>();
        JsonElement q = r.json("queryString");
        if (q.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : q.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonObject()) {
                    continue;
                }
                JsonObject field = e.getValue().getAsJsonObject();
                String code = str(field, "code", "");
                String type = str(field, "inputType", "string");
                JsonElement value = field.get("value");
                List<Product> keep = new ArrayList<>();
                if (type.equals("price") && value != null && value.isJsonObject()) {
                    String from = str(value.getAsJsonObject(), "from", "");
                    String to = str(value.getAsJsonObject(), "to", "");
                    if (from.isEmpty() && to.isEmpty()) {
                        continue;
                    }
                    double lo = from.isEmpty() ? 0 : Double.parseDouble(from) / rates.get(cur);
                    double hi = to.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(to) / rates.get(cur);
                    for (Product p : list) {
                        if (listPrice(p) >= lo && listPrice(p) <= hi) {
                            keep.add(p);
                        }
                    }
                    criteria.add("Price: " + (from.isEmpty() ? "" : money(lo, cur)) + " - " + (to.isEmpty() ? "" : money(hi, cur)));
                } else if (type.equals("select") && value != null && value.isJsonObject()) {
                    List<String> chosen = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> o : value.getAsJsonObject().entrySet()) {
                        if (o.getValue().getAsString().equals("true")) {
                            chosen.add(o.getKey());
                        }
                    }
                    if (chosen.isEmpty() || !attributes.has(code)) {
                        continue;
                    }
                    List<String> labels = new ArrayList<>();
                    for (String o : chosen) {
                        labels.add(optionLabel(code, o));
                    }
                    for (Product p : list) {
                        for (String o : chosen) {
                            if (matches(p, code, o)) {
                                keep.add(p);
                                break;
                            }
                        }
                    }
                    criteria.add(attrLabel(code) + ": " + join(labels, ", "));
                } else if (value != null && value.isJsonPrimitive()) {
                    String text = value.getAsString().trim().toLowerCase(Locale.US);
                    if (text.isEmpty()) {
                        continue;
                    }
                    for (Product p : list) {
                        String hay = code.equals("sku") ? p.sku : code.equals("description") ? p.description
                                : code.equals("short_description") ? p.shortDesc : p.name;
                        if (hay.toLowerCase(Locale.US).contains(text)) {
                            keep.add(p);
                        }
                    }
                    criteria.add((code.equals("name") ? "Product Name" : code.equals("sku") ? "SKU" : code.equals("description") ? "Description"
                            : "Short Description") + ": " + value.getAsString().trim());
                } else {
                    continue;
                }
                list = keep;
            }
        }
        return listing(list, r, c, "", new ArrayList<Map<String, Object>>(), criteria);
    }

    static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null && !p.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : sep).append(p);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ product page

    Map<String, Object> productPage(ShopServer.Req r, ShopServer.Ctx c) {
        Product p = products.get(r.i("productId"));
        if (p == null || p.parent != null) {
            return fail("The product does not exist.");
        }
        String cur = c.cur(baseCurrency);
        Map<String, Object> out = ok("");
        Map<String, Object> data = productData(p, c, cur);
        out.putAll(data);
        out.remove("entityId");
        out.put("id", p.id);
        out.put("description", p.description);
        out.put("productUrl", server.baseUrl().replace("index.php/", "") + p.slug() + ".html");
        out.put("availability", available(p) ? "In stock" : "Out of stock");
        out.put("guestCanReview", true);
        out.put("reviewDescription", "");
        out.put("isAllowedGuestCheckout", true);
        out.put("showBackInStockAlert", !available(p));
        out.put("showPriceDropAlert", true);
        out.put("sellerId", 0);
        out.put("displaySellerInfo", false);
        out.put("priceFormat", priceFormat(cur));
        out.put("msrpEnabled", 0);
        out.put("msrpDisplayActualPriceType", 0);
        List<Map<String, Object>> gallery = new ArrayList<>();
        gallery.add(m("smallImage", thumb(p), "largeImage", thumb(p)));
        for (Product k : p.children) {
            gallery.add(m("smallImage", picture("catalog/product", k.sku), "largeImage", picture("catalog/product", k.sku)));
        }
        out.put("imageGallery", gallery);
        List<Map<String, Object>> info = new ArrayList<>();
        info.add(m("label", "SKU", "value", p.sku));
        for (Map.Entry<String, String> a : p.attrs.entrySet()) {
            info.add(m("label", attrLabel(a.getKey()), "value", optionLabel(a.getKey(), a.getValue())));
        }
        out.put("additionalInformation", info);
        List<String> tiers = new ArrayList<>();
        if (p.raw.has("tierPrices")) {
            for (JsonElement e : p.raw.getAsJsonArray("tierPrices")) {
                JsonObject t = e.getAsJsonObject();
                double price = t.get("price").getAsDouble();
                tiers.add("Buy " + t.get("qty").getAsInt() + " for " + money(price, cur) + " each and save "
                        + Math.round((1 - price / unitPrice(p)) * 100) + "%");
            }
        }
        out.put("tierPrices", tiers);
        out.put("relatedProductList", productList(byIds(p.related), c, cur));
        out.put("upsellProductList", productList(byIds(p.upsell), c, cur));
        // reviews and ratings
        List<Map<String, Object>> reviewList = new ArrayList<>();
        Map<Integer, double[]> sums = new LinkedHashMap<>();
        for (Review rv : reviews) {
            if (rv.productId == p.id) {
                List<Map<String, Object>> ratings = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : rv.ratings.entrySet()) {
                    ratings.add(m("ratingCode", ratingName(e.getKey()), "rating", e.getValue(), "ratingValue", e.getValue() * 20));
                    double[] sum = sums.get(e.getKey());
                    if (sum == null) {
                        sums.put(e.getKey(), sum = new double[2]);
                    }
                    sum[0] += e.getValue();
                    sum[1]++;
                }
                reviewList.add(m("title", rv.title, "details", rv.detail, "reviewBy", rv.nickname, "reviewOn", rv.date, "ratings", ratings));
            }
        }
        List<Map<String, Object>> ratingData = new ArrayList<>();
        for (Map.Entry<Integer, double[]> e : sums.entrySet()) {
            double avg = Math.round(e.getValue()[0] / e.getValue()[1] * 10) / 10.0;
            ratingData.add(m("ratingCode", ratingName(e.getKey()), "rating", avg, "ratingValue", avg * 20));
        }
        out.put("reviewList", reviewList);
        out.put("ratingData", ratingData);
        List<Map<String, Object>> ratingForm = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("ratingTypes")) {
            ratingForm.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString(), "ratingValue", 0,
                    "values", java.util.Arrays.asList("1", "2", "3", "4", "5")));
        }
        out.put("ratingFormData", ratingForm);
        // options by type
        List<Map<String, Object>> customOptions = new ArrayList<>();
        if (p.raw.has("customOptions")) {
            for (JsonElement e : p.raw.getAsJsonArray("customOptions")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> opt = m("option_id", o.get("option_id").getAsInt(), "title", o.get("title").getAsString(),
                        "type", o.get("type").getAsString(), "is_require", o.get("is_require").getAsBoolean() ? 1 : 0);
                if (o.has("price")) {
                    opt.put("price", conv(o.get("price").getAsDouble(), cur));
                    opt.put("formatedPrice", money(o.get("price").getAsDouble(), cur));
                    opt.put("max_characters", str(o, "max_characters", "0"));
                }
                if (o.has("values")) {
                    List<Map<String, Object>> values = new ArrayList<>();
                    for (JsonElement v : o.getAsJsonArray("values")) {
                        JsonObject vo = v.getAsJsonObject();
                        values.add(m("option_type_id", vo.get("option_type_id").getAsInt(), "title", vo.get("title").getAsString(),
                                "price", conv(vo.get("price").getAsDouble(), cur), "formatedPrice", money(vo.get("price").getAsDouble(), cur)));
                    }
                    opt.put("optionValues", values);
                }
                customOptions.add(opt);
            }
        }
        out.put("customOptions", customOptions);
        List<Map<String, Object>> bundle = new ArrayList<>();
        if (p.raw.has("bundleOptions")) {
            for (JsonElement e : p.raw.getAsJsonArray("bundleOptions")) {
                JsonObject o = e.getAsJsonObject();
                List<Map<String, Object>> values = new ArrayList<>();
                for (JsonElement v : o.getAsJsonArray("selections")) {
                    JsonObject s = v.getAsJsonObject();
                    values.add(m("optionValueId", s.get("selection_id").getAsInt(), "title", s.get("title").getAsString(),
                            "price", conv(s.get("price").getAsDouble(), cur), "formatedPrice", money(s.get("price").getAsDouble(), cur),
                            "defaultQty", s.get("defaultQty").getAsInt(), "isDefault", s.has("isDefault") && s.get("isDefault").getAsBoolean(),
                            "isQtyUserDefined", 1, "productId", s.get("productId").getAsInt()));
                }
                bundle.add(m("option_id", o.get("option_id").getAsInt(), "title", o.get("title").getAsString(), "type", o.get("type").getAsString(),
                        "required", o.get("required").getAsBoolean() ? 1 : 0, "optionValues", values));
            }
        }
        out.put("bundleOptions", bundle);
        List<Map<String, Object>> grouped = new ArrayList<>();
        for (Product k : groupedChildren(p)) {
            grouped.add(m("id", k.id, "name", k.name, "price", conv(unitPrice(k), cur), "formatedPrice", money(unitPrice(k), cur),
                    "isAvailable", available(k), "thumbNail", thumb(k), "defaultQty", 0));
        }
        out.put("groupedData", grouped);
        if (p.type.equals("downloadable")) {
            JsonObject links = p.raw.getAsJsonObject("links");
            List<Map<String, Object>> linkData = new ArrayList<>();
            for (JsonElement e : links.getAsJsonArray("items")) {
                JsonObject l = e.getAsJsonObject();
                linkData.add(m("id", l.get("id").getAsInt(), "linkTitle", l.get("title").getAsString(), "price", conv(l.get("price").getAsDouble(), cur),
                        "formatedPrice", money(l.get("price").getAsDouble(), cur), "haveLinkSample", 0));
            }
            JsonObject samples = p.raw.getAsJsonObject("samples");
            List<Map<String, Object>> sampleData = new ArrayList<>();
            for (JsonElement e : samples.getAsJsonArray("items")) {
                JsonObject l = e.getAsJsonObject();
                sampleData.add(m("sampleTitle", l.get("title").getAsString(), "url", server.baseUrl() + "media/downloadable/sample/" + l.get("file").getAsString()));
            }
            out.put("links", m("title", links.get("title").getAsString(), "linksPurchasedSeparately", needsOptions(p) ? 1 : 0, "linkData", linkData));
            out.put("samples", m("title", samples.get("title").getAsString(), "linkSampleData", sampleData));
        } else {
            out.put("links", m());
            out.put("samples", m());
        }
        if (!out.containsKey("configurableData")) {
            out.put("configurableData", m());
        }
        out.put("price", conv(p.type.equals("simple") || p.type.equals("downloadable") ? p.price : range(p)[0], cur));
        out.put("qty", "1");
        return out;
    }

    String ratingName(int ratingId) {
        for (JsonElement e : seed.getAsJsonArray("ratingTypes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == ratingId) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "Rating";
    }

    // ------------------------------------------------------------------ reviews

    /** ratings: {"<ratingId>": value}; a value above 5 is taken as an option id (1..5 for the first rating, 6..10 for the next ...). */
    Map<String, Object> saveReview(ShopServer.Req r, ShopServer.Ctx c) {
        Product p = products.get(r.i("productId"));
        if (p == null) {
            return fail("The product does not exist.");
        }
        if (r.s("title").isEmpty() || r.s("detail").isEmpty() || r.s("nickname").isEmpty()) {
            return fail("Please enter a nickname, a summary and a review.");
        }
        Review rv = new Review();
        JsonElement ratings = r.json("ratings");
        if (ratings.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ratings.getAsJsonObject().entrySet()) {
                try {
                    int v = (int) Double.parseDouble(e.getValue().getAsString());
                    rv.ratings.put(Integer.parseInt(e.getKey()), v > 5 ? (v - 1) % 5 + 1 : Math.max(1, v));
                } catch (RuntimeException ignored) {
                    // not a number: no rating given
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("ratingTypes")) {
            if (!rv.ratings.containsKey(e.getAsJsonObject().get("id").getAsInt())) {
                return fail("Please select one of each of the ratings above.");
            }
        }
        rv.id = nextReviewId++;
        rv.productId = p.id;
        rv.customerId = c.customer == null ? 0 : c.customer.id;
        rv.nickname = r.s("nickname");
        rv.title = r.s("title");
        rv.detail = r.s("detail");
        rv.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        reviews.add(rv);
        return ok("You submitted your review.");
    }

    Map<String, Object> customerReviews(ShopServer.Req r, ShopServer.Ctx c) {
        if (c.customer == null) {
            return fail("Please log in to see your reviews.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review rv = reviews.get(i);
            if (rv.customerId == c.customer.id) {
                Product p = products.get(rv.productId);
                List<Map<String, Object>> ratings = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : rv.ratings.entrySet()) {
                    ratings.add(m("ratingCode", ratingName(e.getKey()), "rating", e.getValue(), "ratingValue", e.getValue() * 20));
                }
                list.add(m("id", rv.id, "proName", p.name, "productId", String.valueOf(p.id), "thumbNail", thumb(p), "date", rv.date,
                        "details", rv.detail, "typeId", p.type, "ratingData", ratings));
            }
        }
        int page = Math.max(1, r.i("pageNumber"));
        int from = Math.min(list.size(), (page - 1) * pageSize);
        Map<String, Object> out = ok("");
        out.put("reviewList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize))));
        out.put("totalCount", list.size());
        return out;
    }

    Map<String, Object> reviewDetails(ShopServer.Req r, ShopServer.Ctx c) {
        for (Review rv : reviews) {
            if (rv.id == r.i("reviewId")) {
                Product p = products.get(rv.productId);
                double sum = 0;
                for (int v : rv.ratings.values()) {
                    sum += v;
                }
                Map<String, Object> out = ok("");
                out.put("name", p.name);
                out.put("image", thumb(p));
                out.put("productId", p.id);
                out.put("rating", rv.ratings.isEmpty() ? 0 : Math.round(sum / rv.ratings.size() * 10) / 10.0);
                out.put("reviewDate", rv.date);
                out.put("reviewTitle", rv.title);
                out.put("reviewDetail", rv.detail);
                return out;
            }
        }
        return fail("The review does not exist.");
    }

    List<Map<String, Object>> reviewSummary(int productId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Review rv : reviews) {
            if (rv.productId == productId) {
                out.add(m("id", rv.id, "nickname", rv.nickname, "title", rv.title, "detail", rv.detail, "ratings", new LinkedHashMap<>(rv.ratings),
                        "customerId", rv.customerId, "date", rv.date));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ CMS and notifications

    Map<String, Object> cmsPage(ShopServer.Req r) {
        for (JsonElement e : seed.getAsJsonArray("cmsPages")) {
            JsonObject page = e.getAsJsonObject();
            if (page.get("id").getAsInt() == r.i("id")) {
                Map<String, Object> out = ok("");
                out.put("title", page.get("title").getAsString());
                out.put("content", page.get("content").getAsString());
                return out;
            }
        }
        return fail("The page does not exist.");
    }

    JsonObject notification(String id) {
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Map<String, Object> notificationList(ShopServer.Req r, ShopServer.Ctx c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            Map<String, Object> item = m("id", n.get("id").getAsString(), "notificationType", n.get("notificationType").getAsString(),
                    "title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                    "banner", picture("notification", "notification-" + n.get("id").getAsString()));
            if (n.has("productId")) {
                Product p = products.get(n.get("productId").getAsInt());
                item.put("productId", p.id);
                item.put("productName", p.name);
            }
            if (n.has("categoryId")) {
                Category cat = categories.get(n.get("categoryId").getAsInt());
                item.put("categoryId", cat.id);
                item.put("categoryName", cat.name);
            }
            list.add(item);
        }
        Map<String, Object> out = ok("");
        out.put("notificationList", list);
        return out;
    }

    Map<String, Object> otherNotification(ShopServer.Req r) {
        JsonObject n = notification(r.s("notificationId"));
        if (n == null) {
            return fail("The notification does not exist.");
        }
        Map<String, Object> out = ok("");
        out.put("title", n.get("title").getAsString());
        out.put("content", n.get("content").getAsString());
        return out;
    }
}
