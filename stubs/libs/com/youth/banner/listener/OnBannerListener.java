// Stand-in for the banner library (com.youth.banner 1.4), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
