// Stands in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener):
// told when a refresh and when a load more ("loadmore" spelling) starts.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
