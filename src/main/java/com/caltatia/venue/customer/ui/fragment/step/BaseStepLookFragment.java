/*
 * Shows a user's history list and a horizontally paged look list for one sport type, chosen by
 * stepType. initData creates the StepApi client and loads history right away. A stepType of 0
 * requests the day-step history with 30, and any other value requests the typed time history with
 * "1" or "2". A non-empty result fills historyAdapter; a null or empty one hides the scroll view
 * and shows a type-specific empty view. A failure shows an error state whose retry repeats the
 * same request. Tapping a row opens the share screen in step mode or the result screen otherwise.
 */
package com.caltatia.venue.customer.ui.fragment.step;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.step.StepHistoryResponse;
import com.caltatia.venue.customer.bean.step.StepLookBean;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.StepApi;
import com.caltatia.venue.customer.ui.activity.step.StepResultActivity;
import com.caltatia.venue.customer.ui.activity.step.StepShareActivity;
import com.caltatia.venue.customer.ui.adapter.step.StepHistoryAdapter;
import com.caltatia.venue.customer.ui.adapter.step.StepLookAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BaseStepLookFragment extends BaseFragment {
    @BindView(R.id.recycle_history)
    RecyclerView recycleHistory;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.empty_view)
    View emptyView;
    /**
     * Assigned in initData just before loadData, so every request, including error retries, goes
     * through this one client.
     */
    protected StepApi stepService;
    /**
     * Type codes sent to getStepTimeHistory; loadData maps stepType 1 to TYPE_RUN and any other
     * non-zero stepType to TYPE_CYCLE.
     */
    protected static final String TYPE_RUN = "1";
    protected static final String TYPE_CYCLE = "2";
    //Extras
    protected static final String EXTRA_STEP_TYPE = "extra_step_type";
    /**
     * 0 means daily steps, 1 running and 2 cycling, as read by loadData, showEmptyView and the row
     * click listener. The adapters copy this int when they are built in initView, so later changes
     * do not reach them.
     */
    protected int stepType = 0;
    /**
     * Only passed to StepLookAdapter's constructor, so it must be set before initLookList runs.
     */
    protected int lookMode = 0;
    /**
     * Shown only when refreshLookList hands this list to lookAdapter; filling it alone does not
     * update the screen.
     */
    protected List<StepLookBean> lookList = new ArrayList<>();
    private StepHistoryAdapter historyAdapter;
    private StepLookAdapter lookAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_week_step_look;
    }

    @Override
    protected void initData() {
        stepService = ApiClient.create(StepApi.class);
        loadData();
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initHistoryList();
        initLookList();
    }

    @Override
    protected void initListener() {
        // Relies on historyAdapter already being built by initHistoryList.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StepHistoryResponse response = historyAdapter.getItem(position);
                if (stepType == 0) {
                    //到分享
                    Intent intent = new Intent(activity, StepShareActivity.class);
                    // Both values are sent as strings; for example, a step count of 8000 becomes
                    // "8000".
                    intent.putExtra("extra_date", String.valueOf(response.dataTime));
                    intent.putExtra("extra_same_day", String.valueOf(response.step));
                    startActivity(intent);
                } else {
                    //到总结
                    openActivity(StepResultActivity.class, "ID", response.id);
                }
            }
        });

    }

    private void initHistoryList() {
        historyAdapter = new StepHistoryAdapter(stepType);
        recycleHistory.setAdapter(historyAdapter);
    }

    private void initLookList() {
        LinearLayoutManager linear = new LinearLayoutManager(activity);
        // Horizontal with stackFromEnd, so the first layout shows the items at the end of the
        // list. PagerSnapHelper then settles each fling on a single item.
        linear.setOrientation(LinearLayoutManager.HORIZONTAL);
        linear.setStackFromEnd(true);
        recyclerView.setLayoutManager(linear);
        lookAdapter = new StepLookAdapter(lookMode, stepType);
        recyclerView.setAdapter(lookAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Replaces the adapter's data with lookList, so callers fill lookList first and then call
     * this.
     */
    protected void refreshLookList() {
        lookAdapter.setNewData(lookList);
    }

    /**
     * Sorts ascending by step count; for example, steps 500 and 800 give a negative result, so 500
     * comes first. It is a raw Comparator that casts both arguments, so any element that is not a
     * StepHistoryResponse throws ClassCastException.
     */
    public class StepComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareStep((StepHistoryResponse) o1, (StepHistoryResponse) o2);
        }

        public int compareStep(StepHistoryResponse response, StepHistoryResponse compare) {
            return Long.compare(response.step, compare.step);
        }
    }

    /**
     * Ascending by the run value, compared with Double.compare, with the same cast rule as
     * StepComparator.
     */
    public class RunComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareRun((StepHistoryResponse) o1, (StepHistoryResponse) o2);
        }

        public int compareRun(StepHistoryResponse response, StepHistoryResponse compare) {
            return Double.compare(response.run, compare.run);
        }
    }

    /**
     * Ascending by the cycling value, compared with Double.compare, with the same cast rule as
     * StepComparator.
     */
    public class CyclingComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareCycling((StepHistoryResponse) o1, (StepHistoryResponse) o2);
        }

        public int compareCycling(StepHistoryResponse response, StepHistoryResponse compare) {
            return Double.compare(response.cycling, compare.cycling);
        }
    }

    /**
     * For example, stepType 1 loads with "1", stepType 2 loads with "2", and 0 takes the day-step
     * path.
     */
    private void loadData() {
        if (stepType != 0) {
            loadHistoryByType((stepType == 1) ? TYPE_RUN : TYPE_CYCLE);
        } else {
            loadHistory();
        }
    }

    private void loadHistory() {
        stepService.getDayStepHistory(30)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<StepHistoryResponse>>() {

                    @Override
                    public void onSuccess(List<StepHistoryResponse> data) {
                        // The content state is shown only for a non-empty list here. The empty
                        // branch only swaps the scroll view for the empty view.
                        if (data != null && !data.isEmpty()) {
                            pfl.showContent();
                            emptyView.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.VISIBLE);
                            historyAdapter.setNewData(data);
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // The retry listener calls loadHistory again, which sends a fresh request
                        // with the same argument.
                        pfl.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadHistory();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void loadHistoryByType(final String type) {
        stepService.getStepTimeHistory(type)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<StepHistoryResponse>>() {
                    @Override
                    public void onSuccess(List<StepHistoryResponse> result) {
                        // Unlike loadHistory, the content state is shown before the emptiness
                        // check, so it is set for empty results too.
                        pfl.showContent();
                        if (result != null && !result.isEmpty()) {
                            nestedScrollView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            historyAdapter.setNewData(result);
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        pfl.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // type is captured as final, so a retry repeats the request for
                                // the same sport type.
                                loadHistoryByType(type);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Only stepType 0, 1 and 2 set a tip and button text. Any other value shows the empty view
     * with the layout's own text.
     */
    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        if (stepType == 0) {
            tvEmptyTip.setText(R.string.step_step_empty_history_record);
            btnGo.setText(R.string.step_go_step);
        } else if (stepType == 1) {
            tvEmptyTip.setText(R.string.step_step_run_history_record);
            btnGo.setText(R.string.step_go_run);
        } else if (stepType == 2) {
            tvEmptyTip.setText(R.string.step_cycling_empty_history_record);
            btnGo.setText(R.string.step_go_cycling);
        }
    }

    @OnClick(R.id.btn_go)
    public void onViewClicked() {
      // The empty-state button simply closes the hosting activity.
      activity.finish();
    }
}
