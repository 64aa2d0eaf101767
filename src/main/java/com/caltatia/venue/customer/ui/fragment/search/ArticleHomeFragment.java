/*
 * Shows a four-column grid of article types above a frame that holds one ArticleListFragment per
 * type. initData puts the "ARTICLE_ALL" list into the frame at once and starts loading the types.
 * The types load in the background and fill the grid. A tap on a grid item passes that type's id
 * as a tag to ArticleTypePagerAdapter, whose createFragment builds the list fragment for it. The
 * first type returned is renamed to "ARTICLE_ALL", so tapping it shows the same list shown at
 * start. A failed load sets loadFailed, and the next onVisible retries it.
 */
package com.caltatia.venue.customer.ui.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.article.ArticleTypeResp;
import com.caltatia.venue.customer.callback.RespObserver;
import com.caltatia.venue.customer.data.api.ArticleApi;
import com.caltatia.venue.customer.ui.adapter.article.ArticleTypeAdapter;
import com.caltatia.venue.customer.util.FragmentSwitcher;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;

import java.util.List;

/**
 * ClassName: ArticleHomeFragment
 * 文章首页视图，显示文章类型列表并在下面填充文章列表视图
 */
public class ArticleHomeFragment extends BaseFragment implements RecyclerViewCompat.OnItemClickListener {

    @BindView(R.id.rv_types)
    RecyclerViewCompat rvTypes;
    private ArticleTypeAdapter typeAdapter;
    private ArticleApi articleApi;
    /**
     * Set only on a successful load and null before one; onItemClick indexes it by grid position,
     * so it must stay the same list the adapter shows.
     */
    private List<ArticleTypeResp> articleTypes;
    private ArticleTypePagerAdapter pagerAdapter;
    /**
     * Set by onFailure and cleared by onSuccess; onVisible reloads only while it is true.
     */
    private boolean loadFailed;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_article_home;
    }

    @Override protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        typeAdapter = new ArticleTypeAdapter(context);
        rvTypes.setLayoutManager(new GridLayoutManager(context, 4));
        rvTypes.setAdapter(typeAdapter);
    }

    @Override protected void initData() {
        super.initData();
        // The child fragment manager nests the list fragments inside this one, with
        // R.id.framelayout as their container.
        pagerAdapter = new ArticleTypePagerAdapter(getChildFragmentManager(), R.id.framelayout);
        // Shows the full list before the types arrive, under the same tag the first type is given
        // later.
        pagerAdapter.showFragment("ARTICLE_ALL");
        loadArticleTypes();
    }

    @Override protected void initListener() {
        super.initListener();
        rvTypes.setOnItemClickListener(this);
    }

    @Override protected void onVisible() {
        super.onVisible();
        if (loadFailed) {
            loadArticleTypes();
        }
    }

    @Override public void onItemClick(ViewGroup parent, View view, int position, long id) {
        // Switches the list only when the adapter's select call returns true for this tap.
        if (typeAdapter.select(view, position)) {
            // Grid position maps straight into articleTypes, so position 0 maps to "ARTICLE_ALL".
            pagerAdapter.showFragment(articleTypes.get(position).id);
        }
    }

    private void loadArticleTypes() {
        articleApi = ApiClient.create(ArticleApi.class);
        // bindToLifecycle ties the request to this fragment's lifecycle, and observeOn moves the
        // result to the main thread because it updates the adapter.
        articleApi.getArticleTypes().compose(this.bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<List<ArticleTypeResp>>() {
                    @Override public void onSuccess(List<ArticleTypeResp> data) {
                        loadFailed = false;
                        articleTypes = data;
                        //第一个分类作为全部分类
                        if (data != null && !data.isEmpty()) {
                            // Rewrites the id inside the returned object, so later taps on item 0
                            // reuse the tag shown at start.
                            data.get(0).id = "ARTICLE_ALL";
                        }
                        typeAdapter.setData(articleTypes);
                        typeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int errorType, String code, @Nullable String msg) {
                        super.onFailure(errorType, code, msg);
                        loadFailed = true;
                    }
                });
    }

    private class ArticleTypePagerAdapter extends FragmentSwitcher {
        public ArticleTypePagerAdapter(FragmentManager fm, int frameLayoutId) {
            super(fm, frameLayoutId);
        }

        @Override protected Fragment createFragment(String tag) {
            return ArticleListFragment.newInstance(tag);
        }
    }
}
