/*
 * Hosts the post feed: a ViewPager holding four PostListFragment pages (all, followed, hot,
 * nearby) that four radio buttons switch between, plus a publish button that opens a drop-down
 * menu. onPublishClick and the popup's dismiss listener share menuClosed, which tracks whether the
 * menu is open and decides the button icon. Choosing to publish a picture sends a logged-out user
 * to login. Otherwise it asks for storage permissions; granting them opens the photo picker, and
 * the picker's result in onActivityResult starts the publishing screen with the chosen paths.
 */
package com.caltatia.venue.customer.ui.fragment.post;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.post.PublishPicturePostActivity;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.alnovex.app.library.ui.adapter.TabPagerAdapter;
import com.alnovex.app.library.ui.widget.CommonPopupWindow;

import java.util.ArrayList;

public final class PostFragment extends ArgumentFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ib_publish)
    ImageButton ibPublish;
    @BindView(R.id.view_move)
    View dropDownView;


    /**
     * True while the publish popup is hidden. onPublishClick reads it to choose between showing
     * and dismissing, and the dismiss listener sets it back to true whenever the popup closes,
     * including by a touch outside it.
     */
    private boolean menuClosed = true;

    /**
     * Built once in initView through buildPublishPopup; onPublishClick and the child click
     * listener call it without a null check.
     */
    private CommonPopupWindow publishPopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post;
    }

    @Override
    protected void initView(@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(container, savedInstanceState);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), context);
        // There are four pages, so a limit of four keeps every tab's fragment instantiated while
        // the user swipes between them.
        viewPager.setOffscreenPageLimit(4);
        // Pages are added in the order all, follow, hot, near, which gives the indices 0 to 3 that
        // the radio button handlers below select.
        tabPagerAdapter.addFragment(PostListFragment.newInstance(PostListFragment.TYPE_ALL), R.string.text_all);
        tabPagerAdapter.addFragment(PostListFragment.newInstance(PostListFragment.TYPE_FOLLOW), R.string.text_follow);
        tabPagerAdapter.addFragment(PostListFragment.newInstance(PostListFragment.TYPE_HOT), R.string.text_hot);
        LocationBean locationBean = PreferenceHelper.getLocationInfo(context);
        // With no stored location, the near tab is still created, with longitude and latitude 0,
        // 0.
        double lon = 0, lat = 0;
        if (null != locationBean) {
            lon = locationBean.longtitude;
            lat = locationBean.latitude;
        }
        tabPagerAdapter.addFragment(PostListFragment.newNearInstance(PostListFragment.TYPE_NEAR, lon, lat), R.string.text_near);

        viewPager.setAdapter(tabPagerAdapter);

        buildPublishPopup();
    }

    private void buildPublishPopup() {
        publishPopup =
                new CommonPopupWindow.Builder(context, R.layout.popup_publish_post)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        menuClosed = true;
                        ibPublish.setImageResource(R.mipmap.ic_add_post);
                    }
                })
                        .setOnChildClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first lets the dismiss listener reset menuClosed and the icon
                        // before the chosen action runs.
                        publishPopup.dismiss();
                        // For the picture option, a logged-in user goes through
                        // requestPermissions, whose outcome arrives in onPermissionsGranted or
                        // onPermissionsDenied; a logged-out user is sent to LoginActivity instead.
                        switch (v.getId()) {
                            case R.id.iv_publish_picture:
                                if (LoginResponse.isLogin(context)) {
                                    requestPermissions(new String[]{Manifest.
                                            permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                } else {
                                    openActivity(LoginActivity.class);
                                }
                                break;
                            case R.id.iv_publish_video:
                                break;
                        }
                    }
                }, R.id.iv_publish_picture, R.id.iv_publish_video).create();
    }


    /**
     * Toggles on menuClosed. The close branch restores the icon and flag itself as well as
     * dismissing.
     */
    @OnClick(R.id.ib_publish)
    void onPublishClick() {
        if (menuClosed) {
            menuClosed = false;
            ibPublish.setImageResource(R.mipmap.anniu);
            // The drop-down is anchored under dropDownView rather than under the button itself.
            publishPopup.showAsDropDown(dropDownView);
        } else {
            ibPublish.setImageResource(R.mipmap.ic_add_post);
            publishPopup.dismiss();
            menuClosed = true;
        }
    }

    @OnClick(R.id.rb_all)
    void onAllClick() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rb_follow)
    void onFollowClick() {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.rb_hot)
    void onHotClick() {
        viewPager.setCurrentItem(2);
    }

    @OnClick(R.id.rb_near)
    void onNearClick() {
        viewPager.setCurrentItem(3);
    }

    @Override
    protected void onPermissionsDenied() {
        showShortToast(R.string.tip_permissions_camera_denied);
    }

    @Override
    protected void onPermissionsGranted() {
        // Opens the picker for up to 9 photos in a 4-column grid, with a camera entry and preview.
        // onActivityResult below expects the result under PhotoPickerBuilder.REQUEST_CODE.
        PhotoPickerBuilder.builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setGridColumnCount(4)
                .setPreviewEnabled(true)
                .start(context, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // result of the photo picker
            if (requestCode == PhotoPickerBuilder.REQUEST_CODE) {
                // If the result carries no Intent, photoPaths stays null and is still passed on
                // under the "photoPaths" key.
                ArrayList<String> photoPaths = null;
                if (data != null) {
                    photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                openActivity(PublishPicturePostActivity.class,"photoPaths", photoPaths);
            }
        }
    }
}
