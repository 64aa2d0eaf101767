/*
 * Collects the first page of an event form into an EventFormBean. The form holds a name, a sport,
 * a level, a head count, a circle and a cost type. The sport and level pickers write into the bean
 * through their select callbacks. The circle comes back from BusinessCircleActivity through
 * onActivityResult. The fee radio group sets the cost type. The next button runs validateInput,
 * which fills in the typed fields and calls the subclass's submit only when every check passes.
 * The pickers are built in initView and the bean in initData; clicks and callbacks dereference
 * both, so those two steps must run first.
 */
package com.caltatia.venue.customer.ui.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.circle.EventFormBean;
import com.caltatia.venue.customer.ui.views.picker.LevelPickerView;
import com.caltatia.venue.customer.ui.views.picker.SportsPickerView;
import com.alnovex.app.library.util.StringUtils2;

public abstract class BaseYqOpeActivity1 extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        LevelPickerView.OnLevelSelectListener, SportsPickerView.OnSportsSelectListener {
    @BindView(R.id.et_yq_name) EditText etYqName;
    @BindView(R.id.tv_sport_type) TextView tvSportType;
    @BindView(R.id.tv_level) TextView tvLevel;
    @BindView(R.id.et_yq_num) EditText etYqNum;
    @BindView(R.id.tv_circle) TextView tvCircle;
    @BindView(R.id.rg_fee) RadioGroup radioGroup;
    @BindView(R.id.ll_fee) LinearLayout llFee;
    /**
     * Starts with type 1 and costType 1 from initData. Callbacks and validateInput fill it in, and
     * subclasses read it in submit.
     */
    protected EventFormBean eventForm;
    private SportsPickerView sportsPicker;
    private LevelPickerView levelPicker;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_yq_create1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sportsPicker = new SportsPickerView(this, this);
        levelPicker = new LevelPickerView(this, this);

        // INVISIBLE hides the fee row but keeps its layout space.
        llFee.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        eventForm = new EventFormBean();
        eventForm.type = 1;
        // A costType of 1 is the value rb_treat sets, so a user who never touches the radio group
        // submits costType 1.
        eventForm.costType = 1;
    }

    @Override
    protected void initListener() {
        super.initListener();
        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.ll_sport_type, R.id.ll_circle, R.id.ll_level, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sport_type:
                sportsPicker.show();
                break;
            case R.id.ll_circle:
                // Request code 1 is the only case onActivityResult handles.
                startActivityForResult(BusinessCircleActivity.class, 1);
                break;
            case R.id.ll_level:
                levelPicker.show();
                break;
            case R.id.btn_next:
                validateInput();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSportsSelected(String sportsName, String sportsId) {
        tvSportType.setText(sportsName);

        eventForm.sportsName = sportsName;
        eventForm.sportsId = sportsId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Reads the PARAM_CIRCLE and PARAM_CIRCLE_ID extras that
                    // BusinessCircleActivity puts in its result. A cancelled pick (no RESULT_OK)
                    // leaves any earlier circle in place.
                    Bundle bundle = data.getExtras();
                    eventForm.circlesName = bundle.getString("PARAM_CIRCLE");
                    eventForm.circlesId = bundle.getString("PARAM_CIRCLE_ID");
                    tvCircle.setText(eventForm.circlesName);
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onLevelSelected(String levelName, int levelValue) {
        tvLevel.setText(levelName);

        // The level is stored as text, for example levelValue 3 becomes "3". The level check in
        // validateInput then passes once any level has been picked.
        eventForm.level = levelValue + "";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_treat:
                eventForm.costType = 1;
                break;
            case R.id.rb_aa:
                eventForm.costType = 2;
                break;
            // Any other checked id leaves costType as it was.
            default:
                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. The name and
     * head count are written into the bean as they pass. A later failure therefore leaves those
     * two fields updated but does not call submit.
     */
    private void validateInput() {
        String name = etYqName.getText().toString();
        if (StringUtils2.isEmpty(name)) {
            showShortToast(R.string.toast_event_name);
            return;
        }
        // Accepts 2 to 15 characters inclusive. For example, "Ab" passes, while a 1-character or
        // 16-character name shows the length toast.
        if (name.length() < 2 || name.length() > 15) {
            showShortToast(R.string.toast_yq_name_length);
            return;
        }

        eventForm.name = name;

        if (StringUtils2.isEmpty(eventForm.sportsId)) {
            showShortToast(R.string.toast_yq_sport);
            return;
        }

        String num = etYqNum.getText().toString();
        if (StringUtils2.isEmpty(num)) {
            showShortToast(R.string.toast_num_people);
            return;
        }
        // Only emptiness is checked, so the raw text is stored as-is with no numeric parsing.
        eventForm.standard = num;

        if (StringUtils2.isEmpty(eventForm.circlesId)) {
            showShortToast(R.string.toast_yq_area);
            return;
        }

        if (StringUtils2.isEmpty(eventForm.level)) {
            showShortToast(R.string.toast_level);
            return;
        }
        submit();
    }

    /**
     * Reached only from validateInput, after every field check has passed.
     */
    protected abstract void submit();
}
