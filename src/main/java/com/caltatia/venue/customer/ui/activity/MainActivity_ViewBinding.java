/*
 * Connects MainActivity's bottom-bar widgets to its fields and sends clicks on four tab views to
 * one handler, using ButterKnife's lookup helpers. The constructor finds every view under a root,
 * which by default is the window's decor view. It keeps the four clickable views so that unbind
 * can later detach their listeners and clear every field it set. Construct it only after the
 * activity's layout is in place, because any id missing from the view tree makes the lookup throw.
 * unbind works once.
 */
package com.caltatia.venue.customer.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltatia.venue.customer.R;

public final class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Once it is null, the binding counts as cleared and a second unbind
     * throws.
     */
    private MainActivity target;

    /**
     * The four tab views have no field on the activity, so they are kept here for unbind. Each of
     * their listeners holds a reference to the activity.
     */
    private View topBarItem01;
    private View topBarItem02;
    private View topBarItem03;
    private View topBarItem04;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The quoted
        // text names the field in that error.
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // Each tab has a selected icon, an unselected icon and a title, bound for the home,
        // search, shop and mine tabs in turn.
        target.home_select_true = Utils.findRequiredViewAsType(source, R.id.home_select_true, "field 'home_select_true'", ImageView.class);
        target.search_select_true = Utils.findRequiredViewAsType(source, R.id.search_select_true, "field 'search_select_true'", ImageView.class);
        target.shop_select_true = Utils.findRequiredViewAsType(source, R.id.shop_select_true, "field 'shop_select_true'", ImageView.class);
        target.mine_select_true = Utils.findRequiredViewAsType(source, R.id.mine_select_true, "field 'mine_select_true'", ImageView.class);
        target.home_select_false = Utils.findRequiredViewAsType(source, R.id.home_select_false, "field 'home_select_false'", ImageView.class);
        target.search_select_false = Utils.findRequiredViewAsType(source, R.id.search_select_false, "field 'search_select_false'", ImageView.class);
        target.shop_select_false = Utils.findRequiredViewAsType(source, R.id.shop_select_false, "field 'shop_select_false'", ImageView.class);
        target.mine_select_false = Utils.findRequiredViewAsType(source, R.id.mine_select_false, "field 'mine_select_false'", ImageView.class);
        target.home_select_title = Utils.findRequiredViewAsType(source, R.id.home_select_title, "field 'home_select_title'", TextView.class);
        target.search_select_title = Utils.findRequiredViewAsType(source, R.id.search_select_title, "field 'search_select_title'", TextView.class);
        target.shop_select_title = Utils.findRequiredViewAsType(source, R.id.shop_select_title, "field 'shop_select_title'", TextView.class);
        target.mine_select_title = Utils.findRequiredViewAsType(source, R.id.mine_select_title, "field 'mine_select_title'", TextView.class);
        // All four tab views call the same setBottomBarSelect and pass it the clicked view, which
        // is how one method can serve four tabs.
        topBarItem01 = Utils.findRequiredView(source, R.id.top_bar_01, "method 'setBottomBarSelect'");
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread has run once more. Quick taps on two tabs therefore produce a single call.
        topBarItem01.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBottomBarSelect(view);
            }
        });
        topBarItem02 = Utils.findRequiredView(source, R.id.top_bar_02, "method 'setBottomBarSelect'");
        topBarItem02.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBottomBarSelect(view);
            }
        });
        topBarItem03 = Utils.findRequiredView(source, R.id.top_bar_03, "method 'setBottomBarSelect'");
        topBarItem03.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBottomBarSelect(view);
            }
        });
        topBarItem04 = Utils.findRequiredView(source, R.id.top_bar_04, "method 'setBottomBarSelect'");
        topBarItem04.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBottomBarSelect(view);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is cleared before the fields, so any later unbind fails fast instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsgCount = null;
        target.rlBottom = null;
        target.home_select_true = null;
        target.search_select_true = null;
        target.shop_select_true = null;
        target.mine_select_true = null;
        target.home_select_false = null;
        target.search_select_false = null;
        target.shop_select_false = null;
        target.mine_select_false = null;
        target.home_select_title = null;
        target.search_select_title = null;
        target.shop_select_title = null;
        target.mine_select_title = null;

        // Detaching the listeners drops their hold on the activity, so views that outlive it do
        // not keep it reachable.
        topBarItem01.setOnClickListener(null);
        topBarItem01 = null;
        topBarItem02.setOnClickListener(null);
        topBarItem02 = null;
        topBarItem03.setOnClickListener(null);
        topBarItem03 = null;
        topBarItem04.setOnClickListener(null);
        topBarItem04 = null;
    }
}
