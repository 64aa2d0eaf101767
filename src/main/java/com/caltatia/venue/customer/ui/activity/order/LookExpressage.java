/*
 * Binds the views of activity_look_expressage and gives that layout to BaseActivity. The class
 * sets no text, image or list data itself, so these views show only what the layout defines or
 * what other code puts there.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;

public class LookExpressage extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_good_image)
    ImageView ivGoodImage;
    @BindView(R.id.expressage_state_value)
    TextView expressageStateValue;
    @BindView(R.id.expressage_source_value)
    TextView expressageSourceValue;
    @BindView(R.id.expressage_order_number_value)
    TextView expressageOrderNumberValue;
    @BindView(R.id.expressage_phone_value)
    TextView expressagePhoneValue;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_expressage;
    }
}
