/*
 * Shows one comment in a list header above a paged list of its replies. From here the user can
 * reply, like or unlike the comment, delete it or their own replies, report other people's replies
 * and open authors' profiles. initView builds the header from the comment passed as a parcelable
 * extra, reads the signed-in account, starts the first page load and creates the dialogs.
 * initListener then attaches callbacks to those dialogs, so it depends on initDialogs having run
 * first. Tapping a reply stores its position, nickname and id, and the dialog callbacks read them
 * later. Each request goes through postApi with an ApiCallback, and successful requests update
 * local state and the views.
 */
package com.caltatia.venue.customer.ui.activity.post;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.move.CommentDetailBean;
import com.caltatia.venue.customer.bean.move.CommentReplyBean;
import com.caltatia.venue.customer.bean.request.move.AddCommentBody;
import com.caltatia.venue.customer.bean.request.move.AddCommentReplyBody;
import com.caltatia.venue.customer.bean.response.move.CommentRepliesResponse;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.data.api.PostApi;
import com.caltatia.venue.customer.event.ActionEvent;
import com.caltatia.venue.customer.event.EventType;
import com.caltatia.venue.customer.ui.activity.base.BaseLoadMoreRecyclerViewActivity;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.adapter.post.PostCommentRepliesAdapter;
import com.caltatia.venue.customer.ui.dialog.post.ConfirmDeleteCommentDialog;
import com.caltatia.venue.customer.ui.dialog.post.MyPostMoreOperationDialog;
import com.caltatia.venue.customer.ui.dialog.post.PostMoreOperationDialog;
import com.caltatia.venue.customer.ui.views.LoadingMoreView;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.util.DateUtil;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;

public final class PostCommentDetailActivity extends
    BaseLoadMoreRecyclerViewActivity<PostCommentRepliesAdapter, CommentReplyBean> {
  /**
   * Intent extra key for the CommentDetailBean that bindComment reads to fill the header.
   */
  public static final String EXTRA_COMMENT_INFO = "commentInfo";
  public static final String EXTRA_COMMENT_COUNT = "commentCount";

  @BindView(R.id.et_content)
  EditText etContent;

  /**
   * The header views are looked up by hand in initHeader because they live in the inflated header
   * layout, not in the activity layout that view binding covers.
   */
  ImageView avatarView;
  TextView nameView;
  TextView contentView;
  TextView likesCountView;
  ImageView genderView;
  TextView timeAgoView;

  // update ui
  private boolean liked;
  /**
   * Local copy of the like count. It is changed by one after each like or unlike succeeds, not
   * reloaded from the server.
   */
  private int likesCount;
  /**
   * Created in bindComment, which runs from initHeader before requestData, so it is set before the
   * first page load.
   */
  protected PostApi postApi;

  /**
   * Id of the header comment. It is the key for loading reply pages, the parent id of new replies,
   * and the target for like and delete. It stays null when no extra was passed.
   */
  private String commentId;
  /**
   * Compared with myAccount in onToolbarMenuCreated to decide whether the delete menu item is
   * shown.
   */
  private String authorAccount;
  /**
   * Compared with each reply's author account to choose between the own-reply dialog and the
   * other-reply dialog.
   */
  private String myAccount;

  // 点击评论上的更多按钮的回复副本
  private int selectedPosition = -1;
  private String selectedNickname;
  private String selectedReplyId;

  private String replyToNickname;
  /**
   * When non-null, submitReply quotes this reply id. It is set only by startReplyTo and cleared
   * after a successful send or reply delete.
   */
  private String quotedReplyId;

  /**
   * Set by confirmDeleteComment before the confirmation dialog opens, so the dialog's listener and
   * onDeleteResult know which comment was targeted.
   */
  private String deleteCommentId;
  private ConfirmDeleteCommentDialog confirmDeleteDialog;
  private PostMoreOperationDialog moreDialog;
  private MyPostMoreOperationDialog myPostMoreDialog;
  /**
   * Separate confirmation dialog for replies. Its listener deletes the row at selectedPosition
   * instead of deleteCommentId.
   */
  private ConfirmDeleteCommentDialog confirmReplyDeleteDialog;

  @Override protected int getToolbarMenuResId() {
    return R.menu.move_comment_reply;
  }

  @Override protected PostCommentRepliesAdapter createAdapter() {
    return newAdapter();
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_post_comment_detail;
  }

  /**
   * Sends message 43, then reloads from the first page so the new reply appears in the order the
   * server returns.
   */
  protected void onCommentPublished(String commentId) {
    sendMessage(43);
    reloadReplies();
  }

  private void reloadReplies() {
    // Resetting the page to 0 makes the next request fetch the first page again instead of the
    // next one.
    setPage(0);
    loadReplies();
  }

  /* delete a comment successfully */
  protected void onDeleteResult() {
    // If the deleted id is the header comment, the whole screen closes. Any other id removes the
    // row at selectedPosition from the adapter.
    if (deleteCommentId != null && deleteCommentId.equals(commentId)) {
      // a top level comment is deleted
      showShortToast("删除评论成功。");
      sendMessage(34);
      finish();
    } else {
      // a quoted comment is deleted
      adapter.remove(selectedPosition);
    }
  }

  /**
   * The label is rebuilt from the local count. For example, 999 becomes 1000, and the label
   * changes from "999" to "1.0K" through formatLikeCount.
   */
  protected void onLikeSuccess(String notificationId) {
    likesCount++;
    liked = true;
    likesCountView.setText(formatLikeCount(likesCount));
    setDrawableStart(likesCountView, R.mipmap.ic_yi_zan_small);
    showShortToast(R.string.tip_move_like_success);

    sendMessage(38);
  }

  protected void onUnlikeSuccess() {
    likesCount--;
    liked = false;
    likesCountView.setText(formatLikeCount(likesCount));
    setDrawableStart(likesCountView, R.mipmap.ic_zan_hui_small);
    showShortToast(R.string.tip_move_delete_like_success);

    sendMessage(39);
  }

  /**
   * 发表回复
   */
  protected void sendReply(String replyContent) {
    submitReply(replyContent);
  }

  @Override public void requestData() {
    loadReplies();
  }

  protected PostCommentRepliesAdapter newAdapter() {
    return new PostCommentRepliesAdapter(R.layout.item_post_comment_reply);
  }

  @Override protected void onLoadFailed(String message) {
    showShortToast(message);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // initHeader must run before requestData because bindComment sets commentId and creates
    // postApi, and loadReplies uses both.
    super.initView(savedInstanceState);
    setCenterTitleText("评论列表");
    //设置自定义底部布局
    adapter.setLoadMoreView(new LoadingMoreView());
    initHeader();
    // The signed-in account is used to choose the dialog for a tapped reply and whether the delete
    // menu item is visible.
    myAccount = PreferenceHelper.getUserInfo(this).account;
    requestData();
    initDialogs();
  }

  private void initHeader() {
    // Inflated with no parent and attached as an adapter header, so the comment scrolls together
    // with its replies.
    View header = LayoutInflater.from(this)
                                .inflate(R.layout.item_post_comment_detail_header, null, false);
    avatarView = (ImageView) header.findViewById(R.id.iv_avatar);
    nameView = (TextView) header.findViewById(R.id.tv_name);
    genderView = (ImageView) header.findViewById(R.id.iv_gender);
    likesCountView = (TextView) header.findViewById(R.id.tv_likes_count);
    timeAgoView = (TextView) header.findViewById(R.id.tv_time_ago);
    contentView = (TextView) header.findViewById(R.id.tv_content);
    bindComment();
    avatarView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openAuthorProfile();
      }
    });
    likesCountView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleLike();
      }
    });
    adapter.addHeaderView(header);
  }

  /**
   * With no extra, commentId and authorAccount stay null, liked stays false and likesCount stays
   * 0, so the label reads "0".
   */
  private void bindComment()  {
    String phoneModel = "";
    // 获取传递过来的参数
    CommentDetailBean commentDetailBean = (CommentDetailBean)getParcelableExtra(EXTRA_COMMENT_INFO);
    if (commentDetailBean != null){
        commentId = commentDetailBean.getId();
    }
    postApi = ApiClient.create(PostApi.class);

    // 对上面拿到的参数进行赋值
    if (commentDetailBean != null) {
      liked = commentDetailBean.isLike();
      long createTime = commentDetailBean.getCreateTime();
      String content = commentDetailBean.getContent();
       likesCount = commentDetailBean.getLikes();
      String name = commentDetailBean.getNickname();
      authorAccount = commentDetailBean.getAccount();
      int gender = commentDetailBean.getGender();
      phoneModel = commentDetailBean.getPhoneModel();
      String imageUrl = commentDetailBean.getAvatarUrl();
      // 上面获取到赋值以后，接下来给颜控件赋值，和图片加载
      nameView.setText(name);
      etContent.setHint("回复 " + name);
      contentView.setText(content);

      // Gender 0 selects the male placeholder and icon. Any other value selects the female ones.
      if(commentDetailBean.getGender()==0){
        Glide.with(this).load(imageUrl).dontAnimate().placeholder(R.mipmap.ic_default_man)
            .error(R.mipmap.ic_default_man).into(avatarView);
        genderView.setImageResource(R.mipmap.ic_man);

      }else{
        Glide.with(this).load(imageUrl).dontAnimate().placeholder(R.mipmap.ic_default_women)
            .error(R.mipmap.ic_default_women).into(avatarView);
        genderView.setImageResource(R.mipmap.ic_women);
      }

      // The gender icon is hidden after the image above has been set.
      genderView.setVisibility(View.GONE);

      // 手机机型
      if (StringUtils2.isEmpty(phoneModel)) {
        timeAgoView.setText(DateUtil.formatTimeAgo(createTime));
      } else {
        timeAgoView.setText(getString(R.string.tip_time_ago_device_model, DateUtil.formatTimeAgo(createTime), phoneModel));
      }

    }

    likesCountView.setText(formatLikeCount(likesCount));

    // Only the liked state sets a drawable here. The unliked state keeps whatever drawable the
    // layout defines.
    if (liked) {
      setDrawableStart(likesCountView, R.mipmap.ic_yi_zan_small);
    }
  }

  private void initDialogs() {
    myPostMoreDialog = new MyPostMoreOperationDialog();
    confirmReplyDeleteDialog = new ConfirmDeleteCommentDialog();
    moreDialog = new PostMoreOperationDialog();
    confirmDeleteDialog = new ConfirmDeleteCommentDialog();
    confirmDeleteDialog.setConfirmListener(new ConfirmDeleteCommentDialog.ConfirmListener() {
      @Override public void onClick() {
        // deleteCommentId is null until confirmDeleteComment runs, so confirming before that does
        // nothing.
        if (deleteCommentId != null) {
          deleteComment(deleteCommentId);
        }
      }
    });
  }

  @Override protected void initListener() {
    super.initListener();
    etContent.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-up event on the "enter" button
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() != KeyEvent.ACTION_DOWN)
          && hasInputText()) {

          if (replyToNickname != null && StringUtils2.isEmpty(getInputText())){
            showShortToast("请输入要评论的内容！");
          }else {
            String string  = getInputText();
             sendReply(string);
            KeyboardUtils.hideSoftInput(PostCommentDetailActivity.this);
          }

          return true;
        }
          return false;
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stores the tapped row's position, author nickname and reply id for the dialog callbacks.
        // Replies by the signed-in user open the reply/delete dialog, and others open the
        // reply/report dialog.
        selectedPosition = position;
        CommentReplyBean replyBean = (CommentReplyBean)adapter.getItem(position);
        CommentReplyBean.UserBean userBean = replyBean.getUser();
        selectedNickname = userBean.getNickname();
        selectedReplyId = replyBean.getId();

        if (myAccount.equals(userBean.getAccount() )) {
          myPostMoreDialog.show(getSupportFragmentManager(), "my_operating_dialog");
        } else {
          moreDialog.show(getSupportFragmentManager(), "operating_dialog");
        }
      }
    });

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentReplyBean replyBean = (CommentReplyBean) adapter.getItem(position);
        CommentReplyBean.UserBean userBean = replyBean.getUser();
        // Only avatar clicks inside a row are handled. They open that reply author's profile.
        switch (view.getId()) {
          case R.id.iv_avatar:
            startActivity(MyDetailActivity.class, "account", userBean.getAccount());
            break;
          default:break;
        }
      }
    });

    myPostMoreDialog.setReplyListener(new MyPostMoreOperationDialog.ReplyListener() {
      @Override public void onClick() {
        startReplyTo(selectedNickname, selectedReplyId);
      }
    });

    myPostMoreDialog.setDeleteListener(new MyPostMoreOperationDialog.DeleteListener() {
      @Override public void onClick() {
        confirmReplyDeleteDialog.show(getSupportFragmentManager(), "delete_reply_dialog");
      }
    });

    moreDialog.setReplyListener(new PostMoreOperationDialog.ReplyListener() {
      @Override public void onClick() {
        startReplyTo(selectedNickname, selectedReplyId);
      }
    });

    moreDialog.setReportListener(new PostMoreOperationDialog.ReportListener() {
      @Override public void onClick() {
        startActivity(ReportCommentActivity.class, "commentId", selectedReplyId);
      }
    });

    confirmReplyDeleteDialog.setConfirmListener(new ConfirmDeleteCommentDialog.ConfirmListener() {
      @Override public void onClick() {
        // The reply id is read from the adapter at the time of confirmation, using the stored
        // position.
        if (selectedPosition >= 0) {
          deleteReply(adapter.getItem(selectedPosition).getId());
        }
      }
    });
  }

  private void loadReplies() {
    // The page index and size come from the paging base class. Results go to handleData and errors
    // to handleLoadError, which manage appending and the load-more state.
    postApi.getCommentReplies(commentId, getPage(), getPageSize())
        .enqueue(new ApiCallback<CommentRepliesResponse>(PostCommentDetailActivity.this) {
          @Override protected void onSuccess(Call<RespInfo<CommentRepliesResponse>> call,
                                                      CommentRepliesResponse data) {
            handleData(data.getResult());
          }

          @Override protected void onFailure(Call<RespInfo<CommentRepliesResponse>> call, int status,
                                     String code , String message) {
            handleLoadError(message);
          }
        });
  }



  /**
   * When a reply was chosen through startReplyTo, the passed text is sent quoting its id. Otherwise
   * the current input text is sent as a plain reply to the comment.
   */
  private void submitReply(final String replyContent) {
    showLoading("");
    // The trimmed input is captured now, before the request. It is what gets sent when no reply is
    // quoted.
    final String inputText = getInputText();
    AddCommentReplyBody body = new AddCommentReplyBody();
    //回复
    if (quotedReplyId != null){
      body.setContent(replyContent);
      body.setQuoto(quotedReplyId);
    }else {
      //评论
      body.setContent(inputText);
    }

    // The parent id is always the header comment, so a quoted reply still lands in this same
    // thread.
    body.setCid(commentId);
    postApi.addCommentReply(body).enqueue(new ApiCallback<String>(this) {


      @Override protected void onSuccess(Call<RespInfo<String>> call, String data) {
        // The toast is chosen while quotedReplyId still holds its value, before the lines below
        // clear it.
        if (quotedReplyId != null) {
          showShortToast("回复成功");
        }else {
          showShortToast("评论成功");
        }
        selectedPosition = -1;
        quotedReplyId = null;
        etContent.setText("");
        onCommentPublished(replyContent);
      }

      @Override
      protected void onFailure(Call<RespInfo<String>> call, int status,String errorCode, String message) {
        showShortToast("评论失败，请重试。");
      }

      @Override protected void onFinish() {
        hideLoading();

      }
    });
  }

  /**
   * On success the row is removed locally at selectedPosition instead of reloading the list, and
   * message 44 is sent.
   */
  private void deleteReply(String replyId) {
    showLoading("");
    postApi.deleteCommentReply(replyId).enqueue(new ApiCallback<String>(this) {
      @Override protected void onSuccess(Call<RespInfo<String>> call, String data) {
        adapter.remove(selectedPosition);
        selectedPosition = -1;
        quotedReplyId = null;
        sendMessage(44);
      }

      @Override
      protected void onFailure(Call<RespInfo<String>> call, int status,String code, String message) {
        showShortToast(message);
      }

      @Override protected void onFinish() {
        hideLoading();

      }
    });
  }

  void openAuthorProfile() {
    startActivity(MyDetailActivity.class, "account", authorAccount);
  }

  void toggleLike() {
    // Branches on the local liked flag. That flag only flips when a request succeeds, so after a
    // failure the next tap retries the same action.
    if (liked) {
      unlikeComment(commentId);
    } else {
      likeComment(commentId);
    }
  }

  @Override protected void onToolbarMenuCreated(Menu menu) {
    // The first menu item is shown only when the header comment's author is the signed-in user.
    MenuItem delMenuItem = menu.getItem(0);
    if (authorAccount.equals(myAccount)) {
      delMenuItem.setVisible(true);
    } else {
      delMenuItem.setVisible(false);
    }
  }

  @Override protected void onToolbarMenuItemClick(MenuItem item) {
    // Clicking any toolbar item asks for confirmation to delete the header comment.
    confirmDeleteComment(commentId);
  }

  @OnClick(R.id.tv_publish) void onPublishClick() {
    // Input that is empty after trimming shows a toast instead of sending.
    if (hasInputText()) {
      sendReply(getInputText());
    } else {
      showShortToast("内容不能为空");
    }
  }

  // WidgetHelper

  protected final String getInputText() {
    // Trimmed, so input made only of whitespace counts as empty in hasInputText.
    return etContent.getText().toString().trim();
  }

  protected boolean hasInputText() {
    return !StringUtils2.isEmpty(getInputText());
  }

  private String stripReplyPrefix(String inputContent, @NonNull String nickname) {
    String quotePrefix = getString(R.string.tip_reply_somebody, nickname);
    if (inputContent.startsWith(quotePrefix)) {
      return inputContent.substring(quotePrefix.length() + 1, inputContent.length()).trim();
    }
    return inputContent;
  }

  /**
   * Changes the hint and replyToNickname, and records replyId as the reply to quote on the next
   * send.
   */
  protected final void startReplyTo(@NonNull String nickname, @NonNull String replyId) {
    etContent.setHint(getString(R.string.tip_reply_somebody, nickname));
    // Moves the caret to the end of the current text. The keyboard is posted to the field so it
    // opens after the current UI pass instead of during it.
    etContent.setSelection(etContent.length());
    replyToNickname = nickname;
    quotedReplyId = replyId;
    etContent.post(new Runnable() {
      @Override public void run() {
        KeyboardUtils.showSoftInput(PostCommentDetailActivity.this, etContent);
      }
    });
  }

  /**
   * Examples: 999 gives "999", 1500 gives "1.5K" (1500/1000.0), and 12345 gives "1.2345万"
   * (12345/10000.0). Decimals are not rounded.
   */
  protected final String formatLikeCount(int count) {
    if (count < 1000) {
      return StringUtils2.valueOf(count);
    } else if (count >= 1000 && count < 10 * 1000) {
      return (count/1000.0 + "K");
    } else if (count >= 10 *1000) {
      return (count/10000.0 + "万");
    }
    return "0";
  }

  protected final void setDrawableStart(TextView textView, @DrawableRes int resId) {
    Drawable drawable = ResourceUtils.getDrawable(this, resId);
    // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
    // minimum size first or the icon would have no size.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    textView.setCompoundDrawables(drawable, null, null, null);
  }

  // WebApiHelper
  protected final void publishComment(@NonNull final String sid) {
    showLoading("");
    AddCommentBody body = new AddCommentBody();
    final String comment = getInputText();
    body.setSid(sid);
    body.setContent(comment);
    postApi.addComment(body).enqueue(new ApiCallback<String>(this) {
      @Override protected void onSuccess(Call<RespInfo<String>> call, String data) {
        showShortToast("评论成功");
        etContent.setText("");
        onCommentPublished(data);
      }

      @Override protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
        showShortToast(message);
      }

      @Override protected void onFinish() {
        hideLoading();
      }
    });
  }

  protected final void confirmDeleteComment(@NonNull String commentId) {
    // The id must be stored before the dialog opens because the dialog's confirm listener reads it
    // back from the field.
    deleteCommentId = commentId;
    confirmDeleteDialog.show(getSupportFragmentManager(), "delete_dialog");
  }

  protected final void deleteComment(@NonNull String commentId) {
    showLoading("");
    postApi.deleteComment(commentId).enqueue(new ApiCallback<String>(this) {
      // onDeleteResult then decides between closing the screen and removing a single reply row.
      @Override protected void onSuccess(Call<RespInfo<String>> call, String data) {
        showShortToast("删除成功。");
        onDeleteResult();
      }

      @Override protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
        showShortToast(message);
      }

      @Override protected void onFinish() {
        hideLoading();
      }
    });
  }

  protected final void likeComment(@NonNull String commentId) {
    showLoading("");
    postApi.addCommentLike(commentId).enqueue(new ApiCallback<String>(this) {
      @Override protected void onSuccess(Call<RespInfo<String>> call, String data) {
        // The response body is passed on as the notification id.
        onLikeSuccess(data);
      }

      @Override protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
        showShortToast(message);
      }

      @Override protected void onFinish() {
        hideLoading();
      }
    });
  }

  protected final void unlikeComment(@NonNull String commentId) {
    showLoading("");
    postApi.removeCommentLike(commentId).enqueue(new ApiCallback<String>(this) {
      @Override protected void onSuccess(Call<RespInfo<String>> call, String data) {
        onUnlikeSuccess();
      }

      @Override protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
        showShortToast(message);
      }

      @Override protected void onFinish() {
        hideLoading();
      }
    });
  }

  /** EventBus start */
  @Subscribe public void onMessageEvent(ActionEvent event) {
    // When an event with this source arrives, the replies are reloaded from the first page.
    if (event.source == EventType.UPDATE_MYDATILS) {
      reloadReplies();
    }
  }
}
