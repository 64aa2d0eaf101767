/*
 * Binds each order row of the list: product and business logos, product name, status text colored
 * by its exact value, order number, price, quantity, an optional countdown, and a strip of action
 * buttons built from the order's button codes. Button clicks go to the OrderActionListener; cancel
 * and confirm-receipt go there only after their dialogs are accepted. Call setActivity before rows
 * bind, because colors, inflation, pixel sizes and dialogs all use the activity. Call
 * setOrderListener before any button is tapped. setCountdownCallback supplies the listener handed
 * to each countdown view.
 */
package com.caltatia.venue.customer.ui.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderResp;
import com.caltatia.venue.customer.ui.dialog.order.CancelOrderDialog;
import com.caltatia.venue.customer.ui.dialog.order.ReceivingOrderDialog;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.StringUtils2;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.List;

public class TicketTrainOrderAdapter extends HeaderFooterAdapter<TicketTrainOrderResp.ResultBean> {
    /**
     * Passed unchanged to each countdown view that updateCountdown sets up.
     */
    private TimerTextView.OnCountdownListener countdownCallback;
    /**
     * Every dynamic button calls into this when it is clicked, not when it is bound, so it only
     * has to be set before the first tap.
     */
    private OrderActionListener orderListener;
    /**
     * Used for status colors, button inflation, dip-to-pixel conversion and dialogs. The base
     * context is still used for the price string and the image transformations.
     */
    private Activity activity;

    public void setCountdownCallback(TimerTextView.OnCountdownListener countdownCallback) {
        this.countdownCallback = countdownCallback;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOrderListener(OrderActionListener orderListener) {
        this.orderListener = orderListener;
    }

    public TicketTrainOrderAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * These are only the four fixed button ids of the row layout. The buttons added while binding
     * are not listed here and carry their own click listeners.
     */
    @Override
    public int[] getChildClickViewIds() {
        return new int[]{
                R.id.tv_btnright, R.id.tv_btnleft, R.id.tv_btngray, R.id.tv_btnorange
        };
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.layout_order_tickettrain;
    }

    @Override
    protected void onBindItem(ItemViewHolder holder, int viewType, final int position, int dataPosition) {
        // position and bean are final so the click listeners created below capture the values from
        // this bind.
        final TicketTrainOrderResp.ResultBean bean = getItem(position);
        ImageView ivBusiness = (ImageView) holder.findView(viewType, R.id.iv_manager);
        RCImageView ivProduct = (RCImageView) holder.findView(viewType, R.id.iv_product);
        loadProductLogo(ivProduct, bean.getLogoUrl());
        loadBusinessLogo(ivBusiness, bean.getBusinessAccountLogo());
        holder.setText(R.id.tv_product, "" + bean.getProductName());
        TextView tvOrderStatus = (TextView) holder.findView(viewType, R.id.tv_orderstatus);
        // The status text picks the color. "支付失败" gets one color, "交易完成" or "已失效" get grey, and
        // any other text, including an empty one, gets the remaining color.
        String orderStatus = bean.getStatusStr();
        tvOrderStatus.setText("" + orderStatus);
        if (orderStatus.equals("支付失败")) {
            tvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_F9555D));
        } else if (orderStatus.equals("交易完成") || orderStatus.equals("已失效")) {
            tvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
        } else {
            tvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9d01));
        }

        holder.setText(R.id.tv_ordercontent, bean.getProductCommon1() + " " + bean.getProductCommon2());
        holder.setText(R.id.tv_ordernumber, "订单编号: " + bean.getOrderNo());
        // The face price, turned into text, fills the label_default_money format string.
        holder.setText(R.id.tv_money, context.getString(R.string.label_default_money, "" + bean.getFacePrice()));
        holder.setText(R.id.tv_quantity, "x" + bean.getNum());

        //倒计时
        LinearLayout linearLayout1 = (LinearLayout) holder.findView(viewType, R.id.tv_group_rl);
        // Buttons are rebuilt on every bind, so the strip is emptied first. Without this, a row
        // bound a second time would stack a second set of buttons.
        linearLayout1.removeAllViews();
        TimerTextView tvCountdown = (TimerTextView) holder.findView(viewType, R.id.tv_countdown);
        tvCountdown.setTag(position);
        Long timeL = bean.getOrderLeftTime();
        // Remaining time is recomputed from the current clock on each bind, so a row bound again
        // later shows the reduced time, not the original orderLeftTime.
        updateCountdown(timeL, tvCountdown, orderStatus, bean.getStartTime());

        final List<Integer> listBtn = bean.getButtons();
        //底部动态加载按钮
        if (listBtn != null) {
            // A null button list leaves the strip empty. The first pass adds only the grey
            // buttons, codes 2, 3 and 4, in list order. Codes 1 and 5 are skipped here, and any
            // other code adds nothing in either pass.
            for (int i = 0; i < listBtn.size(); i++) {
                switch (listBtn.get(i)) {
                    case 2: {
                        // The button is inflated with no parent, so the root's own layout
                        // attributes are dropped. The 12/6 dp padding, the 85 dp by wrap-content
                        // size and the 10 dp left margin are therefore set in code; every button
                        // below repeats the same sizing.
                        TextView tvDynamic1 = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_button_gary, null);
                        tvDynamic1.setText(R.string.text_order_cancleorder);
                        tvDynamic1.setPadding(DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f),
                                DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DisplayUtil.dip2px(activity, 10), 0, 0, 0);
                        tvDynamic1.setLayoutParams(layoutParams);
                        tvDynamic1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling goes through a confirmation dialog. Only its onCancel
                                // reaches the listener, with the row position captured at bind
                                // time; onCarryOn leaves the order untouched.
                                new CancelOrderDialog(activity).setListener(new CancelOrderDialog.OnCancelOrderListener() {
                                    @Override
                                    public void onCancel() {
                                        orderListener.cancelOrder(position);
                                    }

                                    @Override
                                    public void onCarryOn() {

                                    }
                                }).show();
                            }
                        });
                        linearLayout1.addView(tvDynamic1);
                    }
                    break;
                    case 3: {
                        TextView tvDynamic1 = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_button_gary, null);
                        tvDynamic1.setText(R.string.text_buy_again);
                        tvDynamic1.setPadding(DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f),
                                DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DisplayUtil.dip2px(activity, 10), 0, 0, 0);
                        tvDynamic1.setLayoutParams(layoutParams);
                        tvDynamic1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Buy again sends the product id, not the position or the order
                                // number.
                                String productId = bean.getProductId();
                                orderListener.buyAgain(productId);
                            }
                        });
                        linearLayout1.addView(tvDynamic1);
                    }
                    break;
                    case 4: {
                        TextView tvDynamic2 = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_button_gary, null);
                        tvDynamic2.setText(R.string.text_expressage);
                        tvDynamic2.setPadding(DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f),
                                DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DisplayUtil.dip2px(activity, 10), 0, 0, 0);
                        tvDynamic2.setLayoutParams(layoutParams);
                        tvDynamic2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The express query is keyed by order number.
                                String orderNo = bean.getOrderNo();
                                orderListener.queryExpress(orderNo);
                            }
                        });
                        linearLayout1.addView(tvDynamic2);
                    }
                    break;
                    default:
                        break;
                }
            }
            // The second pass appends the colored buttons, code 1 red and code 5 orange, so they
            // always sit after every grey button whatever the list order. For example, codes [1,
            // 2] give cancel first and then pay.
            for (int j = 0; j < listBtn.size(); j++) {
                switch (listBtn.get(j)) {
                    case 1: {
                        TextView tvDynamic3 = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_button_red, null);
                        tvDynamic3.setPadding(DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f),
                                DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f));
                        tvDynamic3.setText(R.string.text_orderdetails_cashier);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DisplayUtil.dip2px(activity, 10), 0, 0, 0);
                        tvDynamic3.setLayoutParams(layoutParams);
                        tvDynamic3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pay reports the row position from this bind rather than an order
                                // number, the same way cancel does.
                                orderListener.payOrder(position);
                            }
                        });
                        linearLayout1.addView(tvDynamic3);
                    }
                    break;
                    case 5: {
                        // This uses the orange button layout, which is the only visual difference
                        // from the pay button above.
                        TextView tvDynamic3 = (TextView) LayoutInflater.from(activity).inflate(R.layout.view_button_orange, null);
                        tvDynamic3.setPadding(DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f),
                                DisplayUtil.dip2px(activity, 12f), DisplayUtil.dip2px(activity, 6f));
                        tvDynamic3.setText(R.string.text_confirm_receipt);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(activity, 85), LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DisplayUtil.dip2px(activity, 10), 0, 0, 0);
                        tvDynamic3.setLayoutParams(layoutParams);
                        tvDynamic3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Receipt is confirmed only through the dialog's onCommit, which
                                // sends this bean's order number. The dialog's onCancel does
                                // nothing.
                                new ReceivingOrderDialog(activity).setListener(new ReceivingOrderDialog.OnReceivingOrderListener() {
                                    @Override
                                    public void onCommit() {
                                        String orderNO = bean.getOrderNo();
                                        orderListener.confirmReceipt(orderNO);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                            }
                        });
                        linearLayout1.addView(tvDynamic3);
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Remaining time = orderLeftTime - (now - startTime), all in milliseconds on the
     * System.currentTimeMillis clock. For example, 900000 ms left with 300000 ms elapsed shows
     * 600000 ms. A result of zero or less stops a running timer and hides the view. An empty
     * status also stops a running timer and hides the view.
     */
    private void updateCountdown(Long timeL, TimerTextView tvCountdown, String orderStatus, long startTime) {
        // The status is checked first, so an empty status hides the view without reading timeL or
        // the clock.
        if (!StringUtils2.isEmpty(orderStatus)) {
            long nowTime = System.currentTimeMillis();
            long downtime = timeL - (nowTime - startTime);
            if (downtime > 0) {
                tvCountdown.setVisibility(View.VISIBLE);
                // The remaining time and the callback are applied again on every bind, even when
                // the timer is already running, so the view shows the freshly computed value.
                tvCountdown.setCountdown(downtime, countdownCallback, 2);
                tvCountdown.setActivity(activity);
                // start is called only when the timer is idle, so binding a row whose timer is
                // ticking does not call start on it again.
                if (!tvCountdown.isRunning()) {
                    tvCountdown.start();
                }
            } else {
                // The timer is stopped before the view is hidden, so a view that showed an earlier
                // countdown does not keep ticking while it is hidden.
                if (tvCountdown.isRunning()) {
                    tvCountdown.stop();
                }
                tvCountdown.setVisibility(View.GONE);
            }
        } else {
            // This is the same stop-then-hide step as the expired case, applied when there is no
            // status text.
            if (tvCountdown.isRunning()) {
                tvCountdown.stop();
            }
            tvCountdown.setVisibility(View.GONE);
        }
    }

    /**
     * @do         加载商家头像
     * @param view 目标View
     * @param url  文件路径
     */
    private void loadBusinessLogo(ImageView view, String url) {
        // The circle transformation crops the business logo to a round image.
        ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder(view, url)
                .setCircleTransformation(new CircleTransformation(context))
                .build());
    }

    /**
     * Product logos use RoundedCornersTransformation built with 0 instead of the circle crop used
     * for business logos; the RCImageView from the row is passed in as a plain ImageView.
     */
    private void loadProductLogo(ImageView view, String url) {
        ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder(view, url)
                .setTransformation(new RoundedCornersTransformation(context, 0))
                .build());
    }
}
