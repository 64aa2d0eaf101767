/*
 * Shows article categories as tabs over a ViewPager. It fetches the article types when data is
 * first set up, and again on becoming visible after a failed load. On success it sets the first
 * type's id to "ARTICLE_ALL", appends an extra type with id "ATLAS", and builds the pager adapter
 * and custom tabs from that list. needReload records whether the last load failed.
 */
package com.caltatia.venue.customer.ui.fragment.venue;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ViewGroup;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.RespObserver;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.article.ArticleTypeResp;
import com.caltatia.venue.customer.data.api.ArticleApi;
import com.caltatia.venue.customer.ui.adapter.article.ArticleTypePagerAdapter;
import com.caltatia.venue.customer.util.TabLayoutUtil;
import com.alnovex.app.library.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 搜索
 */

public class SearchFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager vp;

    /**
     * A new client is created on every call to loadArticleTypes.
     */
    private ArticleApi articleApi;

    /**
     * Set on failure and cleared on success, so onVisible retries only after a failed load.
     */
    private boolean needReload;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        loadArticleTypes();

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (needReload) {
            loadArticleTypes();
        }
    }

    private void loadArticleTypes() {
        articleApi = ApiClient.create(ArticleApi.class);
        // Results are observed on the main thread because the success handler touches views.
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        articleApi.getArticleTypes().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<List<ArticleTypeResp>>() {
                    @Override
                    public void onSuccess(List<ArticleTypeResp> data) {
                        needReload = false;

                        // Only a non-empty list has its first id replaced. A null or empty list
                        // still ends up holding the single "ATLAS" entry, so the pager always has
                        // at least one page.
                        if (data != null && !data.isEmpty()) {
                            data.get(0).id = "ARTICLE_ALL";
                        }

                        ArticleTypeResp articleTypeResp = new ArticleTypeResp();
                        articleTypeResp.id = "ATLAS";

                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        data.add(articleTypeResp);

                        // The adapter gets the child fragment manager, which ties its pages to
                        // this fragment rather than to the activity.
                        ArticleTypePagerAdapter adapter = new ArticleTypePagerAdapter(getChildFragmentManager(), data, context);
                        vp.setAdapter(adapter);
                        vp.setCurrentItem(0);
                        // setupWithViewPager creates the tabs from the adapter, so the custom
                        // styling and sizing must be applied after it.
                        tabLayout.setupWithViewPager(vp);
                        TabLayoutUtil.setupCustomTabs(tabLayout, 0);
                        setTabSizes();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        needReload = true;
                    }
                });
    }

    private void setTabSizes() {
        // The values are in dp and are converted to pixels, e.g. at density 2.0 the 30 dp margin
        // becomes 60 px and the 39 dp padding 78 px. The int casts drop any fraction.
        float margin = 30;
        float padding = 39;

        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                getResources().getDisplayMetrics());

        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                getResources().getDisplayMetrics());

        // Padding is passed before margin.
        TabLayoutUtil.setTabMargins(tabLayout, (int) padding, (int) margin);
    }
}
