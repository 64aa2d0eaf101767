/*
 * Base for the service search result tabs. initData builds the adapter from the subclass's
 * createAdapter and attaches it to the recycler view, with a vertical linear layout and a
 * LoadingMoreView footer. onAttach keeps the host only when it is a ServiceSearchActivity, and
 * subclasses call that host to fetch pages. Subclasses feed each page into showResult, which
 * appends rows and sets the load-more state.
 */
package com.caltatia.venue.customer.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.ui.activity.home.ServiceSearchActivity;
import com.caltatia.venue.customer.ui.views.LoadingMoreView;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.List;

/**
 * 描述：ServiceSearchBaseFragment
 */

public abstract class ServiceSearchBaseFragment<T> extends BaseFragment {

  @BindView(R.id.rlv_basess)
  protected RecyclerView recyclerView;
  @BindView(R.id.pfl)
  protected ProgressFrameLayout pfl;
  /**
   * Created in initData. Subclass initListener methods set listeners on it, so it must exist
   * before they run.
   */
  protected BaseQuickAdapter adapter;
  /**
   * Null unless the fragment is attached to a ServiceSearchActivity.
   */
  protected ServiceSearchActivity activity;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_service_search_base;
  }

  @Override
  protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.initView(container, savedInstanceState);
  }

  @Override
  protected void initListener() {
    super.initListener();
  }

  /**
   * 追加列表数据并更新加载更多状态
   *
   * @param isList 为false时表示加载失败
   */
  protected void showResult(boolean reachEndValue, boolean isList, List<T> mList) {
    // When reachEndValue is true, rows are appended whatever isList is, and load-more is ended.
    // When it is false, rows are appended and load-more completed only if isList is true;
    // otherwise nothing is appended.
    if (reachEndValue) {
      appendData(mList);
      adapter.loadMoreEnd();

    } else {
      if (isList) {
        appendData(mList);
        adapter.loadMoreComplete();
      } else {
        adapter.loadMoreFail();
      }
    }
  }

  private void appendData(List<T> mList) {
    // A null list is skipped, so a last page with no result still just ends load-more.
    if (mList != null) {
      adapter.addData(mList);
    }
  }

  public abstract BaseQuickAdapter createAdapter();

  @Override
  protected void initData() {
    super.initData();
    adapter = createAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    adapter.setLoadMoreView(new LoadingMoreView());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    if (activity instanceof ServiceSearchActivity) {
      this.activity = (ServiceSearchActivity) activity;
    }
  }
}
