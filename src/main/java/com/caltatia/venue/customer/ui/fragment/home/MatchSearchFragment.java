/*
 * Shows the match results tab of a service search, using search type 2. It can start from a page
 * passed in its arguments, and asks the hosting search activity for further pages through
 * load-more and retry. pageIndex tracks the page last requested, and loadedPageIndex the last page
 * that actually arrived. Tapping a row opens the match screen for that row's competition id.
 */
package com.caltatia.venue.customer.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.request.ServiceSearchRq;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.ui.activity.match.MatchActivity;
import com.caltatia.venue.customer.ui.adapter.home.ServiceSearchMatchAdapter;

import java.util.List;

/**
 * 描述：MatchSearchFragment
 */

public class MatchSearchFragment extends ServiceSearchBaseFragment {

  /**
   * Page most recently requested; 0 is the first page.
   */
  private int pageIndex = 0;
  /**
   * Page of the last non-null response; load-more asks for the page after it.
   */
  private int loadedPageIndex = 0;
  private ServiceSearchRq request;
  private int searchType = 2;

  /**
   * Stores the page and the flag in the arguments under dataM and showErrorM, which initData reads
   * back.
   */
  public static MatchSearchFragment newInstance(ServiceSearchResp.BigGamePageBean datas,
      boolean isTiError) {
    MatchSearchFragment fragment = new MatchSearchFragment();
    Bundle args = new Bundle();
    args.putParcelable("dataM", datas);
    args.putBoolean("showErrorM", isTiError);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    return new ServiceSearchMatchAdapter(R.layout.item_service_match);
  }

  @Override
  protected void initData() {
    super.initData();
    request = new ServiceSearchRq();
    request.setType(searchType);

    Bundle bundle = getArguments();
    // When the flag is true, the page from the arguments is shown at once with true passed on.
    // Otherwise only the retry listener is installed.
    if (bundle.getBoolean("showErrorM")) {
      ServiceSearchResp.BigGamePageBean resultBean =
          bundle.getParcelable("dataM");
      showData(resultBean, true);
    } else {
      setRetryListener();
    }
  }

  public void setRetryListener() {
    pfl.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retry resends pageIndex, the page last asked for; for example 0 when nothing has loaded
        // yet.
        request.setPageNo(pageIndex);
        activity.search(request, searchType);
      }
    });
  }

  public void showData(ServiceSearchResp.BigGamePageBean datas, boolean isTiError) {
    if (datas != null) {
      // Example: page 2 arrives with 4 items. loadedPageIndex becomes 2, and since 4 is below 10
      // the items are appended and load-more is ended.
      loadedPageIndex = pageIndex;
      pfl.showContent();
      if (datas.getResult() == null || datas.getResult().size() == 0) {
        if (pageIndex == 0) {
          pfl.showEmpty();
        } else {
          showResult(true, isTiError, datas.getResult());
        }
      } else {
        // Fewer than 10 items counts as the last page. With 10 or more, load-more stays open: the
        // rows are appended when isTiError is true, and load-more is marked failed when it is
        // false.
        showResult(datas.getResult().size() >= 10 ? false : true, isTiError, datas.getResult());
      }
    } else {
      // A null page after page 0 marks the adapter's load-more as failed.
      if (pageIndex == 0) {
        pfl.showEmpty();
      } else {
        adapter.loadMoreFail();
      }
    }
  }

  @Override
  protected void initListener() {
    super.initListener();
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceSearchResp.BigGamePageBean.ResultBean> datas = adapter.getData();
        if (position < datas.size()) {
          Bundle bundle = new Bundle();
          // The competition id travels in the bundle under MatchActivity's extra key.
          bundle.putString(MatchActivity.EXTRA_COMPETITION_ID, datas.get(position).getId());
          openActivity(MatchActivity.class, bundle);
        }
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // pageIndex is set to the page after the last loaded one, so a retry after a
        // failure resends the same page.
        pageIndex = loadedPageIndex + 1;
        request.setPageNo(pageIndex);
        activity.search(request, searchType);
      }
    }, recyclerView);
  }
}
