/*
 * Shows a paged article list for the type id that newInstance stores under "ID". The id
 * "ARTICLE_ALL" leaves typeId unset on the request and adds a banner header that loads on its own;
 * any other id sets typeId and shows no banner. ArticleListManager supplies the root view, adapter
 * and page loading to BaseRxListManager, and loadData writes each page into the shared listRequest
 * before it calls the api. Some event ids set pendingRefresh, and onVisible turns that into one
 * refresh. onVisible and onInvisible also start and stop banner autoplay, and onVisible retries a
 * failed banner load.
 */
package com.caltatia.venue.customer.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.request.article.ListArticleReq;
import com.caltatia.venue.customer.bean.response.article.ArticleResp;
import com.caltatia.venue.customer.bean.response.article.BannerResp;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.ArticleApi;
import com.caltatia.venue.customer.ui.activity.WebActivity;
import com.caltatia.venue.customer.ui.activity.article.ArticleDetailActivity;
import com.caltatia.venue.customer.ui.adapter.article.ArticleListAdapter;
import com.caltatia.venue.customer.ui.views.rc.RCImageView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: ArticleListFragment
 * 文章列表视图，根据传入的文章类型ID显示文章列表
 */
public class ArticleListFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnBannerListener {

    private ArticleListManager listManager;
    private ArticleApi articleApi;
    /**
     * One request object serves every page: typeId is set once in initData, and pageNo and
     * pageSize are overwritten on each loadData.
     */
    private ListArticleReq listRequest;
    private ArticleListAdapter articleAdapter;
    /**
     * Set by onEventReceived and consumed in onVisible, so a hidden fragment refreshes once, when
     * it is next shown.
     */
    private boolean pendingRefresh;
    private Banner banner;
    private ImageView bannerPlaceholder;
    /**
     * Kept so onBannerClick can map a slide position back to its response; its order matches the
     * url list given to the banner.
     */
    private List<BannerResp> banners;
    /**
     * True after a failed banner request; the next onVisible calls loadBanners again.
     */
    private boolean bannerRetry;
    /**
     * banner, bannerPlaceholder and indicatorView are set only when this is true, which is why
     * each banner access checks it first.
     */
    private boolean isBannerMode = false;

    @BindView(R.id.view_list)
    protected View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;

    public static ArticleListFragment newInstance(String articleId) {
        ArticleListFragment fragment = new ArticleListFragment();

        Bundle args = new Bundle();
        //设置文章分类ID
        args.putString("ID", articleId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        articleApi = ApiClient.create(ArticleApi.class);
        listRequest = new ListArticleReq();
        articleAdapter = new ArticleListAdapter(R.layout.item_article);
        // The arguments come from newInstance; a fragment built any other way would fail here.
        String articleTypeId = getArguments().getString("ID");
        if ("ARTICLE_ALL".equals(articleTypeId)) {
            //全部分类显示幻灯片
            isBannerMode = true;
            rv.setLayoutManager(new LinearLayoutManager(context));
            // Inflating with rv as parent but not attached gives the header rv's layout params;
            // the adapter then shows it as a header row above the articles.
            View header = LayoutInflater.from(context).inflate(R.layout.header_article_list_banner, rv, false);
            banner = (Banner) header.findViewById(R.id.banner);
            bannerPlaceholder = (ImageView) header.findViewById(R.id.iv_image);
            indicatorView = (IndicatorView) header.findViewById(R.id.indicatorView);
            articleAdapter.addHeaderView(header);
            loadBanners();
        } else {
            //指定文章类型查询文章列表
            listRequest.typeId = articleTypeId;
            //指定分类不显示幻灯片
            isBannerMode = false;
        }
        // Built only after articleAdapter and listRequest exist, because createAdapter and
        // loadData return and use them.
        listManager = new ArticleListManager(context);
        listManager.loadFirstPage();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (pendingRefresh) {
            // Refreshes once and then clears the flag, so later visibility changes do not reload
            // again.
            listManager.startRefresh();
            pendingRefresh = false;
        }
        if (isBannerMode) {
            banner.startAutoPlay();
            if (bannerRetry) {
                loadBanners();
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isBannerMode) {
            banner.stopAutoPlay();
        }
    }

    private void loadBanners() {
        if (isBannerMode) {
            articleApi.getBanners("1").enqueue(new ApiCallback<List<BannerResp>>(this) {
                @Override
                protected void onSuccess(retrofit2.Call<RespInfo<List<BannerResp>>> call, List<BannerResp> bannerResps) {
                    // An empty or null result hides the placeholder without starting the banner,
                    // and it does not set bannerRetry.
                    if (bannerResps != null && !bannerResps.isEmpty()) {
                        bannerPlaceholder.setVisibility(View.GONE);
                        bannerRetry = false;
                        ArticleListFragment.this.banners = bannerResps;
                        // The loader, images, timing and listeners are all set before start().
                        banner.setImageLoader(new BannerImageLoader());
                        List<String> urls = new ArrayList<>();
                        for (BannerResp resp : bannerResps) {
                            urls.add(resp.imgUrl);
                        }
                        banner.setImages(urls);
                        banner.setIndicatorGravity(6);
                        banner.setDelayTime(3000);
                        banner.setOnBannerListener(ArticleListFragment.this);
                        banner.setOnPageChangeListener(ArticleListFragment.this);
                        banner.start();
                        // The indicator gets the page count from urls.size(), so three banners
                        // give it three pages.
                        indicatorView.setupWithViewPager(banner.getViewPager(), urls.size());
                    } else {
                        bannerPlaceholder.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void onFailure(retrofit2.Call<RespInfo<List<BannerResp>>> call, int status, String code, String message) {
                    // Only failures mark a retry; the message from the server is shown as a toast.
                    bannerRetry = true;
                    showShortToast(message);
                }
            });
        }
    }

    IndicatorView indicatorView;

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.d(logTag, "选中了" + position + "个");
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override public void onBannerClick(int position) {
        if (isBannerMode) {
            //全部分类时显示幻灯片
            BannerResp resp = banners.get(position);
            // An isArticle of 2 does nothing, 1 opens the article detail with articleId, and any
            // other value, for example 0, opens WebActivity with activeUrl.
            switch (resp.isArticle) {
                case 2:
                    //无跳转

                    break;
                case 1:
                    //跳转文章
                    openActivity(ArticleDetailActivity.class, "ID", resp.articleId);
                    break;
                default:
                    //跳转网址
                    openActivity(WebActivity.class, "URL", resp.activeUrl);
                    break;
            }
        }
    }

    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, String path, View imageView) {
            // The cast holds for views made by createImageView below, which returns an ImageView
            // subclass.
            displayImageInto(context, path, (ImageView) imageView);
        }

        public void displayImageInto(Context context, String path, final ImageView into) {
            DisplayOptions displayOptions = new DisplayOptions.Builder(into, path).build();
            ImageLoader2.getInstance().displayImage(displayOptions);
        }

        @Override
        public ImageView createImageView(Context context) {
            RCImageView imageView = new RCImageView(context);
            // Rounds the corners with a radius read from R.dimen.dp_4 in pixels.
            imageView.setRadius(ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_4));
            return imageView;
        }
    }

    @Override
    protected void onEventReceived(int eventId, Object eventData) {
        switch (eventId) {
            // These events only mark a refresh as pending; nothing reloads while the fragment is
            // hidden.
            case 84:
            case 85:
            case 87:
            case 49:
            case 50:
                pendingRefresh = true;
                break;
        }
    }

    private class ArticleListManager extends BaseRxListManager<ArticleResp> {

        private ArticleListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            // The list manager uses the bound view_list view as its root.
            return rootView;
        }

        @Override
        public BaseQuickAdapter<ArticleResp, BaseViewHolder> createAdapter() {
            return articleAdapter;
        }

        @Override
        public void loadData(int pageNow, int pageSize, CallbackObserver<List<ArticleResp>> callbackObserver) {
            // Copies the page the manager asks for into the shared request, replacing the previous
            // page's values.
            listRequest.pageNo = pageNow;
            listRequest.pageSize = pageSize;
            // Tied to the fragment's lifecycle, then passed through ResponseHandler's transformer
            // before the manager's observer gets the result or the error.
            articleApi.findArticles(listRequest).compose(ArticleListFragment.this.bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(callbackObserver);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemClick(adapter, view, position);
            ArticleListFragment.this.openActivity(ArticleDetailActivity.class, "ID",
                    ((ArticleResp) adapter.getItem(position)).id);
        }
    }
}
