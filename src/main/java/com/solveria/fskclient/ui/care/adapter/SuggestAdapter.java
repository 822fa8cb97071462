/*
 * Binds suggestion rows: one view type, 0, uses suggest_list_item, and each SuggestItem's property
 * value fills the name text.
 */
package com.solveria.fskclient.ui.care.adapter;

import android.content.Context;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.SuggestListItemBinding;
import com.solveria.fskclient.ui.care.model.SuggestItem;

public class SuggestAdapter extends BaseMultiItemAdapter {
    public SuggestAdapter(Context context) {
        super(context);
        addViewType(0,R.layout.suggest_list_item);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        // Items of any other class leave the row as it was; the binding cast relies on every
        // holder coming from that one layout.
        if(item instanceof SuggestItem){
            SuggestItem suggestItem = (SuggestItem)item;
            SuggestListItemBinding bind = (SuggestListItemBinding)holder.mBinding;
            bind.name.setText(suggestItem.getPropertyValue());
        }
    }
}
