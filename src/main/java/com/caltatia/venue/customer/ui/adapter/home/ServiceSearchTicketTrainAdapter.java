/*
 * Binds ticket and training product search results. Each row shows the product name, logo,
 * location, a time line, a price that is either one amount or a starting amount, two labels and a
 * status badge. bind reads the item's public fields and getLogo, formats them with this adapter's
 * SimpleDateFormat and DecimalFormat fields, and hands the logo to loadLogo and the badge to
 * setStatusView.
 */
package com.caltatia.venue.customer.ui.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.ui.views.VenueLabelView;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.imageloader.RoundedCornersTransformation;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ServiceSearchTicketTrainAdapter extends BaseQuickAdapter<ServiceSearchResp.TicketPageBean.ResultBean, BaseViewHolder> {

    /**
     * sdf formats dates as yyyy.MM.dd and timeFormat formats times as HH:mm; every bind call of
     * this adapter reuses both.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public ServiceSearchTicketTrainAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Always gives two decimals. bind then strips ".00" so whole amounts show without decimals,
     * e.g. 25 becomes "25.00" and then "25", while 25.5 stays "25.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");

    @Override
    protected void convert(BaseViewHolder helper, ServiceSearchResp.TicketPageBean.ResultBean item) {
        bind(helper, item);
    }


    private void loadLogo(ImageView imageView, String imgUrl) {
        DisplayOptions options = new DisplayOptions.Builder(imageView, imgUrl) .setTransformation(new RoundedCornersTransformation(mContext, 0)).build();
        ImageLoader2.getInstance().displayImage(options);
    }

    /**
     * The badge text always comes from businessStatusDescription, and statusProduct only picks the
     * style. A value of 1 gives the yellow background with f7525a text, and 2 gives blue with
     * 3d97ff text. Any other value takes the default branch, gray with 999999 text, even though
     * default is written first.
     */
    private void setStatusView(ServiceSearchResp.TicketPageBean.ResultBean data, TextView ary_product_state) {
        ary_product_state.setText(data.businessStatusDescription);
        switch (data.statusProduct) {
            default:
                ary_product_state.setBackgroundResource(R.drawable.bj_status_gray);
                ary_product_state.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
            case 1:
                ary_product_state.setBackgroundResource(R.drawable.bj_status_yellow);
                ary_product_state.setTextColor(mContext.getResources().getColor(R.color.color_f7525a));
                break;
            case 2:
                ary_product_state.setBackgroundResource(R.drawable.bj_status_blue);
                ary_product_state.setTextColor(mContext.getResources().getColor(R.color.color_3d97ff));
                break;
        }

    }

    protected void bind(BaseViewHolder helper, ServiceSearchResp.TicketPageBean.ResultBean item) {
        VenueLabelView labelView = (VenueLabelView) helper.getView(R.id.vlv_label);
        TextView price = (TextView) helper.getView(R.id.tv_productprice);
        TextView address = (TextView) helper.getView(R.id.tv_location);
        // Produces the text_location string, then cityName with no space before it, then a space
        // and the address.
        address.setText(String.format("%s%s %s"
                , mContext.getString(R.string.text_location)
                , item.cityName
                , item.address));
        TextView time = (TextView) helper.getView(R.id.tv_time);

        // An endTime of 0 produces "yyyy.MM.dd <relative time> HH:mm", all taken from startTime
        // alone.
        String timeText;
        // 结束时间为空, 则不显示
        if (item.endTime == 0) {
            timeText = sdf.format(new Date(item.startTime))
                    + " " + DateUtil.formatRelativeTime(mContext, item.startTime) +
                    " " + timeFormat.format(item.startTime);
        } else {
            // 不为空, 则显示时间范围
            timeText = sdf.format(new Date(item.startTime))
                    + "-" + sdf.format(new Date(item.endTime));
        }

        // With an end time, only dates are shown as "yyyy.MM.dd-yyyy.MM.dd", with no clock
        // times.
        time.setText(mContext.getString(R.string.title_time_yz) + timeText);
        TextView title = (TextView) helper.getView(R.id.tv_productname);

        RCImageView logo = (RCImageView) helper.getView(R.id.iv_product);
        title.setText(item.title);
        loadLogo(logo, item.getLogo());

        TextView tvProductStatus = (TextView) helper.getView(R.id.tv_productstatus);
        String minPrcie = format.format(item.priceMin).replace(".00", "");
        String maxPrice = format.format(item.priceMax).replace(".00", "");

        // Compares the raw price values, not the formatted strings. Equal bounds show one amount,
        // with a leading space, inside label_default_money. Otherwise the minimum plus 起 is
        // formatted, and setColorSizeSpan gives the range from length-1 to length, the last
        // character, the 999999 color and the sp_10 size.
        if (item.priceMax == item.priceMin) {
            price.setText(mContext.getResources().getString(R.string.label_default_money, " " + minPrcie));
        } else {
            String priceStr = mContext.getResources().getString(R.string.label_default_money, minPrcie + "起");
            StringUtils2.setColorSizeSpan(price, priceStr, priceStr.length() - 1, priceStr.length(), R.color.color_999999, mContext, R.dimen.sp_10);
        }

        // The label list always has two entries: firstTypeName first and sportName second, as the
        // item gives them.
        ArrayList<String> datas = new ArrayList<>();
        datas.add(item.firstTypeName);
        datas.add(item.sportName);
        labelView.setDataShop(datas);
        setStatusView(item, tvProductStatus);
    }

}
