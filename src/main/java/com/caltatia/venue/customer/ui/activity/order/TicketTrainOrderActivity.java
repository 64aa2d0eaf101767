/*
 * Shows a paged list of orders for one product type, filtered by a row of status tabs, where the
 * product type comes from an intent extra. initView picks the titles and tabs, builds both
 * adapters and loads page 0. initListener wires tab clicks, row clicks and load-more, and each of
 * these either resets or advances pageNo before calling loadOrders. loadOrders fills the shared
 * request from productType, businessStatus and pageNo, then appends the results unless a newer
 * first-page load has started since. Cancelling, confirming receipt and app messages 25 and 26 all
 * reload from page 0, while paying, tracking delivery and buying again open other screens.
 */
package com.caltatia.venue.customer.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.order.TicketTrainOrderRq;
import com.caltatia.venue.customer.bean.response.order.TicketTrainHeadRp;
import com.caltatia.venue.customer.bean.response.order.TicketTrainOrderResp;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.payment.PaymentActivity;
import com.caltatia.venue.customer.shop.ui.activity.GoodsDetailActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.adapter.order.OrderActionListener;
import com.caltatia.venue.customer.ui.adapter.order.TicketTrainHeadAdapter;
import com.caltatia.venue.customer.ui.adapter.order.TicketTrainOrderAdapter;
import com.caltatia.venue.customer.ui.dialog.order.CancelOrderDialog;
import com.caltatia.venue.customer.ui.views.TimerTextView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The order adapter calls back into this activity by list position, both for row actions and when
 * a row's countdown expires.
 */
public class TicketTrainOrderActivity extends BaseActivity implements OrderActionListener, TimerTextView.OnCountdownListener {

    @BindView(R.id.rlv_head)
    RecyclerViewCompat rlvHead;
    @BindView(R.id.rlv_order)
    RecyclerViewCompat rlvOrder;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    /**
     * Read from EXTRA_PRODUCT_TYPE and defaulting to 0. The values 1 and 3 pick their own title
     * and tabs, and 3 also asks the server for product types 3 and 4 together.
     */
    private int productType;

    private List<TicketTrainHeadRp> headList;
    private TicketTrainHeadAdapter headAdapter;
    private TicketTrainOrderAdapter orderAdapter;
    private TicketTrainOrderRq request;
    /**
     * Index of the highlighted tab. It starts at 0 to match setupHead, which marks the first tab
     * selected.
     */
    private int selectedHeadPosition = 0;
    /**
     * Status filter sent with each load, where 0 means no filter and is sent as null. It equals
     * the tab index, except that tab 4 of product type 3 maps to 9.
     */
    private Integer businessStatus = 0;

    /**
     * Zero-based page to request. Page 0 means a fresh list, so loadOrders shows the loading view
     * and starts a new generation.
     */
    private int pageNo = 0;
    /**
     * Also the threshold onSuccess uses to decide whether more pages exist.
     */
    private int pageSize = 10;
    /**
     * Bumped on every first-page load, so responses from an earlier list are not appended.
     */
    private int loadGeneration = 0;

    //所选页面
    public static final String EXTRA_PRODUCT_TYPE = "ProductType";
    private OrderApi orderApi;

    /**
     * 订单头部标题
     */
    String[] headTitles = new String[0];

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ticket_train_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no extra this is 0, which falls through to the train title and the tikettrainhead
        // tabs below.
        productType = getIntent().getIntExtra(EXTRA_PRODUCT_TYPE, 0);
        int titletext = R.string.text_traintitle;
        if (productType == 1) {
            titletext = R.string.text_tickettitle;
            headTitles = getResources().getStringArray(R.array.tikettrainhead);
        } else if (productType == 3) {
            titletext = R.string.text_goodtitle;
            headTitles = getResources().getStringArray(R.array.good_order_head);
        } else {
            headTitles = getResources().getStringArray(R.array.tikettrainhead);
        }
        setCenterTitleText(titletext);
        // A single request object is reused and changed for every tab and page, so loadOrders
        // resets its status and page fields on each call.
        request = new TicketTrainOrderRq();
        orderApi = ApiClient.create(OrderApi.class);

        // setupHead builds one tab per entry of headTitles, so it has to run after headTitles is
        // chosen above. Both adapters must also exist before loadOrders delivers results.
        setupHead();
        setupOrderList();
        loadOrders();

    }

    private void setupOrderList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvOrder.setLayoutManager(manager);

        orderAdapter = new TicketTrainOrderAdapter(this);
        orderAdapter.setCountdownCallback(this);
        orderAdapter.setActivity(this);
        orderAdapter.setOrderListener(this);
        rlvOrder.setAdapter(orderAdapter);
    }

    private void setupHead() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHead.setLayoutManager(manager);

        headList = new ArrayList<>();
        for (int i = 0; i < headTitles.length; i++) {
            //创建数据
            TicketTrainHeadRp headrp = new TicketTrainHeadRp();
            // Status 0 marks the selected tab and 1 an unselected one, so only the first tab
            // starts selected.
            if (i == 0) {
                headrp.setStatus(0);
            } else {
                headrp.setStatus(1);
            }
            headrp.setStatusName(headTitles[i]);
            headList.add(headrp);
        }

        headAdapter = new TicketTrainHeadAdapter(this);
        headAdapter.setData(headList);
        rlvHead.setAdapter(headAdapter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        headAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position, int viewType, View view) {
                // Tapping the tab that is already selected does nothing. Otherwise the new tab is
                // set to 0, the old one to 1, and then selectedHeadPosition moves.
                if (selectedHeadPosition != position) {
                    TicketTrainHeadRp headRp = headList.get(position);
                    headRp.setStatus(0);
                    headList.set(position, headRp);

                    headRp = headList.get(selectedHeadPosition);
                    headRp.setStatus(1);
                    headList.set(selectedHeadPosition, headRp);
                    headAdapter.notifyDataSetChanged();
                    //根据是商品还是 火车来进行一次转换
                    //更新一次状态
                    if (productType == 3 && position == 4) {
                        // For goods orders the fifth tab filters by status 9 instead of 4. For
                        // example, tab 2 sends 2, and tab 0 sends 0, which loadOrders turns into
                        // no filter.
                        businessStatus = 9;
                    } else {
                        businessStatus = position;
                    }
                    selectedHeadPosition = position;

                    // Resetting to page 0 before clearing makes loadOrders bump the generation, so
                    // a late response for the previous tab is dropped instead of appended.
                    pageNo = 0;
                    //清空数据集合
                    orderAdapter.clear();
                    //加载订单
                    loadOrders();
                }
            }
        });

        orderAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position, int viewType, View view) {
                Bundle bundle = new Bundle();
                // The details screen receives the order number and product type of the tapped row.
                bundle.putString("orderNo", orderAdapter.getData().get(position).getOrderNo());
                bundle.putInt(TicketTrainOrderActivity.EXTRA_PRODUCT_TYPE, productType);
                startActivity(TicketTrainOrderDetailsActivity.class, bundle);
            }
        });
        rlvOrder.setOnLoadMoreListener(new RecyclerViewCompat.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page without clearing, so the next response is appended below the
                // current rows.
                pageNo++;
                loadOrders();
            }
        });
    }

    /**
     * Chooses a row's action from how many button codes it has. One or three codes open the
     * product page. Two codes open a cancel dialog when either code is 2, and the product page
     * otherwise. A null list or any other count does nothing.
     */
    private void handleButtons(int position) {
        List<Integer> buttons = orderAdapter.getData().get(position).getButtons();
        if (buttons == null) {
            return;
        }
        //如果有一个数据
        if (buttons.size() == 1) {
            startActivity(GoodsDetailActivity.class, "goodsId", orderAdapter.getItem(position).getProductId());
        } else if (buttons.size() == 3) {
            startActivity(GoodsDetailActivity.class, "goodsId", orderAdapter.getItem(position).getProductId());
        } else if (buttons.size() == 2) {
            //2种状态
            Integer button1 = buttons.get(0);
            Integer button2 = buttons.get(1);
            if (button1 == 2 || button2 == 2) {
                // Only the cancel choice acts; choosing to carry on leaves the order as it is.
                new CancelOrderDialog(this)
                        .setListener(new CancelOrderDialog.OnCancelOrderListener() {
                            @Override
                            public void onCancel() {
                                cancelOrder(position);
                            }

                            @Override
                            public void onCarryOn() {

                            }
                        }).show();
            } else {
                startActivity(GoodsDetailActivity.class, "goodsId", orderAdapter.getItem(position).getProductId());
            }
        }
    }

    @Override
    public void cancelOrder(int position) {
        // Cancels the order at this position on the server and, on success, reloads from page 0 so
        // the list shows fresh statuses. This is also reached when a row's countdown ends. A
        // failure only gets the base observer's handling.
        orderApi.cancelMallOrder(orderAdapter.getData().get(position).getOrderNo())
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        pageNo = 0;
                        orderAdapter.clear();
                        loadOrders();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    @Override
    public void payOrder(int position) {
        Intent intent = new Intent(this, PaymentActivity.class);
        // The payment screen gets the order number and product type under its own extra keys.
        intent.putExtra("extra_order_no", orderAdapter.getData().get(position).getOrderNo());
        intent.putExtra("extra_product_type", productType);
        startActivity(intent);

    }

    /**
     * Only a page-0 load swaps the list for the loading view, so load-more keeps the existing rows
     * visible while the next page is fetched.
     */
    private void loadOrders() {
        if (pageNo == 0) {
            pfl.showLoading();
            loadGeneration++;
        }
        // Captured for each call. For example, tapping tab 1 and then tab 2 quickly raises
        // loadGeneration to 2, so the tab-1 response, which captured 1, is ignored. Load-more
        // calls keep the generation of their first page, so they still append.
        final int generation = loadGeneration;
        if (businessStatus != 0) {
            request.setBusinessStatus(businessStatus);
        } else {
            request.setBusinessStatus(null);
        }
        request.setPageNo(pageNo);
        // Goods orders ask for types 3 and 4 together, while other types send the single
        // productType.
        if (productType == 3) {
            request.setProductTypes(new int[]{3, 4});
        } else {
            request.setProductType(productType);
        }

        request.setPageSize(pageSize);
        orderApi.getTicketTrainOrders(request)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<TicketTrainOrderResp>() {
                    @Override
                    public void onSuccess(@Nullable TicketTrainOrderResp response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A null response or result leaves the rows and the paging state
                        // unchanged, but still refreshes the empty or content view below.
                        if (response != null && response.getResult() != null) {
                            orderAdapter.addData(response.getResult(), true);
                            // A page shorter than pageSize (10) items ends paging. For example, 7
                            // items on page 2 stops further load-more.
                            CommonUtils.finishLoadMore(rlvOrder, response.getResult() == null || response.getResult().size() < pageSize);
                        }
                        // Shows the empty view when no rows have accumulated across pages,
                        // otherwise the content.
                        updateEmptyState();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        // Any failure, even on a later page, replaces the list with an error view.
                        // Its retry repeats the current pageNo.
                        pfl.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadOrders();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Messages 25 and 26 trigger a full reload from page 0, and every other message is
        // ignored.
        if (what == 25 || what == 26) {
            pageNo = 0;
            orderAdapter.clear();
            loadOrders();
        }
    }

    private void updateEmptyState() {
        if (null == orderAdapter.getData() || orderAdapter.getData().size() == 0) {
            pfl.showEmpty();
        } else {
            pfl.showContent();
        }
    }

    @Override
    public void onCountdownEnd(int position) {
        cancelOrder(position);
    }

    @Override
    public void queryExpress(String productId) {
        // Opens the web screen on the delivery URL with the product id appended directly.
        startActivity(MatchAgentWebBaseActivity.class, "EXTRA_UR", ApiUrls.deliveryUrl + productId);
    }

    @Override
    public void buyAgain(String productId) {
        startActivity(GoodsDetailActivity.class, "goodsId", productId);
    }

    @Override
    public void confirmReceipt(String orderNo) {
        // Confirms receipt on the server and reloads from page 0 on success. Failures fall to the
        // base observer.
        orderApi.confirmMallReceipt(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        pageNo = 0;
                        orderAdapter.clear();
                        loadOrders();
                    }
                });
    }

}
