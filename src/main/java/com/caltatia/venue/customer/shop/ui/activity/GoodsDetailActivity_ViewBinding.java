/*
 * Connects the goods detail screen's layout to its activity. The constructor looks up each
 * required view in the source hierarchy, stores it in the activity's fields, and wires click and
 * touch events to the activity's handler methods. Views that receive a listener are also kept in
 * this object's own fields so that unbind can detach those listeners later. unbind may run only
 * once after construction; it nulls the activity's view fields and removes every listener this
 * class attached.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.StatusView;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.alnovex.app.library.ui.widget.ScrolledNestedScrollView;
import com.youth.banner.Banner;

/**
 * 商城详情页面
 */

public final class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private GoodsDetailActivity target;

    /**
     * The view fields below are kept only so unbind can remove the listener each one received; the
     * activity's own fields are nulled separately.
     */
    private View viewTvLikesCount;

    private View viewTvBuy;

    private View viewRcvCoupons;

    private View viewRlCoupons;

    private View viewTvMoreAddress;

    private View viewTvQuestion;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view has another
        // type; the quoted text names the field in that error.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", StatusView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrolledNestedScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvGetTicketMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvGetTicketMethod'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImageCount'", TextView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", VenueLabelView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // For views that need both a field and a listener, the view is looked up once, cast for
        // the field, remembered for unbind, and only then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_likes_count, "field 'tvLikesCount' and method 'onLikeOrDislikeClick'");
        target.tvLikesCount = Utils.castView(view, R.id.tv_likes_count, "field 'tvLikesCount'", TextView.class);
        viewTvLikesCount = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap calls onLikeOrDislikeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLikeOrDislikeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onBuyClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.rcv_coupons, "field 'rcvCoupons' and method 'onRvTouch'");
        target.rcvCoupons = Utils.castView(view, R.id.rcv_coupons, "field 'rcvCoupons'", RecyclerView.class);
        viewRcvCoupons = view;
        // This is a touch listener, not a click listener. The boolean from onRvTouch is returned
        // as is, so the activity decides whether the coupon list consumes each touch event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onRvTouch(v, event);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_coupons, "field 'rlCoupons' and method 'onCouponsClick'");
        target.rlCoupons = Utils.castView(view, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
        viewRlCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCouponsClick();
            }
        });

        // line4 and line1 are bound as plain View, so no cast or type check applies to them.
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.ll_more_address = Utils.findRequiredViewAsType(source, R.id.ll_more_address, "field 'll_more_address'", LinearLayout.class);
        view  = Utils.findRequiredView(source, R.id.tv_more_address, "field 'tv_more_address' and method 'onMoreAddressShow'");
        target.tv_more_address = Utils.castView(view, R.id.tv_more_address, "field 'tv_more_address'", TextView.class);
        viewTvMoreAddress = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreAddressShow();
            }
        });

        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // tv_question has no field in the activity; it is looked up only to attach
        // onQuestionClick.
        view         = Utils.findRequiredView(source, R.id.tv_question, "method 'onQuestionClick'");
        viewTvQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuestionClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the nulling below still reaches
        // the activity while any later unbind sees null and throws.
        GoodsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusView         = null;
        target.nestedScrollView   = null;
        target.banner             = null;
        target.tvPrice            = null;
        target.tvPriceOriginal    = null;
        target.tvName             = null;
        target.tvTime             = null;
        target.tvGetTicketMethod  = null;
        target.tvAddress          = null;
        target.tvImageCount       = null;
        target.labelView          = null;
        target.webView            = null;
        target.tvLikesCount       = null;
        target.tvBuy              = null;
        target.rcvCoupons         = null;
        target.rlCoupons          = null;
        target.line4              = null;
        target.ll_phone           = null;
        target.ll_more_address    = null;
        target.tv_more_address    = null;
        target.line1              = null;

        // Removes each listener before dropping the reference. The coupon list is cleared through
        // setOnTouchListener because that is how its listener was attached.
        viewTvLikesCount.setOnClickListener(null);
        viewTvLikesCount = null;

        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;

        viewRcvCoupons.setOnTouchListener(null);
        viewRcvCoupons = null;

        viewRlCoupons.setOnClickListener(null);
        viewRlCoupons = null;

        viewTvMoreAddress.setOnClickListener(null);
        viewTvMoreAddress = null;

        viewTvQuestion.setOnClickListener(null);
        viewTvQuestion = null;
    }
}
