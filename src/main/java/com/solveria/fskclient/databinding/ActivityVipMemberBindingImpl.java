/*
 * Binds the VIP member screen layout. The constructor walks the inflated tree once through
 * mapBindings, collecting the nine id-tagged views plus the RelativeLayout root into a ten-slot
 * array, then passes them by index to the superclass fields. The layout declares no variables, so
 * setVariable returns true for any id, onFieldChange never reacts and executeBindings only clears
 * the dirty flag. invalidateAll marks the binding dirty and requests a rebind, which the
 * superclass later carries out through executeBindings.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.solveria.fskclient.R;

public class ActivityVipMemberBindingImpl extends ActivityVipMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids use
        // slots 1 to 9, and the private constructor casts exactly these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.gradeLeftLay, 2);
        sViewsWithIds.put(R.id.gradeLeftTv, 3);
        sViewsWithIds.put(R.id.gradeRightLay, 4);
        sViewsWithIds.put(R.id.gradeRightTv, 5);
        sViewsWithIds.put(R.id.gradeImg, 6);
        sViewsWithIds.put(R.id.itemTitleTv, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.shopMallImg, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityVipMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one root slot plus the nine ids above. mapBindings fills the array that
        // the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVipMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each cast relies on the
        // slot numbers in sViewsWithIds; for example, slot 6 is gradeImg and goes to the ImageView
        // parameter, so changing either side alone would cast the wrong view.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag leaves it free for setRootTag, which stores this binding on the
        // root so later bind lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists here; 0x1 just means a rebind is pending.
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
        // No variables are declared, so the id is ignored and every call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data; clearing the flags is all a pass does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
