/*
 * Shows a success message built from the goods name and phone number passed as extras, plus a
 * button that opens the points record list and closes this screen.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;

/**
 * 兑换结果
 */
public class PointsExchangeResultActivity extends BaseActivity {

    public static final String EXTRA_GOODS = "goods";
    public static final String EXTRA_PHONE = "phone";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_points_exchange_result;
    }

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("兑换结果");
        tvDescription.setText("恭喜您成功兑换" + getStringExtra(EXTRA_GOODS) + "到手机号\n码"
                + getStringExtra(EXTRA_PHONE) + "，请点击兑换结果查询。");
    }

    @OnClick(R.id.btn_see)
    void onSeeClick() {
        // finish() follows, so pressing Back from the record list skips this result page.
        startActivity(PointRecordActivity.class);
        finish();
    }

}
