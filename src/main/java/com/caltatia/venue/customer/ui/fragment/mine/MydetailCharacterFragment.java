/*
 * Loads a personality profile for an account and fills in birthday, occupation, emotional status,
 * sports and a horizontal list of tag labels. newInstance stores the arguments as strings, and
 * initView reads them back before the request is made, because loadCharacter needs account. The
 * enqueued request hands its result to bindCharacter, which sets the text views and passes the
 * lists to showTags and showSports. The profile is fetched again when an ActionEvent of either
 * character-update type arrives.
 */
package com.caltatia.venue.customer.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.bean.response.mine.My.CharacterResponse;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.adapter.mine.my.InformationLabelAdapter;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.GridSpacingItemDecoration;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.util.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import org.greenrobot.eventbus.Subscribe;

public class MydetailCharacterFragment extends ArgumentFragment {

    @BindView(R.id.tv_mydetailscharacter_data)
    TextView tvMydetailscharacterData;
    @BindView(R.id.tv_mydetailscharacter_birthday)
    TextView tvMydetailscharacterBirthday;
    @BindView(R.id.tv_mydetailscharacter_profession)
    TextView tvMydetailscharacterProfession;
    @BindView(R.id.tv_mydetailscharacter_feeling)
    TextView tvMydetailscharacterFeeling;
    @BindView(R.id.rl_mydetailscharacter_label)
    RecyclerViewCompat rlMydetailscharacterLabel;
    private String account;
    private String isMy;
    private String myImage;
    /**
     * The list instance handed to labelAdapter; showTags refills it in place.
     */
    private List<String> tagNames;

    private InformationLabelAdapter labelAdapter;
    public static final String ARG_ACCOUNT = "account";
    public static final String ARG_MY_IMAGE = "MyImage";
    public static final String ARG_IS_MY = "ismy";
    /**
     * String resources for sport ids, indexed from zero while the ids start at one: id "1" maps to
     * the first entry and id "11" to the last of the eleven.
     */
    private int[] SPORT_NAME_IDS = {R.string.text_zuqiu, R.string.text_lanqiu, R.string.text_yumaoqiu,
            R.string.text_wangqiu, R.string.text_pingpangqiu, R.string.text_paobu, R.string.text_qixing, R.string.text_tubu,
            R.string.text_youyong, R.string.text_yujia, R.string.text_jianshen};

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mydetail_character;
    }

    /**
     * isMy is turned into a string by concatenation, so 1 becomes "1" and a null Integer becomes
     * "null".
     */
    public static MydetailCharacterFragment newInstance(String account, String myImage,Integer isMy) {
        MydetailCharacterFragment fragment = new MydetailCharacterFragment();
        fragment.setString(ARG_ACCOUNT, account);
        fragment.setString(ARG_MY_IMAGE, myImage);
        fragment.setString(ARG_IS_MY,""+isMy);
        return fragment;
    }
    /**
     * readArguments in initView assigns isMy from the arguments, which replaces any value set here
     * earlier.
     */
    public void setIsMy(Integer isMy){
        this.isMy=""+isMy;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        readArguments();
        // No request is made for an empty or missing account, so the views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(account))
            loadCharacter(account);
        // Creates tagNames and labelAdapter, which showTags needs when the profile arrives.
        initLabelList();
    }

    private void readArguments() {
        isMy = getString2(ARG_IS_MY);
        account = getString2(ARG_ACCOUNT);
        myImage = getString2(ARG_MY_IMAGE);
    }

    private void initLabelList() {
        tagNames = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlMydetailscharacterLabel.addItemDecoration(new GridSpacingItemDecoration(getActivity(), R.dimen.dp_10));
        rlMydetailscharacterLabel.setLayoutManager(layoutManager);
        labelAdapter = new InformationLabelAdapter(getActivity(), tagNames);
        rlMydetailscharacterLabel.setAdapter(labelAdapter);
    }

    /**
     * The failure callback is empty, so on an error the views keep whatever they showed before.
     */
    private void loadCharacter(String account) {
        ApiClient.create(UserApi2.class)
                .getPersonality(account)
                .enqueue(new ApiCallback<CharacterResponse>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<CharacterResponse>> call, CharacterResponse t) {
                        bindCharacter(t);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<CharacterResponse>> call, int returnCode, String resultCode, String msg) {

                    }
                });
    }

    /**
     * Each text view is only updated when the response has a value, so a missing field keeps the
     * previous text.
     */
    private void bindCharacter(CharacterResponse response) {

        String occupation = response.getOccupation();
        String emotional = response.getEmotional();
        List<String> sportIds = response.getSportIds();
        List<String> tagNames = response.getTagNames();
        response.getBmiInfo();
        response.getMaster();
        response.getApprentice();
        response.getCp();
        response.getConstellation();
        Long birthday = response.getBirthday();
        if (birthday != null) {
            // Birthday is epoch milliseconds, shown as month and day in the device's default time
            // zone; for example, a March 5 birthday shows "03-05".
            String format = new SimpleDateFormat("MM-dd").format(new Date(birthday));
            tvMydetailscharacterBirthday.setText(format);
        }
        if (!StringUtils2.isEmpty(occupation)) {
            tvMydetailscharacterProfession.setText(occupation);
        }
        if (!StringUtils2.isEmpty(emotional)) {
            tvMydetailscharacterFeeling.setText(emotional);
        }
        showTags(tagNames);
        showSports(sportIds);
    }



    /**
     * Joins the names of all sport ids with commas: ids ["2","5"] give the second and fifth
     * resource strings as "second,fifth". A null or empty list leaves the text view unchanged.
     */
    private void showSports(List<String> sportIds) {
        if (sportIds != null && sportIds.size() > 0) {
            String sport = getString(SPORT_NAME_IDS[Integer.parseInt(sportIds.get(0)) - 1]);
            if (sportIds.size() > 1)
                for (int i = 1; i < sportIds.size(); i++) {
                    sport += "," + getString(SPORT_NAME_IDS[Integer.parseInt(sportIds.get(i)) - 1]);
                }
            tvMydetailscharacterData.setText(sport);
        }

    }

    /**
     * Empties the tagNames field list and copies tagNames1 into it, so a null argument leaves the
     * label list empty; the adapter is then told to redraw.
     */
    private void showTags(List<String> tagNames1) {
        if (tagNames != null) {
            tagNames.removeAll(tagNames);
        }
        for (int i = 0; tagNames1 != null && i < tagNames1.size(); i++) {
            String tagName = tagNames1.get(i);
            tagNames.add(tagName);
        }
        labelAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches again with the account read in initView when either update event type is received.
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.UPDATE_MYDATILS_CHARACTER||event.source==EventType.UPDATE_MYDATILS_CHARACTER_TOINTEGRAL) {
            loadCharacter(account);
        }
    }
}
