/*
 * Connects the order-writing activity to its layout. It looks up each view by id, stores it in the
 * activity's matching field, and sends taps on five views to the activity's handler methods. The
 * one-argument constructor searches from the window's decor view, and the two-argument constructor
 * does all the lookups. That constructor also keeps the five clickable views in fields of its own.
 * unbind clears every activity field and detaches those five listeners, and it may run only once:
 * it nulls target first, so a second call finds it null and throws.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WriteOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private WriteOrderActivity target;

    /**
     * Clickable views are held here so unbind can detach their listeners; the commit and coupon
     * views have no activity field, so these are the only references to them.
     */
    private View createInfoView;
    private View infoListView;
    private View wayView;
    private View commitView;
    private View couponsView;

    @UiThread
    public WriteOrderActivity_ViewBinding(WriteOrderActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteOrderActivity_ViewBinding(final WriteOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and this description
        // string names the field and method in that error; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_create_info, "field 'tvCreateInfo' and method 'onCreateInfo'");
        target.tvCreateInfo = Utils.castView(view, R.id.tv_create_info, "field 'tvCreateInfo'", TextView.class);
        createInfoView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // calls onCreateInfo only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateInfo();
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.csl_info, "field 'cslInfo' and method 'onInfoList'");
        target.cslInfo = Utils.castView(view, R.id.csl_info, "field 'cslInfo'", ConstraintLayout.class);
        infoListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInfoList();
            }
        });
        target.ivSellerHeader = Utils.findRequiredViewAsType(source, R.id.iv_seller_header, "field 'ivSellerHeader'", CircleImageView.class);
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_way, "field 'llWay' and method 'onViewClicked'");
        target.llWay = Utils.castView(view, R.id.ll_way, "field 'llWay'", LinearLayout.class);
        wayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.tvWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_way_title, "field 'tvWayTitle'", TextView.class);
        target.tvGetWay = Utils.findRequiredViewAsType(source, R.id.tv_get_way, "field 'tvGetWay'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvOrderUse = Utils.findRequiredViewAsType(source, R.id.tv_order_use, "field 'tvOrderUse'", TextView.class);

        // Only a click handler is bound here, with no field; commitView keeps the view so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onCommitOrder'");
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCommitOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_coupons, "method 'onCouponClick'");
        couponsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCouponClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a second call stops at the check above.
        this.target = null;

        target.tvCreateInfo = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.cslInfo = null;
        target.ivSellerHeader = null;
        target.tvSellerName = null;
        target.ivShopImage = null;
        target.tvShopName = null;
        target.tvShopPrice = null;
        target.tvShopCount = null;
        target.tvRule = null;
        target.tvCountPrice = null;
        target.llWay = null;
        target.tvWayTitle = null;
        target.tvGetWay = null;
        target.ivArrow = null;
        target.tvOrderUse = null;

        // Removing the listeners drops the anonymous classes from the views, and each of those
        // classes holds the activity.
        createInfoView.setOnClickListener(null);
        createInfoView = null;
        infoListView.setOnClickListener(null);
        infoListView = null;
        wayView.setOnClickListener(null);
        wayView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        couponsView.setOnClickListener(null);
        couponsView = null;
    }
}
