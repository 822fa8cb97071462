package com.solveria.fskbaselibrary.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;

/**
 * Holder of a BaseMultiItemAdapter row; the row layout must be a data-binding layout.
 */
public class MultiViewHolder extends SimpleViewHolder {

    public ViewDataBinding mBinding;

    public MultiViewHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }
}
