/*
 * Shows a paged, pull-to-refresh list of point rules and opens another screen when a rule's go
 * button is tapped. initData creates the PointsApi client and then builds a RulesListManager. That
 * manager's loadData uses the client for every page request, so the client must exist before
 * loadFirstPage runs, or loadData dereferences a null field. The manager pairs the viewList
 * refresh layout with an IntegralRulesAdapter. It passes taps on the go button to openTargetPage,
 * which maps the tapped rule's id to a destination activity.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.bean.request.mine.PointRulesBody;
import com.caltatia.venue.customer.bean.response.mine.My.PointRulesResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.PointsApi;
import com.caltatia.venue.customer.ui.activity.MainActivity;
import com.caltatia.venue.customer.ui.activity.SportsActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchActivity;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueListActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.IntegralRulesAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;

import java.util.List;

public class IntegralRulesActivity extends BaseActivity {
    /**
     * Filled by IntegralRulesActivity_ViewBinding and returned by the list manager as its root
     * view.
     */
    @BindView(R.id.view_list)
    SwipeRefreshLayout viewList;//可刷新列表控件
    /**
     * Assigned in initData and read by each loadData call of the list manager.
     */
    private PointsApi pointRulesApi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化标题文字
        setCenterTitleText(R.string.text_integraltase_getrules);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pointRulesApi = ApiClient.create(PointsApi.class);//初始化PointsApi
        // The manager is kept only in this local variable; no field of the activity holds it
        // afterwards.
        final RulesListManager ruleslistmanager = new RulesListManager(this);
        ruleslistmanager.loadFirstPage();//第一次加载
    }

    /**
     * 根据任务类型跳转到对应的页面
     *
     * @param type 任务对应的值
     */
    private void openTargetPage(String type) {
        // A switch on a String compares with equals, so type must not be null. Ids not listed
        // here, and ids 1 and 22, open nothing. For example, "14" opens MyOrderActivity and "17"
        // or "25" opens MatchActivity.
        switch (type) {
            case "2":
                startActivity(InformationActivity.class);
                break;
            case "3":
                startActivity(MainActivity.class, "EXTRA_TAG", "TAG_MINE");
                break;
            case "4":
            case "5":
            case "6":
            case "7":
            case "19":
            case "20":
            case "21":
                // Unlike the other cases, the Intent is built by hand here because it carries two
                // extras: the discovery tab tag and page 0.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("EXTRA_TAG", "TAG_DISCOVERY");
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case "23":
                startActivity(SportsActivity.class);
                break;
            case "14":
                startActivity(MyOrderActivity.class);
                break;
            case "17":
            case "25":
                startActivity(MatchActivity.class);
                break;
            case "18":
                startActivity(VenueListActivity.class);
                break;
            case "24":
                startActivity(MainActivity.class, "EXTRA_TAG", "TAG_SHOP");
                break;
            case "1":
            case "22":
            default:
                break;
        }
    }

    private class RulesListManager extends BaseRxListManager<PointRulesResponse> {

        private RulesListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<PointRulesResponse, BaseViewHolder> createAdapter() {
            //设置列表适配器
            return new IntegralRulesAdapter();
        }

        @Override
        public void loadData(int pageNo, int pageSize, CallbackObserver<List<PointRulesResponse>> callbackObserver) {
            PointRulesBody body = new PointRulesBody();
            body.pageNo = pageNo;
            body.pageSize = pageSize;
            // Each page request carries pageNo and pageSize in the body. The response is tied to
            // the activity lifecycle and unwrapped by ResponseHandler before it reaches the
            // manager's observer.
            pointRulesApi.searchPointRules(body)//获取数据
                    .compose(bindToLifecycle())//绑定生命周期
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(callbackObserver);//订阅
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Only delegates to the base class; tapping the row itself triggers no navigation
            // here.
            super.onItemClick(adapter, view, position);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);

            // Only the go button reacts; taps on any other child view fall through to default.
            switch (view.getId()) {
                case R.id.tv_integral_go: //去完成的点击事件
                    // The rule's id is what selects the destination page.
                    String type = ((PointRulesResponse) adapter.getItem(position)).getId();
                    openTargetPage(type);//根据TYPE打开相应的页面
                    break;
                default:
                    break;
            }
        }
    }
}
