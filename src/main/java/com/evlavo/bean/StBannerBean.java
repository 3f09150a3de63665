package com.evlavo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A self-run banner served by the ad-config backend: its picture and the page it opens.
 */
public class StBannerBean extends LitePalSupport {
    private long id;
    private String imgUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
