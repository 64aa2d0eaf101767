/*
 * Renders a recommended-content module whose layout is chosen by the module style. Style 3 shows a
 * single row of up to three images through ImageRowAdapter, and each tap is resolved from the
 * tapped view's id. Other styles use ArticleAdapter in a vertical list, a two-column grid or a
 * horizontal strip, and each tap is resolved from the item position. Both paths read the same
 * items list, and every tap goes through openLink to DeepLinkRouter. ArticleAdapter sizes grid
 * images from the screen width and sets edge margins for the horizontal strip.
 */
package com.caltatia.venue.customer.ui.multi.module;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendContentProvider extends BaseItemProvider {
    @Override
    public void convert(BaseViewHolder helper, Object data, int positon) {
        renderModule(helper, (MultiTypeResponse) data, positon);
    }


    /**
     * Entries whose item type equals this value are rendered by this provider.
     */
    @Override
    public int viewType() {
        return 103;
    }

    @Override
    public int layout() {
        return R.layout.item_recycler_view;
    }

    /**
     * Builds a LinkInfo from the entry's link fields and routes it; mContext must be a
     * BaseActivity or the cast throws ClassCastException.
     */
    private void openLink(String code, String value, String url,ArrayList<String> ids) {
        DeepLinkRouter linkRouter = new DeepLinkRouter((BaseActivity) mContext);
        DeepLinkRouter.LinkInfo info = new DeepLinkRouter.LinkInfo()
                .setCode(code).setValue(value).setUrl(url).setIds(ids);

        linkRouter.route(info);
    }

    public void renderModule(BaseViewHolder helper, final MultiTypeResponse data, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        final List<MultiTypeResponse.SubmodulebeansBean> items = data.getSubmodulebeans();
        int style = data.getBean().getModularStyle();
        BaseQuickAdapter adapter;
        // Style 3 listens for child clicks rather than item clicks, because its one row holds
        // three separate images, each tied to a different entry.
        if (style == 3) {
            recyclerView.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_0), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_0), 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ImageRowAdapter(R.layout.item_recommend_content_3, items);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The view id maps to a fixed sub-item index: iv_image_1 is 0, iv_image_2 is 1
                    // and iv_image_3 is 2. items should hold at least as many entries as the image
                    // tapped; a tap on an image with no matching entry is ignored.
                    switch (view.getId()) {
                        case R.id.iv_image_1:
                            if (items.size() > 0)
                                openLink(items.get(0).getLinkInside(), items.get(0).getInsideJsonParam(), items.get(0).getLinkOutside(),items.get(0).ids);
                            break;
                        case R.id.iv_image_2:
                            if (items.size() > 1)
                                openLink(items.get(1).getLinkInside(), items.get(1).getInsideJsonParam(), items.get(1).getLinkOutside(),items.get(1).ids);
                            break;
                        case R.id.iv_image_3:
                            if (items.size() > 2)
                                openLink(items.get(2).getLinkInside(), items.get(2).getInsideJsonParam(), items.get(2).getLinkOutside(),items.get(2).ids);
                            break;
                    }
                }
            });
        } else {
            // Any style other than 1, 2, 4 or 5 keeps this span-1 list adapter, and no layout
            // manager or padding is set for it here.
            adapter = new ArticleAdapter(1, R.layout.item_recommend_article_list, items);
            if (style == 1) { // 纵滚-图片全屏展示
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0);
                adapter = new ArticleAdapter(1, R.layout.item_recommend_article_list, items);
            } else if (style == 2) { // 纵滚-图片并排展示
                // Styles 2 and 4 are set up the same way: two grid columns, 15dp left and 5dp
                // right padding, and an adapter whose span count of 2 makes it size each image.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerView.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5), 0);
                adapter = new ArticleAdapter(2, R.layout.item_recommend_article_grid, items);
            } else if (style == 4) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                recyclerView.setPadding(ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_15), 0, ResourceUtils.getDimensionPixelSize(mContext, R.dimen.dp_5), 0);
                adapter = new ArticleAdapter(2, R.layout.item_recommend_article_grid, items);
            } else if (style == 5) { // 横滚-图片横向排列布局
                // The horizontal strip has no padding; ArticleAdapter detects this layout id and
                // sets edge margins on each item instead.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setPadding(0, 0, 0, 0);
                adapter = new ArticleAdapter(1, R.layout.item_recommend_article_list_horizontal, items);
            }
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes items directly, the same list the adapter shows, so the
                    // tapped entry's links are used.
                    openLink(items.get(position).getLinkInside(), items.get(position).getInsideJsonParam(), items.get(position).getLinkOutside(),items.get(position).ids);
                }
            });
        }

    }


    //单个图片适配器
    class ArticleAdapter extends BaseQuickAdapter<MultiTypeResponse.SubmodulebeansBean, BaseViewHolder> {
        private int spanCount;
        private int itemWidth;
        private boolean horizontal;

        /**
         * horizontal is true only for the horizontal-strip layout. With more than one span,
         * itemWidth divides the screen width minus 15dp, 10dp and 15dp evenly: on a 1080px screen
         * at 3px per dp that is (1080 - 45 - 30 - 45) / 2 = 480px. With one span itemWidth stays 0
         * and is never read.
         */
        ArticleAdapter(int spanCount, int layoutResId, @Nullable List<MultiTypeResponse.SubmodulebeansBean> data) {
            super(layoutResId, data);
            this.spanCount = spanCount;
            this.horizontal = layoutResId == R.layout.item_recommend_article_list_horizontal;
            if (spanCount > 1) {
                int lPadding = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
                int space = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_10);
                int rPadding = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
                itemWidth = (ScreenUtils.getScreenWidth(App.getAppContext()) - lPadding - space - rPadding) / spanCount;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiTypeResponse.SubmodulebeansBean item) {
            bindArticle(helper, item);
        }

        protected void bindArticle(BaseViewHolder holder, final MultiTypeResponse.SubmodulebeansBean item) {
            ImageView imageView = holder.getView(R.id.iv_image);
            //更新宽度
            if (spanCount > 1) {
                // Grid images get the computed width and a fixed 106dp height, while list images
                // keep the size set in their layout.
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                lp.width = itemWidth;
                lp.height = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_106);
                imageView.setLayoutParams(lp);
            }
            // 横排更新 margin
            if (horizontal && getItemCount() > 1 && spanCount == 1) {
                // The new LinearLayout.LayoutParams copies only width and height, so margins start
                // at zero and a reused view drops any margin from its earlier position. The first
                // item then gets 15dp on the left.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageView.getLayoutParams());
                if (holder.getAdapterPosition() == 0) {
                    lp.leftMargin = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
                }

                // The last item ends with 15dp on the right; every other item gets 10dp, which
                // serves as the gap to the next item.
                if (holder.getAdapterPosition() == getItemCount()-1) {
                    lp.rightMargin = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_15);
                } else {
                    lp.rightMargin = ResourceUtils.getDimensionPixelSize(App.getAppContext(), R.dimen.dp_10);
                }
                imageView.setLayoutParams(lp);
            }

            String imgUrl = item.getImgUrlFullPath();
            ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, imgUrl));
        }
    }


    //水平排列的三个图片适配器
    class ImageRowAdapter extends BaseQuickAdapter<MultiTypeResponse.SubmodulebeansBean, BaseViewHolder> {

        ImageRowAdapter(int layoutResId, @Nullable List<MultiTypeResponse.SubmodulebeansBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiTypeResponse.SubmodulebeansBean item) {
            bindImages(helper, item);
        }

        /**
         * The item passed in is not used. Because getItemCount is 1, the single row reads entries
         * 0, 1 and 2 by index and loads each image only when its entry is non-null. The three
         * child-click registrations send taps to the provider's onItemChildClick.
         */
        protected void bindImages(BaseViewHolder holder, final MultiTypeResponse.SubmodulebeansBean item) {
            holder.addOnClickListener(R.id.iv_image_1);
            holder.addOnClickListener(R.id.iv_image_2);
            holder.addOnClickListener(R.id.iv_image_3);

            MultiTypeResponse.SubmodulebeansBean item1 = getItem(0);
            if (item1 != null) {
                String imgUrl = item1.getImgUrlFullPath();
                ImageView imageView = holder.getView(R.id.iv_image_1);
                ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, imgUrl));

            }

            MultiTypeResponse.SubmodulebeansBean item2 = getItem(1);
            if (item2 != null) {
                String imgUrl = item2.getImgUrlFullPath();
                ImageView imageView = holder.getView(R.id.iv_image_2);
                ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, imgUrl));

            }

            MultiTypeResponse.SubmodulebeansBean item3 = getItem(2);
            if (item3 != null) {
                String imgUrl = item3.getImgUrlFullPath();
                ImageView imageView = holder.getView(R.id.iv_image_3);
                ImageLoader2.getInstance().displayImage(ImageLoader2.buildOptions(imageView, imgUrl));

            }
        }

        //显示只有一种
        @Override
        public int getItemCount() {
            // Always one row, whatever the list size; that row shows the first three entries.
            return 1;
        }
    }


}
