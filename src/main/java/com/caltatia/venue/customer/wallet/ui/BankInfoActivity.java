/*
 * Shows one bound bank card and keeps it current while the screen is open. initView reads the card
 * passed as the "bankCard" extra and, if present, fills the views through showBankCard, the only
 * method that writes them. The edit menu opens BindBankActivity with action 2 and the card being
 * shown. A BIND_BANK_SUCCESS event delivered on the main thread redraws the screen and replaces
 * the stored card, so a later edit starts from the updated data.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.wallet.response.UserBankCardResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankInfoActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_user_name)
    TextView tvBankUserName;
    @BindView(R.id.tv_bank_city)
    TextView tvBankCity;
    @BindView(R.id.tv_branch_bank_name)
    TextView tvBranchBankName;

    /**
     * Card currently on screen; stays null when the extra is missing, in which case the views keep
     * their layout contents and the edit action passes null.
     */
    private UserBankCardResponse bankCard;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_bank_info);
        bankCard = (UserBankCardResponse) getSerializableExtra("bankCard");
        if (bankCard != null) {
            showBankCard(bankCard);
        }
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_edit;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem item) {
        Intent intent = new Intent(this, BindBankActivity.class);
        intent.putExtra("action", 2);
        intent.putExtra("bankCard", bankCard);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataEvent<UserBankCardResponse> event) {
        switch (event.source) {
            case BIND_BANK_SUCCESS:
                UserBankCardResponse payload = event.payload;
                if (payload != null) {
                    showBankCard(payload);
                    // Stored after display so the next edit sends the new card rather than the one
                    // from the extra.
                    bankCard = payload;
                }
                break;
        }
    }

    /**
     * Chooses the icon by exact string match on bankId; an id outside the listed ones, or null,
     * leaves the icon as it was, e.g. "999" keeps the layout or previous icon. The five text
     * fields are set every time regardless of the id.
     */
    private void showBankCard(UserBankCardResponse bankCardResponse) {
        String bankId = bankCardResponse.bankId;
        if ("102".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_gsyh);
        } else if ("103".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_nyyh);
        } else if ("104".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_zgyh);
        } else if ("105".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_jsyh);
        } else if ("201".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_gjkfyh);
        } else if ("202".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_zgjckyh);
        } else if ("203".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_zgnyfzyh);
        } else if ("301".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_jtyh);
        } else if ("302".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_zxyh);
        } else if ("303".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_gdyh);
        } else if ("308".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_zsyh);
        } else if ("309".equals(bankId)) {
            ivIcon.setImageResource(R.mipmap.ic_bank_xyyh);
        }
        tvBankName.setText(bankCardResponse.bankName);
        tvBankCard.setText(bankCardResponse.bankCardNo);
        tvBankUserName.setText(bankCardResponse.accountName);
        tvBankCity.setText(bankCardResponse.openAccountAddress);
        tvBranchBankName.setText(bankCardResponse.bankBranchName);
    }
}
