/*
 * Long-press callback given the row's position and holder; returns boolean.
 */
package com.jcodecraeer.xrecyclerview.listener;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;

public interface OnItemLongClickListener {
    boolean onItemLongClick(int position, SimpleViewHolder holder);
}
