/*
 * Base for the filter popups: the constructor inflates the subclass layout, binds its views, lets
 * the subclass set them up, wraps the view in a full-width, content-height popup and then lets the
 * subclass attach listeners. showAt anchors the popup below a view. The dismissed flag, set when
 * the popup closes and cleared by showAt, is what HostLifecycle reports as the host state.
 */
package com.caltatia.venue.customer.ui.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.alnovex.app.library.network.HostLifecycle;
import com.alnovex.app.library.ui.popup.CustomPopupWindow;

public abstract class BasePopupWindow implements HostLifecycle {

    private PopupWindow.OnDismissListener dismissListener;
    private CustomPopupWindow popup;

    /**
     * Starts false, so a popup that was never shown does not count as destroyed; only the popup's
     * dismiss listener sets it.
     */
    private boolean dismissed;

    protected Context context;

    public BasePopupWindow(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.context = context;
        View contentView = inflater.inflate(getLayoutId(), null, false);

        // Binding comes before onViewCreated so the subclass's @BindView fields are already set
        // when it reads them.
        ButterKnife.bind(this, contentView);

        // Runs inside the super constructor, before subclass field initializers, so subclass
        // fields assigned here must have no initializer or it would overwrite them after super()
        // returns.
        onViewCreated(contentView);

        popup =
            new CustomPopupWindow.Builder(context)
                .setView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissed = true;

                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                }).create();

        // Called last, after onViewCreated, so subclasses can attach listeners to adapters they
        // created there.
        setupListeners();
    }

    protected void onViewCreated(View contentView){

    }

    protected abstract int getLayoutId();

    protected void setupListeners(){

    }

    public void showAt(View parent) {
        // Reset before showing so a popup reopened after a dismissal no longer reports its host as
        // destroyed.
        dismissed = false;
        popup.showAsDropDown(parent);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void dismiss() {
        popup.dismiss();
    }

    // 窗口关闭后视为宿主已销毁
    @Override
    public boolean isHostDestroyed() {
        return dismissed;
    }
}
