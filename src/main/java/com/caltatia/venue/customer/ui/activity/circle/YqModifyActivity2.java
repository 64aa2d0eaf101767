/*
 * Edit step two: shows the venue, date, time range, intro and phone-visibility switch from
 * eventForm, and locks the venue row so it cannot be changed. On submit it sends eventForm to the
 * server's update call. Success closes the edit flow the same way creation does, including posting
 * EVENT_ADD.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.EventOpeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.bean.RespInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

/**
 * 编辑约球-场馆、时间、活动说明
 */

public class YqModifyActivity2 extends BaseYqOpeActivity2 {

    @BindView(R.id.iv_venue_arrow)
    ImageView ivVenueArrow;
    @BindView(R.id.ll_venue)
    LinearLayout llVenue;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setCenterTitleText(R.string.title_event_modify);

        // Hiding the arrow and making the row unclickable keeps the venue fixed while editing.
        ivVenueArrow.setVisibility(View.GONE);
        llVenue.setClickable(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // fillViews runs after super.initData and reads only eventForm, so eventForm must be set
        // by then.
        fillViews();
    }

    @Override
    protected void submit() {
        // Same guard as creation: an empty or null orderNo shows a toast and sends nothing.
        if (TextUtils.isEmpty(eventForm.orderNo)) {
            showShortToast(R.string.toast_session);
        } else {
            eventForm.intro = etIntro.getText().toString();
            showLoading();
            api.updateEvent(eventForm.toEventForm()).enqueue(new ApiCallback<EventOpeResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<EventOpeResponse>> call, EventOpeResponse data) {
                    YqModifyActivity2.this.showShortToast(R.string.toast_modify_event);
                    YqModifyActivity2.this.finish();
                    // Posts the same EVENT_ADD type as creation, then asks ExitApplication to
                    // remove YqModifyActivity1 and EventStartActivity.
                    EventBusHelper.postSticky(new ActionEvent(EventType.EVENT_ADD));
                    ExitApplication.getInstance().removeActivities(YqModifyActivity1.class, EventStartActivity.class);
                }

                @Override
                protected void onFailure(Call<RespInfo<EventOpeResponse>> call, int status, String code, String message) {
                    YqModifyActivity2.this.showShortToast(message);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    YqModifyActivity2.this.hideLoading();
                }
            });
        }
    }

    private void fillViews() {
        tvVenue.setText(eventForm.venueName);
        // The date comes from the start only; the time shows start and end as HH:mm, so 09:00 and
        // 11:30 give "09:00-11:30".
        Date dateStart = new Date(eventForm.activitiesStartLong);
        Date dateEnd = new Date(eventForm.activitiesEndLong);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        tvDate.setText(format1.format(dateStart));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        tvTime.setText(sdf.format(dateStart) + "-" + sdf.format(dateEnd));
        etIntro.setText(eventForm.intro);
        // The counter is filled only for a non-null intro; otherwise it keeps its layout text.
        if (eventForm.intro != null) {
            int number = eventForm.intro.length();
            tvNumber.setText(String.format(ResourceHelper.getString(R.string.text_input_num), number));
        }
        // "1".equals is null-safe: a null or any other value leaves the switch off.
        switchPhone.setChecked("1".equals(eventForm.callPermission));
    }
}
