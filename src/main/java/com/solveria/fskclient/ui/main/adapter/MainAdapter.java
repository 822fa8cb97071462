/*
 * Binds MainModel items into the main_item layout through data binding. One view type (0) is
 * registered in the constructor, and convert sets the model on the generated binding.
 */
package com.solveria.fskclient.ui.main.adapter;

import android.content.Context;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.MainItemBinding;
import com.solveria.fskclient.ui.main.model.MainModel;

public class MainAdapter extends BaseMultiItemAdapter {

    public MainAdapter(Context context) {
        super(context);
        addViewType(0, R.layout.main_item);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem multiItem) {

        // Items of any other type are skipped, so their row keeps whatever model was bound before.
        if (multiItem instanceof MainModel) {
            ((MainItemBinding) holder.mBinding).setMainModel((MainModel) multiItem);
        }
    }
}
