/*
 * Hosts three post-list pages in a ViewPager linked to a TabLayout, and lets a logged-in user
 * start a picture post. initView builds the pages from the "page" argument and the saved location,
 * and onResume moves the pager to selectedPage. The publish button checks login, requests storage
 * permissions and opens the photo picker. On a successful result it opens the publish screen with
 * the chosen paths. The views arrive through the annotated fields, so they are usable only between
 * binding and unbind.
 */
package com.caltatia.venue.customer.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatia.venue.customer.R;
import com.caltatia.venue.customer.bean.chnarea.LocationBean;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.ui.activity.mine.account.LoginActivity;
import com.caltatia.venue.customer.ui.activity.order.PhotoPicker.widget.PhotoPickerBuilder;
import com.caltatia.venue.customer.ui.activity.post.PublishPicturePostActivity;
import com.caltatia.venue.customer.ui.fragment.base.ArgumentFragment;
import com.caltatia.venue.customer.ui.fragment.post.PostListFragment;
import com.caltatia.venue.customer.util.PreferenceHelper;
import com.caltatia.venue.customer.util.TabLayoutUtil;
import com.alnovex.app.library.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;

public final class SportAndDiscoveryFragment_SingleSocial extends
    ArgumentFragment {

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.ib_publish)
  ImageButton ibPublish;
  @BindView(R.id.view_move)
  View dropDownView;

  /**
   * Page index applied on each resume; it starts from the "page" argument and can be changed by
   * setSelectedPage.
   */
  private int selectedPage;
  private boolean pendingScroll = true;

  /**
   * Stores page under the "page" key that initView reads back.
   */
  public static SportAndDiscoveryFragment_SingleSocial newInstance(int page) {
    SportAndDiscoveryFragment_SingleSocial fragment = new SportAndDiscoveryFragment_SingleSocial();
    fragment.setInt("page", page);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_sport_and_discovery;
  }

  @Override
  protected void initView(@Nullable ViewGroup rootView, @Nullable Bundle savedInstanceState) {
    selectedPage = getInt("page");
    // The child fragment manager ties the page fragments to this fragment rather than to the
    // activity.
    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
    PostListFragment recommendFragment = PostListFragment.newInstance(PostListFragment.TYPE_ALL);
    PostListFragment followFragment = PostListFragment.newInstance(PostListFragment.TYPE_FOLLOW);
    // The follow page gets a callback that, whatever position it reports, animates the pager back
    // to page 0, the first tab.
    followFragment.setHostFragment(new OnPageSelectedListener() {
      @Override
      public void onPageSelected(int position) {
        viewPager.setCurrentItem(0, true);
      }
    });
    adapter.addFragment(recommendFragment, "推荐");
    adapter.addFragment(followFragment, "关注");
    // With no saved location both coordinates stay 0, so the nearby page is still built, with 0,
    // 0.
    LocationBean location = PreferenceHelper.getLocationInfo(context);
    double longtitude = 0;
    double latitude = 0;
    if (location != null) {
      latitude = location.latitude;
      longtitude = location.longtitude;
    }
    adapter.addFragment(PostListFragment
        .newNearInstance(PostListFragment.TYPE_NEAR, longtitude, latitude), "附近");
    viewPager.setAdapter(adapter);
    // A limit of 3 exceeds the two neighbours any of the three pages can have, so no page is
    // destroyed while swiping.
    viewPager.setOffscreenPageLimit(3);
    tabLayout.setupWithViewPager(viewPager);
    TabLayoutUtil.selectTab(tabLayout, selectedPage);
  }

  /**
   * Takes effect only at the next onResume; the pager is not moved here.
   */
  public void setSelectedPage(int selectedPage) {
    this.selectedPage = selectedPage;
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so returning to this fragment jumps back to selectedPage even if
    // the user had swiped elsewhere.
    viewPager.setCurrentItem(selectedPage);
  }

  @OnClick(R.id.ib_publish)
  void onPublishClick() {
    // Logged-out users are sent to login instead. The permission outcome arrives later through
    // onPermissionsGranted or onPermissionsDenied.
    if (LoginResponse.isLogin(context)) {
      requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    } else {
      openActivity(LoginActivity.class);
    }
  }

  @Override
  protected void onPermissionsDenied() {
    showShortToast(R.string.tip_permissions_camera_denied);
  }

  @Override
  protected void onPermissionsGranted() {
    // The picker allows at most 9 photos in a 4-column grid, with camera and preview. Its result
    // comes back through onActivityResult under PhotoPickerBuilder.REQUEST_CODE.
    PhotoPickerBuilder.builder().setPhotoCount(9).setShowCamera(true).setGridColumnCount(4).setPreviewEnabled(true).start(context, this);
  }

  @Override
  public void onActivityResult(final int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, and other request codes fall through the empty
    // default.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // result of the photo picker
        case PhotoPickerBuilder.REQUEST_CODE:
          // If data is null, photos stays null and the publish screen is still opened with a null
          // list.
          ArrayList<String> photos = null;
          if (data != null) {
            photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
          }
          openActivity(PublishPicturePostActivity.class, "photoPaths", photos);
          break;
        default:
      }
    }
  }

}
