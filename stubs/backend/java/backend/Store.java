/*
 * Stand-in for the app's backend (not the real server): its in-memory state. Written from the app's calls
 * (see /work/shared/backend-api.md), seeded at start from seed.json beside this file. Every record is a
 * Rec (an ordered map), so tests can read and change state directly: members, products, shops, cart,
 * addresses, orders, ledgers and so on are public maps/lists of this object.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    /** One record: an ordered string-keyed map with typed readers. Gson writes it as a JSON object. */
    public static final class Rec extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;
        public Rec(Object... kv) { with(kv); }
        public Rec with(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }
        public String s(String k) {
            Object v = get(k);
            if (v == null) return "";
            if (v instanceof Double && (Double) v == Math.rint((Double) v) && !Double.isInfinite((Double) v))
                return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }
        public int i(String k) { return (int) Math.round(d(k)); }
        public double d(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).doubleValue();
            if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
            try { return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim()); } catch (NumberFormatException e) { return 0; }
        }
        public boolean b(String k) { Object v = get(k); return v instanceof Boolean ? (Boolean) v : d(k) != 0; }
        @SuppressWarnings("unchecked")
        public List<Object> l(String k) {
            Object v = get(k);
            if (v instanceof List) return (List<Object>) v;
            List<Object> n = new ArrayList<>();
            put(k, n);
            return n;
        }
        @SuppressWarnings("unchecked")
        public List<Rec> recs(String k) { return (List<Rec>) (List<?>) l(k); }
        public Rec r(String k) { Object v = get(k); return v instanceof Rec ? (Rec) v : null; }
        public Rec pick(String... keys) { Rec n = new Rec(); for (String k : keys) n.put(k, get(k)); return n; }
    }

    /** A verification code issued for a phone number. */
    public static final class Code {
        public final String mobile, code;
        public final long issuedAt;
        public boolean used;
        public int failures;
        Code(String mobile, String code, long at) { this.mobile = mobile; this.code = code; this.issuedAt = at; }
    }

    public static final int PAGE = 20;
    static final long CODE_RESEND_MS = 60_000, CODE_VALID_MS = 10 * 60_000;

    public final Rec config;
    public final Map<Integer, Rec> members = new LinkedHashMap<>(), products = new LinkedHashMap<>(),
            brands = new LinkedHashMap<>(), shops = new LinkedHashMap<>(), classes = new LinkedHashMap<>(),
            shopClasses = new LinkedHashMap<>(), listings = new LinkedHashMap<>(), cart = new LinkedHashMap<>(),
            addresses = new LinkedHashMap<>(), invoices = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            tiers = new LinkedHashMap<>(), vouchers = new LinkedHashMap<>(), doctors = new LinkedHashMap<>(),
            areas = new LinkedHashMap<>();
    public final Map<String, Rec> payments = new LinkedHashMap<>();
    public final List<Rec> comments = new ArrayList<>(), focus = new ArrayList<>(), footprints = new ArrayList<>(),
            bills = new ArrayList<>(), pointsLog = new ArrayList<>(), memberVouchers = new ArrayList<>(),
            feedback = new ArrayList<>(), findRequests = new ArrayList<>(), shopApplications = new ArrayList<>(),
            cooperation = new ArrayList<>(), banners = new ArrayList<>();
    public final Map<String, List<Integer>> appLists = new LinkedHashMap<>();
    public final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final Map<String, Code> codes = new LinkedHashMap<>();
    /** The WeChat sign-in service's side: its users by openid, the one-time codes its app hands out, the tokens bought with them. */
    public final Map<String, Rec> wxUsers = new LinkedHashMap<>();
    public final Map<String, String> wxCodes = new LinkedHashMap<>(), wxTokens = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;
    /** Absolute base URL of the server (http://127.0.0.1:PORT), used for every image URL in replies. */
    volatile String base = "http://127.0.0.1";

    // ------------------------------------------------------------------ seed

    public Store(InputStream seed) {
        JsonObject root = new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        Rec s = (Rec) conv(root);
        config = s.r("config");
        for (Rec r : s.recs("members")) {
            members.put(r.i("_id"), r);
            r.putIfAbsent("created", now());
            for (Object o : r.l("bills")) { List<?> b = (List<?>) o;
                Rec x = addBill(r, num(b.get(0)), (String) b.get(1), (String) b.get(2), "3", "", "", "");
                if (b.size() > 3) x.with("pubdate", b.get(3), "monthdate", ((String) b.get(3)).substring(0, 4) + "年" + ((String) b.get(3)).substring(5, 7) + "月"); }
            for (Object o : r.l("points_log")) { List<?> b = (List<?>) o;
                Rec x = logPoints(r, (int) num(b.get(0)), (String) b.get(1));
                if (b.size() > 2) x.put("pubdate", b.get(2)); }
            r.remove("bills"); r.remove("points_log");
        }
        for (Object o : s.l("areas")) { List<?> a = (List<?>) o; int id = (int) num(a.get(0));
            areas.put(id, new Rec("ID", id, "NAME", a.get(2), "PARENT_ID", (int) num(a.get(1)), "parentId", (int) num(a.get(1)), "code", String.valueOf(id))); }
        int sort = 0;
        for (Object o : s.l("classes")) { List<?> a = (List<?>) o; int id = (int) num(a.get(0));
            classes.put(id, new Rec("_id", id, "parent_id", (int) num(a.get(1)), "name_app", a.get(2), "sort", sort++,
                    "hidden", a.size() > 3 && Boolean.TRUE.equals(a.get(3)))); }
        for (Rec r : s.recs("brands")) brands.put(r.i("_id"), r);
        for (Rec r : s.recs("products")) {
            products.put(r.i("_id"), r);
            r.putIfAbsent("pics", 2); r.putIfAbsent("pro_vod", ""); r.putIfAbsent("server", new ArrayList<>(config.l("default_server")));
            r.putIfAbsent("doctor_id", 1); r.putIfAbsent("pro_group_ID", 0); r.putIfAbsent("pro_price_integral", 0); r.putIfAbsent("bit_prescription", 0);
            r.putIfAbsent("pro_weight", 0.2); r.putIfAbsent("pro_id_cn", ""); r.putIfAbsent("keywords", "");
        }
        for (Rec r : s.recs("doctors")) doctors.put(r.i("_id"), r);
        for (Rec r : s.recs("wx_users")) wxUsers.put(r.s("openid"), r);
        for (Rec r : s.recs("tiers")) tiers.put(r.i("_id"), r);
        for (Rec r : s.recs("vouchers")) vouchers.put(r.i("_id"), r);
        for (Rec r : s.recs("addresses")) addresses.put(r.i("_id"), r);
        for (Rec r : s.recs("invoices")) invoices.put(r.i("_id"), r);
        for (Rec r : s.recs("banners")) banners.add(r);
        for (Map.Entry<String, Object> e : s.r("app_lists").entrySet())
            appLists.put(e.getKey(), ((List<?>) e.getValue()).stream().map(x -> (int) num(x)).collect(Collectors.toList()));
        for (Rec r : s.recs("shops")) {
            shops.put(r.i("_id"), r);
            List<Object> sell = new ArrayList<>(r.l("sell"));
            r.remove("sell");
            if (r.b("sell_all")) for (Rec p : products.values()) if (!isPointsGoods(p)) sell.add(Arrays.asList(p.get("_id"), p.get("pro_price_sale")));
            for (Object o : sell) {
                List<?> a = (List<?>) o;
                Rec p = products.get((int) num(a.get(0)));
                if (p == null) continue;
                boolean pin = a.size() > 2 && num(a.get(2)) > 0;
                Rec l = addListing(r, p, num(a.get(1)), pin, pin ? num(a.get(3)) : 0, pin ? (int) num(a.get(4)) : 0);
                if (a.size() > 5) for (Object b : (List<?>) a.get(5)) l.l("pin_buyers").add((int) num(b));
            }
        }
        for (Rec c : s.recs("comments")) { c.put("_id", ++serial); c.putIfAbsent("pubdate", now()); comments.add(c); }
        for (Rec m : members.values()) for (Object v : m.l("vouchers")) memberVouchers.add(new Rec("_id", ++serial, "member_id", m.i("_id"), "voucher_id", (int) num(v), "got_at", now()));
        for (Rec m : members.values()) m.remove("vouchers");
    }

    /** A shop sells a product: the listing gets its own id (sid) and the shop's own categories are derived from the product's. */
    Rec addListing(Rec shop, Rec p, double price, boolean pin, double pinPrice, int pinCount) {
        int shopId = shop.i("_id"), c1 = p.i("class_one"), c2 = p.i("class_two");
        int sc1 = shopId * 1000 + c1, sc2 = shopId * 1000 + c2;
        Rec k1 = classes.get(c1), k2 = classes.get(c2);
        shopClasses.putIfAbsent(sc1, new Rec("_id", sc1, "shop_id", shopId, "parent_id", 0, "name_app", k1 == null ? "其他" : k1.s("name_app"), "sort", k1 == null ? 999 : k1.i("sort")));
        shopClasses.putIfAbsent(sc2, new Rec("_id", sc2, "shop_id", shopId, "parent_id", sc1, "name_app", k2 == null ? "其他" : k2.s("name_app"), "sort", k2 == null ? 999 : k2.i("sort")));
        int sid = listings.size() + 1;
        Rec l = new Rec("sid", sid, "shop_id", shopId, "pro_id", p.i("_id"), "price_shop", price, "int_type", pin ? 2 : 1,
                "bit_pin", pin ? 1 : 0, "price_shop_pin", pin ? pinPrice : price, "pin_count", pinCount,
                "class_shop_one", sc1, "class_shop_two", sc2, "int_sale_month", p.i("int_sale_month") / 3, "pin_buyers", new ArrayList<>());
        listings.put(sid, l);
        return l;
    }

    private static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o)); }

    /** JSON to Rec/List/String/Integer/Double/Boolean; a number written with '.' or 'e' stays a Double. */
    static Object conv(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) { Rec r = new Rec(); for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), conv(x.getValue())); return r; }
        if (e.isJsonArray()) { List<Object> l = new ArrayList<>(); for (JsonElement x : (JsonArray) e) l.add(conv(x)); return l; }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        if (e.getAsJsonPrimitive().isNumber()) {
            String t = e.getAsString();
            if (t.contains(".") || t.contains("e") || t.contains("E")) return e.getAsDouble();
            long v = e.getAsLong();
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        return e.getAsString();
    }

    // ------------------------------------------------------------------ small helpers

    public static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static String stamp() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")); }
    int serial() { return ++serial; }
    static int nextId(Map<Integer, Rec> m) { return m.keySet().stream().max(Integer::compare).orElse(0) + 1; }
    public static double round2(double v) { return Math.round(v * 100.0) / 100.0; }
    static int toInt(String s, int def) { try { return (int) Double.parseDouble(s.trim()); } catch (Exception e) { return def; } }

    public String img(String rel) {
        if (rel == null || rel.isEmpty()) return "";
        return rel.startsWith("http://") || rel.startsWith("https://") ? rel : base + "/img/" + rel;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public Rec member(String id) { return id == null || id.trim().isEmpty() ? null : members.get(toInt(id, -1)); }
    public Rec memberByMobile(String mobile) {
        for (Rec m : members.values()) if (m.s("mobile").equals(mobile)) return m;
        return null;
    }
    public Rec memberByOpenId(String openId) {
        if (openId == null || openId.isEmpty()) return null;
        for (Rec m : members.values()) if (m.s("wx_openID").equals(openId)) return m;
        return null;
    }
    public Rec memberByInviteCode(String code) {
        if (code == null || code.trim().isEmpty()) return null;
        for (Rec m : members.values()) if (m.s("invite_code").equalsIgnoreCase(code.trim())) return m;
        return null;
    }

    // ------------------------------------------------------------------ verification codes

    /** Issues (or, within a minute of the last one, re-sends) a random 6-digit code for this phone. */
    public Code issueCode(String mobile) {
        long t = System.currentTimeMillis();
        Code c = codes.get(mobile);
        if (c == null || c.used || t - c.issuedAt > CODE_RESEND_MS) {
            c = new Code(mobile, String.format("%06d", random.nextInt(1_000_000)), t);
            codes.put(mobile, c);
        }
        System.out.println("[backend] SMS code for " + mobile + ": " + c.code);
        return c;
    }
    /** What the WeChat app does when its user agrees to sign in to this app: a one-time code for that user. */
    public String issueWxCode(String openId) {
        String c = "wx" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        wxCodes.put(c, openId);
        return c;
    }
    /** Checks and uses up the code last issued for this phone. */
    public boolean useCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null || c.used || System.currentTimeMillis() - c.issuedAt > CODE_VALID_MS) return false;
        if (code == null || !c.code.equals(code.trim())) { if (++c.failures >= 5) c.used = true; return false; }
        c.used = true;
        return true;
    }
    public String lastCode(String mobile) {
        Code c = codes.get(mobile == null ? "" : mobile.replaceAll("\\s", ""));
        return c == null ? null : c.code;
    }

    // ------------------------------------------------------------------ members

    public Rec createMember(String mobile, Rec inviter) {
        int id = nextId(members);
        String code;
        do { code = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase(); } while (memberByInviteCode(code) != null);
        Rec m = new Rec("_id", id, "mobile", mobile, "password", "", "nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "head_pic", "head/default.png", "sex", 0, "invite_code", code, "inviter_id", inviter == null ? 0 : inviter.i("_id"),
                "balance", 0.0, "currency", 0, "integral", 0.0, "ship_level", 0, "shouchong", 0, "isopen", "3",
                "wx_openID", "", "wx_nickName", "", "wx_head_pic", "", "alipay", null, "created", now(), "chat_user", "yt" + id);
        members.put(id, m);
        int gift = config.i("register_points");
        if (gift > 0) logPoints(m, gift, "新用户注册赠送");
        return m;
    }

    public String levelName(Rec m) { return new String[]{"普通会员", "铜牌会员", "银牌会员", "金牌会员"}[Math.max(0, Math.min(3, m.i("ship_level")))]; }
    public String fansLevelName(Rec m) { return new String[]{"普通会员", "青铜会员", "白银会员", "黄金会员"}[Math.max(0, Math.min(3, m.i("ship_level")))]; }

    /** Balance ledger row: bill_types "2" platform, "3" consumption, "5" withdrawal; status 1 success, 2 processing, 3 credited. */
    public Rec addBill(Rec m, double value, String name, String type, String status, String orderNum, String shop, String address) {
        m.put("balance", round2(m.d("balance") + value));
        LocalDateTime t = LocalDateTime.now();
        Rec b = new Rec("_id", serial(), "member_id", m.i("_id"), "value", round2(value), "pro_name", name, "bill_types", type,
                "status", status, "order_num", orderNum, "order_shop", shop, "address", address, "pubdate", now(),
                "monthdate", t.format(DateTimeFormatter.ofPattern("yyyy年MM月")), "ts", System.currentTimeMillis());
        bills.add(0, b);
        return b;
    }
    /** Points ledger row; changes the member's points (currency). */
    public Rec logPoints(Rec m, int value, String name) {
        m.put("currency", m.i("currency") + value);
        Rec r = new Rec("_id", serial(), "member_id", m.i("_id"), "value", value, "pro_name", name, "pubdate", now());
        pointsLog.add(0, r);
        return r;
    }

    // ------------------------------------------------------------------ catalogue

    public boolean isPointsGoods(Rec p) { return p.i("class_one") == config.i("points_class_one"); }

    public List<String> pics(Rec p) {
        List<String> l = new ArrayList<>();
        for (int n = 1; n <= Math.max(1, p.i("pics")); n++) l.add(img("pro/" + p.i("_id") + "_" + n + ".png"));
        return l;
    }
    public String brandName(Rec p) { Rec b = brands.get(p.i("pro_brand_id")); return b == null ? "" : b.s("brand_name"); }

    public List<Rec> commentsOf(int proId) {
        return comments.stream().filter(c -> c.i("pro_id") == proId).collect(Collectors.toList());
    }
    public int praise(int proId) {
        List<Rec> c = commentsOf(proId);
        return c.isEmpty() ? 0 : (int) Math.round(100.0 * c.stream().filter(x -> x.i("score") >= 4).count() / c.size());
    }
    public double grade(int proId) {
        List<Rec> c = commentsOf(proId);
        return c.isEmpty() ? 5.0 : round2(c.stream().mapToInt(x -> x.i("score")).average().orElse(5));
    }

    /** The product card most lists show (the keys of HeartEntity / ConcreteSearchBean / Search_page_Entity...). */
    public Rec card(Rec p) {
        int id = p.i("_id");
        return new Rec("_id", id, "pro_id", id, "pro_class_id", p.i("class_two"), "pro_name", p.s("pro_name"), "pro_name_com", p.s("pro_name_com"),
                "pro_slogan", p.s("pro_slogan"), "pro_type", p.s("pro_type"), "pro_effect", p.s("pro_effect"), "pro_model", p.s("pro_model"),
                "pro_price_sale", p.d("pro_price_sale"), "pro_price_market", p.d("pro_price_market"), "pro_weight", p.d("pro_weight"),
                "pro_brand", brandName(p), "pro_pic", pics(p).get(0), "pro_vod", p.s("pro_vod"), "int_sale_month", p.i("int_sale_month"),
                "pro_grade", grade(id), "pro_search", p.s("keywords"), "pro_price_integral", p.i("pro_price_integral"),
                "comment_count", commentsOf(id).size(), "degree_praise", praise(id));
    }

    /** Sort codes: 0 default, 1 price high-low, 2 price low-high, 3 sales low-high, 4 sales high-low, 5 best rated. */
    public <T> void sort(List<T> l, int code, java.util.function.ToDoubleFunction<T> price, java.util.function.ToDoubleFunction<T> sales,
                         java.util.function.ToDoubleFunction<T> rating) {
        Comparator<T> c;
        switch (code) {
            case 1: c = Comparator.comparingDouble(price).reversed(); break;
            case 2: c = Comparator.comparingDouble(price); break;
            case 3: c = Comparator.comparingDouble(sales); break;
            case 4: c = Comparator.comparingDouble(sales).reversed(); break;
            case 5: case 6: c = Comparator.comparingDouble(rating).reversed(); break;
            default: return;
        }
        l.sort(c);
    }
    public List<Rec> sortedProducts(Predicate<Rec> filter, int sortCode) {
        List<Rec> l = products.values().stream().filter(filter).collect(Collectors.toList());
        sort(l, sortCode, p -> p.d("pro_price_sale"), p -> p.d("int_sale_month"), p -> praise(p.i("_id")) * 1000 + commentsOf(p.i("_id")).size());
        return l;
    }

    /** Keyword match over names, effect, slogan, keywords, brand, producer and category; all words must match. */
    public boolean matches(Rec p, String key) {
        if (key == null || key.trim().isEmpty()) return true;
        Rec c1 = classes.get(p.i("class_one")), c2 = classes.get(p.i("class_two"));
        String hay = (p.s("pro_name") + " " + p.s("pro_name_com") + " " + p.s("pro_effect") + " " + p.s("pro_slogan") + " " + p.s("keywords")
                + " " + brandName(p) + " " + p.s("pro_producer") + " " + (c1 == null ? "" : c1.s("name_app")) + " " + (c2 == null ? "" : c2.s("name_app"))).toLowerCase();
        for (String w : key.toLowerCase().trim().split("\\s+")) if (!hay.contains(w)) return false;
        return true;
    }

    public Rec listing(int shopId, int proId, int intType) {
        Rec any = null;
        for (Rec l : listings.values()) if (l.i("shop_id") == shopId && l.i("pro_id") == proId) {
            if (intType <= 0 || l.i("int_type") == intType) return l;
            if (any == null) any = l;
        }
        return any;
    }
    public List<Rec> listingsOf(int shopId) { return listings.values().stream().filter(l -> l.i("shop_id") == shopId).collect(Collectors.toList()); }
    /** Unit price of a product in a shop: group-buy price for int_type 2, else the shop's price, else the list price. */
    public double unitPrice(int shopId, Rec p, int intType) {
        Rec l = listing(shopId, p.i("_id"), intType);
        if (l == null) return p.d("pro_price_sale");
        return intType == 2 && l.i("bit_pin") == 1 ? l.d("price_shop_pin") : l.d("price_shop");
    }

    // ------------------------------------------------------------------ shops and distance

    public double[] defaultPoint() { return new double[]{config.d("lat"), config.d("lng")}; }
    /** Reads lat/lng strings (may be empty or junk) with the configured city centre as fallback. */
    public double[] point(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat.trim()), b = Double.parseDouble(lng.trim());
            if (a != 0 || b != 0) return new double[]{a, b};
        } catch (Exception ignored) { }
        return defaultPoint();
    }
    public static int meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
    public static String distanceText(int m) { return m < 1000 ? m + "m" : String.format("%.1fkm", m / 1000.0); }
    public static String etaText(int m) { return (20 + m / 300) + "分钟"; }

    public List<Rec> shopsInCity(String city) {
        int c = toInt(city == null ? "" : city, 0);
        return shops.values().stream().filter(s -> s.i("city_id") == c).collect(Collectors.toList());
    }
    public List<Rec> active(Rec shop) {
        List<Rec> l = new ArrayList<>();
        for (Object o : shop.l("active")) { List<?> a = (List<?>) o;
            l.add(new Rec("shop_id", shop.i("_id"), "price_Full", (int) num(a.get(0)), "price_Reduction", (int) num(a.get(1)))); }
        return l;
    }
    public int fans(String kind, int target) { return (int) focus.stream().filter(f -> f.s("kind").equals(kind) && f.i("target_id") == target).count(); }
    public boolean focused(Rec m, String kind, int target) {
        return m != null && focus.stream().anyMatch(f -> f.i("member_id") == m.i("_id") && f.s("kind").equals(kind) && f.i("target_id") == target);
    }
    public int monthlySales(Rec shop) {
        return shop.i("int_MonthlySalesVolume") + (int) orders.values().stream().filter(o -> o.i("shop_id") == shop.i("_id") && !o.s("paid_at").isEmpty()).count();
    }

    /** Shop card (keys of ShopList_Bean / ShopSelectBean / ShouYe_GroupEntity / Collection_Shop_Entity). */
    public Rec shopCard(Rec sh, double[] from) {
        int dist = meters(from[0], from[1], sh.d("lat"), sh.d("lng"));
        return new Rec("_id", sh.i("_id"), "member_ID", sh.i("member_ID"), "city_id", sh.i("city_id"), "shop_name", sh.s("shop_name"),
                "shop_slogan", sh.s("shop_slogan"), "shop_sellingPoint", sh.s("shop_sellingPoint"), "shop_logo", img("shop/logo_" + sh.i("_id") + ".png"),
                "shop_grade", sh.d("int_score"), "int_score", sh.d("int_score"), "int_MonthlySalesVolume", monthlySales(sh),
                "set_lowPrice", sh.i("set_lowPrice"), "set_express", sh.d("set_express"), "set_distance", sh.i("set_distance"),
                "shop_type", sh.s("shop_type"), "time", etaText(dist), "distance", distanceText(dist), "postion", (double) dist,
                "record", sh.s("record"), "set_day_begin", sh.s("set_day_begin"), "set_day_last", sh.s("set_day_last"),
                "active", active(sh), "lat", sh.d("lat"), "lng", sh.d("lng"));
    }

    // ------------------------------------------------------------------ cart and quotes

    public List<Rec> cartOf(int memberId) { return cart.values().stream().filter(c -> c.i("member_id") == memberId).collect(Collectors.toList()); }
    public int cartCount(int memberId) { return cartOf(memberId).stream().mapToInt(c -> c.i("number")).sum(); }

    public Rec addToCart(Rec m, int shopId, Rec p, int number, int intType, int cityId) {
        for (Rec c : cartOf(m.i("_id")))
            if (c.i("shop_id") == shopId && c.i("pro_id") == p.i("_id") && c.i("int_type") == intType) { c.put("number", c.i("number") + number); return c; }
        int id = nextId(cart);
        Rec c = new Rec("_id", id, "member_id", m.i("_id"), "shop_id", shopId, "pro_id", p.i("_id"), "int_type", intType, "city_id", cityId,
                "number", number, "created", now());
        cart.put(id, c);
        return c;
    }

    /** The cart line in the shape of ProductEntity. */
    public Rec cartLine(Rec c) {
        Rec p = products.get(c.i("pro_id"));
        return new Rec("_id", c.i("_id"), "pro_id", c.i("pro_id"), "member_id", c.i("member_id"), "shop_id", c.i("shop_id"), "city_id", c.i("city_id"),
                "pro_name", p.s("pro_name"), "pro_model", p.s("pro_model"), "pro_pic", pics(p).get(0), "int_type", c.i("int_type"),
                "pro_price_sale", unitPrice(c.i("shop_id"), p, c.i("int_type")), "number", c.i("number"), "pro_price_integral", p.i("pro_price_integral"));
    }

    /** Delivery fee options for shops delivering by courier (server_code 4011 / 4002 / 4001). */
    public Rec expressFees(Rec shop) {
        double base = shop.d("set_express");
        return new Rec("4011", base, "_$4011", base, "4002", base + 3.0, "_$4002", base + 3.0, "4001", (int) base + 6, "_$4001", (int) base + 6);
    }

    /** Prices the given cart lines of one shop: goods, best full-reduction tier, freight, amount to pay, points needed. */
    public Rec quote(Rec shop, List<Rec> lines, String serverCode) {
        double goods = 0; int integral = 0;
        for (Rec c : lines) {
            Rec p = products.get(c.i("pro_id"));
            goods += unitPrice(shop.i("_id"), p, c.i("int_type")) * c.i("number");
            integral += p.i("pro_price_integral") * c.i("number");
        }
        goods = round2(goods);
        int discount = 0;
        for (Rec a : active(shop)) if (goods >= a.i("price_Full")) discount = Math.max(discount, a.i("price_Reduction"));
        double freight = shop.d("set_express");
        if (shop.b("o2o")) { Rec f = expressFees(shop); if (f.containsKey(serverCode)) freight = f.d(serverCode); }
        return new Rec("goods", goods, "discount", discount, "freight", freight, "pay", round2(Math.max(0, goods - discount) + freight), "integral", integral);
    }

    public Rec defaultAddress(int memberId) {
        Rec first = null;
        for (Rec a : addresses.values()) if (a.i("member_id") == memberId) { if (a.b("is_default")) return a; if (first == null) first = a; }
        return first;
    }

    // ------------------------------------------------------------------ orders and payments

    /** Creates an unpaid order (state 0) from cart lines, snapshotting consignee and invoice, and removes the lines. */
    public Rec createOrder(Rec m, Rec shop, List<Rec> lines, Rec addr, Rec invoice, int payType, String serverCode, String distance) {
        Rec q = quote(shop, lines, serverCode);
        int id = nextId(orders);
        int bc = shop.b("o2o") ? 2 : 1;
        Rec o = new Rec("_id", id, "orderInfo_id", id, "orderId", "NO" + stamp() + String.format("%04d", id), "member_id", m.i("_id"),
                "shop_id", shop.i("_id"), "shop_name", shop.s("shop_name"), "orderState", 0, "payType", payType, "orderStartTime", now(), "paid_at", "",
                "consignee_fullname", addr.s("fullname"), "consignee_mobile", addr.s("mobile"), "consignee_address", addr.s("address") + addr.s("address_area"),
                "consignee_town", addr.s("address_area"), "consignee_lat", addr.d("lat"), "consignee_lng", addr.d("lng"),
                "freightPrice", q.d("freight"), "orderSellerPrice", q.d("goods"), "Have_discount", q.i("discount"), "orderPayment", q.d("pay"),
                "total_integral", q.i("integral"), "invoiceTitle", invoice == null ? null : invoice.s("invoiceTitle"),
                "member_invoicecol", invoice == null ? null : invoice.s("member_invoicecol"), "invoiceType", invoice == null ? null : (invoice.s("member_invoicecol").isEmpty() ? "个人" : "单位"),
                "server_code", bc == 2 ? serverCode : "", "distance", distance, "order_for_b_c", bc, "remind_count", 0, "cancel_reason", "",
                "logisticscompanyName", null, "lines", new ArrayList<Rec>(), "parcels", new ArrayList<Rec>(), "meituan", null);
        for (Rec c : lines) {
            Rec p = products.get(c.i("pro_id"));
            o.recs("lines").add(new Rec("_id", serial(), "orderInfo_id", id, "pro_id", p.i("_id"), "shop_ID", shop.i("_id"), "pro_pic", pics(p).get(0),
                    "pro_name", p.s("pro_name"), "pro_model", p.s("pro_model"), "pro_price_sale", unitPrice(shop.i("_id"), p, c.i("int_type")),
                    "pro_price_integral", p.i("pro_price_integral"), "number", c.i("number"), "number_send", "0", "order_for_b_c", bc,
                    "int_type", c.i("int_type"), "evaluated", false));
            cart.remove(c.i("_id"));
        }
        orders.put(id, o);
        return o;
    }

    /** Pays an unpaid order from the member's balance; returns null on success, else the refusal. */
    public String payByBalance(Rec o, Rec m) {
        if (o.i("orderState") != 0) return "订单状态已变更,无需支付";
        if (m == null || m.i("_id") != o.i("member_id")) return "订单不存在";
        if (m.d("balance") + 1e-9 < o.d("orderPayment")) return "余额不足,请选择其他支付方式";
        List<Rec> lines = o.recs("lines");
        String name = lines.isEmpty() ? "订单支付" : lines.get(0).s("pro_name") + (lines.size() > 1 ? "等" + lines.size() + "件商品" : "");
        addBill(m, -o.d("orderPayment"), name, "3", "1", o.s("orderId"), o.s("shop_name"), o.s("consignee_address"));
        markPaid(o, 3);
        return null;
    }

    void markPaid(Rec o, int payType) {
        o.put("orderState", 10); o.put("payType", payType); o.put("paid_at", now());
        for (Rec l : o.recs("lines")) {
            Rec p = products.get(l.i("pro_id"));
            if (p != null) p.put("int_sale_month", p.i("int_sale_month") + l.i("number"));
            Rec li = listing(o.i("shop_id"), l.i("pro_id"), l.i("int_type"));
            if (li != null) {
                li.put("int_sale_month", li.i("int_sale_month") + l.i("number"));
                if (l.i("int_type") == 2) { li.put("pin_count", li.i("pin_count") + l.i("number")); if (!li.l("pin_buyers").contains(o.i("member_id"))) li.l("pin_buyers").add(0, o.i("member_id")); }
            }
        }
        if (o.i("order_for_b_c") == 2)
            o.put("meituan", new Rec("delivery_id", o.s("orderId"), "mt_peisong_id", "MT" + stamp() + o.i("_id"), "order_id", o.s("orderId"), "status", 0,
                    "courier_name", "", "courier_phone", "", "courier_privacy_phone", null, "cancel_reason_id", 0, "cancel_reason", null,
                    "operate_time", (int) (System.currentTimeMillis() / 1000), "picked_at", 0L));
    }

    /** A pending third-party payment (WeChat / Alipay) for an order or a membership; completed by completePayment. */
    public Rec newPayment(String kind, int target, int memberId, double amount, int payType) {
        String no = "P" + stamp() + serial();
        Rec p = new Rec("no", no, "kind", kind, "target", target, "member_id", memberId, "amount", round2(amount), "payType", payType, "status", "pending", "created", now());
        payments.put(no, p);
        return p;
    }
    /** What the payment provider's notification does: marks the payment paid and applies it. False if unknown or already done. */
    public boolean completePayment(String no) {
        Rec p = payments.get(no);
        if (p == null || !"pending".equals(p.s("status"))) return false;
        Rec m = members.get(p.i("member_id"));
        if ("order".equals(p.s("kind"))) {
            Rec o = orders.get(p.i("target"));
            if (o == null || o.i("orderState") != 0) return false;
            markPaid(o, p.i("payType"));
        } else if ("ship".equals(p.s("kind"))) {
            Rec t = tiers.get(p.i("target"));
            if (t == null || m == null) return false;
            addBill(m, p.d("amount"), "会员充值-" + t.s("ship_name"), "2", "3", p.s("no"), "", "");
            m.put("ship_level", Math.max(m.i("ship_level"), t.i("level")));
            m.put("shouchong", 1);
        }
        p.put("status", "paid"); p.put("paid_at", now());
        return true;
    }
    /** Completes the newest pending payment of an order (test convenience). */
    public boolean completeOrderPayment(int orderId) {
        for (Rec p : new ArrayList<>(payments.values()))
            if ("order".equals(p.s("kind")) && p.i("target") == orderId && "pending".equals(p.s("status"))) return completePayment(p.s("no"));
        return false;
    }

    /** The shop hands a paid order over: a parcel with tracking, or a courier for delivered (O2O) orders. State 20. */
    public boolean shipOrder(int orderId) {
        Rec o = orders.get(orderId);
        if (o == null || (o.i("orderState") != 10 && o.i("orderState") != 11)) return false;
        if (o.i("order_for_b_c") == 2) {
            Rec mt = o.r("meituan");
            mt.put("status", 20); mt.put("courier_name", "配送员" + (char) ('A' + orderId % 26)); mt.put("courier_phone", "1550000" + String.format("%04d", orderId % 10000));
            mt.put("operate_time", (int) (System.currentTimeMillis() / 1000));
        } else {
            String t = now();
            List<Object> traces = new ArrayList<>(Arrays.asList(
                    new Rec("context", "【" + o.s("shop_name") + "】商家已发货,快件已揽收", "time", t),
                    new Rec("context", "快件运输中,正发往" + o.s("consignee_address"), "time", t)));
            o.recs("parcels").add(new Rec("logisticscompanyName", config.s("express_company"), "nu", "SF" + stamp() + orderId, "data", traces));
            o.put("logisticscompanyName", config.s("express_company"));
        }
        for (Rec l : o.recs("lines")) l.put("number_send", "1");
        o.put("orderState", 20);
        return true;
    }
    /** Moves a courier delivery on: 20 accepted, 30 picked up (rider on the way), 50 delivered. */
    public boolean advanceDelivery(int orderId) {
        Rec o = orders.get(orderId);
        Rec mt = o == null ? null : o.r("meituan");
        if (mt == null || o.i("orderState") != 20) return false;
        int st = mt.i("status");
        if (st == 20) { mt.put("status", 30); mt.put("picked_at", System.currentTimeMillis()); }
        else if (st == 30) mt.put("status", 50);
        else return false;
        mt.put("operate_time", (int) (System.currentTimeMillis() / 1000));
        return true;
    }

    /** Cancels an unpaid or not yet delivered order (state 60); paid amounts go back to the balance. */
    public String cancelOrder(Rec o, String reason) {
        int st = o.i("orderState");
        if (st != 0 && st != 10) return st == 60 ? "订单已取消" : "订单已发货,无法取消";
        Rec mt = o.r("meituan");
        if (mt != null) { mt.put("status", 99); mt.put("cancel_reason", reason); }
        o.put("orderState", 60); o.put("cancel_reason", reason);
        Rec m = members.get(o.i("member_id"));
        if (st == 10 && m != null && o.b("points_order")) logPoints(m, o.i("total_integral"), "积分兑换取消退还");
        if (st == 10 && m != null && o.d("orderPayment") > 0) addBill(m, o.d("orderPayment"), "订单取消退款", "2", "3", o.s("orderId"), o.s("shop_name"), "");
        return null;
    }
}
