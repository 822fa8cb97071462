/*
 * Holder that wraps a given view as is; XRecyclerView builds its header and footer rows with it.
 */
package com.jcodecraeer.xrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    public View getView() {
        return itemView;
    }
}
