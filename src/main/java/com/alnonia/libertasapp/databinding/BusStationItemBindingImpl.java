/*
 * Fills a bus stop card: one text view gets the stop's capitalized name and the other its lines as
 * a string. No LiveData is observed, so only setData and invalidateAll make it dirty.
 * executeBindings reads both getters once per pass and sets both texts together.
 */
package com.alnonia.libertasapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BusStationItemBindingImpl extends BusStationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null tables mean no included layouts and no id-only views; the three bound views are
        // slots 0 to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public BusStationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BusStationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-update bit; the 0x3 mask in executeBindings covers it together with
            // the data bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.alnonia.libertasapp.data.model.BusStop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnonia.libertasapp.data.model.BusStop Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 marks a new stop, which the 0x3 mask picks up on the next pass.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a setData that arrives mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataCapitalizedName = null;
        java.lang.String dataLinesAsString = null;
        com.alnonia.libertasapp.data.model.BusStop data = mData;

        // Example: with data null both strings stay null, and both text views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.capitalizedName
                dataCapitalizedName = data.getCapitalizedName();
                // read data.linesAsString
                dataLinesAsString = data.getLinesAsString();
            }
        }
        // Same mask as the read, so the views are updated exactly when the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCapitalizedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLinesAsString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
