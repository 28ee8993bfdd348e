// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, a JitPack AAR).
package com.chad.library.adapter.base.module;

/** Marks an adapter that pages its rows. */
public interface LoadMoreModule {
}
