/*
 * Binds a list of refund reasons, each row showing a name and a checkbox that mirrors the model's
 * isChoose flag. Tapping a row only reports the reason name to the registered listener, and the
 * adapter itself changes no selection. The listener must update the models and rebind the rows for
 * the checkbox to change.
 */
package com.solveria.fskclient.ui.order.adapter;

import android.content.Context;
import android.view.View;

import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderRefundReasonItemBinding;
import com.solveria.fskclient.ui.order.model.OrderRefundReason;

public class OrderRefundReasonAdapter extends BaseMultiItemAdapter {

    /**
     * May stay null, in which case taps are ignored. It is read when a tap happens rather than at
     * bind time, so a listener set after the rows are bound still takes effect.
     */
    OnCheckedListener onCheckedListener;

    public OrderRefundReasonAdapter(Context context) {
        super(context);
        addViewType(0, R.layout.order_refund_reason_item);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        if (item instanceof OrderRefundReason) {
            OrderRefundReason orderRefundReason = (OrderRefundReason) item;
            OrderRefundReasonItemBinding mBinding = (OrderRefundReasonItemBinding) holder.mBinding;
            mBinding.tvReasonName.setText(orderRefundReason.reasonName);
            mBinding.cb.setChecked(orderRefundReason.isChoose);
            mBinding.rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCheckedListener != null) {
                        onCheckedListener.onChecked(orderRefundReason.reasonName);
                    }
                }
            });
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onChecked(String reason);
    }
}
