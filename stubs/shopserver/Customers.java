/*
 * Stands for the customer side of the shop's server (accounts, sign-in tokens, OTPs, passwords, account
 * information, address book, wishlists, compare lists, stock / price alerts, device tokens, uploaded pictures,
 * contact form, product sharing): part of the stand-in shop server, see ShopServer. OTPs are made and kept here
 * (no SMS is sent); mails the shop would send are kept in a list.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static shopserver.Catalog.join;
import static shopserver.Catalog.str;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.m;
import static shopserver.ShopServer.ok;

/**
 * Every account, sign-in token, OTP, address, wishlist, alert, device and upload lives only in the
 * maps and lists of this object, which start from the seed JSON, and is lost when the object goes;
 * a real shop server keeps such data in its own store.
 */
final class Customers {

    final ShopServer server;
    final JsonObject form;
    final Map<Integer, Customer> byId = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile digits → {otp, type} */
    final Map<String, String[]> otps = new HashMap<>();
    final Set<String> verifiedMobiles = new LinkedHashSet<>();
    final List<Map<String, Object>> alerts = new ArrayList<>();
    final List<Map<String, Object>> contacts = new ArrayList<>();
    final List<Map<String, Object>> devices = new ArrayList<>();
    final List<Map<String, Object>> mails = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<Integer> guestCompare = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomerId = 1;
    private int nextAddressId = 1;
    private int nextWishId = 1;

    static final class Customer {
        int id;
        String prefix = "";
        String firstname = "";
        String middlename = "";
        String lastname = "";
        String suffix = "";
        String email = "";
        String password = "";
        String mobile = "";
        String dob = "";
        String taxvat = "";
        int gender;
        boolean mobileVerified;
        String profileImage = "";
        String bannerImage = "";
        int defaultBilling;
        int defaultShipping;
        final List<Address> addresses = new ArrayList<>();
        final List<WishItem> wishlist = new ArrayList<>();
        final List<Integer> compare = new ArrayList<>();

        String name() {
            return join(java.util.Arrays.asList(prefix, firstname, middlename, lastname, suffix), " ");
        }
    }

    static final class Address {
        int id;
        String prefix = "";
        String firstname = "";
        String middlename = "";
        String lastname = "";
        String suffix = "";
        String company = "";
        String telephone = "";
        String fax = "";
        String city = "";
        String region = "";
        int regionId;
        String postcode = "";
        String countryId = "";
        String email = "";
        List<String> street = new ArrayList<>();

        String name() {
            return join(java.util.Arrays.asList(prefix, firstname, middlename, lastname, suffix), " ");
        }
    }

    static final class WishItem {
        int id;
        int productId;
        int qty;
        String description = "";
        JsonObject params = new JsonObject();
    }

    Customers(ShopServer server, JsonObject seed) {
        this.server = server;
        form = seed.getAsJsonObject("customerForm");
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.id = o.get("id").getAsInt();
            nextCustomerId = Math.max(nextCustomerId, c.id + 1);
            c.firstname = o.get("firstname").getAsString();
            c.lastname = o.get("lastname").getAsString();
            c.email = o.get("email").getAsString();
            c.password = o.get("password").getAsString();
            c.mobile = str(o, "mobile", "");
            c.mobileVerified = !c.mobile.isEmpty();
            c.gender = o.has("gender") ? o.get("gender").getAsInt() : 0;
            c.dob = str(o, "dob", "");
            for (JsonElement a : o.getAsJsonArray("addresses")) {
                JsonObject ao = a.getAsJsonObject();
                Address ad = address(ao);
                c.addresses.add(ad);
                if (ao.has("default_billing") && ao.get("default_billing").getAsBoolean()) {
                    c.defaultBilling = ad.id;
                }
                if (ao.has("default_shipping") && ao.get("default_shipping").getAsBoolean()) {
                    c.defaultShipping = ad.id;
                }
            }
            for (JsonElement w : o.getAsJsonArray("wishlist")) {
                WishItem item = new WishItem();
                item.id = nextWishId++;
                item.productId = w.getAsJsonObject().get("productId").getAsInt();
                item.qty = w.getAsJsonObject().get("qty").getAsInt();
                c.wishlist.add(item);
            }
            byId.put(c.id, c);
        }
    }

    /** An address from JSON as the app sends it (firstname, street:[...], region_id, country_id ...). */
    Address address(JsonObject o) {
        Address a = new Address();
        a.id = nextAddressId++;
        fill(a, o);
        return a;
    }

    void fill(Address a, JsonObject o) {
        a.prefix = str(o, "prefix", "");
        a.firstname = str(o, "firstname", str(o, "firstName", ""));
        a.middlename = str(o, "middlename", str(o, "middleName", ""));
        a.lastname = str(o, "lastname", str(o, "lastName", ""));
        a.suffix = str(o, "suffix", "");
        a.company = str(o, "company", "");
        a.telephone = str(o, "telephone", "");
        a.fax = str(o, "fax", "");
        a.city = str(o, "city", "");
        a.postcode = str(o, "postcode", "");
        a.countryId = str(o, "country_id", "");
        a.email = str(o, "email", "");
        try {
            a.regionId = (int) Double.parseDouble(str(o, "region_id", "0"));
        } catch (NumberFormatException e) {
            a.regionId = 0;
        }
        String region = server.catalog.regionName(a.countryId, a.regionId);
        a.region = region.isEmpty() ? str(o, "region", "") : region;
        a.street = new ArrayList<>();
        if (o.has("street") && o.get("street").isJsonArray()) {
            for (JsonElement s : o.getAsJsonArray("street")) {
                if (!s.isJsonNull() && !s.getAsString().trim().isEmpty()) {
                    a.street.add(s.getAsString().trim());
                }
            }
        } else if (o.has("street")) {
            a.street.add(o.get("street").getAsString());
        }
    }

    /** What is missing in an address, or null when it is complete. */
    String checkAddress(Address a) {
        if (a.firstname.isEmpty() || a.lastname.isEmpty()) {
            return "Please enter the first and last name.";
        }
        if (a.street.isEmpty()) {
            return "Please enter the street address.";
        }
        if (a.city.isEmpty()) {
            return "Please enter the city.";
        }
        if (a.telephone.isEmpty()) {
            return "Please enter the phone number.";
        }
        JsonObject country = server.catalog.country(a.countryId);
        if (country == null) {
            return "Please select a country.";
        }
        if (country.getAsJsonArray("states").size() > 0 && a.regionId == 0 && a.region.isEmpty()) {
            return "Please select a state/province.";
        }
        return null;
    }

    /** One address as text, lines joined with sep. */
    String addressText(Address a, String sep) {
        JsonObject country = server.catalog.country(a.countryId);
        List<String> lines = new ArrayList<>();
        lines.add(a.name());
        lines.add(a.company);
        lines.add(join(a.street, ", "));
        lines.add(join(java.util.Arrays.asList(a.city, a.region, a.postcode), ", "));
        lines.add(country == null ? a.countryId : country.get("name").getAsString());
        lines.add(a.telephone.isEmpty() ? "" : "T: " + a.telephone);
        return join(lines, sep);
    }

    Map<String, Object> addressData(Address a, Customer c) {
        return m("entity_id", String.valueOf(a.id), "prefix", a.prefix, "firstname", a.firstname, "middlename", a.middlename,
                "lastname", a.lastname, "suffix", a.suffix, "company", a.company, "telephone", a.telephone, "fax", a.fax,
                "street", new ArrayList<>(a.street), "city", a.city, "region", a.region, "region_id", String.valueOf(a.regionId),
                "postcode", a.postcode, "country_id", a.countryId, "is_active", "1",
                "isDefaultBilling", c != null && c.defaultBilling == a.id, "isDefaultShipping", c != null && c.defaultShipping == a.id);
    }

    Address addressOf(Customer c, int id) {
        if (c != null) {
            for (Address a : c.addresses) {
                if (a.id == id) {
                    return a;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ identity

    Customer byEmail(String email) {
        for (Customer c : byId.values()) {
            if (c.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return c;
            }
        }
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    Customer byMobile(String mobile) {
        String d = digits(mobile);
        for (Customer c : byId.values()) {
            if (!d.isEmpty() && digits(c.mobile).equals(d)) {
                return c;
            }
        }
        return null;
    }

    /** A new, empty customer under the next id. */
    Customer newCustomer() {
        Customer c = new Customer();
        c.id = nextCustomerId++;
        byId.put(c.id, c);
        return c;
    }

    String newToken(Customer c) {
        String token = "ct" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, c.id);
        return token;
    }

    /** The customer of a request: the one its customerToken belongs to, or null for a guest. */
    Customer fromRequest(ShopServer.Req r) {
        return byToken(r.s("customerToken"));
    }

    Customer byToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : byId.get(id);
    }

    Map<String, Object> signedIn(Customer c, String token, String message) {
        Map<String, Object> out = ok(message);
        out.put("cartCount", server.carts.count(server.carts.cartOfCustomer(c, false)));
        out.put("customerId", c.id);
        out.put("customerToken", token);
        out.put("customerName", c.name());
        out.put("customerEmail", c.email);
        out.put("profileImage", c.profileImage);
        out.put("bannerImage", c.bannerImage);
        out.put("isAdmin", false);
        out.put("isPending", false);
        out.put("isSeller", false);
        return out;
    }

    // ------------------------------------------------------------------ sign in, sign up, passwords, OTP

    Map<String, Object> logIn(ShopServer.Req r, ShopServer.Ctx ctx) {
        String user = r.s("username");
        String password = r.params.containsKey("password") ? r.params.get("password").get(0) : "";
        if (user.isEmpty() || password.isEmpty()) {
            return fail("Please enter your login and password.");
        }
        Customer c = user.contains("@") ? byEmail(user) : byMobile(r.s("countryCode") + user);
        if (c == null && !user.contains("@")) {
            c = byMobile(user.startsWith("0") ? r.s("countryCode") + user.substring(1) : user);
        }
        if (c == null || !c.password.equals(password)) {
            return fail("Invalid login or password.");
        }
        server.carts.mergeGuestCart(r.i("quoteId"), c);
        if (!r.s("token").isEmpty()) {
            device(r.s("token"), c.id, r.s("os"));
        }
        return signedIn(c, newToken(c), "You are logged in as " + c.name() + ".");
    }

    Map<String, Object> createAccount(ShopServer.Req r, ShopServer.Ctx ctx) {
        String email = r.s("email");
        String password = r.params.containsKey("password") ? r.params.get("password").get(0) : "";
        if (r.i("isSocial") == 1 && byEmail(email) != null) {
            Customer c = byEmail(email);
            return signedIn(c, newToken(c), "You are logged in as " + c.name() + ".");
        }
        if (r.s("firstName").isEmpty() || r.s("lastName").isEmpty()) {
            return fail("Please enter your first and last name.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid e-mail address.");
        }
        if (byEmail(email) != null) {
            return fail("There is already an account with this e-mail address.");
        }
        if (password.length() < 6) {
            return fail("The password needs at least 6 characters.");
        }
        String mobile = r.s("mobile");
        if (!mobile.isEmpty() && byMobile(mobile) != null) {
            return fail("There is already an account with this mobile number.");
        }
        Customer c = new Customer();
        c.id = nextCustomerId++;
        c.prefix = r.s("prefix");
        c.firstname = r.s("firstName");
        c.middlename = r.s("middleName");
        c.lastname = r.s("lastName");
        c.suffix = r.s("suffix");
        c.email = email;
        c.password = password;
        c.mobile = mobile.isEmpty() ? "" : "+" + digits(mobile);
        c.mobileVerified = !mobile.isEmpty() && verifiedMobiles.contains(digits(mobile));
        c.dob = r.s("dob").replace('-', '/');
        c.taxvat = r.s("taxvat");
        c.gender = r.i("gender");
        c.profileImage = r.s("pictureURL");
        byId.put(c.id, c);
        server.carts.mergeGuestCart(r.i("quoteId"), c);
        if (!r.s("token").isEmpty()) {
            device(r.s("token"), c.id, r.s("os"));
        }
        Map<String, Object> out = signedIn(c, newToken(c), "Thank you for registering with " + server.catalog.store.get("websiteName").getAsString() + ".");
        out.put("confirmationRequired", false);
        return out;
    }

    Map<String, Object> createAccountForm() {
        Map<String, Object> out = ok("");
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            out.put(e.getKey(), ShopServer.GSON.fromJson(e.getValue(), Object.class));
        }
        out.put("prefixHasOptions", form.getAsJsonArray("prefixOptions").size() > 0);
        out.put("suffixHasOptions", form.getAsJsonArray("suffixOptions").size() > 0);
        out.put("sellerRegistrationStatus", false);
        return out;
    }

    Map<String, Object> forgotPassword(ShopServer.Req r) {
        Customer c = byEmail(r.s("email"));
        if (c == null) {
            return fail("There is no account with the e-mail address " + r.s("email") + ".");
        }
        mails.add(m("to", c.email, "subject", "Reset your password",
                "body", "Set a new password: " + server.baseUrl() + "customer/account/createPassword/?token=" + Long.toHexString(random.nextLong())));
        return ok("If there is an account associated with " + c.email + " you will receive an email with a link to reset your password.");
    }

    String lastOtp(String mobile) {
        String[] otp = otps.get(digits(mobile));
        return otp == null ? null : otp[0];
    }

    Map<String, Object> sendOtp(ShopServer.Req r, ShopServer.Ctx ctx) {
        String type = r.s("type");
        String number = digits(r.s("countryCode")) + digits(r.s("mobile"));
        if (digits(r.s("mobile")).isEmpty()) {
            return fail("Please enter your mobile number.");
        }
        Customer owner = byMobile(number);
        if (type.equals("register") && owner != null) {
            return fail("There is already an account with this mobile number.");
        }
        if (type.equals("forgot") && owner == null) {
            return fail("There is no account with this mobile number.");
        }
        if (type.equals("update")) {
            if (ctx.customer == null) {
                return fail("Please log in first.");
            }
            if (owner != null && owner != ctx.customer) {
                return fail("This mobile number is used by another account.");
            }
        }
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(number, new String[]{otp, type});
        return ok("An OTP has been sent to +" + number + ".");
    }

    private boolean otpMatches(String number, String otp, String type) {
        String[] known = otps.get(number);
        return known != null && known[0].equals(otp.trim()) && known[1].equals(type);
    }

    Map<String, Object> verifyOtp(ShopServer.Req r) {
        String number = digits(r.s("countryCode")) + digits(r.s("mobile"));
        if (!otpMatches(number, r.s("otp"), "register")) {
            return fail("The OTP is not valid.");
        }
        otps.remove(number);
        verifiedMobiles.add(number);
        return ok("Your mobile number is verified.");
    }

    Map<String, Object> forgotOtpVerify(ShopServer.Req r) {
        String number = digits(r.s("mobile"));
        if (!otpMatches(number, r.s("otp"), "forgot")) {
            return fail("The OTP is not valid.");
        }
        return ok("OTP verified. Please set a new password.");
    }

    Map<String, Object> updatePassword(ShopServer.Req r) {
        String otp = r.s("otp");
        String number = digits(r.s("mobile"));
        String password = r.params.containsKey("password") ? r.params.get("password").get(0) : "";
        Customer c = byMobile(number);
        if (c == null || !otpMatches(number, otp, "forgot")) {
            return fail("The OTP is not valid.");
        }
        if (password.length() < 6) {
            return fail("The password needs at least 6 characters.");
        }
        c.password = password;
        otps.remove(number);
        return ok("Your password has been updated.");
    }

    Map<String, Object> verifyAndUpdateMobile(ShopServer.Req r, ShopServer.Ctx ctx) {
        if (ctx.customer == null) {
            return fail("Please log in first.");
        }
        String number = digits(r.s("countryCode")) + digits(r.s("mobile"));
        if (!otpMatches(number, r.s("otp"), "update")) {
            return fail("The OTP is not valid.");
        }
        otps.remove(number);
        ctx.customer.mobile = "+" + number;
        ctx.customer.mobileVerified = true;
        return ok("Your mobile number has been verified and saved.");
    }

    Map<String, Object> mobileDetails(ShopServer.Ctx ctx) {
        if (ctx.customer == null) {
            return fail("Please log in first.");
        }
        Map<String, Object> out = ok("");
        out.put("mobile", ctx.customer.mobile);
        out.put("isVerified", ctx.customer.mobileVerified);
        return out;
    }

    Map<String, Object> checkByEmail(ShopServer.Req r) {
        Map<String, Object> out = ok("");
        out.put("isCustomerExist", byEmail(r.s("email")) != null);
        return out;
    }

    Map<String, Object> logOut(ShopServer.Req r, ShopServer.Ctx ctx) {
        tokens.remove(r.s("customerToken"));
        for (Map<String, Object> d : devices) {
            if (d.get("token").equals(r.s("token"))) {
                d.put("customerId", 0);
            }
        }
        return ok("You are signed out.");
    }

    Map<String, Object> registerDevice(ShopServer.Req r, ShopServer.Ctx ctx) {
        if (r.s("token").isEmpty()) {
            return fail("No device token.");
        }
        device(r.s("token"), ctx.customer == null ? 0 : ctx.customer.id, r.s("os"));
        return ok("The device is registered.");
    }

    private void device(String token, int customerId, String os) {
        for (Map<String, Object> d : devices) {
            if (d.get("token").equals(token)) {
                d.put("customerId", customerId);
                d.put("os", os);
                return;
            }
        }
        devices.add(m("token", token, "customerId", customerId, "os", os));
    }

    // ------------------------------------------------------------------ account

    private Map<String, Object> formFlags(Map<String, Object> out) {
        for (String key : new String[]{"isPrefixVisible", "isPrefixRequired", "isSuffixVisible", "isSuffixRequired", "isMiddlenameVisible",
                "isDOBVisible", "isDOBRequired", "isTaxVisible", "isTaxRequired", "isGenderVisible", "isGenderRequired", "isMobileVisible",
                "isMobileRequired", "dateFormat", "streetLineCount"}) {
            out.put(key, ShopServer.GSON.fromJson(form.get(key), Object.class));
        }
        out.put("streetLineCount", form.get("streetLineCount").getAsInt());
        out.put("prefixOptions", ShopServer.GSON.fromJson(form.get("prefixOptions"), List.class));
        out.put("suffixOptions", ShopServer.GSON.fromJson(form.get("suffixOptions"), List.class));
        out.put("prefixHasOptions", form.getAsJsonArray("prefixOptions").size() > 0);
        out.put("suffixHasOptions", form.getAsJsonArray("suffixOptions").size() > 0);
        return out;
    }

    Map<String, Object> accountInfo(ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        Map<String, Object> out = formFlags(ok(""));
        out.put("firstName", c.firstname);
        out.put("middleName", c.middlename);
        out.put("lastName", c.lastname);
        out.put("prefixValue", c.prefix);
        out.put("suffixValue", c.suffix);
        out.put("email", c.email);
        out.put("mobile", c.mobile);
        out.put("genderValue", c.gender);
        out.put("taxValue", c.taxvat);
        out.put("DOBValue", c.dob);
        return out;
    }

    Map<String, Object> saveAccountInfo(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        if (r.s("firstName").isEmpty() || r.s("lastName").isEmpty()) {
            return fail("Please enter your first and last name.");
        }
        String current = r.params.containsKey("currentPassword") ? r.params.get("currentPassword").get(0) : "";
        boolean changeEmail = r.i("doChangeEmail") == 1 && !r.s("email").equalsIgnoreCase(c.email);
        boolean changePassword = r.i("doChangePassword") == 1;
        if ((changeEmail || changePassword) && !current.equals(c.password)) {
            return fail("The current password is not correct.");
        }
        if (changeEmail) {
            if (!r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("Please enter a valid e-mail address.");
            }
            if (byEmail(r.s("email")) != null) {
                return fail("There is already an account with this e-mail address.");
            }
        }
        String newPassword = r.params.containsKey("newPassword") ? r.params.get("newPassword").get(0) : "";
        if (changePassword) {
            if (newPassword.length() < 6) {
                return fail("The new password needs at least 6 characters.");
            }
            if (!newPassword.equals(r.params.containsKey("confirmPassword") ? r.params.get("confirmPassword").get(0) : "")) {
                return fail("The new passwords do not match.");
            }
        }
        String mobile = r.s("mobile");
        if (!mobile.isEmpty() && !digits(mobile).equals(digits(c.mobile))) {
            Customer owner = byMobile(mobile);
            if (owner != null && owner != c) {
                return fail("This mobile number is used by another account.");
            }
            c.mobile = "+" + digits(mobile);
            c.mobileVerified = false;
        }
        c.prefix = r.s("prefix");
        c.firstname = r.s("firstName");
        c.middlename = r.s("middleName");
        c.lastname = r.s("lastName");
        c.suffix = r.s("suffix");
        c.dob = r.s("dob").replace('-', '/');
        c.taxvat = r.s("taxvat");
        c.gender = r.i("gender");
        if (changeEmail) {
            c.email = r.s("email");
        }
        if (changePassword) {
            c.password = newPassword;
        }
        Map<String, Object> out = ok("You saved the account information.");
        out.put("customerName", c.name());
        return out;
    }

    Map<String, Object> deleteAccount(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        if (!r.s("type").equals("delete")) {
            Map<String, Object> out = ok("");
            out.put("customerNotifyText", "Deleting your account removes your profile, addresses, wishlist and saved cart. "
                    + "Your orders stay on record. This cannot be undone.");
            return out;
        }
        byId.remove(c.id);
        for (Iterator<Map.Entry<String, Integer>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == c.id) {
                it.remove();
            }
        }
        server.carts.customerCarts.remove(c.id);
        Map<String, Object> out = ok("Your account has been deleted.");
        out.put("customerNotifyText", "");
        out.put("cartCount", 0);
        return out;
    }

    // ------------------------------------------------------------------ addresses

    Map<String, Object> addressBook(ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        Address billing = addressOf(c, c.defaultBilling);
        Address shipping = addressOf(c, c.defaultShipping);
        List<Map<String, Object>> others = new ArrayList<>();
        for (Address a : c.addresses) {
            if (a != billing && a != shipping) {
                others.add(m("id", a.id, "value", addressText(a, "\n")));
            }
        }
        Map<String, Object> out = ok("");
        out.put("billingAddress", billing == null ? m("id", 0, "value", "You have not set a default billing address.")
                : m("id", billing.id, "value", addressText(billing, "\n")));
        out.put("shippingAddress", shipping == null ? m("id", 0, "value", "You have not set a default shipping address.")
                : m("id", shipping.id, "value", addressText(shipping, "\n")));
        out.put("additionalAddress", others);
        return out;
    }

    Map<String, Object> addressForm(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        int id = r.i("addressId");
        Address a = addressOf(c, id);
        if (id != 0 && a == null) {
            return fail("The address does not exist.");
        }
        String country = server.catalog.store.get("defaultCountry").getAsString();
        Map<String, Object> out = formFlags(ok(""));
        out.put("addressData", a != null ? addressData(a, c) : m("street", new ArrayList<String>(), "country_id", country, "region_id", "0",
                "firstname", c.firstname, "lastname", c.lastname, "middlename", c.middlename, "prefix", c.prefix, "suffix", c.suffix,
                "telephone", c.mobile, "isDefaultBilling", c.defaultBilling == 0, "isDefaultShipping", c.defaultShipping == 0));
        out.put("countryData", server.catalog.countryData());
        out.put("defaultCountry", country);
        out.put("countryCode", country);
        out.put("allowToChooseState", true);
        out.put("firstName", c.firstname);
        out.put("lastName", c.lastname);
        out.put("middleName", c.middlename);
        out.put("prefixValue", c.prefix);
        out.put("suffixValue", c.suffix);
        return out;
    }

    Map<String, Object> saveAddress(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        JsonElement data = r.json("addressData");
        if (!data.isJsonObject()) {
            return fail("No address was sent.");
        }
        int id = r.i("addressId");
        Address old = addressOf(c, id);
        if (id != 0 && old == null) {
            return fail("The address does not exist.");
        }
        Address a = new Address();
        fill(a, data.getAsJsonObject());
        String problem = checkAddress(a);
        if (problem != null) {
            return fail(problem);
        }
        if (old != null) {
            fill(old, data.getAsJsonObject());
            a = old;
        } else {
            a.id = nextAddressId++;
            c.addresses.add(a);
        }
        JsonObject o = data.getAsJsonObject();
        if ("1".equals(str(o, "default_billing", "0")) || "true".equals(str(o, "default_billing", "0")) || c.defaultBilling == 0) {
            c.defaultBilling = a.id;
        }
        if ("1".equals(str(o, "default_shipping", "0")) || "true".equals(str(o, "default_shipping", "0")) || c.defaultShipping == 0) {
            c.defaultShipping = a.id;
        }
        Map<String, Object> out = ok("You saved the address.");
        out.put("addressId", a.id);
        return out;
    }

    Map<String, Object> deleteAddress(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        Address a = addressOf(c, r.i("addressId"));
        if (a == null) {
            return fail(c == null ? "Please log in first." : "The address does not exist.");
        }
        c.addresses.remove(a);
        if (c.defaultBilling == a.id) {
            c.defaultBilling = 0;
        }
        if (c.defaultShipping == a.id) {
            c.defaultShipping = 0;
        }
        return ok("You deleted the address.");
    }

    List<Map<String, Object>> addressSummary(Customer c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c != null) {
            for (Address a : c.addresses) {
                out.add(addressData(a, c));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ wishlist

    WishItem wishItem(Customer c, int productId) {
        if (c != null) {
            for (WishItem w : c.wishlist) {
                if (w.productId == productId) {
                    return w;
                }
            }
        }
        return null;
    }

    Map<String, Object> addToWishlist(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in to add items to your wishlist.");
        }
        Catalog.Product p = server.catalog.products.get(r.i("productId"));
        if (p == null || p.parent != null) {
            return fail("The product does not exist.");
        }
        JsonElement params = r.json("params");
        WishItem w = wishItem(c, p.id);
        if (w == null) {
            w = new WishItem();
            w.id = nextWishId++;
            w.productId = p.id;
            c.wishlist.add(w);
        }
        w.qty = Math.max(1, r.i("qty"));
        if (params.isJsonObject() && params.getAsJsonObject().size() > 0) {
            w.params = params.getAsJsonObject();
        }
        Map<String, Object> out = ok(p.name + " has been added to your wishlist.");
        out.put("itemId", w.id);
        return out;
    }

    Map<String, Object> removeFromWishlist(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        int id = r.i("itemId");
        WishItem found = null;
        for (WishItem w : c.wishlist) {
            if (w.id == id) {
                found = w;
            }
        }
        if (found == null) {
            found = wishItem(c, id);
        }
        Map<String, Object> out;
        if (found == null) {
            out = ok("The item is not in your wishlist any more.");
            out.put("alreadyDeleted", true);
        } else {
            c.wishlist.remove(found);
            out = ok(server.catalog.products.get(found.productId).name + " has been removed from your wishlist.");
            out.put("alreadyDeleted", false);
        }
        return out;
    }

    Map<String, Object> wishlist(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        String cur = ctx.cur(server.catalog.baseCurrency);
        List<Map<String, Object>> items = new ArrayList<>();
        for (WishItem w : c.wishlist) {
            Catalog.Product p = server.catalog.products.get(w.productId);
            items.add(m("id", w.id, "productId", p.id, "name", p.name, "qty", String.valueOf(w.qty), "description", w.description,
                    "price", server.catalog.money(server.catalog.listPrice(p), cur), "rating", server.catalog.rating(p.id),
                    "thumbNail", server.catalog.thumb(p), "typeId", p.type, "itemOption", server.carts.optionRows(p, w.params)));
        }
        int page = Math.max(1, r.i("pageNumber"));
        int size = server.catalog.pageSize;
        int from = Math.min(items.size(), (page - 1) * size);
        Map<String, Object> out = ok("");
        out.put("wishlistItemData", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        out.put("totalCount", items.size());
        return out;
    }

    Map<String, Object> updateWishlist(ShopServer.Req r, ShopServer.Ctx ctx) {
        Customer c = ctx.customer;
        if (c == null) {
            return fail("Please log in first.");
        }
        JsonElement data = r.json("itemData");
        if (!data.isJsonArray()) {
            return fail("Nothing to update.");
        }
        int changed = 0;
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            for (WishItem w : c.wishlist) {
                if (String.valueOf(w.id).equals(str(o, "id", ""))) {
                    if (!str(o, "qty", String.valueOf(w.qty)).trim().matches("-?\\d+(\\.\\d+)?")) {
                        return fail("Please enter a number as the quantity.");
                    }
                    int qty = (int) Double.parseDouble(str(o, "qty", String.valueOf(w.qty)));
                    if (qty < 1) {
                        return fail("Please enter a quantity of 1 or more.");
                    }
                    w.qty = qty;
                    w.description = str(o, "description", w.description);
                    changed++;
                }
            }
        }
        return changed == 0 ? fail("The item is not in your wishlist.") : ok("Your wishlist has been updated.");
    }

    List<Map<String, Object>> wishlistSummary(Customer c) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c != null) {
            for (WishItem w : c.wishlist) {
                out.add(m("id", w.id, "productId", w.productId, "name", server.catalog.products.get(w.productId).name, "qty", w.qty,
                        "description", w.description, "params", w.params.toString()));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ compare and alerts

    private List<Integer> compareOf(ShopServer.Ctx ctx) {
        return ctx.customer == null ? guestCompare : ctx.customer.compare;
    }

    Map<String, Object> addToCompare(ShopServer.Req r, ShopServer.Ctx ctx) {
        Catalog.Product p = server.catalog.products.get(r.i("productId"));
        if (p == null || p.parent != null) {
            return fail("The product does not exist.");
        }
        List<Integer> list = compareOf(ctx);
        if (list.contains(p.id)) {
            return ok(p.name + " is already in your comparison list.");
        }
        list.add(p.id);
        return ok("You added " + p.name + " to the comparison list.");
    }

    Map<String, Object> removeFromCompare(ShopServer.Req r, ShopServer.Ctx ctx) {
        Catalog.Product p = server.catalog.products.get(r.i("productId"));
        if (p == null || !compareOf(ctx).remove(Integer.valueOf(p.id))) {
            return fail("The product is not in your comparison list.");
        }
        return ok("You removed " + p.name + " from the comparison list.");
    }

    Map<String, Object> compareList(ShopServer.Req r, ShopServer.Ctx ctx) {
        Catalog cat = server.catalog;
        String cur = ctx.cur(cat.baseCurrency);
        List<Catalog.Product> ps = cat.byIds(compareOf(ctx));
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> skus = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        for (Catalog.Product p : ps) {
            skus.add(p.sku);
            prices.add(cat.money(cat.listPrice(p), cur));
            descriptions.add(p.shortDesc);
        }
        rows.add(m("attributeName", "SKU", "value", skus));
        rows.add(m("attributeName", "Price", "value", prices));
        rows.add(m("attributeName", "Short Description", "value", descriptions));
        for (String code : cat.attributes.keySet()) {
            List<String> values = new ArrayList<>();
            boolean any = false;
            for (Catalog.Product p : ps) {
                List<String> labels = new ArrayList<>();
                if (p.attrs.containsKey(code)) {
                    labels.add(cat.optionLabel(code, p.attrs.get(code)));
                }
                for (Catalog.Product k : p.children) {
                    String label = k.attrs.containsKey(code) ? cat.optionLabel(code, k.attrs.get(code)) : null;
                    if (label != null && !labels.contains(label)) {
                        labels.add(label);
                    }
                }
                any |= !labels.isEmpty();
                values.add(labels.isEmpty() ? "N/A" : join(labels, ", "));
            }
            if (any) {
                rows.add(m("attributeName", cat.attrLabel(code), "value", values));
            }
        }
        Map<String, Object> out = ok("");
        out.put("productList", cat.productList(ps, ctx, cur));
        out.put("attributeValueList", rows);
        return out;
    }

    Map<String, Object> alert(String type, ShopServer.Req r, ShopServer.Ctx ctx) {
        if (ctx.customer == null) {
            return fail("Please log in to get alerts.");
        }
        Catalog.Product p = server.catalog.products.get(r.i("productId"));
        if (p == null) {
            return fail("The product does not exist.");
        }
        for (Map<String, Object> a : alerts) {
            if (a.get("type").equals(type) && a.get("customerId").equals(ctx.customer.id) && a.get("productId").equals(p.id)) {
                return ok("You are already subscribed to this alert.");
            }
        }
        alerts.add(m("type", type, "customerId", ctx.customer.id, "productId", p.id));
        return ok(type.equals("stock") ? "We will let you know when " + p.name + " is back in stock."
                : "We will let you know when the price of " + p.name + " drops.");
    }

    // ------------------------------------------------------------------ contact, share, uploads

    Map<String, Object> contact(ShopServer.Req r, ShopServer.Ctx ctx) {
        if (r.s("name").isEmpty() || r.s("comment").isEmpty()) {
            return fail("Please enter your name and a comment.");
        }
        if (!r.s("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("Please enter a valid e-mail address.");
        }
        contacts.add(m("name", r.s("name"), "email", r.s("email"), "telephone", r.s("telephone"), "comment", r.s("comment"),
                "storeId", r.i("storeId")));
        return ok("Thanks for contacting us with your comments and questions. We'll respond to you very soon.");
    }

    Map<String, Object> productShare(ShopServer.Req r, ShopServer.Ctx ctx) {
        Catalog.Product p = server.catalog.products.get(r.i("productId"));
        if (p == null) {
            return fail("The product does not exist.");
        }
        JsonElement names = r.json("recipientName");
        JsonElement emails = r.json("recipientEmail");
        if (!emails.isJsonArray() || emails.getAsJsonArray().size() == 0) {
            return fail("Please enter at least one recipient.");
        }
        JsonArray list = emails.getAsJsonArray();
        for (JsonElement e : list) {
            if (!e.getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("Please enter a valid e-mail address: " + e.getAsString());
            }
        }
        for (int i = 0; i < list.size(); i++) {
            String name = names.isJsonArray() && names.getAsJsonArray().size() > i ? names.getAsJsonArray().get(i).getAsString() : "";
            mails.add(m("to", list.get(i).getAsString(), "toName", name, "from", r.s("customerEmail"), "fromName", r.s("customerName"),
                    "subject", "Take a look at " + p.name, "body", r.s("message") + "\n" + server.baseUrl().replace("index.php/", "") + p.slug() + ".html"));
        }
        return ok("The link to a friend was sent.");
    }

    Map<String, Object> upload(String call, ShopServer.Req r) {
        boolean banner = call.startsWith("index/uploadbannerpic/");
        String token = call.substring(call.lastIndexOf('/') + 1);
        Customer c = byToken(token);
        if (c == null) {
            return fail("Please log in first.");
        }
        if (!r.files.containsKey("file")) {
            return fail("No picture was sent.");
        }
        byte[] bytes = r.files.get("file");
        String fileName = r.fileNames.get("file");
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String url = server.baseUrl() + "media/customer/" + c.id + "/" + (banner ? "banner" : "profile") + "-" + (uploads.size() + 1) + ext;
        uploads.put(url, bytes);
        if (banner) {
            c.bannerImage = url;
        } else {
            c.profileImage = url;
        }
        Map<String, Object> out = ok("The picture has been saved.");
        out.put("url", url);
        out.put("name", fileName);
        out.put("file", url.substring(url.indexOf("/media/") + 7));
        out.put("size", bytes.length);
        out.put("type", ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg");
        out.put("error", 0);
        return out;
    }
}
