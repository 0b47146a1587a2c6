/*
 * Concrete binding for the settings layout. The constructor maps the root ScrollView and eleven
 * views with ids into a twelve-slot array, and passes the eleven to FragmentSettingsBinding. No
 * values are bound to the views, so the rebind cycle only toggles one dirty flag held under the
 * instance lock. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.alnonia.libertasapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.R;

/**
 * The settings layout has no variables or expressions, so binding only locates the views.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modeRadioGroup, 1);
        sViewsWithIds.put(R.id.lightRadioButton, 2);
        sViewsWithIds.put(R.id.darkRadioButton, 3);
        sViewsWithIds.put(R.id.systemRadioButton, 4);
        sViewsWithIds.put(R.id.batteryRadioButton, 5);
        sViewsWithIds.put(R.id.rateCardView, 6);
        sViewsWithIds.put(R.id.websiteView, 7);
        sViewsWithIds.put(R.id.emailView, 8);
        sViewsWithIds.put(R.id.contactView, 9);
        sViewsWithIds.put(R.id.developerView, 10);
        sViewsWithIds.put(R.id.appVersionTextView, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root at slot 0 plus the eleven ids numbered 1 through 11 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's alphabetical parameter list. For example, appVersionTextView
        // is slot 11 and comes first, batteryRadioButton is slot 5 and comes second, and
        // modeRadioGroup, slot 1, is eighth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The layout root must be a ScrollView or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no observable fields are registered and no field change is
        // reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables or expressions: only the flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first, then narrowed to 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
