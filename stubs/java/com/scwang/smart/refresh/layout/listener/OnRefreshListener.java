// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, an AAR).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
