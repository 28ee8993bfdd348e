// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad:BaseRecyclerViewAdapterHelper, a JitPack AAR).
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row with shortcuts that set its child views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /** The child with the id; throws when the row has none. */
    public <T extends View> T getView(int viewId) {
        T view = findView(viewId);
        if (view == null) throw new IllegalStateException("No view found with id " + viewId);
        return view;
    }

    public <T extends View> T findView(int viewId) {
        // The library caches each found view by id; here every call searches the row again.
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        this.<TextView>getView(viewId).setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        this.<TextView>getView(viewId).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        this.<TextView>getView(viewId).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        this.<ImageView>getView(viewId).setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** VISIBLE or GONE. */
    public BaseViewHolder setGone(int viewId, boolean isGone) {
        getView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }

    /** VISIBLE or INVISIBLE. */
    public BaseViewHolder setVisible(int viewId, boolean isVisible) {
        getView(viewId).setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
