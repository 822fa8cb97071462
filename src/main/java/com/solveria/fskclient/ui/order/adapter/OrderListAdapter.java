/*
 * Binds the order list, where every row is one Order shown with its product name, status label and
 * up to three action buttons in a bottom bar. Each bind first resets the row to fixed defaults,
 * then a switch on the status name reveals, relabels and wires only the buttons that status needs,
 * so a recycled row does not keep another order's buttons. The actions open other screens or
 * dialogs: cancelling, contacting support, paying the order fee or a price difference, or
 * reordering through oneMore. Related orders have their bottom bar hidden after the switch,
 * whatever their status.
 */
package com.solveria.fskclient.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseMultiItemAdapter;
import com.solveria.fskbaselibrary.base.MultiItem;
import com.solveria.fskbaselibrary.base.MultiViewHolder;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderListItemBinding;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.order.OrderCancelActivity;
import com.solveria.fskclient.ui.order.dialog.PayDialog;
import com.solveria.fskclient.ui.order.model.Order;

public class OrderListAdapter extends BaseMultiItemAdapter {

    public OrderListAdapter(Context context) {
        super(context);
        addViewType(0, R.layout.order_list_item);
    }

    /**
     * Starts the home-care screen again for the same product, passing this order's product code
     * and its order code as extras.
     */
    private void oneMore(Order order){
        Intent intent = new Intent(_context, HomeCare1Activity.class);
        intent.putExtra(HomeCare1Activity.KEY_CODE, order.getProductCode());
        //关联订单编号
        intent.putExtra(HomeCare1Activity.KEY_ORDER_CODE, order.getOrderCode());
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException when the button is tapped.
        ActivityUtil.startActivity((Activity) _context, intent);
    }

    @Override
    public void convert(MultiViewHolder holder, MultiItem item) {
        if (item instanceof Order) {
            Order order = (Order) item;
            OrderListItemBinding mBinding = (OrderListItemBinding) holder.mBinding;
            mBinding.setOrder(order);
            mBinding.tvFlag.setText(order.getProductName());

            // The list uses getStatusName() directly as the label, while the color still comes
            // from getStatusColorOrName(true).
            mBinding.tvStatus.setText(order.getStatusName());
            mBinding.tvStatus.setTextColor(Color.parseColor(order.getStatusColorOrName(true)));
            // Defaults for every status: total shown, all three buttons hidden, the first one
            // plain, bottom bar shown. Each case only changes what differs from these, so they
            // must stay ahead of the switch.
            mBinding.tvHint.setVisibility(View.GONE);
            mBinding.llTotalMoney.setVisibility(View.VISIBLE);
            mBinding.tvFirstOpt.setVisibility(View.GONE);
            mBinding.tvFirstOpt.setTextColor(Color.parseColor("#333333"));
            mBinding.tvFirstOpt.setBackgroundColor(Color.parseColor("#EEEEEE"));
            mBinding.tvSecondOpt.setVisibility(View.GONE);
            mBinding.tvThirdOpt.setVisibility(View.GONE);
            mBinding.llBottom.setVisibility(View.VISIBLE);

            // Example: a non-related order awaiting payment keeps the total visible, shows cancel
            // in the first button and pay in the third, and leaves the second hidden. An
            // in-service order keeps the total but hides the whole bottom bar. A status that
            // matches no case keeps every default set above.
            switch (order.getStatusName()) {
                case "待确认":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_to_confirmed);
                    mBinding.llTotalMoney.setVisibility(View.GONE);
                    // The cancel button stays hidden for related orders, and the check after the
                    // switch hides their whole bar as well.
                    mBinding.tvFirstOpt.setVisibility(order.isRelationOrder() ? View.GONE : View.VISIBLE);
                    mBinding.tvFirstOpt.setText("取消订单");
                    mBinding.tvThirdOpt.setVisibility(View.VISIBLE);
                    mBinding.tvThirdOpt.setText("联系客服");
                    mBinding.tvThirdOpt.setBackgroundResource(R.drawable.shape_btn_round_corner_main_green);
                    mBinding.tvThirdOpt.setTextColor(Color.parseColor("#ffffff"));

                    // Listeners are set again on every bind because rows are recycled; each
                    // anonymous class captures this bind's order, so a tap acts on the order
                    // currently shown.
                    mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderCancelActivity.open((Activity) _context, order);
                        }
                    });

                    mBinding.tvThirdOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FSKDialog.dial((Activity) _context, null);
                        }
                    });

                    break;
                case "待付款":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_wait_pay);
                    mBinding.tvFirstOpt.setVisibility(View.VISIBLE);
                    mBinding.tvFirstOpt.setText("取消订单");
                    mBinding.tvThirdOpt.setVisibility(View.VISIBLE);
                    mBinding.tvThirdOpt.setText("付款");
                    // Unlike the confirm case, the pay button takes its text color from the
                    // order's status color, on the money-colored rounded background.
                    mBinding.tvThirdOpt.setTextColor(Color.parseColor(order.getStatusColorOrName(true)));
                    mBinding.tvThirdOpt.setBackgroundResource(R.drawable.shape_btn_round_corner_money_color);

                    mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OrderCancelActivity.open((Activity) _context, order);
                        }
                    });
                    mBinding.tvThirdOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Pays the full order fee with FEETYPE_ORDER; the price-difference
                            // case opens the same dialog with FEETYPE_DIFF_PRICE and
                            // getDifferenceFee() instead.
                            new PayDialog(_context,
                                    order.getOrderCode(), PayDialog.FEETYPE_ORDER, order.getOrderFee()).show();
                        }
                    });
                    break;
                case "已付款":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_paid);
                    mBinding.tvFirstOpt.setVisibility(View.VISIBLE);
                    mBinding.tvFirstOpt.setText("再来一单");
                    mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            oneMore(order);
                        }
                    });
                    break;
                case "补差价":
                    // This status reuses the awaiting-payment badge background and puts its single
                    // action in the first button, restyled away from the plain defaults.
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_wait_pay);
                    mBinding.tvFirstOpt.setVisibility(View.VISIBLE);
                    mBinding.tvFirstOpt.setText("补差价");
                    mBinding.tvFirstOpt.setTextColor(Color.parseColor(order.getStatusColorOrName(true)));
                    // The drawable replaces the default background color only until the next bind,
                    // because the defaults set that color again before the switch.
                    mBinding.tvFirstOpt.setBackgroundResource(R.drawable.shape_btn_round_corner_money_color);
                    mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new PayDialog(_context,
                                    order.getOrderCode(), PayDialog.FEETYPE_DIFF_PRICE, order.getDifferenceFee()).show();
                        }
                    });
                    break;
                case "服务中":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_inservice);
                    // Statuses with no action here (in service, refunding, refunded, closed) hide
                    // the bottom bar; closed also hides the total.
                    mBinding.llBottom.setVisibility(View.GONE);
                    break;
                case "服务完成":
                    mBinding.tvFirstOpt.setVisibility(View.VISIBLE);
                    mBinding.tvFirstOpt.setText("再来一单");
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_done);
                    mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            oneMore(order);
                        }
                    });
                    break;
                case "退款中":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_refund);
                    mBinding.llBottom.setVisibility(View.GONE);
                    break;
                case "已退款":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_refunded);
                    mBinding.llBottom.setVisibility(View.GONE);
                    break;
                case "服务关闭":
                    mBinding.tvStatus.setBackgroundResource(R.drawable.shape_order_canceled);
                    mBinding.llTotalMoney.setVisibility(View.GONE);
                    mBinding.llBottom.setVisibility(View.GONE);
                    break;
            }
            // Runs after the switch so it overrides every case that left the bar visible.
            if (order.isRelationOrder()) {
                mBinding.llBottom.setVisibility(View.GONE);
            }
        }
    }


}
