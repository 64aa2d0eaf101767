/*
 * Collects an account holder name, card number, bank, city and branch, validates them, and sends
 * them to the wallet service. It either binds a new card (action 1) or updates the card passed in
 * (action 2). initView reads the action and stored card from the intent, creates the request body,
 * and builds the one leave-confirmation dialog the action needs. The bank choice arrives as an
 * EventBus DataEvent and the city as an activity result. On commit, the views are copied into
 * bindBody and the matching WalletApi call is made; on success a sticky BIND_BANK_SUCCESS event
 * carrying bankCard is posted before the screen finishes.
 */
package com.caltatia.venue.customer.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.DataEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.wallet.service.WalletApi;
import com.caltatia.venue.customer.wallet.request.BindBankCardBody;
import com.caltatia.venue.customer.wallet.response.BankListResponse;
import com.caltatia.venue.customer.wallet.response.UserBankCardResponse;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ValidateUtils;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankActivity extends BaseActivity {

    @BindView(R.id.et_bank_user)
    EditText etBankUser;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_bankName)
    EditText etBankName;

    @BindView(R.id.tv_bank_city)
    TextView tvBankCity;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    /**
     * Passed to startActivityForResult for the city picker; onActivityResult does not compare it
     * and reacts only to resultCode.
     */
    private static final int CITY_REQUEST_CODE=100;

    /**
     * Gets bankId from the stored card in edit mode, then from the bank-selection event. All other
     * fields are copied in from the views only on commit.
     */
    private BindBankCardBody bindBody;

    /**
     * Created once in initView and shared by both the bind and the update request.
     */
    private WalletApi bankService;

    /*** 银行卡信息，绑定成功后写入后台返回的银行卡Id */
    private UserBankCardResponse bankCard;

    /*** 1：绑定银行卡，2：编辑银行卡 */
    private int action;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_bank;
    }

    /*** 取消编辑提示 */
    private ConfirmDialog cancelDialog;
    /*** 编辑提示 */
    private ConfirmDialog editDialog;

    /**
     * With action 2 the bankCard extra is read directly into the views, so edit mode expects a
     * non-null card; any action value other than 1 or 2 builds no dialog.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_bind_bank);
        bankService = ApiClient.create(WalletApi.class);
        // A missing extra defaults to 1, so the screen opens in bind mode.
        action = getIntExtra("action", 1);
        bankCard = (UserBankCardResponse) getSerializableExtra("bankCard");
        // Starts empty; every field except bankId is filled only when commit passes validation.
        bindBody = new BindBankCardBody();
        // Only the dialog for the current action is built and the other stays null, which is why
        // the show() calls check for null. In the listener, CONFIRM closes the screen, CANCEL only
        // dismisses, and any other value is ignored.
        if (action == 1){
            cancelDialog = new ConfirmDialog.Builder(this)
                    .setTitle(R.string.text_remind)
                    .setMessage("确认要取消编辑吗？")
                    .setPositiveText(R.string.text_sure)
                    .setNegativeText(R.string.text_cancel)
                    .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog, int which) {
                            switch (which){
                                case ConfirmDialog.CONFIRM:
                                    finish();
                                    break;
                                case ConfirmDialog.CANCEL:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).build();
        }else if (action == 2){
            // Edit mode pre-fills every view from the stored card, and setSelection(length) places
            // the cursor after the existing text in each EditText.
            etBankUser.setText(bankCard.accountName);
            etBankUser.setSelection(etBankUser.length());
            etBankNo.setText(bankCard.bankCardNo);
            etBankNo.setSelection(etBankNo.length());
            tvBankName.setText(bankCard.bankName);
            tvBankCity.setText(bankCard.openAccountAddress);
            etBankName.setText(bankCard.bankBranchName);
            etBankName.setSelection(etBankName.length());
            bindBody.bankId = bankCard.bankId;
            // Shown only when isBankCardChanged reports a difference from the stored card.
            editDialog = new ConfirmDialog.Builder(this)
                    .setTitle(R.string.text_remind)
                    .setMessage("您已更改输入内容，是否要取消编辑吗？")
                    .setPositiveText(R.string.text_sure)
                    .setNegativeText(R.string.text_cancel)
                    .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog, int which) {
                            switch (which){
                                case ConfirmDialog.CONFIRM:
                                    finish();
                                    break;
                                case ConfirmDialog.CANCEL:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    }).build();
        }

    }

    /**
     * The picker returns the chosen city under the "name" extra; a cancelled picker leaves the
     * previous city text unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            String name = data.getStringExtra("name");
            tvBankCity.setText(name);
        }
    }


    /**
     * Runs on the main thread because it updates tvBankName. Events from any other source are
     * ignored, and a null payload keeps the current bank name and bankId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataEvent<BankListResponse> event) {
        if (event.source.equals(EventType.SELECT_BANK_SUCCESS)) {
            BankListResponse payload = event.payload;
            if (payload != null) {
                tvBankName.setText(payload.nameZh);
                bindBody.bankId = payload.id;
            }
        }
    }

    /**
     * The bank row opens BankListActivity without waiting for a result, because the choice returns
     * through onMessageEvent. The city row uses startActivityForResult instead.
     */
    @OnClick({R.id.rl_bank_type, R.id.rl_bank_city, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_type:
                startActivity(BankListActivity.class);
                break;
            case R.id.rl_bank_city:
                startActivityForResult(CityChooseActivity.class,CITY_REQUEST_CODE );
                break;
            case R.id.btn_commit:
                if (validateInput()) {
                    // The typed fields are trimmed before sending, while the bank name and city
                    // come from TextViews and are copied as displayed.
                    bindBody.bankBranchName=etBankName.getText().toString().trim();
                    bindBody.bankCardNo=etBankNo.getText().toString().trim();
                    bindBody.accountName=etBankUser.getText().toString().trim();
                    bindBody.bankName=tvBankName.getText().toString();
                    bindBody.openAccountAddress=tvBankCity.getText().toString();
                    // Bind mode needs a fresh card object to pass to BankInfoActivity. Edit mode
                    // updates the passed-in card in place once the update succeeds, keeping its id.
                    if (action == 1){
                        bankCard = new UserBankCardResponse();
                        fillBankCard();
                    }
                    // Loading is shown before enqueue and hidden in both onSuccess and onFailure,
                    // so the indicator is cleared on either outcome.
                    showLoading();
                    if (action == 1){
                        bankService.bindBankCard(bindBody)
                                .enqueue(new ApiCallback<String>(this) {
                                    @Override
                                    protected void onSuccess(Call<RespInfo<String>> call, String data) {
                                        hideLoading();
                                        // When the returned id is null the loading indicator is
                                        // hidden, but no toast appears and the screen stays open.
                                        if (data!=null){
                                            showShortToast("绑定银行卡成功！");
                                            // The returned string becomes the card id, so both
                                            // BankInfoActivity and the event subscribers receive a
                                            // card that has its server id.
                                            bankCard.id = data;
                                            // Posted sticky, so a subscriber that registers after
                                            // this screen finishes still receives the bound card.
                                            EventBusHelper.postSticky(new DataEvent<UserBankCardResponse>(EventType.BIND_BANK_SUCCESS, bankCard));
                                            startActivity(BankInfoActivity.class,"bankCard", bankCard);
                                            finish();
                                        }
                                    }

                                    @Override
                                    protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                                        hideLoading();
                                        showShortToast(message);
                                    }
                                });
                    }else if (action == 2){
                        // Sends the existing card id together with the new body. The returned card
                        // is not used; bankCard is refreshed from bindBody instead.
                        bankService.updateUserBankCard(bankCard.id,bindBody)
                                .enqueue(new ApiCallback<UserBankCardResponse>(this) {
                                    @Override
                                    protected void onSuccess(Call<RespInfo<UserBankCardResponse>> call, UserBankCardResponse data) {
                                        hideLoading();
                                        // Copying happens only after success, so a failed update
                                        // leaves bankCard holding the old values that
                                        // isBankCardChanged compares against.
                                        fillBankCard();
                                        showShortToast("修改绑定银行卡成功！");
                                        EventBusHelper.postSticky(new DataEvent<UserBankCardResponse>(EventType.BIND_BANK_SUCCESS, bankCard));
                                        finish();

                                    }

                                    @Override
                                    protected void onFailure(Call<RespInfo<UserBankCardResponse>> call, int status, String code, String message) {
                                        hideLoading();
                                        showShortToast(message);
                                    }
                                });
                    }
                }
                break;

        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing a toast and
     * focusing the EditText involved; the bank and city pickers get no focus. The trimmed name
     * must be 2 to 4 characters and Chinese, the card number at least 16 characters and digits
     * only, and the branch at least 6 characters and Chinese. For example, a 15-digit card number
     * fails the length check before the digit check is reached.
     */
    private boolean validateInput() {
        boolean validate = false;
        if (StringUtils2.isEmpty(etBankUser.getText().toString())) {
            showShortToast("请输入开户名！");
            etBankUser.requestFocus();
        } else if (etBankUser.getText().toString().trim().length() < 2) {
            showShortToast("开户名至少要两个字符！");
            etBankUser.requestFocus();
        } else if (etBankUser.getText().toString().trim().length() > 4) {
            showShortToast("开户名只能为四个字符！");
            etBankUser.requestFocus();
        } else if (!ValidateUtils.isChinese(etBankUser.getText().toString().trim())) {
            showShortToast("开户名只能为中文汉字！");
            etBankUser.requestFocus();
        } else if (StringUtils2.isEmpty(etBankNo.getText().toString())) {
            showShortToast("请输入银行卡号！");
            etBankNo.requestFocus();
        } else if (etBankNo.getText().toString().trim().length() < 16) {
            showShortToast("银行卡号最少为16位数字！");
            etBankNo.requestFocus();
        } else if (ValidateUtils.containsNonDigit(etBankNo.getText().toString().trim())) {
            showShortToast("银行卡号只能为数字！");
            etBankNo.requestFocus();
        } else if (StringUtils2.isEmpty(tvBankName.getText().toString())) {
            showShortToast("请选择开户行！");
        } else if (StringUtils2.isEmpty(tvBankCity.getText().toString())) {
            showShortToast("请选择开户城市！");
        } else if (StringUtils2.isEmpty(etBankName.getText().toString())) {
            showShortToast("请输入开户支行！");
            etBankName.requestFocus();
        } else if (etBankName.getText().toString().trim().length() < 6) {
            showShortToast("开户支行名称最少六个汉字！");
            etBankName.requestFocus();
        } else if (!ValidateUtils.isChinese(etBankName.getText().toString().trim())) {
            showShortToast("开户支行名称只能为中文汉字！");
            etBankName.requestFocus();
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Copies the committed fields and bank id into bankCard.
     */
    private void fillBankCard() {
        // bankCard.id is not touched, so edit mode keeps the id used for the update and bind mode
        // gets it later from the server reply.
        bankCard.bankBranchName = bindBody.bankBranchName;
        bankCard.bankCardNo = bindBody.bankCardNo;
        bankCard.accountName = bindBody.accountName;
        bankCard.bankName = bindBody.bankName;
        bankCard.openAccountAddress = bindBody.openAccountAddress;
        bankCard.bankId = bindBody.bankId;
    }

    /**
     * Used in bind mode to decide whether leaving needs confirmation; it is true as soon as any
     * one of the five fields is non-empty according to StringUtils2.isEmpty.
     */
    private boolean hasInput(){
        return !StringUtils2.isEmpty(etBankUser.getText().toString())
                || !StringUtils2.isEmpty(etBankNo.getText().toString())
                || !StringUtils2.isEmpty(tvBankName.getText().toString())
                || !StringUtils2.isEmpty(tvBankCity.getText().toString())
                || !StringUtils2.isEmpty(etBankName.getText().toString());
    }

    /**
     * Compares the stored card with the current untrimmed view text using exact string equality,
     * so even a trailing space counts as a change and triggers editDialog.
     */
    private boolean isBankCardChanged(){
        return !bankCard.accountName.equals(etBankUser.getText().toString())
                || !bankCard.bankCardNo.equals(etBankNo.getText().toString())
                || !bankCard.bankName.equals(tvBankName.getText().toString())
                || !bankCard.openAccountAddress.equals(tvBankCity.getText().toString())
                || !bankCard.bankBranchName.equals(etBankName.getText().toString());
    }

    /**
     * Bind mode confirms only when there is input, and edit mode only when something changed;
     * otherwise, and for any other action value, default navigation runs.
     */
    @Override
    protected void onToolbarNavigationClick() {
        if (action == 1){
            if (hasInput()){
                if (cancelDialog != null){
                    cancelDialog.show();
                }
            }else {
                super.onToolbarNavigationClick();
            }
        }else if (action == 2){
            if (isBankCardChanged()){
                if (editDialog != null){
                    editDialog.show();
                }
            }else {
                super.onToolbarNavigationClick();
            }
        }else {
            super.onToolbarNavigationClick();
        }
    }

    /**
     * Applies the same rules to the back key as to toolbar navigation. Returning true consumes the
     * key so the activity stays open while the dialog is showing, and other keys fall through to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (action == 1){
                if (!hasInput()){
                    return super.onKeyDown(keyCode, event);
                }else {
                    if (cancelDialog != null){
                        cancelDialog.show();
                    }
                    return true;
                }
            }else if (action == 2){
                if (!isBankCardChanged()){
                    return super.onKeyDown(keyCode, event);
                }else {
                    if (editDialog != null){
                        editDialog.show();
                    }
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
