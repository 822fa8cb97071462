/*
 * Binds a layout with a LinearLayout root and eight child views found by id. No variables are
 * declared, so each binding pass only resets the dirty flags.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;

public class ActivityMyEditAddressBindingImpl extends ActivityMyEditAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, and the private constructor casts slots 1 to 8 back
        // into the fields, so any slot change here must be matched there.
        sViewsWithIds.put(R.id.nameEt, 1);
        sViewsWithIds.put(R.id.phoneEt, 2);
        sViewsWithIds.put(R.id.addressLay, 3);
        sViewsWithIds.put(R.id.cityAreaTv, 4);
        sViewsWithIds.put(R.id.addressEt, 5);
        sViewsWithIds.put(R.id.toolSwitch, 6);
        sViewsWithIds.put(R.id.deleteLay, 7);
        sViewsWithIds.put(R.id.saveTv, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyEditAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyEditAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (Switch) bindings[6]
            );
        // The root has no id entry and is kept privately from slot 0; its tag is cleared once it
        // is captured.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag and means a full rebind is pending.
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
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
