/*
 * Shows a shop listing page: a banner carousel on top and a pager of GoodsListFragment pages
 * below, with the title, category code, tabs and city label chosen by the TYPE extra. initView
 * reads the intent extras and derives categoryType from the page type. It then requests banners
 * for that category and the sport type list; the sport types become tabs only on the lg:train:home
 * page. sportTypes starts with a single "all" entry so that its indices line up with the pager
 * pages, and findSelectedTabIndex uses that list to pick the starting page. An app bar offset
 * listener resizes the toolbar and the search box as the header collapses, and onNewIntent repeats
 * the extras and page-type steps on the pages that already exist.
 */
package com.caltatia.venue.customer.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.App;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.shop.api.ShopApi;
import com.caltatia.venue.customer.shop.bean.req.ShopBannerBody;
import com.caltatia.venue.customer.shop.bean.resp.BannersResponse;
import com.caltatia.venue.customer.shop.bean.resp.SportTypeResp;
import com.caltatia.venue.customer.shop.ui.fragment.GoodsListFragment;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.DeepLinkRouter;
import com.caltatia.venue.customer.util.PreferenceHelper;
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

/**
 * 商城列表页面
 */
public final class GoodsListActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_shop)
    Toolbar toolbarShop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.pll)
    ProgressLinearLayout pll;

    /**
     * Tab source list. Index 0 is the local "all" entry from initSportTypes and server entries
     * follow in order, which matches the order in which pages are added to pagerAdapter.
     */
    List<SportTypeResp> sportTypes;
    /**
     * Set by applyPageType: 3 for lg:train:home, 4 for lg:ticket:home, 6 for lg:shopping:home and
     * 7 for lg:drink:home. It is sent as the banner page and passed to the search screen.
     */
    public Integer categoryType;
    public String status;
    public String pageType;
    /**
     * Comes from the SPORT_ID extra. findSelectedTabIndex compares it against sport type names,
     * not ids.
     */
    private String sportId;


    private TabPagerAdapter pagerAdapter;
    private ShopApi shopApi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Follows the same order as initView: extras first, because applyPageType switches on
        // pageType. The pager then jumps to the tab for the new SPORT_ID without animation.
        // Existing pages are kept and only the selection and header change; message 91 is sent
        // afterwards.
        readIntentExtras(intent);
        applyPageType();
        int index = findSelectedTabIndex();
        vp.setCurrentItem(index, false);
        sendMessage(91);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showLoading();

        // Must come before applyPageType, and applyPageType must come before loadBanners, because
        // the banner request sends categoryType as its page.
        readIntentExtras(getIntent());
        applyPageType();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        shopApi = ApiClient.create(ShopApi.class);
        // The lg:train:home page keeps 3 neighbouring pages alive because it has one page per
        // sport type; every other page type keeps 1.
        vp.setOffscreenPageLimit(TextUtils.equals(pageType, "lg:train:home")?3:1);
        vp.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vp);

        // The list must exist before loadSportTypes runs, because its success callback appends to
        // it.
        initSportTypes();

        loadBanners();

        loadSportTypes();
    }

    /**
     * 加载运动类型菜单
     */
    private void loadSportTypes() {
        shopApi.listSportTypes()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<SportTypeResp>>responseTransformer())
                .subscribe(new CallbackObserver<List<SportTypeResp>>() {

                    @Override
                    public void onSuccess(@Nullable List<SportTypeResp> resp) {
                        pll.showContent();

                        // A null response adds no pages, but the selection and tab margins below
                        // still run, with index 0.
                        if (resp != null) {
                            sportTypes.addAll(resp);
                            // Only category 3 shows the tabs and gets one extra page per sport
                            // type; every other category gets only the "all" page. Each sport page
                            // is created with its inc value as a string.
                            if (categoryType == 3) {
                                tabLayout.setVisibility(View.VISIBLE);
                            } else {
                                tabLayout.setVisibility(View.GONE);
                            }

                            pagerAdapter.addFragment(GoodsListFragment.newInstance(getString(R.string.shop_filter_all)), getString(R.string.shop_filter_all));

                            if (categoryType == 3) {
                                for (SportTypeResp r : resp) {
                                    pagerAdapter.addFragment(GoodsListFragment.newInstance("" + r.inc), r.name);
                                }
                            }
                            pagerAdapter.notifyDataSetChanged();
                        }

                        // Example: sportTypes [all, A, B] with SPORT_ID "B" selects index 2, the
                        // page for B. This works because pages were added in the same order as the
                        // list.
                        int index = findSelectedTabIndex();
                        vp.setCurrentItem(index, false);
                        adjustTabIndicator();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        hideLoading();
                        // The retry action calls loadSportTypes again. After a failure nothing was
                        // appended, so sportTypes still holds only the "all" entry when the retry
                        // succeeds.
                        pll.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadSportTypes();
                            }
                        });
                    }
                });
    }

    /**
     * Returns the first index whose name equals sportId, or 0 when sportId is empty or no name
     * matches.
     */
    private int findSelectedTabIndex() {
        int index = 0;
        if (!TextUtils.isEmpty(sportId)) {
            for (int i = 0; i < sportTypes.size(); i++) {
                if (sportTypes.get(i).name.equals(sportId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 加载 banners
     */
    private void loadBanners() {
        // Platform is fixed at 2 and the page is the category code, so applyPageType must have set
        // categoryType before this call.
        ShopBannerBody b = new ShopBannerBody();
        b.setPlatform(2);
        b.setPage(categoryType);

        shopApi.getShopBanners(b)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<BannersResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<BannersResponse>>() {
                    @Override
                    public void onSuccess(@Nullable List<BannersResponse> data) {
                        showBanners(data);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // On failure the empty image is shown, but the banner's visibility is left
                        // as it was.
                        ivEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }


    private void showBanners(@Nullable final List<BannersResponse> banners) {
        // Null or empty data hides the carousel with INVISIBLE, which keeps its space in the
        // layout, and shows the empty image instead.
        if (banners == null || banners.isEmpty()) {
            ivEmpty.setVisibility(View.VISIBLE);
            banner.setVisibility(View.INVISIBLE);
            return;
        }
        ivEmpty.setVisibility(View.INVISIBLE);
        banner.setVisibility(View.VISIBLE);

        List<String> urls = new ArrayList<>();
        final List<BannersResponse> shown = new ArrayList<>();
        // Null entries are skipped in both lists together, so a click position in the carousel
        // indexes shown correctly. Example: [A, null, B] gives urls [A, B], and position 1 opens
        // B.
        for (BannersResponse b : banners) {
            if (b != null) {
                urls.add(b.getImgUrl());
                shown.add(b);
            }
        }
        banner.setImageLoader(new BannerImageLoader());
        banner.setOffscreenPageLimit(3);//预加载3个limit

        banner.setImages(urls);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                openBanner(shown.get(position));
            }
        });

        banner.start();

        // The indicator is sized by the URL count, which leaves out skipped null entries, so it
        // matches the number of slides.
        indicatorView.setupWithViewPager(banner.getViewPager(), urls.size());
    }

    /**
     * Adapts the carousel's image loading to ImageLoader2. createImageView supplies the view for
     * each slide and displayImage fills it, using the big default placeholder both while loading
     * and on error.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, String url, View imageView) {
            loadImage(context, url, (ImageView) imageView);
        }

        public void loadImage(final Context context, String url, final ImageView imageView) {

            ImageLoader2.getInstance().displayImage(
                    new DisplayOptions.Builder(imageView, url)
                            .setErrorPlaceholder(R.mipmap.ic_default_placeholder_big)
                            .setPlaceholder(R.mipmap.ic_default_placeholder_big)
                            .build());

        }

        @Override
        public ImageView createImageView(Context context) {
            RCImageView imageView = new RCImageView(context);
            // The corner radius is the dp_4 dimension converted to pixels.
            imageView.setRadius(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_4));
            return imageView;
        }
    }

    /**
     * Passes the banner's inside code, its JSON parameter and its outside link together to
     * DeepLinkRouter, which decides where to navigate.
     */
    private void openBanner(BannersResponse b) {
        String code = b.getLinkInside();
        String param = b.getInsideJsonParam();
        String link = b.getLinkOutside();

        DeepLinkRouter  r     = new DeepLinkRouter(this);
        DeepLinkRouter.LinkInfo linkInfo = new DeepLinkRouter.LinkInfo();
        linkInfo.setCode(code).setValue(param).setUrl(link);
        r.route(linkInfo);
    }

    private void adjustTabIndicator() {
        // Converts 10dp and 13dp to pixels for this screen; both are truncated to int before being
        // handed to TabLayoutUtil.
        float dpWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        float dp13    = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources().getDisplayMetrics());

        TabLayoutUtil.setTabMargins(tabLayout, (int) dp13, (int) dpWidth);

    }

    private void initSportTypes() {
        sportTypes = new ArrayList<>();
        //默认数据: 全部
        SportTypeResp all = new SportTypeResp();
        // Only name is set. This entry stands for the "all" tab at index 0 and carries no server
        // id.
        all.name = getResources().getString(R.string.shop_filter_all);

        sportTypes.add(all);
    }

    private void readIntentExtras(Intent intent) {
        // An extra that was not supplied reads as null.
        pageType = intent.getStringExtra("TYPE");
        sportId = intent.getStringExtra("SPORT_ID");
        status = intent.getStringExtra("STASUS");
    }

    private void applyPageType() {
        // Tabs start hidden and only lg:train:home shows them. An unmatched type leaves the title,
        // the search hint and categoryType unchanged.
        tabLayout.setVisibility(View.GONE);
        switch (pageType) {
            case "lg:train:home":
                tabLayout.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.shop_label_train);
                categoryType = 3;
                break;
            case "lg:ticket:home":
                tvTitle.setText(R.string.shop_label_ticket);
                categoryType = 4;
                break;
            case "lg:shopping:home":
                tvTitle.setText(R.string.shop_sporting_goods);
                categoryType = 6;
                tvSearch.setText("搜索商品名称");
                break;
            case "lg:drink:home":
                tvTitle.setText(R.string.shop_dringk_goods);
                categoryType = 7;
                tvSearch.setText("搜索商品名称");
                break;
            default:
                break;
        }

        String city = PreferenceHelper.getLocationInfo(this).cityname;
        if (!TextUtils.isEmpty(city)) {
            // Names longer than 4 characters are cut to 4 plus an ellipsis; for example, "ABCDEFG"
            // shows as "ABCD...".
            city = city.length() > 4 ? (city.substring(0, 4) + "...") : city;
            tvCity.setText(city);

            // Net effect: the city label is made visible for categories other than 6 and 7, and
            // hidden for 6 and 7.
            if (categoryType != 6) {
                tvCity.setVisibility(View.VISIBLE);
            }
            if (categoryType == 6 || categoryType == 7) {
                tvCity.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_city, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                startActivity(new Intent(this, CityChooseActivity.class));
                break;
            case R.id.tv_search:
                // Passes categoryType to the search screen under the "type" extra.
                startActivity(GoodsSearchActivity.class, "type", categoryType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so
        // its absolute value measures the collapse in pixels.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // w is the narrowest width the search box gets: the screen width minus dp_60.
                int w = ScreenUtils.getScreenWidth(App.getAppContext()) - ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_60);
                // Within the first dp_44 of collapse the header shrinks gradually; beyond that it
                // is held at its collapsed size.
                if (Math.abs(verticalOffset) <= ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_44)) {
                    // The title hides once the collapse reaches dp_10. The city label follows the
                    // same threshold, except for categories 6 and 7, where it stays hidden.
                    tvTitle.setVisibility(Math.abs(verticalOffset) >= ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_10) ? View.GONE : View.VISIBLE);
                    if (categoryType != 6 && categoryType != 7) {

                        tvCity.setVisibility(Math.abs(verticalOffset) < ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_10) ? View.VISIBLE : View.GONE);
                    }
                    ViewGroup.LayoutParams params = toolbarShop.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Toolbar height and search box top margin each drop one pixel per pixel of
                    // collapse, starting from dp_81 and dp_51 at offset 0.
                    params.height = ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_81) - Math.abs(verticalOffset);
                    toolbarShop.setLayoutParams(params);

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvSearch.getLayoutParams();
                    // The search box narrows as the header collapses. Its width is the screen
                    // width minus (collapse + 6) treated as dp, and it never goes below w. At
                    // offset 0 it is the screen width minus 6dp.
                    int width = ScreenUtils.getScreenWidth(App.getAppContext()) - ScreenUtils.dp2px(GoodsListActivity.this, Math.abs(verticalOffset) + 6);
                    params2.width = width <= w ? w : width;
                    params2.height = ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_30);
                    params2.setMargins(ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_15), ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_51) - Math.abs(verticalOffset), ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_15), 0);
                    tvSearch.setLayoutParams(params2);
                } else {
                    // Fully collapsed: the toolbar is dp_44 high, and the search box takes width w
                    // with a dp_7 top margin.
                    ViewGroup.LayoutParams params = toolbarShop.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_44);
                    toolbarShop.setLayoutParams(params);

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvSearch.getLayoutParams();
                    params2.width = w;
                    params2.height = ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_30);
                    params2.setMargins(ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_15), ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_7), ResourceUtils.getDimensionPixelSize(GoodsListActivity.this, R.dimen.dp_15), 0);
                    tvSearch.setLayoutParams(params2);
                }
            }
        });
    }


    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            // Message 96 refreshes only the city text, using the same 4-character truncation as
            // applyPageType; visibility is left unchanged.
            case 96:
                String city = PreferenceHelper.getLocationInfo(this).cityname;
                if (!TextUtils.isEmpty(city)) {
                    city = city.length() > 4 ? (city.substring(0, 4) + "...") : city;
                    tvCity.setText(city);
                }
                break;
            default:
                break;
        }
    }
}
