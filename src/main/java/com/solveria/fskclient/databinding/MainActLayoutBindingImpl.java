/*
 * Concrete binding for main_act_layout that finds its views through mapBindings and passes them to
 * MainActLayoutBinding. Five ids take slots 1 to 5 and the root DrawerLayout takes slot 0, giving
 * a six-entry array. Because the root is also the drawerLayout field, there is no separate private
 * root field. With no variables or observed fields, the dirty-flag methods only record whether
 * executeBindings has run since invalidateAll.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;

public class MainActLayoutBindingImpl extends MainActLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.rgMain, 2);
        sViewsWithIds.put(R.id.rbIndex, 3);
        sViewsWithIds.put(R.id.rbOrder, 4);
        sViewsWithIds.put(R.id.rbMine, 5);
    }

    public MainActLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the five id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons are read by slot to fit the alphabetical parameters: rbIndex is slot
        // 3, rbMine is slot 5 and rbOrder is slot 4.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (com.solveria.fskbaselibrary.widget.viewpager.MyViewPager) bindings[1]
            );
        // drawerLayout is the root, so this clears the root's tag before setRootTag records the
        // binding on it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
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
        // Reports success for any variable id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
