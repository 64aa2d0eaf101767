/*
 * Bottom dialog showing one door ticket's details and a purchase button. initViews looks up the
 * text views and wires the close icon and the purchase button to onClick. bindData then fills
 * those views from a ticket bean, so it must be called after initViews. A purchase tap calls the
 * listener given to setPurchaseListener and then dismisses the dialog.
 */
package com.caltatia.venue.customer.ui.dialog.venue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.venue.VenueDetailResponse;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;
import com.alnovex.app.library.util.DateUtil;

public class VenueEntranceDetailDialog extends BaseBottomDialog implements View.OnClickListener {

    private TextView tvEntranceType;
    private TextView tvEntranceName;
    private TextView tvEntranceTime;
    private TextView tvEntrancePeriod;
    private TextView tvEntranceValid;
    private TextView tvEntranceDetail;
    private TextView tvEntranceRules;
    private TextView tvEntrancePrice;
    private TextView tvEntranceHour;
    private TextView tvPurchase;

    private OnPurchaseListener purchaseListener;

    public VenueEntranceDetailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_venue_entrance_detail;
    }

    @Override
    public void initViews(View parent) {
        parent.findViewById(R.id.iv_close).setOnClickListener(this);
        tvEntranceType = (TextView) parent.findViewById(R.id.tv_entrance_type);
        tvEntranceName = (TextView) parent.findViewById(R.id.tv_entrance_name);
        tvEntranceTime = (TextView) parent.findViewById(R.id.tv_entrance_time);
        tvEntrancePeriod = (TextView) parent.findViewById(R.id.tv_entrance_period);
        tvEntranceValid = (TextView) parent.findViewById(R.id.tv_entrance_valid);
        tvEntranceDetail = (TextView) parent.findViewById(R.id.tv_entrance_detail);
        tvEntranceRules = (TextView) parent.findViewById(R.id.tv_entrance_rules);
        tvEntrancePrice = (TextView) parent.findViewById(R.id.tv_entrance_price);
        tvEntranceHour = (TextView) parent.findViewById(R.id.tv_entrance_hour);
        tvPurchase = (TextView) parent.findViewById(R.id.tv_purchase);
        tvPurchase.setOnClickListener(this);

    }

    public void bindData(VenueDetailResponse.DoorTicketsBean doorTicketsBean) {
        tvEntranceType.setText(doorTicketsBean.getSportName() + "票");
        tvEntranceName.setText(doorTicketsBean.getTicketName());
        // The usable time of day is the start and end times, each formatted HH:mm and joined by a
        // dash, for example 09:00-21:00.
        String useTime = DateUtil.format(doorTicketsBean.getCanUseStartTime(), "HH:mm") + "-" + DateUtil.format(doorTicketsBean.getCanUseEndTime(), "HH:mm");
        tvEntranceTime.setText(useTime);
        tvEntrancePeriod.setText(doorTicketsBean.getCanUseCycleTypeName());
        // The validity period is the start and end dates, each formatted yyyy-MM-dd and joined by
        // 至.
        String validPeriod = DateUtil.format(doorTicketsBean.getTermOfValidityStart(), "yyyy-MM-dd") + " 至 " + DateUtil.format(doorTicketsBean.getTermOfValidityEnd(), "yyyy-MM-dd");
        tvEntranceValid.setText(validPeriod);
        tvEntranceDetail.setText(doorTicketsBean.getTicketDetails());
        // The rules text comes from a string resource, not from the ticket, so it is the same for
        // every ticket.
        tvEntranceRules.setText(context.getResources().getString(R.string.text_retreat_reform_rules_detail));
        tvEntrancePrice.setText(String.valueOf(doorTicketsBean.getSellPrice()));
        // This suffix follows the price. Types 1, 2 and 3 append the count with minutes, hours or
        // days, so type 2 with count 3 gives /3小时. Type 4 appends the date value, and any other
        // type leaves just the slash.
        String unit = "/";
        switch (doorTicketsBean.getTimeOffectType()) {
            case 1:
                unit = "/" + doorTicketsBean.getTimeOffectNum() + "分钟";

                break;
            case 2:
                unit = "/" + doorTicketsBean.getTimeOffectNum() + "小时";
                break;
            case 3:
                unit = "/" + doorTicketsBean.getTimeOffectNum() + "天";
                break;
            case 4:
                unit = "/" + doorTicketsBean.getTimeOffectDate();
                break;
            default:
                break;
        }
        tvEntranceHour.setText(unit);
    }

    /**
     * Returns the dialog so that setting the listener can be chained with further calls on it.
     */
    public VenueEntranceDetailDialog setPurchaseListener(OnPurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_purchase:
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                purchaseListener.onPurchase();
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Callback for the purchase button. It takes no arguments, so the caller has to keep track of
     * which ticket was bound.
     */
    public interface OnPurchaseListener {
        void onPurchase();
    }
}
