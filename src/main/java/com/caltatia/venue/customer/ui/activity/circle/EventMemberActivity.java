/*
 * Shows the members of one event in a list, with the title built from a member count passed in by
 * the caller. Tapping a member opens their profile, and tapping an item's child view follows or
 * unfollows them. initView reads the extras, creates both API services and the adapter, then
 * starts the member request. initListener needs the adapter that initView creates, so it must run
 * after it. Follow state lives in each item's care flag. On success the button's look, the flag
 * and the adapter row are updated together, and a numbered message is sent.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.adapter.circle.MemberEventAdapter;
import com.caltatia.venue.customer.util.ResourceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ResourceUtils;

import javax.annotation.Nullable;

import retrofit2.Call;

public final class EventMemberActivity extends BaseActivity {

    /**
     * Intent extra keys the caller must supply: an int used in the title and a string event id
     * sent with the member request.
     */
    public final static String EXTRA_COUNT = "count";
    public final static String EXTRA_EVENT_ID = "eventId";

    @BindView(R.id.rv_members)
    RecyclerView rvMembers;


    private MemberEventAdapter memberAdapter;

    private UserApi2 followService;
    private ClubApi eventService;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_members_event;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The count comes from the caller and only fills the title format string; it is not
        // checked against the loaded list.
        int count = getIntExtra(EXTRA_COUNT);
        setCenterTitleText(String.format(ResourceHelper.getString(R.string.title_members_event), count));

        followService = ApiClient.create(UserApi2.class);
        eventService = ApiClient.create(ClubApi.class);

        memberAdapter = new MemberEventAdapter(R.layout.item_member_event);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        rvMembers.setAdapter(memberAdapter);


        loadMembers();
    }

    private void loadMembers() {
        // Loads through a Retrofit call with ApiCallback, unlike the Rx path used for following.
        // On success memberList replaces the whole adapter content. On failure only a toast with
        // the server message is shown.
        eventService.getEventMembers(getStringExtra(EXTRA_EVENT_ID)).enqueue(new ApiCallback<MemberResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<MemberResponse>> call, MemberResponse response) {
                memberAdapter.setNewData(response.memberList);
            }

            @Override
            protected void onFailure(Call<RespInfo<MemberResponse>> call, int status, String code, String message) {
                showShortToast(message);

            }
        });
    }

    @Override
    protected void initListener() {

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the member's detail screen, passing the member's account under the extra
                // name account.
                MemberResponse.MemberListBean item = memberAdapter.getItem(position);
                startActivity(MyDetailActivity.class, "account", item.account);
            }
        });

        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is skipped. Otherwise the care flag picks the direction. The clicked
                // child is cast to TextView, so it must be one.
                MemberResponse.MemberListBean item = memberAdapter.getItem(position);
                if (item != null) {
                    if (item.care) {
                        unfollow((TextView) view, position);
                    } else {
                        follow((TextView) view, position);

                    }
                }

            }
        });

    }


    /**
     * Sends the follow request for the item's account and shows a loading indicator that
     * onComplete hides. Example: tapping the button of a member with care false ends with care
     * true, the button restyled, the row refreshed and message 36 sent.
     */
    private void follow(final TextView textView, final int position) {
        final MemberResponse.MemberListBean item = memberAdapter.getItem(position);
        String account = item.account;
        Observable observable = followService.addFollowing(account);
        showLoading("");
        // bindToLifecycle ties the subscription to this activity's lifecycle. The response
        // transformer is applied after it, and the observer receives the transformer's String
        // output.
        observable
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {

                        showShortToast(R.string.toast_add_concern);
                        textView.setText("已关注");
                        textView.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.color_white));
                        textView.setBackgroundResource(R.drawable.shape_corner_13dp_solid_ff4a63);
                        item.care = true;
                        // The flag changes on the same object the adapter holds. setData then
                        // writes the object back at the same position, so the row is redrawn from
                        // the new state.
                        memberAdapter.setData(position, item);

                        sendMessage(36);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        // Failure handling is left to CallbackObserver, and the button and care
                        // flag keep their previous state.
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * Mirrors follow, but calls removeFollowing, restores the unfollowed style, sets care to false
     * and sends message 37.
     */
    private void unfollow(final TextView textView, final int position) {
        final MemberResponse.MemberListBean item = memberAdapter.getItem(position);
        String account = item.account;
        Observable observable = followService.removeFollowing(account);
        showLoading("");
        // Here the transformer's type is inferred, while follow names String explicitly; both feed
        // a CallbackObserver<String>.
        observable
                .compose(this.bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {

                        showShortToast(R.string.toast_cancel_concern);
                        textView.setText("关注");
                        textView.setTextColor(ResourceUtils.getColor(getApplicationContext(), R.color.color_ff4a63));
                        textView.setBackgroundResource(R.drawable.shape_corner_13dp_solid_white_stroke_1dp_ff4a63);
                        item.care = false;
                        memberAdapter.setData(position, item);
                        sendMessage(37);

                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });

    }


}
