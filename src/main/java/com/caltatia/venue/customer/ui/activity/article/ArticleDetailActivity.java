/*
 * Shows one article as an H5 page in a WebView, with its counters and a paged comment list around
 * it. Two requests go out for the same article id: one returns the page and share URLs, and the
 * WebView then loads the page URL; the other returns the detail (counts and show/hide flags) into
 * articleDetail. updateCounters applies that detail, and starts comment loading, only once the
 * detail is stored and a page has finished, whichever of the two comes last. The scroll view's
 * load-more callback pages comments into the adapter. Sending, deleting and liking call the API
 * and then patch the shown counts in place.
 */
package com.caltatia.venue.customer.ui.activity.article;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.callback.ApiCallback;
import com.caltatia.venue.customer.callback.CallbackObserver;
import com.caltatia.venue.customer.base.BaseActivity;
import com.caltatia.venue.customer.bean.request.article.AddArticleCommentBody;
import com.caltatia.venue.customer.bean.response.article.AddArticleCommentResponse;
import com.caltatia.venue.customer.bean.response.article.AddOrCancelArticleCommentLikeResponse;
import com.caltatia.venue.customer.bean.response.article.ArticleComentResp;
import com.caltatia.venue.customer.bean.response.article.ArticleDetailH5Response;
import com.caltatia.venue.customer.bean.response.article.ArticleDetailResponse;
import com.caltatia.venue.customer.bean.response.article.LikeOrDislikeArticleResponse;
import com.caltatia.venue.customer.data.api.ArticleApi;
import com.caltatia.venue.customer.share.ShareHelper;
import com.caltatia.venue.customer.share.ShareContent;
import com.caltatia.venue.customer.ui.activity.mine.my.MyDetailActivity;
import com.caltatia.venue.customer.ui.adapter.article.ArticleCommentAdapter;
import com.caltatia.venue.customer.ui.views.ObservableNestedSrollView;
import com.caltatia.venue.customer.util.ResponseHandler;
import com.caltatia.venue.customer.util.ImageUtil;
import com.caltatia.venue.customer.util.CommonUtils;
import com.umeng.socialize.UMShareAPI;
import com.alnovex.app.library.bean.RespInfo;
import com.alnovex.app.library.network.ApiClient;
import com.alnovex.app.library.ui.adapter.HeaderFooterAdapter;
import com.alnovex.app.library.ui.dialog.ConfirmDialog;
import com.alnovex.app.library.ui.widget.progressview.ProgressFrameLayout;
import com.alnovex.app.library.util.KeyboardUtils;
import com.alnovex.app.library.util.Logger;
import com.alnovex.app.library.util.ResourceUtils;
import com.alnovex.app.library.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;

/**
 * 描述:文章详情界面
 */

final public class ArticleDetailActivity extends BaseActivity implements TextWatcher, View.OnKeyListener, ObservableNestedSrollView.LoadMoreListener {


    /**
     * Switches the whole screen between its loading, content and error states, driven by the
     * detail request in loadArticle.
     */
    @BindView(R.id.pfl)
    ProgressFrameLayout pfl;

    /**
     * Container for the comment section; updateCounters shows it when the comment flag is 1 and
     * hides it when the flag is 2.
     */
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.ll_count)
    LinearLayout llCount;

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_view_count)
    TextView tvViewCount;

    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;

    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;

    /**
     * Bound to the comment divider view; it is visible only while the accumulated comment list is
     * non-empty.
     */
    @BindView(R.id.view_comment_divider)
    View rlCommentAll;

    @BindView(R.id.rv_comments)
    RecyclerView rvComments;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Drives comment paging: it calls onLoadMore on this activity once registered, and shows a
     * loading or normal status that loadComments sets.
     */
    @BindView(R.id.scrollView)
    ObservableNestedSrollView observableNestedSrollView;

    @BindView(R.id.view_placeholder)
    View viewMask;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Number of comments asked for per page; a shorter page also marks the end of paging.
     */
    private static final int PAGE_SIZE = 10;

    private ShareHelper sharePresenter;

    private ArticleApi articleApi;

    /**
     * Null until the detail request succeeds, and updateCounters returns early while it is null.
     * The share, like, delete and send paths all read it.
     */
    private ArticleDetailResponse articleDetail;

    private String articleId;

    /**
     * Both come from the H5 response: detailUrl is loaded into the WebView and shareUrl is the
     * link that shareArticle sends.
     */
    private String shareUrl;
    private String detailUrl;

    private String coverUrl;

    private ArticleCommentAdapter commentAdapter;

    private ConfirmDialog deleteDialog;

    /**
     * Adapter position captured when a delete icon is tapped; deleteComment reads it after the
     * dialog is confirmed.
     */
    private int deletePosition;

    /**
     * Every comment page received so far, appended in order and handed whole to the adapter after
     * each page; posting a comment empties it.
     */
    private List<ArticleComentResp> comments = new ArrayList<>();

    /**
     * Zero-based index of the next page to request; it advances only when a non-empty page
     * arrives.
     */
    private int commentPage;

    /**
     * True from the start of a page request until its onFinish; it keeps repeated page-finished
     * events from starting a second, parallel request.
     */
    private boolean commentsLoading;

    /**
     * Set when the WebView finishes a page; it tells the detail callback whether it must apply the
     * counters itself.
     */
    private boolean pageFinished;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail;
    }

    /**
     * Configures the WebView and its clients before any URL is loaded. It also creates
     * commentAdapter and deleteDialog, which the listeners and callbacks below use.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initWebSettings();
        webView.setWebViewClient(new ArticleWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        initRecyclerView();
        initDeleteDialog();
    }

    @Override
    protected void initListener() {
        super.initListener();
        commentAdapter.setOnChildClickListener(new HeaderFooterAdapter.OnChildClickListener() {
            @Override
            public void onClick(int viewType, int position, View childView, int childViewId) {

                // The row is looked up before the switch, so all three child clicks act on the
                // same comment; an avatar tap opens the profile screen with the comment's account.
                ArticleComentResp resp = commentAdapter.getItem(position);
                switch (childViewId) {
                    case R.id.iv_avatar:
                        startActivity(MyDetailActivity.class, "account", resp.account);
                        break;
                    case R.id.tv_delete:
                        // Deleting is deferred: only the position is stored here, and the request
                        // is sent once the dialog is confirmed.
                        deletePosition = position;
                        deleteDialog.show();
                        break;
                    case R.id.tv_like_count:
                        likeComment(position);
                        break;

                }
            }
        });

        // The watcher toggles the send button, and the key listener sends on Enter.
        etComment.addTextChangedListener(this);

        etComment.setOnKeyListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        articleApi = ApiClient.create(ArticleApi.class);

        // Article id from the "ID" extra; every article and comment request in this class uses it.
        articleId = getStringExtra("ID");

        sharePresenter = new ShareHelper(this);

        loadArticle();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the WebView with the activity stops its page work while the screen
        // is hidden.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Clears any progress indicator the share helper left showing when the screen returns to
        // the foreground.
        sharePresenter.dismissProgress();
    }

    @Override
    protected void onDestroy() {

        // The WebView is detached from its parent before it is destroyed, and loading, JavaScript
        // and both clients are shut off first. As a result, no page callback reaches this activity
        // during teardown.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    /**
     * One handler for the three bound clickable views; the comment text is trimmed before it is
     * sent.
     */
    @OnClick({R.id.iv_share, R.id.tv_like_count, R.id.tv_send})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                shareArticle();
                break;
            case R.id.tv_like_count:
                likeArticle();
                break;
            case R.id.tv_send:
                sendComment(etComment.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.tip_permission_write_external_storage_denied);
    }

    /**
     * Once the write permission is granted, saves the image at coverUrl.
     */
    @Override
    protected void onPermissionsGranted() {

        ImageUtil.saveImageFromUrl(this, coverUrl);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send button is enabled and coloured only while the box holds text. Whitespace-only
        // text still enables it, but sendComment rejects it after trimming.
        if (TextUtils.isEmpty(s)) {
            tvSend.setEnabled(false);
            tvSend.setTextColor(getResources().getColor(R.color.color_dbdbdb));
        } else {
            tvSend.setEnabled(true);
            tvSend.setTextColor(getResources().getColor(R.color.color_f7525a));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onLoadMore() {
        loadComments();
    }

    /**
     * 发送评论快捷键事件
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Acts on the non-DOWN (release) event, so one Enter press sends once; returning true
        // consumes that event, and any other key or action falls through to the EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {

            sendComment(etComment.getText().toString().trim());

            return true;

        }

        return false;

    }

    /**
     * 分享
     */
    private void shareArticle() {

        // Builds the share payload from the stored detail: title, cover thumbnail, a single-space
        // description and shareUrl as the link.
        ShareContent shareContent = new ShareContent();
        shareContent.title = articleDetail.getTitle();
        // An empty cover image falls back to the launcher icon resource.
        if (StringUtils2.isEmpty(articleDetail.getCoverImg())) {
            shareContent.thumbResId = R.mipmap.ic_launcher;
        } else {
            shareContent.thumbUrl = articleDetail.getCoverImg();
        }
        shareContent.thumbUrl = articleDetail.getCoverImg();
        shareContent.description = " ";
        shareContent.url = shareUrl;
        sharePresenter.shareWeb(shareContent);
    }

    private void initDeleteDialog() {

        // The dialog is built once and reused for every delete; its confirm callback runs
        // deleteComment, which reads deletePosition.
        deleteDialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.text_hint)
                .setMessage(R.string.hint_article_comment_del)
                .setPositiveText(R.string.text_sure)
                .setNegativeText(R.string.text_cancel)
                .setOnConfirmClickListener(new ConfirmDialog.ConfirmClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog, int which) {

                        // 1 为确认按钮
                        if (which == 1) {
                            deleteComment();
                        }

                    }
                })
                .build();
    }

    /**
     * 删除评论
     */
    private void deleteComment() {

        // The comment id comes from the adapter row at deletePosition. On success that row is
        // removed and the stored comment count drops by one before it is shown in compact form.
        // Loading is hidden in onFinish on success and on failure alike.
        showLoading();
        articleApi.deleteArticleJudge(commentAdapter.getItem(deletePosition).id).enqueue(new ApiCallback<String>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<String>> call, String result) {
                commentAdapter.removeItem(deletePosition);
                commentAdapter.notifyDataSetChanged();
                articleDetail.setCommentCount(articleDetail.getCommentCount() - 1);
                tvCommentCount.setText(CommonUtils.formatCompactCount(articleDetail.getCommentCount()));
                sendMessage(85);
            }

            @Override
            protected void onFailure(Call<RespInfo<String>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void initRecyclerView() {
        // Nested scrolling is turned off so the outer scroll view does all the scrolling and can
        // report reaching the end for load-more.
        commentAdapter = new ArticleCommentAdapter(this);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);
        rvComments.setNestedScrollingEnabled(false);
    }


    private void initWebSettings() {

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the H5 page. File access and zoom are off, and
        // wide viewport with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // Mixed-content settings exist only from API 21 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * 加载文章
     */
    private void loadArticle() {

        // Two independent requests, both bound to the activity lifecycle, are issued together, and
        // either may return first.
        pfl.showLoading();

        articleApi.getArticleDetailH5(articleId).compose(bindToLifecycle()).compose(ResponseHandler.<ArticleDetailH5Response>responseTransformer()).subscribe(new CallbackObserver<ArticleDetailH5Response>() {
            @Override
            public void onSuccess(@Nullable ArticleDetailH5Response response) {
                shareUrl = response.getShareUrl();
                detailUrl = response.getDetailUrl();
                // The page load starts only after this response arrives. A failure here goes to
                // the base handler alone and shows no error view.
                webView.loadUrl(detailUrl);
            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
            }
        });

        articleApi.getArticleDetail(articleId).compose(bindToLifecycle()).compose(ResponseHandler.<ArticleDetailResponse>responseTransformer()).subscribe(new CallbackObserver<ArticleDetailResponse>() {
            @Override
            public void onSuccess(@Nullable ArticleDetailResponse response) {
                // The detail is stored first. The counters are applied here only if a page has
                // already finished; otherwise onPageFinished applies them.
                pfl.showContent();
                ivShare.setVisibility(View.VISIBLE);
                articleDetail = response;
                if (pageFinished) {
                    updateCounters();
                }


            }

            @Override
            public void onFailure(int errorType, String code, String msg) {
                super.onFailure(errorType, code, msg);
                // When the error dialog is shown, message 87 is also posted. The error view's
                // retry calls loadArticle again, which reissues both requests.
                if (CommonUtils.showErrorDialog(ArticleDetailActivity.this, code, msg)) {
                    sendMessage(87);
                }
                pfl.showError(msg, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadArticle();
                    }
                });
            }
        });
    }

    /**
     * Mostly default WebView handling; it logs page starts and ends, applies the counters when a
     * page finishes, and shows a toast on errors.
     */
    private class ArticleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d(TAG, "onPageStarted,url=" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Logger.d(TAG, "onPageFinished,url=" + url);

            // Stops here once the activity is being destroyed, so no views are touched after
            // teardown.
            if (isHostDestroyed()) {
                return;
            }
            // Runs on every finished page load; if the detail request has not returned yet, its
            // success callback applies the counters instead.
            pageFinished = true;
            updateCounters();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            Logger.d(TAG, "onReceivedError");
            // This overload reports errors for any resource, not only the main page, so one page
            // load can raise several toasts.
            showShortToast(getResources().getString(R.string.toast_webview_error));
        }
    }


    /**
     * Does nothing until articleDetail arrives from the detail request. Each flag uses 1 for shown and 2 for hidden;
     * any other value leaves the view as the layout set it.
     */
    private void updateCounters() {

        if (articleDetail == null) {
            return;
        }

        // The counter row is shown whatever the individual flags say.
        llCount.setVisibility(View.VISIBLE);

        if (articleDetail.getIsBrowsed() == 2) {//是否开启浏览量
            tvViewCount.setVisibility(View.GONE);
        } else if (articleDetail.getIsBrowsed() == 1) {//是否开启浏览量
            String format = getString(R.string.text_article_browse);
            // The browse count is compacted and then put into the string resource's format
            // template.
            String browseText = String.format(format, CommonUtils.formatCompactCount(articleDetail.getBrowseCount()));
            tvViewCount.setText(browseText);
        }

        // isLiked decides whether the like counter shows at all, and isUseFul whether the current
        // user has liked the article.
        updateLikeState(articleDetail.getIsLiked(), articleDetail.getIsUseFul(), articleDetail.getUsefulCount());

        if (articleDetail.getIsCommented() == 2) {//是否开启评论量
            tvCommentCount.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            rlCommentAll.setVisibility(View.INVISIBLE);
        } else if (articleDetail.getIsCommented() == 1) {//是否开启评论量
            tvCommentCount.setText(CommonUtils.formatCompactCount(articleDetail.getCommentCount()));
            llComment.setVisibility(View.VISIBLE);
            // With the guard, a second finished load while a request is in flight does nothing,
            // but one that arrives while idle requests the next page.
            if (!commentsLoading) {
                loadComments();
            }
            // The load-more listener is registered only when comments are enabled, so paging never
            // starts otherwise.
            observableNestedSrollView.setScrollListerner(this);
        }

    }

    private void updateLikeState(int isLiked, int isUseful, int usefulCount) {

        // Any value other than 1 or 2 leaves visibility and text unchanged, but the drawable below
        // is always replaced.
        if (isLiked == 2) {//是否开启点赞量
            tvLikeCount.setVisibility(View.GONE);
        } else if (isLiked == 1) {//是否开启点赞量
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(CommonUtils.formatCompactCount(usefulCount));
        }


        Drawable likeState;

        // A value of 1 picks ic_xh2, and any other value picks ic_xh1.
        if (isUseful == 1) {//是否点赞
            likeState = ResourceUtils.getDrawable(this, R.mipmap.ic_xh2);
        } else {
            likeState = ResourceUtils.getDrawable(this, R.mipmap.ic_xh1);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so without this call the icon
        // would have zero size.
        likeState.setBounds(0, 0, likeState.getMinimumWidth(), likeState.getMinimumHeight());

        tvLikeCount.setCompoundDrawables(likeState, null, null, null);
    }

    private void loadComments() {

        // 1 加载中, 0 空闲
        commentsLoading = true;
        // Requests page commentPage of size PAGE_SIZE; the scroll view shows its loading status
        // until onFinish resets it.
        observableNestedSrollView.setStatus(ObservableNestedSrollView.STATUS_LOADING);

        articleApi.getArticleCommentList(articleId, commentPage, PAGE_SIZE).enqueue(new ApiCallback<List<ArticleComentResp>>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<List<ArticleComentResp>>> call, List<ArticleComentResp> result) {
                // A page shorter than PAGE_SIZE ends paging. For example, 7 items means no further
                // request. A null result also ends it.
                if (result == null || result.size() < PAGE_SIZE) {
                    observableNestedSrollView.markNoMoreData();
                }

                // Example: page 0 returns 10 items, so they are appended and commentPage becomes
                // 1. Page 1 then returns 7 items, so paging ends above and commentPage becomes 2.
                // An empty page appends nothing and leaves the index unchanged.
                if (result != null && result.size() != 0) {
                    comments.addAll(result);
                    commentAdapter.setData(comments);
                    commentAdapter.notifyDataSetChanged();
                    commentPage++;
                }
                // The divider follows the whole accumulated list, not just this page.
                rlCommentAll.setVisibility(comments.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            protected void onFailure(Call<RespInfo<List<ArticleComentResp>>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so a failed page can be retried by the
                // next load-more.
                commentsLoading = false;
                observableNestedSrollView.setStatus(ObservableNestedSrollView.STATUS_NORMAL);
            }
        });
    }

    /**
     * 点赞
     */
    private void likeArticle() {
        showLoading();
        // Each tap sends the article id with 1. The icon and count are refreshed from the
        // response, while the show/hide flag still comes from the stored detail.
        articleApi.likeOrDislikeComment(articleId, 1).enqueue(new ApiCallback<LikeOrDislikeArticleResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<LikeOrDislikeArticleResponse>> call, LikeOrDislikeArticleResponse response) {

                updateLikeState(articleDetail.getIsLiked(), response.getIsUseFul(), response.getUsefulCount());

                sendMessage(49);
            }

            @Override
            protected void onFailure(Call<RespInfo<LikeOrDislikeArticleResponse>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * 评论点赞
     */
    private void likeComment(final int position) {
        showLoading();

        // The comment object is captured along with its position; on success the same object is
        // updated and written back to that position.
        final ArticleComentResp comment = commentAdapter.getItem(position);
        articleApi.judgeArticleComment(comment.id).enqueue(new ApiCallback<AddOrCancelArticleCommentLikeResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<AddOrCancelArticleCommentLikeResponse>> call, AddOrCancelArticleCommentLikeResponse response) {

                // Copies the four fields the response returns onto the row's object before the
                // adapter refreshes it.
                comment.isLike = response.getIsLike();
                comment.isUseful = response.getIsUseful();
                comment.commentStatus = response.getCommentStatus();
                comment.commentCount = response.getCommentCount();
                commentAdapter.setItem(position, comment, true);
            }

            @Override
            protected void onFailure(Call<RespInfo<AddOrCancelArticleCommentLikeResponse>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * 发表评论
     */
    private void sendComment(String content) {

        // Empty text after trimming shows a toast and sends no request.
        if (StringUtils2.isEmpty(content)) {
            showShortToast(R.string.toast_comment_empty);
            return;
        }
        showLoading();
        // The keyboard is hidden before the request goes out.
        KeyboardUtils.hideSoftInput(this);

        AddArticleCommentBody body = new AddArticleCommentBody(articleId, content);
        articleApi.addArticleComment(body).enqueue(new ApiCallback<AddArticleCommentResponse>(this) {
            @Override
            protected void onSuccess(Call<RespInfo<AddArticleCommentResponse>> call, AddArticleCommentResponse response) {
                showShortToast(R.string.toast_comment_success);
                etComment.setText("");
                // After a successful post, paging restarts from page 0 with the no-more flag
                // cleared, so the list is rebuilt from the server and includes the new comment.
                comments.clear();
                commentPage = 0;
                observableNestedSrollView.resetNoMoreData();
                loadComments();

                // The count is incremented locally rather than fetched again, matching how
                // deleteComment decrements it.
                articleDetail.setCommentCount(articleDetail.getCommentCount() + 1);
                tvCommentCount.setText(CommonUtils.formatCompactCount(articleDetail.getCommentCount()));

                sendMessage(84);

            }

            @Override
            protected void onFailure(Call<RespInfo<AddArticleCommentResponse>> call, int status, String code, String message) {
                showShortToast(message);
            }

            @Override
            protected void onFinish() {
                // Hides the loading indicator on both success and failure.
                hideLoading();
            }
        });


    }

}
