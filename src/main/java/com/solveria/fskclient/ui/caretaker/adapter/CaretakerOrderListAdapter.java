/*
 * Binds CaretakerOrder items to caretaker_order_list_item under view type 0. The visit time block
 * shows only when a visit date exists, and the evaluation button's label depends on the evaluation
 * status. Tapping the button starts CaretakerOrderEvaluateActivity for status "10" and
 * CaretakerOrderEvaluateAgainActivity otherwise. Both screens get the workorder code under
 * CaretakerOrderListActivity.KEY_WORKORDER_CODE.
 */
package com.solveria.fskclient.ui.caretaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.CaretakerOrderListItemBinding;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderEvaluateActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderEvaluateAgainActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderListActivity;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrder;

public class CaretakerOrderListAdapter extends BaseMultiItemAdapter {
    private Context mContext;

    public CaretakerOrderListAdapter(Context context) {
        super(context);
        // Kept for starting activities; it is cast to Activity on click, so the adapter must be
        // built with an Activity context, as CaretakerOrderListActivity does.
        mContext = context;
        addViewType(0, R.layout.caretaker_order_list_item);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        if (item instanceof CaretakerOrder) {
            final CaretakerOrder caretakerOrder
                    = (CaretakerOrder) item;
            CaretakerOrderListItemBinding mBinding = (CaretakerOrderListItemBinding) holder.mBinding;
            mBinding.setItem(caretakerOrder);

            // This check runs before the status check, which sets the evaluation block last: an
            // order with no visit date but status "10" still ends with the block visible.
            if (TextUtils.isEmpty(caretakerOrder.getVisitDate())) {
                mBinding.timeLay.setVisibility(View.GONE); //  服务时间布局隐藏
                mBinding.evaluateLay.setVisibility(View.GONE); //  评价布局隐藏
            } else {
                mBinding.timeLay.setVisibility(View.VISIBLE);
            }

            //评价或追加评价按钮
            if ("10".equals(caretakerOrder.getEvaluationStatus())) { //  待评价
                mBinding.evaluateLay.setVisibility(View.VISIBLE);
                mBinding.evaluateTv.setText("立即评价");
            } else if ("20".equals(caretakerOrder.getEvaluationStatus())) { //  待追评
                mBinding.evaluateLay.setVisibility(View.VISIBLE);
                mBinding.evaluateTv.setText("追加评价");
            } else {
                // Any other status, null included, hides the block.
                mBinding.evaluateLay.setVisibility(View.GONE);
            }

            //评价或追加评价
            mBinding.evaluateLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Only "10" opens the first evaluation; the block is visible only for "10" or
                    // "20", so the other branch is reached with "20" in practice.
                    if ("10".equals(caretakerOrder.getEvaluationStatus())) {
                        intent = new Intent(mContext, CaretakerOrderEvaluateActivity.class);
                    } else {
                        intent = new Intent(mContext, CaretakerOrderEvaluateAgainActivity.class);
                    }
                    // Only the workorder code is passed; the evaluation status is not forwarded to
                    // either screen.
                    intent.putExtra(CaretakerOrderListActivity.KEY_WORKORDER_CODE, caretakerOrder.getWorkorderCode());
                    ActivityUtil.startActivity((Activity) mContext, intent);
                }
            });
        }
    }
}
