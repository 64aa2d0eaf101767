/*
 * Full-screen image viewer for an atlas. It pages through the image list handed over by the grid
 * and shows the index, caption, like count and comment count for the current page. The user can
 * like, comment, save, share or close. Likes and comments go through postComment, which updates
 * the cached image object and, if the pager still shows that image, the visible counts. It then
 * sends message 70 so the grid reloads. The comment panel is a paged list driven by an inner
 * ImgCommentListManager subclass that queries by currentImageId. Its first loaded page makes the
 * panel slide in, and a long press on a comment opens a dialog whose report and delete choices
 * come back through onReport and onDelete.
 */
package com.caltatia.venue.customer.ui.activity.altas;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.altas.ImgCommentLikeReq;
import com.caltatia.venue.customer.bean.request.altas.ImgCommentReq;
import com.caltatia.venue.customer.bean.response.altas.AltaImgResp;
import com.caltatia.venue.customer.bean.response.altas.CommentImgResp;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentLikeResp;
import com.caltatia.venue.customer.bean.response.altas.ImgCommentResp;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.constants.ApiUrls;
import com.caltatia.venue.customer.data.api.VenueAtlasApi;
import com.caltatia.venue.customer.im.e.KeyboardHeightObserver;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.ui.adapter.altas.ImgCommentAdapter;
import com.caltatia.venue.customer.ui.adapter.altas.ImgCommentListManager;
import com.caltatia.venue.customer.ui.adapter.altas.PhotoPagerAdapter;
import com.caltatia.venue.customer.ui.dialog.bottomdialog.ImgCommentDialog;
import com.caltatia.venue.customer.ui.views.ListWrapperView;
import com.caltatia.venue.customer.util.ImageUtil;
import com.caltatia.venue.customer.util.CommonUtils;
import com.umeng.socialize.UMShareAPI;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 *
 */

public class AltaPicActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TextView.OnEditorActionListener, OnPhotoTapListener, OnOutsidePhotoTapListener, ImgCommentDialog.ImgCommentListener {

    /**
     * Request code for the storage permission. onPermissionsGranted matches it before saving the
     * current image.
     */
    public static final int WRITE_PERMISSION_REQUEST = 0;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_index)
    TextView tvIndex;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    private VenueAtlasApi api;

    private CommentListManager commentManager;

    @BindView(R.id.view_list)
    ListWrapperView listWrapperView;

    @BindView(R.id.rl_anim)
    RelativeLayout rlAnim;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.iv_like)
    ImageView ivLike;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Images from the "ALTA" extra. The pager, the counters and the request bodies all index this
     * list by pager position, and its objects are updated in place after likes and comments.
     */
    private ArrayList<AltaImgResp> images;

    /**
     * Id of the image on the current page. initData and onPageSelected keep it up to date, and
     * comment page requests and the share link read it.
     */
    private String currentImageId;

    private ShareHelper shareHelper;

    @Override
    public void setStatusBar(Activity activity, Bundle savedInstanceState) {
        // Android accepts requestFeature only before the content view is set, so this hook has to
        // run before that.
        activity.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_alta_pic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        api = ApiClient.create(VenueAtlasApi.class);
        commentManager = new CommentListManager(this);
        // The comment manager is bound here but loads nothing until the comment button is tapped.
        commentManager.bindRequests(this);
        images = getIntent().getParcelableArrayListExtra("ALTA");
        int index = getIntExtra("INDEX");
        pagerAdapter = new PhotoPagerAdapter(this, images);
        viewPager.setAdapter(pagerAdapter);
        // The page is selected after the adapter is attached, since the pager has no pages before
        // that.
        viewPager.setCurrentItem(index);
        // The counter is one-based. Opening the third of 10 images (INDEX 2) shows "3/10". The
        // remaining labels repeat onPageSelected for the starting page.
        tvIndex.setText((index + 1) + "/" + pagerAdapter.getCount());
        AltaImgResp image = images.get(index);
        tvLikeCount.setText(CommonUtils.formatCompactCount(image.likeCount));
        // An isLike of 1 picks ic_fax_dianzhan1, and any other value picks ic_fax_dianzhan2. The
        // same rule is used in onPageSelected and postComment.
        ivLike.setImageResource(image.isLike == 1 ? R.mipmap.ic_fax_dianzhan1 : R.mipmap.ic_fax_dianzhan2);
        tvCommentCount.setText(CommonUtils.formatCompactCount(image.commonCount));
        currentImageId = image.id;
        tvDesc.setText(image.content);
        shareHelper = new ShareHelper(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(this);
        pagerAdapter.setOutsidePhotoTapListener(this);
        pagerAdapter.setPhotoTapListener(this);
        // The send button is visible only while the soft keyboard is up. The editor's send action
        // is a second route into sendComment.
        KeyboardHeightObserver.observe(this,
                new KeyboardHeightObserver.KeyboardListener() {
                    @Override
                    public void onKeyboardShown(int height) {
                        tvSend.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onKeyboardHidden(int height) {
                        tvSend.setVisibility(View.GONE);
                    }
                });
        etComment.setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any share progress left open when the activity comes back to the foreground.
        shareHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK's hold on this activity before the base class tears it down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onPermissionsDenied(int requestCode) {
        super.onPermissionsDenied(requestCode);
        showShortToast(R.string.toast_permission_save);
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        switch (requestCode) {
            case WRITE_PERMISSION_REQUEST:
                // The image is taken from the page shown when permission is granted, not from a
                // value stored when the button was pressed.
                int index = viewPager.getCurrentItem();
                String url = images.get(index).imageUrl;
                Logger.d(TAG, "当前图片地址=" + url);
                ImageUtil.saveImageFromUrl(this, url);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tvIndex.setText((position + 1) + "/" + pagerAdapter.getCount());
        AltaImgResp image = images.get(position);
        tvDesc.setText(image.content);
        tvLikeCount.setText(CommonUtils.formatCompactCount(image.likeCount));
        ivLike.setImageResource(image.isLike == 1 ? R.mipmap.ic_fax_dianzhan1 : R.mipmap.ic_fax_dianzhan2);
        tvCommentCount.setText(CommonUtils.formatCompactCount(image.commonCount));
        currentImageId = image.id;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_like, R.id.iv_comment, R.id.view_outside, R.id.tv_send, R.id.iv_download, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_comment:
                // The loading indicator stays up until the manager's onLoadFinished hides it. The
                // panel itself opens from onTotalCountLoaded.
                showLoading();
                commentManager.loadFirstPage();
                break;
            case R.id.iv_download:
                requestPermissions(WRITE_PERMISSION_REQUEST, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.view_outside:
                hideCommentPanel();
                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.iv_like:
                // Type "2" sends no text. The server's reply supplies the new isLike and
                // likeCount.
                postComment("2", null);
                break;
            case R.id.iv_share:
                int index = viewPager.getCurrentItem();
                AltaImgResp image = images.get(index);
                ShareContent content = new ShareContent();
                content.title = getStringExtra("ALTA_NAME");
                content.thumbUrl = image.thumImg;
                content.description = image.content;
                // The link is the API base URL plus a fixed path and the current image id. For
                // image id 42, it ends in "atlas/img/share/42".
                content.url = ApiUrls.apiBaseUrl + "atlas/img/share/" + currentImageId;
                shareHelper.shareWeb(content);
                break;
        }
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // Any tap on the photo closes the viewer, and so does a tap outside it.
        finish();
    }

    @Override
    public void onOutsidePhotoTap(ImageView view) {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action is consumed. Other actions return false so the editor handles
        // them itself.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            return sendComment();
        }
        return false;
    }

    /**
     * Empty text only shows a toast. Otherwise the field is cleared and the keyboard hidden before
     * the request goes out. The method returns true in both cases, so the send action always
     * counts as handled.
     */
    protected boolean sendComment() {
        String comment = etComment.getText().toString();
        if (StringUtils2.isEmpty(comment)) {
            showShortToast(R.string.toast_comment_empty);
        } else {
            etComment.setText("");
            KeyboardUtils.hideSoftInput(this);
            postComment("1", comment);
        }
        return true;
    }


    /**
     * Posts a comment (type "1", with content) or a like (type "2", content unused) for the image
     * on the current page. index is captured when the call is made, so the reply updates that
     * image even if the user has paged on since. The visible counters are rewritten only if the
     * pager still shows it.
     */
    private void postComment(@NonNull final String type, @Nullable String content) {
        showLoading();
        final int index = viewPager.getCurrentItem();
        ImgCommentReq req = new ImgCommentReq();
        req.imageId = images.get(index).id;
        req.type = type;
        //添加评论
        if ("1".equals(type)) {
            req.content = content;
        }
        api.addAtlasImgComment(req).enqueue(new ApiCallback<CommentImgResp>(this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<CommentImgResp>> call, CommentImgResp data) {
                AltaImgResp image = images.get(index);
                if ("1".equals(type)) {
                    image.commonCount = data.commonCount;
                    if (index == viewPager.getCurrentItem())
                        tvCommentCount.setText(CommonUtils.formatCompactCount(image.commonCount));
                    // Reloads the comment list so the new comment appears in the panel.
                    commentManager.refreshData();
                } else if ("2".equals(type)) {
                    image.likeCount = data.likeCount;
                    image.isLike = data.isLike;
                    if (index == viewPager.getCurrentItem()) {
                        tvLikeCount.setText(CommonUtils.formatCompactCount(image.likeCount));
                        ivLike.setImageResource(image.isLike == 1 ? R.mipmap.ic_fax_dianzhan1 : R.mipmap.ic_fax_dianzhan2);
                    }
                }
                // Sent for both types, so the grid refreshes on its next start.
                AltaPicActivity.this.sendMessage(70);
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<CommentImgResp>> call, int code, String apiCode, String message) {
                AltaPicActivity.this.showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Pairs with the showLoading at the start of postComment.
                AltaPicActivity.this.hideLoading();
            }
        });
    }

    /**
     * 显示评论区域
     */
    private void showCommentPanel() {
        // The panel is made visible before the slide-in starts so the animation can be seen.
        llComment.setVisibility(View.VISIBLE);
        Animation animShow = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        rlAnim.startAnimation(animShow);
    }

    /**
     * 隐藏评论区域
     */
    private void hideCommentPanel() {
        KeyboardUtils.hideSoftInput(this);
        // llComment is hidden only in onAnimationEnd. Hiding it before the animation ends would
        // cut off the slide-out.
        Animation animHide = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        animHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llComment.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlAnim.startAnimation(animHide);
    }

    /**
     * position indexes the comment manager's items. The comment object is captured so the reply
     * updates that object, and only its row is redrawn through the wrapper adapter.
     */
    private void likeComment(final int position) {
        ImgCommentLikeReq req = new ImgCommentLikeReq();
        final ImgCommentResp comment = commentManager.getItems().get(position);
        req.commonId = comment.id;
        api.likeAtlasImgComment(req).enqueue(new ApiCallback<ImgCommentLikeResp>(this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<ImgCommentLikeResp>> call, ImgCommentLikeResp data) {
                comment.likeCount = data.likeCount;
                comment.isLike = data.isLike;
                commentManager.getWrapperAdapter2().notifyItemChanged(position);
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<ImgCommentLikeResp>> call, int code, String apiCode, String message) {
                AltaPicActivity.this.showShortToast(message);
            }
        });
    }

    @Override
    public void onReport(String id) {
        // Opens the report screen with the comment id as the "ID" extra.
        startActivity(ReportImgCommentActivity.class, "ID", id);
    }

    @Override
    public void onDelete(String id) {
        showLoading();
        api.deleteAtlasImgComment(id).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(retrofit2.Call<RespInfo<String>> call, String data) {
                // After a delete, the list is reloaded from the server instead of removing the row
                // locally.
                commentManager.refreshData();
            }

            @Override
            protected void onFailure(retrofit2.Call<RespInfo<String>> call, int code, String apiCode, String message) {
                AltaPicActivity.this.showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AltaPicActivity.this.hideLoading();
            }
        });
    }

    /**
     * Comment list for the image on screen. It binds to the panel's list view, reports the total
     * count and the end of loading back to the activity, and routes row taps and long presses.
     */
    private class CommentListManager extends ImgCommentListManager {

        public CommentListManager(Context context) {
            super(context);
        }

        @Override
        protected ListWrapperView createWrapperView() {
            return AltaPicActivity.this.listWrapperView;
        }

        @Override
        protected HeaderFooterAdapter<ImgCommentResp> createAdapter() {
            return new ImgCommentAdapter(context);
        }

        @Override
        protected void onTotalCountLoaded(int totalCount, boolean isFirstPage) {
            // The counter shows the total the server reports.
            AltaPicActivity.this.tvCommentCount.setText(CommonUtils.formatCompactCount(totalCount));
            // Only the first page slides the panel in, so loading further pages updates the count
            // without replaying the animation.
            if (isFirstPage)
                AltaPicActivity.this.showCommentPanel();
        }

        @Override
        protected void onLoadFinished() {
            AltaPicActivity.this.hideLoading();
        }

        @Override
        protected List<ImgCommentResp> parseItems(List<ImgCommentResp> data) {
            // The response is already the comment list, so it is returned as is.
            return data;
        }

        @Override
        protected void requestPage(int pageIndex, int pageSize, ApiCallback callback) {
            // currentImageId is read when each page is requested, so the panel lists comments for
            // the image on screen at that moment.
            AltaPicActivity.this.api.getAtlasImgComments(AltaPicActivity.this.currentImageId, pageIndex, pageSize).enqueue(callback);
        }

        @Override
        protected void onChildClick(int viewType, int position, View childView, int childViewId) {
            super.onChildClick(viewType, position, childView, childViewId);
            // View type 0 handles a tap on a row's like count. View type 1 handles the close button.
            switch (viewType) {
                case 0:
                    switch (childViewId) {
                        case R.id.tv_like_count:
                            AltaPicActivity.this.likeComment(position);
                            break;
                    }
                    break;
                case 1:
                    switch (childViewId) {
                        case R.id.iv_close:
                            AltaPicActivity.this.hideCommentPanel();
                            break;
                    }
                    break;
            }
        }

        @Override
        public boolean onItemLongClick(int groupPosition, int position, int memBerPos, View view) {
            // position is the index into items. The dialog reports back through onReport and
            // onDelete.
            ImgCommentDialog dialog = new ImgCommentDialog(AltaPicActivity.this, mItems.get(position));
            dialog.setListener(AltaPicActivity.this);
            dialog.show();
            // Returning true marks the long press as consumed.
            return true;
        }
    }
}
