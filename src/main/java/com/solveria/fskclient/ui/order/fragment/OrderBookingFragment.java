/*
 * Booking tab of the order list, of type "10", kept current through bus events. A cancelled order
 * is removed from the shown list in place. A payment success, the list becoming visible, or a
 * login reloads the list from page 1 with no filters.
 */
package com.solveria.fskclient.ui.order.fragment;

import android.os.Bundle;

import com.solveria.fskbaselibrary.event.LoginSuccessEvent;
import com.solveria.fskclient.event.OrderCancelEvent;
import com.solveria.fskclient.event.OrderListVisibleEvent;
import com.solveria.fskclient.event.PaySuccessEvent;
import com.solveria.fskclient.ui.order.model.Order;

import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;

public class OrderBookingFragment extends OrderBaseFragment {
    public static OrderBookingFragment getInstance(String data) {
        OrderBookingFragment fragment = new OrderBookingFragment();
        Bundle args = new Bundle();
        args.putString(KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getListType() {
        return "10";
    }

    @Subscribe
    public void onEventMainThread(OrderCancelEvent event) {
        // An Iterator allows removal during the walk without a ConcurrentModificationException;
        // every order with the event's code is removed, and the adapter is redrawn after each one.
        Iterator<Order> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            Order o = iterator.next();
            if (o.getOrderCode().equals(event.orderCode)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(PaySuccessEvent event) {
        // Posted by PayDialog after a successful payment; VipPayDialog does not post it.
        queryData(true, "", "", "", "");
    }

    @Subscribe
    public void onEventMainThread(OrderListVisibleEvent event) {
        queryData(true, "", "", "", "");
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessEvent event) {
        queryData(true, "", "", "", "");
    }
}
