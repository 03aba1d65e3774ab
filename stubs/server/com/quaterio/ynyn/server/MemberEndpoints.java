// Stand-in for the app's backend: membership (plans, orders, the trading record), daily tasks and
// signing in. Callers: UserMainPresenter (get_member_infos), PayInfoPresenter and
// TradingRecordPresenter (orders, order query, history), EveryDayTaskPresenter (task_center,
// find_not_exchange, get_sign, ad), SignPresentImpl via AppPresent (add_sign), MainBottomPresenter
// (get_sign, ad).
//
// Nothing here can take money: an order is stored unpaid and stays so. Only a payment notice from
// WeChat or Alipay could mark it paid, and the stand-in gets none; so the order query answers
// "unpaid" (400) and no membership is ever granted or extended by an order.
package com.quaterio.ynyn.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class MemberEndpoints implements StandInServer.Area {
    /** Pay categories, as the trading record and payFlag name them. */
    static final String PAY_WECHAT = "1";
    static final String PAY_ALIPAY = "2";
    /** Days the sign list shows: the six before today and today. */
    private static final int SIGN_DAYS = 7;
    private static final String WX_APP_ID = "wx5f3a0c1d9e7b2468";
    private static final String WX_MCH_ID = "1600000001";
    private static final String MERCHANT_KEY = "stand-in-merchant-key";
    private static final String ALI_APP_ID = "2021000000000001";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");

    /** One order for a plan's price. It stays unpaid: no payment notice ever comes here. */
    public static final class Order {
        final String id;
        final String number;
        final String userId;
        final String userIdNumber;
        final JsonObject price;
        final int level;
        final String payCategory;
        /** "1" opening a membership, "2" renewing the level held. */
        final String orderType;
        final String tmgId;
        final LocalDateTime created;
        /** What the SDK is handed: the WeChat order bean or the Alipay order string. */
        JsonObject weChatOrder;
        String aliPayOrder;

        Order(String id, String number, User user, JsonObject price, int level, String payCategory, String tmgId) {
            this.id = id;
            this.number = number;
            this.userId = user.id();
            this.userIdNumber = user.profile().get("id_number").getAsString();
            this.price = price;
            this.level = level;
            this.payCategory = payCategory;
            this.orderType = level == user.profile().get("member_level_type").getAsInt() ? "2" : "1";
            this.tmgId = tmgId;
            this.created = LocalDateTime.now();
        }

        public String id() {
            return id;
        }

        public String payCategory() {
            return payCategory;
        }
    }

    /** A user's signed days and repair cards left. */
    public static final class SignRecord {
        final Set<LocalDate> signedDays = new TreeSet<>();
        int repairCards;
        /** The day the sign-in ad was last rewarded, or null. */
        LocalDate adDay;

        SignRecord(int repairCards) {
            this.repairCards = repairCards;
        }

        public int repairCards() {
            return repairCards;
        }

        public boolean signed(LocalDate day) {
            return signedDays.contains(day);
        }

        public LocalDate adDay() {
            return adDay;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", "v1/member/get_member_infos", this::memberInfos);
        server.route("POST", "v1/payment/getWeChatprepayOrderId", this::weChatOrder);
        server.route("POST", "v1/payment/payment_ali_pay", this::aliPayOrder);
        server.route("POST", "v1/payment/queryWeChatOrder", this::queryOrder);
        server.unsignedRoute("GET", "v1/payment/history", this::history);
        server.route("GET", "v1/daily_task/task_center", this::taskCenter);
        server.route("GET", "v1/daily_task/find_not_exchange", this::notExchanged);
        server.route("POST", "v1/sign/get_sign", request -> signBean(request, request.user()));
        server.route("POST", "v1/sign/add_sign", this::addSign);
        server.route("POST", "v1/sign/ad", this::signAd);
    }

    // ---- membership and orders

    /**
     * The plans with each price's buyState for this user: 1 a purchase that is allowed (any plan
     * for a non-member or an expired member, the level held (renew) or a higher plan for a
     * member), 0 a lower plan than the one held.
     */
    private Object memberInfos(ApiRequest request) {
        JsonObject profile = request.user().profile();
        int held = profile.get("member_level_type").getAsInt();
        boolean expired = profile.get("member_expired").getAsBoolean();
        JsonArray plans = request.store().memberPlans();
        for (JsonElement element : plans) {
            JsonObject plan = element.getAsJsonObject();
            int level = plan.get("memberLevelType").getAsInt();
            int buyState = held == 0 || expired || level >= held ? 1 : 0;
            for (JsonElement price : plan.getAsJsonArray("priceList")) {
                price.getAsJsonObject().remove("duration_days");
                price.getAsJsonObject().addProperty("buyState", buyState);
            }
        }
        return plans;
    }

    /** Stores a new unpaid order for the price itemId (400 when there is no such price). */
    private Order newOrder(ApiRequest request, String payCategory) {
        User user = request.user();
        Store store = request.store();
        String itemId = request.required("itemId");
        for (JsonElement plan : store.memberPlans()) {
            for (JsonElement price : plan.getAsJsonObject().getAsJsonArray("priceList")) {
                if (itemId.equals(price.getAsJsonObject().get("id").getAsString())) {
                    String number = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                            + String.format("%04d", store.nextOrderNumber());
                    Order order = new Order(UUID.randomUUID().toString().replace("-", ""), number, user,
                            price.getAsJsonObject(), plan.getAsJsonObject().get("memberLevelType").getAsInt(),
                            payCategory, request.param("tmgId"));
                    store.addOrder(order);
                    return order;
                }
            }
        }
        throw ApiError.badRequest("套餐不存在", "item_unknown");
    }

    /** WxOrderBean: the prepay order the WeChat SDK is handed, signed as WeChat's app pay asks. */
    private Object weChatOrder(ApiRequest request) {
        Order order = newOrder(request, PAY_WECHAT);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayId = "wx" + order.number + nonce.substring(0, 8);
        JsonObject bean = new JsonObject();
        bean.addProperty("appid", WX_APP_ID);
        bean.addProperty("mch_id", WX_MCH_ID);
        bean.addProperty("prepay_id", prepayId);
        bean.addProperty("nonce_str", nonce);
        bean.addProperty("timeStamp", timeStamp);
        bean.addProperty("sign", SignCheck.md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay"
                + "&partnerid=" + WX_MCH_ID + "&prepayid=" + prepayId + "&timestamp=" + timeStamp
                + "&key=" + MERCHANT_KEY).toUpperCase());
        bean.addProperty("trade_type", "APP");
        bean.addProperty("return_code", "SUCCESS");
        bean.addProperty("return_msg", "OK");
        bean.addProperty("result_code", "SUCCESS");
        bean.addProperty("orderId", order.id);
        order.weChatOrder = bean;
        return bean;
    }

    /** AliOrderBean: the order string the Alipay SDK is handed, and the order id. */
    private Object aliPayOrder(ApiRequest request) {
        Order order = newOrder(request, PAY_ALIPAY);
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", order.number);
        content.addProperty("total_amount", order.price.get("discountPrice").getAsString());
        content.addProperty("subject", order.price.get("cardName").getAsString());
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String unsigned = "app_id=" + ALI_APP_ID + "&biz_content=" + encode(content.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + encode(order.created.format(TIME)) + "&version=1.0";
        order.aliPayOrder = unsigned + "&sign=" + SignCheck.md5(unsigned + MERCHANT_KEY);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderInfo", order.aliPayOrder);
        bean.addProperty("orderId", order.id);
        return bean;
    }

    /**
     * The order query after the SDK reported a payment: 400 "订单不存在" for an order the user does
     * not have, else 400 "订单未支付", since no payment notice ever comes. The app takes any 200 as a
     * verified payment, so an unpaid order must never answer 200.
     */
    private Object queryOrder(ApiRequest request) {
        Order order = request.store().order(request.user().id(), request.required("orderId"));
        if (order == null) {
            throw ApiError.badRequest("订单不存在", "order_unknown");
        }
        throw ApiError.badRequest("订单未支付", "order_unpaid");
    }

    /** The user's orders, newest first, as TradingRecordBean; status "0" (unpaid) for every one. */
    private Object history(ApiRequest request) {
        User user = request.user();
        List<JsonObject> records = new ArrayList<>();
        for (Order order : request.store().ordersOf(user.id())) {
            JsonObject record = new JsonObject();
            record.addProperty("orderName", order.price.get("cardName").getAsString());
            record.addProperty("orderId", order.id);
            record.addProperty("orderNum", order.number);
            record.addProperty("ownerId", order.userId);
            record.addProperty("ownerIdNumber", order.userIdNumber);
            record.addProperty("payCategory", order.payCategory);
            record.addProperty("status", "0");
            record.addProperty("createDate", order.created.format(TIME));
            record.addProperty("endDate", "");
            record.addProperty("memberCategory", String.valueOf(order.level));
            record.addProperty("memberDuration", order.price.get("duration_days").getAsString());
            record.addProperty("orderType", order.orderType);
            record.addProperty("payDate", "");
            record.addProperty("price", order.price.get("discountPrice").getAsString());
            if (order.weChatOrder != null) {
                record.add("weChatOpenMsg", order.weChatOrder);
            }
            if (order.aliPayOrder != null) {
                record.addProperty("aliPayOpenMsg", order.aliPayOrder);
            }
            records.add(record);
        }
        return records;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    // ---- daily tasks

    /**
     * EveryDayTask: today's contribution (the sign-in and the sign-in ad) and the five tasks the
     * task screen knows by id: 1 watch and 2 publish videos (the server keeps no daily record of
     * either, so they stay unfinished), 3 real-name verification (auth_type 1 or 2), 4 a bound TMG
     * account, 5 a membership that has not expired.
     */
    private Object taskCenter(ApiRequest request) {
        User user = request.user();
        JsonObject profile = user.profile();
        SignRecord record = request.store().signRecord(user.id());
        LocalDate today = LocalDate.now();
        int reward = dayReward(request.store(), user);
        int todayReward = (record.signed(today) ? reward : 0) + (today.equals(record.adDay) ? reward : 0);
        int auth = profile.get("auth_type").getAsInt();
        JsonArray list = new JsonArray();
        list.add(task(1, "观看视频", "每日观看视频可获得贡献度", false));
        list.add(task(2, "发布视频", "每日发布视频可获得贡献度", false));
        list.add(task(3, "实名认证", "完成实名认证后贡献度可兑换", auth == RealAuthEndpoints.TYPE_ID_CARD || auth == RealAuthEndpoints.TYPE_PASSPORT));
        list.add(task(4, "绑定主平台账户", "绑定后签到可获得贡献度", user.tmgAccount() != null));
        list.add(task(5, "开通会员", "会员签到贡献度更多", profile.get("member_level_type").getAsInt() > 0
                && !profile.get("member_expired").getAsBoolean()));
        JsonObject bean = new JsonObject();
        bean.addProperty("today_reward", String.valueOf(todayReward));
        bean.add("list", list);
        return bean;
    }

    private static JsonObject task(int id, String name, String desc, boolean finish) {
        JsonObject task = new JsonObject();
        task.addProperty("id", id);
        task.addProperty("name", name);
        task.addProperty("desc", desc);
        task.addProperty("finish", finish);
        return task;
    }

    /** ListData<String>: why today's contribution cannot be exchanged (empty when it can). */
    private Object notExchanged(ApiRequest request) {
        User user = request.user();
        int auth = user.profile().get("auth_type").getAsInt();
        JsonArray reasons = new JsonArray();
        if (user.tmgAccount() == null) {
            reasons.add("未绑定主平台账户");
        }
        if (auth != RealAuthEndpoints.TYPE_ID_CARD && auth != RealAuthEndpoints.TYPE_PASSPORT) {
            reasons.add("未实名认证");
        }
        JsonObject data = new JsonObject();
        data.add("data", reasons);
        return data;
    }

    // ---- signing in

    /** Contribution a signed day gives this user: none until a TMG account is bound. */
    private static int dayReward(Store store, User user) {
        return user.tmgAccount() == null ? 0 : store.signReward();
    }

    /**
     * SignBean for today: state 1 today unsigned, 0 signed; type "1" (with msg_info) for a user
     * without a bound TMG account, whose days give no contribution, else "0"; signlist the six
     * days before today and today (state 1 signed, 2 missed and repairable, 0 today unsigned).
     */
    private static JsonObject signBean(ApiRequest request, User user) {
        Store store = request.store();
        SignRecord record = store.signRecord(user.id());
        LocalDate today = LocalDate.now();
        int reward = dayReward(store, user);
        JsonArray days = new JsonArray();
        for (int i = SIGN_DAYS - 1; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            JsonObject item = new JsonObject();
            item.addProperty("day", day.format(DAY));
            boolean signed = record.signed(day);
            item.addProperty("connum", String.valueOf(signed ? reward : 0));
            item.addProperty("state", signed ? 1 : i > 0 ? 2 : 0);
            days.add(item);
        }
        boolean bound = user.tmgAccount() != null;
        JsonObject bean = new JsonObject();
        bean.addProperty("state", record.signed(today) ? 0 : 1);
        bean.addProperty("type", bound ? "0" : "1");
        bean.addProperty("msg_info", bound ? "" : "绑定主平台账户后，签到可获得贡献度");
        bean.addProperty("connum", String.valueOf(record.signed(today) ? reward : 0));
        bean.addProperty("repair_card_num", record.repairCards);
        bean.addProperty("image_address", shareUrl(request, user));
        // The share SDK never finishes a share here, so nothing reports one.
        bean.addProperty("share_status", false);
        bean.addProperty("ad_status", today.equals(record.adDay));
        bean.add("signlist", days);
        return bean;
    }

    /**
     * isRepair 0 signs today (400 when already signed). Any other value is the position of a day
     * in the sign list to repair: it must be a missed day (state 2) and takes one repair card (400
     * "补签卡不足" with none left; nothing changes on a refused repair). The app sends 0 for today's
     * sign, so the oldest day (position 0) cannot be repaired. Answers the new SignBean.
     */
    private Object addSign(ApiRequest request) {
        User user = request.user();
        Store store = request.store();
        SignRecord record = store.signRecord(user.id());
        LocalDate today = LocalDate.now();
        int position;
        try {
            position = Integer.parseInt(request.required("isRepair"));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数错误 isRepair", "param_invalid");
        }
        if (position == 0) {
            if (record.signed(today)) {
                throw ApiError.badRequest("今日已签到", "sign_done");
            }
            record.signedDays.add(today);
        } else {
            LocalDate day = today.minusDays(SIGN_DAYS - 1 - position);
            if (position < 0 || position >= SIGN_DAYS - 1 || record.signed(day)) {
                throw ApiError.badRequest("该日无需补签", "repair_invalid");
            }
            if (record.repairCards <= 0) {
                throw ApiError.badRequest("补签卡不足", "repair_card_none");
            }
            record.repairCards--;
            record.signedDays.add(day);
        }
        return signBean(request, user);
    }

    /** StatusBean: true the first time today the sign-in ad is watched, false after. */
    private Object signAd(ApiRequest request) {
        SignRecord record = request.store().signRecord(request.user().id());
        LocalDate today = LocalDate.now();
        boolean first = !today.equals(record.adDay);
        record.adDay = today;
        JsonObject status = new JsonObject();
        status.addProperty("status", first);
        return status;
    }

    /** The link a friend registers with: this server's register page with the user's invite code. */
    private static String shareUrl(ApiRequest request, User user) {
        return request.server().origin() + "share/register?invite_code="
                + encode(user.profile().get("invite_code").getAsString());
    }
}
