/*
 * Stand-in for the app's backend: the member area (member/?op=..), help/city/?op=.., doctor/doctors/,
 * pharmacist/, the image upload (up_file.aspx), the payment provider's notification (pay/notify), and the
 * WeChat sign-in service's two calls (sns/oauth2/access_token, sns/userinfo).
 * Written from the app's calls and the beans it parses (see /work/shared/backend-api.md, section 2.1/2.6-2.8).
 */
package backend;

import backend.BackendServer.Handler;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.BackendServer.Upload;
import backend.Store.Rec;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

final class MemberApi extends Api {
    MemberApi(Store st) { super(st); }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("member:get_verification", this::getVerification);
        m.put("member:register", this::register);
        m.put("member:login_password", this::loginPassword);
        m.put("member:login_mobile", this::loginMobile);
        m.put("member:login_wechat", this::loginWechat);
        m.put("member:forget_password", this::forgetPassword);
        m.put("member:my_homepage", this::homepage);
        m.put("member:Modify_personal_information", this::modify);
        m.put("member:binding_wechat", this::bindWechat);
        m.put("member:binding_alipay", this::bindAlipay);
        m.put("member:alipay_withdraw_deposit", this::withdraw);
        m.put("member:Check_balance_details", this::balanceDetails);
        m.put("member:Check_currency_details", this::pointsDetails);
        m.put("member:get_invite_code", this::inviteCode);
        m.put("member:get_invited_pic", this::invitePic);
        m.put("member:get_person_fans", this::fans);
        m.put("member:get_person_foot", this::foot);
        m.put("member:get_person_focus_pro", r -> focusList(r, "pro"));
        m.put("member:get_person_focus_shop", r -> focusList(r, "shop"));
        m.put("member:get_person_focus_brand", r -> focusList(r, "brand"));
        m.put("member:Manage_receiving_address", this::addresses);
        m.put("member:address_change", this::addressChange);
        m.put("member:get_member_ship", this::memberShip);
        m.put("member:get_person_msg", this::doctorMsg);
        m.put("member:regard_to_yaotong", this::about);
        m.put("member:get_protocol", this::protocol);
        // the first-level areas: the client stores each row as a province and takes cities/counties from its address dictionary
        m.put("help/city:get_city", r -> ok("获取成功", st.areas.values().stream().filter(a -> a.i("PARENT_ID") == 0).collect(Collectors.toList())));
        m.put("help/city:feedback", this::feedback);
        m.put("help/city:feedback_reply", this::feedbackReply);
        m.put("help/city:integral_description", r -> new Rec("code", "200", "resultMemsage", "获取成功", "data", st.config.s("integral_rules")));
        m.put("help/city:get_sys_voucher", this::vouchers);
        m.put("help/city:get_securities", this::claimVoucher);
        m.put("help/city:cooperation", this::cooperation);
        m.put("doctor/doctors:", r -> paged("获取成功", doctorList(), r.num("page", 0), PAGE));
        m.put("pharmacist:", r -> ok("获取成功", new Rec("mobile", st.config.s("pharmacist_tel"))));
        m.put("up_file.aspx:", this::upload);
        m.put("pay/notify:", this::payNotify);
        m.put("admin:reply_feedback", this::adminReply);
        m.put("sns/oauth2/access_token:", this::wxToken);
        m.put("sns/userinfo:", this::wxUserInfo);
    }

    static final int PAGE = Store.PAGE;

    private static boolean validMobile(String m) { return m.matches("1\\d{10}"); }

    // ------------------------------------------------------------------ account

    private Object getVerification(Req r) {
        String mobile = r.mobile("mobile");
        if (!validMobile(mobile)) return fail("201", "请输入正确的手机号码");
        st.issueCode(mobile);
        return ok("验证码已发送,请注意查收");
    }

    private Rec idReply(String msg, Rec m) { return one(msg, new Rec("_id", m.s("_id"))); }

    /** Stores the WeChat identity the app passes along (openID, nickName, head_pic) on the member. */
    private void attachWechat(Req r, Rec m) {
        String openId = r.str("openID");
        if (openId.isEmpty()) return;
        Rec other = st.memberByOpenId(openId);
        if (other != null && other != m) other.put("wx_openID", "");
        m.put("wx_openID", openId);
        m.put("wx_nickName", r.str("nickName"));
        m.put("wx_head_pic", r.str("head_pic"));
    }

    private Object register(Req r) {
        String mobile = r.mobile("mobile"), code = r.str("code"), invite = r.str("invite_ID");
        if (!validMobile(mobile)) return fail("201", "请输入正确的手机号码");
        if (st.memberByMobile(mobile) != null) return fail("203", "该手机号已注册,请直接登录");
        Rec inviter = st.memberByInviteCode(invite);
        if (!invite.isEmpty() && inviter == null) return fail("201", "邀请码无效");
        if (code.isEmpty()) return ok("可以注册");
        if (!st.useCode(mobile, code)) return fail("202", "验证码错误或已过期");
        Rec m = st.createMember(mobile, inviter);
        attachWechat(r, m);
        if (!r.str("nickName").isEmpty()) m.put("nickName", r.str("nickName"));
        if (r.str("head_pic").startsWith("http")) m.put("head_pic", r.str("head_pic"));
        return idReply("注册成功", m);
    }

    private Object loginPassword(Req r) {
        String mobile = r.mobile("mobile"), pwd = r.str("passWord");
        Rec m = st.memberByMobile(mobile);
        if (m == null) return fail("201", "该手机号尚未注册,是否去注册?");
        if (m.s("password").isEmpty()) return fail("202", "您还没有设置密码,请使用验证码登录");
        if (!m.s("password").equals(pwd)) return fail("202", "密码错误");
        attachWechat(r, m);
        return idReply("登录成功", m);
    }

    private Object loginMobile(Req r) {
        String mobile = r.mobile("mobile"), code = r.str("code");
        if (!validMobile(mobile)) return fail("203", "请输入正确的手机号码");
        Rec m = st.memberByMobile(mobile);
        if (m == null) return fail("201", "该手机号尚未注册,是否去注册?");
        if (m.b("disabled")) return fail("203", "该账号已被冻结,请联系客服");
        if (code.isEmpty()) return ok("该手机号已注册");
        if (!st.useCode(mobile, code)) return fail("202", "验证码错误或已过期");
        attachWechat(r, m);
        return idReply("登录成功", m);
    }

    private Object loginWechat(Req r) {
        Rec m = st.memberByOpenId(r.str("openID"));
        return m == null ? fail("201", "该微信尚未绑定账号") : idReply("登录成功", m);
    }

    /** WeChat sign-in: the one-time code from the WeChat app buys a token for that user's openid. */
    private Object wxToken(Req r) {
        // The real WeChat sns/oauth2/access_token call also needs appid, secret and grant_type and
        // rejects wrong ones. This stub reads only the code, so any app id or secret goes through.
        // The code is still used once: remove takes it out of wxCodes, so a second exchange of the
        // same code gets errcode 40029.
        String openId = st.wxCodes.remove(r.str("code"));
        if (openId == null) return new Rec("errcode", 40029, "errmsg", "invalid code");
        String token = "wxt" + Store.stamp() + st.wxTokens.size();
        st.wxTokens.put(token, openId);
        // The real WeChat reply also carries a refresh_token, and it can carry a unionid. This
        // stub returns only access_token, expires_in, openid and scope, so refreshing a token
        // cannot be tried against it.
        return new Rec("access_token", token, "expires_in", 7200, "openid", openId, "scope", "snsapi_userinfo");
    }

    private Object wxUserInfo(Req r) {
        String openId = st.wxTokens.get(r.str("access_token"));
        Rec u = openId == null || !openId.equals(r.str("openid")) ? null : st.wxUsers.get(openId);
        if (u == null) return new Rec("errcode", 40001, "errmsg", "invalid credential");
        // The real sns/userinfo reply also has sex, province, city, country and privilege, plus
        // unionid when one is bound. This stub returns only openid, nickname and headimgurl from
        // the stored wxUsers record.
        return u.pick("openid", "nickname", "headimgurl");
    }

    private Object forgetPassword(Req r) {
        String mobile = r.mobile("mobile"), pwd = r.str("passWord"), code = r.str("code");
        Rec m = st.memberByMobile(mobile);
        if (m == null) return fail("204", "该手机号尚未注册,是否去注册?");
        if (pwd.isEmpty() && code.isEmpty()) return ok("请获取验证码");
        if (pwd.length() < 6) return fail("201", "请输入大于6位数的新密码");
        if (!st.useCode(mobile, code)) return fail("202", "验证码错误或已过期");
        m.put("password", pwd);
        return idReply("密码修改成功", m);
    }

    private int ordersIn(int memberId, int... states) {
        return (int) st.orders.values().stream().filter(o -> o.i("member_id") == memberId && Arrays.stream(states).anyMatch(s -> s == o.i("orderState"))).count();
    }

    private Object homepage(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        int id = m.i("_id");
        String month = LocalDate.now().toString().substring(0, 7), today = LocalDate.now().toString();
        double monthIncome = 0, dayIncome = 0;
        for (Rec b : st.bills) if (b.i("member_id") == id && b.d("value") > 0) {
            if (b.s("pubdate").startsWith(month)) monthIncome += b.d("value");
            if (b.s("pubdate").startsWith(today)) dayIncome += b.d("value");
        }
        Rec d = new Rec("_id", id, "mobile", m.s("mobile"), "nickName", m.s("nickName"), "head_pic", st.img(m.s("head_pic")), "invite_code", m.s("invite_code"),
                "ship_name", st.levelName(m), "isopen", m.s("isopen"), "obligation", ordersIn(id, 0), "send", ordersIn(id, 10),
                "receiving", ordersIn(id, 11, 20), "evaluated", ordersIn(id, 30), "balance", m.d("balance"),
                "invite_Nm", (int) st.members.values().stream().filter(x -> x.i("inviter_id") == id).count(),
                "currency", m.i("currency"), "integral", m.d("integral"), "month", Store.round2(monthIncome), "days", Store.round2(dayIncome),
                "alitypes", m.r("alipay") == null ? "0" : "1", "wxtypes", m.s("wx_openID").isEmpty() ? "0" : "1",
                "sex", m.i("sex"), "wx_openID", m.s("wx_openID"), "chat_user", "yt" + id);
        return one("获取成功", d);
    }

    private Object modify(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        String types = r.str("types");
        if ("1".equals(types)) {
            String pic = r.str("head_pic");
            if (pic.isEmpty()) return fail("201", "请上传头像");
            m.put("head_pic", pic);
            return ok("头像修改成功");
        }
        if ("2".equals(types)) {
            String nick = r.str("nickName");
            if (nick.isEmpty()) return fail("201", "请设置修改昵称");
            if (nick.length() > 15) return fail("201", "昵称不能超过15个字");
            m.put("nickName", nick);
            return ok("昵称修改成功");
        }
        if ("3".equals(types) && r.has("sex")) { m.put("sex", r.num("sex", 0)); return ok("修改成功"); }
        return fail("201", "参数错误");
    }

    private Object bindWechat(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        String types = r.str("types"), openId = r.str("openID");
        if ("0".equals(types)) {
            m.put("wx_openID", ""); m.put("wx_nickName", ""); m.put("wx_head_pic", "");
            return fail("300", "微信解绑成功");
        }
        if (openId.isEmpty()) return fail("201", "未获取到微信授权信息");
        Rec other = st.memberByOpenId(openId);
        if (other != null && other != m && !"2".equals(types)) return fail("301", "该微信已绑定其他账号");
        attachWechat(r, m);
        return ok("微信绑定成功");
    }

    private Object bindAlipay(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        if (!"1".equals(r.str("types"))) {
            m.put("alipay", null);
            return fail("300", "支付宝解绑成功");
        }
        String name = r.str("RealName"), account = r.str("alipay_Account"), mobile = r.mobile("alipay_mobile");
        if (name.isEmpty() || account.isEmpty() || mobile.isEmpty()) return fail("201", "请填写完整的支付宝信息");
        if (!st.useCode(mobile, r.str("code"))) return fail("202", "验证码错误或已过期");
        m.put("alipay", new Rec("RealName", name, "account", account, "mobile", mobile));
        return ok("支付宝绑定成功");
    }

    private Object withdraw(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        Rec ali = m.r("alipay");
        if (ali == null) return fail("201", "您尚未绑定支付宝账号");
        double money = r.dbl("money", -1);
        if (money <= 0) return fail("202", "请输入正确的提现金额");
        money = Store.round2(money);
        if (money > m.d("balance") + 1e-9) return fail("205", "提现金额超出可用余额");
        st.addBill(m, -money, "余额提现", "5", "2", "TX" + Store.stamp() + m.i("_id"), "支付宝", ali.s("account"));
        return ok("提现申请已提交,请耐心等待到账");
    }

    private Object balanceDetails(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        List<Rec> l = st.bills.stream().filter(b -> b.i("member_id") == m.i("_id")).collect(Collectors.toList());
        return paged("获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object pointsDetails(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        List<Rec> l = st.pointsLog.stream().filter(b -> b.i("member_id") == m.i("_id")).collect(Collectors.toList());
        return paged("获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object inviteCode(Req r) {
        Rec m = st.memberByInviteCode(r.str("invite_code"));
        if (m == null) return fail("201", "邀请码不存在");
        return one("邀请码有效", new Rec("_id", m.i("_id"), "head_pic", st.img(m.s("head_pic")), "nickName", m.s("nickName")));
    }

    private Object invitePic(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return failObj("201", "请先登录");
        Rec inv = st.config.r("invite");
        return ok("获取成功", new Rec("img", new ArrayList<>(inv.l("img")), "word", inv.s("word").replace("{code}", m.s("invite_code"))));
    }

    private Object fans(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        List<Rec> l = new ArrayList<>();
        for (Rec f : st.members.values()) if (f.i("inviter_id") == m.i("_id"))
            l.add(0, new Rec("_id", f.i("_id"), "head_pic", st.img(f.s("head_pic")), "nickName", f.s("nickName"), "pubdate", f.s("created"), "mobile", f.s("mobile"),
                    "invite_Nm", (int) st.members.values().stream().filter(x -> x.i("inviter_id") == f.i("_id")).count(), "ship_name", st.fansLevelName(f)));
        return paged("获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object foot(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        int id = m.i("_id");
        String types = r.str("types");
        if ("3".equals(types)) {
            int fid = r.num("del_foot", -1);
            boolean gone = st.footprints.removeIf(f -> f.i("_id") == fid && f.i("member_id") == id);
            return bool(gone, "删除成功", "足迹不存在");
        }
        if ("2".equals(types)) { st.footprints.removeIf(f -> f.i("member_id") == id); return ok("删除成功"); }
        List<Rec> l = new ArrayList<>();
        for (Rec f : st.footprints) if (f.i("member_id") == id) {
            Rec p = st.products.get(f.i("pro_id"));
            if (p != null) l.add(st.card(p).with("_id", f.i("_id"), "pro_id", p.i("_id"), "shop_id", f.i("shop_id"), "pubdate", f.s("pubdate")));
        }
        return paged("获取成功", l, r.num("currentPage", 0), PAGE);
    }

    private Object focusList(Req r, String kind) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        List<Rec> l = new ArrayList<>();
        for (Rec f : st.focus) if (f.i("member_id") == m.i("_id") && f.s("kind").equals(kind)) {
            int t = f.i("target_id");
            if (kind.equals("pro") && st.products.containsKey(t)) l.add(0, st.card(st.products.get(t)));
            if (kind.equals("shop") && st.shops.containsKey(t)) l.add(0, st.shopCard(st.shops.get(t), st.defaultPoint()));
            if (kind.equals("brand") && st.brands.containsKey(t)) {
                Rec b = st.brands.get(t);
                l.add(0, new Rec("_id", t, "brand_name", b.s("brand_name"), "brand_name_En", b.s("brand_name_En"), "brand_logo", st.img("brand/logo_" + t + ".png")));
            }
        }
        return paged("获取成功", l, r.num("currentPage", 0), PAGE);
    }

    // ------------------------------------------------------------------ addresses

    private Object addresses(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        List<Rec> l = st.addresses.values().stream().filter(a -> a.i("member_id") == m.i("_id"))
                .sorted(Comparator.comparing(a -> a.b("is_default") ? 0 : 1)).collect(Collectors.toList());
        return ok("获取成功", l);
    }

    private Object addressChange(Req r) {
        if ("1".equals(r.str("del_address"))) {
            Rec a = st.addresses.remove(r.num("address_id", -1));
            if (a == null) return fail("201", "地址不存在");
            if (a.b("is_default")) { Rec n = st.defaultAddress(a.i("member_id")); if (n != null) n.put("is_default", true); }
            return ok("删除成功");
        }
        Rec m = st.member(r.str("member_id"));
        Rec a = r.has("address_id") && !r.str("address_id").isEmpty() ? st.addresses.get(r.num("address_id", -1)) : null;
        if (a == null && r.has("address_id") && !r.str("address_id").isEmpty()) return fail("201", "地址不存在");
        if (a == null && m == null) return needLogin();
        String name = r.str("fullname"), mobile = r.mobile("mobile"), addr = r.str("address"), area = r.str("address_area");
        if (name.isEmpty()) return fail("201", "请输入您的姓名");
        if (mobile.isEmpty()) return fail("201", "请输入您的联系方式");
        if (addr.isEmpty()) return fail("201", "请输入您的收货地址");
        if (area.isEmpty()) return fail("201", "请输入您的门牌号");
        boolean add = a == null;
        if (add) {
            int id = Store.nextId(st.addresses);
            double[] pt = st.point(r.str("y"), r.str("x"));
            a = new Rec("_id", id, "member_id", m.i("_id"), "lat", pt[0], "lng", pt[1], "is_default", st.defaultAddress(m.i("_id")) == null);
            st.addresses.put(id, a);
        }
        a.with("fullname", name, "sex", r.num("sex", 1), "mobile", mobile, "address", addr, "address_area", area);
        if (r.has("citys")) a.put("citys", r.num("citys", -1));
        if (!r.str("x").isEmpty() && !add) { double[] pt = st.point(r.str("y"), r.str("x")); a.put("lat", pt[0]); a.put("lng", pt[1]); }
        return ok(add ? "添加成功" : "修改成功");
    }

    // ------------------------------------------------------------------ membership, doctors, about

    private Object memberShip(Req r) {
        Rec m = st.member(r.str("member_id"));
        List<Rec> l = new ArrayList<>();
        for (Rec t : st.tiers.values())
            l.add(new Rec("_id", t.i("_id"), "ship_name", t.s("ship_name"), "ship_price", t.i("ship_price"), "free_product", t.s("free_product"),
                    "CreateTime", t.s("CreateTime"), "shouchong", m == null ? 0 : m.i("shouchong")));
        return ok("获取成功", l);
    }

    private List<Rec> doctorList() {
        List<Rec> l = new ArrayList<>();
        for (Rec d : st.doctors.values()) {
            List<String> certs = new ArrayList<>();
            for (int n = 1; n <= 2; n++) certs.add(st.img("doctor/cert_" + d.i("_id") + "_" + n + ".png"));
            l.add(new Rec("_id", d.i("_id"), "member_ID", d.i("member_ID"), "be_good", d.s("be_good"), "Department", d.s("Department"), "Hopital", d.s("Hopital"),
                    "head_pic", st.img("doctor/head_" + d.i("_id") + ".png"), "nickName", d.s("nickName"), "pic_certificate", certs, "chat_user", "doc_" + d.i("_id")));
        }
        return l;
    }

    private Object doctorMsg(Req r) {
        String id = r.str("doctor_id").replace("doc_", "");
        Rec d = st.doctors.get(Store.toInt(id, -1));
        if (d == null) return fail("201", "医生不存在");
        return one("获取成功", new Rec("nickName", d.s("nickName"), "head_pic", st.img("doctor/head_" + d.i("_id") + ".png")));
    }

    private Object about(Req r) {
        return one("获取成功", new Rec("versions_android", st.config.s("versions_android"), "url", st.base + "/download/app.apk", "protocol", "member/?op=get_protocol"));
    }

    private Object protocol(Req r) {
        String t = r.str("types");
        Rec texts = st.config.r("protocols");
        String title = "1".equals(t) ? "用户注册服务协议" : "2".equals(t) ? "隐私政策" : "平台服务协议和交易规则";
        String text = texts.s(t.isEmpty() ? "3" : t);
        return Raw.html("<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'></head><body><h3>" + title + "</h3><p>"
                + BackendServer.esc(text).replace("\n", "</p><p>") + "</p></body></html>");
    }

    // ------------------------------------------------------------------ help/city

    private Object feedback(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return needLogin();
        String content = r.str("content");
        if (content.isEmpty()) return fail("201", "请输入反馈内容");
        String imgs = String.join(",", r.all("img_arr"));
        Rec thread = null;
        for (Rec f : st.feedback) if (f.i("member_id") == m.i("_id") && !f.b("closed")) { thread = f; break; }
        if (thread != null) {
            thread.recs("msg").add(new Rec("_id", st.serial(), "int_type", 2, "content", content, "img_arr", imgs, "pubdate", Store.now()));
            return ok("回复成功");
        }
        Rec t = new Rec("_id", st.serial(), "member_id", m.i("_id"), "int_type", 1, "content", content, "img_arr", imgs, "pubdate", Store.now(),
                "msg", new ArrayList<Rec>(), "closed", false);
        t.recs("msg").add(new Rec("_id", st.serial(), "int_type", 3, "content", st.config.s("feedback_ack"), "img_arr", "", "pubdate", Store.now()));
        st.feedback.add(0, t);
        return ok("提交成功,感谢您的反馈");
    }

    private Object feedbackReply(Req r) {
        Rec m = st.member(r.str("member_id"));
        List<Rec> users = new ArrayList<>();
        if (m != null) for (Rec f : st.feedback) if (f.i("member_id") == m.i("_id"))
            users.add(new Rec("_id", f.i("_id"), "nickName", m.s("nickName"), "head_pic", st.img(m.s("head_pic")), "int_type", f.i("int_type"),
                    "content", f.s("content"), "img_arr", f.s("img_arr"), "pubdate", f.s("pubdate"), "msg", new ArrayList<>(f.recs("msg"))));
        return one("获取成功", new Rec("user", users));
    }

    /** The platform answers a feedback thread (for a person driving the app by hand, or a test). */
    private Object adminReply(Req r) {
        for (Rec f : st.feedback) if (f.i("member_id") == r.num("member_id", -1)) {
            f.recs("msg").add(new Rec("_id", st.serial(), "int_type", 3, "content", r.str("content"), "img_arr", "", "pubdate", Store.now()));
            return ok("已回复");
        }
        return fail("201", "没有反馈");
    }

    private Object vouchers(Req r) {
        List<Rec> l = new ArrayList<>();
        for (Rec v : st.vouchers.values()) {
            String holders = st.memberVouchers.stream().filter(x -> x.i("voucher_id") == v.i("_id")).map(x -> x.s("member_id")).collect(Collectors.joining(","));
            l.add(new Rec("_id", v.i("_id"), "voucher", v.s("voucher"), "int_integral", v.i("int_integral"), "int_price", v.d("int_price"),
                    "CreaTime", v.s("CreaTime"), "EndTime", v.s("EndTime"), "user_json", holders, "int_status", "1"));
        }
        return ok("获取成功", l);
    }

    private Object claimVoucher(Req r) {
        Rec m = st.member(r.str("member_id"));
        if (m == null) return msg("201", "请先登录");
        Rec v = st.vouchers.get(r.num("voucher_id", -1));
        if (v == null) return msg("201", "优惠券不存在");
        if (st.memberVouchers.stream().anyMatch(x -> x.i("member_id") == m.i("_id") && x.i("voucher_id") == v.i("_id"))) return msg("200", "请勿重复领取");
        if (m.i("currency") < v.i("int_integral")) return msg("201", "您的积分不足");
        st.logPoints(m, -v.i("int_integral"), "兑换" + v.s("voucher"));
        st.memberVouchers.add(new Rec("_id", st.serial(), "member_id", m.i("_id"), "voucher_id", v.i("_id"), "got_at", Store.now()));
        return msg("200", "领取成功");
    }

    private Object cooperation(Req r) {
        if (r.str("name").isEmpty() || r.str("tel").isEmpty()) return fail("201", "请填写联系人和电话");
        Rec c = new Rec("_id", st.serial(), "pubdate", Store.now());
        for (String k : new String[]{"city", "member_id", "company", "name", "position", "tel", "content"}) c.put(k, r.str(k));
        st.cooperation.add(c);
        return ok("提交成功,我们会尽快与您联系");
    }

    // ------------------------------------------------------------------ upload and payment notification

    private Object upload(Req r) {
        Upload f = r.files.get("imgfile");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) return new Rec("code", "201", "resultMemsage", "没有收到图片", "picurl", "");
        if (r.str("user").isEmpty()) return new Rec("code", "202", "resultMemsage", "上传账号错误", "picurl", "");
        String ext = f.filename.toLowerCase().matches(".*\\.(png|gif|webp|jpeg|jpg)$") ? f.filename.substring(f.filename.lastIndexOf('.')).toLowerCase() : ".jpg";
        String name = "u" + Store.stamp() + st.serial() + ext;
        st.uploads.put(name, f.bytes);
        return new Rec("code", "200", "resultMemsage", "上传成功", "picurl", st.base + "/upload/" + name);
    }

    /** What the payment provider calls when a WeChat/Alipay payment went through (no = the payment number). */
    private Object payNotify(Req r) {
        String no = r.str("no").isEmpty() ? r.str("out_trade_no") : r.str("no");
        return bool(st.completePayment(no), "success", "fail");
    }
}
