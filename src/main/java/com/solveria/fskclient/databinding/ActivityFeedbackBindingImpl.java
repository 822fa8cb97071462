/*
 * Binds the feedback layout: a ScrollView root at slot 0 and six views found by id at slots 1 to
 * 6. It binds no data, so its only state is a dirty flag. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // contentEt 1, uploadImg 2, imgLay 3, img 4, delImg 5, submitTv 6; each slot must be below
        // the array length of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentEt, 1);
        sViewsWithIds.put(R.id.uploadImg, 2);
        sViewsWithIds.put(R.id.imgLay, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.delImg, 5);
        sViewsWithIds.put(R.id.submitTv, 6);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: slot 1 contentEt, then slot 5 delImg, slot 4 img, slot 3 imgLay,
        // slot 6 submitTv and slot 2 uploadImg.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind once every field is assigned.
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
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll in the constructor sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
