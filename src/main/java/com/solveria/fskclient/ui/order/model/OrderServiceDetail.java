/*
 * Key and value text pair, given at construction but public and changeable, shown as a list item
 * of view type 1.
 */
package com.solveria.fskclient.ui.order.model;

import com.solveria.fskbaselibrary.base.MultiItem;

public class OrderServiceDetail extends MultiItem {
  public OrderServiceDetail(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String key;
  public String value;

  @Override public int getItemViewType() {
    return 1;
  }

}
