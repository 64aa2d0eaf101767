/*
 * Shows a seven-day booking grid for one venue and sport, lets the user pick time slots, and hands
 * the picked slots to the order confirmation screen. initData reads the launch extras into a
 * ConfirmorderResponse, fills the date strip and calls refreshSessions. refreshSessions derives
 * the weekday label for the chosen day offset and runs loadSessions. A successful load stores the
 * response and turns its areas and tickets into a grid of CH_seatInfo cells, one row per time slot
 * and one column per area, which it hands to SeatView. Seat taps come back through
 * updateSelection, which keeps the order bean, the picked-slot list and the price labels in step;
 * changing the day, a confirmed order or a successful reload start from a fresh grid.
 */
package com.caltatia.venue.customer.ui.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.callback.SeatClickListener;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;
import com.caltatia.venue.customer.bean.response.venue.ConfirmorderResponse;
import com.caltatia.venue.customer.bean.response.venue.SelectSessionDateRp;
import com.caltatia.venue.customer.bean.response.venue.SelectSessionResponse;
import com.caltatia.venue.customer.bean.response.venue.SelectSessionResponse_new;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.data.api.VenueApi;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.order.ConfirmOrderActivity;
import com.caltatia.venue.customer.ui.adapter.venue.SelectSessionAdapter;
import com.caltatia.venue.customer.ui.adapter.venue.SelectSessionDateAdapter;
import com.caltatia.venue.customer.ui.views.LandsView;
import com.caltatia.venue.customer.ui.views.PortraitView;
import com.caltatia.venue.customer.ui.views.SeatView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.tencent.stat.StatService;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSessionActivity extends BaseActivity {
    /**
     * Keys for the launch extras read in initData; callers must use these string values as they
     * stand.
     */
    public static final String WEEK_INDEX = "weekIndex";
    public static final String VENUE_ID = "venueId";


    public static final String SPORT_ID = "sprotId";
    public static final String VENUE_NAME = "venueName";
    /**
     * Passed on as the voucher id of the order, together with MONEY as the voucher amount.
     */
    public static final String USER_VOUCHER_ID = "id";
    public static final String MONEY = "money";
    /**
     * Read with a default of 0 and copied into the order type.
     */
    public static final String TYPE = "TYPE";

    /**
     * Looked up again from each newly inflated seat container in addSeatView: seatView draws the
     * cells, portraitView is given the time labels and landsView the area names.
     */
    SeatView seatView;
    LandsView landsView;
    PortraitView portraitView;

    /**
     * Slot start times as "HH:mm", rebuilt by buildTimeList on each load; its size is the number
     * of rows for every area.
     */
    private List<String> timeList;
    /**
     * One label per area column, cut to four characters plus "..." when longer.
     */
    private List<String> areaNames;
    /**
     * Flat list of every grid cell for the loaded day, cleared and refilled by buildSeatInfos.
     */
    private List<CH_seatInfo> seatInfos;

    private SelectSessionAdapter sessionAdapter;
    private SelectSessionDateAdapter dateAdapter;
    private LayoutInflater inflater;
    /**
     * Total reported by SeatView for the current selection; set back to 0 by clearSelection.
     */
    private float totalPrice;
    private String venueId;
    private int type;
    private String venueName;
    private String sportId;
    private String money;
    private VenueApi sessionApi;
    /**
     * One order bean for the whole screen: launch extras are set once in initData, places and
     * total are overwritten on every seat change, and the day text is added just before
     * ConfirmOrderActivity starts.
     */
    private ConfirmorderResponse confirmOrder;
    /**
     * Latest successful query result; buildTimeList and buildSeatInfos read it, so they can only
     * run after onSuccess has stored it.
     */
    private SelectSessionResponse_new sessionResponse;
    /**
     * Inflated anew for each load and removed by loadSessions before the next one, so grids do not
     * stack up in linSe.
     */
    private LinearLayout seatContainer;
    /**
     * Day offset from today, 0 to 6, which is also the index of the highlighted entry in the date
     * strip.
     */
    private int weekIndex;
    /**
     * Weekday label of the chosen day, used in the order's day text and in the barrage notice.
     */
    private String selectedDate;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    @BindView(R.id.rlv_select_session_place_select)
    RecyclerView rlvSelectSessionPlaceSelect;
    @BindView(R.id.tv_select_session_price)
    TextView tvSelectSessionPrice;
    @BindView(R.id.tv_select_session_place)
    TextView tvSelectSessionPlace;
    @BindView(R.id.tv_select_session_close)
    TextView tvSelectSessionClose;
    @BindView(R.id.tv_select_session_presentorder)
    TextView tvSelectSessionPresentorder;
    @BindView(R.id.rlv_select_session_date)
    RecyclerView rlvSelectSessionDate;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.barrageview)
    TextView barrageView;
    @BindView(R.id.lin_se)
    LinearLayout linSe;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_session;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // inflater is set before initData starts the first request, because addSeatView needs it
        // once the response arrives.
        setCenterTitleText(R.string.title_select_session);
        inflater = LayoutInflater.from(this);
        initData();

    }

    private void addSeatView() {
        seatContainer = (LinearLayout) inflater.inflate(R.layout.layout_selectsession_seatview, null);
        seatView = (SeatView) seatContainer.findViewById(R.id.fl_select_seat);
        portraitView = (PortraitView) seatContainer.findViewById(R.id.pv_select_set);
        landsView = (LandsView) seatContainer.findViewById(R.id.lv_select_seat);


        portraitView.setTexts(timeList);
        landsView.setItems(areaNames);
        linSe.addView(seatContainer);

    }


    private void initData() {

        venueId = getStringExtra(VENUE_ID);
        venueName = getStringExtra(VENUE_NAME);
        sportId = getStringExtra(SPORT_ID);
        int weekIndex = getIntExtra(WEEK_INDEX);
        String userVoucherId = getStringExtra(USER_VOUCHER_ID);
        money = getStringExtra(MONEY);
        type = getIntExtra(TYPE, 0);


        this.weekIndex = weekIndex;
        timeList = new ArrayList<>();
        seatInfos = new ArrayList<>();
        // Seeded with everything known before a seat is picked; the venue name is only set when
        // non-empty, so an empty extra does not overwrite it.
        confirmOrder = new ConfirmorderResponse();
        confirmOrder.setVenueId(venueId);
        confirmOrder.setSportId(sportId);
        confirmOrder.setType(type);
        confirmOrder.setUserVoucherId(userVoucherId);
        confirmOrder.setVoucherMoney(money);
        if (!StringUtils2.isEmpty(venueName)) {
            confirmOrder.setVenueName(venueName);
        }


        LinearLayoutManager mLayoutmanager = new LinearLayoutManager(this);
        mLayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        initPlaceholder();
        LinearLayoutManager mLayoutm = new LinearLayoutManager(this);
        mLayoutm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal list of the picked slots; the size of its data is what the submit button
        // checks.
        sessionAdapter = new SelectSessionAdapter(R.layout.item_selectsession_ok);

        rlvSelectSessionPlaceSelect.setLayoutManager(mLayoutm);
        rlvSelectSessionPlaceSelect.setAdapter(sessionAdapter);
        // The count label starts at zero picked slots.
        tvSelectSessionPlace.setText(getString(R.string.text_select_session, 0));

        LinearLayoutManager mLayoutmanager2 = new LinearLayoutManager(this);
        mLayoutmanager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvSelectSessionDate.setLayoutManager(mLayoutmanager2);
        // The date strip is filled before the first load so its highlighted entry matches
        // weekIndex.
        dateAdapter = new SelectSessionDateAdapter(R.layout.item_selectsessiondate);
        rlvSelectSessionDate.setAdapter(dateAdapter);
        addDateItems();
        refreshSessions();
    }


    /**
     * Clear sets every seat with status 4 back to status 1, the value buildSeatInfos gives
     * bookable tickets, redraws the grid, empties the picked list and hides the bottom bar. Submit
     * needs at least one picked slot and a logged-in user; without a login it opens LoginActivity
     * and returns, and the selection stays as it was.
     */
    @OnClick({R.id.tv_select_session_close, R.id.tv_select_session_presentorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_session_close:
                for (int i = 0; i < SeatView.getSeatInfos(seatView).size(); i++) {
                    CH_seatInfo seat = SeatView.getSeatInfos(seatView).get(i);
                    if (seat.getStatus() == 4) {
                        seat.setStatus(1);
                    }
                    SeatView.getSeatInfos(seatView).set(i, seat);
                }
                seatView.refresh();
                clearSelection();
                linBottom.setVisibility(View.GONE);
                break;
            case R.id.tv_select_session_presentorder:
                if (sessionAdapter.getData().size() > 0) {
                    if (!LoginResponse.isLogin(this)) {
                        showShortToast(getString(R.string.text_nologin));
                        startActivity(LoginActivity.class);
                        return;
                    }
                    submitOrder();
                } else {
                    showShortToast(getString(R.string.text_confirmorder_no));
                }
                break;
        }
    }

    /**
     * The day text pairs the weekday label set in refreshSessions with the month-day form of the
     * same weekIndex offset, so both parts name the day that was loaded; the bean travels under
     * the key "confirm".
     */
    private void submitOrder() {
        StatService.trackCustomKVEvent(this, "lg_app_area_order_submit", null);
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM-dd");
        Date date2 = new Date();
        String orderTimeWeek = selectedDate + "(" + DateUtil.formatOffsetDate(date2, weekIndex, sdf) + ")";
        confirmOrder.setOrderTimeWeek(orderTimeWeek);
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("confirm", confirmOrder);
        startActivity(intent);
    }

    private void clearSelection() {
        // Does nothing when no slot is picked. Otherwise it empties the adapter's list in place
        // and shows a zero price, which String.valueOf renders as "0.0".
        if (sessionAdapter.getData() != null && sessionAdapter.getData().size() > 0) {
            sessionAdapter.getData().clear();
            sessionAdapter.notifyDataSetChanged();
            totalPrice = 0;
            tvSelectSessionPrice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(totalPrice)), this,
                    R.dimen.sp_11));
            tvSelectSessionPlace.setText(getString(R.string.text_select_session, 0));
        }
    }

    private void refreshSessions() {
        Date date2 = new Date();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // selectedDate is set here, before the request, because submitOrder and buildBarrageText
        // read it later.
        selectedDate = DateUtil.getWeekName(SelectSessionActivity.this, DateUtil.formatOffsetDate(date2, weekIndex, sdf));
        loadSessions(weekIndex, venueId);

    }

    /**
     * Called after every tap with SeatView's current picked list and total; the same list becomes
     * the order's places and the adapter data, and the count label shows its size.
     */
    private void updateSelection(List<CH_seatInfo> mretainList, float totalprice) {
        confirmOrder.setPlace(mretainList);
        sessionAdapter.setNewData(mretainList);
        this.totalPrice = totalprice;
        confirmOrder.setTotalprice(totalprice);
        tvSelectSessionPrice.setText(StringUtils2.formatPrice(getString(R.string.label_default_money, String.valueOf(totalPrice)), this,
                R.dimen.sp_11));
        tvSelectSessionPlace.setText(getString(R.string.text_select_session, mretainList.size()));
    }


    /**
     * The order of steps matters. buildSeatInfos fills timeList and creates areaNames, which
     * addSeatView passes to the header views, and addSeatView creates the seatView that
     * setSeatData and the listener need. The bottom bar starts hidden for each new grid.
     */
    private void setupSeats() {
        buildSeatInfos();
        addSeatView();
        linBottom.setVisibility(View.GONE);
        seatView.setSeatData(seatInfos, landsView, portraitView);
        seatView.setOnSeatClickListener(new SeatClickListener() {
            // onSeatCheck hides the bottom bar once the picked list is empty; onClick always shows
            // it with a toast. Both then pass the list and total to updateSelection.
            @Override
            public boolean onSeatCheck(CH_seatInfo seat, List<CH_seatInfo> mretainList, float totalprice) {
                if (mretainList.size() == 0) {
                    linBottom.setVisibility(View.GONE);
                }
                updateSelection(mretainList, totalprice);
                return false;
            }

            @Override
            public boolean onClick(CH_seatInfo seat, List<CH_seatInfo> mretainList, float totalprice) {
                linBottom.setVisibility(View.VISIBLE);
                showShortToast(getString(R.string.text_select_session_yes));
                updateSelection(mretainList, totalprice);
                return false;
            }
        });


    }


    //处理数据
    private void buildSeatInfos() {
        // Builds the grid for the loaded day. For each area a, every slot in timeList gets exactly
        // one ticket, either the matching one from the response or a placeholder marked timed out,
        // and the area's ticket list is replaced in place by this slot-aligned list. Each slot i
        // then becomes a cell with row i and column a, so 3 slots and 2 areas give 6 cells.
        if (seatInfos.size() > 0 && seatInfos != null) {
            seatInfos.clear();
        }

        buildTimeList();
        areaNames = new ArrayList<>();

        List<SelectSessionResponse_new.MonitorListBean> monitorLists = sessionResponse.getMonitorList();
        List<String> dateLockList = sessionResponse.getDateLockList();

        // With no areas, seatInfos and areaNames stay empty; loadSessions does not call setupSeats
        // in that case.
        if (monitorLists == null || monitorLists.size() <= 0) {

            return;

        }
        for (int a = 0; a < monitorLists.size(); a++) {
            String areaName = monitorLists.get(a).getAreaName();
            if (StringUtils2.isEmpty(areaName)) {
                areaName = "";
            }
            // A six-character name keeps its first four characters and gains "...", giving a
            // seven-character label; the cell's place still gets the full name.
            if (areaName.length() > 4) {
                areaName = areaName.substring(0, 4) + "...";
            }

            areaNames.add(areaName);
            List<SelectSessionResponse_new.MonitorListBean.TicketListBean> ticketList = monitorLists.get(a).getTicketList();

            List<SelectSessionResponse_new.MonitorListBean.TicketListBean> mretainList = new ArrayList<>();
            List<SelectSessionResponse_new.MonitorListBean.TicketListBean> mretainList2 = new ArrayList<>();
            mretainList2.addAll(ticketList);
            for (int i = 0; i < timeList.size(); i++) {
                // The placeholder's start and end both equal the slot time and its isTimeOut is 1,
                // so it always becomes an unavailable cell with status 2.
                SelectSessionResponse_new.MonitorListBean.TicketListBean noSession = new SelectSessionResponse_new.MonitorListBean.TicketListBean();
                noSession.setStartTime(timeList.get(i));
                noSession.setEndTime(timeList.get(i));
                noSession.setIsTimeOut(1);
                // the last ticket starting at this time slot wins; otherwise the slot stays a timed-out placeholder
                for (int k = 0; k < mretainList2.size(); k++) {
                    SelectSessionResponse_new.MonitorListBean.TicketListBean has = mretainList2.get(k);
                    String start = has.getStartTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    try {
                        Date slotStart = sdf.parse(timeList.get(i));
                        Date ticketStart = sdf.parse(start);
                        if (slotStart.getTime() != ticketStart.getTime()) {
                            has = noSession;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A time that does not parse as "HH:mm" counts as no match for this slot.
                        has = noSession;
                    }
                    noSession = has;
                }
                mretainList.add(noSession);
            }

            ticketList.clear();
            ticketList.addAll(mretainList);

            // After the replacement the ticket list holds exactly one entry per slot, so this
            // limit equals timeList.size().
            int maxSeatCountInZone = ticketList.size();

            if (ticketList.size() > timeList.size()) {
                maxSeatCountInZone = timeList.size();
            }

            for (int i = 0; i < maxSeatCountInZone; i++) {
                CH_seatInfo seatinfo = new CH_seatInfo();
                seatinfo.setRaw(i);
                seatinfo.setColumn(a + 0);
                seatinfo.setPlace(monitorLists.get(a).getAreaName());
                String startTime = ticketList.get(i).getStartTime();
                String ticketDate = ticketList.get(i).getTicketDate();

                // A ticket is locked by date when its ticketDate appears in the response's
                // dateLockList; a null ticketDate never matches.
                Boolean isLock = false;
                if (dateLockList.size() != 0) {
                    for (int g = 0; g < dateLockList.size(); g++) {
                        if (ticketDate != null && ticketDate.equals(dateLockList.get(g))) {
                            isLock = true;
                            break;
                        }
                    }
                }
                // Keeps only "HH:mm", so "09:00:00" becomes "09:00".
                if (startTime.length() > 5) startTime = startTime.substring(0, 5);
                String endTime = ticketList.get(i).getEndTime();
                if (endTime.length() > 5) endTime = endTime.substring(0, 5);
                seatinfo.setStartTime(startTime);
                seatinfo.setEndTime(endTime);
                seatinfo.setOrderNum(ticketList.get(i).getOrderNo());
                seatinfo.setMinReserve(ticketList.get(i).getMinReserve());
                seatinfo.setAreaId(monitorLists.get(a).getAreaId());
                seatinfo.setTicketId(ticketList.get(i).getTicketId());
                seatinfo.setBookingSchemeId(ticketList.get(i).getBookingSchemeId());
                seatinfo.setPackMark(ticketList.get(i).getPackMark());
                String status = ticketList.get(i).getTicketStatus() + "";
                seatinfo.setPrice(ticketList.get(i).getPrice());
                int isTimeOut = ticketList.get(i).getIsTimeOut();
                int isLockTicket = ticketList.get(i).getIsLock();

                // An empty status, a timeout, a ticket lock or a date lock gives status 2.
                // Otherwise status "0" gives 1 and keeps the pack mark, "1" gives 5, and anything
                // else gives 2. Every case other than status 1 drops the pack mark.
                if (StringUtils2.isEmpty(status) || isTimeOut != 0 || isLockTicket != 0 || isLock) {
                    seatinfo.setPackMark(null);
                    seatinfo.setStatus(2);
                } else {
                    if (StringUtils2.isEqual("0", status)) {
                        seatinfo.setStatus(1);
                    } else if (StringUtils2.isEqual("1", status)) {
                        seatinfo.setPackMark(null);
                        seatinfo.setStatus(5);
                    } else {
                        seatinfo.setPackMark(null);
                        seatinfo.setStatus(2);
                    }
                }
                seatInfos.add(seatinfo);
            }
        }
    }

    /**
     * Turns the business start and end times ("HH:mm") into slot labels using the slot length from
     * the response; for example, 09:00 to 12:00 with 60 gives "09:00", "10:00" and "11:00".
     */
    private void buildTimeList() {
        java.text.SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date startDate = null;
        Date endDate = null;
        int singleTime = sessionResponse.getSingleTime();
        String businessStartTime = sessionResponse.getBusinessStartTime();
        String businessEndTime = sessionResponse.getBusinessEndTime();

        try {
            startDate = sdf.parse(businessStartTime);
            endDate = sdf.parse(businessEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cleared in place because addSeatView hands this same list object to the time header.
        if (timeList.size() > 0) {
            timeList.clear();
        }

        List<Date> dates = buildTimeSlots(startDate, endDate, singleTime);

        for (int a = 0; a < dates.size(); a++) {
            timeList.add(sdf.format(dates.get(a)));
        }
    }

    /**
     * Returns start, then each step after it while that step is strictly before end, so start is
     * always included and end never is. A value of 30 steps by thirty minutes, 120 by two hours
     * and any other value by one hour; 09:00 to 11:00 with 30 gives 09:00, 09:30, 10:00 and 10:30.
     */
    public static List<Date> buildTimeSlots(Date start, Date end, int minute) {

        List<Date> result = new ArrayList<Date>();
        result.add(start);
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        int sign = Calendar.HOUR;

        if (minute == 30) {
            sign = Calendar.MINUTE;
        } else if (minute == 120) {
            sign = Calendar.HOUR;
            minute = 2;
        } else {
            sign = Calendar.HOUR;
            minute = 1;
        }
        do {

            tempStart.add(sign, minute);
            if (end.after(tempStart.getTime())) {
                result.add(tempStart.getTime());
            } else {
                break;
            }
        } while (true);
        return result;
    }

    /**
     * Removes the previous grid, shows the loading state and queries area availability for today
     * shifted by weekIndex, as "yyyy-MM-dd", with venueId, sportId and usableChannel 1. The
     * subscription is bound to the activity lifecycle. A failure shows an error view whose retry
     * runs refreshSessions, and a null result or one without areas shows the empty state.
     */
    private void loadSessions(int weekIndex, String venueId) {
        if (seatContainer != null) {
            linSe.removeView(seatContainer);
        }
        pfl.showLoading();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date();
        String queryDate = DateUtil.formatOffsetDate(date2, weekIndex, sdf);
        sessionApi = ApiClient.create(VenueApi.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", queryDate);
        map.put("venueId", venueId);
        map.put("sportId", sportId);
        map.put("usableChannel", 1);
        sessionApi.queryAreaMonitor(map).compose(bindToLifecycle()).compose(ResponseHandler.responseTransformer()).subscribe(new CallbackObserver<SelectSessionResponse_new>() {
            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
                pfl.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshSessions();
                    }
                });

            }

            @Override
            public void onSuccess(@Nullable SelectSessionResponse_new result) {
                // Stored before the checks because setupSeats reads it through buildSeatInfos.
                sessionResponse = result;
                if (sessionResponse != null) {
                    if (result.getMonitorList() != null && result.getMonitorList().size() > 0) {

                        setupSeats();
                        linSe.setVisibility(View.VISIBLE);
                        pfl.showContent();
                    } else {
                        showEmpty();
                    }
                } else {
                    showEmpty();
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
            }


        });


    }


    /**
     * Appends one notice per scheme to the incoming text and returns the combined text. Each
     * notice carries selectedDate, the area name, the start and end times and the order count,
     * followed by padding spaces.
     */
    private String buildBarrageText(List<SelectSessionResponse.BookingSchemeInfo> barrageData, String barrageText) {
        List<String> bs = new ArrayList<>();
        for (int i = 0; i < barrageData.size(); i++) {
            SelectSessionResponse.BookingSchemeInfo scheme = barrageData.get(i);
            barrageText += "请注意：本场馆" + selectedDate + " " + scheme.getAreaName() + " " + scheme.getStartTime() + "-" + scheme.getEndTime() + " 的场次每次最少需要预订" + scheme.getOrderNum() + "场                              ";
            bs.add(barrageText);
        }

        return barrageText;
    }

    /**
     * Colours one span per scheme in text built by buildBarrageText from the same list. The first
     * span starts at offset 7, and each later one moves on by the previous area name's length plus
     * 66. Each span covers the area name's length plus 15 characters.
     */
    private void highlightBarrage(List<SelectSessionResponse.BookingSchemeInfo> barrageData, String barrageText, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(barrageText);
        int start = 7;
        for (int i = 0; i < barrageData.size(); i++) {
            if (i > 0) {
                start = start + barrageData.get(i - 1).getAreaName().length() + 29 + 14 + 7 + 16;
            }
            builder.setSpan((new ForegroundColorSpan(color)), start, start + barrageData.get(i).getAreaName().length() + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        barrageView.setText(builder);
    }

    private void showEmpty() {
        pfl.showEmpty();
    }

    private void initPlaceholder() {

    }


    /**
     * A tap on the day already chosen does nothing. Otherwise the highlight flag moves from the
     * old entry to the new one, and weekIndex is updated before refreshSessions so the reload uses
     * the new day. The picked slots are cleared because they belong to the previous day.
     */
    @Override
    protected void initListener() {
        super.initListener();
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (weekIndex == position) return;
                List<SelectSessionDateRp> items = dateAdapter.getData();
                items.get(weekIndex).setNewDate(0);
                SelectSessionDateRp selectedDay = items.get(position);
                selectedDay.setNewDate(1);
                items.set(weekIndex, items.get(weekIndex));
                items.set(position, selectedDay);
                dateAdapter.setNewData(items);
                weekIndex = position;
                clearSelection();
                refreshSessions();
            }
        });

    }

    /**
     * Adds seven entries for today and the next six offsets, each dated as month and day. The
     * first is labelled with the "today" string and the others with their weekday name; the entry
     * at weekIndex is flagged 1.
     */
    private void addDateItems() {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.text.SimpleDateFormat sdf2 = new java.text.SimpleDateFormat("MM月dd日");
        List<SelectSessionDateRp> selectSessionDateRps = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SelectSessionDateRp rp = new SelectSessionDateRp();
            String time = DateUtil.formatOffsetDate(new Date(), i, sdf2);
            String week = i == 0 ? getString(R.string.text_today) : DateUtil.getWeekName(SelectSessionActivity.this, DateUtil.formatOffsetDate(new Date(), i, sdf));
            int newDate = weekIndex == i ? 1 : 0;
            rp.setDate(time);
            rp.setWeek(week);
            rp.setNewDate(newDate);
            selectSessionDateRps.add(rp);
        }
        dateAdapter.addData(selectSessionDateRps);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Main-thread event subscriber: after a confirmed order it drops the selection and reloads the
     * current day, so the booked slots show their new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEvent(ActionEvent event) {
        if (event.source == EventType.CONFIRM_ORDER_SUCCESS) {
            Logger.d("onListEvent");
            clearSelection();
            refreshSessions();
        }
    }

}
