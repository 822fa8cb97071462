/*
 * Binds the caretaker order detail layout. It resolves 22 view slots, passes the id-bearing views
 * to the base class, and keeps the root and three text views that show the item's care receiver
 * name, care receiver tel and service position name. Pending work is a bit set: 0x1 means the item
 * changed and 0x2 means everything was invalidated. setItem or invalidateAll sets a bit and
 * requests a rebind. executeBindings then takes and clears the bits and refreshes the three texts
 * if any bit was set.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.caretaker.model.CaretakerOrderDetail;
import com.solveria.fskclient.widget.FSKLinearLayout;
import com.solveria.fskclient.widget.RatingBarView;

public class ActivityCaretakerOrderDetailBindingImpl extends ActivityCaretakerOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots 4 to 21 come from
     * here, while slots 0 to 3 are the root and the three text views that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImg, 4);
        sViewsWithIds.put(R.id.serviceItemLay, 5);
        sViewsWithIds.put(R.id.healthLay, 6);
        sViewsWithIds.put(R.id.healthItemLay, 7);
        sViewsWithIds.put(R.id.medicationLay, 8);
        sViewsWithIds.put(R.id.medicationItemLay, 9);
        sViewsWithIds.put(R.id.evaluationScoreTv, 10);
        sViewsWithIds.put(R.id.dressEtiquetteRatingbar, 11);
        sViewsWithIds.put(R.id.serviceAttitudeRatingbar, 12);
        sViewsWithIds.put(R.id.serviceSkillRatingbar, 13);
        sViewsWithIds.put(R.id.evalutateInfoLay, 14);
        sViewsWithIds.put(R.id.firstEvaluationTv, 15);
        sViewsWithIds.put(R.id.firstDateTv, 16);
        sViewsWithIds.put(R.id.appendEvaluationTitleTv, 17);
        sViewsWithIds.put(R.id.appendEvaluationTv, 18);
        sViewsWithIds.put(R.id.appendDateTv, 19);
        sViewsWithIds.put(R.id.evaluateLay, 20);
        sViewsWithIds.put(R.id.evaluateTv, 21);
    }
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityCaretakerOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length, one more than the highest slot, 21, so adding a slot means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCaretakerOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[19]
        // comes first as appendDateTv. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[4]
            , (RatingBarView) bindings[11]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (FSKLinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (FSKLinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (RatingBarView) bindings[12]
            , (FSKLinearLayout) bindings[5]
            , (RatingBarView) bindings[13]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the three text views are filled even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones start value with 0x2 so that only
            // known bits remain.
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
        // Id 1 is the item variable, the same id that setItem reports. A value of another type
        // makes the cast throw ClassCastException, and any other id leaves everything unchanged
        // and returns false.
        if (1 == variableId) {
            setItem((CaretakerOrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CaretakerOrderDetail item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem that arrives during binding sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaretakerOrderDetail item = mItem;
        String itemCareReceiverName = null;
        String itemCareReceiverTel = null;
        String itemServicePositionName = null;

        // 0x3 covers both the item bit and the invalidate bit. After setItem the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so the texts update.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the three strings stay null and are passed to the views as null
            // text.
            if (item != null) {
                itemCareReceiverName = item.getCareReceiverName();
                itemCareReceiverTel = item.getCareReceiverTel();
                itemServicePositionName = item.getServicePositionName();
            }
            TextViewBindingAdapter.setText(this.mboundView1, itemCareReceiverName);
            TextViewBindingAdapter.setText(this.mboundView2, itemCareReceiverTel);
            TextViewBindingAdapter.setText(this.mboundView3, itemServicePositionName);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 before a bind
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
