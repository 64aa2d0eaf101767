/*
 * Lists the membership cards returned by getMyCardList in a snapping gallery and shows the centred
 * card's details, validity and action buttons. loadCards fetches the cards and selects the first.
 * After that, the snap listener replaces selectedCard and calls showCardDetail, which also copies
 * the card's venue id into venueId for the booking buttons. The booking buttons open either a
 * filtered venue list or one venue's home page, and the recharge button passes the card to the
 * recharge screen. Tapping a child view inside a card item fetches that card's payment code and
 * shows it in a reusable dialog.
 */
package com.caltatia.venue.customer.associator.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.adapter.MyMembershipCardAdapter;
import com.caltatia.venue.customer.associator.response.AssociatorCardResponse;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.data.api.OrderApi;
import com.caltatia.venue.customer.ui.activity.venue.FilterVenueActivity;
import com.caltatia.venue.customer.ui.activity.venue.VenueHomeActivity;
import com.caltatia.venue.customer.ui.dialog.venue.VenueOpenSiteQrCodeDialog;
import com.caltatia.venue.customer.ui.views.gallery.GalleryLayoutManager;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.SnapPageHelper;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 我的会员卡
 */
public class MyMembershipCardActivity extends BaseActivity {

    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    @BindView(R.id.recycler_card_list)
    RecyclerView recyclerCardList;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_booking)
    TextView tvBooking;
    @BindView(R.id.iv_empty_view)
    ImageView ivEmptyView;
    @BindView(R.id.tv_available_venues)
    TextView tvAvailableVenues;
    @BindView(R.id.tv_scope_of_use)
    TextView tvScopeOfUse;
    @BindView(R.id.tv_use_rule)
    TextView tvUseRule;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_scope_title)
    TextView tvScopeTitle;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_booking_2)
    TextView tvBooking2;

    private MyMembershipCardAdapter cardAdapter;
    private AssociatorApi cardApi;
    /**
     * Card in the centre of the gallery; set on load and on each snap, and read by the button
     * handlers.
     */
    private AssociatorCardResponse selectedCard;
    /**
     * Venue of the card last rendered by showCardDetail; the single-venue booking path opens this
     * venue.
     */
    private String venueId;
    /**
     * Created on the first non-empty payment code and reused for later ones.
     */
    private VenueOpenSiteQrCodeDialog qrCodeDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_membership_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_card_pack_member_card);
        setupCardGallery();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The client must exist before loadCards builds its request; cardAdapter, which the
        // success path fills, comes from setupCardGallery in initView.
        cardApi = ApiClient.create(AssociatorApi.class);
        loadCards();
    }

    private void setupCardGallery() {
        cardAdapter = new MyMembershipCardAdapter();
        GalleryLayoutManager layoutManager = new GalleryLayoutManager();
        // Turning off padding clipping lets items draw into the RecyclerView's padding beside the
        // centred card.
        recyclerCardList.setClipToPadding(false);
        recyclerCardList.setLayoutManager(layoutManager);
        recyclerCardList.setAdapter(cardAdapter);

        SnapPageHelper snapPageHelper = new SnapPageHelper();
        snapPageHelper.attachTo(recyclerCardList);

        // Snapping updates selectedCard and venueId together through showCardDetail, so the
        // buttons act on the card last snapped to.
        snapPageHelper.setListener(new SnapPageHelper.OnSnapPageListener() {
            @Override
            public void onPageSnapped(int position) {
                selectedCard = cardAdapter.getItem(position);
                showCardDetail(selectedCard);
            }
        });

        // The card number is read from the adapter's data at the tapped position, not from
        // selectedCard, so the code is fetched for the tapped card even if another card is
        // centred.
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String cardNo = ((AssociatorCardResponse) adapter.getData().get(position)).cardNo;
                showPaymentCode(cardNo);
            }
        });
    }

    public void loadCards() {
        pfl.showLoading();
        // Requests the first page with the fixed second argument 100000; unlike the purchase list,
        // there is no venue id and no special error code.
        cardApi.getMyCardList(0, 100000)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<AssociatorCardResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<AssociatorCardResponse>>() {

                    @Override
                    public void onSuccess(List<AssociatorCardResponse> data) {
                        // Null or empty data shows the empty state and keeps any previous
                        // selection.
                        if (data == null || data.isEmpty()) {
                            pfl.showEmpty();
                            return;
                        }
                        pfl.showContent();
                        recyclerCardList.setVisibility(View.VISIBLE);
                        ivEmptyView.setVisibility(View.GONE);
                        cardAdapter.setNewData(data);
                        // Selecting index 0 directly gives the panel and buttons a card before any
                        // snap.
                        selectedCard = data.get(0);
                        showCardDetail(selectedCard);
                    }

                    @Override
                    public void onFailure(int errorId, String errorCode, String errorMsg) {
                        // Every failure shows the generic error view, whose retry calls loadCards
                        // again.
                        pfl.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadCards();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void showCardDetail(AssociatorCardResponse item) {
        if (item == null) {
            return;
        }

        // venueId follows the rendered card, so the booking button uses the venue that is on
        // screen.
        this.venueId = item.venueId;
        // Same label rules as the purchase list: 1 is the denomination card, 0 a count card with
        // -99 shown as "无限", and 2 a discount times 10 with ".0" removed, so 0.9 shows "9".
        if (item.useColumn == 1) {
            tvCardType.setText(getString(R.string.membership_denomination_card));
        } else if (item.useColumn == 0) {
            if (item.defaultCount == -99) {
                tvCardType.setText(getString(R.string.membership_once_card_count_1, "无限"));
            } else {
                tvCardType.setText(getString(R.string.membership_once_card_count, item.defaultCount));
            }
        } else if (item.useColumn == 2) {
            tvCardType.setText(getString(R.string.membership_discount_card_count,
                    new DecimalFormat("0.0").format(item.defaultDiscount * 10f).replace(".0", "")));
        }

        // An expired card (isExpire 1) hides all three action buttons. Otherwise, a useColumn of 1
        // shows recharge and the second booking button, 0 and 2 show only the first booking
        // button, and any other value leaves the buttons as the previous card set them.
        if (item.isExpire == 1) {
            tvBooking.setVisibility(View.GONE);
            tvRecharge.setVisibility(View.GONE);
            tvBooking2.setVisibility(View.GONE);
        } else {
            if (item.useColumn == 1) {
                tvBooking.setVisibility(View.GONE);
                tvRecharge.setVisibility(View.VISIBLE);
                tvBooking2.setVisibility(View.VISIBLE);
            } else if (item.useColumn == 0) {
                tvBooking.setVisibility(View.VISIBLE);
                tvRecharge.setVisibility(View.GONE);
                tvBooking2.setVisibility(View.GONE);
            } else if (item.useColumn == 2) {
                tvBooking.setVisibility(View.VISIBLE);
                tvRecharge.setVisibility(View.GONE);
                tvBooking2.setVisibility(View.GONE);
            }
        }


        String useTimeStr1 = item.timeUseLimitDesc;
        String useTimeStr2 = item.holidayVacationDesc;
        // When both descriptions are present they are joined with a full-width comma; otherwise
        // the first is shown if non-empty, else the second, which may also be empty.
        if (!TextUtils.isEmpty(useTimeStr1) && !TextUtils.isEmpty(useTimeStr2)) {
            tvUseTime.setText(String.format("%s，%s", item.timeUseLimitDesc, item.holidayVacationDesc));
        } else if (!TextUtils.isEmpty(useTimeStr1)) {
            tvUseTime.setText(item.timeUseLimitDesc);
        } else {
            tvUseTime.setText(item.holidayVacationDesc);
        }

        // Scope title and text use the title's visibility as a shared toggle; the text is cleared
        // only when the two views are being hidden.
        if (!TextUtils.isEmpty(item.userScopeStr)) {
            tvScopeOfUse.setText(item.userScopeStr);
            if (tvScopeTitle.getVisibility() != View.VISIBLE) {
                tvScopeTitle.setVisibility(View.VISIBLE);
                tvScopeOfUse.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvScopeTitle.getVisibility() == View.VISIBLE) {
                tvScopeTitle.setVisibility(View.GONE);
                tvScopeOfUse.setVisibility(View.GONE);
                tvScopeOfUse.setText("");
            }
        }

        tvUseRule.setText(item.cardDeatilDescription);
        tvAvailableVenues.setText(item.allVenueUserStr);
        tvArea.setText(item.sports);
        // A null expiryDate shows the not-limited label in place of a yyyy-MM-dd date.
        if (item.expiryDate != null) {
            tvValidTime.setText(DateUtil.format(item.expiryDate, "yyyy-MM-dd"));
        } else {
            tvValidTime.setText(getString(R.string.label_associator_not_limit));
        }
    }

    /**
     * Both booking buttons share this handler. For cards open to all venues, it sends the ids from
     * canUserVenueList to the venue filter screen under venueIdList, and does nothing if that list
     * is null or empty. Other cards open the home page of venueId when it is non-empty.
     */
    @OnClick({R.id.tv_booking, R.id.tv_booking_2})
    public void onViewClicked() {
        if (selectedCard.allVenueUser == AssociatorCardResponse.ALL_VENUE_USER) {
            List<AssociatorCardResponse.VenueList> venueList = selectedCard.canUserVenueList;
            if (venueList == null || venueList.isEmpty()) {
                return;
            }
            Intent intent = new Intent(this, FilterVenueActivity.class);
            ArrayList<String> venueIds = new ArrayList<>();
            for (AssociatorCardResponse.VenueList item : venueList) {
                venueIds.add(item.id);
            }
            intent.putStringArrayListExtra("venueIdList", venueIds);
            startActivity(intent);
        } else {
            if (!TextUtils.isEmpty(venueId)) {
                startActivity(VenueHomeActivity.class,
                        "venueId", venueId);
            }
        }
    }

    /**
     * Passes the selected card's venue name, specific name, number, expiryDate as stored and
     * balance as text to the recharge screen; nothing happens when no card is selected.
     */
    @OnClick(R.id.tv_recharge)
    public void onRechargeClicked() {
        if (selectedCard == null) {
            return;
        }
        Intent intent = new Intent(this, AssociatorCardRechargeActivity.class);
        intent.putExtra("venue_name", selectedCard.venueName);
        intent.putExtra("specific_name", selectedCard.specificName);
        intent.putExtra("card_no", selectedCard.cardNo);
        intent.putExtra("expiry_date", selectedCard.expiryDate);
        intent.putExtra("balance", String.valueOf(selectedCard.balance));
        startActivity(intent);
    }

    /**
     * Each call creates an OrderApi client and requests the barcode for cardNo, composed with
     * bindToLifecycle and the response transformer, as in loadCards.
     */
    private void showPaymentCode(final String cardNo) {
        ApiClient.create(OrderApi.class).getMemberBarcode(cardNo)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<String>responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String code) {
                        // A non-empty code sets the dialog to type 1 with the code and card number
                        // and shows it under the tag code_dialog. An empty or null code dismisses
                        // a dialog that already exists, allowing state loss.
                        if (!StringUtils2.isEmpty(code)) {
                            // 显示付款码
                            if (qrCodeDialog == null) {
                                qrCodeDialog = new VenueOpenSiteQrCodeDialog();
                            }
                            qrCodeDialog.setType(1);
                            qrCodeDialog.setCodeArgs(code, cardNo);
                            qrCodeDialog.setTitle("您的支付码为");
                            qrCodeDialog.show(getSupportFragmentManager(), "code_dialog");
                        } else {
                            if (qrCodeDialog != null) {
                                qrCodeDialog.dismissAllowingStateLoss();
                            }
                        }
                    }

                    // Failures leave the screen unchanged, and no message is shown.
                    @Override
                    public void onFailure(int errorId, String errorCode, String errorMsg) {

                    }
                });
    }
}
