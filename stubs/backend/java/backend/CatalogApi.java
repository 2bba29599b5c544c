/*
 * Stand-in for the app's backend: the catalogue (product/?op=..) and shops (shop/?op=..): categories and
 * banners, special lists, goods pages, goods detail (which records a footprint), brands, search, group-buys,
 * points goods, favourites/follows, nearby shops, shop pages and shop applications. Written from the app's
 * calls and the beans it parses (see /work/shared/backend-api.md, sections 2.2 and 2.3).
 */
package backend;

import backend.BackendServer.Handler;
import backend.BackendServer.Req;
import backend.Store.Rec;

import java.util.*;
import java.util.stream.Collectors;

final class CatalogApi extends Api {
    CatalogApi(Store st) { super(st); }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("product:get_pro_class", this::classes);
        m.put("product:get_pro_app_class", this::appClass);
        m.put("product:get_pro_page", this::proPage);
        m.put("product:get_pro_one", this::proOne);
        m.put("product:pro_fans", r -> follow(r, "pro", r.num("pro_id", -1), st.products.containsKey(r.num("pro_id", -1)), "收藏成功", "已取消收藏"));
        m.put("product:brand_fans", r -> follow(r, "brand", r.num("brand_id", -1), st.brands.containsKey(r.num("brand_id", -1)), "关注成功", "已取消关注"));
        m.put("shop:shop_fans", r -> follow(r, "shop", r.num("shop_id", -1), st.shops.containsKey(r.num("shop_id", -1)), "关注成功", "已取消关注"));
        m.put("product:get_brand_top8", r -> ok("获取成功", st.brands.values().stream().sorted(Comparator.comparingInt(b -> b.i("top8_rank")))
                .limit(8).map(this::brand).collect(Collectors.toList())));
        m.put("product:get_brand_list", this::brandList);
        m.put("product:brand_search", this::brandSearch);
        m.put("product:get_one_brand", this::oneBrand);
        m.put("product:get_brand_pro", this::brandPro);
        m.put("product:get_hot_search", this::hotSearch);
        m.put("product:get_pro_search", this::search);
        m.put("product:shop_pro_search", this::shopSearch);
        m.put("product:search_shop", this::searchShop);
        m.put("product:get_shop_class_oneShop", this::shopClassOne);
        m.put("product:get_shop_pro_pin_top3", r -> pins(r, 0, 3));
        m.put("product:get_shop_pro_pin_page", r -> pins(r, r.num("currentPage", 0), PAGE));
        m.put("product:get_pro_integral", this::pointsGoods);
        m.put("product:member_bnzy", this::findMedicine);
        m.put("shop:get_shop_nearby", r -> shopList(r, 10));
        m.put("shop:get_shop_list", r -> shopList(r, PAGE));
        m.put("shop:get_shop_page", r -> { Rec x = shopList(r, PAGE); x.put("shop", x.get("data")); return x; });
        m.put("shop:get_shop_one", this::shopOne);
        m.put("shop:get_shop_pro", this::shopPro);
        m.put("shop:shop_pro_class", this::shopProClass);
        m.put("shop:shop_pharmacist_tel", this::pharmacistTel);
        m.put("shop:apply_set_shop", this::applyShop);
    }

    static final int PAGE = Store.PAGE;

    // ------------------------------------------------------------------ categories and lists

    /** One reply for both readers: Fenlei_left_entity (pro_class_one/two) and BannerEntity (up, down, ad_list). */
    private Object classes(Req r) {
        List<Rec> one = new ArrayList<>(), two = new ArrayList<>();
        for (Rec c : st.classes.values()) {
            if (c.b("hidden")) continue;
            int id = c.i("_id");
            if (c.i("parent_id") == 0) {
                List<Rec> ads = new ArrayList<>();
                int n = 0;
                for (Rec p : st.products.values()) if (p.i("class_one") == id && n < 3)
                    ads.add(new Rec("pic_url", st.img("ad/class_" + id + "_" + (++n) + ".png"), "pro_id", p.i("_id")));
                one.add(new Rec("_id", id, "name_app", c.s("name_app"), "pic", st.img("class/" + id + ".png"), "ad_list", ads));
            } else {
                Rec parent = st.classes.get(c.i("parent_id"));
                if (parent != null && !parent.b("hidden"))
                    two.add(new Rec("_id", id, "parent_id", c.i("parent_id"), "name_app", c.s("name_app"), "pic", st.img("class/" + id + ".png")));
            }
        }
        List<Rec> up = new ArrayList<>(), down = new ArrayList<>();
        for (Rec b : st.banners) (b.s("slot").equals("down") ? down : up)
                .add(new Rec("pic_url", st.img("banner/" + b.s("slot") + "_" + b.i("pro_id") + ".png"), "pro_id", b.i("pro_id")));
        return ok("获取成功", new Rec("pro_class_one", one, "pro_class_two", two, "up", up, "down", down));
    }

    private Object appClass(Req r) {
        List<Integer> ids = st.appLists.getOrDefault(r.str("pro_class_id"), Collections.emptyList());
        List<Rec> l = ids.stream().map(st.products::get).filter(Objects::nonNull).collect(Collectors.toList());
        if ("13".equals(r.str("pro_class_id"))) l = guessFirst(st.member(r.str("member_id")), l);
        st.sort(l, r.num("stortord", 0), p -> p.d("pro_price_sale"), p -> p.d("int_sale_month"), p -> st.praise(p.i("_id")));
        return paged("获取成功", l.stream().map(st::card).collect(Collectors.toList()), r.num("currentPage", 0), PAGE);
    }

    /** "Guess you like": goods of the categories the member looked at lately come first. */
    private List<Rec> guessFirst(Rec m, List<Rec> l) {
        if (m == null) return l;
        Set<Integer> seen = new LinkedHashSet<>();
        for (Rec f : st.footprints) if (f.i("member_id") == m.i("_id")) { Rec p = st.products.get(f.i("pro_id")); if (p != null) seen.add(p.i("class_one")); }
        List<Rec> out = new ArrayList<>(l);
        out.sort(Comparator.comparingInt(p -> seen.contains(p.i("class_one")) ? 0 : 1));
        return out;
    }

    private Object proPage(Req r) {
        int c1 = r.num("class_one", 0), c2 = r.num("class_two", 0);
        Rec k2 = st.classes.get(c2);
        // the home headlines (notice tap) open the goods list with a special list id (14) as class_two
        if (c2 != 0 && st.appLists.containsKey(String.valueOf(c2)) && (k2 == null || k2.i("parent_id") == 0)) {
            r.params.put("pro_class_id", new ArrayList<>(Collections.singletonList(String.valueOf(c2))));
            return appClass(r);
        }
        List<Rec> l = st.sortedProducts(p -> !st.isPointsGoods(p) && (c1 == 0 || p.i("class_one") == c1) && (c2 == 0 || p.i("class_two") == c2), r.num("stortord", 0));
        return paged("获取成功", l.stream().map(st::card).collect(Collectors.toList()), r.num("currentPage", 0), PAGE);
    }

    // ------------------------------------------------------------------ goods detail

    private Object proOne(Req r) {
        Rec p = st.products.get(r.num("pro_id", -1));
        if (p == null) return fail("201", "该商品不存在或已下架");
        int id = p.i("_id"), shopId = r.num("shop_ID", 0), intType = r.num("int_type", 0);
        Rec m = st.member(r.str("member_id"));
        Rec shop = st.shops.get(shopId);
        Rec li = shop == null ? null : st.listing(shopId, id, intType);
        if (m != null) {
            st.footprints.removeIf(f -> f.i("member_id") == m.i("_id") && f.i("pro_id") == id);
            st.footprints.add(0, new Rec("_id", st.serial(), "member_id", m.i("_id"), "pro_id", id, "shop_id", shopId, "pubdate", Store.now()));
        }
        List<String> pics = st.pics(p);
        List<Rec> sizes = new ArrayList<>();
        for (Rec s : st.products.values())
            if (s == p || (p.i("pro_group_ID") > 0 && s.i("pro_group_ID") == p.i("pro_group_ID") && (shop == null || st.listing(shopId, s.i("_id"), 0) != null)))
                sizes.add(new Rec("_id", s.i("_id"), "pro_group_model", s.s("pro_model"), "pro_price_sale", shop == null ? s.d("pro_price_sale") : st.unitPrice(shopId, s, intType)));
        List<Rec> comments = new ArrayList<>();
        for (Rec c : st.commentsOf(id)) if (comments.size() < 3) comments.add(comment(c, p));
        double[] here = st.defaultPoint();
        List<Rec> sellers = new ArrayList<>();
        for (Rec l : st.listings.values()) if (l.i("pro_id") == id) {
            Rec s = st.shops.get(l.i("shop_id"));
            sellers.add(st.shopCard(s, here).with("price_shop", l.d("price_shop"), "int_type", 1, "sid", l.i("sid")));
        }
        double price = li != null ? (intType == 2 && li.i("bit_pin") == 1 ? li.d("price_shop_pin") : li.d("price_shop"))
                : sellers.isEmpty() ? p.d("pro_price_sale") : sellers.get(0).d("price_shop");
        Rec doc = st.doctors.get(shop != null && shop.i("doctor_id") > 0 ? shop.i("doctor_id") : p.i("doctor_id"));
        Rec d = st.card(p).with("pro_name_com", p.s("pro_name_com"), "pro_brand_id", p.i("pro_brand_id"), "pro_producer", p.s("pro_producer"),
                "pro_id_cn", p.s("pro_id_cn"), "pro_pic_arr", pics, "add_car", pics.get(0), "photo", pics.get(0),
                "focus", st.focused(m, "pro", id) ? "1" : "0", "shop_ID", String.valueOf(shopId), "shop_id", shopId, "member_id", m == null ? 0 : m.i("_id"),
                "bit_Purchase", 1, "bit_Share", 1, "int_comment", st.commentsOf(id).size(), "bit_group", p.i("pro_group_ID") > 0 ? 1 : 0,
                "pro_group_ID", p.i("pro_group_ID"), "pro_group_model", p.s("pro_model"), "bit_prescription", p.i("bit_prescription"),
                "instructions", p.s("pro_type").matches(".*(药|OTC).*") ? "h5/instructions/?pro_id=" + id : "0",
                "parameter", "h5/parameter/?pro_id=" + id, "details", "h5/details/?pro_id=" + id,
                "pro_instructions", "h5/instructions/?pro_id=" + id, "pro_parameter", "h5/parameter/?pro_id=" + id, "pro_address", p.s("pro_producer"),
                "price_shop", price, "price_shop_pin", li == null ? price : li.d("price_shop_pin"), "shop_price", String.valueOf(price),
                "int_type", li == null ? 1 : li.i("int_type"), "sid", li == null ? 0 : li.i("sid"),
                "active", shop == null ? new ArrayList<>() : st.active(shop), "server", new ArrayList<>(p.l("server")),
                "size", sizes, "comment", comments, "shop", sellers,
                "doctor_id", doc == null ? "" : doc.s("_id"), "doctor_nikename", doc == null ? "" : doc.s("nickName"),
                "doctor_pic", doc == null ? "" : st.img("doctor/head_" + doc.i("_id") + ".png"));
        return one("获取成功", d);
    }

    private Rec comment(Rec c, Rec p) {
        Rec m = st.members.get(c.i("member_id"));
        List<String> imgs = new ArrayList<>();
        for (Object o : c.l("images")) imgs.add(st.img(String.valueOf(o)));
        return new Rec("_id", c.i("_id"), "member_head_pic", m == null ? st.img("head/default.png") : st.img(m.s("head_pic")), "nickName", m == null ? "匿名用户" : m.s("nickName"),
                "content", c.s("content"), "score", c.i("score"), "pubdate", c.s("pubdate"), "pro_name_com", p.s("pro_name_com"), "pro_group_model", p.s("pro_model"),
                "Source", c.s("Source"), "appVersion", c.s("appVersion"), "bit_anonymous", c.i("likes"), "images", imgs, "max_img", new ArrayList<>(imgs),
                "shop_id", c.i("shop_id"), "pro_id", c.i("pro_id"));
    }
    Rec commentOut(Rec c) { Rec p = st.products.get(c.i("pro_id")); return comment(c, p == null ? new Rec() : p); }

    // ------------------------------------------------------------------ follows

    private Object follow(Req r, String kind, int target, boolean exists, String yes, String no) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        if (!exists) return fail("201", "对象不存在");
        boolean on = !"0".equals(r.str("state"));
        boolean had = st.focused(m, kind, target);
        if (on && !had) st.focus.add(new Rec("member_id", m.i("_id"), "kind", kind, "target_id", target, "pubdate", Store.now()));
        if (!on) st.focus.removeIf(f -> f.i("member_id") == m.i("_id") && f.s("kind").equals(kind) && f.i("target_id") == target);
        return ok(on ? yes : no);
    }

    // ------------------------------------------------------------------ brands

    private Rec brand(Rec b) {
        int id = b.i("_id");
        return new Rec("_id", id, "brand_name", b.s("brand_name"), "brand_name_En", b.s("brand_name_En"), "brand_logo", st.img("brand/logo_" + id + ".png"),
                "brand_producer", b.s("brand_producer"), "brand_slogan", b.s("brand_slogan"), "brand_bgImg", st.img("brand/bg_" + id + ".png"));
    }

    private List<Rec> brandsSorted(int sort) {
        List<Rec> l = new ArrayList<>(st.brands.values());
        if (sort == 1) l.sort(Comparator.comparingInt((Rec b) -> st.fans("brand", b.i("_id"))).reversed());
        return l;
    }

    private Object brandList(Req r) {
        int page = r.has("currentPage") ? r.num("currentPage", 0) : r.num("Page", 0);
        return paged("获取成功", brandsSorted(r.num("stortord", 0)).stream().map(this::brand).collect(Collectors.toList()), page, PAGE);
    }

    private Object brandSearch(Req r) {
        String key = r.str("key").toLowerCase();
        List<Rec> l = st.brands.values().stream().filter(b -> key.isEmpty() || (b.s("brand_name") + " " + b.s("brand_name_En") + " " + b.s("brand_producer")).toLowerCase().contains(key))
                .map(this::brand).collect(Collectors.toList());
        return paged(l.isEmpty() ? "查询无结果" : "获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object oneBrand(Req r) {
        Rec b = st.brands.get(r.num("brand_id", -1));
        if (b == null) return fail("201", "品牌不存在");
        return one("获取成功", brand(b).with("focus", st.focused(st.member(r.str("member_id")), "brand", b.i("_id")) ? "1" : "0", "int_Fans", st.fans("brand", b.i("_id"))));
    }

    private Object brandPro(Req r) {
        int b = r.num("pro_brand_id", -1);
        List<Rec> l = st.sortedProducts(p -> !st.isPointsGoods(p) && p.i("pro_brand_id") == b, r.num("stortord", 0));
        return paged("获取成功", l.stream().map(st::card).collect(Collectors.toList()), r.num("currentPage", 0), PAGE);
    }

    // ------------------------------------------------------------------ search

    private Object hotSearch(Req r) {
        LinkedHashSet<String> words = new LinkedHashSet<>();
        for (Object o : st.config.l("hot_search")) words.add(String.valueOf(o));
        st.searchCounts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).forEach(e -> words.add(e.getKey()));
        return one("获取成功", new Rec("search_title", String.join("，", words)));
    }

    private Object search(Req r) {
        String key = r.str("key");
        int page = r.num("currentPage", 0);
        if (!key.isEmpty() && page == 0) st.searchCounts.merge(key, 1, Integer::sum);
        List<Rec> l = st.sortedProducts(p -> !st.isPointsGoods(p) && st.matches(p, key), r.num("stortord", 0));
        String k = key.toLowerCase();
        List<Rec> shops = key.isEmpty() ? new ArrayList<>() : st.shops.values().stream()
                .filter(s -> (s.s("shop_name") + " " + s.s("shop_slogan")).toLowerCase().contains(k))
                .map(s -> st.shopCard(s, st.defaultPoint())).collect(Collectors.toList());
        return paged(l.isEmpty() ? "没有找到相关商品" : "获取成功", l.stream().map(st::card).collect(Collectors.toList()), page, PAGE).with("shop", shops);
    }

    /** A shop's goods as listing cards (price = the shop's price). */
    private Rec shopGoods(Rec l) {
        Rec p = st.products.get(l.i("pro_id"));
        return st.card(p).with("pro_ID", p.i("_id"), "shop_ID", l.i("shop_id"), "sid", l.i("sid"), "int_type", l.i("int_type"), "bit_pin", l.i("bit_pin"), "pin_count", l.i("pin_count"),
                "price_shop", l.d("price_shop"), "price_shop_pin", l.d("price_shop_pin"), "pro_price_sale", l.d("price_shop"), "int_sale_month", l.i("int_sale_month"),
                "class_shop_one", l.i("class_shop_one"), "class_shop_two", l.i("class_shop_two"));
    }

    private List<Rec> shopGoodsSorted(int shopId, java.util.function.Predicate<Rec> f, int sort) {
        List<Rec> l = st.listingsOf(shopId).stream().filter(f).map(this::shopGoods).collect(Collectors.toList());
        st.sort(l, sort, x -> x.d("price_shop"), x -> x.d("int_sale_month"), x -> x.d("degree_praise"));
        return l;
    }

    private Object shopSearch(Req r) {
        int shopId = r.num("shop_id", -1);
        if (!st.shops.containsKey(shopId)) return fail("201", "店铺不存在");
        int c1 = r.num("class_shop_one", 0), c2 = r.num("class_shop_two", 0);
        String key = r.str("key");
        boolean label = key.isEmpty() || key.equals("全部宝贝") || st.shopClasses.values().stream().anyMatch(c -> c.i("shop_id") == shopId && c.s("name_app").equals(key));
        List<Rec> l = shopGoodsSorted(shopId, li -> (c1 <= 0 || li.i("class_shop_one") == c1) && (c2 <= 0 || li.i("class_shop_two") == c2)
                && (label || st.matches(st.products.get(li.i("pro_id")), key)), r.num("stortord", 0));
        return paged(l.isEmpty() ? "没有找到相关商品" : "获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object searchShop(Req r) {
        String k = r.str("key").toLowerCase();
        List<Rec> l = st.shops.values().stream().filter(s -> (s.s("shop_name") + " " + s.s("shop_slogan") + " " + s.s("address")).toLowerCase().contains(k))
                .map(s -> st.shopCard(s, st.defaultPoint())).collect(Collectors.toList());
        if (l.isEmpty()) return fail("201", "没有找到相关药店").with("shop", new ArrayList<>());
        return ok("获取成功", l).with("shop", l, "rowcount", l.size());
    }

    // ------------------------------------------------------------------ group-buys and points goods

    private Object pins(Req r, int page, int size) {
        Set<Integer> inCity = st.shopsInCity(r.str("city")).stream().map(s -> s.i("_id")).collect(Collectors.toSet());
        List<Rec> all = st.listings.values().stream().filter(l -> l.i("bit_pin") == 1 && inCity.contains(l.i("shop_id")))
                .sorted(Comparator.comparingInt((Rec l) -> l.i("pin_count")).reversed()).collect(Collectors.toList());
        List<Rec> rows = Store.page(all, page, size), data = new ArrayList<>(), shops = new ArrayList<>(), heads = new ArrayList<>();
        Set<Integer> shopIds = new LinkedHashSet<>();
        for (Rec l : rows) {
            data.add(shopGoods(l));
            shopIds.add(l.i("shop_id"));
            List<String> pics = new ArrayList<>();
            for (Object b : l.l("pin_buyers")) { Rec m = st.members.get((int) Double.parseDouble(String.valueOf(b))); if (m != null && pics.size() < 2) pics.add(st.img(m.s("head_pic"))); }
            heads.add(new Rec("pro_id", l.i("pro_id"), "head_pic", pics));
        }
        for (int id : shopIds) shops.add(new Rec("_id", id, "shop_name", st.shops.get(id).s("shop_name")));
        return ok("获取成功", data).with("shop", shops, "head_pic", heads, "rowcount", all.size(), "currentPage", page);
    }

    private Object pointsGoods(Req r) {
        int c1 = r.num("class_one", st.config.i("points_class_one")), c2 = r.num("class_two", 0);
        List<Rec> l = st.sortedProducts(p -> p.i("class_one") == c1 && (c2 == 0 || p.i("class_two") == c2) && p.i("pro_price_integral") > 0, 0);
        int sort = r.num("stortord", 1);
        l.sort(sort == 2 ? Comparator.comparingInt((Rec p) -> p.i("pro_price_integral")).reversed() : Comparator.comparingInt((Rec p) -> p.i("pro_price_integral")));
        // the points mall asks for currentPage=1 for its first (only) page
        return paged("获取成功", l.stream().map(st::card).collect(Collectors.toList()), Math.max(0, r.num("currentPage", 1) - 1), PAGE);
    }

    private Object findMedicine(Req r) {
        if (r.str("pro_name").isEmpty()) return fail("201", "请输入条形码或药名");
        String mobile = r.mobile("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("201", "请输入合法电话号码");
        st.findRequests.add(new Rec("_id", st.serial(), "pro_name", r.str("pro_name"), "pro_brand", r.str("pro_brand"), "pro_producer", r.str("pro_producer"),
                "mobile", mobile, "name", r.str("name"), "member_id", r.str("member_id"), "created", Store.now(), "status", "待处理"));
        return ok("提交成功,找到后药师会尽快与您联系");
    }

    // ------------------------------------------------------------------ shops

    private Rec shopList(Req r, int size) {
        double[] from = st.point(r.str("y"), r.str("x"));
        List<Rec> l = st.shopsInCity(r.str("city")).stream().map(s -> st.shopCard(s, from)).collect(Collectors.toList());
        Comparator<Rec> c;
        switch (r.num("stortord", 0)) {
            case 1: c = Comparator.comparingDouble(s -> s.d("set_lowPrice")); break;
            case 2: c = Comparator.comparingDouble(s -> s.d("set_express")); break;
            case 3: c = Comparator.comparingDouble(s -> s.d("int_MonthlySalesVolume")); break;
            case 4: c = Comparator.comparingDouble((Rec s) -> s.d("int_MonthlySalesVolume")).reversed(); break;
            case 5: c = Comparator.comparingDouble(s -> s.d("postion")); break;
            case 6: c = Comparator.comparingDouble((Rec s) -> s.d("int_score")).reversed(); break;
            default: c = Comparator.comparingDouble((Rec s) -> s.d("int_score") * 2 - s.d("postion") / 1000.0).reversed();
        }
        l.sort(c);
        return paged(l.isEmpty() ? "附近暂无药店" : "获取成功", l, r.num("currentPage", 0), size);
    }

    private Object shopOne(Req r) {
        Rec s = st.shops.get(r.num("shop_id", -1));
        if (s == null) return fail("201", "店铺不存在");
        int id = s.i("_id");
        Rec doc = st.doctors.get(s.i("doctor_id"));
        List<String> apt = new ArrayList<>();
        for (int n = 1; n <= 3; n++) apt.add(st.img("shop/aptitude_" + id + "_" + n + ".png"));
        Rec d = st.shopCard(s, st.point(r.str("y"), r.str("x"))).with("pic_header", st.img("shop/header_" + id + ".png"), "int_pro_count", st.listingsOf(id).size(),
                "int_Fans", st.fans("shop", id), "focus", st.focused(st.member(r.str("member_id")), "shop", id) ? "1" : "0",
                "shop_code_img", s.containsKey("qr_code") && !s.b("qr_code") ? "" : st.img("shop/code_" + id + ".png"), "doctor_id", doc == null ? "" : doc.s("_id"),
                "doctor_nikename", doc == null ? "" : doc.s("nickName"), "doctor_pic", doc == null ? "" : st.img("doctor/head_" + doc.i("_id") + ".png"),
                "introduce", s.s("introduce"), "shop_tel", s.s("shop_tel"), "address", s.s("address"), "aptitude_imgs", apt);
        return one("获取成功", d);
    }

    private List<Rec> shopClassesOf(int shopId, int parent) {
        return st.shopClasses.values().stream().filter(c -> c.i("shop_id") == shopId && c.i("parent_id") == parent)
                .sorted(Comparator.comparingInt(c -> c.i("sort"))).collect(Collectors.toList());
    }

    private Object shopClassOne(Req r) {
        int id = r.num("shop_id", -1);
        if (!st.shops.containsKey(id)) return fail("201", "店铺不存在");
        return ok("获取成功", shopClassesOf(id, 0).stream().map(c -> new Rec("id", c.i("_id"), "_id", c.i("_id"), "name_app", c.s("name_app"),
                "pic", st.img("class/" + c.i("_id") % 1000 + ".png"))).collect(Collectors.toList()));
    }

    private Object shopPro(Req r) {
        int id = r.num("shop_ID", r.num("shop_id", -1));
        if (!st.shops.containsKey(id)) return fail("201", "店铺不存在");
        int c = r.num("class_shop_two", 0);
        List<Rec> l = shopGoodsSorted(id, li -> c <= 0 || li.i("class_shop_two") == c || li.i("class_shop_one") == c, r.num("stortord", 0));
        return paged(l.isEmpty() ? "该分类暂无商品" : "获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object shopProClass(Req r) {
        int id = r.num("shop_id", -1);
        if (!st.shops.containsKey(id)) return fail("201", "店铺不存在");
        List<Rec> l = new ArrayList<>();
        for (Rec c : shopClassesOf(id, 0))
            l.add(new Rec("_id", c.i("_id"), "parent_id", 0, "name_app", c.s("name_app"), "class_two", shopClassesOf(id, c.i("_id")).stream()
                    .map(t -> new Rec("_id", t.i("_id"), "parent_id", t.i("parent_id"), "name_app", t.s("name_app"))).collect(Collectors.toList())));
        return ok("获取成功", l);
    }

    private Object pharmacistTel(Req r) {
        Rec s = st.shops.get(r.num("shop_id", -1));
        return s == null ? failObj("201", "店铺不存在") : ok("获取成功", new Rec("shop_tel", s.s("shop_tel")));
    }

    private Object applyShop(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        if ("0".equals(m.s("isopen")) || "1".equals(m.s("isopen"))) return fail("201", "您已提交过开店申请,请耐心等待审核");
        for (String k : new String[]{"shop_name", "shop_Shopowner", "shop_tel", "address"})
            if (r.str(k).isEmpty()) return fail("201", "请填写完整的店铺信息");
        if (r.str("introduce").length() > 300) return fail("201", "最多只能输入300字!!!");
        Rec a = new Rec("_id", st.serial(), "member_id", m.i("_id"), "status", "审核中", "created", Store.now());
        for (String k : new String[]{"shop_tel", "shop_Shopowner", "shop_name", "area_one", "area_two", "area_three", "area_four", "address", "area", "introduce"})
            a.put(k, r.str(k));
        st.shopApplications.add(a);
        m.put("isopen", "0");
        return ok("申请已提交,请等待审核");
    }
}
