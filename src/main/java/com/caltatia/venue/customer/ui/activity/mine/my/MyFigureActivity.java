/*
 * Edits the user's height and weight, shows a live BMI and body-shape label, and returns the
 * values to the caller. `initView` prefills the fields from an optional `BmiInfo` extra and starts
 * fetching the list of body-shape names. The two text watchers parse each edit into
 * `height`/`weight` and call `updateBmi`, which formats the BMI and, once the list has arrived,
 * picks a shape by BMI band. A bottom dialog lets the user override the shape by hand. The toolbar
 * menu runs `submitResult`, which checks the numbers and finishes with `RESULT_OK` and string
 * extras.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PersonalProfileResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.adapter.mine.my.VenueFormAdapter;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.util.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @packageName com.caltatia.venue.customer.ui.activity.mine.my
 * @description 我的--我的身材
 */
public class MyFigureActivity extends BaseActivity {
    private static final int DEFAULT_VALUE = 1;
    @BindView(R.id.tv_myfigure_height)
    TextView tvMyfureHeight;
    @BindView(R.id.edt_myfigure_height)
    EditText edtMyfigureHeight;
    @BindView(R.id.iv_myfigure_go)
    ImageView ivMyfigureGo;
    @BindView(R.id.rl_myfigure_height)
    RelativeLayout rlMyfigureHeight;
    @BindView(R.id.tv_myfigure_weight)
    TextView tvMyfigureWeight;
    @BindView(R.id.edt_myfigure_weight)
    EditText edtMyfigureWeight;
    @BindView(R.id.iv_myfigure_go1)
    ImageView ivMyfigureGo1;
    @BindView(R.id.rl_myfigure_weight)
    RelativeLayout rlMyfigureWeight;
    @BindView(R.id.tv_myfigure_data)
    TextView tvMyfigureData;
    @BindView(R.id.tv_myfigure_form)
    TextView tvMyfigureForm;
    @BindView(R.id.tv_myfigure_figure)
    TextView tvMyfigureFigure;
    @BindView(R.id.tv_myfigure_figuredata)
    TextView tvMyfigureFiguredata;
    @BindView(R.id.iv_myfigure_go2)
    ImageView ivMyfigureGo2;
    @BindView(R.id.rl_myfigure_figure)
    RelativeLayout rlMyfigureFigure;
    @BindView(R.id.tv_myfigure_heightunit)
    TextView tvMyfigureHeightunit;
    @BindView(R.id.tv_myfigure_weightunit)
    TextView tvMyfigureWeightunit;

    /**
     * Body-shape names ordered by their id "1", "2", …; it stays empty until `loadSportTypes`
     * succeeds, and both the BMI bands and the dialog index into it.
     */
    private List<String> figureOptions;
    /**
     * Replaced with a new dialog on every click in `onViewClicked`, so the `cancel` calls inside
     * it close the one currently shown.
     */
    private BaseBottomDialog figureDialog;

    /**
     * Null until a number is parsed from the prefilled data or the edit field; `updateBmi` and
     * `submitResult` treat null as "not entered yet".
     */
    private Float height;
    private Float weight;
    private String heightText;
    private String weightText;
    /**
     * Set by the prefill, by `updateBmi` or to 0 when height is not positive; `submitResult`
     * rejects null, 0 and values of 1000 or more.
     */
    private Float bmiValue;
    private String bmiText;
    /**
     * Last chosen shape name, whether picked from BMI or from the dialog; it is returned as the
     * "figureform" extra and may still be null.
     */
    private String figureForm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_figure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText(R.string.title_myfigure);
        // The caller may pass the current profile values under the key "body"; without it every
        // field starts empty and null.
        PersonalProfileResponse.BmiInfo bmiInfo= (PersonalProfileResponse.BmiInfo) getSerializableExtra("body");
        if(bmiInfo!=null){
            fillFromBmiInfo(bmiInfo);
        }

        figureOptions = new ArrayList<>();
        loadSportTypes();
    }

    /**
     * Copies each non-empty value into both the field and its view, so a partly filled profile
     * only fills the parts it has.
     */
    private void fillFromBmiInfo(PersonalProfileResponse.BmiInfo bmiInfo){
        heightText=bmiInfo.getHeight();
        weightText=bmiInfo.getWeight();
        String bmi = bmiInfo.getBmi();
        String figure = bmiInfo.getFigure();
        if(!StringUtils2.isEmpty(heightText)){
            height=Float.valueOf(heightText);
            edtMyfigureHeight.setText(heightText);
        }

        if(!StringUtils2.isEmpty(weightText)) {
            weight=Float.valueOf(weightText);
            edtMyfigureWeight.setText(weightText);
        }
        if(!StringUtils2.isEmpty(bmi)) {
            bmiText=bmi;
            // The BMI is taken as given here, not recomputed from height and weight.
            bmiValue=Float.valueOf(bmi);
            tvMyfigureData.setText("BMI "+bmiText);
        }
        if(!StringUtils2.isEmpty(figure)) {
            figureForm=figure;
            tvMyfigureForm.setText(figure);
            tvMyfigureFiguredata.setText(figure);
        }
    }

    @Override
    protected void initListener() {
        // Both watchers keep the numeric fields in step with the text and recompute BMI after each
        // change.
        edtMyfigureWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // `normalizeDecimalInput` may call `setText`, which re-enters this watcher with
                // the corrected text. The nested call then sets `weightText` and `weight` before
                // this call continues. Empty text is not parsed, so `weight` keeps its last value.
                weightText = s.toString();
                normalizeDecimalInput(weightText, edtMyfigureWeight);

                if (!weightText.substring(0).equals(0) && !StringUtils2.isEmpty(weightText)) {
                    weight = Float.valueOf(weightText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the nested ones caused by
                // `normalizeDecimalInput`, so the BMI always follows the text on screen.
                updateBmi();
            }
        });

        edtMyfigureHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow as the weight watcher: a correction by `normalizeDecimalInput`
                // re-enters here, and empty text leaves `height` unchanged.
                heightText = s.toString();
                normalizeDecimalInput(heightText, edtMyfigureHeight);
                if (!heightText.substring(0).equals(0) && !StringUtils2.isEmpty(heightText)) {
                    height = Float.valueOf(heightText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBmi();
            }
        });
    }

    /**
     * Rewrites the field so it holds at most one decimal digit and no leading zero before a digit;
     * each `setText` re-triggers the field's watcher with the new text.
     */
    private void normalizeDecimalInput(String strs, EditText editText) {
        String str = strs;

        /**
         * Description: 小数点后最多保留一位
         */
        if (str.contains(".")) {
            // Example: "12.345" has its dot at index 2 and 6 − 1 − 2 = 3 digits after it, so it is
            // cut to the first 4 characters, "12.3".
            if (str.length() - 1 - str.indexOf(".") > 1) {
                str = str.subSequence(0,
                        str.indexOf(".") + 1 + 1).toString();
                editText.setText(str);
                editText.setSelection(str.length());
            }
        }

        /**
         * Description: 如果第一个字符是小数点，则在小数点前面加0，并输入小数点
         */
        if (str.trim().substring(0).equals(".")) {
            // Example: "." becomes "0.", and the cursor goes to index 2, after the dot.
            str = "0" + str;
            editText.setText(str);
            editText.setSelection(2);
        }

        /**
         * Description: 如果第一位是0，且输入的不是小数点，则重新输入数字，直至为小数点为止
         */
        if (str.startsWith("0")
                && str.trim().length() > 1) {
            // Example: "05" has '5' after the leading zero, so the field is reset to "0"; "0.5"
            // passes unchanged.
            if (!str.substring(1, 2).equals(".")) {
                editText.setText(str.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    /**
     * 实时计算BMI
     */
    private void updateBmi() {
        // BMI needs both numbers; until then the label keeps whatever the prefill put there.
        if(height==null||weight==null){
            return;
        }
        if (height>0) {
            // Height is in centimetres and is turned into metres twice: for 175 and 70 this is 70
            // / (1.75 × 175 / 100) = 70 / 3.0625 ≈ 22.86, shown as "22.9".
            bmiValue = weight/(height/100*height/100);
            DecimalFormat df =new DecimalFormat("0.0");

            bmiText = df.format(bmiValue);
            tvMyfigureData.setText("BMI " + bmiText);
            //bmi增大，身型提高
            updateFigureByBmi(bmiValue);
        }else {
            // The BMI is reset to 0 along with the label.
            bmiValue = 0f;
            bmiText = "0";
            tvMyfigureData.setText("BMI 0");
        }
    }

    /**
     * Maps BMI to an index into `figureOptions`: below 18.5 → 0, 18.5 to under 24 → 1, 24 to under
     * 27 → 2, 27 to under 30 → 3, 30 or more → 4; e.g. 22.9 picks the second name.
     */
    private void updateFigureByBmi(Float bmi) {
        int position=0;
        if(bmi < 18.5){
            position=0;
        }else if(bmi>=18.5&&bmi<24){
            position=1;
        }else if(bmi<27&&bmi>=24){
            position=2;
        }else if(bmi<30&&bmi>=27){
            position=3;
        }else if(bmi>=30){
            position=4;
        }
        // 身材列表尚未加载完成时不更新
        if (position >= figureOptions.size()) {
            return;
        }
        // Overwrites any shape chosen earlier in the dialog, so editing height or weight after
        // picking resets the shape to the BMI band.
        figureForm = figureOptions.get(position);
        tvMyfigureForm.setText(figureForm);
        tvMyfigureFiguredata.setText(figureForm);
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.menu_nickname;
    }

    @Override
    protected void onToolbarMenuItemClick(MenuItem menuItem) {
        // The menu has no branching on the item, so any item in it submits.
        submitResult();
    }

    @OnClick({R.id.iv_myfigure_go2, R.id.rl_myfigure_figure, R.id.tv_myfigure_figure, R.id.tv_myfigure_figuredata})
    public void onViewClicked(View view) {
        // All four views open the same picker; each click builds a fresh dialog before showing it.
        switch (view.getId()) {
            case R.id.iv_myfigure_go2:
                showFigureDialog();
                figureDialog.show();
                break;
            case R.id.rl_myfigure_figure:
                showFigureDialog();
                figureDialog.show();
                break;
            case R.id.tv_myfigure_figure:
                showFigureDialog();
                figureDialog.show();
                break;
            case R.id.tv_myfigure_figuredata:
                showFigureDialog();
                figureDialog.show();
                break;
            default:
                break;
        }
    }

    private void showFigureDialog() {
        // The list view is set up in `initViews` from the current `figureOptions`, so an empty
        // list gives an empty picker if the fetch has not finished.
        figureDialog = new BaseBottomDialog(this) {

            @Override
            public int getLayoutId() {
                return R.layout.layout_botton_profession_dialog;
            }

            @Override
            public void initViews(View view) {
                TextView tv_profession = (TextView) view.findViewById(R.id.tv_information_nopro);
                RecyclerViewCompat recyclerView = (RecyclerViewCompat) view.findViewById(R.id.rl_information_selectpro);
                recyclerView.setLayoutManager(new LinearLayoutManager(MyFigureActivity.this));
                // The adapter gets `figureOptions` together with the chosen position, which
                // `onItemClick` sets before refreshing the list.
                final VenueFormAdapter adapter = new VenueFormAdapter(MyFigureActivity.this, figureOptions);
                recyclerView.setAdapter(adapter);
                recyclerView.setOnItemClickListener(new RecyclerViewCompat.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);
                        // A manual pick sets the shape directly and updates both shape labels,
                        // then closes the dialog.
                        figureForm = figureOptions.get(position);
                        adapter.notifyDataSetChanged();
                        tvMyfigureFiguredata.setText(figureForm);
                        tvMyfigureForm.setText(figureForm);
                        figureDialog.cancel();
                    }
                });
                tv_profession.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        figureDialog.cancel();
                    }
                });
            }
        };
    }

    private void submitResult() {
        // A missing number gives one message; numbers of 1000 or more, or a BMI that is missing,
        // zero or 1000 and above, give the other.
        if (height == null || weight == null) {
            showShortToast(getString(R.string.text_myfigure_null));
        } else if (height >= 1000 || weight >= 1000 || bmiValue == null || bmiValue.floatValue()==0f||bmiValue>=1000) {
            showShortToast(getString(R.string.text_myfigure_error));
        } else {
            Intent mIntent = new Intent();
            // Values go back as text built from the `Float`, so 70 becomes "70.0"; the BMI goes
            // back as the one-decimal `bmiText`.
            mIntent.putExtra("mWeight", "" + weight);
            mIntent.putExtra("mHeight", "" + height);
            mIntent.putExtra("figureform", figureForm);
            mIntent.putExtra("bmi", "" + bmiText);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    /*
    * 获取身材列表
    * */
    private void loadSportTypes() {
        // Fetches the shape names asynchronously; failures are left without handling, so
        // `figureOptions` then stays empty.
        ApiClient.create(UserApi2.class).getFigureList()
                .enqueue(new ApiCallback<List<SportTypeResponse>>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<List<SportTypeResponse>>> call, List<SportTypeResponse> data) {
                        if (data != null) {
                            // Orders the names by id: for each i from 1 to n it scans all n items
                            // for id "i", so ids "2", "1", "3" add names in order 1, 2, 3, and an
                            // item whose id is not in "1".."n" is skipped.
                            for (int i = 1; i < data.size() + 1; i++) {
                                for (int j = 0; j < data.size(); j++) {
                                    if (("" + i).equals(data.get(j).getId())) {
                                        figureOptions.add(data.get(j).getName());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<List<SportTypeResponse>>> call, int ret, String msg, String tip) {

                    }
                });
    }
}
