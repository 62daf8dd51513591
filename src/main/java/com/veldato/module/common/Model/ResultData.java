/*
 * Generic holder of one page of items of type T; the first and last page flags tell a pager
 * whether more pages remain to load.
 */
package com.veldato.module.common.Model;

import java.util.List;

/**
 * One page of a paged list result.
 */
public class ResultData<T> {
    public boolean isFirstPage;
    public boolean isLastPage;
    public List<T> list;

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<T> getList() {
        return list;
    }
}
