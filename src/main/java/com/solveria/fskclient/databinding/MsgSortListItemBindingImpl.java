/*
 * Binds a Msg to a list row with four text views that show its title, time, content and count,
 * while iconImg is passed through without data. mapBindings fills six slots, taking slot 5 from
 * the id table and slots 0 to 4 from the layout's binding tags. setItem sets bit 0x1 of
 * mDirtyFlags and invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock, then writes all four texts when either bit is set.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.message.model.Msg;

public class MsgSortListItemBindingImpl extends MsgSortListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 for iconImg comes after the root at 0 and the four tagged text views at 1 to 4,
        // which gives the six slots passed to mapBindings.
        sViewsWithIds.put(R.id.iconImg, 5);
    }
    // views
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

    public MsgSortListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MsgSortListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value, so the first pass after
                // construction is a full refresh even before any item is set.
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
        // Only id 1 is recognized, and a value under that id that is not a Msg makes the cast
        // throw ClassCastException; other ids return false.
        if (1 == variableId) {
            setItem((Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Msg Item) {
        // The item is stored and bit 0x1 is set before requestRebind, so the pass it schedules
        // reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside a Msg after setItem appear only when setItem
        // or invalidateAll is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem call made during this pass
        // sets a new bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemTime = null;
        String itemContent = null;
        String itemCount = null;
        Msg item = mItem;

        // Example: flags are 0x3 after setItem, and since 0x3 & 0x3 is nonzero, getTitle, getTime,
        // getContent and getCount are read. They go to slots 1, 2, 3 and 4 in that order, so
        // swapping these assignments would swap what the row shows.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemTitle = item.getTitle();
                    itemTime = item.getTime();
                    itemContent = item.getContent();
                    itemCount = item.getCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemTime);
            TextViewBindingAdapter.setText(this.mboundView3, itemContent);
            TextViewBindingAdapter.setText(this.mboundView4, itemCount);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
