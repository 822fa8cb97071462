/*
 * Binds the title bar layout. It finds the RelativeLayout root and three TextViews by slot index
 * in a single tree walk. Nothing is observed and no variables exist, so invalidating only sets a
 * dirty bit, and the next executeBindings clears it.
 */
package com.solveria.fskbaselibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskbaselibrary.R;

public class BaseTitlebarBindingImpl extends BaseTitlebarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table: tvBack 1, tvEnsure 2, tvTitle 3. Slot 0 is the root, which gives the
        // four slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvEnsure, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public BaseTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no field is watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tag the root carried in the layout once the views have been found.
        this.baseTitlebarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, since no part of this layout can change on its own.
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
