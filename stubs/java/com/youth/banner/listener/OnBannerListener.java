package com.youth.banner.listener;

/** Stand-in for youth Banner 1.x's click listener (1.x is not served): the tapped page's position. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
