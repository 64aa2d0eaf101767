/*
 * Shows a page of server-defined modules in one RecyclerView on a 60-span grid. showModules
 * flattens the module list into the items list. It splits some modules into one row per child,
 * inserts a title row ahead of a module that has a main title and content, and rewrites the type
 * code for alternate display styles. The same list backs MultiTypeAdapter, which picks a view per
 * type code. The span lookup lets sub-module rows share a line and makes every other row full
 * width. initView must run before showModules, because the adapter is created there.
 */
package com.caltatia.venue.customer.ui.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.response.match.MatchesResponse;
import com.alnovex.app.library.ui.widget.SwipeRefreshLayoutCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiLayoutFragment extends BaseFragment {

    @BindView(R.id.srl)
    public SwipeRefreshLayoutCompat swipeRefreshLayout;

    @BindView(R.id.progressframelayout)
    public ProgressFrameLayout progressFrameLayout;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    /**
     * Shared with the adapter: the adapter is constructed on this list, and showModules refills it
     * in place before handing it back through setNewData.
     */
    private List<MultiTypeResponse> items = new ArrayList<>();

    protected MultiTypeAdapter multiTypeAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_multi_layout;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        swipeRefreshLayout.setInterceptTouchMoveEvent(false);
        swipeRefreshLayout.setRefreshing(false);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // Keeps up to 200 off-screen item views cached without rebinding, trading memory for less
        // rebinding when scrolling back over a long module page.
        recyclerView.setItemViewCacheSize(200);
        // A pool of its own, so recycled views are not shared with other RecyclerViews.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        // 60 divides evenly by 3, 4 and 5, so the span sizes from getSpanCountForStyle fit 3, 4 or
        // 5 cells per line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 60);
        recyclerView.setLayoutManager(gridLayoutManager);

        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.setEmptyView(R.layout.layout_shop_page_empty, recyclerView); //设置空白页

        // Lets header views stay visible alongside the empty view when there is no data.
        multiTypeAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(multiTypeAdapter);

        //设置网格合并
        multiTypeAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Type 1 items are sub-module cells sized by their parent's modular style, and
                // every other item spans all 60 columns. The lookup indexes items directly by the
                // position it receives.
                return items.get(position).getItemType() == 1 ? getSpanCountForStyle(items.get(position).getBean().getModularStyle()) :
                        gridLayoutManager.getSpanCount();
            }
        });

    }


    /**
     * Returns how many of the 60 spans a sub-module cell takes. 20 gives three per line (styles 1,
     * 7 and any unlisted style), 15 gives four (styles 2, 4 and 6), and 12 gives five (styles 3
     * and 5).
     */
    private int getSpanCountForStyle(int modularStyle) {
        switch (modularStyle) {
            case 1:
            case 7:
                return 20;
            case 2:
            case 6:
            case 4:
                return 15;
            case 3:
            case 5:
                return 12;
            default:
                return 20;
        }
    }

    /**
     * 添加模块
     */
    public void showModules(List<MultiTypeResponse> modules) {
        // A null or empty list returns early and leaves the rows already on screen untouched.
        if (modules == null || modules.isEmpty()) return;

        // Cleared up front because every branch below, and addTitleIfNeeded, appends to this list
        // in display order.
        items.clear();

        for (MultiTypeResponse multiTypeResponse : modules) {
            int type = multiTypeResponse.getModuleCall();
            if (type == 1) {
                //子模块分开显示
                for (MultiTypeResponse.SubmodulebeansBean submodulebeansBean : multiTypeResponse.getSubmodulebeans()) {
                    // Each child becomes its own row carrying the parent's bean and type 1, so the
                    // span lookup can read the parent's modular style; no title row is added for
                    // this type.
                    MultiTypeResponse subjectItem = new MultiTypeResponse();
                    subjectItem.setModuleCall(type);
                    subjectItem.setBean(multiTypeResponse.getBean());
                    subjectItem.submodulebean = submodulebeansBean;
                    items.add(subjectItem);
                }
            } else if (type == 2) {
                items.add(multiTypeResponse);
            } else if (type == 5 || type == 6) {
                //商品
                MultiTypeResponse.BeanBean bean = multiTypeResponse.getBean();

                // The title is appended before the module itself, so it renders above it.
                addTitleIfNeeded(multiTypeResponse.getProductBeans(), multiTypeResponse);

                if (bean.getGoodsShowtype() == 2) {
                    // Changes the type on the caller's own object; 50 maps to TYPE_GOODS_LIST in
                    // MultiTypeAdapter.
                    multiTypeResponse.setModuleCall(50);
                }

                items.add(multiTypeResponse);

            } else if (type == 4) {
                //场馆
                addTitleIfNeeded(multiTypeResponse.getVenueResults(), multiTypeResponse);

                if (multiTypeResponse.getBean().getGoodsShowtype() == 2) {
                    // 40 maps to TYPE_GOODS_GRID in the adapter, and the module object passed in
                    // is changed in place.
                    type = 40;
                    multiTypeResponse.setModuleCall(type);
                }

                items.add(multiTypeResponse);

            } else if (type == 7) {
                //比赛信息
                List<MatchesResponse> matchesResponseList = multiTypeResponse.getBiggameDtos();
                addTitleIfNeeded(matchesResponseList, multiTypeResponse);

                // With no matches, neither a title nor any row is added, since addTitleIfNeeded
                // also skips empty lists.
                if (matchesResponseList == null || matchesResponseList.isEmpty()) continue;

                for (MatchesResponse matchesResponse : matchesResponseList) {
                    MultiTypeResponse matchesItem = new MultiTypeResponse();
                    matchesItem.setModuleCall(type);
                    matchesItem.setBean(multiTypeResponse.getBean());
                    matchesItem.matchesResponse = matchesResponse;
                    items.add(matchesItem);
                }
            } else if (type == 9) {
                addTitleIfNeeded(multiTypeResponse.mallShopdtos, multiTypeResponse);
                items.add(multiTypeResponse);

            } else if (type == 8) {
                // Unlike the other branches, this title depends only on the main title and not on
                // any content list.
                if (!TextUtils.isEmpty(multiTypeResponse.getBean().getMainTitle())) {
                    MultiTypeResponse multiTypeResponse2 = new MultiTypeResponse();
                    multiTypeResponse2.setModuleCall(-1);
                    multiTypeResponse2.setBean(multiTypeResponse.getBean());
                    items.add(multiTypeResponse2);
                }

                items.add(multiTypeResponse);

            } else {
                // Covers type 3 and any unrecognised code; the title check uses the sub-module
                // list.
                addTitleIfNeeded(multiTypeResponse.getSubmodulebeans(), multiTypeResponse);
                items.add(multiTypeResponse);
            }
        }


        // Hands the same refilled list back to the adapter so it redraws.
        multiTypeAdapter.setNewData(items);
    }

    /**
     * Appends a title row (type -1, sharing the module's bean) to items only when the list has at
     * least one entry and the main title is non-empty. For example, three venues with an empty
     * main title add nothing.
     */
    private void addTitleIfNeeded(List list, MultiTypeResponse multiTypeResponse) {
        if (list == null || list.isEmpty()) return;

        if (!TextUtils.isEmpty(multiTypeResponse.getBean().getMainTitle())) {
            MultiTypeResponse titleItem = new MultiTypeResponse();
            titleItem.setModuleCall(-1);
            titleItem.setBean(multiTypeResponse.getBean());
            items.add(titleItem);
        }
    }
}
