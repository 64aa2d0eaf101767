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
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Set<String> bookedTickets = new HashSet<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final List<JsonObject> articleComments = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Set<String> collections = new HashSet<>();
    private final Set<String> signedIn = new HashSet<>();
    private final Map<String, JsonObject> stepTargets = new HashMap<>();
    /** 每人每天的步数：手机号 -> 日期(yyyy-MM-dd) -> 步数。 */
    private final Map<String, Map<String, Long>> daySteps = new HashMap<>();
    /** 上传的跑步(type 1)、骑行(type 2)记录，带 id、userId(手机号)、createTime。 */
    private final List<JsonObject> sportRecords = new ArrayList<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();

    ApiRoutes(ApiServer server) throws Exception {
        this.server = server;
        this.seed = server.loadSeed();
        for (JsonObject u : objs("users")) {
            JsonObject info = u.getAsJsonObject("info");
            users.put(s(info, "mobilePhone"), info);
            passwords.put(s(info, "mobilePhone"), s(u, "password"));
        }
        long now = System.currentTimeMillis();
        for (JsonObject p : objs("posts")) {
            JsonObject post = p.deepCopy();
            post.addProperty("createTime", now - (posts.size() + 1) * 3600 * 1000L);
            posts.add(post);
        }
        register();
    }

    private void register() {
        ApiServer s = server;
        // 启动页、首页、商城、我的、运动
        s.on("POST content/apiAdvice/current", OPEN, r -> seed.get("advice"));
        s.on("GET user/veAgreement/agreementUpdateTime/{type}", OPEN, r -> seed.getAsJsonObject("agreementTimes").get(r.p("type")));
        s.on("GET venue/chnArea/isOpenCity", OPEN, r -> find("cities", "name", r.p("name")) != null);
        s.on("GET venue/chnArea/getCitys", OPEN, r -> seed.get("cities"));
        s.on("GET venue/chnArea/getHomeOpenCitys", OPEN, r -> seed.get("cities"));
        s.on("POST user/user/refresh_token", AUTH, r -> r.token);
        s.on("POST operation/coupon/getIndexYhqShow", AUTH, r -> new JsonObject());
        s.on("POST operation/coupon/removeIndexYhqShow", AUTH, r -> 1);
        s.on("POST operation/coupon/getUsableVoucher", AUTH, r -> obj("count", 0, "voucherList", new JsonArray()));
        s.on("GET operation/coupon/getCanReceiveVoucherList", OPEN, r -> new JsonArray());
        s.on("GET content/banner/homebanner/list", OPEN, r -> seed.get("homeBanners"));
        s.on("POST content/appVersion/homePageSearch/v2", OPEN, r -> modules("homeModules"));
        s.on("POST mall/banner/base", OPEN, r -> seed.get("shopBanners"));
        s.on("POST mall/banner/getMallBannerList", OPEN, r -> seed.get("shopBanners"));
        s.on("POST mall/home/queryShoppingHomeInfo", OPEN, r -> modules("shopModules"));
        s.on("GET user/bmi/appMyTabInfo", AUTH, this::myTabInfo);
        s.on("POST notice/ve_push", AUTH, r -> obj("matchPushCount", 0, "societyPushCount", 0, "totalCount", 0, "otherPushCount", 0));
        s.on("GET society/veSign/signStatus", AUTH, r -> obj("status", signedIn.contains(phone(r)) ? 1 : 0));
        s.on("PUT society/veSign/sign", AUTH, r -> signedIn.add(phone(r)) ? "签到成功" : "今日已签到");
        s.on("GET step/selectTarget", OPEN, this::getStepTargets);
        s.on("POST step/updateTarget", AUTH, this::updateStepTarget);
        s.on("POST step/insertTarget", AUTH, r -> "success");
        s.on("POST step/synDataDay", AUTH, this::syncStepDays);
        s.on("POST step/synDataTime", AUTH, this::addSportRecord);
        s.on("GET step/selectSysEndDate", AUTH, this::lastStepDay);
        s.on("GET step/selectDayByNowTime", OPEN, r -> obj("dayBean", stepDay(r, today()), "targetBeans", getStepTargets(r)));
        s.on("GET step/selectDayByDataTime", AUTH, r -> stepDays(r, r.i("type", 1), r.i("pageSize", 1000)));
        s.on("GET step/selectTime", AUTH, r -> filter(filter(sportRecords, "userId", phone(r)), "type", need(r, "type")));
        s.on("GET step/selectMonth", AUTH, this::stepMonths);
        s.on("GET step/selectTimeDetails", AUTH, r -> byId(filter(sportRecords, "userId", phone(r)), need(r, "id")));
        s.on("GET step/selectTotal", AUTH, this::stepTotal);
        s.on("GET step/donation/getStatus", OPEN, r -> 0);
        s.on("POST society/veTask/getVeTaskByShare", AUTH, r -> "success");
        // 账号
        s.on("GET user/system/publickey", OPEN, r -> obj("modulus", server.publicModulus(), "publicKey", server.publicExponent()));
        s.on("GET user/user/checkRegister", OPEN, r -> !users.containsKey(r.p("mobile")) ? 1 : passwords.get(r.p("mobile")) == null ? 2 : 3);
        s.on("POST user/captcha/getCaptcha", OPEN, r -> ApiServer.PNG_BASE64);
        s.on("POST user/captcha/userRegister2", OPEN, this::sendCode);
        s.on("POST user/validate/quickLoginSendShortCode", OPEN, this::sendCode);
        s.on("POST user/validate/userFindPassword2", OPEN, this::sendCode);
        s.on("POST user/validate/userLoginBind2", OPEN, this::sendCode);
        s.on("POST user/user/login", OPEN, this::loginWithPassword);
        s.on("PUT user/user/quickLogin", OPEN, this::quickLogin);
        s.on("PUT user/user/register", OPEN, this::registerAccount);
        s.on("POST user/user/passwordForget", OPEN, this::forgetPassword);
        s.on("POST user/user/loginout", AUTH, r -> obj("account", tokens.remove(r.token)));
        s.on("GET user/user/getInfo", AUTH, r -> r.user);
        s.on("POST user/user/infoUpdate2", AUTH, this::updateUserInfo);
        s.on("GET user/user/checkPW", AUTH, r -> passwords.get(phone(r)) == null ? 0 : 1);
        s.on("POST user/validate/getFirstValidate", OPEN, r -> codes.containsKey(r.p("mobilePhone")) ? "1" : "0");
        s.on("POST user/sliderblock/login", OPEN, r -> "ct" + (++seq));
        s.on("POST user/sliderblock/getFormImage", OPEN, r -> obj("img1", ApiServer.PNG_BASE64, "img2", ApiServer.PNG_BASE64, "formId", "f" + (++seq)));
        s.on("POST user/sliderblock/checkImage", OPEN, r -> need(r, "formId").startsWith("f") ? "v" + (++seq) : null);
        s.on("POST user/user/checkCaptcha", OPEN, r -> { checkCode(r.p("mobilePhone"), r.p("captcha")); verified.add(r.p("mobilePhone")); return "验证成功"; });
        s.on("POST user/user/homePageUpdatePassword", OPEN, this::setPassword);
        s.on("POST user/user/passwordUpdate", AUTH, this::updatePassword);
        s.on("GET user/user/getBingInfo", AUTH, r -> new JsonArray());
        s.on("GET user/cancellation/getCancellationInfo", AUTH, r -> cancelling.contains(phone(r)) ? obj("status", 0) : null);
        s.on("POST user/cancellation/cancelAccount", AUTH, r -> cancelling.add(phone(r)) ? "已提交注销申请" : "注销审核中");
        // 场馆
        s.on("GET venue/venueSportsType/findAllSportTypeByVenueId", OPEN, r -> seed.get("sportTypes"));
        s.on("GET venue/areaType/queryVenueAreaType", OPEN, r -> seed.get("sportTypes"));
        s.on("POST venue/venue/searchVenueList", OPEN, r -> page(r, searchVenues(r)));
        s.on("POST venue/venue/searchVenueListByRange", OPEN, r -> searchVenues(r));
        s.on("GET venue/venue/getVenueInfo/{venueId}", OPEN, r -> venue(r.p("venueId")));
        s.on("GET venue/areaTicket/getTicketNum", OPEN, this::ticketSports);
        s.on("GET venue/ticket/queryRecentTicketCount", OPEN, this::recentTickets);
        s.on("POST venue/ticket/queryAreaMonitor", OPEN, r -> sessions(venue(r.p("venueId")), r.p("sportId"), r.p("date")));
        s.on("GET venue/veReferee/hasReferee/{venueId}/{sportId}", OPEN, r -> obj("hasReferee", "0", "price", "0"));
        s.on("GET judge/venueJudge/judgeCount", OPEN, r -> obj("count", 0));
        s.on("POST judge/venueJudge/getVenueJudge2", OPEN, r -> obj("countJudge", 0, "goodComment", new JsonArray(), "lableJudge", new JsonArray()));
        s.on("POST judge/venueJudge/venueJudgeList2", OPEN, r -> obj("goodComment", new JsonArray()));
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
        s.on("POST order/pay/getPayMethod/{orderNo}", AUTH, this::payMethod);
        s.on("POST order/veorder/onLinePay/{orderNo}/{payType}", AUTH, this::onlinePay);
        s.on("GET order/veorder/paystatus/{orderNo}", AUTH, r -> isPaid(order(r)) ? 1 : 0);
        s.on("GET userorder/{orderNo}/paystatus", AUTH, r -> isPaid(order(r)) ? 1 : 0);
        // 帖子与评论
        s.on("GET society/userShow/getsAll", OPEN, r -> postPage(r, posts));
        s.on("GET society/userShow/hotGets", OPEN, r -> postPage(r, hotPosts()));
        s.on("GET society/userShow/nearGets", OPEN, r -> postPage(r, posts));
        s.on("GET society/userShow/careGets", AUTH, r -> postPage(r, new ArrayList<JsonObject>()));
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
        s.on("PUT society/userShowComment/callBack", OPEN, r -> "success");
        s.on("GET society/userShowCommentReply/gets", OPEN, r -> replyPage(r));
        s.on("PUT society/userShowCommentReply/add", AUTH, this::addReply);
        s.on("DELETE society/userShowCommentReply/delete", AUTH, r -> remove(replies, own(byId(replies, r.p("id")), r)));
        s.on("GET society/userComplaint/typeGets", OPEN, r -> json(java.util.Arrays.asList(obj("id", "1", "name", "广告"), obj("id", "2", "name", "色情"), obj("id", "3", "name", "辱骂"), obj("id", "4", "name", "其他"))));
        s.on("POST society/userComplaint/addUserShowComplaint", AUTH, this::addReport);
        // 资讯
        s.on("GET content/article/type/list", OPEN, r -> seed.get("articleTypes"));
        s.on("GET content/banner/banner/list", OPEN, r -> seed.get("articleBanners"));
        s.on("POST content/article/find/list", OPEN, r -> page(r, filter(objs("articles"), "typeId", r.p("typeId"))));
        s.on("GET content/article/info/{id}", OPEN, this::articleDetail);
        s.on("GET content/article/findArticleUrl", OPEN, r -> obj("shareUrl", server.hostUrl() + "h5/article/" + s(article(r.p("id")), "id"),
                "detailUrl", server.hostUrl() + "h5/article/" + s(article(r.p("id")), "id")));
        s.on("POST content/article/getCommentList", OPEN, r -> page(r, filter(articleComments, "articleId", r.p("id"))));
        s.on("POST content/article/judge", AUTH, this::addArticleComment);
        // 商城
        s.on("GET mall/productType/queryAllFirstType", OPEN, r -> seed.get("productTypes"));
        s.on("GET mall/sportType/selectAll/v2", OPEN, r -> seed.get("mallSportTypes"));
        s.on("GET mall/enum/listProductBusinessStatus", OPEN, r -> new JsonArray());
        s.on("POST mall/product/listSearchProduct/v2", OPEN, this::searchGoods);
        s.on("GET mall/product/getMallProductInfo/v2", OPEN, r -> goods(r.p("productId")));
        s.on("POST mall/product/getMallProductDetail", OPEN, r -> new JsonArray());
        s.on("GET mall/userCollection/isCollection", OPEN, r -> obj("isCollection", 0));
        s.on("POST mall/shop/serchShopList/v2", OPEN, r -> page(r, filterContains(objs("shops"), "shopName", r.p("shopName"))));
        s.on("GET mall/shop/serchShopDetails/v2", OPEN, r -> shop(r.p("shopId")));
        s.on("GET mall/home/jumpLayout/v2", OPEN, r -> 1);
        s.on("POST mall/product/mallProductPurchaseValidate/v2", OPEN, this::validatePurchase);
        s.on("POST order/mallOrder/submit", AUTH, this::submitMallOrder);
        s.on("POST mall/userCollection/add/v2", AUTH, r -> collections.add(phone(r) + "|" + goods(need(r, "productId")).get("id").getAsString()) ? "收藏成功" : "已收藏");
        s.on("DELETE mall/userCollection/cancel/v2", AUTH, r -> collections.remove(phone(r) + "|" + r.p("productId")) ? "已取消收藏" : "未收藏");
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
        if (order != null) setStatus(order, 2, "待使用", 3);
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

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new ApiError("10008", "验证码错误");
        codes.remove(phone);
    }

    private JsonObject login(String phone) {
        String token = "tk" + (++seq) + Long.toHexString(System.nanoTime());
        tokens.put(token, phone);
        return obj("token", token, "userInfo", users.get(phone));
    }

    private JsonObject addUser(String phone, String password) {
        JsonObject info = obj("id", "u" + (++seq), "account", phone, "mobilePhone", phone, "nickname", "", "photoUrl", "",
                "city", "", "gender", -1, "type", 0, "createTime", String.valueOf(System.currentTimeMillis()));
        users.put(phone, info);
        passwords.put(phone, password);
        return info;
    }

    private Object loginWithPassword(Req r) {
        // 第三方登录与密码登录同一路径：第三方账号没有绑定手机号，按 app 的约定答 10017。
        if (r.p("uid") != null) throw new ApiError("10017", "请先绑定手机号");
        String phone = r.p("account");
        if (!users.containsKey(phone)) throw new ApiError("10004", "该账号未注册");
        String password = server.decrypt(r.p("password"));
        if (password == null || !password.equals(passwords.get(phone))) throw new ApiError("10005", "账号或密码错误");
        return login(phone);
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
        return "修改成功";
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

    private Object myTabInfo(Req r) {
        int count = 0;
        for (JsonObject o : orders.values()) if (phone(r).equals(s(o, "_user"))) count++;
        int collected = 0;
        for (String c : collections) if (c.startsWith(phone(r) + "|")) collected++;
        return obj("collectionNum", String.valueOf(collected), "voucherNum", "0", "motility", "0", "gradeName", "LV1",
                "count", String.valueOf(count), "acc", signedIn.contains(phone(r)) ? "5" : "0", "cardNum", "0");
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

    private JsonObject myTargets(Req r) {
        if (!stepTargets.containsKey(phone(r))) stepTargets.put(phone(r), seed.getAsJsonObject("stepTargets").deepCopy());
        return stepTargets.get(phone(r));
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
            out.add(v);
        }
        return out;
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
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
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
            out.add(obj("week", i == 0 ? "今天" : i == 1 ? "明天" : weeks[day.get(Calendar.DAY_OF_WEEK) - 1],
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
        String price = total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
        long now = System.currentTimeMillis();
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", 1, "orderName", s(v, "name"), "venueId", s(v, "id"),
                "venueName", s(v, "name"), "venueAddress", s(v, "address"), "facePrice", price, "totalPrice", price,
                "phone", r.p("phoneNum", phone(r)), "createTime", now, "bookDate", bookDate, "venueUserNum", 1, "hasReferee", 0,
                "refereeFee", "0", "payTypeStr", "", "detailArr", detailArr, "detailList", details,
                "_user", phone(r), "_deadline", now + PAY_WINDOW, "_tickets", ids);
        setStatus(order, 0, "待付款", 1, 4);
        orders.put(orderNo, order);
        return obj("orderNo", orderNo, "payStatus", "0");
    }

    private void setStatus(JsonObject order, int status, String text, Integer... buttons) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusStr", text);
        order.add("buttons", json(java.util.Arrays.asList(buttons)));
        if (status != 0) order.addProperty("_deadline", 0);
        if (status == 6) {
            for (JsonElement t : order.getAsJsonArray("_tickets")) bookedTickets.remove(t.getAsString());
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
        return status == 2 || status == 3;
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
            if (r.p("type") != null && r.i("type", 0) != o.get("type").getAsInt()) continue;
            r.params.put("orderNo", s(o, "orderNo"));
            int status = order(r).get("orderStatus").getAsInt();
            if (filter == 5 && status != 0 && status != 2) continue;
            if (filter == 6 && status != 4 && status != 5) continue;
            out.add(view(o));
        }
        return page(r, out);
    }

    private Object orderSummary(Req r) {
        String[][] types = {{"1", "场地"}, {"3", "门票"}, {"4", "赛事"}, {"5", "售卡"}, {"6", "储值卡"}};
        JsonArray out = new JsonArray();
        for (String[] t : types) {
            int count = 0;
            for (JsonObject o : orders.values()) {
                if (phone(r).equals(s(o, "_user")) && t[0].equals(s(o, "type"))) count++;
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

    /** 开场码：已付款的场地订单才有；没有可用订单时答空对象。 */
    private Object openSiteCode(Req r) {
        if (r.p("orderNo") == null || !orders.containsKey(r.p("orderNo"))) return new JsonObject();
        JsonObject order = order(r);
        if (!isPaid(order)) return obj("orderNo", r.p("orderNo"));
        JsonObject first = order.getAsJsonArray("detailList").get(0).getAsJsonObject();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return obj("orderNo", r.p("orderNo"), "rqCode", "QR" + r.p("orderNo"), "areaName", s(first, "areaName"),
                "ticketDate", day.format(first.get("startTime").getAsLong()), "startTime", time.format(first.get("startTime").getAsLong()),
                "endTime", time.format(first.get("endTime").getAsLong()));
    }

    private Object payMethod(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        return obj("orderNo", s(order, "orderNo"), "orderName", s(order, "orderName"), "facePrice", s(order, "facePrice"),
                "type", order.get("type"), "payTypeList", json(java.util.Arrays.asList(0, 1)), "leftTime", order.get("leftTime"),
                "cardInfo", obj("cardPayStatus", 0), "cardInfoList", new JsonArray());
    }

    /** 发起支付只给出支付参数，不改变支付状态（由测试调用 ApiServer.markPaid）。 */
    private Object onlinePay(Req r) {
        JsonObject order = order(r);
        if (order.get("orderStatus").getAsInt() != 0) throw new ApiError("30002", "订单不是待付款状态");
        String no = s(order, "orderNo");
        return obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", "prepay" + no, "mPackage", "Sign=WXPay",
                "noncestr", "n" + no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub-sign",
                "payUrl", "stub-pay-" + no + "-" + r.p("payType"), "orderNo", no);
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
                "location", r.p("location", ""), "distance", "0", "phoneModel", r.p("phoneModel", ""),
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

    /** 举报：类型与描述必填，bugType 1 帖子、3 评论、4 图片评论，tid 为被举报对象。 */
    private Object addReport(Req r) {
        need(r, "typeId");
        if (r.p("description", "").trim().isEmpty()) throw new ApiError("40001", "问题描述不能为空");
        int images = r.files.containsKey("images") ? r.files.get("images").size() : 0;
        reports.add(obj("id", "rp" + (++seq), "author", phone(r), "typeId", r.p("typeId"), "bugType", need(r, "bugType"),
                "tid", need(r, "tid"), "description", r.p("description"), "images", images));
        return "举报成功";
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
        a.addProperty("isLiked", 0);
        a.addProperty("isUseFul", 0);
        a.addProperty("isCommented", 0);
        return a;
    }

    private Object addArticleComment(Req r) {
        article(need(r, "articleId"));
        if (r.p("comment", "").trim().isEmpty()) throw new ApiError("40001", "内容不能为空");
        JsonObject u = r.user;
        String id = "ac" + (++seq);
        articleComments.add(0, obj("id", id, "articleId", r.p("articleId"), "comment", r.p("comment"), "account", s(u, "account"),
                "userId", s(u, "id"), "userName", s(u, "nickname"), "photoUrl", s(u, "photoUrl"), "createTime", System.currentTimeMillis(),
                "sysTime", System.currentTimeMillis(), "commentStatus", 0, "isUseful", 0, "commentCount", 0, "isEditor", 0, "isLike", 0));
        return obj("id", id);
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

    private Object searchGoods(Req r) {
        JsonObject mallSport = r.p("sportId") == null ? null : find("mallSportTypes", "inc", r.p("sportId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : filterContains(objs("goods"), "title", r.p("title"))) {
            if (r.p("shopId") != null && !r.p("shopId").equals(s(g, "shopId"))) continue;
            if (r.p("firstTypeId") != null && !r.p("firstTypeId").equals(s(g, "type"))) continue;
            if (mallSport != null && !s(mallSport, "name").equals(s(g, "sportName"))) continue;
            out.add(g);
        }
        Page page = page(r, out);
        return new Page(obj("result", page.data, "list", page.data), page.total);
    }

    /** 首页与商城的模块：种子里的 venueIds/goodsIds/shopIds 展开为场馆、商品和店铺。 */
    private JsonArray modules(String name) {
        JsonArray out = new JsonArray();
        for (JsonObject m : objs(name)) {
            JsonObject module = m.deepCopy();
            if (m.has("venueIds")) module.add("venueResults", byIds("venues", m.getAsJsonArray("venueIds")));
            if (m.has("goodsIds")) module.add("productBeans", byIds("goods", m.getAsJsonArray("goodsIds")));
            if (m.has("shopIds")) {
                JsonArray shops = new JsonArray();
                for (JsonElement id : m.getAsJsonArray("shopIds")) {
                    JsonObject shop = shop(id.getAsString()).deepCopy();
                    shop.add("productBeans", json(filter(objs("goods"), "shopId", id.getAsString())));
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

    /** 商城下单：按规格价格乘数量，生成待付款订单（type 5），付款期限与场地订单相同。 */
    private Object submitMallOrder(Req r) {
        JsonObject g = goods(need(r, "productId"));
        JsonObject sku = byId(objs(g.getAsJsonArray("skuList")), need(r, "productDetailId"));
        if (sku == null) throw new ApiError("60406", "该规格已售罄");
        int num = r.i("num", 1);
        checkPurchase(r, s(g, "id"), s(sku, "common1"), String.valueOf(s(sku, "common2")), num);
        if (g.get("typeMark").getAsInt() == 3 && byId(addresses, r.p("addressId")) == null) throw new ApiError("70002", "请选择收货地址");
        double total = sku.get("price").getAsDouble() * num;
        String price = total == Math.floor(total) ? String.valueOf((long) total) : String.valueOf(total);
        String orderNo = "MO" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis()) + (++seq);
        long now = System.currentTimeMillis();
        JsonObject order = obj("id", orderNo, "orderNo", orderNo, "type", 5, "orderName", s(g, "title"), "productId", s(g, "id"),
                "productDetailId", s(sku, "id"), "num", num, "facePrice", price, "totalPrice", price, "addressId", r.p("addressId"),
                "phone", phone(r), "createTime", now, "payTypeStr", "", "_user", phone(r), "_deadline", now + PAY_WINDOW,
                "_tickets", new JsonArray());
        setStatus(order, 0, "待付款", 1, 4);
        orders.put(orderNo, order);
        return obj("orderNo", orderNo, "payStatus", 0);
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
