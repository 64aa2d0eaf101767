/*
 * Bottom dialog that lists coupon offers with a footer row, styled for new or returning users.
 * initViews builds the list and wires two buttons. setCoupons switches the header image and title
 * according to isNew and loads the coupons. The listener learns which button was tapped, and only
 * tv_iknow closes the dialog.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.CouponShowResponse;
import com.caltatia.venue.customer.ui.dialog.adapter.RedEnvelopesAdapter;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesDialog extends BaseBottomDialog implements View.OnClickListener {

  private TextView titleView;
  private ImageView avatarView;
  private RedEnvelopesAdapter adapter;
  private OnRedEnvelopesListener listener;
  private List<CouponShowResponse.CouponBean> coupons = new ArrayList<>();

  public RedEnvelopesDialog(Context context) {
    super(context);
  }

  @Override public int getLayoutId() {
    return R.layout.dialog_redenvelopes;
  }

  @Override public void initViews(View view) {
    RecyclerViewCompat recyclerViewCompat = (RecyclerViewCompat) view.findViewById(R.id.rlv_coupons);
    // The context is cast to Activity for the spacing decoration, so this dialog must be built
    // with an Activity.
    recyclerViewCompat.addItemDecoration(new GridSpacingItemDecoration((Activity) context, R.dimen.dp_15));
    recyclerViewCompat.setLayoutManager(new LinearLayoutManager(context));

    adapter = new RedEnvelopesAdapter(R.layout.item_redenvelopes);
    View footerView =
        LayoutInflater.from(context).inflate(R.layout.item_redenvelopes_footer, null, false);
    // The footer is attached before setAdapter is called.
    adapter.addFooterView(footerView);
    recyclerViewCompat.setAdapter(adapter);

    view.findViewById(R.id.tv_iknow).setOnClickListener(this);
    view.findViewById(R.id.tv_mycoupons).setOnClickListener(this);

    avatarView = (ImageView) view.findViewById(R.id.iv_user);
    titleView = (TextView) view.findViewById(R.id.tv_redenveopes_title);

      // The base constructor turned on touch-outside cancel before calling initViews, so this
      // later call wins. An outside tap no longer dismisses, but back still cancels because the
      // base left the dialog cancelable.
      this.setCanceledOnTouchOutside(false);
  }

  public void setCoupons(List<CouponShowResponse.CouponBean> data, boolean isNew) {
    // The header is updated even when data turns out to be empty.
    if (isNew) {
      avatarView.setImageResource(R.mipmap.ic_redenvelopes_new);
      titleView.setText(context.getString(R.string.text_new_recruits_exclusive));
    } else {
      avatarView.setImageResource(R.mipmap.ic_redenvelopes_old);
      titleView.setText(context.getString(R.string.text_old_recruits_exclusive));
    }

    // Null or empty data keeps the coupons already shown.
    if (data == null || data.isEmpty()) {
      return;
    }
    coupons.clear();
    coupons.addAll(data);
    adapter.setNewData(coupons);
    adapter.notifyDataSetChanged();
  }

  public RedEnvelopesDialog setListener(OnRedEnvelopesListener listener) {
    this.listener = listener;
    // Returns this so setup calls can be chained.
    return this;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_iknow:
        if (listener != null) {
          listener.onKnowClick();
        }
        dismiss();
        break;
      case R.id.tv_mycoupons:
        if (listener != null) {
          // The dialog stays open after this tap.
          listener.onMyCouponsClick();
        }
        break;
    }
  }

  public interface OnRedEnvelopesListener {
    void onMyCouponsClick();

    void onKnowClick();
  }
}
