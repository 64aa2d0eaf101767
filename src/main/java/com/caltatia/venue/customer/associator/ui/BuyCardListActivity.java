/*
 * Shows the purchasable cards for one venue in a horizontally snapping gallery and fills a detail
 * panel for the card in the centre. initData reads the venue id and creates the API client, then
 * loadCards fetches the list, hands it to the adapter and selects the first card. After that, the
 * snap listener set up in setupCardGallery keeps selectedCard and the panel in step. The buy
 * button reads selectedCard, plus the card-type text that showCardDetail has already rendered, to
 * build the purchase screen's extras, so a card must have been shown before buying can do
 * anything.
 */
package com.caltatia.venue.customer.associator.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.associator.api.AssociatorApi;
import com.caltatia.venue.customer.associator.adapter.MembershipCardListAdapter;
import com.caltatia.venue.customer.associator.response.AssociatorCardResponse;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.ui.views.gallery.GalleryLayoutManager;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.SnapPageHelper;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.DateUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 购买会员卡
 */
public class BuyCardListActivity extends BaseActivity {

    /**
     * Intent extra key holding the venue whose cards are listed; initData reads it, and every
     * request that loadCards sends carries it.
     */
    public static final String EXTRA_VENUE_ID = "venue_id";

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
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.iv_empty_view)
    ImageView ivEmptyView;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_use_rule)
    TextView tvUseRule;
    @BindView(R.id.tv_scope_of_use)
    TextView tvScopeOfUse;
    @BindView(R.id.tv_scope_title)
    TextView tvScopeTitle;
    @BindView(R.id.tv_available_venues)
    TextView tvAvailableVenues;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;

    private MembershipCardListAdapter cardAdapter;
    private String venueId = "";
    /**
     * Page argument sent to getVeCardList; in this class it is only ever 0, and both retry
     * handlers set it to 0 again.
     */
    private int pageNo = 0;
    private AssociatorApi cardApi;
    /**
     * Card whose details are on screen; null until the first successful load, and the buy button
     * does nothing while it is null.
     */
    private AssociatorCardResponse selectedCard;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_card_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_buy_card_list);

        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "dinpro_medium.OTF");
        // The asset typeface is applied only to the detail title, with the normal style.
        tvDetailTitle.setTypeface(mediumTypeface, Typeface.NORMAL);

        setupCardGallery();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        venueId = getStringExtra(EXTRA_VENUE_ID);
        // cardApi must exist before loadCards runs, because the request is built from it;
        // loadCards also writes into cardAdapter, which setupCardGallery creates.
        cardApi = ApiClient.create(AssociatorApi.class);
        loadCards();
    }

    public void loadCards() {
        // Puts the progress layout into its loading state; each branch of the observer below
        // replaces it with content, the empty view or an error view.
        pfl.showLoading();
        // Requests page pageNo with the fixed second argument 100000 and the venue id, runs the
        // result through the shared response transformer and delivers it to the callback observer.
        cardApi.getVeCardList(pageNo, 100000, venueId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.<List<AssociatorCardResponse>>responseTransformer())
                .subscribe(new CallbackObserver<List<AssociatorCardResponse>>() {

                    @Override
                    public void onSuccess(List<AssociatorCardResponse> data) {
                        // A null or empty list shows the empty state and leaves selectedCard and
                        // the panel as they were.
                        if (data == null || data.isEmpty()) {
                            pfl.showEmpty();
                            return;
                        }
                        pfl.showContent();
                        recyclerCardList.setVisibility(View.VISIBLE);
                        ivEmptyView.setVisibility(View.GONE);
                        cardAdapter.setNewData(data);
                        // The first card is selected directly, so the panel and the buy button
                        // have a card before the user snaps to any page.
                        selectedCard = data.get(0);
                        showCardDetail(selectedCard);
                    }

                    @Override
                    public void onFailure(int errorId, String errorCode, String errorMsg) {
                        // Error code "1064" shows the server's errorMsg; every other failure shows
                        // the generic error view. Both retry handlers reset pageNo to 0 and
                        // reload.
                        if ("1064".equals(errorCode)) {
                            pfl.showErrorMessage(errorMsg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pageNo = 0;
                                    loadCards();
                                }
                            });
                        } else {
                            pfl.showError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pageNo = 0;
                                    loadCards();
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    private void setupCardGallery() {
        cardAdapter = new MembershipCardListAdapter();
        GalleryLayoutManager layoutManager = new GalleryLayoutManager();
        // Turning off padding clipping lets items draw into the RecyclerView's padding on either
        // side of the centred card.
        recyclerCardList.setClipToPadding(false);
        recyclerCardList.setLayoutManager(layoutManager);
        recyclerCardList.setAdapter(cardAdapter);

        SnapPageHelper snapPageHelper = new SnapPageHelper();
        snapPageHelper.attachTo(recyclerCardList);

        // Each snap replaces selectedCard with the adapter item at the snapped position and
        // redraws the panel, so the buy button acts on the card last snapped to.
        snapPageHelper.setListener(new SnapPageHelper.OnSnapPageListener() {
            @Override
            public void onPageSnapped(int position) {
                selectedCard = cardAdapter.getItem(position);
                showCardDetail(selectedCard);
            }
        });
    }

    /**
     * Renders one card into the detail views; a null item changes nothing on screen.
     */
    private void showCardDetail(AssociatorCardResponse item) {
        if (item == null) {
            return;
        }

        // The card-type label depends on useColumn: 1 uses the denomination string, 0 a count
        // string and 2 a discount string; any other value leaves the previous card's label in
        // place.
        if (item.useColumn == 1) {
            tvCardType.setText(getString(R.string.membership_denomination_card));
        } else if (item.useColumn == 0) {
            // A defaultCount of -99 selects the count_1 string with the fixed text "无限" in place
            // of a number.
            if (item.defaultCount == -99) {
                tvCardType.setText(getString(R.string.membership_once_card_count_1, "无限"));
            } else {
                tvCardType.setText(getString(R.string.membership_once_card_count, item.defaultCount));
            }
        } else if (item.useColumn == 2) {
            // The discount is multiplied by 10, formatted to one decimal, and any ".0" is removed:
            // 0.85 becomes "8.5", while 0.8 becomes "8.0" and then "8".
            tvCardType.setText(getString(R.string.membership_discount_card_count,
                    new DecimalFormat("0.0").format(item.defaultDiscount * 10f).replace(".0", "")));
        }

        String useTimeStr1 = item.timeUseLimitDesc;
        String useTimeStr2 = item.holidayVacationDesc;
        // When both time descriptions are present they are joined with a full-width comma. With
        // only the first, the first alone is shown; otherwise the second is shown, even if it is
        // empty too.
        if (!TextUtils.isEmpty(useTimeStr1) && !TextUtils.isEmpty(useTimeStr2)) {
            tvUseTime.setText(String.format("%s，%s", item.timeUseLimitDesc, item.holidayVacationDesc));
        } else if (!TextUtils.isEmpty(useTimeStr1)) {
            tvUseTime.setText(item.timeUseLimitDesc);
        } else {
            tvUseTime.setText(item.holidayVacationDesc);
        }

        // Title and scope text are shown and hidden together, with the title's visibility as the
        // toggle. A non-empty scope string always updates the text, while an empty one hides both
        // views and clears the text only if they were visible.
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
        tvDescription.setText(item.description);
        // The price is formatted by CommonUtils, inserted into the sell-price string and then
        // given a larger size span.
        tvBuy.setText(buildPriceSpan(getString(R.string.membership_sell_price, CommonUtils.formatPriceFull(item.defaultPrice))));
    }

    /**
     * Enlarges the characters from index 4 up to two before the end, leaving a 4-character prefix
     * and a 2-character suffix at normal size; for a 12-character string, indices 4 to 9 get the
     * sp_16 size. The string must be at least 6 characters long, or setSpan throws because the end
     * would come before the start.
     */
    private SpannableStringBuilder buildPriceSpan(String price) {
        SpannableStringBuilder span = new SpannableStringBuilder(price);
        span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_16)),
                4, span.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    @OnClick(R.id.tv_buy)
    public void onViewClicked() {
        if (selectedCard == null) {
            return;
        }

        // An isLimit of 0 opens the purchase screen; any other value shows the card's sMessage as
        // a toast instead.
        if (selectedCard.isLimit == 0) {
            Intent intent = new Intent(this, AssociatorPurchaseActivity.class);
            intent.putExtra("venue_name", selectedCard.venueName);
            intent.putExtra("venue_id", venueId);
            intent.putExtra("specific_id", selectedCard.id);
            intent.putExtra("specific_name", selectedCard.name);
            // type_name copies the label that showCardDetail rendered. It matches selectedCard
            // because, in this class, every assignment to selectedCard is followed by
            // showCardDetail.
            intent.putExtra("type_name", tvCardType.getText().toString());
            intent.putExtra("money", String.valueOf(selectedCard.defaultMoney));
            intent.putExtra("price", String.valueOf(selectedCard.defaultPrice));
            intent.putExtra("user_column", selectedCard.useColumn);
            intent.putExtra("user_default_count", selectedCard.defaultCount);
            String expiryDate = "";
            // An isCustomValid of 1 sends the formatted start and end dates joined by a hyphen, 0
            // sends validPeriodStr, and any other value sends an empty string.
            if (selectedCard.isCustomValid == 1) {
                expiryDate = String.format("%s-%s", DateUtil.formatDate(selectedCard.expiryStartDate), DateUtil.formatDate(selectedCard.expiryEndDate));
            } else if (selectedCard.isCustomValid == 0) {
                expiryDate = selectedCard.validPeriodStr;
            }
            intent.putExtra("expiry_date", expiryDate);
            // available_venue is added only for cards whose allVenueUser equals ALL_VENUE_USER;
            // for other cards the extra is absent.
            if (selectedCard.allVenueUser == AssociatorCardResponse.ALL_VENUE_USER) {
                intent.putExtra("available_venue", selectedCard.allVenueUserStr);
            }
            startActivity(intent);
        } else {
            showShortToast(selectedCard.sMessage);
        }
    }
}
