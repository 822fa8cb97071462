/*
 * Binds the title-bar screen layout. It finds the root LinearLayout, the content LinearLayout and
 * the included title bar in one tree walk, then nests the title bar's own binding so that
 * invalidation, lifecycle owner and pending-work checks reach it too. No variables or fields are
 * observed, so a rebind clears this binding's dirty flag and then runs the title bar's bindings.
 */
package com.solveria.fskbaselibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solveria.fskbaselibrary.R;

public class BaseTitlebarActivityBindingImpl extends BaseTitlebarActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar is the include in slot 1 of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, holds one include: layout base_titlebar, placed in slot 1 of the
        // bindings array, which the private constructor casts to BaseTitlebarBinding.
        sIncludes.setIncludes(0,
            new String[] {"base_titlebar"},
            new int[] {1},
            new int[] {R.layout.base_titlebar});
        sViewsWithIds = new SparseIntArray();
        // llContent takes slot 2, making three slots in all, the same count given to
        // IncludedLayouts and to mapBindings.
        sViewsWithIds.put(R.id.llContent, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public BaseTitlebarActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BaseTitlebarActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are read back by slot: slot 2 becomes llContent and slot 1 the title bar binding,
        // in the order the parent constructor takes them.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (BaseTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the title bar binding as contained in this one, so it is bound together with this
        // screen.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding dirty; the title bar is invalidated separately
                // because its views belong to its own binding.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts too, even when this binding's own flag is clear.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as handled without anything being stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // The flag is cleared first, then the title bar runs its own pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
