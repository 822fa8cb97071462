/*
 * Concrete binding for the order detail header: it maps the inflated view tree into fields,
 * records pending work as bits in mDirtyFlags, and on a rebind copies fields of the current Order
 * into eight text views and sets one row's visibility. setOrder and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask under the same lock, so a
 * change made while the views are being written schedules another pass instead of being lost. View
 * updates depend only on bits 0x1 and 0x2, tested together as 0x3.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.order.model.Order;

public class OrderDetailHeadBindingImpl extends OrderDetailHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvStatus carries no expression, so it is found by its id and placed in slot 10 of the
        // bindings array; the other slots are filled while walking the view tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStatus, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public OrderDetailHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each mapped view, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrderDetailHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // The mapping tags were only needed to locate views during mapBindings; each is cleared
        // once its view is held in a field.
        this.llRelation.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderId.setTag(null);
        this.tvRelationOrderId.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes the views even before any setOrder;
        // with no Order every text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; it falls inside the 0x3 mask that executeBindings
                // tests.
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
        // Any other id returns false and leaves the binding unchanged.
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
            // Bit 0x1 records the Order change; the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable accepts for the order.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setOrder that comes after
            // this point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String createDate = null;
        String careReceiverGender = null;
        String careReceiverGenderText = null;
        String careReceiverName = null;
        int llRelationVisibility = 0;
        boolean relationOrder = false;
        boolean isFemale = false;
        String orderCode = null;
        String weight = null;
        Order order = mOrder;
        String address = null;
        String relationOrderCode = null;
        String careReceiverTel = null;

        // Example: after only setOrder, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the Order is
        // read; with a mask of 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Order every string stays null and both booleans stay false, so the
                // texts are cleared, llRelation is hidden and the gender text takes the second
                // literal.
                if (order != null) {
                    createDate = order.getCreateDate();
                    relationOrder = order.isRelationOrder();
                    relationOrderCode = order.getRelationOrderCode();
                    orderCode = order.getOrderCode();
                    careReceiverTel = order.getCareReceiverTel();
                    careReceiverGender = order.getCareReceiverGender();
                    careReceiverName = order.getCareReceiverName();
                    weight = order.getWeight();
                    address = order.getAddress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(relationOrder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // gender code "1" means female
                isFemale = "1".equals(careReceiverGender);
            if((dirtyFlags & 0x3L) != 0) {
                if(isFemale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Any code other than "1", null included, gives the second literal.
                careReceiverGenderText = isFemale ? "女" : "男";
            // GONE rather than INVISIBLE, so when relationOrder is false the row takes no space in
            // the layout.
            llRelationVisibility = relationOrder ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llRelation.setVisibility(llRelationVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, createDate);
            TextViewBindingAdapter.setText(this.mboundView5, careReceiverName);
            TextViewBindingAdapter.setText(this.mboundView6, careReceiverGenderText);
            TextViewBindingAdapter.setText(this.mboundView7, careReceiverTel);
            TextViewBindingAdapter.setText(this.mboundView8, weight);
            TextViewBindingAdapter.setText(this.mboundView9, address);
            TextViewBindingAdapter.setText(this.orderId, orderCode);
            TextViewBindingAdapter.setText(this.tvRelationOrderId, relationOrderCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
