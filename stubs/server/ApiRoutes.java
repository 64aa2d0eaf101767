// Stands in for the app server's endpoints: the route table of ApiServer, with seed data and the in-memory state the requests change.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.ApiServer.ApiError;
import server.ApiServer.Page;
import server.ApiServer.Req;

/**
 * 接口表。只读的接口直接答种子数据，一行一个；改变状态的接口（注册、登录、下单、取消、评论、点赞、地址等）
 * 在下面各自的方法里。所有方法都在 ApiServer 的锁内调用。
 */
class ApiRoutes {

    private static final boolean AUTH = true;
    private static final boolean OPEN = false;
    /** 短信验证码固定为这个值，测试也可用 ApiServer.lastCode 取。 */
    private static final String SMS_CODE = "123456";
    /** 未付款订单保留 15 分钟。 */
    private static final long PAY_WINDOW = 15 * 60 * 1000L;

    private final ApiServer server;
    private final JsonObject seed;
    private int seq = 100;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** 找回密码时验证码已校验过的手机号，可设一次新密码。 */
    private final Set<String> verified = new HashSet<>();
    private final Set<String> cancelling = new HashSet<>();
    /** 绑定的第三方账号（手机号 -> {type, uid, nickName}）、每人的消息、意见反馈。 */
    private final Map<String, JsonObject> bindings = new HashMap<>();
    private final Map<String, List<JsonObject>> pushes = new HashMap<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** 钱包余额与支付密码，按手机号；余额从 0 起，只有测试自己的调用会加。 */
    private final Map<String, Double> wallets = new HashMap<>();
    private final Map<String, String> payPasswords = new HashMap<>();
    private final Set<String> bookedTickets = new HashSet<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final List<JsonObject> articleComments = new ArrayList<>();
    /** 图集图片的评论：id、imageId、author(手机号)、content、createTime。 */
    private final List<JsonObject> atlasComments = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Set<String> collections = new HashSet<>();
    private final Set<String> signedIn = new HashSet<>();
    private final Map<String, Integer> points = new HashMap<>();
    private final List<JsonObject> pointBills = new ArrayList<>();
    private final List<JsonObject> gifts = new ArrayList<>();
    private final Map<String, JsonObject> stepTargets = new HashMap<>();
    /** 每人每天的步数：手机号 -> 日期(yyyy-MM-dd) -> 步数。 */
    private final Map<String, Map<String, Long>> daySteps = new HashMap<>();
    private final List<JsonObject> donations = new ArrayList<>();
    /** 上传的跑步(type 1)、骑行(type 2)记录，带 id、userId(手机号)、createTime。 */
    private final List<JsonObject> sportRecords = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** 约球：种子里的 startInHours 在启动时换成开始、结束时间；members 为参加者手机号，_joined 为各人参加的时间。 */
    private final List<JsonObject> events = new ArrayList<>();

    ApiRoutes(ApiServer server) throws Exception {
        this.server = server;
        this.seed = server.loadSeed();
        localTimes("users", "lastLoginTime");
        for (JsonObject u : objs("users")) {
            JsonObject info = u.getAsJsonObject("info");
            users.put(s(info, "mobilePhone"), info);
            passwords.put(s(info, "mobilePhone"), s(u, "password"));
            lastLogins.put(s(info, "mobilePhone"), u.get("lastLoginTime").getAsLong());
        }
        long now = System.currentTimeMillis();
        for (JsonObject p : objs("posts")) {
            JsonObject post = p.deepCopy();
            post.addProperty("createTime", now - (posts.size() + 1) * 3600 * 1000L);
            posts.add(post);
        }
        for (JsonObject e : objs("events")) {
            JsonObject event = e.deepCopy();
            event.addProperty("activitiesStart", now + event.remove("startInHours").getAsLong() * 3600 * 1000L);
            event.addProperty("activitiesEnd", event.get("activitiesStart").getAsLong() + 2 * 3600 * 1000L);
            event.addProperty("status", 0);
            event.add("_joined", new JsonObject());
            for (JsonElement m : members(event)) event.getAsJsonObject("_joined").addProperty(m.getAsString(), now);
            events.add(event);
        }
        localTimes("venueDoorTickets", "canUseStartTime", "canUseEndTime");
        localTimes("marketActivities", "signUpStartTime", "signUpEndTime", "activityStartTime", "activityEndTime");
        localTimes("articles", "createTime");
        // 场馆（详情和订单里的场馆）带上运动名，地图按它选场馆的图标：取该馆第一项运动，名字按运动表
        for (JsonObject v : objs("venues")) v.addProperty("sportName", sportName(s(v.getAsJsonArray("sportType").get(0).getAsJsonObject(), "id")));
        register();
    }

    /** 种子里写成本地时刻（"HH:mm" 或 "yyyy-MM-dd HH:mm"，日期可写 {today} 即启动当天）的时间换成毫秒，app 按本地时区读回同一时刻。 */
    private void localTimes(String seedName, String... keys) throws Exception {
        for (JsonObject o : objs(seedName)) {
            for (String k : keys) {
                String time = s(o, k).replace("{today}", today());
                o.addProperty(k, new SimpleDateFormat(time.length() == 5 ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime());
            }
        }
    }

    private void register() {
        ApiServer s = server;
        // 启动页、首页、商城、我的、运动
        s.on("POST content/apiAdvice/current", OPEN, r -> seed.get("advice"));
        s.on("GET content/bootStrap/getConf", OPEN, r -> seed.get("bootConf"));
        s.on("GET user/veAgreement/agreementUpdateTime/{type}", OPEN, r -> seed.getAsJsonObject("agreementTimes").get(r.p("type")));
        s.on("GET venue/chnArea/isOpenCity", OPEN, r -> find("cities", "name", r.p("name")) != null);
        s.on("GET venue/chnArea/getCitys", OPEN, r -> seed.get("cities"));
        s.on("GET venue/chnArea/getHomeOpenCitys", OPEN, r -> seed.get("cities"));
        s.on("POST user/user/refresh_token", AUTH, r -> r.token);
        s.on("POST operation/coupon/getIndexYhqShow", AUTH, this::redEnvelopes);
        s.on("POST operation/coupon/removeIndexYhqShow", AUTH, r -> redEnvelopes(r).remove(need(r, "getMethod")) != null ? 1 : 0);
        s.on("GET operation/coupon/getMyVoucherList", AUTH, r -> page(r, myVouchers(r, r.i("searchType", 0))));
        s.on("GET uservoucher/vouchertome", AUTH, r -> page(r, vouchersToMe(r)));
        // 收到的券已在本人券里（isreceive 1）：领取只认本人未使用的券
        s.on("PUT uservoucher/getvoucher", AUTH, r -> { if (byId(myVouchers(r, 0), need(r, "id")) == null) throw new ApiError("50003", "优惠券不可用"); return "领取成功"; });
        s.on("POST operation/coupon/getUsableVoucher", AUTH, this::usableVouchers);
        s.on("GET operation/coupon/getCanReceiveVoucherList", OPEN, this::receivableVouchers);
        s.on("POST operation/coupon/clickGetCoupon", AUTH, this::claimVoucher);
        s.on("POST operation/coupon/createCouponHref", AUTH, this::couponHref);
        s.on("GET content/banner/homebanner/list", OPEN, r -> seed.get("homeBanners"));
        s.on("POST content/appVersion/homePageSearch/v2", OPEN, r -> modules("homeModules", r));
        s.on("POST mall/banner/base", OPEN, r -> filter(filter(objs("shopBanners"), "page", r.p("page")), "platform", r.p("platform")));
        s.on("POST mall/banner/getMallBannerList", OPEN, r -> seed.get("shopBanners"));
        s.on("POST mall/home/queryShoppingHomeInfo", OPEN, r -> r.i("type", 1) == 2 ? shopModules(shop(need(r, "shopId")), lastPosition(r)) : modules("shopModules", lastPosition(r)));
        // 积分：积分商城、明细、规则、兑换与我的礼品（mall）
        s.on("POST society/veAccExchange/list2", AUTH, r -> obj("totalAcc", points(r), "exchangeList", json(page(r, objs("pointGoods")).data), "luckdraw_link", ""));
        s.on("GET society/veAccBill/accList", AUTH, r -> json(page(r, filter(pointBills, "_user", phone(r))).data));
        s.on("GET society/veAccExchange/myGiftList", AUTH, r -> json(page(r, filter(filter(gifts, "_user", phone(r)), "_type", r.p("type"))).data));
        s.on("POST society/veTask/list/search", AUTH, r -> seed.get("pointRules"));
        s.on("POST society/veAccExchange/accExchange", AUTH, this::exchangePoints);
        s.on("GET society/veAccExchange/successInfo", AUTH, r -> byId(filter(gifts, "_user", phone(r)), need(r, "id")));
        s.on("GET user/bmi/appMyTabInfo", AUTH, this::myTabInfo);
        s.on("POST notice/ve_push", AUTH, this::pushCount);
        s.on("GET society/veSign/signStatus", AUTH, r -> obj("status", signedIn.contains(phone(r) + "|" + today()) ? 1 : 0));
        s.on("PUT society/veSign/sign", AUTH, this::signIn);
        s.on("GET step/selectTarget", OPEN, this::getStepTargets);
        s.on("POST step/updateTarget", AUTH, this::updateStepTarget);
        s.on("POST step/insertTarget", AUTH, this::insertStepTargets);
        s.on("POST step/synDataDay", AUTH, this::syncStepDays);
        s.on("POST step/synDataTime", AUTH, this::addSportRecord);
        s.on("GET step/selectSysEndDate", AUTH, this::lastStepDay);
        s.on("GET step/selectDayByNowTime", OPEN, r -> obj("dayBean", stepDay(r, today()), "targetBeans", getStepTargets(r)));
        s.on("GET step/selectDayByDataTime", AUTH, r -> stepDays(r, r.i("type", 1), r.i("pageSize", 1000)));
        s.on("GET step/selectTime", AUTH, r -> filter(filter(sportRecords, "userId", phone(r)), "type", need(r, "type")));
        s.on("GET step/selectMonth", AUTH, this::stepMonths);
        s.on("GET step/selectTimeDetails", AUTH, this::runDetail);
        s.on("GET step/selectTotal", AUTH, this::stepTotal);
        s.on("GET step/donation/getStatus", OPEN, r -> r.user != null && donatedToday(r) > 0 ? 1 : 0);
        s.on("GET step/donation/getBasic", AUTH, r -> obj("status", donatedToday(r) > 0 ? 1 : 0, "coverProjectName", "山区儿童运动场", "coverMechanismId", "1", "coverMechanismName", "青少年发展基金会", "totalDonationStep", donatedToday(r)));
        s.on("POST step/donation/updateDonationStepApi", AUTH, this::donateSteps);
        s.on("GET step/donation/selectDonation", AUTH, r -> filter(donations, "userId", phone(r)));
        s.on("POST society/veTask/getVeTaskByShare", AUTH, this::shareTask);
        // 账号
        s.on("GET user/system/publickey", OPEN, r -> obj("modulus", server.publicModulus(), "publicKey", server.publicExponent()));
        s.on("GET user/user/checkRegister", OPEN, r -> !users.containsKey(r.p("mobile")) ? 1 : passwords.get(r.p("mobile")) == null ? 2 : 3);
        s.on("POST user/captcha/getCaptcha", OPEN, r -> ApiServer.PNG_BASE64);
        s.on("POST user/captcha/userRegister2", OPEN, this::sendCode);
        s.on("POST user/validate/quickLoginSendShortCode", OPEN, this::sendSliderCode);
        s.on("POST user/validate/userFindPassword2", OPEN, this::sendSliderCode);
        s.on("POST user/validate/userLoginBind2", OPEN, this::sendSliderCode);
        s.on("POST user/user/login", OPEN, this::loginWithPassword);
        s.on("PUT user/user/quickLogin", OPEN, this::quickLogin);
        s.on("PUT user/user/register", OPEN, this::registerAccount);
        s.on("POST user/user/passwordForget", OPEN, this::forgetPassword);
        s.on("POST user/user/loginout", AUTH, r -> obj("account", tokens.remove(r.token)));
        s.on("GET user/user/getInfo", AUTH, r -> r.user);
        s.on("POST user/user/infoUpdate2", AUTH, this::updateUserInfo);
        s.on("GET user/user/checkPW", AUTH, r -> passwords.get(phone(r)) == null ? 1 : 0);
        s.on("POST user/validate/getFirstValidate", OPEN, r -> codes.containsKey(r.p("mobilePhone")) ? "1" : "0");
        s.on("POST user/sliderblock/login", OPEN, r -> "ct" + (++seq));
        s.on("POST user/sliderblock/getFormImage", OPEN, r -> obj("img1", server.hostUrl() + "img/slider_bg.png", "img2", server.hostUrl() + "img/slider_piece.png", "formId", "f" + (++seq)));
        // 拼图缺口在 4px 宽背景图（img/ 下的图都是 4x4）的正中：拖到 x=2 才通过，拖错答空。
        s.on("POST user/sliderblock/checkImage", OPEN, r -> need(r, "formId").startsWith("f") && "2".equals(r.p("x")) ? sliderToken() : null);
        s.on("POST user/user/checkCaptcha", OPEN, r -> { checkCode(r.p("mobilePhone"), r.p("captcha")); verified.add(r.p("mobilePhone")); return "验证成功"; });
        s.on("POST user/user/homePageUpdatePassword", OPEN, this::setPassword);
        s.on("POST user/user/passwordUpdate", AUTH, this::updatePassword);
        s.on("GET user/user/getBingInfo", AUTH, r -> bindings.containsKey(phone(r)) ? json(java.util.Arrays.asList(bindings.get(phone(r)))) : new JsonArray());
        s.on("GET user/cancellation/getCancellationInfo", AUTH, r -> cancelling.contains(phone(r)) ? obj("status", 0) : null);
        s.on("POST user/cancellation/cancelAccount", AUTH, r -> cancelling.add(phone(r)) ? "已提交注销申请" : "注销审核中");
        s.on("POST user/user/userBindMobileNoPW", OPEN, this::bindMobile);
        s.on("POST user/user/bingAccount", AUTH, r -> bind(phone(r), r.i("type", 1), need(r, "uid"), r.p("nickname", "微信用户")));
        s.on("POST user/user/unBingAccount", AUTH, r -> bindings.remove(phone(r)) != null ? "解绑成功" : "未绑定");
        s.on("POST notice/push_list", AUTH, r -> page(r, pushes(phone(r))));
        s.on("POST notice/push/read/{id}", AUTH, r -> { JsonObject m = byId(pushes(phone(r)), r.p("id")); if (m == null) throw new ApiError("10001", "消息不存在"); m.addProperty("isRead", "1"); return "已读"; });
        s.on("POST notice/push/all/read", AUTH, r -> { for (JsonObject m : pushes(phone(r))) m.addProperty("isRead", "1"); return "已全部标为已读"; });
        s.on("GET judge/suggestType/getSuggestType", OPEN, r -> seed.get("suggestTypes"));
        s.on("POST judge/userSuggest/insertApi", AUTH, this::addSuggestion);
        // 场馆
        s.on("GET venue/venueSportsType/findAllSportTypeByVenueId", OPEN, r -> seed.get("sportTypes"));
        s.on("GET venue/areaType/queryVenueAreaType", OPEN, r -> seed.get("sportTypes"));
        s.on("POST venue/venue/searchVenueList", OPEN, r -> page(r, searchVenues(r)));
        s.on("POST venue/venue/searchVenueListByRange", OPEN, r -> withinRange(searchVenues(r), r.i("distance", 0) * 1000L));
        s.on("GET venue/chnArea/getChildrenByName", OPEN, r -> filter(objs("districts"), "parentId", s(find("cities", "name", need(r, "name")), "id")));
        s.on("GET venue/CBD/getBusinessAreaByPid", OPEN, r -> filter(objs("businessCircles"), "parentId", need(r, "pid")));
        s.on("POST operation/venue/advancedSearch/list/search", OPEN, this::searchServices);
        s.on("GET venue/venue/getVenueInfo/{venueId}", OPEN, r -> venueInfo(r.p("venueId")));
        s.on("GET venue/usingModel/{venueId}", OPEN, r -> obj("venueId", r.p("venueId"), "modelId", s(venue(r.p("venueId")), "modelId")));
        s.on("POST venue/veDoorTicket/addTicketOrder", AUTH, this::addTicketOrder);
        s.on("GET venue/areaTicket/getTicketNum", OPEN, this::ticketSports);
        s.on("GET venue/ticket/queryRecentTicketCount", OPEN, this::recentTickets);
        s.on("POST venue/ticket/queryAreaMonitor", OPEN, r -> sessions(venue(r.p("venueId")), r.p("sportId"), r.p("date")));
        s.on("GET venue/veReferee/hasReferee/{venueId}/{sportId}", OPEN, r -> obj("hasReferee", "0", "price", "0"));
        s.on("GET judge/venueJudge/judgeCount", OPEN, r -> obj("count", filter(venueJudges(), "targetId", venueId(r)).size()));
        s.on("POST judge/venueJudge/getVenueJudge2", OPEN, this::venueJudgeSummary);
        s.on("POST judge/venueJudge/venueJudgeList2", OPEN, r -> obj("goodComment", venueComments(r)));
        s.on("POST judge/venueJudge/insertVenueJudge2", AUTH, this::addVenueJudge);
        s.on("PUT judge/venueJudge/insertAttitude", AUTH, r -> like(byId(venueJudges(), need(r, "judgeId")), r, true));
        s.on("DELETE judge/venueJudge/deleteAttitude", AUTH, r -> like(byId(venueJudges(), need(r, "judgeId")), r, false));
        s.on("POST marketing/activity/venueActivityNotEnd", OPEN, r -> new JsonArray());
        s.on("GET operation/home/sharevenue/{osType}/{appType}/{venueId}", OPEN, r -> server.hostUrl() + "h5/venue/" + r.p("venueId"));
        s.on("GET venue/veUserColllection/isUserCollection", OPEN, r -> obj("result", collections.contains(phone(r) + "|" + r.p("venueId")) ? 1 : 0));
        s.on("POST venue/veUserColllection/addUserCollection", AUTH, r -> obj("result", collections.add(phone(r) + "|" + venueId(r)) ? 1 : 0));
        s.on("POST venue/veUserColllection/deleteCollection/{venueId}", AUTH, r -> obj("result", collections.remove(phone(r) + "|" + venueId(r)) ? 1 : 0));
        // 订单与支付
        s.on("POST venue/areaRentInfo/confirmOrder", AUTH, this::confirmOrder);
        s.on("GET order/myOrder/summary", AUTH, this::orderSummary);
        s.on("POST order/myOrder/list", AUTH, this::listOrders);
        s.on("POST order/myOrder/detail/{orderNo}", AUTH, r -> view(order(r)));
        s.on("DELETE order/veOrder/cancel/{orderNo}", AUTH, this::cancelOrder);
        s.on("GET order/userorder/getTimeInfo", AUTH, this::openSiteCode);
        s.on("GET order/besinessUserOrder/ticketStatus", AUTH, this::ticketStatus);
        s.on("POST order/pay/getPayMethod/{orderNo}", AUTH, this::payMethod);
        s.on("POST order/veorder/onLinePay/{orderNo}/{payType}", AUTH, this::onlinePay);
        s.on("GET order/veorder/paystatus/{orderNo}", AUTH, r -> isPaid(order(r)) ? 1 : 0);
        s.on("GET userorder/{orderNo}/paystatus", AUTH, r -> isPaid(order(r)) ? 1 : order(r).get("orderStatus").getAsInt() >= 6 ? 2 : 0);
        // The answer here is a fixed prefix plus the order id, not an order string signed for
        // Alipay, so the Alipay SDK cannot start a real payment with it, and the order's status
        // does not change.
        s.on("POST pay/order/alipayretall", AUTH, r -> "stub-alipay-" + need(r, "orderId"));
        s.on("POST pay/order/retprepayid", AUTH, this::wechatPrepay);
        s.on("GET rate/list", AUTH, r -> json(java.util.Arrays.asList(obj("id", "r0", "payName", "微信", "payType", 0, "status", 1), obj("id", "r1", "payName", "支付宝", "payType", 1, "status", 1))));
        s.on("GET order/besinessUserOrder/queryBusinessOrder", AUTH, this::businessOrder);
        s.on("GET apiUserWallet/myWallet/setPassword", AUTH, this::wallet);
        s.on("POST apiUserWallet/payByWallet", AUTH, this::payByWallet);
        // 钱包：支付密码、银行卡、提现、消费记录；会员卡（卡余额从 0 起，只有付款的充值单会加，会员卡付款会减）
        s.on("POST apiUserWallet/myWallet/setPassword", AUTH, r -> { payPasswords.put(phone(r), server.decrypt(need(r, "password"))); return "设置成功"; });
        s.on("POST apiUserWallet/myWallet/valid", AUTH, r -> checkPayPassword(r, r.p("password")));
        s.on("POST pay/validPayPassword", AUTH, r -> checkPayPassword(r, r.p("password")));
        s.on("POST userWallet/myWallet/resetPassword", AUTH, this::resetPayPassword);
        s.on("POST apiUserWallet/sendVerificationCode2", AUTH, r -> { need(r, "vcode"); codes.put(need(r, "mobilePhone"), SMS_CODE.substring(2)); return "发送成功"; });
        s.on("POST apiUserWallet/validMobile", AUTH, r -> { if (!phone(r).equals(r.p("mobilePhone")) || !SMS_CODE.substring(2).equals(r.p("code"))) throw new ApiError("10002", "验证码错误"); verified.add(phone(r)); return "验证成功"; });
        s.on("POST apiUserWallet/myWallet/resetPasswordByPhone", AUTH, r -> { if (!verified.remove(phone(r))) throw new ApiError("10002", "请先验证手机号"); payPasswords.put(phone(r), server.decrypt(need(r, "password"))); payFails.remove(phone(r)); return "重置成功"; });
        s.on("GET apiUserWallet/userBankCard", AUTH, r -> bankCards.get(phone(r)));
        s.on("PUT apiUserWallet/userBankCard", AUTH, this::bindBankCard);
        s.on("POST user/myWallet/updateUserBankCard/{id}", AUTH, this::bindBankCard);
        s.on("GET venue/banklist", AUTH, r -> seed.get("banks"));
        s.on("PUT apiUserWallet/userCaseRegister", AUTH, this::withdraw);
        s.on("GET apiUserWallet/userCaseRegister", AUTH, r -> json(page(r, filter(filter(walletBills, "_user", phone(r)), "_kind", "cash")).data));
        s.on("GET apiUserWallet/userConsumption", AUTH, r -> json(page(r, filter(walletBills, "_user", phone(r))).data));
        s.on("POST userorder/hasPassword", AUTH, r -> payPasswords.containsKey(phone(r)) ? 1 : 0);
        s.on("POST userorder/user/associatorpay", AUTH, this::associatorPay);
        s.on("GET associator/associatorCardSpecificType/veAssociatorCard/list", AUTH, r -> json(page(r, cardsOnSale(r)).data));
        s.on("GET member/memberCard/myCardlist", AUTH, r -> json(page(r, myCards(r)).data));
        s.on("PUT order/userorder/buyCard", AUTH, this::buyCard);
        s.on("PUT order/userorder/reCharge/{cardNo}", AUTH, this::rechargeCard);
        s.on("GET member/memberCard/generateBarcode", AUTH, r -> "MC" + s(card(r), "cardNo") + (System.currentTimeMillis() / 60000));
        // 帖子与评论
        s.on("GET society/userShow/getsAll", OPEN, r -> postPage(r, posts));
        s.on("GET society/userShow/hotGets", OPEN, r -> postPage(r, hotPosts()));
        s.on("GET society/userShow/nearGets", OPEN, r -> postPage(r, nearPosts(r)));
        s.on("GET society/userShow/careGets", AUTH, r -> postPage(r, caredPosts(r)));
        s.on("GET society/userShow/get", OPEN, r -> postView(post(r.p("id")), r));
        s.on("POST society/userShow/add", AUTH, this::addPost);
        s.on("DELETE society/userShow/delete", AUTH, r -> remove(posts, own(post(r.p("id")), r)));
        s.on("POST society/userShow/addLike", AUTH, r -> like(post(r.p("sid")), r, true));
        s.on("DELETE society/userShow/delLike", AUTH, r -> like(post(r.p("sid")), r, false));
        s.on("GET society/userShowComment/gets", OPEN, r -> commentPage(r));
        s.on("PUT society/userShowComment/add", AUTH, this::addComment);
        s.on("POST society/userShowComment/addLike", AUTH, r -> like(byId(comments, r.p("cid")), r, true));
        s.on("DELETE society/userShowComment/delLike", AUTH, r -> like(byId(comments, r.p("cid")), r, false));
        s.on("DELETE society/userShowComment/delete", AUTH, r -> remove(comments, own(byId(comments, r.p("id")), r)));
        s.on("PUT society/userShowComment/callBack", AUTH, this::shareTask);
        s.on("GET society/userShowCommentReply/gets", OPEN, r -> replyPage(r));
        s.on("PUT society/userShowCommentReply/add", AUTH, this::addReply);
        s.on("DELETE society/userShowCommentReply/delete", AUTH, r -> remove(replies, own(byId(replies, r.p("id")), r)));
        s.on("GET society/userComplaint/typeGets", OPEN, r -> json(java.util.Arrays.asList(obj("id", "1", "name", "广告"), obj("id", "2", "name", "色情"), obj("id", "3", "name", "辱骂"), obj("id", "4", "name", "其他"))));
        s.on("POST society/userComplaint/addUserShowComplaint", AUTH, this::addReport);
        // 约球
        s.on("POST society/activitiesMatch/list", AUTH, r -> page(r, eventList(r)));
        s.on("GET society/activitiesMatch/details", OPEN, r -> eventView(event(r.p("id")), r));
        s.on("GET society/activitiesMatch/memberlist", OPEN, this::eventMembers);
        s.on("GET activities/level/list", OPEN, r -> seed.get("levels"));
        s.on("PUT society/activitiesMatch/join", AUTH, this::joinEvent);
        s.on("DELETE society/activitiesMatch/quit", AUTH, r -> members(event(r.p("id"))).remove(new JsonPrimitive(phone(r))) ? "已退出" : "未参加");
        s.on("DELETE society/activitiesMatch/cancel", AUTH, r -> { own(event(r.p("id")), r).addProperty("status", 2); return "已取消"; });
        s.on("POST society/activitiesMatch/add", AUTH, r -> saveEvent(r, null));
        s.on("POST society/activitiesMatch/update", AUTH, r -> saveEvent(r, own(event(r.p("id")), r)));
        // 资讯
        s.on("GET content/article/type/list", OPEN, r -> seed.get("articleTypes"));
        s.on("GET content/banner/banner/list", OPEN, r -> seed.get("articleBanners"));
        s.on("POST content/article/find/list", OPEN, r -> page(r, filter(objs("articles"), "typeId", r.p("typeId"))));
        s.on("GET content/article/info/{id}", OPEN, this::articleDetail);
        s.on("GET content/article/findArticleUrl", OPEN, r -> obj("shareUrl", server.hostUrl() + "h5/article/" + s(article(r.p("id")), "id"),
                "detailUrl", server.hostUrl() + "h5/article/" + s(article(r.p("id")), "id")));
        s.on("POST content/article/getCommentList", OPEN, r -> page(r, filter(articleComments, "articleId", r.p("id"))));
        s.on("POST content/article/judge", AUTH, this::addArticleComment);
        // 资讯点赞、图集、营销活动
        s.on("POST content/article/comment/{id}/judge", AUTH, this::likeArticleComment);
        s.on("POST content/article/comment/{id}/{isUseFul}", AUTH, this::likeArticle);
        s.on("DELETE content/article/judge/{id}/delete", AUTH, r -> remove(articleComments, own(byId(articleComments, r.p("id")), r)));
        s.on("GET venue/veAtlas/getVeAtlasPage", OPEN, r -> page(r, objs("atlases")));
        s.on("GET venue/veAtlas/getVeAtlasImagesList", OPEN, r -> page(r, atlasImages(r)));
        s.on("PUT venue/veAtlas/addVeAtlasImagesCommon", AUTH, this::addAtlasImgComment);
        s.on("GET venue/veAtlas/getVeAtlasImagesCommonList", OPEN, this::atlasImgCommentPage);
        s.on("PUT venue/veAtlas/addVeAtlasImageCommonLike", AUTH, r -> obj("isLike", toggleLike(byId(atlasComments, r.p("commonId")), r) ? 2 : 1,
                "likeCount", likeCount(r.p("commonId"))));
        s.on("POST venue/veAtlas/deleteVeAtlasImageCommonById", AUTH, r -> remove(atlasComments, own(byId(atlasComments, r.p("id")), r)));
        s.on("POST marketing/activity/list", OPEN, r -> page(r, marketActivities(r, false)));
        s.on("POST marketing/activity/activityAdverToday", OPEN, r -> todayActivities());
        s.on("POST marketing/activity/activityDetail", OPEN, this::marketActivityDetail);
        s.on("POST marketing/activity/signUp", AUTH, this::signUpMarketActivity);
        // 商城
        s.on("GET mall/productType/queryAllFirstType", OPEN, r -> seed.get("productTypes"));
        s.on("GET mall/sportType/selectAll/v2", OPEN, r -> seed.get("mallSportTypes"));
        s.on("GET mall/enum/listProductBusinessStatus", OPEN, r -> new JsonArray());
        s.on("POST mall/product/listSearchProduct/v2", OPEN, this::searchGoods);
        s.on("GET mall/product/getMallProductInfo/v2", OPEN, this::goodsDetail);
        s.on("POST mall/product/getMallProductDetail", OPEN, r -> new JsonArray());
        s.on("GET mall/userCollection/isCollection", OPEN, r -> obj("isCollection", collections.contains(phone(r) + "|" + r.p("productId")) ? 1 : 0));
        s.on("POST mall/shop/serchShopList/v2", OPEN, r -> page(r, searchShops(r)));
        s.on("GET mall/shop/serchShopDetails/v2", OPEN, r -> shopView(shop(r.p("shopId")), r));
        s.on("GET mall/home/jumpLayout/v2", OPEN, r -> shop(need(r, "shopId")).get("jumpLayout"));
        s.on("POST mall/product/mallProductPurchaseValidate/v2", OPEN, this::validatePurchase);
        s.on("POST order/mallOrder/submit", AUTH, this::submitMallOrder);
        s.on("POST order/mallOrder/list/my", AUTH, this::mallOrders);
        s.on("PUT order/mallOrder/cancel", AUTH, this::cancelOrder);
        s.on("GET order/mallOrder/detail/{orderNo}", AUTH, this::mallOrderDetail);
        s.on("GET order/mallOrder/confirmReceipt/{orderNo}", AUTH, this::confirmMallReceipt);
        s.on("POST mall/userCollection/add/v2", AUTH, this::addMallCollection);
        s.on("DELETE mall/userCollection/cancel/v2", AUTH, r -> collections.remove(phone(r) + "|" + r.p("productId")) ? "已取消收藏" : "未收藏");
        // 我的：收藏、入场券、场馆评价、活动、兑换码、个人主页与关注
        s.on("POST venue/venue/getMyCollectionVenue2", AUTH, r -> page(r, located(collected(r, objs("venues")), r)));
        s.on("GET mall/userCollection/myProductList", AUTH, this::myProductCollections);
        s.on("GET mall/userCollection/myShopList", AUTH, r -> page(r, collected(r, objs("shops"))));
        s.on("GET venue/veDoorTicket/getDoorTicketList", AUTH, r -> page(r, filter(myDoorTickets(r), "status", r.p("searchType"))));
        s.on("GET venue/veDoorTicketEntry/getTicketCode/{orderNo}", AUTH, r -> filter(filter(myDoorTickets(r), "status", "1"), "orderNo", need(r, "orderNo")).isEmpty() ? null : "TK" + r.p("orderNo"));
        s.on("POST judge/myJudge/list", AUTH, r -> page(r, filter(venueJudges(), "account", phone(r))));
        s.on("GET judge/myJudge/delete/{id}", AUTH, r -> remove(venueJudges(), byId(filter(venueJudges(), "account", phone(r)), r.p("id"))));
        s.on("POST judge/myJudge/add", AUTH, this::appendJudge);
        s.on("POST marketing/activity/myList", AUTH, r -> page(r, marketActivities(r, true)));
        s.on("POST operation/sysVoucher/exchangeVoucher/{voucherCode}", AUTH, this::exchangeVoucher);
        s.on("POST operation/sysVoucher/registTip", AUTH, this::registTip);
        s.on("GET user/user/userDitail/{account}", OPEN, this::userDetail);
        s.on("POST society/userCare/add", AUTH, r -> care(r, true));
        s.on("DELETE society/userCare/delete", AUTH, r -> care(r, false));
        s.on("GET society/userCare/myCareGets", AUTH, r -> careList(r, cares(phone(r)), phone(r)));
        s.on("GET society/userCare/careMeGets", AUTH, r -> careList(r, fans(phone(r)), phone(r)));
        s.on("GET society/userCare/careGets", OPEN, r -> careList(r, fans(r.p("account")), phone(r))); // 关注TA的（他人关注页的页签1）
        s.on("GET society/userCare/gets", OPEN, r -> careList(r, cares(r.p("account")), phone(r))); // TA的关注（页签0，他人主页的“关注”数打开）
        s.on("GET society/userCare/eachOtherGets", AUTH, r -> { Set<String> both = new HashSet<>(cares(phone(r))); both.retainAll(fans(phone(r))); return careList(r, both, phone(r)); });
        s.on("POST society/userBlackList/add", AUTH, r -> { follows.remove(phone(r) + "|" + need(r, "account")); return blocked(phone(r)).add(user(need(r, "account")).get("account").getAsString()) ? "已加入黑名单" : "已在黑名单中"; });
        s.on("GET society/userBlackList/gets", AUTH, r -> careList(r, blocked(phone(r)), phone(r)));
        s.on("DELETE society/userBlackList/delete", AUTH, r -> blocked(phone(r)).remove(r.p("account")) ? "已移出黑名单" : "不在黑名单中");
        s.on("GET society/userShow/getsByAccount", OPEN, r -> postPage(r, filter(posts, "author", need(r, "account"))));
        s.on("GET society/userShow/myGets", AUTH, r -> postPage(r, filter(posts, "author", phone(r))));
        s.on("GET user/tag/personality/{account}", OPEN, this::personality);
        s.on("GET user/user/getQRcode", AUTH, r -> r.user);
        s.on("GET user/user/personalprofile", AUTH, this::personalProfile);
        s.on("POST user/user/personalprofile", AUTH, this::savePersonalProfile);
        s.on("GET user/tag/tags", OPEN, r -> obj("tags", page(r, objs("profileTags")).data, "totalCount", seed.getAsJsonArray("profileTags").size()));
        s.on("GET venue/venueSportsType/findAllSportType", OPEN, r -> seed.get("sportTypes"));
        s.on("GET user/bmi/emotionallist", OPEN, r -> seed.get("emotionals"));
        s.on("GET user/bmi/figurelist", OPEN, r -> seed.get("figures"));
        s.on("POST user/user/recommend", OPEN, r -> findUsers(r, null));
        s.on("POST user/user/friend", OPEN, r -> findUsers(r, r.p("nickname", "")));
        s.on("GET society/userRelation/gets", AUTH, this::relationList);
        s.on("POST society/userRelation/affirm", AUTH, this::affirmRelation);
        s.on("POST society/userRelation/remove", AUTH, this::removeRelation);
        // 收货地址
        s.on("POST user/userAddress/insertSelective", AUTH, this::addAddress);
        s.on("POST user/userAddress/updateByUserId", AUTH, this::updateAddress);
        s.on("POST user/userAddress/deleteByPrimaryKey", AUTH, this::deleteAddress);
        s.on("POST user/userAddress/selectPageByUserId", AUTH, r -> page(r, myAddresses(r)));
    }

    // ------------------------------------------------------------ 测试钩子

    JsonObject userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    void markPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null) return;
        setStatus(order, 2, "待使用", 3);
        if (order.has("_payType")) order.add("payTypeStr", order.get("_payType"));
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    // ------------------------------------------------------------ 账号

    private Object sendCode(Req r) {
        String phone = r.p("mobilePhone", r.p("phone"));
        if (phone == null || !phone.matches("1\\d{10}")) throw new ApiError("10006", "手机号格式不正确");
        codes.put(phone, SMS_CODE);
        return "验证码已发送";
    }

    /** 滑块通过后发的一次性令牌：同一手机号已发过验证码时，再发须以 vcode 带上一个。 */
    private final Set<String> sliderTokens = new HashSet<>();

    private String sliderToken() {
        sliderTokens.add("v" + (++seq));
        return "v" + seq;
    }

    private Object sendSliderCode(Req r) {
        if (codes.containsKey(r.p("mobilePhone", r.p("phone"))) && !sliderTokens.remove(r.p("vcode", ""))) throw new ApiError("10007", "请先完成滑块验证");
        return sendCode(r);
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new ApiError("10008", "验证码错误");
        codes.remove(phone);
    }

    /** 每人最近一次登录的时间（毫秒），活跃用户按它排。 */
    private final Map<String, Long> lastLogins = new HashMap<>();

    private JsonObject login(String phone) {
        String token = "tk" + (++seq) + Long.toHexString(System.nanoTime());
        tokens.put(token, phone);
        lastLogins.put(phone, System.currentTimeMillis());
        return obj("token", token, "userInfo", users.get(phone));
    }

    private JsonObject addUser(String phone, String password) {
        JsonObject info = obj("id", "u" + (++seq), "account", phone, "mobilePhone", phone, "nickname", "", "photoUrl", "",
                "province", "", "city", "", "gender", -1, "type", 0, "createTime", String.valueOf(System.currentTimeMillis()));
        users.put(phone, info);
        passwords.put(phone, password);
        // 新用户还没有运动目标，由 app 调 step/insertTarget 补上
        stepTargets.put(phone, new JsonObject());
        return info;
    }

    private Object loginWithPassword(Req r) {
        // 第三方登录与密码登录同一路径：第三方账号没有绑定手机号，按 app 的约定答 10017。
        if (r.p("uid") != null) return login(boundPhone(r.p("uid")));
        String phone = r.p("account");
        if (!users.containsKey(phone)) throw new ApiError("10004", "该账号未注册");
        String password = server.decrypt(r.p("password"));
        if (password == null || !password.equals(passwords.get(phone))) throw new ApiError("10005", "账号或密码错误");
        return login(phone);
    }

    private String boundPhone(String uid) {
        for (Map.Entry<String, JsonObject> e : bindings.entrySet()) if (uid.equals(s(e.getValue(), "uid"))) return e.getKey();
        throw new ApiError("10017", "请先绑定手机号");
    }

    private JsonObject bind(String phone, int type, String uid, String nickName) {
        bindings.put(phone, obj("type", type, "uid", uid, "nickName", nickName));
        return bindings.get(phone);
    }

    /** 第三方账号绑定手机号（免密码）：新手机号注册为新用户（isRegister true）。 */
    private Object bindMobile(Req r) {
        String phone = r.p("mobilePhone");
        checkCode(phone, r.p("captcha"));
        boolean isNew = !users.containsKey(phone);
        if (isNew) addUser(phone, null);
        if (r.p("uid") != null) bind(phone, r.i("type", 1), r.p("uid"), "微信用户");
        return obj("token", login(phone).get("token"), "isRegister", isNew);
    }

    /** 某人的消息，新的在前；第一次取时放入发给他、还没处理的关系申请（CP、师徒）。 */
    private List<JsonObject> pushes(String phone) {
        if (!pushes.containsKey(phone)) {
            pushes.put(phone, new ArrayList<JsonObject>());
            for (JsonObject rel : filter(filter(relations(), "to", phone), "status", "0")) {
                push(phone, "关系申请", s(users.get(s(rel, "from")), "nickname") + "想和你结为" + (rel.get("relationType").getAsInt() == 1 ? "CP" : "师徒"),
                        "relation_list", s(rel, "id"));
            }
        }
        return pushes.get(phone);
    }

    /** 给某人发一条未读消息：url 为 app 打开的页面类别，关注、关系、帖子类的 type 为 2（社区），其余为 3。 */
    private void push(String phone, String title, String content, String url, String relativeId) {
        boolean society = java.util.Arrays.asList("user_detail", "relation_list", "show_detail", "activitie_detail", "talk_comment").contains(url);
        pushes(phone).add(0, obj("id", "m" + (++seq), "title", title, "content", content, "createTime", System.currentTimeMillis(), "url", url,
                "relativeId", relativeId, "type", society ? "2" : "3", "isRead", "0", "isJoined", 0));
    }

    /** 未读消息数：总数，以及按 type 分的赛事(1)、社区(2)、其他。 */
    private Object pushCount(Req r) {
        int[] unread = new int[4];
        for (JsonObject m : pushes(phone(r))) {
            if ("1".equals(s(m, "isRead"))) continue;
            unread[0]++;
            unread[Math.min(3, Integer.parseInt(s(m, "type")))]++;
        }
        return obj("totalCount", unread[0], "matchPushCount", unread[1], "societyPushCount", unread[2], "otherPushCount", unread[3]);
    }

    private Object addSuggestion(Req r) {
        List<String> images = r.files.get("images");
        suggestions.add(obj("user", phone(r), "typeId", need(r, "typeId"), "description", need(r, "description"), "images", images == null ? 0 : images.size()));
        return "提交成功";
    }

    private Object quickLogin(Req r) {
        String phone = r.p("mobilePhone");
        checkCode(phone, r.p("captcha"));
        if (!users.containsKey(phone)) addUser(phone, null);
        return login(phone);
    }

    private Object registerAccount(Req r) {
        String phone = r.p("mobilePhone");
        checkCode(phone, r.p("captcha"));
        if (users.containsKey(phone)) throw new ApiError("10003", "该手机号已注册");
        String password = server.decrypt(r.p("password"));
        if (password == null || password.isEmpty()) throw new ApiError("10005", "密码无效");
        addUser(phone, password);
        return obj("token", login(phone).get("token"), "isRegister", true);
    }

    private Object forgetPassword(Req r) {
        String phone = r.p("mobilePhone");
        if (!users.containsKey(phone)) throw new ApiError("10004", "该账号未注册");
        checkCode(phone, r.p("captcha"));
        String password = server.decrypt(r.p("password"));
        if (password == null || password.isEmpty()) throw new ApiError("10005", "密码无效");
        passwords.put(phone, password);
        return obj("isRegister", true);
    }

    /** 登录用户设首次密码，或找回密码时校验过验证码的手机号设新密码。 */
    private Object setPassword(Req r) {
        String phone = r.user != null ? phone(r) : r.p("mobilePhone");
        if (r.user == null && !verified.remove(phone)) throw new ApiError("10008", "请先校验验证码");
        String password = server.decrypt(r.p("password"));
        if (password == null || password.isEmpty()) throw new ApiError("10005", "密码无效");
        passwords.put(phone, password);
        return "设置成功";
    }

    private Object updatePassword(Req r) {
        String old = server.decrypt(r.p("oldPwd"));
        if (old == null || !old.equals(passwords.get(phone(r)))) throw new ApiError("10005", "原密码错误");
        String password = server.decrypt(r.p("newPwd"));
        if (password == null || password.isEmpty()) throw new ApiError("10005", "密码无效");
        passwords.put(phone(r), password);
        return obj("token", r.token, "isRegister", false);
    }

    private Object updateUserInfo(Req r) {
        JsonObject user = r.user;
        for (String key : new String[]{"nickname", "city", "province", "district", "personalSign", "name", "email", "address"}) {
            if (r.p(key) != null) user.addProperty(key, r.p(key));
        }
        if (r.p("gender") != null) user.addProperty("gender", r.i("gender", -1));
        if (r.p("birthday") != null) user.addProperty("birthday", Long.parseLong(r.p("birthday")));
        if (r.files.containsKey("avatar")) user.addProperty("photoUrl", server.hostUrl() + "img/" + r.files.get("avatar").get(0));
        if (r.files.containsKey("backgroundImage")) {
            user.addProperty("backgroundImageUrl", server.hostUrl() + "img/" + r.files.get("backgroundImage").get(0));
        }
        return user;
    }

    /** “我的”页的数字：积分、收藏、未使用的券、会员卡，count3 为订单数，count2 为评价数（MyFragment 按这两个名字读）。 */
    private Object myTabInfo(Req r) {
        int count = 0;
        for (JsonObject o : orders.values()) if (phone(r).equals(s(o, "_user"))) count++;
        int collected = 0;
        for (String c : collections) if (c.startsWith(phone(r) + "|")) collected++;
        return obj("collectionNum", String.valueOf(collected), "voucherNum", String.valueOf(myVouchers(r, 0).size()), "motility", "0", "gradeName", "LV1",
                "count3", String.valueOf(count), "count2", String.valueOf(filter(venueJudges(), "account", phone(r)).size()),
                "acc", String.valueOf(points(r)), "cardNum", String.valueOf(myCards(r).size()));
    }

    /** 签到：每人每天一次（signedIn 里是 "手机号|日期"），按签到任务（种子 pointRules 里 type 1）加积分。 */
    private Object signIn(Req r) {
        if (!signedIn.add(phone(r) + "|" + today())) return "今日已签到";
        JsonObject rule = find("pointRules", "type", "1");
        earnPoints(phone(r), s(rule, "name"), rule.get("acc").getAsInt());
        return "签到成功";
    }

    /** 加积分并记一条明细（type 0 为获得）。 */
    private void earnPoints(String phone, String name, int acc) {
        points.put(phone, points(phone) + acc);
        pointBills.add(0, obj("name", name, "type", 0, "acc", acc, "createTime", System.currentTimeMillis(), "_user", phone));
    }

    private Object getStepTargets(Req r) {
        JsonObject targets = r.user == null ? seed.getAsJsonObject("stepTargets") : myTargets(r);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : targets.entrySet()) {
            if (r.p("type") == null || r.p("type").equals(e.getKey())) out.add(obj("type", Integer.parseInt(e.getKey()), "target", e.getValue()));
        }
        return out;
    }

    private Object updateStepTarget(Req r) {
        myTargets(r).addProperty(need(r, "type"), r.i("target", 0));
        return "success";
    }

    /** 新增目标：app 见没有目标时调，给没有的类型补上默认目标。 */
    private Object insertStepTargets(Req r) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("stepTargets").entrySet()) {
            if (!myTargets(r).has(e.getKey())) myTargets(r).add(e.getKey(), e.getValue());
        }
        return "success";
    }

    /** 已领过分享奖励的 "手机号|日期"。 */
    private final Set<String> sharedToday = new HashSet<>();

    /** 分享成功的回调（运动成绩、帖子）：每人每天第一次按分享任务（种子 pointRules 里 type 2）加积分。 */
    private Object shareTask(Req r) {
        JsonObject rule = find("pointRules", "type", "2");
        if (sharedToday.add(phone(r) + "|" + today())) earnPoints(phone(r), s(rule, "name"), rule.get("acc").getAsInt());
        return "success";
    }

    private JsonObject myTargets(Req r) {
        if (!stepTargets.containsKey(phone(r))) stepTargets.put(phone(r), seed.getAsJsonObject("stepTargets").deepCopy());
        return stepTargets.get(phone(r));
    }

    /** 一次跑步或骑行的详情：起止时间答毫秒。 */
    private Object runDetail(Req r) throws Exception {
        JsonObject record = byId(filter(sportRecords, "userId", phone(r)), need(r, "id"));
        if (record == null) throw new ApiError("10001", "记录不存在");
        JsonObject out = record.deepCopy();
        java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String k : new String[]{"startTime", "endTime"}) if (s(out, k) != null) out.addProperty(k, time.parse(s(out, k)).getTime());
        return out;
    }

    /** 捐步：只能捐今天已上报、还没捐出的步数；每10步捐1分钱。 */
    private Object donateSteps(Req r) {
        Long steps = mySteps(r).get(today());
        int stepNum = r.i("stepNum", 0);
        if (stepNum <= 0 || stepNum > (steps == null ? 0 : steps) - donatedToday(r)) throw new ApiError("10001", "可捐步数不足");
        donations.add(obj("userId", phone(r), "day", today(), "stepNum", String.valueOf(stepNum), "money", stepNum / 10,
                "dataTime", System.currentTimeMillis(), "coverProjectName", "山区儿童运动场", "coverMechanismName", "青少年发展基金会"));
        return obj("actualMoney", String.format("%.2f", stepNum / 1000d));
    }

    private int donatedToday(Req r) {
        int sum = 0;
        for (JsonObject d : filter(filter(donations, "userId", phone(r)), "day", today())) sum += d.get("stepNum").getAsInt();
        return sum;
    }

    /** 按天上报步数：同一天以后报的为准。 */
    private Object syncStepDays(Req r) {
        Map<String, Long> mine = mySteps(r);
        for (JsonElement e : r.body().getAsJsonArray("dtos")) {
            JsonObject d = e.getAsJsonObject();
            mine.put(s(d, "dataTime"), d.get("step").getAsLong());
        }
        return null;
    }

    private Map<String, Long> mySteps(Req r) {
        if (!daySteps.containsKey(phone(r))) daySteps.put(phone(r), new java.util.TreeMap<String, Long>());
        return daySteps.get(phone(r));
    }

    /** 最后一个有步数的日子（毫秒），没有记录时为 0。 */
    private Object lastStepDay(Req r) throws Exception {
        java.util.TreeMap<String, Long> mine = (java.util.TreeMap<String, Long>) mySteps(r);
        return mine.isEmpty() ? 0L : dayFormat().parse(mine.lastKey()).getTime();
    }

    private Object addSportRecord(Req r) throws Exception {
        JsonObject record = r.body().deepCopy();
        record.addProperty("id", String.valueOf(++seq));
        record.addProperty("userId", phone(r));
        record.addProperty("createTime", String.valueOf(dayFormat().parse(dayOf(record)).getTime()));
        record.addProperty("metre", String.format(Locale.US, "%.2f", record.get("metre").getAsDouble()));
        sportRecords.add(record);
        return record.get("id").getAsString();
    }

    /** 记录开始的日子：startTime 形如 "yyyy-MM-dd HH:mm:ss"。 */
    private static String dayOf(JsonObject record) {
        String start = s(record, "startTime");
        return start != null && start.length() >= 10 ? start.substring(0, 10) : today();
    }

    /** 一天的汇总：步数，跑步、骑行的公里、秒数和千卡。 */
    private JsonObject stepDay(Req r, String day) throws Exception {
        Long steps = mySteps(r).get(day);
        double[] run = new double[3];
        double[] ride = new double[3];
        for (JsonObject o : filter(sportRecords, "userId", phone(r))) {
            if (!day.equals(dayOf(o))) continue;
            double[] sum = "1".equals(s(o, "type")) ? run : ride;
            sum[0] += o.get("metre").getAsDouble();
            sum[1] += o.get("time").getAsDouble();
            sum[2] += o.get("calorie").getAsDouble();
        }
        return obj("userId", phone(r), "dataTime", dayFormat().parse(day).getTime(), "step", steps == null ? 0 : steps,
                "run", run[0], "runTime", run[1], "runCalorie", run[2], "cycling", ride[0], "cyclingTime", ride[1], "cyclingCalorie", ride[2]);
    }

    /** type 1 走路、2 跑步、3 骑行：有记录的日子，新的在前。 */
    private List<JsonObject> stepDays(Req r, int type, int max) throws Exception {
        java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        if (type == 1) days.addAll(mySteps(r).keySet());
        for (JsonObject o : filter(filter(sportRecords, "userId", phone(r)), "type", String.valueOf(type - 1))) days.add(dayOf(o));
        List<JsonObject> out = new ArrayList<>();
        for (String day : days) if (out.size() < max) out.add(stepDay(r, day));
        return out;
    }

    /** 按年分组的每月汇总，没有记录时为空表。 */
    private Object stepMonths(Req r) throws Exception {
        Map<String, JsonObject> months = new java.util.TreeMap<>();
        for (JsonObject d : stepDays(r, r.i("type", 1), Integer.MAX_VALUE)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(d.get("dataTime").getAsLong());
            String ym = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1);
            JsonObject m = months.get(ym);
            if (m == null) months.put(ym, m = obj("year", String.valueOf(c.get(Calendar.YEAR)), "month", c.get(Calendar.MONTH) + 1, "dataTime", d.get("dataTime")));
            for (String f : new String[]{"step", "run", "runTime", "runCalorie", "cycling", "cyclingTime", "cyclingCalorie"}) {
                m.addProperty(f, (m.has(f) ? m.get(f).getAsDouble() : 0) + d.get(f).getAsDouble());
            }
        }
        Map<String, JsonObject> years = new LinkedHashMap<>();
        for (JsonObject m : months.values()) {
            if (!years.containsKey(s(m, "year"))) years.put(s(m, "year"), obj("year", s(m, "year"), "months", new JsonArray()));
            years.get(s(m, "year")).getAsJsonArray("months").add(m);
        }
        return new ArrayList<>(years.values());
    }

    /** 截至 dateStr（默认今天）那周、那月和全部的步数与天数。 */
    private Object stepTotal(Req r) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(dayFormat().parse(r.p("dateStr", today())));
        String day = dayFormat().format(c.getTime());
        String month = day.substring(0, 7);
        c.add(Calendar.DAY_OF_MONTH, -6);
        String weekStart = dayFormat().format(c.getTime());
        long week = 0, monthSum = 0, total = 0;
        int days = 0;
        for (Map.Entry<String, Long> e : mySteps(r).entrySet()) {
            if (e.getKey().compareTo(day) > 0) continue;
            total += e.getValue();
            days++;
            if (e.getKey().startsWith(month)) monthSum += e.getValue();
            if (e.getKey().compareTo(weekStart) >= 0) week += e.getValue();
        }
        return obj("weekStep", String.valueOf(week), "monthStep", String.valueOf(monthSum), "totalStep", String.valueOf(total), "totalDay", String.valueOf(days));
    }

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    private static String today() {
        return dayFormat().format(System.currentTimeMillis());
    }

    // ------------------------------------------------------------ 场馆与场次

    private JsonObject venue(String id) {
        JsonObject v = find("venues", "id", id);
        if (v == null) throw new ApiError("20404", "场馆不存在");
        return v;
    }

    private String venueId(Req r) {
        return venue(need(r, "venueId")).get("id").getAsString();
    }

    private List<JsonObject> searchVenues(Req r) {
        JsonObject body = r.body();
        Set<String> ids = new HashSet<>();
        if (body.has("venueIdList") && body.get("venueIdList").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("venueIdList")) ids.add(e.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : objs("venues")) {
            if (r.p("name") != null && !s(v, "name").contains(r.p("name"))) continue;
            if (r.p("city") != null && !r.p("city").isEmpty() && !r.p("city").equals(s(v, "city"))) continue;
            if (r.p("sportId") != null && !r.p("sportId").isEmpty() && find(v.getAsJsonArray("sportType"), "id", r.p("sportId")) == null) continue;
            if (r.i("canBook", 0) == 1 && v.get("canBook").getAsInt() != 1) continue;
            if (!ids.isEmpty() && !ids.contains(s(v, "id"))) continue;
            if (r.p("areaId") != null && !r.p("areaId").isEmpty() && !r.p("areaId").equals(s(v, "districtId"))) continue;
            out.add(located(v, r));
        }
        // descType：0 距离由近到远，1 评分从高到低，2 价格从低到高，4 热门（订单多的在前）
        int type = r.i("descType", 0);
        if (type == 1) out.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        else if (type == 2) out.sort((a, b) -> Double.compare(a.get("priceIndex").getAsDouble(), b.get("priceIndex").getAsDouble()));
        else if (type == 4) out.sort((a, b) -> filter(new ArrayList<>(orders.values()), "venueId", s(b, "id")).size() - filter(new ArrayList<>(orders.values()), "venueId", s(a, "id")).size());
        else out.sort(BY_DISTANCE);
        return out;
    }

    /** 副本，带上与 app 报的位置（lat/lon）相距的米数；没报位置（0, 0）时不带。报了的位置记作本人（未登录为 ""）最近的位置。 */
    private JsonObject located(JsonObject o, Req r) {
        JsonObject out = o.deepCopy();
        double lat = Double.parseDouble(r.p("lat", "0")), lon = Double.parseDouble(r.p("lon", "0"));
        if (lat == 0 && lon == 0) return out;
        positions.put(phone(r), new String[] {r.p("lat"), r.p("lon")});
        out.addProperty("distance", metresBetween(lat, lon, o.get("lat").getAsDouble(), o.get("lon").getAsDouble()));
        return out;
    }

    private List<JsonObject> located(List<JsonObject> list, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(located(o, r));
        return out;
    }

    /** 各人最近报的位置 {lat, lon}：商城首页与店铺首页的请求不带位置，商品的距离按它算。 */
    private final Map<String, String[]> positions = new HashMap<>();

    /** 请求没带位置时补上本人最近报的位置（没有时照旧）。 */
    private Req lastPosition(Req r) {
        String[] at = positions.get(phone(r));
        if (at != null && r.p("lat") == null && r.p("lon") == null) {
            r.params.put("lat", at[0]);
            r.params.put("lon", at[1]);
        }
        return r;
    }

    /** 按 located 带上的距离由近到远，没有距离的在后。 */
    private static final java.util.Comparator<JsonObject> BY_DISTANCE = java.util.Comparator.comparingLong(
            o -> o.has("distance") ? o.get("distance").getAsLong() : Long.MAX_VALUE);

    /** 离所报位置 metres 米以内的场馆。 */
    private static List<JsonObject> withinRange(List<JsonObject> venues, long metres) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : venues) if (v.has("distance") && v.get("distance").getAsLong() <= metres) out.add(v);
        return out;
    }

    /**
     * 首页的高级搜索：标题含关键字（title）的场馆、赛事（营销活动）、培训（typeMark 2）和票务（typeMark 1）商品，限所在城市，各自按 pageNo 分页。
     * 赛事的状态按时间算：1 报名中、2 待开始、3 进行中、4 已结束、5 计划中（未到报名时间）。
     */
    private Object searchServices(Req r) {
        String title = r.p("title", "");
        r.params.put("name", title);
        List<JsonObject> games = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject a : filterContains(objs("marketActivities"), "name", title)) {
            JsonObject v = venue(s(a, "venueId"));
            if (r.p("city") != null && !r.p("city").equals(s(v, "city"))) continue;
            int status = now < a.get("signUpStartTime").getAsLong() ? 5 : now <= a.get("signUpEndTime").getAsLong() ? 1
                    : now < a.get("activityStartTime").getAsLong() ? 2 : now <= a.get("activityEndTime").getAsLong() ? 3 : 4;
            List<String> sports = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("sportTypeNames")) sports.add(e.getAsString());
            games.add(obj("id", s(a, "id"), "title", s(a, "name"), "typeTip", String.join("、", sports), "province", s(v, "province"),
                    "city", s(v, "city"), "logo", s(a, "bannerUrl"), "startTime", a.get("activityStartTime"), "status", status));
        }
        List<List<JsonObject>> goods = java.util.Arrays.asList(new ArrayList<JsonObject>(), new ArrayList<JsonObject>(), new ArrayList<JsonObject>());
        for (JsonObject g : filterContains(objs("goods"), "title", title)) {
            if (g.get("typeMark").getAsInt() <= 2 && (r.p("city") == null || r.p("city").equals(s(g, "cityName")))) goods.get(g.get("typeMark").getAsInt()).add(g);
        }
        return obj("venuePage", obj("result", page(r, searchVenues(r)).data), "bigGamePage", obj("result", page(r, games).data),
                "trainPage", obj("result", page(r, goods.get(2)).data), "ticketPage", obj("result", page(r, goods.get(1)).data));
    }

    private Object ticketSports(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : venue(r.p("venueId")).getAsJsonArray("sportType")) {
            out.add(obj("sportId", s(e.getAsJsonObject(), "id"), "sportName", s(e.getAsJsonObject(), "name")));
        }
        return out;
    }

    /** 今天起 7 天，每天的空闲场次数、总场次数、最早空闲时段和最低价。 */
    private Object recentTickets(Req r) {
        JsonObject v = venue(r.p("venueId"));
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        JsonArray out = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
            int free = 0, total = 0;
            String first = "";
            double min = Double.MAX_VALUE;
            for (JsonElement area : sessions(v, r.p("sportId"), date).getAsJsonArray("monitorList")) {
                for (JsonElement t : area.getAsJsonObject().getAsJsonArray("ticketList")) {
                    JsonObject ticket = t.getAsJsonObject();
                    total++;
                    if (ticket.get("ticketStatus").getAsInt() != 0) continue;
                    free++;
                    if (first.isEmpty() || s(ticket, "startTime").compareTo(first) < 0) first = s(ticket, "startTime");
                    min = Math.min(min, ticket.get("price").getAsDouble());
                }
            }
            out.add(obj("week", weeks[day.get(Calendar.DAY_OF_WEEK) - 1],
                    "dateStr", date, "ticketNum", free, "totleTicketNum", total, "firstTicketTime", first,
                    "littlePrice", free == 0 ? "0" : String.valueOf((int) min)));
        }
        return out;
    }

    /**
     * 某天某项运动的场次：每块场地从营业开始到结束、每 singleTime 分钟一场。场次 id 为 "场地|日期|开始"，
     * 已被未取消订单占用的场次 ticketStatus 为 1。
     */
    private JsonObject sessions(JsonObject v, String sportId, String date) {
        int step = v.get("singleTime").getAsInt();
        int begin = minutes(s(v, "officeTimeBegin"));
        int end = minutes(s(v, "officeTimeEnd"));
        JsonArray monitors = new JsonArray();
        for (JsonObject area : objs(v.getAsJsonArray("areas"))) {
            if (sportId != null && !sportId.isEmpty() && !sportId.equals(s(area, "sportId"))) continue;
            JsonArray tickets = new JsonArray();
            for (int t = begin; t < end; t += step) {
                String id = s(area, "areaId") + "|" + date + "|" + clock(t);
                tickets.add(obj("ticketId", id, "ticketDate", date, "startTime", clock(t), "endTime", clock(Math.min(t + step, end)),
                        "ticketStatus", bookedTickets.contains(id) ? 1 : 0, "price", area.get("price"), "minReserve", 1,
                        "isTimeOut", 0, "isLock", 0, "orderNo", "", "bookingSchemeId", ""));
            }
            monitors.add(obj("areaId", s(area, "areaId"), "areaName", s(area, "areaName"), "ticketList", tickets));
        }
        return obj("monitorList", monitors, "dateLockList", new JsonArray(), "singleTime", step,
                "businessStartTime", s(v, "officeTimeBegin"), "businessEndTime", s(v, "officeTimeEnd"));
    }

    private static int minutes(String clock) {
        return Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3, 5));
    }

    private static String clock(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** 场馆的用户评价（与“我的评价”同一份），分页，带点赞数和本人是否已赞（attitude "1"/"0"）。 */
    private Object venueComments(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : (JsonArray) page(r, filter(venueJudges(), "targetId", need(r, "targetId"))).data) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("attitude", liked(s(c, "id"), r) ? "1" : "0");
            c.addProperty("attitudeNumber", String.valueOf(likeCount(s(c, "id"))));
            out.add(c);
        }
        return out;
    }

    /** 场馆详情的评价摘要：评价总数和最新的三条；没有标签数据，lableJudge 为空。 */
    private Object venueJudgeSummary(Req r) {
        r.params.put("targetId", venueId(r));
        r.params.put("pageNo", "0");
        r.params.put("pageSize", "3");
        return obj("countJudge", filter(venueJudges(), "targetId", r.p("targetId")).size(), "goodComment", venueComments(r), "lableJudge", new JsonArray());
    }

    /** 评价订单：订单须已付款且未评价；评价加到场馆的评价列表最前，图片为上传的文件；已开场待评价的订单转为已完成。 */
    private Object addVenueJudge(Req r) {
        r.params.put("orderNo", need(r, "relateId"));
        JsonObject order = order(r);
        if (!isPaid(order)) throw new ApiError("40003", "订单未完成，不能评价");
        if (order.has("_judged")) throw new ApiError("40002", "该订单已评价");
        int score = r.i("globalScore", 0);
        if (score < 1 || score > 5 || need(r, "description").trim().isEmpty()) throw new ApiError("40001", "请填写评分和评价内容");
        List<String> imgs = new ArrayList<>();
        for (String name : r.files.getOrDefault("imgs", new ArrayList<>())) imgs.add(server.hostUrl() + "img/" + name);
        JsonObject judge = obj("id", "j" + (++seq), "account", phone(r), "showname", s(user(phone(r)), "nickname"), "venueName", s(order, "orderName"),
                "targetId", need(r, "targetId"), "relateId", s(order, "orderNo"), "description", need(r, "description").trim(), "globalScore", score,
                "createTime", System.currentTimeMillis(), "isByReview", 0, "imgs", String.join(",", imgs));
        venueJudges().add(0, judge);
        order.addProperty("_judged", 1);
        if (order.get("orderStatus").getAsInt() == 3) setStatus(order, 3, "已完成");
        return obj("id", s(judge, "id"));
    }

    // ------------------------------------------------------------ 订单

    /** 预订场次：场次须存在且空闲，生成待付款订单，付款期限 15 分钟。 */
    private Object confirmOrder(Req r) throws Exception {
        JsonObject v = venue(need(r, "venueId"));
        JsonArray times = r.body().has("times") ? r.body().getAsJsonArray("times") : new JsonArray();
        if (times.size() == 0) throw new ApiError("20002", "请选择场次");
        String orderNo = "VO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis()) + (++seq);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JsonArray details = new JsonArray();
        JsonArray detailArr = new JsonArray();
        List<String> ids = new ArrayList<>();
        double total = 0;
        long bookDate = 0;
        for (JsonElement e : times) {
            String ticketId = s(e.getAsJsonObject(), "ticketId");
            String[] parts = ticketId == null ? new String[0] : ticketId.split("\\|");
            JsonObject area = parts.length == 3 ? find(v.getAsJsonArray("areas"), "areaId", parts[0]) : null;
            if (area == null) throw new ApiError("20003", "场次无效");
            if (bookedTickets.contains(ticketId) || ids.contains(ticketId)) throw new ApiError("20001", "场次已被预订");
            ids.add(ticketId);
            JsonObject session = byId(sessions(v, s(area, "sportId"), parts[1]).getAsJsonArray("monitorList"), parts[0], ticketId);
            long start = format.parse(parts[1] + " " + s(session, "startTime")).getTime();
            long end = format.parse(parts[1] + " " + s(session, "endTime")).getTime();
            bookDate = bookDate == 0 ? start : Math.min(bookDate, start);
            total += area.get("price").getAsDouble();
            details.add(obj("orderNo", orderNo, "areaId", parts[0], "areaName", s(area, "areaName"), "zoneName", s(area, "areaName"),
                    "areaTypeName", sportName(s(area, "sportId")), "price", area.get("price"), "startTime", start, "endTime", end));
            detailArr.add(parts[1] + " " + s(session, "startTime") + "-" + s(session, "endTime") + " " + s(area, "areaName"));
        }
        bookedTickets.addAll(ids);
        total = useVoucher(r, r.p("userVoucherId"), total, cheapest(details));
        String price = total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
        long now = System.currentTimeMillis();
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", 1, "orderName", s(v, "name"), "venueId", s(v, "id"),
                "venueName", s(v, "name"), "venueAddress", s(v, "address"), "facePrice", price, "totalPrice", price,
                "phone", r.p("phoneNum", phone(r)), "createTime", now, "bookDate", bookDate, "venueUserNum", 1, "hasReferee", 0,
                "refereeFee", "0", "payTypeStr", "", "cardPayType", 0, "cardPayPrice", 0, "detailArr", detailArr, "detailList", details,
                "_user", phone(r), "_deadline", now + PAY_WINDOW, "_tickets", ids);
        setStatus(order, 0, "待付款", 1, 4);
        orders.put(orderNo, order);
        return obj("orderNo", orderNo, "payStatus", "0");
    }

    private void setStatus(JsonObject order, int status, String text, Integer... buttons) {
        // 门票单的状态按 app 的门票页（EntranceTicketActivity）：已付款为 6，取消或失效为 7
        if (order.has("ticketInfo") && (status == 2 || status == 6)) status = status == 2 ? 6 : 7;
        // 寄送的商品（typeMark 3）没有商家发货：付款即发出，待收货（app 商品订单页签的 businessStatus 3），再次购买或确认收货（按钮 5）
        if (status == 2 && order.has("productId") && goods(s(order, "productId")).get("typeMark").getAsInt() == 3) {
            status = 3;
            text = "待收货";
            buttons = new Integer[] {3, 5};
        }
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusStr", text);
        order.add("buttons", json(java.util.Arrays.asList(buttons)));
        if (status != 0) order.addProperty("_deadline", 0);
        if (status == 6) {
            for (JsonElement t : order.getAsJsonArray("_tickets")) bookedTickets.remove(t.getAsString());
        }
        if (isPaid(order) && order.has("ticketInfo") && !order.has("acc")) {
            // 门票付款按实付的整元数得积分（订单详情的 acc）
            int acc = (int) Double.parseDouble(s(order, "totalPrice"));
            order.addProperty("acc", String.valueOf(acc));
            earnPoints(s(order, "_user"), "购买" + s(order, "orderName"), acc);
        }
    }

    /** 当前用户的订单；待付款超时的在读取时转为失效。 */
    private JsonObject order(Req r) {
        JsonObject order = orders.get(r.p("orderNo"));
        if (order == null || !phone(r).equals(s(order, "_user"))) throw new ApiError("30404", "订单不存在");
        long left = order.get("_deadline").getAsLong() - System.currentTimeMillis();
        if (order.get("orderStatus").getAsInt() == 0 && left <= 0) setStatus(order, 6, "已失效");
        order.addProperty("leftTime", Math.max(0, order.get("orderStatus").getAsInt() == 0 ? left : 0));
        return order;
    }

    private boolean isPaid(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        return status == 2 || status == 3 || status == 6 && order.has("ticketInfo");
    }

    /** 去掉内部字段（以 _ 开头）的副本。 */
    private static JsonObject view(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue());
        return copy;
    }

    /** 订单列表筛选：type 为订单类型；orderStatus 5 为未完成（待付款、待使用），6 为退款，其余为全部。 */
    private Object listOrders(Req r) {
        List<JsonObject> out = new ArrayList<>();
        int filter = r.i("orderStatus", -1);
        List<JsonObject> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            if (!phone(r).equals(s(o, "_user"))) continue;
            if (r.p("type") != null && r.i("type", 0) != o.get("type").getAsInt() || o.has("productId")) continue;
            r.params.put("orderNo", s(o, "orderNo"));
            int status = order(r).get("orderStatus").getAsInt();
            if (filter == 5 && status != 0 && status != 2) continue;
            if (filter == 6 && status != 4 && status != 5) continue;
            out.add(view(o));
        }
        return page(r, out);
    }

    private Object orderSummary(Req r) {
        String[][] types = {{"1", "场地"}, {"3", "门票"}, {"4", "赛事"}, {"5", "售卡"}, {"6", "储值卡"}, {"7", "票务"}, {"8", "培训"}, {"11", "商品"}};
        JsonArray out = new JsonArray();
        for (String[] t : types) {
            int count = 0;
            for (JsonObject o : orders.values()) {
                String type = o.has("productId") ? new String[] {"", "7", "8", "11", "11"}[goods(s(o, "productId")).get("typeMark").getAsInt()] : s(o, "type");
                if (phone(r).equals(s(o, "_user")) && t[0].equals(type)) count++;
            }
            out.add(obj("type", Integer.parseInt(t[0]), "name", t[1], "count", count));
        }
        return out;
    }

    private Object cancelOrder(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30001", "当前订单状态不能取消");
        setStatus(order, 6, "已取消");
        return "取消成功";
    }

    /** 开场码：已付款的场地订单才有（取过即记下已出示）；没有可用订单时答空对象。 */
    private Object openSiteCode(Req r) {
        if (r.p("orderNo") == null || !orders.containsKey(r.p("orderNo"))) return new JsonObject();
        JsonObject order = order(r);
        if (!isPaid(order)) return obj("orderNo", r.p("orderNo"));
        order.addProperty("_codeShown", 1);
        JsonObject first = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return obj("orderNo", r.p("orderNo"), "rqCode", "QR" + r.p("orderNo"), "areaName", s(first, "areaName"),
                "ticketDate", day.format(first.get("startTime").getAsLong()), "startTime", time.format(first.get("startTime").getAsLong()),
                "endTime", time.format(first.get("endTime").getAsLong()));
    }

    /** 开场状态（3 为已开场）：已付款的订单出示过开场码后，关掉码即算开场，订单转为待评价（按钮 5 评价）。 */
    private Object ticketStatus(Req r) {
        if (r.p("orderNo") == null || !orders.containsKey(r.p("orderNo"))) return obj("status", 0);
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() == 2 && order.has("_codeShown")) setStatus(order, 3, "待评价", 5);
        return obj("status", order.get("orderStatus").getAsInt());
    }

    /** 分享红包：已付款的订单每个场次一个红包。 */
    private Object couponHref(Req r) {
        JsonObject order = order(r);
        int size = isPaid(order) && order.has("detailList") ? order.getAsJsonArray("detailList").size() : 0;
        return obj("url", size > 0 ? server.hostUrl() + "h5/coupon/" + s(order, "orderNo") : "", "yhqSize", size);
    }

    /** 收银台的订单：isDelete 1 为已失效，orderLeftTime 为剩余毫秒数。 */
    private Object businessOrder(Req r) {
        JsonObject order = order(r);
        return obj("id", s(order, "id"), "orderNo", s(order, "orderNo"), "orderName", s(order, "orderName"), "orderType", s(order, "type"),
                "vipType", "0", "facePrice", s(order, "facePrice"), "totalPrice", s(order, "totalPrice"), "voucherPrice", 0,
                "isDelete", order.get("orderStatus").getAsInt() >= 6 && !isPaid(order) ? 1 : 0, "orderLeftTime", String.valueOf(order.get("leftTime").getAsLong()));
    }

    // ------------------------------------------------------------ 钱包与会员卡

    /** 银行卡（手机号 -> 卡）、钱包流水（_kind cash 为提现，pay 为消费；status 1 为支出）、支付密码连续输错次数。 */
    private final Map<String, JsonObject> bankCards = new HashMap<>();
    private final List<JsonObject> walletBills = new ArrayList<>();
    private final Map<String, Integer> payFails = new HashMap<>();

    /** 测试用：给该手机号的钱包加钱。 */
    void topUp(String phone, double money) {
        wallets.put(phone, wallets.getOrDefault(phone, 0.0) + money);
    }

    /** 我的钱包：rate 为千分比手续费，isLock 1 表示支付密码未锁（错满 3 次为 0）。 */
    private Object wallet(Req r) {
        return obj("balance", wallets.getOrDefault(phone(r), 0.0), "password", payPasswords.containsKey(phone(r)) ? "1" : "0",
                "rate", 6, "minCost", 2, "maxCost", 50, "isLock", payFails.getOrDefault(phone(r), 0) >= 3 ? 0 : 1,
                "grade", "LV1", "acc", points(r), "accountId", phone(r));
    }

    /** 校验支付密码：对了清零错次，错了计一次；times 为已错次数。 */
    private Object checkPayPassword(Req r, String cipher) {
        String pwd = payPasswords.get(phone(r));
        if (pwd == null) throw new ApiError("40003", "请先设置支付密码");
        int fails = payFails.getOrDefault(phone(r), 0);
        boolean ok = fails < 3 && pwd.equals(server.decrypt(cipher));
        payFails.put(phone(r), ok ? 0 : fails + 1);
        return obj("result", ok, "times", ok ? 0 : fails + 1, "date", System.currentTimeMillis());
    }

    private Object resetPayPassword(Req r) {
        String pwd = payPasswords.get(phone(r));
        if (pwd == null || !pwd.equals(server.decrypt(r.p("oldPwd")))) throw new ApiError("40002", "原支付密码错误");
        payPasswords.put(phone(r), server.decrypt(need(r, "newPwd")));
        return "修改成功";
    }

    private Object bindBankCard(Req r) {
        if (need(r, "bankCardNo").length() < 12) throw new ApiError("40004", "银行卡号不正确");
        JsonObject card = obj("id", "bc" + (++seq), "accountId", phone(r), "accountName", need(r, "accountName"), "bankId", need(r, "bankId"),
                "bankName", r.p("bankName", ""), "bankCardNo", r.p("bankCardNo"), "bankBranchName", r.p("bankBranchName", ""),
                "openAccountAddress", r.p("openAccountAddress", ""));
        bankCards.put(phone(r), card);
        return r.verb.equals("PUT") ? s(card, "id") : card;
    }

    /** 提现：须已绑卡，金额加手续费不超过余额；记一条提现和一条流水。 */
    private Object withdraw(Req r) {
        if (!bankCards.containsKey(phone(r))) throw new ApiError("40005", "请先绑定银行卡");
        double money = Double.parseDouble(need(r, "money"));
        double fee = Double.parseDouble(r.p("serviceCharge", "0"));
        double balance = wallets.getOrDefault(phone(r), 0.0);
        if (money <= 0 || money > balance) throw new ApiError("40001", "余额不足");
        wallets.put(phone(r), balance - money);
        walletBills.add(0, obj("id", "wb" + (++seq), "cashWithdrawal", money - fee, "serviceCharge", fee, "totalSales", money, "money", money,
                "description", "提现", "status", 1, "accountId", phone(r), "createTime", System.currentTimeMillis(), "_user", phone(r), "_kind", "cash"));
        return "提现申请已提交";
    }

    /** 会员卡号 -> 用该卡付掉的金额。 */
    private final Map<String, Double> cardSpent = new HashMap<>();

    /** 我的会员卡：已付款的开卡单各成一张卡，余额为开卡所得（cardBalance）加已付款的充值单，减去用卡付掉的；到期日 expiryDate（毫秒）与 expiryDateStr 为买卡起 termOfValidity 天。 */
    private List<JsonObject> myCards(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (!phone(r).equals(s(o, "_user")) || !o.has("_spec") || !isPaid(o)) continue;
            JsonObject card = find("venueCards", "id", s(o, "_spec")).deepCopy();
            String cardNo = "C" + s(o, "orderNo");
            double balance = o.get("cardBalance").getAsDouble();
            for (JsonObject c : orders.values()) if (cardNo.equals(s(c, "_cardNo")) && isPaid(c)) balance += c.get("_money").getAsDouble();
            card.addProperty("id", cardNo);
            card.addProperty("cardNo", cardNo);
            card.addProperty("balance", balance - cardSpent.getOrDefault(cardNo, 0.0));
            card.addProperty("cardStatus", 1);
            card.addProperty("expiryDateStr", expiry(card, o.get("createTime").getAsLong()));
            card.addProperty("expiryDate", o.get("createTime").getAsLong() + card.get("termOfValidity").getAsLong() * 24 * 3600 * 1000L);
            out.add(card);
        }
        return out;
    }

    /** 场馆在售的会员卡：validPeriodStr 为今天买下时的到期日。 */
    private List<JsonObject> cardsOnSale(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(objs("venueCards"), "venueId", r.p("venueId", ""))) out.add(with(c.deepCopy(), "validPeriodStr", expiry(c, System.currentTimeMillis())));
        return out;
    }

    /** 买卡起 termOfValidity 天的到期日，写法同 app 的 DateUtil.formatDate。 */
    private static String expiry(JsonObject spec, long bought) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(bought + spec.get("termOfValidity").getAsLong() * 24 * 3600 * 1000L);
    }

    private JsonObject card(Req r) {
        for (JsonObject c : myCards(r)) if (s(c, "cardNo").equals(r.p("cardNo"))) return c;
        throw new ApiError("50404", "会员卡不存在");
    }

    /** 开卡与充值都先下一张待付款单（type 5 / 6），付款后才生效。 */
    private JsonObject cardOrder(Req r, int type, String name, String venueId, double price) {
        String orderNo = (type == 5 ? "MC" : "RC") + (++seq);
        String text = price == Math.floor(price) ? String.valueOf((long) price) : String.valueOf(price);
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", type, "orderName", name, "cardName", name, "venueId", venueId,
                "facePrice", text, "totalPrice", text, "createTime", System.currentTimeMillis(),
                "_user", phone(r), "_deadline", System.currentTimeMillis() + PAY_WINDOW, "_tickets", new JsonArray());
        setStatus(order, 0, "待付款", 1, 4);
        orders.put(orderNo, order);
        return order;
    }

    /** 卡单详情里的卡信息：层级取规格的 useColumn（0 计次，其余储值），有效期为卡的到期日（开卡单为今天买下时的）；绑定手机为下单人。 */
    private void cardInfo(JsonObject order, JsonObject spec) {
        order.add("venueName", spec.get("venueName"));
        order.add("cardColumn", spec.get("useColumn"));
        order.add("cardColumnStr", spec.get("typeName"));
        order.addProperty("expireStr", spec.has("expiryDateStr") ? s(spec, "expiryDateStr") : expiry(spec, System.currentTimeMillis()));
        order.addProperty("phone", s(order, "_user"));
    }

    private Object buyCard(Req r) {
        JsonObject spec = find("venueCards", "id", need(r, "cardSpecificId"));
        if (spec == null) throw new ApiError("50404", "会员卡不存在");
        JsonObject order = cardOrder(r, 5, s(spec, "name"), s(spec, "venueId"), spec.get("defaultPrice").getAsDouble());
        order.addProperty("_spec", s(spec, "id"));
        cardInfo(order, spec);
        order.add("cardBalance", spec.get(spec.get("useColumn").getAsInt() == 0 ? "count" : "defaultMoney"));
        return obj("orderNo", s(order, "orderNo"), "payMoney", s(order, "totalPrice"), "orderName", s(order, "orderName"));
    }

    private Object rechargeCard(Req r) {
        JsonObject card = card(r);
        double money = Double.parseDouble(need(r, "rechargeMoney"));
        if (money <= 0) throw new ApiError("50001", "充值金额须大于 0");
        JsonObject order = cardOrder(r, 6, s(card, "name") + "充值", s(card, "venueId"), Double.parseDouble(r.p("payMoney", String.valueOf(money))));
        order.addProperty("_cardNo", s(card, "cardNo"));
        cardInfo(order, card);
        order.addProperty("_money", money);
        order.addProperty("cardBalance", s(card, "balance"));
        order.addProperty("rechargeAmount", String.valueOf(money));
        return obj("orderNo", s(order, "orderNo"), "payMoney", s(order, "totalPrice"), "orderName", s(order, "orderName"));
    }

    /** 余额支付：余额须够，设了支付密码的须相符（RSA 加密）。 */
    private Object payByWallet(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        double price = Double.parseDouble(s(order, "totalPrice"));
        double balance = wallets.getOrDefault(phone(r), 0.0);
        if (balance < price) throw new ApiError("40001", "余额不足");
        String pwd = payPasswords.get(phone(r));
        if (pwd != null && !pwd.equals(server.decrypt(r.p("password", "")))) throw new ApiError("40002", "支付密码错误");
        wallets.put(phone(r), balance - price);
        walletBills.add(0, obj("id", "wb" + (++seq), "money", price, "description", s(order, "orderName"), "status", 1, "accountId", phone(r), "createTime", System.currentTimeMillis(), "_user", phone(r), "_kind", "pay"));
        setStatus(order, 2, "待使用", 3);
        return "支付成功";
    }

    /** 会员卡支付：卡号（或本人手机号）须是本人在该订单场馆的卡，支付密码须相符（RSA）；这两项不对答 90000（可重输），卡余额不足答 40001。 */
    private Object associatorPay(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        double price = Double.parseDouble(s(order, "totalPrice"));
        String input = need(r, "cardNoOrPhone");
        JsonObject card = null;
        for (JsonObject c : myCards(r)) {
            boolean fits = (input.equals(s(c, "cardNo")) || input.equals(phone(r))) && s(c, "venueId").equals(s(order, "venueId"));
            if (fits && (card == null || card.get("balance").getAsDouble() < price)) card = c;
        }
        if (card == null) throw new ApiError("90000", "该会员卡不能支付此订单");
        String pwd = payPasswords.get(phone(r));
        if (pwd == null || !pwd.equals(server.decrypt(r.p("password", "")))) throw new ApiError("90000", "支付密码错误");
        if (card.get("balance").getAsDouble() < price) throw new ApiError("40001", "会员卡余额不足");
        cardSpent.put(s(card, "cardNo"), cardSpent.getOrDefault(s(card, "cardNo"), 0.0) + price);
        setStatus(order, 2, "待使用", 3);
        return "支付成功";
    }

    /** 支付方式：微信 0、支付宝 1，本人有可付本单的会员卡时加上 4 和这些卡；金额为本单应付（用券之后）。 */
    private Object payMethod(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        JsonArray cards = new JsonArray();
        for (JsonObject c : payCards(r, order)) {
            cards.add(obj("cardNo", s(c, "cardNo"), "cardName", s(c, "name"), "cardPayStatus", 1, "cardPayType", 3, "cardPrice", s(c, "balance"),
                    "credit", s(order, "totalPrice"), "orderPrice", s(order, "totalPrice")));
        }
        return obj("orderNo", s(order, "orderNo"), "orderName", s(order, "orderName"), "facePrice", s(order, "totalPrice"),
                "type", order.get("type"), "payTypeList", json(cards.size() > 0 ? java.util.Arrays.asList(0, 1, 4) : java.util.Arrays.asList(0, 1)),
                "leftTime", order.get("leftTime"), "cardInfo", obj("cardPayStatus", 0), "cardInfoList", cards);
    }

    /** 可付本单的会员卡：本人在订单场馆的储值卡，余额够付本单；开卡、充值单不能用卡付。 */
    private List<JsonObject> payCards(Req r, JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        if (order.has("_spec") || order.has("_cardNo")) return out;
        double price = Double.parseDouble(s(order, "totalPrice"));
        for (JsonObject c : myCards(r)) {
            if (c.get("useColumn").getAsInt() != 0 && s(c, "venueId").equals(s(order, "venueId")) && c.get("balance").getAsDouble() >= price) out.add(c);
        }
        return out;
    }

    /** 发起支付只给出支付参数，不改变支付状态（由测试调用 ApiServer.markPaid）；会员卡（payType 4）直接从卡里扣款。 */
    private Object onlinePay(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        String no = s(order, "orderNo");
        if (r.i("payType", 0) == 4) {
            JsonObject card = null;
            for (JsonObject c : payCards(r, order)) if (s(c, "cardNo").equals(r.p("cardNo"))) card = c;
            if (card == null) throw new ApiError("40001", "会员卡余额不足或不能支付此订单");
            cardSpent.put(s(card, "cardNo"), cardSpent.getOrDefault(s(card, "cardNo"), 0.0) + Double.parseDouble(s(order, "totalPrice")));
            order.addProperty("payTypeStr", "会员卡");
            setStatus(order, 2, "待使用", 3);
            return obj("orderNo", no);
        }
        // 付款完成（markPaid）时记下的支付方式，名称同 rate/list
        order.addProperty("_payType", r.i("payType", 0) == 1 ? "支付宝" : "微信");
        // Apart from the values built from the order number and the clock, every field is a fixed
        // text such as "stub-app" or "stub-sign". WeChat Pay's app payment needs a prepayid issued
        // by WeChat and a sign computed over these fields, so the WeChat SDK cannot complete a
        // payment with them.
        return obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay" + no, "mPackage", "Sign=WXPay",
                "noncestr", "n" + no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign",
                "payUrl", "stub-pay-" + no + "-" + r.p("payType"), "orderNo", no);
    }

    /** 收银台的微信预支付（orderId 为订单 id）：同上只给出支付参数，不改变支付状态。 */
    private Object wechatPrepay(Req r) {
        r.params.put("orderNo", need(r, "orderId"));
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        String no = s(order, "orderNo");
        order.addProperty("_payType", "微信");
        // These are the same fixed fields as in onlinePay. No prepay request goes to WeChat here,
        // so the prepayid and sign are not ones WeChat issued.
        return obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay" + no, "mPackage", "Sign=WXPay",
                "noncestr", "n" + no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign");
    }

    // ------------------------------------------------------------ 帖子与评论

    private JsonObject post(String id) {
        JsonObject post = byId(posts, id);
        if (post == null) throw new ApiError("40404", "帖子不存在");
        return post;
    }

    private List<JsonObject> hotPosts() {
        List<JsonObject> hot = new ArrayList<>(posts);
        hot.sort((a, b) -> likeCount(s(b, "id")) - likeCount(s(a, "id")));
        return hot;
    }

    /** 附近：有位置的帖子（发帖时带的 lat/lon 不全为 0），distance 为离 app 所传位置的米数，由近到远。 */
    private List<JsonObject> nearPosts(Req r) {
        double lat = Double.parseDouble(r.p("lat", "0")), lon = Double.parseDouble(r.p("lon", "0"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : posts) {
            double plat = p.get("lat").getAsDouble(), plon = p.get("lon").getAsDouble();
            if (plat != 0 || plon != 0) near.add(with(p.deepCopy(), "distance", String.valueOf(metresBetween(lat, lon, plat, plon))));
        }
        near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        return near;
    }

    /** 两点间的球面距离（米）。 */
    private static long metresBetween(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** 关注：我关注的人发的帖子。 */
    private List<JsonObject> caredPosts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) if (cares(phone(r)).contains(s(p, "author"))) out.add(p);
        return out;
    }

    private Object postPage(Req r, List<JsonObject> list) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject p : list) views.add(postView(p, r));
        Page page = page(r, views);
        return new Page(obj("result", page.data), page.total);
    }

    private JsonObject postView(JsonObject p, Req r) {
        JsonObject v = view(p);
        String id = s(p, "id");
        List<JsonObject> own = filter(comments, "sid", id);
        JsonArray commentArray = new JsonArray();
        for (int i = 0; i < Math.min(2, own.size()); i++) {
            String text = s(own.get(i), "content");
            commentArray.add(obj("nickName", s(userBrief(s(own.get(i), "author")), "nickname"), "contentX", text, "content", text));
        }
        v.add("user", userBrief(s(p, "author")));
        v.addProperty("likes", likeCount(id));
        v.addProperty("like", liked(id, r));
        v.addProperty("isLike", liked(id, r));
        v.addProperty("comments", own.size());
        v.add("commentArray", commentArray);
        return v;
    }

    private JsonObject userBrief(String phone) {
        JsonObject u = users.get(phone);
        if (u == null) return obj("account", phone, "nickname", "", "gender", 0, "photoUrl", "");
        return obj("account", s(u, "account"), "nickname", s(u, "nickname"), "gender", u.get("gender"),
                "photoUrl", s(u, "photoUrl"), "age", u.has("age") ? u.get("age") : new JsonPrimitive(0));
    }

    private Object addPost(Req r) {
        JsonArray attachments = new JsonArray();
        for (List<String> names : r.files.values()) {
            for (String name : names) attachments.add(obj("url", server.hostUrl() + "img/" + name));
        }
        if (r.p("content", "").isEmpty() && attachments.size() == 0) throw new ApiError("40001", "内容不能为空");
        JsonObject post = obj("id", "p" + (++seq), "author", phone(r), "type", r.i("type", 0), "content", r.p("content", ""),
                "location", r.p("location", ""), "lat", Double.parseDouble(r.p("lat", "0")), "lon", Double.parseDouble(r.p("lon", "0")), "phoneModel", r.p("phoneModel", ""),
                "createTime", System.currentTimeMillis(), "attachments", attachments);
        posts.add(0, post);
        return "发表成功";
    }

    private Object commentPage(Req r) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : filter(comments, "sid", r.p("sid"))) {
            JsonObject v = commentView(c, r);
            JsonArray replyViews = new JsonArray();
            for (JsonObject reply : filter(replies, "cid", s(c, "id"))) replyViews.add(replyView(reply));
            v.add("reply", obj("replys", replyViews));
            views.add(v);
        }
        Page page = page(r, views);
        return new Page(obj("result", page.data), page.total);
    }

    private JsonObject commentView(JsonObject c, Req r) {
        JsonObject v = view(c);
        v.add("user", userBrief(s(c, "author")));
        v.addProperty("likes", likeCount(s(c, "id")));
        v.addProperty("like", liked(s(c, "id"), r));
        v.addProperty("isLike", liked(s(c, "id"), r));
        v.addProperty("dislikes", 0);
        v.addProperty("disLike", false);
        return v;
    }

    private JsonObject replyView(JsonObject reply) {
        JsonObject v = view(reply);
        v.add("user", userBrief(s(reply, "author")));
        JsonObject quoted = byId(replies, s(reply, "quoto"));
        if (quoted != null) v.add("quoteReplyInfo", replyView(quoted));
        return v;
    }

    private Object addComment(Req r) {
        post(need(r, "sid"));
        if (r.p("content", "").trim().isEmpty()) throw new ApiError("40001", "内容不能为空");
        comments.add(0, obj("id", "c" + (++seq), "sid", r.p("sid"), "author", phone(r), "content", r.p("content"),
                "phoneModel", "", "createTime", System.currentTimeMillis()));
        return "评论成功";
    }

    private Object replyPage(Req r) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject reply : filter(replies, "cid", r.p("cid"))) views.add(replyView(reply));
        Page page = page(r, views);
        return new Page(obj("result", page.data), page.total);
    }

    private Object addReply(Req r) {
        if (byId(comments, need(r, "cid")) == null) throw new ApiError("40404", "评论不存在");
        if (r.p("content", "").trim().isEmpty()) throw new ApiError("40001", "内容不能为空");
        replies.add(obj("id", "r" + (++seq), "cid", r.p("cid"), "quoto", r.p("quoto"), "author", phone(r),
                "content", r.p("content"), "phoneModel", "", "createTime", System.currentTimeMillis()));
        return "回复成功";
    }

    private Object like(JsonObject target, Req r, boolean on) {
        if (target == null) throw new ApiError("40404", "内容不存在");
        String id = s(target, "id");
        if (!likes.containsKey(id)) likes.put(id, new HashSet<String>());
        if (on) likes.get(id).add(phone(r));
        else likes.get(id).remove(phone(r));
        return on ? "点赞成功" : "已取消点赞";
    }

    private int likeCount(String id) {
        return likes.containsKey(id) ? likes.get(id).size() : 0;
    }

    private boolean liked(String id, Req r) {
        return r.user != null && likes.containsKey(id) && likes.get(id).contains(phone(r));
    }

    private JsonObject own(JsonObject item, Req r) {
        if (item == null) throw new ApiError("40404", "内容不存在");
        if (!phone(r).equals(s(item, "author"))) throw new ApiError("40003", "只能删除自己发布的内容");
        return item;
    }

    private Object remove(List<JsonObject> list, JsonObject item) {
        list.remove(item);
        return "删除成功";
    }

    /** 举报：类型与描述必填，bugType 1 帖子、2 用户（举报用户时不传）、3 评论、4 图片评论，tid 为被举报对象。 */
    private Object addReport(Req r) {
        need(r, "typeId");
        if (r.p("description", "").trim().isEmpty()) throw new ApiError("40001", "问题描述不能为空");
        int images = r.files.containsKey("images") ? r.files.get("images").size() : 0;
        reports.add(obj("id", "rp" + (++seq), "author", phone(r), "typeId", r.p("typeId"), "bugType", r.p("bugType", "2"),
                "tid", need(r, "tid"), "description", r.p("description"), "images", images));
        return "举报成功";
    }

    // ------------------------------------------------------------ 约球

    private JsonObject event(String id) {
        JsonObject e = byId(events, id);
        if (e == null) throw new ApiError("60404", "约球不存在");
        return e;
    }

    private static JsonArray members(JsonObject e) {
        return e.getAsJsonArray("members");
    }

    /** isMy 为 1 时只列自己发起或参加的约球，已取消的不列。 */
    private List<JsonObject> eventList(Req r) {
        boolean mine = r.body().has("isMy") && r.body().get("isMy").getAsInt() == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) {
            if (e.get("status").getAsInt() == 2 || mine && !members(e).contains(new JsonPrimitive(phone(r)))) continue;
            JsonObject v = eventView(e, r);
            v.addProperty("statusTip", v.getAsJsonObject("btn").get("btn_txt").getAsString());
            out.add(v);
        }
        return out;
    }

    /** 详情页底部按钮由状态决定：已结束 -1，发起人 3 编辑，已参加 7 退出，已满 9，其余 11 报名。 */
    private JsonObject eventView(JsonObject e, Req r) {
        JsonObject v = view(e);
        JsonObject creator = users.get(s(e, "author"));
        boolean over = e.get("activitiesEnd").getAsLong() < System.currentTimeMillis() || e.get("status").getAsInt() == 2;
        boolean my = phone(r).equals(s(e, "author"));
        boolean joined = members(e).contains(new JsonPrimitive(phone(r)));
        int count = members(e).size();
        v.remove("members");
        v.remove("author");
        v.addProperty("isMy", my);
        v.addProperty("isJoin", joined);
        v.addProperty("isOver", over);
        v.addProperty("applyCount", count);
        v.addProperty("createrName", s(creator, "nickname"));
        v.addProperty("createrLogo", s(creator, "photoUrl"));
        v.addProperty("createrPhone", s(e, "author"));
        v.addProperty("createrAccount", s(creator, "account"));
        int index = over ? -1 : my ? 3 : joined ? 7 : count >= e.get("standard").getAsInt() ? 9 : 11;
        String text = over ? "已结束" : my ? "编辑" : joined ? "退出" : index == 9 ? "已满员" : "报名";
        v.add("btn", obj("btn_index", index, "btn_txt", text));
        return v;
    }

    private Object eventMembers(Req r) {
        JsonObject e = event(r.p("id"));
        JsonArray list = new JsonArray();
        for (JsonElement m : members(e)) {
            JsonObject u = userBrief(m.getAsString());
            list.add(obj("id", m.getAsString(), "account", s(u, "account"), "nickname", s(u, "nickname"), "photo", s(u, "photoUrl"),
                    "gender", u.get("gender"), "age", u.get("age"), "role", m.getAsString().equals(s(e, "author")) ? 1 : 0,
                    "city", s(users.get(m.getAsString()), "city"), "createTime", e.getAsJsonObject("_joined").get(m.getAsString()),
                    "care", cares(phone(r)).contains(s(u, "account"))));
        }
        return obj("allNumber", e.get("standard"), "joinNumber", list.size(), "memberList", list);
    }

    /** 报名：免费的答空串；要付费的生成一张待付款订单，答订单号。 */
    private Object joinEvent(Req r) {
        JsonObject e = event(r.p("id"));
        JsonPrimitive me = new JsonPrimitive(phone(r));
        if (members(e).contains(me)) throw new ApiError("60001", "已报名");
        if (members(e).size() >= e.get("standard").getAsInt()) throw new ApiError("60002", "人数已满");
        members(e).add(me);
        e.getAsJsonObject("_joined").addProperty(phone(r), System.currentTimeMillis());
        double cost = e.get("cost").getAsDouble();
        if (cost <= 0) return "";
        String orderNo = "EA" + (++seq);
        String price = String.valueOf((long) cost);
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", 5, "orderName", s(e, "name"), "venueId", s(e, "venueId"),
                "venueName", s(e, "venueName"), "facePrice", price, "totalPrice", price, "createTime", System.currentTimeMillis(),
                "_user", phone(r), "_deadline", System.currentTimeMillis() + PAY_WINDOW, "_tickets", new JsonArray());
        setStatus(order, 0, "待付款", 1, 4);
        orders.put(orderNo, order);
        return orderNo;
    }

    /** 发起或修改约球：名称 2-15 字，人数、项目必填；时间按 "yyyy-MM-dd HH:mm" 读。 */
    private Object saveEvent(Req r, JsonObject old) throws Exception {
        String name = r.p("name", "");
        if (name.length() < 2 || name.length() > 15) throw new ApiError("60003", "名称为2-15个字");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        JsonObject e = old != null ? old : obj("id", "e" + (++seq), "author", phone(r), "type", r.i("type", 1), "status", 0,
                "members", json(java.util.Collections.singletonList(phone(r))), "_joined", obj(phone(r), System.currentTimeMillis()));
        for (String key : new String[] {"name", "sportsId", "sportsName", "circlesId", "circlesName", "venueId", "orderNo", "intro"}) {
            if (r.p(key) != null) e.addProperty(key, r.p(key));
        }
        e.addProperty("standard", Integer.parseInt(need(r, "standard")));
        e.addProperty("level", r.i("level", 0));
        e.addProperty("levelName", s(find("levels", "level", String.valueOf(r.i("level", 0))), "levelName"));
        e.addProperty("costType", r.i("costType", 1));
        e.addProperty("cost", Double.parseDouble(r.p("cost", "0")));
        e.addProperty("callPermission", r.i("callPermission", 0));
        e.addProperty("activitiesStart", format.parse(need(r, "activitiesStart").substring(0, 16)).getTime());
        e.addProperty("activitiesEnd", format.parse(need(r, "activitiesEnd").substring(0, 16)).getTime());
        JsonObject venue = find("venues", "id", s(e, "venueId"));
        if (venue != null) e.addProperty("venueName", s(venue, "name"));
        if (old == null) events.add(0, e);
        return obj("id", s(e, "id"));
    }

    // ------------------------------------------------------------ 资讯

    private JsonObject article(String id) {
        JsonObject a = find("articles", "id", id);
        if (a == null) throw new ApiError("50404", "文章不存在");
        return a;
    }

    private Object articleDetail(Req r) {
        JsonObject a = article(r.p("id")).deepCopy();
        a.addProperty("commentCount", filter(articleComments, "articleId", r.p("id")).size());
        a.addProperty("isBrowsed", 1);
        a.addProperty("isLiked", 1);
        a.addProperty("isUseFul", liked(s(a, "id"), r) ? 1 : 0);
        a.addProperty("usefulCount", a.get("usefulCount").getAsInt() + likeCount(s(a, "id")));
        a.addProperty("isCommented", 1);
        return a;
    }

    private Object addArticleComment(Req r) {
        article(need(r, "articleId"));
        if (r.p("comment", "").trim().isEmpty()) throw new ApiError("40001", "内容不能为空");
        JsonObject u = r.user;
        String id = "ac" + (++seq);
        articleComments.add(0, obj("id", id, "articleId", r.p("articleId"), "comment", r.p("comment"), "account", s(u, "account"), "author", phone(r),
                "userId", s(u, "id"), "userName", s(u, "nickname"), "photoUrl", s(u, "photoUrl"), "createTime", System.currentTimeMillis(),
                "sysTime", System.currentTimeMillis(), "commentStatus", 0, "isUseful", 0, "commentCount", 0, "isEditor", 0, "isLike", 0));
        return obj("id", id);
    }

    /** 文章点赞：再点一次取消；isUseFul 1 为已赞。 */
    private Object likeArticle(Req r) {
        JsonObject a = article(r.p("id"));
        boolean on = toggleLike(a, r);
        return obj("isUseFul", on ? 1 : 0, "usefulCount", a.get("usefulCount").getAsInt() + likeCount(s(a, "id")));
    }

    /** 评论点赞：再点一次取消；commentCount 为评论的点赞数。 */
    private Object likeArticleComment(Req r) {
        JsonObject c = byId(articleComments, r.p("id"));
        boolean on = toggleLike(c, r);
        c.addProperty("commentCount", likeCount(s(c, "id")));
        return obj("isLike", on ? 1 : 0, "isUseful", on ? 1 : 0, "commentStatus", 0, "commentCount", likeCount(s(c, "id")));
    }

    /** 点赞或取消，答点过之后是否为已赞。 */
    private boolean toggleLike(JsonObject target, Req r) {
        boolean on = !liked(target == null ? null : s(target, "id"), r);
        like(target, r, on);
        return on;
    }

    // ------------------------------------------------------------ 图集

    /** 一个图集的图片，带点赞数、评论数和本人是否赞过（isLike 1）。 */
    private List<JsonObject> atlasImages(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject img : filter(objs("atlasImages"), "atlasId", need(r, "atlasId"))) out.add(atlasImageView(img, r));
        return out;
    }

    private JsonObject atlasImageView(JsonObject img, Req r) {
        JsonObject v = view(img);
        v.addProperty("likeCount", likeCount(s(img, "id")));
        v.addProperty("isLike", liked(s(img, "id"), r) ? 1 : 0);
        v.addProperty("commonCount", filter(atlasComments, "imageId", s(img, "id")).size());
        return v;
    }

    /** type "1" 评论（内容必填），"2" 点赞或取消；答图片的新计数。 */
    private Object addAtlasImgComment(Req r) {
        JsonObject img = find("atlasImages", "id", need(r, "imageId"));
        if (img == null) throw new ApiError("40404", "图片不存在");
        if ("2".equals(r.p("type"))) {
            toggleLike(img, r);
        } else {
            if (r.p("content", "").trim().isEmpty()) throw new ApiError("40001", "内容不能为空");
            atlasComments.add(0, obj("id", "ic" + (++seq), "imageId", s(img, "id"), "author", phone(r), "content", r.p("content"),
                    "createTime", System.currentTimeMillis()));
        }
        JsonObject v = atlasImageView(img, r);
        return obj("isLike", v.get("isLike"), "likeCount", v.get("likeCount"), "commonCount", v.get("commonCount"));
    }

    private Object atlasImgCommentPage(Req r) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : filter(atlasComments, "imageId", need(r, "imageId"))) {
            JsonObject u = userBrief(s(c, "author"));
            views.add(obj("id", s(c, "id"), "imageId", s(c, "imageId"), "content", s(c, "content"), "type", 1,
                    "createTime", c.get("createTime"), "sysTime", System.currentTimeMillis(), "nickname", s(u, "nickname"),
                    "userLogo", s(u, "photoUrl"), "userId", s(u, "account"), "isMy", phone(r).equals(s(c, "author")) ? 2 : 1,
                    "likeCount", likeCount(s(c, "id")), "isLike", liked(s(c, "id"), r) ? 2 : 1));
        }
        return page(r, views);
    }

    // ------------------------------------------------------------ 营销活动

    private JsonObject marketActivity(String id) {
        JsonObject a = find("marketActivities", "id", id);
        if (a == null) throw new ApiError("70404", "活动不存在");
        return a;
    }

    /** 活动详情：报名过的用户带 signUpBean，场馆取自场馆种子。 */
    private Object marketActivityDetail(Req r) {
        JsonObject a = view(marketActivity(need(r, "id")));
        a.addProperty("signUpCount", a.get("signUpCount").getAsInt() + signUps(s(a, "id")).size());
        a.add("venue", find("venues", "id", s(a, "venueId")));
        JsonObject detail = obj("activityDetail", a, "share", obj("title", s(a, "name"), "description", s(a, "description"),
                "thumbUrl", s(a, "bannerUrl")));
        if (signUps(s(a, "id")).contains(phone(r))) detail.add("signUpBean", obj("signUpTime", ""));
        return detail;
    }

    /** 报过名的手机号：该活动未取消的报名订单的下单人。 */
    private Set<String> signUps(String id) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : orders.values()) {
            if (id.equals(s(o, "_activity")) && o.get("orderStatus").getAsInt() != 6) out.add(s(o, "_user"));
        }
        return out;
    }

    /** 活动列表（mine 为本人报过名的）：报名数与详情一样算上真实的报名，isSigned 为本人是否已报名。 */
    private List<JsonObject> marketActivities(Req r, boolean mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objs("marketActivities")) {
            boolean signed = signUps(s(a, "id")).contains(phone(r));
            if (mine && !signed) continue;
            out.add(with(with(view(a), "signUpCount", a.get("signUpCount").getAsInt() + signUps(s(a, "id")).size()), "isSigned", signed ? 1 : 0));
        }
        return out;
    }

    /** 今日活动：活动时间与今天相交的营销活动，只带 app 读的 activityId 与横幅图、运动名。 */
    private JsonArray todayActivities() throws Exception {
        long day = dayFormat().parse(today()).getTime();
        JsonArray out = new JsonArray();
        for (JsonObject a : objs("marketActivities")) {
            if (a.get("activityStartTime").getAsLong() < day + 24 * 3600 * 1000L && a.get("activityEndTime").getAsLong() >= day) {
                out.add(obj("activityId", s(a, "id"), "activityBean", obj("bannerUrl", s(a, "bannerUrl"), "sportTypeNames", a.get("sportTypeNames"))));
            }
        }
        return out;
    }

    /** 报名：只在报名中（status 4）可报，生成一张待付款订单（type 4），答订单号。 */
    private Object signUpMarketActivity(Req r) {
        JsonObject a = marketActivity(need(r, "activityId"));
        if (a.get("status").getAsInt() != 4) throw new ApiError("70001", "活动不在报名时间内");
        if (signUps(s(a, "id")).contains(phone(r))) throw new ApiError("70002", "已报名");
        String orderNo = "MA" + (++seq);
        String price = String.valueOf(a.get("signUpPrice").getAsDouble());
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", 4, "orderName", s(a, "name"), "venueId", s(a, "venueId"),
                "venueName", s(a, "venueName"), "facePrice", price, "totalPrice", price, "createTime", System.currentTimeMillis(),
                "_user", phone(r), "_deadline", System.currentTimeMillis() + PAY_WINDOW, "_tickets", new JsonArray(), "_activity", s(a, "id"));
        setStatus(order, 0, "待付款", 1, 4);
        orders.put(orderNo, order);
        // 订单详情里的活动信息（含场馆），为报名时的快照，已报名数算上本单。
        order.add("activityInfo", with(with(view(a), "venue", find("venues", "id", s(a, "venueId"))), "signUpCount", a.get("signUpCount").getAsInt() + signUps(s(a, "id")).size()));
        return orderNo;
    }

    // ------------------------------------------------------------ 商城

    private JsonObject goods(String id) {
        JsonObject g = find("goods", "id", id);
        if (g == null) throw new ApiError("60404", "商品不存在");
        return g;
    }

    private JsonObject shop(String id) {
        JsonObject shop = find("shops", "shopId", id);
        if (shop == null) throw new ApiError("60405", "店铺不存在");
        return shop;
    }

    private String sportName(String sportId) {
        JsonObject sport = find("sportTypes", "id", sportId);
        return sport == null ? "" : s(sport, "name");
    }

    /**
     * 商品搜索。linkInside 为分类页：门票、培训、运动装备、饮品各对应商品的 typeMark 1-4。
     * isHotSearch 为排序（GoodsListFragment 的排序行从左到右发 11、10、9、8）：11 距离由近到远，10 价格从低到高，9 销量（下单数）从高到低，8 与其余为默认顺序。
     */
    private Object searchGoods(Req r) {
        JsonObject mallSport = r.p("sportId") == null ? null : find("mallSportTypes", "inc", r.p("sportId"));
        int mark = java.util.Arrays.asList("", "lg:ticket:home", "lg:train:home", "lg:shopping:home", "lg:drink:home").indexOf(r.p("linkInside", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : filterContains(objs("goods"), "title", r.p("title"))) {
            if (r.p("shopId") != null && !r.p("shopId").equals(s(g, "shopId"))) continue;
            if (r.p("firstTypeId") != null && !r.p("firstTypeId").equals(s(g, "type"))) continue;
            if (mallSport != null && !s(mallSport, "name").equals(s(g, "sportName"))) continue;
            if (mark > 0 && g.get("typeMark").getAsInt() != mark) continue;
            out.add(located(g, r));
        }
        int sort = r.i("isHotSearch", 0);
        if (sort == 10) out.sort((a, b) -> Double.compare(a.get("priceMin").getAsDouble(), b.get("priceMin").getAsDouble()));
        else if (sort == 11) out.sort(BY_DISTANCE);
        else if (sort == 9) out.sort((a, b) -> sales(s(b, "id")) - sales(s(a, "id")));
        Page page = page(r, out);
        return new Page(obj("result", page.data, "list", page.data), page.total);
    }

    /** 商品的下单数。 */
    private int sales(String goodsId) {
        return filter(new ArrayList<>(orders.values()), "productId", goodsId).size();
    }

    /** 店铺的已售件数：本店商品已付款订单的数量之和（MallShopBean.account，商城首页的“已售”）。 */
    private int sold(String shopId) {
        int count = 0;
        for (JsonObject o : orders.values()) if (o.has("productId") && isPaid(o) && shopId.equals(s(goods(s(o, "productId")), "shopId"))) count += o.get("num").getAsInt();
        return count;
    }

    /** 收藏了某条目（商品、店铺等）的人数。 */
    private int collectors(String id) {
        int count = 0;
        for (String c : collections) if (c.endsWith("|" + id)) count++;
        return count;
    }

    /** 商品详情：收藏数为收藏了它的人数，isCollection 为当前用户是否收藏，contact 为所属店铺的电话，faqUrl 为它的常见问题页。 */
    private Object goodsDetail(Req r) {
        JsonObject g = goods(r.p("productId")).deepCopy();
        g.addProperty("contact", s(shop(s(g, "shopId")), "phone"));
        g.addProperty("collectionNum", collectors(s(g, "id")));
        g.addProperty("isCollection", collections.contains(phone(r) + "|" + s(g, "id")) ? 1 : 0);
        g.addProperty("faqUrl", server.hostUrl() + "h5/faq/" + s(g, "id"));
        return g;
    }

    /** 店铺列表：按名称、运动（商城运动类型的 inc）和指定的店铺 id（shopIds）筛选。 */
    private List<JsonObject> searchShops(Req r) {
        JsonObject sport = r.p("sportId") == null ? null : find("mallSportTypes", "inc", r.p("sportId"));
        Set<String> ids = new HashSet<>();
        if (r.body().has("shopIds") && r.body().get("shopIds").isJsonArray()) {
            for (JsonElement e : r.body().getAsJsonArray("shopIds")) ids.add(e.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : filterContains(objs("shops"), "shopName", r.p("shopName"))) {
            if (sport != null && !shop.getAsJsonArray("sportType").contains(sport.get("name"))) continue;
            if (!ids.isEmpty() && !ids.contains(s(shop, "shopId"))) continue;
            out.add(shopView(shop, r));
        }
        return out;
    }

    /** 店铺副本：关注数为关注（收藏）了它的人数，isCollection 为当前用户是否关注。 */
    private JsonObject shopView(JsonObject shop, Req r) {
        JsonObject v = shop.deepCopy();
        String followers = String.valueOf(collectors(s(shop, "shopId")));
        v.addProperty("followNum", followers);
        v.addProperty("followNumStr", followers);
        v.addProperty("isCollection", collections.contains(phone(r) + "|" + s(shop, "shopId")) ? 1 : 0);
        return v;
    }

    /** 店铺首页（type 2）的模块：该店铺自己的商品，带离所报位置的距离。 */
    private JsonArray shopModules(JsonObject shop, Req r) {
        JsonArray out = new JsonArray();
        out.add(obj("moduleCall", 5, "bean", obj("id", "sm" + s(shop, "shopId"), "modular", 5, "modularStyle", 1, "goodsShowtype", 1,
                "mainTitle", "店铺商品", "status", 1), "productBeans", json(located(filter(objs("goods"), "shopId", s(shop, "shopId")), r))));
        return out;
    }

    /** 首页与商城的模块：种子里的 venueIds/goodsIds/shopIds 展开为场馆、商品（带离所报位置的距离，按所报城市筛选）和店铺。 */
    private JsonArray modules(String name, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : objs(name)) {
            JsonObject module = m.deepCopy();
            if (m.has("venueIds")) module.add("venueResults", json(located(filter(objs(byIds("venues", m.getAsJsonArray("venueIds"))), "city", r.p("city")), r)));
            if (m.has("goodsIds")) module.add("productBeans", json(located(filter(objs(byIds("goods", m.getAsJsonArray("goodsIds"))), "cityName", r.p("city")), r)));
            if (m.has("shopIds")) {
                JsonArray shops = new JsonArray();
                for (JsonElement id : m.getAsJsonArray("shopIds")) {
                    JsonObject shop = shop(id.getAsString()).deepCopy();
                    shop.add("productBeans", json(filter(objs("goods"), "shopId", id.getAsString())));
                    shop.addProperty("account", String.valueOf(sold(id.getAsString())));
                    shops.add(shop);
                }
                module.add("mallShopdtos", shops);
            }
            out.add(module);
        }
        return out;
    }

    /** 购买校验：规格须存在且未售罄，数量在 1 与限购数、库存之间；答所选规格。 */
    private JsonObject checkPurchase(Req r, String productId, String common1, String common2, int amount) {
        JsonObject sku = null;
        for (JsonObject k : objs(goods(productId).getAsJsonArray("skuList"))) {
            if (common1.equals(s(k, "common1")) && common2.equals(String.valueOf(s(k, "common2")))) sku = k;
        }
        if (sku == null || sku.get("stockNum").getAsInt() <= 0) throw new ApiError("60406", "该规格已售罄");
        if (amount < 1 || amount > sku.get("limitNum").getAsInt()) throw new ApiError("60407", "超出限购数量");
        if (amount > sku.get("stockNum").getAsInt()) throw new ApiError("60408", "商品库存不足");
        return sku;
    }

    private Object validatePurchase(Req r) {
        checkPurchase(r, need(r, "productId"), r.p("common1", ""), r.p("common2", ""), r.i("amount", 0));
        return obj("resultStatus", "1");
    }

    /** 商城下单：按规格价格乘数量、减去所用的券，生成待付款订单，付款期限与场地订单相同；0 元的直接算已付款（payStatus 1）。 */
    /** 我的票务/培训/商品订单：productType(s) 为商品的 typeMark；businessStatus 1 待付款、2 待使用、3 待收货、9 退款，空为全部。按钮 1 付款、2 取消、3 再次购买、5 确认收货。 */
    private Object mallOrders(Req r) {
        List<Integer> types = new ArrayList<>();
        if (r.body().has("productTypes")) for (JsonElement e : r.body().getAsJsonArray("productTypes")) types.add(e.getAsInt());
        else types.add(r.i("productType", 0));
        int business = r.i("businessStatus", 0);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            if (!o.has("productId") || !phone(r).equals(s(o, "_user")) || !types.contains(goods(s(o, "productId")).get("typeMark").getAsInt())) continue;
            r.params.put("orderNo", s(o, "orderNo"));
            int status = order(r).get("orderStatus").getAsInt();
            if (business == 1 && status != 0 || business == 2 && status != 2 || business == 3 && !awaitingReceipt(o)
                    || business == 9 && status != 4 && status != 5) continue;
            out.add(mallOrder(o, status));
        }
        int pageNo = r.i("pageNo", 0), size = r.i("pageSize", 10);
        return obj("pageNo", pageNo, "pageSize", size, "totalCount", out.size(), "result", json(out.subList(Math.min(out.size(), pageNo * size), Math.min(out.size(), pageNo * size + size))));
    }

    /** 一条商城订单，列表与详情共用。 */
    private JsonObject mallOrder(JsonObject o, int status) {
        return obj("orderNo", s(o, "orderNo"), "productId", s(o, "productId"), "productName", s(o, "orderName"), "orderName", s(o, "orderName"),
                "productCommon1", goodsDate(o, "startTime"), "productCommon2", goodsDate(o, "endTime"), "num", String.valueOf(o.get("num")), "facePrice", o.get("facePrice").getAsDouble(),
                "statusStr", s(o, "orderStatusStr"), "orderLeftTime", o.get("leftTime"), "buttons", json(status == 0 ? java.util.Arrays.asList(2, 1) : status == 3 ? o.get("buttons") : java.util.Arrays.asList(3)));
    }

    /** 订单商品的开始或结束日期，写法同 app 的商品时间（yyyy.MM.dd）；商品没有这个时间时为空串。 */
    private String goodsDate(JsonObject order, String key) {
        JsonObject g = goods(s(order, "productId"));
        return g.has(key) ? new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(g.get(key).getAsLong()) : "";
    }

    /** 商城订单详情：列表里的字段，加上商品的店铺与图片、规格单价、取票方式（下单时选的，没有时为商品的第一种）、下单时间，以及收货地址（没有时为下单人）。 */
    private Object mallOrderDetail(Req r) {
        JsonObject o = order(r);
        if (!o.has("productId")) throw new ApiError("30404", "订单不存在");
        JsonObject g = goods(s(o, "productId"));
        JsonObject d = mallOrder(o, o.get("orderStatus").getAsInt());
        for (String k : new String[] {"shopId", "businessOrganizationName", "businessAccountLogo"}) d.add(k, g.get(k));
        d.add("logoUrl", g.get("logo"));
        d.add("perPrice", byId(objs(g.getAsJsonArray("skuList")), s(o, "productDetailId")).get("price"));
        if (o.has("ticketWayGet") && !o.get("ticketWayGet").isJsonNull()) d.add("ticketWayGet", o.get("ticketWayGet"));
        else if (g.has("ticketWayGetList") && g.getAsJsonArray("ticketWayGetList").size() > 0) d.add("ticketWayGet", g.getAsJsonArray("ticketWayGetList").get(0));
        d.add("createTime", o.get("createTime"));
        JsonObject a = byId(addresses, s(o, "addressId"));
        d.addProperty("takerName", a != null ? s(a, "takerName") : s(r.user, "nickname"));
        d.addProperty("takerPhone", a != null ? s(a, "takerPhone") : phone(r));
        if (a != null) d.addProperty("takerAddress", s(a, "takerAddress"));
        return d;
    }

    /** 寄出的商品订单等用户确认收货（待收货与交易完成同为状态 3，以状态文字区分）。 */
    private static boolean awaitingReceipt(JsonObject order) {
        return "待收货".equals(s(order, "orderStatusStr"));
    }

    /** 确认收货：本人待收货的商品订单转为交易完成，按钮同其他付过款的商品订单（3 再次购买）。 */
    private Object confirmMallReceipt(Req r) {
        JsonObject order = order(r);
        if (!awaitingReceipt(order)) throw new ApiError("30003", "当前订单状态不能确认收货");
        setStatus(order, 3, "交易完成", 3);
        return "确认收货成功";
    }

    private Object submitMallOrder(Req r) {
        JsonObject g = goods(need(r, "productId"));
        JsonObject sku = byId(objs(g.getAsJsonArray("skuList")), need(r, "productDetailId"));
        if (sku == null) throw new ApiError("60406", "该规格已售罄");
        int num = r.i("num", 1);
        checkPurchase(r, s(g, "id"), s(sku, "common1"), String.valueOf(s(sku, "common2")), num);
        if (g.get("typeMark").getAsInt() == 3 && byId(addresses, r.p("addressId")) == null) throw new ApiError("70002", "请选择收货地址");
        double total = useVoucher(r, r.p("voucherId"), sku.get("price").getAsDouble() * num, sku.get("price").getAsDouble());
        String paid = total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
        String orderNo = "MO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis()) + (++seq);
        long now = System.currentTimeMillis();
        JsonObject taker = r.body().has("takerInfoDto") ? r.body().getAsJsonObject("takerInfoDto") : new JsonObject();
        // 订单类型随商品：门票 7、培训 8、商品 11（与订单汇总的对应相同）
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", new int[] {0, 7, 8, 11, 11}[g.get("typeMark").getAsInt()], "orderName", s(g, "title"),
                "productId", s(g, "id"), "productDetailId", s(sku, "id"), "num", num, "facePrice", paid, "totalPrice", paid, "addressId", r.p("addressId"),
                "ticketWayGet", taker.get("ticketWayGet"), "phone", phone(r), "createTime", now, "payTypeStr", "", "_user", phone(r),
                "_deadline", now + PAY_WINDOW, "_tickets", new JsonArray());
        setStatus(order, 0, "待付款", 1, 4);
        if (total == 0) setStatus(order, 2, "待使用", 3);
        orders.put(orderNo, order);
        return obj("orderNo", orderNo, "payStatus", total == 0 ? 1 : 0);
    }

    // ------------------------------------------------------------ 收货地址

    private List<JsonObject> myAddresses(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : addresses) {
            if (!phone(r).equals(s(a, "_user"))) continue;
            if (a.get("isDefault").getAsInt() == 1) mine.add(0, view(a));
            else mine.add(view(a));
        }
        return mine;
    }

    private static final String[] ADDRESS_FIELDS = {"takerName", "takerPhone", "takerIdCard", "takerAddress", "takerLat", "takerLon",
            "province", "city", "district"};

    private Object addAddress(Req r) {
        if (r.p("takerName", "").isEmpty() || r.p("takerPhone", "").isEmpty() || r.p("takerAddress", "").isEmpty()) {
            throw new ApiError("70001", "请填写完整的收货信息");
        }
        JsonObject a = obj("id", String.valueOf(++seq), "userId", s(r.user, "id"), "isDelete", 0, "isDefault", 0,
                "createTime", String.valueOf(System.currentTimeMillis()), "_user", phone(r));
        addresses.add(a);
        applyAddress(a, r);
        return view(a);
    }

    private Object updateAddress(Req r) {
        JsonObject a = byId(addresses, need(r, "id"));
        if (a == null || !phone(r).equals(s(a, "_user"))) throw new ApiError("70404", "地址不存在");
        applyAddress(a, r);
        return 1;
    }

    private void applyAddress(JsonObject a, Req r) {
        for (String key : ADDRESS_FIELDS) if (r.p(key) != null) a.addProperty(key, r.p(key));
        a.addProperty("modifyTime", String.valueOf(System.currentTimeMillis()));
        if (r.i("isDefault", 0) == 1) {
            for (JsonObject other : addresses) if (phone(r).equals(s(other, "_user"))) other.addProperty("isDefault", 0);
            a.addProperty("isDefault", 1);
        } else if (r.p("isDefault") != null) {
            a.addProperty("isDefault", 0);
        }
    }

    private Object deleteAddress(Req r) {
        Set<String> ids = new HashSet<>();
        if (r.p("id") != null) ids.add(r.p("id"));
        if (r.body().has("ids") && r.body().get("ids").isJsonArray()) {
            for (JsonElement e : r.body().getAsJsonArray("ids")) ids.add(e.getAsString());
        }
        int removed = 0;
        for (JsonObject a : new ArrayList<>(addresses)) {
            if (ids.contains(s(a, "id")) && phone(r).equals(s(a, "_user")) && addresses.remove(a)) removed++;
        }
        return removed;
    }

    // ------------------------------------------------------------ 我的：收藏、评价、兑换码、关注

    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final Set<String> exchangedCodes = new HashSet<>();
    private List<JsonObject> judges;

    /** 当前用户收藏了的条目（场馆或商品）。 */
    private List<JsonObject> collected(Req r, List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (collections.contains(phone(r) + "|" + s(o, "id"))) out.add(o);
        return out;
    }

    private List<JsonObject> venueJudges() {
        if (judges == null) judges = objs("myVenueJudges");
        return judges;
    }

    /** 商城收藏的类别（"手机号|商品id" -> 收藏夹页的 productType），收藏夹各页按它筛。 */
    private final Map<String, String> collectionTypes = new HashMap<>();

    /** app 收藏商品时总传 productType 0（店铺传 3）：商品按它自己的类别归页，实物商品（type 3）归"商品"页的 0。 */
    private Object addMallCollection(Req r) {
        String key = phone(r) + "|" + (r.i("productType", 0) == 3 ? shop(need(r, "productId")).get("shopId") : goods(need(r, "productId")).get("id")).getAsString();
        String type = r.i("productType", 0) == 3 ? "3" : s(goods(need(r, "productId")), "type");
        collectionTypes.put(key, r.i("productType", 0) != 3 && "3".equals(type) ? "0" : type);
        return collections.add(key) ? "收藏成功" : "已收藏";
    }

    private Object myProductCollections(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : collected(r, objs("goods"))) if (r.p("productType", "0").equals(collectionTypes.get(phone(r) + "|" + s(g, "id")))) out.add(g);
        return page(r, out);
    }

    /** 我的门票：本人已付款的门票订单，status 1 未使用、2 已使用（订单已完成）、3 已过期。 */
    private List<JsonObject> myDoorTickets(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (!phone(r).equals(s(o, "_user")) || !o.has("ticketInfo") || !isPaid(o)) continue;
            JsonObject t = o.getAsJsonObject("ticketInfo").deepCopy();
            boolean expired = t.get("termOfValidityEnd").getAsLong() < System.currentTimeMillis();
            t.addProperty("status", o.get("orderStatus").getAsInt() == 3 ? 2 : expired ? 3 : 1);
            t.addProperty("id", s(o, "orderNo"));
            t.addProperty("venueAddress", s(venue(s(t, "venueId")), "address"));
            out.add(t);
        }
        return out;
    }

    /** 追评：parentId 是自己的一条评价，一条评价只能追评一次。 */
    private Object appendJudge(Req r) {
        JsonObject judge = byId(filter(venueJudges(), "account", phone(r)), need(r, "parentId"));
        if (judge == null) throw new ApiError("40404", "评价不存在");
        if (r.p("description", "").trim().isEmpty()) throw new ApiError("40001", "追评内容不能为空");
        if (s(judge, "zpdescription") != null) throw new ApiError("40002", "已追评");
        judge.addProperty("zpdescription", r.p("description").trim());
        judge.addProperty("isByReview", 1);
        return "追评成功";
    }

    /**
     * 首页红包弹窗：在这里注册的新用户（不在种子 users 里）得到种子 redEnvelopes 里的红包，按类别（NEW_REGISTER 等）分组，
     * 有面额的同时成为本人的券（不限场馆）；弹过一次的类别由 removeIndexYhqShow 清掉。
     */
    private final Map<String, JsonObject> redEnvelopes = new HashMap<>();

    private JsonObject redEnvelopes(Req r) {
        if (!redEnvelopes.containsKey(phone(r))) {
            boolean seeded = false;
            for (JsonObject u : objs("users")) seeded |= phone(r).equals(s(u.getAsJsonObject("info"), "mobilePhone"));
            JsonObject pending = seeded ? new JsonObject() : seed.getAsJsonObject("redEnvelopes").deepCopy();
            for (Map.Entry<String, JsonElement> group : pending.entrySet()) {
                for (JsonObject e : objs(group.getValue().getAsJsonArray())) {
                    if (e.get("price").getAsDouble() <= 0) continue;
                    addVoucher(r, s(e, "name"), e.get("price").getAsDouble(), e.get("type"), e.get("endDate"), null, "0");
                }
            }
            redEnvelopes.put(phone(r), pending);
        }
        return redEnvelopes.get(phone(r));
    }

    /** 新人有礼提示：注册红包（NEW_REGISTER）还没弹过时 isPush 为 1，message 为其中有面额的红包名。 */
    private Object registTip(Req r) {
        List<String> names = new ArrayList<>();
        JsonObject envelopes = redEnvelopes(r);
        if (envelopes.has("NEW_REGISTER")) {
            for (JsonObject e : objs(envelopes.getAsJsonArray("NEW_REGISTER"))) if (e.get("price").getAsDouble() > 0) names.add(s(e, "name"));
        }
        return obj("isPush", names.isEmpty() ? 0 : 1, "message", String.join("、", names));
    }

    /** 店铺券领取记录：券 id -> 领取人手机号（一人可领多张时重复出现）。 */
    private final Map<String, List<String>> voucherClaims = new HashMap<>();

    /** 商品（id）所属店铺可领的券：limitCount 为已被领走的张数，ylqNum 为本人已领的张数。 */
    private Object receivableVouchers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : filter(objs("shopVouchers"), "shopId", s(goods(need(r, "id")), "shopId"))) {
            List<String> takers = voucherClaims.getOrDefault(s(v, "id"), new ArrayList<String>());
            out.add(with(with(v.deepCopy(), "limitCount", takers.size()), "ylqNum", java.util.Collections.frequency(takers, phone(r))));
        }
        return out;
    }

    /** 领店铺券：未领完且本人未到领取上限时，券加到本人的券里，用于该店铺（按商家名匹配）。 */
    private Object claimVoucher(Req r) {
        JsonObject v = find("shopVouchers", "id", need(r, "voucherId"));
        if (v == null) throw new ApiError("50404", "优惠券不存在");
        List<String> takers = voucherClaims.computeIfAbsent(s(v, "id"), k -> new ArrayList<String>());
        if (takers.size() >= v.get("issuedQuantity").getAsInt()) throw new ApiError("50005", "优惠券已领完");
        if (java.util.Collections.frequency(takers, phone(r)) >= v.get("receiveQuantity").getAsInt()) throw new ApiError("50006", "已达领取上限");
        takers.add(phone(r));
        addVoucher(r, s(v, "name"), v.get("money").getAsDouble(), v.get("typeObj"), v.get("endDate"), s(shop(s(v, "shopId")), "organizationName"),
                s(v, "consumptionAmount"));
        return "领取成功";
    }

    /** 兑换码：种子里的码各可兑换一次。 */
    private Object exchangeVoucher(Req r) {
        JsonObject voucher = find("voucherCodes", "code", r.p("voucherCode"));
        if (voucher == null) throw new ApiError("50001", "兑换码无效");
        if (!exchangedCodes.add(r.p("voucherCode"))) throw new ApiError("50002", "兑换码已被使用");
        JsonObject v = voucher.getAsJsonObject("voucher");
        // 码的 type（VoucherExchangeResultDialog：4 满减、5 代金、6 次数，1 同代金、2 同满减）换成券列表的 1 满减、2 代金、3 次数。
        int kind = new int[] {0, 2, 1, 0, 1, 2, 3}[v.get("type").getAsInt()];
        addVoucher(r, s(v, "voucherName"), v.get("money").getAsDouble(), obj("typeNum", kind, "typeName", new String[] {"", "满减券", "代金券", "次数券"}[kind]), v.get("endDate"),
                s(v, "venueName"), s(v, "consumptionAmount"));
        push(phone(r), "收到赠券", s(v, "venueName") + "赠送您一张" + s(v, "voucherName"), "voucher_send", "");
        return v;
    }

    /** 给本人加一张未使用的券：venueName 为可用的场馆或商家，null 为不限。 */
    private void addVoucher(Req r, String name, double money, JsonElement typeObj, JsonElement endDate, String venueName, String consumptionAmount) {
        myVouchers(r).add(obj("id", "uv" + (++seq), "name", name, "money", money, "typeObj", typeObj, "useRangeType", 1, "endDate", endDate,
                "status", 0, "venueName", venueName, "consumptionAmount", consumptionAmount, "receiveTime", System.currentTimeMillis()));
    }

    /** 每人的优惠券（兑换所得），status 0 未使用、1 已使用；searchType 0 未使用、1 已使用、2 已过期。 */
    private final Map<String, List<JsonObject>> vouchers = new HashMap<>();

    private List<JsonObject> myVouchers(Req r) {
        if (!vouchers.containsKey(phone(r))) vouchers.put(phone(r), new ArrayList<JsonObject>());
        return vouchers.get(phone(r));
    }

    private List<JsonObject> myVouchers(Req r, int searchType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : myVouchers(r)) {
            boolean expired = v.get("endDate").getAsLong() < System.currentTimeMillis();
            int state = v.get("status").getAsInt() == 1 ? 1 : expired ? 2 : 0;
            if (state == searchType) out.add(v);
        }
        return out;
    }

    /** 收到的券：本人未使用的券按场馆分组，每组 {venueId, venueName, isVenue, voucherLists}；不限场馆的券（红包）由平台（种子 platformName）赠送。 */
    private List<JsonObject> vouchersToMe(Req r) {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject v : myVouchers(r, 0)) {
            String name = s(v, "venueName") == null ? seed.get("platformName").getAsString() : s(v, "venueName");
            if (!groups.containsKey(name)) {
                JsonObject venue = find("venues", "name", name);
                groups.put(name, obj("venueId", venue == null ? null : s(venue, "id"), "venueName", name, "isVenue", venue == null ? 0 : 1, "voucherLists", new JsonArray()));
            }
            groups.get(name).getAsJsonArray("voucherLists").add(obj("id", s(v, "id"), "voucherName", s(v, "name"), "money", new java.math.BigDecimal(s(v, "money")).stripTrailingZeros().toPlainString(), "consumptionAmount", s(v, "consumptionAmount"),
                    "endDate", v.get("endDate"), "venueName", name, "isreceive", 1, "typeObj", v.get("typeObj"), "receiveTime", v.get("receiveTime")));
        }
        return new ArrayList<>(groups.values());
    }

    // ------------------------------------------------------------ 门票订单与下单可用的优惠券

    /** 场馆详情，带上该馆在售的大门票（种子 venueDoorTickets）和可办的会员卡数（种子 venueCards）。 */
    private JsonObject venueInfo(String id) {
        JsonObject v = venue(id).deepCopy();
        v.add("doorTickets", json(filter(objs("venueDoorTickets"), "venueId", id)));
        v.addProperty("cardNum", filter(objs("venueCards"), "venueId", id).size());
        return v;
    }

    /** 本单可用的券：本人未使用、未过期，场馆相符且本单金额达到最低消费。useType 2 为场次（ticketIds），3 为门票（ticketId × num）。 */
    private Object usableVouchers(Req r) {
        JsonObject info = r.body().has("useInfo") ? r.body().getAsJsonObject("useInfo") : new JsonObject();
        String venueName = null;
        double amount = 0;
        if (r.i("useType", 0) == 2 && info.has("ticketIds")) {
            for (JsonElement e : info.getAsJsonArray("ticketIds")) {
                for (JsonObject v : objs("venues")) {
                    JsonObject area = find(v.getAsJsonArray("areas"), "areaId", e.getAsString().split("\\|")[0]);
                    if (area == null) continue;
                    venueName = s(v, "name");
                    amount += area.get("price").getAsDouble();
                }
            }
        } else if (r.i("useType", 0) == 3) {
            JsonObject ticket = find("venueDoorTickets", "id", s(info, "ticketId"));
            venueName = s(ticket, "venueName");
            amount = ticket == null ? 0 : ticket.get("sellPrice").getAsDouble() * Math.max(1, info.has("num") ? info.get("num").getAsInt() : 1);
        } else if (r.i("useType", 0) == 1 && info.has("productId")) {
            // 商城：券按商品所属商家匹配，金额为规格价乘数量
            JsonObject g = goods(s(info, "productId"));
            JsonObject sku = byId(objs(g.getAsJsonArray("skuList")), s(info, "productDetailId"));
            venueName = s(g, "businessOrganizationName");
            amount = (sku == null ? g.get("priceMin") : sku.get("price")).getAsDouble() * Math.max(1, info.has("num") ? info.get("num").getAsInt() : 1);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : myVouchers(r, 0)) {
            String least = s(v, "consumptionAmount");
            boolean venue = venueName != null && (s(v, "venueName") == null || venueName.equals(s(v, "venueName")));
            if (venue && amount >= (least == null ? 0 : Double.parseDouble(least))) out.add(v);
        }
        return obj("count", out.size(), "voucherList", json(out));
    }

    /** 下单用券：须是本人未使用的券，用后标为已使用。次数券（type 3）免去一份单价，其余减去券额，最低为 0。 */
    private double useVoucher(Req r, String id, double total, double unitPrice) {
        if (id == null || id.isEmpty()) return total;
        JsonObject v = byId(myVouchers(r), id);
        if (v == null || v.get("status").getAsInt() != 0) throw new ApiError("50003", "优惠券不可用");
        v.addProperty("status", 1);
        boolean times = v.getAsJsonObject("typeObj").get("typeNum").getAsInt() == 3;
        return Math.max(0, total - (times ? unitPrice : v.get("money").getAsDouble()));
    }

    private static double cheapest(JsonArray details) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : details) min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
        return min;
    }

    /** 门票下单：sellNum 张，库存 -1 为不限。待付款 15 分钟；用券后为 0 元的直接算已付款（payStatus 1）。 */
    private Object addTicketOrder(Req r) {
        JsonObject ticket = find("venueDoorTickets", "id", need(r, "ticketId"));
        if (ticket == null) throw new ApiError("20404", "门票不存在");
        int num = r.i("sellNum", 0);
        int stock = ticket.get("stock").getAsInt();
        if (num <= 0 || stock != -1 && num > stock) throw new ApiError("20005", "购买数量无效");
        double price = ticket.get("sellPrice").getAsDouble();
        double total = useVoucher(r, r.p("voucherId"), price * num, price);
        if (stock != -1) ticket.addProperty("stock", stock - num);
        long now = System.currentTimeMillis();
        String orderNo = "TO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now) + (++seq);
        JsonObject info = ticket.deepCopy();
        info.addProperty("ticketId", s(ticket, "id"));
        info.addProperty("orderNo", orderNo);
        info.addProperty("sellNum", num);
        info.addProperty("createTime", now);
        info.addProperty("mobilePhone", phone(r));
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", 3, "orderName", s(ticket, "ticketName"), "venueId", s(ticket, "venueId"),
                "venueName", s(ticket, "venueName"), "facePrice", String.valueOf(price * num), "totalPrice", String.valueOf(total), "phone", phone(r),
                "createTime", now, "ticketInfo", info, "_user", phone(r), "_deadline", now + PAY_WINDOW, "_tickets", new JsonArray());
        order.add("detailList", json(java.util.Collections.singletonList(obj("orderNo", orderNo, "areaName", s(ticket, "ticketName"),
                "areaTypeName", s(ticket, "sportName"), "price", price, "startTime", now, "endTime", ticket.get("termOfValidityEnd")))));
        setStatus(order, 0, "待付款", 1, 4);
        if (total == 0) setStatus(order, 2, "待使用", 8);
        orders.put(orderNo, order);
        return obj("orderNo", orderNo, "payStatus", total == 0 ? 1 : 0);
    }

    private JsonObject user(String account) {
        for (JsonObject u : users.values()) if (account != null && account.equals(s(u, "account"))) return u;
        throw new ApiError("10004", "用户不存在");
    }

    /** 关注："关注者手机号|被关注者账号"（账号即手机号）。 */
    private final Set<String> follows = new HashSet<>();

    private Object care(Req r, boolean add) {
        String account = s(user(need(r, "account")), "mobilePhone");
        if (add && account.equals(phone(r))) throw new ApiError("30001", "不能关注自己");
        if (add && blocked(account).contains(phone(r))) throw new ApiError("30002", "对方已将你拉黑");
        if (add) blocked(phone(r)).remove(account);
        boolean changed = add ? follows.add(phone(r) + "|" + account) : follows.remove(phone(r) + "|" + account);
        // 被关注的人收到一条消息，打开关注者的主页（成了互相关注时为新的好友；关系页 relation_list 只列 CP、师徒）
        boolean each = follows.contains(account + "|" + phone(r));
        if (add && changed) push(account, each ? "新的好友" : "新的关注", s(r.user, "nickname") + (each ? "和你互相关注了" : "关注了你"), "user_detail", phone(r));
        return changed ? (add ? "关注成功" : "已取消关注") : (add ? "已关注" : "未关注");
    }

    /** 他关注的人（follows 里的条目是 "关注者|被关注者"）。 */
    private Set<String> cares(String phone) {
        Set<String> out = new java.util.LinkedHashSet<>();
        for (String f : follows) if (f.startsWith(phone + "|")) out.add(f.substring(phone.length() + 1));
        return out;
    }

    private Set<String> fans(String phone) {
        Set<String> out = new java.util.LinkedHashSet<>();
        for (String f : follows) if (f.endsWith("|" + phone)) out.add(f.substring(0, f.indexOf('|')));
        return out;
    }

    private Set<String> blocked(String phone) {
        if (!blacklists.containsKey(phone)) blacklists.put(phone, new java.util.LinkedHashSet<String>());
        return blacklists.get(phone);
    }

    /** 用户列表 {result: [...]}，care 表示当前用户是否已关注。 */
    private JsonObject careList(Req r, Collection<String> phones, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (String p : phones) {
            JsonObject u = users.get(p).deepCopy();
            u.addProperty("care", cares(viewer).contains(p));
            out.add(u);
        }
        return obj("result", page(r, out).data);
    }

    /** eachCare：看自己时为 null，互相关注 1，我关注了对方 0，未关注 2。 */
    private Object userDetail(Req r) {
        JsonObject u = user(r.p("account"));
        String p = s(u, "mobilePhone");
        Integer each = r.user == null || p.equals(phone(r)) ? null : !cares(phone(r)).contains(p) ? 2 : cares(p).contains(phone(r)) ? 1 : 0;
        return obj("userInfo", u, "eachCare", each, "caredCount", fans(p).size(), "myCareCount", cares(p).size(),
                "userShowCount", filter(posts, "author", p).size());
    }

    /** 个人资料：昵称、性别、生日、城市、签名存在用户上；职业、情感、身材、标签、运动按手机号存这里。 */
    private final Map<String, JsonObject> profiles = new HashMap<>();

    private JsonObject profileOf(String phone) {
        if (!profiles.containsKey(phone)) {
            profiles.put(phone, obj("occupation", "", "emotional", "", "tagList", new JsonArray(), "sportTypeList", new JsonArray()));
        }
        return profiles.get(phone);
    }

    private Object personalProfile(Req r) {
        JsonObject out = obj("nickName", s(r.user, "nickname"), "mobilePhone", s(r.user, "mobilePhone"), "city", s(r.user, "city"),
                "personalSign", s(r.user, "personalSign"), "gender", r.user.get("gender"), "birthday", r.user.get("birthday"));
        for (Map.Entry<String, JsonElement> e : profileOf(phone(r)).entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** 某人的性格页：本人保存过的职业、情感、运动、标签与身材，生日取自用户。 */
    private Object personality(Req r) {
        JsonObject u = user(r.p("account")), p = profileOf(s(u, "mobilePhone"));
        JsonArray sportIds = new JsonArray(), tagNames = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("sportTypeList")) sportIds.add(s(e.getAsJsonObject(), "val"));
        for (JsonElement e : p.getAsJsonArray("tagList")) tagNames.add(s(e.getAsJsonObject(), "tagName"));
        return obj("occupation", s(p, "occupation"), "emotional", s(p, "emotional"), "sportIds", sportIds, "tagNames", tagNames,
                "bmiInfo", p.get("bmiInfo"), "birthday", u.get("birthday"));
    }

    /** 整体保存：已有标签按 tagId、新标签按 tagNames（最多 3 个），运动按 sportIds。 */
    private Object savePersonalProfile(Req r) {
        JsonObject b = r.body(), p = profileOf(phone(r));
        if (b.has("nickName") && s(b, "nickName").trim().isEmpty()) throw new ApiError("40001", "昵称不能为空");
        String[][] userKeys = {{"nickName", "nickname"}, {"city", "city"}, {"personalSign", "personalSign"}, {"gender", "gender"}, {"birthday", "birthday"}};
        for (String[] k : userKeys) if (b.has(k[0])) r.user.add(k[1], b.get(k[0]));
        for (String k : new String[]{"occupation", "emotional", "bmiInfo"}) if (b.has(k)) p.add(k, b.get(k));
        if (b.has("tagId") || b.has("tagNames")) {
            JsonArray tags = new JsonArray();
            if (b.has("tagId")) for (JsonElement id : b.getAsJsonArray("tagId")) tags.add(find("profileTags", "id", id.getAsString()));
            if (b.has("tagNames")) for (JsonElement name : b.getAsJsonArray("tagNames")) tags.add(obj("tagName", name.getAsString()));
            if (tags.size() > 3) throw new ApiError("40001", "最多选择三个标签");
            p.add("tagList", tags);
        }
        if (b.has("sportIds")) {
            JsonArray sports = new JsonArray();
            for (JsonElement id : b.getAsJsonArray("sportIds")) sports.add(obj("val", id.getAsString(), "comment", s(find("sportTypes", "id", id.getAsString()), "name")));
            p.add("sportTypeList", sports);
        }
        return "保存成功";
    }

    /** 关系（CP、师徒）：对方发来申请 status 0，同意 1，拒绝 2（不再列出）；种子 relations 里 from 申请、to 受邀。 */
    private List<JsonObject> relations;

    private List<JsonObject> relations() {
        if (relations == null) relations = objs("relations");
        return relations;
    }

    private Object relationList(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject rel : relations()) {
            boolean toMe = phone(r).equals(s(rel, "to"));
            int status = rel.get("status").getAsInt();
            if (status == 2 || !(toMe || phone(r).equals(s(rel, "from")) && status == 1)) continue;
            JsonObject v = users.get(s(rel, toMe ? "from" : "to")).deepCopy();
            v.add("id", rel.get("id"));
            v.add("status", rel.get("status"));
            v.add("relationType", rel.get("relationType"));
            out.add(v);
        }
        return obj("result", out);
    }

    private Object affirmRelation(Req r) {
        JsonObject rel = byId(filter(relations(), "to", phone(r)), need(r, "id"));
        if (rel == null || rel.get("status").getAsInt() != 0) throw new ApiError("40404", "申请不存在");
        int status = r.i("status", 0);
        if (status != 1 && status != 2) throw new ApiError("40001", "参数错误");
        rel.addProperty("status", status);
        return status == 1 ? "已同意" : "已拒绝";
    }

    private Object removeRelation(Req r) {
        String other = s(user(need(r, "account")), "mobilePhone");
        for (JsonObject rel : relations()) {
            boolean pair = phone(r).equals(s(rel, "to")) && other.equals(s(rel, "from")) || phone(r).equals(s(rel, "from")) && other.equals(s(rel, "to"));
            if (pair && rel.get("status").getAsInt() == 1 && String.valueOf(rel.get("relationType")).equals(r.p("type"))) {
                relations.remove(rel);
                return "已解除关系";
            }
        }
        throw new ApiError("40404", "关系不存在");
    }

    /** 推荐（nickname 为 null；type 1 热门按粉丝数、2 活跃按最近登录）或按昵称找用户：不含自己和拉黑的人。 */
    private Object findUsers(Req r, String nickname) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            String p = s(u, "mobilePhone");
            if (p.equals(phone(r)) || blocked(phone(r)).contains(p) || s(u, "nickname").isEmpty()) continue;
            if (nickname != null && !s(u, "nickname").contains(nickname)) continue;
            JsonObject o = u.deepCopy();
            o.addProperty("cared", cares(phone(r)).contains(p) ? 1 : 0);
            o.addProperty("count", fans(p).size());
            o.addProperty("lastLoginTime", lastLogins.getOrDefault(p, 0L));
            o.addProperty("sysLoginTime", System.currentTimeMillis());
            out.add(o);
        }
        String key = r.i("type", 1) == 2 ? "lastLoginTime" : "count";
        if (nickname == null) out.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
        return page(r, out).data;
    }

    /** 对象加上一个字段后返回自身。 */
    private static JsonObject with(JsonObject o, String key, Object value) {
        o.add(key, json(value));
        return o;
    }

    /** 每个用户的积分，首次查询时取种子里的初始值。 */
    private int points(Req r) {
        return points(phone(r));
    }

    private int points(String phone) {
        if (!points.containsKey(phone)) points.put(phone, seed.get("pointsStart").getAsInt());
        return points.get(phone);
    }

    /** 积分兑换：积分不足时拒绝；成功时扣除所需积分，记一条明细和一件礼品（我的礼品里 type 2 为兑换所得，1 为抽奖大奖）。 */
    private Object exchangePoints(Req r) {
        JsonObject goods = find("pointGoods", "id", need(r, "id"));
        if (goods == null) throw new ApiError("80404", "兑换商品不存在");
        int cost = goods.get("acc").getAsInt();
        if (points(r) < cost) throw new ApiError("80001", "积分不足");
        points.put(phone(r), points(r) - cost);
        long now = System.currentTimeMillis();
        pointBills.add(0, obj("name", "兑换" + s(goods, "description"), "type", 2, "acc", cost, "createTime", now, "_user", phone(r)));
        String code = goods.get("type").getAsInt() == 1 ? "EX" + (++seq) : "";
        JsonObject gift = obj("id", "gr" + (++seq), "giftId", s(goods, "id"), "description", s(goods, "description"), "acc", cost,
                "imgUrl", s(goods, "imgUrl"), "validity", 0, "exchangeTime", now, "couponCode", code, "_user", phone(r), "_type", "2");
        gifts.add(0, gift);
        return obj("exchangeBean", goods, "exchangeRecordBean", obj("id", s(gift, "id"), "exchangeId", s(goods, "id"), "couponCode", code));
    }

    // ------------------------------------------------------------ 工具

    private static String phone(Req r) {
        return r.user == null ? "" : s(r.user, "mobilePhone");
    }

    private static String need(Req r, String name) {
        String v = r.p(name);
        if (v == null || v.isEmpty()) throw new ApiError("10001", "缺少参数 " + name);
        return v;
    }

    /** 第 pageNo 页（从 0 开始），每页 pageSize 条（默认 20）。 */
    private static Page page(Req r, List<JsonObject> all) {
        int size = r.i("pageSize", 20);
        if (size <= 0) size = 20;
        long from = Math.min((long) Math.max(0, r.i("pageNo", 0)) * size, all.size());
        long to = Math.min(from + size, all.size());
        return new Page(json(all.subList((int) from, (int) to)), all.size());
    }

    private List<JsonObject> objs(String seedName) {
        return objs(seed.getAsJsonArray(seedName));
    }

    private static List<JsonObject> objs(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String seedName, String key, String value) {
        return find(seed.getAsJsonArray(seedName), key, value);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objs(array)) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (id != null && id.equals(s(o, "id"))) return o;
        return null;
    }

    /** 场次表里某块场地下 id 为 ticketId 的场次。 */
    private static JsonObject byId(JsonArray monitors, String areaId, String ticketId) {
        JsonObject area = find(monitors, "areaId", areaId);
        JsonObject ticket = area == null ? null : find(area.getAsJsonArray("ticketList"), "ticketId", ticketId);
        if (ticket == null) throw new ApiError("20003", "场次无效");
        return ticket;
    }

    private JsonArray byIds(String seedName, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = find(seedName, "id", id.getAsString());
            if (o != null) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (value == null || value.isEmpty() || value.equals(s(o, key))) out.add(o);
        return out;
    }

    private static List<JsonObject> filterContains(List<JsonObject> list, String key, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (text == null || text.isEmpty() || String.valueOf(s(o, key)).contains(text)) out.add(o);
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], json(keyValues[i + 1]));
        return o;
    }

    static JsonElement json(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) array.add(json(item));
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }
}
