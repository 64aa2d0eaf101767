/*
 * Creation step two: on submit it sends the filled eventForm to the server's add-event call and,
 * on success, closes the creation flow.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;

import com.caltatia.venue.customer.ExitApplication;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.circle.EventOpeResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.alnovex.app.library.bean.RespInfo;

import retrofit2.Call;

/**
 * 创建约球-选择场馆、时间
 */

public class YqCreateActivity2 extends BaseYqOpeActivity2 {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setCenterTitleText(R.string.title_yq_create);
    }

    @Override
    protected void submit() {
        // An empty or null orderNo stops submission with a toast, and no request is made.
        if (TextUtils.isEmpty(eventForm.orderNo)) {
            showShortToast(R.string.toast_session);
        } else {
            // Reads the intro from the text field at submit time, so the latest edits are sent.
            eventForm.intro = etIntro.getText().toString();
            showLoading();
            api.addEvent(eventForm.toEventForm()).enqueue(new ApiCallback<EventOpeResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<EventOpeResponse>> call, EventOpeResponse data) {
                    YqCreateActivity2.this.showShortToast(R.string.toast_create_event);
                    YqCreateActivity2.this.finish();
                    // The sticky post lets listeners registered later still receive EVENT_ADD;
                    // ExitApplication is then asked to remove step one and EventStartActivity.
                    EventBusHelper.postSticky(new ActionEvent(EventType.EVENT_ADD));
                    ExitApplication.getInstance().removeActivities(YqCreateActivity1.class, EventStartActivity.class);
                }

                @Override
                protected void onFailure(Call<RespInfo<EventOpeResponse>> call, int status, String code, String message) {
                    YqCreateActivity2.this.showShortToast(message);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    // Hides the indicator shown before enqueue; onSuccess and onFailure leave that
                    // to this method.
                    YqCreateActivity2.this.hideLoading();
                }
            });
        }
    }
}
