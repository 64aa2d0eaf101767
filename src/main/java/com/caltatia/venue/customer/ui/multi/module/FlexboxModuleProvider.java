/*
 * Renders a tiled image module: a RecyclerView of fixed height, laid out by a column-wise wrapping
 * FlexboxLayoutManager and filled by BusinessImageAdapter. renderModule copies and reorders the
 * sub-entries, then gives that one copy to both the adapter and the click listener, so a tap index
 * matches the tile shown. computeHeight and the adapter derive their sizes from the same
 * screen-width fractions, which lets tiles fill whole columns. Taps are routed through
 * DeepLinkRouter.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlexboxModuleProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder helper, Object data, int positon) {
        renderModule(helper, (MultiTypeResponse) data, positon);
    }


    /**
     * Entries whose item type equals this value are rendered by this provider.
     */
    @Override
    public int viewType() {
        return 102;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    /**
     * Packs the link fields into a LinkInfo and routes it; mContext must be a BaseActivity or the
     * cast throws ClassCastException.
     */
    private void openLink(String code, String value, String url, ArrayList<String> ids) {
        DeepLinkRouter linkRouter = new DeepLinkRouter((BaseActivity) mContext);
        DeepLinkRouter.LinkInfo info = new DeepLinkRouter.LinkInfo()
                .setCode(code).setValue(value).setUrl(url).setIds(ids);

        linkRouter.route(info);
    }

    public void renderModule(BaseViewHolder helper, final MultiTypeResponse data, int position) {
        int style = data.getBean().getModularStyle();

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Pads 15dp on each side; together these two paddings equal the 30dp subtracted from the
        // screen width when the tiles are sized.
        recyclerView.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0,
                ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0);
        // The fixed height limits the flex main axis: with COLUMN and WRAP, tiles stack downward
        // until this height is filled, then start a new column.
        recyclerView.getLayoutParams().height = computeHeight(mContext, style);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        recyclerView.setLayoutManager(flexboxLayoutManager);

        // Takes a copy, so the swap below leaves the list held by data unchanged.
        final List<MultiTypeResponse.SubmodulebeansBean> data2 = data.getSubmodulebeans() == null
                ? null : new ArrayList<>(data.getSubmodulebeans());

        //风格1 和 风格3 位置交换
        if ((style == 1 || style == 3) && data2.size() > 3) {
            // Tiles fill column by column, so swapping entries 2 and 3 makes the original order
            // read across rows. In style 1, column two holds original 1 above original 3 and
            // column three holds original 2 above original 4, giving 1, 2 on the top row and 3, 4
            // below.
            Collections.swap(data2, 2, 3);
        }

        BusinessImageAdapter adapter = new BusinessImageAdapter(mContext, style, data2);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // position indexes data2, the reordered copy the adapter shows, so the tapped
                // tile's own link fields are used.
                openLink(data2.get(position).getLinkInside(),
                        data2.get(position).getInsideJsonParam(),
                        data2.get(position).getLinkOutside(),
                        data2.get(position).ids);
            }
        });
    }

    /**
     * Uses the same fractions as the adapter. With a content width of 1000px and dp_10 of 30px,
     * big1 is 310, big2 is 304 and halfHeight is (304 - 30) / 2 = 137. Styles 1, 2, 3 and 4 then
     * give 304, 137, 310 and 155, and unknown styles give 310.
     */
    private int computeHeight(Context context, int style) {
        int width = ScreenUtils.getScreenWidth(context) - ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_30); //整体宽度
        int big1 = (int) (width * 0.31); //也即 wideWidth
        int big2 = (int) (width * 0.304); //mediumWidth
        int halfHeight = (big2 - ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10)) / 2; //小图高度

        int h;
        switch (style) {
            case 1:
                h = big2;
                break;
            case 2:
                h = halfHeight;
                break;
            case 3:
                h = big1;
                break;
            case 4:
                h = big1/2;
                break;
            default:
                h = big1;
                break;
        }
        return h;
    }

    //图标模块适配器
    class BusinessImageAdapter extends BaseQuickAdapter<MultiTypeResponse.SubmodulebeansBean, BaseViewHolder> {
        private int wideWidth;
        private int largeWidth;
        private int mediumWidth;
        private int smallWidth;
        private int halfWidth;

        private int gap;
        private int style;

        /**
         * Uses the same base width and fractions as computeHeight, so halfWidth equals its
         * halfHeight and mediumWidth equals its big2.
         */
        BusinessImageAdapter(Context context, int style, @Nullable List<MultiTypeResponse.SubmodulebeansBean> data) {
            super(R.layout.item_recommend_business_image, data);
            this.style = style;

            int width = ScreenUtils.getScreenWidth(context) - ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_30); //整体宽度
            wideWidth = (int) (width * 0.31);
            largeWidth = (int) (width * 0.345);
            mediumWidth = (int) (width * 0.304);
            smallWidth = (int) (width * 0.320);

            halfWidth = (mediumWidth - ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10)) / 2; //小图高度

            gap = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10);

        }

        @Override
        protected void convert(BaseViewHolder helper, MultiTypeResponse.SubmodulebeansBean item) {
            bindBusinessImage(helper, item);
        }

        protected void bindBusinessImage(BaseViewHolder holder, final MultiTypeResponse.SubmodulebeansBean item) {
            int pos = holder.getAdapterPosition();
            ImageView imageView = holder.getView(R.id.iv_icon);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

            lp.width = widthAt(pos);
            lp.height = heightAt(pos);

            // In style 1, position 0 is the tall tile. Positions 1 and 3 head a column with a left
            // gap, and 2 and 4 sit below them with a top gap as well, so column two totals 137 +
            // 30 + 137 = 304, the container height. Style 2 is a single row, so every tile after
            // the first gets a left gap.
            if (style == 1) {
                if (pos == 1 || pos == 3) {
                    lp.leftMargin = gap;
                } else if (pos == 2 || pos == 4) {
                    lp.leftMargin = gap;
                    lp.topMargin = gap;
                }
            } else if (style == 2) {
                if (pos != 0) {
                    lp.leftMargin = gap;
                }
            }
            String imgUrl = item.getImgUrlFullPath();
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, imgUrl));


        }

        /**
         * Style 3 pairs a full-height tile at position 0 with half-height tiles that stack two per
         * column; style 4 and any other style use half height for every tile.
         */
        private int heightAt(int pos) {
            int height;
            if (style == 1) {
                height = (pos == 0 ? mediumWidth : halfWidth);
            } else if (style == 2) {
                height = halfWidth;
            } else if (style == 3) {
                height = (pos == 0 ? wideWidth : wideWidth / 2);
            } else {
                height = wideWidth / 2;
            }
            return height;
        }

        private int widthAt(int pos) {
            int width;
            if (style == 1 || style == 2) {
                width = (pos == 0 ? mediumWidth + 1 : smallWidth);
            } else {
                width = (pos == 0 ? wideWidth : largeWidth);
            }
            return width;
        }
    }

}
