/*
 * Hosts one filter panel at a time in contentLayout, above an outside area whose tap closes it.
 * showTab toggles the panel. It opens with the given controller, swaps in a controller with
 * another tag, or closes when the same tag is shown again. hide() empties the content, makes the
 * view invisible and calls the dismiss listener. visible and currentKey carry what is open from
 * one call to the next.
 */
package com.caltatia.venue.customer.ui.controller.filter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseView;

/**
 * 选项卡
 */

public class FilterTabsController extends BaseView {


    @BindView(R.id.fl_filter_content)
    protected FrameLayout contentLayout;

    /**
     * Holds the tag of the controller currently shown and is emptied on hide.
     */
    private String currentKey;

    private boolean visible;

    private Animation slideAnimation;

    private ValueAnimator heightAnimator;

    private int maxHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_165);

    private DismissListener dismissListener;

    /**
     * Leaves dismissListener null, which hide() checks before calling it.
     */
    @Deprecated
    public FilterTabsController(Context context) {
        super(context);
    }

    public FilterTabsController(Context context, DismissListener l) {
        super(context);
        this.dismissListener = l;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.controller_filter_tabs, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick(R.id.view_outside)
    public void clickOutside() {
        hide(true);
    }

    public void show() {
        visible = true;
        view.setVisibility(View.VISIBLE);
    }

    public void hide(boolean animation) {
        visible = false;
        currentKey = "";
        // Removing the content detaches the controller's view, so a later showTab can add it
        // again. A View that still has a parent cannot be added to another one.
        contentLayout.removeAllViews();
        view.setVisibility(View.INVISIBLE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void showTab(BaseView controller) {
        if(!visible) {
            show();
            contentLayout.addView(controller.getView());
            // refresh() runs on each display, and it is where the filter controllers load or
            // redraw their data.
            controller.refresh();
            currentKey = controller.tag;
        } else {
            // A different tag swaps the content, while the same tag closes the panel, so tapping
            // an open tab again dismisses it.
            if(currentKey != controller.tag) {
                contentLayout.removeAllViews();
                contentLayout.addView(controller.getView());
                controller.refresh();
                currentKey = controller.tag;
            } else {
                hide(true);
            }
        }
    }

    private void animateHeight(int start, int end) {
        // A running height animation is cancelled first so two animators never write
        // contentLayout's height at once.
        if(heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
        heightAnimator = ValueAnimator.ofInt(start, end);
        heightAnimator.setDuration(300);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each frame writes the animated int as contentLayout's height in pixels, moving
                // from start to end over 300 ms.
                int val = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                layoutParams.height = val;
                contentLayout.setLayoutParams(layoutParams);
            }
        });
        heightAnimator.start();
    }

    private void animateVisibility(final boolean show) {
        if(show) {
            slideAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_menu_in);
        } else {
            slideAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_menu_out);
        }
        contentLayout.setAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Showing becomes visible as the slide starts. Hiding turns invisible only at the
                // end, so the out animation stays visible while it plays.
                if(show) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(!show) {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slideAnimation.start();
    }


    /**
     * Called each time hide() runs, whether from an outside tap or from showing the open tab
     * again.
     */
    public interface DismissListener {

        void onDismiss();
    }
}
