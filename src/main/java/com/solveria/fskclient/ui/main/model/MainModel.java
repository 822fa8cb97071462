package com.solveria.fskclient.ui.main.model;

import com.solveria.fskbaselibrary.base.MultiItem;

/**
 * One main_item row (view type 0) with a name and a description.
 */
public class MainModel extends MultiItem {
    private String name;
    private String desc;

    @Override
    public int getItemViewType() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
