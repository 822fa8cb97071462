/*
 * Callback for a row tap, given its position and holder.
 */
package com.jcodecraeer.xrecyclerview.listener;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;

public interface OnItemClickListener {
    void onItemClick(int position, SimpleViewHolder holder);
}
