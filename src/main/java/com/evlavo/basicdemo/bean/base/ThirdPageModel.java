/*
 * Page of results whose paging flags all derive from the string field more. isFirstPage always
 * returns false, whatever the data.
 */
package com.evlavo.basicdemo.bean.base;

import java.util.List;

public class ThirdPageModel<T> implements IPageModel<T> {

    /**
     * more : 1代表还有下一页 0代表没有下一页
     */
    private String more;
    private String px;
    private List<T> data;

    @Override
    public boolean isFirstPage() {
        return false;
    }

    @Override
    public boolean hasMore() {
        // Only the exact string "1" means another page. Null, "0" or any other value makes
        // hasNoMore and isLastPage true.
        return "1".equals(more);
    }

    @Override
    public boolean hasNoMore() {
        return !hasMore();
    }

    @Override
    public boolean isLastPage() {
        return hasNoMore();
    }

    @Override
    public List<T> getData() {
        return data;
    }


    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }


    public void setData(List<T> data) {
        this.data = data;
    }


}
