/*
 * Holds paging parameters that Gson writes as "ps" (page size, default 20) and "px" (page number).
 * The page number starts at a chosen first page, which defaults to 0, goes up by one per
 * nextPage(), and resetPageNum() returns it to that first page.
 */
package com.teldano.w.api.bean.request;

import com.google.gson.annotations.SerializedName;

public class ThirdPageParam {
    public static String KEY_PAGE_NUM="px";
    public static String KEY_PAGE_SIZE="ps";
    @SerializedName("ps")
    private int pageSize = 20;
    @SerializedName("px")
    private int pageNum;

    public ThirdPageParam() {
        this.firstPageNum = 0;
        this.pageNum = firstPageNum;
    }

    private int firstPageNum;

    public ThirdPageParam(int initPageNum) {
        this.firstPageNum = initPageNum;
        this.pageNum = firstPageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * The pre-increment already changes pageNum, and setPageNum stores the same value again.
     * Starting from 0, one call gives 1.
     */
    public void nextPage(){
        setPageNum(++pageNum);
    }
    public void resetPageNum() {
        pageNum = firstPageNum;
    }

    /**
     * Compares against the configured first page, not 0, so new ThirdPageParam(1) is on its first
     * page at px 1.
     */
    public boolean isFirstPage() {
        return pageNum == firstPageNum;
    }
}
