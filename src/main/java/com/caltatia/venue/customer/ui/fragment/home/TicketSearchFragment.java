/*
 * Shows the ticket results tab of a service search, using search type 4. It shares the
 * ticket-train adapter from its base. It can start from a page in its arguments and fetches
 * further pages through the hosting search activity on load-more or retry. pageIndex holds the
 * page last requested, and loadedPageIndex the last page received. Tapping a row opens goods
 * detail for that row's id.
 */
package com.caltatia.venue.customer.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.bean.request.ServiceSearchRq;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;

import java.util.List;

/**
 * 描述：TicketSearchFragment
 */

public class TicketSearchFragment extends TicketTrainBaseFragment {

  /**
   * Page most recently requested, starting at 0.
   */
  private int pageIndex = 0;
  /**
   * Page of the last non-null response, used to work out the next load-more page.
   */
  private int loadedPageIndex = 0;
  private ServiceSearchRq request;
  private int searchType = 4;

  /**
   * Returns 4, which the base stores and which is also set on the request.
   */
  @Override
  public Integer getType() {
    return searchType;
  }

  /**
   * Stores the page and the flag under dataTi and showErrorTi, which initData reads back.
   */
  public static TicketSearchFragment newInstance(ServiceSearchResp.TicketPageBean datas,
      boolean isTiError) {
    TicketSearchFragment fragment = new TicketSearchFragment();
    Bundle args = new Bundle();
    args.putParcelable("dataTi", datas);
    args.putBoolean("showErrorTi", isTiError);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData() {
    super.initData();
    request = new ServiceSearchRq();
    request.setType(searchType);

    Bundle bundle = getArguments();
    // A true flag shows the page from the arguments at once. Otherwise only the retry listener is
    // set.
    if (bundle.getBoolean("showErrorTi")) {
      ServiceSearchResp.TicketPageBean resultBean =
          bundle.getParcelable("dataTi");
      showData(resultBean, true);
    } else {
      setRetryListener();
    }
  }

  public void setRetryListener() {
    pfl.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retry asks again for pageIndex, for example page 0 if the first page never arrived.
        request.setPageNo(pageIndex);
        activity.search(request, searchType);
      }
    });
  }

  public void showData(ServiceSearchResp.TicketPageBean datas, boolean isTiError) {
    if (datas != null) {
      // Example: page 1 arrives with 10 items. loadedPageIndex becomes 1, and since 10 is not
      // below 10, load-more stays open for page 2.
      loadedPageIndex = pageIndex;
      pfl.showContent();
      if (datas.getResult() == null || datas.getResult().size() == 0) {
        if (pageIndex == 0) {
          pfl.showEmpty();
        } else {
          showResult(true, isTiError, datas.getResult());
        }
      } else {
        // A count under 10 ends load-more after appending. A full page is appended only when
        // isTiError is true, and marked failed otherwise.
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
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ServiceSearchResp.TicketPageBean.ResultBean> datas = adapter.getData();
        if (position < datas.size()) {
          // The row id is passed to the goods detail screen under goodsId.
          openActivity(GoodsDetailActivity.class, "goodsId", datas.get(position).getId());
        }
      }
    });
  }
}
