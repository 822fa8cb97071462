/*
 * Fills three TextViews of a caretaker list row from a Caretaker. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind; executeBindings then reads the care receiver's name,
 * birthday and tel getters and writes them to the text views in slots 1, 2 and 3. The five
 * id-tagged views are only exposed through the superclass fields. Every read and write of
 * mDirtyFlags is synchronized on the binding instance.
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
import com.solveria.fskclient.ui.caretaker.model.Caretaker;

public class CaretakerListItemBindingImpl extends CaretakerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the id-less text views that receive item data, so the ids start at
        // slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImg, 4);
        sViewsWithIds.put(R.id.productNameTv, 5);
        sViewsWithIds.put(R.id.relationTv, 6);
        sViewsWithIds.put(R.id.attentionLay, 7);
        sViewsWithIds.put(R.id.attentionTv, 8);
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

    public CaretakerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root, the three bound text views and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CaretakerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: attentionLay is slot 7, attentionTv 8,
        // avatarImg 4, productNameTv 5 and relationTv 6.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each data-bound text view has its tag cleared, just like the root.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. executeBindings tests mask 0x3, so either this bit or
                // the item bit causes the texts to be written.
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
        // 1 is the binding id of the "item" variable
        if (1 == variableId) {
            setItem((Caretaker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Caretaker Item) {
        // The field is assigned before the flag is raised, so the pass triggered below reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bit 0x2 if an invalidateAll is still pending, rather than overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it immediately.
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
            // Copies and clears under the lock, so a setItem arriving after this point raises
            // fresh bits and requests another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Caretaker item = mItem;
        String itemBirthday = null;
        String itemTel = null;
        String itemName = null;

        // Mask 0x3 covers the item bit 0x1 and the invalidate bit 0x2. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the texts are written on the first pass even with
        // no item.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, so the text views get null text
                // instead of throwing.
                if (item != null) {
                    // read item.careReceiverName
                    itemName = item.getCareReceiverName();
                    // read item.careReceiverBirthday
                    itemBirthday = item.getCareReceiverBirthday();
                    // read item.careReceiverTel
                    itemTel = item.getCareReceiverTel();
                }
        }
        // The name, birthday and tel values go to slots 1, 2 and 3 respectively.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            TextViewBindingAdapter.setText(this.mboundView2, itemBirthday);
            TextViewBindingAdapter.setText(this.mboundView3, itemTel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
