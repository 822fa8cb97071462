/*
 * Binds the payment layout. It finds the LinearLayout root and six child views by slot in one tree
 * walk, and keeps the root privately. Nothing is observed and no variables exist, so the binding's
 * state is a single dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.solveria.fskbaselibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskbaselibrary.R;

public class PayDialogActBindingImpl extends PayDialogActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold the views in field order; the root takes slot 0, giving the seven
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.ivAliSelect, 1);
        sViewsWithIds.put(R.id.ivWechatSelect, 2);
        sViewsWithIds.put(R.id.llAli, 3);
        sViewsWithIds.put(R.id.llWechat, 4);
        sViewsWithIds.put(R.id.tvPay, 5);
        sViewsWithIds.put(R.id.tvPayAmount, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PayDialogActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayDialogActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are cast in turn to the parent constructor's six view arguments, so any
        // change to the id table must keep these casts in step.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root has no public field and is kept only here.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried in the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the only dirty bit makes hasPendingBindings true until executeBindings
                // clears it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
