/*
 * Shows an activity's sign-up details as a list: a name row first, a tip row last, and one row per
 * title from items in between. getItemViewType maps each position to one of four row kinds by its
 * place and its title text. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it, taking values from infoValues keyed by the same title. The activity name and both
 * click listeners are fields read at bind or click time. They should therefore be set before the
 * list is shown, or be followed by a refresh.
 */
package com.caltatia.venue.customer.ui.adapter.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltatia.venue.customer.R;
import com.alnovex.app.library.util.ResourceUtils;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

public class ActivityJoinInfoAdapter extends RecyclerView.Adapter {

    /**
     * These values are kept apart from 0, which super.getItemViewType returns and which this
     * adapter uses for plain detail rows.
     */
    private static final int TYPE_NAME = 10;
    private static final int TYPE_GROUP_TITLE = 11;
    private static final int TYPE_TIP = 12;
    private Context context;
    /**
     * Row titles in display order. Position p shows items.get(p - 1), since position 0 is the name
     * row.
     */
    private List<String> items;
    /**
     * Value text for each detail row, looked up by the row's title. A title with no entry shows an
     * empty value.
     */
    private ConcurrentMap<String, String> infoValues;
    private final LayoutInflater inflater;
    private OnMapClickListener addressClickListener;
    private OnNoticeClickListener tipClickListener;
    private String activityName;

    public ActivityJoinInfoAdapter(Context context, List<String> items,
                                   ConcurrentMap<String, String> infoValues) {
        this.context = context;
        this.items = items;
        this.infoValues = infoValues;
        inflater = LayoutInflater.from(context);
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAddressClickListener(OnMapClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    public void setTipClickListener(OnNoticeClickListener tipClickListener) {
        this.tipClickListener = tipClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three items: the count is 5. Position 0 is the name row, position 4 is the
        // tip row, and positions 1 to 3 read items[0] to items[2]. Among those, the three section
        // titles become group rows and every other title becomes a detail row.
        if (position == 0) {
            return TYPE_NAME;
        }
        if (position == getItemCount() - 1) {
            return TYPE_TIP;
        }
        String title = items.get(position - 1);
        if ("报名信息".equals(title) || "活动信息".equals(title) || "活动奖励".equals(title)) {
            return TYPE_GROUP_TITLE;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NAME) {
            return new NameViewHolder(inflater.inflate(R.layout.item_activity_join_info_name, parent, false));
        }
        if (viewType == TYPE_GROUP_TITLE) {
            return new GroupTitleViewHolder(inflater.inflate(R.layout.item_activity_join_info_group_title, parent, false));
        }
        if (viewType == TYPE_TIP) {
            return new TipViewHolder(inflater.inflate(R.layout.item_activity_join_info_readme, parent, false));
        }
        return new ChildInfoViewHolder(inflater.inflate(R.layout.item_activity_join_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        // The type is recomputed from the position instead of being read from the holder, so it
        // must agree with the holder onCreateViewHolder built for that type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_NAME) {
            NameViewHolder holder = (NameViewHolder) baseViewHolder;
            holder.tvName.setText(activityName);
        } else if (itemViewType == TYPE_TIP) {
            TipViewHolder holder = (TipViewHolder) baseViewHolder;
            holder.tvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipClickListener != null) {
                        tipClickListener.onClick();
                    }
                }
            });
        } else {
            String title = items.get(position - 1);
            if (itemViewType == TYPE_GROUP_TITLE) {
                GroupTitleViewHolder holder = (GroupTitleViewHolder) baseViewHolder;
                holder.tvTitle.setText(title);
                // Height is fixed at the dp_50 dimension. The top margin ends up as dp_10 for
                // '活动信息' and '活动奖励', and as 0 for '报名信息'.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_50));
                layoutParams.topMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10);
                if ("活动信息".equals(title) || "活动奖励".equals(title)) {
                    layoutParams.topMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_10);
                } else {
                    layoutParams.topMargin = 0;
                }
                holder.tvTitle.setLayoutParams(layoutParams);
                // The '活动信息' group row removes its title entirely and keeps the line's space
                // empty. The other group titles show their text and remove the line.
                if ("活动信息".equals(title)) {
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.tv_line.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tv_line.setVisibility(View.GONE);

                }

            } else {
                ChildInfoViewHolder holder = (ChildInfoViewHolder) baseViewHolder;
                holder.tvTitle.setText(title);
                holder.tvValue.setText(infoValues.get(title));
                // Only the '活动地址' row shows the divider and the location icon. Both the icon and
                // the value text forward clicks to the address listener.
                if ("活动地址".equals(title)) {
                    holder.line.setVisibility(View.VISIBLE);
                    holder.ivLocation.setVisibility(View.VISIBLE);
                    holder.ivLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addressClickListener != null) {
                                addressClickListener.onClick();
                            }
                        }
                    });
                    holder.tvValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (addressClickListener != null) {
                                addressClickListener.onClick();
                            }
                        }
                    });
                } else {
                    // A recycled holder may have served the address row before, so the extras are
                    // hidden and the value click is removed here.
                    holder.line.setVisibility(View.GONE);
                    holder.ivLocation.setVisibility(View.GONE);
                    holder.tvValue.setOnClickListener(null);
                }

                // Colour is set in both branches for the same reason: a reused holder would
                // otherwise keep the fee row's highlight.
                if ("报名费".equals(title)) {
                    holder.tvValue.setTextColor(Color.parseColor("#FF530F"));
                } else {
                    holder.tvValue.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows, name and tip, wrap the titles. A null list gives no rows at all, while
        // an empty list still gives the name and tip rows.
        return items == null ? 0 : items.size() + 1 + 1;
    }

    class NameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        NameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class GroupTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_line)
        TextView tv_line;

        GroupTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ChildInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_location)
        ImageView ivLocation;

        ChildInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TipViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip)
        TextView tvTip;

        TipViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMapClickListener {
        void onClick();
    }

    public interface OnNoticeClickListener {
        void onClick();
    }
}
