/*
 * Shows the user's push messages as a paged list and turns a tap on a message into navigation.
 * initView builds the PushApi client and calls requestData, which fetches the current page through
 * loadPushList and hands it to the base list's handleData. Tapping a row first marks it read on
 * the server when it is not already read, then routes by the message's url field to a matching
 * screen. Choosing the toolbar menu marks every message read and reloads the list.
 */
package com.caltatia.venue.customer.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.push.PushListResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.PushApi;
import com.caltatia.venue.customer.ui.activity.base.ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.activity.circle.EventDetailActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchActivity;
import com.caltatia.venue.customer.ui.activity.match.MatchAgentWebBaseActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.EachOtherActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.order.MyOrderActivity;
import com.caltatia.venue.customer.ui.activity.post.PostDetailActivity;
import com.caltatia.venue.customer.ui.adapter.mine.PushMessageAdapter;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.voucher.ui.VoucherTomeActivity;
import com.caltatia.venue.customer.wallet.ui.CashRecordActivity;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.StringUtils2;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 消息
 */
public final class PushMessagesActivity extends ProgressFrameLayoutRefreshAndLoadMoreRecyclerViewActivity {


    // 跳转到赛程（我的关注）
    public static final String TYPE_MATCH_DETAIL = "match_detail";

    // 跳转到赛程（全部）
    public static final String TYPE_MATCH_DIRECT = "match_direct";

    // 跳转到图文详情
    public static final String TYPE_SHOW_DETAIL = "show_detail";

    // 跳转到关系列表
    public static final String TYPE_RELATION_LIST = "relation_list";

    // 跳转到用户详情
    public static final String TYPE_USER_DETAIL = "user_detail";

    // 跳转到活动详情
    public static final String TYPE_ACTIVITIE_DETAIL = "activitie_detail";

    // 跳转到球队申请列表
    public static final String TYPE_TEAM_JOIN_LIST = "team_join_list";

    // 跳转到重大赛事详情
    public static final String TYPE_BIGGAME_DETAIL = "biggame_detail";

    // 跳转到图文评论
    public static final String TYPE_TALK_COMMENT = "talk_comment";

    // 跳转到个人订单列表
    private static final String TYPE_ORDER_LIST = "order_list";

    // 跳转到个人常规记录列表
    private static final String TYPE_HISTORY_LIST = "history_list";

    // 关于代金劵的推送
    private static final String TYPE_VOUCHER_SEND ="voucher_send";

    /**
     * Created in initView before requestData runs; every request method here uses it, so none may
     * be called before initView.
     */
    private PushApi pushApi;

    @Override
    protected HeaderFooterAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void requestData() {
        onMessageRefresh();
        loadPushList();
    }

    /**
     * The adapter built here is cast back to PushMessageAdapter in initListener and on each tap,
     * so an override must return that type or a subclass of it.
     */
    protected PushMessageAdapter newAdapter() {
        return new PushMessageAdapter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_venue_comments;
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.push_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText("消息");
        // Must come before requestData below, which uses pushApi.
        pushApi = ApiClient.create(PushApi.class);
        swipeRefreshLayout.setInterceptTouchMoveEvent(false);//设置消息界面不要监听滑动事件
        requestData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((PushMessageAdapter) adapter).setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                switch (childViewId) {
                    // Only taps on the R.id.mask child react; other child views are ignored.
                    case R.id.mask:
                        // position comes from the adapter's click callback, and the item read back
                        // here drives both the read mark and the navigation.
                        PushListResponse pushListResponse = ((PushMessageAdapter) adapter).getItem(position);
                        // Anything other than the string "1", including null, counts as unread,
                        // and only then is a mark-read request sent.
                        if (!"1".equals(pushListResponse.isRead)) {
                            markAsRead(pushListResponse);
                        }
                        // Navigation starts at once and does not wait for the read request to
                        // finish.
                        openPushTarget(pushListResponse);
                        break;

                }
            }
        });

    }

    @Override
    protected void onRequestError(String requestMessage) {
        showShortToast(requestMessage);
    }

    private void markAsRead(final PushListResponse pushListResponse) {
        // When StringUtils2.isEmpty reports the id empty, no request is made and the message stays
        // unread.
        if (!StringUtils2.isEmpty(pushListResponse.id))
            pushApi.markRead(pushListResponse.id).compose(ResponseHandler.<String>responseTransformer()).subscribe(new CallbackObserver<String>() {
                // On success, message 61 is sent through sendMessage and the list reloads through
                // onRefresh so the row shows its new read state; onMessageReceived in this class
                // reacts to that same 61.
                @Override
                public void onSuccess(@Nullable String result) {
                    // 通知消息状态已更新
                    sendMessage(61);
                    onRefresh();
                }

                @Override
                public void onFailure(int errorType, String code, String msg) {
                    // A failure only shows the server message and leaves the list as it was.
                    showShortToast(msg);
                }
            });
    }

    private void onMessageRefresh() {
    }

    private void loadPushList() {
        // Page number and size come from the base list class, and the result or error goes back to
        // it through handleData or handleLoadError.
        pushApi.getPushList(getPage(), getPageSize()).compose(bindToLifecycle()).compose(ResponseHandler.<List<PushListResponse>>responseTransformer()).subscribe(new CallbackObserver<List<PushListResponse>>() {
            @Override
            public void onSuccess(@Nullable List<PushListResponse> response) {
                handleData(response);
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                handleLoadError(msg);
            }
        });
    }

    private void clearAllPush() {
        // The loading overlay opened here is closed in onComplete.
        showLoading("");
        pushApi.markAllRead().compose(bindToLifecycle()).compose(ResponseHandler.<String>responseTransformer()).subscribe(new CallbackObserver<String>() {
            @Override
            public void onSuccess(@Nullable String response) {
                // After everything is marked read, the list is reloaded from the server.
                onRefresh();
                onMessageRefresh();
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
                showShortToast(msg);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    private void openPushTarget(PushListResponse pushListResponse) {
        // Both a null item and a null url end here; the url check matters because a switch on a
        // null String throws NullPointerException.
        if (pushListResponse == null)
            return;
        if (pushListResponse.url == null)
            return;
        // url holds one of the TYPE_ constants; any other value matches no case and opens nothing.
        switch (pushListResponse.url) {
            case TYPE_MATCH_DETAIL:
                // isJoined of 1 opens the schedule with select=mine, any other value with
                // select=focus; e.g. isJoined 0 gives ?select=focus.
                String urlParameter =  pushListResponse.isJoined == 1 ? "?select=mine" : "?select=focus";

                Intent intent =new Intent(this, MatchAgentWebBaseActivity.class);
                // The schedule page address and the query string are passed as two separate
                // extras, EXTRA_UR and EXTRA_OTHER_PARAMETER.
                intent.putExtra("EXTRA_UR", ApiUrls.scheduleUrl);
                intent.putExtra("EXTRA_OTHER_PARAMETER", urlParameter);
                startActivity(intent);
                break;
            case TYPE_MATCH_DIRECT:
                // Unlike the case above, this one always uses the focus selection, whatever
                // isJoined holds.
                String urlParameter2 = "?select=focus";

                Intent intent2 =new Intent(this, MatchAgentWebBaseActivity.class);
                intent2.putExtra("EXTRA_UR", ApiUrls.scheduleUrl);
                intent2.putExtra("EXTRA_OTHER_PARAMETER", urlParameter2);
                startActivity(intent2);
                break;
            case TYPE_SHOW_DETAIL:
                // relativeId is read as a post id, account, event ID, team id or competition id
                // depending on which url case matched.
                startActivity(PostDetailActivity.class, "postId", pushListResponse.relativeId);
                break;
            case TYPE_RELATION_LIST:
                // The relation list opens with type 1 and does not use relativeId.
                startActivity(EachOtherActivity.class, "type", 1);
                break;
            case TYPE_USER_DETAIL:
                startActivity(MyDetailActivity.class, "account", pushListResponse.relativeId);
                break;
            case TYPE_ACTIVITIE_DETAIL:
                startActivity(EventDetailActivity.class, "ID", pushListResponse.relativeId);
                break;
            case TYPE_TEAM_JOIN_LIST:
                Intent intent3 =new Intent(this, MatchAgentWebBaseActivity.class);
                intent3.putExtra("EXTRA_UR", ApiUrls.teamRequestUrl);
                // The team id is appended to the query, e.g. relativeId 42 gives ?teamId=42.
                intent3.putExtra("EXTRA_OTHER_PARAMETER","?teamId="+  pushListResponse.relativeId);
                startActivity(intent3);
                break;
            case TYPE_BIGGAME_DETAIL:
                startActivity(MatchActivity.class, MatchActivity.EXTRA_COMPETITION_ID, pushListResponse.relativeId);
                break;
            case TYPE_TALK_COMMENT:
                break;
            case TYPE_ORDER_LIST:
                // The order list, record list and voucher screens open without any id from the
                // message.
                startActivity(MyOrderActivity.class);
                break;
            case TYPE_HISTORY_LIST:
                startActivity(CashRecordActivity.class);
                break;
            case TYPE_VOUCHER_SEND:
                startActivity(VoucherTomeActivity.class);
        }
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        // The item is not inspected, so a click on any item of the push_message menu marks every
        // message read.
        clearAllPush();//消除全部
    }


    @Override
    protected void onMessageReceived(int what, Object obj) {
        // Messages 61 and 62 are handled the same way; 61 is the one markAsRead sends after a
        // successful mark.
        switch (what) {
            case 61:
            case 62:
                onMessageRefresh();
                break;
        }
    }
}
