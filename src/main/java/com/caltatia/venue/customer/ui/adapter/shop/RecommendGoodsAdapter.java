/*
 * Renders recommended goods rows much like the shop goods list: convert casts each item to Goods,
 * and bindGoods fills the image size, distance, time, address, title, price, status badge, labels,
 * image and divider. Either constructor builds the date, clock and price formats once, and every
 * bind reuses them. setColumnCount must run before rows bind for the two-column image sizing to
 * take effect; it returns the adapter for chaining. Unlike the shop list, typeMark 3 and 4 also
 * hide the distance along with the time and address.
 */
package com.caltatia.venue.customer.ui.adapter.shop;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @description 推荐商品列表适配器。
 */

public final class RecommendGoodsAdapter extends BaseQuickAdapter {

    /**
     * Two-decimal price format; a trailing ".00" is stripped after formatting.
     */
    private DecimalFormat priceFormat;

    /**
     * Locale.CHINA keeps the date output independent of the device locale.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Clock time, shown only for items without an end time.
     */
    private SimpleDateFormat timeFormat;

    /**
     * Stays 0 until setColumnCount is called; only values above 1 trigger the image resize.
     */
    private int columnCount;

    /**
     * Written on each multi-column bind; every row gets the same value, since it depends only on
     * screen width.
     */
    private int imageHeight;

    public RecommendGoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Both constructors build the formats because bindGoods uses them without null checks.
        initFormats();
    }

    public RecommendGoodsAdapter(int layoutResId) {
        super(layoutResId);
        initFormats();
    }

    private void initFormats() {
        priceFormat = new DecimalFormat("0.00");
        dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (Goods) item);
    }

    public RecommendGoodsAdapter setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    protected void bindGoods(BaseViewHolder holder, Goods item) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        if (columnCount > 1) {
            // 动态设置列表的高度
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int padding = ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_40);
            // The column width is half of the screen width minus padding; e.g. 1080 and 120 give a
            // width of 480 and a height of 480 * 150 / 168 = 428 with integer division. Both width
            // and height are set, unlike the shop list, which sets only the height.
            int width = (ScreenUtils.getScreenWidth(mContext) - padding) / 2;
            imageHeight = width * 150 / 168;
            layoutParams.width = width;
            layoutParams.height = imageHeight;
            imageView.setLayoutParams(layoutParams);
        }
        TextView textViewLocation = (TextView) holder.getView(R.id.tv_location); // 场馆的地址
        TextView textViewTime = (TextView) holder.getView(R.id.tv_time); // 活动的时间
        TextView textDistance = (TextView) holder.getView(R.id.tv_distance); // 距离
        // Rows are recycled, so both branches set every visibility explicitly.
        int typeMark = item.getTypeMark();
        if (typeMark == 3 || typeMark == 4) {
            textViewTime.setVisibility(View.GONE);
            textViewLocation.setVisibility(View.GONE);
            // The distance view may be absent from the layout, hence the null check in both
            // branches.
            if (textDistance != null) {
                textDistance.setVisibility(View.GONE);
            }
        } else {
            if (textDistance != null) {
                textDistance.setVisibility(View.VISIBLE);
                // The cast to long truncates any fractional distance before formatting.
                textDistance.setText(CommonUtils.formatDistance((long) item.getDistance()));
            }
            textViewLocation.setVisibility(View.VISIBLE);
            textViewTime.setVisibility(View.VISIBLE);

            // 开始时间
            long startTime = item.getStartTime();
            // 截止时间
            long endTime = item.getEndTime();

            String timeStringFormat = mContext.getString(R.string.shop_text_time);

            String time;
            if (endTime == 0) {
                // 结束时间为0则说明没有结束时间
                time = dateFormat.format(new Date(startTime))
                        + " "
                        + DateUtil.formatRelativeTime(mContext, startTime)
                        + " "
                        + timeFormat.format(startTime);
            } else {
                // With an end time, only the two dates are shown, as yyyy.MM.dd-yyyy.MM.dd,
                // without a clock time.
                time = dateFormat.format(new Date(startTime)) + "-" + dateFormat.format(new Date(endTime));
            }

            String cityName = item.getCity();
            // Only null is guarded; an empty name passes through and still adds a leading space
            // before the address.
            if(cityName!=null){
                if (cityName.endsWith("市"))
                    cityName = cityName.substring(0, cityName.length() - 1);
            }

            // A null city leaves just the address; otherwise the city and address are joined by a
            // space.
            textViewLocation.setText(
                    String.format(mContext.getString(R.string.shop_text_addr),
                            cityName != null ? cityName + " " + item.getAddress() : item.getAddress()));
            textViewTime.setText(String.format(timeStringFormat, time));
        }

        holder.setText(R.id.tv_name, item.getTitle());

        String money = mContext.getResources().getString(R.string.text_symbol_yuan);
        // E.g. 30 formats as 30.00 and becomes 30, while 30.5 stays 30.50.
        String currentPriceStr = priceFormat.format(item.getPriceMin()).replace(".00", "");
        priceFormat.format(item.getPriceMax()).replace(".00", "");

        TextView textViewPrice = (TextView) holder.getView(R.id.tv_price);
        // Equal minimum and maximum show one price; otherwise the minimum is followed by the
        // text_yuan_from string, whose last character is greyed and sized sp_10.
        if (item.getPriceMax() == item.getPriceMin()) {
            textViewPrice.setText(money + " " + currentPriceStr);
        } else {
            String tmp = money + " " + currentPriceStr + mContext.getString(R.string.text_yuan_from);
            StringUtils2.setColorSizeSpan(textViewPrice, tmp, tmp.length() - 1, tmp.length(), R.color.color_999999,
                    mContext, R.dimen.sp_10);
        }

        TextView textViewStatus = (TextView) holder.getView(R.id.tv_status);

        textViewStatus.setText(item.getBusinessStatusDescription());
        // Status 1 gets the yellow badge and 2 the blue one; 7 and all other values share the grey
        // style. Each branch sets both background and text color, so recycled rows keep no stale
        // style.
        switch (item.getStatusProduct()) {

            case 1:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_yellow);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7525a));
                break;
            case 2:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_blue);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_3d97ff));

                break;
            case 7:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_gray);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                break;
            default:
                textViewStatus.setBackgroundResource(R.drawable.bj_status_gray);
                textViewStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                break;
        }

        VenueLabelView labelView = (VenueLabelView) holder.getView(R.id.labelView);
        ArrayList<String> list = new ArrayList<>();
        list.add(item.getFirstTypeName());
        // The sport name label is skipped only for typeMark 4.
        if (item.getTypeMark() != 4) {
            list.add(item.getSportName());
        }
        labelView.setDataShop(list);

        // 加载图片
        ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, item.getLogo()));

        // The last row by adapter position hides its divider with INVISIBLE, keeping the layout
        // height; the divider view is optional, hence the null check.
        View viewDivider = holder.getView(R.id.divider);
        if (viewDivider != null) {
            viewDivider.setVisibility(
                    holder.getAdapterPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }

}
