/*
 * Binds a MainModel to a list row by writing the model's name into tvName and its description into
 * tvDesc. The constructor finds the row's three views through mapBindings, clears their tags and
 * calls invalidateAll. setMainModel sets bit 0x1 of mDirtyFlags and invalidateAll sets bit 0x2.
 * Each rebind pass runs executeBindings, which takes and clears the flags under the object's lock
 * and rewrites both texts when either bit is set.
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

import com.solveria.fskclient.ui.main.model.MainModel;

public class MainItemBindingImpl extends MainItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MainItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The id table is null, so mapBindings finds all three slots through the layout's binding
        // tags: slot 0 is the root, slot 1 is tvName and slot 2 is tvDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value rather than adding to it, so the
                // first pass is a full refresh.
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
        // Only id 3 is accepted, and a value under that id that is not a MainModel makes the cast
        // throw ClassCastException; any other id returns false and changes nothing.
        if (3 == variableId) {
            setMainModel((MainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainModel(@Nullable MainModel MainModel) {
        this.mMainModel = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so an edit inside a MainModel after it is set does
        // not refresh the row until setMainModel or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets a fresh bit and gets another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mainModelName = null;
        String mainModelDesc = null;
        MainModel mainModel = mMainModel;

        // Example: construction leaves 0x2 and setMainModel turns it into 0x3; since 0x3 & 0x3 is
        // nonzero, both getters run. A null model leaves both strings null, and both views then
        // receive null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mainModel != null) {
                    mainModelName = mainModel.getName();
                    mainModelDesc = mainModel.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, mainModelDesc);
            TextViewBindingAdapter.setText(this.tvName, mainModelName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
