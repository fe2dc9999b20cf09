/*
 * Stands for the cart, checkout and order side of the shop's server (carts per customer or guest quote with
 * their lines, coupon, extra fees and totals; checkout addresses, shipping and payment methods; orders made
 * from carts, reorder, guest order lookup, downloadable links; the web payment step): part of the stand-in shop
 * server, see ShopServer. The web payment takes no money: it only marks the order paid or canceled.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.Catalog.str;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;

final class Carts {

    final ShopServer server;
    final Catalog catalog;
    final Map<Integer, Cart> guestCarts = new LinkedHashMap<>();
    final Map<Integer, Cart> customerCarts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final JsonArray coupons;
    final JsonArray extraFees;
    final JsonArray shippingMethods;
    final JsonArray paymentMethods;
    final double taxPercent;
    final double minimumOrder;
    final int lowStock;
    private int nextQuoteId = 1001;
    private int nextLineId = 1;
    private int nextOrderId = 1;
    private int nextIncrementId = 100000001;

    static final class Cart {
        int id;
        int customerId;
        final List<Line> lines = new ArrayList<>();
        String coupon = "";
        /** feeId → choice */
        final Map<String, FeeChoice> fees = new LinkedHashMap<>();
        Customers.Address billing;
        Customers.Address shipping;
        String email = "";
        String shippingMethod = "";
        String paymentMethod = "";
        String currency;
    }

    static final class FeeChoice {
        String feeId;
        int type;
        final List<String> optionIds = new ArrayList<>();
        String date = "";
        String message = "";
    }

    static final class Line {
        int id;
        int productId;
        int childId;
        int groupedProductId;
        int qty;
        double unit;
        int tierQty;
        double tierPrice;
        JsonObject params = new JsonObject();
        List<Map<String, Object>> options = new ArrayList<>();
        List<Integer> links = new ArrayList<>();
        String sku;
        String name;
        String type;
    }

    static final class Download {
        String hash;
        int linkId;
        String title;
        String file;
        int remaining;
    }

    static final class Order {
        int id;
        String incrementId;
        int customerId;
        String email = "";
        String firstname = "";
        String lastname = "";
        String date;
        String status;
        String currency;
        String coupon = "";
        String shippingMethod = "";
        String paymentMethod = "";
        Customers.Address billing;
        Customers.Address shipping;
        final List<Line> lines = new ArrayList<>();
        Map<String, Double> totals;
        final Map<Line, List<Download>> downloads = new LinkedHashMap<>();
    }

    /** The shop's delivery person: name, mobile, vehicle and position (latitude, longitude). */
    final JsonObject deliveryBoy;

    Carts(ShopServer server, JsonObject seed) {
        this.server = server;
        this.catalog = server.catalog;
        coupons = seed.getAsJsonArray("coupons");
        extraFees = seed.getAsJsonArray("extraFees");
        shippingMethods = seed.getAsJsonArray("shippingMethods");
        paymentMethods = seed.getAsJsonArray("paymentMethods");
        JsonObject store = seed.getAsJsonObject("store");
        taxPercent = store.get("taxPercent").getAsDouble();
        minimumOrder = store.get("minimumOrderAmount").getAsDouble();
        lowStock = store.get("lowStockThreshold").getAsInt();
        deliveryBoy = seed.getAsJsonObject("deliveryBoy");
        // the seed customers' past orders, made the same way as new ones
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject co = e.getAsJsonObject();
            Customers.Customer c = server.customers.byId.get(co.get("id").getAsInt());
            for (JsonElement oe : co.getAsJsonArray("orders")) {
                JsonObject oo = oe.getAsJsonObject();
                Cart cart = new Cart();
                cart.customerId = c.id;
                for (JsonElement ie : oo.getAsJsonArray("items")) {
                    JsonObject io = ie.getAsJsonObject();
                    JsonObject params = io.has("params") ? io.getAsJsonObject("params") : new JsonObject();
                    build(catalog.products.get(io.get("productId").getAsInt()), io.get("qty").getAsInt(), params, cart.lines);
                }
                cart.billing = server.customers.addressOf(c, c.defaultBilling);
                cart.shipping = server.customers.addressOf(c, c.defaultShipping);
                cart.email = c.email;
                cart.shippingMethod = oo.get("shippingMethod").getAsString();
                cart.paymentMethod = oo.get("paymentMethod").getAsString();
                Order o = place(cart, c, false);
                o.date = oo.get("date").getAsString();
                o.status = oo.get("status").getAsString();
            }
        }
    }

    // ------------------------------------------------------------------ which cart

    Cart cartOfCustomer(Customers.Customer c, boolean create) {
        Cart cart = customerCarts.get(c.id);
        if (cart == null && create) {
            cart = new Cart();
            cart.id = nextQuoteId++;
            cart.customerId = c.id;
            customerCarts.put(c.id, cart);
        }
        return cart;
    }

    /** The cart of a request: the customer's, else the guest quote named by quoteId; made on demand when create is set. */
    Cart cartFor(ShopServer.Req r, ShopServer.Ctx c, boolean create) {
        if (c.customer != null) {
            return cartOfCustomer(c.customer, create);
        }
        Cart cart = guestCarts.get(r.i("quoteId"));
        if (cart == null && create) {
            cart = new Cart();
            cart.id = nextQuoteId++;
            guestCarts.put(cart.id, cart);
        }
        return cart;
    }

    int count(Cart cart) {
        int n = 0;
        if (cart != null) {
            for (Line l : cart.lines) {
                n += l.qty;
            }
        }
        return n;
    }

    int countFor(ShopServer.Req r) {
        ShopServer.Ctx c = new ShopServer.Ctx();
        c.customer = server.customers.fromRequest(r);
        return count(cartFor(r, c, false));
    }

    void mergeGuestCart(int quoteId, Customers.Customer c) {
        Cart guest = guestCarts.remove(quoteId);
        if (guest != null && !guest.lines.isEmpty()) {
            Cart cart = cartOfCustomer(c, true);
            for (Line l : guest.lines) {
                merge(cart, l);
            }
            if (cart.coupon.isEmpty()) {
                cart.coupon = guest.coupon;
            }
        }
    }

    private void merge(Cart cart, Line line) {
        for (Line l : cart.lines) {
            if (l.productId == line.productId && l.childId == line.childId && l.groupedProductId == line.groupedProductId
                    && l.params.toString().equals(line.params.toString())) {
                l.qty += line.qty;
                return;
            }
        }
        line.id = nextLineId++;
        cart.lines.add(line);
    }

    String cur(Cart cart, ShopServer.Ctx c) {
        if (c.currency != null && cart != null) {
            cart.currency = c.currency;
        }
        return c.currency != null ? c.currency : cart != null && cart.currency != null ? cart.currency : catalog.baseCurrency;
    }

    // ------------------------------------------------------------------ lines

    /** Makes the cart lines for qty of a product with its chosen options; returns what is wrong, or null. */
    String build(Catalog.Product p, int qty, JsonObject params, List<Line> out) {
        if (qty < 1) {
            return "Please enter a quantity greater than 0.";
        }
        Line l = new Line();
        l.productId = p.id;
        l.qty = qty;
        l.params = params;
        l.sku = p.sku;
        l.name = p.name;
        l.type = p.type;
        l.unit = catalog.unitPrice(p);
        Catalog.Product stockOf = p;
        if (p.type.equals("configurable")) {
            JsonObject chosen = params.has("super_attribute") && params.get("super_attribute").isJsonObject()
                    ? params.getAsJsonObject("super_attribute") : new JsonObject();
            Catalog.Product child = null;
            for (Catalog.Product k : p.children) {
                boolean all = true;
                for (JsonElement code : p.raw.getAsJsonArray("superAttributes")) {
                    String id = catalog.attrId(code.getAsString());
                    all &= chosen.has(id) && chosen.get(id).getAsString().equals(k.attrs.get(code.getAsString()));
                }
                if (all) {
                    child = k;
                }
            }
            if (child == null) {
                return "You need to choose options for your item.";
            }
            for (JsonElement code : p.raw.getAsJsonArray("superAttributes")) {
                l.options.add(m("label", catalog.attrLabel(code.getAsString()),
                        "value", java.util.Collections.singletonList(catalog.optionLabel(code.getAsString(), child.attrs.get(code.getAsString())))));
            }
            l.childId = child.id;
            l.sku = child.sku;
            l.unit = catalog.unitPrice(child);
            stockOf = child;
        } else if (p.type.equals("grouped")) {
            JsonObject group = params.has("super_group") && params.get("super_group").isJsonObject() ? params.getAsJsonObject("super_group") : new JsonObject();
            List<Line> lines = new ArrayList<>();
            for (Catalog.Product k : catalog.groupedChildren(p)) {
                int n = group.has(String.valueOf(k.id)) ? (int) group.get(String.valueOf(k.id)).getAsDouble() : 0;
                if (n > 0) {
                    String problem = build(k, n * qty, new JsonObject(), lines);
                    if (problem != null) {
                        return problem;
                    }
                }
            }
            if (lines.isEmpty()) {
                return "Please specify the quantity of product(s).";
            }
            for (Line k : lines) {
                k.groupedProductId = p.id;
            }
            out.addAll(lines);
            return null;
        } else if (p.type.equals("bundle")) {
            JsonObject chosen = params.has("bundle_option") && params.get("bundle_option").isJsonObject() ? params.getAsJsonObject("bundle_option") : new JsonObject();
            JsonObject qtys = params.has("bundle_option_qty") && params.get("bundle_option_qty").isJsonObject()
                    ? params.getAsJsonObject("bundle_option_qty") : new JsonObject();
            l.unit = 0;
            for (JsonElement e : p.raw.getAsJsonArray("bundleOptions")) {
                JsonObject opt = e.getAsJsonObject();
                String optId = opt.get("option_id").getAsString();
                List<String> ids = new ArrayList<>();
                if (chosen.has(optId)) {
                    JsonElement v = chosen.get(optId);
                    if (v.isJsonArray()) {
                        for (JsonElement x : v.getAsJsonArray()) {
                            ids.add(x.getAsString());
                        }
                    } else if (v.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) {
                            ids.add(x.getValue().getAsString());
                        }
                    } else if (!v.getAsString().isEmpty()) {
                        ids.add(v.getAsString());
                    }
                }
                List<String> picked = new ArrayList<>();
                for (JsonElement s : opt.getAsJsonArray("selections")) {
                    JsonObject sel = s.getAsJsonObject();
                    if (ids.contains(sel.get("selection_id").getAsString())) {
                        int n = qtys.has(optId) ? (int) qtys.get(optId).getAsDouble() : sel.get("defaultQty").getAsInt();
                        n = Math.max(1, n);
                        l.unit += sel.get("price").getAsDouble() * n;
                        picked.add(n + " x " + sel.get("title").getAsString());
                    }
                }
                if (picked.isEmpty() && opt.get("required").getAsBoolean()) {
                    return "Please specify product option(s).";
                }
                if (!picked.isEmpty()) {
                    l.options.add(m("label", opt.get("title").getAsString(), "value", picked));
                }
            }
        } else if (p.type.equals("downloadable")) {
            JsonObject links = p.raw.getAsJsonObject("links");
            List<String> ids = new ArrayList<>();
            if (params.has("links")) {
                JsonElement v = params.get("links");
                if (v.isJsonArray()) {
                    for (JsonElement x : v.getAsJsonArray()) {
                        ids.add(x.getAsString());
                    }
                } else if (v.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) {
                        ids.add(x.getValue().getAsString());
                    }
                } else {
                    ids.add(v.getAsString());
                }
            }
            List<String> titles = new ArrayList<>();
            for (JsonElement e : links.getAsJsonArray("items")) {
                JsonObject link = e.getAsJsonObject();
                if (ids.contains(link.get("id").getAsString()) || !links.get("purchasedSeparately").getAsBoolean()) {
                    l.links.add(link.get("id").getAsInt());
                    l.unit += links.get("purchasedSeparately").getAsBoolean() ? link.get("price").getAsDouble() : 0;
                    titles.add(link.get("title").getAsString());
                }
            }
            if (titles.isEmpty()) {
                return "Please specify product link(s).";
            }
            l.options.add(m("label", links.get("title").getAsString(), "value", titles));
        }
        if (p.raw.has("customOptions")) {
            JsonObject chosen = params.has("options") && params.get("options").isJsonObject() ? params.getAsJsonObject("options") : new JsonObject();
            for (JsonElement e : p.raw.getAsJsonArray("customOptions")) {
                JsonObject opt = e.getAsJsonObject();
                String id = opt.get("option_id").getAsString();
                String value = chosen.has(id) && !chosen.get(id).isJsonNull() ? chosen.get(id).getAsString().trim() : "";
                if (value.isEmpty()) {
                    if (opt.get("is_require").getAsBoolean()) {
                        return "Please specify product's required option(s).";
                    }
                    continue;
                }
                if (opt.has("values")) {
                    JsonObject picked = null;
                    for (JsonElement v : opt.getAsJsonArray("values")) {
                        if (v.getAsJsonObject().get("option_type_id").getAsString().equals(value)) {
                            picked = v.getAsJsonObject();
                        }
                    }
                    if (picked == null) {
                        return "Please specify product's required option(s).";
                    }
                    l.unit += picked.get("price").getAsDouble();
                    value = picked.get("title").getAsString();
                } else {
                    if (opt.has("max_characters") && value.length() > opt.get("max_characters").getAsInt()) {
                        return "The text is too long for " + opt.get("title").getAsString() + ".";
                    }
                    l.unit += opt.has("price") ? opt.get("price").getAsDouble() : 0;
                }
                l.options.add(m("label", opt.get("title").getAsString(), "value", java.util.Collections.singletonList(value)));
            }
        }
        if (p.raw.has("tierPrices")) {
            JsonObject tier = p.raw.getAsJsonArray("tierPrices").get(0).getAsJsonObject();
            l.tierQty = tier.get("qty").getAsInt();
            l.tierPrice = tier.get("price").getAsDouble();
        }
        if (stockOf.stock <= 0) {
            return "This product is out of stock.";
        }
        out.add(l);
        return null;
    }

    /** The option rows (label, value[]) the params choose on a product; empty when they choose nothing valid. */
    List<Map<String, Object>> optionRows(Catalog.Product p, JsonObject params) {
        List<Line> lines = new ArrayList<>();
        return build(p, 1, params, lines) != null || lines.size() != 1 ? new ArrayList<Map<String, Object>>() : lines.get(0).options;
    }

    double unit(Line l) {
        return l.tierQty > 0 && l.qty >= l.tierQty ? Math.min(l.unit, l.tierPrice) : l.unit;
    }

    Catalog.Product stockItem(Line l) {
        return catalog.products.get(l.childId != 0 ? l.childId : l.productId);
    }

    /** Adds to a cart, qty counted with what the cart already holds of the same item; returns what is wrong, or null. */
    String add(Cart cart, Catalog.Product p, int qty, JsonObject params) {
        List<Line> lines = new ArrayList<>();
        String problem = build(p, qty, params, lines);
        if (problem != null) {
            return problem;
        }
        for (Line l : lines) {
            int have = 0;
            if (cart != null) {
                for (Line o : cart.lines) {
                    have += stockItem(o) == stockItem(l) ? o.qty : 0;
                }
            }
            if (have + l.qty > stockItem(l).stock) {
                return "The requested qty is not available";
            }
        }
        for (Line l : lines) {
            merge(cart, l);
        }
        return null;
    }

    // ------------------------------------------------------------------ totals

    boolean isVirtual(Cart cart) {
        for (Line l : cart.lines) {
            if (!l.type.equals("downloadable")) {
                return false;
            }
        }
        return !cart.lines.isEmpty();
    }

    JsonObject fee(String feeId) {
        return find(extraFees, "feeId", feeId);
    }

    JsonObject shippingMethod(String code) {
        return find(shippingMethods, "code", code);
    }

    JsonObject paymentMethod(String code) {
        return find(paymentMethods, "code", code);
    }

    JsonObject coupon(String code) {
        return find(coupons, "code", code);
    }

    /** The entry whose field equals the value (letter case aside), or null. */
    private static JsonObject find(Iterable<JsonElement> entries, String field, String value) {
        for (JsonElement e : entries) {
            if (e.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** subtotal, discount, shipping, fee, tax, grandTotal of a cart, in the base currency. */
    Map<String, Double> totalsOf(Cart cart) {
        Map<String, Double> t = new LinkedHashMap<>();
        double subtotal = 0;
        if (cart != null) {
            for (Line l : cart.lines) {
                subtotal += unit(l) * l.qty;
            }
        }
        double discount = 0;
        JsonObject coupon = cart == null ? null : coupon(cart.coupon);
        if (coupon != null && subtotal >= (coupon.has("minSubtotal") ? coupon.get("minSubtotal").getAsDouble() : 0)) {
            discount = coupon.get("type").getAsString().equals("percent") ? subtotal * coupon.get("amount").getAsDouble() / 100
                    : Math.min(subtotal, coupon.get("amount").getAsDouble());
        }
        double shipping = 0;
        JsonObject method = cart == null ? null : shippingMethod(cart.shippingMethod);
        if (method != null && !isVirtual(cart)) {
            // In this stub the shipping charge is the method's fixed price from the seed, whatever
            // the address, weight or number of items. A real shop server's carriers usually work
            // the rate out from the destination and the parcel.
            shipping = method.get("price").getAsDouble();
        }
        double fee = 0;
        if (cart != null) {
            for (FeeChoice f : cart.fees.values()) {
                fee += feeAmount(f);
            }
        }
        // In this stub the tax is one flat store-wide percent of the discounted subtotal, so it
        // ignores the shipping and billing addresses, product tax classes, shipping and fees. A
        // real shop server works tax out from tax rules that depend on the address and the
        // product. For example, a subtotal of 100 with a discount of 10 and taxPercent 8 gives
        // (100 - 10) * 8 / 100 = 7.2.
        double tax = (subtotal - discount) * taxPercent / 100;
        t.put("subtotal", round(subtotal));
        t.put("discount", round(discount));
        t.put("shipping", round(shipping));
        t.put("fee", round(fee));
        t.put("tax", round(tax));
        t.put("grandTotal", round(subtotal - discount + shipping + fee + tax));
        return t;
    }

    private double feeAmount(FeeChoice f) {
        double amount = 0;
        JsonObject fee = fee(f.feeId);
        if (fee != null) {
            for (JsonElement o : fee.getAsJsonArray("options")) {
                if (f.optionIds.contains(o.getAsJsonObject().get("optionId").getAsString())) {
                    amount += o.getAsJsonObject().get("amount").getAsDouble();
                }
            }
        }
        return amount;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private Map<String, Object> row(String title, double base, String cur) {
        return m("title", title, "value", catalog.money(base, cur), "unformatedValue", catalog.conv(base, cur));
    }

    /** The total rows as the cart and the order review read them. */
    private void putTotals(Map<String, Object> out, Cart cart, String cur, String grandKey) {
        Map<String, Double> t = totalsOf(cart);
        out.put("subtotal", row("Subtotal", t.get("subtotal"), cur));
        Map<String, Object> discount = row(cart != null && !cart.coupon.isEmpty() ? "Discount (" + cart.coupon + ")" : "Discount", -t.get("discount"), cur);
        out.put("discount", discount);
        out.put("shipping", row("Shipping & Handling", t.get("shipping"), cur));
        out.put("tax", row("Tax", t.get("tax"), cur));
        Map<String, Object> grand = row("Grand Total", t.get("grandTotal"), cur);
        // the sum of the rows as shown, so that the converted amounts add up
        double sum = round(catalog.conv(t.get("subtotal"), cur) - catalog.conv(t.get("discount"), cur) + catalog.conv(t.get("shipping"), cur)
                + catalog.conv(t.get("fee"), cur) + catalog.conv(t.get("tax"), cur));
        grand.put("unformatedValue", sum);
        grand.put("value", catalog.money(sum / catalog.rates.get(cur), cur));
        out.put(grandKey, grand);
        List<Map<String, Object>> info = new ArrayList<>();
        if (cart != null) {
            for (FeeChoice f : cart.fees.values()) {
                JsonObject fee = fee(f.feeId);
                if (fee != null && feeAmount(f) > 0) {
                    info.add(m("feeId", fee.get("feeId").getAsInt(), "feeType", fee.get("feeType").getAsString(),
                            "feeTitle", fee.get("feeTitle").getAsString(), "basePrice", catalog.money(feeAmount(f), cur)));
                }
            }
        }
        Map<String, Object> fee = row("Extra Fees", t.get("fee"), cur);
        fee.put("fullInfo", info);
        out.put("fee", fee);
    }

    /** The fees of one type as the fee screens read them (ExtraCartFeesData). */
    List<Map<String, Object>> feeList(int type, Cart cart) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : extraFees) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("type").getAsInt() != type) {
                continue;
            }
            FeeChoice choice = cart == null ? null : cart.fees.get(f.get("feeId").getAsString());
            List<Map<String, Object>> options = new ArrayList<>();
            for (JsonElement o : f.getAsJsonArray("options")) {
                JsonObject oo = o.getAsJsonObject();
                String id = oo.get("optionId").getAsString();
                boolean on = choice != null ? choice.optionIds.contains(id) : oo.has("isDefault") && oo.get("isDefault").getAsBoolean();
                options.add(m("optionId", id, "label", oo.get("label").getAsString() + (oo.get("amount").getAsDouble() > 0
                        ? " (+" + catalog.money(oo.get("amount").getAsDouble(), cart == null || cart.currency == null ? catalog.baseCurrency : cart.currency) + ")" : ""),
                        "isDefault", on));
            }
            out.add(m("feeId", f.get("feeId").getAsString(), "feeType", f.get("feeType").getAsString(), "inputType", f.get("inputType").getAsString(),
                    "isRequired", f.get("isRequired").getAsBoolean(), "enableCustomerMessage", f.get("enableCustomerMessage").getAsBoolean(),
                    "enableDateField", f.get("enableDateField").getAsBoolean(), "feeTitle", f.get("feeTitle").getAsString(),
                    "feeDescription", f.get("feeDescription").getAsString(), "customerMessageTitle", f.get("customerMessageTitle").getAsString(),
                    "dateFieldTitle", f.get("dateFieldTitle").getAsString(), "feeOptions", options));
        }
        return out;
    }

    // ------------------------------------------------------------------ cart calls

    Map<String, Object> addToCart(ShopServer.Req r, ShopServer.Ctx c) {
        Catalog.Product p = catalog.products.get(r.i("productId"));
        if (p == null || p.parent != null) {
            return fail("The product does not exist.");
        }
        JsonElement params = r.json("params");
        boolean fresh = cartFor(r, c, false) == null;
        Cart cart = cartFor(r, c, true);
        String problem = add(cart, p, Math.max(r.has("qty") ? r.i("qty") : 1, 0), params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
        if (problem != null) {
            if (fresh) {
                guestCarts.remove(cart.id);
                customerCarts.remove(cart.customerId);
            }
            Map<String, Object> out = fail(problem);
            out.put("quoteId", 0);
            out.put("cartCount", fresh ? 0 : count(cart));
            return out;
        }
        Map<String, Object> out = ok("You added " + p.name + " to your shopping cart.");
        out.put("quoteId", c.customer == null ? cart.id : 0);
        out.put("cartCount", count(cart));
        return out;
    }

    Map<String, Object> updateItemOptions(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        Line old = line(cart, r.i("itemId"));
        Catalog.Product p = catalog.products.get(r.i("productId"));
        if (old == null || p == null || (old.productId != p.id && old.groupedProductId != p.id)) {
            return fail("The item is not in your cart.");
        }
        int index = cart.lines.indexOf(old);
        cart.lines.remove(old);
        JsonElement params = r.json("params");
        String problem = add(cart, p, Math.max(r.i("qty"), 1), params.isJsonObject() ? params.getAsJsonObject() : new JsonObject());
        if (problem != null) {
            cart.lines.add(index, old);
            return fail(problem);
        }
        Map<String, Object> out = ok(p.name + " was updated in your shopping cart.");
        out.put("quoteId", c.customer == null ? cart.id : 0);
        out.put("cartCount", count(cart));
        return out;
    }

    private Line line(Cart cart, int id) {
        if (cart != null) {
            for (Line l : cart.lines) {
                if (l.id == id) {
                    return l;
                }
            }
        }
        return null;
    }

    Map<String, Object> cartDetails(ShopServer.Req r, ShopServer.Ctx c) {
        return details(cartFor(r, c, false), c, ok(""));
    }

    private Map<String, Object> details(Cart cart, ShopServer.Ctx c, Map<String, Object> out) {
        String cur = cur(cart, c);
        List<Map<String, Object>> items = new ArrayList<>();
        List<Integer> related = new ArrayList<>();
        List<Integer> inCart = new ArrayList<>();
        String stockProblem = "";
        boolean downloadable = false;
        if (cart != null) {
            for (Line l : cart.lines) {
                inCart.add(l.productId);
                inCart.add(l.groupedProductId);
            }
            for (Line l : cart.lines) {
                Catalog.Product p = catalog.products.get(l.productId);
                Catalog.Product stock = stockItem(l);
                boolean short_ = l.qty > stock.stock;
                if (short_) {
                    stockProblem = "Some of the products cannot be ordered in the requested quantity.";
                }
                downloadable |= l.type.equals("downloadable");
                items.add(m("id", l.id, "productId", l.productId, "groupedProductId", l.groupedProductId, "name", l.name,
                        "image", catalog.thumb(stock), "price", catalog.money(unit(l), cur), "qty", String.valueOf(l.qty),
                        "subTotal", catalog.money(unit(l) * l.qty, cur), "sku", l.sku, "typeId", l.type, "thresholdQty", lowStock,
                        "remainingQty", stock.stock, "options", l.options,
                        "messages", short_ ? m("text", "The requested qty is not available", "type", "error") : m("text", "", "type", "")));
                for (int id : p.related) {
                    if (!related.contains(id) && !inCart.contains(id)) {
                        related.add(id);
                    }
                }
            }
        }
        Map<String, Double> t = totalsOf(cart);
        boolean minimumMet = t.get("subtotal") - t.get("discount") >= minimumOrder;
        out.put("cartCount", count(cart));
        out.put("items", items);
        out.put("crossSellList", catalog.productList(catalog.byIds(related), c, cur));
        putTotals(out, cart, cur, "grandTotal");
        out.put("couponCode", cart == null ? "" : cart.coupon);
        out.put("checkoutAllowed", !items.isEmpty() && stockProblem.isEmpty() && minimumMet);
        out.put("canProcceedToCheckout", !items.isEmpty() && stockProblem.isEmpty() && minimumMet);
        out.put("descriptionMessage", stockProblem);
        out.put("minimumFormattedAmount", catalog.money(minimumOrder, cur));
        out.put("isVirtual", cart != null && isVirtual(cart));
        // These three flags are fixed in this stub: guest checkout is always allowed, guests can
        // never check out downloadable products, and the threshold is always shown. A real shop
        // server reads such settings from the store's configuration.
        out.put("allowedGuestCheckout", true);
        out.put("containsDownloadableProducts", downloadable);
        out.put("canGuestCheckoutDownloadable", false);
        out.put("showThreshold", true);
        out.put("extraCartFees", feeList(1, cart));
        return out;
    }

    Map<String, Object> updateCart(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        JsonElement ids = r.json("itemIds");
        JsonElement qtys = r.json("itemQtys");
        if (cart == null || !ids.isJsonArray() || !qtys.isJsonArray()) {
            return fail("Your cart is empty.");
        }
        Map<Line, Integer> changes = new LinkedHashMap<>();
        for (int i = 0; i < ids.getAsJsonArray().size() && i < qtys.getAsJsonArray().size(); i++) {
            Line l = line(cart, (int) ids.getAsJsonArray().get(i).getAsDouble());
            int qty = (int) Double.parseDouble(qtys.getAsJsonArray().get(i).getAsString().trim().isEmpty() ? "0" : qtys.getAsJsonArray().get(i).getAsString());
            if (l == null) {
                return fail("The item is not in your cart.");
            }
            if (qty > stockItem(l).stock) {
                return fail("The requested qty is not available for " + l.name + ".");
            }
            changes.put(l, qty);
        }
        for (Map.Entry<Line, Integer> e : changes.entrySet()) {
            if (e.getValue() <= 0) {
                cart.lines.remove(e.getKey());
            } else {
                e.getKey().qty = e.getValue();
            }
        }
        Map<String, Object> out = ok("Your shopping cart has been updated.");
        out.put("cartCount", count(cart));
        return out;
    }

    Map<String, Object> removeItem(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        Line l = line(cart, r.i("itemId"));
        if (l == null) {
            return details(cart, c, fail("The item is not in your cart."));
        }
        cart.lines.remove(l);
        return details(cart, c, ok("You removed " + l.name + " from your shopping cart."));
    }

    Map<String, Object> moveToWishlist(ShopServer.Req r, ShopServer.Ctx c) {
        if (c.customer == null) {
            return fail("Please log in to use the wishlist.");
        }
        Cart cart = cartFor(r, c, false);
        Line l = line(cart, r.i("itemId"));
        if (l == null) {
            return details(cart, c, fail("The item is not in your cart."));
        }
        int productId = l.groupedProductId != 0 ? l.groupedProductId : l.productId;
        Customers.WishItem w = server.customers.wishItem(c.customer, productId);
        if (w == null) {
            ShopServer.Req add = new ShopServer.Req("");
            add.add("productId", String.valueOf(productId));
            add.add("qty", String.valueOf(l.qty));
            add.add("params", l.params.toString());
            server.customers.addToWishlist(add, c);
        }
        cart.lines.remove(l);
        return details(cart, c, ok(l.name + " has been moved to your wishlist."));
    }

    Map<String, Object> emptyCart(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        if (cart != null) {
            cart.lines.clear();
            cart.coupon = "";
            cart.fees.clear();
        }
        Map<String, Object> out = ok("Your shopping cart is empty now.");
        out.put("cartCount", 0);
        return out;
    }

    Map<String, Object> applyCoupon(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        if (cart == null || cart.lines.isEmpty()) {
            return fail("Your shopping cart is empty.");
        }
        if (r.i("removeCoupon") == 1) {
            cart.coupon = "";
            return ok("You canceled the coupon code.");
        }
        String code = r.s("couponCode");
        JsonObject coupon = coupon(code);
        double subtotal = totalsOf(cart).get("subtotal");
        if (coupon == null || subtotal < (coupon.has("minSubtotal") ? coupon.get("minSubtotal").getAsDouble() : 0)) {
            return fail("The coupon code \"" + code + "\" is not valid.");
        }
        cart.coupon = coupon.get("code").getAsString();
        return ok("You used coupon code \"" + cart.coupon + "\".");
    }

    private static final Pattern FEE_KEY = Pattern.compile("fee\\[([^\\]]*)\\]\\[(options|date|message)\\](?:\\[([^\\]]*)\\])?");

    /** fee[<feeId>][options][<optionId>]=<label>, fee[<feeId>][date], fee[<feeId>][message]; replaces the choices of fees of this type. */
    Map<String, Object> applyFees(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        if (cart == null || cart.lines.isEmpty()) {
            return fail("Your shopping cart is empty.");
        }
        int type = r.i("type");
        Map<String, FeeChoice> chosen = new LinkedHashMap<>();
        for (String key : r.params.keySet()) {
            Matcher k = FEE_KEY.matcher(key);
            if (!k.matches()) {
                continue;
            }
            JsonObject fee = fee(k.group(1));
            if (fee == null && k.group(3) != null) {
                for (JsonElement e : extraFees) {
                    for (JsonElement o : e.getAsJsonObject().getAsJsonArray("options")) {
                        if (o.getAsJsonObject().get("optionId").getAsString().equals(k.group(3)) && e.getAsJsonObject().get("type").getAsInt() == type) {
                            fee = e.getAsJsonObject();
                        }
                    }
                }
            }
            if (fee == null || fee.get("type").getAsInt() != type) {
                continue;
            }
            String feeId = fee.get("feeId").getAsString();
            FeeChoice f = chosen.get(feeId);
            if (f == null) {
                f = new FeeChoice();
                f.feeId = feeId;
                f.type = type;
                chosen.put(feeId, f);
            }
            if (k.group(2).equals("options") && k.group(3) != null) {
                f.optionIds.add(k.group(3));
            } else if (k.group(2).equals("date")) {
                f.date = r.s(key);
            } else {
                f.message = r.s(key);
            }
        }
        for (JsonElement e : extraFees) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("type").getAsInt() == type && f.get("isRequired").getAsBoolean()
                    && (!chosen.containsKey(f.get("feeId").getAsString()) || chosen.get(f.get("feeId").getAsString()).optionIds.isEmpty())) {
                return fail("Please choose " + f.get("feeTitle").getAsString() + ".");
            }
        }
        for (Iterator<FeeChoice> it = cart.fees.values().iterator(); it.hasNext(); ) {
            if (it.next().type == type) {
                it.remove();
            }
        }
        cart.fees.putAll(chosen);
        Map<String, Object> out = ok("The fees have been applied.");
        out.put("cartCount", count(cart));
        return out;
    }

    // ------------------------------------------------------------------ checkout

    Map<String, Object> billingShippingInfo(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        Customers customers = server.customers;
        Map<String, Object> out = ok("");
        for (Map.Entry<String, JsonElement> e : customers.form.entrySet()) {
            out.put(e.getKey(), ShopServer.GSON.fromJson(e.getValue(), Object.class));
        }
        out.put("streetLineCount", customers.form.get("streetLineCount").getAsInt());
        out.put("prefixHasOptions", customers.form.getAsJsonArray("prefixOptions").size() > 0);
        out.put("suffixHasOptions", customers.form.getAsJsonArray("suffixOptions").size() > 0);
        List<Map<String, Object>> addresses = new ArrayList<>();
        Customers.Customer cu = c.customer;
        if (cu != null) {
            for (Customers.Address a : cu.addresses) {
                addresses.add(m("id", a.id, "value", customers.addressText(a, ", ")));
            }
        }
        out.put("address", addresses);
        out.put("firstName", cu == null ? "" : cu.firstname);
        out.put("middleName", cu == null ? "" : cu.middlename);
        out.put("lastName", cu == null ? "" : cu.lastname);
        out.put("prefixValue", cu == null ? "" : cu.prefix);
        out.put("suffixValue", cu == null ? "" : cu.suffix);
        out.put("isVirtual", cart != null && isVirtual(cart));
        out.put("allowToChooseState", true);
        out.put("countryData", catalog.countryData());
        out.put("defaultCountry", catalog.store.get("defaultCountry").getAsString());
        out.put("cartCount", count(cart));
        return out;
    }

    /** An address of the checkout: {"addressId":n} for a saved one, else "newAddress":{...}. */
    private Customers.Address checkoutAddress(JsonObject data, ShopServer.Ctx c) {
        int id = data.has("addressId") ? (int) data.get("addressId").getAsDouble() : 0;
        if (id != 0) {
            return server.customers.addressOf(c.customer, id);
        }
        if (!data.has("newAddress") || !data.get("newAddress").isJsonObject()) {
            return null;
        }
        Customers.Address a = new Customers.Address();
        server.customers.fill(a, data.getAsJsonObject("newAddress"));
        JsonObject n = data.getAsJsonObject("newAddress");
        if (c.customer != null && "1".equals(str(n, "saveInAddressBook", "0")) && server.customers.checkAddress(a) == null) {
            Customers.Address saved = server.customers.address(n);
            c.customer.addresses.add(saved);
            if (c.customer.defaultBilling == 0) {
                c.customer.defaultBilling = saved.id;
            }
            if (c.customer.defaultShipping == 0) {
                c.customer.defaultShipping = saved.id;
            }
        }
        return a;
    }

    Map<String, Object> shippingPaymentInfo(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        if (cart == null || cart.lines.isEmpty()) {
            Map<String, Object> out = fail("Your shopping cart is empty.");
            out.put("cartCount", 0);
            return out;
        }
        String cur = cur(cart, c);
        JsonElement billingData = r.json("billingData");
        JsonElement shippingData = r.json("shippingData");
        if (!billingData.isJsonObject()) {
            return fail("Please enter the billing address.");
        }
        Customers.Address billing = checkoutAddress(billingData.getAsJsonObject(), c);
        if (billing == null) {
            return fail("Please enter the billing address.");
        }
        String problem = server.customers.checkAddress(billing);
        if (problem != null) {
            return fail(problem);
        }
        String email = c.customer != null ? c.customer.email : billing.email;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid e-mail address.");
        }
        Customers.Address shipping = billing;
        boolean same = "1".equals(str(billingData.getAsJsonObject(), "useForShipping", "1"))
                || !shippingData.isJsonObject() || "1".equals(str(shippingData.getAsJsonObject(), "sameAsBilling", "0"));
        if (!same && !isVirtual(cart)) {
            shipping = checkoutAddress(shippingData.getAsJsonObject(), c);
            if (shipping == null) {
                return fail("Please enter the shipping address.");
            }
            problem = server.customers.checkAddress(shipping);
            if (problem != null) {
                return fail(problem);
            }
        }
        cart.billing = billing;
        cart.shipping = shipping;
        cart.email = email;
        Map<String, Object> out = ok("");
        List<Map<String, Object>> methods = new ArrayList<>();
        if (!isVirtual(cart)) {
            double subtotal = totalsOf(cart).get("subtotal");
            for (JsonElement e : shippingMethods) {
                JsonObject sm = e.getAsJsonObject();
                double min = sm.has("minSubtotal") ? sm.get("minSubtotal").getAsDouble() : 0;
                Map<String, Object> method = m("code", sm.get("code").getAsString(), "label", sm.get("label").getAsString(),
                        "price", catalog.money(sm.get("price").getAsDouble(), cur),
                        "error", subtotal < min ? sm.get("title").getAsString() + " is available from " + catalog.money(min, cur) + "." : "");
                methods.add(m("title", sm.get("title").getAsString(), "method", java.util.Collections.singletonList(method)));
            }
        }
        List<Map<String, Object>> payments = new ArrayList<>();
        for (JsonElement e : paymentMethods) {
            JsonObject pm = e.getAsJsonObject();
            payments.add(m("code", pm.get("code").getAsString(), "title", pm.get("title").getAsString(),
                    "extraInformation", pm.get("extraInformation").getAsString(), "imageUrl", catalog.picture("payment", pm.get("code").getAsString())));
        }
        out.put("shippingMethods", methods);
        out.put("paymentMethods", payments);
        out.put("extraShippingFees", feeList(2, cart));
        out.put("extraPaymentFees", feeList(3, cart));
        out.put("cartCount", count(cart));
        return out;
    }

    private String shippingProblem(Cart cart, String code) {
        if (isVirtual(cart)) {
            return null;
        }
        JsonObject sm = shippingMethod(code);
        if (sm == null) {
            return "Please choose a shipping method.";
        }
        if (sm.has("minSubtotal") && totalsOf(cart).get("subtotal") < sm.get("minSubtotal").getAsDouble()) {
            return sm.get("title").getAsString() + " is not available for this order.";
        }
        return null;
    }

    String shippingLabel(String code) {
        JsonObject sm = shippingMethod(code);
        return sm == null ? "" : sm.get("title").getAsString() + " - " + sm.get("label").getAsString();
    }

    Map<String, Object> orderReview(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        if (cart == null || cart.lines.isEmpty()) {
            Map<String, Object> out = fail("Your shopping cart is empty.");
            out.put("cartCount", 0);
            return out;
        }
        if (cart.billing == null) {
            return fail("Please enter the billing address.");
        }
        String problem = shippingProblem(cart, r.s("shippingMethod"));
        if (problem != null) {
            return fail(problem);
        }
        JsonObject pm = paymentMethod(r.s("method"));
        if (pm == null) {
            return fail("Please choose a payment method.");
        }
        cart.shippingMethod = isVirtual(cart) ? "" : r.s("shippingMethod");
        cart.paymentMethod = r.s("method");
        String cur = cur(cart, c);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Line l : cart.lines) {
            items.add(m("productName", l.name, "price", catalog.money(unit(l), cur), "qty", l.qty, "subTotal", catalog.money(unit(l) * l.qty, cur),
                    "thumbNail", catalog.thumb(stockItem(l)), "options", l.options));
        }
        Map<String, Object> review = m("items", items, "currencyCode", cur);
        putTotals(review, cart, cur, "grandtotal");
        Map<String, Object> out = ok("");
        out.put("billingAddress", server.customers.addressText(cart.billing, "\n"));
        out.put("shippingAddress", isVirtual(cart) ? "" : server.customers.addressText(cart.shipping, "\n"));
        out.put("shippingMethod", shippingLabel(cart.shippingMethod));
        out.put("billingMethod", pm.get("title").getAsString());
        out.put("orderReviewData", review);
        out.put("cartCount", count(cart));
        return out;
    }

    Map<String, Object> saveOrder(ShopServer.Req r, ShopServer.Ctx c) {
        Cart cart = cartFor(r, c, false);
        if (cart == null || cart.lines.isEmpty()) {
            Map<String, Object> out = fail("Your shopping cart is empty.");
            out.put("cartCount", 0);
            return out;
        }
        if (cart.billing == null) {
            return fail("Please enter the billing address.");
        }
        String problem = shippingProblem(cart, cart.shippingMethod);
        if (problem != null) {
            return fail(problem);
        }
        if (paymentMethod(cart.paymentMethod) == null) {
            return fail("Please choose a payment method.");
        }
        for (Line l : cart.lines) {
            if (l.qty > stockItem(l).stock) {
                return fail("The requested qty of " + l.name + " is not available.");
            }
        }
        Order o = place(cart, c.customer, true);
        if (c.customer != null) {
            customerCarts.remove(c.customer.id);
        } else {
            guestCarts.remove(cart.id);
        }
        if (!r.s("token").isEmpty()) {
            ShopServer.Req device = new ShopServer.Req("");
            device.add("token", r.s("token"));
            device.add("os", r.s("os"));
            server.customers.registerDevice(device, c);
        }
        Map<String, Object> out = ok("Your order # " + o.incrementId + " has been placed.");
        out.put("incrementId", o.incrementId);
        out.put("orderId", String.valueOf(o.id));
        out.put("canReorder", c.customer != null);
        out.put("email", o.email);
        out.put("showCreateAccountLink", c.customer == null && server.customers.byEmail(o.email) == null);
        out.put("cartCount", 0);
        return out;
    }

    /** Turns a cart into an order (stock taken when takeStock); the cart is left to the caller. */
    Order place(Cart cart, Customers.Customer c, boolean takeStock) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.incrementId = String.format(Locale.US, "%09d", nextIncrementId++);
        o.customerId = c == null ? 0 : c.id;
        o.email = cart.email;
        o.firstname = c != null ? c.firstname : cart.billing.firstname;
        o.lastname = c != null ? c.lastname : cart.billing.lastname;
        o.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        o.status = cart.paymentMethod.equals("nolpay") ? "pending_payment" : "pending";
        o.currency = cart.currency == null ? catalog.baseCurrency : cart.currency;
        o.coupon = cart.coupon;
        o.shippingMethod = isVirtual(cart) ? "" : cart.shippingMethod;
        o.paymentMethod = cart.paymentMethod;
        o.billing = cart.billing;
        o.shipping = cart.shipping;
        o.totals = totalsOf(cart);
        for (Line l : cart.lines) {
            o.lines.add(l);
            if (takeStock) {
                stockItem(l).stock -= l.qty;
            }
            if (l.type.equals("downloadable")) {
                JsonObject links = catalog.products.get(l.productId).raw.getAsJsonObject("links");
                List<Download> ds = new ArrayList<>();
                for (JsonElement e : links.getAsJsonArray("items")) {
                    JsonObject link = e.getAsJsonObject();
                    if (l.links.contains(link.get("id").getAsInt())) {
                        Download d = new Download();
                        d.hash = "dl" + o.incrementId + "x" + link.get("id").getAsInt();
                        d.linkId = link.get("id").getAsInt();
                        d.title = link.get("title").getAsString();
                        d.file = link.get("file").getAsString();
                        d.remaining = link.get("downloads").getAsInt() * l.qty;
                        ds.add(d);
                    }
                }
                o.downloads.put(l, ds);
            }
        }
        orders.add(o);
        return o;
    }

    Map<String, Object> accountCreate(ShopServer.Req r, ShopServer.Ctx c) {
        Order o = null;
        for (Order x : orders) {
            if (String.valueOf(x.id).equals(r.s("orderId")) || x.incrementId.equals(r.s("orderId"))) {
                o = x;
            }
        }
        if (o == null) {
            return fail("The order does not exist.");
        }
        if (o.customerId != 0 || server.customers.byEmail(o.email) != null) {
            return fail("There is already an account with the e-mail address " + o.email + ".");
        }
        server.customers.mails.add(m("to", o.email, "subject", "Create your account",
                "body", "Create an account for order #" + o.incrementId + ": " + server.baseUrl() + "customer/account/create/?order=" + o.incrementId));
        return ok("An e-mail with a link to create your account was sent to " + o.email + ".");
    }

    // ------------------------------------------------------------------ orders

    static String statusLabel(String status) {
        String[] words = status.split("_");
        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            sb.append(sb.length() == 0 ? "" : " ").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    static String state(String status) {
        return status.equals("pending") ? "new" : status;
    }

    Order order(String incrementId) {
        for (Order o : orders) {
            if (o.incrementId.equals(incrementId.trim())) {
                return o;
            }
        }
        return null;
    }

    Map<String, Object> orderList(ShopServer.Req r, ShopServer.Ctx c) {
        if (c.customer == null) {
            return fail("Please log in to see your orders.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.customerId == c.customer.id) {
                Customers.Address to = o.shipping != null ? o.shipping : o.billing;
                list.add(m("id", o.id, "orderId", o.incrementId, "date", o.date, "shipTo", to == null ? "" : to.name(),
                        "orderTotal", catalog.money(o.totals.get("grandTotal"), o.currency), "state", state(o.status),
                        "status", statusLabel(o.status), "canReorder", !o.status.equals("pending_payment")));
            }
        }
        int page = Math.max(1, r.i("pageNumber"));
        int size = catalog.pageSize;
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> out = ok("");
        out.put("orderList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        out.put("totalCount", list.size());
        return out;
    }

    private Map<String, Object> detailsOf(Order o, ShopServer.Ctx c) {
        String cur = o.currency;
        Customers customers = server.customers;
        List<Map<String, Object>> items = new ArrayList<>();
        boolean done = o.status.equals("complete");
        for (Line l : o.lines) {
            // In this stub the shipped, canceled and invoiced counts follow from the order status
            // alone: each one is the whole ordered qty or 0, and Refunded is always 0. A real shop
            // server counts these from the shipments, invoices and credit memos it actually
            // recorded for each line.
            items.add(m("name", l.name, "sku", l.sku, "price", catalog.money(unit(l), cur), "subTotal", catalog.money(unit(l) * l.qty, cur),
                    "option", l.options, "qty", m("Ordered", l.qty, "Shipped", done ? l.qty : 0, "Canceled", o.status.equals("canceled") ? l.qty : 0,
                            "Refunded", 0, "Invoiced", String.valueOf(done || o.status.equals("processing") ? l.qty : 0))));
        }
        List<Map<String, Object>> totals = new ArrayList<>();
        totals.add(m("label", "Subtotal", "formattedValue", catalog.money(o.totals.get("subtotal"), cur)));
        if (o.totals.get("discount") > 0) {
            totals.add(m("label", "Discount (" + o.coupon + ")", "formattedValue", catalog.money(-o.totals.get("discount"), cur)));
        }
        totals.add(m("label", "Shipping & Handling", "formattedValue", catalog.money(o.totals.get("shipping"), cur)));
        if (o.totals.get("fee") > 0) {
            totals.add(m("label", "Extra Fees", "formattedValue", catalog.money(o.totals.get("fee"), cur)));
        }
        totals.add(m("label", "Tax", "formattedValue", catalog.money(o.totals.get("tax"), cur)));
        totals.add(m("label", "Grand Total", "formattedValue", catalog.money(o.totals.get("grandTotal"), cur)));
        JsonObject pm = paymentMethod(o.paymentMethod);
        Map<String, Object> out = ok("");
        out.put("id", String.valueOf(o.id));
        out.put("incrementId", o.incrementId);
        out.put("statusLabel", statusLabel(o.status));
        out.put("state", state(o.status));
        out.put("orderDate", o.date);
        out.put("email", o.email);
        out.put("billingAddress", o.billing == null ? "" : customers.addressText(o.billing, "<br/>"));
        out.put("shippingAddress", o.shipping == null || o.shippingMethod.isEmpty() ? "" : customers.addressText(o.shipping, "<br/>"));
        out.put("adminAddress", customers.server.catalog.store.get("websiteName").getAsString());
        out.put("shippingMethod", o.shippingMethod.isEmpty() ? "No shipping information available" : shippingLabel(o.shippingMethod));
        out.put("paymentMethod", pm == null ? o.paymentMethod : pm.get("title").getAsString());
        out.put("canReorder", o.customerId != 0 && !o.status.equals("pending_payment"));
        boolean delivering = !o.shippingMethod.isEmpty() && (o.status.equals("pending") || o.status.equals("processing"));
        out.put("isEligibleForDeliveryBoy", delivering);
        if (delivering) {
            out.put("name", deliveryBoy.get("name").getAsString());
            out.put("mobile", deliveryBoy.get("mobile").getAsString());
            out.put("vehicleType", deliveryBoy.get("vehicleType").getAsString());
            out.put("vehicleNumber", deliveryBoy.get("vehicleNumber").getAsString());
            out.put("otp", o.incrementId.substring(o.incrementId.length() - 4));
        }
        out.put("orderData", m("itemList", items, "totals", totals));
        return out;
    }

    Map<String, Object> orderDetails(ShopServer.Req r, ShopServer.Ctx c) {
        Order o = order(r.s("incrementId"));
        if (o == null || (o.customerId != 0 && c.customer != null && c.customer.id != o.customerId)) {
            return fail("The order does not exist.");
        }
        return detailsOf(o, c);
    }

    Map<String, Object> reorder(ShopServer.Req r, ShopServer.Ctx c) {
        Order o = order(r.s("incrementId"));
        if (c.customer == null || o == null || o.customerId != c.customer.id) {
            return fail("The order does not exist.");
        }
        Cart cart = cartOfCustomer(c.customer, true);
        List<String> problems = new ArrayList<>();
        for (Line l : o.lines) {
            Catalog.Product p = catalog.products.get(l.productId);
            String problem = add(cart, p, l.qty, l.params);
            if (problem != null) {
                problems.add(l.name + ": " + problem);
            }
        }
        if (problems.size() == o.lines.size()) {
            return fail(Catalog.join(problems, "\n"));
        }
        Map<String, Object> out = ok(problems.isEmpty() ? "The items of order #" + o.incrementId + " have been added to your cart."
                : "Some items were added to your cart. " + Catalog.join(problems, " "));
        out.put("cartCount", count(cart));
        return out;
    }

    /** Where the delivery person of an order on its way is; the app asks with the order's id in deliveryboyId. */
    Map<String, Object> deliveryBoyLocation(ShopServer.Req r) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(r.s("deliveryboyId")) && !o.shippingMethod.isEmpty()
                    && (o.status.equals("pending") || o.status.equals("processing"))) {
                Map<String, Object> out = ok("");
                // In this stub every order on its way reports the same position, the one fixed in
                // the seed's delivery person, and it never changes. A real delivery tracking
                // service reports where the assigned delivery person currently is.
                out.put("latitude", deliveryBoy.get("latitude").getAsString());
                out.put("longitude", deliveryBoy.get("longitude").getAsString());
                return out;
            }
        }
        return fail("No delivery boy is assigned to this order.");
    }

    /** type "email": incrementId + lastName + email; type "zip": incrementId + lastName + zipCode. */
    Map<String, Object> guestView(ShopServer.Req r, ShopServer.Ctx c) {
        Order o = order(r.s("incrementId"));
        if (o != null && o.lastname.equalsIgnoreCase(r.s("lastName"))) {
            boolean byZip = r.s("type").equalsIgnoreCase("zip");
            String key = byZip ? r.s("zipCode") : r.s("email");
            if (!key.isEmpty() && key.equalsIgnoreCase(byZip ? (o.billing == null ? "" : o.billing.postcode) : o.email)) {
                return detailsOf(o, c);
            }
        }
        return fail("You entered incorrect data. Please try again.");
    }

    Map<String, Object> wishlistToCart(ShopServer.Req r, ShopServer.Ctx c) {
        if (c.customer == null) {
            return fail("Please log in first.");
        }
        Customers.WishItem w = null;
        for (Customers.WishItem x : c.customer.wishlist) {
            if (x.id == r.i("itemId")) {
                w = x;
            }
        }
        if (w == null) {
            w = server.customers.wishItem(c.customer, r.i("productId"));
        }
        if (w == null) {
            return fail("The item is not in your wishlist.");
        }
        Catalog.Product p = catalog.products.get(w.productId);
        Cart cart = cartOfCustomer(c.customer, true);
        String problem = add(cart, p, Math.max(1, r.has("qty") ? r.i("qty") : w.qty), w.params);
        if (problem != null) {
            return fail(problem);
        }
        c.customer.wishlist.remove(w);
        Map<String, Object> out = ok("You added " + p.name + " to your shopping cart.");
        out.put("cartCount", count(cart));
        return out;
    }

    // ------------------------------------------------------------------ downloads and web payment

    Map<String, Object> downloadsList(ShopServer.Req r, ShopServer.Ctx c) {
        if (c.customer == null) {
            return fail("Please log in first.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.customerId != c.customer.id) {
                continue;
            }
            for (Map.Entry<Line, List<Download>> e : o.downloads.entrySet()) {
                for (Download d : e.getValue()) {
                    boolean open = !o.status.equals("canceled") && !o.status.equals("pending_payment");
                    list.add(m("incrementId", o.incrementId, "canReorder", true, "isOrderExist", true, "proName", e.getKey().name + " - " + d.title,
                            "date", o.date, "status", open ? (d.remaining > 0 ? "available" : "expired") : "pending", "state", state(o.status),
                            "remainingDownloads", String.valueOf(d.remaining), "hash", d.hash,
                            "message", open ? "" : "The link is not available yet."));
                }
            }
        }
        int page = Math.max(1, r.i("pageNumber"));
        int size = catalog.pageSize;
        int from = Math.min(list.size(), (page - 1) * size);
        Map<String, Object> out = ok("");
        out.put("downloadsList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        out.put("totalCount", list.size());
        return out;
    }

    private Object[] download(String hash) {
        for (Order o : orders) {
            for (Map.Entry<Line, List<Download>> e : o.downloads.entrySet()) {
                for (Download d : e.getValue()) {
                    if (d.hash.equals(hash)) {
                        return new Object[]{o, d, e.getKey()};
                    }
                }
            }
        }
        return null;
    }

    Map<String, Object> downloadProduct(ShopServer.Req r, ShopServer.Ctx c) {
        Object[] found = download(r.s("hash"));
        if (c.customer == null || found == null || ((Order) found[0]).customerId != c.customer.id) {
            return fail("The link does not exist.");
        }
        Order o = (Order) found[0];
        Download d = (Download) found[1];
        if (o.status.equals("canceled") || o.status.equals("pending_payment")) {
            return fail("The link is not available yet.");
        }
        if (d.remaining <= 0) {
            return fail("The link has expired.");
        }
        d.remaining--;
        Map<String, Object> out = ok("");
        out.put("url", server.baseUrl() + "media/downloadable/" + d.hash + "/" + d.file);
        out.put("fileName", d.file);
        // In this stub the MIME type is always text/plain, whatever the file name. That matches
        // downloadFile here, which serves generated text, while a real shop server reports the
        // stored file's own type.
        out.put("mimeType", "text/plain");
        return out;
    }

    /** The text of a downloadable file: "<hash>/<file>" of a bought link, or "sample/<file>". */
    byte[] downloadFile(String path) {
        String[] parts = path.split("/", 2);
        if (parts.length < 2) {
            return null;
        }
        if (parts[0].equals("sample")) {
            return ("Sample: " + parts[1] + "\n").getBytes(StandardCharsets.UTF_8);
        }
        Object[] found = download(parts[0]);
        if (found == null || !((Download) found[1]).file.equals(parts[1])) {
            return null;
        }
        // In this stub the body is a short generated text naming the line, the link title and the
        // order number, not the content of the file stored for the link. A real shop server would
        // send the purchased file itself.
        return (((Line) found[2]).name + " - " + ((Download) found[1]).title + "\nOrder #" + ((Order) found[0]).incrementId + "\n")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The web payment page of an order: marks it paid (or canceled when declined) and names the page to send the browser to. */
    String webPayment(String incrementId, boolean decline) {
        Order o = order(incrementId);
        if (o != null && o.status.equals("processing") && !decline) {
            return "checkout/onepage/success?incrementId=" + o.incrementId;
        }
        if (o == null || !o.status.equals("pending_payment")) {
            return "checkout/cart";
        }
        o.status = decline ? "canceled" : "processing";
        if (decline) {
            for (Line l : o.lines) {
                stockItem(l).stock += l.qty;
            }
            return "checkout/cart";
        }
        return "checkout/onepage/success?incrementId=" + o.incrementId;
    }

    // ------------------------------------------------------------------ accessor helpers

    List<Map<String, Object>> linesOf(Cart cart) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (cart != null) {
            for (Line l : cart.lines) {
                out.add(m("id", l.id, "productId", l.productId, "childId", l.childId, "groupedProductId", l.groupedProductId, "sku", l.sku,
                        "name", l.name, "qty", l.qty, "price", unit(l), "params", l.params.toString(), "options", l.options));
            }
        }
        return out;
    }

    Map<String, Object> orderSummary(Order o) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Line l : o.lines) {
            items.add(m("productId", l.productId, "sku", l.sku, "name", l.name, "qty", l.qty, "price", unit(l)));
        }
        return m("incrementId", o.incrementId, "orderId", o.id, "customerId", o.customerId, "email", o.email, "lastname", o.lastname,
                "status", o.status, "date", o.date, "shippingMethod", o.shippingMethod, "paymentMethod", o.paymentMethod, "coupon", o.coupon,
                "currency", o.currency, "grandTotal", o.totals.get("grandTotal"), "totals", new LinkedHashMap<>(o.totals), "items", items,
                "billing", o.billing == null ? "" : server.customers.addressText(o.billing, ", "),
                "shipping", o.shipping == null ? "" : server.customers.addressText(o.shipping, ", "));
    }

}
