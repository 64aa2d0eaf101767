/*
 * Builds a store-list home screen with a collapsing header, a banner carousel and one tab of
 * StoresListFragment per sport type, each tab given the shop ids from the "SHOP_IDS" extra.
 * initView creates the API client and connects the pager adapter to the ViewPager and TabLayout.
 * It then starts two independent requests. Banners either fill the carousel or show the empty
 * image. Sport types add a "全部" page followed by one page per type, or show an error with a retry.
 * An AppBarLayout offset listener resizes the toolbar and the search box as the header scrolls.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.ShopBannerBody;
import com.caltatia.venue.customer.shop.bean.resp.BannersResponse;
import com.caltatia.venue.customer.shop.bean.resp.SportTypeResp;
import com.caltatia.venue.customer.shop.ui.fragment.StoresListFragment;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.TabLayoutUtil;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.TabPagerAdapter;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class StoresListHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.pll)
    ProgressLinearLayout pll;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.toolbar_shop)
    Toolbar toolbarShop;

    @BindView(R.id.shop_viewpager)
    ViewPager viewPager;

    /**
     * Created and attached in initView before any request starts; the sport-type callback later
     * appends pages to it.
     */
    private TabPagerAdapter pagerAdapter;

    /**
     * Must exist before loadBanners and loadSportTypes run, because both use it.
     */
    private ShopApi shopApi;


    /**
     * Passed to every tab fragment and to the search screen.
     */
    private ArrayList<String> shopIds;



    /**
     * Packs the banner's inside code, JSON parameter and outside URL into one LinkInfo;
     * DeepLinkRouter decides which of them is used.
     */
    private void onBannerItemClick(final BannersResponse banner) {
        String linkInside = banner.getLinkInside();
        String insideJsonParam = banner.getInsideJsonParam();
        String linkOutside = banner.getLinkOutside();


        // 点内跳链接
        DeepLinkRouter deepLinkRouter = new DeepLinkRouter(this);
        DeepLinkRouter.LinkInfo linkInfo = new DeepLinkRouter.LinkInfo();
        linkInfo.setCode(linkInside).setValue(insideJsonParam).setUrl(linkOutside);
        deepLinkRouter.route(linkInfo);


    }


    /**
     * Banner asks createImageView for each page view and then calls displayImage with that view
     * and the page's URL. The cast in displayImage therefore holds, because createImageView
     * returns the views.
     */
    private class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, String path, View imageView) {
            loadImage(context, path, (ImageView) imageView);
        }

        public void loadImage(Context context, String imageUrl, final ImageView imageView) {
            // 图片加载
            DisplayOptions options = new DisplayOptions.Builder(imageView, imageUrl).build();
            ImageLoader2.getInstance().displayImage(options);
        }

        @Override
        public ImageView createImageView(Context context) {
            RCImageView rcImageView = new RCImageView(context);
            // Each page is an RCImageView with corners rounded by the dp_4 dimension.
            rcImageView.setRadius(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_4));
            return rcImageView;
        }
    }

    private void showBanners(final List<BannersResponse> banners) {

        // A null or empty list gives the same placeholder state as a failed request: carousel
        // hidden, empty image shown.
        if (banners == null || banners.isEmpty()) {
            banner.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        }

        // 获取banner图片列表
        List<String> images = new ArrayList<>();
        // URLs keep the order of banners, so a clicked position indexes straight back into
        // banners.
        for (BannersResponse bannersResponse : banners) {
            images.add(bannersResponse.getImgUrl());
        }

        // 初始化banner组件
        banner.setImageLoader(new BannerImageLoader());
        banner.setPageMargin(ResourceUtils.getDimensionPixelSize(this, R.dimen.dp_8));//设置两个图片间的间距
        banner.setOffscreenPageLimit(3);
        banner.setImages(images);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Works because images and banners share their order.
                onBannerItemClick(banners.get(position));
            }
        });
        banner.start();
        // The indicator is linked after start and is given the image count as its number of pages.
        indicatorView.setupWithViewPager(banner.getViewPager(), images.size());
    }

    private void loadBanners() {
        ShopBannerBody shopBannerBody = new ShopBannerBody();
        shopBannerBody.setPlatform(2);
        shopBannerBody.setPage(5);


        // bindToLifecycle ties the request to the activity's lifecycle, so results arriving after
        // it ends do not reach these views.
        shopApi.getShopBanners(shopBannerBody)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<BannersResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<BannersResponse> list) {
                        showBanners(list);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // After the base handling, a failure falls back to the same
                        // hidden-carousel state used for an empty list.
                        super.onFailure(errorType, code, msg);
                        banner.setVisibility(View.GONE);
                        ivEmpty.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void loadSportTypes(){
        shopApi.listSportTypes()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<SportTypeResp>>() {
                    @Override
                    public void onSuccess(@Nullable List<SportTypeResp> list) {
                        // Content is shown even for an empty list, which then leaves a pager with
                        // no tabs.
                        pll.showContent();

                        if (list == null || list.isEmpty()) return;

                        // The "全部" page is always first. Each later page passes the type's inc as
                        // a string; for example, inc 3 becomes "3", and the type's name is the tab
                        // title.
                        pagerAdapter.addFragment(StoresListFragment.newInstance("全部",shopIds,"",false),"全部");
                        for (SportTypeResp sportTypeResp : list) {
                            StoresListFragment storesListFragment = StoresListFragment.newInstance(sportTypeResp.inc + "",shopIds,"",false);
                            pagerAdapter.addFragment(storesListFragment,sportTypeResp.name);
                        }
                        // A single notification after all pages are added lets the ViewPager and
                        // its linked TabLayout pick up every tab together.
                        pagerAdapter.notifyDataSetChanged();


                        // Runs only after the tabs have been added.
                        adjustTabPadding();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        hideLoading();
                        // The retry reissues only the sport-type request; banners are not
                        // reloaded.
                        pll.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadSportTypes();
                            }
                        });
                    }
                });
    }


    private void adjustTabPadding(){
        // 修改Tab横向padding
        // TypedValue类，为可存储多种类型数据类型提供定义(这里是存储尺寸)
        float unit = 10;
        float unit_1 = 13;
        // Converts 10 dp and 13 dp to pixels at the current density; at density 3.0 they give 30
        // and 39, and the int casts truncate any fraction.
        float dpAsPixels  = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, unit, this.getResources().getDisplayMetrics());
        float dpAsPixels_1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, unit_1, this.getResources().getDisplayMetrics());

        TabLayoutUtil.setTabMargins(tabLayout, (int) dpAsPixels_1, (int) dpAsPixels);
    }


    @Override
    protected void initListener() {
        super.initListener();

        // 设置顶部AppBarLayout偏移量
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 设置搜索框最短长度
                int defaultSearchWidth = ScreenUtils.getScreenWidth(App.getAppContext()) - ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_60);

                // While the collapse distance is within dp_44, toolbar, title and search box track
                // the offset; beyond it they take fixed collapsed values.
                if (Math.abs(verticalOffset) <= ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_44)) {
                    // The title is hidden once the header has scrolled at least dp_10.
                    tvTitle.setVisibility(Math.abs(verticalOffset) >= ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_10) ? View.GONE : View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = toolbarShop.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Height shrinks one pixel per pixel of offset. If dp_81 is 243 px and the
                    // offset is -60, the toolbar is 183 px tall.
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_81) - Math.abs(verticalOffset);
                    toolbarShop.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_search.getLayoutParams();
                    // Adds the absolute offset to 6 and converts that sum from dp. At density 3
                    // with offset -20, the width is 1080 - 78 = 1002, which stays above 900. With
                    // offset -60 it is 1080 - 198 = 882, so the next line raises it to 900.
                    int searchWidth = ScreenUtils.getScreenWidth(App.getAppContext()) - ScreenUtils.dp2px(StoresListHomeActivity.this,6 + Math.abs(verticalOffset));
                    lp.width = searchWidth > defaultSearchWidth ? searchWidth : defaultSearchWidth;
                    lp.height = ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_30);
                    // The top margin starts at dp_51 and drops by the offset, moving the box up as
                    // the header collapses.
                    lp.setMargins(ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_15), ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_51) - Math.abs(verticalOffset), ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_15), 0);//4个参数按顺序分别是左上右下

                    tv_search.setLayoutParams(lp);
                } else {
                    // Past the threshold, the toolbar is fixed at dp_44, the search box is at its
                    // minimum width, and the top margin is dp_7.
                    ViewGroup.LayoutParams layoutParams = toolbarShop.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_44);
                    toolbarShop.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_search.getLayoutParams();
                    lp.width = defaultSearchWidth;
                    lp.height = ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_30);
                    lp.setMargins(ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_15), ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_7), ResourceUtils.getDimensionPixelSize(StoresListHomeActivity.this,R.dimen.dp_15), 0);//4个参数按顺序分别是左上右下

                    tv_search.setLayoutParams(lp);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only back and search are handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this,StoresSearchActivity.class);
                // The search screen gets the same shop ids, so its results cover the same set.
                intent.putStringArrayListExtra("SHOP_IDS",shopIds);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_stores_list_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loading is shown before either request starts.
        showLoading();

        shopIds = getStringArrayListExtra("SHOP_IDS");

        shopApi = ApiClient.create(ShopApi.class);
        tvTitle.setText(R.string.shop_store);

        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Linking here, while the adapter is still empty, lets the tabs rebuild when the adapter
        // is later notified of the added pages.
        tabLayout.setupWithViewPager(viewPager);

        // The two requests are independent and may finish in either order; each one touches only
        // its own views.
        loadBanners();

        loadSportTypes();
    }


}
