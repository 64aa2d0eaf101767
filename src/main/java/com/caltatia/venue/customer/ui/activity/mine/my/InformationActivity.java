/*
 * Loads the user's personal profile from the server, fills eleven display rows from it and lets
 * the user edit each row through an input dialog, a bottom dialog, a date picker or another
 * activity. Every edit first changes the shared profile object. Then updateField or submitField
 * sends the whole profile back. Only when the server accepts it is the row's display string
 * replaced, the completion percentage recounted and sticky events posted so other screens refresh.
 * loadProfile must run before loadEmotionals and before any edit, because it creates profileApi
 * and its response sets profile.
 */
package com.caltatia.venue.customer.ui.activity.mine.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.response.mine.My.EmotionalResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PersonalProfileResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.system.CityChooseActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.EditMyInfoAdapter;
import com.caltatia.venue.customer.ui.adapter.mine.my.VenueFormAdapter;
import com.caltatia.venue.customer.ui.dialog.BaseBottomDialog;
import com.caltatia.venue.customer.ui.dialog.EditMyInfoDialog;
import com.caltatia.venue.customer.ui.dialog.EditMyLabelDialog;
import com.caltatia.venue.customer.ui.dialog.EditMySportDialog;
import com.caltatia.venue.customer.ui.dialog.PersonalSignDialog;
import com.caltatia.venue.customer.ui.views.TimePickerHelper;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.StringUtils2;
import com.alnovex.app.library.util.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Edit-profile screen with eleven rows. Each *_TYPE constant is both a row position and a key in
 * showEditDialog. REQUEST_CITY and REQUEST_FIGURE are also activity request codes, so their values
 * must stay equal to the city and figure row positions.
 */
public final class InformationActivity extends BaseActivity {
    private static final int NICKNAME_TYPE = 0;
    private static final int REQUEST_CITY = 4;
    private static final int OCCUPATION_TYPE = 5;
    private static final int EMOTIONAL_TYPE = 6;
    /**
     * 运动爱好
     */
    private static final int SPORT_TYPE = 7;
    private static final int REQUEST_FIGURE = 8;
    /**
     * 运动标签
     */
    private static final int LABEL_TYPE = 9;
    private static final int SIGN_TYPE = 10;

    @BindView(R.id.recyclerView)
    RecyclerView rlvInformation;
    @BindView(R.id.tv_information_condition)
    TextView tvInformationCondition;
    /**
     * One display string per row, indexed by row position. The adapter holds this same list, so
     * rows are changed with set followed by notifyDataSetChanged. Entries start empty, and an
     * empty entry does not count toward completion.
     */
    private List<String> displayValues;
    private EditMyInfoAdapter adapter;
    private BaseBottomDialog professionDialog;
    private BaseBottomDialog genderDialog;
    private TimePickerHelper datePicker;
    /**
     * Emotional state names from loadEmotionals, filled asynchronously. The emotional dialog's
     * adapter reads this list directly, so the dialog shows nothing if it opens before the
     * response arrives or after a failed request.
     */
    private List<String> emotionalNames;
    /**
     * Index into emotionalNames of the item last picked in the emotional dialog.
     */
    private int selectedProfession;
    private EditMyInfoDialog nicknameDialog;
    private EditMyInfoDialog occupationDialog;
    private PersonalSignDialog signDialog;
    private UserInfo userInfo;

    private UserApi2 profileApi;
    /**
     * Server copy of the profile, null until bindProfile runs. Every edit writes into it, and
     * submitField sends it whole.
     */
    private PersonalProfileResponse profile;
    /**
     * Running sum of 10 per non-empty row. updateCompletion only adds to it, so each caller zeroes
     * it first.
     */
    private int completion;
    private EditMyLabelDialog labelDialog;
    /**
     * Current tags, never null after bindProfile. The label save listener rebuilds it in place,
     * and showEditDialog preselects from it.
     */
    private List<PersonalProfileResponse.TagBean> tags;
    private PersonalProfileResponse.BmiInfo bmiInfo;
    private List<PersonalProfileResponse.SportTypeBean> sportTypes;
    private EditMySportDialog sportDialog;
    /**
     * height, weight and figure hold the values last shown in the figure row. They are taken from
     * bmiInfo on load or from MyFigureActivity's reply.
     */
    private String height;
    private String weight;
    private String figure;
    /**
     * personalSign, occupation and nickname hold the last loaded or saved text, which is used to
     * prefill the matching input dialog.
     */
    private String personalSign;
    private String occupation;
    private String nickname;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCenterTitleText("编辑资料");
        List<String> itemNames = new ArrayList<>();
        displayValues = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.information);
        emotionalNames = new ArrayList<>();

        // count + 1 gives eleven rows, positions 0 to 10, matching NICKNAME_TYPE through
        // SIGN_TYPE. The information string array must hold at least eleven entries or
        // array[index] throws.
        int count = 10;
        for (int index = 0; index < count + 1; index++) {
            itemNames.add(array[index]);
            displayValues.add("");
        }
        // Both requests are enqueued and answer later, after the adapter below exists. loadProfile
        // goes first because it creates profileApi, which loadEmotionals uses.
        loadProfile();
        loadEmotionals();

        rlvInformation.setLayoutManager(new LinearLayoutManager(this));
        rlvInformation.setClipToPadding(false);
        adapter = new EditMyInfoAdapter(this, displayValues);
        adapter.setData4(itemNames);
        rlvInformation.setAdapter(adapter);

        // Cached user info from preferences. submitField updates its nickname, gender and
        // personalSign and writes it back.
        userInfo = PreferenceHelper.getUserInfo(this);

        // These dialogs are made once and reused. The gender and emotional dialogs are instead
        // rebuilt each time they open.
        nicknameDialog = new EditMyInfoDialog();
        occupationDialog = new EditMyInfoDialog();
        signDialog = new PersonalSignDialog();
        labelDialog = new EditMyLabelDialog();
        sportDialog = new EditMySportDialog();
    }

    @Override
    protected void initListener() {
        adapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                // A tap on a row's mask view opens the label dialog, whatever row the mask sits
                // in.
                switch (childViewId) {
                    case R.id.mask:
                        showEditDialog(LABEL_TYPE);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int section, int position, int offset, View view) {
                // The adapter position is used directly as the row key in showEditDialog. Row 1
                // has no case there, so tapping it opens nothing.
                showEditDialog(position);
            }
        });

        nicknameDialog.setOnInputListener(new EditMyInfoDialog.OnInputListener() {
            @Override
            public boolean onClick(String input) {
                // Returning false keeps the dialog open, so an empty nickname is refused with a
                // toast and nothing is sent.
                boolean result = false;
                if (StringUtils2.isEmpty(input)) {
                    ToastUtils2.show(InformationActivity.this, "昵称不能为空");
                } else {
                    nickname = input;
                    profile.setNickName(nickname);
                    updateField(NICKNAME_TYPE, nickname);
                    result = true;
                }
                return result;
            }
        });

        occupationDialog.setOnInputListener(new EditMyInfoDialog.OnInputListener() {
            @Override
            public boolean onClick(String input) {
                // Unlike the nickname, an empty occupation is accepted and saved as an empty
                // string. That blanks the row and drops it from the completion count.
                occupation = input;
                if (StringUtils2.isEmpty(occupation)) {
                    occupation = "";
                }
                profile.setOccupation(occupation);
                updateField(OCCUPATION_TYPE, occupation);
                return true;
            }
        });


        signDialog.setOnInputListener(new EditMyInfoDialog.OnInputListener() {
            @Override
            public boolean onClick(String input) {
                // As with occupation, an empty signature is saved as an empty string.
                personalSign = input;
                if (StringUtils2.isEmpty(personalSign)) {
                    personalSign = "";
                }
                profile.setPersonalSign(personalSign);
                updateField(SIGN_TYPE, personalSign);
                return true;
            }
        });

        labelDialog.setOnSaveListener(new EditMyLabelDialog.OnLabelsSaveListener() {
            @Override
            public void onClick(List<EditMyLabelDialog.LabelItem> selectedItems) {
                // A null or empty selection leaves tags and the profile unchanged and sends
                // nothing.
                if (selectedItems == null || selectedItems.isEmpty()) {
                    return;
                }
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                StringBuilder namesDisplay = new StringBuilder();

                // tags is cleared and refilled in place from the selection, so the next open of
                // the label dialog preselects exactly these items.
                tags.clear();

                // Example: item A with id "3" and item B with no id give ids ["3"], names ["B"],
                // and the display text "A,B" once the last comma is removed.
                for (EditMyLabelDialog.LabelItem item : selectedItems) {
                    //没有id的标签按名称提交
                    if (StringUtils2.isEmpty(item.id)) {
                        names.add(item.name);
                    } else {
                        ids.add(item.id);
                    }
                    namesDisplay.append(item.name).append(",");

                    PersonalProfileResponse.TagBean tagBean = new PersonalProfileResponse.TagBean();
                    tagBean.setId(item.id);
                    tagBean.setTagName(item.name);
                    tags.add(tagBean);
                }

                profile.setTagNames(names);
                profile.setTagId(ids);
                // deleteCharAt drops the trailing comma. The early return above guarantees at
                // least one item, so the builder is never empty here.
                updateField(LABEL_TYPE, namesDisplay.deleteCharAt(namesDisplay.length() - 1).toString());
            }
        });

        sportDialog.setListener(new EditMySportDialog.OnSportsSavedListener() {
            @Override
            public void onClick(List<PersonalProfileResponse.SportTypeBean> types) {
                // sportTypes is replaced in place, which keeps the preselection in showEditDialog
                // current. Names are joined with "、". types needs at least one entry for the
                // trailing-separator removal.
                sportTypes.clear();
                sportTypes.addAll(types);
                StringBuilder names = new StringBuilder();
                List<String> codes = new ArrayList<>();
                for (PersonalProfileResponse.SportTypeBean item : sportTypes) {
                    names.append(item.getComment()).append("、");
                    codes.add(item.getVal());
                }
                profile.setSportIds(codes);
                submitField(SPORT_TYPE, names.deleteCharAt(names.length() - 1).toString());
            }
        });
    }

    /**
     * Opens the editor that belongs to a row position. Text rows reuse an input dialog prefilled
     * with the current value and capped in length: nickname 10, occupation 8, signature 140.
     * Gender and emotional rows use freshly built bottom dialogs, and birthday uses a date picker.
     * City and figure start other activities whose replies arrive in onActivityResult. The sport
     * and label dialogs are preselected from sportTypes and tags. Positions without a case, such
     * as row 1, reach default and do nothing.
     */
    private void showEditDialog(int position) {
        switch (position) {
            case NICKNAME_TYPE:
                nicknameDialog.setTitle("昵称");
                nicknameDialog.setInputContentHint("请输入新昵称");
                nicknameDialog.setInputContentText(nickname);
                nicknameDialog.setInputContentMaxLength(10);
                nicknameDialog.setPositiveButtonText("保存");
                nicknameDialog.show(getSupportFragmentManager(), "edit_dialog");
                break;
            // showGenderDialog assigns genderDialog, so it has to run before show.
            case 2: {//性别
                showGenderDialog(position);
                genderDialog.show();
            }
            break;
            // A new picker is built on each open, with the row position passed through so the
            // chosen date is saved to row 3.
            case 3: {//生日
                showBirthdayPicker(getString(R.string.text_information_bir), position);
                if (datePicker != null) {
                    datePicker.show();
                }
            }
            break;
            // REQUEST_CITY doubles as the request code, which lets onActivityResult match the
            // reply.
            case REQUEST_CITY: {//城市
                Intent intent = new Intent(this, CityChooseActivity.class);
                startActivityForResult(intent, REQUEST_CITY);
            }
            break;
            case OCCUPATION_TYPE: //职业
                occupationDialog.setTitle("职业");
                occupationDialog.setInputContentHint("请输入职业名称");
                occupationDialog.setInputContentText(occupation);
                occupationDialog.setInputContentMaxLength(8);
                occupationDialog.setPositiveButtonText("保存");
                occupationDialog.show(getSupportFragmentManager(), "edit_dialog");
                break;
            // showProfessionDialog assigns professionDialog, listing emotionalNames, before it is
            // shown.
            case EMOTIONAL_TYPE: { //情感状态
                showProfessionDialog(position);
                professionDialog.show();
            }
            break;
            case SPORT_TYPE: {
                // Preselection is by each sport's val code. With no saved sports, setSelectedTypes
                // is not called.
                if (sportTypes != null && !sportTypes.isEmpty()) {
                    ArrayList<String> codes = new ArrayList<>();
                    for (PersonalProfileResponse.SportTypeBean item : sportTypes) {
                        codes.add(item.getVal());
                    }
                    sportDialog.setSelectedTypes(codes);
                }
                sportDialog.show(getSupportFragmentManager(), "sport_dialog");
            }
            break;
            case REQUEST_FIGURE: {//体型
                // The current bmiInfo goes out as the body extra. It can be null if the profile
                // had none. The reply is read in saveFigure.
                Intent intent = new Intent(this, MyFigureActivity.class);
                intent.putExtra("body", bmiInfo);
                startActivityForResult(intent, REQUEST_FIGURE);
            }
            break;
            case LABEL_TYPE: {//标签
                // Saved tags become LabelItems marked selected and keep their ids. A tag without
                // an id therefore stays id-less and is resubmitted by name.
                if (tags != null && !tags.isEmpty()) {
                    List<EditMyLabelDialog.LabelItem> selected = new ArrayList<>();
                    for (PersonalProfileResponse.TagBean item : tags) {
                        EditMyLabelDialog.LabelItem labelItem = new EditMyLabelDialog.LabelItem();
                        labelItem.id = item.getId();
                        labelItem.name = item.getTagName();
                        labelItem.selected = true;
                        selected.add(labelItem);
                    }
                    labelDialog.setSelectedLabels(selected);
                }
                labelDialog.show(getSupportFragmentManager(), "label_dialog");
            }
            break;
            case SIGN_TYPE: //签名
                signDialog.setTitle("个性签名");
                signDialog.setInputContentHint("请输入个性签名");
                signDialog.setInputContentText(personalSign);
                signDialog.setInputContentMaxLength(140);
                signDialog.setPositiveButtonText("保存");
                signDialog.show(getSupportFragmentManager(), "edit_dialog");
                break;
            default:

                break;
        }
    }

    /**
     * Wraps a pickerview builder in a TimePickerHelper. The builder's select callback forwards the
     * picked date and row position to saveBirthday. Showing the picker is left to the caller.
     */
    private void showBirthdayPicker(String title, int position) {
        com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(this,
                new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                saveBirthday(date, position);
            }
        });
        datePicker = new TimePickerHelper(this, builder, title, 0);
    }

    private void saveBirthday(Date date, int position) {
        // The display text uses yyyy/MM/dd, the same pattern bindProfile uses. The profile stores
        // epoch milliseconds from getTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        String timeStr = format.format(date);
        profile.setBirthday(date.getTime());
        updateField(position, timeStr);
    }

    /**
     * Builds, but does not show, a bottom dialog with man, women and cancel buttons. Man stores
     * gender 0 and women 1, which matches bindProfile showing women for 1 and man otherwise.
     * submitField maps the label back to the same numbers. Each button closes the dialog.
     */
    private void showGenderDialog(int position) {
        genderDialog = new BaseBottomDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.layout_botton_sex_dialog;
            }

            @Override
            public void initViews(View rootView) {
                TextView man = (TextView) rootView.findViewById(R.id.tv_man);
                TextView women = (TextView) rootView.findViewById(R.id.tv_women);
                TextView cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
                man.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        profile.setGender(0);

                        updateField(position, InformationActivity.this.getString(R.string.label_man));
                        genderDialog.cancel();
                    }
                });

                women.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        profile.setGender(1);

                        updateField(position, InformationActivity.this.getString(R.string.label_women));
                        genderDialog.cancel();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        genderDialog.cancel();
                    }
                });
            }
        };
    }

    /**
     * Single entry point for a row edit. It only forwards to submitField, which does the sending
     * and the display update.
     */
    private void updateField(int position, String displayVal) {
        submitField(position, displayVal);
    }

    /**
     * Builds, but does not show, a bottom dialog listing emotionalNames. A tap records the index
     * in selectedProfession, writes that name into the profile, submits it for row 6 and closes
     * the dialog. The no-selection button only closes it.
     */
    private void showProfessionDialog(int position) {
        professionDialog = new BaseBottomDialog(this) {
            @Override
            public int getLayoutId() {
                return R.layout.layout_botton_profession_dialog;
            }

            @Override
            public void initViews(View rootView) {
                TextView noProfession = (TextView) rootView.findViewById(R.id.tv_information_nopro);
                RecyclerViewCompat rlvSelect = (RecyclerViewCompat) rootView.findViewById(R.id.rl_information_selectpro);
                rlvSelect.setLayoutManager(new LinearLayoutManager(InformationActivity.this));
                final VenueFormAdapter professionAdapter = new VenueFormAdapter(InformationActivity.this, emotionalNames);
                rlvSelect.setAdapter(professionAdapter);
                rlvSelect.setOnItemClickListener(new RecyclerViewCompat.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position, long id) {
                        professionAdapter.setSelectedPosition(position);
                        selectedProfession = position;
                        professionAdapter.notifyDataSetChanged();
                        profile.setEmotional(emotionalNames.get(selectedProfession));
                        updateField(EMOTIONAL_TYPE, emotionalNames.get(selectedProfession));
                        professionDialog.cancel();
                    }
                });

                noProfession.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        professionDialog.cancel();
                    }
                });
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are applied, so a cancelled city or figure screen leaves the
        // profile untouched. The city comes from the name extra and goes to row 4.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CITY:
                if (resultCode == RESULT_OK) {
                    String city = data.getStringExtra("name");
                    profile.setCity(city);
                    updateField(4, city);
                }
                break;
            case REQUEST_FIGURE:
                if (resultCode == RESULT_OK) {
                    saveFigure(data);
                }
                break;
        }
    }

    /**
     * Reads mHeight, mWeight, figureform and bmi from the figure screen's reply into a new
     * BmiInfo, which replaces the profile's. The row text is built as in fillBmi: height 170,
     * weight 60 and figure X show as "170H - 60W X".
     */
    private void saveFigure(Intent data) {
        height = data.getStringExtra("mHeight");
        weight = data.getStringExtra("mWeight");
        figure = data.getStringExtra("figureform");
        String level = data.getStringExtra("bmi");
        bmiInfo = new PersonalProfileResponse.BmiInfo();
        bmiInfo.setFigure(figure);
        bmiInfo.setHeight("" + height);
        bmiInfo.setWeight("" + weight);
        bmiInfo.setBmi("" + level);
        profile.setBmiInfo(bmiInfo);
        updateField(8, height + "H - " + weight + "W " + figure);
    }

    /**
     * Zeroes completion and fetches the profile. On success, bindProfile fills the rows before the
     * loading indicator hides. On failure only the server message is shown, and profile stays
     * null.
     */
    private void loadProfile() {
        completion = 0;
        showLoading();
        // profileApi is created here and reused by loadEmotionals and submitField.
        profileApi = ApiClient.create(UserApi2.class);
        profileApi.getPersonalProfile().enqueue(new ApiCallback<PersonalProfileResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<PersonalProfileResponse>> apiCall, PersonalProfileResponse profile) {
                bindProfile(profile);
                hideLoading();
            }

            @Override
            protected void onFailure(Call<RespInfo<PersonalProfileResponse>> apiCall, int status, String code, String message) {
                hideLoading();
                showShortToast(message);
            }
        });
    }

    /**
     * Copies the fetched profile into the fields and the display rows. Each row is set only when
     * its value is present, so an absent value keeps the empty string from initView. Null
     * sportTypes and tags are replaced with empty lists so the save listeners can clear and refill
     * them. After the rows are filled, completion is counted and the adapter refreshed.
     */
    private void bindProfile(PersonalProfileResponse profile) {
        this.profile = profile;
        this.nickname = profile.getNickName();
        String city = profile.getCity();
        int gender = profile.getGender();
        occupation = profile.getOccupation();
        String emotional = profile.getEmotional();
        sportTypes = profile.getSportTypeList();
        if (sportTypes == null) {
            sportTypes = new ArrayList<>();
        }
        tags = profile.getTagList();
        if (tags == null) {
            tags = new ArrayList<>();
        }
        bmiInfo = profile.getBmiInfo();
        personalSign = profile.getPersonalSign();
        Long birthday = profile.getBirthday();
        String mobilePhone = profile.getMobilePhone() + "";

        if (!StringUtils2.isEmpty(nickname)) {
            displayValues.set(NICKNAME_TYPE, nickname);
        }

        if (!StringUtils2.isEmpty(mobilePhone)) {
            displayValues.set(1, mobilePhone);
        }

        if (!(gender + "").equals("null")) {
            // Gender 1 shows the women label, any other value the man label.
            if (gender == 1) {
                displayValues.set(2, getString(R.string.label_women));
            } else {
                displayValues.set(2, getString(R.string.label_man));
            }
        }
        // Birthday is epoch milliseconds, formatted yyyy/MM/dd as in saveBirthday.
        if (birthday != null) {
            displayValues.set(3, DateUtil.format(birthday, "yyyy/MM/dd"));
        }

        if (!StringUtils2.isEmpty(city)) {
            displayValues.set(4, city);
        }

        if (!StringUtils2.isEmpty(occupation)) {
            displayValues.set(OCCUPATION_TYPE, occupation);
        }

        if (!StringUtils2.isEmpty(emotional)) {
            displayValues.set(EMOTIONAL_TYPE, emotional);
        }
        if (!StringUtils2.isEmpty(personalSign)) {
            displayValues.set(SIGN_TYPE, personalSign);
        }

        // Sport names are joined with "、" and the trailing one is cut. For example, sports named P
        // and Q show as "P、Q".
        if (sportTypes != null && !sportTypes.isEmpty()) {
            StringBuilder sports = new StringBuilder();
            for (PersonalProfileResponse.SportTypeBean item : sportTypes) {
                sports.append(item.getComment()).append("、");
            }
            displayValues.set(SPORT_TYPE, sports.deleteCharAt(sports.length() - 1).toString());
        }
        fillTags(tags);
        fillBmi(bmiInfo);

        updateCompletion();
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins tag names with commas into row 9 and removes the final comma. An empty or null list
     * leaves the row as it was.
     */
    private void fillTags(List<PersonalProfileResponse.TagBean> tags) {
        if (tags != null && !tags.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (PersonalProfileResponse.TagBean item : tags) {
                builder.append(item.getTagName()).append(",");
            }
            displayValues.set(LABEL_TYPE, builder.deleteCharAt(builder.length() - 1).toString());
        }
    }

    /**
     * Row 8 becomes height + "H - " + weight + "W " + figure. With no BmiInfo, the row and the
     * three fields keep their earlier values.
     */
    private void fillBmi(PersonalProfileResponse.BmiInfo bmiInfo) {
        if (bmiInfo != null) {
            height = bmiInfo.getHeight() + "";
            weight = bmiInfo.getWeight() + "";
            figure = bmiInfo.getFigure();
            displayValues.set(REQUEST_FIGURE, height + "H - " + weight + "W " + figure);
        }
    }

    /**
     * Sends the whole profile, which the caller has already edited. Only after the server accepts
     * it does this write displayVal into the row, refresh the list and recount completion.
     * Completion is zeroed first because updateCompletion adds to it.
     */
    private void submitField(int position, String displayVal) {
        completion = 0;
        showLoading("");
        profileApi.updatePersonalProfile(profile).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> apiCall, String s) {
                displayValues.set(position, displayVal);
                adapter.notifyDataSetChanged();
                updateCompletion();
                // Side effects then depend on the row. Nickname, gender and signature are also
                // written to the cached user info. Rows 5 to 9 post the character event and
                // birthday posts both events. The other rows post the details event.
                switch (position) {
                    case NICKNAME_TYPE:
                        userInfo.nickname = displayVal;
                        PreferenceHelper.setUserInfo(InformationActivity.this, userInfo);
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS));
                        break;
                    case 3:
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS));
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS_CHARACTER));
                        break;
                    case 2://性别
                        // Gender is turned back into a number by comparing with the man label: man
                        // is 0, anything else 1.
                        int gender = displayVal.equals(InformationActivity.this.getString(R.string.label_man)) ? 0 : 1;
                        userInfo.gender = gender;
                        PreferenceHelper.setUserInfo(InformationActivity.this, userInfo);
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS));
                        break;
                    case 4://城市
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS));
                        break;
                    case OCCUPATION_TYPE:
                    case EMOTIONAL_TYPE:
                    case SPORT_TYPE:
                    case REQUEST_FIGURE:
                    case LABEL_TYPE:// 标签
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS_CHARACTER));
                        break;
                    case SIGN_TYPE:
                        userInfo.personalSign = displayVal;
                        PreferenceHelper.setUserInfo(InformationActivity.this, userInfo);
                        EventBusHelper.postSticky(new ActionEvent(EventType.UPDATE_MYDATILS));
                        break;
                }
                // Posted after every successful save, whatever the row.
                EventBusHelper.postSticky(new ActionEvent(EventType.INTEGRAL_TACKLIST_UPDATE));
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> apiCall, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Hides the loading indicator opened at the start of submitField.
                hideLoading();
            }
        });
    }

    /**
     * Adds 10 for each non-null, non-empty row and shows the sum minus 10 as the percentage. With
     * all eleven rows filled the sum is 110, shown as 100%. With seven filled it is 70, shown as
     * 60%. Callers reset completion to 0 first.
     */
    private void updateCompletion() {
        for (int i = 0; i < displayValues.size(); i++) {
            if (displayValues.get(i) != null && displayValues.get(i).length() > 0) {
                completion = completion + 10;
            }
        }
        tvInformationCondition.setText(getString(R.string.text_information_conditionone, (completion - 10) + "%")
                + getString(R.string.text_information_conditiontwo, "100%"));
    }

    /**
     * Fetches emotional state names and appends them to emotionalNames. Nothing here clears the
     * list first. It needs the profileApi created by loadProfile.
     */
    private void loadEmotionals() {
        profileApi.getEmotionalList().enqueue(new ApiCallback<List<EmotionalResponse>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<EmotionalResponse>>> apiCall, List<EmotionalResponse> emotionalResponses) {
                if (emotionalResponses != null) {
                    for (EmotionalResponse resp : emotionalResponses) {
                        emotionalNames.add(resp.getName());
                    }
                }
            }

            @Override
            protected void onFailure(Call<RespInfo<List<EmotionalResponse>>> apiCall, int status, String code, String message) {
                showShortToast(message);
            }
        });
    }
}
