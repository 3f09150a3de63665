package com.evlavo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A URL the web pages must not open, served by the ad-config backend.
 */
public class UrlInterceptBean extends LitePalSupport {
    private long id;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
