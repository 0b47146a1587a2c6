/*
 * Turns a DirectionStep into the header's one line of text through the dirty-flag cycle. setData
 * sets flag 0x1 and invalidateAll sets 0x2; each one schedules executeBindings. executeBindings
 * takes and clears the flags under the object lock and reformats the text when any bit of 0x3 is
 * set.
 */
package com.alnonia.libertasapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The header (START step) shows the whole trip's time and distance.
 */
public class DirectionStepHeaderBindingImpl extends DirectionStepHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DirectionStepHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array that mapBindings fills: slot 0 holds the root LinearLayout
        // and slot 1 holds the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DirectionStepHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so only setData causes a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the view. setRootTag then
        // stores this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags is all ones at this point;
        // invalidateAll replaces that with 0x2 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or any setData, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable; other ids return false.
        if (1 == variableId) {
            // A non-null value that is not a DirectionStep throws ClassCastException here.
            setData((com.alnonia.libertasapp.data.model.DirectionStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnonia.libertasapp.data.model.DirectionStep Data) {
        this.mData = Data;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataTime = 0;
        int dataDistance = 0;
        java.lang.String stepText = null;
        // Read once, so time and distance come from the same step even if setData runs during the
        // bind.
        com.alnonia.libertasapp.data.model.DirectionStep data = mData;

        // Example: after setData with time 25 and distance 4, the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the text is formatted from 25 and 4.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null step gives zeros.
            if (data != null) {
                // read data.time
                dataTime = data.getTime();
                // read data.distance
                dataDistance = data.getDistance();
            }
            // read @string/direction_step_total(data.time, data.distance)
            stepText = mboundView1.getResources().getString(com.alnonia.libertasapp.R.string.direction_step_total, dataTime, dataDistance);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stepText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
