/*
 * Holds the server endpoints as string constants. Most are BASE_URL plus a module path such as
 * member/, product/, shop/, order/, comment/page/ or help/city/, followed by an op query parameter
 * that picks the server action. A few also carry fixed filters such as pro_class_id, class_one,
 * class_two, stortord or city. A few endpoints are plain paths with no op, and a few are absolute
 * addresses outside BASE_URL. Every constant is a compile-time string built at class load, and
 * nothing here holds state.
 */
package com.example.lenovo.medicinechildproject.utils;

/**
 * Several names share one identical string, so editing one does not change its twin: REGISTER and
 * VERIFYCATION_PHONE_CODE; INDEX_BANNER and CLASSIFY_LEFT_DATA; SHOUYE_TODAY_RECCOMEND and
 * SHOUYE_GUESSLIKE; SHOUYE_CHINESE_WESTRN, DAO_HANG_LAN and GOODS_LISTELSE; SEARCH_SHOP and
 * SEARCH_SHOP_MANY; CommonMedicine and AGAINBUY; BRANDDETAILES_CENTER and
 * MINE_CANCLE_BRAND_COLLECTION; GOODS_COLLECT and MINE_CANCLE_GOODS_COLLECTION;
 * SHOPDETAILES_CENTER and MINE_CANCLE_SHOP_COLLECTION; TRANSPORT and TRANSPORT_NEW.
 */
public class AddressUrl {
    /**
     * The trailing slash here means each path below is written without a leading one, and the port
     * is part of the base. Because the constants built from it are compile-time constants, Java
     * inlines their values into the classes that use them. After changing this, those classes must
     * be recompiled as well, not just this one.
     */
    public static final String BASE_URL = "https://api1.pharmacy-app.example:808/";

    /**
     * A separate host for web pages. In this class only ONEPAGE is built on it; every other
     * endpoint uses BASE_URL.
     */
    public static final String H5BASE_URL = "https://shop.pharmacy-web.example/doctor_app/";

    //随诊
    public static final String ONEPAGE = H5BASE_URL + "record.html";
    /**
     * This is a plain path ending in a slash with no op parameter, unlike the member/ and product/
     * endpoints. Anything a caller adds to the string itself starts a new path segment or query,
     * not an extra op argument.
     */
    public static final String VIDEO = BASE_URL + "doctor/binding/";


    //登录
    public static final String LOGIN = BASE_URL + "member/?op=login_password";
    //忘记密码
    public static final String FORGET_PASSWORD = BASE_URL + "member/?op=forget_password";
    //注册/验证码登录
    public static final String REGISTER = BASE_URL + "member/?op=register";
    //获取验证码
    public static final String SEND_CODE = BASE_URL + "member/?op=get_verification";
    //注册手机验证码
    public static final String VERIFYCATION_PHONE_CODE = BASE_URL + "member/?op=register";
    //短信验证登录
    public static final String MESSAGE_VERIFYCATION = BASE_URL + "member/?op=login_mobile";
    //微信登录
    public static final String PASS_WX_OPENId = BASE_URL + "member/?op=login_wechat";
    //获取首页轮播图
    public static final String INDEX_BANNER = BASE_URL + "product/?op=get_pro_class";

    //首页---当季推荐--获取当天标识信息的分类
    public static final String SHOUYE_TODAY_RECCOMEND = BASE_URL + "product/?op=get_pro_app_class";
    //首页--我的关注
    public static final String SHOUYE_CHOICE = BASE_URL + "product/?op=get_brand_top8";
    //首页--猜你喜欢
    public static final String SHOUYE_GUESSLIKE = BASE_URL + "product/?op=get_pro_app_class";
    //首页--热销排行
    public static final String SHOUYE_HOT_RAKING = BASE_URL + "product/?op=get_pro_app_class&pro_class_id=15&stortord=1";

    //首页-- some  首页---中西成药及中药饮片----宠物药品---营养保健----美容护肤
    public static final String SHOUYE_CHILD = BASE_URL + "product/?op=get_pro_app_class&pro_class_id=14&stortord=1";
    //首页----中西成药及中药饮片
    public static final String SHOUYE_CHINESE_WESTRN = BASE_URL + "product/?op=get_pro_page";
    //首页----热商-----拼
    public static final String SHOUYE_HOT_ASSEBLE = BASE_URL + "product/?op=get_shop_pro_pin_top3";
    //首页----附近商家
    public static final String SHOUYE_AREA_SHOP = BASE_URL + "shop/?op=get_shop_nearby";
    //首页--营养补剂
    public static final String SHOUYE_HEALTHY = BASE_URL + "product/?op=get_pro_page&class_one=16&class_two=28&stortord=0";
    //获取商家
    public static final String CHUFANG_SHOP = BASE_URL + "shop/?op=get_shop_list";

    //药品列表分类
    public static final String CLASSIFY_LEFT_DATA = BASE_URL + "product/?op=get_pro_class";
    //一级分类下的二级分类 (商家详情分类)---分类
    public static final String SHOP_DETALIES_CLASSIFY = BASE_URL + "shop/?op=get_shop_pro&city=1";
    //获取商品详情页右侧分类
    public static final String DAO_HANG_LAN = BASE_URL + "product/?op=get_pro_page";

    //获取商品列表页数据---接口1
    public static final String GOODS_LISTELSE = BASE_URL + "product/?op=get_pro_page";
    //获取商品详情---接口2
    public static final String GOODS_DEATILES = BASE_URL + "product/?op=get_pro_one";
    //获取TA  的随诊记录--用药医生医生电话
    public static final String DOCTOR_MESSAGE = BASE_URL + "member/?op=get_person_msg";
    //获取多规格中可以加入购物车的所有商店
    public static final String SHOP_DETAILS = BASE_URL + "shop/?op=get_shop_one";
    /**
     * This lives under product/ with its own op, while SHOP_DETAILS above it uses shop/. The two
     * are separate server actions even though their names are alike.
     */
    public static final String SHOP_DETAILS_HORIZONTAL = BASE_URL + "product/?op=get_shop_class_oneShop";
    //获取商品评价---全部评价-----评价
    public static final String EVAULATE_ALL = BASE_URL + "comment/page/?op=get_comment";
    //获取商品诧评列表---评价
    public static final String EVAULATE_LIST = BASE_URL + "comment/page/?op=product_comment";
    //提交商品评价----评价
    public static final String ALL_ENVALUE = BASE_URL + "comment/page/?op=save_comment";
    //获取单个品牌信息--品牌详情---logo
    public static final String BRANDS_DETAILES_LOGO = BASE_URL + "product/?op=get_one_brand";
    //获取品牌商品---品牌详情
    public static final String BRANDS_DETAILES = BASE_URL + "product/?op=get_brand_pro";

    //品牌关注、取消---品牌详情
    public static final String BRANDDETAILES_CENTER = BASE_URL + "product/?op=brand_fans";

    //商品关注、取消
    public static final String GOODS_COLLECT = BASE_URL + "product/?op=pro_fans";
    //获取品牌列表
    public static final String BRAND = BASE_URL + "product/?op=get_brand_list";
    //获取热搜
    public static final String SEARCH_HOT = BASE_URL + "product/?op=get_hot_search&city=1";
    //根据关键词搜索商品
    public static final String SEARCH_SHOP = BASE_URL + "product/?op=get_pro_search";
    //品牌----搜索
    public static final String BRAND_SEARCH = BASE_URL + "product/?op=brand_search";
    //品牌----搜索---右侧---其他推荐词
    public static final String SEARCH_SHOP_MANY = BASE_URL + "product/?op=get_pro_search";
    //通过经度，纬度获取周边的商家列表---列表页--对应首页---附近商家
    public static final String SHOP_LIST = BASE_URL + "shop/?op=get_shop_page";

    //商家详情---商品分类
    public static final String SHOPSEARCH_CLASSFY = BASE_URL + "shop/?op=shop_pro_class";

    //根据商品关键字在当前商店查询----商家详情
    public static final String SHOP_SEARCH = BASE_URL + "product/?op=shop_pro_search";
    //根据经纬度显示区域及附近分区--商家详情
    public static final String SHOP_MORESEARCH = BASE_URL + "product/?op=search_shop";
    //商家的关注、取消关注--商家详情
    public static final String SHOPDETAILES_CENTER = BASE_URL + "shop/?op=shop_fans";
    //输入邀请码的时候提交邀请码--我的--邀请好友
    public static final String INVITE_CODE = BASE_URL + "member/?op=get_invite_code";
    //邀请好友--提交邀请码--我的
    public static final String INVITE_FRIENDS = BASE_URL + "member/?op=get_invited_pic";
    //资金明细---分拥金/现金明细--type   0 推广      1   提现    TYPE  1   分拥金     2    现金     3  代步金
    public static final String COIN_DETAILES = BASE_URL + "member/?op=Check_currency_details";
    //提现(支付宝)--资金明细--推广奖励金
    public static final String TIXIAN = BASE_URL + "member/?op=alipay_withdraw_deposit";
    //绑定微信--提现--我-->日常推广-->平台转账
    public static final String BIND_WX = BASE_URL + "member/?op=binding_wechat";
    //绑定支付宝--提现--我-->日常推广-->平台转账
    public static final String BIND_APLIAY = BASE_URL + "member/?op=binding_alipay";
    //获取个人信息
    public static final String PERSONAL_INFO = BASE_URL + "member/?op=my_homepage";
    //积分---个人中心-->会员积分
    public static final String INTEGRAL_DESCRIPTION = BASE_URL + "help/city/?op=integral_description";
    //获取收货地址列表
    public static final String ADDRESS_MANGER = BASE_URL + "member/?op=Manage_receiving_address";
    //修改昵称(支持)
    public static final String CHANGE_NICKNAME = BASE_URL + "member/?op=Modify_personal_information";

    //余额支付---个人中心：余额
    public static final String BANLANCE_PAY = BASE_URL + "order/?op=get_balance";
    //余额明细---个人中心（零钱明细）
    public static final String MINE_BALANCE_DETAILES = BASE_URL + "member/?op=Check_balance_details";
    //我的帮助  0   城市合作      1      联系我们      2      手机帮助     3     关于药童     4:金牌团队
    //1      联系我们-->App反馈意见/给药童提合作
    public static final String FEEDBACK = BASE_URL + "help/city/?op=feedback";
//     0   城市合作   4    高级团队
    public static final String BUSINESSWORK = BASE_URL + "help/city/?op=cooperation";
    //常用药/关注品牌/关注产商品
    public static final String CommonMedicine = BASE_URL + "order/?op=buy_again";
    //再次购买
    public static final String AGAINBUY = BASE_URL + "order/?op=buy_again";
    //关于我们--关于药童
    public static final String ABOUT_US_WEB = BASE_URL + "member/?op=regard_to_yaotong";
    //我的关注、取消关注---品牌列表
    public static final String MINE_CANCLE_BRAND_COLLECTION = BASE_URL + "product/?op=brand_fans";
    //获取加入购物车版本列表--增
    public static final String ADD_SHOPCAR = BASE_URL + "order/?op=add_car";
    //获取历史版本加入购物车---立即购买--购物车
    public static final String ADD_SHOP_CAR = BASE_URL + "order/?op=add_buycar";
    //查看购物车里面的商品--购物车
    public static final String CHECK_SHOPCAR = BASE_URL + "order/?op=get_car";
    //清空购物车--购物车
    public static final String SHOPCAR_EMPTY = BASE_URL + "order/?op=del_car";
    //结算--购物车
    public static final String SHOPCAR_GOSETTLE = BASE_URL + "order/?op=account_settlement";
    //更新购物车--购物车
    public static final String EDIT_SHOPCAR = BASE_URL + "order/?op=edit_car";
    //提交订单-----微信支付--购物车
    public static final String SHOPCAR_SUBMIT_WX = BASE_URL + "order/?op=create_order_info";

    //我的—全部订单
    public static final String ALL_ORDER = BASE_URL + "order/?op=get_orderinfo";
    //取消订单
    public static final String CANCLE_ORDER_OTO = BASE_URL + "order/?op=cancel_order";
    //订单详情页面---发票信息
    public static final String ORDER_DETAILES = BASE_URL + "order/?op=order_details_page";
    //物流信息
    public static final String TRANSPORT = BASE_URL + "order/?op=check_the_logistics";
    /**
     * Same string as TRANSPORT. Both names reach the same logistics action, so a change meant for
     * one has to be made to the other by hand.
     */
    public static final String TRANSPORT_NEW = BASE_URL + "order/?op=check_the_logistics";
    //支付---购物车
    public static final String ORDER_WX_PAY = BASE_URL + "order/?op=affirm_payment";
    //搜索框默认搜索区域
    public static final String PROVINCE = BASE_URL + "help/city/?op=get_city";
    //区域搜索商家
    public static final String PROVINCE_CITY = BASE_URL + "help/city/?op=get_area";
    //获取积分
    public static final String JIFEN = BASE_URL + "order/?op=computers_integral";
    //个人中心---协商退款--催发货
    public static final String REMIND_TAKEOVER = BASE_URL + "order/?op=Remind_delivery";
    //订单中心--查看菜单--商品退款----申请开启商家
    public static final String APPLY_OPEN_SHOP = BASE_URL + "shop/?op=apply_set_shop";
    //地址列表管理--我的关注记录、取消关注
    public static final String ADDRESS_CHANGE = BASE_URL + "member/?op=address_change";
    //查看购物车中的数量
    public static final String SHOPCAR_NUM = BASE_URL + "order/?op=car_shop_numbers";
    //产品分享
    public static final String MINE_SHARE_GOODS = BASE_URL + "member/?op=get_protocol";


    //我的收藏--产品
    public static final String MYCOLLECT_GOODS = BASE_URL + "member/?op=get_person_focus_pro";
    //我的收藏--药店
    public static final String MYCOLLECT_SHOP = BASE_URL + "member/?op=get_person_focus_shop";
    //我的收藏--品牌
    public static final String MYCOLLECT_BRAND = BASE_URL + "member/?op=get_person_focus_brand";
    //取消收藏--产品
    public static final String MINE_CANCLE_GOODS_COLLECTION = BASE_URL + "product/?op=pro_fans";
    //取消收藏--药店
    public static final String MINE_CANCLE_SHOP_COLLECTION = BASE_URL + "shop/?op=shop_fans";
    //会员充值
    public static final String HUIYUAN_ChongZHI = BASE_URL + "member/?op=get_member_ship";
    //会员充值--下一步
    public static final String HUIYUAN_PAY = BASE_URL + "/order/?op=ship_payment";
    //帮我找药
    public static final String HELP_YOU_FIND_MEININE = BASE_URL + "product/?op=member_bnzy";
    //获取POSITION
    public static final String BIKEPOSITION = BASE_URL + "order/?op=get_rider_position";

    //浏览记录
    public static final String FOOT = BASE_URL + "member/?op=get_person_foot";
    //我的关注
    public static final String FANS = BASE_URL + "member/?op=get_person_fans";

    /**
     * This is a path-style endpoint like VIDEO and PHYMICIST_PHONE. It has no op parameter, so any
     * query added to the string itself must begin with '?'. The op-based endpoints already contain
     * '?', so anything added to them must begin with '&'.
     */
    public static final String DOCTOR_CONSULT = BASE_URL + "doctor/doctors/";
    //获取微信信息
    public static final String WX_PERSON_INFO = "https://api.weixin.qq.com/sns/userinfo";
    //查询市级优惠券
    public static final String HUANQUAN = BASE_URL + "help/city/?op=get_sys_voucher";
    //查询可以领取的优惠券
    public static final String LINGQUAN = BASE_URL + "help/city/?op=get_securities";
    /**
     * This uses the same help/city path as FEEDBACK but a different op. It is a separate server
     * action, not a variant of that request.
     */
    public static final String LIUYAN = BASE_URL + "help/city/?op=feedback_reply";

    public static final String WX_PAY = BASE_URL + "";
    /**
     * This and WX_PERSON_INFO are absolute addresses of an external API and do not start from
     * BASE_URL, so changing BASE_URL leaves them untouched.
     */
    public static final String ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * This is an op-based order endpoint, so extra parameters added to the string must begin with
     * '&'.
     */
    public static final String REICEPT = BASE_URL + "order/?op=invoice_information";
    //添加积分
    public static final String JIFEN_SHOP = BASE_URL + "product/?op=get_pro_integral&class_one=16&class_two=34&stortord=1&currentPage=1";
    //积分提交订单
    public static final String JIFEN_SUBMIT = BASE_URL + "order/?op=shopping_mall_list";
    //积分抵扣
    public static final String KOUCHU_JIFEN = BASE_URL + "order/?op=ex_integral";
    //积分兑换
    public static final String JIFEN_DUIHUAN = BASE_URL + "order/?op=credits_order_info";

    //获取拼团商品列表
    public static final String ASSEMBLE_MORE = BASE_URL + "product/?op=get_shop_pro_pin_page";
    //药师电话号
    public static final String PHYMICIST_PHONE = BASE_URL + "pharmacist/";
    //药房电话号
    public static final String PHYMICIST_SHOP = BASE_URL + "shop/?op=shop_pharmacist_tel";
    //用户信息
    public static final String CHAT_USER = BASE_URL + "pharmacist/chat/?op=head_portrait";
}
