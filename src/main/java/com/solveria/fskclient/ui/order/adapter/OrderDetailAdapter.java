/*
 * Binds an order-detail list whose rows are either a header for the Order itself or key/value rows
 * built from several detail model types. The constructor maps view type numbers to layouts, and
 * convert picks a branch by the item's runtime class and casts the holder's binding to the
 * generated binding class that branch expects. Each model's view type must therefore map to the
 * matching layout, or the cast fails with ClassCastException. The header shows the status label,
 * its color and a background chosen by status name, while every other bound type fills the same
 * two text fields of the common row.
 */
package com.solveria.fskclient.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderDetailCommonItemBinding;
import com.solveria.fskclient.databinding.OrderDetailHeadBinding;
import com.solveria.fskclient.ui.order.model.Order;
import com.solveria.fskclient.ui.order.model.OrderServiceDetail;
import com.solveria.fskclient.ui.order.model.OrderServiceItem;
import com.solveria.fskclient.ui.order.model.ProductOrderFee;
import com.solveria.fskclient.ui.order.model.ProductOrderProperty;
import com.solveria.fskclient.ui.order.model.ProductOrderSpecification;

public class OrderDetailAdapter extends BaseMultiItemAdapter {

    public OrderDetailAdapter(Context context) {
        super(context);
        // These numbers must agree with the type each MultiItem reports: 0 inflates the header, 1
        // the shared key/value row and 3 a small title layout.
        addViewType(0, R.layout.order_detail_head);
        addViewType(1, R.layout.order_detail_common_item);
        addViewType(3, R.layout.order_detail_little_title);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        if (item instanceof Order) {
            Order order = (Order) item;
            OrderDetailHeadBinding mBinding = (OrderDetailHeadBinding) holder.mBinding;
            mBinding.setOrder(order);
            // One getter serves both text and color: false gives the label shown here and true a
            // color string, which Color.parseColor turns into an int; it throws
            // IllegalArgumentException if that string is not a valid color.
            mBinding.tvStatus.setText(order.getStatusColorOrName(false));
            mBinding.tvStatus.setTextColor(Color.parseColor(order.getStatusColorOrName(true)));
            // The background is chosen from getStatusName(), a different getter from the label
            // above. A String switch throws NullPointerException on a null name, and a name that
            // matches no case leaves the background as it was.
            switch (order.getStatusName()) {
                case "待确认":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_to_confirmed);
                    break;
                case "待付款":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_wait_pay);
                    break;
                case "已付款":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_paid);
                    break;
                case "服务中":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_inservice);
                    break;
                case "退款中":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_refund);
                    break;
                case "已退款":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_refunded);
                    break;
                case "服务完成":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_done);
                    break;
                case "服务关闭":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_canceled);
                    break;
            }
        } else if (item instanceof ProductOrderSpecification) {
            OrderDetailCommonItemBinding mBinding = (OrderDetailCommonItemBinding) holder.mBinding;
            ProductOrderSpecification productOrderSpecification = (ProductOrderSpecification) item;
            mBinding.tvKey.setText(productOrderSpecification.getSpecificationNames());
            mBinding.tvValue.setText(productOrderSpecification.getSpecificationValues());
        } else if (item instanceof OrderServiceItem) {
            OrderDetailCommonItemBinding mBinding = (OrderDetailCommonItemBinding) holder.mBinding;
            OrderServiceItem orderServiceItem = (OrderServiceItem) item;
            // Service items carry only a value, so the key column gets a fixed label instead of
            // text from the model.
            mBinding.tvKey.setText("服务项");
            mBinding.tvValue.setText(orderServiceItem.getServiceItem());
        } else if (item instanceof ProductOrderProperty) {
            OrderDetailCommonItemBinding mBinding = (OrderDetailCommonItemBinding) holder.mBinding;
            ProductOrderProperty productOrderProperty = (ProductOrderProperty) item;
            mBinding.tvKey.setText(productOrderProperty.getPropertyName());
            mBinding.tvValue.setText(productOrderProperty.getPropertyValue());
        } else if (item instanceof ProductOrderFee) {
            OrderDetailCommonItemBinding mBinding = (OrderDetailCommonItemBinding) holder.mBinding;
            ProductOrderFee productOrderFee = (ProductOrderFee) item;
            mBinding.tvKey.setText(productOrderFee.getKey());
            mBinding.tvValue.setText(productOrderFee.getValue());
        } else if (item instanceof OrderServiceDetail) {
            OrderDetailCommonItemBinding mBinding = (OrderDetailCommonItemBinding) holder.mBinding;
            OrderServiceDetail orderServiceDetail = (OrderServiceDetail) item;
            // Unlike the other row types, this one is read through its public fields rather than
            // through getters.
            mBinding.tvKey.setText(orderServiceDetail.key);
            mBinding.tvValue.setText(orderServiceDetail.value);
        }

    }


}
