// Stand-in for the banner library's OnBannerListener (library not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index in the list given to Banner.setImages
     */
    void onBannerClick(int position);
}
