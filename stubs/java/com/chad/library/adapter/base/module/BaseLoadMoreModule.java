// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, a JitPack AAR).
package com.chad.library.adapter.base.module;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Paging state of an adapter. The stand-in list does not scroll: {@link #loadMoreToLoading()}
 * stands for the user reaching the end of the list, and asks for the next page unless one is
 * loading or the last page came.
 */
public class BaseLoadMoreModule {
    private OnLoadMoreListener listener;
    private boolean loading, ended;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreEnd() {
        loading = false;
        ended = true;
    }

    public void loadMoreToLoading() {
        if (loading || ended || listener == null) return;
        loading = true;
        listener.onLoadMore();
    }
}
