/*
 * Completed-orders tab, of type "20". It reloads from page 1 with no filters when the list becomes
 * visible or a PaySuccessEvent arrives, and it patches refunded orders in place.
 */
package com.solveria.fskclient.ui.order.fragment;

import android.os.Bundle;

import com.solveria.fskclient.event.OrderListVisibleEvent;
import com.solveria.fskclient.event.OrderRefundEvent;
import com.solveria.fskclient.event.PaySuccessEvent;
import com.solveria.fskclient.ui.order.model.Order;

import org.greenrobot.eventbus.Subscribe;

public class OrderDoneFragment extends OrderBaseFragment {
    public static OrderDoneFragment getInstance(String data) {
        OrderDoneFragment fragment = new OrderDoneFragment();
        Bundle args = new Bundle();
        args.putString(KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getListType() {
        return "20";//已完成
    }

    /**
     * Updates matching orders in place without asking the server, marking them as refunding while
     * in service.
     */
    @Subscribe
    public void onEventMainThread(OrderRefundEvent event) {
        // Every order whose code matches is updated, and the adapter is redrawn after each match;
        // if no order matches, nothing changes.
        for (Order order : dataList) {
            // Calling equals on event.orderCode means an order with a null code does not throw,
            // provided the event's code is set.
            if (event.orderCode.equals(order.getOrderCode())) {
                order.setPayStatus(Order.PAY_STATUS_REFUND);
                order.setOrderStatus(Order.ORDER_STATUS_INSERVICE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(OrderListVisibleEvent event) {
        queryData(true, "", "", "", "");
    }

    @Subscribe
    public void onEventMainThread(PaySuccessEvent event) {
        // PayDialog posts this after a successful payment; VipPayDialog does not.
        queryData(true, "", "", "", "");
    }
}
