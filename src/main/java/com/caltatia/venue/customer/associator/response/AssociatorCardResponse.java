/*
 * Holds one membership card as the server describes it. It combines the card's own state (number,
 * balance, expiry, status) with the card type's sale settings, usage limits and the list of venues
 * where the card can be used. Every field is public and has no accessor. The three int constants
 * hold the value that marks the "yes" case for isExpire, allVenueUser and isHave, so callers can
 * compare against a name rather than a bare 1.
 */
package com.caltatia.venue.customer.associator.response;

import java.util.List;

public class AssociatorCardResponse {

    /**
     * 是否有过期时间，0没有，1有
     */
    public static final int IS_EXPIRE = 1;

    /**
     * 是否全场馆可用，1为全可用
     */
    public static final int ALL_VENUE_USER = 1;

    /**
     * 0:开通次卡， 1:开通会员卡
     */
    public static final int IS_HAVE = 1;

    /**
     * 会员卡ID
     */
    public String id;

    /**
     * 场馆id
     */
    public String venueId = "";

    /**
     * 名称
     */
    public String name;

    /**
     * 联系方式
     */
    public String tel;

    /**
     * 卡名称
     */
    public String typeName;

    /**
     * 标识是否为固定会员卡（1：固定会员卡，0：非固定会员卡）
     */
    public int isCustomValid;

    /**
     * 是否有过期时间，0没有，1有
     */
    public int isExpire;

    /**
     * 0:开通次卡， 1:开通会员卡
     */
    public int isHave;

    /**
     * 0为有价卡，1为无价卡
     */
    public int isValid;

    /**
     * 是否全场馆可用
     */
    public int allVenueUser;

    /**
     * 有效期
     */
    public Long expiryDate;

    /**
     * 会员卡过期日
     */
    public String expiryDateStr;

    /**
     * 会员卡余额
     */
    public double balance;

    /**
     * 会员卡号
     */
    public String cardNo;

    /**
     * 有效期描述
     */
    public String validPeriodStr;

    /**
     * 会员类型介绍
     */
    public String specificDescription;

    /**
     * 会员类型名称
     */
    public String specificName;

    /**
     * Name of the venue the card belongs to. Unlike venueId, which defaults to an empty string, it
     * has no initializer, so it is null until something assigns it.
     */
    public String venueName;

    /**
     * 状态：1有效，0无效，-1过期
     */
    public int cardStatus;

    /**
     * 限制数
     */
    public String buyerLimit;

    //是否包含节假日使用时长，1代表包括，0代表不包括
    public int isHolidayVacation;
    /**
     * Description that goes with the isHolidayVacation flag above, whose comment gives 1 as
     * included and 0 as not included.
     */
    public String holidayVacationDesc;

    //是否包含区域，1代表包括，0代表不包括
    public int isLimit;
    /**
     * Description that goes with the isLimit area flag above.
     */
    public String areaUseLimitDesc;

    //是否包含时间，1代表包括，0代表不包括
    public int isUseTimeLimit;
    /**
     * Description that goes with isUseTimeLimit. Do not confuse that flag with isUserTimeLimit
     * further down, which its comment ties to the sales period.
     */
    public String timeUseLimitDesc;
    /**
     * 标识为适用场馆类型0会所1场馆
     */
    public int isVenue;

    /*************** 会员中心使用的字段 *******************/

    /**
     * 默认次数
     */
    public int defaultCount;
    /**
     * 会员卡金额初始金额
     */
    public double defaultMoney;
    /**
     * 会员卡有效期
     */
    public int validityPeriod;
    /**
     * 会员卡有效开始日期
     */
    public long expiryStartDate;
    /**
     * 会员卡有效结束期
     */
    public long expiryEndDate;

    /**
     * 是否开启销售日期时间段 1：开启，0：关闭
     */
    public int isUserTimeLimit;
    /**
     * 销售时间段开始
     */
    public long useTimeStart;
    /**
     * 销售时间段结束
     */
    public long useTimeEnd;
    /**
     * 对应卡表type 2 特约卡 3 套餐卡
     */
    public int useColumn;

    /**
     * 默认会员卡折扣
     */
    public float defaultDiscount;

    /**
     * 可售数量, 配置成-99时为可售无限
     */
    public int count;

    /**
     * 会员卡原价值
     */
    public double defaultPrice;

    /**
     * 是否售罄
     */
    public int sellOut;

    /**
     * Plain string like areas and sports below. None of the three has an initializer, so each is
     * null until assigned. Venue-level availability is kept separately in canUserVenueList.
     */
    public String areaTypes;

    /**
     * 适用区域
     */
    public String areas;

    /**
     * 适用运动项目
     */
    public String sports;

    /**
     * 无法转换说明
     */
    public String sMessage;

    /**
     * 卡详情的说明
     */
    public String description;

    /**
     * 会员卡类型描述
     */
    public String cardDeatilDescription = "";

    /**
     * 会员卡可用场馆列表
     */
    public List<VenueList> canUserVenueList;

    /**
     * 可用场馆Model
     */
    public static class VenueList {

        /**
         * 场馆Id
         */
        public String id;
        /**
         * 场馆名称
         */
        public String name;
    }

    /************************* 以下为个人会员使用范围字段展示 ******************************/

    /**
     * 会员卡可用范围说明
     */
    public String userScopeStr = "";
    /**
     * 适用场馆及时间段
     */
    public String allVenueUserStr = "";
}
