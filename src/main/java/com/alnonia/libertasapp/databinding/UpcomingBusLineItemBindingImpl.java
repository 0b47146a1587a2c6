/*
 * Shows one BusLine across a card and three TextViews. setData stores the line, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the lock and reads
 * number, name, minutes and colour from the line. It then writes the card colour and the three
 * texts in one step. The constructor casts the five views mapBindings found and calls
 * invalidateAll, so the row is written once even before setData.
 */
package com.alnonia.libertasapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes an arriving line: number on a card in the line colour, name and minutes to arrival.
 */
public class UpcomingBusLineItemBindingImpl extends UpcomingBusLineItemBinding {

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
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public UpcomingBusLineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the casts below. Index 0 is the root LinearLayout, 1 is the CardView,
        // and 2 to 4 are the number, name and minutes TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpcomingBusLineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so only setData causes a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                // Any set bit, including the all-ones start value, means a pass is still owed.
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
            // A non-BusLine value throws ClassCastException here. Null is accepted.
            setData((com.alnonia.libertasapp.data.model.BusLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnonia.libertasapp.data.model.BusLine Data) {
        // Written outside the lock, which only guards mDirtyFlags.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers property 1 changed, then schedules executeBindings.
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
            // Reading and zeroing in one locked step means a setData during this pass sets a new
            // bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataNumber = null;
        java.lang.String dataCapitalizedName = null;
        int dataMinutes = 0;
        java.lang.String dataMinutesText = null;
        int dataColorParsed = 0;
        com.alnonia.libertasapp.data.model.BusLine data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null line, the number and name stay null and minutes stays 0.
            if (data != null) {
                // read data.number
                dataNumber = data.getNumber();
                // read data.capitalizedName
                dataCapitalizedName = data.getCapitalizedName();
                // read data.minutes
                dataMinutes = data.getMinutes();
            }
            // read data != null ? Color.parseColor(data.color) : Color.parseColor("#000000")
            dataColorParsed = ((data != null) ? (android.graphics.Color.parseColor(data.getColor())) : (android.graphics.Color.parseColor("#000000")));
            // read @string/upcoming_minutes(data.minutes)
            dataMinutesText = mboundView4.getResources().getString(com.alnonia.libertasapp.R.string.upcoming_minutes, dataMinutes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card takes the parsed colour through setCardBackgroundColor. The three texts go
            // through TextViewBindingAdapter.setText, which leaves a view alone when its text is
            // unchanged.
            this.mboundView1.setCardBackgroundColor(dataColorParsed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCapitalizedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataMinutesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
