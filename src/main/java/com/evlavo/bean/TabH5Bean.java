/*
 * Each instance is one LitePal row, since the class extends LitePalSupport, and holds a tab's
 * title and the url its page loads; every field stays null or zero until it is set.
 */
package com.evlavo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A web tab served by the ad-config backend, ordered by sort.
 */
public class TabH5Bean extends LitePalSupport {
    private long id;
    private int sort;
    private String title;
    private String url;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
