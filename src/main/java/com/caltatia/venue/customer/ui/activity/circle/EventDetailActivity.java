/*
 * Displays one event's details, lets the user act on it through a server-driven bottom button, and
 * runs the pay-then-poll flow for opening the event. The event id comes from the "ID" extra. Every
 * onResume refetches the detail and the member list, and bindDetail stores the response in
 * eventDetail, which most click handlers read. The bottom button's btn_index decides both how
 * bindDetail draws the button and what handleBottomAction does. A click first refetches the
 * detail, so a stale index is redrawn rather than acted on. Payment opens a dialog while a
 * two-second poll checks the order until it reaches status 3, the dialog is dismissed, or the
 * activity is destroyed.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.circle.ShareLinkBean;
import com.caltatia.venue.customer.bean.response.circle.EventDetailResponse;
import com.caltatia.venue.customer.bean.response.circle.MemberResponse;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.order.PayOrderResponse;
import com.caltatia.venue.customer.bean.response.order.StartPlaceResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.ClubApi;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.dialog.StartOrderDialog;
import com.caltatia.venue.customer.ui.views.MemberIconView;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.CircleTransformation;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.IntentUtils;
import com.alnovex.app.library.util.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import retrofit2.Call;

public class EventDetailActivity extends BaseActivity implements View.OnClickListener {

     @BindView(R.id.iv_more)
     ImageView ivMore;
     @BindView(R.id.tv_yq_name)
     TextView tvYqName;
     @BindView(R.id.iv_user_avatar)
     ImageView ivUserAvatar;
     @BindView(R.id.tv_creater)
     TextView tvCreater;
     @BindView(R.id.tv_sign)
     TextView tvSign;
     @BindView(R.id.iv_call)
     ImageView ivCall;
     @BindView(R.id.iv_chat)
     ImageView ivChat;
     @BindView(R.id.tv_sport_type)
     TextView tvSportType;
     @BindView(R.id.tv_sport_time)
     TextView tvSportTime;
     @BindView(R.id.tv_level)
     TextView tvLevel;
     @BindView(R.id.tv_qg)
     TextView tvQg;
     @BindView(R.id.tv_apply_num)
     TextView tvApplyNum;
     @BindView(R.id.tv_hint_open)
     TextView tvHintOpen;
     @BindView(R.id.tv_intro)
     TextView tvIntro;
     @BindView(R.id.btn_bottom)
     TextView btnBottom;
     @BindView(R.id.memberIconView)
     MemberIconView memberIconView;
     @BindView(R.id.tv_title)
     TextView tvTitle;

     /**
      * Id read from the "ID" extra. Detail, member and quit requests use it, while cancel uses
      * eventDetail.id instead.
      */
     private String eventId;
     /**
      * Latest detail from the server, null until the first successful load; several click paths
      * check it for null before use.
      */
     private EventDetailResponse eventDetail;
     private OrderApi payOrderService;
     private ClubApi eventService;
     /**
      * Payment dialog created in createPayOrder. Its dismissal stops the poll, and pollPayStatus
      * dismisses it once status 3 is seen.
      */
     private StartOrderDialog payDialog;
     /**
      * Current poll subscription. It ends when the dialog's dismiss listener disposes it or when
      * the DESTROY lifecycle binding ends the stream.
      */
     private Disposable pollSubscription;
     /**
      * Copy of the last bound applyCount, passed to the member list page; it stays 0 until a
      * detail has been bound.
      */
     private int applyCount;
     private Handler handler;
     private Runnable refreshTask;

     @Override
     protected boolean hasWindowBackGround() {
          return false;
     }

     @Override
     protected int getContentViewId() {
          return R.layout.activity_event_detail;
     }

     @Override
     protected void initView(Bundle savedInstanceState) {
          setCenterTitleText(R.string.title_event_detail);
          // The requests started from onResume depend on eventId and the services set up here.
          eventId = getStringExtra("ID");
          eventService = ApiClient.create(ClubApi.class);

          payOrderService = ApiClient.create(OrderApi.class);
     }

     @Override
     protected void onResume() {
          super.onResume();
          // Reloading on every resume refreshes the page after returning from screens opened here,
          // such as the apply or modify page.
          loadDetail();
          loadMembers();
     }

     @Override
     protected void initListener() {
          ivUserAvatar.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // The avatar opens the creator's profile by account and does nothing until a
                    // detail has loaded.
                    if (eventDetail != null)
                         startActivity(MyDetailActivity.class, "account", eventDetail.createrAccount);
               }
          });
          memberIconView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Opens the full member list, passing the event id and the count from the last
                    // bound detail.
                    Intent intent = new Intent(EventDetailActivity.this, EventMemberActivity.class);
                    intent.putExtra("eventId", eventId);
                    intent.putExtra("count", applyCount);
                    startActivity(intent);
               }
          });
          memberIconView.setOnMemBerIconViewClick(new MemberIconView.OnMemberIconClickListener() {
               @Override
               public void onIconClick(int position) {
                    // A single member icon opens that member's profile by account.
                    MemberResponse.MemberListBean member = memberIconView.getMember(position);
                    startActivity(MyDetailActivity.class, "account", member.account);
               }
          });
     }

     /**
      * Handles tv_cancel with a confirmation dialog. Only the value 1 for which calls cancelEvent;
      * any other value leaves the event unchanged.
      */
     @Override
     public void onClick(View v) {
          switch (v.getId()) {
               case R.id.tv_cancel:
                    new ConfirmDialog.Builder(this)
                            .setTitle(R.string.title_hint)
                            .setMessage(R.string.dialog_event_cancel)
                            .setPositiveText(R.string.text_sure)
                            .setNegativeText(R.string.text_cancel)
                            .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                                 @Override
                                 public void onClick(ConfirmDialog dialog, int which) {
                                      switch (which) {
                                           case 1:
                                                cancelEvent();
                                                break;
                                      }
                                 }
                            })
                            .build()
                            .show();
                    break;
          }
     }

     @OnClick({R.id.btn_bottom, R.id.iv_call, R.id.iv_chat, R.id.iv_more, R.id.tv_qg})
     public void onViewClicked(View view) {
          switch (view.getId()) {
               case R.id.btn_bottom:
                    onBottomButtonClick();
                    break;
               case R.id.iv_call:
                    callCreator();
                    break;
               case R.id.iv_chat:
                    openChatIfLoggedIn();
                    break;
               case R.id.iv_more:
                    // Sharing needs both a loaded detail and a non-empty name, because shareEvent
                    // reads several detail fields.
                    if (null != eventDetail) {
                         if (!StringUtils2.isEmpty(eventDetail.name)) {
                              shareEvent();
                         }
                    }
                    break;
               case R.id.tv_qg:
                    if (eventDetail != null)
                         startActivity(VenueHomeActivity.class, "venueId", eventDetail.venueId);
                    break;
          }
     }

     private void openChatIfLoggedIn() {
          // A user who is not logged in is sent to the login page.
          boolean login = LoginResponse.isLogin(this);
          if (!login) {
               startActivity(LoginActivity.class);
          }
     }

     private void onBottomButtonClick() {
          // Refetches the detail before acting. If no detail was bound yet, or the server's
          // btn_index differs from the one shown, the page is redrawn with the new data and the
          // click is dropped. Example: the shown index is 11 but the server now returns 7, so the
          // button is redrawn with the new text and no apply page opens. When the indexes match,
          // handleBottomAction still reads the previously bound eventDetail, not data.
          eventService.getEventDetail(eventId).enqueue(new ApiCallback<EventDetailResponse>(this) {
               @Override
               protected void onSuccess(Call<RespInfo<EventDetailResponse>> call,
                                        EventDetailResponse data) {
                    // The button state changed on the server: refresh instead of acting
                    if (eventDetail == null || eventDetail.btn.btn_index != data.btn.btn_index)
                         bindDetail(data);
                    else
                         handleBottomAction();
               }

               @Override
               protected void onFailure(Call<RespInfo<EventDetailResponse>> call, int code,
                                        String data, String msg) {
                    showShortToast(msg);
               }
          });
     }

     private void cancelEvent() {
          showLoading();
          // Cancels by eventDetail.id. On success it toasts, posts a sticky EVENT_CANCEL and
          // closes the page; onFinish clears the loading indicator.
          eventService.cancelEvent(eventDetail.id).enqueue(new ApiCallback<String>(this) {
               @Override
               protected void onSuccess(Call<RespInfo<String>> call, String data) {
                    showShortToast(R.string.toast_event_cancel);
                    EventBusHelper.postSticky(new ActionEvent(EventType.EVENT_CANCEL));
                    finish();
               }

               @Override
               protected void onFailure(Call<RespInfo<String>> call, int code,
                                        String data, String msg) {
                    showShortToast(msg);
               }

               @Override
               protected void onFinish() {
                    hideLoading();
               }
          });
     }

     private void shareEvent() {
          ShareLinkBean shareLink = new ShareLinkBean();
          shareLink.type = 0;
          // The share URL is apiBaseUrl followed by "activities2/share/" and the event id. Type 0
          // and the detail's logo, name, sport name, circle name and intro fill in the rest.
          shareLink.shareLink = ApiUrls.apiBaseUrl + "activities2/share/" + eventId;
          shareLink.logo = eventDetail.createrLogo;
          shareLink.name = eventDetail.name;
          shareLink.sportType = eventDetail.sportsName;
          shareLink.addr = eventDetail.circlesName;
          shareLink.desc = eventDetail.intro;
          startActivity(ShareLinkActivity.class, "SHARE", shareLink);
     }

     private void callCreator() {
          // Shows the creator's phone number for confirmation. Only the value 1 for which builds a
          // call intent for that number and starts it.
          new ConfirmDialog.Builder(this)
                  .setTitle(R.string.title_call)
                  .setMessage(eventDetail.createrPhone)
                  .setPositiveText(R.string.text_sure)
                  .setNegativeText(R.string.text_cancel)
                  .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                       @Override
                       public void onClick(ConfirmDialog dialog, int which) {
                            switch (which) {
                                 case 1:
                                      Intent intent = IntentUtils.getCallIntent(eventDetail.createrPhone);
                                      startActivity(intent);
                                      break;
                            }
                       }
                  })
                  .build()
                  .show();
     }

     /**
      * Fetches the detail and binds it. It is also called after payment succeeds, so the button
      * shows the new state. A failure toasts the server message and keeps the current view.
      */
     private void loadDetail() {
          eventService.getEventDetail(eventId)
                  .enqueue(new ApiCallback<EventDetailResponse>(this) {
                       @Override
                       protected void onSuccess(Call<RespInfo<EventDetailResponse>> call, EventDetailResponse data) {
                            bindDetail(data);
                       }

                       @Override
                       protected void onFailure(Call<RespInfo<EventDetailResponse>> call,
                                                int code, String data, String msg) {
                            showShortToast(msg);
                       }
                  });
     }

     /**
      * Stores the response in eventDetail first, so later handlers act on the state just drawn,
      * then fills every view. The parameter shadows the field, so the rest of the method reads the
      * argument.
      */
     private void bindDetail(EventDetailResponse eventDetail) {
          this.eventDetail = eventDetail;
          ivMore.setVisibility(View.VISIBLE);
          tvYqName.setText(eventDetail.name);
          DisplayOptions options = new DisplayOptions.Builder(ivUserAvatar, eventDetail.createrLogo)
                  .setPlaceholder(R.mipmap.ic_default_man)
                  .setErrorPlaceholder(R.mipmap.ic_default_man)
                  .setCircleTransformation(new CircleTransformation(this))
                  .build();
          ImageLoader2.getInstance().displayImage(options);
          tvCreater.setText(eventDetail.createrName);
          tvSign.setText(eventDetail.personalSign);
          // Chat is hidden for the user's own event, and call is shown only when callPermission is
          // 1. INVISIBLE keeps the icons' layout space.
          ivChat.setVisibility(eventDetail.isMy ? View.INVISIBLE : View.VISIBLE);
          ivCall.setVisibility(eventDetail.callPermission == 1 ? View.VISIBLE : View.INVISIBLE);
          tvSportType.setText(eventDetail.sportsName);
          tvSportTime.setText(CommonUtils.formatTimeRange(eventDetail.activitiesStart, eventDetail.activitiesEnd));
          tvLevel.setText(eventDetail.levelName);
          tvQg.setText(eventDetail.venueName);
          // Shown as applied/standard; for example, applyCount 3 and standard 10 give "3/10".
          tvApplyNum.setText(eventDetail.applyCount + "/" + eventDetail.standard);
          applyCount = eventDetail.applyCount;
          String hintFormat = getString(R.string.hint_event_open);
          // activitiesStart is treated as epoch milliseconds and formatted as month/day
          // hour:minute in the device's default time zone. The result is then inserted into the
          // hint_event_open format.
          String timeOpen = new SimpleDateFormat("MM/dd HH:mm").format(new Date(eventDetail.activitiesStart));
          tvHintOpen.setText(String.format(hintFormat, timeOpen));
          tvIntro.setText(eventDetail.intro);
          // Index -1 hides the button. The six indexes that handleBottomAction acts on (0, 1, 2,
          // 3, 7, 11) get an enabled button. Any other index shows the server text on a disabled
          // button. Both switches must list the same indexes, or an enabled button would trigger
          // nothing.
          switch (eventDetail.btn.btn_index) {
               case -1:
                    btnBottom.setVisibility(View.INVISIBLE);
                    break;
               case 0:
               case 1:
               case 2:
               case 3:
               case 7:
               case 11:
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setEnabled(true);
                    btnBottom.setText(eventDetail.btn.btn_txt);
                    break;
               default:
                    btnBottom.setVisibility(View.VISIBLE);
                    btnBottom.setEnabled(false);
                    btnBottom.setText(eventDetail.btn.btn_txt);
          }
     }

     private void loadMembers() {
          eventService.getEventMembers(eventId)
                  .enqueue(new ApiCallback<MemberResponse>(this) {
                       @Override
                       protected void onSuccess(Call<RespInfo<MemberResponse>> call, MemberResponse data) {
                            // Passes the returned member list to memberIconView for display.
                            memberIconView.setAddView(data.memberList);
                       }

                       @Override
                       protected void onFailure(Call<RespInfo<MemberResponse>> call, int status, String code, String message) {
                            showShortToast(message);
                       }
                  });
     }

     private void handleBottomAction() {
          // Indexes 0, 1 and 2 differ only in the confirmation message, and each leads to
          // createPayOrder. Index 3 opens the modify page with the current detail, 7 asks before
          // quitting, and 11 opens the apply page. Unlisted indexes do nothing.
          switch (eventDetail.btn.btn_index) {
               case 0:
                    showConfirmDialog(R.string.dialog_part_open_free);
                    break;
               case 1:
                    showConfirmDialog(R.string.dialog_part_open_aa);
                    break;
               case 2:
                    showConfirmDialog(R.string.dialog_full_open);
                    break;
               case 3:
                    startActivity(YqModifyActivity1.class, "DATA", eventDetail);
                    break;
               case 7:
                    new ConfirmDialog.Builder(this)
                            .setTitle(R.string.title_hint)
                            .setMessage(R.string.dialog_event_quit)
                            .setPositiveText(R.string.text_sure)
                            .setNegativeText(R.string.text_cancel)
                            .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                                 @Override
                                 public void onClick(ConfirmDialog dialog, int which) {
                                      switch (which) {
                                           case 1:
                                                quitEvent();
                                                break;
                                      }
                                 }
                            })
                            .build()
                            .show();
                    break;
               case 11:
                    openApplyPage();
                    break;
          }
     }

     /**
      * Shows a confirmation with the given message; only the value 1 for which starts
      * createPayOrder.
      */
     private void showConfirmDialog(@StringRes int msgResId) {
          new ConfirmDialog.Builder(this)
                  .setTitle(R.string.title_hint)
                  .setMessage(msgResId)
                  .setPositiveText(R.string.text_sure)
                  .setNegativeText(R.string.text_cancel)
                  .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                       @Override
                       public void onClick(ConfirmDialog dialog, int which) {
                            switch (which) {
                                 case 1:
                                      createPayOrder();
                                      break;
                            }
                       }
                  })
                  .build()
                  .show();
     }

     private void createPayOrder() {
          // Requests payment info for eventDetail.orderNo. Only a response with a non-empty order
          // number opens the flow; otherwise nothing is shown. Polling starts before payDialog is
          // assigned, but interval's first tick comes 2000 ms later, after this callback has
          // assigned it.
          payOrderService.getPayOrderTime(eventDetail.orderNo)
                  .enqueue(new ApiCallback<PayOrderResponse>(this) {
                       @Override
                       protected void onSuccess(Call<RespInfo<PayOrderResponse>> call, PayOrderResponse
                               data) {
                            if (!StringUtils2.isEmpty(data.getOrderNo())) {
                                 startPayPolling();
                                 payDialog = new StartOrderDialog(EventDetailActivity.this);
                                 payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                      @Override
                                      public void onDismiss(DialogInterface dialog) {
                                           // Dismissing the dialog in any way, including the
                                           // success path in pollPayStatus, stops the poll. The
                                           // isDisposed check skips a subscription that has
                                           // already ended.
                                           if (pollSubscription != null && !pollSubscription.isDisposed())
                                                pollSubscription.dispose();
                                      }
                                 });
                                 payDialog.bindOrder(data);
                                 payDialog.show();
                            }
                       }

                       @Override
                       protected void onFailure(Call<RespInfo<PayOrderResponse>> call, int code, String data,
                                                String msg) {
                            showShortToast(msg);
                       }
                  });
     }

     // Checks the order status every two seconds until the activity is destroyed
     private void startPayPolling() {
          // Each tick issues one status request through pollPayStatus, whether or not the previous
          // request has returned.
          pollSubscription = Observable.interval(2000L, 2000L, TimeUnit.MILLISECONDS)
                  .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                  .subscribe(new Consumer<Long>() {
                       @Override
                       public void accept(Long aLong) throws Exception {
                            pollPayStatus();
                       }
                  });
     }

     private void pollPayStatus() {
          // Queries the ticket status for the order. The request is tied to the activity lifecycle
          // and passes through ResponseHandler's transformer before reaching the observer.
          payOrderService.getTicketStatus(eventDetail.orderNo)
                  .compose(this.<retrofit2.Response<RespInfo<StartPlaceResponse>>>bindToLifecycle())
                  .compose(ResponseHandler.<StartPlaceResponse>responseTransformer())
                  .subscribe(new CallbackObserver<StartPlaceResponse>() {
                       @Override
                       public void onSuccess(@Nullable StartPlaceResponse data) {
                            // Status 3 ends the flow. Dismissing the dialog also disposes the poll
                            // through its dismiss listener; then a sticky STARTPLACESUCCESS event
                            // is posted and the detail is reloaded. A null response or any other
                            // status changes nothing, and the next tick asks again.
                            if (data != null && data.getStatus() == 3) {
                                 payDialog.dismiss();
                                 EventBusHelper.postSticky(new ActionEvent(EventType.STARTPLACESUCCESS));
                                 loadDetail();
                            }
                       }

                       @Override
                       public void onFailure(int errorType, String code, String msg) {
                            // Errors get only the base observer's handling, and the poll keeps
                            // running.
                            super.onFailure(errorType, code, msg);
                       }

                  });
     }

     /**
      * Quits using eventId. On success it toasts, closes the page and posts a sticky EVENT_QUIT.
      * onFinish calls the base implementation before clearing the loading indicator.
      */
     private void quitEvent() {
          showLoading();
          eventService.quitEvent(eventId)
                  .enqueue(new ApiCallback<String>(this) {
                       @Override
                       protected void onSuccess(Call<RespInfo<String>> call, String data) {
                            showShortToast(R.string.toast_yq_quit);
                            finish();
                            EventBusHelper.postSticky(new ActionEvent(EventType.EVENT_QUIT));
                       }

                       @Override
                       protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                            showShortToast(message);
                       }

                       @Override
                       protected void onFinish() {
                            super.onFinish();
                            hideLoading();
                       }
                  });
     }

     private void openApplyPage() {
          // Logged-in users go to the apply page with the current detail as "DATA", which
          // EventApplyActivity reads in initData; other users go to login instead.
          boolean isLogin = LoginResponse.isLogin(this);
          if (isLogin) {
               startActivity(EventApplyActivity.class, "DATA", eventDetail);
          } else {
               startActivity(LoginActivity.class);
          }
     }

}
