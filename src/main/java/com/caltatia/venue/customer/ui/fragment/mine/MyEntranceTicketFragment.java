/*
 * Shows a pull-to-refresh, paged list of the user's door tickets filtered by one ticket type, and
 * shows a ticket's code in a dialog on request. The type comes from the fragment arguments in
 * onCreate. initView then builds the two API clients and the inner TicketListManager, which uses
 * the SwipeRefreshLayout and RecyclerView and calls loadData for each page. A tap inside a row
 * either expands that row in place or calls showDoorTicketQrCode. That method fetches the code for
 * the row's order number and then opens a dialog or dismisses the one held in the shared
 * qrCodeDialog field.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseRxListManager;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.mine.DoorTicketResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.adapter.mine.MyEntranceTicketAdapter;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

/**
 * 我的 门票
 */
public class MyEntranceTicketFragment extends BaseFragment implements VenueOpenSiteQrCodeDialog.OnCloseListener {


    /**
     * Bundle key under which newInstance stores the ticket type and onCreate reads it back.
     */
    private static final String ARG_TYPE = "param1";
    /**
     * Ticket-type values a caller may pass to newInstance; STATUS_ONE is also the default when the
     * fragment has no arguments.
     */
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    public static final String STATUS_THREE = "3";

    @BindView(R.id.view_list)
    SwipeRefreshLayout viewList;
    @BindView(R.id.rv)
    RecyclerView rv;
    private UserApi ticketService;
    private TicketListManager ticketListManager;

    private VenueOpenSiteQrCodeDialog qrCodeDialog;
    private OrderApi doorTicketApi;

    /**
     * Sent as the type filter on every list request. It stays STATUS_ONE without arguments, but
     * becomes null if arguments exist without ARG_TYPE, since Bundle.getString returns null for a
     * missing key.
     */
    private String ticketType = STATUS_ONE;

    public static MyEntranceTicketFragment newInstance(String type) {
        MyEntranceTicketFragment fragment = new MyEntranceTicketFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ticketType = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_entrance_ticket;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Lets rows scroll through the RecyclerView padding instead of being clipped at its edge.
        rv.setClipToPadding(false);
        // Both API clients must exist before the list manager starts loading, because loadData
        // reads ticketService and row clicks read doorTicketApi.
        ticketService = ApiClient.create(UserApi.class);
        doorTicketApi = ApiClient.create(OrderApi.class);

        // activity is the host activity held by BaseFragment; the manager gets the refresh layout
        // through createRootView and the adapter through createAdapter.
        ticketListManager = new TicketListManager(activity);

        ticketListManager.loadFirstPage();
    }

    private class TicketListManager extends BaseRxListManager<DoorTicketResponse> {

        private TicketListManager(Context context) {
            super(context);
        }

        @Override
        public View createRootView() {
            return viewList;
        }

        @Override
        public BaseQuickAdapter<DoorTicketResponse, BaseViewHolder> createAdapter() {
            return new MyEntranceTicketAdapter();
        }

        /**
         * Called by the list manager with the page number and page size. The response passes
         * through ResponseHandler's transformer and is then delivered to the manager's observer,
         * and the request is tied to this fragment's lifecycle.
         */
        @Override
        public void loadData(int page, int size, CallbackObserver<List<DoorTicketResponse>> observable) {
            ticketService.listDoorTickets(page, size, ticketType)
                    .compose(bindToLifecycle())
                    .compose(ResponseHandler.responseTransformer())
                    .subscribe(observable);
        }


        /**
         * Handles taps on views inside a row; both branches do nothing when getItem gives null for
         * the position.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            DoorTicketResponse item = (DoorTicketResponse) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_look:
                    if (item != null) {
                        // Flips the row between collapsed and expanded; notifyDataSetChanged
                        // redraws every row, not just this one.
                        item.showDetail = !item.showDetail;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_number_title:
                    if (item != null) {
                        showDoorTicketQrCode(item.orderNo);
                    }
                    break;
                default:
            }
        }


    }


    /**
     * Required by VenueOpenSiteQrCodeDialog.OnCloseListener; closing the code dialog triggers
     * nothing here.
     */
    @Override
    public void onClose(String orderNo) {
    }

    /**
     * Requests the code for orderNo and shows it in a dialog titled for the ticket code. Each
     * successful call builds a fresh dialog and replaces the qrCodeDialog reference.
     */
    private void showDoorTicketQrCode(String orderNo) {
        doorTicketApi.getTicketCode(orderNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {

                    @Override
                    public void onSuccess(@Nullable String s) {
                        if (!StringUtils2.isEmpty(s)) {
                            qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                            qrCodeDialog.setCodeArgs(s, orderNo);
                            qrCodeDialog.setTitle("您的门票码为");
                            qrCodeDialog.setListener(MyEntranceTicketFragment.this);
                            qrCodeDialog.show(activity.getSupportFragmentManager(), "code_dialog");
                        } else {
                            // An empty code closes the last dialog this fragment opened, if there
                            // is one. dismissAllowingStateLoss does not throw when the activity
                            // state is already saved.
                            if (qrCodeDialog != null) {
                                qrCodeDialog.dismissAllowingStateLoss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // Runs CallbackObserver's own failure handling before the toast.
                        super.onFailure(errorType, code, msg);
                        // The user sees msg, not code.
                        showShortToast(msg);
                    }
                });
    }

}
