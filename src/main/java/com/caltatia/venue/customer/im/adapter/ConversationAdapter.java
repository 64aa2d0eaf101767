package com.caltatia.venue.customer.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.database.DbUtil;
import com.caltatia.venue.customer.database.entity.TIMGroupInfo;
import com.caltatia.venue.customer.im.model.Conversation;
import com.caltatia.venue.customer.im.e.TimeFormatter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表界面
 */
public class ConversationAdapter extends HeaderFooterAdapter<Conversation> {

    public ConversationAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_conversation;
    }

    /**
     * getItem uses the adapter position, while view lookups and setPosition use viewType.
     */
    @Override
    protected void onBindItem(ItemViewHolder helper, int viewType, int position, int dataPosition) {
        Conversation conversation = getItem(position);

        final long messageNum = conversation.getUnreadNum();
        String numStr = String.valueOf(messageNum);
        // Counts above 99 show the R.string.time_more text instead of the number, so 150 shows
        // that string and 99 shows "99".
        if(messageNum>99){
            numStr = context.getResources().getString(R.string.time_more);
        }
        helper
                .setPosition(viewType)
                .setText(R.id.last_message, conversation.getLastMessageSummary())
                .setText(R.id.message_time, TimeFormatter.getTimeStr(conversation.getLastMessageTime()))
                .setText(R.id.unread_num,numStr)
                .setVisibility(R.id.unread_num,messageNum > 0 ? View.VISIBLE : View.INVISIBLE);

        final TIMConversationType timConversationType = conversation.getType();

        // Conversation types other than C2C and Group leave the avatar and name untouched.
        switch (timConversationType){
            case C2C:
                loadUserInfo(conversation.getIdentify(), (ImageView) helper.findView(viewType,R.id.avatar),(TextView) helper.findView(viewType,R.id.name));
                break;
            case Group:
                loadGroupInfo(conversation.getIdentify(), (ImageView) helper.findView(viewType,R.id.avatar),(TextView) helper.findView(viewType,R.id.name));
                break;
            default:
                break;
        }

    }


    /**
     * These ids are the only child clicks reported. They must match the cases handled by the child
     * click listener in ConversationActivity.
     */
    @Override
    public int[] getChildClickViewIds() {
        return new int[]{R.id.btn_delete, R.id.include_chatlist};
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(final String userId, final ImageView avatar, final TextView nameText) {
        List<String> list = new ArrayList<String>();
        list.add(userId);
        nameText.setTag(R.id.name, userId);
        // There is no cache here, so every C2C bind issues its own profile request.
        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleProfiles((List<TIMUserProfile>) data);
            }

            // On error the avatar and name keep whatever they showed before.
            @Override
            public void onError(int code, String desc) {

            }

            public void handleProfiles(List<TIMUserProfile> profiles) {
                if (!userId.equals(nameText.getTag(R.id.name))) {
                    return;
                }
                if (profiles != null && profiles.size() > 0) {
                    TIMUserProfile userProfile = profiles.get(0);
                    loadAvatar(userProfile.getFaceUrl(), avatar);
                    nameText.setText(userProfile.getNickName());
                }else {
                    nameText.setText(userId);
                }
            }
        });
    }

    /**
     * 加载头像，以应用图标作为占位图
     */
    private void loadAvatar(String url, ImageView imageView) {
        DisplayOptions options = new DisplayOptions.Builder(imageView, url).setPlaceholder(R.mipmap.ic_launcher).build();
        ImageLoader2.getInstance().displayImage(options);
    }

    /**
     * 加载群信息
     */
    private void loadGroupInfo(final String groupId, final ImageView avatar, final TextView nameText) {

        // A row found in the local database is shown without a network request. Fetched details
        // are not written back here, so a miss requests again on every bind.
        nameText.setTag(R.id.name, groupId);
        TIMGroupInfo timGroupInfo = DbUtil.getTIMGroupHelper().query(groupId);
        if(timGroupInfo != null){
            nameText.setText(timGroupInfo.getGroupName());
            loadAvatar(timGroupInfo.getFaceUrl(),avatar);
        }else {
            ArrayList<String> groupList = new ArrayList<>();
            TIMValueCallBack timValueCallBack = new TIMValueCallBack() {
                @Override
                public void onSuccess(Object data) {
                    handleGroupDetails((List<TIMGroupDetailInfo>) data);
                }

                @Override
                public void onError(int code, String desc) {

                }

                public void handleGroupDetails(List<TIMGroupDetailInfo> profiles) {
                    if (!groupId.equals(nameText.getTag(R.id.name))) {
                        return;
                    }
                    if (profiles != null && profiles.size() > 0) {
                        TIMGroupDetailInfo timGroupDetailInfo = profiles.get(0);
                        loadAvatar(timGroupDetailInfo.getFaceUrl(), avatar);
                        nameText.setText(timGroupDetailInfo.getGroupName());
                    }else {
                        nameText.setText(groupId);
                    }
                }
            };
            // The request covers only this one group, so the reply's first entry is its details.
            groupList.add(groupId);
            TIMGroupManagerExt.getInstance().getGroupDetailInfo(groupList, timValueCallBack);
        }

    }
}
