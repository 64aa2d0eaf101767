/*
 * Shows a confirmation page for joining one event and submits the join request. The event arrives
 * as the parcelable extra "DATA" in initData and is kept in eventDetail. It is drawn together with
 * the logged-in user's stored profile, and the pay button then sends the join call for that event.
 * A successful join posts a sticky EVENT_APPLY event, then either closes the page or hands the
 * returned order number to the cashier screen.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.circle.EventDetailResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.CashierActivity;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import retrofit2.Call;

public class EventApplyActivity extends BaseActivity {

     @BindView(R.id.iv_icon)
     ImageView ivIcon;
     @BindView(R.id.tv_name_event)
     TextView tvEventName;
     @BindView(R.id.tv_time)
     TextView tvTime;
     @BindView(R.id.tv_session)
     TextView tvSession;
     @BindView(R.id.tv_name)
     TextView tvName;
     @BindView(R.id.tv_phone)
     TextView tvPhone;
     @BindView(R.id.tv_sex)
     TextView tvSex;
     @BindView(R.id.tv_venue)
     TextView tvVenue;

     /**
      * Event passed in by the caller. Both showEventInfo and submitApply dereference it, so they
      * depend on initData having set it first.
      */
     private EventDetailResponse eventDetail;

     @Override
     protected int getContentViewId() {
          return R.layout.activity_event_apply;
     }

     @Override
     protected void initView(Bundle savedInstanceState) {
          setCenterTitleText(R.string.title_event_apply);
     }

     @Override
     protected void initData(Bundle savedInstanceState) {
          eventDetail = (EventDetailResponse) getParcelableExtra("DATA");
          showEventInfo();
     }

     @OnClick(R.id.btn_pay)
     public void clickPay() {
          submitApply();
     }

     /**
      * Sends joinEvent with the event id and two empty strings. The loading indicator is shown
      * before enqueueing and hidden in onFinish. On failure the server message is toasted and the
      * page stays open, so the user can tap pay again.
      */
     private void submitApply() {
          Call<RespInfo<String>> ac = ApiClient.create(ClubApi.class)
                  .joinEvent(eventDetail.id, "", "");
          showLoading();
          ac.enqueue(new ApiCallback<String>(this) {
               @Override
               protected void onSuccess(Call<RespInfo<String>> call, String data) {
                    // The sticky event is posted before branching, so listeners learn of the join
                    // whether or not payment follows.
                    EventBusHelper.postSticky(new ActionEvent(EventType.EVENT_APPLY));
                    // An empty order number means no payment is needed
                    if (StringUtils2.isEmpty(data)) {
                         showShortToast(R.string.toast_event_apply);
                         finish();
                    } else {
                         // A non-empty value is used as the order number under "order_no". This
                         // page finishes so that back navigation skips the already submitted form.
                         Intent intent = new Intent(EventApplyActivity.this, CashierActivity.class);
                         intent.putExtra("order_no", data);
                         intent.putExtra("who_pay", CashierActivity.WHO_PAY_EVENT);//用来区别哪种支付
                         startActivity(intent);
                         finish();
                    }
               }

               @Override
               protected void onFailure(Call<RespInfo<String>> call, int code,
                                        String data, String msg) {
                    showShortToast(msg);
               }

               @Override
               protected void onFinish() {
                    hideLoading();
               }
          });
     }

     /**
      * Shows the creator's logo cropped to a circle, the event name and its start-end range, and
      * the user's nickname, phone and gender from PreferenceHelper.
      */
     private void showEventInfo() {
          DisplayOptions options = new DisplayOptions.Builder(ivIcon, eventDetail.createrLogo)
                  .setCircleTransformation(new CircleTransformation(this))
                  .build();
          ImageLoader2.getInstance().displayImage(options);
          tvEventName.setText(eventDetail.name);
          tvTime.setText(CommonUtils.formatTimeRange(eventDetail.activitiesStart, eventDetail.activitiesEnd));
          // tvSession and tvVenue both receive venueName.
          tvSession.setText(eventDetail.venueName);
          UserInfo user = PreferenceHelper.getUserInfo(this);
          tvName.setText(user.nickname);
          tvPhone.setText(user.mobilePhone);
          // Gender 0 maps to the man label; every other value shows the woman label.
          tvSex.setText(user.gender == 0 ? R.string.text_man : R.string.text_woman);
          tvVenue.setText(eventDetail.venueName);
     }

}
