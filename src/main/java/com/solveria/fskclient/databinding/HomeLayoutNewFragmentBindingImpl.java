/*
 * Concrete binding for home_layout_new_fragment. A static table gives each of the seventeen views
 * with ids a slot, and mapBindings walks the inflated tree to fill an 18-entry array. The private
 * constructor casts each slot to the type its field expects before handing them to
 * HomeLayoutNewFragmentBinding. The root, a CoordinatorLayout in slot 0, is kept in a private
 * field. With no variables or observed fields, the dirty-flag methods only track whether
 * executeBindings has run since the last invalidateAll.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;

public class HomeLayoutNewFragmentBindingImpl extends HomeLayoutNewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 17 must match the indexes read in the constructor. Adding a view with
        // an id means a new slot here, a larger count passed to mapBindings, and a new constructor
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.longInsuranceLay, 4);
        sViewsWithIds.put(R.id.longInsuranceImg, 5);
        sViewsWithIds.put(R.id.homeCareLay, 6);
        sViewsWithIds.put(R.id.homeCareIcon, 7);
        sViewsWithIds.put(R.id.hospitalEscortLay, 8);
        sViewsWithIds.put(R.id.hospitalEscortIcon, 9);
        sViewsWithIds.put(R.id.productLay, 10);
        sViewsWithIds.put(R.id.homeCareImg, 11);
        sViewsWithIds.put(R.id.hospitalEscortImg, 12);
        sViewsWithIds.put(R.id.cityTv, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.msgImg, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.noDataLay, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public HomeLayoutNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 is the seventeen slots above plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeLayoutNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the alphabetical parameters. For example, banner is
        // slot 2, cityTv is slot 13 and recycleView is slot 1.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // This cast throws ClassCastException if the layout's root stops being a CoordinatorLayout
        // while this field type stays the same.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so a later executeBindings sets the
        // flag back to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no field change is handled and
        // false is returned.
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
