// Stand-in for Youth Banner 1.4's OnBannerListener (not the real library): told which banner image
// was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
