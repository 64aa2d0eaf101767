/*
 * Turns gestures on a SeatView into panning and seat selection. onScroll moves the view's
 * translation and scroll offsets together and clamps them to the content size. onSingleTapUp maps
 * the tap to a column and row, then selects or releases either that single seat or the seats of
 * its pack, and pulls in neighbouring seats when a seat demands a minimum reservation. Seat data,
 * offsets and the click listener live in the SeatView and are reached through its static
 * accessors, while the count, total price and selected list live here. reset must run before taps,
 * because it creates the list and price calculator.
 */
package com.caltatia.venue.customer.ui.views;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;
import com.caltatia.venue.customer.util.DecimalCalculator;
import com.alnovex.app.library.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * SeatView的手势
 *
 * @ClassName: SeatViewGestureListener
 */
class SeatViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Number of seats currently selected; reset seeds it, and every select and release below moves
     * it up or down.
     */
    private int selectedCount = 0;
    /**
     * Running price of the selected seats, added to and reduced through priceCalculator.
     */
    private float totalPrice = 0;

    /**
     * 当前选中的座位
     */
    private List<CH_seatInfo> selectedSeats;

    private SeatView seatView;
    private DecimalCalculator priceCalculator;
    /**
     * Incremented once per tap that selects a seat and stamped on that seat and its linked seats,
     * so cancelLinkedSeats can find the seats chosen together.
     */
    private int clickCounter;
    /**
     * Incremented on each tap that lands on a seat with a pack mark, including taps that release.
     * Pack seats selected by one tap share its value as their pack stamp.
     */
    private int packCounter;
    private Context context;


    SeatViewGestureListener(SeatView seatView) {
        this.seatView = seatView;
    }

    /**
     * Starts a fresh selection session: the count takes the given starting value, the total goes
     * to 0, the list is emptied in place or created, and the calculator is created only once.
     */
    public void reset(int selectedCount, Context context) {
        this.context = context;
        this.selectedCount = selectedCount;
        totalPrice = 0f;
        if (selectedSeats != null)
            selectedSeats.clear();
        else
            selectedSeats = new ArrayList<>();
        if (priceCalculator == null) {
            priceCalculator = new DecimalCalculator();
        }
        resetState();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // This result only feeds the value GestureDetector returns for the down event; the scroll
        // and tap callbacks below still arrive.
        return false;
    }

    private void resetState() {

    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Nothing moves when the SeatView has scrolling disabled, though the method still returns
        // false.
        if (SeatView.isScrollEnabled(seatView)) {

            // An axis stays still only when the content is smaller than the view on that axis and
            // is not already offset; in every other case it pans.
            boolean scrollHorizontal = SeatView.getContentWidth(seatView) < seatView.getMeasuredWidth() && 0f == SeatView.getTranslateX(seatView) ? false : true;
            boolean scrollVertical = SeatView.getContentHeight(seatView) < seatView.getMeasuredHeight() && 0f == SeatView.getTranslateY(seatView) ? false : true;

            // Any pan switches the view to drawing from its buffer before the invalidate below.
            if (scrollHorizontal | scrollVertical)
                SeatView.setDrawOnBuffer(seatView, true);

            if (scrollHorizontal) {
                // distanceX is the finger's movement since the last event and is positive when
                // dragging left. Rounding keeps the scroll and translation values integral and in
                // step.
                int k = Math.round(distanceX);
                Log.i("TAG_rect", k + "=k");
                Log.i("TAG_rect", k + "=k");
                Log.i("TAG_rect", k + "=k");
                Log.i("TAG_rect", k + "=k");
                // Translation moves opposite to scroll, so translateX stays the negative of
                // scrollX.
                SeatView.subtractTranslateX(seatView, k);
                SeatView.addScrollX(seatView, k);
                // Clamp to the left edge of the content.
                if (SeatView.getScrollX(seatView) < 0) {
                    SeatView.setScrollX(seatView, 0);
                    SeatView.setTranslateX(seatView, 0f);
                }
                // Clamp to the right edge. For example, content 1000, view 600, scrollX 380 plus k
                // 50 gives 430, which is over 400, so scrollX becomes 400 and translateX becomes
                // -400.
                if (SeatView.getScrollX(seatView) + seatView.getMeasuredWidth() > SeatView.getContentWidth(seatView)) {
                    SeatView.setScrollX(seatView, SeatView.getContentWidth(seatView) - seatView.getMeasuredWidth());
                    SeatView.setTranslateX(seatView, seatView.getMeasuredWidth() - SeatView.getContentWidth(seatView));
                }
            }
            if (scrollVertical) {

                // Vertical panning follows the horizontal rule, bounded by 0 and the content
                // height minus the view's height.
                int a = Math.round(distanceY);

                SeatView.subtractTranslateY(seatView, a);
                SeatView.addScrollY(seatView, a);
                Log.i("TAG", "" + SeatView.getScrollY(seatView));
                Log.i("TAG", "" + SeatView.getScrollY(seatView));
                Log.i("TAG", "" + SeatView.getScrollY(seatView));
                Log.i("TAG", "" + SeatView.getScrollY(seatView));
                if (SeatView.getScrollY(seatView) < 0) {
                    SeatView.setScrollY(seatView, 0);
                    SeatView.setTranslateY(seatView, 0f);
                }
                if (SeatView.getScrollY(seatView) + seatView.getMeasuredHeight() > SeatView.getContentHeight(seatView)) {
                    SeatView.setScrollY(seatView, SeatView.getContentHeight(seatView) - seatView.getMeasuredHeight());
                    SeatView.setTranslateY(seatView, seatView.getMeasuredHeight() - SeatView.getContentHeight(seatView));
                }
            }

            seatView.invalidate();

        }

        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    /**
     * Every tap ends with a buffered redraw and returns false, whether or not it hit a seat.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // 处理选座逻辑，点击单个座位或选中推荐套票

        if (selectedSeats == null || selectedSeats.size() == 0) {
            // The total restarts from zero whenever the selection is empty.
            totalPrice = 0f;
        }

        // The SeatView converts the pixel coordinates to a seat column and row; raw is the row.
        int column = SeatView.getColumnAt(seatView, (int) e.getX());
        int raw = SeatView.getRowAt(seatView, (int) e.getY());
        String packMark = "";
        int status = 0;
        int packMark_packCliCount = 0;
        // This first pass only reads. It records the status, pack mark and pack stamp of the seat
        // at the tapped cell. If several seats match, the last one wins, and an empty cell leaves
        // status 0 and an empty mark.
        if (SeatView.getSeatInfos(seatView) != null && SeatView.getSeatInfos(seatView).size() > 0) {
            for (int i = 0; i < SeatView.getSeatInfos(seatView).size(); i++) {

                CH_seatInfo seatInfo1 = SeatView.getSeatInfos(seatView).get(i);

                String packMark1 = seatInfo1.getPackMark();
                int packCilckNum = seatInfo1.getSeatCilckNum_packMark();

                if (seatInfo1.getColumn() == column && seatInfo1.getRaw() == raw) {
                    status = seatInfo1.getStatus();
                    packMark = packMark1;
                    packMark_packCliCount = packCilckNum;
                }

            }
        }

        // getPackMark may give null, so null and empty both mean a single seat.
        if (packMark != null && !packMark.isEmpty() && !packMark.equals("")) {
            packCounter++;
        }

        if (SeatView.getSeatInfos(seatView) != null && SeatView.getSeatInfos(seatView).size() > 0) {
            for (int i = 0; i < SeatView.getSeatInfos(seatView).size(); i++) {

                CH_seatInfo seatInfo = SeatView.getSeatInfos(seatView).get(i);
                int status1 = seatInfo.getStatus();

                // With no pack mark, only the seat at the tapped cell is toggled.
                if (packMark == null || packMark.isEmpty() || packMark.equals("")) {
                    // 只处理单座
                    if (seatInfo.getColumn() == column && seatInfo.getRaw() == raw) {
                        // 如果点到的座位不是需要处理的，则忽略

                        switch (seatInfo.getStatus()) {
                            // Status 1 is selectable. The seat becomes 4, gets the new click
                            // stamp, and is added to the list and the total. selectLinkedSeats may
                            // then add neighbours before the listener's onClick sees the final
                            // list and total.
                            case 1:
                                selectedCount++;
                                ++clickCounter;
                                seatInfo.setSeatCilckNum(clickCounter);
                                seatInfo.setStatus(4);
                                if (selectedSeats == null) {
                                    selectedSeats = new ArrayList<>();
                                }
                                SeatView.getSeatInfos(seatView).set(i, seatInfo);
                                totalPrice = priceCalculator.add2(totalPrice, seatInfo.getPrice());

                                // 加入selectedSeats队列
                                selectedSeats.add(seatInfo);

                                this.selectLinkedSeats(seatInfo, i);

                                if (SeatView.getOnSeatClickListener(seatView) != null)
                                    SeatView.getOnSeatClickListener(seatView).onClick(seatInfo, selectedSeats, totalPrice);

                                break;
                            // Status 4 is selected. Releasing sets it back to 1, removes it and
                            // its price, and releases its linked seats before onSeatCheck is
                            // called. The selectedCount guard skips the release when the count is
                            // already zero.
                            case 4:
                                if (selectedCount > 0) {
                                    selectedCount--;
                                    seatInfo.setStatus(1);
                                    if (selectedSeats.contains(seatInfo))
                                        selectedSeats.remove(seatInfo);
                                    SeatView.getSeatInfos(seatView).set(i, seatInfo);
                                    totalPrice = priceCalculator.subtract2(totalPrice, seatInfo.getPrice());
                                    this.cancelLinkedSeats(seatInfo);
                                    if (SeatView.getOnSeatClickListener(seatView) != null)
                                        SeatView.getOnSeatClickListener(seatView).onSeatCheck(seatInfo, selectedSeats, totalPrice);
                                }

                                break;
                        }
                    }
                } else if (packMark.equals(seatInfo.getPackMark())) {

                    // With a pack mark, every seat carrying the same mark is considered in this
                    // pass.
                    switch (seatInfo.getStatus()) {
                        case 1:

                            // Selection happens only if the tapped seat itself is free, and then
                            // only for free pack seats in the tapped row. For example, a pack
                            // spread over rows 3 and 4 that is tapped in row 3 selects only its
                            // row-3 seats, each stamped with this tap's packCounter.
                            if (status != 4) {
                                if (status == 1) {
                                    if (seatInfo.getRaw() == raw) {
                                        selectedCount++;
                                        ++clickCounter;
                                        seatInfo.setSeatCilckNum(clickCounter);
                                        seatInfo.setStatus(4);
                                        seatInfo.setSeatCilckNum_packMark(packCounter);
                                        if (selectedSeats == null) {
                                            selectedSeats = new ArrayList<>();
                                        }
                                        SeatView.getSeatInfos(seatView).set(i, seatInfo);
                                        totalPrice = priceCalculator.add2(totalPrice, seatInfo.getPrice());

                                        // 加入selectedSeats队列
                                        selectedSeats.add(seatInfo);

                                        this.selectLinkedSeats(seatInfo, i);

                                        if (SeatView.getOnSeatClickListener(seatView) != null)
                                            SeatView.getOnSeatClickListener(seatView).onClick(seatInfo, selectedSeats, totalPrice);

                                    }

                                }

                            }


                            break;
                        case 4:

                            // Release happens only when the tapped seat is not free, and only for
                            // selected pack seats whose pack stamp equals the tapped seat's. Seats
                            // chosen by one earlier pack tap are therefore released together, and
                            // seats with a zero stamp are released only in the tapped row.
                            if (status != 1) {

                                if (packMark_packCliCount == seatInfo.getSeatCilckNum_packMark()) {
                                    if (seatInfo.getRaw() == raw ||
                                            (seatInfo.getSeatCilckNum_packMark() != 0 && seatInfo.getSeatCilckNum_packMark() == packMark_packCliCount)) {

                                        if (selectedCount > 0) {
                                            selectedCount--;
                                            seatInfo.setStatus(1);
                                            // Clearing the pack stamp keeps a later release from
                                            // matching this seat through an old pack tap.
                                            seatInfo.setSeatCilckNum_packMark(0);
                                            if (selectedSeats.contains(seatInfo))
                                                selectedSeats.remove(seatInfo);
                                            SeatView.getSeatInfos(seatView).set(i, seatInfo);
                                            totalPrice = priceCalculator.subtract2(totalPrice, seatInfo.getPrice());
                                            this.cancelLinkedSeats(seatInfo);
                                            if (SeatView.getOnSeatClickListener(seatView) != null)
                                                SeatView.getOnSeatClickListener(seatView).onSeatCheck(seatInfo, selectedSeats, totalPrice);
                                        }


                                    }
                                }


                            }

                            break;
                    }

                }

            }

        }

        // The buffered redraw runs even when the tap changed nothing.
        SeatView.setDrawOnBuffer(seatView, true);
        seatView.invalidate();
        return false;
    }


    /**
     * Releases the seats linked to a just-released seat. If that seat has a minimum reservation,
     * every selected seat in the same column with the same click stamp is set back to 1,
     * unstamped, removed from the total and taken out of the list. The released seat is already at
     * 1, so it is not counted twice.
     */
    private void cancelLinkedSeats(CH_seatInfo seatInfoBean) {
        Log.i("seatInfo22", seatInfoBean.toString());
        int column = seatInfoBean.getColumn();

        int minReserve = seatInfoBean.getMinReserve();
        int seatCilckNum = seatInfoBean.getSeatCilckNum();

        if (minReserve > 0) {

            for (int i = 0; i < SeatView.getSeatInfos(seatView).size(); i++) {

                CH_seatInfo thisSeat = SeatView.getSeatInfos(seatView).get(i);

                if (thisSeat.getStatus() == 4 && thisSeat.getColumn() == column) {
                    if (thisSeat.getSeatCilckNum() == seatCilckNum) {
                        selectedCount--;
                        thisSeat.setSeatCilckNum_packMark(0);
                        thisSeat.setStatus(1);
                        SeatView.getSeatInfos(seatView).set(i, thisSeat);
                        totalPrice = priceCalculator.subtract2(totalPrice, thisSeat.getPrice());
                        if (selectedSeats.contains(thisSeat))
                            selectedSeats.remove(thisSeat);
                    }
                }
            }


        }
    }


    /**
     * Auto-selects neighbours so that a seat with minimum reservation count n brings n−1 more
     * seats with it. It scans forward from index, then backward if still short, taking free seats
     * in the same column with the same minimum; the forward scan also requires the same booking
     * scheme id. Each added seat gets the current click and pack stamps, which cancelLinkedSeats
     * later matches.
     */
    private void selectLinkedSeats(CH_seatInfo seatInfo, int index) {
        int raw = seatInfo.getRaw();
        int column = seatInfo.getColumn();
        int minimumReserveCount = seatInfo.getMinReserve();
        String bookingSchemeId = seatInfo.getBookingSchemeId();

        // mark counts the added seats only, since the tapped seat already counts toward the
        // minimum. For example, minimum 3 at index 5 with free matching seats at 6 and 7 adds
        // both, and mark ends at 2.
        int mark = 0;
        if (minimumReserveCount > 0) {// 至少选剔除的座位
            // The scan stops at the first seat that is not free, in any column.
            for (int i = index + 1; i < SeatView.getSeatInfos(seatView).size(); i++) {
                CH_seatInfo curSeat = SeatView.getSeatInfos(seatView).get(i);
                if (curSeat.getStatus() != 1)
                    break;

                if (curSeat.getStatus() == 1) {


                    Logger.i("bookingSchemeId>", bookingSchemeId);

                    if (curSeat.getColumn() == column) {
                        if (curSeat.getMinReserve() == minimumReserveCount
                                && curSeat.getBookingSchemeId().equals(bookingSchemeId)) {

                            // 判断至少选择数量是否达到
                            if (mark < minimumReserveCount - 1) {

                                selectedCount++;
                                mark++;
                                curSeat.setStatus(4);
                                curSeat.setSeatCilckNum(clickCounter);
                                curSeat.setSeatCilckNum_packMark(packCounter);
                                SeatView.getSeatInfos(seatView).set(i, curSeat);
                                totalPrice = priceCalculator.add2(totalPrice, curSeat.getPrice());

                                // 加入selectedSeats队列
                                selectedSeats.add(curSeat);
                            }
                        }
                    }


                }
            }

            // The backward scan runs only if the forward scan fell short. It uses the same stop
            // rule but matches on column and minimum count alone.
            if (mark < minimumReserveCount - 1) {
                for (int i = index - 1; i >= 0; i--) {
                    CH_seatInfo curSeat = SeatView.getSeatInfos(seatView).get(i);
                    if (curSeat.getStatus() != 1) {
                        break;
                    }

                    if (curSeat.getStatus() == 1) {
                        String packMark = curSeat.getPackMark();


                        if (curSeat.getColumn() == column) {
                            if (curSeat.getMinReserve() == minimumReserveCount

                                    ) {

                                // 判断至少选择数量是否达到
                                if (mark < minimumReserveCount - 1) {
                                    selectedCount++;
                                    mark++;
                                    curSeat.setSeatCilckNum(clickCounter);
                                    curSeat.setStatus(4);
                                    curSeat.setSeatCilckNum_packMark(packCounter);
                                    SeatView.getSeatInfos(seatView).set(i, curSeat);
                                    totalPrice = priceCalculator.add2(totalPrice, curSeat.getPrice());

                                    // 加入selectedSeats队列
                                    selectedSeats.add(curSeat);

                                }
                            }
                        }

                    }
                }


            }

        }
    }


}
