/*
 * Stand-in for the app's backend: cart, settlement, orders and their states, payments (balance, and the
 * WeChat/Alipay parameters the app hands to those SDKs), points, invoices, logistics, courier delivery,
 * membership recharge (order/?op=..) and comments (comment/page/?op=..). Written from the app's calls and
 * the beans it parses (see /work/shared/backend-api.md, sections 2.4 and 2.5).
 */
package backend;

import backend.BackendServer.Handler;
import backend.BackendServer.Req;
import backend.Store.Rec;

import java.util.*;
import java.util.stream.Collectors;

final class OrderApi extends Api {
    OrderApi(Store st) { super(st); }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("order:car_shop_numbers", this::cartNumber);
        m.put("order:add_car", this::addCar);
        m.put("order:get_car", this::getCar);
        m.put("order:edit_car", this::editCar);
        m.put("order:del_car", this::delCar);
        m.put("order:account_settlement", this::settlement);
        m.put("order:get_balance", this::balance);
        m.put("order:create_order_info", this::createOrder);
        m.put("order:affirm_payment", this::affirmPayment);
        m.put("order:computers_integral", this::checkPoints);
        m.put("order:ex_integral", this::spendPoints);
        m.put("order:get_orderinfo", this::orderInfo);
        m.put("order:Remind_delivery", this::remind);
        m.put("order:check_the_logistics", this::logistics);
        m.put("order:buy_again", this::buyAgain);
        m.put("order:order_details_page", this::details);
        m.put("order:cancel_order", this::cancel);
        m.put("order:get_rider_position", this::rider);
        m.put("order:invoice_information", this::invoice);
        m.put("order:ship_payment", this::shipPayment);
        m.put("order:shopping_mall_list", this::mallList);
        m.put("order:credits_order_info", this::creditsOrder);
        m.put("comment/page:get_comment", this::getComment);
        m.put("comment/page:product_comment", this::toEvaluate);
        m.put("comment/page:save_comment", this::saveComment);
        m.put("admin:ship_order", r -> bool(st.shipOrder(r.num("order_id", -1)), "已发货", "订单不能发货"));
        m.put("admin:advance_delivery", r -> bool(st.advanceDelivery(r.num("order_id", -1)), "配送状态已更新", "订单不在配送中"));
    }

    static final int PAGE = Store.PAGE;

    // ------------------------------------------------------------------ cart

    private Object cartNumber(Req r) {
        Rec m = st.member(r.str("member_id"));
        return ok("获取成功", new ArrayList<>(Collections.singletonList(new Rec("number", m == null ? 0 : st.cartCount(m.i("_id"))))));
    }

    private Object addCar(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Rec p = st.products.get(r.num("pro_id", -1));
        if (p == null) return fail("201", "商品不存在");
        if (st.isPointsGoods(p)) return fail("201", "积分商品请在积分商城兑换");
        int number = r.num("number", 1), intType = r.num("int_type", 0), shopId = r.num("shop_ID", r.num("shop_id", 0));
        if (number < 1) return fail("201", "商品数量不能为0");
        Rec li;
        if (shopId <= 0) {
            li = st.listings.values().stream().filter(l -> l.i("pro_id") == p.i("_id")).min(Comparator.comparingDouble(l -> l.d("price_shop"))).orElse(null);
            if (li == null) return fail("201", "该商品暂无药店销售");
            shopId = li.i("shop_id");
            intType = li.i("int_type") == 2 ? 1 : li.i("int_type");
        } else {
            li = st.listing(shopId, p.i("_id"), intType);
            if (li == null) return fail("201", "该药店暂无此商品");
            if (intType <= 0) intType = 1;
        }
        st.addToCart(m, shopId, p, number, intType, r.num("city_id", 1));
        return ok("加入购物车成功");
    }

    private Object getCar(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Map<Integer, List<Rec>> byShop = new LinkedHashMap<>();
        List<Rec> lines = st.cartOf(m.i("_id"));
        Collections.reverse(lines);
        for (Rec c : lines) byShop.computeIfAbsent(c.i("shop_id"), k -> new ArrayList<>()).add(c);
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Rec>> e : byShop.entrySet()) {
            Rec s = st.shops.get(e.getKey());
            Rec q = st.quote(s, e.getValue(), "");
            out.add(new Rec("_id", s.i("_id"), "shop_name", s.s("shop_name"), "set_express", s.d("set_express"), "total", q.d("goods"),
                    "Have_discount", String.valueOf(q.i("discount")), "discount_price", q.d("pay"), "total_integral", q.i("integral"),
                    "active", st.active(s), "product", e.getValue().stream().map(st::cartLine).collect(Collectors.toList())));
        }
        return out.isEmpty() ? fail("201", "购物车还是空的") : ok("获取成功", out);
    }

    private Object editCar(Req r) {
        List<Integer> ids = r.ids("car_id"), nums = r.ids("number");
        int n = 0;
        for (int i = 0; i < Math.min(ids.size(), nums.size()); i++) {
            Rec c = st.cart.get(ids.get(i));
            if (c != null && nums.get(i) >= 1) { c.put("number", nums.get(i)); n++; }
        }
        return bool(n > 0, "修改成功", "没有可修改的商品");
    }

    private Object delCar(Req r) {
        Rec m = st.member(r.str("member_id_del"));
        if (m != null) { st.cart.values().removeIf(c -> c.i("member_id") == m.i("_id")); return ok("购物车已清空"); }
        int n = 0;
        for (int id : r.ids("car_id")) if (st.cart.remove(id) != null) n++;
        return bool(n > 0, "删除成功", "没有可删除的商品");
    }

    /** The member's cart lines of one shop, limited to the given ids when there are any. */
    private List<Rec> selected(Rec m, int shopId, List<Integer> ids) {
        return st.cartOf(m.i("_id")).stream().filter(c -> c.i("shop_id") == shopId && (ids.isEmpty() || ids.contains(c.i("_id")))).collect(Collectors.toList());
    }

    private Object settlement(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Rec s = st.shops.get(r.num("shop_id", -1));
        if (s == null) return fail("201", "店铺不存在");
        List<Rec> lines = selected(m, s.i("_id"), r.ids("car_id"));
        if (lines.isEmpty()) return fail("201", "请选择要结算的商品");
        Rec q = st.quote(s, lines, "");
        Rec a = st.defaultAddress(m.i("_id"));
        Rec addr;
        if (a == null) addr = new Rec("_id", 0, "address", "", "fullname", "", "mobile", "", "time", "", "distance", 0);
        else {
            int dist = Store.meters(a.d("lat"), a.d("lng"), s.d("lat"), s.d("lng"));
            addr = new Rec("_id", a.i("_id"), "address", a.s("address") + a.s("address_area"), "fullname", a.s("fullname"), "mobile", a.s("mobile"),
                    "time", Store.etaText(dist), "distance", dist);
        }
        List<Rec> products = new ArrayList<>();
        for (Rec c : lines) products.add(st.cartLine(c));
        List<Rec> express = new ArrayList<>();
        if (s.b("o2o")) express.add(st.expressFees(s));
        return one("获取成功", new Rec("shop_id", s.i("_id"), "shop_name", s.s("shop_name"), "set_express", q.d("freight"), "total", q.d("goods"),
                "Have_discount", q.i("discount"), "have_discount", q.i("discount"), "discount_price", q.d("pay"), "total_integral", q.i("integral"),
                "address", addr, "product", products, "express_list", express));
    }

    private Object balance(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        return one("获取成功", new Rec("balance", m.d("balance"), "currency", m.i("currency")));
    }

    /** The reply for a payment: WeChat pay parameters (data object), an Alipay order string (data[0]) or a balance payment status. */
    private Rec payReply(Rec payment, int payType, String subject) {
        if (payType == 1) {
            // The prepay_id is made from the local payment number, whereas real WeChat Pay issues
            // a prepay_id only from its own unified-order call.
            Rec d = new Rec("appid", st.config.s("wx_appid"), "mch_id", st.config.s("wx_mch_id"), "prepay_id", "wx" + payment.s("no"),
                    "nonce_str", Long.toHexString(Double.doubleToLongBits(Math.random())), "timestamp", (int) (System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "out_trade_no", payment.s("no"));
            // The sign is the upper-case hex of the hash code of the parameter map's text, with no
            // merchant key. WeChat Pay instead checks an app payment's sign against a digest of
            // the sorted parameters keyed with the merchant's API key, which this value is not.
            d.put("sign", Integer.toHexString(d.toString().hashCode()).toUpperCase());
            return ok("下单成功", d);
        }
        // This order string has no sign or sign_type field and its values are not URL-encoded. An
        // order string made by Alipay's server SDK is signed with the merchant's private key and
        // encoded.
        String biz = "app_id=" + st.config.s("alipay_appid") + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.now()
                + "&biz_content={\"out_trade_no\":\"" + payment.s("no") + "\",\"total_amount\":\"" + String.format("%.2f", payment.d("amount"))
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&notify_url=" + st.base + "/pay/notify";
        return one("下单成功", new Rec("biz_content", biz, "out_trade_no", payment.s("no")));
    }

    private Rec payFail(int payType, String msg) { return payType == 1 ? failObj("201", msg) : fail("201", msg); }

    private Object createOrder(Req r) {
        int payType = r.num("payType", 0);
        if (payType < 1 || payType > 3) return fail("201", "请选择支付方式");
        Rec m = st.member(r.str("member_id"));
        if (m == null) return payFail(payType, "请先登录");
        Rec s = st.shops.get(r.num("shop_id", -1));
        if (s == null) return payFail(payType, "店铺不存在");
        List<Integer> ids = r.ids("car_id");
        List<Rec> lines = selected(m, s.i("_id"), ids);
        if (ids.isEmpty() || lines.isEmpty()) return payFail(payType, "购物车中没有要结算的商品");
        Rec a = st.addresses.get(r.num("address_id", -1));
        if (a == null || a.i("member_id") != m.i("_id")) return payFail(payType, "请选择收货地址");
        Rec inv = st.invoices.get(r.num("invoice_id", -1));
        if (inv != null && (inv.i("member_id") != m.i("_id") || inv.b("deleted"))) inv = null;
        String code = r.str("server_code");
        Rec q = st.quote(s, lines, code);
        if (q.d("goods") < s.d("set_lowPrice")) return payFail(payType, "未达到起送价" + s.s("set_lowPrice") + "元");
        if (payType == 3 && m.d("balance") + 1e-9 < q.d("pay")) return fail("201", "余额不足,请选择其他支付方式");
        Rec o = st.createOrder(m, s, lines, a, inv, payType, code, r.str("distance"));
        if (payType == 3) {
            String err = st.payByBalance(o, m);
            return err == null ? ok("支付成功") : fail("201", err);
        }
        return payReply(st.newPayment("order", o.i("_id"), m.i("_id"), o.d("orderPayment"), payType), payType, o.s("shop_name") + "订单");
    }

    private Object affirmPayment(Req r) {
        int payType = r.num("payType", 0);
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return payFail(payType, "订单不存在");
        if (o.i("orderState") != 0) return payFail(payType, "订单状态已变更,无需支付");
        if (payType == 3) {
            String err = st.payByBalance(o, st.member(r.str("member_id")));
            return err == null ? ok("支付成功") : fail("201", err);
        }
        if (payType != 1 && payType != 2) return fail("201", "请选择支付方式");
        return payReply(st.newPayment("order", o.i("_id"), o.i("member_id"), o.d("orderPayment"), payType), payType, o.s("shop_name") + "订单");
    }

    private Object shipPayment(Req r) {
        int payType = r.num("payType", 0);
        Rec m = st.member(r.str("member_id"));
        if (m == null) return payFail(payType, "请先登录");
        Rec t = st.tiers.get(r.num("member_ship_id", -1));
        if (t == null) return payFail(payType, "会员等级不存在");
        if (payType != 1 && payType != 2) return fail("201", "请选择支付方式");
        return payReply(st.newPayment("ship", t.i("_id"), m.i("_id"), t.d("ship_price"), payType), payType, t.s("ship_name") + "充值");
    }

    // ------------------------------------------------------------------ points

    private Object checkPoints(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return msg("201", "请先登录");
        int need = r.num("computers_integral", 0);
        return m.i("currency") >= need ? msg("200", "积分充足") : msg("201", "您的积分不足,当前积分" + m.i("currency"));
    }

    private Object spendPoints(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        int n = r.num("integral", 0);
        if (n <= 0) return fail("201", "积分数量不正确");
        if (m.i("currency") < n) return fail("201", "您的积分不足");
        st.logPoints(m, -n, "订单积分抵扣");
        return ok("积分扣除成功");
    }

    private Object mallList(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Rec p = st.products.get(r.num("pro_id", -1));
        if (p == null || p.i("pro_price_integral") <= 0) return fail("201", "该商品不能兑换");
        Rec a = st.defaultAddress(m.i("_id"));
        Rec addr = a == null ? new Rec("_id", 0, "address", "", "fullname", "", "mobile", "")
                : new Rec("_id", a.i("_id"), "address", a.s("address") + a.s("address_area"), "fullname", a.s("fullname"), "mobile", a.s("mobile"));
        return one("获取成功", new Rec("_id", p.i("_id"), "pro_pic", st.pics(p).get(0), "pro_name", p.s("pro_name"),
                "pro_price_integral", p.i("pro_price_integral"), "number", 1, "address", addr));
    }

    private Object creditsOrder(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Rec p = st.products.get(r.num("pro_id", -1));
        if (p == null || p.i("pro_price_integral") <= 0) return fail("201", "该商品不能兑换");
        Rec a = st.addresses.get(r.num("address_id", -1));
        if (a == null || a.i("member_id") != m.i("_id")) return fail("201", "请选择收货地址");
        int need = p.i("pro_price_integral");
        if (m.i("currency") < need) return fail("201", "您的积分不足");
        Rec shop = st.shops.get(st.config.i("points_shop_id"));
        int cid = Store.nextId(st.cart);
        Rec line = new Rec("_id", cid, "member_id", m.i("_id"), "shop_id", shop.i("_id"), "pro_id", p.i("_id"), "int_type", 1, "number", 1);
        st.cart.put(cid, line);
        Rec o = st.createOrder(m, shop, Collections.singletonList(line), a, null, 4, "", "0");
        o.with("total_integral", need, "orderSellerPrice", 0.0, "freightPrice", 0.0, "orderPayment", 0.0, "Have_discount", 0, "points_order", true, "order_for_b_c", 1);
        for (Rec l : o.recs("lines")) l.with("pro_price_sale", 0.0, "order_for_b_c", 1);
        st.logPoints(m, -need, "积分兑换-" + p.s("pro_name"));
        st.markPaid(o, 4);
        o.put("meituan", null);
        return ok("积分兑换成功");
    }

    // ------------------------------------------------------------------ orders

    private Rec orderCard(Rec o) {
        return new Rec("orderInfo_id", o.i("_id"), "_id", o.i("_id"), "orderId", o.s("orderId"), "orderState", o.i("orderState"), "shop_id", o.i("shop_id"),
                "shop_name", o.s("shop_name"), "orderPayment", o.d("orderPayment"), "orderSellerPrice", o.d("orderSellerPrice"), "total_integral", o.i("total_integral"),
                "consignee_address", o.s("consignee_address"), "orderStartTime", o.s("orderStartTime"), "order_for_b_c", o.i("order_for_b_c"),
                "product", new ArrayList<>(o.recs("lines")));
    }

    private Object orderInfo(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (r.has("order_id") && !r.str("order_id").isEmpty()) {
            if (o == null) return fail("201", "订单不存在");
            int st0 = o.i("orderState");
            switch (r.num("orderState", -1)) {
                case 60: { String err = st.cancelOrder(o, "用户取消"); return err == null ? ok("订单已取消") : fail("201", err); }
                case 70:
                    if (st0 != 20 && st0 != 11) return fail("201", "当前订单不能确认收货");
                    o.put("orderState", 30); o.put("received_at", Store.now());
                    Rec mt = o.r("meituan"); if (mt != null) mt.put("status", 50);
                    Rec m = st.members.get(o.i("member_id"));
                    int pts = (int) Math.floor(o.d("orderPayment"));
                    if (m != null && pts > 0) st.logPoints(m, pts, "购物赠送积分");
                    return ok("已确认收货成功");
                case 50:
                    if (st0 != 30 && st0 != 40 && st0 != 60) return fail("201", "当前订单不能删除");
                    o.put("orderState", 50);
                    return ok("订单已删除");
                default: return fail("201", "不支持的订单操作");
            }
        }
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        int want = r.has("orderState") && !r.str("orderState").isEmpty() ? r.num("orderState", -1) : -1;
        List<Rec> l = st.orders.values().stream().filter(x -> x.i("member_id") == m.i("_id")).filter(x -> {
            int s = x.i("orderState");
            if (want < 0) return s != 50;
            if (want == 20) return s == 20 || s == 11;
            return s == want;
        }).sorted(Comparator.comparingInt((Rec x) -> x.i("_id")).reversed()).map(this::orderCard).collect(Collectors.toList());
        return paged("获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object remind(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return fail("201", "订单不存在");
        if (o.i("orderState") != 10 && o.i("orderState") != 11) return fail("201", "当前订单不需要提醒发货");
        long last = o.get("reminded_at") instanceof Long ? (Long) o.get("reminded_at") : 0L;
        if (System.currentTimeMillis() - last < 3600_000L) return fail("201", "您已经提醒过了,请耐心等待");
        o.put("reminded_at", System.currentTimeMillis());
        o.put("remind_count", o.i("remind_count") + 1);
        return ok("已提醒商家尽快发货");
    }

    private Object logistics(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return fail("201", "订单不存在");
        return ok(o.recs("parcels").isEmpty() ? "您的订单暂未发货" : "获取成功", new ArrayList<>(o.recs("parcels")));
    }

    private Object buyAgain(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return fail("201", "订单不存在");
        Rec m = st.members.get(o.i("member_id"));
        int n = 0;
        for (Rec l : o.recs("lines")) {
            Rec p = st.products.get(l.i("pro_id"));
            if (p == null || st.isPointsGoods(p) || st.listing(o.i("shop_id"), p.i("_id"), 0) == null) continue;
            st.addToCart(m, o.i("shop_id"), p, l.i("number"), l.i("int_type") <= 0 ? 1 : l.i("int_type"), r.num("city_id", 1));
            n++;
        }
        return bool(n > 0, "已加入购物车", "商品已下架,无法再次购买");
    }

    private Object details(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return fail("201", "订单不存在");
        Rec s = st.shops.get(o.i("shop_id"));
        Rec doc = s == null ? null : st.doctors.get(s.i("doctor_id"));
        Rec order = o.pick("_id", "orderId", "orderStartTime", "payType", "orderState", "consignee_fullname", "consignee_mobile", "consignee_address",
                "consignee_town", "freightPrice", "orderSellerPrice", "orderPayment", "total_integral", "invoiceType", "invoiceTitle", "member_invoicecol",
                "logisticscompanyName", "Have_discount", "order_for_b_c", "shop_name");
        if (o.r("meituan") != null) order.put("meituan", o.r("meituan"));
        order.put("product", new ArrayList<>(o.recs("lines")));
        Rec pos = new Rec("x", s == null ? 0.0 : s.d("lng"), "y", s == null ? 0.0 : s.d("lat"), "ux", o.d("consignee_lng"), "uy", o.d("consignee_lat"),
                "doctor_id", doc == null ? 0 : doc.i("_id"), "doctor_nikename", doc == null ? "" : doc.s("nickName"),
                "doctor_pic", doc == null ? "" : st.img("doctor/head_" + doc.i("_id") + ".png"));
        return one("获取成功", new Rec("order", order, "position", pos));
    }

    private Object cancel(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return fail("201", "订单不存在");
        Rec mt = o.r("meituan");
        if (mt != null && mt.i("status") >= 30 && mt.i("status") != 99) return fail("201", "骑手已取货,无法取消订单");
        String reason = r.str("reason");
        if (o.i("orderState") == 20 && mt != null && mt.i("status") == 20) o.put("orderState", 10);
        String err = st.cancelOrder(o, reason.isEmpty() ? "用户取消" : reason);
        return err == null ? ok("订单已取消") : fail("201", err);
    }

    private Object rider(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        Rec mt = o == null ? null : o.r("meituan");
        if (mt == null || (mt.i("status") != 30 && mt.i("status") != 20)) return failObj("201", "骑手暂未取货");
        Rec s = st.shops.get(o.i("shop_id"));
        double f = 0;
        if (mt.i("status") == 30) f = Math.min(0.9, (System.currentTimeMillis() - ((Number) mt.get("picked_at")).longValue()) / 1_800_000.0);
        double lat = s.d("lat") + (o.d("consignee_lat") - s.d("lat")) * f, lng = s.d("lng") + (o.d("consignee_lng") - s.d("lng")) * f;
        return ok("获取成功", new Rec("data", new Rec("lat", (int) Math.round(lat * 1e6), "lng", (int) Math.round(lng * 1e6))));
    }

    private Object invoice(Req r) {
        String state = r.str("state");
        if ("3".equals(state)) {
            Rec inv = st.invoices.get(r.num("invoice_id", -1));
            if (inv == null || inv.b("deleted")) return fail("201", "发票不存在");
            inv.put("deleted", true);
            return ok("删除成功");
        }
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        if ("2".equals(state)) {
            String title = r.str("invoiceTitle"), col = r.str("member_invoicecol");
            if (title.isEmpty()) return fail("201", "请输入发票抬头");
            Rec old = st.invoices.get(r.num("invoice_id", -1));
            if (old != null && !old.b("deleted") && old.i("member_id") == m.i("_id")) {
                old.with("invoiceTitle", title, "member_invoicecol", col);
                return ok("发票修改成功");
            }
            int id = Store.nextId(st.invoices);
            st.invoices.put(id, new Rec("_id", id, "member_id", m.i("_id"), "invoiceTitle", title, "member_invoicecol", col, "deleted", false));
            return ok("发票添加成功");
        }
        List<Rec> l = st.invoices.values().stream().filter(i -> i.i("member_id") == m.i("_id") && !i.b("deleted"))
                .map(i -> i.pick("_id", "invoiceTitle", "member_invoicecol")).collect(Collectors.toList());
        return ok("获取成功", l);
    }

    // ------------------------------------------------------------------ comments

    private Object getComment(Req r) {
        int pro = r.num("pro_id", -1);
        CatalogApi cat = new CatalogApi(st);
        List<Rec> l = st.commentsOf(pro).stream().map(cat::commentOut).collect(Collectors.toList());
        return paged(l.isEmpty() ? "暂无评论" : "获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object toEvaluate(Req r) {
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null) return fail("201", "订单不存在");
        List<Rec> l = o.recs("lines").stream().filter(x -> !x.b("evaluated"))
                .map(x -> x.pick("_id", "pro_id", "shop_ID", "pro_pic", "pro_name", "pro_model", "pro_price_sale", "orderInfo_id")).collect(Collectors.toList());
        return ok(l.isEmpty() ? "商品已全部评价" : "获取成功", l);
    }

    private Object saveComment(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Rec o = st.orders.get(r.num("order_id", -1));
        if (o == null || o.i("member_id") != m.i("_id")) return fail("201", "订单不存在");
        if (o.i("orderState") != 30) return fail("201", "确认收货后才能评价");
        int itemId = r.num("item_id", -1), proId = r.num("pro_id", -1);
        Rec line = o.recs("lines").stream().filter(x -> x.i("_id") == itemId).findFirst()
                .orElse(o.recs("lines").stream().filter(x -> x.i("pro_id") == proId && !x.b("evaluated")).findFirst().orElse(null));
        if (line == null) return fail("201", "订单中没有该商品");
        if (line.b("evaluated")) return fail("201", "该商品已评价");
        int score = Math.max(1, Math.min(5, r.num("score", 5))), shopScore = Math.max(1, Math.min(5, r.num("score_shop", score)));
        List<String> imgs = new ArrayList<>();
        for (String s : r.str("images").split(",")) if (!s.trim().isEmpty()) imgs.add(s.trim());
        String content = r.str("content").isEmpty() ? "此用户没有填写评价内容" : r.str("content");
        st.comments.add(0, new Rec("_id", st.serial(), "pro_id", line.i("pro_id"), "shop_id", o.i("shop_id"), "member_id", m.i("_id"), "order_id", o.i("_id"),
                "item_id", line.i("_id"), "content", content, "score", score, "score_shop", shopScore, "images", imgs, "Source", r.str("Source"),
                "appVersion", r.str("appVersion"), "comment_type", r.num("comment_type", 1), "likes", 0, "pubdate", Store.now()));
        line.put("evaluated", true);
        Rec s = st.shops.get(o.i("shop_id"));
        if (s != null) { int n = s.i("score_n") + 1; s.put("int_score", Store.round2((s.d("int_score") * (n + 9) + shopScore) / (n + 10))); s.put("score_n", n); }
        if (o.recs("lines").stream().allMatch(x -> x.b("evaluated"))) o.put("orderState", 40);
        return ok("评价成功");
    }
}
