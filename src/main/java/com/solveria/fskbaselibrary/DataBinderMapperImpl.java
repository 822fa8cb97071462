/*
 * Resolving a binding takes two steps. The static SparseIntArray turns a layout resource id into a
 * small local number, and a switch on that number checks the root view's tag before building the
 * matching binding class. getLayoutId works the other way, from a tag string to a resource id,
 * through the HashMap in the nested holder class. The overload that takes several views returns
 * null for every layout. convertBrIdToString names only id 0.
 */
package com.solveria.fskbaselibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solveria.fskbaselibrary.databinding.BaseTitlebarActivityBindingImpl;
import com.solveria.fskbaselibrary.databinding.BaseTitlebarBindingImpl;
import com.solveria.fskbaselibrary.databinding.ItemEmptyBindingImpl;
import com.solveria.fskbaselibrary.databinding.ItemErrorBindingImpl;
import com.solveria.fskbaselibrary.databinding.ItemLoadingBindingImpl;
import com.solveria.fskbaselibrary.databinding.PayDialogActBindingImpl;
import com.solveria.fskbaselibrary.databinding.PaySelectPopupwindowBindingImpl;

import java.util.HashMap;

/**
 * Maps the base library's layouts to their bindings; other layouts give null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
     * for "not one of this library's layouts".
     */
    private static final int LAYOUT_BASETITLEBAR = 1;

    private static final int LAYOUT_BASETITLEBARACTIVITY = 2;

    private static final int LAYOUT_ITEMEMPTY = 3;

    private static final int LAYOUT_ITEMERROR = 4;

    private static final int LAYOUT_ITEMLOADING = 5;

    private static final int LAYOUT_PAYDIALOGACT = 6;

    private static final int LAYOUT_PAYSELECTPOPUPWINDOW = 7;

    /**
     * The initial capacity of 7 matches the seven entries put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_titlebar, LAYOUT_BASETITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_titlebar_activity, LAYOUT_BASETITLEBARACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_error, LAYOUT_ITEMERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_dialog_act, LAYOUT_PAYDIALOGACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_select_popupwindow, LAYOUT_PAYSELECTPOPUPWINDOW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module gives 0, skips the whole block and returns null, which
        // lets the caller try other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose root has no tag throws at once instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BASETITLEBAR: {
                    // The tag must equal this exact string; any other tag on a base_titlebar view
                    // throws rather than building a binding for the wrong layout. The cases below
                    // follow the same rule.
                    if ("layout/base_titlebar_0".equals(tag)) {
                        return new BaseTitlebarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_titlebar is invalid. Received: " + tag);
                }
                case LAYOUT_BASETITLEBARACTIVITY: {
                    if ("layout/base_titlebar_activity_0".equals(tag)) {
                        return new BaseTitlebarActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_titlebar_activity is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMEMPTY: {
                    if ("layout/item_empty_0".equals(tag)) {
                        return new ItemEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMERROR: {
                    if ("layout/item_error_0".equals(tag)) {
                        return new ItemErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_error is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOADING: {
                    if ("layout/item_loading_0".equals(tag)) {
                        return new ItemLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
                }
                case LAYOUT_PAYDIALOGACT: {
                    if ("layout/pay_dialog_act_0".equals(tag)) {
                        return new PayDialogActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_dialog_act is invalid. Received: " + tag);
                }
                case LAYOUT_PAYSELECTPOPUPWINDOW: {
                    if ("layout/pay_select_popupwindow_0".equals(tag)) {
                        return new PaySelectPopupwindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_select_popupwindow is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each known case
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this gives null whatever is passed.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, and 0 means the tag is unknown.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Kept in a nested class so the map is built only when getLayoutId first runs, as the JVM
     * initializes a class lazily and once.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            // Each key must match the tag string that getDataBinder checks for the same layout, or
            // the two lookups disagree.
            sKeys.put("layout/base_titlebar_0", R.layout.base_titlebar);
            sKeys.put("layout/base_titlebar_activity_0", R.layout.base_titlebar_activity);
            sKeys.put("layout/item_empty_0", R.layout.item_empty);
            sKeys.put("layout/item_error_0", R.layout.item_error);
            sKeys.put("layout/item_loading_0", R.layout.item_loading);
            sKeys.put("layout/pay_dialog_act_0", R.layout.pay_dialog_act);
            sKeys.put("layout/pay_select_popupwindow_0", R.layout.pay_select_popupwindow);
        }
    }
}
