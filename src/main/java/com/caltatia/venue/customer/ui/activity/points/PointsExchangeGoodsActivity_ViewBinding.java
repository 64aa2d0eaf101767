/*
 * Binds the two tab views of PointsExchangeGoodsActivity, tv_gift and tv_big, to its fields and
 * sends clicks on either to onViewClicked(View), which tells them apart by id. The one-argument
 * constructor searches the window's decor view. The found views are also kept here so unbind can
 * remove their listeners after nulling the fields; a second unbind throws.
 */
package com.caltatia.venue.customer.ui.activity.points;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class PointsExchangeGoodsActivity_ViewBinding implements Unbinder {
    private PointsExchangeGoodsActivity target;

    private View giftView;
    private View bigView;

    @UiThread
    public PointsExchangeGoodsActivity_ViewBinding(PointsExchangeGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsExchangeGoodsActivity_ViewBinding(final PointsExchangeGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails through Utils when the id is missing or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift' and method 'onViewClicked'");
        target.tvGift = Utils.castView(view, R.id.tv_gift, "field 'tvGift'", TextView.class);
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_big, "field 'tvBig' and method 'onViewClicked'");
        target.tvBig = Utils.castView(view, R.id.tv_big, "field 'tvBig'", TextView.class);
        bigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PointsExchangeGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGift = null;
        target.tvBig = null;

        // Removing the listeners drops their references to the activity.
        giftView.setOnClickListener(null);
        giftView = null;
        bigView.setOnClickListener(null);
        bigView = null;
    }
}
