/*
 * Fills three text views from a User's customer full name, ID card and birthday, and passes the
 * layout's other views to the superclass. setUser and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and,
 * if either bit is set, copies the three strings into the views. The constructor ends with
 * invalidateAll, so the first pass runs even before any user is set.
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

import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.R;

public class ActivityMeBasicInfoBindingImpl extends ActivityMeBasicInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarLay, 4);
        sViewsWithIds.put(R.id.avatarImg, 5);
        sViewsWithIds.put(R.id.nameLay, 6);
        sViewsWithIds.put(R.id.genderTv, 7);
        sViewsWithIds.put(R.id.dateLay, 8);
        sViewsWithIds.put(R.id.changePwdLay, 9);
    }

    public ActivityMeBasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-slot array: slot 0 is the root, slots 4 to 9 come from
        // sViewsWithIds, and slots 1 to 3 are the TextViews that have no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMeBasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Tags on the root and on the three text views that receive expressions are cleared once
        // those views have been captured.
        this.rootView.setTag(null);
        this.nameTv.setTag(null);
        this.idCardTv.setTag(null);
        this.birthdayTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation and setUser adds 0x1, so executeBindings tests the
            // mask 0x3.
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
        // Only id 5 is accepted, the same id setUser reports through notifyPropertyChanged; any
        // other id returns false and leaves mUser unchanged.
        if (5 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setUser that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String userCustomerFullName = null;
        String userCustomerIdCard = null;
        String userCustomerBirthday = null;

        // Either bit triggers a rewrite: after construction the flags are 0x2, setUser makes them
        // 0x3, and 0x3 & 0x3 is nonzero, so all three texts are set in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves all three strings null, and they are still written, so no earlier
            // user's text remains.
            if (user != null) {
                userCustomerFullName = user.getCustomerFullName();
                userCustomerIdCard = user.getCustomerIdCard();
                userCustomerBirthday = user.getCustomerBirthday();
            }
            TextViewBindingAdapter.setText(this.nameTv, userCustomerFullName);
            TextViewBindingAdapter.setText(this.idCardTv, userCustomerIdCard);
            TextViewBindingAdapter.setText(this.birthdayTv, userCustomerBirthday);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
