/*
 * Field-less list item whose only behaviour is reporting view type 3.
 */
package com.solveria.fskclient.ui.order.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class OrderDetailLittleTitle extends MultiItem {

    @Override public int getItemViewType() {
        return 3;
    }

}
