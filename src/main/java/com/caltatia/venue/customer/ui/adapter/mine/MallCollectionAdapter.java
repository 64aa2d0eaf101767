/*
 * Binds collected mall items to list rows and registers clicks on each row and on its delete
 * button. The type given at construction stays the same for the adapter's life and decides which
 * labels show and whether the time and address lines are filled. Besides the listed 0 to 2, type 4
 * is used for drinks. The formatters built in the constructor are reused for every row. convert
 * forwards to bindMallCollection, which sets the image, name, labels, price, schedule, location
 * and status badge, in that order.
 */
package com.caltatia.venue.customer.ui.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.mine.MallCollectionResponse;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 商城收藏Adapter
 */
public class MallCollectionAdapter extends BaseQuickAdapter<MallCollectionResponse, BaseViewHolder> {
    /**
     * Prices are formatted to two decimals, and a ".00" is then stripped from the result.
     */
    private DecimalFormat priceFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Date pattern yyyy.MM.dd, used once for a single date or twice to build a start-end range.
     */
    private SimpleDateFormat dateFormat;

    //0 是商品 1 是票务 2 是培训
    private int type;
    @Override
    protected void convert(BaseViewHolder helper, MallCollectionResponse item) {
        bindMallCollection(helper, item);
    }
    /**************************************************************************************
     ***********************************  初始化相关  *************************************
     **************************************************************************************/

    public MallCollectionAdapter(int layoutResId, int type) {
        super(layoutResId);

        this.type = type;
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        timeFormat = new SimpleDateFormat("HH:mm");
        priceFormat = new DecimalFormat("0.00");
    }

    /**************************************************************************************
     ***********************************  业务相关  *************************************
     **************************************************************************************/

    protected void bindMallCollection(BaseViewHolder helper, MallCollectionResponse item){
        // setGone shows the divider on every row except the last; the closing block of this method
        // applies the same choice again.
        helper.setGone(R.id.mall_view_divider,(helper.getAdapterPosition() != getItemCount() - 1));
        // Clicks on the row and on the delete button go to the adapter's item-child click callback
        // rather than to a plain item click.
        helper.addOnClickListener(R.id.root).addOnClickListener(R.id.btn_delete);

        Context context = App.getAppContext();
        ImageView ivLogo = helper.getView(R.id.iv_image);
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(ivLogo, item.getThumbnailUrl()));
        helper.setText(R.id.tv_name, item.getTitle());

        VenueLabelView labelView = helper.getView(R.id.labelView);
        // Drinks (type 4) show only the first-type label; every other type also shows the sport
        // name.
        if (type != 4) {
            labelView.setDataShop(Arrays.asList(item.getFirstTypeName(), item.getSportName()));
        } else {
            labelView.setDataShop(Arrays.asList(item.getFirstTypeName()));
        }

        String yuan = mContext.getResources().getString(R.string.text_symbol_yuan);
        // Example: a minimum of 25 formats as "25.00" and becomes "25", while 25.5 stays "25.50".
        String price = priceFormat.format(item.getPriceMin()).replace(".00", "");
        TextView tvPrice = helper.getView(R.id.tv_price);
        // When min and max are equal, a fixed price is printed. Otherwise the "from" string is
        // appended, and the span recolours the last character to color_999999 and sets its size to
        // sp_10.
        if (item.getPriceMax() == item.getPriceMin()) { //固定价格
            tvPrice.setText(String.format("%s %s", yuan, price));
        } else {
            String priceStr = yuan + " " + price + mContext.getString(R.string.text_yuan_from);
            StringUtils2.setColorSizeSpan(tvPrice, priceStr, priceStr.length() - 1, priceStr.length(),
                R.color.color_999999, mContext, R.dimen.sp_10);
        }

        // Goods (0) and drinks (4) leave tv_time and tv_location untouched; only the other types
        // fill them.
        if (type == 0 || type == 4) { //商品 餐饮
            //商品类型
        } else {
            // With no end time, the text is the start date, a relative-time phrase and the HH:mm
            // time. With an end time, it is the start and end dates joined by "-".
            String option = item.getEndTime() == null
                    ? dateFormat.format(new Date(item.getStartTime())) + " " + DateUtil
                    .formatRelativeTime(context, item.getStartTime()) + " " + timeFormat
                    .format(item.getStartTime())
                    : dateFormat.format(new Date(item.getStartTime()))
                            + "-" + dateFormat
                            .format(new Date(item.getEndTime()));
            helper.setText(R.id.tv_time, String.format(context.getString(R.string.shop_text_time), option));
            // The city name is put before the address only when it is non-null.
            helper.setText(R.id.tv_location,
                    String.format(context.getString(R.string.shop_text_addr),
                            item.getCityName() != null ? item.getCityName() + " " + item.getAddress() : item.getAddress()));
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        tvStatus.setText(item.getBusinessStatusDescription());
        // The badge text comes from the server description, while the status code alone picks the
        // colours. Code 1 uses bj_status_yellow with color_f7525a, code 2 uses bj_status_blue with
        // color_3d97ff, and code 7 and every other code get the same gray style.
        switch (item.getStatusProduct()) {
            case 1: // 报名中
                tvStatus.setBackgroundResource(R.drawable.bj_status_yellow);
                tvStatus.setTextColor(context.getResources().getColor(R
                        .color.color_f7525a));
                break;
            case 2: // 预售中/售卖中
                tvStatus.setBackgroundResource(R.drawable.bj_status_blue);
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_3d97ff));
                break;
            case 7: //已结束/商品售罄
                tvStatus.setBackgroundResource(R.drawable.bj_status_gray);
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            default:
                tvStatus.setBackgroundResource(R.drawable.bj_status_gray);
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
        }
        // Repeats the divider rule from the top: the divider is shown on all rows but the last.
        if (helper.getAdapterPosition() != getItemCount() - 1) {
            helper.setVisible(R.id.mall_view_divider,true);
        } else {
            helper.setGone(R.id.mall_view_divider,false);
        }
    }
}
