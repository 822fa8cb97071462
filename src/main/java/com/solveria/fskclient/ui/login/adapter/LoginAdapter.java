package com.solveria.fskclient.ui.login.adapter;

import android.content.Context;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;

/**
 * Only view type 0 is registered here, mapped to R.layout.main_item; convert() leaves each item's
 * views as the layout inflates them.
 */
public class LoginAdapter extends BaseMultiItemAdapter {
    public LoginAdapter(Context context) {
        super(context);
        addViewType(0, R.layout.main_item);
    }


    @Override
    public void convert(MultiViewHolder holder, MultiItem itemData) {

    }
}
