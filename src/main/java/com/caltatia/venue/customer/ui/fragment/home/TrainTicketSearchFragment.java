/*
 * Shows the train ticket results tab of a service search, using search type 3 and the ticket-train
 * adapter from its base. It can show a page passed in its arguments and requests later pages from
 * the hosting search activity on load-more or retry. pageIndex holds the page last requested, and
 * loadedPageIndex the last one received. Tapping a row opens goods detail for that row's id.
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
 * 描述：TrainTicketSearchFragment
 */

public class TrainTicketSearchFragment extends TicketTrainBaseFragment {

  /**
   * Page most recently requested, starting at 0.
   */
  private int pageIndex = 0;
  /**
   * Page of the last non-null response; the next load-more asks for this value plus one.
   */
  private int loadedPageIndex = 0;
  private ServiceSearchRq request;
  private int searchType = 3;

  /**
   * Returns 3, which is both stored by the base and set as the request type.
   */
  @Override
  public Integer getType() {
    return searchType;
  }

  /**
   * Stores the page and the flag under dataTr and showErrorTr, which initData reads back.
   */
  public static TrainTicketSearchFragment newInstance(ServiceSearchResp.TicketPageBean datas,
      boolean isTiError) {
    TrainTicketSearchFragment fragment = new TrainTicketSearchFragment();
    Bundle args = new Bundle();
    args.putParcelable("dataTr", datas);
    args.putBoolean("showErrorTr", isTiError);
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
    // installed.
    if (bundle.getBoolean("showErrorTr")) {
      ServiceSearchResp.TicketPageBean resultBean =
          bundle.getParcelable("dataTr");
      showData(resultBean, true);
    } else {
      setRetryListener();
    }
  }

  public void setRetryListener() {
    pfl.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Retry resends pageIndex, the page last asked for.
        request.setPageNo(pageIndex);
        activity.search(request, searchType);
      }
    });
  }

  public void showData(ServiceSearchResp.TicketPageBean datas, boolean isTiError) {
    if (datas != null) {
      // Example: page 3 arrives with no result. loadedPageIndex becomes 3, and since it is not
      // page 0, load-more is ended rather than showing the empty view.
      loadedPageIndex = pageIndex;
      pfl.showContent();
      if (datas.getResult() == null || datas.getResult().size() == 0) {
        if (pageIndex == 0) {
          pfl.showEmpty();
        } else {
          showResult(true, isTiError, datas.getResult());
        }
      } else {
        // Under 10 items ends load-more. A full page of 10 or more is appended and completed only
        // when isTiError is true.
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
