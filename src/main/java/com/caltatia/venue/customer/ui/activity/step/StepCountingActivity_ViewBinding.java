/*
 * Connects StepCountingActivity's fields to the views in a layout and detaches them again. The
 * constructor looks up every bound view by id and casts it to its field type. Five of them get a
 * debouncing click listener that calls onViewClicked. unbind nulls every field, removes those
 * listeners and can run only once.
 */
package com.caltatia.venue.customer.ui.activity.step;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.ui.views.StepCountCircleButtonView;

public class StepCountingActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity, set to null by unbind; a null value means the bindings were already
	 * cleared.
	 */
	private StepCountingActivity activity;

	/**
	 * The five clickable views are kept so unbind can remove their listeners after the activity's
	 * fields are nulled.
	 */
	private View btnTargetView;
	private View btnStartgoView;
	private View btnSettingView;
	private View llStopgoView;
	private View llCarryonView;

	@UiThread
	public StepCountingActivity_ViewBinding(StepCountingActivity activity) {
		// Uses the window's decor view as the root, so ids anywhere in the activity's content are
		// found.
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public StepCountingActivity_ViewBinding(final StepCountingActivity target, View source) {
		this.activity = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
		// quoted text names the field in that error.
		target.mMymap = Utils.findRequiredViewAsType(source, R.id.mymap, "field 'mMymap'", MapView.class);
		target.tvGps1 = Utils.findRequiredViewAsType(source, R.id.tv_gps1, "field 'tvGps1'", TextView.class);
		target.tvGps2 = Utils.findRequiredViewAsType(source, R.id.tv_gps2, "field 'tvGps2'", TextView.class);
		target.tvGps3 = Utils.findRequiredViewAsType(source, R.id.tv_gps3, "field 'tvGps3'", TextView.class);
		target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
		// Clickable views are looked up and cast in two steps, so the same View can also receive
		// the listener.
		view = Utils.findRequiredView(source, R.id.btn_target, "field 'btnTarget' and method 'onViewClicked'");
		target.btnTarget = Utils.castView(view, R.id.btn_target, "field 'btnTarget'", Button.class);
		btnTargetView = view;
		// The debouncing listener drops repeat clicks that arrive too quickly after a previous
		// one, then passes the clicked view to onViewClicked, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_startgo, "field 'btnStartgo' and method 'onViewClicked'");
		target.btnStartgo = Utils.castView(view, R.id.btn_startgo, "field 'btnStartgo'", Button.class);
		btnStartgoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
		target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
		btnSettingView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.liGps = Utils.findRequiredViewAsType(source, R.id.li_gps, "field 'liGps'", LinearLayout.class);
		target.tvNewsearch = Utils.findRequiredViewAsType(source, R.id.tv_newsearch, "field 'tvNewsearch'", TextView.class);
		target.rlvStart = Utils.findRequiredViewAsType(source, R.id.rlv_start, "field 'rlvStart'", RelativeLayout.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
		target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_stopgo, "field 'llStopgo' and method 'onViewClicked'");
		target.llStopgo = Utils.castView(view, R.id.ll_stopgo, "field 'llStopgo'", LinearLayout.class);
		llStopgoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
		target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_carryon, "field 'llCarryon' and method 'onViewClicked'");
		target.llCarryon = Utils.castView(view, R.id.ll_carryon, "field 'llCarryon'", LinearLayout.class);
		llCarryonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", StepCountCircleButtonView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvStopgo = Utils.findRequiredViewAsType(source, R.id.tv_stopgo, "field 'tvStopgo'", StepCountCircleButtonView.class);
		target.tvCarryon = Utils.findRequiredViewAsType(source, R.id.tv_carryon, "field 'tvCarryon'", StepCountCircleButtonView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		StepCountingActivity target = this.activity;
		// A second unbind fails here instead of touching nulled fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields below are nulled, so any later unbind sees the bindings as
		// gone.
		this.activity = null;

		target.mMymap = null;
		target.tvGps1 = null;
		target.tvGps2 = null;
		target.tvGps3 = null;
		target.tvDistance = null;
		target.btnTarget = null;
		target.btnStartgo = null;
		target.btnSetting = null;
		target.liGps = null;
		target.tvNewsearch = null;
		target.rlvStart = null;
		target.tvTime = null;
		target.tvSpeed = null;
		target.tvHeat = null;
		target.llStopgo = null;
		target.llProcessing = null;
		target.llEnd = null;
		target.llCarryon = null;
		target.tvEnd = null;
		target.toolbar = null;
		target.tvStopgo = null;
		target.tvCarryon = null;

		// Removing the listeners stops the views from calling back into an activity whose fields
		// are now null.
		btnTargetView.setOnClickListener(null);
		btnTargetView = null;
		btnStartgoView.setOnClickListener(null);
		btnStartgoView = null;
		btnSettingView.setOnClickListener(null);
		btnSettingView = null;
		llStopgoView.setOnClickListener(null);
		llStopgoView = null;
		llCarryonView.setOnClickListener(null);
		llCarryonView = null;
	}
}
