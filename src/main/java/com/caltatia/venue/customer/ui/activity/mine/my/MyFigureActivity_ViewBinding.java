/*
 * Connects `MyFigureActivity`'s annotated fields to the views in its layout and routes clicks on
 * the four shape views to `onViewClicked`. The constructor looks up each view by id, stores it in
 * the activity and, for the clickable ones, keeps the view and sets a debouncing listener.
 * `unbind` undoes all of this once: it nulls the activity's fields, removes the listeners and
 * throws if called again.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public class MyFigureActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; null after `unbind`, which is how a second `unbind` is detected.
     */
    private MyFigureActivity target;

    /**
     * Kept only so `unbind` can remove the click listeners it set on these four views.
     */
    private View view2131298200;
    private View view2131298201;
    private View view2131296944;
    private View view2131297511;

    @UiThread
    public MyFigureActivity_ViewBinding(MyFigureActivity target) {
        // With no view given, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFigureActivity_ViewBinding(final MyFigureActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field name if the id is absent or the view
        // has another type.
        target.tvMyfureHeight = Utils.findRequiredViewAsType(source, R.id.tv_myfigure_height, "field 'tvMyfureHeight'", TextView.class);
        target.edtMyfigureHeight = Utils.findRequiredViewAsType(source, R.id.edt_myfigure_height, "field 'edtMyfigureHeight'", EditText.class);
        target.ivMyfigureGo = Utils.findRequiredViewAsType(source, R.id.iv_myfigure_go, "field 'ivMyfigureGo'", ImageView.class);
        target.rlMyfigureHeight = Utils.findRequiredViewAsType(source, R.id.rl_myfigure_height, "field 'rlMyfigureHeight'", RelativeLayout.class);
        target.tvMyfigureWeight = Utils.findRequiredViewAsType(source, R.id.tv_myfigure_weight, "field 'tvMyfigureWeight'", TextView.class);
        target.edtMyfigureWeight = Utils.findRequiredViewAsType(source, R.id.edt_myfigure_weight, "field 'edtMyfigureWeight'", EditText.class);
        target.ivMyfigureGo1 = Utils.findRequiredViewAsType(source, R.id.iv_myfigure_go1, "field 'ivMyfigureGo1'", ImageView.class);
        target.rlMyfigureWeight = Utils.findRequiredViewAsType(source, R.id.rl_myfigure_weight, "field 'rlMyfigureWeight'", RelativeLayout.class);
        target.tvMyfigureData = Utils.findRequiredViewAsType(source, R.id.tv_myfigure_data, "field 'tvMyfigureData'", TextView.class);
        target.tvMyfigureForm = Utils.findRequiredViewAsType(source, R.id.tv_myfigure_form, "field 'tvMyfigureForm'", TextView.class);
        // For clickable views the view is first fetched, then cast into the field, then given a
        // listener, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_myfigure_figure, "field 'tvMyfigureFigure' and method 'onViewClicked'");
        target.tvMyfigureFigure = Utils.castView(view, R.id.tv_myfigure_figure, "field 'tvMyfigureFigure'", TextView.class);
        view2131298200 = view;
        // The debouncing listener passes the click on to `onViewClicked`, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_myfigure_figuredata, "field 'tvMyfigureFiguredata' and method 'onViewClicked'");
        target.tvMyfigureFiguredata = Utils.castView(view, R.id.tv_myfigure_figuredata, "field 'tvMyfigureFiguredata'", TextView.class);
        view2131298201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_myfigure_go2, "field 'ivMyfigureGo2' and method 'onViewClicked'");
        target.ivMyfigureGo2 = Utils.castView(view, R.id.iv_myfigure_go2, "field 'ivMyfigureGo2'", ImageView.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myfigure_figure, "field 'rlMyfigureFigure' and method 'onViewClicked'");
        target.rlMyfigureFigure = Utils.castView(view, R.id.rl_myfigure_figure, "field 'rlMyfigureFigure'", RelativeLayout.class);
        view2131297511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyfigureHeightunit = Utils.findRequiredViewAsType(source, R.id.tv_myfigure_heightunit, "field 'tvMyfigureHeightunit'", TextView.class);
        target.tvMyfigureWeightunit = Utils.findRequiredViewAsType(source, R.id.tv_myfigure_weightunit, "field 'tvMyfigureWeightunit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFigureActivity target = this.target;
        if (target == null) {
            // Calling `unbind` twice is an error, not a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.tvMyfureHeight = null;
        target.edtMyfigureHeight = null;
        target.ivMyfigureGo = null;
        target.rlMyfigureHeight = null;
        target.tvMyfigureWeight = null;
        target.edtMyfigureWeight = null;
        target.ivMyfigureGo1 = null;
        target.rlMyfigureWeight = null;
        target.tvMyfigureData = null;
        target.tvMyfigureForm = null;
        target.tvMyfigureFigure = null;
        target.tvMyfigureFiguredata = null;
        target.ivMyfigureGo2 = null;
        target.rlMyfigureFigure = null;
        target.tvMyfigureHeightunit = null;
        target.tvMyfigureWeightunit = null;

        // Listeners are removed so the views stop calling back into the activity after unbinding.
        view2131298200.setOnClickListener(null);
        view2131298200 = null;
        view2131298201.setOnClickListener(null);
        view2131298201 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131297511.setOnClickListener(null);
        view2131297511 = null;
    }
}
