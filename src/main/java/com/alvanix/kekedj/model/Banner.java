/*
 * Wraps the slides so the home list can hold them as one row; the list is kept as given, not
 * copied.
 */
package com.alvanix.kekedj.model;

import java.util.List;

/**
 * Home list row holding the banner slides.
 */
public class Banner {

    private List<BannerInfo> bannerInfos;

    public List<BannerInfo> getBannerInfos() {
        return bannerInfos;
    }

    public Banner(List<BannerInfo> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }
}
