/*
 * Lets one RecyclerView show every module kind built by MultiLayoutFragment. resolveViewType
 * translates each row's integer type code into one of the view-type constants, and the item
 * providers registered in registerItemProvider draw those rows. The constructor calls
 * finishInitialize after the base constructor, so the provider setup runs before the list is used.
 */
package com.caltatia.venue.customer.ui.multi;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.ui.multi.module.FlexboxModuleProvider;
import com.caltatia.venue.customer.ui.multi.module.GoodsGridProvider;
import com.caltatia.venue.customer.ui.multi.module.GoodsListProvider;
import com.caltatia.venue.customer.ui.multi.module.ShortcutMenuProvider;
import com.caltatia.venue.customer.ui.multi.module.MatchItemProvider;
import com.caltatia.venue.customer.ui.multi.module.MallShopItemProvider;
import com.caltatia.venue.customer.ui.multi.module.GoodsItemProvider;
import com.caltatia.venue.customer.ui.multi.module.RecommendContentProvider;
import com.caltatia.venue.customer.ui.multi.module.TitleItemProvider;
import com.caltatia.venue.customer.ui.multi.module.VenueGridItemProvider;
import com.caltatia.venue.customer.ui.multi.module.VenueListItemProvider;

import java.util.List;

public class MultiTypeAdapter extends MultipleItemRvAdapter<MultiTypeResponse, BaseViewHolder> {
    /**
     * View-type ids for the rows; resolveViewType only ever returns one of these or 0.
     */
    public final static int TYPE_SECTION_TITLE = 100;

    public final static int TYPE_SUBMODULE = 101;
    public final static int TYPE_BANNER = 102;
    public final static int TYPE_NAVIGATION = 103;
    public final static int TYPE_VENUE = 104;//场馆

    public final static int TYPE_GOODS_GRID = 105;
    public final static int TYPE_PRODUCT = 106;
    public final static int TYPE_GOODS_LIST = 107;
    public final static int TYPE_MATCH = 108;//赛事模块
    public final static int TYPE_MALL_TITLE = 109;
    public final static int TYPE_MALL_SHOP = 110; //店铺

    /**
     * Library hook called for each item; it delegates to resolveViewType, so a subclass can
     * override the mapping.
     */
    @Override
    protected int getViewType(MultiTypeResponse multiTypeResponse) {
        return resolveViewType(multiTypeResponse);
    }

    public MultiTypeAdapter(@Nullable List<MultiTypeResponse> data) {
        super(data);
        // Must follow super(data), because finishInitialize is where the library builds
        // mProviderDelegate and invokes registerItemProvider.
        finishInitialize();
    }

    /**
     * Maps type codes -1, 1 through 9, 40 and 50. -1 is the title row built by the fragment, and
     * 40 and 50 are the alternate styles it writes for venue and goods modules. Any other code
     * falls through to 0. For example, a venue module with goodsShowtype 2 arrives as 40 and gets
     * 105.
     */
    protected int resolveViewType(MultiTypeResponse item) {
        int viewType = 0;
         if (item.getItemType() == -1) {
            viewType = TYPE_SECTION_TITLE;
        } else if (item.getItemType() == 1) {
            viewType = TYPE_SUBMODULE;
        } else if (item.getItemType() == 7) {
            viewType = TYPE_MATCH;
        } else if (item.getItemType() == 2) {
            viewType = TYPE_BANNER;
        } else if (item.getItemType() == 3) {
            viewType = TYPE_NAVIGATION;
        } else if (item.getItemType() == 4) {
            viewType = TYPE_VENUE;
        } else if (item.getItemType() == 40) {
            viewType = TYPE_GOODS_GRID;
        } else if (item.getItemType() == 5 || item.getItemType() == 6) {
            viewType = TYPE_PRODUCT;
        } else if (item.getItemType() == 50) {
            viewType = TYPE_GOODS_LIST;
        } else if (item.getItemType() == 8) {
            viewType = TYPE_MALL_TITLE;
        } else if (item.getItemType() == 9) {
            viewType = TYPE_MALL_SHOP;
        }

        return viewType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TitleItemProvider());
        mProviderDelegate.registerProvider(new ShortcutMenuProvider());
        mProviderDelegate.registerProvider(new MatchItemProvider());
        mProviderDelegate.registerProvider(new RecommendContentProvider());
        mProviderDelegate.registerProvider(new FlexboxModuleProvider());
        mProviderDelegate.registerProvider(new MallShopItemProvider());
        mProviderDelegate.registerProvider(new GoodsItemProvider());
        mProviderDelegate.registerProvider(new GoodsGridProvider());
        mProviderDelegate.registerProvider(new GoodsListProvider());
        mProviderDelegate.registerProvider(new VenueGridItemProvider());
        mProviderDelegate.registerProvider(new VenueListItemProvider());

    }
}
