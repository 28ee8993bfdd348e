// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, an AAR).
package com.scwang.smart.refresh.layout.api;

/** The view shown above the content while refreshing. */
public interface RefreshHeader {
}
