/*
 * Binds an Order to an order list row. setOrder stores the order, marks bit 0x1 dirty and requests
 * a rebind. executeBindings later copies the order's code, service item, time range, address and
 * fee into five text views. Because invalidateAll sets bit 0x2, either a new order or a full
 * invalidation triggers that copy. Dirty flags are read and reset under the object's lock, so a
 * change made during binding is kept for the next pass.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.order.model.Order;

public class OrderListItemBindingImpl extends OrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are views reached only by id; slots 0 to 5 are the root and the five text
        // views that executeBindings writes.
        sViewsWithIds.put(R.id.tvFlag, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.llTotalMoney, 8);
        sViewsWithIds.put(R.id.llBottom, 9);
        sViewsWithIds.put(R.id.tvHint, 10);
        sViewsWithIds.put(R.id.tvFirstOpt, 11);
        sViewsWithIds.put(R.id.tvSecondOpt, 12);
        sViewsWithIds.put(R.id.tvThirdOpt, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;

    public OrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root, the five written text views and the eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            );
        // The root and the fee view (slot 5) have no public field in the base class, so this class
        // keeps them itself.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.orderId.setTag(null);
        this.tvServiceAddress.setTag(null);
        this.tvServiceName.setTag(null);
        this.tvServiceTimeRange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with 0x1 from setOrder it makes up the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setOrder passes to notifyPropertyChanged; any other id is refused
        // by returning false.
        if (4 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // ORs rather than assigns, so a pending full invalidation (0x2) is not lost when an
            // order arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock; a setOrder that arrives after
            // this sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderOrderCode = null;
        String orderServiceItem = null;
        String orderServiceTimeRange = null;
        String orderAddress = null;
        String orderOrderFee = null;
        Order order = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order all five strings stay null, so each text view is set to null
                // text.
                if (order != null) {
                    orderOrderCode = order.getOrderCode();
                    orderServiceItem = order.getServiceItem();
                    orderServiceTimeRange = order.getServiceTimeRange();
                    orderAddress = order.getAddress();
                    orderOrderFee = order.getOrderFee();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, orderOrderFee);
            TextViewBindingAdapter.setText(this.orderId, orderOrderCode);
            TextViewBindingAdapter.setText(this.tvServiceAddress, orderAddress);
            TextViewBindingAdapter.setText(this.tvServiceName, orderServiceItem);
            TextViewBindingAdapter.setText(this.tvServiceTimeRange, orderServiceTimeRange);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2; a later setOrder adds 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
