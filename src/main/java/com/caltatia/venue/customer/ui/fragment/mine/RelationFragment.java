package com.caltatia.venue.customer.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseFragment;
import com.caltatia.venue.customer.bean.response.mine.My.RelationResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.adapter.mine.my.RelationAdapter;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.widget.RecyclerViewCompat;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的关系页
 */
public class RelationFragment extends BaseFragment {

    @BindView(R.id.rl_relation)
    RecyclerViewCompat rlRelation;
    @BindView(R.id.sfl_relation)
    SwipeRefreshLayout sflRelation;
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;
    private List<RelationResponse.ResultBean> relations;
    private UserApi2 relationApi;
    private RelationAdapter relationAdapter;
    /**
     * False while the list reloads. Child clicks are ignored during that time because their
     * positions would point into a list being cleared and refilled.
     */
    private boolean actionEnabled = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_relation;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        relations = new ArrayList<>();
        sflRelation.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_f7525a));
        relationApi = ApiClient.create(UserApi2.class);
        // The adapter shares this list, so the list is always changed in place and never
        // reassigned.
        relationAdapter = new RelationAdapter(getActivity(), relations);
        rlRelation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlRelation.setAdapter(relationAdapter);
        loadRelations();
    }

    @Override
    protected void initListener() {
        sflRelation.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadRelations appends, so the list is emptied first. Without this, a refresh
                // would duplicate every row.
                actionEnabled = false;
                if (relations != null) {
                    relations.removeAll(relations);
                }
                loadRelations();
            }
        });

        relationAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {
                if (!actionEnabled)
                    return;
                switch (childView.getId()) {
                    case R.id.iv_relation_yes:
                        // Action 1 accepts a pending relation and action 2 refuses it.
                        handleRequest(1, relations.get(position).getId(), position);
                        break;
                    case R.id.iv_relation_no:
                        handleRequest(2, relations.get(position).getId(), position);
                        break;
                    case R.id.btn_relation_delete:
                        // relationType is sent in its string form.
                        deleteRelation(relations.get(position).getAccount(), relations.get(position).getRelationType() + "", position);
                        break;
                }
            }
        });

        rlRelation.setOnItemClickListener(new RecyclerViewCompat.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // Opens the tapped user's detail page, passing the account under the "account"
                // key.
                openActivity(MyDetailActivity.class, "account", relations.get(position).getAccount());
            }
        });
    }


    public void loadRelations() {

        relationApi.getRelations().enqueue(new ApiCallback<RelationResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<RelationResponse>> call, RelationResponse t) {
                // A null or empty result adds nothing, but the refresh still ends and actions are
                // re-enabled.
                if (t != null && t.getResult() != null && t.getResult().size() > 0) {
                    relations.addAll(t.getResult());
                    relationAdapter.notifyDataSetChanged();
                }
                updateProgressState();
                sflRelation.setRefreshing(false);
                actionEnabled = true;
            }

            @Override
            protected void onFailure(Call<RespInfo<RelationResponse>> call, int returnCode, String resultCode, String msg) {
                showShortToast(msg);
                // Retry from the error view reloads and appends to the list as it currently
                // stands.
                pfl.showError(msg, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRelations();
                    }
                });
                sflRelation.setRefreshing(false);
            }
        });
    }

    //pfl更新
    private void updateProgressState() {
        // A null or empty list shows the empty state. Any rows show the content.
        if (relations == null || relations.size() == 0) {
            pfl.showEmpty();
        } else {
        pfl.showContent(); }
    }


    private void handleRequest(final int action, String id, final int position) {
        relationApi.confirmRelation(action, id)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String t) {
                        // Accepting keeps the row and marks it status 1. Refusing removes the row
                        // and may switch to the empty state.
                        if (action == 1) {
                            relations.get(position).setStatus(1);
                            showShortToast(getString(R.string.text_eachother_agree));
                        } else if (action == 2) {
                            relations.remove(position);
                            showShortToast(getString(R.string.text_eachother_refuse));
                            updateProgressState();
                        }
                        relationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int returnCode, String resultCode, String msg) {
                        showShortToast(msg);
                    }
                });
    }

    private void deleteRelation(String account, String relationType, final int position) {
        relationApi.removeRelation(account, relationType)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String t) {
                        // Uses the position captured when the button was clicked.
                        relations.remove(position);
                        relationAdapter.notifyDataSetChanged();
                        // After the last row is removed, the list reloads with actions disabled
                        // until the reload returns.
                        if (relations == null || relations.size() == 0) {
                            actionEnabled = false;
                            loadRelations();
                        }
                        showShortToast(getString(R.string.text_eachother_relationcancel_success));
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int returnCode, String resultCode, String msg) {
                        showShortToast(msg);
                    }
                });
    }

}
