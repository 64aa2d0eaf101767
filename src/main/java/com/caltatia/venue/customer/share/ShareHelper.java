/*
 * Wraps the Umeng share SDK for one activity. Each public entry point takes a ShareContent or
 * ShareImage. On Android 6.0 and above it first requests WRITE_EXTERNAL_STORAGE through
 * RxPermissions. It then builds UMWeb, UMMin or UMImage media and either opens a share board or
 * shares directly to one platform. Every share path reports through the single umShareListener,
 * which drives the loading dialog, the toasts and the optional ShareCallback and
 * ShareCallbackAdapter. The activity must forward results through onActivityResult2 and call
 * release2 when finished.
 */
package com.caltatia.venue.customer.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.caltatia.venue.customer.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.alnovex.app.library.ui.widget.LoadingDialog;
import com.alnovex.app.library.util.ToastUtils2;

public class ShareHelper {
    private Activity activity;
    private LoadingDialog progressDialog;
    /**
     * Both kinds of callback may be set at once; each listener event goes to shareCallback first,
     * then to shareAdapter.
     */
    private ShareCallback shareCallback;
    private ShareCallbackAdapter shareAdapter;
    /**
     * Only shareWithBoard stores content here, and the board click handler reads it later, so a
     * second shareWithBoard before the click replaces what gets shared.
     */
    private ShareContent shareContent;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;

    public ShareHelper(Activity activity) {
        this.activity = activity;
        if (rxPermissions == null) {
            rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        }
    }

    /**
     * Returns this for chaining; setting a new callback replaces the earlier one.
     */
    public ShareHelper setCallback2(ShareCallback callback) {
        this.shareCallback = callback;
        return this;
    }

    public ShareHelper setAdapter(ShareCallbackAdapter adapter) {
        // Unlike shareCallback, the adapter also gets reset after each finishing event.
        this.shareAdapter = adapter;
        return this;
    }

    private ShareBoardlistener boardListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null media from the board click is ignored, so nothing is shared and no listener
            // event fires.
            if (share_media != null) {
                shareToPlatform(share_media);
            }
        }
    };

    private void shareToPlatform(SHARE_MEDIA platform) {
        if (shareContent != null) {
            // WeChat friends get a mini-program card built from url, miniPath and miniUserName,
            // using the same thumbnail rule; WeChat Moments and QQ fall through to the plain
            // web-page branch.
            if (platform == SHARE_MEDIA.WEIXIN) {
                UMMin mMin = new UMMin(shareContent.url);
                mMin.setThumb(buildWebThumb(shareContent));
                mMin.setTitle(shareContent.title);
                mMin.setDescription(shareContent.description);
                mMin.setPath(shareContent.miniPath); //小程序路径
                mMin.setUserName(shareContent.miniUserName); // 小程序原始ID
                new ShareAction(activity)
                        .withMedia(mMin)
                        .setPlatform(platform)
                        .setCallback(umShareListener)
                        .share();
            } else {
                UMWeb web = new UMWeb(shareContent.url);
                web.setTitle(shareContent.title);
                web.setDescription(shareContent.description);
                web.setThumb(buildWebThumb(shareContent));
                new ShareAction(activity)
                        .setPlatform(platform)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    }

    /**
     * No media is attached here: the board lists Moments, WeChat and QQ, and the chosen platform
     * comes back through boardListener, which builds the media, so the WeChat mini-program branch
     * can apply.
     */
    private void openShareBoard() {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(boardListener)
                .open();
    }

    /**
     * 打开分享面板
     */
    public void shareWithBoard(ShareContent shareContent) {
        // Stored before the null check, so passing null also clears any earlier content.
        this.shareContent = shareContent;
        if (shareContent != null) {
            // On API 23 and above the board opens only after the storage permission is granted; a
            // denial shows a toast and fires no share callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    openShareBoard();
                                } else {
                                    ToastUtils2.show(activity, R.string.tip_permission_read_external_storage_denied);
                                }
                            }
                        });
            } else {
                openShareBoard();
            }
        }
    }

    /**
     * 分享给特定的平台
     */
    public void shareWebToPlatform(ShareContent ct, int targetPlatform) {
        // Copied into final locals so the anonymous permission consumer can capture them;
        // targetPlatform uses the codes of toSharePlatform, for example 1 for WeChat Moments.
        final ShareContent content = ct;
        final int platform = targetPlatform;
        if (content != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    doShareWebToPlatform(content, platform);
                                } else {
                                    ToastUtils2.show(activity, R.string.tip_permission_read_external_storage_denied);
                                }
                            }
                        });
            } else {
                doShareWebToPlatform(content, targetPlatform);
            }
        }
    }

    /**
     * Always shares a web page, even to WeChat, unlike the mini-program card on the board path.
     */
    private void doShareWebToPlatform(ShareContent ct, int platform) {
        ShareAction action = new ShareAction(activity);
        // An unmapped code, such as 2, gives a null platform here.
        action.setPlatform(toSharePlatform(platform));
        // 构造网页分享
        UMWeb web = new UMWeb(ct.url);
        web.setTitle(ct.title);
        web.setDescription(ct.description);
        web.setThumb(buildWebThumb(ct));
        action.withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享网页到多个平台， 会弹出分享面板
     *
     * @param ct 网页信息
     */
    public void shareWeb(ShareContent ct) {
        final ShareContent content = ct;
        // Null content does nothing and fires no callback.
        if (content != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    doShareWeb(content);
                                } else {
                                    ToastUtils2.show(activity, R.string.tip_permission_read_external_storage_denied);
                                }
                            }
                        });
            } else {
                doShareWeb(ct);
            }
        }
    }

    private void doShareWeb(ShareContent ct) {
        UMWeb web = new UMWeb(ct.url);
        web.setTitle(ct.title);
        web.setDescription(ct.description);
        web.setThumb(buildWebThumb(ct));
        // Unlike shareWithBoard, the media is attached before the SDK's own board opens, so every
        // listed platform, WeChat included, receives the same UMWeb.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Opens the SDK board with a single image; buildImage produces media only when at least one of
     * resId, url, bitmap or file is set.
     */
    public void shareImage(ShareImage content) {
        final ShareImage ct = content;
        if (ct != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    doShareImage(ct);
                                } else {
                                    ToastUtils2.show(activity, R.string.tip_permission_read_external_storage_denied);
                                }
                            }
                        });
            } else {
                doShareImage(ct);
            }
        }
    }

    private void doShareImage(ShareImage content) {
        UMImage image = buildImage(content);
        // Attaches the image and the text before opening the board, which lists WeChat, Moments
        // and QQ.
        new ShareAction(activity)
                .withMedia(image)
                .withText(content.text)
                .setCallback(umShareListener)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * Shares an image directly to the platform given by a toSharePlatform code, behind the same
     * permission gate as the web paths.
     */
    public void shareImageToPlatform(ShareImage ct, int targetPlatform) {
        final ShareImage content = ct;
        final int platform = targetPlatform;
        if (ct != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    doShareImageToPlatform(content, platform);
                                } else {
                                    ToastUtils2.show(activity, R.string.tip_permission_read_external_storage_denied);
                                }
                            }
                        });
            } else {
                doShareImageToPlatform(ct, targetPlatform);
            }
        }
    }

    private void doShareImageToPlatform(ShareImage ct, int platform) {
        ShareAction action = new ShareAction(activity);
        action.setPlatform(toSharePlatform(platform));
        UMImage image = buildImage(ct);
        // The image serves as its own thumbnail; the null check covers content that has no usable
        // source.
        if (image != null) {
            image.setThumb(image);
        }
        action.withMedia(image)
                .withText(ct.text)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Shared by every share path, so progress, toasts and callbacks behave the same whichever
     * entry point started the share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgress();
            if (shareCallback != null) {
                shareCallback.onStart();
            }
            if (shareAdapter != null) {
                shareAdapter.onStart();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The success toast is shown before either callback runs.
            dismissProgress();
            ToastUtils2.show(activity, R.string.toast_share_success);
            if (shareCallback != null) {
                shareCallback.onResult();
            }
            if (shareAdapter != null) {
                // reset runs after the finishing event on success, error and cancel alike, but not
                // after onStart.
                shareAdapter.onResult();
                shareAdapter.reset();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismissProgress();
            // WeChat and Moments both check for the WeChat app; a missing client gets its own
            // toast, and otherwise the generic failure toast is shown. For example, an error
            // sharing to Moments without WeChat installed shows toast_wx_not_install.
            if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                if (!isWeixinInstalled()) {
                    ToastUtils2.show(activity, R.string.toast_wx_not_install);
                } else {
                    ToastUtils2.show(activity, R.string.toast_share_failure);
                }
            } else if (share_media == SHARE_MEDIA.QQ) {
                if (!isQqInstalled()) {
                    ToastUtils2.show(activity, R.string.toast_qq_not_install);
                } else {
                    ToastUtils2.show(activity, R.string.toast_share_failure);
                }
            } else {
                ToastUtils2.show(activity, R.string.toast_share_failure);
            }
            if (shareCallback != null) {
                shareCallback.onError();
            }
            if (shareAdapter != null) {
                shareAdapter.onError();
                shareAdapter.reset();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissProgress();
            // Cancellations on QQ show no cancel toast, but the callbacks still fire.
            if (share_media != SHARE_MEDIA.QQ) {
                ToastUtils2.show(activity, R.string.toast_share_cancel);
            }
            if (shareCallback != null) {
                shareCallback.onCancel();
            }
            if (shareAdapter != null) {
                shareAdapter.onCancel();
                shareAdapter.reset();
            }
        }
    };

    /*
     * 图标 - 平台类型转换
     */
    private SHARE_MEDIA toSharePlatform(int platformCode) {
        // Maps 0 to WeChat, 1 to Moments and 3 to QQ; any other code, such as 2, returns null.
        SHARE_MEDIA platform = null;
        switch (platformCode) {
            case 0:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                platform = SHARE_MEDIA.QQ;
                break;
        }
        return platform;
    }

    /*
     * 分享内容 - 构造网页分享图标，优先级：resId > url > bitmap > file
     */
    private UMImage buildWebThumb(ShareContent shareContent) {
        UMImage thumb = null;
        // The first source present wins: a ShareContent with both thumbResId and thumbUrl uses
        // only the resource, and with none set the result is null and the media gets a null thumb.
        if (shareContent.thumbResId != null) {
            thumb = new UMImage(activity, shareContent.thumbResId.intValue());
        } else if (!TextUtils.isEmpty(shareContent.thumbUrl)) {
            thumb = new UMImage(activity, shareContent.thumbUrl);
        } else if (shareContent.thumbBitmap != null) {
            thumb = new UMImage(activity, shareContent.thumbBitmap);
        } else if (shareContent.thumbFile != null) {
            thumb = new UMImage(activity, shareContent.thumbFile);
        }
        return thumb;
    }

    /*
     * 构建图片分享的image，优先级：resId > url > bitmap > file
     */
    private UMImage buildImage(ShareImage shareContent) {
        UMImage image = null;
        // Uses the same first-match order as buildWebThumb and returns null when resId, url,
        // bitmap and file are all unset.
        if (shareContent.resId != null) {
            image = new UMImage(activity, shareContent.resId.intValue());
        } else if (!TextUtils.isEmpty(shareContent.url)) {
            image = new UMImage(activity, shareContent.url);
        } else if (shareContent.bitmap != null) {
            image = new UMImage(activity, shareContent.bitmap);
        } else if (shareContent.file != null) {
            image = new UMImage(activity, shareContent.file);
        }
        return image;
    }


    /**
     * Used only by the error handler, to choose between the not-installed toast and the failure
     * toast.
     */
    private boolean isWeixinInstalled() {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
    }

    private boolean isQqInstalled() {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's onActivityResult so the SDK receives the results of
        // shares that switch to another app.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public void release2() {
        // Releases the SDK and also hides the dialog, so it is not left showing.
        UMShareAPI.get(activity).release();
        dismissProgress();
    }

    public void showProgress() {
        // The dialog is created on the first show and reused afterwards; dismissProgress does
        // nothing when it was never created or is already hidden.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
