/*
 * Fills chat message rows. For each message it picks the avatar side by whether the message is the
 * user's own, and leaves the message body to Message2.showMessage. Own avatars come from the
 * stored user info. Other senders' profiles are read from an in-memory cache and, on a miss,
 * fetched through the IM SDK's friendship manager. The fetch is asynchronous and rows are
 * recycled, so each row's name view is tagged with the sender id, and a late result only updates
 * the row still showing that sender. Group conversations also show the sender's nickname.
 */
package com.caltatia.venue.customer.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.im.model.Message2;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.util.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会话界面列表
 */
public class ChatAdapter extends ArrayAdapter<Message2> {

    private final String TAG = "ChatAdapter";

    /**
     * Profiles keyed by sender id and kept for the adapter's lifetime. Entries are only added,
     * never removed.
     */
    private HashMap<String, TIMUserProfile> userProfileCache = new HashMap<String, TIMUserProfile>();
    private int layoutResId;

    /**
     * holder and currentView are fields, reassigned at the start of every getView call to the row
     * being bound.
     */
    private ViewHolder holder;
    private View currentView;
    /**
     * Decides whether nicknames are shown, which happens only for Group conversations.
     */
    private TIMConversationType conversationType;


    public ChatAdapter(Context context, int resource,
                       List<Message2> objects, TIMConversationType conversationType) {

        super(context, resource, objects);
        layoutResId = resource;
        this.conversationType = conversationType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows carry their ViewHolder as the view tag. New rows are inflated, their
        // subviews looked up once and the bubble backgrounds set at creation.
        if (convertView != null) {
            currentView = convertView;
            holder = (ViewHolder) currentView.getTag();
        } else {
            currentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.leftMessage = (RelativeLayout) currentView.findViewById(R.id.leftMessage);
            holder.rightMessage = (RelativeLayout) currentView.findViewById(R.id.rightMessage);
            holder.leftPanel = (RelativeLayout) currentView.findViewById(R.id.leftPanel);
            holder.rightPanel = (RelativeLayout) currentView.findViewById(R.id.rightPanel);
            holder.sendingProgress = (ProgressBar) currentView.findViewById(R.id.sending);
            holder.sendErrorIcon = (ImageView) currentView.findViewById(R.id.sendError);
            holder.rightDescription = (TextView) currentView.findViewById(R.id.rightDesc);
            holder.systemMessageText = (TextView) currentView.findViewById(R.id.systemMessage);
            holder.rightMessage.setBackgroundResource(R.drawable.common_bj_hbj);
            holder.leftMessage.setBackgroundResource(R.drawable.common_bj_lbj);
            holder.leftAvatar = (CircleImageView) currentView.findViewById(R.id.leftAvatar);
            holder.rightAvatar = (CircleImageView) currentView.findViewById(R.id.rightAvatar);
            holder.groupNameText = (TextView) currentView.findViewById(R.id.tv_chat_group_name);
            currentView.setTag(holder);
        }

        // A position past the data returns the row without filling it.
        if (position < getCount()) {
            Message2 message = getItem(position);
            if (message.isSelf()) {
                // Own messages use the logged-in user's photo URL for the right avatar. Other
                // messages go through the profile cache for the left avatar and name.
                loadAvatar(PreferenceHelper.getUserInfo(getContext()).photoUrl, holder.rightAvatar);
            } else {
                loadSenderInfo(message, holder.leftAvatar, holder.groupNameText);
            }
            message.showMessage(holder, getContext());
        }
        return currentView;
    }


    private void loadSenderInfo(Message2 message, final ImageView avatar, final TextView nameText) {
        final String userId = message.getSender();
        // The tag is stored under the name view's own id as key, so a callback for an earlier
        // sender can tell that the row has since been reused.
        nameText.setTag(R.id.tv_chat_group_name, userId);
        if (userProfileCache.containsKey(userId)) {
            TIMUserProfile userProfile = userProfileCache.get(userId);

            if (!userProfileCache.containsKey(userId)) {
                userProfileCache.put(userId, userProfile);
            }

            loadAvatar(userProfile.getFaceUrl(), avatar);
            if (conversationType == TIMConversationType.Group) {
                nameText.setText(userProfile.getNickName());
            }

        } else {
            // On a cache miss, this requests only this one user's profile. The callback runs
            // later, possibly after the row has been bound to another message.
            List<String> list = new ArrayList<String>();
            list.add(userId);
            TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The result is cast to a profile list, matching the list of user ids sent in
                    // the request.
                    handleProfiles((List<TIMUserProfile>) data);
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.e(TAG, "getUsersProfile failed: " + code + " " + desc);
                }

                public void handleProfiles(List<TIMUserProfile> profiles) {
                    Logger.e(TAG, "getUsersProfile succ");
                    // Only the first profile is used because exactly one id was requested. A null
                    // or empty result changes nothing.
                    if (profiles != null && profiles.size() > 0) {
                        TIMUserProfile userProfile = profiles.get(0);
                        // The profile is cached even if the row has moved on, so the next bind of
                        // this sender is served from the cache without a request.
                        if (!userProfileCache.containsKey(userId)) {
                            userProfileCache.put(userId, userProfile);
                        }
                        // Stops here when the row's tag no longer holds this sender id, because
                        // the view now belongs to another message.
                        if (!userId.equals(nameText.getTag(R.id.tv_chat_group_name))) {
                            return;
                        }
                        loadAvatar(userProfile.getFaceUrl(), avatar);
                        if (conversationType == TIMConversationType.Group) {
                            nameText.setText(userProfile.getNickName());
                        }
                    }
                }

            });
        }
    }

    /**
     * 加载头像，以应用图标作为占位图
     */
    private void loadAvatar(String url, ImageView imageView) {
        DisplayOptions options = new DisplayOptions.Builder(imageView, url).setPlaceholder(R.mipmap.ic_launcher).build();
        ImageLoader2.getInstance().displayImage(options);
    }

    /**
     * Holds the row's subviews so a recycled row skips the lookups. It is handed to
     * Message2.showMessage together with the context.
     */
    public class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sendingProgress;
        public ImageView sendErrorIcon;
        public TextView systemMessageText;
        public TextView rightDescription;
        public CircleImageView leftAvatar;
        public CircleImageView rightAvatar;
        public TextView groupNameText;
    }
}
