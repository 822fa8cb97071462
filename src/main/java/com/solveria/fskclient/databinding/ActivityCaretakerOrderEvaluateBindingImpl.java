/*
 * Binds the evaluation layout: a ScrollView root at slot 0, the three rating bars at slots 1 to 3,
 * evaluateEt at 4 and submitTv at 5. Nothing in the layout is bound to data, so invalidateAll sets
 * the dirty flag and executeBindings clears it without touching any view.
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
import com.solveria.fskclient.widget.RatingBarView;

public class ActivityCaretakerOrderEvaluateBindingImpl extends ActivityCaretakerOrderEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry ties a resource id to its array slot, and mapBindings fills slots 1 to 5 from
        // these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dressEtiquetteRatingbar, 1);
        sViewsWithIds.put(R.id.serviceAttitudeRatingbar, 2);
        sViewsWithIds.put(R.id.serviceSkillRatingbar, 3);
        sViewsWithIds.put(R.id.evaluateEt, 4);
        sViewsWithIds.put(R.id.submitTv, 5);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityCaretakerOrderEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length for slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCaretakerOrderEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base constructor order: evaluateEt at slot 4 goes second, ahead of the rating
        // bars at slots 2 and 3.
        super(bindingComponent, root, 0
            , (RatingBarView) bindings[1]
            , (EditText) bindings[4]
            , (RatingBarView) bindings[2]
            , (RatingBarView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before a bind is requested.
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
            // Nonzero after construction or invalidateAll, and zero once executeBindings has run.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
