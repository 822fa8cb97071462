/*
 * Binds Msg items into rows of the message category list. Each Msg is set on the
 * msg_sort_list_item binding, and its icon is loaded into iconImg through ImageLoaderV4, using the
 * context kept at construction. Items that are not a Msg are skipped.
 */
package com.solveria.fskclient.ui.message.adapter;

import android.content.Context;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskbaselibrary.glide.ImageLoaderV4;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.MsgSortListItemBinding;
import com.solveria.fskclient.ui.message.model.Msg;

public class MsgSortListAdapter extends BaseMultiItemAdapter {
    private Context mContext;

    public MsgSortListAdapter(Context context) {
        super(context);
        addViewType(0, R.layout.msg_sort_list_item);
        mContext = context;
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem multiItem) {
        if (multiItem instanceof Msg) {
            Msg msg = (Msg) multiItem;
            MsgSortListItemBinding mBinding = (MsgSortListItemBinding) holder.mBinding;
            mBinding.setItem(msg);
            ImageLoaderV4.setImage(mContext, msg.getIcon(), mBinding.iconImg);
        }
    }
}
