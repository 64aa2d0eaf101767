/*
 * Collects the server endpoint paths, full page addresses and environment hosts the app uses, as
 * static final strings on a class that cannot be instantiated. Most values are relative paths
 * meant to follow a base address, and the caller must replace brace segments such as {venueId}
 * before sending a request. resolveBaseUrl picks apiBaseUrl once, when the class is initialised,
 * and every full address built from it is fixed at that moment. Static initialisers run top to
 * bottom, so any field built from apiBaseUrl must stay below its declaration.
 */
package com.caltatia.venue.customer.constants;

import com.caltatia.venue.customer.AppConfig;
import com.caltatia.venue.customer.BuildConfig;

/**
 * <p>
 * api地址配置
 */

public final class ApiUrls {

    /**
     * The private constructor on a final class means the class only serves its static fields; it
     * cannot be instantiated or subclassed.
     */
    private ApiUrls() {
    }

    //=============================================登录注册===================================================


    /**
     * 注册
     */
    public final static String registerPath = "user/user/register";

    /**
     * 找回密码
     */
    public final static String passwordForgetPath = "user/user/passwordForget";

    /**
     * 修改密码
     */
    public final static String passwordUpdatePath = "user/user/passwordUpdate";

    /**
     * 用户协议
     */
    public final static String agreementUpdateTimePath = "user/veAgreement/agreementUpdateTime/{type}";
    /**
     * Paths in this class are relative and have no leading slash, so they resolve beneath whatever
     * apiBaseUrl holds. The trailing 2 is part of the literal route, so editing it changes which
     * endpoint is called.
     */
    public static final String captchaUserRegisterPath = "user/captcha/userRegister2";
    /**
     * validateFindPasswordPath further down uses the user/validate service for a step with a
     * similar description. This path sits under user/captcha, so the two strings address different
     * routes and are not interchangeable.
     */
    public static final String captchaUserFindPasswordPath = "user/captcha/userFindPassword2";



    //=============================================搜索功能===================================================
    /**
     * 游玩城市列表
     */
    public static final String chnAreaCitysPath = "venue/chnArea/getCitys";



    //=============================================场馆相关===================================================
    /**
     * 场馆详情
     */
    public static final String venueInfoPath = "venue/venue/getVenueInfo/{venueId}";
    /**
     * 交易入口场馆详情
     */
    public static final String ticketNumPath = "venue/areaTicket/getTicketNum";
    /**
     * 最近开闸人数
     */
    public static final String recentTicketCountPath = "venue/ticket/queryRecentTicketCount";
    /**
     * 场馆评价
     */
    public static final String venueJudgePath = "judge/venueJudge/getVenueJudge2";
    /**
     * 场馆是否收藏
     */
    public static final String userCollectionCheckPath = "venue/veUserColllection/isUserCollection";
    /**
     * 分享场馆
     */
    public static final String shareVenuePath = "operation/home/sharevenue/{osType}/{appType}/{venueId}";
    /**
     * 评价点赞
     */
    public static final String venueAttitudePath = "venuejudge/attitude";
    /**
     * 评价数量
     */
    public static final String judgeCountPath = "judge/venueJudge/judgeCount";




    //=============================================交易相关===================================================
    /**
     * 我的订单
     */
    public static final String myOrderListPath = "order/myOrder/list";




    //=============================================评价======================================================
    /**
     * 启动配置
     */
    public static final String bootStrapConfPath = "content/bootStrap/getConf";




    //=============================================个人信息===================================================
    /**
     * 个人信息
     */
    public static final String userInfoPath = "user/user/getInfo";
    /**
     * 个人资料编辑
     */
    public static final String infoUpdatePath = "user/user/infoUpdate2";
    /**
     * The caller must fill both placeholders before use. For example, replacing {osType} with a
     * and {appType} with b gives operation/home/shareapp/a/b. shareVenuePath follows the same
     * pattern and adds a third {venueId} segment.
     */
    public static final String shareAppPath = "operation/home/shareapp/{osType}/{appType}";
    /**
     * 绑定账号
     */
    public static final String bindAccountPath = "user/user/bingAccount";
    /**
     * 获取手机绑定信息
     */
    public static final String bindInfoPath = "user/user/getBingInfo";
    /**
     * 反馈类型
     */
    public static final String suggestTypePath = "judge/suggestType/getSuggestType";
    /**
     * 添加用户反馈
     */
    public static final String insertSuggestPath = "judge/userSuggest/insertApi";
    /**
     * 取消绑定
     */
    public static final String unBindAccountPath = "user/user/unBingAccount";


    //=============================h5area=================================
    public static final String sportsH5MatchBase = "sports_h5/match/";
    /**
     * 用户秀明细
     */
    public static final String userShowGetPath = "society/userShow/get";
    /**
     * 评论列表
     */
    public static final String userShowCommentGetsPath = "society/userShowComment/gets";
    /**
     * 添加评论
     */
    public static final String userShowCommentAddPath = "society/userShowComment/add";
    /**
     * 评论点赞
     */
    public static final String userShowCommentAddLikePath = "society/userShowComment/addLike";
    /**
     * 取消评论点赞
     */
    public static final String userShowCommentDelLikePath = "society/userShowComment/delLike";
    /**
     * 删除评论
     */
    public static final String userShowCommentDeletePath = "society/userShowComment/delete";
    /**
     * 回复列表
     */
    public static final String userShowCommentReplyGetsPath = "society/userShowCommentReply/gets";
    /**
     * 添加回复
     */
    public static final String userShowCommentReplyAddPath = "society/userShowCommentReply/add";
    /**
     * 删除回复
     */
    public static final String userShowCommentReplyDeletePath = "society/userShowCommentReply/delete";
    /**
     * 其他用户主页
     */
    public static final String userDetailPath = "user/user/userDitail/{account}";
    /**
     * 我的二维码
     */
    public static final String qrCodePath = "user/user/getQRcode";
    /**
     * 个人简介
     */
    public static final String personalProfilePath = "user/user/personalprofile";
    /**
     * 获取标签
     */
    public static final String tagsPath = "user/tag/tags";
    /**
     * 心情列表
     */
    public static final String emotionalListPath = "user/bmi/emotionallist";
    /**
     * 添加标签
     */
    public static final String insertTagPath = "user/tag/insertTag";
    /**
     * 性格标签列表
     */
    public static final String personalityTagPath = "user/tag/personality/{account}";
    /**
     * 获取运动类型
     */
    public static final String findAllSportTypePath = "venue/venueSportsType/findAllSportType";
    /**
     * 体型列表
     */
    public static final String figureListPath = "user/bmi/figurelist";
    /**
     * 获取用户七日足迹列表
     */
    public static final String motilityListPath = "society/veAccBill/motilityList";
    /**
     * 点亮动力
     */
    public static final String taskListPath = "society/veTask/tasklist";
    /**
     * 动力明细
     */
    public static final String accListPath = "society/veAccBill/accList";
    /**
     * 等级进度
     */
    public static final String levelDetailPath = "society/veGrade/levelDetail";
    /**
     * 获取我关注的
     */
    public static final String myCareGetsPath = "society/userCare/myCareGets";
    /**
     * 获取关注我的
     */
    public static final String careMeGetsPath = "society/userCare/careMeGets";
    /**
     * 获取彼此关注的
     */
    public static final String eachOtherGetsPath = "society/userCare/eachOtherGets";
    /**
     * 获取黑名单
     */
    public static final String userBlackListGetsPath = "/society/userBlackList/gets";
    /**
     * 场馆数据概览
     */
    public static final String areaBookingInfoPath = "venue/areaRentInfo/getAreaBookingInfo4App";
    /**
     * 监控区域列表
     */
    public static final String queryAreaMonitorPath = "venue/ticket/queryAreaMonitor";
    /**
     * 确认下单
     */
    public static final String confirmAreaOrderPath = "venue/areaRentInfo/confirmOrder";
    /**
     * 微信支付预付款
     */
    public static final String retPrepayIdPath = "pay/order/retprepayid";
    /**
     * 支付宝支付
     */
    public static final String alipayRetAllPath = "pay/order/alipayretall";
    /**
     * 微信-支付宝支付状态
     */
    public static final String orderPayStatusPath = "userorder/{orderNo}/paystatus";
    /**
     * 我的场馆预约
     */
    public static final String queryBusinessOrderPath = "order/besinessUserOrder/queryBusinessOrder";
    /**
     * 场馆预约订单详情
     */
    public static final String orderDetailPath = "order/myOrder/detail/{orderNo}";
    /**
     * 取消预约订单
     */
    public static final String cancelOrderPath = "order/veOrder/cancel/{orderNo}";
    /**
     * 手机号验证码登陆
     */
    public static final String userLoginBindPath = "user/captcha/userLoginBind2";
    /**
     * 绑定手机号
     */
    public static final String mobileBindPath = "user/user/mobileBind";
    /**
     * 场馆时间点详情
     */
    public static final String orderTimeInfoPath = "order/userorder/getTimeInfo";
    /**
     * 发布评价
     */
    public static final String insertVenueJudgePath = "judge/venueJudge/insertVenueJudge2";
    /**
     * 场馆使用说明
     */
    public static final String usingModelPath = "venue/usingModel/{venueId}";
    /**
     * IM签名
     */
    public static final String imSignPath = "society/im/getSign";

    //==============================h5================================
    public static final String activitiesSharePath = "activities2/share/";

    /**
     * Like activitiesSharePath, this ends in a slash, so appending an identifier yields
     * veMatch/share/ followed by that identifier. Neither is joined to apiBaseUrl here, so the
     * caller also supplies the host part.
     */
    public static final String veMatchSharePath = "veMatch/share/";
    /**
     * 发表用户秀
     */
    public static final String userShowAddPath = "society/userShow/add";
    /**
     * 删除用户秀
     */
    public static final String userShowDeletePath = "society/userShow/delete";
    /**
     * 获取我关注的用户的秀
     */
    public static final String userShowCareGetsPath = "society/userShow/careGets";
    /**
     * 获取热门用户秀
     */
    public static final String userShowHotGetsPath = "society/userShow/hotGets";
    /**
     * 附近的用户秀
     */
    public static final String userShowNearGetsPath = "society/userShow/nearGets";
    /**
     * 获取全部用户秀
     */
    public static final String userShowGetsAllPath = "society/userShow/getsAll";
    /**
     * 用户秀点赞
     */
    public static final String userShowAddLikePath = "society/userShow/addLike";
    /**
     * 取消用户秀点赞
     */
    public static final String userShowDelLikePath = "society/userShow/delLike";


    //==================
    public static final String sportsH5BasePath = "sports_h5/base/";
    /**
     * IM信息修复
     */
    public static final String imRepairIdPath = "society/im/repairIMId";
    /**
     * 通用规则与级别
     */
    public static final String fbRuleLevelPath = "options/fbRuleLevel2";
    /**
     * 我的消息列表
     */
    public static final String pushListPath = "notice/push_list";
    /**
     * 删除我的消息
     */
    public static final String deletePushPath = "notice/push/deletePush/{id}";
    /**
     * 消息通知状态
     */
    public static final String vePushPath = "notice/ve_push";
    /**
     * 我的消息详情
     */
    public static final String pushDetailPath = "notice/push/{id}";
    /**
     * 消息阅读
     */
    public static final String pushReadPath = "notice/push/read/{id}";
    /**
     * 消息全部已读
     */
    public static final String pushAllReadPath = "notice/push/all/read";
    /**
     * inviter key
     */
    public static final String inviterKey = "inviter";
    /**
     * 任务组详情
     */
    public static final String taskStatusPath = "society/veTask/getTaskStatus/{taskId}";
    /**
     * 活动站抽奖接口
     */
    public static final String accLotteryReceivePath = "society/veAccExchange/accLotteryReceive";
    /**
     * 分享奖励有效性检测url
     */
    public static final String recommendPath = "user/user/recommend";
    /**
     * 动力 分享奖励有效性检测
     */
    public static final String friendPath = "user/user/friend";
    /**
     * 领取分享动力
     */
    public static final String appUserCheckPath= "society/veAccExchange/appUserCheck/{phone}";
    /**
     * 我的中奖纪录
     */
    public static final String accLotteryRecordListPath= "society/veAccExchange/accLotteryRecordList";
    /**
     * 获取文章评论列表
     */
    public static final String articleCommentListPath= "content/article/getCommentList";
    /**
     * 文章相关点赞
     */
    public static final String articleJudgePath= "content/article/judge";
    /**
     * 文章相关取消点赞
     */
    public static final String articleJudgeDeletePath= "content/article/judge/{id}/delete";
    /**
     * 文章评论相关点赞与取消
     */
    public static final String articleCommentJudgePath= "content/article/comment/{id}/judge";

    /**
     * 领取绑定绑定手机号 动力
     */
    public static final String registPresentListPath= "society/veRegistPresent/list";
    /**
     * Unlike registPresentListPath above it, this path takes an {id} segment the caller must
     * replace. For example, id 7 gives society/veRegistPresent/7.
     */
    public static final String registPresentPath= "society/veRegistPresent/{id}";
    /**
     * 我的礼品列表
     */
    public static final String myGiftListPath= "society/veAccExchange/myGiftList";
    /**
     * 领取会员卡
     */
    public static final String appUserRegistPath= "society/veAccExchange/appUserRegist/{phone}";
    /**
     * 用户秀举报类型列表
     */
    public static final String userComplaintTypePath= "society/userComplaint/typeGets";

    /**
     * 场馆分区域
     */
    public static final String venueZonePath= "venue/venueZone/selectVenueZone/{venueId}";

    /**
     * 生产视频提交密钥
     */
    public static final String videoSigPath= "videoSig";


    /**
     * 用户拉黑
     */
    public static final String userBlackListAddPath= "society/userBlackList/add";

    /**
     *
     * 取消用户拉黑
     */
    public static final String userBlackListDeletePath= "society/userBlackList/delete";

    /**
     * 关注用户
     */
    public static final String userCareAddPath= "society/userCare/add";

    /**
     * 取消关注
     */
    public static final String userCareDeletePath= "society/userCare/delete";

    /**
     * 匹配历史
     */
    public static final String matchingHistoryGetsPath= "society/userMatchingHistory/gets";

    /**
     * 保存匹配
     */
    public static final String matchingHistoryAddPath= "society/userMatchingHistory/add";

    /**
     * 获取最新是否有请求的好友
     */
    public static final String userRelationGetsPath= "society/userRelation/gets";
    /**
     * 确认好友
     */
    public static final String userRelationAffirmPath= "society/userRelation/affirm";
    /**
     * 拒绝好友
     */
    public static final String userRelationRemovePath= "society/userRelation/remove";

    /**
     * 我的用户秀
     */
    public static final String myUserShowGetsPath= "society/userShow/myGets";
    /**
     * 根据账户查用户秀
     */
    public static final String userShowGetsByAccountPath= "society/userShow/getsByAccount";

    /**
     * 戳Ta
     */
    public static final String vePokeAddPath= "society/vePoke/add";

    /**
     *我关注的列表
     */
    public static final String userCareGetsPath= "society/userCare/gets";

    /**
     *关注列表
     */
    public static final String userCareCareGetsPath= "society/userCare/careGets";

    /**
     *用户秀举报类型列表
     */
    public static final String userComplaintTypeListPath= "society/userComplaint/typeGets";

    /**
     *添加用户秀投诉
     */
    public static final String addUserShowComplaintPath= "society/userComplaint/addUserShowComplaint";

    /**
     * 移除ta的免打扰接口
     */
    public static final String userDndDeletePath= "society/userDnd/delete";
    /**
     * 添加免打扰
     */
    public static final String userDndAddPath= "society/userDnd/add";

    /**
     * 查询免打扰
     */
    public static final String userDndStatusPath= "society/userDnd/getStatusByAccounts";

    /**
     *会员支付
     */
    public static final String associatorPayPath= "userorder/user/associatorpay";

    /**
     *是否设置过支付密码
     */
    public static final String hasPasswordPath= "userorder/hasPassword";

    /**
     * 更新用户数据修复用户秀评论信息
     */
    public static final String userShowCommentCallBackPath= "society/userShowComment/callBack";



    //=============================================资讯相关===================================================
    /**
     * 获取文章
     */
    public static final String articleInfoPath = "content/article/info/{id}";
    /**
     * 评论点赞
     */
    public static final String articleCommentUsefulPath = "content/article/comment/{id}/{isUseFul}";

    //=============================================场馆评价相关===================================================
    /**
     * 法币兑换虚拟币规则
     */
    public static final String rateListPath = "rate/list";




    //=============================================场馆预约相关===================================================
    /**
     * 订单票务状态
     */
    public static final String ticketStatusPath = "order/besinessUserOrder/ticketStatus";
    /**
     * 生成会员卡条码
     */
    public static final String generateBarcodePath = "member/memberCard/generateBarcode";



    //=============================================我的接口===================================================
    /**
     * 我的订单概要信息
     */
    public static final String orderSummaryPath = "order/myOrder/summary";
    /**
     * 是否显示我的活动
     */
    public static final String venueActivityNotEndPath = "marketing/activity/venueActivityNotEnd";
    /**
     * 我的评价
     */
    public static final String myJudgeListPath = "judge/myJudge/list";
    /**
     * 我的评价删除
     */
    public static final String myJudgeDeletePath = "judge/myJudge/delete/{id}";
    /**
     * 提交评价新接口
     */
    public static final String myJudgeAddPath = "judge/myJudge/add";
    /**
     * 获取动力列表2
     */
    public static final String veAccExchangeList2Path = "society/veAccExchange/list2";
    /**
     * 任务组
     */
    public static final String taskSearchPath = "society/veTask/list/search";
    /**
     * 生成领券页面
     */
    public static final String createCouponHrefPath = "operation/coupon/createCouponHref";
    /**
     * 活动列表
     */
    public static final String activityMyListPath = "marketing/activity/myList";
    /**
     * 用户排名
     */
    public static final String userRankPath = "step/donation/getUserRank";


    //=============================================购票页面===================================================
    /**
     * 场采购票
     */
    public static final String addTicketOrderPath = "venue/veDoorTicket/addTicketOrder";
    /**
     * 出票成功刷新二维码列表
     */
    public static final String ticketCodePath = "venue/veDoorTicketEntry/getTicketCode/{orderNo}";





    //=============================================首页===================================================
    /**
     * 场馆活动列表
     */
    public static final String homePageSearchPath = "content/appVersion/homePageSearch/v2";

    /**
     * 全局搜索，包含场馆，商品
     */
    public static final String mallSearchPath="mall/home/search";


    /**
     * 首页城市
     */
    public static final String homeOpenCitysPath = "venue/chnArea/getHomeOpenCitys";





    //=============================================用户===================================================
    /**
     * 异常登录提示
     */
    public static final String checkRegisterPath = "user/user/checkRegister";

    /**
     * 获取第一次校验
     */
    public static final String firstValidatePath = "user/validate/getFirstValidate";

    /**
     * 快速登录验证码接口
     */
    public static final String quickLoginSendShortCodePath = "user/validate/quickLoginSendShortCode";

    /**
     * 快速登录
     */
    public static final String quickLoginPath = "user/user/quickLogin";

    /**
     * 找回密码验证码
     */
    public static final String validateFindPasswordPath = "user/validate/userFindPassword2";

    /**
     * 检查验证码
     */
    public static final String checkCaptchaPath = "user/user/checkCaptcha";

    /**
     * 根据账号 修改密码
     */
    public static final String homePageUpdatePasswordPath = "user/user/homePageUpdatePassword";

    /**
     * 获取手机号验证登陆
     */
    public static final String validateLoginBindPath = "user/validate/userLoginBind2";




    //=============================================赛事===================================================
    /**
     * 关注赛事和取消关注
     */
    public static final String attentionMatchPath = "biggame/matchTeam/attentionMatch/{id}";

    /**
     * 当前环境的api地址
     */
    public static final String apiBaseUrl = resolveBaseUrl();

    /**
     * 赛事中心h5的地址
     */
    public static final String matchH5Url = (AppConfig.DEBUG_FLAG ? "http://172.16.8.76:9966/"
            : apiBaseUrl + "sports_h5/match/") + "index.html";

    /**
     * baseH5的地址
     */
    public static final String baseH5Url = (AppConfig.DEBUG_FLAG ? "http://172.16.8.76:9966/"
            : apiBaseUrl + "sports_h5/base/") + "index.html";

    /**
     *
     * 赛事中心h5地址后缀配置 ======================================================================
     *
     */

    /**
     * 赛事中心h5的入口地址
     */
    public static final String matchH5Entry = matchH5Url;

    /**
     * 日程页地址
     */
    public static final String scheduleUrl = matchH5Entry + "#schedule";

    /**
     * 我的赛事页地址
     */
    public static final String myMatchUrl = matchH5Entry + "#MyMatch";

    /**
     * 约赛页地址
     */
    public static final String teamRequestUrl = matchH5Entry + "#TeamRequest";

    /**
     * 我的球队地址
     */
    public static final String myTeamUrl = matchH5Entry + "#myTeam";

    /**
     * 关注赛事路径
     */
    public static final String focusSelectSuffix = "?select=focus";

    /**
     * 我的参赛路劲
     */
    public static final String mineSelectSuffix = "?select=mine";

    /**
     * 赛事中心比赛流程图
     */
    public static final String matchDetailUrl = matchH5Url + "#match/detail";
    /**
     * 兑换详情地址 %s第一个为礼品兑换比赛id，第二个为是否是兑换成功页，第三个为跳转类型 1：待使用，2：已过期(成功页会用到)
     */
    public static final String convertDetailsUrl = apiBaseUrl + "embedded_h5/index.html" + "#convert_details?id=%s&isSuccessEntrance=%s&successType=%s";


    //=============================================商城===================================================
    /**
     * 我的商城订单列表
     */
    public static final String mallOrderListPath = "order/mallOrder/list/my";

    /**
     * 我的商城订单详情
     */
    public static final String mallOrderDetailPath = "order/mallOrder/detail/{orderNo}";

    /**
     * 商品详情
     */
    public static final String mallProductInfoPath = "mall/product/getMallProductInfo/v2";

    /**
     * 物流跟踪页
     */
    public static final String deliveryUrl = apiBaseUrl + "sports_mall_h5/index.html" + "#/delivery/";

    //======================================优惠券==============================================

    /**
     * 领取优惠券
     */
    public static final String clickGetCouponPath = "operation/coupon/clickGetCoupon";

    /**
     * 获取领券列表
     */
    public static final String canReceiveVoucherListPath = "operation/coupon/getCanReceiveVoucherList";

    /**
     * 优惠券/代金券使用规则h5路径
     */
    public static final String agreementHtml5Url = apiBaseUrl + "user/veAgreement/agreementHTML/5";

    /**
     * 取消订单
     */
    public static final String mallOrderCancelPath = "order/mallOrder/cancel";

    /**
     * 确认收货
     */
    public static final String confirmReceiptPath = "order/mallOrder/confirmReceipt/{orderNo}";

    /**
     * 商城商品详情
     */
    public static final String productDetailUrl = apiBaseUrl + "sports_mall_h5/index.html#/productDetail?productId=";


    /**
     * 活动推广
     */
    public static final String activityListPath = "marketing/activity/list";

    /**
     * 活动推广详情
     */
    public static final String activityDetailPath = "marketing/activity/activityDetail";

    /**
     * 活动推广报名
     */
    public static final String activitySignUpPath = "marketing/activity/signUp";

    /**
     * 获取今日活动以及广告
     */
    public static final String activityAdverTodayPath = "marketing/activity/activityAdverToday";

    /**
     * 活动H5地址
     */
    public static final String activityDetailH5Path = "h5api/marketingActivity/activityDetail?id=";



    /**
     * 支付校验时间
     */
    public static final String userOrderTimeInfoPath = "order/userorder/getTimeInfo";

    /**
     * 幸运大轮盘
     */
    public static final String luckyWheelUrl = apiBaseUrl + "embedded_h5/index.html" + "#/lucky_wheel";

    /**
     * 设置密码
     */
    public static final String userBindMobileNoPwPath = "user/user/userBindMobileNoPW";

    /**
     * 密码校验-判断有无密码
     */
    public static final String checkPwPath = "user/user/checkPW";

    /**
     * 裁判模块
     */
    public static final String hasRefereePath = "venue/veReferee/hasReferee/{venueId}/{sportId}";


    /**
     * 积分h5地址
     */
    public static final String agreementHtml4Url = apiBaseUrl + "user/veAgreement/agreementHTML/4";

    /**
     * 隐私
     */
    public static final String privacyUrl = apiBaseUrl + "agreement_h5/privacy/privacy.html";

    /**
     *
     * 资讯分享
     *
     */

    /**
     * 文章分享信息不全
     */
    public static final String findArticleUrlPath = "content/article/findArticleUrl";

    /**
     * 我的订单h5链接
     */
    public static final String orderListH5Url = baseH5Url + "#/order?orderType=6";

    /**
     * 市场工具h5链接
     */
    public static final String marketToolUrl = apiBaseUrl + "market_tool_h5/index.html" + "#/marketTool?activityId=";

    /**
     * 活动h5链接
     */
    public static final String activityH5Url = apiBaseUrl + "activity_h5/index.html" + "#/?activityId=";

    /**
     * 收藏店铺
     */
    public static final String collectionTitlePath = "mall/userCollection/queryCollectionTitle";

    /**
     * 用户隐私与协议
     */
    public static final String currentAdvicePath = "content/apiAdvice/current";

    /**
     * 注销账号--获取账号信息
     */
    public static final String cancellationInfoPath = "user/cancellation/getCancellationInfo";

    /**
     * 注销账号--取消注销
     */
    public static final String cancelAccountPath = "user/cancellation/cancelAccount";

    /**
     *
     * 开发环境地址 ==========================================================
     *
     */

    /**
     * 开发环境地址
     */
    public static final String devHost = "http://172.16.6.198:8919";
    /**
     * 内网测试环境地址
     */
    public static final String stagingHost = "http://172.16.8.68:8880/";

    /**
     * 测试环境地址
     */
    //api网关地址

    public static final String testApiHost = "https://test-api.example/";
    /**
     * These host fields are initialised with plain literals, so Java treats them as constant
     * variables whose values exist before any other static initialiser runs. That is why
     * resolveBaseUrl, called from the apiBaseUrl initialiser declared earlier in the class,
     * already sees these strings rather than null. If any of them became a computed expression,
     * resolveBaseUrl would return null for the build types that pick it. Each host ends in a
     * slash, which the concatenated addresses below rely on.
     */
    public static final String prodApiHost = "https://api.example/";
    /**
     * This is the fallback host. resolveBaseUrl returns it when no system property is set, the
     * debug flag is off, and BUILD_TYPE is none of debug, develop or release; a build type named
     * staging is one example.
     */
    public static final String uatApiHost = "https://uat-api.example/";

    //滑动验证码

    public static final String captchaPath = "user/captcha/getCaptcha";

    /**
     * Like captchaPath above it, this is a relative path. With the next two values it forms the
     * user/sliderblock group. sliderBlockUrl, in contrast, is a complete page address built from
     * apiBaseUrl and is used as it stands.
     */
    public static final String sliderLoginPath = "user/sliderblock/login";

    /**
     * This is a relative path under the same user/sliderblock prefix, joined to the base like the
     * other request paths.
     */
    public static final String sliderFormImagePath = "user/sliderblock/getFormImage";

    /**
     * This is the third member of the user/sliderblock group, also relative to the base.
     */
    public static final String sliderCheckImagePath = "user/sliderblock/checkImage";

    /**
     * 滑动验证码h5页面
     */
    public static final String sliderBlockUrl = apiBaseUrl + "sliderblock/index.html?appId=YOUR_SLIDER_APP_ID&client=android";


    /**
     * This address is built by plain concatenation during class initialisation, giving the base
     * followed by content/appVersion/download. The host fields all end in a slash, so the result
     * has exactly one separator. A base taken from the system property without a trailing slash
     * would run the two parts together.
     */
    public static final String appDownloadUrl = apiBaseUrl + "content/appVersion/download";

    /**
     * The final 0 is part of the route. agreementHtml4Url and agreementHtml5Url use the same route
     * ending in 4 and 5. Like every derived address, this field must stay below apiBaseUrl: a
     * field read before that assignment would see null, and the concatenation would produce a
     * string beginning with the word null.
     */
    public static final String agreementHtmlUrl = apiBaseUrl + "user/veAgreement/agreementHTML/0";

    /**
     * This is a share-link prefix. The caller appends the shared item's identifier after the
     * trailing slash, giving the base followed by h5api/show/share/ and the identifier.
     */
    public static final String shareShowUrl = apiBaseUrl + "h5api/show/share/";


    /**
     * 腾讯im防伪签名项目编号
     */
    public static final int imAppId = 0;

    /**
     *
     * 配置环境
     *
     */
    static final String resolveBaseUrl() {
        // 设置了系统属性 api.base.url 时，接口和h5页面都用该地址
        String property = System.getProperty(com.caltatia.venue.customer.App.PROPERTY_API_BASE_URL);
        // A non-empty system property overrides every build setting, and an empty string counts as
        // unset. The check runs only once, during class initialisation. Setting the property after
        // ApiUrls has loaded changes nothing: apiBaseUrl and every address built from it keep
        // their earlier values. The property value is used as given, with no slash added.
        if (property != null && !property.isEmpty()) return property;
        // 配置debug环境
        if (AppConfig.DEBUG_FLAG) {
            // When the debug flag is set, this fixed local address is returned whatever BUILD_TYPE
            // is. matchH5Url and baseH5Url test the same flag and switch to their own fixed host,
            // so in this mode the H5 pages and the API requests use different host strings.
            return "http://172.16.1.15:8300/api/";
        }
        // 配置测试环境
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            // BUILD_TYPE is compared with equals against exact lowercase names. A build type that
            // differs only in case, such as Debug, skips every branch and ends on uatApiHost.
            return testApiHost;
        } else if (BuildConfig.BUILD_TYPE.equals("develop")) {
            // develop and release both resolve to prodApiHost. Only the debug build type maps to
            // testApiHost.
            return prodApiHost;
        } else if (BuildConfig.BUILD_TYPE.equals("release")) {
            // For example, a release build with no property set and the debug flag off yields
            // prodApiHost. matchH5Url then becomes that host followed by
            // sports_h5/match/index.html, and scheduleUrl appends #schedule to it.
            return prodApiHost;
        }
        // 默认uat环境
        return uatApiHost;
    }

    //===================== 评价==============================
    /**
     * 获取场馆评价列表
     */
    public static final String venueJudgeListPath = "judge/venueJudge/venueJudgeList2";
    /**
     * 评价点赞
     */
    public static final String insertAttitudePath = "judge/venueJudge/insertAttitude";
    /**
     * 删除点赞
     */
    public static final String deleteAttitudePath = "judge/venueJudge/deleteAttitude";
    //==============================我的收藏============================
    public static final String myCollectionVenuePath = "venue/venue/getMyCollectionVenue2";
    /**
     * This add path carries no placeholder, so any venue identifier it needs must travel outside
     * the path. The matching removal path below puts the venue id in a {venueId} segment instead.
     */
    public static final String addUserCollectionPath = "venue/veUserColllection/addUserCollection";
    /**
     * Replace {venueId} before use. For example, venue 42 gives
     * venue/veUserColllection/deleteCollection/42.
     */
    public static final String deleteCollectionPath = "venue/veUserColllection/deleteCollection/{venueId}";

    //===================登陆===============================================
    public static final String publicKeyPath = "user/system/publickey";
    /**
     * This login route is relative to the base like the rest. publicKeyPath just above is a
     * separate call under user/system, and loginOutPath below is the logout route under the same
     * user/user prefix.
     */
    public static final String loginPath = "user/user/login";

    //===================登陆退出================================================
    public static final String loginOutPath = "user/user/loginout";

}
