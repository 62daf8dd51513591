// Stand-in for SmartRefreshLayout 1.1's OnRefreshLoadMoreListener (not the real library): one
// object that answers both pull-to-refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
