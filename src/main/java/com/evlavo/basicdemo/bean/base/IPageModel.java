/*
 * Contract for one page of list results: its items and whether more pages follow.
 */
package com.evlavo.basicdemo.bean.base;

import java.util.List;

public interface IPageModel<T> {
    /**
     * 是否是第一页
     */
    boolean isFirstPage();

    boolean isLastPage();

    List<T> getData();

    boolean hasMore();

    boolean hasNoMore();

}
