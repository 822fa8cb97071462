/*
 * Binds the seven-view layout to its fields. mapBindings gathers the root at slot 0 and each id
 * listed in sViewsWithIds at its mapped slot, and the private constructor casts those slots into
 * the parent's fields. No variables are declared, so the only state is mDirtyFlags, which records
 * whether a rebind is pending. executeBindings resets that flag and changes no view.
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

import com.solveria.fskclient.R;

public class ActivityHomeCare3BindingImpl extends ActivityHomeCare3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers run 1 to 7, with 0 left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startDateTv, 1);
        sViewsWithIds.put(R.id.endDateTv, 2);
        sViewsWithIds.put(R.id.timeTv, 3);
        sViewsWithIds.put(R.id.genderTv, 4);
        sViewsWithIds.put(R.id.otherItemsLay, 5);
        sViewsWithIds.put(R.id.cancelTv, 6);
        sViewsWithIds.put(R.id.submitTv, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeCare3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the seven mapped views plus the root; mapBindings needs at least the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeCare3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the parent's parameter order: cancelTv first from slot 6, then
        // endDateTv from slot 2, and so on down to timeTv from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, then replaced by this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Reports success for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag ends the pending state; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
