/*
 * mapBindings walks the inflated root and fills a ten-slot array. Slot 0 is the root ScrollView,
 * and slots 1 to 9 are the views whose ids are listed in sViewsWithIds. The constructor casts
 * those slots into the parent's fields, tags the root and marks the binding dirty. No variables
 * are declared, so executeBindings only clears the dirty flags.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskclient.R;

public class ActivityCaretakerAddBindingImpl extends ActivityCaretakerAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots, not view ids: nameTv lands in slot 1 and saveTv in slot 9.
        sViewsWithIds.put(R.id.nameTv, 1);
        sViewsWithIds.put(R.id.idCardTv, 2);
        sViewsWithIds.put(R.id.genderTv, 3);
        sViewsWithIds.put(R.id.phoneTv, 4);
        sViewsWithIds.put(R.id.birthdayTv, 5);
        sViewsWithIds.put(R.id.relationshipTv, 6);
        sViewsWithIds.put(R.id.cityAreaTv, 7);
        sViewsWithIds.put(R.id.addressEt, 8);
        sViewsWithIds.put(R.id.saveTv, 9);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityCaretakerAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus nine id-mapped views. It must grow if an id is added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCaretakerAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here to match the parent's alphabetical parameters; for example,
        // slot 8 (addressEt) goes first.
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used because there are no variables. Any non-zero value makes
            // hasPendingBindings return true.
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
            // Accepts every variable id, stores nothing, and always reports true.
            return variableSet;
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
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
