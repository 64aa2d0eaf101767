/*
 * Callbacks that receive a seat, the list of selected seats and a distance value; each returns a
 * boolean chosen by the implementer.
 */
package com.caltatia.venue.customer.callback;

import com.caltatia.venue.customer.bean.response.venue.CH_seatInfo;

import java.util.List;

/**
 * 座位点击回调监听
 */
public interface SeatClickListener {
    boolean onClick(CH_seatInfo seatInfo,
                    List<CH_seatInfo> selectedSeatList,
                    float distance);

    boolean onSeatCheck(CH_seatInfo seatInfo,
                    List<CH_seatInfo> selectedSeatList,
                    float distance);

}
