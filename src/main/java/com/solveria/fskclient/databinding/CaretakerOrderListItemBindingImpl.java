/*
 * Fills five TextViews from a CaretakerOrder: caregiver name, service position name, planned start
 * and end dates, and visit date. setItem and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings then snapshots and clears the bits under the instance lock and, if
 * either bit is set, reads all five getters and writes the results. Three more views found by id
 * are passed to the superclass without any binding.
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
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrder;

public class CaretakerOrderListItemBindingImpl extends CaretakerOrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three views have ids; the root and the five text views are located without
        // ids in slots 0 to 5.
        sViewsWithIds.put(R.id.timeLay, 6);
        sViewsWithIds.put(R.id.evaluateLay, 7);
        sViewsWithIds.put(R.id.evaluateTv, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public CaretakerOrderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CaretakerOrderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters are in alphabetical order (evaluateLay, evaluateTv, timeLay), so
        // slots 7, 8 and 6 are passed in that sequence.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means full invalidation and 0x1 means a new item; executeBindings treats
            // either as a reason to rewrite every text.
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
        // Only id 1 is accepted, the id setItem reports to notifyPropertyChanged; other ids return
        // false and leave mItem alone.
        if (1 == variableId) {
            setItem((CaretakerOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CaretakerOrder item) {
        this.mItem = item;
        synchronized(this) {
            // The OR keeps a pending 0x2 from the constructor, so a first setItem gives 0x3
            // instead of dropping the full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setItem that races with binding
        // adds a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaretakerOrder item = mItem;
        String itemCareGiverName = null;
        String itemServicePositionName = null;
        String itemPlanStartDate = null;
        String itemPlanEndDate = null;
        String itemVisitDate = null;

        // For example, with flags 0x1 after a later setItem, 0x1 & 0x3 = 0x1, which is nonzero, so
        // all five views are rewritten even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every string stays null and is still written, which clears text
            // left by an earlier item.
            if (item != null) {
                itemCareGiverName = item.getCareGiverName();
                itemServicePositionName = item.getServicePositionName();
                itemPlanStartDate = item.getPlanStartDate();
                itemPlanEndDate = item.getPlanEndDate();
                itemVisitDate = item.getVisitDate();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemCareGiverName);
            TextViewBindingAdapter.setText(this.mboundView2, itemServicePositionName);
            TextViewBindingAdapter.setText(this.mboundView3, itemPlanStartDate);
            TextViewBindingAdapter.setText(this.mboundView4, itemPlanEndDate);
            TextViewBindingAdapter.setText(this.mboundView5, itemVisitDate);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
