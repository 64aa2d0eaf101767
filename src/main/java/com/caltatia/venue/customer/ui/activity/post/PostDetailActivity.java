/*
 * Shows one post, fetched by the id passed in the launching intent, as a header holding its
 * author, text, pictures or video cover, location and like and comment counts, above a paged list
 * of its comments. initView starts two loads: the post detail goes through an RxJava chain, and
 * the comment pages go through an enqueued call. bindPostDetail refills the inflated header every
 * time the post reloads. Liking, unliking, commenting and deleting each call the post API behind a
 * loading indicator and send a numeric message on success. onMessageReceived and the event
 * subscriber react to such codes by reloading the post, restarting the comment list at page zero,
 * or both.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.MessageEvent;
import com.caltatia.venue.customer.bean.move.CommentBean;
import com.caltatia.venue.customer.bean.move.CommentDetailBean;
import com.caltatia.venue.customer.bean.request.move.AddCommentBody;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.move.CommentsResponse;
import com.caltatia.venue.customer.bean.response.post.PostDetailResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventBusHelper;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.share.ShareCallbackAdapter;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.activity.base.BaseLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.activity.system.PicturePreviewActivity;
import com.caltatia.venue.customer.ui.adapter.post.PostCommentsAdapter;
import com.caltatia.venue.customer.ui.adapter.post.PostPicturesAdapter;
import com.caltatia.venue.customer.ui.dialog.post.ConfirmDeletePostDialog;
import com.caltatia.venue.customer.util.CommonUtils;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.imageloader.DisplayOptions;
import com.alnovex.app.library.imageloader.ImageLoader2;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.widget.CustomPopup;
import com.alnovex.app.library.ui.widget.progressview.ProgressLinearLayout;
import com.alnovex.app.library.util.ScreenUtils;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 帖子详情
 */
public final class PostDetailActivity extends BaseLoadMoreRecyclerViewActivity {
    /**
     * 帖子id
     */
    public static final String EXTRA_POST_ID = "postId";

    // 头部信息相关控件
    ImageView avatarView, coverView, genderView, moreView;
    /**
     * Separator in the header, shown together with the "new" label only when the post has at least
     * one comment.
     */
    View divider;
    TextView nickNameText, timeAgoText;
    /**
     * noCommentText and newText are switched by the comment count in bindPostDetail, so exactly
     * one of them is visible after each bind.
     */
    TextView contentText, locationText, commentsCountText, noCommentText, newText;
    private TextView likesCountText;
    RecyclerView picturesRecycler;
    /**
     * Holds the picture URLs of a type 0 post; a tap copies its data list into the preview intent.
     */
    private PostPicturesAdapter picturesAdapter;

    /**
     * Its trimmed text is both the check for an empty comment and the body sent by publishComment;
     * it is cleared only after a successful publish.
     */
    @BindView(R.id.et_content)
    EditText etCommentContent;
    /**
     * Comment input bar, made visible when the post detail loads and hidden again when that
     * request fails.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Switches between the loading, content and error-with-retry states, driven only by the post
     * detail request.
     */
    @BindView(R.id.progressLinearLayout)
    ProgressLinearLayout progressLinearLayout;
    // 动弹作者用户名和当前用户名
    private String authorAccount, currentAccount, nickName;
    /**
     * videoUrl and firstImageUrl come from the first attachment in bindPostDetail; firstImageUrl
     * and content feed the share thumbnail and description.
     */
    private String videoUrl, firstImageUrl, content;
    /**
     * commentCount is taken from the server on every post load, incremented locally after each
     * successful publish, and handed to the comment detail screen.
     */
    private int replyCount, commentCount;

    /**
     * Copy of the server's like flag from the latest post load; toggleLike picks unlike or like
     * from it, and it changes only when the post is reloaded.
     */
    private boolean liked;
    private PostApi moveService;
    /**
     * Read from EXTRA_POST_ID in initView; every post, comment, report and share request below
     * uses it.
     */
    private String postId;
    private String pendingReply;

    /**
     * The base list's adapter is the comments adapter, and initHeaderView later inserts the post
     * header into it.
     */
    @Override
    protected BaseQuickAdapter createAdapter() {
        return createCommentsAdapter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected int getToolbarMenuResId() {
        return R.menu.move_detail;
    }

    /**
     * Fetches the comment page given by getPage(); refreshComments sets the page back to zero
     * before calling it.
     */
    @Override
    public void requestData() {
        loadComments();
    }

    protected PostCommentsAdapter createCommentsAdapter() {
        return new PostCommentsAdapter(R.layout.item_post_comment);
    }

    /**
     * postId and moveService are assigned before either load starts, because both requests use
     * them. initHeaderView runs before loadPostDetail because bindPostDetail writes into the
     * header views. initListener dereferences picturesAdapter and deleteDialog, which are created
     * here, so it has to run after this method.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setCenterTitleText(R.string.title_move_detail);

        shareHelper = new ShareHelper(this);
        this.postId = getStringExtra(EXTRA_POST_ID);
        moveService = ApiClient.create(PostApi.class);
        // Compared with authorAccount when the more icon is tapped to choose between the delete
        // and report popups.
        currentAccount = PreferenceHelper.getUserInfo(this).account;

        initHeaderView();
        // Stays in the loading state until loadPostDetail reaches either showContent or showError.
        progressLinearLayout.showLoading();
        loadPostDetail();
        requestData();
        initPopupMenus();
    }

    /**
     * The header is inflated without a parent and then added to the comments adapter, so it
     * scrolls with the comment list instead of sitting above it.
     */
    private void initHeaderView() {
        final View header = LayoutInflater.from(this).inflate(R.layout.item_post_detail_header, null, false);
        avatarView = (ImageView) header.findViewById(R.id.iv_avatar);
        nickNameText = (TextView) header.findViewById(R.id.tv_name);
        genderView = (ImageView) header.findViewById(R.id.iv_gender);
        timeAgoText = (TextView) header.findViewById(R.id.tv_time_ago);
        contentText = (TextView) header.findViewById(R.id.tv_content);
        picturesRecycler = (RecyclerView) header.findViewById(R.id.rv_pictures);
        coverView = (ImageView) header.findViewById(R.id.iv_cover);
        locationText = (TextView) header.findViewById(R.id.tv_location);
        likesCountText = (TextView) header.findViewById(R.id.tv_likes_count);
        commentsCountText = (TextView) header.findViewById(R.id.tv_comments_count);
        moreView = (ImageView) header.findViewById(R.id.iv_more);
        newText = (TextView) header.findViewById(R.id.tv_new);
        divider = header.findViewById(R.id.line3);
        noCommentText = (TextView) header.findViewById(R.id.tv_no_comment);
        // Screen width in pixels, passed with the value 1 to PostPicturesAdapter.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;

        picturesAdapter = new PostPicturesAdapter(R.layout.item_post_picture, 1, width);
        // Three columns by default; bindPostDetail switches to two columns when a post has exactly
        // two pictures.
        picturesRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        picturesRecycler.setAdapter(picturesAdapter);

        // ------------监听-------------
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthorProfile();
            }
        });

        likesCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike();
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's left edge is the icon's left edge minus 37dp plus 10px, and its top
                // is the icon's bottom. For example, with the icon at x=900 and a density of 3,
                // 37dp is 111px, so the popup opens at x=900-111+10=799.
                int halfPopupWidth = ScreenUtils.dp2px(getApplicationContext(), 37.0F);
                int[] location = new int[2];
                moreView.getLocationInWindow(location);

                // authorAccount is null until the post has loaded, so a tap before then always
                // opens the report popup.
                if (authorAccount != null && authorAccount.equals(currentAccount)) {
                    deletePopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                            location[0] - halfPopupWidth + 10, location[1] + moreView.getHeight());
                } else {
                    reportPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,
                            location[0] - halfPopupWidth + 10, location[1] + moreView.getHeight());
                }
            }
        });

        ((PostCommentsAdapter) adapter).addHeaderView(header);
    }

    /**
     * Created in initPopupMenus; the more-icon listener uses them only on a click, so they may be
     * built after the header listeners are set.
     */
    private CustomPopup reportPopup;
    private CustomPopup deletePopup;
    private ConfirmDeletePostDialog deleteDialog;

    /**
     * Each popup dismisses itself first and then acts on the id of the tapped view; the id passed
     * after each listener is the view that gets the listener.
     */
    private void initPopupMenus() {
        reportPopup = new CustomPopup.Builder(this, R.layout.popup_report)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(android.R.style.Animation_Toast)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();

                        switch (v.getId()) {
                            case R.id.tv_report:
                                // A signed-out user is sent to the login screen instead; the
                                // report screen receives the post id under the key "moveId".
                                if (LoginResponse.isLogin(PostDetailActivity.this)) {
                                    Intent intent = new Intent(PostDetailActivity.this, ReportPostActivity.class);
                                    intent.putExtra("moveId", postId);
                                    startActivity(intent);
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                        }
                    }
                }, R.id.tv_report).build();

        deletePopup = new CustomPopup.Builder(this, R.layout.popup_delete)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(android.R.style.Animation_Toast)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePopup.dismiss();

                        switch (v.getId()) {
                            case R.id.tv_delete:
                                // Delete is not immediate: the dialog's confirm listener, set in
                                // initListener, is what calls deletePost.
                                deleteDialog.show(getSupportFragmentManager(), "delete_post_dialog");
                                break;
                        }
                    }
                }, R.id.tv_delete).build();


        // The dialog must exist before initListener attaches its confirm listener.
        deleteDialog = new ConfirmDeletePostDialog();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The preview gets a fresh copy of the picture URL list and the tapped index.
        picturesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PostDetailActivity.this, PicturePreviewActivity.class);
                intent.putExtra("picturePaths", new ArrayList<>(picturesAdapter.getData()));
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        ((PostCommentsAdapter) adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped comment and its user's fields into a CommentDetailBean that
                // travels in the intent; the ll_more child click below builds the same bean.
                CommentBean bean = (CommentBean) adapter.getItem(position);
                CommentBean.UserBean userBean = bean.getUser();
                CommentDetailBean commentDetail = new CommentDetailBean();
                commentDetail.setId(bean.getId());
                commentDetail.setContent(bean.getContent());
                commentDetail.setLikes(bean.getLikes());
                commentDetail.setDislikes(bean.getDislikes());
                commentDetail.setLike(bean.isLike());
                commentDetail.setDisLike(bean.isDisLike());
                commentDetail.setCreateTime(bean.getCreateTime());
                commentDetail.setAccount(userBean.getAccount());
                commentDetail.setNickname(userBean.getNickname());
                commentDetail.setAge(userBean.getAge());
                commentDetail.setGender(userBean.getGender());
                commentDetail.setAvatarUrl(userBean.getPhotoUrl());
                commentDetail.setPhoneModel(bean.getPhoneModel());


                openCommentDetail(commentDetail);
            }
        });

        ((PostCommentsAdapter) adapter).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are dispatched on the id of the tapped view inside the comment row.
                final CommentBean commentBean = (CommentBean) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_likes_count://点赞
                        // The comment's current like flag picks unlike or like; the list is not
                        // edited in place but reloaded through the message each call sends.
                        if (commentBean.isLike())
                            unlikeComment(commentBean.getId());
                        else
                            likeComment(commentBean.getId());
                        break;
                    case R.id.iv_avatar://头像
                        // Opens the commenter's profile, keyed by account, the same way
                        // openAuthorProfile opens the post author's.
                        startActivity(MyDetailActivity.class, "account", commentBean.getUser().getAccount());
                        break;
                    case R.id.ll_more:
                        CommentBean.UserBean userBean = commentBean.getUser();
                        CommentDetailBean commentDetail = new CommentDetailBean();
                        commentDetail.setId(commentBean.getId());
                        commentDetail.setContent(commentBean.getContent());
                        commentDetail.setLikes(commentBean.getLikes());
                        commentDetail.setDislikes(commentBean.getDislikes());
                        commentDetail.setLike(commentBean.isLike());
                        commentDetail.setDisLike(commentBean.isDisLike());
                        commentDetail.setCreateTime(commentBean.getCreateTime());
                        commentDetail.setAccount(userBean.getAccount());
                        commentDetail.setNickname(userBean.getNickname());
                        commentDetail.setAge(userBean.getAge());
                        commentDetail.setGender(userBean.getGender());
                        commentDetail.setAvatarUrl(userBean.getPhotoUrl());
                        commentDetail.setPhoneModel(commentBean.getPhoneModel());
                        openCommentDetail(commentDetail);
                        break;
                }
            }
        });

        // Acts only on Enter when the event is not a key-down and the trimmed text is non-blank.
        // It returns true only in that case, so other keys reach the editor normally.
        etCommentContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean processed = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN
                        && hasCommentText()) {
                    if (pendingReply != null && StringUtils2.isBlank(getCommentText())) {
                        showShortToast("请输入要评论的内容！");
                    } else {
                        getCommentText();
                        publishComment(postId);
                        KeyboardUtils.hideSoftInput(PostDetailActivity.this);
                    }
                    processed = true;
                }
                return processed;
            }
        });

        // deletePost runs when the dialog's confirm is pressed.
        deleteDialog.setConfirmListener(new ConfirmDeletePostDialog.ConfirmGuard() {
            @Override
            public boolean onClick() {
                deletePost();
                return true;
            }
        });
    }

    /**
     * Passes the current commentCount along with the comment so the detail screen has the post's
     * total.
     */
    private void openCommentDetail(@NonNull CommentDetailBean commentBean) {
        Intent intent = new Intent(this, PostCommentDetailActivity.class);
        intent.putExtra("commentCount", commentCount);
        intent.putExtra("commentInfo", commentBean);
        startActivity(intent);
    }

    /**
     * Uses an enqueued call rather than the lifecycle-bound Rx chain. onFinish hides the loading
     * shown at the start, and success sends 38, which onMessageReceived maps to a comment refresh.
     */
    protected final void likeComment(@NonNull String commentId) {
        showLoading("");
        moveService.addCommentLike(commentId)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String data) {
                        showShortToast(R.string.tip_move_like_success);
                        sendMessage(38);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                        showShortToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Mirror of likeComment; success sends 39, which onMessageReceived also maps to a comment
     * refresh.
     */
    private void unlikeComment(String commentId) {
        showLoading("");
        moveService.removeCommentLike(commentId)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String data) {
                        showShortToast(R.string.tip_move_delete_like_success);
                        sendMessage(39);
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                        showShortToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Blank means empty after trimming, so a comment of only spaces counts as no text.
     */
    protected boolean hasCommentText() {
        return !StringUtils2.isBlank(getCommentText());
    }

    protected final String getCommentText() {
        return this.etCommentContent.getText().toString().trim();
    }

    /**
     * Runs on start, on retry, and on many messages. On success it fills the fields used by the
     * share, like toggle and popup logic, binds the header, and reveals the input bar.
     */
    private void loadPostDetail() {
        moveService.getPost(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<PostDetailResponse>() {
                    @Override
                    public void onSuccess(@Nullable PostDetailResponse result) {
                        //请求成功切换页面
                        progressLinearLayout.showContent();
                        PostDetailResponse.UserBean user = result.getUser();
                        if (user != null) {
                            authorAccount = user.getAccount();
                            nickName = user.getNickname();
                        }
                        content = result.getContent();
                        liked = result.isLike();
                        // Overwrites any local increments from publishComment with the server's
                        // total.
                        commentCount = result.getComments();
                        bindPostDetail(result);
                        llBottom.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int code, String codeString, String description) {
                        llBottom.setVisibility(View.GONE);
                        progressLinearLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reloads both the post and the comments, since the first
                                // comment request ran independently of the failed post load.
                                progressLinearLayout.showLoading();
                                loadPostDetail();
                                loadComments();
                            }
                        });
                    }
                });
    }

    /**
     * sid is the post id. The body text is re-read from the editor at send time. Success clears
     * the input, increments commentCount and sends 33 with the new count, which is in
     * onMessageReceived's reload-post-and-comments group.
     */
    protected final void publishComment(@NonNull String sid) {
        showLoading("");
        AddCommentBody body = new AddCommentBody();
        String content = getCommentText();
        body.setSid(sid);
        body.setContent(content);
        moveService.addComment(body)
                .enqueue(new ApiCallback<String>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<String>> call, String data) {
                        showShortToast("评论成功");
                        etCommentContent.setText("");
                        commentCount += 1;
                        sendMessage(33, Integer.valueOf(commentCount));
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                        showShortToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * Type 0 shows the picture grid and type 2 shows the video cover. Any other type leaves both
     * visibilities as they were.
     */
    private void bindPostDetail(PostDetailResponse post) {
        PostDetailResponse.UserBean user = post.getUser();
        int type = post.getType();
        if (type == 0) {
            picturesRecycler.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.GONE);
        } else if (type == 2) {
            coverView.setVisibility(View.VISIBLE);
            picturesRecycler.setVisibility(View.GONE);
        }

        // 设置用户相关信息
        if (user != null) {
            String url = user.getPhotoUrl();
            // Gender 0 uses the male default image as both placeholder and error image; any other
            // value uses the female one.
            if (user.getGender() == 0) {
                com.bumptech.glide.Glide.with(this).load(url).dontAnimate()
                        .placeholder(R.mipmap.ic_default_man)
                        .error(R.mipmap.ic_default_man).into(avatarView);
                genderView.setImageResource(R.mipmap.ic_man);
            } else {
                com.bumptech.glide.Glide.with(this).load(url).dontAnimate()
                        .placeholder(R.mipmap.ic_default_women)
                        .error(R.mipmap.ic_default_women).into(avatarView);
                genderView.setImageResource(R.mipmap.ic_women);
            }
            genderView.setVisibility(View.GONE);
            nickNameText.setText(user.getNickname());
        }

        long createTime = post.getCreateTime();
        post.getPhoneModel();
        // Shows the creation timestamp as relative time through CommonUtils.
        timeAgoText.setText(CommonUtils.formatRelativeTime(this, createTime));

        // 如果内容为空则隐藏该TextView
        if (StringUtils2.isBlank(post.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            String content = post.getContent();
            contentText.setText(content);
        }

        // Both counts go through formatCount; the like icon is red when the server says the
        // current user liked the post and grey otherwise.
        likesCountText.setText(formatCount(post.getLikes()));
        int count = post.getComments();
        commentsCountText.setText(formatCount(count));
        // A count of zero or below shows the no-comment text and hides the "new" label and
        // divider.
        if (count > 0) {
            noCommentText.setVisibility(View.GONE);
            newText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            newText.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            noCommentText.setVisibility(View.VISIBLE);
        }

        // 更新点赞状态
        if (post.isLike()) {
            setCompoundIcon(likesCountText, R.mipmap.ic_zan_red);
        } else {
            setCompoundIcon(likesCountText, R.mipmap.ic_zan_hui);
        }

        String location = post.getLocation();
        locationText.setText(location);
        // Blank or missing location hides the line entirely.
        if (StringUtils2.isBlank(location))
            locationText.setVisibility(View.GONE);
        else
            locationText.setVisibility(View.VISIBLE);

        List<PostDetailResponse.AttachmentsBean> attachments = post.getAttachments();
        // With no attachments, neither setNewData nor the cover load runs, so the grid and cover
        // keep whatever an earlier bind put there.
        if (attachments != null && !attachments.isEmpty()) {
            if (type == 0) {//图片视频判断
                picturesRecycler.setVisibility(View.VISIBLE);
                // The first picture is kept as the share thumbnail.
                firstImageUrl = attachments.get(0).getUrl();
                List<String> pictures = new ArrayList<>();
                for (PostDetailResponse.AttachmentsBean attachment : attachments) {
                    pictures.add(attachment.getUrl());
                }
                // Exactly two pictures switch the grid from the three columns set in
                // initHeaderView to two.
                if (pictures.size() == 2)
                    picturesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
                picturesAdapter.setNewData(pictures);
            } else if (type == 2) {
                // For a video, the first attachment's url is kept and its cover image is loaded
                // into coverView with a cross-fade.
                videoUrl = attachments.get(0).getUrl();
                ImageLoader2.getInstance().displayImage(new DisplayOptions.Builder(coverView, attachments.get(0).getCoverImg())
                        .setPlaceholder(R.mipmap.ic_default_placeholder_big)
                        .setErrorPlaceholder(R.mipmap.ic_default_placeholder_big)
                        .setCrossFade(true)
                        .build());
            }
        }

    }

    /**
     * Values below 1000 are printed as digits. Values from 1000 to 9999 are divided by 1000 as a
     * double and get "K", so 1500 becomes "1.5K" and 2000 becomes "2.0K". Values of 10000 and up
     * are divided by 10000 and get "万", so 25000 becomes "2.5万".
     */
    String formatCount(long count) {
        String result = "0";
        if (count < 1000) {
            result = StringUtils2.valueOf(count);
        } else if (count >= 1000 && count < 10000) {
            result = (count / 1000d) + "K";
        } else if (count >= 10000) {
            result = (count / 10000d) + "万";
        }
        return result;
    }

    /**
     * Page and page size come from the base class; the result list goes to handleData and errors
     * go to onLoadFailed, which drive the load-more state there.
     */
    private void loadComments() {
        moveService.getComments(getPage(), getPageSize(), postId)
                .enqueue(new ApiCallback<CommentsResponse>(this) {
                    @Override
                    protected void onSuccess(Call<RespInfo<CommentsResponse>> call, CommentsResponse data) {
                        handleData(data.getResult());
                    }

                    @Override
                    protected void onFailure(Call<RespInfo<CommentsResponse>> call, int status, String code, String message) {
                        onLoadFailed(message);
                    }
                });
    }

    /**
     * Success sends 29 with the post id; onMessageReceived maps 29 to a post reload, which
     * refreshes liked, the count and the icon.
     */
    private void likePost() {
        showLoading("");
        moveService.addPostLike(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        showShortToast(R.string.tip_move_like_success);
                        sendMessage(29, postId);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        super.onFailure(errorType, code, msg);
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Success sends 30, handled like 29 by reloading the post.
     */
    private void unlikePost() {
        showLoading("");
        moveService.removePostLike(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        showShortToast(R.string.tip_move_delete_like_success);
                        sendMessage(30, postId);
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * On success it sends 35 and closes the screen with finish.
     */
    private void deletePost() {
        showLoading("");
        moveService.deletePost(postId)
                .compose(bindToLifecycle())
                .compose(ResponseHandler.responseTransformer())
                .subscribe(new CallbackObserver<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        showShortToast("删除成功。");
                        sendMessage(35);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorType, String code, String msg) {
                        showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first; the icon sits left of the text.
     */
    protected final void setCompoundIcon(TextView tv, @DrawableRes int resId) {
        Drawable drawable = ResourceUtils.getDrawable(this, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Codes 29, 30, 36 and 37 reload only the post. Codes 33, 34, 43 and 44 reload the post and
     * restart the comments. Codes 38 and 39 restart only the comments. Any other code is ignored.
     */
    @Override
    protected void onMessageReceived(int what, Object obj) {
        switch (what) {
            case 29:
            case 30:
            case 36:
            case 37:
                loadPostDetail();
                break;
            case 33:
            case 34:
            case 43:
            case 44:
                loadPostDetail();
                refreshComments();
                break;
            case 38:
            case 39:
                refreshComments();
                break;
        }
    }

    /**
     * Back to page 0 with load-more re-enabled, since reaching the last page may have switched it
     * off; then the first page is requested again.
     */
    private void refreshComments() {
        setPage(0);
        ((PostCommentsAdapter) adapter).setEnableLoadMore(true);
        requestData();
    }

    /**
     * Created in initView; the activity result, resume and destroy callbacks all call it, so it
     * must exist before any of them run.
     */
    private ShareHelper shareHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share helper after the base class has handled it.
        shareHelper.onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shareHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper after the base class's own teardown.
        shareHelper.release2();
    }

    /**
     * Any toolbar menu item starts a web share, but only once postId is non-blank. Before the post
     * loads, nickName is null, so Java string concatenation puts "null" into the title.
     */
    @Override
    protected void onToolbarMenuItemClick(MenuItem menuItem) {
        if (!StringUtils2.isBlank(postId)) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = nickName + "的动弹";
            shareContent.url = ApiUrls.shareShowUrl + postId;
            if (!TextUtils.isEmpty(content)) {
                // Content longer than 30 characters is cut to its first 30 plus "...", so a
                // 45-character text shares as 30 characters and an ellipsis.
                shareContent.description = content.length() > 30 ? content.substring(0, 30) + "..." : content;
            }
            // Falls back to the launcher icon when the post has no first picture, for example a
            // video or text-only post.
            if (!TextUtils.isEmpty(firstImageUrl)) {
                shareContent.thumbUrl = firstImageUrl;
            } else {
                shareContent.thumbResId = R.mipmap.ic_launcher;
            }
            shareHelper.setAdapter(new ShareCallbackAdapter() {
                @Override
                public void onResult() {
                    //分享回调
                    if (LoginResponse.isLogin(PostDetailActivity.this)) {
                        moveService.sendCommentCallback().enqueue(new ApiCallback<String>(PostDetailActivity.this) {
                            @Override
                            protected void onSuccess(Call<RespInfo<String>> call, String data) {
                                MessageEvent event = new MessageEvent();
                                event.what = 68;
                                EventBusHelper.postSticky(event);
                            }

                            @Override
                            protected void onFailure(Call<RespInfo<String>> call, int code, String codeStr, String message) {
                            }
                        });
                    }
                }
            }).shareWeb(shareContent);
        }
    }

    /**
     * authorAccount is null until the post detail has loaded.
     */
    void openAuthorProfile() {
        startActivity(MyDetailActivity.class, "account", authorAccount);
    }

    /**
     * Chooses by the cached liked flag; repeated taps before the reload after a success will
     * repeat the same request.
     */
    void toggleLike() {
        if (liked) {
            unlikePost();
        } else {
            likePost();
        }
    }

    /**
     * Same path as the Enter key handler: publish only when the trimmed text is non-blank, then
     * hide the keyboard.
     */
    @OnClick(R.id.btn_publish)
    void onPublishClick() {
        if (hasCommentText()) {
            if (pendingReply != null && StringUtils2.isBlank(getCommentText())) {
                showShortToast("请输入要评论的内容！");
            } else {
                getCommentText();
                publishComment(postId);
                KeyboardUtils.hideSoftInput(this);
            }
        }
    }

    /**
     * An UPDATE_MYDATILS event reloads the post and restarts the comment list.
     */
    @Subscribe
    public void onMessageEvent(ActionEvent event) {
        if (event.source == EventType.UPDATE_MYDATILS) {
            loadPostDetail();
            refreshComments();
        }
    }
}
