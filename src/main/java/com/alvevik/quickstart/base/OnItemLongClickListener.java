/*
 * Long-click callback given the item position; it returns a boolean to the caller.
 */
package com.alvevik.quickstart.base;

public interface OnItemLongClickListener {
  boolean onItemLongClick(int position);
}
