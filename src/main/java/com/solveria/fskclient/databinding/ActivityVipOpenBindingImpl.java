/*
 * Builds the concrete binding for the VIP open layout. The constructor collects the twenty-one
 * id-tagged views and the FSKScrollView root into a twenty-two-slot array via mapBindings, then
 * passes them to the superclass fields in that class's parameter order. With no layout variables,
 * executeBindings writes nothing. The dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.solveria.fskclient.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskclient.R;
import com.solveria.fskclient.widget.FSKScrollView;

public class ActivityVipOpenBindingImpl extends ActivityVipOpenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 are the array indices the private constructor reads; for example, payBtn
        // at 18 becomes the Button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLay, 1);
        sViewsWithIds.put(R.id.avatarImg, 2);
        sViewsWithIds.put(R.id.userNameTv, 3);
        sViewsWithIds.put(R.id.vip1Lay, 4);
        sViewsWithIds.put(R.id.price1Tv, 5);
        sViewsWithIds.put(R.id.monthPrice1Tv, 6);
        sViewsWithIds.put(R.id.vip1SelectImg, 7);
        sViewsWithIds.put(R.id.vip2Lay, 8);
        sViewsWithIds.put(R.id.price2Tv, 9);
        sViewsWithIds.put(R.id.monthPrice2Tv, 10);
        sViewsWithIds.put(R.id.vip2SelectImg, 11);
        sViewsWithIds.put(R.id.vip3Lay, 12);
        sViewsWithIds.put(R.id.price3Tv, 13);
        sViewsWithIds.put(R.id.monthPrice3Tv, 14);
        sViewsWithIds.put(R.id.vip3SelectImg, 15);
        sViewsWithIds.put(R.id.vipProtocolIcon, 16);
        sViewsWithIds.put(R.id.vipProtocolTv, 17);
        sViewsWithIds.put(R.id.payBtn, 18);
        sViewsWithIds.put(R.id.vipDetailLay, 19);
        sViewsWithIds.put(R.id.vipTitleTv, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }
    // views
    @NonNull
    private final FSKScrollView mboundView0;

    public ActivityVipOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is root slot 0 plus the 21 mapped ids; a new id needs both a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVipOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name,
        // not slot order. avatarImg is slot 2, monthPrice1Tv slot 6 and titleLay slot 1, so
        // reordering on either side alone would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (Button) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[21]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            );
        // The root is cast to FSKScrollView, so changing the type of the layout's root element
        // breaks this cast.
        this.mboundView0 = (FSKScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after its tag is cleared, so bind can later find the
        // binding from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound from data.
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
        // With no variables, every id reports as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
