/*
 * Concrete binding for the order list screen: it finds thirteen named views by id, passes them to
 * the parent constructor and keeps the root RelativeLayout. With no variables and no expressions,
 * a rebind only clears the single dirty bit, so the class's job is to hand typed view references
 * to screen code.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskbaselibrary.widget.TabBar;
import com.solveria.fskbaselibrary.widget.viewpager.MyViewPager;
import com.solveria.fskclient.R;

public class OrderListActBindingImpl extends OrderListActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot of the bindings array; slot 0 is kept for the root, so
        // slots 1 to 13 are filled by id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchImg, 1);
        sViewsWithIds.put(R.id.tabBar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.searchLay, 4);
        sViewsWithIds.put(R.id.tvGoBack, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.etProductName, 7);
        sViewsWithIds.put(R.id.etCareReceiverName, 8);
        sViewsWithIds.put(R.id.tvStartTime, 9);
        sViewsWithIds.put(R.id.tvEndTime, 10);
        sViewsWithIds.put(R.id.tvReset, 11);
        sViewsWithIds.put(R.id.tvSearch, 12);
        sViewsWithIds.put(R.id.emptyLay, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public OrderListActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderListActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type that the parent constructor expects, in that constructor's
        // alphabetical order. For example, emptyLay comes first although it sits in slot 13, so a
        // change to sViewsWithIds needs matching changes to these casts.
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TabBar) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (MyViewPager) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind, which only resets the flag because no view
        // takes a bound value.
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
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
        // Zeroing the mask is the whole rebind; afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
