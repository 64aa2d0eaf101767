/*
 * Shows a dialog that lists the sport types fetched from the server and lets the user tick at most
 * three, starting from ids passed in through setSelectedTypes. initData builds an empty shared
 * list and its adapter and wires row taps that toggle entries in that list. It then starts the
 * fetch, which refills the list and marks each type whose id was passed in. The counter shows
 * selected/3 after every change. Save hands the ticked rows to the listener as SportTypeBean
 * entries and closes the dialog; cancel only closes it.
 */
package com.caltatia.venue.customer.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.mine.My.PersonalProfileResponse;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.data.api.UserApi2;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑自己运动项目dialog。
 */

public class EditMySportDialog extends BaseDialogFragment2 {

    /**
     * Built in onCreate from the host activity and used by the adapter when it inflates rows.
     */
    private LayoutInflater inflater;
    /**
     * One list is shared with the adapter, which reads it directly. It is only cleared and
     * refilled, never replaced, so the adapter keeps seeing the current rows.
     */
    private List<SportItem> sports;
    private OnSportsSavedListener listener;
    private UserApi2 sportApi;
    /**
     * Ids passed in at creation, used only to mark the first selection; taps do not update this
     * list.
     */
    private ArrayList<String> selectedTypes;

    private SportsAdapter adapter;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stored as an argument under "types" rather than in a field; initData reads it back from
     * there, so call this before the dialog is shown.
     */
    public void setSelectedTypes(ArrayList<String> selectedTypes) {
        setStringListArg("types", selectedTypes);
    }

    public void setListener(OnSportsSavedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_my_sport;
    }

    @Override
    public int getTheme() {
        return R.style.custom_input_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(activity);
        sportApi = ApiClient.create(UserApi2.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if setSelectedTypes was never called; the checks below and the counter line handle
        // that case.
        selectedTypes = getStringListArg("types");
        sports = new ArrayList<>();
        adapter = new SportsAdapter(sports);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Toggles the tapped row. Unticking always succeeds; ticking is refused with a toast when
        // three rows are already selected.
        adapter.setOnItemClickListener(position -> {
            SportItem sport = sports.get(position);
            // Example: with rows A, B and C ticked, a tap on D counts 3, shows the toast and
            // leaves D unticked. A tap on B instead unticks it, and the counter drops to 2/3.
            if (sport.selected) {
                sport.selected = false;
            } else {
                // 选中操作，最多可以选3个
                if (adapter.getSelectedCount() >= 3) {// 注意，此处需要在设置selected=true之前判断！
                    ToastUtils2.show(activity, "最多只能选择三项");
                } else {
                    sport.selected = true;
                }
            }
            // Writes back the same object, so the list contents are unchanged; the notify call
            // below is what redraws the row's icon.
            sports.set(position, sport);
            adapter.notifyItemChanged(position);
            // Recomputed from the list after every tap, including a refused one.
            tvCount.setText(adapter.getSelectedCount() + "/" + 3);
        });
        // Shows the passed-in count until the fetch returns. The count can change then if some
        // passed id matches no fetched type.
        tvCount.setText((selectedTypes == null ? 0 : selectedTypes.size()) + "/" + 3);
        // Started last because its callback fills the shared list and notifies the adapter, so
        // both must already exist.
        ensureArguments();
    }

    private void ensureArguments() {
        // Fetches every sport type. The request is tied to the dialog's lifecycle so its result is
        // not delivered after the dialog ends, and it passes through the app's response
        // transformer before onSuccess.
        sportApi.getAllSportTypes()
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<List<SportTypeResponse>>() {
                    @Override
                    public void onSuccess(@javax.annotation.Nullable List<SportTypeResponse> response) {
                        // A null or empty reply leaves the list and counter as they were, which on
                        // the first load means an empty list.
                        if (response != null && !response.isEmpty()) {
                            // Cleared first so a repeat fetch replaces the rows instead of
                            // appending to them.
                            sports.clear();
                            for (SportTypeResponse sportTypeResponse : response) {
                                SportItem sportItem = new SportItem();
                                sportItem.id = sportTypeResponse.getId();
                                sportItem.name = sportTypeResponse.getName();
                                if (selectedTypes != null && !selectedTypes.isEmpty()) {
                                    // Exact string match against each passed id; the first match
                                    // ends the scan.
                                    for (String temp : selectedTypes) {
                                        if (temp.equals(sportTypeResponse.getId())) {
                                            sportItem.selected = true;
                                            break;
                                        }
                                    }
                                }
                                sports.add(sportItem);
                            }
                            adapter.notifyDataSetChanged();
                            // Counts only the matched rows. If more than three passed ids match,
                            // all of them stay ticked and the counter reads above 3; new ticks are
                            // then refused until enough rows are cleared.
                            tvCount.setText(adapter.getSelectedCount() + "/" + 3);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        // Closes without calling the listener; dismissAllowingStateLoss avoids the exception a
        // plain dismiss throws after the host's state is saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_save)
    void onSaveClick() {
        // With nothing ticked, a toast is shown and the dialog stays open.
        if (adapter.getSelectedCount() == 0) {
            ToastUtils2.show(activity, "请选择喜欢的运动");
        } else {
            // With no listener set, a valid save neither reports the selection nor closes the
            // dialog.
            if (listener != null) {
                // Builds one bean per ticked row in list order, with the sport id as val and its
                // name as comment.
                List<PersonalProfileResponse.SportTypeBean> selectedTypes = new ArrayList<>();
                for (SportItem sport : sports) {
                    if (sport.selected) {
                        PersonalProfileResponse.SportTypeBean response = new PersonalProfileResponse.SportTypeBean();
                        response.setVal(sport.id);
                        response.setComment(sport.name);
                        selectedTypes.add(response);
                    }
                }
                // Called before the dismiss, so the listener runs while the dialog is still
                // attached.
                listener.onClick(selectedTypes);
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Row model; after loading, the dialog changes only selected.
     */
    private class SportItem {
        public String id;
        public String name;
        public boolean selected;
    }

    /**
     * Keeps no copy of the list it is given, so a change to that list shows after a notify call.
     */
    class SportsAdapter extends RecyclerView.Adapter {

        class SportViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.tv_name)
            TextView tvName;

            SportViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        private List<SportItem> items;
        private EditMySportDialog.OnItemClickListener onItemClickListener;

        SportsAdapter(List<SportItem> items) {
            this.items = items;
        }

        public void setOnItemClickListener(EditMySportDialog.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public SportItem getItem(int position) {
            return items.get(position);
        }

        /**
         * Walks the whole list on each call; with no items it returns 0.
         */
        int getSelectedCount() {
            int count = 0;
            if (items != null && !items.isEmpty()) {
                for (SportItem sport : items) {
                    if (sport.selected) {
                        count++;
                    }
                }
            }
            return count;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SportViewHolder(inflater.inflate(R.layout.item_my_sport, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SportItem item = items.get(position);
            SportViewHolder viewHolder = (SportViewHolder) holder;
            // Only the icon shows whether the row is ticked.
            if (item.selected) {
                viewHolder.ivIcon.setImageResource(R.mipmap.xuanz);
            } else {
                viewHolder.ivIcon.setImageResource(R.mipmap.weixuan);
            }
            viewHolder.tvName.setText(item.name);
            // A new listener is set on each bind. The position is read at tap time, so the index
            // matches the row's current place.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            });
        }

    }

    /**
     * Row-tap callback from the adapter to the dialog, carrying the adapter position.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the ticked sports when a save succeeds.
     */
    public interface OnSportsSavedListener {
        void onClick(List<PersonalProfileResponse.SportTypeBean> selectedTypes);
    }

}
