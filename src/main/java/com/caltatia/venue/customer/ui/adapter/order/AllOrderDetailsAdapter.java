/*
 * Binds a mixed list of orders, choosing a row layout by item type (venue booking, event, card
 * sale and stored-value card sharing one layout, entrance ticket) and filling names, prices,
 * status text, a payment countdown and up to two action buttons. The library's convert hook binds
 * nothing here; all binding happens in onBindViewHolder, which lets the library bind first and
 * then calls bindOrder with the header-adjusted index. bindOrder fills the type-specific fields,
 * hands status styling to bindStatus for venue, event and ticket rows, and finishes with
 * bindButtons. Pending-payment rows start a TimerTextView countdown through bindCountdown and
 * startCountdown, which use the listener and Activity supplied by setTimerContext.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.EntranceTicketResp;
import com.caltatia.venue.customer.bean.response.order.LiveOrderVenueResponse;
import com.caltatia.venue.customer.bean.response.order.PlaceOrderResponse;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

public class AllOrderDetailsAdapter extends BaseMultiItemQuickAdapter<PlaceOrderResponse, BaseViewHolder> {

    /**
     * Countdown listener handed to every TimerTextView that startCountdown configures; null until
     * setTimerContext runs.
     */
    private TimerTextView.OnCountdownListener timerCallback;
    /**
     * Activity given to each timer before it starts; also null until setTimerContext runs.
     */
    private Activity activity;


    /**
     * Delegates to convertOrder, which has no body, so the library's own convert pass draws
     * nothing; rows are filled afterwards in onBindViewHolder.
     */
    @Override
    protected void convert(BaseViewHolder holder, PlaceOrderResponse item) {
        convertOrder(holder, item);
    }

    /**
     * Has no body here, so nothing is bound through convert unless a subclass overrides it.
     */
    protected void convertOrder(BaseViewHolder holder, PlaceOrderResponse item) {
    }

    /**
     * 用给定的item layout来呈现给定项目列表的构造函数
     */
    public AllOrderDetailsAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_orderlist_place);
        addItemType(4, R.layout.item_orderlist_live);
        // Types 5 and 6 share the card layout, which is why their cases in bindOrder look up the
        // same view ids but write different labels into them.
        addItemType(5, R.layout.item_orderlist_sellcare);
        addItemType(6, R.layout.item_orderlist_sellcare);
        addItemType(3, R.layout.item_orderlist_ticket);
    }

    /**
     * 设置倒计时回调和所属Activity
     */
    public void setTimerContext(TimerTextView.OnCountdownListener timerCallback, Activity activity) {
        // Rows bound before this call start their timers with a null listener and Activity.
        this.timerCallback = timerCallback;
        this.activity = activity;
    }


    /**
     * 各类型订单列表的绑定
     */
    private void bindOrder(BaseViewHolder helper, PlaceOrderResponse item, int position) {
        // A null item binds nothing, leaving whatever the recycled view last showed.
        if (item != null) {
            TextView btnRight = helper.getView(R.id.btn_order_right);
            TextView btnLeft = helper.getView(R.id.btn_order_left);
            TimerTextView timer = helper.getView(R.id.tv_order_cancleDate);
            RelativeLayout rlv = helper.getView(R.id.rlv_orderlist_live);
            // The row's index is written to the timer's tag on every bind, since a recycled timer
            // otherwise keeps the tag of the row it served before.
            timer.setTag(position);//定时器
            List<Integer> buttons = item.getButtons();//按钮
            Long leftTime = item.getLeftTime();//剩余时间
            TextView name = helper.getView(R.id.tv_order_name);//名称
            TextView state = helper.getView(R.id.tv_order_state);//订单状态
            // Both buttons report clicks through the library's child-click listener, registered
            // again on every bind.
            helper.addOnClickListener(R.id.btn_order_right);//添加监听事件
            helper.addOnClickListener(R.id.btn_order_left);
            String orderStatusStr = item.getOrderStatusStr();
            ImageView iv_form = helper.getView(R.id.iv_form);//订单类型
            // Reset to the default order icon first, because the event and card-sale cases replace
            // it and a recycled view would otherwise keep their icon.
            iv_form.setImageResource(R.mipmap.ic_order_form);
            int status = item.getOrderStatus();
            // An empty status string clears the field instead of leaving the previous row's text.
            if (!StringUtils2.isEmpty(orderStatusStr)) {
                state.setText(orderStatusStr);
            } else {
                state.setText("");
            }
            String orderNo = item.getOrderNo();
            if (!StringUtils2.isEmpty(orderNo)) {
                helper.setText(R.id.tv_order_number, orderNo);
            }
            String facePrice = item.getFacePrice();
            // The face price string goes into the label_default_money format as received, without
            // parsing.
            helper.setText(R.id.tv_order_money, mContext.getString(R.string.label_default_money, facePrice));
            TextView tv_order_session = helper.getView(R.id.tv_order_session);//场次统计/充值总额

            String venueName = item.getVenueName();//场馆名
            // Dispatches on the row's view type, which equals the item type registered in the
            // constructor.
            switch (helper.getItemViewType()) {
                case 1://场地
                    //场馆名
                    if (!StringUtils2.isEmpty(venueName)) {
                        // Names over 10 characters are cut to their first 10 plus "...", so a
                        // 14-character name shows 10 characters and the ellipsis; shorter names
                        // show whole.
                        if (venueName.length() > 10) {
                            venueName = venueName.substring(0, 10) + "...";
                        }
                        name.setText(venueName);
                    }
                    TextView tv_order_place1 = helper.getView(R.id.tv_order_place1);//时间段1
                    TextView tv_order_place2 = helper.getView(R.id.tv_order_place2);//时间段2
                    TextView tv_order_apo = helper.getView(R.id.tv_order_apo);//省略号
                    // At most the first two time slots are shown; the ellipsis view is visible
                    // only when a third slot exists, invisible (space kept) for one or two slots
                    // and gone when there are none. With 3 slots, slots 1 and 2 show, the ellipsis
                    // appears and the session total reads 3.
                    if (item.getDetailArr() != null && item.getDetailArr().size() > 0) {
                        //时间段
                        String date = item.getDetailArr().get(0);
                        tv_order_place1.setText(date);
                        int size = item.getDetailArr().size();
                        if (size > 1) {
                            String date2 = item.getDetailArr().get(1);
                            tv_order_place2.setText(date2);
                        } else {
                            // Cleared so a recycled row with one slot does not keep a second slot
                            // from an earlier order.
                            tv_order_place2.setText("");
                        }
                        tv_order_apo.setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);
                        tv_order_session.setText(mContext.getString(R.string.text_order_allnumber, String.valueOf(size)));
                    } else {
                        tv_order_apo.setVisibility(View.GONE);
                        tv_order_place2.setText("");
                        tv_order_place1.setText("");
                    }
                    bindStatus(item, timer, state);
                    break;
                case 4://赛事
                    LiveOrderVenueResponse activityInfo = item.getActivityInfo();
                    iv_form.setImageResource(R.mipmap.ic_order_live);//直播的类型
                    // Without activity info the name, venue, address and timer text are blanked
                    // and bindStatus is skipped, so status colours and any running countdown stay
                    // as the recycled view left them.
                    if (activityInfo == null) {
                        name.setText("");
                        helper.setText(R.id.tv_order_venue, "");
                        helper.setText(R.id.tv_order_address, "");
                        timer.setText("");
                    } else {
                        if (!StringUtils2.isEmpty(activityInfo.getName())) {//比赛名称
                            name.setText(item.getActivityInfo().getName());
                        }
                        // The venue is written even when empty, unlike the name and address, which
                        // are written only when present.
                        helper.setText(R.id.tv_order_venue, venueName);
                        if (!StringUtils2.isEmpty(item.getActivityInfo().getAddress())) {//地点
                            helper.setText(R.id.tv_order_address, item.getActivityInfo().getAddress());
                        }
                        bindStatus(item, timer, state);
                    }
                    break;
                case 5://售卡
                    iv_form.setImageResource(R.mipmap.ic_order_vip);//会员卡图标
                    name.setText(item.getCardName());//会员卡名称
                    TextView tv_order_calltype = helper.getView(R.id.tv_order_calltype);//会员卡类型
                    TextView tv_order_sellvenue = helper.getView(R.id.tv_order_sellvenue);//所属场馆/会员卡名称
                    TextView tv_order_sellvenue1 = helper.getView(R.id.tv_order_sellvenue1);//所属场馆/会员卡名称
                    TextView tv_order_callprice = helper.getView(R.id.tv_order_callprice);//余额/卡面值
                    TextView tv_order_callpricetype = helper.getView(R.id.tv_order_callpricetype);//余额/卡面值
                    String venueUserName = item.getVenueName();//关联场馆
                    int venueUserNum = item.getVenueUserNum();
                    // With several linked venues only the first name before the "、" separator is
                    // kept and a count suffix added: "A、B、C" with 3 venues becomes "A" followed by
                    // text_order_venuesnum formatted with 3. With one venue the name shows whole.
                    if (venueUserNum > 1) {
                        venueUserName = venueUserName.split("、")[0] + mContext.getString(R.string.text_order_venuesnum, venueUserNum);
                    }
                    tv_order_sellvenue.setText(venueUserName);
                    tv_order_sellvenue1.setText(mContext.getString(R.string.text_order_affiliatedvenue));
                    tv_order_callpricetype.setText(mContext.getString(R.string.text_order_carddenomination));//卡面值
                    tv_order_calltype.setText(item.getCardColumnStr());//会员卡类型
                    tv_order_session.setText(mContext.getString(R.string.text_order_cardtotal));//卡面值总额
                    float cardBalance = item.getCardBalance();
                    // Card column 0 shows the balance as an integer count followed by 次, so 12.7
                    // becomes "12次" and -99 becomes "无限次". Any other column shows it as money via
                    // String.valueOf, so 50 shows as "50.0".
                    if (item.getCardColumn() == 0) {
                        StringBuilder builder = new StringBuilder();
                        if ((int) cardBalance == -99) {
                            builder.append("无限");
                        } else {
                            builder.append((int) cardBalance);
                        }
                        builder.append("次");
                        tv_order_callprice.setText(builder.toString());
                    } else {
                        tv_order_callprice.setText(mContext.getString(R.string.label_default_money, String.valueOf(cardBalance)));
                    }
                    // Card rows handle the countdown here instead of in bindStatus: pending orders
                    // (status 0) with at least one button count down, those without buttons show
                    // the expired text, and every other status clears the timer text. Status and
                    // timer colours are not reset for these rows.
                    if (status == 0) {
                        if (buttons != null && buttons.size() > 0) {
                            bindCountdown(leftTime, timer, item.startmTime);
                        } else {
                            timer.setText(R.string.text_order_expired1);
                        }
                    } else {
                        timer.setText("");
                    }
                    break;
                case 6://储值卡
                    // Same name truncation as venue rows; here the name field holds the venue and
                    // tv_order_sellvenue holds the card name, the reverse of the card-sale row.
                    if (!StringUtils2.isEmpty(venueName)) {
                        if (venueName.length() > 10) {
                            venueName = venueName.substring(0, 10) + "...";
                        }
                        name.setText(venueName);//场馆名
                    }
                    TextView tv_order_calltype1 = helper.getView(R.id.tv_order_calltype);//会员卡类型
                    TextView tv_order_sellvenue3 = helper.getView(R.id.tv_order_sellvenue);//所属场馆/会员卡名称
                    TextView tv_order_sellvenue4 = helper.getView(R.id.tv_order_sellvenue1);//所属场馆/会员卡名称
                    TextView tv_order_callprice3 = helper.getView(R.id.tv_order_callprice);//余额/卡面值
                    TextView tv_order_callpricetype1 = helper.getView(R.id.tv_order_callpricetype);//余额/卡面值
                    tv_order_sellvenue3.setText(item.getCardName());
                    tv_order_sellvenue4.setText(mContext.getString(R.string.text_order_cardname));//会员卡名称
                    tv_order_callpricetype1.setText(mContext.getString(R.string.text_order_currentbalance));//余额
                    tv_order_calltype1.setText(item.getCardColumnStr());//会员卡类型
                    tv_order_session.setText(mContext.getString(R.string.text_order_rechargeamount));//充值金额
                    float cardBalance1 = item.getCardBalance();
                    // Same balance rule as card-sale rows: column 0 prints an integer count with
                    // 次, or 无限 for -99, and other columns print a money value.
                    if (item.getCardColumn() == 0) {
                        StringBuilder builder = new StringBuilder();
                        if ((int) cardBalance1 == -99) {
                            builder.append("无限");
                        } else {
                            builder.append((int) cardBalance1);
                        }
                        builder.append("次");
                        tv_order_callprice3.setText(builder.toString());
                    } else {
                        tv_order_callprice3.setText(mContext.getString(R.string.label_default_money, String.valueOf(cardBalance1)));
                    }
                    if (status == 0) {
                        if (buttons != null && buttons.size() > 0) {
                            bindCountdown(leftTime, timer, item.startmTime);
                        } else {
                            timer.setText(R.string.text_order_expired1);
                        }
                    } else {
                        timer.setText("");
                    }
                    break;
                case 3://门票
                    EntranceTicketResp ticketInfo = item.getTicketInfo();
                    // Without ticket info only venue, address and count are blanked; the name and
                    // timer keep the recycled view's text and bindStatus is skipped.
                    if (ticketInfo == null) {
                        helper.setText(R.id.tv_order_venue, "");
                        helper.setText(R.id.tv_order_address, "");
                        helper.setText(R.id.tv_order_num, "");
                    } else {
                        String ticketName = ticketInfo.getTicketName();
                        if (!StringUtils2.isEmpty(ticketName)) {
                            // Ticket names are cut at 15 characters plus "...". The venue is
                            // written only inside this branch, so it stays unchanged when the
                            // ticket name is empty.
                            if (ticketName.length() > 15) {
                                ticketName = ticketName.substring(0, 15) + "...";
                            }
                            name.setText(ticketName);//门票名称
                            helper.setText(R.id.tv_order_venue, venueName);//所属场馆
                        }
                        if (!StringUtils2.isEmpty(item.getVenueAddress())) {
                            helper.setText(R.id.tv_order_address, item.getVenueAddress());//场馆地址
                        }
                        // The sell count is printed with 张 appended, so 2 gives "2张".
                        helper.setText(R.id.tv_order_num, ticketInfo.getSellNum() + "张");//门票张数
                        bindStatus(item, timer, state);
                    }
                    break;
                default:
                    break;
            }
            // Buttons are laid out for every type, using the raw leftTime instead of the time left
            // after the elapsed time is subtracted.
            bindButtons(buttons, btnRight, btnLeft, rlv, item.getOrderStatus(), leftTime);
        }
    }

    /**
     * 不同订单类型不同的状态的判定
     */
    private void bindStatus(PlaceOrderResponse item, TimerTextView timer, TextView state) {
        int status = item.getOrderStatus();
        long leftTime = item.getLeftTime();
        List<Integer> buttons = item.getButtons();
        // Both colours are reset first so a recycled view does not carry the grey or dark colours
        // set by the refund branches below.
        timer.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        state.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9d01));
        // Statuses without a case (for example 1) keep only these colour resets and do not stop a
        // running countdown.
        switch (status) {
            case 0://"待付款"
                // A pending order with buttons counts down; with none it shows the expired text.
                if (buttons != null && buttons.size() > 0) {
                    bindCountdown(leftTime, timer, item.startmTime);
                } else {
                    timer.setText(R.string.text_order_expired1);
                }
                break;
            case 2:
                // Each non-pending status stops any countdown the recycled timer may still be
                // running from a previous pending row before writing its own text.
                if (timer.isRunning()) timer.stop();//消除定时器
                // Button key 3 (start using) shows the show-code prompt; otherwise key 6
                // (navigation) shows the activity start as date, bracketed weekday and time inside
                // text_order_live_time, with span offsets 4 and length minus 7, e.g. 4 and 23 for
                // a 30-character string. With neither key the text is left unchanged.
                if (buttons != null && buttons.contains(3)) {//出示验票码
                    timer.setText(R.string.text_order_pleaseshow_code);
                } else if (buttons != null && buttons.contains(6)) {
                    long activityStartTime = item.getActivityInfo().getActivityStartTime();
                    long activityEndTime = item.getActivityInfo().getActivityEndTime();
                    String timeMaotai = DateUtil.formatDate(activityStartTime);
                    String kong = DateUtil.formatWeekDay(activityStartTime);
                    String end = DateUtil.formatTime(activityStartTime);
                    String date = mContext.getString(R.string.text_order_live_time, timeMaotai + "[" + kong + "]" + end);
                    StringUtils2.setColorSpan(timer, date, 4, date.length() - 7, ContextCompat.getColor(mContext, R.color.color_ff530f));
                }
                break;
            case 3://已完成
                if (timer.isRunning()) timer.stop();//消除定时器
                // The not-yet-evaluated text appears only when button 5 (evaluate) is offered;
                // with no buttons the timer text is left unchanged.
                if (buttons != null && buttons.size() > 0) {
                    if (buttons.contains(5)) {
                        timer.setText(R.string.text_order_noevaluation);
                    } else {
                        timer.setText("");
                    }
                }
                break;
            case 4://退款中
                if (timer.isRunning()) timer.stop();//消除定时器
                // The refund hint depends on the order type: 1 uses text_order_expectedrefunded
                // with span offsets 3 and 5, 4 uses text_order_registrationfeerefunded with 17 and
                // 23, and 3 uses an inline literal whose positions 3 to 6, counted from zero, hold
                // "24小时". Other types leave the text unchanged.
                if (item.getType() == 1) {//场地
                    timer.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    StringUtils2.setColorSpan(timer, mContext.getString(R.string.text_order_expectedrefunded), 3, 5, ContextCompat.getColor(mContext, R.color.color_ff530f));
                } else if (item.getType() == 4) {
                    timer.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    StringUtils2.setColorSpan(timer, mContext.getString(R.string.text_order_registrationfeerefunded), 17, 23, ContextCompat.getColor(mContext, R.color.color_ff530f));
                } else if (item.getType() == 3) {
                    timer.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    String date = "预计 24小时 内退还到您的支付账户中";
                    StringUtils2.setColorSpan(timer, date, 3, 7, ContextCompat.getColor(mContext, R.color.color_ff530f));
                }
                break;
            case 5://已退款
                if (timer.isRunning()) timer.stop();//消除定时器
                // Refunded venue orders grey the status and clear the hint; event and ticket
                // orders show text_order_refunddoubt with span offsets 10 and 14, ticket orders
                // also greying the status; other types keep only the colour resets.
                if (item.getType() == 1) {//场地
                    state.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));//订单状态颜色
                    timer.setText("");
                } else {
                    if (item.getType() == 4) {
                        state.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9d01));//订单状态颜色
                        StringUtils2.setColorSpan(timer, mContext.getString(R.string.text_order_refunddoubt), 10, 14, ContextCompat.getColor(mContext, R.color.color_ff530f));
                    } else if (item.getType() == 3) {
                        timer.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                        state.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));//订单状态颜色
                        StringUtils2.setColorSpan(timer, mContext.getString(R.string.text_order_refunddoubt), 10, 14, ContextCompat.getColor(mContext, R.color.color_ff530f));
                    }
                }
                break;
            case 6://"失效"  失效状态
                // Invalid orders stop the timer and clear its text.
                if (timer.isRunning()) timer.stop();
                timer.setText("");
                break;
        }
    }

    /**
     * 绑定倒计时
     */
    private void bindCountdown(long leftTime, TimerTextView timer, long startmTime) {
        // Subtracts the time since startmTime from leftTime to get what remains now, in
        // milliseconds like currentTimeMillis. Example: leftTime 900000 with startmTime 300000 ms
        // ago leaves 600000, so a ten-minute countdown starts; once 900000 or more has passed, the
        // timer is stopped and blanked.
        long millis = leftTime - (System.currentTimeMillis() - startmTime);
        if (millis > 0) {
            startCountdown(millis, timer);
        } else {
            if (timer.isRunning()) {
                timer.stop();
            }
            timer.setText("");
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(long timeLast, TimerTextView tv_payprompt) {
        // The new duration is always set, but the timer is started only when idle; a timer already
        // running just receives the new setCountdown values, and its Activity is not set again.
        tv_payprompt.setCountdown(timeLast, timerCallback, 2);
        if (!tv_payprompt.isRunning()) {
            tv_payprompt.setActivity(activity);
            tv_payprompt.start();
        }
    }


    /**
     * buttons:1:废弃订单 2.退款 3.开始使用 4.收银台 5.去评价 6.导航 7.客服电话 8.查看门票
     */
    private void bindButtons(List<Integer> buttons, TextView btnRight, TextView btnLeft, RelativeLayout rlv_tab, int status, long leftTime) {
        if (buttons != null) {
            // Lists longer than two match no case, so visibilities and labels stay as the recycled
            // view had them.
            switch (buttons.size()) {
                case 0:
                    // With no buttons the bar stays visible only for statuses 0, 4 and 5, with
                    // both buttons gone; every other status hides the bar.
                    if (status != 0 && status != 4 && status != 5) {
                        rlv_tab.setVisibility(View.GONE);
                    } else {
                        rlv_tab.setVisibility(View.VISIBLE);
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    rlv_tab.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    // A single button always goes on the right; the left one is INVISIBLE, not
                    // GONE, so it keeps its space.
                    btnLeft.setVisibility(View.INVISIBLE);
                    setButtonText(btnRight, buttons.get(0));
                    break;
                case 2:
                    // Both buttons are hidden for a pending order (status 0) whose leftTime is 0
                    // or less, but the bar itself stays visible.
                    if (status == 0 && leftTime <= 0) {
                        btnLeft.setVisibility(View.GONE);
                        btnRight.setVisibility(View.GONE);
                    } else {
                        btnRight.setVisibility(View.VISIBLE);
                        btnLeft.setVisibility(View.VISIBLE);
                    }
                    rlv_tab.setVisibility(View.VISIBLE);
                    // The loop puts the second key on the left and the first on the right: [4, 1]
                    // shows key 1 (cancel order) on the left and key 4 (cashier) on the right.
                    for (int i = 0; i < buttons.size(); i++) {
                        if (i == 0) {
                            setButtonText(btnLeft, buttons.get(1));
                        } else if (i == 1) {
                            setButtonText(btnRight, buttons.get(0));
                        }
                    }
                    break;
            }
        } else {
            // A null button list hides the whole bar.
            rlv_tab.setVisibility(View.GONE);
        }
    }

    /**
     * buttons:1:废弃订单 2.退款 3.开始使用 4.收银台 5.去评价 6.导航 7.客服电话 8.查看门票
     */
    private void setButtonText(TextView btn, int key) {
        // Cleared first so a key outside 1 to 8 shows an empty button instead of a recycled label.
        btn.setText("");
        switch (key) {
            case 1:
                btn.setText(R.string.text_order_cancleorder);
                break;
            case 2:
                btn.setText(R.string.text_refunds);
                break;
            case 3:
                btn.setText(R.string.text_order_status_start);
                break;
            case 4:
                btn.setText(R.string.text_orderdetails_cashier);
                break;
            case 5:
                btn.setText(R.string.text_order_goevaluate);
                break;
            case 6:
                btn.setText(R.string.text_order_navigation);
                break;
            case 7:
                btn.setText(R.string.text_order_customerservice);
                break;
            case 8:
                btn.setText(R.string.text_order_viewticket);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The library's own binding runs first, then this adapter's binding with the header count
        // subtracted: with one header, adapter position 3 reads data item 2 and the timer is
        // tagged 2.
        super.onBindViewHolder(holder, position);
        PlaceOrderResponse item = getItem(position - getHeaderLayoutCount());
        bindOrder(holder, item, position - getHeaderLayoutCount());
    }
}
