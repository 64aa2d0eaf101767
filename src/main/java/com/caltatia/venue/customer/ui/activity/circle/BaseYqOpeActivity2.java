/*
 * Drives the second page of the event form. It receives the EventFormBean under the "DATA" extra
 * and adds the intro length display and the phone permission flag. When onMessageReceived gets
 * what 25 with an order number, it fetches the order details. From those it fills the venue, date
 * and time views and the bean's venue, order, cost, start and end fields. The venue row opens
 * FilterVenueActivity, and the next button hands off to the subclass's submit.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.circle.EventFormBean;
import com.caltatia.venue.customer.bean.response.order.OrderDetailsResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

import retrofit2.Call;

public abstract class BaseYqOpeActivity2 extends BaseActivity implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_venue) TextView tvVenue;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_time) TextView tvTime;

    @BindView(R.id.et_intro) EditText etIntro;
    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.switch_phone) SwitchCompat switchPhone;

    /**
     * This is the bean passed in under "DATA" rather than a new one; the listener and order
     * callbacks here all write into it.
     */
    protected EventFormBean eventForm;
    protected ClubApi api;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yq_create2;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        eventForm = (EventFormBean) getParcelableExtra("DATA");
        api = ApiClient.create(ClubApi.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        etIntro.addTextChangedListener(this);
        switchPhone.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.ll_venue, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_venue:
                // Started without a request code, so no result is read here. The venue fields are
                // filled only in onMessageReceived.
                startActivity(FilterVenueActivity.class);
                break;
            case R.id.btn_next:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the whole text's length, not the change. For example, "Hello" puts 5 into the
        // text_input_num format.
        int length = s.length();
        tvNumber.setText(String.format(ResourceHelper.getString(R.string.text_input_num), length));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored as "1" when on and "0" when off. It stays unset until the switch is first
        // toggled.
        eventForm.callPermission = isChecked ? "1" : "0";
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Only what 25 is handled, and obj must be the order number String.
        if (what == 25) {
            String orderNo = (String) obj;
            // Passes an empty string as the second argument.
            ApiClient.create(OrderApi.class).getBusinessOrderDetails(orderNo, "").enqueue(new ApiCallback<OrderDetailsResponse>(this) {
                @Override
                protected void onSuccess(Call<RespInfo<OrderDetailsResponse>> call, OrderDetailsResponse data) {
                    tvVenue.setText(data.getVenueName());
                    List<String> timeStrings = data.getTimes();
                    if (timeStrings != null && !timeStrings.isEmpty()) {
                        // Each entry is "<date> <start>-<end>"; use the first entry's start and the last entry's end.
                        String startTime = timeStrings.get(0);
                        String endTime = timeStrings.get(timeStrings.size() - 1);

                        String[] startParts = startTime.split(" ");
                        String[] endParts = endTime.split(" ");

                        // The date shown comes from the first entry only.
                        tvDate.setText(startParts[0]);

                        String[] startRange = startParts[1].split("-");
                        String[] endRange = endParts[1].split("-");

                        String start = startRange[0];
                        String end = endRange[1];

                        // Drops the last three characters of each time. For example, entries "D
                        // 09:00:00-10:00:00" and "D 10:00:00-11:00:00" show "09:00-11:00" and
                        // store start "D 09:00:00" and end "D 11:00:00".
                        tvTime.setText(start.substring(0, start.length() - 3) + "-" + end.substring(0, end.length() - 3));

                        eventForm.activitiesStart = startParts[0] + " " + start;
                        eventForm.activitiesEnd = endParts[0] + " " + end;
                    }
                    // These three fields are set even when the times list is null or empty.
                    eventForm.venueId = data.getVenueId();
                    eventForm.orderNo = data.getOrderNo();
                    // Parses the price text, for example "120.50" becomes 120.5. Text that is not
                    // a number throws NumberFormatException.
                    eventForm.cost = Double.parseDouble(data.getTotalPrice());
                }

                @Override
                protected void onFailure(Call<RespInfo<OrderDetailsResponse>> call, int status, String code, String message) {

                    // On failure only the server message is toasted, and the views and bean stay
                    // as they were.
                    showShortToast(message);
                }
            });
        }
    }

    /**
     * Called directly by the next button, with no checks in this class.
     */
    protected abstract void submit();
}
