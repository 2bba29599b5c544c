// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls:
// banner.setOnBannerListener(new OnBannerListener() { public void OnBannerClick(int position) {...} }).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** A page was tapped; position is the index of its image in the list given to setImages (0-based). */
    void OnBannerClick(int position);
}
