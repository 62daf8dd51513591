// Stand-in for SmartRefreshLayout 1.1's RefreshLayout interface (not the real library): the calls
// the refresh and load-more listeners make on the layout they are given.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
