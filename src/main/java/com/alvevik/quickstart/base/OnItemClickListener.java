/*
 * Callback that receives the position of a clicked item in a list.
 */
package com.alvevik.quickstart.base;

public interface OnItemClickListener {
  void onItemClick(int position);
}
