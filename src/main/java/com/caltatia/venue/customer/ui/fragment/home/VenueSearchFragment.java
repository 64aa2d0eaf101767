/*
 * Shows the venue results tab of a service search, using search type 1 and its own venue adapter.
 * It can start from a page in its arguments and fetches later pages through the hosting search
 * activity on load-more or retry. pageIndex holds the page last requested, and loadedPageIndex the
 * last one received. Tapping a row opens that venue's home screen.
 */
package com.caltatia.venue.customer.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.request.ServiceSearchRq;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.ui.adapter.home.ServiceSearchVanueAdapter;
import com.caltatia.venue.customer.util.CommonUtils;

import java.util.List;

/**
 * 描述：VenueSearchFragment
 */

public class VenueSearchFragment extends ServiceSearchBaseFragment {

  /**
   * Page most recently requested, starting at 0.
   */
  private int pageIndex = 0;
  /**
   * Page of the last non-null response; load-more requests the page after it.
   */
  private int loadedPageIndex = 0;
  private ServiceSearchRq request;
  private int searchType = 1;

  /**
   * Stores the page and the flag under dataV and showErrorV, which initData reads back.
   */
  public static VenueSearchFragment newInstance(ServiceSearchResp.VenuePageBean datas, boolean isTiError) {
    VenueSearchFragment fragment = new VenueSearchFragment();
    Bundle args = new Bundle();
    args.putParcelable("dataV", datas);
    args.putBoolean("showErrorV", isTiError);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public BaseQuickAdapter createAdapter() {
    return new ServiceSearchVanueAdapter(R.layout.layout_service_search_vanue);
  }

  @Override
  protected void initData() {
    super.initData();
    request = new ServiceSearchRq();
    request.setType(searchType);

    Bundle bundle = getArguments();
    // When the flag is true, the page from the arguments is shown immediately. Otherwise only the
    // retry listener is set.
    if (bundle.getBoolean("showErrorV")) {
      ServiceSearchResp.VenuePageBean resultBean = bundle.getParcelable("dataV");
      showData(resultBean, true);
    } else {
      setRetryListener();
    }
  }

  public void setRetryListener() {
    pfl.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retry resends pageIndex, for example 0 when the first page never arrived.
        request.setPageNo(pageIndex);
        activity.search(request, searchType);
      }
    });
  }

  public void showData(ServiceSearchResp.VenuePageBean datas, boolean isTiError) {
    if (datas != null) {
      // Example: page 0 arrives with 6 items. loadedPageIndex stays 0, the content view is shown,
      // and since 6 is below 10 the rows are appended and load-more ends.
      loadedPageIndex = pageIndex;
      pfl.showContent();
      if (datas.getResult() == null || datas.getResult().size() == 0) {
        if (pageIndex == 0) {
          pfl.showEmpty();
        } else {
          showResult(true, isTiError, datas.getResult());
        }
      } else {
        // Fewer than 10 items marks the last page. With 10 or more, rows are appended only when
        // isTiError is true, and load-more is marked failed otherwise.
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
        List<ServiceSearchResp.VenuePageBean.ResultBean> datas = adapter.getData();
        // Guards against positions outside the adapter's data list.
        if (position < datas.size()) {
          ServiceSearchResp.VenuePageBean.ResultBean currentData = datas.get(position);
          String venueId = currentData.getId();
          // The venue home is opened with an empty actType.
          openVenue(venueId, "");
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

  private void openVenue(String venueId, String actType) {
    // Opening is delegated to the shared helper, using the fragment's current activity.
    CommonUtils.openVenueHome(getActivity(), venueId, actType);
  }
}
